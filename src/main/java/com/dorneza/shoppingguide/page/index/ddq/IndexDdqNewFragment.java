/*
 * Tab page holding a tab indicator over a pager of list pages, exposing its widgets to a
 * DdqFragmentPresenter through DdqFragmentView. inflateLayout inflates the layout and stores the
 * collapsing header views in static fields, and onCreateView binds the annotated fields on the
 * view the base class returns. initView wires listeners, marks the fragment prepared and calls
 * lazyLoad, which asks the presenter to build the pager once visible. IndexDdqNewListFragment
 * reads the static header views and scrollOffset to react to the app bar. onDestroyView unbinds
 * and nulls the statics.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenter;
import com.dorneza.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenterImpl;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dorneza.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.track.TrackUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements DdqFragmentView {

    /**
     * Created in initPresenter with this fragment as its view; lazyLoad calls it.
     */
    private DdqFragmentPresenter presenter;

    //============从布局中获取======================================================================
    @Bind(R.id.xr)
    RelativeLayout relativeTabBac;
    @Bind(R.id.wq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;

    /**
     * Returns true for every key code except back; the event argument is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    //============加载进度视图=======================================================================
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    //============设置顶部的控件=====================================================================
    public static int scrollOffset = 0;

    /**
     * These fields and the private views below are static so list pages can reach them without a
     * reference to this fragment; they hold the most recently inflated instance's views.
     * scrollOffset above holds the app bar's latest offset, 0 when fully expanded and negative as
     * it collapses.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    private static RelativeLayout tabHeader;
    private static LinearLayout topLayout;
    private static LinearLayout bottomLayout;
    private static TextView titleView;
    private static TextView subtitleView;

    public static LinearLayout getTopLayout() {
        return topLayout;
    }

    public static RelativeLayout getTabHeader() {
        return tabHeader;
    }

    public static LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    //============Fragment==========================================================================

    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView; initView later dereferences tvNetErrorGoNetSetting,
        // so it depends on this bind having run.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does nothing until both visible and isPrepared are set, isPrepared coming from initView. The
     * pager is built only while it exists and has no adapter, so later visibility changes do not
     * rebuild it. Exceptions from initViewPager are logged and swallowed.
     */
    @Override
    protected void lazyLoad() {
        if (visible && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.initViewPager();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view with an empty page name each time the fragment becomes visible.
        TrackUtil.trackPage(getActivity(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
        }
    }

    @Override
    protected void initView() {
        // Records each offset change so list pages can tell from scrollOffset whether the header
        // is collapsed; an app bar pushed up by 120 pixels reports -120. This needs appBarLayout
        // already set by inflateLayout.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsNavigator.open(getActivity());
            }
        });

        // isPrepared is set only after the listeners are attached; lazyLoad is then tried at once
        // in case the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.br, container, false);

        // Found with findViewById into static fields, which ButterKnife cannot bind, so the list
        // pages can read them through the static getters.
        tabHeader = (RelativeLayout) rootView.findViewById(R.id.x1);
        topLayout = (LinearLayout) rootView.findViewById(R.id.o_);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.oa);
        titleView = (TextView) rootView.findViewById(R.id.a2p);
        subtitleView = (TextView) rootView.findViewById(R.id.a2q);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);

    }

    @Override
    public void initPresenter() {
        presenter = new DdqFragmentPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the statics releases this view tree; list pages calling the header getters
        // afterwards get null.
        coordinatorLayout = null;
        appBarLayout = null;
        tabHeader = null;
        topLayout = null;
        bottomLayout = null;
        titleView = null;
        subtitleView = null;
    }

    //============TAB标签布局=======================================================================
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so pager pages live inside this fragment rather than
        // directly in the activity.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
