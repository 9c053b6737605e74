/*
 * Forwards UI actions to the core service held by mSource: request submissions, tracking, UI
 * lifecycle callbacks, opt-in responses, replay, history and recording-session calls. Most methods
 * subscribe to mSource.getServices() and run their call for each emitted service. Their Disposable
 * is added to mCompositeDisposable, which onUiDestroy clears unless isPreENV is true. Calls that
 * need an answer at once, or act only on the current service, use getBoundService(). When no
 * service is bound, these do nothing or return a default.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.app.Activity;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ISubmissionService;
import com.samsung.android.bixby.agent.connection.OptInPermissionType;
import com.samsung.android.bixby.agent.connection.OptInResponse;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.renderer.WebViewSettingDataRequestCallback;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.VivRequest;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Optional;

public class RequestSendUseCase extends CesServiceUseCase {
    /**
     * Holds every subscription made through getServices() except the one in onUiDestroy; it is
     * cleared only in onUiDestroy.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public RequestSendUseCase(CesSource cesSource) {
        super(cesSource);
    }

    public void submitNlRequest(String inputText,
                                Boolean needsTtsFilter,
                                String contextId,
                                long requestId,
                                Long planRequestId,
                                boolean isOneShotCommand) {
        // Each call adds a new subscription, so if getServices emits more than one service the
        // request is submitted to each of them.
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> {
                            ISubmissionService submissionService = service.getSubmissionService();
                            // needsTtsFilter has three states. null uses the overload without an
                            // input type, true sends TEXT_TTS, and false sends TEXT.
                            if (needsTtsFilter == null) {
                                submissionService.submitNlRequest(
                                        inputText, contextId, requestId, planRequestId, isOneShotCommand);
                            } else if (needsTtsFilter) {
                                submissionService.submitNlRequest(
                                        inputText, CoreInputMethodType.TEXT_TTS,
                                        contextId, requestId, planRequestId, isOneShotCommand);
                            } else {
                                submissionService.submitNlRequest(
                                        inputText, CoreInputMethodType.TEXT,
                                        contextId, requestId, planRequestId, isOneShotCommand);
                            }
                        }));
    }

    /**
     * Same three-way choice as submitNlRequest, except true maps to TOUCH_TTS instead of TEXT_TTS.
     * The second argument is always null.
     */
    public void submitIntentRequest(String intent, Boolean needsTtsFilter, boolean isOneShotCommand) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> {
                            ISubmissionService submissionService = service.getSubmissionService();
                            if (needsTtsFilter == null) {
                                submissionService.submitIntentRequest(intent, null, isOneShotCommand);
                            } else if (needsTtsFilter) {
                                submissionService.submitIntentRequest(
                                        intent, null, isOneShotCommand, CoreInputMethodType.TOUCH_TTS);
                            } else {
                                submissionService.submitIntentRequest(
                                        intent, null, isOneShotCommand, CoreInputMethodType.TEXT);
                            }
                        }));
    }

    public void submitIntentRequest(VivRequest.IntentRequest intentRequest) throws NotInitializedException {
        // The intent request is submitted with false as its second argument; no input type is
        // chosen here.
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().submitIntentRequest(intentRequest, false)));
    }

    public void submitDecisionRequest(String decisionId, String structuredResultJson, long requestId) throws NotInitializedException {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().
                                submitDecisionRequest(decisionId, structuredResultJson, requestId)));
    }

    public void submitDetailsRequest(String contextData, String actionId, long requestId) throws NotInitializedException {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().submitDetailsRequest(
                                contextData, actionId, requestId
                        )));
    }

    public void submitMdeUnlinkRequest() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().submitMdeUnlinkRequest()));
    }

    public void submitMdeMicClosedRequest() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().submitMdeMicClosedRequest()));
    }

    public void trackEvent(TrackingEvent event, String param) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getTrackingService().trackEvent(event, param)));
    }

    public void trackEvent(TrackingEvent event, long param) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getTrackingService().trackEvent(event, param)));
    }

    public void sendTrackingLogs() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getTrackingService().sendTrackingLogs()));
    }

    public void onUiCreate() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiCreate()));
    }

    public void onUiStart(WebViewSettingDataRequestCallback callback) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiStart(callback)));
    }

    public void onUiResume() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiResume()));
    }

    public void onUiPause() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiPause()));
    }

    public void onUiStop() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiStop()));
    }

    public void onUiReady() {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getUiEventCallback().onUiReady()));
    }

    public void onUiDestroy(boolean isFinishing, boolean isPreENV, boolean isChangingConfigures) {
        // Uses AutoDispose with an unbound scope instead of mCompositeDisposable, so the clear
        // below cannot dispose this subscription before onUiDestroy reaches the service.
        mSource.getServices()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(service -> service.getUiEventCallback().onUiDestroy(isFinishing, isPreENV, isChangingConfigures));
        // When isPreENV is true, the composite is left intact and earlier subscriptions stay
        // active.
        if (!isPreENV) {
            mCompositeDisposable.clear();
        }
    }

    public boolean onUiBackPressed() {
        // Answered synchronously from the currently bound service. It returns false when none is
        // bound, rather than waiting for one.
        return mSource.getBoundService()
                .map(service -> service.getUiEventCallback().onUiBackPressed())
                .orElse(false);
    }

    public void replayTransaction(long transactionId) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.replayTransaction(transactionId)));
    }

    public Optional<IBixbyGeoLocationProvider> getGeoLocationProvider() {
        // Empty Optional when no service is bound at call time.
        return mSource.getBoundService().map(IBixbyCoreService::getGeoLocationProvider);
    }

    public void popHistory() {
        // Does nothing when no service is bound; the call is not repeated later.
        mSource.getBoundService().ifPresent(IBixbyCoreService::popHistory);
    }

    public void requestOptInResponse(OptInPermissionType type, OptInResponse response) {
        mCompositeDisposable.add(
                mSource.getServices()
                        .subscribe(service -> service.getSubmissionService().requestOptInResponse(type, response)));
    }

    public long getCurrentRequestId() {
        // Returns -1 when no service is bound, so callers must treat -1 as no current request.
        return mSource.getBoundService()
                .map(IBixbyCoreService::getCurrentRequestId)
                .orElse(-1L);
    }

    public void checkAccountLinkingStatus(Activity activity) {
        // Runs at most once, against the service bound at call time; nothing is retried later.
        mSource.getBoundService()
                .ifPresent(service -> service.checkAccountLinkingStatus(activity));
    }

    public void requestRecordingSessionPreparing() {
        // Acts only if a service is bound now. Unlike the getServices-based methods, no
        // subscription is kept for a later service.
        mSource.getBoundService()
                .ifPresent(service -> service.getRecordingService().prepareRecordingSession());
    }

    public void requestRecordingSessionClear() {
        // Same immediate, at-most-once behavior as requestRecordingSessionPreparing.
        mSource.getBoundService()
                .ifPresent(service -> service.getRecordingService().clearRecordingSession());
    }
}
