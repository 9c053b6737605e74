package com.samsung.bixby.grounding.model.datetime;

/**
 * A point in time, in milliseconds since the epoch.
 */
public class DateTime {

    private long dateAndTime;

    public long getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(long dateAndTime) {
        this.dateAndTime = dateAndTime;
    }
}
