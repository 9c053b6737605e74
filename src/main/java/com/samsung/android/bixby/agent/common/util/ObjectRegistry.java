/*
 * A process-wide registry that holds one object per Class key and returns it by that key.
 * Registering the same class again replaces the earlier object.
 */
package com.samsung.android.bixby.agent.common.util;

import java.util.HashMap;

public class ObjectRegistry {

    private HashMap<Class<?>, Object> instances = new HashMap<>();

    private ObjectRegistry() {

    }

    public static ObjectRegistry getInstance() {
        return InstanceHolder.instance;
    }


    public <T> void register(Class<T> type, T object) {
        instances.put(type, object);
    }

    public <T> T get(Class<T> type) {
        return (T) instances.get(type);
    }

    public <T> T getOrDefault(Class<T> type, T defaultValue) {
        return (T) instances.getOrDefault(type, defaultValue);
    }

    /**
     * The holder class loads on the first getInstance call, so the single instance is created
     * lazily and only once.
     */
    private static class InstanceHolder {
        private static final ObjectRegistry instance = new ObjectRegistry();
    }

}
