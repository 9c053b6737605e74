/*
 * Handles intents that launch or resume capsule work, turning their action and extras into
 * requests on the request-send use case. handleExternalLaunchRequest takes one branch by a fixed
 * order of checks; the transaction-view action goes through handleTransactionRequest, which stores
 * the dialog message and parsed request id and then submits a details request. That stored pair is
 * read through isThereTransactionRequest and getTransactionInfo, which clears it. TTS is stopped
 * before intent and replay submissions but not before NL submissions.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

import java.util.Objects;

public class CapsuleLaunchHandler {
    public final RequestSendUseCase mRequestSendUseCase;
    public final TtsUseCase mTtsUseCase;
    public final UnderstandingUseCase mUnderstandingUseCase;

    /**
     * Pending transaction dialog message; non-null means a transaction waits to be taken by
     * getTransactionInfo.
     */
    public String mTransactionMessage;
    /**
     * Request id parsed from the transaction intent; reset to 0 once taken.
     */
    public long mTransactionRequestId;

    public CapsuleLaunchHandler(RequestSendUseCase requestSendUseCase,
                                TtsUseCase ttsUseCase,
                                UnderstandingUseCase understandingUseCase) {
        mRequestSendUseCase = requestSendUseCase;
        mTtsUseCase = ttsUseCase;
        mUnderstandingUseCase = understandingUseCase;
    }

    public void handleExternalLaunchRequest(Intent intent) {
        Log.MainUi.i("CapsuleLaunchHandler", "handleExternalLaunchRequest");
        if (intent == null) {
            return;
        }

        // The action check wins over any extras; among extras the first match in this order is
        // used, so an intent with both nl and intent extras is sent as NL.
        if (intent.getAction() != null
                && intent.getAction().equals("com.samsung.android.bixby.agent.CAPSULE_TRANSACTION_VIEW")) {
            handleTransactionRequest(
                    intent.getStringExtra("RefId"),
                    intent.getStringExtra("CapsuleId"),
                    intent.getStringExtra("RequestId"),
                    intent.getStringExtra("DialogMessage")
            );
        } else if (intent.hasExtra("nl") && intent.hasExtra("actionReqeust")) {
            // A missing or null extra becomes an empty string rather than null.
            String request = Objects.toString(intent.getStringExtra("actionReqeust"), "");
            Log.MainUi.d("CapsuleLaunchHandler", "Going to send intent request:\n" + request);
            mTtsUseCase.stop();
            mRequestSendUseCase.submitIntentRequest(request, true, false);
        } else if (intent.hasExtra("nl")) {
            String nl = intent.getStringExtra("nl");
            String capsule = intent.getStringExtra("calsuleContext");
            Log.MainUi.i("CapsuleLaunchHandler", "handleBixbyIntent, NL: " + nl + " capsule: " + capsule);
            // Submits an NL request with the calsuleContext extra as capsule, then records the NL
            // on the understanding use case.
            mRequestSendUseCase.submitNlRequest(nl, Boolean.FALSE, capsule, -1, null, false);
            mUnderstandingUseCase.setNl(nl);
        } else if (intent.hasExtra("intent")) {
            Log.MainUi.i("CapsuleLaunchHandler", "handleBixbyIntent, intent");
            mTtsUseCase.stop();
            mRequestSendUseCase.submitIntentRequest(
                    intent.getStringExtra("intent"),
                    Boolean.FALSE, false);
        } else if (intent.hasExtra("requestId")) {
            // Only logged; no request is sent for this extra.
            Log.MainUi.e("CapsuleLaunchHandler", "handleBixbyIntent, request ID");
        } else if (intent.hasExtra("transactionRequestId")) {
            // The -1 default is returned only if the extra is not a long, since hasExtra already
            // confirmed it exists.
            long transactionRequestId = intent.getLongExtra("transactionRequestId", -1);
            mTtsUseCase.stop();
            mRequestSendUseCase.replayTransaction(transactionRequestId);
        } else {
            Log.MainUi.d("CapsuleLaunchHandler", "Unconsumed");
        }
    }

    public final void handleTransactionRequest(String refId, String capsuleId, String requestId,
                                          String dialogMessage) {
        Log.MainUi.i("CapsuleLaunchHandler", String.format(
                "refId : %s, capsuleId : %s, requestId : %s", refId, capsuleId, requestId));
        // Returns without touching stored state when either id is missing.
        if (refId == null || capsuleId == null) {
            return;
        }

        // Stored before parsing, so a non-numeric requestId leaves the new message with the
        // previous request id.
        mTransactionMessage = dialogMessage;
        try {
            // For example "42" gives 42; null or "abc" throw NumberFormatException and end the
            // method without submitting.
            mTransactionRequestId = Long.parseLong(requestId);
        } catch (NumberFormatException nfe) {
            Log.MainUi.e("CapsuleLaunchHandler",
                    "requestId [" + requestId + "] is not in number format!!!");
            return;
        }

        mRequestSendUseCase.submitDetailsRequest(refId, capsuleId,
                Long.parseLong(requestId));
    }

    public boolean isThereTransactionRequest() {
        // Keys only on the message, so a null DialogMessage leaves nothing to take even after a
        // details request.
        return mTransactionMessage != null;
    }

    public CapsuleLaunchHandler.TransactionInfo getTransactionInfo() {
        // Snapshot taken before clearing; a second call with no new request returns a null message
        // and id 0.
        CapsuleLaunchHandler.TransactionInfo transactionInfo =
                new CapsuleLaunchHandler.TransactionInfo(mTransactionMessage, mTransactionRequestId);

        // Clear transaction info after it's taken out
        mTransactionMessage = null;
        mTransactionRequestId = 0;

        return transactionInfo;
    }

    /**
     * Immutable pair handed to the caller after the handler's own fields are reset.
     */
    public static class TransactionInfo {
        public final String mMessage;
        public final long mRequestId;

        public TransactionInfo(String message, long requestId) {
            mMessage = message;
            mRequestId = requestId;
        }

        public String getMessage() {
            return mMessage;
        }

        public long getRequestId() {
            return mRequestId;
        }
    }
}
