/*
 * Contract through which a presenter reaches the tab page's widgets: the host activity, a fragment
 * manager, the tab strip and its background, the pager, and the loading and error-reload views.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface DdqFragmentView {

    //============异常视图======================================================
    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    //============TAB标签布局======================================================
    Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its child fragment manager here, so pages added through it are
     * nested inside that fragment.
     */
    FragmentManager getSupportFragmentManager();

    RelativeLayout getTabBackLayout();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

}
