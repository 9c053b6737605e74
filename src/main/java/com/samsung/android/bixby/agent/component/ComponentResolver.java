/*
 * Gets the AppComponent from any Context whose class also implements AppComponentProvider.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;

public class ComponentResolver {
    public static AppComponent resolve(Context context) {
        if (context instanceof AppComponentProvider) {
            return ((AppComponentProvider) context).getAppComponent();
        } else {
            // Failing fast here makes a wrongly set up application visible at the first injection,
            // instead of as a later null.
            throw new IllegalArgumentException("context is not AppComponentProvider: " + context);
        }
    }
}
