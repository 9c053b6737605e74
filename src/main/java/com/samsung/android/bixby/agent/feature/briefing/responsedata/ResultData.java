/*
 * Base payload holding weather info from the JSON key weatherInfo; it is null when that key is
 * absent.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import com.google.gson.annotations.SerializedName;

public class ResultData {

    @SerializedName("weatherInfo")
    private WeatherInfo mWeatherInfo;

    public WeatherInfo getWeatherInfo() {
        return mWeatherInfo;
    }
}
