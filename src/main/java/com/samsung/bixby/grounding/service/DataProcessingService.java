/*
 * Turns JSON records into groups of converted objects, each group keyed by a core type name, and
 * returns the groups as a JSON array string. processJsonData reads each record's domain and gets a
 * converter from ConverterFactory. It flattens the record into name/value maps through
 * convertDataObject and files the parsed result under the type that determineCoreType picks for
 * that domain. processDataHarborData flattens records the same way with one fixed converter and
 * puts every result into a single calendar event group. Both methods accept either one object or
 * an array, and both use the same Gson instance.
 */
package com.samsung.bixby.grounding.service;

import com.samsung.bixby.grounding.converter.ConverterFactory;
import com.samsung.bixby.grounding.converter.DataConverter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;


import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataProcessingService {
    private final Gson gson;

    public DataProcessingService() {
        this.gson = new Gson();
    }

    /**
     * A record is dropped without error when it has no domain, when no converter exists for it, or
     * when the converter's output is not valid JSON. Each element must be a JSON object, because
     * getAsJsonObject throws otherwise.
     */
    public String processJsonData(String jsonData) {


        JsonElement element = gson.fromJson(jsonData, JsonElement.class);

        JsonArray jsonArray = (element instanceof JsonArray) ? element.getAsJsonArray() : new JsonArray();

        // if it was just a single object, put it in the array
        if (!(element instanceof JsonArray)) {
            jsonArray.add(element);
        }

        // The groups are kept in a HashMap, so the order of groups in the output does not follow
        // the input order. Domains that map to the same type, such as note and notes, end up in
        // one group.
        Map<String, JsonArray> coreObjectGroups = new HashMap<>();
        for (JsonElement jsonElement : jsonArray) {
            JsonObject dataObject = jsonElement.getAsJsonObject();

            String domain = getDomain(dataObject);
            if (domain.isEmpty()) {
                continue;
            }
            DataConverter converter = ConverterFactory.getConverter(domain);
            if (converter == null) {
                continue;
            }

            JsonObject coreObject = convertDataObject(dataObject, converter);

            if (coreObject == null) {
                continue;
            }

            // A contact is also filed a second time: its nameInformation member goes into a
            // separate group. So one contact record gives an entry in both
            // contact.contact.ContactInfo and contact.contact.NameInfo.
            if ("contacts".equals(domain) || "contact".equals(domain)) {
                String coreType = determineCoreType(dataObject);
                JsonArray coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new JsonArray());
                coreObjects.add(coreObject);

                // Extract name information
                JsonObject nameInfo = coreObject.getAsJsonObject("nameInformation");

                // add it to the group
                coreObjectGroups.computeIfAbsent("contact.contact.NameInfo", k -> new JsonArray()).add(nameInfo);
            } else if ("reminder".equals(domain)) {
                String coreType = determineCoreType(dataObject);
                JsonArray coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new JsonArray());
                coreObjects.add(coreObject);
            } else {
                // for every other domain we'll make a separate group
                String coreType = determineCoreType(dataObject);
                // A domain that has a converter but no case in determineCoreType is filed under
                // Unknown.
                JsonArray coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new JsonArray());
                coreObjects.add(coreObject);
            }
        }

        JsonArray coreObjectGroupsArray = new JsonArray();
        // Each output entry has the shape {coreType, coreObjects}, for example
        // {"coreType":"clock.clock.Alarm","coreObjects":[...]}.
        coreObjectGroups.forEach((coreType, coreObjects) -> {
            JsonObject coreObjectGroup = new JsonObject();
            coreObjectGroup.addProperty("coreType", coreType);
            coreObjectGroup.add("coreObjects", coreObjects);
            coreObjectGroupsArray.add(coreObjectGroup);
        });

        // serialize the groups into a JSON string
        StringWriter writer = new StringWriter();
        // An IOException from writing is wrapped in JsonIOException instead of being declared.
        try {
            gson.toJson(coreObjectGroupsArray, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    /**
     * Every top-level key becomes a {name, value} map, kept in the object's key order, and the
     * list is passed to the converter. When JsonSyntaxException is thrown, this returns null and the caller skips
     * that object.
     */
    private JsonObject convertDataObject(JsonObject dataObject, DataConverter converter) {
        // Example: {"domain":"note","id":5,"tags":["a"]} becomes
        // [{name=domain,value=note},{name=id,value=5},{name=tags,value=["a"]}]. String values lose
        // their quotes, while numbers, arrays and objects keep their JSON text.
        List<Map<String, String>> entityList = new ArrayList<>();
        Iterator keyIterator = dataObject.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            Map<String, String> entityMap = new HashMap<>();
            entityMap.put("name", key);

            JsonElement element = dataObject.get(key);
            // Elements of type JsonNull are stored as the text "null", not as a Java null.
            if (element instanceof JsonNull) {
                entityMap.put("value", "null");
            } else if (element instanceof JsonPrimitive && element.getAsJsonPrimitive().isString()) {
                // if the value is a string, don't escape it
                entityMap.put("value", element.getAsString());
            } else {
                // for all other types, use toString()
                entityMap.put("value", element.toString());
            }

            entityList.add(entityMap);
        }

        // Only JsonSyntaxException is caught here; any other exception from the converter or from
        // parsing reaches the caller.
        try {
            // convert entityList with the domain converter and parse the result
            String entityJson = converter.convert(entityList);
            return gson.fromJson(entityJson, JsonObject.class);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    private static String convertJsonElementToString(JsonElement element) {
        if (element instanceof JsonPrimitive) {
            boolean isString = element.getAsJsonPrimitive().isString();
        }
        JsonObject obj = element.getAsJsonObject();
        Iterator keyIterator = obj.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            JsonElement value = obj.get(key);
            obj.addProperty(key, value.getAsString());
        }
        return obj.toString();
    }

    /**
     * Reads the domain again instead of taking it as a parameter. Aliases such as contact and
     * contacts map to the same type, and any domain not listed gives Unknown.
     */
    private String determineCoreType(JsonObject dataObject) {
        String domain = getDomain(dataObject);
        switch (domain) {
            case "contacts":
            case "contact":
                return "contact.contact.ContactInfo";
            case "messages":
            case "message":
                return "message.message.MessageInfo";
            case "call_log":
                return "phone.phone.CallLogInfo";
            case "reminder":
                return "reminder.reminder.Reminder";
            case "calendar":
                return "calendar.calendar.Event";
            case "note":
            case "notes":
                return "samsung-notes.samsung-notes.NoteInfo";
            case "clock":
                return "clock.clock.Alarm";
            case "settings":
            case "setting":
                return "settings.settings.MobileSettingsName";
            case "voice_recorder":
                return "voice-recorder.voice-recorder.RecordingObject";
            case "media":
            case "media_cloud":
                return "my-files.my-files.FileObject";
            default:
                return "Unknown";
        }
    }

    /**
     * A missing domain, or one of type JsonNull, yields an empty string. processJsonData skips those
     * objects.
     */
    private String getDomain(JsonObject dataObject) {
        // A number domain comes back as its text, but an object domain makes getAsString throw.
        JsonElement domain = dataObject.get("domain");
        return (domain != null && !(domain instanceof JsonNull)) ? domain.getAsString() : "";
    }

    /**
     * Unlike processJsonData, this reads no domain: every record goes through the dataHarbor
     * converter. The output always holds exactly one group, and its coreObjects array is empty
     * when no record converts.
     */
    public String processDataHarborData(String dataHarborJson) {
        JsonElement jsonElement = gson.fromJson(dataHarborJson, JsonElement.class);

        JsonArray jsonArray = (jsonElement instanceof JsonArray) ? jsonElement.getAsJsonArray() : new JsonArray();

        // if it was just a single object, put it in the array
        if (!(jsonElement instanceof JsonArray)) {
            jsonArray.add(jsonElement);
        }

        JsonArray coreObjects = new JsonArray();
        for (JsonElement element : jsonArray) {
            JsonObject dataObject = element.getAsJsonObject();

            // Looks up the converter with the same fixed key on every pass of the loop.
            DataConverter converter = ConverterFactory.getConverter("dataHarbor");
            JsonObject coreObject = convertDataObject(dataObject, converter);

            if (coreObject == null) {
                continue;
            }

            coreObjects.add(coreObject);
        }

        String coreType = "calendar.calendar.Event";
        JsonArray coreObjectGroupsArray = new JsonArray();
        JsonObject coreObjectGroup = new JsonObject();
        coreObjectGroup.addProperty("coreType", coreType);
        coreObjectGroup.add("coreObjects", coreObjects);
        coreObjectGroupsArray.add(coreObjectGroup);

        // serialize the groups into a JSON string
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(coreObjectGroupsArray, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }


}
