/*
 * Holds one clock alarm as a mutable bean: its time and bed time, type, enabled flag, id, name,
 * remaining duration, repeat days and volume. The two enums fix the allowed alarm types and
 * weekdays. Every setter but setEnabled stores its argument unchanged.
 */
package com.samsung.bixby.grounding.model.clock;

import com.samsung.bixby.grounding.model.datetime.DateTime;

import java.util.List;

public class Alarm {

    private DateTime alarmBedTime;
    private DateTime alarmTime;
    private AlarmType alarmType;
    private boolean enabled;
    /**
     * A primitive int, so an alarm whose id was never set reads as 0.
     */
    private int id;
    private String name;
    private DurationTime remainingTime;
    /**
     * Shared with the caller, not copied; null until set, and duplicate days are not filtered.
     */
    private List<RepeatDay> repeatDays;
    /**
     * No range is enforced, so any int, including a negative one, is kept.
     */
    private int volumeLevel;

    public DateTime getAlarmBedTime() {
        return alarmBedTime;
    }

    public DateTime getAlarmTime() {
        return alarmTime;
    }

    public AlarmType getAlarmType() {
        return alarmType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DurationTime getRemainingTime() {
        return remainingTime;
    }

    public List<RepeatDay> getRepeatDays() {
        return repeatDays;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAlarmBedTime(DateTime alarmBedTime) {
        this.alarmBedTime = alarmBedTime;
    }

    public void setAlarmTime(DateTime alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(AlarmType alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * The setter takes an int while the field and isEnabled use boolean, so a value read back is
     * true or false, never the number passed in: 1 and -5 both read back as true.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled != 0; // a simple 0=false, !0=true conversion
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainingTime(DurationTime remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRepeatDays(List<RepeatDay> repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public enum AlarmType {Normal, SleepMode}

    public enum RepeatDay {Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday}
}
