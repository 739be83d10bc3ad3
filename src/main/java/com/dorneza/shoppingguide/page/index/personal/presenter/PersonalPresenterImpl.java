/*
 * Drives the personal page. init() wires the login entry and shows the installed version name.
 * loadData() fills in the user name and saving from the user endpoint when a token is stored, and
 * onVisible() fetches personal/config into config. Link taps, sharing and both update actions read
 * strings from that config through get(group, key), each behind loaded(), which shows a
 * network-error toast while config is null. appVersion is set only in init(), so init() must run
 * before onVisible() replies or updatePro() compare versions.
 */
package com.dorneza.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dorneza.shoppingguide.page.index.IndexActivity;
import com.dorneza.shoppingguide.page.index.personal.PersonalView;
import com.dorneza.shoppingguide.page.personal.login.UserLoginActivity;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PersonalPresenterImpl implements PersonalPresenter {

    /** 20007~20010 对应 personal/config 中的链接 */
    private static final String[] ITEM_LINKS = {"suggestion", "service", "about", "help"};

    private final PersonalView view;
    private String appVersion;
    private JsonObject config;     // personal/config，未加载时为空

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    /**
     * 登录入口与本机版本名
     */
    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        view.getTvPersonalLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        try {
            // Looks up this app's own package for its version name; the checked exception is
            // rethrown unchecked.
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        view.getTvPersonalVersionNameOld().setText(appVersion);
        view.getTvPersonalVersionNamePro().setText(appVersion);
    }

    /**
     * 每次可见：刷新用户信息
     */
    @Override
    public void loadData() {
        final Activity activity = view.getHostActivity();
        // Without a stored token, the login entry shows, the name and saving rows hide, and no
        // request is made.
        if (!LoginUtil.isLogin(activity)) {
            showUser(false);
            return;
        }
        // The token is URL-encoded into the query, and the reply must carry name and saving values
        // readable as strings.
        ApiClient.get(activity, "user?token=" + ApiClient.encode(LoginUtil.getToken(activity)), new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                JsonObject user = data.getAsJsonObject();
                view.getTvPersonalUserName().setText(user.get("name").getAsString());
                view.getTvPersonalSaveMoneyValue().setText(user.get("saving").getAsString());
                showUser(true);
            }

            @Override
            public void onError(String msg) {
                // On failure the views keep whatever they showed before.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 每次可见：刷新链接与版本配置（失败时保留上次的）
     */
    @Override
    public void onVisible() {
        ApiClient.get(view.getHostActivity(), "personal/config", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // A successful reply replaces the whole config, then the new-version notices for
                // both editions are recomputed from it; a failure keeps the previous config.
                config = data.getAsJsonObject();
                showNotice(view.getTvPersonalVersionNameNotificationOld(), "old");
                showNotice(view.getTvPersonalVersionNameNotificationPro(), "pro");
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 首次可见无额外工作：数据在 loadData / onVisible 中加载
     */
    @Override
    public void onFirstVisible() {
    }

    @Override
    public void openCartOrOrder(int type) {
        // 30001 opens the cart link, and every other type opens the order link.
        browse("links", type == 30001 ? "cart" : "order");
    }

    @Override
    public void openPersonalItem(int type) {
        Activity activity = view.getHostActivity();
        // 20005 switches the host, which must be an IndexActivity, to tab 3; 20006 opens
        // BrowseGoodsActivity.
        if (type == 20005) {
            ((IndexActivity) activity).showTab(3);
        } else if (type == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Other types index ITEM_LINKS from 20007: 20009 gives index 2, "about". A type
            // outside 20005 to 20010 gives an index outside the array.
            browse("links", ITEM_LINKS[type - 20007]);
        }
    }

    @Override
    public void share() {
        if (loaded()) {
            Activity activity = view.getHostActivity();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, get("share", "text") + " " + get("share", "link"));
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
        }
    }

    @Override
    public void updateOld() {
        browse("old", "url");
    }

    /**
     * 专业版有新版本时交给 DownloadManager 下载，下载中不重复开始
     */
    @Override
    public void updatePro() {
        // Returns once the download status row is visible, so another tap does not queue a second
        // download; with no config it returns after loaded() shows its toast.
        if (!loaded() || view.getLinearDownloadStatusPro().getVisibility() == View.VISIBLE) {
            return;
        }
        Activity activity = view.getHostActivity();
        String version = get("pro", "version");
        // If the server version is equal or older, only a toast shows.
        if (!newer(version, appVersion)) {
            Toast.makeText(activity, R.string.personal_version_latest, Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download URL comes from pro.url in the config, and the title from resources.
        manager.enqueue(new DownloadManager.Request(Uri.parse(get("pro", "url"))).setTitle(activity.getString(R.string.personal_update_pro)));
        view.getTvPersonalAppUpdateDownloadStatus().setText(activity.getString(R.string.personal_downloading, version));
        // Showing this row is what the guard at the top checks on later taps.
        view.getLinearDownloadStatusPro().setVisibility(View.VISIBLE);
    }

    /**
     * The login entry and the user rows are shown in opposite states.
     */
    private void showUser(boolean login) {
        view.getTvPersonalLoginRegister().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getTvPersonalUserName().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getLinearPersonalSaveMoneyBase().setVisibility(login ? View.VISIBLE : View.GONE);
    }

    /**
     * “有新版本”：服务端该版本比本机新时显示
     */
    private void showNotice(TextView notice, String key) {
        // Called only after config is set, and uses appVersion from init().
        notice.setVisibility(newer(get(key, "version"), appVersion) ? View.VISIBLE : View.GONE);
    }

    /**
     * 按点分数字比较，a 比 b 新
     */
    private static boolean newer(String a, String b) {
        // Parts must be decimal integers. Example: "1.10" against "1.9" is equal at part 0, then
        // 10 - 9 = 1 at part 1, so true.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "2.0" and "2" compare equal.
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff > 0;
            }
        }
        // Every part equal means not newer, so the same version shows no notice and updatePro only
        // toasts.
        return false;
    }

    /**
     * 浏览器打开配置中的链接
     */
    private void browse(String group, String key) {
        // ACTION_VIEW hands the URI to whichever app handles it.
        if (loaded()) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(get(group, key))));
        }
    }

    /**
     * 配置未加载时提示网络错误
     */
    private boolean loaded() {
        if (config == null) {
            Toast.makeText(view.getHostActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
        return config != null;
    }

    private String get(String group, String key) {
        // Expects config to contain the group object and the key inside it; callers reach this
        // only after loaded() or from onVisible's success.
        return config.getAsJsonObject(group).get(key).getAsString();
    }
}
