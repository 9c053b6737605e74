/*
 * Maps one capsule display entry from JSON into three strings (a name, an icon URL and an id),
 * each read and written through its own getter and setter.
 */
package com.samsung.android.bixby.agent.data.common.vo.capsule.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapsuleDisplayItem {

    /**
     * The JSON key here is "name", not "capsuleName". The Java field can be renamed freely, but
     * the key must keep matching what the JSON carries.
     */
    @Expose
    @SerializedName("name")
    private String mCapsuleName;
    @Expose
    @SerializedName("iconUrl")
    private String mIconUrl;
    @Expose
    @SerializedName("id")
    private String mId;

    /**
     * This empty constructor lets Gson create the object before filling its fields. Any key
     * missing from the JSON leaves its field null.
     */
    public CapsuleDisplayItem() {
    }

    /**
     * @return The capsuleName
     */
    public String getCapsuleName() {
        return mCapsuleName;
    }

    /**
     * @param capsuleName The capsuleName
     */
    public void setCapsuleName(String capsuleName) {
        this.mCapsuleName = capsuleName;
    }

    /**
     * @return The iconUrl
     */
    public String getIconUrl() {
        return mIconUrl;
    }

    /**
     * @param iconUrl The iconUrl
     */
    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    /**
     * @return The id
     */
    public String getId() {
        return mId;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.mId = id;
    }

}
