/*
 * Carries the registration record for the integrating app: its id, attempt and event counters, and
 * three timestamps. Gson can fill it from JSON, and it crosses Android component boundaries as a
 * Parcelable, where writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.samsung.sxp.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Java object that reflects the information about the integrated application that uses this library.
 */

public class AppRegistration implements Parcelable {
    /**
     * Gson writes this field under the key "id" and, when reading, accepts either "id" or "appId".
     */
    @SerializedName(value = "id", alternate = "appId")
    private String appId;
    private int maxAttempt;
    private int assignmentCount;
    private int saEventCount;
    private Date resetAt;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Minimal constructor requiring only an application id.
     * @param appId the application id
     */
    public AppRegistration(String appId) {
        // Only the id is set; the counters start at 0 and the dates at null until setters or Gson
        // fill them.
        this.appId = appId;
    }

    /** Getters **/
    public int getAssignmentCount() {
        return assignmentCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return appId;
    }

    public int getMaxAttempt() {
        return maxAttempt;
    }

    public Date getResetAt() {
        return resetAt;
    }

    public int getSaEventCount() {
        return saEventCount;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /** Setters **/
    public void setAssignmentCount(int assignmentCount) {
        this.assignmentCount = assignmentCount;
    }
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
    public void setId(String id) {
        appId = id;
    }
    public void setMaxAttempt(int maxAttempt) {
        this.maxAttempt = maxAttempt;
    }
    public void setResetAt(Date resetAt) {
        this.resetAt = resetAt;
    }
    public void setSaEventCount(int saEventCount) {
        this.saEventCount = saEventCount;
    }
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Used for logging; createdAt and updatedAt are not printed.
        return "appId : " + appId +
                ", maxAttempt : " + maxAttempt +
                ", assignmentCount : " + assignmentCount +
                ", saEventCount : " + saEventCount +
                ", resetAt : " + resetAt;
    }


    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes three ints and three Serializable dates after the id; the Parcel constructor
        // reads them back in exactly this order, so adding or moving a field means changing both
        // places.
        out.writeString(appId);
        out.writeInt(maxAttempt);
        out.writeInt(assignmentCount);
        out.writeInt(saEventCount);
        out.writeSerializable(resetAt);
        out.writeSerializable(createdAt);
        out.writeSerializable(updatedAt);
    }
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so it must keep this name and type.
     */
    public static final Parcelable.Creator<AppRegistration> CREATOR
            = new Parcelable.Creator<AppRegistration>() {
        @Override
        public AppRegistration createFromParcel(Parcel in) {
            return new AppRegistration(in);
        }

        @Override
        public AppRegistration[] newArray(int size) {
            return new AppRegistration[size];
        }
    };
    public AppRegistration(Parcel in) {
        appId = in.readString();
        maxAttempt = in.readInt();
        assignmentCount = in.readInt();
        saEventCount = in.readInt();
        // readSerializable returns a Serializable, so each value is cast back to Date, relying on
        // writeToParcel having written Dates in these slots.
        resetAt = (Date) in.readSerializable();
        createdAt = (Date) in.readSerializable();
        updatedAt = (Date) in.readSerializable();
    }
}
