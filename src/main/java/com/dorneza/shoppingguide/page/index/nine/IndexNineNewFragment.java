/*
 * Shows a page made of a navigation RecyclerView, a custom tab strip, a ViewPager, and loading and
 * error-reload views, handing data loading, refresh and page jumps to an IndexNinePresenter.
 * inflateLayout inflates the root and stores the swipe layout, coordinator and app bar in static
 * fields; initView then wires the tab strip and the app-bar offset listener, sets isPrepared and
 * calls lazyLoad. The IndexNineView getters expose the views to other code. Static fields are
 * shared by all instances and are set back to null in onDestroyView.
 */
package com.dorneza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.aapush.bean.IntentDataBean;
import com.dorneza.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dorneza.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.track.TrackUtil;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {

    /**
     * Static, so every instance shares one reference; inflateLayout assigns it and onDestroyView
     * sets it to null, after which getSwipeToLoadLayout returns null.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**自定义Tab*/
    private static LinearLayout linearTabLeft,linearTabRight;
    private static TextView textTabLeft,textTabRight;
    /**Presenter*/
    private static IndexNinePresenter presenter;
    /**AppBarLayout*/
    public static AppBarLayout appBarLayout;
    public static CoordinatorLayout coordinatorLayout;
    private static RelativeLayout headerLayout;
    /**
     * Last verticalOffset reported by the AppBarLayout: 0 when fully expanded and negative as it
     * collapses, for example -120 after the bar scrolls 120 pixels up.
     */
    public static int appBarOffset = 0 ; //全局缓存  AppBarLayout滑动距离

    /**
     * Returns true for any key code except KEYCODE_BACK; the event argument is never read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
    public static LinearLayout getLinearTabLeft() {
        return linearTabLeft;
    }
    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }
    public static LinearLayout getLinearTabRight() {
        return linearTabRight;
    }

    @Bind(R.id.a06)
    FrameLayout indicatorBase;
    private CustomTabLayout tabLayout;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.wt)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    /**
     * pendingUrl keeps the last URL taken from onNewIntent; pendingJump is true only between
     * storing that URL and passing it to the presenter.
     */
    private String pendingUrl = "";
    private boolean pendingJump = false;


    /**
     * Stores the tag in the arguments Bundle under the key "tag", which stays attached to the
     * fragment as its arguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns; code that reads those
        // fields must run after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // Reads the "INTENT_FROM_TYPE" string and the serializable "intentBean" extra; the jump
        // happens only when both are present, and the intent itself must not be null.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && bean != null) {
            pendingUrl = bean.getUrl();
            pendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingUrl);
            if (pendingJump) {
                // Needs a non-null presenter, so this path works only between initPresenter and
                // onDestroyView.
                presenter.jumpToPage(pendingUrl);
                pendingJump = false;
            }
        }
    }


    /**Item懒加载*/
    @Override
    protected void lazyLoad() {
        // Loads only once the page is visible and initView has set isPrepared; the adapter check
        // stops a second load after the ViewPager already has an adapter.
        if (visible && isPrepared) { //view初始化完毕
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /**View加载完成**/
    @Override
    protected void onVisible() {
        super.onVisible();
        TrackUtil.trackPage(getActivity(), "");
    }
    /**View销毁*/
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
        }
    }

    public void initNetErrorListener() {
        // Tapping the go-to-settings text passes the host activity to
        // NetworkSettingsNavigator.open; initView calls this method last.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsNavigator.open(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView() {

        // Inflates the tab layout with attachToRoot false and adds it explicitly, so the
        // CustomTabLayout lookup below searches inside indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h9, indicatorBase, false));

        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14, 14);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on only while the app bar is
        // fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearTabLeft = (LinearLayout) rootView.findViewById(R.id.o_);
        linearTabRight = (LinearLayout) rootView.findViewById(R.id.oa);
        textTabLeft = (TextView) rootView.findViewById(R.id.a2p);
        textTabRight= (TextView) rootView.findViewById(R.id.a2q);

        // Example: offset 0 enables pull-to-refresh, while offset -40 disables it until the bar
        // returns to 0.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.appBarOffset = verticalOffset;
                // refreshing is only allowed while the AppBarLayout is fully expanded
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be true before lazyLoad runs, or lazyLoad returns without loading; the
        // lookups above also need inflateLayout to have set rootView, swipeToLoadLayout and
        // appBarLayout.
        isPrepared = true;
        lazyLoad(); //View 加载完毕

        initNetErrorListener();

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns rootView and the three static layouts that initView uses, so initView must run
        // after this method or it hits null references.
        rootView = inflater.inflate(R.layout.bv, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }

    @Override
    public void initPresenter() {
        /**Presenter*/
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        /**下拉刷新*/
        presenter.refresh();
    }

    @Override
    public FragmentManager getHostManager() {
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields, then nulls every static view and the presenter, so the static
        // getters return null until the next inflateLayout and initView.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        linearTabLeft = null;
        linearTabRight = null;
        textTabLeft = null;
        textTabRight = null;
        presenter = null;
        appBarLayout = null;
        coordinatorLayout = null;
        headerLayout = null;
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
