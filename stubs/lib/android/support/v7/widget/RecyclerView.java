// Stand-in for the RecyclerView library (not served here): only the members this app calls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.List;

/**
 * Every item gets its own holder, created and bound at once inside a plain ScrollView or
 * HorizontalScrollView without recycling. The RecyclerView library instead binds only items near
 * the visible area and reuses their views.
 */
public class RecyclerView extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final State state = new State();
    private FrameLayout scroller;
    private LinearLayout list;
    private int pending = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.rv = null;
        this.adapter = adapter;
        if (adapter != null) adapter.rv = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) layout.rv = null;
        layout = layoutManager;
        removeAllViews();
        scroller = null;
        list = null;
        if (layoutManager != null) {
            layoutManager.rv = this;
            boolean h = horizontal();
            scroller = h ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            list = new LinearLayout(getContext());
            list.setOrientation(h ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            scroller.addView(list, new LayoutParams(h ? WRAP : MATCH, h ? MATCH : WRAP));
            addView(scroller, new LayoutParams(MATCH, MATCH));
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * Ignored here, while the library keeps the flag to skip relaying out the whole view when
     * adapter contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        rebuild();
    }

    public void scrollToPosition(int position) {
        pending = position;
        if (isLaidOut() && !isLayoutRequested()) applyScroll(); // otherwise done after the next layout
    }

    /**
     * Returns the holder for any in-range position, laid out or not. The library gives null for
     * items not currently laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyScroll();
    }

    private boolean horizontal() {
        return layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).orientation == LinearLayoutManager.HORIZONTAL;
    }

    private void applyScroll() {
        int p = pending;
        pending = -1;
        if (p < 0 || scroller == null || p >= holders.size()) return;
        boolean h = horizontal();
        int s = edge(holders.get(p).itemView, h, false);
        scroller.scrollTo(h ? s : 0, h ? 0 : s);
    }

    // start (or end) of v along the scroll axis, relative to the item list
    private int edge(View v, boolean h, boolean end) {
        int e = h ? (end ? v.getRight() : v.getLeft()) : (end ? v.getBottom() : v.getTop());
        return v.getParent() == list || !(v.getParent() instanceof View) ? e : e + edge((View) v.getParent(), h, false);
    }

    int firstVisible() {
        if (scroller == null) return -1;
        boolean h = horizontal();
        int s = h ? scroller.getScrollX() : scroller.getScrollY();
        for (int i = 0; i < holders.size(); i++) if (edge(holders.get(i).itemView, h, true) > s) return i;
        return -1;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        holders.clear();
        if (list == null) return;
        list.removeAllViews();
        if (adapter == null) return;
        int n = adapter.getItemCount();
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 1;
        boolean h = horizontal();
        LinearLayout row = null;
        LinearLayout.LayoutParams lp = null;
        for (int i = 0; i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            Rect sum = new Rect(), r = new Rect();
            for (ItemDecoration d : decorations) {
                r.setEmpty();
                d.getItemOffsets(r, holder.itemView, this, state);
                sum.set(sum.left + r.left, sum.top + r.top, sum.right + r.right, sum.bottom + r.bottom);
            }
            ViewGroup.LayoutParams o = holder.itemView.getLayoutParams();
            lp = new LinearLayout.LayoutParams(o != null ? o.width : h ? WRAP : MATCH, o != null ? o.height : WRAP);
            lp.setMargins(sum.left, sum.top, sum.right, sum.bottom);
            if (span > 1) {
                lp.width = 0;
                lp.weight = 1;
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    list.addView(row, new LinearLayout.LayoutParams(MATCH, WRAP));
                }
                row.addView(holder.itemView, lp);
            } else {
                list.addView(holder.itemView, lp);
            }
        }
        // pad an unfinished last grid row so that the columns line up
        for (int k = n % span; k != 0 && k < span; k++) row.addView(new View(getContext()), new LinearLayout.LayoutParams(lp));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView rv;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (rv != null) rv.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView rv;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
