/*
 * Favorites presenter: initData wires the views once, before loadData fetches the list.
 */
package com.dorneza.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {

    void initData();

    void loadData(int type);
}
