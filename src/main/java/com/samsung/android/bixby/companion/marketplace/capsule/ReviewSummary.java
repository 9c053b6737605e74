/*
 * Holds a summary of a capsule's reviews: count, average score, the user's own review, the most
 * recent review, per-rating ratios and a registrable flag. Its fields are final and set only by
 * the constructor. equals and hashCode both cover all six fields, so summaries with the same
 * values compare equal.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewSummary {
    private final int count;
    private final float averageScore;
    private final CapsuleReview myReview;
    private final CapsuleReview recentReview;
    /**
     * Stored as passed, without a copy, so changes to the caller's list show up here and in equals
     * and hashCode.
     */
    private final List<Float> ratingCountRatios;
    private final boolean isRegistrable;


    public ReviewSummary(
            int count,
            float averageScore,
            CapsuleReview myReview,
            CapsuleReview recentReview,
            List<Float> ratingCountRatios,
            boolean isRegistrable
    ) {
        this.count = count;
        this.averageScore = averageScore;
        this.myReview = myReview;
        this.recentReview = recentReview;
        this.ratingCountRatios = ratingCountRatios;
        this.isRegistrable = isRegistrable;
    }

    public final int getCount() {
        return count;
    }

    public final float getAverageScore() {
        return averageScore;
    }

    public final CapsuleReview getMyReview() {
        return myReview;
    }

    public final CapsuleReview getRecentReview() {
        return recentReview;
    }

    public final List<Float> getRatingCountRatios() {
        return ratingCountRatios;
    }

    public final boolean isRegistrable() {
        return isRegistrable;
    }

    @Override
    public String toString() {
        return "ReviewSummary(count="
                + this.count
                + ", averageScore="
                + this.averageScore
                + ", myReview="
                + this.myReview
                + ", recentReview="
                + this.recentReview
                + ", ratingCountRatios="
                + this.ratingCountRatios
                + ", isRegistrable="
                + this.isRegistrable
                + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also rejects null, so no separate null check is needed.
        if (!(obj instanceof ReviewSummary)) {
            return false;
        }

        ReviewSummary other = (ReviewSummary) obj;
        if (this.count != other.count) {
            return false;
        }
        // The floats are boxed and compared with Float.equals, so NaN equals NaN and 0.0f differs
        // from -0.0f, unlike ==; this agrees with Float.hashCode below.
        if (!Intrinsics.areEqual((Object) this.averageScore, (Object) other.averageScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.myReview, other.myReview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentReview, other.recentReview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingCountRatios, other.ratingCountRatios)) {
            return false;
        }

        return this.isRegistrable == other.isRegistrable;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null review adds 0 and the
        // flag adds 1 or 0. For example, count 2 starts the result at 2, which then becomes 62
        // plus the score's hash.
        int result = Integer.hashCode(this.count);
        result = result * 31 + Float.hashCode(this.averageScore);
        result = result * 31 + (this.myReview == null ? 0 : this.myReview.hashCode());
        result = result * 31 + (this.recentReview == null ? 0 : this.recentReview.hashCode());
        result = result * 31 + this.ratingCountRatios.hashCode();

        return result * 31 + (this.isRegistrable ? 1 : 0);
    }
}
