/*
 * Parcelable value object for a connected watch: identifiers, alias, Bluetooth address and an
 * integer connection type. Fields travel through a Parcel in a fixed order, deviceId, nodeId,
 * aliasName, btAddress, connectedType, which writeToParcel and the Parcel constructor must both
 * keep. String fields are kept non-null: the public constructors reject null arguments and the
 * Parcel path turns a null string into "". equals, hashCode and toString cover all five fields, so
 * two devices are equal only when every field matches.
 */
package com.samsung.android.bixby.agent.common.wear.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BixbyWatchDevice implements Parcelable {
    /**
     * Shared Creator the Android framework uses to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator(null);
    private String aliasName;
    private String btAddress;
    private int connectedType;
    private final String deviceId;
    private String nodeId;

    public static final class Creator implements Parcelable.Creator<BixbyWatchDevice> {
        private Creator() {
        }

        @Override
        public BixbyWatchDevice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BixbyWatchDevice(parcel);
        }

        @Override
        public BixbyWatchDevice[] newArray(int i) {
            return new BixbyWatchDevice[i];
        }

        /**
         * Public entry used to build CREATOR above; the marker argument is ignored.
         */
        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getConnectedType() {
        return this.connectedType;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BixbyWatchDevice)) {
            return false;
        }
        BixbyWatchDevice bixbyWatchDevice = (BixbyWatchDevice) other;
        // Compares all five fields; a matching deviceId alone does not make two devices equal.
        return Intrinsics.areEqual(this.deviceId, bixbyWatchDevice.deviceId) && Intrinsics.areEqual(this.nodeId, bixbyWatchDevice.nodeId) && Intrinsics.areEqual(this.aliasName, bixbyWatchDevice.aliasName) && Intrinsics.areEqual(this.btAddress, bixbyWatchDevice.btAddress) && this.connectedType == bixbyWatchDevice.connectedType;
    }

    @Override
    public int hashCode() {
        String str = this.deviceId;
        // Standard 31-multiplier hash over the fields in the same order equals checks them, with a
        // null string contributing 0, so equal devices hash alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.nodeId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.aliasName;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.btAddress;
        return ((hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31) + Integer.hashCode(this.connectedType);
    }

    @Override
    public String toString() {
        return "BixbyWatchDevice(deviceId=" + this.deviceId + ", nodeId=" + this.nodeId + ", aliasName=" + this.aliasName + ", btAddress=" + this.btAddress + ", connectedType=" + this.connectedType + ")";
    }

    public BixbyWatchDevice(String str, String str2, String str3, String str4, int i) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        Intrinsics.checkNotNullParameter(str2, "nodeId");
        Intrinsics.checkNotNullParameter(str3, "aliasName");
        Intrinsics.checkNotNullParameter(str4, "btAddress");
        this.deviceId = str;
        this.nodeId = str2;
        this.aliasName = str3;
        this.btAddress = str4;
        this.connectedType = i;
    }

    public BixbyWatchDevice(String str, String str2, String str3, String str4, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i2 swaps one argument for its default: 1 deviceId, 2 nodeId, 4
        // aliasName, 8 btAddress (each ""), 16 connectedType (0). For example mask 5 (1+4) blanks
        // deviceId and aliasName and keeps the other three arguments.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? "" : str3, (i2 & 8) != 0 ? "" : str4, (i2 & 16) != 0 ? 0 : i);
    }

    public BixbyWatchDevice(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads must mirror writeToParcel's order exactly; swapping two reads would put values
        // into the wrong fields.
        String readString = parcel.readString();
        // A null string read back becomes "", keeping the non-null rule for every string field.
        readString = readString == null ? "" : readString;
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString() ?: \"\"");
        String readString2 = parcel.readString();
        readString2 = readString2 == null ? "" : readString2;
        Intrinsics.checkNotNullExpressionValue(readString2, "parcel.readString() ?: \"\"");
        String readString3 = parcel.readString();
        readString3 = readString3 == null ? "" : readString3;
        Intrinsics.checkNotNullExpressionValue(readString3, "parcel.readString() ?: \"\"");
        String readString4 = parcel.readString();
        readString4 = readString4 == null ? "" : readString4;
        Intrinsics.checkNotNullExpressionValue(readString4, "parcel.readString() ?: \"\"");
        this.deviceId = readString;
        this.nodeId = readString2;
        this.aliasName = readString3;
        this.btAddress = readString4;
        this.connectedType = parcel.readInt();
    }

    /**
     * Short form for a device known only by id and Bluetooth address; nodeId and aliasName become
     * empty.
     */
    public BixbyWatchDevice(String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        Intrinsics.checkNotNullParameter(str2, "btAddress");
        this.deviceId = str;
        this.nodeId = "";
        this.aliasName = "";
        this.btAddress = str2;
        this.connectedType = i;
    }

    public BixbyWatchDevice() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every field takes its default: four empty
        // strings and type 0.
        this(null, null, null, null, 0, 31, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the contract the Parcel constructor reads back.
        parcel.writeString(this.deviceId);
        parcel.writeString(this.nodeId);
        parcel.writeString(this.aliasName);
        parcel.writeString(this.btAddress);
        parcel.writeInt(this.connectedType);
    }
}
