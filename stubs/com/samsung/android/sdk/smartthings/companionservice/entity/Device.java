// Stand-in for an entity of the maker's SmartThings companion-service SDK, which no registry serves:
// only the members this app calls, read from the service's JSON like the SDK's Location.
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Device {
    public String id;
    public String deviceName;
    public String displayName;
    public String nickName;
    public String roomId;
    public String locationId;
    public String[] supportedResourceTypes;
}
