/*
 * Turns error events into plain-text reports and hands each one to a new DiagMonLogger along with
 * a fixed report tag and, where there is one, an identifier. Each report is built from lines of
 * the form "*. label : value", separated by the platform line separator, and most of the methods
 * also echo the text to the debug log. The authentication report adds account details with the
 * token masked and a shortened id. The panic report adds a stack trace, condensed by the private
 * helper. All methods are static and keep no state between calls.
 */
package com.samsung.android.bixby.agent.diagnostics;

import android.os.DeadSystemException;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.diagmon.DiagMonLogger;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds diagnostic error reports and hands them to the DiagMon logger.
 */
public class DiagMonLogHelper {

    private static String stackTraceToString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // A null throwable skips all of this and yields an empty string.
        if (t != null) {
            // the trace is left out when the cause chain holds an UnknownHostException or a DeadSystemException
            Throwable throwable = t;
            // Walks the cause chain; throwable ends up null only when the walk reaches the end
            // without meeting either exception, and only then is the full trace printed.
            while (throwable != null && !(throwable instanceof UnknownHostException)) {
                if (throwable instanceof DeadSystemException) {
                    // A DeadSystemException writes this single line in place of the trace, while
                    // an UnknownHostException writes nothing at all.
                    pw.println("DeadSystemException: The system died; earlier logs will point to the root cause");
                    break;
                }
                throwable = throwable.getCause();
            }
            if (throwable == null) {
                t.printStackTrace(pw);
            }
        }
        sw.flush();
        return sw.toString();
    }

    /**
     * AudioFocusLoss
     * @param errorPackageName error package
     * @param conversationId error conversationId
     * @param requestId error requestId
     */
    public static void reportAudioFocusLoss(String errorPackageName, String conversationId, Long requestId) {

        // Null arguments print as the text "null", because StringBuilder.append renders null that
        // way.
        StringBuilder audioFocusLog = new StringBuilder();
        audioFocusLog.append("==== Audio Focus Loss Error ====").append(System.lineSeparator())
                .append("*. error package name : ").append(errorPackageName).append(System.lineSeparator())
                .append("*. conversationId : ").append(conversationId).append(System.lineSeparator())
                .append("*. requestId : ").append(requestId).append(System.lineSeparator());

        String log = audioFocusLog.toString();

        LogModule.CoreSvc.debug("CustomDiagMonLogHelper", log);

        DiagMonLogger sender = new DiagMonLogger();
        // The conversation id doubles as the report's identifier.
        sender.sendLog(ContextHolder.getContext(), "BIXBY_AUDIO_FOCUS_LOSS", conversationId, log);
    }

    /**
     * Report Authentication Error
     * @param conversationId error conversationId
     * @param requestId error requestId
     * @param errorCode error errorCode
     */
    public static void reportAuthenticationError(String conversationId, Long requestId, String errorCode) {

        SaInfo saInfo = SaHelper.getSaInfo();

        StringBuilder errorLog = new StringBuilder();
        errorLog.append("====== Authentication Error ======").append(System.lineSeparator());

        // Ids longer than 40 characters are cut to their first 39, so a 50-character id keeps
        // characters 0 to 38; the same shortened id goes into the report, the info log and the
        // upload. A null conversationId throws here.
        String id = (conversationId.length() > 40) ? conversationId.substring(0, 39) : conversationId;
        errorLog.append("*. errorCode : ").append(errorCode).append(System.lineSeparator())
                .append("*. converstionId : ").append(id).append(System.lineSeparator())
                .append("*. requestId : ").append(requestId).append(System.lineSeparator())
                .append("*. currentTime : ").append(System.currentTimeMillis()).append(System.lineSeparator());

        if (saInfo != null) {
            // the token itself never goes into the report
            String authToken = saInfo.getAuthToken();
            // A 20-character token appears as "<masked, length 20>", so only its length leaves
            // this method.
            errorLog.append("*. expireTime : ").append(SaHelper.getTokenExpiryTime()).append(System.lineSeparator())
                    .append("*. token : ")
                    .append(authToken == null ? "null" : "<masked, length " + authToken.length() + ">")
                    .append(System.lineSeparator())
                    .append("*. authServerUrl : ").append(saInfo.getAuthServerUrl()).append(System.lineSeparator())
                    .append("*. apiServerUrl : ").append(saInfo.getApiServerUrl()).append(System.lineSeparator());
        } else {
            // Without account info, this single line takes the place of the five account lines.
            errorLog.append("*. saInfo is null").append(System.lineSeparator());
        }

        // Only the id reaches the info log; the account details go solely to DiagMon.
        LogModule.CoreSvc.info("CustomDiagMonLogHelper", "reportAuthenticationError, conversationId : " + id);

        DiagMonLogger sender = new DiagMonLogger();
        sender.sendLog(ContextHolder.getContext(), "BIXBY_AUTHENTICATION_ERROR", id, errorLog.toString());
    }

    /**
     * Report ClientTimeout
     * @param conversationId error conversationId
     * @param requestId error requestId
     * @param endPoint error endPoint
     * @param message error message
     */
    public static void reportClientTimeout(String conversationId, Long requestId, String endPoint, String message) {
        LogModule.CoreSvc.debug("CustomDiagMonLogHelper", "reportClientTimeoutError");

        StringBuilder authLog = new StringBuilder();
        // The message becomes the header, so "Timeout" gives "===== Timeout =====", and a null
        // message prints as "null".
        authLog.append(String.format("===== %s =====", message)).append(System.lineSeparator())
                .append("*. conversationId : ").append(conversationId).append(System.lineSeparator())
                .append("*. requestId : ").append(requestId).append(System.lineSeparator())
                .append("*. endpoint : ").append(endPoint).append(System.lineSeparator());

        String log = authLog.toString();

        LogModule.CoreSvc.debug("CustomDiagMonLogHelper", log);

        DiagMonLogger sender = new DiagMonLogger();
        sender.sendLog(ContextHolder.getContext(), "BIXBY_CONNECTION_TIMEOUT", conversationId, log);
    }

    /**
     * Unfinished ConversationView
     * @param currentTime current time in milliseconds
     * @param conversationId error conversationId
     * @param requestId error requestId
     */
    public static void reportUnfinishedConversationView(long currentTime, String conversationId, Long requestId) {
        // A new formatter on each call keeps SimpleDateFormat, which holds mutable state, from
        // being shared across calls; times are shown in the device's default time zone as
        // year-month-day and 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        StringBuilder convViewLog = new StringBuilder();
        convViewLog.append("====Conversation View Processing Unfinished Error====").append(System.lineSeparator())
                .append("*. current time : ").append(formatter.format(currentTime)).append(System.lineSeparator())
                .append("*. conversation id : ").append(conversationId).append(System.lineSeparator())
                .append("*. request id : ").append(requestId).append(System.lineSeparator());

        String log = convViewLog.toString();

        LogModule.CoreSvc.debug("CustomDiagMonLogHelper", log);

        DiagMonLogger sender = new DiagMonLogger();
        sender.sendLog(ContextHolder.getContext(), "BIXBY_CONVERSATION_VIEW_UNFINISHED", conversationId, log);
    }

    public static void reportGrpcPanic(Throwable throwable) {

        StringBuilder panicLog = new StringBuilder();
        // The trace part can be empty or a single line, as decided by stackTraceToString, which
        // leaves little more than the header.
        panicLog.append("=== Grpc Panic Case ===").append(System.lineSeparator())
                .append("*. trace : ").append(stackTraceToString(throwable));

        // No conversation is involved, so the identifier passed is null.
        new DiagMonLogger().sendLog(ContextHolder.getContext(), "BIXBY_GRPC_PANIC", null, panicLog.toString());
    }
}
