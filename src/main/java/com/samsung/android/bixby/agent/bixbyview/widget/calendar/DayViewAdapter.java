package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

/** Fills an empty day cell with the views it shows; it must set the cell's day-of-month text. */
public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
