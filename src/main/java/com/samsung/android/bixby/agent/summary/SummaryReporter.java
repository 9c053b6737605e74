package com.samsung.android.bixby.agent.summary;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogBuffer;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.summary.SummaryData;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.config2.HelperFactory;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.phoebus.utils.PhLogger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;

/**
 * {@code SummaryReporter} logs items of the request response cycle into {@link SummaryData}.
 * <p>
 * Nothing is logged until a history is registered with {@link #setSession(BixbyHistory)}.
 */
public class SummaryReporter {
    /**
     * Null means inactive: every log method returns before writing anything.
     */
    private BixbyHistory session;

    /**
     * Gets the bixby service version for reporting it to the summary logger.
     * In case of a null string the result is empty.
     */
    private String getBixbyServiceVersion() {
        String versionName = PackageUtils.getBixbyServiceVersionName();

        // A missing version name is logged as an empty string.
        return versionName == null ? "" : versionName;
    }

    /**
     * Gets the bixby version string for logging.
     */
    private String getBixbyVersion() {
        return PackageUtils.getOwnVersionName();
    }

    /**
     * Gets the bixby wake-up version for logging.
     */
    private String getBixbyWakeupVersion() {
        return PackageUtils.getBixbyWakeupVersionName();
    }

    /**
     * Gets the client name and the bixby locale that are logged as «canTypeId».
     */
    private String getCanTypeId() {
        // For example, client name "phone" and locale "en-US" give "phone-en-US".
        return DeviceInfoUtils.getBixbyClientName() + "-" + SettingsDataManager.getStringPreference("bixby_locale");
    }

    /**
     * Gets the ces host name to send to the summary logger.
     */
    private String getCesHostName() {
        return BixbyCoreConfig.resolveEndpoint(ContextHolder.getContext()).host;
    }

    /**
     * Gets the last update time of the conversation session as a String.
     */
    private String getRecordedTimeStamp() {
        // This is the session's last update time, whereas logError stamps the current time.
        return Long.toString(ConversationSession.getInstance().getLastUpdated());
    }

    /**
     * Gets the latest request id and the id of the request before it from the registered history.
     */
    private String getRequestId() {
        // Placeholder in the same "id (time)" shape as a real value.
        if (this.session == null) {
            return "-1 (-1)";
        }

        long requestId = this.session.latestRequestId();
        HistoryItem item = this.session.findPriorRequest(null, String.valueOf(requestId));

        // With no matching request the prior part is 0, e.g. "42 (0)".
        return requestId + " (" + (item != null ? Long.parseLong(item.getRequest().getRequestIdText()) : 0) + ")";
    }

    /**
     * Gets the service id as a String.
     */
    private String getServiceId() {
        return ProvisionDataManager.getCachedProvisionValue();
    }

    /**
     * Gets the store country as a String.
     */
    private String getStoreCountry() {
        return ProvisionDataManager.getAgreedCountryCode();
    }

