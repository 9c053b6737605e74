/*
 * Passes a status-log value through unchanged by casting it to String, so any non-String input
 * throws ClassCastException; INSTANCE is the only instance.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public final class CapsulePermissionLogConverter implements StatusLog.Converter {
    public static final CapsulePermissionLogConverter INSTANCE = new CapsulePermissionLogConverter();

    private CapsulePermissionLogConverter() {
    }

    @Override
    public final String convert(Object obj) {
        return (String) obj;
    }
}
