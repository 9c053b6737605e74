package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import java.util.Date;

/** Changes how one day cell looks, after the month view has set its state. */
public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
