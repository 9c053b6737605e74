/*
 * Holds one assistant interaction's request and environment details and renders them as a
 * plain-text log report. Values come in through one of two public constructors: the long one
 * forwards to a private constructor with null in the timestamp slot, and the short one sets only
 * timestamp and utterance, leaving every other field null. After construction only the last
 * capsule category can change, through its setter; everything else is read through getters.
 * toString writes a labelled header block, then the multi-line fields as "> " quoted lines, then
 * the on-device versions if present, the device list and the error text.
 */
package com.samsung.android.bixby.agent.summary;

import android.text.TextUtils;

public class SummaryItem {
    private String mActionId;
    private String mActionUri;
    private String mBixbyClientVersion;
    private String mBixbyServiceVersion;
    private String mBixbyWakeUpVersion;
    private String mCanTypeId;
    private String mCapsuleExecutionSteps;
    private String mCapsuleId;
    private String mCesHostName;
    private String mConversationId;
    private String mDeviceModel;
    private String mError;
    private String mFunctionResponse;
    private String mLastCapsuleCategory;
    private String mMdwDeviceList;
    private String mMessage;
    private String mOnDeviceBixbyEngineVersion;
    private String mOnDeviceBixbyPackageVersion;
    private String mRequestId;
    private String mRevision;
    private String mServiceId;
    private String mStoreCountry;
    /**
     * Final and filled only by the short constructor; items built with the long public constructor
     * always report a null timestamp, because it passes null here.
     */
    private final String mTimeStamp;
    private String mTimeZone;
    private String mUserId;
    /**
     * Final and set by both constructors; besides the timestamp, it is the only field the short
     * constructor fills.
     */
    private final String mUtterance;
    private String mViewPortId;

    /**
     * Every other field stays null, including the last capsule category, so toString prints "null"
     * for NL Category unless setLastCapsuleCategory is called first.
     */
    public SummaryItem(String timeStamp, String utterance) {
        this.mTimeStamp = timeStamp;
        this.mUtterance = utterance;
    }

    public SummaryItem(
            String bixbyClientVersion,
            String bixbyServiceVersion,
            String bixbyWakeUpVersion,
            String cesHostName,
            String canTypeId,
            String revision,
            String conversationId,
            String requestId,
            String userId,
            String serviceId,
            String viewPortId,
            String storeCountry,
            String deviceModel,
            String utterance,
            String timeZone,
            String error,
            String capsuleId,
            String onDeviceBixbyEngineVersion,
            String onDeviceBixbyPackageVersion,
            String mdwDeviceList,
            String functionResponse,
            String message,
            String actionId,
            String actionUri,
            String capsuleExecutionSteps) {
        // Passes null as the timestamp, placed between the on-device package version and the
        // device list. The public form takes 25 arguments and the private one 26, so any new
        // parameter must be inserted at the same position in both lists.
        this(bixbyClientVersion, bixbyServiceVersion, bixbyWakeUpVersion, cesHostName, canTypeId, revision,
                conversationId, requestId, userId, serviceId, viewPortId, storeCountry, deviceModel,
                utterance, timeZone, error, capsuleId, onDeviceBixbyEngineVersion, onDeviceBixbyPackageVersion,
                null,mdwDeviceList, functionResponse, message, actionId, actionUri, capsuleExecutionSteps);
    }

    /**
     * Assigns each argument to its field one to one and starts the last capsule category as an
     * empty string, so toString prints an empty NL Category rather than "null" until the setter
     * runs.
     */
    private SummaryItem(
            String bixbyClientVersion,
            String bixbyServiceVersion,
            String bixbyWakeUpVersion,
            String cesHostName,
            String canTypeId,
            String revision,
            String conversationId,
            String requestId,
            String userId,
            String serviceId,
            String viewPortId,
            String storeCountry,
            String deviceModel,
            String utterance,
            String timeZone,
            String error,
            String capsuleId,
            String onDeviceBixbyEngineVersion,
            String onDeviceBixbyPackageVersion,
            String timeStamp,
            String mdwDeviceList,
            String functionResponse,
            String message,
            String actionId,
            String actionUri,
            String capsuleExecutionSteps) {

        this.mBixbyClientVersion = bixbyClientVersion;
        this.mBixbyServiceVersion = bixbyServiceVersion;
        this.mBixbyWakeUpVersion = bixbyWakeUpVersion;
        this.mCesHostName = cesHostName;
        this.mCanTypeId = canTypeId;
        this.mRevision = revision;
        this.mConversationId = conversationId;
        this.mRequestId = requestId;
        this.mUserId = userId;
        this.mServiceId = serviceId;
        this.mViewPortId = viewPortId;
        this.mStoreCountry = storeCountry;
        this.mDeviceModel = deviceModel;
        this.mUtterance = utterance;
        this.mTimeZone = timeZone;
        this.mError = error;
        this.mLastCapsuleCategory = "";
        this.mCapsuleId = capsuleId;
        this.mOnDeviceBixbyEngineVersion = onDeviceBixbyEngineVersion;
        this.mOnDeviceBixbyPackageVersion = onDeviceBixbyPackageVersion;
        this.mTimeStamp = timeStamp;
        this.mMdwDeviceList = mdwDeviceList;
        this.mFunctionResponse = functionResponse;
        this.mMessage = message;
        this.mActionId = actionId;
        this.mActionUri = actionUri;
        this.mCapsuleExecutionSteps = capsuleExecutionSteps;
    }

    /**
     * The only mutator after construction; a null passed here prints as "null" in the report.
     */
    public void setLastCapsuleCategory(String lastCapsuleCategory) {
        this.mLastCapsuleCategory = lastCapsuleCategory;
    }

    public String getRequestId() {
        return this.mRequestId;
    }

    public String getRevision() {
        return this.mRevision;
    }

