/*
 * A grid layout manager that sets its span count by dividing the available space by columnWidth.
 * The recount happens on the next layout pass after spanRecalcPending is set.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.customads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    public int columnWidth;
    public boolean spanRecalcPending;

    protected AutoFitGridLayoutManager() {
        super(null, 1);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (spanRecalcPending && columnWidth > 0) {
            int limit;
            int offset;
            if (getOrientation() == VERTICAL) {
                limit = getWidth() - getPaddingRight();
                offset = getPaddingLeft();
            } else {
                limit = getHeight() - getPaddingTop();
                offset = getPaddingBottom();
            }

            // Example: 1080 usable pixels with columnWidth 300 gives 3 spans by integer division.
            // Space narrower than one column still gives 1.
            setSpanCount(Math.max(1, (limit - offset) / columnWidth));
            spanRecalcPending = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
