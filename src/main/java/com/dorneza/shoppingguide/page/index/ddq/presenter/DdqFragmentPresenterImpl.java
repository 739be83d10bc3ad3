/*
 * Fetches the rush-buy rounds and builds a pager with one tab and one goods-list fragment per
 * round. Each call resets the panels to loading. On success it hands the pages and labels to the
 * view's indicator; on failure it shows the error panel, whose retry button calls initViewPager
 * again.
 */
package com.dorneza.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dorneza.shoppingguide.model.RushBuyRoundBean;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.ddq.DdqFragmentView;
import com.dorneza.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DdqFragmentPresenterImpl implements DdqFragmentPresenter {

    private final DdqFragmentView view;

    public DdqFragmentPresenterImpl(DdqFragmentView view) {
        this.view = view;
    }

    /**
     * 请求场次：每个场次一个标签、一页商品列表；失败时显示重新加载
     */
    @Override
    public void initViewPager() {
        // The retry listener is set again on every call and simply repeats the whole request.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewPager();
            }
        });
        // Clears any earlier error before showing loading.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get(view.getHostActivity(), "ddq/rounds", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                view.getLoadingLayout().setVisibility(View.GONE);
                RushBuyRoundBean[] rounds = ApiClient.parse(data, RushBuyRoundBean[].class);
                List<Fragment> pages = new ArrayList<>();
                List<String> labels = new ArrayList<>();
                for (RushBuyRoundBean round : rounds) {
                    labels.add(round.getRound_show());
                    // pages.size() before the add is this round's index: 0, 1, 2 and so on.
                    pages.add(IndexDdqNewListFragment.newInstance(round, pages.size()));
                }
                // labels and pages are filled in step, so entry i of each belongs to the same
                // round.
                view.getRecIndicator().setViewPager(view.getViewPager(), view.getSupportFragmentManager(), pages, labels);
            }

            @Override
            public void onError(String msg) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}
