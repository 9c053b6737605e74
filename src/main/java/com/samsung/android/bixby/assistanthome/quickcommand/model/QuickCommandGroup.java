/*
 * Mutable holder for one named quick command, the command strings grouped under it, and
 * descriptive fields such as locale, device type, label and timestamp. The string setters and the
 * list setter turn null into empty values. Fields that are never set stay null, so commands is
 * null until setCommands is called.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class QuickCommandGroup {
    /**
     * Defaults to -96; only the int constructor changes it.
     */
    private int kind = -96;

    private String uniqueId;
    private String language;
    private String deviceType;
    private String locale;
    private String quickCommandName;
    private String label;
    private boolean selected;
    private long timestamp = 0;

    private List<String> commands;

    /**
     * Sets selected to false, its default for a boolean field; kind stays -96.
     */
    public QuickCommandGroup() {
        selected = false;
    }

    /**
     * Sets kind only; selected is false by default and every reference field stays null.
     */
    public QuickCommandGroup(int kind) {
        this.kind = kind;
    }

    public List<String> getCommands() {
        return commands;
    }

    public String getDeviceType() { return deviceType; }

    public String getLanguage() { return language; }

    public String getLocale() { return locale; }

    public int getKind() {
        return kind;
    }

    public String getQuickCommandName() {
        return quickCommandName;
    }

    public boolean isSelected() {
        return selected;
    }

    public long getTimestamp() { return timestamp; }

    public String getUniqueId() { return uniqueId; }

    /**
     * A null list is replaced with a new ArrayList, so getCommands().add works after any call to
     * this setter.
     */
    public void setCommands(List<String> commands) {
        this.commands = Optional.ofNullable(commands).orElseGet(ArrayList::new);
    }

    public void setDeviceType(String deviceType) { this.deviceType = Optional.ofNullable(deviceType).orElse(""); }

    public void setLanguage(String language) { this.language = Optional.ofNullable(language).orElse(""); }

    public void setLocale(String locale) { this.locale = Optional.ofNullable(locale).orElse(""); }

    public void setQuickCommandName(String quickCommandName) { this.quickCommandName = Optional.ofNullable(quickCommandName).orElse(""); }

    public void setLabel(String label) {
        this.label = Optional.ofNullable(label).orElse("");
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUniqueId(String uniqueId) { this.uniqueId = Optional.ofNullable(uniqueId).orElse("");}
}
