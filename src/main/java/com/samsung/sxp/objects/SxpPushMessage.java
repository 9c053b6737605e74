/*
 * Describes a push notification about a change to an experiment or one of its buckets and passes
 * it between Android components as a Parcelable. Three optional text fields travel through the
 * parcel with a "null" text sentinel in place of Java null, which the private Parcel constructor
 * turns back into null.
 */
package com.samsung.sxp.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Java object that relates to a push notification.
 * This object is Parcelable.
 */
@Deprecated
public class SxpPushMessage implements Parcelable {
    public enum SxpPushEventType {
        BUCKET_CHANGED,
        BUCKET_DELETED,
        EXPERIMENT_CHANGED
    };

    private SxpPushEventType eventType;
    private String experiment_uuid;
    private String bucketLabel;
    private String changedProperty;
    private String newContent;
    /**
     * Because of this sentinel, a real value of the text "null" in bucketLabel, changedProperty or
     * newContent comes back from a parcel as null.
     */
    private final String nullString = "null";

    public SxpPushMessage() { }

    /** Getters **/
    public String getBucketLabel() {
        return bucketLabel;
    }
    public String getChangedProperty() {
        return changedProperty;
    }
    public SxpPushEventType getEventType() {
        return eventType;
    }
    public String getExperimentUUID() {
        return experiment_uuid;
    }
    public String getNewContent() {
        return newContent;
    }
    /** Setters **/
    public void setBucketLabel(String bucketLabel) {
        this.bucketLabel = bucketLabel;
    }
    public void setChangedProperty(String changedProperty) {
        this.changedProperty = changedProperty;
    }
    public void setEventType(SxpPushEventType eventType) {
        this.eventType = eventType;
    }
    public void setExperimentUUID(String experimentLabel) {
        this.experiment_uuid = experimentLabel;
    }
    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("eventType : " + eventType);
        buffer.append(", experimentLabel : " + experiment_uuid);
        buffer.append(", bucketLabel : " + bucketLabel);
        buffer.append(", changedProperty : " + changedProperty);
        buffer.append(", newContent : " + newContent);

        return buffer.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // eventType must be set before parcelling, since name() on a null field throws a
        // NullPointerException; this constant name is what createFromParcel later feeds to
        // valueOf.
        out.writeString(eventType.name());
        // experiment_uuid is written as-is, without the sentinel, and is read back without any
        // check.
        out.writeString(experiment_uuid);
        out.writeString(bucketLabel == null ? nullString : bucketLabel);
        out.writeString(changedProperty == null ? nullString : changedProperty);
        out.writeString(newContent == null ? nullString : newContent);
    }

    public static final Parcelable.Creator<SxpPushMessage> CREATOR
            = new Parcelable.Creator<SxpPushMessage>() {
        @Override
        public SxpPushMessage createFromParcel(Parcel in) {
            return new SxpPushMessage(in);
        }

        @Override
        public SxpPushMessage[] newArray(int size) {
            return new SxpPushMessage[size];
        }
    };

    private SxpPushMessage(Parcel in) {
        // valueOf throws IllegalArgumentException for a name that is not one of the three
        // constants, so writer and reader need the same enum.
        eventType = SxpPushEventType.valueOf(in.readString());
        experiment_uuid = in.readString();
        bucketLabel = in.readString();
        // Calling equals is safe here because writeToParcel never writes null for these three
        // fields; for example a missing bucketLabel is written as "null" and reset to null here.
        if (bucketLabel.equals(nullString)) {
            bucketLabel = null;
        }
        changedProperty = in.readString();
        if (changedProperty.equals(nullString)) {
            changedProperty = null;
        }
        newContent = in.readString();
        if (newContent.equals(nullString)) {
            newContent = null;
        }
    }
}
