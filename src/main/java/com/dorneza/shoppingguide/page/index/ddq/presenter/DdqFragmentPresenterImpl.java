package com.dorneza.shoppingguide.page.index.ddq.presenter;

import com.dorneza.shoppingguide.page.index.ddq.DdqFragmentView;

public class DdqFragmentPresenterImpl implements DdqFragmentPresenter {

    private final DdqFragmentView view;

    public DdqFragmentPresenterImpl(DdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void initViewPager() {
    }
}
