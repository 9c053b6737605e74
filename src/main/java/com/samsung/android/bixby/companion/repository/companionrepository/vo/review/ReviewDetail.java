/*
 * Groups a page of reviews with summary figures: the review list under "data", the caller's own
 * review under "myReview", an overall rating float, per-star counts in a ReviewRating and a total
 * count. ReivewList wraps this object, and its toString chains into Review's toString for logging.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewDetail {
    @SerializedName("data")
    @Expose
    private List<Review> mData;
    @SerializedName("myReview")
    @Expose
    private Review mMyReview;
    @SerializedName("rating")
    @Expose
    private float mRating;
    /**
     * Despite the key "ratingTotalCount", this holds a ReviewRating object with one count per
     * star, not a single number.
     */
    @SerializedName("ratingTotalCount")
    @Expose
    private ReviewRating mRatingTotalCount;
    @SerializedName("totalCount")
    @Expose
    private int mTotalCount;

    public List<Review> getData() {
        return this.mData;
    }

    public Review getMyReview() {
        return this.mMyReview;
    }

    public float getRating() {
        return this.mRating;
    }

    public ReviewRating getRatingTotalCount() {
        return this.mRatingTotalCount;
    }

    public int getTotalCount() {
        return this.mTotalCount;
    }

    public void setData(List<Review> data) {
        this.mData = data;
    }

    public void setMyReview(Review myReview) {
        this.mMyReview = myReview;
    }

    public void setRating(float rating) {
        this.mRating = rating;
    }

    public void setRatingTotalCount(ReviewRating ratingTotalCount) {
        this.mRatingTotalCount = ratingTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n=========");
        sb.append("\ntotalCount:\t");
        sb.append(this.mTotalCount);
        sb.append("\nrating:\t");
        sb.append(this.mRating);
        sb.append("\nmy review:\t");
        // A null mMyReview appends the text null; otherwise StringBuilder calls that review's
        // toString.
        sb.append(this.mMyReview);
        // A null list adds nothing to the output. Each element is dereferenced, though, so a null
        // element inside the list throws NullPointerException.
        List<Review> list = this.mData;
        if (list != null) {
            for (Review item : list) {
                sb.append(item.toString());
            }
        }
        return sb.toString();
    }
}
