/*
 * Describes one device by id, name and kind, plus a list of locales and a list of key-value-label
 * status entries, using a nested entry type. The constructors replace null strings with empty ones
 * and null lists with new empty lists, so the getters return non-null values right after
 * construction. The setters store their argument as given, null included.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class DeviceSpecificInfo {
    private final String deviceId;
    private final String deviceName;
    private final String deviceKind;

    private List<String> locales;
    private List<LocalizedEntry> statuses;

    public DeviceSpecificInfo(final String deviceId, final String deviceName, final String deviceKind,
                              final List<String> locales, final List<LocalizedEntry> statuses) {
        this.deviceId = Optional.ofNullable(deviceId).orElse("");
        this.deviceName = Optional.ofNullable(deviceName).orElse("");
        this.deviceKind = Optional.ofNullable(deviceKind).orElse("");

        this.locales = Optional.ofNullable(locales).orElseGet(ArrayList::new);
        this.statuses = Optional.ofNullable(statuses).orElseGet(ArrayList::new);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getLocales() { return locales; }

    public List<LocalizedEntry> getStatuses() { return statuses; }

    public String getDeviceId() { return deviceId; }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getLocales.
     */
    public void setLocales(List<String> locales) { this.locales = locales; }

    public void setStatuses(List<LocalizedEntry> statuses) { this.statuses = statuses; }

    /**
     * The fields are public and mutable; the constructor turns null into empty strings, but direct
     * writes to the fields skip that step.
     */
    public static class LocalizedEntry {
        public String key;
        public String value;
        public String label;

        public LocalizedEntry(final String key, final String value, final String label) {
            this.key = Optional.ofNullable(key).orElse("");
            this.value = Optional.ofNullable(value).orElse("");
            this.label = Optional.ofNullable(label).orElse("");
        }

        public String getValue() { return value; }

        public String getKey() { return key; }

        public String getLabel() { return label; }
    }
}
