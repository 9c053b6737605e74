/*
 * Gson-mapped tag record with redemption state and points, all kept as package-private strings
 * from the keys "tag", "redeemed" and "points".
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

public class PromotionTag {

    @com.google.gson.annotations.SerializedName("tag")
    @Expose
    String tag;

    @com.google.gson.annotations.SerializedName("redeemed")
    @Expose
    String redeemed;

    @com.google.gson.annotations.SerializedName("points")
    @Expose
    String points;
}
