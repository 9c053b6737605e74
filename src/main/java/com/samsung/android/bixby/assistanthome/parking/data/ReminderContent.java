package com.samsung.android.bixby.assistanthome.parking.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reminder app's state for its latest parking reminder, as the core service returns it in
 * JSON: id, memo (address lines and map link), attached images and the reminder's date and time.
 */
public class ReminderContent {
    @SerializedName("id")
    private String id;
    @SerializedName("memo")
    private String memo;
    @SerializedName("attachedImages")
    private List<AttachedImage> attachedImages;
    @SerializedName("when")
    private When when;

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public List<AttachedImage> getAttachedImages() {
        return attachedImages;
    }

    public When getWhen() {
        return when;
    }

    /**
     * True when the reminder carries the date and the time its readers take apart.
     */
    public boolean isResultValid() {
        return when != null && when.dateTime != null && when.dateTime.date != null
                && when.dateTime.time != null;
    }

    public static class AttachedImage {
        @SerializedName("uri")
        private String uri;

        public String getUri() {
            return uri;
        }
    }

    public static class When {
        @SerializedName("dateTime")
        private DateTime dateTime;

        public DateTime getDateTime() {
            return dateTime;
        }
    }

    public static class DateTime {
        @SerializedName("date")
        private Date2 date;
        @SerializedName("time")
        private Time time;

        public Date2 getDate() {
            return date;
        }

        public Time getTime() {
            return time;
        }
    }

    /**
     * A calendar date; month counts from 1.
     */
    public static class Date2 {
        @SerializedName("year")
        private int year;
        @SerializedName("month")
        private int month;
        @SerializedName("day")
        private int day;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    public static class Time {
        @SerializedName("hour")
        private int hour;
        @SerializedName("minute")
        private int minute;
        @SerializedName("second")
        private int second;
        @SerializedName("timezone")
        private String timezone;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getSecond() {
            return second;
        }

        public String getTimezone() {
            return timezone;
        }
    }
}
