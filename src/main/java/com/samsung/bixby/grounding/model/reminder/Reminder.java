/*
 * Holds one reminder's identifier, name, trigger time, repeat flags and display texts as a mutable
 * bean. It is filled either by the seven-argument constructor or by the no-argument one followed
 * by setters. Its nested enums list the accepted values for reminder options, and they are
 * separate types from the same-named enums declared at package level.
 */
package com.samsung.bixby.grounding.model.reminder;

import com.samsung.bixby.grounding.model.datetime.DateTime;

public class Reminder {
    private String reminderId;
    private String reminderName;
    private DateTime when;

    /**
     * Boxed Boolean, so the flag stays null when never set; getPlaceRepeat then returns null, and
     * unboxing that into a boolean throws NullPointerException.
     */
    private Boolean isPlaceRepeat;

    private Boolean isTimeRepeat;

    private String repeatText;

    private String secondaryText;

    /**
     * Possible values for TimeRepeatDays
     */
    public enum TimeRepeatDays {
        Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday
    };

    /**
     * Possible values for TimeOccasion
     */
    public enum TimeOccasion {
        BedTime, WakeUpTime
    }

    /**
     * Possible values for TimeRepeatPeriod
     */
    public enum TimeRepeatPeriod {
        Minute, Hour, Day, Month, Week, Year
    }

    /**
     * Possible values for NamedPlace
     */
    public enum NamedPlace {
        /**
         * Reminder.NamedPlace is a different type from the top-level NamedPlace in this package,
         * so a value of one cannot be passed where the other is expected, even though both list
         * here, home and work.
         */
        here, home, work
    }

    public enum PlaceOccasion {
        Arrive, Depart
    }

    /**
     * Possible values for PlaceRepeatTime
     */
    public enum PlaceRepeatTime {
        AnyTime, Morning, Afternoon, Evening, Night
    }

    /*
     * Possible values for PlaceRepeatPeriod
     */
    public enum PlaceRepeatPeriod {
        EveryTime
    }

    /**
     * Possible values for SearchType
     * */

    public enum SearchType {
        recent,
        repeat
    }

    public Reminder() {

    }

    public Reminder(String id, String name, DateTime when, Boolean placeRepeat, Boolean timeRepeat, String repeatText, String subContent) {
        reminderId = id;
        reminderName = name;
        this.when = when;
        isPlaceRepeat = placeRepeat;
        isTimeRepeat = timeRepeat;
        this.repeatText = repeatText;
        secondaryText = subContent;
    }

    public Boolean getPlaceRepeat() {
        return isPlaceRepeat;
    }

    public String getReminderId() {
        return reminderId;
    }

    public String getReminderName() {
        return reminderName;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Boolean getTimeRepeat() {
        return isTimeRepeat;
    }

    public DateTime getWhen() {
        return when;
    }

    public void setPlaceRepeat(Boolean placeRepeat) {
        isPlaceRepeat = placeRepeat;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setTimeRepeat(Boolean timeRepeat) {
        isTimeRepeat = timeRepeat;
    }

    public void setWhen(DateTime when) {
        this.when = when;
    }

    /**
     * Only id, name and when are printed; the repeat flags, repeatText and secondaryText are left
     * out, so two reminders that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "Reminder{" +
                "reminderId='" + reminderId + '\'' +
                ", reminderName='" + reminderName + '\'' +
                ", when=" + when +
                '}';
    }
}
