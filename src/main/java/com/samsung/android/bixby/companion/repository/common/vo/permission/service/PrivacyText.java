package com.samsung.android.bixby.companion.repository.common.vo.permission.service;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * One privacy text entry. Bullet, condition and text are plain Strings, and each is null until
 * set.
 */
public class PrivacyText {

    @a
    @c_2("bullet")
    private String mBullet;

    @a
    @c_2("condition")
    private String mCondition;

    @a
    @c_2("text")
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