    public String getBixbyClientVersion() {
        return this.mBixbyClientVersion;
    }

    public String getBixbyServiceVersion() {
        return this.mBixbyServiceVersion;
    }

    public String getBixbyWakeUpVersion() {
        return this.mBixbyWakeUpVersion;
    }

    public String getCanTypeId() {
        return this.mCanTypeId;
    }

    public String getCesHostName() {
        return this.mCesHostName;
    }

    public String getConversationId() {
        return this.mConversationId;
    }

    public String getUserId() {
        return this.mUserId;
    }

    public String getServiceId() {
        return this.mServiceId;
    }

    public String getViewPortId() {
        return this.mViewPortId;
    }

    public String getStoreCountry() {
        return this.mStoreCountry;
    }

    public String getDeviceModel() {
        return this.mDeviceModel;
    }

    public String getUtterance() {
        return this.mUtterance;
    }

    public String getTimeZone() {
        return this.mTimeZone;
    }

    public String getError() {
        return this.mError;
    }

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    public String getOnDeviceBixbyEngineVersion() {
        return this.mOnDeviceBixbyEngineVersion;
    }

    public String getOnDeviceBixbyPackageVersion() {
        return this.mOnDeviceBixbyPackageVersion;
    }

    public String getTimeStamp() {
        return this.mTimeStamp;
    }

    public String getMdwDeviceList() {
        return this.mMdwDeviceList;
    }

    public String getFunctionResponse() {
        return this.mFunctionResponse;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public String getActionId() {
        return this.mActionId;
    }

    public String getActionUri() {
        return this.mActionUri;
    }

    public String getCapsuleExecutionSteps() {
        return this.mCapsuleExecutionSteps;
    }

    /**
     * Writes each element on its own line after a "> " prefix. An empty array appends nothing,
     * which happens when the split text holds only newlines, because "\n".split("\n") returns no
     * elements.
     */
    private void appendInQuoteFormat(StringBuilder sb, String[] contents) {
        for (String content : contents) {
            sb.append("> ").append(content).append("\n");
        }
    }

    @Override
    public String toString() {
        // Header values are appended directly, so a null one prints as "null". Each concatenated
        // literal starts with the newline that ends the previous value, which keeps every label
        // and value on one line.
        StringBuilder sb = new StringBuilder();
        sb.append("---------------------------- logs details -----------------------------\n" +
                "Bixby Client Version : ").append(this.mBixbyClientVersion).append("\n" +
                "Bixby Service Version : ").append(this.mBixbyServiceVersion).append("\n" +
                "Bixby WakeUp Version : ").append(this.mBixbyWakeUpVersion).append("\n" +
                "CES Hostname : ").append(this.mCesHostName).append("\n" +
                "CanTypeId : ").append(this.mCanTypeId).append("\n" +
                "Revision : ").append(this.mRevision).append("\n" +
                "Conversation ID : ").append(this.mConversationId).append("\n" +
                "Request ID (Prior ID) : ").append(this.mRequestId).append("\n" +
                "User ID : ").append(this.mUserId).append("\n" +
                "Service ID : ").append(this.mServiceId).append("\n" +
                "Viewport ID : ").append(this.mViewPortId).append("\n" +
                "Store Country : ").append(this.mStoreCountry).append("\n" +
                "Time Zone : ").append(this.mTimeZone).append("\n" +
                "Device Model : ").append(this.mDeviceModel).append("\n").append("Utterances : \n");

        // The utterance, message, execution steps and action id go through String.valueOf, so a
        // null one prints as "null". split drops trailing empty strings, so "a\nb\n" gives two quoted lines. An
        // empty string still gives one bare "> " line.
        String[] lines = String.valueOf(this.mUtterance).split("\n");
        appendInQuoteFormat(sb, lines);

        // Each section label ends in a newline, so its quoted lines start on the line below it.
        sb.append("NLG: ").append("\n");
        lines = String.valueOf(this.mMessage).split("\n");
        appendInQuoteFormat(sb, lines);

        sb.append("Capsule ID & Function name: ").append("\n");
        lines = String.valueOf(this.mCapsuleExecutionSteps).split("\n");
        appendInQuoteFormat(sb, lines);

        sb.append("Action ID: ").append("\n");
        lines = String.valueOf(this.mActionId).split("\n");
        appendInQuoteFormat(sb, lines);
        // Blank line separates the quoted sections from the category line.
        sb.append("\n");

        // Appended directly: empty after the long constructor, "null" after the short one unless
        // the setter ran.
        sb.append("NL Category : ").append(this.mLastCapsuleCategory).append("\n");

        // TextUtils.isEmpty is true for both null and "", so the whole section, label included, is
        // left out in those cases, and split is only reached with a non-null value. A value of
        // only "\n" still passes the check and prints the label with no quoted line under it.
        if (!TextUtils.isEmpty(this.mOnDeviceBixbyEngineVersion)) {
            sb.append("OnDevice Bixby Engine Version : ").append("\n");
            lines = this.mOnDeviceBixbyEngineVersion.split("\n");
            appendInQuoteFormat(sb, lines);
        }

        if (!TextUtils.isEmpty(this.mOnDeviceBixbyPackageVersion)) {
            sb.append("OnDevice Bixby Package Version : ").append("\n");
            lines = this.mOnDeviceBixbyPackageVersion.split("\n");
            appendInQuoteFormat(sb, lines);
        }

        // Device list and error are appended raw rather than quoted, and a null prints as "null".
        // No newline follows the error, so the report ends with its text.
        sb.append("\n").append("MDW device list : ");
        sb.append(this.mMdwDeviceList).append("\n").append("========= Error occurred in 1 hour ========").append("\n");
        sb.append(this.mError);

        return sb.toString();
    }
}
