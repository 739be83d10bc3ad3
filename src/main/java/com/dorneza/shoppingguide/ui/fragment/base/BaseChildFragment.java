/*
 * Tracks whether a fragment is really on screen by combining resumed state, the pager's
 * user-visible hint and hidden state, and calls onVisible or onInvisible only when that combined
 * value changes. Subclasses create their presenter in initPresenter and must assign rootView in
 * inflateLayout, both run from onCreateView; initView follows once the view exists. onFirstVisible
 * runs once per instance, and lazyLoad runs on every change to visible.
 */
package com.dorneza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首页各标签与分页的基类：创建P、填充布局、初始化视图，并按可见状态懒加载
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of every subclass: each attach overwrites it and
     * any detach clears it.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean visible;
    protected boolean isPrepared;
    private boolean firstVisibleDone = false;

    public abstract void initPresenter();

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void onNewIntent(Intent intent);

    @Override
    public void onAttach(Activity host) {
        super.onAttach(host);
        // Both attach overloads store the host through the Context version.
        onAttach((Context) host);
    }

    public void onAttach(Context context) {
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        // rootView must already be set by inflateLayout, because it becomes the fragment's view.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Checked here as well, because hints that arrive before the view exists are ignored.
        updateVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // support-v4 reports isResumed() until after onPause()
        updateVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view starts invisible and fires onVisible again; firstVisibleDone is
        // kept, so onFirstVisible does not repeat.
        visible = false;
    }

    private void updateVisible() {
        updateVisible(isResumed());
    }

    private void updateVisible(boolean resumed) {
        boolean now = resumed && getUserVisibleHint() && !isHidden();
        // With no view or no change nothing fires, so repeated lifecycle callbacks do not repeat
        // onVisible.
        if (getView() == null || now == visible) {
            return;
        }
        visible = now;
        if (now) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }
}
