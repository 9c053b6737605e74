/*
 * Holds a postal address as six optional strings and moves it through a Parcel, reading and
 * writing them in one fixed order: country, province, city, postal code, address line, detail.
 * toString joins the non-empty parts into a single display line and skips blank ones.
 */
package com.samsung.android.sps.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Address implements Parcelable {

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    private String country;
    private String province;
    private String city;
    private String postalCode;
    private String addressLine;
    private String detailAddress;

    protected Address() {
    }

    public void readFromParcel(Parcel in) {
        country = in.readString();
        province = in.readString();
        city = in.readString();
        postalCode = in.readString();
        addressLine = in.readString();
        detailAddress = in.readString();
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Each part is added only if non-empty, with its own fixed prefix. Example: line "L",
        // detail "D", city "C", province "P", postal "Z", country "N" gives "L D, C, P Z,N". With
        // only city and country set, it gives ", C,N", because a prefix does not depend on what
        // came before it.
        if (!TextUtils.isEmpty(addressLine)) {
            sb.append(addressLine);
        }

        if (!TextUtils.isEmpty(detailAddress)) {
            sb.append(" " + detailAddress);
        }

        if (!TextUtils.isEmpty(city)) {
            sb.append(", " + city);
        }

        if (!TextUtils.isEmpty(province)) {
            sb.append(", " + province);
        }

        if (!TextUtils.isEmpty(postalCode)) {
            sb.append(" " + postalCode);
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append("," + country);
        }

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(postalCode);
        dest.writeString(addressLine);
        dest.writeString(detailAddress);
    }

    /**
     * Chains to the empty constructor, then fills every field from the parcel.
     */
    protected Address(Parcel in) {
        this();
        readFromParcel(in);
    }

}
