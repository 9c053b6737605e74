/*
 * Holds the number of reviews for each star rating from one to five, each under its spelled-out
 * JSON key. The counts are boxed Integers, so a missing key reads as null rather than 0. These
 * fields carry @SerializedName without @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation skips them.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.review;

import com.google.gson.annotations.SerializedName;

public class ReviewRating {
    @SerializedName("five")
    private Integer mFive;
    @SerializedName("four")
    private Integer mFour;
    @SerializedName("one")
    private Integer mOne;
    @SerializedName("three")
    private Integer mThree;
    @SerializedName("two")
    private Integer mTwo;

    public Integer getFive() {
        return this.mFive;
    }

    public Integer getFour() {
        return this.mFour;
    }

    public Integer getOne() {
        return this.mOne;
    }

    public Integer getThree() {
        return this.mThree;
    }

    public Integer getTwo() {
        return this.mTwo;
    }

    public void setFive(Integer five) {
        this.mFive = five;
    }

    public void setFour(Integer four) {
        this.mFour = four;
    }

    public void setOne(Integer one) {
        this.mOne = one;
    }

    public void setThree(Integer three) {
        this.mThree = three;
    }

    public void setTwo(Integer two) {
        this.mTwo = two;
    }
}
