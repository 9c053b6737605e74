/*
 * Handles error notifications. onBixbyError clears response timers, pushes CES and ASR failures
 * into the summary, records tracking events, runs recovery steps, then passes the notification to
 * each registered capsule listener on that listener's handler, notifies the internal error
 * listener and asks for a PDS sync. Recovery takes two independent passes: one on the numeric CES
 * code mapped to VivErrorCode, one on the BixbyError enum, so a single notification can trigger
 * actions from both. History may be null; then the diagnostic reports are skipped, and tracking
 * stops early because the request id comes back empty.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.audio.AudioFocusWrapper;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaLastErrorHolder;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.diagmon.CoreServiceLogHelper;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.util.CoreUtil;
import com.tellerix.protos.status.VivErrorCode;

import dagger.Lazy;

import java.util.Map;

@SuppressWarnings("ALL")
public class CoreServiceErrorHandler {
    private final Context mContext;
    private final ICoreServiceInternal mCoreServiceInternal;
    private final AuthenticationManager mAuthenticationManager;
    private final TimerManager mTimerManager;
    /**
     * Each listener is paired with the handler its callback must run on.
     */
    private final Map<IBixbyCapsuleListener, Handler> mCapsuleListenerMap;
    private final PdsSyncExecutor mPdsSyncExecutor;
    private final CoreServiceErrorListener mCoreServiceErrorListener;
    private final Lazy<Summary> mSummary;
    private final BixbyHistory mBixbyHistory;

    public CoreServiceErrorHandler(Context context,
                                   ICoreServiceInternal coreServiceInternal,
                                   AuthenticationManager authenticationManager,
                                   TimerManager timerManager,
                                   Map<IBixbyCapsuleListener, Handler> capsuleListenerMap,
                                   PdsSyncExecutor pdsSyncExecutor,
                                   CoreServiceErrorListener coreServiceErrorListener,
                                   Lazy<Summary> summary,
                                   BixbyHistory history) {
        mContext = context;
        mCoreServiceInternal = coreServiceInternal;
        mAuthenticationManager = authenticationManager;
        mTimerManager = timerManager;
        mCapsuleListenerMap = capsuleListenerMap;
        mPdsSyncExecutor = pdsSyncExecutor;
        mCoreServiceErrorListener = coreServiceErrorListener;
        mSummary = summary;
        mBixbyHistory = history;
    }

    public void onBixbyError(BixbyErrorNotification notification) {
        Log.CoreSvc.e("CoreServiceErrorHandler", "onBixbyError :: " + notification.toString());
        Log.secure("IAVerification", "CoreServiceErrorHandler", "TEST_PLATFORM: ERROR " + notification.toString());
        mTimerManager.clearResponseTimers();

        // Summary and tracking run before recovery, so they record the error before steps such as
        // connectionEnd or a token request.
        parseSummaryError(notification);
        trackErrorCase(notification);

        handleBixbyError(notification);

        // Each listener's callback goes through CoreUtil.runOnHandler with that listener's own
        // handler.
        mCapsuleListenerMap.forEach((listener, handler) -> CoreUtil.runOnHandler(() -> listener.onBixbyErrorNotification(notification), handler));


        // error notification for coreservice inner error
        mCoreServiceErrorListener.onError();
        // Requested on every error, but PdsSyncExecutor starts at most one sync thread until its
        // flag is reset.
        mPdsSyncExecutor.startPdsSync(mContext);
    }

    private void handleBixbyError(BixbyErrorNotification errorNotification) {
        Log.CoreSvc.e("CoreServiceErrorHandler", "BixbyErrorType : " + errorNotification.bixbyErrorCode);
        Log.CoreSvc.e("CoreServiceErrorHandler", "ErrorCode Value : " + errorNotification.getCesErrorCode());

        // Audio focus is released for every code except web resource errors and UNKNOWN; a null
        // code also releases, since equals on a constant with null is false.
        if (!BixbyError.RENDERER_WEB_RESOURCE_ERROR.equals(errorNotification.bixbyErrorCode)
                && !BixbyError.UNKNOWN.equals(errorNotification.bixbyErrorCode)) {
            AudioFocusWrapper.release();
        }

        // Stays null when the CES code is null or not a decimal integer (parseInt throws), and the
        // null check also covers numbers the enum cannot map; then only the second pass runs.
        VivErrorCode vivErrorCode = null;
        try {
            vivErrorCode = VivErrorCode.forNumber(Integer.parseInt(errorNotification.getCesErrorCode()));
        } catch (NumberFormatException e) {
            Log.CoreSvc.e("CoreServiceErrorHandler", e.getMessage());
        }

        // vivErrorCode error handling first.
        if (vivErrorCode != null) {
            switch (vivErrorCode) {
                // The first five auth failures report an authentication error when history exists,
                // then fall through to AUTH_UNAVAILABLE, which requests a new token without
                // reporting.
                case AUTH_TOKEN_PARSE_FAILURE:
                case AUTH_CHECK_FAILED:
                case AUTH_INTERNAL_FAIL:
                case AUTH_REGION_INVALID:
                case AUTH_TIMEOUT:
                    if (mBixbyHistory != null) {
                        CoreServiceLogHelper.reportAuthenticationError(Session.getInstance().getConversationId(), mBixbyHistory.latestRequestId(), vivErrorCode.name());
                    }
                case AUTH_UNAVAILABLE:
                    mAuthenticationManager.requestToken();
                    break;
                // Empty or noisy speech recognition submits a mic-closed request instead of ending
                // the connection.
                case ASR_TRANSCRIBED_AS_EMPTY_TEXT:
                case ASR_AUDIO_TOO_NOISY:
                    mCoreServiceInternal.getSubmissionService().submitMdeMicClosedRequest();
                    break;
            }
        }

        // Second pass, independent of the first: a notification with an auth CES code and a
        // CES_ERROR type both requests a token and ends the connection.
        if (errorNotification.bixbyErrorCode != null) {
            switch (errorNotification.bixbyErrorCode) {
                case GRPC_FAILURE:
                case CES_ERROR:
                case ASR_FAILURE:
                    mCoreServiceInternal.connectionEnd();
                    break;
                case CLIENT_CAPSULE_TIMEOUT:
                case CLIENT_ASR_TIMEOUT:
                case CLIENT_CONNECTION_TIMEOUT:
                    // Client timeouts also report the resolved endpoint address before ending the
                    // connection.
                    if (mBixbyHistory != null) {
                        CoreServiceLogHelper.reportClientTimeoutError(Session.getInstance().getConversationId(),
                                mBixbyHistory.latestRequestId(), BixbyCoreConfig.resolveEndpoint(mContext).getAddress(), errorNotification.bixbyErrorCode.name());
                    }
                    mCoreServiceInternal.connectionEnd();
                    break;
                // AuthenticationManager publishes this type when a token refresh fails on a
                // blocked background network.
                case BACKGROUND_NETWORK_BLOCKED:
                    handleNetworkBlocked();
                    break;
                case AUDIO_FOCUS_LOSS:
                    Log.CoreSvc.i("CoreServiceErrorHandler", "handle audio focus loss");
                    // Audio focus loss is only reported; the connection is left open.
                    if (mBixbyHistory != null) {
                        CoreServiceLogHelper.reportAudioFocusLossError(errorNotification.getMessage(),
                                Session.getInstance().getConversationId(), mBixbyHistory.latestRequestId());
                    }
                    break;
            }
        }
    }

    /**
     * Records error code, CES code and message against the latest request, then sends the logs;
     * nothing is tracked when getCurrentRequestId returns empty, which it does when history is
     * null.
     */
    private void trackErrorCase(BixbyErrorNotification errorNotification) {
        Log.CoreSvc.d("CoreServiceErrorHandler", "BixbyTracker :: trackErrorCase");
        String requestId = getCurrentRequestId();
        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        // A transient gRPC failure while the conversation UI is hidden is recorded as
        // BG_GRPC_TRANSIENT_FAILURE, keeping background failures apart; with the UI showing it is
        // recorded under its own name.
        if (!mCoreServiceInternal.isConversationUIShowing()
                && BixbyError.GRPC_TRANSIENT_FAILURE == errorNotification.bixbyErrorCode) {
            BixbyTracker.trackEvent(requestId, TrackingEvent.ERROR_CODE,
                    BixbyError.BG_GRPC_TRANSIENT_FAILURE.name());
        } else {
            // String.valueOf turns a null error code into the text "null" instead of throwing.
            BixbyTracker.trackEvent(requestId, TrackingEvent.ERROR_CODE,
                    String.valueOf(errorNotification.bixbyErrorCode));
        }
        BixbyTracker.trackEvent(requestId, TrackingEvent.CES_ERROR_CODE, errorNotification.cesErrorCode);
        BixbyTracker.trackEvent(requestId, TrackingEvent.ERROR_MESSAGE, errorNotification.message);

        addSignalStrength(errorNotification.bixbyErrorCode, errorNotification.cesErrorCode);
        BixbyTracker.sendTrackingLogs();
    }

    private String getCurrentRequestId() {
        BixbyHistory bixbyHistory = mBixbyHistory;
        if (bixbyHistory == null) {
            Log.CoreSvc.i("CoreServiceErrorHandler", "History is null");
            return "";
        }
        return String.valueOf(bixbyHistory.latestRequestId());
    }

    /**
     * Records signal strength when the CES code equals the ASR_FAIL number as text, or when the
     * error's numeric code matches CLIENT_ASR_TIMEOUT's; any exception is caught and printed, so
     * sendTrackingLogs still runs.
     */
    private void addSignalStrength(BixbyError errorCode, String cesErrorCode) {
        try {
            if (String.valueOf(VivErrorCode.ASR_FAIL.getNumber())
                    .equals(cesErrorCode) || errorCode != null && errorCode.getErrorCode() == BixbyError.CLIENT_ASR_TIMEOUT.getErrorCode()) {
                BixbyTracker.trackEvent(TrackingEvent.SIGNAL_STRENGTH, NetworkConnectivity.getSignalStrength(mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only CES_ERROR and ASR_FAILURE are pushed, and only then is the lazy summary resolved.
     */
    private void parseSummaryError(BixbyErrorNotification notification) {
        if (notification.bixbyErrorCode == BixbyError.CES_ERROR ||
                notification.bixbyErrorCode == BixbyError.ASR_FAILURE) {
            mSummary.get().pushErrorToSummary(notification);
        } else {
            Log.CoreSvc.d("CoreServiceErrorHandler", "parseSummaryError - " + notification.bixbyErrorCode);
        }
    }

    /**
     * Opens the background data settings for the sign-in package only while the blocked-network
     * flag is still set; the package depends on the SDK, as in AuthenticationManager.getSaAppName.
     */
    private void handleNetworkBlocked() {
        if (SaLastErrorHolder.isNetworkBlocked()) {
            Log.CoreSvc.i("CoreServiceErrorHandler", "network is blocked");
            Intent intent = new Intent("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.setData(Uri.parse("package:com.sybebex.app.signin"));
            } else {
                intent.setData(Uri.parse("package:com.samsung.android.mobileservice"));
            }
            LaunchUtils.startActivity(mContext, intent);
        }
    }

    /**
     * Invoked once per onBixbyError, after the capsule listeners have been posted.
     */
    @FunctionalInterface
    public interface CoreServiceErrorListener {
        void onError();
    }
}
