/*
 * Gson envelope holding a reply code, a message and the user's rewards profile, read from the keys
 * "code", "message" and "data".
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

public class RewardsChinaResponse {
    @Expose
    @com.google.gson.annotations.SerializedName("code")
    String mCode;

    @Expose
    @com.google.gson.annotations.SerializedName("message")
    String mMessage;

    @com.google.gson.annotations.SerializedName("data")
    RewardsUserInfo mRewardsUserInfo;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardsUserInfo getRewardsUserInfo() {
        return mRewardsUserInfo;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setRewardsUserInfo(RewardsUserInfo rewardsUserInfo) {
        mRewardsUserInfo = rewardsUserInfo;
    }
}
