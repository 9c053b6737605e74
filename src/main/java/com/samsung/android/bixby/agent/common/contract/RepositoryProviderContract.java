/*
 * Holds the content URIs of two repository providers and a Parcelable pair of capsule id and hint
 * that can be passed between processes.
 */
package com.samsung.android.bixby.agent.common.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class RepositoryProviderContract {
    public static String providerUri = "content://com.samsung.android.bixby.agent.data.RepositoryProvider";
    public static String localProviderUri = "content://com.samsung.android.bixby.agent.data.RepositoryLocalProvider";

    public static class LowConfidenceHint implements Parcelable {
        /**
         * Android looks up this CREATOR field by name to rebuild a LowConfidenceHint from a
         * Parcel. newArray only sizes an empty array.
         */
        public static final Parcelable.Creator<LowConfidenceHint> CREATOR = new Parcelable.Creator<LowConfidenceHint>() {
            @Override
            public LowConfidenceHint createFromParcel(Parcel parcel) {
                return new LowConfidenceHint(parcel);
            }

            @Override
            public LowConfidenceHint[] newArray(int i) {
                return new LowConfidenceHint[i];
            }
        };
        private String capsuleId;
        private String hint;

        public LowConfidenceHint (String capsuleId, String hint) {
            this.capsuleId = capsuleId;
            this.hint = hint;
        }

        /**
         * Reads fields in the order writeToParcel writes them, capsuleId then hint. Changing one
         * order without the other swaps or corrupts the fields.
         */
        private LowConfidenceHint(Parcel in) {
            capsuleId = in.readString();
            hint = in.readString();
        }

        public String getCapsuleId() {
            return capsuleId;
        }

        public String getHint() {
            return hint;
        }

        @Override
        public String toString() {
            // For capsule c1 and hint h1, this gives capsuleId:c1 - hint:h1.
            return String.format("capsuleId:%s - hint:%s", capsuleId, hint);
        }

        @Override
        public int describeContents() {
            // Zero signals that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(capsuleId);
            parcel.writeString(hint);
        }
    }
}
