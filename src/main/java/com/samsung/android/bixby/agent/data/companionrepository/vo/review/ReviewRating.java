/*
 * Holds a Gson-mapped count of reviews for each star value, one boxed Integer for each value from
 * one to five. The fields lack @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * leaves them all null.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.review;

import com.google.gson.annotations.SerializedName;

public class ReviewRating {

    /**
     * Each count is boxed, so a missing key stays null. Summing the counts, as in 3 + 0 + 1 + 0 +
     * 2 = 6, needs a null check on each one first.
     */
    @SerializedName("five") private Integer mFive;
    @SerializedName("four") private Integer mFour;
    @SerializedName("one") private Integer mOne;
    @SerializedName("three") private Integer mThree;
    @SerializedName("two") private Integer mTwo;

    public Integer getFive() {
        return mFive;
    }

    public Integer getFour() {
        return mFour;
    }

    public Integer getOne() {
        return mOne;
    }

    public Integer getThree() {
        return mThree;
    }

    public Integer getTwo() {
        return mTwo;
    }

    public void setFive(Integer five) {
        mFive = five;
    }

    public void setFour(Integer four) {
        mFour = four;
    }

    public void setOne(Integer one) {
        mOne = one;
    }

    public void setThree(Integer three) {
        mThree = three;
    }

    public void setTwo(Integer two) {
        mTwo = two;
    }
}