    /**
     * Gets the timeStamp as a String.
     */
    private String getCurrentTimeStamp() {
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * Gets the time zone id.
     */
    private String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Gets the samsung account user id for logging.
     */
    private String getUserId() {
        SaInfo userInfo = SaHelper.getSaInfo();

        // No account gives an empty user id.
        return userInfo == null ? "" : userInfo.getUserId();
    }

    /**
     * Gets the samsung account name and samsung account ID for logging in the format:
     * «name (loginId)».
     */
    private String getUserName() {
        return SaProfilePreferences.getName() + " (" + SaProfilePreferences.getUserLoginId() + ")";
    }

    /**
     * Gets the user type for logging.
     */
    private String getUserType() {
        return ProvisionDataManager.getUserType();
    }

    /**
     * Gets the viewportid used for the Summary log.
     */
    private String getViewPortId() {
        return ProvisionDataManager.getDeviceId();
    }

    /**
     * Checks if no history is registered, in which case nothing is logged
     */
    private boolean isInactive() {
        return session == null;
    }

    /**
     * A key whose value is not a String is added with getString's null. An empty bundle yields
     * empty, so nothing is logged for it.
     */
    private Optional<JsonObject> toPayload(Bundle bundle) {
        JsonObject ttsPayload = new JsonObject();

        for (String key : bundle.keySet()) {
            ttsPayload.addProperty(key, bundle.getString(key));
            LogModule.CoreSvc.info("Summary", "key: " + key + " value: " + bundle.getString(key));
        }

        return ttsPayload.entrySet().isEmpty()
                ? Optional.empty() : Optional.of(ttsPayload);
    }

    /**
     * Logs the account information such as client info, provisioning and samsung
     * account user information.
     */
    public void logAccountInfo() {
        if (isInactive()) {
            return;
        }

        JsonObject info = HelperFactory.createHelper();
        info.addProperty("requestId", getRequestId());
        info.addProperty("serviceId", getServiceId());
        info.addProperty("viewPortId", getViewPortId());

        info.addProperty("userId", getUserId());
        info.addProperty("userName", getUserName());
        info.addProperty("bixbyVersion", getBixbyVersion());
        info.addProperty("cesHostName", getCesHostName());
        info.addProperty("storeCountry", getStoreCountry());
        info.addProperty("canTypeId", getCanTypeId());
        info.addProperty("timeStamp", getRecordedTimeStamp());
        info.addProperty("timeZone", getTimeZoneId());

        info.addProperty("bixbyServiceVersion", getBixbyServiceVersion());
        info.addProperty("bixbyWakeupVersion", getBixbyWakeupVersion());
        info.addProperty("userType", getUserType());

        SummaryData.INSTANCE.addInformation(info);
    }

    /**
     * Logs the conversationId of the request response cycle
     *
     * @param conversationId conversationId of the current case and session
     */
    public void logConversationId(String conversationId) {
        if (isInactive()) {
            return;
        }

        SummaryData.INSTANCE.putSummaryValue("conversationId", conversationId);
    }

    /**
     * Logs the utterance of the request response cycle
     *
     * @param utterance utterance of the current case and session
     */
    public void logUtterance(String utterance) {
        if (isInactive()) {
            return;
        }

        SummaryData.INSTANCE.putSummaryValue("utterance", utterance);
    }

    /**
     * Registers the history used for request ids in the logs and sets the phoebus log listener.
     */
    public void setSession(BixbyHistory session) {
        this.session = session;
        // The log listener is installed on every call. Passing null deactivates reporting here but
        // leaves the listener set.
        PhLogger.setLogListener(LogBuffer.INSTANCE::add);
    }

    /**
     * Logs the ID of the capsule that was used to process the request response
     *
     * @param id ID of the possible capsule
     */
    public void logCapsuleId(String id) {
        if (isInactive()) {
            return;
        }

        JsonObject info = HelperFactory.createHelper();
        info.addProperty("capsuleId", id);

        SummaryData.INSTANCE.addInformation(info);
    }

    /**
     * @param errorEvent {@link ErrorEvent} generated Error that is generated as
     *                   a result of UnSuccessful request
     */
    public void logError(ErrorEvent errorEvent) {
        if (isInactive()) {
            return;
        }

        JsonObject error = HelperFactory.createHelper();
        error.addProperty("timeStamp", getCurrentTimeStamp());
        error.addProperty("errorName", errorEvent.errorDetail);
        error.addProperty("errorMsg", errorEvent.text);
        error.addProperty("errorCode", errorEvent.errorCode);

        // Each error is stored as its own object, stamped with the current time.
        SummaryData.INSTANCE.addErrorObject(error);
    }

    /**
     * @param ttsResponseMetadataBundle {@link Bundle} containing the metadata
     *                                  obtained in the response of TtsRequest
     */
    public void logTtsEngineInfo(Bundle ttsResponseMetadataBundle) {
        if (isInactive()) {
            return;
        }

        // Everything goes into one "eTTS" entry, unlike logOnDeviceEngineInfo, which adds one
        // entry per key.
        toPayload(ttsResponseMetadataBundle).ifPresent(
                (payload) -> {
                    StringBuilder ttsEngineInfo = new StringBuilder();
                    ttsEngineInfo.append("[");

                    for (Map.Entry<String, JsonElement> entry : payload.entrySet()) {
                        // Double quotes are removed from each value's text before joining.
                        JsonElement ttsResponseElement = entry.getValue();
                        String ttsResponseValue = (ttsResponseElement.isJsonNull()
                                ? "null" : ttsResponseElement.getAsString()).replace("\"", "");
                        ttsEngineInfo.append(entry.getKey());
                        ttsEngineInfo.append(": ");
                        ttsEngineInfo.append(ttsResponseValue);
                        ttsEngineInfo.append(", ");
                    }
                    // Drops the trailing ", ". For example, one entry k=v builds "[k: v, " (7
                    // chars), which is cut to "[k: v" before "]" is added.
                    int ttsEngineInfoLength = ttsEngineInfo.length();
                    if (ttsEngineInfoLength > 1) {
                        ttsEngineInfo.setLength(ttsEngineInfoLength - 2);
                    }

                    ttsEngineInfo.append("]");

                    SummaryData.INSTANCE.addOnDeviceBixbyEngine("eTTS", ttsEngineInfo.toString());
                }
        );
    }

    /**
     * @param nlgResponseBundle {@link Bundle} containing the metadata obtained in the Response
     *                          of NLGRequest
     */
    public void logOnDeviceEngineInfo(Bundle nlgResponseBundle) {
        if (isInactive()) {
            return;
        }

        nlgResponseBundle.keySet().forEach(key ->
                SummaryData.INSTANCE.addOnDeviceBixbyEngine(key, nlgResponseBundle.getString(key)));
    }
}
