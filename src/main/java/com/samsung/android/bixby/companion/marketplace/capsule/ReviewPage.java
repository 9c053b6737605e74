/*
 * Accumulates loaded capsule reviews across pages, with the totals and a has-more flag that other
 * code in the package sets.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import java.util.ArrayList;
import java.util.List;

public class ReviewPage {
    private int totalPages;
    private int totalCount;
    private boolean hasMore;
    private final List<CapsuleReview> reviews = new ArrayList<>();

    ReviewPage() {
    }

    /**
     * Appends and never replaces, so adding the same page twice duplicates its reviews.
     */
    void addReviews(List<CapsuleReview> list) {
        reviews.addAll(list);
    }

    /**
     * Counts the reviews loaded so far, which can be lower than getTotalCount.
     */
    public int getReviewCount() {
        return reviews.size();
    }

    int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns a new list each time, so callers cannot change the stored reviews through it.
     */
    public List<CapsuleReview> getReviews() {
        return new ArrayList<>(reviews);
    }

    public int getTotalPages() {
        return totalPages;
    }

    boolean isMore() {
        return hasMore;
    }

    void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
