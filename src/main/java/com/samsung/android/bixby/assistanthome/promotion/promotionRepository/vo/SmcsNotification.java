/*
 * Notification response holding a result code and message, a SlotConfig and a list of SlotData
 * entries, the last JSON-mapped by key. Equality and hash code depend on slotConfig alone, so two
 * responses with the same configuration count as equal whatever their id, result fields or slot
 * list, and, through SlotConfig's own rule, whatever their display order.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo;

import app.json.JsonName;

import java.util.List;
import java.util.Objects;

public class SmcsNotification {
    /**
     * Starts at 0 and plays no part in equality or the hash.
     */
    public int id = 0;
    public String resultCode;
    public String resultMessage;
    public SlotConfig slotConfig;
    /**
     * Entries are SlotData objects; the TypeToken for List<SmcsNotification.SlotData> exists for
     * reading such lists.
     */
    public List<SmcsNotification.SlotData> slotData;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof SmcsNotification)) {
            return false;
        } else {
            SmcsNotification smcsNotification = (SmcsNotification)o;
            // Objects.equals treats two null configs as equal, so two responses without a config
            // are equal.
            return Objects.equals(this.slotConfig, smcsNotification.slotConfig);
        }
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null config, consistent with equals.
        return Objects.hashCode(this.slotConfig);
    }

    @Override
    public String toString() {
        // slotConfig's own tab-separated text follows the message directly; a null config prints
        // as null.
        return "\t=========\tresultMessage: " + this.resultMessage + this.slotConfig;
    }

    /**
     * One slot entry; every field, dates included, is a string read from the JSON key in its
     * annotation and stored as is.
     */
    public static class SlotData {
        @JsonName("type")
        private String mType;
        @JsonName("displayYN")
        private String mDisplayYN;
        @JsonName("slotName")
        private String mSlotName;
        @JsonName("thumbnail")
        private String mThumbnail;
        @JsonName("link")
        private String mLink;
        @JsonName("subtitle")
        private String mSubtitle;
        @JsonName("startDate")
        private String mStartDate;
        @JsonName("title")
        private String mTitle;
        /**
         * The end date stays text; nothing in this class parses or compares it.
         */
        @JsonName("endDate")
        private String mEndDate;
        @JsonName("data1")
        private String mData1;
        @JsonName("data2")
        private String mData2;
        @JsonName("id")
        private String mId;

        public String getData1() {
            return this.mData1;
        }

        public String getData2() {
            return this.mData2;
        }

        public String getDisplayYN() {
            return this.mDisplayYN;
        }

        public String getEndDate() {
            return this.mEndDate;
        }

        public String getId() {
            return this.mId;
        }

        public String getLink() {
            return this.mLink;
        }

        public String getSlotName() {
            return this.mSlotName;
        }

        public String getStartDate() {
            return this.mStartDate;
        }

        public String getSubtitle() {
            return this.mSubtitle;
        }

        public String getThumbnail() {
            return this.mThumbnail;
        }

        public String getTitle() {
            return this.mTitle;
        }

        public String getType() {
            return this.mType;
        }

        public void setData1(String data1) {
            this.mData1 = data1;
        }

        public void setData2(String data2) {
            this.mData2 = data2;
        }

        public void setDisplayYN(String displayYN) {
            this.mDisplayYN = displayYN;
        }

        public void setEndDate(String endDate) {
            this.mEndDate = endDate;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public void setLink(String link) {
            this.mLink = link;
        }

        public void setSlotName(String slotName) {
            this.mSlotName = slotName;
        }

        public void setStartDate(String startDate) {
            this.mStartDate = startDate;
        }

        public void setSubtitle(String subtitle) {
            this.mSubtitle = subtitle;
        }

        public void setThumbnail(String thumbnail) {
            this.mThumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setType(String type) {
            this.mType = type;
        }
    }

}
