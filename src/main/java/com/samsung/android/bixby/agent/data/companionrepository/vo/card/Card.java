/*
 * Models one card entry inside a slot: its id, feed type and numeric weight, mapped from the JSON
 * keys "id", "feedType" and "weight". Slot holds a list of these.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {

    @Expose
    @SerializedName("id")
    public String mCardId;
    @Expose
    @SerializedName("feedType")
    public String mFeedType;
    /**
     * A primitive int, so it defaults to 0 when the JSON omits "weight".
     */
    @Expose
    @SerializedName("weight")
    public int mWeight;

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public String getFeedType() {
        return mFeedType;
    }

    public void setFeedType(String feedType) {
        mFeedType = feedType;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }
}
