/*
 * Shows the personal page as a lazily loaded child fragment and serves as the PersonalView that
 * PersonalPresenterImpl reads and drives. inflateLayout, initPresenter and initView override
 * BaseChildFragment hooks, and onCreateView binds the annotated widgets through ButterKnife.
 * initView wires click and scroll listeners, then sets isPrepared and tries lazyLoad, which asks
 * the presenter to load data only while the inherited visible flag is also set. Each visible
 * transition notifies the presenter, runs its first-visible step once and checks login once;
 * clicks go either to the settings screen or to a presenter action.
 */
package com.dorneza.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.page.index.personal.presenter.PersonalPresenter;
import com.dorneza.shoppingguide.page.index.personal.presenter.PersonalPresenterImpl;
import com.dorneza.shoppingguide.page.personal.login.UserLoginActivity;
import com.dorneza.shoppingguide.page.personal.setting.UserSettingActivity;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dorneza.shoppingguide.ui.widget.NotifyingScrollView;
import com.dorneza.shoppingguide.util.ScrollTitleUtil;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.dorneza.shoppingguide.util.log.LogUtil;
import com.dorneza.shoppingguide.util.track.TrackUtil;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {

    @Bind(R.id.r8)              // 标题父控件
            LinearLayout linear_personal_title_base;
    @Bind(R.id.r9)
    LinearLayout linear_personal_to_setting;

    @Bind(R.id.yh)          // 可滚动控件
            NotifyingScrollView scrollPersonal;
    @Bind(R.id.hc)          //用户头像
            ImageView img_personal_user_logo;
    @Bind(R.id.a4y)         //登录/注册
            TextView tv_personal_login_register;
    @Bind(R.id.a50)         //用户名称
            TextView tv_personal_user_name;
    @Bind(R.id.r4)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a4z)         //帮你省金额~
            TextView tv_personal_save_money_value;
    @Bind(R.id.u7)
    LinearLayout linearToMyCart;            //前往购物车
    @Bind(R.id.u8)
    LinearLayout linearToMyOrder;           //前往我的订单
    @Bind(R.id.r0)
    LinearLayout linear_personal_favorite;  //心爱宝贝
    @Bind(R.id.r1)
    LinearLayout linearPersonalFoot;        //我的足迹
    @Bind(R.id.r7)
    LinearLayout linearPersonalSuggestion;   //意见反馈
    @Bind(R.id.r5)
    LinearLayout linearPersonalService;     //在线客服
    @Bind(R.id.qx)
    LinearLayout linearPersonalAboutUs;     //关于我们
    @Bind(R.id.r2)
    LinearLayout linear_personal_help;      //使用帮助
    @Bind(R.id.r6)
    LinearLayout linearPersonalShare;      //分享
    @Bind(R.id.r_)
    LinearLayout linearPersonalUpdateOld;       //老版本更新
    @Bind(R.id.us)
    LinearLayout linearVersionNameOld;          // 老版本版本名容器
    @Bind(R.id.a55)
    TextView tvPersonalVersionNameRemindOld;    //老版更新可用
    @Bind(R.id.a53)
    TextView tvPersonalVersionNameOld;          // 老版本版本名
    @Bind(R.id.a51)
    TextView tvPersonalVersionNameNotificationOld;  //老版本提醒
    @Bind(R.id.ra)              //专业更新
            LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ut)
    LinearLayout linearVersionNamePro;          // 专业版版本名容器
    @Bind(R.id.a56)
    TextView tvPersonalVersionNameRemindPro;    //专业版更新可用
    @Bind(R.id.a54)
    TextView tvPersonalVersionNamePro;          //专业版版本名
    @Bind(R.id.a52)
    TextView tvPersonalVersionNameNotificationPro;  //专业版提醒

    @Bind(R.id.o3)              // 下载状态  专业
            LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a4w)             //下载状态
            TextView tv_personal_app_update_download_status;

    /**
     * Created in initPresenter with this fragment as its view; onVisible checks it for null, while
     * lazyLoad and onClick do not.
     */
    private PersonalPresenter presenter;
    /**
     * Set true after the first login check whether or not the user was logged in, so the login
     * screen is offered at most once per fragment instance.
     */
    private boolean loginChecked = false;
    /**
     * Guards onFirstVisible so it runs once per fragment instance; nothing resets it when the view
     * is destroyed and recreated.
     */
    private boolean dataLoaded = false;

    /**
     * 不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        // Any key code other than KEYCODE_BACK yields true; the KeyEvent is not read, so its
        // action and repeat count do not matter.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 监听滚动视图
     */
    private void setupScrollListener() {
        // Every scroll change passes the new and old vertical offsets, with the title container,
        // to ScrollTitleUtil.updateTitle; horizontal offsets are ignored. scrollPersonal must
        // already be bound when this runs.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                ScrollTitleUtil.updateTitle(getActivity(), y, oldY, linear_personal_title_base);
            }
        });
    }

    /**
     * 检测用户登录
     */
    private void checkLogin() {
        // On the first call only, a logged-out user gets UserLoginActivity started from the
        // inherited activity field; both branches then set loginChecked, so later visits skip the
        // check even if the user never logged in.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getActivity())) {
                // With a null activity the login screen is skipped, yet the check is still marked
                // done below, so it is not retried.
                if (activity != null) {
                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    activity.startActivity(intent);
                }
                loginChecked = true;    //已进行登录认证
            } else {
                loginChecked = true;    // 已进行登录认证
            }
        }
    }

    /**
     * 打开设置页面
     */
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 通过参数创建实例
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // Puts the given tag in the arguments Bundle under the key tag, which Android keeps across
        // fragment re-creation, and returns a fresh instance.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取activity
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation supplies the root view; binding against it fills every @Bind
        // field and throws if the layout lacks any of them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 执行加载数据操作
     */
    @Override

    protected void lazyLoad() {
        // Loads only when both the inherited visible flag and isPrepared are true: initView sets
        // isPrepared and calls this, so a page not yet visible does nothing here and a later call
        // with both flags set does the load. Any exception from loadData is logged and swallowed,
        // leaving the page as it was.
        if (visible && isPrepared) {
            try {
                presenter.loadData();
                visible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    /**
     * 可见状态
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // presenter.onVisible runs on every visible transition, onFirstVisible only on the first
        // one, and only if a presenter exists then; with no presenter dataLoaded stays false and
        // the first-visible step waits for a later visit.
        if (visible) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            if (presenter != null) {
                presenter.onVisible();

                // 仅首次可见时执行
                if (!dataLoaded) {
                    presenter.onFirstVisible();
                    dataLoaded = true;
                }
            }

            //检测用户登录
            checkLogin();

            TrackUtil.trackPage(getActivity(), "");
        }

    }

    /**
     * 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * 视图初始化
     */
    @Override
    protected void initView() {
        //设置监听
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCart.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // The presenter and the bound widgets must exist before this point: init runs against
        // them, the scroll listener is attached next, and only afterwards does setting isPrepared
        // let lazyLoad call loadData.
        presenter.init();
        setupScrollListener();

        //执行加载数据操作
        isPrepared = true;
        // Called right after isPrepared is set, so a page that is already visible loads now
        // instead of waiting for the next visibility change.
        lazyLoad();

    }

    /**
     * 布局填充
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the inflated
        // tree is kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.bz, container, false);
    }

    /**
     * 初始化 P
     */
    @Override
    public void initPresenter() {
        // Each call replaces the presenter with a new one bound to this view, dropping any state
        // the previous presenter held.
        presenter = new PersonalPresenterImpl(this);
    }

    /**
     * 登录按钮
     */
    @Override
    public TextView getTvPersonalLoginRegister() {
        // These PersonalView getters return the bound fields directly, so the presenter gets null
        // from any of them after onDestroyView has unbound the fragment.
        return tv_personal_login_register;
    }

    /**
     * 用户名字
     */
    @Override
    public TextView getTvPersonalUserName() {
        return tv_personal_user_name;
    }

    /**
     * 省钱容器
     */
    @Override
    public LinearLayout getLinearPersonalSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    /**
     * 共省多少
     */
    @Override
    public TextView getTvPersonalSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    /**
     * 分享
     */
    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    /**
     * 老版本更新容器
     */
    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    /**
     * 老版本更新可用
     */
    @Override
    public TextView getTvPersonalVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    /**
     * 老版本当前版本名
     */
    @Override
    public TextView getTvPersonalVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    /**
     * 旧版本提醒
     */
    @Override
    public TextView getTvPersonalVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    /**
     * 专业版本更新容器
     */
    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View view) {
        // Only the twelve views given this listener in initView arrive here, and each has a case;
        // any other id matches nothing and is ignored. The order row passes 30002 and the cart row
        // 30001 to openCartOrOrder, and the six list rows pass 20005 through 20010 in turn to
        // openPersonalItem.
        switch (view.getId()) {
            case R.id.r9:
                openSettings();
                break;

            case R.id.u8:
                presenter.openCartOrOrder(30002);
                break;

            case R.id.u7:
                presenter.openCartOrOrder(30001);
                break;

            case R.id.r0:
                presenter.openPersonalItem(20005);
                break;

            case R.id.r1:
                presenter.openPersonalItem(20006);
                break;

            case R.id.r7:
                presenter.openPersonalItem(20007);
                break;

            case R.id.r5:
                presenter.openPersonalItem(20008);
                break;

            case R.id.qx:
                presenter.openPersonalItem(20009);
                break;

            case R.id.r2:
                presenter.openPersonalItem(20010);
                break;

            case R.id.r6:
                presenter.share();
                break;

            case R.id.r_:
                presenter.updateOld();
                break;

            case R.id.ra:
                presenter.updatePro();
                break;
        }
    }

    /**
     * 专业版版本名容器
     */
    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    /**
     * 专业版当前版本名
     */
    @Override
    public TextView getTvPersonalVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    /**
     * 专业版更新可用提醒
     */
    @Override
    public TextView getTvPersonalVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * 专业版更新提醒
     */
    @Override
    public TextView getTvPersonalVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * 专业版下载状态
     */
    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    /**
     * 下载的进度状态
     */
    @Override
    public TextView getTvPersonalAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }

    /**
     * 获取用户Logo
     */
    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    /**
     * 视图解绑
     */
    @Override
    public void onDestroyView() {
        // The base teardown runs first, then unbind nulls every @Bind field; the presenter and the
        // loginChecked and dataLoaded flags are kept.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

}
