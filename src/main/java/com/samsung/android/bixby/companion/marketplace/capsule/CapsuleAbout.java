/*
 * Holds the descriptive "about" data of one capsule: a description, a web site, and lists of
 * languages, sections, device names and blocked devices. The constructor rejects any null
 * argument, and equals, hashCode and toString all read the same six fields in the same order.
 * Because of that, two instances built from equal values compare equal and hash alike.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CapsuleAbout {
    private final List<CompanionDevice> blockedDevices;
    private final String description;
    private final List<String> deviceNames;
    private final List<String> languages;
    private final List<String> sections;
    private final String webSite;

    /**
     * Every argument is null-checked before any field is assigned, so a null throws and no
     * half-built object is left. The lists are stored as passed in, so later changes the caller
     * makes to them show through the getters.
     */
    public CapsuleAbout(String description, String webSite, List<String> languages, List<String> sections, List<String> deviceNames, List<CompanionDevice> blockedDevices) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(webSite, "webSite");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(deviceNames, "deviceNames");
        Intrinsics.checkNotNullParameter(blockedDevices, "blockedDevices");
        this.description = description;
        this.webSite = webSite;
        this.languages = languages;
        this.sections = sections;
        this.deviceNames = deviceNames;
        this.blockedDevices = blockedDevices;
    }

    public final List<CompanionDevice> getBlockedDevices() {
        return this.blockedDevices;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<String> getDeviceNames() {
        return this.deviceNames;
    }

    public final List<String> getLanguages() {
        return this.languages;
    }

    public final List<String> getSections() {
        return this.sections;
    }

    public final String getWebSite() {
        return this.webSite;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapsuleAbout)) {
            return false;
        }
        CapsuleAbout capsuleAbout = (CapsuleAbout) obj;
        // Lists are compared with their own equals, so for standard List implementations the
        // element order matters.
        if (!Intrinsics.areEqual(this.description, capsuleAbout.description)
                || !Intrinsics.areEqual(this.webSite, capsuleAbout.webSite)
                || !Intrinsics.areEqual(this.languages, capsuleAbout.languages)
                || !Intrinsics.areEqual(this.sections, capsuleAbout.sections)
                || !Intrinsics.areEqual(this.deviceNames, capsuleAbout.deviceNames)
                || !Intrinsics.areEqual(this.blockedDevices, capsuleAbout.blockedDevices)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the six fields with the usual multiplier of 31, in the same order equals checks
        // them. No null guard is needed because the constructor forbids nulls.
        return (((((((((this.description.hashCode() * 31) + this.webSite.hashCode()) * 31) + this.languages.hashCode()) * 31) + this.sections.hashCode()) * 31) + this.deviceNames.hashCode()) * 31) + this.blockedDevices.hashCode();
    }

    public String toString() {
        // The text is labelled About, not CapsuleAbout.
        return "About(description=" + this.description + ", webSite=" + this.webSite + ", languages=" + this.languages + ", sections=" + this.sections + ", deviceNames=" + this.deviceNames + ", blockedDevices=" + this.blockedDevices + ")";
    }
}
