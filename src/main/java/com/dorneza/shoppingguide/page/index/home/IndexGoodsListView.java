/*
 * Declares the widgets and sort state a goods list screen offers to callers. A caller holding only
 * this interface can reach the list, its pull-to-refresh layout and grid layout manager, the
 * empty, header and footer views, and the sort and filter controls. The sort key and value come
 * back as plain strings whose format the implementer fixes.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorneza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dorneza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    LinearLayout getLinearEmpty();

    RelativeLayout getRelativeHeader();

    LinearLayout getLinearFooter();

    Activity getCurrentActivity();

    TextView getTvSortSales();

    TextView getTvSortPrice();

    LinearLayout getLinearSortTab();

    LinearLayout getLinearFilter();

    LinearLayout getLinearSort();

    GoodsListOrderByView getOrderByView();

    Button getButtonRetry();

    View getViewDivider();

    String getSortKey();

    String getSortValue();

}
