package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import d.c.e.y.c_2;

/**
 * Base of every result type, so weatherInfo is available on all of them.
 */
public class ResultData {

    @c_2("weatherInfo")
    private WeatherInfo mWeatherInfo;

    public WeatherInfo getWeatherInfo() {
        return mWeatherInfo;
    }
}
