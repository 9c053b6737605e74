/*
 * Carries a capsule summary across process boundaries as a Parcelable. One constructor copies five
 * fields from the proto message, and the Parcel constructor rebuilds them from a parcel written by
 * writeToParcel. The read order there must match the write order in writeToParcel exactly, so
 * adding or reordering a field means changing both together.
 */
package com.samsung.android.bixby.agent.eventdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellerix.protos.viv.CapsuleSummary;

public class CapsuleSummaryInfo implements Parcelable {

    public final String capsuleId;
    public final String qualifiedId;
    public final String displayName;
    public final String iconUrl;
    public final boolean favorite;

    public CapsuleSummaryInfo(CapsuleSummary capsuleSummary) {
        this.capsuleId = capsuleSummary.getId();
        this.displayName = capsuleSummary.getDisplayName();
        this.favorite = capsuleSummary.getFavorite();
        this.iconUrl = capsuleSummary.getIconUrl();
        this.qualifiedId = capsuleSummary.getQualifiedId();
    }

    /*
        Parcelable
     */
    public CapsuleSummaryInfo(Parcel in) {
        this.capsuleId = in.readString();
        this.qualifiedId = in.readString();
        this.displayName = in.readString();
        this.iconUrl = in.readString();
        // The boolean travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        this.favorite = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray only allocates, so every
     * slot starts null.
     */
    public static final Creator<CapsuleSummaryInfo> CREATOR = new Creator<CapsuleSummaryInfo>() {
        @Override
        public CapsuleSummaryInfo createFromParcel(Parcel in) {
            return new CapsuleSummaryInfo(in);
        }

        @Override
        public CapsuleSummaryInfo[] newArray(int size) {
            return new CapsuleSummaryInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.capsuleId);
        dest.writeString(this.qualifiedId);
        dest.writeString(this.displayName);
        dest.writeString(this.iconUrl);
        dest.writeByte((byte) (this.favorite ? 1 : 0));
    }
}
