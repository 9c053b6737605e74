/*
 * JSON-mapped push message: action, service and type strings plus a nested PushData object whose
 * title, name, description, id and link are read and written through plain accessors. Field names
 * differ from the JSON keys, so the JsonName annotations define the mapping.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo;

import app.json.JsonName;

public class PushNotification {
    /**
     * Each m-prefixed field takes its value from the JSON key named in its annotation.
     */
    @JsonName("action")
    private String mAction;
    @JsonName("service")
    private String mService;
    @JsonName("type")
    private String mType;
    /**
     * Nested object under the data key; null until set, by the mapper or by setData.
     */
    @JsonName("data")
    private PushData mData;

    /**
     * Static nested class, so it can be built without an enclosing PushNotification instance.
     */
    public static class PushData {
        @JsonName("title")
        private String mTitle;
        @JsonName("name")
        private String mName;
        @JsonName("description")
        private String mDescription;
        @JsonName("id")
        private String mId;
        @JsonName("link")
        private String mLink;

        public String getDescription() {
            return this.mDescription;
        }

        public String getId() {
            return this.mId;
        }

        public String getLink() {
            return this.mLink;
        }

        public String getName() {
            return this.mName;
        }

        public String getTitle() {
            return this.mTitle;
        }

        public void setDescription(String description) {
            this.mDescription = description;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public void setLink(String link) {
            this.mLink = link;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }
    }

    public String getAction() {
        return this.mAction;
    }

    /**
     * Returns the nested object itself, so changes made through its setters show through this
     * notification.
     */
    public PushNotification.PushData getData() {
        return this.mData;
    }

    public String getService() {
        return this.mService;
    }

    public String getType() {
        return this.mType;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setData(PushNotification.PushData data) {
        this.mData = data;
    }

    public void setService(String service) {
        this.mService = service;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
