// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app
// calls. One item of a payment sheet control, with its extra options.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SheetItem implements Parcelable {
    private Bundle extras;

    public static final Creator<SheetItem> CREATOR = new Creator<SheetItem>() {
        @Override
        public SheetItem createFromParcel(Parcel in) {
            return new SheetItem(in);
        }

        @Override
        public SheetItem[] newArray(int size) {
            return new SheetItem[size];
        }
    };

    public SheetItem() {
    }

    protected SheetItem(Parcel in) {
        extras = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
