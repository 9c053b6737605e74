/*
 * Holds a status label, code, retry count and enabled and visible flags, all set once by the
 * constructor; the class has no setters.
 */
package com.samsung.android.bixby.agent.edgecase;

public class StatusInfo {
    private String label;
    private int code;
    private int retries;
    private boolean enabled;
    private boolean visible;

    public StatusInfo(String label, int code, int retries, boolean enabled, boolean visible) {
        this.label = label;
        this.code = code;
        this.retries = retries;
        this.enabled = enabled;
        this.visible = visible;
    }

    /**
     * Placeholder status with an empty label, code Integer.MIN_VALUE, 3 retries, and both disabled
     * and hidden.
     */
    public static StatusInfo empty() {
        return new StatusInfo("", Integer.MIN_VALUE, 3, false, false);
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
