/*
 * Wraps the "bannerList" array of BannerDeck objects and renders it as a space-separated list of
 * deck ids.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.bannerdeck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

public class BannerDetail {
    public static final String TAG = "BannerDetail";

    @Expose
    @SerializedName("bannerList")
    public List<BannerDeck> mBannerDeckList;

    public List<BannerDeck> getBannerDeckList() {
        return mBannerDeckList;
    }

    /**
     * Appends each deck's id followed by a space, so decks "a" and "b" give "a b ". A null list
     * yields an empty string instead of throwing.
     */
    @Override
    public String toString() {
        return Optional.ofNullable(mBannerDeckList).map(bannerDecks -> {
            StringBuilder builder = new StringBuilder();
            bannerDecks.forEach(bannerDeck -> {
                builder.append(bannerDeck.toString() + " ");
            });
            return builder.toString();
        }).orElse("");
    }
}
