/*
 * Holds one report's fields as strings and renders them through toString as a fixed multi-line
 * text block. Full instances come only from SummaryItemBuilder, whose setters store values that
 * build passes to the private constructor; any value left unset stays null and prints as "null".
 * The public two-argument constructor fills only the time stamp and the utterance. Multi-line
 * values, namely the utterances and the on-device versions, are split on newlines, and each line
 * is printed with a "> " prefix. The builder also turns an on-device engine JSON object into "key:
 * value" lines before storing it.
 */
package com.samsung.android.bixby.agent.common.summary;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class SummaryItem {
    private String mBixbyClientVersion;
    private String mBixbyServiceVersion;
    private String mBixbyWakeUpVersion;
    private String mCesHostName;
    private String mCanTypeId;
    private String mRevision;
    private String mConversationId;
    private String mRequestId;
    private String mUserId;
    private String mServiceId;
    private String mViewPortId;
    private String mStoreCountry;
    private String mDeviceModel;
    /**
     * Final and set by both constructors; toString splits it, so it must be non-null before
     * toString runs.
     */
    private final String mUtterance;
    private String mTimeZone;
    private String mError;
    /**
     * Not a constructor argument: it is "" after build(), null after the two-argument constructor,
     * and changed only by setLastCapsuleCategory.
     */
    private String mLastCapsuleCategory;
    private String mCapsuleId;
    private String mOnDeviceBixbyEngineVersion;
    private String mOnDeviceBixbyPackageVersion;
    /**
     * Final and set by both constructors, but toString never prints it.
     */
    private final String mTimeStamp;

    /**
     * Reached only through SummaryItemBuilder.build; its parameters map one-to-one, in order, onto
     * the fields.
     */
    private SummaryItem(String mBixbyClientVersion, String mBixbyServiceVersion, String mBixbyWakeUpVersion,
                        String mCesHostName, String cantype, String revision, String conversationId, String requestId,
                        String userId, String serviceId, String viewportId, String storeCountry, String deviceModel,
                        String utterance, String timeZone, String mError, String mCapsuleId, String mOnDeviceBixbyEngineVersion,
                        String mOnDeviceBixbyPackageVersion,
                        String mTimeStamp) {
        this.mBixbyClientVersion = mBixbyClientVersion;
        this.mBixbyServiceVersion = mBixbyServiceVersion;
        this.mBixbyWakeUpVersion = mBixbyWakeUpVersion;
        this.mCesHostName = mCesHostName;
        this.mCanTypeId = cantype;
        this.mRevision = revision;
        this.mConversationId = conversationId;
        this.mRequestId = requestId;
        this.mUserId = userId;
        this.mServiceId = serviceId;
        this.mViewPortId = viewportId;
        this.mStoreCountry = storeCountry;
        this.mDeviceModel = deviceModel;
        this.mUtterance = utterance;
        this.mTimeZone = timeZone;
        this.mError = mError;
        this.mLastCapsuleCategory = "";
        this.mCapsuleId = mCapsuleId;
        this.mOnDeviceBixbyEngineVersion = mOnDeviceBixbyEngineVersion;
        this.mOnDeviceBixbyPackageVersion = mOnDeviceBixbyPackageVersion;
        this.mTimeStamp = mTimeStamp;
    }

    /**
     * Leaves every other field null, so toString prints "null" for them, including the NL
     * category; the two on-device blocks are skipped because TextUtils.isEmpty treats null as
     * empty.
     */
    public SummaryItem(String mTimeStamp, String mUtterance) {
        this.mTimeStamp = mTimeStamp;
        this.mUtterance = mUtterance;
    }

    public String getBixbyClientVersion() {
        return mBixbyClientVersion;
    }

    public String getBixbyServiceVersion() {
        return mBixbyServiceVersion;
    }

    public String getBixbyWakeUpVersion() {
        return mBixbyWakeUpVersion;
    }

    public String getCanTypeId() {
        return mCanTypeId;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCesHostName() {
        return mCesHostName;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getError() {
        return mError;
    }

    public String getOnDeviceBixbyEngineVersion() {
        return mOnDeviceBixbyEngineVersion;
    }

    public String getOnDeviceBixbyPackageVersion() {
        return mOnDeviceBixbyPackageVersion;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getRevision() {
        return mRevision;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getStoreCountry() {
        return mStoreCountry;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUtterance() {
        return mUtterance;
    }

    public String getViewPortId() {
        return mViewPortId;
    }

    /**
     * This is the only way to set the NL Category line that toString prints.
     */
    public void setLastCapsuleCategory(String capsuleCategory) {
        this.mLastCapsuleCategory = capsuleCategory;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("---------------------------- logs details -----------------------------");
        builder.append("\n");
        builder.append("Bixby Client Version : ").append(mBixbyClientVersion).append("\n");
        builder.append("Bixby Service Version : ").append(mBixbyServiceVersion).append("\n");
        builder.append("Bixby WakeUp Version : ").append(mBixbyWakeUpVersion).append("\n");
        builder.append("CES Hostname : ").append(mCesHostName).append("\n");
        builder.append("CanTypeId : ").append(mCanTypeId).append("\n");
        builder.append("Revision : ").append(mRevision).append("\n");
        builder.append("Conversation ID : ").append(mConversationId).append("\n");
        builder.append("Request ID (Prior ID) : ").append(mRequestId).append("\n");
        builder.append("User ID : ").append(mUserId).append("\n");
        builder.append("Service ID : ").append(mServiceId).append("\n");
        builder.append("Viewport ID : ").append(mViewPortId).append("\n");
        builder.append("Store Country : ").append(mStoreCountry).append("\n");
        builder.append("Time Zone : ").append(mTimeZone).append("\n");
        builder.append("Device Model : ").append(mDeviceModel).append("\n");
        builder.append("Utterances : ").append("\n");
        // Each utterance line becomes a quoted line, so "[a]\n[b]" gives "> [a]" followed by ">
        // [b]".
        appendInQuoteFormat(builder, mUtterance.split("\n"));
        // Adds a blank line after the quoted block, since each quoted line already ends in a
        // newline.
        builder.append("\n");
        builder.append("NL Category : ").append(mLastCapsuleCategory).append("\n");
        if (!TextUtils.isEmpty(mOnDeviceBixbyEngineVersion)) {
            builder.append("OnDevice Bixby Engine Version : ").append("\n");
            appendInQuoteFormat(builder, mOnDeviceBixbyEngineVersion.split("\n"));
        }
        if (!TextUtils.isEmpty(mOnDeviceBixbyPackageVersion)) {
            builder.append("OnDevice Bixby Package Version : ").append("\n");
            appendInQuoteFormat(builder, mOnDeviceBixbyPackageVersion.split("\n"));
        }
        // mError is appended as it is, so its own line breaks are kept.
        builder.append("========= Error occurred in 1 hour ========").append("\n").append(mError);
        return builder.toString();
    }

    /**
     * Every element, an empty one included, becomes "> " plus its text plus a newline.
     */
    private void appendInQuoteFormat(StringBuilder builder, String[] arr) {
        for (String msg: arr) {
            builder.append("> ").append(msg).append("\n");
        }
    }

    /**
     * Fluent builder in which each setter stores its value and returns the same builder. build can
     * be called at any time and passes unset fields as null. Nothing is reset after build, so one
     * builder can produce several items that share values.
     */
    public static class SummaryItemBuilder {
        /**
         * These fields mirror the item's constructor parameters; any field left unset reaches the
         * item as null.
         */
        private String bixbyClientVersion;
        private String bixbyServiceVersion;
        private String bixbyWakeUpVersion;
        private String cesHostName;
        private String canTypeId;
        private String revision;
        private String conversationId;
        private String requestId;
        private String userId;
        private String serviceId;
        private String viewPortId;
        private String storeCountry;
        private String deviceModel;
        private String utterance;
        private String timeZone;
        private String error;
        private String capsuleId;
        private String onDeviceBixbyEngineVersion;
        private String onDeviceBixbyPackageVersion;
        private String timeStamp;

        public SummaryItem build() {
            // The argument order must match the parameter order of the private constructor.
            return new SummaryItem(bixbyClientVersion, bixbyServiceVersion, bixbyWakeUpVersion, cesHostName, canTypeId,
                    revision, conversationId, requestId, userId, serviceId, viewPortId, storeCountry, deviceModel,
                    utterance, timeZone, error, capsuleId, onDeviceBixbyEngineVersion, onDeviceBixbyPackageVersion,
                    timeStamp);
        }

        public SummaryItemBuilder setBixbyClientVersion(String bixbyClientVersion) {
            this.bixbyClientVersion = bixbyClientVersion;
            return this;
        }

        public SummaryItemBuilder setBixbyServiceVersion(String bixbyServiceVersion) {
            this.bixbyServiceVersion = bixbyServiceVersion;
            return this;
        }

        public SummaryItemBuilder setBixbyWakeUpVersion(String bixbyWakeUpVersion) {
            this.bixbyWakeUpVersion = bixbyWakeUpVersion;
            return this;
        }

        public SummaryItemBuilder setCanTypeId(String canTypeId) {
            this.canTypeId = canTypeId;
            return this;
        }

        public SummaryItemBuilder setCapsuleId(String capsuleId) {
            this.capsuleId = capsuleId;
            return this;
        }

        public SummaryItemBuilder setCesHostName(String cesHostName) {
            this.cesHostName = cesHostName;
            return this;
        }

        public SummaryItemBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public SummaryItemBuilder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public SummaryItemBuilder setError(String error) {
            this.error = error;
            return this;
        }

        /**
         * Expects a JSON object string, such as the one SummaryData.addOnDeviceBixbyEngine keeps,
         * and stores it as newline-separated "key: value" lines with each value printed as JSON.
         * For example, {"eAction":["1","2"],"x":"3"} becomes eAction: ["1","2"] and then x: "3" on
         * the next line. Malformed or non-object input throws before the loop, so "" is stored.
         */
        public SummaryItemBuilder setOnDeviceBixbyEngineVersion(String onDeviceBixbyEngineVersion) {
            String engineVersionStr = "";
            try {
                JsonObject onDeviceEngineObject = JsonParser.parseString(onDeviceBixbyEngineVersion).getAsJsonObject();
                for (String key : onDeviceEngineObject.keySet()) {
                    // The first pair gets no leading newline, and each later pair starts with one.
                    if ("".equals(engineVersionStr)) {
                        engineVersionStr += key + ": " + onDeviceEngineObject.get(key);
                    } else {
                        engineVersionStr += "\n" + key + ": " + onDeviceEngineObject.get(key);
                    }
                }
            } catch(Exception e){
            }
            this.onDeviceBixbyEngineVersion = engineVersionStr;
            return this;
        }

        public SummaryItemBuilder setOnDeviceBixbyPackageVersion(String onDeviceBixbyPackageVersion) {
            // Stored as given; toString later splits it on newlines.
            this.onDeviceBixbyPackageVersion = onDeviceBixbyPackageVersion;
            return this;
        }

        public SummaryItemBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public SummaryItemBuilder setRevision(String revision) {
            this.revision = revision;
            return this;
        }

        public SummaryItemBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public SummaryItemBuilder setStoreCountry(String storeCountry) {
            this.storeCountry = storeCountry;
            return this;
        }

        public SummaryItemBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public SummaryItemBuilder setTimeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public SummaryItemBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public SummaryItemBuilder setUtterance(String utterance) {
            this.utterance = utterance;
            return this;
        }

        public SummaryItemBuilder setViewPortId(String viewPortId) {
            this.viewPortId = viewPortId;
            return this;
        }
    }
}
