/*
 * Holds a service response status: a message, a code, a sub code and an optional Bundle of extras.
 * It can be made empty and filled by setters, built with SpsStatusBuilder, or read from a Parcel.
 * The parcel order is message, code, subCode, extras, and readFromParcel and writeToParcel must
 * stay in step.
 */
package com.samsung.android.sps.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SpsStatus implements Parcelable {

    public static final Creator<SpsStatus> CREATOR = new Creator<SpsStatus>() {
        @Override
        public SpsStatus createFromParcel(Parcel in) {
            return new SpsStatus(in);
        }

        @Override
        public SpsStatus[] newArray(int size) {
            return new SpsStatus[size];
        }
    };
    String message;
    int code;
    Bundle extras;
    int subCode;

    /**
     * All fields start as null or 0 until setters or a parcel fill them.
     */
    public SpsStatus() {
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getSubCode() {
        return subCode;

    }

    public int getCode() {
        return code;

    }

    /**
     * writeBundle marks a null Bundle, so readBundle gives null back when no extras were written.
     */
    public void readFromParcel(Parcel in) {
        message = in.readString();
        code = in.readInt();
        subCode = in.readInt();
        extras = in.readBundle();
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeInt(subCode);
        dest.writeBundle(extras);
    }

    /**
     * Copies all four builder values directly, with no checks.
     */
    protected SpsStatus(SpsStatusBuilder builder) {
        message = builder.message;
        code = builder.code;
        extras = builder.extras;
        subCode = builder.subCode;
    }

    protected SpsStatus(Parcel in) {
        readFromParcel(in);
    }

    /**
     * build may be called with no setters used, and the result then has code and sub code 0.
     */
    public static class SpsStatusBuilder {
        private String message;
        private int code;
        private Bundle extras;
        private int subCode;

        public SpsStatus build() {
            return new SpsStatus(this);
        }

        public SpsStatusBuilder setSubCode(int subCode) {
            this.subCode = subCode;
            return this;
        }

        public SpsStatusBuilder setCode(int code) {
            this.code = code;
            return this;
        }
    }
}
