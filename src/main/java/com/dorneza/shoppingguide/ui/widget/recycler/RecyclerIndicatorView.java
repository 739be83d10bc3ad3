/*
 * Inherits all behavior from CustomTabLayout and adds only the XML constructor, so its tabs come
 * from setViewPager.
 */
package com.dorneza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.dorneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 场次指示器：每个场次页一个标签，标出选中页，点击切换
 */
public class RecyclerIndicatorView extends CustomTabLayout {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
