/*
 * Loads one goods page by appending its fixed query to "goods?", creating the list adapter on the
 * first success and replacing its data after that. Both outcomes stop the swipe spinner and run
 * the optional onLoaded. An empty result shows the empty panel, and a failure shows the error
 * message in a toast.
 */
package com.dorneza.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.dorneza.shoppingguide.model.NormGoodsBean;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.home.IndexRecyclerView;
import com.dorneza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.List;

public class IndexRecyclerPresenter {

    private final IndexRecyclerView view;
    private final String query;
    private GoodsListAdapter adapter;

    public IndexRecyclerPresenter(IndexRecyclerView view, String query) {
        this.view = view;
        this.query = query;
    }

    /**
     * 请求本页商品；onLoaded 可为空
     */
    public void loadData(final Runnable onLoaded) {
        // Captured once so the error toast uses the same activity that made the request.
        final Activity activity = view.getCurrentActivity();
        ApiClient.get(activity, "goods?" + query, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                List<NormGoodsBean> goods = Arrays.asList(ApiClient.parse(data, NormGoodsBean[].class));
                // Creating the adapter only on success is what IndexRecyclerFragment.lazyLoad
                // checks to decide whether a first load is still needed.
                if (adapter == null) {
                    adapter = new GoodsListAdapter(goods);
                    view.getRecyclerView().setAdapter(adapter);
                } else {
                    adapter.setData(goods);
                }
                // Shown for an empty list; a failed load leaves it as it was.
                view.getLinearEmpty().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                done(onLoaded);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                // A failure still ends the refresh and runs onLoaded.
                done(onLoaded);
            }
        });
    }

    private void done(Runnable onLoaded) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A null onLoaded simply skips the extra step.
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
