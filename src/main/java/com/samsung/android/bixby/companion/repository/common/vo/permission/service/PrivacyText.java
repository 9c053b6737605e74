/*
 * Holds one privacy text entry of the combined permission response: the text itself, a bullet
 * string and a condition string. Gson copies each from the JSON key of the same name, and any
 * absent key leaves null.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyText {

    @Expose
    @SerializedName("bullet")
    private String mBullet;

    @Expose
    @SerializedName("condition")
    private String mCondition;

    @Expose
    @SerializedName("text")
    private String mText;

    public String getBullet() {
        return mBullet;
    }

    public String getCondition() {
        return mCondition;
    }

    public String getText() {
        return mText;
    }

    public void setBullet(String bullet) {
        mBullet = bullet;
    }

    public void setCondition(String condition) {
        mCondition = condition;
    }

    public void setText(String text) {
        mText = text;
    }
}
