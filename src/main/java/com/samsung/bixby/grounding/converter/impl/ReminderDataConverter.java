/*
 * Builds a Reminder from name/value column rows, taking its id, name and reminder time, and
 * returns it serialized by Gson; other columns are ignored.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.datetime.DateTime;
import com.samsung.bixby.grounding.model.reminder.Reminder;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ReminderDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        Reminder reminderObject = new Reminder();

        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            // A null name throws NullPointerException here. When a column repeats, the last row's
            // value is kept.
            switch (name) {
                case "_id":
                    reminderObject.setReminderId(value);
                    break;
                case "title":
                    reminderObject.setReminderName(value);
                    break;
                // The value must be a decimal long. A null or non-numeric value throws
                // NumberFormatException and aborts the whole conversion. The parsed number goes
                // unchanged to setDateAndTime.
                case "remind_time":
                    long timestamp = Long.parseLong(value);
                    DateTime timestampInfo = new DateTime();
                    timestampInfo.setDateAndTime(timestamp);
                    reminderObject.setWhen(timestampInfo);
                    break;
                default:
                    break;
            }
        }

        String jsonString = (new Gson()).toJson(reminderObject);
        return jsonString;
    }
}
