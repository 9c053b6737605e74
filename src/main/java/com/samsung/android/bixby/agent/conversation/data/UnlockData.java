/*
 * Immutable device-unlock state: a token and three flags for secure, trusted and device-locked. It
 * has value equality and travels between processes as a Parcelable.
 */
package com.samsung.android.bixby.agent.conversation.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UnlockData implements Parcelable {

    private final String token;
    private final boolean isSecure;
    private final boolean isTrusted;
    private final boolean isDeviceLocked;

    public UnlockData(String token, boolean isSecure, boolean isTrusted, boolean isDeviceLocked) {
        this.token = token;
        this.isSecure = isSecure;
        this.isTrusted = isTrusted;
        this.isDeviceLocked = isDeviceLocked;
    }

    public String getToken() {
        return token;
    }

    public boolean isDeviceLocked() {
        return isDeviceLocked;
    }

    public boolean isTrusted() {
        return isTrusted;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // instanceof also accepts subclasses, unlike an exact class check.
        if (!(obj instanceof UnlockData))
            return false;

        UnlockData unlockData = (UnlockData) obj;

        // super.equals is the identity check; otherwise the token and all three flags must match.
        return (super.equals(obj) || (token.equals(unlockData.token) && isSecure == unlockData
                .isSecure && isTrusted == unlockData.isTrusted && isDeviceLocked ==
                unlockData.isDeviceLocked));
    }

    @Override
    public int hashCode() {
        // Folds the token hash and the flags with multiplier 99 in the order locked, secure,
        // trusted. For token hash h with locked and trusted true and secure false, the result is
        // h*970299 + 9801 + 1, wrapping on int overflow.
        int result = token.hashCode();
        result = result * 99 + (isDeviceLocked ? 1 : 0);
        result = result * 99 + (isSecure ? 1 : 0);
        result = result * 99 + (isTrusted ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as token, secure, trusted, locked; the Parcel constructor must read in this same
        // order, which differs from the hashing order.
        dest.writeString(token);
        dest.writeByte((byte) (isSecure ? 1 : 0));
        dest.writeByte((byte) (isTrusted ? 1 : 0));
        dest.writeByte((byte) (isDeviceLocked ? 1 : 0));
    }

    protected UnlockData(Parcel in) {
        this.token = in.readString();
        this.isSecure = in.readByte() != 0;
        this.isTrusted = in.readByte() != 0;
        this.isDeviceLocked = in.readByte() != 0;
    }

    public static final Creator<UnlockData> CREATOR = new Creator<UnlockData>() {
        @Override
        public UnlockData createFromParcel(Parcel source) {
            return new UnlockData(source);
        }

        @Override
        public UnlockData[] newArray(int size) {
            return new UnlockData[size];
        }
    };
}
