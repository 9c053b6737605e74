/*
 * An immutable Parcelable value of three strings that Android can pass between components through
 * a Parcel. The one- and two-argument constructors delegate to the three-argument one and fill
 * whatever is left out with null. The Parcel constructor reads back in exactly the order
 * writeToParcel writes: type, icon, then name. CREATOR is what the framework calls to rebuild
 * single instances and arrays.
 */
package com.samsung.android.bixby.agent.common.component;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device type a quick command runs on: the type key (such as "mobile" or "tv"), its icon url
 * and its display name. Icon and name may be null.
 */
public class QuickCommandDeviceTypeData implements Parcelable {
    private final String deviceType;
    private final String deviceIcon;
    private final String deviceTypeName;

    public QuickCommandDeviceTypeData(String deviceType) {
        this(deviceType, null, null);
    }

    public QuickCommandDeviceTypeData(String deviceType, String deviceIcon) {
        this(deviceType, deviceIcon, null);
    }

    public QuickCommandDeviceTypeData(String deviceType, String deviceIcon, String deviceTypeName) {
        this.deviceType = deviceType;
        this.deviceIcon = deviceIcon;
        this.deviceTypeName = deviceTypeName;
    }

    protected QuickCommandDeviceTypeData(Parcel in) {
        // Java evaluates these arguments left to right, so the three reads line up with the three
        // writes in writeToParcel, and a null written by writeString comes back as null.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    @Override
    public int describeContents() {
        // 0 says that no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceType);
        dest.writeString(deviceIcon);
        dest.writeString(deviceTypeName);
    }

    public static final Parcelable.Creator<QuickCommandDeviceTypeData> CREATOR =
            new Parcelable.Creator<QuickCommandDeviceTypeData>() {
                @Override
                public QuickCommandDeviceTypeData createFromParcel(Parcel source) {
                    return new QuickCommandDeviceTypeData(source);
                }

                @Override
                public QuickCommandDeviceTypeData[] newArray(int size) {
                    return new QuickCommandDeviceTypeData[size];
                }
            };
}
