/*
 * Maps a repository review into a CapsuleReview for a given capsule, marking whether it is the
 * user's own review and whether deletion was confirmed. A companion method fills defaults chosen
 * by a bit mask.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.Review;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewMapperKt {
    public static final CapsuleReview toReviewItem(Review review,
            String capsuleId,
            boolean isMyReview,
            boolean deletionConfirmed) {
        // The review id, name and comment must be non-null, or NullPointerException is thrown.
        Intrinsics.checkNotNullParameter(review, "<this>");
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");

        String id = review.getId();
        Intrinsics.checkNotNullExpressionValue(id, "id");
        String name = review.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        String comment = review.getComment();
        Intrinsics.checkNotNullExpressionValue(comment, "comment");

        // Any non-zero deletion cause marks the review deleted, and the modified time is
        // multiplied by 1000, so 1700 becomes 1700000.
        return new CapsuleReview(capsuleId, id, name, comment,
                review.getCauseByDeleted() != 0,
                1000 * review.getModifiedAt(),
                review.getRating(),
                isMyReview, deletionConfirmed);
    }

    // Applies the default arguments selected by the bit mask.
    public static CapsuleReview toReviewItemDefault(Review review,
            String capsuleId,
            boolean isMyReview,
            boolean deletionConfirmed,
            int type, Object marker) {
        // Bit 0x2 forces isMyReview to false and bit 0x4 forces deletionConfirmed to false; marker
        // is ignored. For example, type 6 clears both, while type 2 keeps the caller's
        // deletionConfirmed.
        if ((type & 0x2) != 0) {
            isMyReview = false;
        }
        if ((type & 0x4) != 0) {
            deletionConfirmed = false;
        }
        return toReviewItem(review, capsuleId, isMyReview, deletionConfirmed);
    }
}
