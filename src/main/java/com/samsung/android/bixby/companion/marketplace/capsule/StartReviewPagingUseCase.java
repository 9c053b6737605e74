/*
 * Loads one capsule's reviews slice by slice into a caller-held ReviewPage, which it mutates and
 * returns. loadReviewPage skips the request when the page's review count has reached the reported
 * total, or when a request is still marked in flight. Otherwise it marks the page in flight and
 * fetches the next slice; appendReviews then adds only reviews not already present and records the
 * server total. The in-flight flag is set at call time and cleared only by a successful response
 * or an error, so the returned Maybe must be subscribed before later calls can proceed.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.Review;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Maybe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StartReviewPagingUseCase {
    private final String capsuleId;
    public static final Companion companion = new Companion(null);

    public StartReviewPagingUseCase(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        this.capsuleId = capsuleId;
    }

    /**
     * Pass null to start a new page, or pass back the returned page to fetch the next slice.
     */
    public final Maybe<ReviewPage> loadReviewPage(int pagingSize, ReviewPage reviewPage) {
        ReviewPage paging = reviewPage == null ? new ReviewPage() : reviewPage;
        // A totalPages of 0 never counts as finished. For example, totalPages 25 with reviewCount
        // 25 stops paging, and the method returns an empty Maybe.
        if (paging.getTotalPages() > 0 && paging.getTotalPages() == paging.getReviewCount()) {
            LogBridge.info("StartReviewPagingUseCase", "All reviews are retrieved. Ignore.");
            Maybe<ReviewPage> empty = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "empty()");
            return empty;
        } else if (paging.isMore()) {
            LogBridge.info("StartReviewPagingUseCase", "Earlier request already running. Ignore.");
            Maybe<ReviewPage> empty = Maybe.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "empty()");
            return empty;
        } else {
            // The page size is stored on the page; getReviewList then receives that size and the
            // current review count.
            paging.setTotalCount(pagingSize);
            paging.setHasMore(true);
            // doOnError clears the flag so a failed fetch can be retried, and the error still
            // reaches the subscriber; the map step mutates the same page object captured here.
            Maybe<ReviewPage> maybe = ServiceAccessor.getCacheService().getReviewList(this.capsuleId, paging.getTotalCount(), paging.getReviewCount()).map(reviewDetail -> appendReviews(paging, this, reviewDetail)).toMaybe().doOnError(throwable -> paging.setHasMore(false));
            Intrinsics.checkNotNullExpressionValue(maybe, "provideReviewRepository()\n            .getReviewList(capsuleId, paging.pagingSize, paging.currentCount)\n            .map { review: ReviewDetail ->\n                val myReviewId = review.myReview?.id\n                val reviews = paging.reviews\n                val nextReviews = review.data\n                    .map { it.toReview(capsuleId, it.id == myReviewId) }\n                    .filter { !reviews.contains(it) }\n                paging.addAll(nextReviews)\n                paging.totalCount = review.totalCount\n                paging.isLoading = false\n                paging\n            }.toMaybe()");
            return maybe;
        }
    }

    private static final ReviewPage appendReviews(ReviewPage reviewPage, StartReviewPagingUseCase startReviewPagingUseCase, ReviewDetail reviewDetail) {
        Intrinsics.checkNotNullParameter(reviewPage, "$paging");
        Intrinsics.checkNotNullParameter(startReviewPagingUseCase, "this$0");
        Intrinsics.checkNotNullParameter(reviewDetail, "review");
        String myReviewId = null;
        // myReviewId stays null when the response has no review of the user's own.
        Review myReview = reviewDetail.getMyReview();
        if (myReview != null) {
            myReviewId = myReview.getId();
        }
        List<CapsuleReview> reviews = reviewPage.getReviews();
        Iterable<Review> data = reviewDetail.getData();
        Intrinsics.checkNotNullExpressionValue(data, "review.data");
        // Each Review becomes a CapsuleReview, flagged as the user's own when its id equals
        // myReviewId.
        ArrayList<CapsuleReview> mappedReviews = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        for (Review review : data) {
            Intrinsics.checkNotNullExpressionValue(review, "it");
            mappedReviews.add(ReviewMapperKt.toReviewItemDefault(review, startReviewPagingUseCase.capsuleId, Intrinsics.areEqual(review.getId(), myReviewId), false, 4, null));
        }
        List<CapsuleReview> nextReviews = new ArrayList<>();
        for (CapsuleReview mappedReview : mappedReviews) {
            // contains relies on CapsuleReview equality, so reviews that the server sends again
            // are not added twice.
            if (!reviews.contains(mappedReview)) {
                nextReviews.add(mappedReview);
            }
        }
        reviewPage.addReviews(nextReviews);
        // The server's total count becomes the target that loadReviewPage compares with the review
        // count.
        reviewPage.setTotalPages(reviewDetail.getTotalCount());
        // The in-flight flag is cleared here after a successful response; a failed request clears it in loadReviewPage.
        reviewPage.setHasMore(false);
        // Returns the same page object that was passed in, now updated.
        return reviewPage;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
