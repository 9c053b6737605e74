/*
 * Gson-mapped push message: service, type and action strings plus a nested PushData payload with
 * id, name, link, title and description. @SerializedName maps each m-prefixed field to its plain
 * JSON key, so "data" fills mData, "type" fills mType and so on. No field here carries @Expose, so
 * a Gson built to require that annotation reads none of them. Accessors only read or replace
 * fields.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

public class PushNotification {

    @com.google.gson.annotations.SerializedName("service")
    private String mService;
    /**
     * Null when the JSON has no "data" object, so a chained call such as getData().getLink() needs
     * a null check first.
     */
    @com.google.gson.annotations.SerializedName("data")
    private PushData mData;
    @com.google.gson.annotations.SerializedName("type")
    private String mType;
    @com.google.gson.annotations.SerializedName("action")
    private String mAction;

    public String getAction() {
        return mAction;
    }

    public PushData getData() {
        return mData;
    }

    public String getService() {
        return mService;
    }

    public String getType() {
        return mType;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setData(PushData data) {
        mData = data;
    }

    public void setService(String service) {
        mService = service;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Static nested, so Gson can build it without an enclosing PushNotification instance; each
     * field stays null when its key is missing.
     */
    public static class PushData {
        @com.google.gson.annotations.SerializedName("id")
        private String mId;
        @com.google.gson.annotations.SerializedName("name")
        private String mName;
        @com.google.gson.annotations.SerializedName("link")
        private String mLink;
        @com.google.gson.annotations.SerializedName("title")
        private String mTitle;
        @com.google.gson.annotations.SerializedName("description")
        private String mDescription;

        public String getDescription() {
            return mDescription;
        }

        public String getId() {
            return mId;
        }

        public String getLink() {
            return mLink;
        }

        public String getName() {
            return mName;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setLink(String link) {
            mLink = link;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
    }
}
