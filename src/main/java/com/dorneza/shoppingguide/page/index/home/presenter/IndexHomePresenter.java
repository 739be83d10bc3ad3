/*
 * Drives the home tab. loadData fetches the category tabs and, the first time it succeeds, builds
 * one goods page per category for the pager. loadSearchHint and loadFloatView fetch the search box
 * hint and an optional floating promotion, ignoring errors. The pages and names lists are filled
 * together, so they stay index-aligned; the grid menu and getChildFragment read them. URLs from
 * the float are opened with an ACTION_VIEW intent.
 */
package com.dorneza.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.home.IndexHomeView;
import com.dorneza.shoppingguide.page.index.home.IndexRecyclerFragment;
import com.dorneza.shoppingguide.page.search.SearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {

    private final IndexHomeView view;
    /**
     * Filled only once, in loadData; getChildFragment indexes into it.
     */
    private final List<IndexRecyclerFragment> pages = new ArrayList<>();
    /**
     * Tab titles, aligned by index with pages; setupGrid also lists them.
     */
    private final List<String> names = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * 请求分类标签，每个分类一页（只建一次）；失败时显示错误视图
     */
    public void loadData() {
        ApiClient.get(view.getCurrentActivity(), "home/tabs", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // Any success hides the error panel, including a retry after the tabs exist.
                view.getLinearErrorReload().setVisibility(View.GONE);
                // Tabs are built once; later successes do not rebuild them even if the server's
                // list changed.
                if (!pages.isEmpty()) {
                    return;
                }
                for (JsonElement tab : data.getAsJsonArray()) {
                    JsonObject bean = tab.getAsJsonObject();
                    names.add(bean.get("name").getAsString());
                    // A category with id 7 gives the query "cid=7", which the page requests as
                    // "goods?cid=7".
                    pages.add(IndexRecyclerFragment.newInstance("cid=" + bean.get("id").getAsString()));
                }
                // The host fragment's child manager owns the pages, so they live within that
                // fragment.
                view.getTabLayout().setViewPager(view.getViewPager(), view.getFragmentHost().getChildFragmentManager(), pages, names);
            }

            @Override
            public void onError(String msg) {
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadSearchHint() {
        ApiClient.get(view.getCurrentActivity(), "home/hint", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The hint replaces the search box text; on failure the text is left as it was.
                view.getTvTitleSearchDesc().setText(data.getAsJsonObject().get("hint").getAsString());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 悬浮活动：点击打开链接，关闭按钮隐藏；无活动时不显示
     */
    public void loadFloatView() {
        ApiClient.get(view.getCurrentActivity(), "home/float", new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // A JSON null data means there is no promotion, so the float stays as it was.
                if (data.isJsonNull()) {
                    return;
                }
                final String url = data.getAsJsonObject().get("url").getAsString();
                showFloat(View.VISIBLE);
                view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is captured when this load succeeds.
                        handlePushUrl(url);
                    }
                });
                view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing hides the image and the close button together until a later load
                        // shows them.
                        showFloat(View.GONE);
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void setupGrid() {
        // Shows the names collected so far, one row each, in the platform simple_list_item_1
        // layout.
        view.getGridMenu().setAdapter(new ArrayAdapter<>(view.getCurrentActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void openSearch() {
        view.getCurrentActivity().startActivity(new Intent(view.getCurrentActivity(), SearchActivity.class));
    }

    public void handlePushUrl(String url) {
        view.getCurrentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public IndexRecyclerFragment getChildFragment(int position) {
        // The position must be below pages.size(); before the tabs load, any index throws
        // IndexOutOfBoundsException.
        return pages.get(position);
    }

    private void showFloat(int visibility) {
        view.getImageFloatContent().setVisibility(visibility);
        view.getLinearFloatClose().setVisibility(visibility);
    }
}
