/*
 * An immutable row of the conversation history list. A Command row describes one conversation: its
 * capsule, its commands, the device subtype, flags and timestamps. A Date row carries only a
 * single timestamp that marks a new day, and the mapper builds it with empty strings and an empty
 * command list. Equality and hashing cover all nine fields, so two rows built from the same
 * histories compare equal.
 */
package com.samsung.android.bixby.companion.history;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HistoryItem {
    private final String cpName;
    private final String iconUrl;
    /**
     * The only field that may be null; the mapper leaves it null when the device is not found in
     * the device map.
     */
    private final String deviceSubtype;
    /**
     * True when any kept history in the conversation reported location use.
     */
    private final boolean isLocationShared;
    private final boolean isHiddenCapsule;
    /**
     * For a Command row the mapper builds this list newest-inserted-first, which is the reverse of
     * the order of the histories.
     */
    private final List<HistoryCommand> commandList;
    /**
     * For a Command row this holds the kept histories' timestamps in group order. For a Date row
     * it holds one element, the first history's timestamp.
     */
    private final List<Long> timestamps;
    private final String capsuleId;
    private final HistoryItemType itemType;

    public HistoryItem(
            String cpName,
            String iconUrl,
            String capsuleId,
            List<HistoryCommand> commandList,
            String deviceSubtype,
            boolean isLocationShared,
            boolean isHiddenCapsule,
            List<Long> timestamps,
            HistoryItemType itemType) {
        Intrinsics.checkNotNullParameter(cpName, "cpName");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(commandList, "commandList");
        Intrinsics.checkNotNullParameter(timestamps, "timestamps");
        // deviceSubtype is deliberately left unchecked and may be null.
        Intrinsics.checkNotNullParameter(itemType, "itemType");

        this.cpName = cpName;
        this.iconUrl = iconUrl;
        this.capsuleId = capsuleId;
        // The list is stored as given, so a caller that later changes it also changes what equals
        // and hashCode see.
        this.commandList = commandList;
        this.deviceSubtype = deviceSubtype;
        this.isLocationShared = isLocationShared;
        this.isHiddenCapsule = isHiddenCapsule;
        this.timestamps = timestamps;
        this.itemType = itemType;
    }

    public HistoryItem() {
        // Gives an empty Command row with no commands and no timestamps.
        this("", "", "", CollectionsKt.emptyList(), "", false, false, CollectionsKt.emptyList(), HistoryItemType.Command);
    }

    public final String getCpName() {
        return cpName;
    }

    public final List<HistoryCommand> getCommandList() {
        return commandList;
    }

    public final List<Long> getTimestamps() {
        return timestamps;
    }

    public final String getDeviceSubtype() {
        return deviceSubtype;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getCapsuleId() {
        return capsuleId;
    }

    public final boolean isLocationShared() {
        return isLocationShared;
    }

    public final boolean isHiddenCapsule() {
        return isHiddenCapsule;
    }

    public final HistoryItemType getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryItem)) {
            return false;
        }
        HistoryItem other = (HistoryItem) o;
        // The lists are compared element by element, so two rows whose lists hold equal commands
        // and timestamps are equal.
        return Intrinsics.areEqual(cpName, other.cpName)
                && Intrinsics.areEqual(iconUrl, other.iconUrl)
                && Intrinsics.areEqual(capsuleId, other.capsuleId)
                && Intrinsics.areEqual(commandList, other.commandList)
                && Intrinsics.areEqual(deviceSubtype, other.deviceSubtype)
                && isLocationShared == other.isLocationShared
                && isHiddenCapsule == other.isHiddenCapsule
                && Intrinsics.areEqual(timestamps, other.timestamps)
                && itemType == other.itemType;
    }

    @Override
    public int hashCode() {
        int result = cpName.hashCode();
        result = result * 31 + iconUrl.hashCode();
        result = result * 31 + capsuleId.hashCode();
        result = result * 31 + commandList.hashCode();
        // A null deviceSubtype adds 0, matching its null-safe handling in equals.
        result = result * 31 + (deviceSubtype == null ? 0 : deviceSubtype.hashCode());
        result = result * 31 + (isLocationShared ? 1 : 0);
        result = result * 31 + (isHiddenCapsule ? 1 : 0);
        result = result * 31 + timestamps.hashCode();
        result = result * 31 + itemType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label reads ConversationHistory and the field is spelled deviceSubType here, so text
        // that parses logged rows sees those names.
        return "ConversationHistory(" +
                "cpName=" + cpName +
                ", iconUrl=" + iconUrl +
                ", capsuleId=" + capsuleId +
                ", commandList=" + commandList +
                ", deviceSubType=" + deviceSubtype +
                ", isLocationShared=" + isLocationShared +
                ", isHiddenCapsule=" + isHiddenCapsule +
                ", timestamps=" + timestamps +
                ", itemType=" + itemType +
                ')';
    }
}
