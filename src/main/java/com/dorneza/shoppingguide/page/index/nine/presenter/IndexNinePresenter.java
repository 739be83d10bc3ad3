package com.dorneza.shoppingguide.page.index.nine.presenter;

import com.dorneza.shoppingguide.page.index.nine.IndexNineView;

public class IndexNinePresenter {

    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(int type) {
    }

    public void refresh() {
    }

    public void jumpToPage(String url) {
    }
}
