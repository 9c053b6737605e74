/*
 * One privacy notice line from the combined permission list: its text, a bullet string and a
 * condition string, all exposed to Gson and kept as given.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyText {

    @Expose
    @SerializedName("text")
    private String mText;
    @Expose
    @SerializedName("bullet")
    private String mBullet;
    /**
     * Held as an opaque string; nothing here evaluates it or ties it to a permission.
     */
    @Expose
    @SerializedName("condition")
    private String mCondition;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getBullet() {
        return mBullet;
    }

    public void setBullet(String bullet) {
        this.mBullet = bullet;
    }

    public String getCondition() {
        return mCondition;
    }

    public void setCondition(String condition) {
        this.mCondition = condition;
    }

}
