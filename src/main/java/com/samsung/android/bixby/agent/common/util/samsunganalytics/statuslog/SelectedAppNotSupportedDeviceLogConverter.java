/*
 * Returns the given status-log value unchanged as a String; anything other than a String throws
 * ClassCastException, and the private constructor leaves INSTANCE as the sole instance.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public final class SelectedAppNotSupportedDeviceLogConverter implements StatusLog.Converter {
    public static final SelectedAppNotSupportedDeviceLogConverter INSTANCE = new SelectedAppNotSupportedDeviceLogConverter();

    private SelectedAppNotSupportedDeviceLogConverter() {
    }

    @Override
    public final String convert(Object obj) {
        return (String) obj;
    }
}
