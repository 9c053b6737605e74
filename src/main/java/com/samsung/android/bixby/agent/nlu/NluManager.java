/*
 * Runs on-device wakeup-less NLU for one hypothesis and packs the result into a Bundle. Each call
 * makes a new conversation id and a millisecond request id. It sends the hypothesis with the
 * lowercased wakeup type to the analyzer and takes the URI of the first wakeup-less match. When
 * the response has history info, that info is added to the bundle, falling back to the generated
 * ids. It returns null for empty input or a null response.
 */
package com.samsung.android.bixby.agent.nlu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.nlu.action.data.request.Request;
import com.samsung.android.nlu.action.data.response.HistoryInfo;
import com.samsung.android.nlu.action.data.response.Response;
import com.samsung.android.nlu.action.data.response.Wakeupless;

import com.samsung.android.bixby.action.analyzer.ActionAnalyzer;

import java.util.Locale;

public class NluManager {

    private final ActionAnalyzer nluClient;
    /**
     * Set on every processWakeupLessNlu call; used only as fallbacks when history info has an
     * empty request id.
     */
    private String requestId;
    /**
     * Set together with requestId, and the fallback for an empty conversation id in history info.
     */
    private String conversationId;

    public NluManager(Context context, Locale locale) {
        nluClient = new ActionAnalyzer(context, locale);
    }

    /**
     * An AbstractMethodError is logged and the bundle is returned with whatever keys were added
     * before the error.
     */
    private Bundle addHistoryInfo(HistoryInfo historyInfo, Bundle nluResult) {
        try {
            nluResult.putString("historyInfo", historyInfo.toString());
            nluResult.putString("requestId", (TextUtils.isEmpty(historyInfo.getRequestId()) ? requestId : historyInfo.getRequestId()));
            nluResult.putString("conversationId", (TextUtils.isEmpty(historyInfo.getConversationId()) ? conversationId : historyInfo.getConversationId()));
        } catch (AbstractMethodError e) {
            LogModule.OnDevice.error("NluManager", e.getMessage());
        }
        LogModule.OnDevice.info("NluManager", "send history Info: " + nluResult);
        return nluResult;
    }

    public boolean isAvailable() {
        return nluClient.isAvailable();
    }

    public Bundle processWakeupLessNlu(String hypothesis, String wakeupType) {
        LogModule.OnDevice.info("NluManager", "processWakeupLessNlu : " + hypothesis + ", " + wakeupType);
        // Both the hypothesis and the wakeup type must be non-empty, or no ids are generated and
        // null is returned.
        if (TextUtils.isEmpty(hypothesis) || TextUtils.isEmpty(wakeupType)) {
            return null;
        }

        this.conversationId = CommonUtils.createTransactionId();
        // The current time in milliseconds, as a decimal string, serves as the request id.
        this.requestId = String.valueOf(System.currentTimeMillis());

        Request.Builder builder = new Request.Builder(hypothesis, requestId, conversationId);
        // toLowerCase() uses the default locale.
        builder.addWakeupLessType(wakeupType.toLowerCase());
        Request nluRequest = builder.build();

        Response nluResponse = nluClient.analyze(nluRequest);
        if (nluResponse == null) {
            LogModule.OnDevice.warn("NluManager", "processWakeupLessNlu response is null");
            return null;
        }

        // Only the first wakeup-less entry is used; with none, "uri" is the empty string.
        String uri = nluResponse.getWakeupless().isEmpty() ? "" : nluResponse.getWakeupless().get(0).getUri();

        LogModule.OnDevice.info("NluManager", "processWakeupLessNlu result : " + uri);
        Bundle nluResult = new Bundle();
        nluResult.putString("uri", uri);
        nluResult.putString("eHypothesis", hypothesis);

        if (nluResponse.getHistoryInfo() != null) {
            return addHistoryInfo(nluResponse.getHistoryInfo(), nluResult);
        }

        return nluResult;
    }

    public void release() {
        nluClient.release();
    }
}
