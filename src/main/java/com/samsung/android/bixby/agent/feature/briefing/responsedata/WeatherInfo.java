package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import d.c.e.y.c_2;

public class WeatherInfo {

    @c_2("cpLink")
    private String mCpLink;

    /**
     * An unset isDayTime reads as false.
     */
    @c_2("isDayTime")
    private boolean mIsDayTime;

    /**
     * Temperatures and weatherCode are shorts. An unset one reads as 0, which can't be told apart
     * from a real 0.
     */
    @c_2("maxTemperature")
    private short mMaxTemperature;

    @c_2("minTemperature")
    private short mMinTemperature;

    @c_2("temperature")
    private short mTemperature;

    @c_2("weather")
    private String mWeather;

    @c_2("weatherCode")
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
