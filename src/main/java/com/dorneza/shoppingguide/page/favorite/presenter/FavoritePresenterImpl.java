package com.dorneza.shoppingguide.page.favorite.presenter;

import com.dorneza.shoppingguide.page.favorite.FavoriteView;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int type) {
    }
}
