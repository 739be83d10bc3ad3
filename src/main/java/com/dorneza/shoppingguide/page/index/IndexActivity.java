/*
 * Hosts five bottom tabs and shows exactly one at a time. onCreate adds all five tab fragments
 * hidden in one transaction, hooks every tab-bar child to onClick, and shows tab 0. showTab hides
 * the current tab, shows the chosen one, and marks the matching bar child selected. The back key
 * is first offered to the current tab's static key check, and only falls through to the default
 * handling when that check does not keep it. New intents go to the visible tab.
 */
package com.dorneza.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dorneza.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dorneza.shoppingguide.page.index.home.IndexHomeFragment;
import com.dorneza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dorneza.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.dorneza.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：底部五个标签（首页、咚咚抢、9.9、收藏、我的），一次显示一个
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Order must match the tab bar's children, because onClick maps a child's index straight into
     * this array.
     */
    private BaseChildFragment[] tabs;
    private ViewGroup tabBar;
    /**
     * -1 until the first showTab, so that call has no tab to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 标签每次新建：不恢复旧的标签 Fragment，以免与新建的重叠
        super.onCreate(null);
        setContentView(R.layout.activity_index);
        tabs = new BaseChildFragment[]{IndexHomeFragment.newInstance("home"), IndexDdqNewFragment.newInstance("ddq"),
                IndexNineNewFragment.newInstance("nine"), IndexCollectFragment.newInstance("favorite"),
                IndexPersonalFragment.newInstance("personal")};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseChildFragment tab : tabs) {
            // Each tab is attached once and stays attached; switching only toggles hide and show.
            transaction.add(R.id.index_content, tab).hide(tab);
        }
        transaction.commit();
        tabBar = (ViewGroup) findViewById(R.id.index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        // Transactions are queued in commit order, so this show runs after the adds above.
        showTab(0);
    }

    /**
     * 显示第 index 个标签
     */
    public void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        transaction.show(tabs[index]).commit();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
        current = index;
    }

    @Override
    public void onClick(View v) {
        // Listeners are set only on bar children, so the index is never -1.
        showTab(tabBar.indexOfChild(v));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // true means the back key is consumed here.
        boolean keep;
        switch (current) {
            case 0:
                keep = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                keep = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                keep = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                keep = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                // The favorites tab, index 3, lands here, so back always goes to the default
                // handling.
                keep = keyCode != KeyEvent.KEYCODE_BACK;
        }
        // Reads as (back && keep) || super. If the home tab's handleBackKey returns true for back,
        // super is never called; any other key always reaches super.
        return keyCode == KeyEvent.KEYCODE_BACK && keep || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // current is at least 0 once onCreate has run, so only the visible tab sees the intent.
        tabs[current].onNewIntent(intent);
    }
}
