/*
 * Fills a day cell with one centred TextView covering the whole cell and registers it as the
 * day-of-month view. Duplicating the parent's state lets the text follow the cell's drawable
 * states.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A day cell that shows only its centred day number. */
public class DefaultDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        parent.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        parent.setDayOfMonthTextView(textView);
    }
}
