/*
 * Keeps one shared registry that maps a Class key to an object: getInstance returns the single
 * instance made by the nested holder, bind stores an entry, and get or getOrDefault read it back
 * cast to the key's type.
 */
package com.samsung.android.bixby.agent.common.util;

import java.util.HashMap;

public class ObjectInjector {
    public HashMap<Class<?>, Object> mObject;

    private ObjectInjector() {
        mObject = new HashMap<>();
    }

    public static ObjectInjector getInstance() {
        return LazyHolder.sInstance;
    }

    /**
     * Binding the same key again replaces the object stored earlier.
     */
    public <T> void bind(Class<T> key, T object) {
        mObject.put(key, object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> key) {
        return (T) mObject.get(key);
    }

    public <T> T getOrDefault(Class<T> key, T defaultObject) {
        return (T) mObject.getOrDefault(key, defaultObject);
    }

    public static class LazyHolder {
        public static final ObjectInjector sInstance = new ObjectInjector();
    }
}
