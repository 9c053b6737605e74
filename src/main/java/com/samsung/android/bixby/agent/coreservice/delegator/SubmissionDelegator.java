/*
 * Serves the submission service by moving every request onto the core thread with runOnCoreThread.
 * From there each request goes to RequestSubmitter, TimeoutResetRequestSubmitter or
 * AccountLinkDelegator. Natural-language and intent requests pass through more steps first: a
 * token check through executeIfTokenIsValid, then a wait for a location update, and only then
 * submission. A failed token check is only logged, and nothing is submitted. After submission,
 * natural-language requests start the capsule response timer and intent requests kick the session
 * timer. The lazily created Summary records conversation ids and utterances along the way.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.net.Uri;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.ISubmissionService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.OptInPermissionType;
import com.samsung.android.bixby.agent.connection.OptInResponse;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.summary.Summary;
import com.tellerix.protos.viv.VivRequest;

import dagger.Lazy;

public class SubmissionDelegator implements ISubmissionService {

    public final ICoreServiceInternal mCoreService;
    public final TimerManager mTimerManager;
    public final RequestSubmitter mRequestSubmitter;
    public final TimeoutResetRequestSubmitter mTimeoutResetRequestSubmitter;
    public final AuthenticationManager mAuthenticationManager;
    public final BixbyHistory mBixbyHistory;
    /**
     * Dagger Lazy: the Summary is built on the first get(), which happens inside a submission
     * callback and not when this delegator is constructed.
     */
    public final Lazy<Summary> mSummary;
    public final AccountLinkDelegator mAccountLinkDelegator;

    public SubmissionDelegator(ICoreServiceInternal core,
                               RequestSubmitter requestSubmitter,
                               TimeoutResetRequestSubmitter timeoutResetRequestSubmitter,
                               AccountLinkDelegator accountLinkDelegator,
                               AuthenticationManager authMgr,
                               TimerManager timerManager,
                               Lazy<Summary> summary,
                               BixbyHistory bixbyHistory) {
        mCoreService = core;
        mRequestSubmitter = requestSubmitter;
        mTimeoutResetRequestSubmitter = timeoutResetRequestSubmitter;
        mAccountLinkDelegator = accountLinkDelegator;
        mAuthenticationManager = authMgr;
        mTimerManager = timerManager;
        mSummary = summary;
        mBixbyHistory = bixbyHistory;
    }

    /**
     * Typed-text shortcut that fixes the input method to TEXT. The result argument is passed on in
     * the conversationId position.
     */
    @Override
    public void submitNlRequest(final String requestId,
                                final String result,
                                long conversationTimeout,
                                Long requestStartTime,
                                boolean isTtsPlaying) {
        submitNlRequest(requestId, CoreInputMethodType.TEXT, result, conversationTimeout, requestStartTime, isTtsPlaying);
    }

    @Override
    public void submitNlRequest(final String requestId,
                                final CoreInputMethodType inputType,
                                final String conversationId,
                                long conversationTimeout,
                                Long requestStartTime,
                                boolean isTtsPlaying) {
        mCoreService.runOnCoreThread(() -> {
            // Runs before the token check, so the input method type is updated even when the token
            // turns out to be invalid and nothing is sent.
            mCoreService.setCoreInputMethodType(inputType);
            Log.secure("IAVerification", "SubmissionDelegator", "TEST_PLATFORM: RESULTS: result: " + requestId);
            mAuthenticationManager.executeIfTokenIsValid(() -> {
                // Nesting sets the order: core thread, then valid token, then updated location,
                // then submission. Each stage runs only after the one before it succeeds.
                mCoreService.getGeoLocationProvider().runAfterLocationUpdated(() -> {
                    // The id recorded here comes from the Session singleton, not from the
                    // conversationId argument.
                    mSummary.get().addNewConversationId(Session.getInstance().getConversationId());
                    mSummary.get().addUtterance(requestId);
                    mRequestSubmitter.submitNlRequest(requestId, conversationId,
                            conversationTimeout,
                            requestStartTime,
                            isTtsPlaying,
                            false);
                    // Started only after the submitter call returns, so the response timeout
                    // counts from the moment the request is sent.
                    mTimerManager.kickCapsuleResponseTimer();
                });
            }, e -> Log.CoreSvc.e("SubmissionDelegator", e.getMessage()));
        });
    }

    @Override
    public void submitIntentRequest(final String intentId, final String paramsJson, final boolean isDebug, final CoreInputMethodType inputType) {
        mCoreService.runOnCoreThread(() -> {
            mAuthenticationManager.executeIfTokenIsValid(() -> {
                mCoreService.setCoreInputMethodType(inputType);
                submitIntentRequest(intentId, paramsJson, isDebug);
            }, e -> Log.CoreSvc.e("SubmissionDelegator", e.getMessage()));
        });
    }

    @Override
    public void submitIntentRequest(final String intentId, final String paramsJson, final boolean isDebug) {
        mCoreService.runOnCoreThread(() -> {
            mAuthenticationManager.executeIfTokenIsValid(() -> {
                mCoreService.getGeoLocationProvider().runAfterLocationUpdated(() -> {
                    mRequestSubmitter.submitIntentRequest(intentId, paramsJson, isDebug);
                    mTimerManager.kickSessionTimer();
                });
            }, e -> Log.CoreSvc.e("SubmissionDelegator", e.getMessage()));
        });
    }

    @Override
    public void submitIntentRequest(VivRequest.IntentRequest intentRequest, boolean isDebug) {
        mCoreService.runOnCoreThread(() -> {
            mAuthenticationManager.executeIfTokenIsValid(() -> {
                mCoreService.getGeoLocationProvider().runAfterLocationUpdated(() -> {
                    // Records the request's getSixtree() value as the utterance in the summary.
                    // The string-based intent overload records nothing.
                    mSummary.get().addUtterance(intentRequest.getSixtree());
                    mRequestSubmitter.submitIntentRequest(intentRequest, isDebug);
                    mTimerManager.kickSessionTimer();
                });
            }, e -> Log.CoreSvc.e("SubmissionDelegator", e.getMessage()));
        });
    }

    @Override
    public void submitFailedFunctionResponseRequest() {
        mCoreService.runOnCoreThread(() -> {
            HistoryItem historyItem = mBixbyHistory.peek();
            if (historyItem == null || !historyItem.isClientFunctionCallReceived() || historyItem.isClientFunctionCallResponseSent()) {
                return;
            }

            final String serviceId = historyItem.getServiceCallId();
            final IBixbyStream grpcStream = historyItem.getGrpcStream();

            mRequestSubmitter.submitFailedFunctionResponseRequest(serviceId, grpcStream);
            // Marked only after the submit call returns. A repeated call then hits the guard above
            // instead of sending a second failure response.
            historyItem.setClientFunctionCallResponseSent(true);
        });
    }

    @Override
    public void submitAuthIntent(final Uri uri) {
        // Passes the URI to the account-link delegator on the core thread, with no token or
        // location step.
        mCoreService.runOnCoreThread(() -> {
            mAccountLinkDelegator.submitAuthIntent(uri);
        });
    }

    @Override
    public void submitDecisionRequest(final String serviceCallId,
                                      final String decisionExecution,
                                      final long requestStartTime) {
        mCoreService.runOnCoreThread(() -> {
            mRequestSubmitter.performDecisionRequest(serviceCallId);
        });
    }

    @Override
    public void submitDetailsRequest(final String requestId, final String cardTitle, final long requestStartTime) {
        mCoreService.runOnCoreThread(() -> {
            mRequestSubmitter.performDetailsRequest(requestId, cardTitle, requestStartTime);
        });
    }

    @Override
    public void submitMdeUnlinkRequest() {
        // The MDE requests below, along with the decision, details and opt-in requests, skip the
        // token and location steps. They are only moved onto the core thread.
        mCoreService.runOnCoreThread(mRequestSubmitter::submitMdeUnlinkRequest);
    }

    @Override
    public void submitMdeTimeoutResetRequest(boolean isTimeoutReset) {
        mCoreService.runOnCoreThread(() -> {
            // Goes through the separate timeout-reset submitter instead of RequestSubmitter.
            mTimeoutResetRequestSubmitter.requestTimeoutReset(isTimeoutReset);
        });
    }

    @Override
    public void submitMdeMicOpenRequest() {
        mCoreService.runOnCoreThread(mRequestSubmitter::submitMdeMicOpenRequest);
    }

    @Override
    public void submitMdeMicClosedRequest() {
        mCoreService.runOnCoreThread(mRequestSubmitter::submitMdeMicClosedRequest);
    }

    @Override
    public void requestOptInResponse(final OptInPermissionType optInPermissionType, final OptInResponse optInResponse) {
        mCoreService.runOnCoreThread(() -> {
            mRequestSubmitter.requestOptInResponse(optInPermissionType, optInResponse);
        });
    }
}
