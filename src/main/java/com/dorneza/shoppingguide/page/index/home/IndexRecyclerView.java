/*
 * Declares the views a list page exposes to callers: the list with its grid layout manager and
 * pull-to-refresh layout, the empty, header and footer views, a title bar with title, subtitle and
 * divider, plus an isListEmpty query answered by the implementer.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {

    Activity getCurrentActivity();

    RecyclerView getRecyclerView();

    LinearLayout getLinearEmpty();

    RelativeLayout getRelativeHeader();

    LinearLayout getLinearFooter();

    SwipeToLoadLayout getSwipeToLoadLayout();

    TextView getTvTitle();

    TextView getTvSubtitle();

    LinearLayout getLinearBar();

    View getViewDivider();

    GridLayoutManager getGridLayoutManager();

    boolean isListEmpty();
}
