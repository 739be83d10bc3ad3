/*
 * Sends the trimmed search word as an encoded q parameter to the goods endpoint and shows the
 * returned NormGoodsBean array in a two-column grid. A blank word gets a toast instead of a
 * request.
 */
package com.dorneza.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.model.NormGoodsBean;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.JsonElement;

import java.util.Arrays;

/**
 * 搜索：列出标题含搜索词的商品，空词不请求
 */
public class SearchActivity extends Activity implements View.OnClickListener {

    private EditText editWord;
    private RecyclerView recyclerGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        editWord = (EditText) findViewById(R.id.search_word);
        recyclerGoods = (RecyclerView) findViewById(R.id.search_list);
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.search_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String word = editWord.getText().toString().trim();
        if (word.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each reply installs a new GoodsListAdapter, so results replace the previous search
        // instead of being appended.
        ApiClient.get(this, "goods?q=" + ApiClient.encode(word), new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // Arrays.asList wraps the parsed array in a fixed-size list, so the adapter's list
                // cannot grow or shrink.
                recyclerGoods.setAdapter(new GoodsListAdapter(Arrays.asList(ApiClient.parse(data, NormGoodsBean[].class))));
            }

            @Override
            public void onError(String msg) {
                // On failure the earlier results stay in the grid.
                Toast.makeText(SearchActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
