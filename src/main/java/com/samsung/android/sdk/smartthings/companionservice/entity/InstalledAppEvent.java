/*
 * Data holder for a named installed-app event at a location, with string attributes and a long
 * timestamp.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public final class InstalledAppEvent {
    public Map<String, String> attributes;
    public long eventTime;
    public String installedAppId;
    public String locationId;
    public String name;
}
