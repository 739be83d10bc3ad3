/*
 * Loads the goods of one rush-buy round into a list and manages its loading, error and empty
 * panels. initList must run first: it installs an empty adapter and a retry button. requestData
 * with 70004 is a first load that resets the scroll position and shows loading; 70001 refreshes in
 * place. Replies are dropped once the page view has been torn down.
 */
package com.dorneza.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.dorneza.shoppingguide.model.NormGoodsBean;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.ddq.DdqListView;
import com.dorneza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DdqListPresenterImpl implements DdqListPresenter {

    private final DdqListView view;
    private GoodsListAdapter adapter;
    /** 刷新后列表停留的位置；首次加载从第一件商品显示 */
    private int scrollPosition;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    @Override
    public void setScrollPosition(int position) {
        // Kept until the next refresh result, when the list scrolls here.
        scrollPosition = position;
    }

    @Override
    public void initList() {
        // An empty adapter, so the list stays blank until the first reply.
        adapter = new GoodsListAdapter(new ArrayList<NormGoodsBean>());
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying counts as a first load, showing the loading panel.
                requestData(70004);
            }
        });
    }

    /**
     * 请求本场次的商品：70004 首次加载（显示加载视图），70001 下拉刷新
     */
    @Override
    public void requestData(int type) {
        if (type == 70004) {
            // A first load always starts from the top item.
            scrollPosition = 0;
            view.getErrorReloadLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The round value is URL-encoded into the query string.
        ApiClient.get(view.getHostActivity(), "goods?round=" + ApiClient.encode(view.getRoundBean().getRound()), new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // Updates only when the page view still exists.
                if (done(View.GONE)) {
                    List<NormGoodsBean> goods = Arrays.asList(ApiClient.parse(data, NormGoodsBean[].class));
                    adapter.setData(goods);
                    // Runs after the data is replaced, so a stored position of 8 lands on the
                    // ninth item of the new list.
                    view.getRecyclerView().scrollToPosition(scrollPosition);
                    view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // The return value is not needed on failure.
                done(View.VISIBLE);
            }
        });
    }

    /**
     * 结束加载与刷新；页面视图已销毁（翻出范围）时返回 false
     */
    private boolean done(int errorVisibility) {
        // A null swipe layout marks a destroyed page view; touching its other views would be
        // unsafe.
        if (view.getSwipeLayout() == null) {
            return false;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(errorVisibility);
        view.getSwipeLayout().setRefreshing(false);
        return true;
    }
}
