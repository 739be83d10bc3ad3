/*
 * Drives the favorites screen: it loads the user's favorite goods, shows the total and invalid
 * counts, and lets the user select items and delete them. initData builds a list adapter whose
 * rows show checkboxes only in editing mode, and routes five widgets' clicks through one listener.
 * Selection lives in the checked id set. Item checkboxes, the select-all and select-invalid boxes,
 * and the manage toggle all rewrite it. delete posts the selected ids, then clears the selection
 * and reloads the list as a refresh.
 */
package com.dorneza.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.model.NormGoodsBean;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.favorite.FavoriteView;
import com.dorneza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    /**
     * Ids of selected goods; it survives row recycling because rows read it on every bind.
     */
    private final Set<String> checked = new HashSet<String>();
    /**
     * Replaced wholesale by each successful load; select iterates this list.
     */
    private List<NormGoodsBean> goods = new ArrayList<NormGoodsBean>();
    private GoodsListAdapter adapter;
    /**
     * Read by the adapter on every bind to show or hide each row's checkbox.
     */
    private boolean editing;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    /**
     * Must run before loadData, whose callback calls adapter.setData.
     */
    @Override
    public void initData() {
        // 管理模式下每件商品带勾选框
        adapter = new GoodsListAdapter(goods) {
            @Override
            public void onBindViewHolder(Holder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The id is captured per bind and the listener is replaced each time, so a
                // recycled row toggles its current item.
                final String id = getItem(position).getId();
                holder.check.setVisibility(editing ? View.VISIBLE : View.GONE);
                holder.check.setChecked(checked.contains(id));
                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CheckBox has already flipped its state when the click arrives.
                        if (((CheckBox) v).isChecked()) {
                            checked.add(id);
                        } else {
                            checked.remove(id);
                        }
                    }
                });
            }
        };
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // One listener serves all five registered views and tells them apart by identity. The
        // final else can only be the delete bar.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == view.getBtnErrorReload()) {
                    loadData(70002);
                } else if (v == view.getLinearCollectManage()) {
                    setEditing(!editing);
                } else if (v == view.getCheckboxCollectAll()) {
                    // Checking select-all unticks select-invalid, so at most one header box is on.
                    select(view.getCheckboxCollectAll().isChecked(), false);
                } else if (v == view.getCheckboxCollectInvalid()) {
                    select(false, view.getCheckboxCollectInvalid().isChecked());
                } else {
                    delete();
                }
            }
        };
        view.getBtnErrorReload().setOnClickListener(listener);
        view.getLinearCollectManage().setOnClickListener(listener);
        view.getCheckboxCollectAll().setOnClickListener(listener);
        view.getCheckboxCollectInvalid().setOnClickListener(listener);
        view.getLinearCollectDelete().setOnClickListener(listener);
    }

    /**
     * 70002 首次加载（显示加载中），70001 刷新；未登录时只显示未登录视图
     */
    @Override
    public void loadData(int type) {
        String token = LoginUtil.getToken(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(token == null ? View.VISIBLE : View.GONE);
        // Without a token no request is made.
        if (token == null) {
            return;
        }
        // 70001, or any other code, leaves the current panels in place, so a refresh keeps the
        // list visible.
        if (type == 70002) {
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // The token is URL-encoded into the query string.
        ApiClient.get(view.getHostActivity(), "favorites?token=" + ApiClient.encode(token), new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                goods = Arrays.asList(ApiClient.parse(data, NormGoodsBean[].class));
                int invalid = 0;
                for (NormGoodsBean bean : goods) {
                    // With 5 goods of which 2 are invalid, the texts become "5" and "2".
                    invalid += bean.isInvalid() ? 1 : 0;
                }
                view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
                view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
                adapter.setData(goods);
                done(false);
            }

            @Override
            public void onError(String msg) {
                done(true);
            }
        });
    }

    /**
     * Stops the swipe spinner, hides loading, and shows the error panel only on failure.
     */
    private void done(boolean error) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(error ? View.VISIBLE : View.GONE);
    }

    /**
     * Entering or leaving editing mode always clears the selection.
     */
    private void setEditing(boolean on) {
        editing = on;
        int shown = on ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(shown);
        view.getLinearInvalidCbx().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
        view.getTvCollectManage().setText(on ? R.string.favorite_done : R.string.favorite_manage);
        // Also rebinds the list, so the row checkboxes appear or disappear.
        select(false, false);
    }

    // all 勾选全部，invalid 只勾选失效的，都为 false 时清空
    private void select(boolean all, boolean invalid) {
        view.getCheckboxCollectAll().setChecked(all);
        view.getCheckboxCollectInvalid().setChecked(invalid);
        checked.clear();
        for (NormGoodsBean bean : goods) {
            // && binds tighter than ||. With all=false and invalid=true, only invalid goods are
            // added; with both false, nothing is.
            if (all || invalid && bean.isInvalid()) {
                checked.add(bean.getId());
            }
        }
        // Rebinds every row so each checkbox matches the set again.
        adapter.notifyDataSetChanged();
    }

    private void delete() {
        final Activity activity = view.getHostActivity();
        // With nothing selected, a toast is shown and no request is sent.
        if (checked.isEmpty()) {
            Toast.makeText(activity, R.string.favorite_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> form = new HashMap<String, String>();
        form.put("token", LoginUtil.getToken(activity));
        // Ids are joined with commas, e.g. "12,15", in the HashSet's unspecified order.
        form.put("ids", TextUtils.join(",", checked));
        ApiClient.post(activity, "favorites/delete", form, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The deleted ids are gone, so the selection is cleared before the list refreshes.
                select(false, false);
                loadData(70001);
            }

            @Override
            public void onError(String msg) {
                // Shows the server's msg, or net_error.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
