/*
 * Holds one language row for the settings list: an immutable code and display name, plus a voice
 * style and on-device status that the presenter fills in after construction. Equality, hashing and
 * toString cover all four fields, so two rows for the same code differ once their style or status
 * differs.
 */
package com.samsung.android.bixby.settings.language;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingLanguage {
    /**
     * Language code as provisioned; it may contain underscores, which setBixbyVoiceLocale converts
     * to hyphens.
     */
    private final String languageCode;
    private final String languageDisplayName;
    private OnDeviceStatus onDeviceStatus;
    /**
     * Empty when built through the mapper, until a voice profile is set.
     */
    private String voiceStyle;

    /**
     * DISABLE is the default. The presenter assigns DOWNLOADABLE, DOWNLOADED or UPDATABLE, and
     * refuses DISABLE rows while in on-device mode.
     */
    public enum OnDeviceStatus {
        DISABLE,
        DOWNLOADABLE,
        CHECKING,
        DOWNLOADED,
        UPDATABLE
    }

    /**
     * All four arguments must be non-null; a null one makes the Intrinsics check throw at once.
     */
    public SettingLanguage(String languageCode, String languageDisplayName, String voiceStyle, OnDeviceStatus onDeviceStatus) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(languageDisplayName, "languageDisplayName");
        Intrinsics.checkNotNullParameter(voiceStyle, "voiceStyle");
        Intrinsics.checkNotNullParameter(onDeviceStatus, "onDeviceStatus");
        this.languageCode = languageCode;
        this.languageDisplayName = languageDisplayName;
        this.voiceStyle = voiceStyle;
        this.onDeviceStatus = onDeviceStatus;
    }

    /**
     * Bit 4 of mask replaces voiceStyle with "", and bit 8 replaces onDeviceStatus with DISABLE.
     * Mask 12 does both, while mask 4 keeps the given status.
     */
    public SettingLanguage(String languageCode, String languageDisplayName, String voiceStyle, OnDeviceStatus onDeviceStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(languageCode, languageDisplayName, (mask & 4) != 0 ? "" : voiceStyle, (mask & 8) != 0 ? OnDeviceStatus.DISABLE : onDeviceStatus);
    }

    public final String getLanguageCode() {
        return languageCode;
    }

    public final String getLanguageDisplayName() {
        return languageDisplayName;
    }

    public final OnDeviceStatus getOnDeviceStatus() {
        return onDeviceStatus;
    }

    public final String getVoiceStyle() {
        return voiceStyle;
    }

    public final void setOnDeviceStatus(OnDeviceStatus onDeviceStatus) {
        Intrinsics.checkNotNullParameter(onDeviceStatus, "<set-?>");
        this.onDeviceStatus = onDeviceStatus;
    }

    public final void setVoiceStyle(String voiceStyle) {
        Intrinsics.checkNotNullParameter(voiceStyle, "<set-?>");
        this.voiceStyle = voiceStyle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SettingLanguage)) {
            return false;
        } else {
            SettingLanguage settingLanguage = (SettingLanguage) object;
            if (!Intrinsics.areEqual(this.languageCode, settingLanguage.languageCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageDisplayName, settingLanguage.languageDisplayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.voiceStyle, settingLanguage.voiceStyle)) {
                return false;
            } else {
                return this.onDeviceStatus == settingLanguage.onDeviceStatus;
            }
        }
    }

    /**
     * Combines the same four fields as equals with multiplier 31. Because style and status are
     * mutable, changing them on an entry held in a hash-based collection makes it unfindable
     * there.
     */
    public int hashCode() {
        return (((((this.languageCode.hashCode() * 31) + this.languageDisplayName.hashCode()) * 31) + this.voiceStyle.hashCode()) * 31) + this.onDeviceStatus.hashCode();
    }

    public String toString() {
        return "SettingLanguage(languageCode=" + this.languageCode + ", languageDisplayName=" + this.languageDisplayName + ", voiceStyle=" + this.voiceStyle + ", onDeviceStatus=" + this.onDeviceStatus + ')';
    }
}
