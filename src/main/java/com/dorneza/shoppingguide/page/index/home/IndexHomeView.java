/*
 * Declares what the home page exposes to its logic: the host activity and fragment, the pager, tab
 * strip, grid menu, panel, search hint text, floating image and error views. IndexHomeFragment
 * implements it and passes itself to IndexHomePresenter as this interface.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.MyGridView;
import com.dorneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    Activity getCurrentActivity();

    Fragment getFragmentHost();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getGridMenu();

    LinearLayout getPanelLayout();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

    View getViewCutLineIndicator();
}
