/*
 * Holds the saved settings of one utterance widget: its id, capsule id and name, icon file path
 * and utterance text. The store turns it to and from JSON. Every string setter, and so both
 * constructors, turns null into an empty string.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import java.util.Optional;

public class AppWidgetEntry {
    private int widgetId;
    private String capsuleId;
    private String capsuleName;
    private String iconPath;
    private String utterance;

    public int getWidgetId() {
        return widgetId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getUtterance() {
        return utterance;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setIconPath(String iconPath) {
        // Gson reads stored JSON into these fields directly, not through these setters.
        this.iconPath = Optional.ofNullable(iconPath).orElse("");
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = Optional.ofNullable(capsuleId).orElse("");
    }

    public void setCapsuleName(String capsuleName) {
        this.capsuleName = Optional.ofNullable(capsuleName).orElse("");
    }

    public void setUtterance(String utterance) {
        this.utterance = Optional.ofNullable(utterance).orElse("");
    }

    /**
     * Gives widget id 0 and empty strings. Gson can also use this no-argument constructor when it
     * builds an entry from JSON.
     */
    public AppWidgetEntry() {
        this(0, null, null, null, null);
    }

    public AppWidgetEntry(int widgetId, String capsuleId, String capsuleName, String iconPath, String utterance) {
        setWidgetId(widgetId);
        setCapsuleId(capsuleId);
        setCapsuleName(capsuleName);
        setIconPath(iconPath);
        setUtterance(utterance);
    }
}
