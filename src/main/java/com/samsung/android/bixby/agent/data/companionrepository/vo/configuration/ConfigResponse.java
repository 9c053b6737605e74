/*
 * Gson model that wraps one NetConfiguration, which callers read or replace through the plain
 * getter and setter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    /**
     * Filled from the JSON key "configuration"; Gson leaves it null when that key is absent.
     */
    @SerializedName("configuration")
    @Expose
    public NetConfiguration configuration;

    public NetConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(NetConfiguration configuration) {
        this.configuration = configuration;
    }
}
