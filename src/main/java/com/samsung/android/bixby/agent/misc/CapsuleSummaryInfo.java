/*
 * Copies a CapsuleSummary message into a Parcelable holder so it can be passed through Android
 * parcels. writeToParcel and the Parcel constructor, which is reached through CREATOR, must handle
 * the five fields in the same order: id, qualified id, display name, icon URL, favorite. A change
 * to one side must be matched on the other, or fields are read into the wrong slots.
 */
package com.samsung.android.bixby.agent.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellerix.protos.viv.CapsuleSummary;

public class CapsuleSummaryInfo implements Parcelable {

    public static final Creator<CapsuleSummaryInfo> CREATOR = new Creator<CapsuleSummaryInfo>() {
        @Override public CapsuleSummaryInfo createFromParcel(Parcel in) { return new CapsuleSummaryInfo(in); }
        @Override public CapsuleSummaryInfo[] newArray(int size) { return new CapsuleSummaryInfo[size]; }
    };

    public final String id;
    private final String qualifiedId;
    public final String displayName;
    public final String iconUrl;
    private final boolean favorite;

    /**
     * Returns 0 because the object holds only strings and a flag, with no file descriptors.
     */
    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(qualifiedId);
        out.writeString(displayName);
        out.writeString(iconUrl);
        // favorite is written as byte 1 or 0 and read back as true for any nonzero byte.
        out.writeByte(favorite ? (byte) 1 : (byte) 0);
    }

    public CapsuleSummaryInfo(CapsuleSummary summary) {
        id = summary.getId();
        displayName = summary.getDisplayName();
        favorite = summary.getFavorite();
        iconUrl = summary.getIconUrl();
        qualifiedId = summary.getQualifiedId();
    }

    private CapsuleSummaryInfo(Parcel in) {
        id = in.readString();
        qualifiedId = in.readString();
        displayName = in.readString();
        iconUrl = in.readString();
        favorite = in.readByte() != 0;
    }
}
