/*
 * Builds multi-line diagnostic reports and writes them to the CoreSvc logger. The reports cover
 * authentication failures, client timeouts, unfinished conversation-view processing and
 * audio-focus loss, each as a banner line followed by one "*. key : value" line per field. The
 * methods are static and share only the log tag. Three of the four log their whole report at debug
 * level. The authentication method logs a single info line holding the possibly shortened
 * conversation id.
 */
package com.samsung.android.bixby.agent.diagmon;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CoreServiceLogHelper {
    private static final String TAG = "CoreServiceLogHelper";

    /**
     * conversationId must be non-null because its length is read without a check. A null requestId
     * is appended as the text null.
     */
    public static void reportAuthenticationError(String conversationId, Long requestId, String errorCode) {
        SaInfo saInfo = SaHelper.getSaInfo();
        StringBuilder builder = new StringBuilder();
        builder.append("====== Authentication Error ======").append(System.lineSeparator());

        // Ids longer than 40 characters are cut to their first 39, so a 50-character id keeps
        // characters 0 to 38. Ids of 40 characters or fewer stay whole.
        if (conversationId.length() > 40) {
            conversationId = conversationId.substring(0, 39);
        }

        builder.append("*. errorCode : ").append(errorCode).append(System.lineSeparator())
               .append("*. converstionId : ").append(conversationId).append(System.lineSeparator())
               .append("*. requestId : ").append(requestId).append(System.lineSeparator())
               .append("*. currentTime : ").append(System.currentTimeMillis()).append(System.lineSeparator());

        // When no account info is available, a single marker line takes the place of the four
        // account fields.
        if (saInfo != null) {
            builder.append("*. expireTime : ").append(SaHelper.getTokenExpiryTime()).append(System.lineSeparator())
                   .append("*. token : ").append(saInfo.getAuthToken()).append(System.lineSeparator())
                   .append("*. authServerUrl : ").append(saInfo.getAuthServerUrl()).append(System.lineSeparator())
                   .append("*. apiServerUrl : ").append(saInfo.getApiServerUrl()).append(System.lineSeparator());
        } else {
            builder.append("*. saInfo is null").append(System.lineSeparator());
        }
        // Only the conversation id, after any shortening, reaches this info log.
        Log.CoreSvc.i(TAG, "reportAuthenticationError, conversationId : " + conversationId);
    }

    public static void reportClientTimeoutError(String conversationId, Long requestId, String endPoint, String status) {
        Log.CoreSvc.d(TAG, "reportClientTimeoutError");

        // The status text goes into the banner, so a status of TIMEOUT gives "===== TIMEOUT
        // =====". Null arguments appear as the text null because string concatenation converts
        // them.
        String builder = String.format("===== %s =====", status) + System.lineSeparator() +
                "*. conversationId" + " : " + conversationId + System.lineSeparator() +
                "*. requestId : " + requestId + System.lineSeparator() +
                "*. endpoint : " + endPoint + System.lineSeparator();
        Log.CoreSvc.d(TAG, builder);
    }

    public static void reportConversationViewUnfinishedError(long offTime, String conversationId, Long requestId) {
        // offTime is read as epoch milliseconds and shown as year-month-day hour:minute:second in
        // the default locale and time zone. A new formatter is created on every call.
        String msg = "====Conversation View Processing Unfinished Error====" + System.lineSeparator() +
                "*. current time : " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(offTime) + System.lineSeparator() +
                "*. conversation id : " + conversationId + System.lineSeparator() +
                "*. request id : " + requestId + System.lineSeparator();
        Log.CoreSvc.d(TAG, msg);
    }

    public static void reportAudioFocusLossError(String errorPkgName, String conversationId, Long requestId) {
        String msg = "==== Audio Focus Loss Error ====" + System.lineSeparator() +
                "*. error package name : " + errorPkgName + System.lineSeparator() +
                "*. conversationId : " + conversationId + System.lineSeparator() +
                "*. requestId : " + requestId + System.lineSeparator();
        Log.CoreSvc.d(TAG, msg);
    }
}
