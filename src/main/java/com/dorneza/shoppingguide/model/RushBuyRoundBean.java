/*
 * One rush-buy round parsed by Gson: round is sent as the goods query value and round_show labels
 * its tab.
 */
package com.dorneza.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
