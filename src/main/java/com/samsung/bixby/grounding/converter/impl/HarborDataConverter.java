package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.calendar.Attendee;
import com.samsung.bixby.grounding.model.calendar.Event;
import com.samsung.bixby.grounding.model.calendar.Location;
import com.samsung.bixby.grounding.model.calendar.Recurrence;
import com.samsung.bixby.grounding.model.datetime.DateTime;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a calendar Event from columns whose values are JSON strings. Unlisted column names are
 * ignored, and a null name throws NullPointerException.
 */
public class HarborDataConverter implements DataConverter {
    /**
     * Adds a named Attendee for every entry of the "attendees" array, then every entry of
     * "contributors". Both keys must hold arrays or the casts fail. The contributor nodes are
     * appended into the attendees node's own element list, so the parsed node is modified. Entries
     * with a missing or empty name are skipped, and duplicates are kept.
     */
    private void addAttendees(JsonObject checkJsonNode, List<Attendee> attendeesArray) {
        Gson jsonMapper = new Gson();
        JsonArray attendeesArrayNode = (JsonArray) jsonMapper.fromJson(checkJsonNode, JsonObject.class).get("attendees");
        JsonArray contributorsArrayNode = (JsonArray) jsonMapper.fromJson(checkJsonNode, JsonObject.class).get("contributors");

        // Combine the attendees and contributors arrays
        attendeesArrayNode.addAll(contributorsArrayNode);

        // Add every entry that has a non-empty name
        for (JsonElement eachAttendees : attendeesArrayNode) {
            // Create a new Attendee object
            Attendee attendeesObject = new Attendee();

            // Get the attendees object from the JSON node
            JsonObject attendeesJsonNode = eachAttendees.getAsJsonObject();

            // Check if the attendees object contains the "name" property and it's not empty
            if (attendeesJsonNode.has("name") && !attendeesJsonNode.get("name").getAsString().isEmpty()) {
                // Set the name of the attendees object
                attendeesObject.setName(attendeesJsonNode.get("name").getAsString());

                // Add the attendees object to the attendees list
                attendeesArray.add(attendeesObject);
            }
        }
    }

    /**
     * Returns the non-empty string under Key, or "" when the key is absent or empty, or when the
     * JSON is neither an array nor an object. For an array the last matching element wins:
     * [{"title":"a"},{"title":"b"}] yields "b".
     */
    private String extractKey(String Key, String checkJson) {
        Gson jsonMapper = new Gson();
        JsonElement parsedJsonNode = jsonMapper.fromJson(checkJson, JsonElement.class);

        // Check if the parsed JSON is an array or an object
        if (parsedJsonNode instanceof JsonArray) {
            JsonArray jsonArrayNode = (JsonArray) parsedJsonNode;
            String extractedValue = "";

            // Iterate through the JSON array
            for (JsonElement node : jsonArrayNode) {
                // Get the object from the array
                JsonObject jsonObjectNode = node.getAsJsonObject();

                // Check if the object contains the given key and its value is not empty
                if (jsonObjectNode.has(Key) && !jsonObjectNode.get(Key).getAsString().isEmpty()) {
                    extractedValue = jsonObjectNode.get(Key).getAsString();
                }
            }
            return extractedValue;
        } else if (parsedJsonNode instanceof JsonObject) {
            // If the parsed JSON is an object, process it directly
            JsonObject jsonObjectNode = parsedJsonNode.getAsJsonObject();
            String extractedValue = "";

            // Check if the object contains the given key and its value is not empty
            if (jsonObjectNode.has(Key) && !jsonObjectNode.get(Key).getAsString().isEmpty()) {
                extractedValue = jsonObjectNode.get(Key).getAsString();
            }
            return extractedValue;
        } else {
            // Handle the case where the parsed JSON is neither an array nor an object
            System.out.println("The string is not a JSON array or object");
            return "";
        }
    }

    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        Event event = new Event();
        // The when holder is created up front so the "when" case can call getWhen() without a null
        // check.
        event.setWhen(new Event.EventDateTime());
        DateTime eventStartTime = new DateTime();
        DateTime eventEndTime = new DateTime();
        Recurrence eventRecurrence = new Recurrence();
        ArrayList<Attendee> eventAttendees = new ArrayList<>();
        Gson jsonMapper = new Gson();

        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");
            switch (name) {
                case "wheres":
                    // The address is preferred. When it is missing or empty, the location's name
                    // is used instead.
                    String addressAtLocation = extractKey("address", value);
                    if (addressAtLocation.isEmpty()) {
                        addressAtLocation = extractKey("name", value);
                    }
                    event.setLocation(new Location(addressAtLocation, null));
                    break;
                case "who":
                    JsonObject checkJsonNode = jsonMapper.fromJson(value, JsonObject.class);
                    addAttendees(checkJsonNode, eventAttendees);
                    break;
                case "when":
                    JsonObject jsonObjectNode = jsonMapper.fromJson(value, JsonObject.class);
                    // startTime and endTime must be numeric strings. Otherwise parseLong throws
                    // NumberFormatException and the conversion ends.
                    long startTime = Long.parseLong(jsonObjectNode.get("startTime").getAsString());
                    long endTime = Long.parseLong(jsonObjectNode.get("endTime").getAsString());
                    eventStartTime.setDateAndTime(startTime);
                    event.getWhen().setStart(eventStartTime);
                    eventEndTime.setDateAndTime(endTime);
                    event.getWhen().setEnd(eventEndTime);
                    break;
                case "whats":
                    event.setEventTitle(extractKey("title", value));
                    break;
                case "dataSources":
                    String eventId = extractKey("reference", value);
                    // Only references mentioning "calendar" set an id. All non-digits are then
                    // stripped, so digits anywhere are joined: "calendar2/events/45" becomes
                    // "245". Other references leave the id unset.
                    if (eventId.contains("calendar")){
                        eventId = eventId.replaceAll("[^0-9]", "");
                        event.setEventId(eventId);
                    }
                    break;
            }
        }

        // Recurrence is always an empty object, and attendees is an empty list when no "who" row
        // appeared.
        event.setRecurrence(eventRecurrence);
        event.setAttendees(eventAttendees);

        String jsonString = jsonMapper.toJson(event);
        return jsonString;
    }
}
