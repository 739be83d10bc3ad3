// Stand-in for the Design support library (not served here): only the members this app calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<OnOffsetChangedListener>();
    private boolean collapsed;
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The animate flag is ignored here and the offset jumps straight to 0 or minus the height,
     * unlike the Design library, which can animate the change.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        collapsed = !expanded;
        dispatchOffset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        offset = collapsed ? -getHeight() : 0;
        for (OnOffsetChangedListener l : new ArrayList<OnOffsetChangedListener>(listeners)) l.onOffsetChanged(this, offset);
    }
}
