package com.dorneza.shoppingguide.page.index.home.presenter;

import com.dorneza.shoppingguide.page.index.home.IndexHomeView;
import com.dorneza.shoppingguide.page.index.home.IndexRecyclerFragment;

public class IndexHomePresenter {

    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void loadSearchHint() {
    }

    public void loadFloatView() {
    }

    public void setupGrid() {
    }

    public void openSearch() {
    }

    public void handlePushUrl(String url) {
    }

    public IndexRecyclerFragment getChildFragment(int position) {
        return null;
    }
}
