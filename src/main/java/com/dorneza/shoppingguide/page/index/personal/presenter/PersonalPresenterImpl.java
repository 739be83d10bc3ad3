package com.dorneza.shoppingguide.page.index.personal.presenter;

import com.dorneza.shoppingguide.page.index.personal.PersonalView;

public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void openCartOrOrder(int type) {
    }

    @Override
    public void openPersonalItem(int type) {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }
}
