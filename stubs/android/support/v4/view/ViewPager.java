// Stands in for the support library's ViewPager: a plain pager showing one adapter page at a
// time, turned by a horizontal swipe or by setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;
    /** The shown page's key object and the position it was made for. */
    private Object page;
    private int pagePosition;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            removePage();
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            showPage();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (page != null && item == pagePosition) {
            return;
        }
        currentItem = item;
        if (adapter != null) {
            removePage();
            showPage();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The adapter's data changed: keep the page if the adapter says so, else rebuild it. */
    void dataSetChanged() {
        if (page != null && adapter.getItemPosition(page) == PagerAdapter.POSITION_UNCHANGED
                && currentItem < adapter.getCount()) {
            return;
        }
        removePage();
        showPage();
    }

    private void removePage() {
        if (page != null) {
            adapter.destroyItem(this, pagePosition, page);
            page = null;
        }
    }

    /** Clamps the current item to the adapter's count and makes its page. */
    private void showPage() {
        int count = adapter.getCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        if (count > 0) {
            pagePosition = currentItem;
            page = adapter.instantiateItem(this, currentItem);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        // A horizontal drag past the slop is the pager's, not the page's.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (adapter != null && Math.abs(dx) > touchSlop) {
                    // Left goes to the next page, right to the previous one.
                    int next = currentItem + (dx < 0 ? 1 : -1);
                    if (next >= 0 && next < adapter.getCount()) {
                        setCurrentItem(next);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
