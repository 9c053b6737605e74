/*
 * Keeps one process-wide Context in a static field, and Companion only forwards to the static
 * getter and setter. BixbyLatencyDatabase reads this Context when it first builds its database, so
 * setContext should run before that.
 */
package com.samsung.android.bixby.analyzer;

import android.content.Context;

public final class AnalyzerModule {
    private static Context appContext;

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
            super();
        }

        public final Context getContext() {
            return AnalyzerModule.getContext();
        }

        public final void setContext(Context context) {
            AnalyzerModule.setContext(context);
        }
    }

    public static final Context getContext() {
        return AnalyzerModule.appContext;
    }

    public static final void setContext(Context context) {
        AnalyzerModule.appContext = context;
    }
}
