/*
 * Keeps an app-wide Context behind a static weak reference; getContext throws
 * IllegalStateException until setContext is called, or once the referent has been collected.
 */
package com.samsung.android.bixby.assistanthome.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AppContextHolder {
    private static WeakReference<Context> context;

    public static Context getContext() {
        if (context != null && context.get() != null) {
            return context.get();
        } else {
            throw new IllegalStateException("Application context is null");
        }
    }

    public static void setContext(Context c) {
        context = new WeakReference<>(c);
    }
}
