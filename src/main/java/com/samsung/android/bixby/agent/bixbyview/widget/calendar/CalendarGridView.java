/*
 * Builds a month grid as a vertical LinearLayout: a header row of seven day-name text views, then
 * always six week rows, each filled by makeCells with seven CalendarCellViews that the current
 * DayViewAdapter sets up. The setters store styling and push it straight into the existing
 * children, and makeCells reapplies the stored colors and background to new cells. Code that walks
 * the rows depends on this fixed layout, with the header at child 0 and week rows at children 1 to
 * 6.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The grid of a month: child 0 is the weekday header row, children 1 to 6 are the week rows of
 * seven day cells each. Day cells are made by the day view adapter.
 */
public class CalendarGridView extends LinearLayout {
    public static final int WEEK_ROWS = 6;
    public static final int DAYS_IN_WEEK = 7;

    /**
     * Only decides how many week rows are visible; all six rows always exist.
     */
    public int numRows = WEEK_ROWS;
    public int dividerColor = Color.TRANSPARENT;
    public int dayBackgroundResId;
    public int selectedTextColor = Color.WHITE;
    public int dayTextColor = Color.BLACK;
    /**
     * Used until setDayViewAdapter gives a non-null adapter.
     */
    public DayViewAdapter adapter = new DefaultDayViewAdapter();

    public CalendarGridView(Context context) {
        this(context, null);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CalendarRowView header = new CalendarRowView(context);
        header.setIsHeaderRow(true);
        for (int c = 0; c < DAYS_IN_WEEK; c++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            header.addView(day);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Six rows are always built, enough for a month that spans six weeks; setNumRows hides the
        // extra ones.
        for (int r = 0; r < WEEK_ROWS; r++) {
            addView(new CalendarRowView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        makeCells();
    }

    /** Empties every week row and fills it again with seven cells from the adapter. */
    public void makeCells() {
        // 40 dp as pixels; with a density of 2.0 the minimum cell height is 80 px.
        int minHeight = (int) (40 * getResources().getDisplayMetrics().density);
        for (int r = 1; r <= WEEK_ROWS; r++) {
            CalendarRowView row = (CalendarRowView) getChildAt(r);
            row.removeAllViews();
            for (int c = 0; c < DAYS_IN_WEEK; c++) {
                CalendarCellView cell = new CalendarCellView(getContext());
                cell.setMinimumHeight(minHeight);
                // The adapter gets each new cell to fill; cells whose adapter never sets the day
                // text view make setTypeface throw later.
                adapter.makeCellView(cell);
                // New cells take the stored colors, and a background only when one has been set,
                // since 0 means none.
                cell.setDayTextColor(selectedTextColor, dayTextColor);
                if (dayBackgroundResId != 0) {
                    cell.setBackgroundResource(dayBackgroundResId);
                }
                row.addView(cell);
            }
        }
    }

    /**
     * Rows past numRows are hidden, not removed; with 5, row 6 is gone and rows 1 to 5 show.
     */
    public void setNumRows(int numRows) {
        this.numRows = numRows;
        for (int r = 1; r <= WEEK_ROWS; r++) {
            getChildAt(r).setVisibility(r <= numRows ? VISIBLE : GONE);
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        setBackgroundColor(color);
    }

    /**
     * Stored so makeCells applies it to cells built later, and applied here to every existing
     * cell.
     */
    public void setDayBackground(int resId) {
        dayBackgroundResId = resId;
        for (int r = 1; r <= WEEK_ROWS; r++) {
            CalendarRowView row = (CalendarRowView) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                row.getChildAt(c).setBackgroundResource(resId);
            }
        }
    }

    public void setDayTextColor(int selectedTextColor, int dayTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.dayTextColor = dayTextColor;
        for (int r = 1; r <= WEEK_ROWS; r++) {
            CalendarRowView row = (CalendarRowView) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                ((CalendarCellView) row.getChildAt(c)).setDayTextColor(selectedTextColor, dayTextColor);
            }
        }
    }

    /**
     * A null adapter is ignored; any other adapter rebuilds all cells, so state set on the old
     * cells is lost.
     */
    public void setDayViewAdapter(DayViewAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            makeCells();
        }
    }

    public void setDisplayHeader(boolean displayHeader) {
        getChildAt(0).setVisibility(displayHeader ? VISIBLE : GONE);
    }

    /**
     * Each header text view gets the color that matches its enabled state.
     */
    public void setHeaderTextColor(int textColor, int disabledTextColor) {
        CalendarRowView header = (CalendarRowView) getChildAt(0);
        for (int c = 0; c < header.getChildCount(); c++) {
            TextView day = (TextView) header.getChildAt(c);
            day.setTextColor(day.isEnabled() ? textColor : disabledTextColor);
        }
    }

    public void setTypeface(Typeface typeface) {
        // Starts at 0 to include the header, whose children are plain TextViews; day cells take
        // the typeface through their day-number text view.
        for (int r = 0; r <= WEEK_ROWS; r++) {
            CalendarRowView row = (CalendarRowView) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (row.getChildAt(c) instanceof TextView) {
                    ((TextView) row.getChildAt(c)).setTypeface(typeface);
                } else if (row.getChildAt(c) instanceof CalendarCellView) {
                    ((CalendarCellView) row.getChildAt(c)).getDayOfMonthTextView().setTypeface(typeface);
                }
            }
        }
    }
}
