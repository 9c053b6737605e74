// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomSheetPaymentInfo {
    /** A billing or shipping address of a payment sheet. */
    public static class Address implements Parcelable {
        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address();
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        protected Address() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
