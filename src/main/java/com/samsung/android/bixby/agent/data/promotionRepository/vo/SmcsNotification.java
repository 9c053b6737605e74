/*
 * Public-field notification holding an id, a result code and message, a SlotConfig and a list of
 * SlotData entries; each SlotData is a Gson-mapped slot with title, link, dates, display flag and
 * two extra data strings. Equality and hash depend only on slotConfig, so two notifications with
 * the same settings are equal even when their ids or slot lists differ.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import java.util.List;
import java.util.Objects;

public class SmcsNotification {

    /**
     * Starts at 0 and plays no part in equals or hashCode.
     */
    public int id = 0;
    public String resultCode;
    public String resultMessage;
    public SlotConfig slotConfig;
    public List<SlotData> slotData;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SmcsNotification)) {
            return false;
        }
        SmcsNotification that = (SmcsNotification) o;
        // Delegates to SlotConfig.equals, which ignores displayOrder; two null configs compare
        // equal. Example: notifications with ids 1 and 2 and the same six config values are equal.
        return Objects.equals(slotConfig, that.slotConfig);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null slotConfig, which matches equals treating two null
        // configs as equal.
        return Objects.hashCode(slotConfig);
    }

    @Override
    public String toString() {
        // Appends the slotConfig text right after the message with no separator, or "null" when it
        // is unset; resultCode, id and slotData are left out.
        return "\t=========\t" + "resultMessage: " + resultMessage + slotConfig;
    }

    public static class SlotData {
        @com.google.gson.annotations.SerializedName("id")
        private String mId;

        @com.google.gson.annotations.SerializedName("thumbnail")
        private String mThumbnail;

        @com.google.gson.annotations.SerializedName("type")
        private String mType;

        @com.google.gson.annotations.SerializedName("title")
        private String mTitle;

        @com.google.gson.annotations.SerializedName("subtitle")
        private String mSubtitle;

        @com.google.gson.annotations.SerializedName("link")
        private String mLink;

        /**
         * The dates stay as strings; unlike in Promotion, nothing here parses them.
         */
        @com.google.gson.annotations.SerializedName("startDate")
        private String mStartDate;

        @com.google.gson.annotations.SerializedName("endDate")
        private String mEndDate;

        @com.google.gson.annotations.SerializedName("slotName")
        private String mSlotName;

        @com.google.gson.annotations.SerializedName("displayYN")
        private String mDisplayYN;

        @com.google.gson.annotations.SerializedName("data1")
        private String mData1;

        @com.google.gson.annotations.SerializedName("data2")
        private String mData2;

        public String getData1() {
            return mData1;
        }

        public String getData2() {
            return mData2;
        }

        public String getDisplayYN() {
            return mDisplayYN;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public String getId() {
            return mId;
        }

        public String getLink() {
            return mLink;
        }

        public String getSlotName() {
            return mSlotName;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public String getSubtitle() {
            return mSubtitle;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getType() {
            return mType;
        }

        public void setData1(String data1) {
            mData1 = data1;
        }

        public void setData2(String data2) {
            mData2 = data2;
        }

        public void setDisplayYN(String displayYN) {
            mDisplayYN = displayYN;
        }

        public void setEndDate(String endDate) {
            mEndDate = endDate;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setLink(String link) {
            mLink = link;
        }

        public void setSlotName(String slotName) {
            mSlotName = slotName;
        }

        public void setStartDate(String startDate) {
            mStartDate = startDate;
        }

        public void setSubtitle(String subtitle) {
            mSubtitle = subtitle;
        }

        public void setThumbnail(String thumbnail) {
            mThumbnail = thumbnail;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setType(String type) {
            mType = type;
        }
    }
}
