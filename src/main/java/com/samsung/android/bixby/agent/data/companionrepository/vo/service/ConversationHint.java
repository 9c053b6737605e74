/*
 * Carries a hint made of an utterance, a card type and an optional start/end time range, mapped to
 * JSON by Gson through matching keys. Setters on both classes let callers build a hint in code as
 * well as read one parsed from a response.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConversationHint {

    /**
     * Pair of long bounds; when a key is absent Gson leaves it at 0, so a zero bound looks the
     * same as a missing one.
     */
    public static class TimeRange {
        @Expose
        @SerializedName("startTime")
        private long startTime;
        @Expose
        @SerializedName("endTime")
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setStartTime(long startTime){
            this.startTime = startTime;
        }

        public void setEndTime(long endTime){
            this.endTime = endTime;
        }
    }

    @Expose
    @SerializedName("utterance")
    private String utterance;
    @Expose
    @SerializedName("cardType")
    private String cardType;
    @Expose
    @SerializedName("timeRange")
    private TimeRange timeRange;


    public String getUtterance() {
        return utterance;
    }

    public String getCardType() {
        return cardType;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setCardType(String cardType){
        this.cardType = cardType;
    }

    public void setTimeRange(TimeRange timeRange){
        this.timeRange = timeRange;
    }

    public void setUtterance(String utterance){
        this.utterance = utterance;
    }

}
