/*
 * Gives IndexNinePresenter the host activity, its fragment manager and the page's widgets through
 * getters. This lets the presenter toggle the loading and error layouts, fill the navigation list
 * and bind category tabs to the pager without holding the views itself.
 */
package com.dorneza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getHostManager();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
