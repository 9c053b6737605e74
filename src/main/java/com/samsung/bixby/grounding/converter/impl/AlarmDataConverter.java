/*
 * Builds one Alarm from a list of maps, each holding a column "name" and its "value", then
 * serializes the Alarm with Gson. Each row is first mapped to a small index by its name, and the
 * index picks which setter gets the value, parsed to int or long where needed. Rows with
 * unrecognized names change nothing, and a later row with the same name overwrites an earlier one.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.clock.Alarm;
import com.samsung.bixby.grounding.model.datetime.DateTime;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class AlarmDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> params) {
        Alarm alarm = new Alarm();
        for (Map<String, String> map : params) {
            String name = map.get("name");
            String value = map.get("value");
            // Index of the column handled below; unknown columns keep 65535
            char c = 65535;
            // Each row's "name" must be present, since a switch on a null String throws
            // NullPointerException.
            switch (name) {
                case "bedalarmtime":
                    c = 3;
                    break;
                case "alerttime":
                    c = 1;
                    break;
                case "volume":
                    c = 4;
                    break;
                case "active":
                    c = 0;
                    break;
                case "name":
                    c = 5;
                    break;
                case "_id":
                    c = 2;
                    break;
            }
            if (c == 0) {
                // The "active" value is parsed as an int, so a null or non-numeric value throws
                // NumberFormatException and aborts the whole conversion.
                alarm.setEnabled(Integer.parseInt(value));
            } else if (c == 1) {
                long timeMillis = Long.parseLong(value);
                DateTime alarmTime = new DateTime();
                alarmTime.setDateAndTime(timeMillis);
                alarm.setAlarmTime(alarmTime);
            } else if (c == 2) {
                alarm.setId(Integer.parseInt(value));
            } else if (c != 3) {
                if (c == 4) {
                    // An empty or missing volume leaves the volume level unset instead of failing
                    // the parse.
                    if (value != null && !value.isEmpty()) {
                        alarm.setVolumeLevel(Integer.parseInt(value));
                    }
                } else if (c == 5) {
                    alarm.setName(value);
                }
            } else if (!"-1".equals(value)) {
                long bedTimeMillis = Long.parseLong(value);
                DateTime bedTime = new DateTime();
                bedTime.setDateAndTime(bedTimeMillis);
                alarm.setAlarmBedTime(bedTime);
            }
        }
        // The finished Alarm is serialized with a new Gson instance, so unset fields follow Gson's
        // default handling.
        return new Gson().toJson(alarm);
    }
}
