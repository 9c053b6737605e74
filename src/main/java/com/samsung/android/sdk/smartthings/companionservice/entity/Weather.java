/*
 * Data holder for PM10 and PM2.5 air readings, each kept as a level string and a value string.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Weather {
    public String pm10Level;
    public String pm10Value;
    public String pm25Level;
    public String pm25Value;
}
