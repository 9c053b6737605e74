package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The developer of a capsule. Stored embedded in the capsule rows as three columns.
 */
public class Developer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("siteUrl")
    @Expose
    private String siteUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSiteUrl() {
        return siteUrl;
    }
}
