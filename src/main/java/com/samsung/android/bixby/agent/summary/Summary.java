/*
 * Collects diagnostic summaries for each request into the shared SummaryData singleton, but only
 * when the constructor has decided the feature is on. The push methods build a Gson JsonObject
 * from provisioning, account, package, session and history values and hand it to SummaryData,
 * while the add methods record single string entries. Every public push or add method checks
 * isSummaryEnable first, so a disabled instance writes nothing. The getters read live values at
 * each call, so a pushed summary reflects the state at the moment of the push.
 */
package com.samsung.android.bixby.agent.summary;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.summary.SummaryData;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferenceManager;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.util.GsonUtil;

import java.util.TimeZone;

public class Summary {

    /**
     * Source of request ids for getRequestId; it may be null, and then placeholder ids are
     * reported.
     */
    public final BixbyHistory mBixbyHistory;

    /**
     * Set once in the constructor from the user type and the gRPC host. Because it is public and
     * not final, other code can still change it, and every push or add method returns early while
     * it is false.
     */
    public boolean isSummaryEnable = false;

    public Summary(BixbyHistory bixbyHistory) {
        // Read only here, so a later change of user type does not switch summaries on or off for
        // this instance.
        String userType = ProvisionDataManager.getUserType();
        // Enabled for test user types or any non-production endpoint
        isSummaryEnable = "QA".equals(userType) || "UT".equals(userType) || "EAP".equals(userType) || !EndpointUtils.getGrpcHost().toLowerCase().contains("prd");
        mBixbyHistory = bixbyHistory;
    }

    public void addNewConversationId(String conversationId) {
        if (!isSummaryEnable) {
            return;
        }
        SummaryData.INSTANCE.add("conversationId", conversationId);
    }

    public void addUtterance(String utterance) {
        if (!isSummaryEnable) {
            return;
        }

        SummaryData.INSTANCE.add("utterance", utterance);
    }

    public void pushToSummaryDataStack() {
        if (!isSummaryEnable) {
            return;
        }

        JsonObject summary = GsonUtil.createJsonObject();
        summary.addProperty("requestId", getRequestId());

        summary.addProperty("serviceId", getServiceId());
        summary.addProperty("viewPortId", getViewPortId());
        summary.addProperty("userId", getUserId());
        summary.addProperty("userName", getUserName());
        summary.addProperty("bixbyVersion", getBixbyVersion());
        summary.addProperty("cesHostName", getCesHostName());
        summary.addProperty("storeCountry", getStoreCountry());

        summary.addProperty("canTypeId", getCanTypeId());
        // Uses the creation time of the current conversation id from Session, not the current
        // clock, unlike pushErrorToSummary which stamps errors with getTimeStamp.
        summary.addProperty("timeStamp", getConversationIdCreationTime());
        summary.addProperty("timeZone", getTimeZone());
        summary.addProperty("bixbyServiceVersion", "");
        summary.addProperty("bixbyWakeupVersion", getBixbyWakeUpVersion());

        summary.addProperty("userType", getUserType());

        SummaryData.INSTANCE.addSummary(summary);
    }

    public void pushErrorToSummary(BixbyErrorNotification error) {
        if (!isSummaryEnable) {
            return;
        }

        JsonObject errorData = GsonUtil.createJsonObject();
        // Current wall-clock milliseconds as a decimal string, taken when the error is pushed.
        errorData.addProperty("timeStamp", getTimeStamp());
        errorData.addProperty("errorName", error.cesErrorName);
        errorData.addProperty("errorMsg", error.message);
        errorData.addProperty("errorCode", error.cesErrorCode);
        SummaryData.INSTANCE.addError(errorData);
    }

    public void pushCapsuleIdToSummary(String capsuleId) {
        if (!isSummaryEnable) {
            return;
        }
        JsonObject capsuleData = GsonUtil.createJsonObject();
        capsuleData.addProperty("capsuleId", capsuleId);
        // The capsule id is added as its own small summary object, separate from the record built
        // by pushToSummaryDataStack.
        SummaryData.INSTANCE.addSummary(capsuleData);
    }

    public final String getBixbyWakeUpVersion() {
        return PackageUtils.getWakeUpVersionName();
    }

    public final String getTimeStamp() {
        return Long.toString(System.currentTimeMillis());
    }

    public final String getConversationIdCreationTime() {
        return Long.toString(Session.getInstance().getConversationIdCreationTimestamp());
    }

    public final String getCanTypeId() {
        // A fixed prefix followed by the locale setting, so a locale value of en-US becomes the
        // prefix plus en-US.
        return "bixby-mobile-" + SettingsDataManager.getString("bixby_locale");
    }

    public final String getStoreCountry() {
        return ProvisionDataManager.getAgreedCountryCode();
    }

    public final String getCesHostName() {
        return BixbyCoreConfig.resolveEndpoint(CommonContextHolder.getApplicationContext()).getAddress();
    }

    public final String getBixbyVersion() {
        return PackageUtils.getVersionName();
    }

    public final String getUserName() {
        // Formatted as profile name then login id in parentheses, so name N and login L give "N
        // (L)".
        return SaProfilePreferenceManager.getName() + " (" +
                SaProfilePreferenceManager.getUserLoginId() + ")";
    }

    public final String getUserId() {
        SaInfo saInfo = SaHelper.getSaInfo();
        // Without account info the user id is reported as an empty string rather than null.
        if (saInfo != null) {
            return saInfo.getUserId();
        }
        return "";
    }

    public final String getViewPortId() {
        return ProvisionDataManager.getDeviceId();
    }

    public final String getServiceId() {
        return ProvisionDataManager.getServiceId();
    }

    // Formatted as "<current request id> (<prior request id>)"
    public final String getRequestId() {
        // Without a history both parts are -1, giving "-1 (-1)".
        if (mBixbyHistory == null) {
            return "-1 (-1)";
        }
        String requestId = String.valueOf(mBixbyHistory.latestRequestId());
        HistoryItem prevReq = mBixbyHistory.findPriorRequest(null, requestId);
        // With latest id 42 and a prior item whose id text is 41 this yields "42 (41)"; with no
        // prior item it yields "42 (0)". The prior id text is parsed as a long, so leading zeros
        // are dropped.
        return requestId + " (" + ((prevReq != null) ? Long.parseLong(prevReq.getRequest().getRequestIdText()) : 0) + ")";
    }

    public final String getTimeZone() {
        // The JVM default zone id, such as Europe/London, read at each call.
        return TimeZone.getDefault().getID();
    }

    public final String getUserType() {
        return ProvisionDataManager.getUserType();
    }
}
