/*
 * Parcelable sheet control holding a title and a list of SheetItem entries, written after the
 * SheetControl fields as a typed list followed by the title.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpinnerControl extends SheetControl implements Parcelable {
    private List<SheetItem> items = new ArrayList<>();
    private String title;

    public static final Creator<SpinnerControl> CREATOR = new Creator<SpinnerControl>() {
        public SpinnerControl createFromParcel(Parcel parcel) {
            // Discards the leading type tag before the constructor reads the data string.
            parcel.readParcelable(SheetControl.Controltype.class.getClassLoader());
            return new SpinnerControl(parcel);
        }

        public SpinnerControl[] newArray(int val) {
            return new SpinnerControl[val];
        }
    };

    protected SpinnerControl(Parcel val) {
        super(val);
        // Replaces the empty list from the field initializer with the items read from the parcel,
        // in the order they were written.
        items = val.createTypedArrayList(SheetItem.CREATOR);
        title = val.readString();
        setControltype(SheetControl.Controltype.SPINNER);
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
        dest.writeString(title);
    }

    public int describeContents() {
        return 0;
    }
}
