/*
 * Top-level reply parsed by Gson, holding a response code, history details and two optional lists
 * of results. The list getters turn an absent list into an empty one, so callers can iterate
 * without null checks. getResponseCode unboxes the Integer, so response_code must be present.
 */
package com.samsung.android.nlu.action.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class Response {
    @SerializedName("historyInfo")
    @Expose private HistoryInfo historyInfo;
    @SerializedName("response_code")
    @Expose private Integer responseCode;
    @SerializedName("wakeupless")
    @Expose private List<Wakeupless> wakeupless = null;
    @SerializedName("voiceselction")
    @Expose private List<Voiceselction> voiceselction = null;

    public HistoryInfo getHistoryInfo() {
        return historyInfo;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public List<Voiceselction> getVoiceselction() {
        // Collections.emptyList is immutable, so callers must not add to the returned list when
        // the key was absent.
        return Optional.ofNullable(voiceselction).orElseGet(Collections::emptyList);

    }

    public List<Wakeupless> getWakeupless() {
        return Optional.ofNullable(wakeupless).orElseGet(Collections::emptyList);
    }

    @Override
    public String toString() {
        return "Response{" +
                "historyInfo=" + historyInfo +
                ", responseCode=" + responseCode +
                ", wakeupless=" + wakeupless +
                ", voiceselction=" + voiceselction +
                '}';
    }
}
