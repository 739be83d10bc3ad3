/*
 * Requests nine/config and uses the reply to build a horizontal navigation list and one
 * IndexRecyclerFragment per category, then binds those pages to the view's tab layout and pager.
 * The loading flag keeps a second request from starting while one is in flight; done() clears it
 * and hides the loading and refresh indicators on either outcome. pages stays null until a config
 * arrives, and refresh() and jumpToPage() both branch on that. refresh() requests the config
 * again, and a jump is kept in pendingUrl and replayed once the pages exist. urls holds each
 * category's address in tab order, so an index in it is a pager position.
 */
package com.dorneza.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.home.IndexRecyclerFragment;
import com.dorneza.shoppingguide.page.index.nine.IndexNineView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class IndexNinePresenter {

    private final IndexNineView view;
    /** 分类页，未加载时为空 */
    private List<IndexRecyclerFragment> pages;
    /** 各分类页的地址 */
    private final List<String> urls = new ArrayList<String>();
    /** 分类加载前收到的跳转地址 */
    private String pendingUrl;
    /**
     * True from the start of a request until done() runs in either callback.
     */
    private boolean loading;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 请求9.9配置：导航与分类页
     */
    public void loadData(final int type) {
        if (loading) {
            return;
        }
        loading = true;
        // Hides any error row left by an earlier failure before the spinner shows.
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        ApiClient.get(view.getHostActivity(), "nine/config", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                done();
                Config config = ApiClient.parse(data, Config.class);
                RecyclerView nav = view.getRecyclerNavigation();
                nav.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                nav.setAdapter(new NavAdapter(config.nav));
                List<IndexRecyclerFragment> list = new ArrayList<IndexRecyclerFragment>();
                List<String> names = new ArrayList<String>();
                // Each category appends its page, tab name and url at the same index, so
                // urls.indexOf(url) later gives the pager position of that category's page.
                for (Item cat : config.cats) {
                    // Each page is keyed by "nine=" followed by the category id.
                    list.add(IndexRecyclerFragment.newInstance("nine=" + cat.id));
                    names.add(cat.name);
                    urls.add(cat.url);
                }
                view.getTabLayout().setViewPager(view.getViewPager(), view.getHostManager(), list, names);
                // pages is assigned before the pending jump, so jumpToPage sees the categories as
                // loaded and clears pendingUrl instead of storing it again.
                pages = list;
                if (pendingUrl != null) {
                    jumpToPage(pendingUrl);
                }
            }

            @Override
            public void onError(String msg) {
                done();
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // A retry reuses the same type and goes through the same loading guard.
                view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(type);
                    }
                });
            }
        });
    }

    /**
     * 下拉刷新：重新加载当前分类页；分类未加载时重新请求配置
     */
    public void refresh() {
        if (pages == null) {
            loadData(70002);
            return;
        }
        final SwipeToLoadLayout swipe = view.getSwipeToLoadLayout();
        // Only the page at the pager's current position reloads, and its completion callback stops
        // the pull-to-refresh spinner.
        pages.get(view.getViewPager().getCurrentItem()).reload(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * 跳到地址为 url 的分类页；分类未加载时记下，加载后再跳
     */
    public void jumpToPage(String url) {
        // Example: a tap before the config arrives stores the url and moves nothing, because urls
        // is still empty. Once categories a, b and c have loaded, jumpToPage("c") clears
        // pendingUrl and shows page 2. An unknown url leaves the pager where it is.
        pendingUrl = pages == null ? url : null;
        if (urls.contains(url)) {
            view.getViewPager().setCurrentItem(urls.indexOf(url));
        }
    }

    /**
     * Shared by both callbacks, so the flag and indicators are reset whether the request succeeds
     * or fails.
     */
    private void done() {
        loading = false;
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /** nine/config 的数据 */
    private static class Config {
        /**
         * nav feeds NavAdapter; cats drive the pages, tab names and urls.
         */
        List<Item> nav, cats;
    }

    /** 导航项 {title,url} 或分类 {id,name,url} */
    private static class Item {
        String id, title, name, url;
    }

    /** 导航列表：点击一项跳到其分类页 */
    private class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Item> items;

        NavAdapter(List<Item> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_nav, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((TextView) holder.itemView).setText(items.get(position).title);
            // Tapping passes the item's url to jumpToPage, which moves the pager only if some
            // category has that exact url.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToPage(items.get(position).url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
