/*
 * Converts a status-log value by casting it straight to String, so non-String input fails with
 * ClassCastException; INSTANCE is the only instance.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public final class SelectedAppLogConverter implements StatusLog.Converter {
    public static final SelectedAppLogConverter INSTANCE = new SelectedAppLogConverter();

    private SelectedAppLogConverter() {
    }

    @Override
    public final String convert(Object obj) {
        return (String) obj;
    }
}
