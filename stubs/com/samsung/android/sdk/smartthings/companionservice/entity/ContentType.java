// Stand-in for an entity of the maker's SmartThings companion-service SDK, which no registry serves:
// only the members this app calls. Kinds of content a device can share or be filtered by.
package com.samsung.android.sdk.smartthings.companionservice.entity;

public enum ContentType {
    EVENT, HINT, NEWS;

    /** The resource type name the service expects. */
    public String toResourceType() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
