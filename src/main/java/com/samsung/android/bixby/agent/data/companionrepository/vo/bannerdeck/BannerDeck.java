/*
 * Models one banner deck: an id and the list of banner items read from "contentsList". A deck is
 * built either by Gson or through the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.bannerdeck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

public class BannerDeck {
    @Expose
    @SerializedName("deckId")
    public String mDeckId;
    @Expose
    @SerializedName("contentsList")
    public List<BannerItem> mBannerItemList;

    /**
     * Stores both references as given, so a null list stays null and getBannerItemList returns it
     * unchanged.
     */
    public BannerDeck(String deckId, List<BannerItem> bannerItems) {
        mDeckId = deckId;
        mBannerItemList = bannerItems;
    }

    public String getDeckId() {
        return mDeckId;
    }

    public List<BannerItem> getBannerItemList() {
        return mBannerItemList;
    }

    /**
     * Prints only the deck id, or an empty string when the id is null; BannerDetail.toString
     * builds its output from this.
     */
    @Override
    public String toString() {
        return Optional.ofNullable(mDeckId).orElse("");
    }
}
