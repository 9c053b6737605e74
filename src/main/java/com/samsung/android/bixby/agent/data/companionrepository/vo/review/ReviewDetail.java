/*
 * Holds a Gson-mapped page of reviews: the list of reviews, a separate myReview entry, an average
 * rating, per-star counts in ReviewRating, and a total count. toString prints the summary values
 * and then each listed review's own toString in list order.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

public class ReviewDetail {
    @SerializedName("data") @Expose private List<Review> mData;
    /**
     * This entry is held apart from data. If the payload also lists it in data, Review.equals
     * treats the two as the same review because they share an id.
     */
    @SerializedName("myReview") @Expose private Review mMyReview;
    @SerializedName("rating") @Expose private float mRating;
    /**
     * Despite the name, this holds the per-star breakdown object rather than a single count.
     */
    @SerializedName("ratingTotalCount") @Expose private ReviewRating mRatingTotalCount;
    @SerializedName("totalCount") @Expose private int mTotalCount;

    public List<Review> getData() {
        return mData;
    }

    public Review getMyReview() {
        return mMyReview;
    }

    public float getRating() {
        return mRating;
    }

    public ReviewRating getRatingTotalCount() {
        return mRatingTotalCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setData(List<Review> data) {
        mData = data;
    }

    public void setMyReview(Review myReview) {
        mMyReview = myReview;
    }

    public void setRating(float rating) {
        mRating = rating;
    }

    public void setRatingTotalCount(ReviewRating ratingTotalCount) {
        mRatingTotalCount = ratingTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n=========")
                .append("\ntotalCount:\t").append(getTotalCount())
                .append("\nrating:\t").append(getRating())
                .append("\nmy review:\t").append(getMyReview());
        // A null myReview above prints as "null". A null data list is skipped entirely, but each
        // element has toString called on it, so a null element inside the list throws
        // NullPointerException.
        Optional.ofNullable(getData()).ifPresent(list -> list.forEach(item -> builder.append(item.toString())));
        return builder.toString();
    }
}
