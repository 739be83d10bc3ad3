/*
 * Binds a list of NormGoodsBean to item_goods rows; Holder finds each row's title, price line and
 * check box once per view. The list is held by reference: setData swaps it and redraws the rows,
 * while changes made to the list without setData are not announced to the RecyclerView.
 */
package com.dorneza.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 商品列表：标题与券后价
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    protected List<NormGoodsBean> goods;

    public GoodsListAdapter(List<NormGoodsBean> goods) {
        this.goods = goods;
    }

    public void setData(List<NormGoodsBean> goods) {
        this.goods = goods;
        // No finer change is known, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean bean = goods.get(position);
        holder.title.setText(bean.getTitle());
        // The goods_price string is formatted with the price, then the coupon, as its two
        // arguments.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, bean.getPrice(), bean.getCoupon()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView price;
        public final CheckBox check;

        /**
         * The views are found once when the holder is created, so binding does not search the
         * row's tree each time.
         */
        public Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            check = (CheckBox) itemView.findViewById(R.id.goods_check);
        }
    }
}
