/*
 * Hosts the home page: a pager of child pages with a tab strip, a drop-down grid menu for jumping
 * to a page, a search bar, a button that opens BrowseGoodsActivity, a network error panel and a
 * floating image. inflateLayout stores most views in static fields and initPresenter creates a
 * static IndexHomePresenter; initView reads both while wiring listeners and asking the presenter
 * to load, so both must have run first. The static toggleMenu animates the grid menu open or shut
 * and shows or hides its mask. onDestroyView clears the statics and the ButterKnife fields.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.aapush.bean.IntentDataBean;
import com.dorneza.shoppingguide.data.cache.HandCaseRepertory;
import com.dorneza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dorneza.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.ui.widget.HackyViewPager;
import com.dorneza.shoppingguide.ui.widget.MyGridView;
import com.dorneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dorneza.shoppingguide.util.helper.DensityUtil;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.dorneza.shoppingguide.util.track.TrackUtil;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    @Bind(R.id.u3)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a7a)
    TextView tvTitleSearchDesc;
    @Bind(R.id.u0)
    LinearLayout linearTitleFoot;
    @Bind(R.id.ub)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.a06)
    FrameLayout tab;
    @Bind(R.id.tt)
    LinearLayout linearTab;
    @Bind(R.id.a8e)
    TextView tv_tab_pick;
    @Bind(R.id.tv)
    LinearLayout linear_tab_pick;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.ob)
    LinearLayout linearFloatClose;
    @Bind(R.id.fv)
    ImageView imageFloatContent;
    @Bind(R.id.a9t)
    View viewCutLineIndicator;
    /**
     * Static so that static helpers and outside code can reach the current view without an
     * instance. Any instance's inflateLayout overwrites them.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearMask;
    private static ImageView imageArrow;
    private static MyGridView gridMenu;
    private static TextView tvMenuTitle;
    private static View viewMaskClickable, viewDropdownMask;
    /**
     * Reset to 0 in initView; toggleMenu sets 1 on open, and sets 0 only when it closes a mask
     * that is on screen.
     */
    private static int panelState;    // 0-收起 1-展开
    private static RelativeLayout relativeDropdown;
    private static LinearLayout linearPanel;
    private static LinearLayout linearTabBar;
    private static LinearLayout linearFloatTab, linearMoreOptions;
    private static TextView tvPanelTitle, tvFloatTip;
    private static Animation animImage, animGrid, animClose;
    /**
     * Shared statically so reloadData can use it; created in initPresenter and nulled in
     * onDestroyView.
     */
    private static IndexHomePresenter presenter;
    private CustomTabLayout tabLayout;
    public static boolean isReady = false;
    private IndexHomeFragment.VisibilityListener visibilityListener;
    /**
     * Holds the argument of the last toggleMenu call, so a close request while the mask is already
     * hidden still sets it to false.
     */
    public static boolean isMenuOpen = false;

    /**
     * For the back key, closes the menu and returns true (consumed) when the mask is on screen,
     * and returns false otherwise so the caller handles back itself; other key codes return true.
     */
    public static boolean handleBackKey(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                toggleMenu(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Closes the menu before the presenter opens search; when the mask is already hidden,
     * toggleMenu(false) only updates isMenuOpen.
     */
    private void onSearchClicked() {
        toggleMenu(false);
        presenter.openSearch();
    }

    private void showTab(int index) {
        toggleMenu(false);
        viewPager.setCurrentItem(index, true);
    }

    /**
     * The intent is built with getActivity() but started through the inherited activity field.
     */
    private void openBrowseGoods() {
        toggleMenu(false);
        Intent intent = new Intent(getActivity(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * These static getters return null before inflateLayout and after onDestroyView.
     */
    public static View getViewDropdownMask() {
        return viewDropdownMask;
    }

    public static LinearLayout getLinearPanel() {
        return linearPanel;
    }

    public static RelativeLayout getRelativeDropdown() {
        return relativeDropdown;
    }

    public static LinearLayout getLinearFloatTab() {
        return linearFloatTab;
    }

    public static TextView getTvPanelTitle() {
        return tvPanelTitle;
    }

    public static TextView getTvFloatTip() {
        return tvFloatTip;
    }

    public static LinearLayout getLinearMoreOptions() {
        return linearMoreOptions;
    }

    public static void reloadData() {
        presenter.loadData();
    }

    /**
     * Runs on every menu open, so the presenter sets up the grid again and the item listener
     * replaces the previous one. A grid position is used directly as a pager index: tapping item 2
     * closes the menu, shows page 2 and hides the dropdown.
     */
    private void setupGridListener() {
        presenter.setupGrid();
        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                showTab(position);
                relativeDropdown.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建fragment
     */
    public static IndexHomeFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments, which Android keeps when it
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换菜单状态
     */
    private static void toggleMenu(boolean open) {
        isMenuOpen = open;
        if (open) {                    // 打开菜单
            // animImage must be non-null here; the only open call comes from the deploy click
            // handler, which loads it just before.
            animImage.reset();
            animImage = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageArrow.startAnimation(animImage);

            // The close branch and handleBackKey both treat a visible mask as an open menu.
            linearMask.setVisibility(View.VISIBLE);

            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a3);
            gridMenu.startAnimation(animGrid);

            tvMenuTitle.setVisibility(View.VISIBLE);
            panelState = 1;

            // The dropdown and panel stay hidden while the grid menu is open; the close path shows
            // the panel again.
            relativeDropdown.setVisibility(View.GONE);
            linearPanel.setVisibility(View.GONE);
        } else {
            // Closing acts only when the mask is on screen, so repeated close calls from showTab,
            // onSearchClicked and the mask taps do nothing more.
            if (linearMask.isShown()) {    // 关闭菜单
                linearPanel.setVisibility(View.VISIBLE);

                animImage.reset();
                animImage = AnimationUtils.loadAnimation(activity, R.anim.a8);
                imageArrow.startAnimation(animImage);

                animGrid = AnimationUtils.loadAnimation(activity, R.anim.a2);
                gridMenu.startAnimation(animGrid);

                animClose = AnimationUtils.loadAnimation(activity, R.anim.a0);

                // The listener is attached after startAnimation but before the next frame, when
                // the animation actually begins, so onAnimationStart still fires; the mask is
                // hidden only after the grid has animated out.
                animGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvMenuTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMaskClickable.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }
                });

                // panelState drops to 0 at once, before the out animation ends, so the deploy
                // button's next tap opens the menu.
                panelState = 0;
            }
        }
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call binds them against the root view from the
        // base class.
        ButterKnife.bind(this, rootView);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE string and the intentBean extra are present. Type 6
     * closes the menu and passes the bean's URL to the presenter. Type 13 selects page 0 without
     * animation and forwards the whole intent to child fragment 0. Any other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String typeIntent = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + typeIntent);
        if (typeIntent != null && intentDataBean != null) {
            int intentType = intentDataBean.getType();
            switch (intentType) {
                case 6:
                    String url = intentDataBean.getUrl();
                    toggleMenu(false);
                    presenter.handlePushUrl(url);
                    break;
                case 13://交给首个分页处理
                    viewPager.setCurrentItem(0, false);
                    presenter.getChildFragment(0).onNewIntent(intent);
                    break;
            }
        }
    }

    @Override
    protected void onFirstVisible() {
    }

    /**
     * Reports the page to TrackUtil with an empty name, then notifies visibilityListener when one
     * is set.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        TrackUtil.trackPage(getActivity(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibleChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibleChanged(false);
        }
        if (visible) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    /**
     * Makes the error panel's text open the network settings; initView calls this last.
     */
    public void bindNetErrorAction() {
        this.tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsNavigator.open(getActivity());
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added, so the tab container
        // supplies its layout params; the CustomTabLayout is then looked up inside that container.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h6, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.cm);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtil.dpToPx(28.0));
        // Data, search hint and floating view are requested through the presenter before any
        // listener is attached.
        presenter.loadData();
        presenter.loadSearchHint();
        presenter.loadFloatView();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        btnErrorReload.setOnClickListener(this);
        // panelState is static and may still be 1 from an earlier view, so it is reset to
        // collapsed.
        panelState = 0;
        viewMaskClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        // Opens the menu when panelState is 0, first setting up the grid listener, and closes it
        // when panelState is 1. animImage is loaded first so toggleMenu(true) never resets a null
        // animation.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animImage = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.setAnimation(animImage);
                if (panelState == 0) {
                    setupGridListener();
                    toggleMenu(true);
                } else if (panelState == 1) {
                    toggleMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // The pick tab uses one text color while page 0 is selected and another on every other
            // page.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bo));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.al));
                }
            }
        });
        // Also scrolls the tab strip back to its start before selecting page 0.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                showTab(0);
            }
        });
        bindNetErrorAction();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field that the base onCreateView returns; each static view
        // below is found inside it.
        rootView = inflater.inflate(R.layout.bu, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a_e);
        linearMask = (LinearLayout) rootView.findViewById(R.id.n0);
        imageArrow = (ImageView) rootView.findViewById(R.id.i8);
        gridMenu = (MyGridView) rootView.findViewById(R.id.f7);
        tvMenuTitle = (TextView) rootView.findViewById(R.id.a8l);
        viewMaskClickable = rootView.findViewById(R.id.a_1);
        tvPanelTitle = (TextView) rootView.findViewById(R.id.a2p);
        tvFloatTip = (TextView) rootView.findViewById(R.id.a2q);
        linearFloatTab = (LinearLayout) rootView.findViewById(R.id.o_);
        linearMoreOptions = (LinearLayout) rootView.findViewById(R.id.oa);

        relativeDropdown = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearTabBar = (LinearLayout) rootView.findViewById(R.id.u4);
        linearPanel = (LinearLayout) rootView.findViewById(R.id.d5);
        viewDropdownMask = rootView.findViewById(R.id.a9s);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public Fragment getFragmentHost() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Unbinds the ButterKnife fields, then nulls the static views and presenter so no static
     * reference keeps the destroyed view tree. Static helpers such as toggleMenu, handleBackKey
     * and reloadData must not be called again until a new inflateLayout and initPresenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        HandCaseRepertory.update("-1");
        isReady = false;
        viewPager = null;
        linearMask = null;
        imageArrow = null;
        gridMenu = null;
        tvMenuTitle = null;
        viewMaskClickable = null;
        viewDropdownMask = null;
        relativeDropdown = null;
        linearPanel = null;
        linearTabBar = null;
        linearFloatTab = null;
        linearMoreOptions = null;
        tvPanelTitle = null;
        tvFloatTip = null;
        presenter = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }

    @Override
    public LinearLayout getPanelLayout() {
        return linearPanel;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.u0:
                openBrowseGoods();
                break;
            case R.id.u3:
                onSearchClicked();
                break;
            case R.id.b0:
                reloadData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibleChanged(boolean isVisible);
    }
}
