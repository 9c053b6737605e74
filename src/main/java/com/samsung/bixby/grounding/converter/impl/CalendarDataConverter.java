/*
 * Builds one calendar Event from a list of maps, each holding a column "name" and its "value", and
 * serializes it as JSON with Gson. Rows are mapped to an index by name, and the index chooses how
 * the value fills the event: as text, a flag, a start or end time, a recurrence rule or a JSON
 * array of attendee names. The start and end DateTime objects, the Recurrence and the attendee
 * list are created once and filled across all rows, then attached to the event after the loop.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.calendar.Attendee;
import com.samsung.bixby.grounding.model.calendar.Event;
import com.samsung.bixby.grounding.model.calendar.Location;
import com.samsung.bixby.grounding.model.calendar.Recurrence;
import com.samsung.bixby.grounding.model.datetime.DateTime;

import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarDataConverter implements DataConverter {
    /**
     * Splits an RFC 5545 style rule on ";" and copies the known parts into recurrence; e.g.
     * "FREQ=WEEKLY;BYDAY=MO,WE" sets interval "WEEKLY" and weekdays "MO,WE". Parts with other keys
     * are ignored, and rule must not be null.
     */
    private void parseRecurrenceRule(Recurrence recurrence, String rule) {
        for (String part : rule.split(";")) {
            if (part.startsWith("FREQ=")) {
                recurrence.setInterval(part.substring(5));
            } else if (part.startsWith("UNTIL=")) {
                // The UNTIL text must match the yyyyMMdd'T'HHmmss'Z' pattern exactly or a
                // DateTimeParseException is thrown; only the date part is kept.
                recurrence.setUntil(LocalDateTime.parse(part.substring(6), DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")).toLocalDate());
            } else if (part.startsWith("BYDAY=")) {
                recurrence.setWeekdays(part.substring(6));
            }
        }
    }

    @Override
    public String convert(List<Map<String, String>> eventData) {
        Gson jsonConverter = new Gson();
        Event eventModel = new Event();
        // The EventDateTime holder must exist before the loop, because the dtstart and dtend
        // branches call getWhen() and set fields on its result.
        eventModel.setWhen(new Event.EventDateTime());
        // One instance each for start and end, so a second dtstart or dtend row overwrites the
        // first one's time.
        DateTime startTime = new DateTime();
        DateTime endTime = new DateTime();
        Recurrence recurrence = new Recurrence();
        ArrayList<Attendee> attendees = new ArrayList<>();
        for (Map<String, String> data : eventData) {
            String label = data.get("name");
            String value = data.get("value");
            // Index of the column handled below; unknown columns keep 65535
            char c = 65535;
            // Each row's "name" must be present, since a switch on a null String throws
            // NullPointerException.
            switch (label) {
                case "eventLocation":
                    c = 0;
                    break;
                case "_id":
                    c = 2;
                    break;
                case "rrule":
                    c = 1;
                    break;
                case "allDay":
                    c = 3;
                    break;
                case "title":
                    c = 5;
                    break;
                case "dtstart":
                    c = 6;
                    break;
                case "attendeeName":
                    c = 8;
                    break;
                case "dtend":
                    c = 7;
                    break;
                case "attendeeEmail":
                    c = 4;
                    break;
            }
            // The nested tests resolve index 0 (location) in the outermost else and index 1
            // (recurrence rule) in the next else; attendeeEmail rows (index 4) set nothing.
            if (c != 0) {
                if (c != 1) {
                    if (c == 2) {
                        eventModel.setEventId(value);
                    } else if (c == 3) {
                        // allDay is true only for the exact string "1"; "0", "true" or null all
                        // give false.
                        eventModel.setAlldayEvent("1".equals(value));
                    } else if (c != 4) {
                        if (c == 5) {
                            eventModel.setEventTitle(value);
                        } else if (c == 6) {
                            // A start value of "0" is treated as no time, so the event's start
                            // stays unset; any other value must parse as a long.
                            if (!"0".equals(value)) {
                                startTime.setDateAndTime(Long.parseLong(value));
                                eventModel.getWhen().setStart(startTime);
                            }
                        } else if (c == 7) {
                            // As for the start, "0" leaves the end unset and other values must
                            // parse as a long.
                            if (!"0".equals(value)) {
                                endTime.setDateAndTime(Long.parseLong(value));
                                eventModel.getWhen().setEnd(endTime);
                            }
                        } else if (c == 8) {
                            // The value is read as a JSON string array, e.g. ["A","B"] adds two
                            // attendees named "A" and "B", each with a null second field.
                            for (String name : jsonConverter.fromJson(value, String[].class)) {
                                attendees.add(new Attendee(name, null));
                            }
                        }
                    }
                } else {
                    parseRecurrenceRule(recurrence, value);
                }
            } else {
                eventModel.setLocation(new Location(value, null));
            }
        }
        // The recurrence and attendee list are attached even when no rrule or attendeeName row
        // appeared, so they stay empty rather than absent.
        eventModel.setRecurrence(recurrence);
        eventModel.setAttendees(attendees);
        return jsonConverter.toJson(eventModel);
    }
}
