/*
 * Returns the status-log value as is, cast to String, so a non-String argument throws
 * ClassCastException; INSTANCE is the single shared instance.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public final class CustomQuickCommandLogConverter implements StatusLog.Converter {
    public static final CustomQuickCommandLogConverter INSTANCE = new CustomQuickCommandLogConverter();

    private CustomQuickCommandLogConverter() {
    }

    @Override
    public final String convert(Object obj) {
        return (String) obj;
    }
}
