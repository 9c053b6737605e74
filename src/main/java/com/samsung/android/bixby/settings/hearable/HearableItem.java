/*
 * Immutable value pairing a receiver's package name with the display name read from its metadata.
 * Equality and hash use both fields, so two items match only when both strings are equal.
 */
package com.samsung.android.bixby.settings.hearable;

import kotlin.jvm.internal.Intrinsics;

public final class HearableItem {
    private final String packageName;
    private final String pluginName;

    public HearableItem(String packageName, String pluginName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        this.packageName = packageName;
        this.pluginName = pluginName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPluginName() {
        return this.pluginName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HearableItem)) {
            return false;
        }
        HearableItem hearableItem = (HearableItem) other;
        if (!Intrinsics.areEqual(this.packageName, hearableItem.packageName)) {
            return false;
        }
        return Intrinsics.areEqual(this.pluginName, hearableItem.pluginName);
    }

    @Override
    public int hashCode() {
        // For example, packageName "a" (hash 97) and pluginName "b" (hash 98) give 97 * 31 + 98 =
        // 3105, consistent with equals.
        return (this.packageName.hashCode() * 31) + this.pluginName.hashCode();
    }

    @Override
    public String toString() {
        // This text is what the presenter's loadData log line shows for each item.
        return "Hearable(packageName=" + this.packageName + ", pluginName=" + this.pluginName + ')';
    }
}
