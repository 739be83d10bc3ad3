/*
 * Holds one horizontal LinearLayout strip inside the scroll view and fills it with a TextView tab
 * per title. setViewPager builds the tabs and gives the pager a FragmentPagerAdapter over the
 * given fragments. Whenever the pager sets its primary item, select() marks that tab selected,
 * applies the selected or normal text size and scrolls the strip to it. Text sizes and the scroll
 * offset are read at each select() call, so they take effect from the next page change.
 */
package com.dorneza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.util.helper.DensityUtil;

import java.util.List;

/**
 * 与 ViewPager 绑定的标签条：每页一个标签，选中页高亮，点击切页
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    /**
     * Passed to TextView.setTextSize, so the sizes are in sp; both default to 14, which leaves the
     * size unchanged on selection.
     */
    private float selectedSize = 14, normalSize = 14;
    /**
     * Added to the selected tab's left edge when scrolling; a negative value keeps part of the
     * earlier tabs in view.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selected, float normal) {
        selectedSize = selected;
        normalSize = normal;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * 为 pager 设置分页适配器，并为每页建一个标签
     */
    public void setViewPager(final ViewPager pager, FragmentManager manager,
                             final List<? extends Fragment> pages, final List<String> titles) {
        // Clearing first lets setViewPager be called again with a new set of pages.
        strip.removeAllViews();
        // Tabs are counted from titles and pages from pages, so the two lists need the same length
        // for tab i to match page i.
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), 0);
            // A ColorStateList, so the color can follow the selected state that select() sets.
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the caller's own fragment instances; FragmentPagerAdapter asks only when
                // no fragment is attached for that position yet.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The pager calls this as it settles on a page, so the highlight follows swipes as
                // well as tab taps.
                super.setPrimaryItem(container, position, object);
                select(position);
            }
        });
        // Marks the current page's tab at once, without waiting for the pager's first layout.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(i == position ? selectedSize : normalSize);
        }
        // Skips the scroll for positions with no tab, such as when there are more pages than
        // titles.
        if (position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }
}
