package com.samsung.bixby.grounding.service;

import com.samsung.bixby.grounding.converter.ConverterFactory;
import com.samsung.bixby.grounding.converter.DataConverter;

import app.errors.m_2;
import app.errors.o_2;
import app.errors.p_2;
import app.errors.q_2;
import app.errors.r;
import app.errors.s_2;
import app.errors.t_2;
import app.errors.u_2;

import g7.j_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataProcessingService {
    private final m_2 gson;

    public DataProcessingService() {
        this.gson = new m_2();
    }

    /**
     * Input may be a single object or an array of objects. Output is always an array of groups,
     * each holding coreType and coreObjects. An object is dropped when its domain is empty, no
     * converter exists for it, or conversion returns null.
     */
    public String processJsonData(String jsonData) {


        p_2 element = (p_2) gson.f(p_2.class, jsonData);

        o_2 jsonArray = (element instanceof o_2) ? element.e() : new o_2();

        // if it was just a single object, put it in the array
        if (!(element instanceof o_2)) {
            jsonArray.k(element);
        }

        // This is a HashMap, so the order of groups in the serialized output is not fixed.
        Map<String, o_2> coreObjectGroups = new HashMap<>();
        for (p_2 jsonElement : (ArrayList<p_2>) jsonArray.a) {
            s_2 dataObject = jsonElement.f();

            String domain = getDomain(dataObject);
            if (domain.isEmpty()) {
                continue;
            }
            DataConverter converter = ConverterFactory.getConverter(domain);
            if (converter == null) {
                continue;
            }

            s_2 coreObject = convertDataObject(dataObject, converter);

            if (coreObject == null) {
                continue;
            }

            // Contacts feed two groups. The converted object goes under its core type, and the
            // value read from it under "nameInformation" goes into contact.contact.NameInfo, one
            // entry per contact.
            if ("contacts".equals(domain) || "contact".equals(domain)) {
                String coreType = determineCoreType(dataObject);
                o_2 coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new o_2());
                coreObjects.k(coreObject);

                // Extract name information
                s_2 nameInfo = coreObject.s("nameInformation");

                // add it to the group
                coreObjectGroups.computeIfAbsent("contact.contact.NameInfo", k -> new o_2()).k(nameInfo);
            } else if ("reminder".equals(domain)) {
                String coreType = determineCoreType(dataObject);
                o_2 coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new o_2());
                coreObjects.k(coreObject);
            } else {
                // for every other domain we'll make a separate group
                String coreType = determineCoreType(dataObject);
                o_2 coreObjects = coreObjectGroups.computeIfAbsent(coreType, k -> new o_2());
                coreObjects.k(coreObject);
            }
        }

        o_2 coreObjectGroupsArray = new o_2();
        // Each entry becomes one group, so objects sharing a core type always end up together,
        // even when their domain spellings differ.
        coreObjectGroups.forEach((coreType, coreObjects) -> {
            s_2 coreObjectGroup = new s_2();
            coreObjectGroup.n("coreType", coreType);
            coreObjectGroup.k("coreObjects", coreObjects);
            coreObjectGroupsArray.k(coreObjectGroup);
        });

        // serialize the groups into a JSON string
        StringWriter writer = new StringWriter();
        // An IOException from writing is wrapped in q_2 instead of being declared.
        try {
            gson.l(coreObjectGroupsArray, gson.i(writer));
        } catch (IOException e) {
            throw new q_2(e);
        }
        return writer.toString();
    }

    /**
     * Every top-level key becomes a {name, value} map, kept in the object's key order, and the
     * list is passed to the converter. When t_2 is thrown, this returns null and the caller skips
     * that object.
     */
    private s_2 convertDataObject(s_2 dataObject, DataConverter converter) {
        List<Map<String, Object>> entityList = new ArrayList<>();
        Iterator keyIterator = dataObject.a.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) ((j_2) keyIterator).b().f;
            Map<String, Object> entityMap = new HashMap<>();
            entityMap.put("name", key);

            p_2 element = dataObject.p(key);
            // Elements of type r are stored as the text "null", not as a Java null.
            if (element instanceof r) {
                entityMap.put("value", "null");
            } else if (element instanceof u_2 && element.h().a instanceof String) {
                // if the value is a string, don't escape it
                entityMap.put("value", element.j());
            } else {
                // for all other types, use toString()
                entityMap.put("value", element.toString());
            }

            entityList.add(entityMap);
        }

        try {
            // convert entityList with the domain converter and parse the result
            String entityJson = converter.convert(entityList);
            return (s_2) gson.f(s_2.class, entityJson);
        } catch (t_2 ignored) {
            return null;
        }
    }

    private static String convertJsonElementToString(p_2 element) {
        if (element instanceof u_2) {
            boolean isString = element.h().a instanceof String;
        }
        s_2 obj = element.f();
        Iterator keyIterator = obj.a.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) ((j_2) keyIterator).b().f;
            p_2 value = obj.p(key);
            obj.n(key, value.j());
        }
        return obj.toString();
    }

    /**
     * Singular and plural spellings share one core type. An unlisted domain maps to "Unknown". If
     * a converter exists for it, all such objects share a single "Unknown" group.
     */
    private String determineCoreType(s_2 dataObject) {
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
     * A missing domain, or one of type r, yields an empty string. processJsonData skips those
     * objects.
     */
    private String getDomain(s_2 dataObject) {
        p_2 domain = dataObject.p("domain");
        return (domain != null && !(domain instanceof r)) ? domain.j() : "";
    }

    /**
     * Every object goes through the dataHarbor converter whatever its domain field says. All
     * results land in one calendar.calendar.Event group, which is still emitted when no object
     * converts.
     */
    public String processDataHarborData(String dataHarborJson) {
        p_2 jsonElement = (p_2) gson.f(p_2.class, dataHarborJson);

        o_2 jsonArray = (jsonElement instanceof o_2) ? jsonElement.e() : new o_2();

        // if it was just a single object, put it in the array
        if (!(jsonElement instanceof o_2)) {
            jsonArray.k(jsonElement);
        }

        o_2 coreObjects = new o_2();
        for (p_2 element : (ArrayList<p_2>) jsonArray.a) {
            s_2 dataObject = element.f();

            DataConverter converter = ConverterFactory.getConverter("dataHarbor");
            s_2 coreObject = convertDataObject(dataObject, converter);

            if (coreObject == null) {
                continue;
            }

            coreObjects.k(coreObject);
        }

        String coreType = "calendar.calendar.Event";
        o_2 coreObjectGroupsArray = new o_2();
        s_2 coreObjectGroup = new s_2();
        coreObjectGroup.n("coreType", coreType);
        coreObjectGroup.k("coreObjects", coreObjects);
        coreObjectGroupsArray.k(coreObjectGroup);

        // serialize the groups into a JSON string
        StringWriter writer = new StringWriter();
        try {
            gson.l(coreObjectGroupsArray, gson.i(writer));
        } catch (IOException e) {
            throw new q_2(e);
        }
        return writer.toString();
    }


}
