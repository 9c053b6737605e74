/*
 * Gson-mapped weather block: the cpLink string, a day/night flag, current, minimum and maximum
 * temperatures, a weather text and a numeric weather code. Missing keys leave strings null,
 * numbers 0 and isDayTime false. A caller therefore can't tell an absent temperature from a real
 * 0.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import com.google.gson.annotations.SerializedName;

public class WeatherInfo {

    @SerializedName("cpLink")
    private String mCpLink;

    @SerializedName("isDayTime")
    private boolean mIsDayTime;

    @SerializedName("maxTemperature")
    private short mMaxTemperature;

    @SerializedName("minTemperature")
    private short mMinTemperature;

    @SerializedName("temperature")
    private short mTemperature;

    @SerializedName("weather")
    private String mWeather;

    @SerializedName("weatherCode")
    private short mWeatherCode;

    public String getCpLink() {
        return mCpLink;
    }

    public boolean getIsDayTime() {
        return mIsDayTime;
    }

    public short getMaxTemperature() {
        return mMaxTemperature;
    }

    public short getMinTemperature() {
        return mMinTemperature;
    }

    public short getTemperature() {
        return mTemperature;
    }

    public String getWeather() {
        return mWeather;
    }

    public short getWeatherCode() {
        return mWeatherCode;
    }
}
