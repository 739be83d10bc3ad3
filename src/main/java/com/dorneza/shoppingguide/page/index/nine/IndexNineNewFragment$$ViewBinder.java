/*
 * Connects seven view fields of IndexNineNewFragment to views in its layout and clears them again.
 * For each field, bind looks the view up by resource id with findRequiredView, then castView
 * converts it to the field's type; the quoted field description goes into the error raised when a
 * view is missing or of the wrong type. unbind sets the same seven fields to null, so after
 * onDestroyView calls ButterKnife.unbind they must not be used until bind runs again.
 */
package com.dorneza.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls with the same id and description; a field added here also needs a
     * matching null assignment in unbind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wt, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.wt, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.a06, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.a06, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.a_e, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a_e, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
