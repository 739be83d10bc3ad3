/*
 * Sets the spacing around RecyclerView items. The constructor turns the dp gap into pixels once.
 * getItemOffsets then either places that gap below each item or splits it evenly over all four
 * sides, depending on the stored type.
 */
package com.dorneza.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorneza.shoppingguide.util.helper.DensityUtil;

/**
 * 列表项间距；type 10018 为纵向列表（项下方留白），其余为网格（四周留白）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10018) {
            outRect.set(0, 0, 0, space);
        } else {
            // Half the gap on each side makes two neighbouring cells add up to one full gap.
            // Integer division drops the remainder, so a 9 px gap gives 4 px per side and 8 px
            // between cells.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
