/*
 * Gson model for a logo: a plain image URL, one URL per theme and a position string, each null
 * when its key is missing.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

public class Logo {

    @SerializedName("darkThemeUrl")
    public String darkThemeUrl;

    @SerializedName("lightThemeUrl")
    public String lightThemeUrl;

    @SerializedName("position")
    public String position;

    @SerializedName("url")
    public String url;

    /**
     * The two position strings this class defines; the position field is a free string and is not
     * checked against them here.
     */
    public static final String POSITION_START = "Start";
    public static final String POSITION_END = "End";

    public String getDarkThemeUrl() {
        return darkThemeUrl;
    }

    public void setDarkThemeUrl(String darkThemeUrl) {
        this.darkThemeUrl = darkThemeUrl;
    }

    public String getLightThemeUrl() {
        return lightThemeUrl;
    }

    public void setLightThemeUrl(String lightThemeUrl) {
        this.lightThemeUrl = lightThemeUrl;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
