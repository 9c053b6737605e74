/*
 * Holds one user review of a capsule: ids, author name, text, a deleted flag, a timestamp, a float
 * score, and flags for whether the review is the user's own and whether its deletion was
 * confirmed. equals and hashCode cover all nine fields, including capsuleId, so two reviews with
 * the same reviewId but different capsules are not equal.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleReview {
    private final String capsuleId;
    private final String content;
    private final boolean deleted;
    private final boolean myReview;
    private final boolean myReviewDeletionConfirmed;
    private final float score;
    private final String reviewId;
    private final long timestamp;
    private final String userName;

    /**
     * Only the four strings are null-checked. timestamp and score are stored without any range
     * check.
     */
    public CapsuleReview(String capsuleId, String reviewId, String userName, String content, boolean deleted, long timestamp, float score, boolean myReview, boolean myReviewDeletionConfirmed) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(reviewId, "reviewId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(content, "content");
        this.capsuleId = capsuleId;
        this.reviewId = reviewId;
        this.userName = userName;
        this.content = content;
        this.deleted = deleted;
        this.timestamp = timestamp;
        this.score = score;
        this.myReview = myReview;
        this.myReviewDeletionConfirmed = myReviewDeletionConfirmed;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getReviewId() {
        return this.reviewId;
    }

    public final float getScore() {
        return this.score;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isDeleted() {
        return this.deleted;
    }

    public final boolean isMyReview() {
        return this.myReview;
    }

    public final boolean isMyReviewDeletionConfirmed() {
        return this.myReviewDeletionConfirmed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapsuleReview)) {
            return false;
        }
        CapsuleReview capsuleReview = (CapsuleReview) obj;
        // The cheap identity-like fields are compared first, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.capsuleId, capsuleReview.capsuleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviewId, capsuleReview.reviewId)
                || !Intrinsics.areEqual(this.userName, capsuleReview.userName)
                || !Intrinsics.areEqual(this.content, capsuleReview.content)) {
            return false;
        }
        if (this.deleted != capsuleReview.deleted) {
            return false;
        }
        if (this.timestamp != capsuleReview.timestamp) {
            return false;
        }
        // The scores are compared as boxed Floats. As a result, NaN equals NaN and 0.0f differs
        // from -0.0f, unlike the primitive ==, and this matches Float.hashCode below.
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.score), (Object) Float.valueOf(capsuleReview.score))) {
            return false;
        }
        if (this.myReview != capsuleReview.myReview) {
            return false;
        }
        if (this.myReviewDeletionConfirmed != capsuleReview.myReviewDeletionConfirmed) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The strings are folded with the multiplier 31 in constructor order, and the booleans
        // then add 1 or 0 at their positions.
        int hashCode = ((((((this.capsuleId.hashCode() * 31) + this.reviewId.hashCode()) * 31) + this.userName.hashCode()) * 31) + this.content.hashCode()) * 31;
        int deletedHash = this.deleted ? 1 : 0;
        // Long.hashCode mixes the upper and lower 32 bits of the timestamp. Float.hashCode uses
        // the float's bit pattern, which keeps it consistent with the boxed comparison in equals.
        int hashCode2 = (((((hashCode + deletedHash) * 31) + Long.hashCode(this.timestamp)) * 31) + Float.hashCode(this.score)) * 31;
        int myReviewHash = this.myReview ? 1 : 0;
        int hashCode3 = (hashCode2 + myReviewHash) * 31;
        int confirmedHash = this.myReviewDeletionConfirmed ? 1 : 0;
        return hashCode3 + confirmedHash;
    }

    public String toString() {
        // The text is labelled Review, and the booleans are shown with an is prefix.
        return "Review(capsuleId=" + this.capsuleId + ", reviewId=" + this.reviewId + ", userName=" + this.userName + ", content=" + this.content + ", isDeleted=" + this.deleted + ", timestamp=" + this.timestamp + ", score=" + this.score + ", isMyReview=" + this.myReview + ", isMyReviewDeletionConfirmed=" + this.myReviewDeletionConfirmed + ")";
    }
}
