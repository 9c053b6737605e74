/*
 * Handles error events from the shared event bus between onStart and onStop. For each event it
 * stops the session coordinator, records tracking data and reacts to specific server and client
 * error codes. It then passes the event to every registered listener on that listener's handler,
 * reports the network blocked state and starts a one-time sync. Transient gRPC failures reach
 * tracking through a BehaviorSubject that lets only the first event in each 180-second window
 * through; all other errors are tracked at once. If the device command controller is ready, the
 * event is dropped and that controller is resumed. onStart must run before any event is handled,
 * because it creates the subject that publishError uses.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaTestConfig;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.diagnostics.DiagMonLogHelper;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.tellerix.protos.status.VivErrorCode;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CoreServiceErrorHandler implements LifecycleCallback, Subscriber<ErrorEvent> {

    private final Context context;
    private final ExtendedVoiceServiceController coreController;
    private final AuthenticationManager sessionController;
    private final SessionCoordinator stateManager;
    /**
     * Each listener's onInput is posted through its own Handler in onEvent, so listeners run on
     * their handler's thread, not on the caller's.
     */
    private final Map<AgentListener, Handler> handlers;
    private final PdsSyncHelper pdsSyncHelper;
    private final NetworkStateListener networkStateListener;
    /**
     * The reporter is fetched through get only when parseSummaryError sees a CES or ASR failure,
     * so other errors never resolve it.
     */
    private final dagger.Lazy<SummaryReporter> summaryRef;
    private final BixbyHistory history;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first onStart, which builds a new subject and its throttled subscription each
     * time.
     */
    private BehaviorSubject<ErrorEvent> errorSubject;

    public CoreServiceErrorHandler(Context context, ExtendedVoiceServiceController coreController, AuthenticationManager sessionController,
                                   SessionCoordinator stateManager, Map<AgentListener, Handler> handlers, PdsSyncHelper pdsSyncHelper,
                                   NetworkStateListener networkStateListener, dagger.Lazy<SummaryReporter> summaryRef, BixbyHistory history) {
        this.context = context;
        this.coreController = coreController;
        this.sessionController = sessionController;
        this.stateManager = stateManager;
        this.handlers = handlers;
        this.pdsSyncHelper = pdsSyncHelper;
        this.networkStateListener = networkStateListener;
        this.summaryRef = summaryRef;
        this.history = history;
    }

    /**
     * Records signal strength when the raw server code string equals the ASR_FAIL number as text,
     * or when the client code is CLIENT_ASR_TIMEOUT. Any exception is printed and swallowed so
     * trackErrorCase continues.
     */
    private void trackAsrFailure(ErrorCode errorType, String error) {
        try {
            if (String.valueOf(VivErrorCode.ASR_FAIL.getNumber()).equals(error)
                    || ((errorType != null) && errorType.getErrorCode() == ErrorCode.CLIENT_ASR_TIMEOUT.getErrorCode())) {
                BixbyTracker.trackEvent(
                        TrackingEvent.SIGNAL_STRENGTH,
                        NetworkConnectivity.getSignalStrength(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty result makes trackErrorCase return before recording anything; otherwise the latest
     * request id is turned into text.
     */
    private String getHistoryId() {
        if (history == null) {
            LogModule.CoreSvc.info("CoreServiceErrorHandler", "History is null");
            return "";
        }

        return String.valueOf(history.latestRequestId());
    }

    private void handleBixbyError(ErrorEvent errorEvent) {
        LogModule.CoreSvc.error("CoreServiceErrorHandler", "BixbyErrorType : " + errorEvent.actionInfo);
        LogModule.CoreSvc.error("CoreServiceErrorHandler", "ErrorCode Value : " + errorEvent.getErrorCode());

        // ErrorCode.X.equals(null) is false, so a null actionInfo also releases audio focus; only
        // web-resource and unknown errors keep it.
        if (!ErrorCode.RENDERER_WEB_RESOURCE_ERROR.equals(errorEvent.actionInfo)
                && !ErrorCode.UNKNOWN.equals(errorEvent.actionInfo)) {
            AudioFocusHelper.release();
        }

        // Returning here skips both switches, the server code handling and the client code
        // handling, when background data is restricted.
        if(ErrorCode.NO_NETWORK_IN_PROCESSING == errorEvent.actionInfo &&
                EdgeCaseUtils.isNetworkRestricted(context)){
            EdgeCaseChecker.showEdgeCase(context, EdgeCaseType.DATA_BLOCKED_ON_BG);
            return;
        }

        VivErrorCode vivErrorCode = null;
        try {
            // parseInt throws for a null or non-numeric code, and forNumber returns null for a
            // number with no enum constant; in both cases vivErrorCode stays null and the first
            // switch is skipped.
            vivErrorCode = VivErrorCode.forNumber(Integer.parseInt(errorEvent.getErrorCode()));
        } catch (NumberFormatException e) {
            LogModule.CoreSvc.error("CoreServiceErrorHandler", e.getMessage());
        }

        if (vivErrorCode != null) {
            switch (vivErrorCode) {
                // Authentication failures send a diagnostic report (only when history exists)
                // before asking for a new token.
                case AUTH_CHECK_FAILED:
                case AUTH_REGION_INVALID:
                case AUTH_TIMEOUT:
                case AUTH_TOKEN_PARSE_FAILURE:
                case AUTH_INTERNAL_FAIL: {
                    if (history != null) {
                        DiagMonLogHelper.reportAuthenticationError(ConversationSession.getInstance().getConversationId(),
                                history.latestRequestId(), vivErrorCode.name());
                    }
                    sessionController.requestTokenFromAccount();
                    break;
                }
                // Requests a token like the cases above but sends no diagnostic report.
                case AUTH_UNAVAILABLE: {
                    sessionController.requestTokenFromAccount();
                    break;
                }
                // The next three codes only log and hand their name to CoreUtil.runIfDebugBuild.
                case METADATA_EVENT_NOT_SENT:
                    LogModule.CoreSvc.error("CoreServiceErrorHandler", vivErrorCode.name() + " throw Exception.");
                    CoreUtil.runIfDebugBuild(context, vivErrorCode.name());
                    break;
                case ASR_AUDIO_DATA_INCOMPLETE:
                    LogModule.CoreSvc.error("CoreServiceErrorHandler", vivErrorCode.name() + " throw Exception.");
                    CoreUtil.runIfDebugBuild(context, vivErrorCode.name());
                    break;
                case BOS_PLATFORM_CREATE_CONVO_FAIL:
                    LogModule.CoreSvc.error("CoreServiceErrorHandler", vivErrorCode.name() + " throw Exception.");
                    CoreUtil.runIfDebugBuild(context, vivErrorCode.name());
                    break;
                // A noisy or empty transcription cancels the voice session without stopping the
                // core session.
                case ASR_AUDIO_TOO_NOISY:
                case ASR_TRANSCRIBED_AS_EMPTY_TEXT: {
                    coreController.getVoiceSessionController().cancel();
                    break;
                }
            }
        }

        // This switch runs after the server code switch, so one event can trigger both, for
        // example a token request and a stopSession.
        if (errorEvent.actionInfo != null) {
            switch (errorEvent.actionInfo) {
                case ASR_FAILURE:
                case GRPC_FAILURE:
                case CES_ERROR:
                    coreController.stopSession();
                    break;
                case CLIENT_ASR_TIMEOUT:
                case CLIENT_CAPSULE_TIMEOUT:
                    if (history != null) {
                        DiagMonLogHelper.reportClientTimeout(ConversationSession.getInstance().getConversationId(),
                                history.latestRequestId(), BixbyCoreConfig.resolveEndpoint(context).host, errorEvent.actionInfo.name());
                    }
                    coreController.stopSession();
                    break;
                // openBackgroundDataSettings launches only in test mode, so outside it this case
                // does nothing.
                case BACKGROUND_NETWORK_BLOCKED:
                    openBackgroundDataSettings();
                    break;
                case AUDIO_FOCUS_LOSS:
                    LogModule.CoreSvc.info("CoreServiceErrorHandler", "handle audio focus loss");
                    if (history != null) {
                        DiagMonLogHelper.reportAudioFocusLoss(errorEvent.getText(), ConversationSession.getInstance().getConversationId(),
                                history.latestRequestId());
                    }
                    break;
            }
        }
    }

    /**
     * Feeds the throttled stream; errorSubject is set only by onStart.
     */
    private void publishError(ErrorEvent errorEvent) {
        errorSubject.onNext(errorEvent);
    }

    /**
     * Subscriber of the throttled stream, so it tracks only the first transient failure in each
     * window.
     */
    private void onErrorEvent(ErrorEvent errorEvent) {
        trackErrorCase(errorEvent);
    }

    /**
     * Only CES and ASR failures are logged to the summary; every other code is only written to the
     * debug log.
     */
    private void parseSummaryError(ErrorEvent errorEvent) {
        ErrorCode errorCode = errorEvent.actionInfo;
        if (errorCode == ErrorCode.CES_ERROR || errorCode == ErrorCode.ASR_FAILURE) {
            summaryRef.get().logError(errorEvent);
        } else {
            LogModule.CoreSvc.debug("CoreServiceErrorHandler", "parseSummaryError - " + errorEvent.actionInfo);
        }
    }

    private void trackErrorCase(ErrorEvent error) {
        LogModule.CoreSvc.debug("CoreServiceErrorHandler", "BixbyTracker :: trackErrorCase");
        String historyId = getHistoryId();

        if (TextUtils.isEmpty(historyId)) {
            return;
        }

        // A transient gRPC failure while not listening is recorded under the background variant's
        // name, which keeps it apart from failures during a live request.
        if(!coreController.isListening() && ErrorCode.GRPC_TRANSIENT_FAILURE == error.actionInfo) {
            BixbyTracker.trackEvent(historyId, TrackingEvent.ERROR_CODE, ErrorCode.BG_GRPC_TRANSIENT_FAILURE.name());
        } else {
            BixbyTracker.trackEvent(historyId, TrackingEvent.ERROR_CODE, String.valueOf(error.actionInfo));
        }

        // The raw server code and text are recorded as given, even when null.
        BixbyTracker.trackEvent(historyId, TrackingEvent.CES_ERROR_CODE, error.errorCode);
        BixbyTracker.trackEvent(historyId, TrackingEvent.ERROR_MESSAGE, error.text);

        trackAsrFailure(error.actionInfo, error.errorCode);

        trackOnDeviceBixby(error);
        // Sent last, after every event for this error has been queued.
        BixbyTracker.sendTrackingLogs();
    }

    /**
     * Records {"eOnline":false} only for a network loss during processing.
     */
    private void trackOnDeviceBixby(ErrorEvent errStr) {
        if (errStr.actionInfo == ErrorCode.NO_NETWORK_IN_PROCESSING) {
            JsonObject json = new JsonObject();
            json.addProperty("eOnline", Boolean.FALSE);
            BixbyTracker.trackEvent(TrackingEvent.ON_DEVICE_BIXBY, json.toString());
        }
    }

    @Override
    public void onStart() {
        DefaultEventBus.getInstance().subscribe("Error", this);
        errorSubject = BehaviorSubject.create();
        // throttleFirst emits an event and drops the rest for 180000 ms. Example: transient
        // failures at 0 s, 60 s and 200 s result in tracking at 0 s and 200 s only.
        disposables.add(errorSubject
                .throttleFirst(180000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onErrorEvent,
                        throwable -> LogModule.CoreSvc.errorWithThrowable("CoreServiceErrorHandler", "Error during observing event", throwable)));
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
        // clear disposes the subscription but leaves the container usable for the next onStart.
        disposables.clear();
    }

    @Override
    public void onEvent(ErrorEvent errorEvent) {
        LogModule.CoreSvc.error("CoreServiceErrorHandler", "onBixbyError :: " + errorEvent.toString());
        LogModule.logInfo("IAVerification", "CoreServiceErrorHandler",
                "TEST_PLATFORM: ERROR " + errorEvent.toString());

        // While a device command is being prepared, the error is dropped entirely and nothing
        // below runs.
        if (coreController.getDeviceCommandController().isReady()) {
            LogModule.CoreSvc.info("CoreServiceErrorHandler", "Previous event dropped for preparing quickcommand.");
            coreController.getDeviceCommandController().resume();
            return;
        }

        stateManager.stop();

        // parseSummaryError and the CLIENT_ERROR tracking below both run before the
        // transient/other routing, so they are not throttled.
        parseSummaryError(errorEvent);
        if(errorEvent.retryable) {
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_ERROR, String.valueOf(errorEvent.actionInfo));
        } else {
            LogModule.CoreSvc.warn("CoreServiceErrorHandler", "Do not track: " + errorEvent);
        }

        // Only transient gRPC failures are throttled; every other error is tracked each time.
        if (errorEvent.actionInfo == ErrorCode.GRPC_TRANSIENT_FAILURE) {
            publishError(errorEvent);
        } else {
            trackErrorCase(errorEvent);
        }
        handleBixbyError(errorEvent);
        handlers.forEach((k, v) -> CoreUtil.runOnHandler(() -> k.onInput(errorEvent), v));
        // Reports blocked only when the code string is exactly "2005"; any other code, including
        // null, reports unblocked.
        networkStateListener.onBlockedStateChanged(String.valueOf(2005).equals(errorEvent.getErrorCode()));
        // Starts the sync only on the first error until PdsSyncHelper.reset is called.
        pdsSyncHelper.startSync(context);
    }

    /**
     * Told after each handled error whether the network counts as blocked.
     */
    @FunctionalInterface
    public interface NetworkStateListener {
        void onBlockedStateChanged(boolean isBlocked);
    }

    /**
     * Runs only in test mode; the package URI set on the intent depends on whether the SDK is
     * above P (API 28).
     */
    void openBackgroundDataSettings() {
        if (SaTestConfig.isTestMode()) {
            LogModule.CoreSvc.info("CoreServiceErrorHandler", "network is blocked");
            Intent intent = new Intent("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.setData(Uri.parse("package:com.sybebex.app.signin"));
            } else {
                intent.setData(Uri.parse("package:com.samsung.android.mobileservice"));
            }
            LaunchUtils.startActivity(context, intent);
        }
    }
}
