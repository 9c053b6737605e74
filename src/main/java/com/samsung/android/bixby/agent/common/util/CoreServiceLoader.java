/*
 * Loads a fixed core-service class by reflection and returns null when that class is not on the
 * class path, so callers can test for its presence.
 */
package com.samsung.android.bixby.agent.common.util;

public class CoreServiceLoader {

    public static Class<?> getCoreServiceClass() {
        Class<?> bixbyCoreServiceClass = null;
        try {
            bixbyCoreServiceClass = Class.forName("com.samsung.android.bixby.agent.coreservice.BixbyCoreService");
        } catch (ClassNotFoundException e) {
            bixbyCoreServiceClass = null;
        }
        return bixbyCoreServiceClass;
    }
}
