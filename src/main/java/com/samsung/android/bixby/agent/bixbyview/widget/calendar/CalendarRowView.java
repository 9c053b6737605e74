/*
 * A horizontal row that puts each added child in an equal-weight slot of zero width and listens
 * for clicks on it. A click passes the child's MonthCellDescriptor tag to the MonthView listener,
 * and a child without such a tag does nothing.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One row of seven equal cells; a tap on a day cell goes to the month's listener. */
public class CalendarRowView extends LinearLayout implements View.OnClickListener {
    public boolean isHeaderRow;
    public MonthView.Listener listener;

    public CalendarRowView(Context context) {
        this(context, null);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Any layout params the caller passes are replaced, so each cell takes an equal share of
        // the row's width.
        child.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        super.addView(child, index, lp);
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.isHeaderRow = isHeaderRow;
    }

    @Override
    public void onClick(View v) {
        // Also skips clicks that come before setListener has been called.
        if (listener != null && v.getTag() instanceof MonthCellDescriptor) {
            listener.handleClick((MonthCellDescriptor) v.getTag());
        }
    }

    public void setListener(MonthView.Listener listener) {
        this.listener = listener;
    }
}
