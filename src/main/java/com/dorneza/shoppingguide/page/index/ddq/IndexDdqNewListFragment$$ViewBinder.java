/*
 * Connects IndexDdqNewListFragment's seven view fields, from the goods recycler and swipe layout
 * to the empty, loading and error-reload views, to views looked up by id, and nulls them again on
 * unbind.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws an exception naming the field when an id is absent, so the list
     * layout must carry all seven ids. The loading and error ids match the tab fragment's, but
     * each lookup searches only the source view passed in, so each fragment binds its own copies.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.x0, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = finder.castView(view, R.id.x0, "field 'relativeEmptyBase'");
    }

    /**
     * Runs through ButterKnife.unbind in onDestroyView; the fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;

    }
}
