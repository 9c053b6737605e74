package com.samsung.android.bixby.agent.bixbyview.widget.calendar;

/** Represents the state of a particular date within a range. */
public enum RangeState {
    /**
     * Where a date sits in a selected range. Dates outside any range are NONE.
     */
    NONE, FIRST, MIDDLE, LAST
}
