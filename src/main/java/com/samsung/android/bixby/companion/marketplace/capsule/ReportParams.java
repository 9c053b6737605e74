/*
 * Holds the immutable parameters for a capsule report (id, name, version and three legal-notice
 * flags) and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order: three strings, then three bytes. Creator builds
 * instances through that constructor. equals, hashCode and toString cover all six fields, so two
 * instances are equal exactly when every field matches.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportParams implements Parcelable {
    private final String capsuleId;
    private final String capsuleName;
    private final String capsuleVersion;
    private final boolean shouldProvideLegalNotice;
    private final boolean shouldProvidePrivacyPolicyInLegalNotice;
    private final boolean shouldProvideManualAcceptanceOfLegalNotice;
    /**
     * Android finds this public static CREATOR field to unparcel the type; the marker constructor
     * only forwards to the private one and is called here with null.
     */
    public static final Creator CREATOR = new Creator(null);

    /**
     * The three strings are checked to be non-null; the three flags are plain booleans.
     */
    public ReportParams(String capsuleId, String capsuleName, String capsuleVersion, boolean shouldProvideLegalNotice, boolean shouldProvidePrivacyPolicyInLegalNotice, boolean shouldProvideManualAcceptanceOfLegalNotice) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(capsuleName, "capsuleName");
        Intrinsics.checkNotNullParameter(capsuleVersion, "capsuleVersion");
        this.capsuleId = capsuleId;
        this.capsuleName = capsuleName;
        this.capsuleVersion = capsuleVersion;
        this.shouldProvideLegalNotice = shouldProvideLegalNotice;
        this.shouldProvidePrivacyPolicyInLegalNotice = shouldProvidePrivacyPolicyInLegalNotice;
        this.shouldProvideManualAcceptanceOfLegalNotice = shouldProvideManualAcceptanceOfLegalNotice;
    }

    public final String getCapsuleId() {
        return this.capsuleId;
    }

    public final String getCapsuleName() {
        return this.capsuleName;
    }

    public final String getCapsuleVersion() {
        return this.capsuleVersion;
    }

    public final boolean getShouldProvideLegalNotice() {
        return this.shouldProvideLegalNotice;
    }

    public final boolean getShouldProvideManualAcceptanceOfLegalNotice() {
        return this.shouldProvideManualAcceptanceOfLegalNotice;
    }

    public final boolean getShouldProvidePrivacyPolicyInLegalNotice() {
        return this.shouldProvidePrivacyPolicyInLegalNotice;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the reads in ReportParams(Parcel): capsuleId,
        // capsuleName, capsuleVersion, then the three flags.
        parcel.writeString(this.capsuleId);
        parcel.writeString(this.capsuleName);
        parcel.writeString(this.capsuleVersion);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.shouldProvideLegalNotice ? (byte) 1 : 0);
        parcel.writeByte(this.shouldProvidePrivacyPolicyInLegalNotice ? (byte) 1 : 0);
        parcel.writeByte(this.shouldProvideManualAcceptanceOfLegalNotice ? (byte) 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportParams)) {
            return false;
        }
        ReportParams reportParams = (ReportParams) obj;
        // All six fields must match, and the strings are compared by value through
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.capsuleId, reportParams.capsuleId) || !Intrinsics.areEqual(this.capsuleName, reportParams.capsuleName) || !Intrinsics.areEqual(this.capsuleVersion, reportParams.capsuleVersion) || this.shouldProvideLegalNotice != reportParams.shouldProvideLegalNotice || this.shouldProvidePrivacyPolicyInLegalNotice != reportParams.shouldProvidePrivacyPolicyInLegalNotice || this.shouldProvideManualAcceptanceOfLegalNotice != reportParams.shouldProvideManualAcceptanceOfLegalNotice) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds each field in with a multiplier of 31 and counts each boolean as 1 or 0.
        // For example, string hashes h1, h2, h3 with flags true, false, true give
        // ((((h1*31+h2)*31+h3)*31+1)*31+0)*31+1, and int overflow simply wraps.
        int hashCode = ((((this.capsuleId.hashCode() * 31) + this.capsuleName.hashCode()) * 31) + this.capsuleVersion.hashCode()) * 31;
        boolean legalNotice = this.shouldProvideLegalNotice;
        int manualAcceptanceHash = 1;
        int legalNoticeHash = 0;
        if (legalNotice) {
            legalNoticeHash = 1;
        }
        int afterLegalNotice = (hashCode + legalNoticeHash) * 31;
        boolean privacyPolicy = this.shouldProvidePrivacyPolicyInLegalNotice;
        int privacyPolicyHash = privacyPolicy ? 1 : 0;
        int afterPrivacyPolicy = (afterLegalNotice + privacyPolicyHash) * 31;
        boolean manualAcceptance = this.shouldProvideManualAcceptanceOfLegalNotice;
        // manualAcceptanceHash starts at 1 and is reset to 0 only when the flag is false, which
        // gives the same 1/0 encoding as the other two flags.
        if (!manualAcceptance) {
            manualAcceptanceHash = manualAcceptance ? 1 : 0;
        }
        return afterPrivacyPolicy + manualAcceptanceHash;
    }

    @Override
    public String toString() {
        return "ReportParams(capsuleId=" + this.capsuleId + ", capsuleName=" + this.capsuleName + ", capsuleVersion=" + this.capsuleVersion + ", shouldProvideLegalNotice=" + this.shouldProvideLegalNotice + ", shouldProvidePrivacyPolicyInLegalNotice=" + this.shouldProvidePrivacyPolicyInLegalNotice + ", shouldProvideManualAcceptanceOfLegalNotice=" + this.shouldProvideManualAcceptanceOfLegalNotice + ')';
    }

    public static final class Creator implements Parcelable.Creator<ReportParams> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ReportParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads the fields in the order they were
            // written.
            return new ReportParams(parcel);
        }

        @Override
        public ReportParams[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new ReportParams[size];
        }
    }

    // Reads a string from the parcel, falling back to an empty string for null.
    private static String safeReadString(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        if (readString != null) {
            return readString;
        }
        // Mapping null to "" lets the main constructor's non-null checks pass even when the parcel
        // held a null string.
        return "";
    }

    public ReportParams(Parcel parcel) {
        // Java evaluates arguments left to right, so the three string reads and three byte reads
        // consume the parcel in exactly the order writeToParcel produced.
        this(safeReadString(parcel), safeReadString(parcel), safeReadString(parcel), parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0);
    }
}
