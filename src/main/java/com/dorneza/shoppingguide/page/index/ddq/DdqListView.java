/*
 * Contract through which a list presenter reaches one round's goods page: activity, recycler view
 * and layout manager, round data, swipe layout, empty view, the tab host's collapsing header
 * views, and the loading and error-reload views.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorneza.shoppingguide.model.RushBuyRoundBean;
import com.dorneza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface DdqListView {

    // 基本信息==============================================
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    /**
     * IndexDdqNewListFragment returns null for both texts.
     */
    String getTitleText();

    String getSubtitleText();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    // Empty布局==============================================
    RelativeLayout getEmptyLayout();

    // 顶部布局===============================================
    RelativeLayout getTabHeader();

    /**
     * In IndexDdqNewListFragment, getTabHeader and the header getters from here down forward to
     * the tab fragment's static views, which are null once that fragment's view is destroyed.
     */
    LinearLayout getTopLayout();

    LinearLayout getBottomLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    // 加载接口视图===========================================
    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
