/*
 * A Parcelable record of a capsule's report title, summary, report URL and attachment flag. The
 * fields are written to and read from the parcel in one fixed order, and instances are rebuilt
 * from a parcel only through CREATOR, since the constructor is protected.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportCapsule implements Parcelable {
    public final String title;
    public final String summary;
    public final String reportUrl;
    public final boolean hasAttachment;

    protected ReportCapsule(Parcel in) {
        title = in.readString();
        summary = in.readString();
        reportUrl = in.readString();
        // The boolean is stored as a byte, 1 for true and 0 for false. The read order here must
        // match the write order in writeToParcel exactly.
        hasAttachment = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(reportUrl);
        dest.writeByte((byte) (hasAttachment ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 is returned because no file descriptors are stored.
        return 0;
    }

    public static final Creator<ReportCapsule> CREATOR = new Creator<ReportCapsule>() {
        @Override
        public ReportCapsule createFromParcel(Parcel in) {
            return new ReportCapsule(in);
        }

        @Override
        public ReportCapsule[] newArray(int size) {
            return new ReportCapsule[size];
        }
    };
}
