/*
 * Immutable WakeUpStatus built only through the package-private of() factory. Success is derived
 * from the code, so of(label, 0) succeeds and any nonzero code, such as 3, fails.
 */
package com.samsung.android.bixby.framework.manager;

public class WakeUpStatusResult implements WakeUpStatus {
    private final boolean success;
    private final int statusCode;
    private final String label;

    private WakeUpStatusResult(String label, int statusCode) {
        this.label = label;
        this.statusCode = statusCode;
        success = statusCode == 0;
    }

    static WakeUpStatus of(String label, int statusCode) {
        return new WakeUpStatusResult(label, statusCode);
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
