/*
 * Loads two optional classes by name through reflection, so no compile-time reference to them is
 * needed, and returns null whenever they can't be loaded. Both lookups first ask isEmDisabled,
 * which logs and returns true as written, so each returns null before touching the class loader.
 * Callers must handle null.
 */
package com.samsung.android.bixby.agent.easupport;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.trigger.callback.CpActionHandler;

public final class EmClassHelper {

    public static Class<?> getActorNormalAccessibilityServiceClass() {
        if (isEmDisabled()) return null;
        try {
            return Class.forName("com.samsung.android.bixby.agent2.actorcore.ActorNormalAccessibilityService");
        } catch (ClassNotFoundException e) {
            LogModule.CoreSvc.error("EmClassHelper", "Failed to get ActorNormalAccessibilityService class");
        }
        return null;
    }

    /**
     * The instance comes from the class's public no-argument constructor. Every reflective failure
     * is logged and turned into null, including an exception thrown by that constructor, which
     * arrives wrapped in InvocationTargetException.
     */
    public static CpActionHandler createCpAppsActionHandler() {
        if (isEmDisabled()) return null;
        try {
            Class<?> emClazz = Class.forName("com.samsung.android.bixby.agent.cphandlers.em.CpAppsActionHandler");
            @SuppressWarnings("unchecked")
            Constructor<CpActionHandler> emCtor =
                    (Constructor<CpActionHandler>) emClazz.getConstructor();
            return emCtor.newInstance();
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException
                | IllegalAccessException | IllegalArgumentException | InstantiationException
                | InvocationTargetException e) {
            LogModule.CoreSvc.error("EmClassHelper", "Failed to instantiate CpAppsActionHandler : " + e.toString());
            return null;
        }
    }

    private static boolean isEmDisabled() {
        LogModule.CoreSvc.info("EmClassHelper", "BuildConfig.EM_SUPPORT: false");
        return true;
    }
}
