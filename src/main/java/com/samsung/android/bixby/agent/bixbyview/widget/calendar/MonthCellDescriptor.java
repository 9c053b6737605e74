/*
 * Holds one day of a month grid. CalendarPickerView creates it in getMonthCells and later changes
 * only isSelected and rangeState as dates are tapped. The date, day number, month membership,
 * selectability, today and Sunday flags are final. isHighlighted starts at the constructor's
 * value, which getMonthCells passes as false; isUnavailable starts false, and both change only
 * through their setters.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

import java.util.Date;

/** The state of one day cell of a month grid. */
public class MonthCellDescriptor {
    /**
     * Midnight of the cell's day, taken from the picker's grid calendar.
     */
    public final Date date;
    /**
     * The day of the month, from 1 to 31, shown as the cell's text.
     */
    public final int value;
    /**
     * False for padding days from the neighbouring months, which the picker never selects.
     */
    public final boolean isCurrentMonth;
    public boolean isSelected;
    public final boolean isToday;
    public final boolean isSelectable;
    public boolean isHighlighted;
    public boolean isUnavailable;
    public final boolean isSunday;
    /**
     * NONE unless the day is part of a RANGE selection with both ends set.
     */
    public RangeState rangeState;

    public MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
                               boolean today, boolean highlighted, int value, RangeState rangeState, boolean sunday) {
        this.date = date;
        this.isCurrentMonth = currentMonth;
        this.isSelectable = selectable;
        this.isHighlighted = highlighted;
        this.isSelected = selected;
        this.isToday = today;
        this.value = value;
        this.rangeState = rangeState;
        this.isSunday = sunday;
    }

    public Date getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }

    public boolean isUnavailable() {
        return isUnavailable;
    }

    public void setUnavailable(boolean unavailable) {
        isUnavailable = unavailable;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSunday() {
        return isSunday;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Leaves out the highlighted, unavailable and Sunday flags.
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", isCurrentMonth=" + isCurrentMonth
                + ", isSelected=" + isSelected + ", isToday=" + isToday + ", isSelectable=" + isSelectable
                + ", rangeState=" + rangeState + '}';
    }
}
