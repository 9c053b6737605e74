/*
 * One entry of a capsule's legal information as read from JSON: a bullet, a type, a list of text
 * lines and a nested Permissions object. The fields have no access modifier, so classes in this
 * package can read them without the accessors.
 */
package com.samsung.android.bixby.companion.repository.common.vo.permission.legalinfo;

import com.samsung.android.bixby.companion.repository.common.vo.permission.service.Permissions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @Expose
    @SerializedName("bullet")
    String mBullet;

    @Expose
    @SerializedName("permissions")
    Permissions mPermissions;

    /**
     * The "text" key holds a JSON array of strings, and Gson keeps the array order in the list.
     */
    @Expose
    @SerializedName("text")
    List<String> mTextList;

    @Expose
    @SerializedName("type")
    String mType;

    public String getBullet() {
        return mBullet;
    }

    public Permissions getPermissions() {
        return mPermissions;
    }

    public List<String> getTextList() {
        return mTextList;
    }

    public String getType() {
        return mType;
    }

    public void setBullet(String bullet) {
        mBullet = bullet;
    }

    public void setPermissions(Permissions permissions) {
        mPermissions = permissions;
    }

    public void setTextList(List<String> textList) {
        mTextList = textList;
    }

    public void setType(String type) {
        mType = type;
    }
}
