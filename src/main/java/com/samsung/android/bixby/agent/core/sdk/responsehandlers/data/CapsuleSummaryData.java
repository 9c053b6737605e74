/*
 * Parcelable carrier of four strings and a boolean: writeToParcel writes them in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.samsung.android.bixby.agent.core.sdk.responsehandlers.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CapsuleSummaryData implements Parcelable {
    public static final Parcelable.Creator<CapsuleSummaryData> CREATOR = new Parcelable.Creator<CapsuleSummaryData>() {
        @Override
        public CapsuleSummaryData createFromParcel(Parcel parcel) {
            return new CapsuleSummaryData(parcel);
        }

        @Override
        public CapsuleSummaryData[] newArray(int size) {
            return new CapsuleSummaryData[size];
        }
    };
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final boolean flag;

    /**
     * Reads must follow the same order as writeToParcel; reordering either side makes values land
     * in the wrong fields without any error.
     */
    public CapsuleSummaryData(Parcel parcel) {
        firstString = parcel.readString();
        secondString = parcel.readString();
        thirdString = parcel.readString();
        fourthString = parcel.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        flag = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(firstString);
        parcel.writeString(secondString);
        parcel.writeString(thirdString);
        parcel.writeString(fourthString);
        parcel.writeByte(flag ? (byte) 1 : 0);
    }
}
