/*
 * A goods record that Gson fills from the API's JSON, so its snake_case field names must match the
 * response keys. Callers read it only through the getters.
 */
package com.dorneza.shoppingguide.model;

/**
 * 接口返回的商品
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double coupon;
    private int sales;
    private String end_time;
    /**
     * FavoritePresenterImpl counts these and uses them to pick goods for the invalid-only
     * selection.
     */
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
