/*
 * Abstract FrameLayout base for tab items; subclasses supply the Checkable methods so each item
 * can hold a checked state.
 */
package com.dorneza.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItemView extends FrameLayout implements Checkable {

    public CheckableTabItemView(Context context) {
        super(context);
    }
}
