package com.samsung.android.bixby.agent.conversation2;

/**
 * Fields stay null until clear() or a setter runs.
 */
public class DrivingModeInfo {

    private String title;
    private String subtitle;
    private String displayName;
    private String packageName;

    /**
     * Resets every field to an empty string, not null.
     */
    public void clear() {
        packageName = "";
        displayName = "";
        title = "";
        subtitle = "";
    }

    public String getPackageName() {
        return packageName;
    }

    public void setTitles(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
