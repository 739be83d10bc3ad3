/*
 * Holds an int type and a URL string, set only by the constructor and read back through getters.
 * Because it is Serializable, it can travel inside an Intent or Bundle.
 */
package com.dorneza.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送携带的跳转数据
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
