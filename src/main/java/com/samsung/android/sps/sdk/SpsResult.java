/*
 * Bundles a status with a list of card infos as the result of a request and moves both through a
 * Parcel. writeToParcel writes the status with writeValue and the list with writeList, and
 * readFromParcel reads them back in that order.
 */
package com.samsung.android.sps.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sps.sdk.card.SpsCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains common information for the result of requests to Samsung Pay service
 */
public class SpsResult implements Parcelable {

    public static final Creator<SpsResult> CREATOR = new Creator<SpsResult>() {
        @Override
        public SpsResult createFromParcel(Parcel in) {
            return new SpsResult(in);
        }

        @Override
        public SpsResult[] newArray(int size) {
            return new SpsResult[size];
        }
    };

    protected SpsStatus status;
    protected List<SpsCardInfo> cards;

    public SpsResult() {

    }

    public List<SpsCardInfo> getCards() {
        return cards;
    }

    public SpsStatus getStatus() {
        return status;
    }

    /**
     * A new list is made on every read, so a reused instance does not merge old cards. The status
     * comes first and the cards after, as written, and readList uses SpsCardInfo's class loader
     * for the elements.
     */
    public void readFromParcel(Parcel in) {
        cards = new ArrayList<>();
        status = (SpsStatus) in.readValue(SpsStatus.class.getClassLoader());
        in.readList(cards, SpsCardInfo.class.getClassLoader());
    }

    public void setStatus(SpsStatus spsStatus) {
        this.status = spsStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(cards);
    }

    protected SpsResult(Parcel in) {
        readFromParcel(in);
    }

}
