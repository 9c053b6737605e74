package com.samsung.android.bixby.agent2.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One app a path rule runs through, named as the rule's states name it.
 */
public class App {
    @SerializedName("appName")
    @Expose
    private String appName;

    public String getAppName() {
        return appName;
    }
}
