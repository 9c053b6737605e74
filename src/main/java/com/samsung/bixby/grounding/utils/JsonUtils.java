package com.samsung.bixby.grounding.utils;

import app.errors.m_2;
import app.errors.o_2;
import app.errors.p_2;
import app.errors.s_2;
import app.errors.u_2;

import g7.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

public class JsonUtils {
    private static final m_2 gson = new m_2();

    /**
     * The outer array's elements are each read as arrays of objects, and every inner object
     * becomes one key-to-text map. A String value is stored via j(), a Number via toString of k(),
     * and a Boolean as "true" or "false". Anything else falls back to toString().
     */
    public static List<Map<String, String>> parseJsonData(o_2 jsonObjects) {
        List<Map<String, String>> result = new ArrayList<>();
        for (p_2 jsonObject : (ArrayList<p_2>) jsonObjects.a) {
            for (p_2 element : (ArrayList<p_2>) jsonObject.e().a) {
                s_2 obj = element.f();
                Map<String, String> dataMap = new HashMap<>();

                Iterator entryIterator = obj.a.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = ((j_2) entryIterator).b();
                    String key = (String) entry.getKey();
                    p_2 value = (p_2) entry.getValue();
                    if (value instanceof u_2) {
                        u_2 primitive = value.h();
                        if (primitive.a instanceof String) {
                            dataMap.put(key, primitive.j());
                        } else if (primitive.a instanceof Number) {
                            dataMap.put(key, primitive.k().toString());
                        } else if (primitive.a instanceof Boolean) {
                            dataMap.put(key, Boolean.toString(primitive.b()));
                        } else {
                            dataMap.put(key, primitive.toString());
                        }
                    } else {
                        dataMap.put(key, value.toString());
                    }
                }

                result.add(dataMap);
            }
        }
        return result;
    }

    public static List<Map<String, String>> parseJsonData(s_2 jsonObject) {
        o_2 jsonArray = new o_2();
        jsonArray.k(jsonObject);
        return parseJsonData(jsonArray);
    }

    /**
     * A field starting with "[" is parsed as an array, and each element runs through parser,
     * setter and then data. Any other field is one value. Either way setter is called once per
     * added item, in order.
     */
    public static void parseJsonData(String field, String key, List data, Function<String, Object> parser, Consumer<Object> setter) {
        if (field.startsWith("[")) {
            o_2 array = (o_2) gson.f(o_2.class, field);
            for (p_2 element : (ArrayList<p_2>) array.a) {
                Object obj = parser.apply(element.j());
                setter.accept(obj);
                data.add(obj);
            }
        } else {
            Object obj = parser.apply(field);
            setter.accept(obj);
            data.add(obj);
        }
    }

}
