package com.samsung.sxp.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Java object that relates to a specific bucket within an Experiment.  It is returned upon assignment
 * to an Experiment.
 */

public class Assignment implements Parcelable {
    /**
     * Flag indicating if the assigned bucket should be cached.
     */
    private boolean cache;
    /**
     * Kept as a String whether the bucket payload is plain text or JSON.
     */
    private String payload;
    private String experimentId;
    private String bucketLabel;
    /**
     * The assignment status.
     */
    private String status;
    private String appId;
    private String experimentGroupId;

    /**
     * These encode the cache flag in the parcel. Reading compares against CACHE_TRUE only, so any
     * other string reads as false.
     */
    private final String CACHE_TRUE = "true";
    private final String CACHE_FALSE = "false";

    /**
     * Constructor including all fields.
     * @param cache       flag indicating SDK should cache the assignment
     * @param payload     a String or JSON version of the bucket payload
     * @param experimentId id of the experiment of the bucket
     * @param bucketId    label of the bucket
     * @param status      assignment status
     * @param appId       the application id
     * @param groupId     the experiment group id of the assigned bucket
     */
    public Assignment(boolean cache, String payload, String experimentId, String bucketId, String status, String appId, String groupId) {
        // bucketId is stored as bucketLabel. No argument is checked, so any field may be null.
        this.cache = cache;
        this.payload = payload;
        this.experimentId = experimentId;
        this.bucketLabel = bucketId;
        this.status = status;
        this.appId = appId;
        this.experimentGroupId = groupId;
    }

    /** Getters **/
    public String getAppId() {
        return appId;
    }
    public String getBucketLabel() {
        return bucketLabel;
    }
    public boolean getCache() {
        return cache;
    }
    public String getExperimentGroupId() {
        return experimentGroupId;
    }
    public String getExperimentId() {
        return experimentId;
    }
    public String getPayload() {
        return payload;
    }
    public String getStatus() {
        return status;
    }

    /** Setters **/
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setBucketLabel(String bucketLabel) {
        this.bucketLabel = bucketLabel;
    }
    public void setCache(boolean cache) {
        this.cache = cache;
    }
    public void setExperimentGroupId(String experimentGroupId) {
        this.experimentGroupId = experimentGroupId;
    }
    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }
    public void setPayload(String payload) {
        this.payload = payload;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("cache : " + cache);
        buffer.append("\n payload : " + payload);
        buffer.append("\n experimentId : " + experimentId);
        buffer.append("\n bucketLabel : " + bucketLabel);
        buffer.append("\n status : " + status);
        buffer.append("\n appId : " + appId);
        buffer.append("\n experimentGroupId : " + experimentGroupId);

        return buffer.toString();
    }





    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag is written as a string, not a boolean. The order of these seven writes must
        // match Assignment(Parcel).
        out.writeString((cache== true ? CACHE_TRUE : CACHE_FALSE));
        out.writeString(payload);
        out.writeString(experimentId);
        out.writeString(bucketLabel);
        out.writeString(status);
        out.writeString(appId);
        out.writeString(experimentGroupId);
    }

    public static final Parcelable.Creator<Assignment> CREATOR
            = new Parcelable.Creator<Assignment>() {
        @Override
        public Assignment createFromParcel(Parcel in) {
            return new Assignment(in);
        }

        @Override
        public Assignment[] newArray(int size) {
            return new Assignment[size];
        }
    };

    /**
     * Reads in writeToParcel's order. The first string must be non-null, since equals is called on
     * it.
     */
    public Assignment(Parcel in) {
        cache = in.readString().equals(CACHE_TRUE) ? true : false;
        payload = in.readString();
        experimentId = in.readString();
        bucketLabel = in.readString();
        status = in.readString();
        appId = in.readString();
        experimentGroupId = in.readString();
    }
}
