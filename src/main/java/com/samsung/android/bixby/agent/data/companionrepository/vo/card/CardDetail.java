/*
 * Models the full content of one card: descriptive strings, counts, a weight and a list of items
 * whose element type T is chosen by the caller. Each field maps to a JSON key through
 * @SerializedName and has a getter and setter pair. Because T is erased at runtime, Gson can build
 * typed items only when it is given the full parameterized type, for example a TypeToken of
 * CardDetail<SomeItem>. With the raw CardDetail class, the elements come back as generic maps.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDetail<T> {

    @Expose
    @SerializedName("cardType")
    public String mCardType;
    @Expose
    @SerializedName("feedKey")
    public String mFeedKey;
    @Expose
    @SerializedName("feedType")
    public String mFeedType;
    /**
     * Read from the JSON key "id", the same key Card uses for its own id.
     */
    @Expose
    @SerializedName("id")
    public String mCardId;
    @Expose
    @SerializedName("subText")
    public String mSubText;
    @Expose
    @SerializedName("templateType")
    public String mTemplateType;
    @Expose
    @SerializedName("title")
    public String mTitle;
    /**
     * Both counts are primitive ints, so missing keys leave them at 0. They are stored as sent and
     * are not checked against the size of mItems.
     */
    @Expose
    @SerializedName("totalCount")
    public int mTotalCount;
    @Expose
    @SerializedName("itemCount")
    public int mItemCount;
    @Expose
    @SerializedName("weight")
    public int mWeight;
    @Expose
    @SerializedName("items")
    public List<T> mItems;

    /**
     * Renders every field in declaration order and quotes the strings. mItems is appended through
     * List.toString, so each element's own toString decides how items appear, and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "CardDetail{"
                + "mCardType='" + mCardType + '\''
                + ", mFeedKey='" + mFeedKey + '\''
                + ", mFeedType='" + mFeedType + '\''
                + ", mCardId='" + mCardId + '\''
                + ", mSubText='" + mSubText + '\''
                + ", mTemplateType='" + mTemplateType + '\''
                + ", mTitle='" + mTitle + '\''
                + ", mTotalCount=" + mTotalCount
                + ", mItemCount=" + mItemCount
                + ", mWeight=" + mWeight
                + ", mItems=" + mItems
                + '}';
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        mCardType = cardType;
    }

    public String getFeedKey() {
        return mFeedKey;
    }

    public void setFeedKey(String feedKey) {
        mFeedKey = feedKey;
    }

    public String getFeedType() {
        return mFeedType;
    }

    public void setFeedType(String feedType) {
        mFeedType = feedType;
    }

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String id) {
        mCardId = id;
    }

    public String getSubText() {
        return mSubText;
    }

    public void setSubText(String subText) {
        mSubText = subText;
    }

    public String getTemplateType() {
        return mTemplateType;
    }

    public void setTemplateType(String templateType) {
        mTemplateType = templateType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setItems(List<T> items) {
        mItems = items;
    }
}
