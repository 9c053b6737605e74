/*
 * Parcelable container for an ordered list of sheet controls, which starts empty when built with
 * the no-argument constructor.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomSheet implements Parcelable {
    private List<SheetControl> controls = new ArrayList<>();

    public static final Parcelable.Creator<CustomSheet> CREATOR = new Parcelable.Creator<CustomSheet>() {
        public CustomSheet createFromParcel(Parcel in) {
            return new CustomSheet(in);
        }

        public CustomSheet[] newArray(int size) {
            return new CustomSheet[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(controls);
    }

    public CustomSheet() {}

    protected CustomSheet(Parcel val) {
        // SheetControl.CREATOR reads each element's type tag and builds the matching subclass, so
        // mixed control kinds come back as their own types and in their original order.
        controls = val.createTypedArrayList(SheetControl.CREATOR);
    }

    public int describeContents() {
        return 0;
    }
}
