/*
 * Actions of the personal page's presenter; PersonalPresenterImpl implements them against a
 * PersonalView.
 */
package com.dorneza.shoppingguide.page.index.personal.presenter;

public interface PersonalPresenter {

    void init();

    void loadData();

    void onVisible();

    void onFirstVisible();

    void openCartOrOrder(int type);

    void openPersonalItem(int type);

    void share();

    void updateOld();

    void updatePro();
}
