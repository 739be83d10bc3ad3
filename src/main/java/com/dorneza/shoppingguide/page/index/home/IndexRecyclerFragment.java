/*
 * A goods page used for both the home and 9.9 tabs: the query string given at creation selects the
 * goods, shown in a two-column grid with pull-to-refresh. The base class's lifecycle calls
 * initPresenter, inflateLayout and initView, and lazyLoad fetches only when the page is visible
 * and prepared. Loading, refreshing, new intents and reload all go through the presenter's
 * loadData. The getters expose the widgets to the presenter through IndexRecyclerView.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.page.index.home.presenter.IndexRecyclerPresenter;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页与9.9的商品分页：按分类请求商品，两列展示，下拉刷新，无商品时显示空视图
 */
public class IndexRecyclerFragment extends BaseChildFragment implements IndexRecyclerView, OnRefreshListener {

    /**
     * Holds the query from the arguments and creates the adapter on the first successful load.
     */
    private IndexRecyclerPresenter presenter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout linearEmpty, linearFooter, linearBar;
    private RelativeLayout relativeHeader;
    private TextView tvTitle, tvSubtitle;
    private View viewDivider;

    /**
     * @param query 商品请求的参数，如 cid=1 或 nine=2
     */
    public static IndexRecyclerFragment newInstance(String query) {
        // The query lives in the arguments Bundle, which the framework restores when it recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putString("query", query);
        IndexRecyclerFragment fragment = new IndexRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 重新加载，完成后执行 onLoaded
     */
    public void reload(Runnable onLoaded) {
        // onLoaded runs once the request ends, whether it succeeded or failed.
        presenter.loadData(onLoaded);
    }

    @Override
    public void initPresenter() {
        // Must run before any load, since every load path calls the presenter.
        presenter = new IndexRecyclerPresenter(this, getArguments().getString("query"));
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView that the base class uses.
        rootView = inflater.inflate(R.layout.fragment_index_recycler, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        linearEmpty = (LinearLayout) rootView.findViewById(R.id.linear_empty);
        relativeHeader = (RelativeLayout) rootView.findViewById(R.id.relative_header);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) rootView.findViewById(R.id.tv_subtitle);
        linearBar = (LinearLayout) rootView.findViewById(R.id.linear_bar);
        viewDivider = rootView.findViewById(R.id.view_divider);
        linearFooter = (LinearLayout) rootView.findViewById(R.id.linear_footer);
    }

    @Override
    protected void initView() {
        // Two items per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 6));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Marks the views ready; lazyLoad checks this before fetching.
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        // The adapter appears only after the first successful load. So later visibility changes do
        // not fetch again, while a failed first load is retried next time.
        if (visible && isPrepared && recyclerView.getAdapter() == null) {
            presenter.loadData(null);
        }
    }

    @Override
    public void onRefresh() {
        // The presenter stops the spinner when the request ends.
        presenter.loadData(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent reloads this page's goods.
        presenter.loadData(null);
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns the activity field inherited from the base class.
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public LinearLayout getLinearEmpty() {
        return linearEmpty;
    }

    @Override
    public RelativeLayout getRelativeHeader() {
        return relativeHeader;
    }

    @Override
    public LinearLayout getLinearFooter() {
        return linearFooter;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public TextView getTvSubtitle() {
        return tvSubtitle;
    }

    @Override
    public LinearLayout getLinearBar() {
        return linearBar;
    }

    @Override
    public View getViewDivider() {
        return viewDivider;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public boolean isListEmpty() {
        // True before the first successful load and when the last load returned no goods.
        return recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
    }
}
