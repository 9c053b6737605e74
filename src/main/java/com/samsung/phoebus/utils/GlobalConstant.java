/*
 * Gives static code access to the running Application, a Context and a Locale. getApplication
 * finds the Application once by reflection and caches it; getContext and getLocale return their
 * stored field when it is set and otherwise fall back to the Application and the default locale.
 */
package com.samsung.phoebus.utils;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class GlobalConstant {
    private static Application application;
    private static Context context;
    private static Locale locale;

    private static Application lookUpApplication() {
        try {
            // Calls ActivityThread.currentApplication reflectively; any reflection failure yields
            // null, which leaves the cache empty so the next getApplication call tries again.
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application)method.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            return null;
        }
        }

    public static Application getApplication() {
        if (application == null) {
            synchronized (GlobalConstant.class) {
            if (application == null)
                application = lookUpApplication();
        }
            }
        return application;
        }

    public static Context getContext() {
    if (context != null)
        return context;
    return getApplication();
}

    public static Locale getLocale() {
    if (locale != null)
        return locale;
    return Locale.getDefault();
}
}
