/*
 * Holds three integers that Gson parses from either a time object or a date object. Each field
 * accepts its primary JSON name or its alternate, so {"hour":9,"minute":30} sets hourYear to 9 and
 * minuteMonth to 30. secondDay stays 0, because a missing key leaves the int default.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

/**
 * for time
 */
public class Value {

    @SerializedName(value = "hour", alternate = "year")
    public int hourYear;

    @SerializedName(value = "minute", alternate = "month")
    public int minuteMonth;

    @SerializedName(value = "second", alternate = "day")
    public int secondDay;

    public int getHourYear() {
        return hourYear;
    }


    public void setHourYear(int hourYear) {
        this.hourYear = hourYear;
    }


    public int getMinuteMonth() {
        return minuteMonth;
    }


    public void setMinuteMonth(int minuteMonth) {
        this.minuteMonth = minuteMonth;
    }


    public int getSecondDay() {
        return secondDay;
    }


    public void setSecondDay(int secondDay) {
        this.secondDay = secondDay;
    }

    /**
     * Always labels the fields as hour, minute and second, even when they came from date keys.
     */
    @Override
    public String toString() {
        return "Time{" +
                "hour=" + hourYear +
                ", minute=" + minuteMonth +
                ", second=" + secondDay +
                '}';
    }
}
