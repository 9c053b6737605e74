/*
 * Turns a status-log value into its log string by casting to String, so a non-String argument
 * throws ClassCastException; INSTANCE is the single instance.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public final class WakeUpCompleteLanguageLogConverter implements StatusLog.Converter {
    public static final WakeUpCompleteLanguageLogConverter INSTANCE = new WakeUpCompleteLanguageLogConverter();

    private WakeUpCompleteLanguageLogConverter() {
    }

    @Override
    public final String convert(Object obj) {
        return (String) obj;
    }
}
