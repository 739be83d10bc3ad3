/*
 * Shows one round's goods in a vertical list with pull-to-refresh inside the tab fragment's pager,
 * acting as the DdqListView of a DdqListPresenter. inflateLayout reads the round and page position
 * from the arguments set by newInstance. initView sets up the recycler, marks the fragment
 * prepared and calls lazyLoad, which on the first visible load has the presenter build the list
 * and request data, and afterwards only records the scroll position. Header views come from
 * IndexDdqNewFragment's statics, and a touch listener on the swipe layout re-expands its app bar
 * on downward drags.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.model.RushBuyRoundBean;
import com.dorneza.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.dorneza.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dorneza.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.track.TrackUtil;
import com.dorneza.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 单个Listview展示商品列表
 */

public class IndexDdqNewListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, DdqListView {

    /**
     * Set to 1 in onPause and 0 in onResume; being static, it reflects whichever page last paused
     * or resumed.
     */
    public static int visibleFlag = 0;

    private DdqListPresenter presenter;

    @Override
    public void onItemClick(int position) {

    }

    //============从布局中获取======================================================================
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.x0)
    RelativeLayout relativeEmptyBase;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    //============Fragment===========================================================================
    int lastX = 0, lastY = 0;

    /**
     * Starts as an empty bean so getRoundBean has a value before inflateLayout replaces it with
     * the one from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int position) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", bean);
        // The position is boxed by putSerializable and read back with getInt in inflateLayout,
        // which returns the stored Integer.
        args.putSerializable("page_index", position);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class produced the view, so initView, which uses the bound fields,
        // must run later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (visible) {
            if (roundBean.getRound_show() != null) {
            }
        }
    }

    /**
     * Runs only once visible and prepared. The scroll position is first reset to 1, then replaced
     * with the first visible item if the list already has an adapter. Without an adapter, the
     * presenter builds the list and requests data with code 70004, but only while an activity is
     * attached.
     */
    @Override
    protected void lazyLoad() {
        if (visible && isPrepared) {
            presenter.setScrollPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.requestData(70004);
                }
            } else {
                presenter.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenterImpl(this);
    }

    //============Presenter Views====================================================================
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getSubtitleText() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTabHeader() {
        // Forwards to the tab fragment's static getter, so it returns null before that fragment
        // inflates or after its view is destroyed.
        return IndexDdqNewFragment.getTabHeader();
    }

    @Override
    public LinearLayout getTopLayout() {
        return IndexDdqNewFragment.getTopLayout();
    }

    @Override
    public LinearLayout getBottomLayout() {
        return IndexDdqNewFragment.getBottomLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    //========================================本地变量==========================================================================
    private LinearLayoutManager layoutManager;

    /**
     * Round label copied from roundBean and used as the tracking name in onVisible.
     */
    private String roundShow;
    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);

        // layoutManager is created here, and lazyLoad reads it, so lazyLoad must not be called
        // before this point.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // lazyLoad runs before the refresh and touch listeners are attached, so the first request
        // may already start here.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsNavigator.open(getActivity());
            }
        });

        // Tracks finger movement on the screen so a downward drag first re-expands a collapsed app
        // bar before the swipe layout may refresh.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // ACTION_DOWN is not handled, so lastX and lastY are 0 at a gesture's
                        // first move and the offsets equal the raw coordinates; a first move at
                        // rawY 540 gives offsetY 540, counted as a downward drag.
                        int offsetX = rawX - lastX;
                        int offsetY = rawY - lastY;

                        lastX = rawX;
                        lastY = rawY;
                        // On a downward move with the app bar collapsed at all (scrollOffset below
                        // 0), the bar expands with animation and refresh is disabled, so the pull
                        // opens the header first; once scrollOffset is back at 0, refresh is
                        // enabled. Upward moves leave the refresh state unchanged.
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        lastX = 0;
                        lastY = 0;
                        break;
                }
                // Returning false leaves the event to the swipe layout's own handling, so
                // scrolling and refreshing still work.
                return false;
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments from newInstance; without a "page_obj" entry roundBean is null
        // and the next line throws.
        rootView = inflater.inflate(R.layout.bs, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (visible) {
            // Restores the round from the arguments if roundBean has become null.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            /*埋点设置*/
            TrackUtil.trackPage(getActivity(), "" + roundShow);
            // The round number sent is position plus one, so position 0 is reported as "1"; string
            // concatenation turns a null roundShow into "null".
            TrackUtil.trackRound(getActivity(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh requests data with code 70001, while the first load in lazyLoad uses
        // 70004.
        presenter.requestData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }

}
