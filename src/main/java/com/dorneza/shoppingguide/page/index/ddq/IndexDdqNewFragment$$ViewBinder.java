/*
 * Connects IndexDdqNewFragment's seven view fields to views looked up by id, and clears them
 * again. bind must run once the layout exists and before the fragment's getters are used; unbind
 * resets the fields to null so the fragment no longer holds the old view tree.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is found with findRequiredView and cast to its declared type; ButterKnife throws
     * an exception naming the field when an id is missing from the source view, so the layout must
     * contain all seven ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xr, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.xr, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.wq, "field 'recIndicator'");
        target.recIndicator = finder.castView(view, R.id.wq, "field 'recIndicator'");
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

    /**
     * Called through ButterKnife.unbind in the fragment's onDestroyView; the getters return null
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;

    }
}
