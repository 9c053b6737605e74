/*
 * Builds a window of a given class by reflection, logging the class, the instance hash and how
 * long construction took.
 */
package com.samsung.android.bixby.agent.mainui.window;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class BixbyWindowFactory {
    /**
     * Creates an instance of BixbyWindow.
     *
     * @return BixbyWindow instance
     * @see BixbyWindow
     */
    public static BixbyWindow createWindow(Context context, Class<? extends BixbyWindow> clazz) {
        // Wall-clock milliseconds, used only for the duration in the log.
        long start = System.currentTimeMillis();
        BixbyWindow window;

        try {
            // Only a public constructor taking a single Context qualifies; without one, or if it
            // throws, the failure is logged and null is returned, so callers must check.
            Constructor<? extends BixbyWindow> constructor = clazz.getConstructor(Context.class);
            window = constructor.newInstance(context);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            Log.MainUi.e("BixbyWindowFactory", "Failed to create window, e:", e);
            window = null;
        }

        Log.MainUi.i("BixbyWindowFactory",
                "createWindow" +
                        " clazz:" + clazz +
                        " hash:" + ((window == null) ? "null" : window.hashCode()) +
                        " duration:" + (System.currentTimeMillis() - start));

        return window;
    }
}
