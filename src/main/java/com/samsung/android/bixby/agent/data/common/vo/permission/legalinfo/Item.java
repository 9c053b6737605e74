/*
 * Describes one entry of legal information: a bullet string, a Permissions object, a list of text
 * lines and a type string. Gson fills these from JSON, and callers reach them through a getter and
 * setter for each.
 */
package com.samsung.android.bixby.agent.data.common.vo.permission.legalinfo;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    /**
     * These fields have package access rather than private, so other classes in this package can
     * read or overwrite them without going through the accessors.
     */
    @Expose
    @SerializedName("bullet")
    String mBullet;
    @Expose
    @SerializedName("permissions")
    Permissions mPermissions;
    @Expose
    @SerializedName("text")
    List<String> mTextList;
    @Expose
    @SerializedName("type")
    String mType;

    public String getBullet() {
        return this.mBullet;
    }

    public void setBullet(String bullet) {
        this.mBullet = bullet;
    }

    public Permissions getPermissions() {
        return this.mPermissions;
    }

    public void setPermissions(Permissions mPermissions) {
        this.mPermissions = mPermissions;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item. It is null
     * when the JSON had no "text" key.
     */
    public List<String> getTextList() {
        return this.mTextList;
    }

    public void setTextList(List<String> textList) {
        this.mTextList = textList;
    }

    public String getType() {
        return this.mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

}
