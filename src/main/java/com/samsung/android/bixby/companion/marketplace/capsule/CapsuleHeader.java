/*
 * Holds the header of a capsule page: its name, icon URL, developer and an optional score. The
 * three strings must be non-null, while score may be null. Equality, hashing and text output all
 * treat a null score as an ordinary value.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleHeader {
    private final String capsuleName;
    private final String developer;
    private final String iconUrl;
    private final Float score;

    /**
     * score is not checked, so a null score is a valid state, for example when there is no rating.
     */
    public CapsuleHeader(String capsuleName, String iconUrl, String developer, Float score) {
        Intrinsics.checkNotNullParameter(capsuleName, "capsuleName");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(developer, "developer");
        this.capsuleName = capsuleName;
        this.iconUrl = iconUrl;
        this.developer = developer;
        this.score = score;
    }

    public final String getCapsuleName() {
        return this.capsuleName;
    }

    public final String getDeveloper() {
        return this.developer;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Float getScore() {
        return this.score;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapsuleHeader)) {
            return false;
        }
        CapsuleHeader capsuleHeader = (CapsuleHeader) obj;
        if (!Intrinsics.areEqual(this.capsuleName, capsuleHeader.capsuleName)
                || !Intrinsics.areEqual(this.iconUrl, capsuleHeader.iconUrl)
                || !Intrinsics.areEqual(this.developer, capsuleHeader.developer)
                || !Intrinsics.areEqual((Object) this.score, (Object) capsuleHeader.score)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = ((((this.capsuleName.hashCode() * 31) + this.iconUrl.hashCode()) * 31)
                        + this.developer.hashCode())
                * 31;
        // A null score adds 0, so a header with no score hashes to the string part alone.
        Float score = this.score;
        return hashCode + (score == null ? 0 : score.hashCode());
    }

    public String toString() {
        // The text is labelled Header, not CapsuleHeader.
        return "Header(capsuleName="
                + this.capsuleName
                + ", iconUrl="
                + this.iconUrl
                + ", developer="
                + this.developer
                + ", score="
                + this.score
                + ")";
    }
}
