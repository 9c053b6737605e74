/*
 * Finds the core service class by name at runtime, or null when it cannot be loaded.
 */
package com.samsung.android.bixby.agent.common.util;

public class CoreServiceResolver {

    public static Class<?> getServiceClass() {
        try {
            return Class.forName("com.samsung.android.bixby.agent.coreservice.BixbyCoreService");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
