/*
 * Describes one row of the picker: the month number as a Calendar.MONTH value, so 0 is January,
 * the year, the first day and the title text. The picker compares the month and year with
 * calendars when it builds grids and scrolls; label is the only field that can change.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import java.util.Date;

/** One month shown by the picker: its number (0-based), year, first day and title label. */
public class MonthDescriptor {
    public final int month;
    public final int year;
    /**
     * The first day of the month, at the midnight set in init; getMonthCells starts its grid from
     * it.
     */
    public final Date date;
    public String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "MonthDescriptor{label='" + label + "', month=" + month + ", year=" + year + '}';
    }
}
