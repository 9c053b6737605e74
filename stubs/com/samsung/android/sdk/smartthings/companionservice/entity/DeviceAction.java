// Stand-in for an entity of the maker's SmartThings companion-service SDK, which no registry serves:
// only the members this app calls, read from the service's JSON like the SDK's Location.
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class DeviceAction {
    public String actionUri;
    public String actionAttribute;
    public String actionControlType;
    public String actionKeyType;
    public String actionKeyBaseType;
    public boolean actionActiveState;
    public String[] actionKeyList = new String[0];
    public String[] actionActiveKeyList = new String[0];
    public String[] actionInActiveKeyList = new String[0];
}
