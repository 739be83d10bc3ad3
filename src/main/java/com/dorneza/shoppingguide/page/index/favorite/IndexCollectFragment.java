/*
 * Shows the user's favorites as a fragment and lets FavoritePresenterImpl drive its widgets
 * through the FavoriteView getters. inflateLayout creates the root view, and onCreateView binds
 * the @Bind fields from it. initView then wires listeners and asks the presenter to initData and
 * then loadData(70002). Each time the fragment becomes visible, and on pull-to-refresh, it calls
 * loadData(70001). The first visible pass also sends a logged-out user to the login screen once.
 * favoritePresenter must be created by initPresenter before initView, onVisible or onRefresh call
 * into it, otherwise they throw a NullPointerException.
 */
package com.dorneza.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.page.favorite.FavoriteView;
import com.dorneza.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.dorneza.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.dorneza.shoppingguide.page.personal.login.UserLoginActivity;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.dorneza.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.dorneza.shoppingguide.util.track.TrackUtil;

import common.helper.PageHelper;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {
    /**
     * Bound fields are package-private so the generated binder in the same package can assign and
     * clear them.
     */
    @Bind(R.id.nb)
    LinearLayout linear_all_base;

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return this.getActivity();
    }

    /**
     * The tag is stored in the arguments Bundle under "tag", which the platform keeps when it
     * recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every switch to visible, so favorites are reloaded each time the page is shown. The
     * login check inside ensureLoggedIn acts only on the first pass.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (visible) {
            favoritePresenter.loadData(70001);
            LogUtil.info("IndexPersonalFragment-onVisible->");
            ensureLoggedIn();
            TrackUtil.trackPage(this.getActivity(), "");
        }
    }

    // Login is only checked once per fragment instance
    private boolean loginChecked = false;


    /**
     * Created in inflateLayout, so it is null until the layout has been inflated.
     */
    protected PageHelper pageHelper;
    @Bind(R.id.x1)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.o_)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a2p)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a2q)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.oa)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.q6)
    LinearLayout linearRightBack;

    @Bind(R.id.a03)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.ck)
    TextView tvLoadingMessage;

    /**
     * initView replaces this with an empty string, so the initial value only survives if initView
     * never runs.
     */
    private String title = "Title";

    /**
     * Null until initPresenter runs; every load call in this class goes through it.
     */
    private FavoritePresenter favoritePresenter;
    @Bind(R.id.a37)
    TextView tvGoodsListTitle;

    /**
     * The FavoriteView getters return bound fields directly. Each is null before binding in
     * onCreateView and again after onDestroyView, so the presenter may only use them while the
     * view exists.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment; newInstance is
     * the path that also sets arguments.
     */
    public IndexCollectFragment() {

    }

    /**
     * Intents delivered to the host are ignored by this page.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Returns early unless the page is both visible and prepared; initView sets isPrepared.
     */
    @Override
    protected void lazyLoad() {
        if (!visible || !isPrepared) {
            return;
        }
        try {

        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
        //设置是否已经执行完当前的方法
        visible = true;

    }

    /**
     * isPrepared is set first so the lazyLoad call at the end passes that half of its guard.
     * initData is called before loadData so the presenter is set up before the first load with
     * 70002.
     */
    @Override
    protected void initView() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(this);
        title = "";
        tvGoodsListTitle.setText(title);//设置标题
        favoritePresenter.initData();
        favoritePresenter.loadData(70002);
        lazyLoad();

    }


    /**
     * Inflates with attachToRoot false and leaves attaching to the container. The result is stored
     * in rootView.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.bq, container, false);
        pageHelper = new PageHelper();

    }

    /**
     * The fragment passes itself as the FavoriteView, so the presenter reaches every widget
     * through the getters above.
     */
    @Override
    public void initPresenter() {
        favoritePresenter = new FavoritePresenterImpl(this);
    }

    /**
     * Pull-to-refresh reuses the same load code, 70001, that onVisible sends.
     */
    @Override
    public void onRefresh() {
        favoritePresenter.loadData(70001);
    }


    /**
     * Unbinding after super clears every bound field so the destroyed view hierarchy is not held.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only the login view and the network-settings text have this listener set in initView; clicks
     * from any other id fall through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.b4:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            case R.id.a4g:
                NetworkSettingsNavigator.open(getActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    /**
     * The visible check has an empty body, so resuming only logs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visible) {

        }
        LogUtil.info("IndexPersonalFragment-onResume->");


    }

    /**
     * Logging happens only if the base class's visible flag is still true at this point.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
            //不可见的时候
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * For example, on the first visible pass with no login, it starts UserLoginActivity and sets
     * loginChecked. A later pass skips the check even if the user is still logged out. A logged-in
     * first pass sets the flag without navigating. getActivity must be non-null here.
     */
    private void ensureLoggedIn() {
        if (!loginChecked) {
            if (!LoginUtil.isLogin(this.getActivity())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }
    /**
     * These fields back the invalid-items and select-all rows that the presenter reads through the
     * getters.
     */
    @Bind(R.id.a1u)
    TextView tv_collect_invalid_remind;

    @Bind(R.id.a1r)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.a1t)
    TextView tv_collect_invalid_num;

    @Bind(R.id.a1s)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.nc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.bh)
    CheckBox checkbox_collect_all;
    @Bind(R.id.a1q)
    TextView tv_collect_all_remind;
    @Bind(R.id.a1n)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.a1p)
    TextView tv_collect_all_num;
    @Bind(R.id.a1o)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.np)
    LinearLayout linear_collect_delete;
    @Bind(R.id.a1v)
    TextView tv_collect_manage;
    @Bind(R.id.nq)
    LinearLayout linear_collect_manage;

    @Bind(R.id.qh)
    LinearLayout linear_not_login;
    @Bind(R.id.pl)
    LinearLayout linear_invalid_base;
    @Bind(R.id.pm)
    LinearLayout linear_invalid_cbx;
    /**
     * Declared as a TextView; its click is handled in onClick and opens UserLoginActivity.
     */
    @Bind(R.id.b4)
    TextView btn_to_login;
    @Bind(R.id.bi)
    CheckBox checkbox_collect_invalid;

}
