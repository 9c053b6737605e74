/*
 * Keeps a Context in a static WeakReference: setAppContext replaces it, and getAppContext returns
 * it or throws IllegalStateException if the context was never set or has been collected.
 */
package com.samsung.android.bixby.onboarding;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ApplicationContextHolder {
    private static WeakReference<Context> contextRef;

    public static Context getAppContext() {
        WeakReference<Context> weakReference = contextRef;
        if (weakReference != null && weakReference.get() != null) {
            return contextRef.get();
        }
        throw new IllegalStateException("Application context is null");
    }

    public static void setAppContext(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
