/*
 * Presenter for one round's goods list.
 */
package com.dorneza.shoppingguide.page.index.ddq.presenter;

public interface DdqListPresenter {

    void setScrollPosition(int position);

    void initList();

    void requestData(int type);
}
