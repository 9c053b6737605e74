/*
 * Gson-mapped, read-only record of one terms-and-conditions agreement, holding a nested list of
 * per-device agreement entries. There are no setters, so the fields are filled only by
 * deserialization. @Expose matters only when Gson is built to exclude unannotated fields, and
 * every field here carries it.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAgreedTnc {
    @SerializedName("clientPresentType")
    @Expose
    private String mClientPresentType;
    @SerializedName("code")
    @Expose
    private String mCode;
    /**
     * Null when the JSON has no devices key. The getter returns this same list.
     */
    @SerializedName("devices")
    @Expose
    private List<Device> mDevices = null;
    /**
     * Read through isAgreed rather than a get-prefixed getter, and false when the key is absent.
     */
    @SerializedName("isAgreed")
    @Expose
    private boolean mIsAgreed;
    @SerializedName("isLegalRepAgreed")
    @Expose
    private boolean mIsLegalRepAgreed;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("modifiedDt")
    @Expose
    private long mModifiedDt;
    @SerializedName("scope")
    @Expose
    private String mScope;
    @SerializedName("type")
    @Expose
    private String mType;
    @SerializedName("version")
    @Expose
    private String mVersion;

    public String getClientPresentType(){
        return mClientPresentType;
    }

    public String getCode(){
        return mCode;
    }

    public List<Device> getDevices(){
        return mDevices;
    }

    public long getModifiedDt(){
        return mModifiedDt;
    }

    public String getScope(){
        return mScope;
    }

    public String getType(){
        return mType;
    }

    public String getVersion(){
        return mVersion;
    }

    public boolean isAgreed(){
        return mIsAgreed;
    }

    public boolean isLegalRepAgreed(){
        return mIsLegalRepAgreed;
    }

    /**
     * Static nested, so Gson can create instances without an enclosing UserAgreedTnc. Each device
     * entry holds its own agreement flag, modified time, service id and version.
     */
    public static class Device {
        @SerializedName("isAgreed")
        @Expose
        private boolean mIsAgreed;
        @SerializedName("modifiedDt")
        @Expose
        private long mModifiedDt;
        @SerializedName("serviceId")
        @Expose
        private String mServiceId;
        @SerializedName("version")
        @Expose
        private String mVersion;

        public boolean isAgreed() {
            return mIsAgreed;
        }

        public long getModifiedDt() {
            return mModifiedDt;
        }

        public String getServiceId() {
            return mServiceId;
        }

        public String getVersion() {
            return mVersion;
        }
    }
}
