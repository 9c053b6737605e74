/*
 * Data holder for an installed app's lifecycle event, tying app, installed-app and location ids to
 * a lifecycle type and an optional error string.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class InstalledAppLifecycleEvent {
    public String appId;
    public String error;
    public String eventId;
    public String installedAppId;
    public LifecycleType lifecycleType;
    public String locationId;

    @Keep
    public enum LifecycleType {
        /**
         * Each constant stores its own name as mType.
         */
        CREATE("CREATE"),
        DELETE("DELETE"),
        ERROR("ERROR"),
        INSTALL("INSTALL"),
        OTHER("OTHER"),
        UPDATE("UPDATE"),
        UNKNOWN("UNKNOWN");

        private String mType;

        LifecycleType(String type) {
            this.mType = type;
        }
    }
}
