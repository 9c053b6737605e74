package com.samsung.android.bixby.agent.data.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * One privacy text entry with text, bullet and condition strings. Nothing here parses them, and
 * any of them may be null.
 */
public class PrivacyText {

    @a
    @c_2("text")
    private String mText;
    @a
    @c_2("bullet")
    private String mBullet;
    @a
    @c_2("condition")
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
