package com.dorneza.shoppingguide.page.index.ddq.presenter;

import com.dorneza.shoppingguide.page.index.ddq.DdqListView;

public class DdqListPresenterImpl implements DdqListPresenter {

    private final DdqListView view;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    @Override
    public void setScrollPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void requestData(int type) {
    }
}
