/*
 * Pairs a list of NormGoodsBean items with a long saving figure; getList returns null until
 * setList is called, while saving starts at 0.
 */
package com.dorneza.shoppingguide.page.index.home.bean;

import com.dorneza.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
