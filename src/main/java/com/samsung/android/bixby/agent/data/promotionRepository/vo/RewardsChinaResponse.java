package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import d.c.e.y.a;

/**
 * Unlike code and message, mRewardsUserInfo carries only the naming annotation. getRewardsUserInfo
 * may return null.
 */
public class RewardsChinaResponse {
    @a
    @d.c.e.y.c_2("code")
    String mCode;

    @a
    @d.c.e.y.c_2("message")
    String mMessage;

    @d.c.e.y.c_2("data")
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
