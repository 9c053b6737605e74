/*
 * Turns user and app actions into requests and hands them to executors from
 * BixbyRequestExecutorSupplier. Viv requests go through get(), while analytics and MDE requests go
 * through their own executors. Natural-language and intent submissions may first run the
 * understanding and deep-link hooks and refresh media context. When another app has focus, they
 * send the request flagged as needing app context, then build that context on a new thread and
 * send it on the last stream. Background subscriptions live in a CompositeDisposable that
 * onDestroy disposes.
 */
package com.samsung.android.bixby.agent.connection;

import android.content.Context;

import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RequestSubmitter implements CoreServiceLifeCycleObserver {

    public Context mContext;
    /**
     * Supplies the stream that the asynchronous app-context request follows; a null stream means
     * that request is dropped.
     */
    public LastStreamProvider mLastStreamProvider;

    public Runnable mDeepLinkStopper;
    public Runnable mUnderstandingRequestHandler;

    public BixbyRequestCreator mBixbyRequestCreator;
    public BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;
    /**
     * Holds subscriptions from fetchAppContextAsync; once it is disposed in onDestroy, RxJava
     * disposes any subscription added to it at once.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    public RequestSubmitter(Context context,
                            LastStreamProvider lastStreamProvider,
                            Runnable deepLinkStopper,
                            Runnable understandingRequestHandler,
                            BixbyRequestCreator bixbyRequestCreator,
                            BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier) {
        mContext = context;
        mLastStreamProvider = lastStreamProvider;
        mDeepLinkStopper = deepLinkStopper;
        mUnderstandingRequestHandler = understandingRequestHandler;
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
    }

    /**
     * Skips the understanding hook; requestOptInResponse uses this form.
     */
    public void submitIntentRequest(String intent, String params) throws NotInitializedException {
        submitIntentRequest(intent, params, false);
    }

    public void submitIntentRequest(String intent, String params, boolean isNeedUnderstanding)
            throws NotInitializedException {
        if (isNeedUnderstanding) {
            mUnderstandingRequestHandler.run();
        }

        updateMediaContextInfo(mContext);
        BixbyRequest intentRequest = mBixbyRequestCreator.createForIntentRequest(intent, params);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(intentRequest);
    }

    /**
     * Answers a function call with a generic failure (code -1, "unknown reason") on the given
     * stream rather than the executor's default one.
     */
    public void submitFailedFunctionResponseRequest(String functionId, IBixbyStream iBixbyStream) {
        Log.CoreSvc.i("RequestSubmitter", "submitFailedFunctionResponseRequest");
        FunctionFailure.Builder builder = FunctionFailure.newBuilder();
        builder.setMessage("unknown reason");
        builder.setCode(-1);
        builder.setType(FunctionFailure.FailureType.Generic);
        FunctionFailure replyFn = builder.build();

        BixbyRequest iBixbyRequest = mBixbyRequestCreator.createForFunctionResponse(functionId, null, replyFn);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest, iBixbyStream);
    }

    public void submitNlRequest(String utterance, String dialogInput,
                                long startTime, Long endTime, boolean isNeedUnderstanding, boolean isStopDeepLink)
            throws NotInitializedException {
        if (isNeedUnderstanding) {
            mUnderstandingRequestHandler.run();
        }

        if (isStopDeepLink) {
            mDeepLinkStopper.run();
        }

        // Read once so that the request's app-context flag and the follow-up fetch below always
        // agree.
        boolean needAppContext = NativeAppContextHelper.needAppContext();

        updateMediaContextInfo(mContext);

        // Records the utterance in the session's conversation info before the request is built and
        // sent.
        Session.getInstance().getConversationInfo().setUtterance(utterance);

        BixbyRequest iBixbyRequest =
                mBixbyRequestCreator.createForNlRequest(utterance, needAppContext, dialogInput, endTime);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest);

        // App context follows the request asynchronously, on whichever stream is last when the
        // context is ready.
        if (needAppContext) {
            fetchAppContextAsync();
        }
    }

    /**
     * Same flow as the natural-language path, but it never stops deep links or records an
     * utterance.
     */
    public void submitIntentRequest(VivRequest.IntentRequest intentRequest, boolean isNeedUnderstanding)
            throws NotInitializedException {
        if (isNeedUnderstanding) {
            mUnderstandingRequestHandler.run();
        }

        boolean needAppContext = NativeAppContextHelper.needAppContext();

        updateMediaContextInfo(mContext);

        BixbyRequest iBixbyRequest =
                mBixbyRequestCreator.createForIntentRequest(intentRequest);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest);

        if (needAppContext) {
            fetchAppContextAsync();
        }
    }

    public void performDetailsRequest(String detailsPredicate, String detailsTooltipId,
                                      long timestamp) throws NotInitializedException {
        Log.CoreSvc.i("RequestSubmitter", "performDetailsRequest");
        BixbyRequest iBixbyRequest = mBixbyRequestCreator.createForDetailsRequest(
                detailsPredicate, detailsTooltipId, Long.toString(timestamp));

        iBixbyRequest.setPageOptions(PageOptions.createPageOptions(detailsPredicate));
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest);
    }

    public void performDecisionRequest(String decisionId) throws NotInitializedException {
        Log.CoreSvc.i("RequestSubmitter", "performDecisionRequest");

        BixbyRequest iBixbyRequest = mBixbyRequestCreator.createForDecisionRequest(decisionId);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest);
    }

    /**
     * A null intent is logged and dropped without running refreshResponseHandler. Otherwise the
     * launch is tracked as AUTO_REFRESH and the handler runs after the send call returns.
     */
    public void submitRefreshRequest(String refreshIntent, String refreshParam, Runnable refreshResponseHandler)
            throws NotInitializedException {
        Log.CoreSvc.i("RequestSubmitter", "submitRefreshRequest");
        if (refreshIntent == null) {
            Log.CoreSvc.e("RequestSubmitter", "Intent is null! You have to set sixtree intent for refresh!");
            return;
        }
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_REFRESH");
        BixbyRequest iBixbyRequest = mBixbyRequestCreator.createForRefreshRequest(
                refreshIntent, refreshParam);
        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest);
        refreshResponseHandler.run();
    }

    public void submitAnalyticsRequest(String analyticsData) throws NotInitializedException {
        AnalyticsRequest iAnalyticsRequest = mBixbyRequestCreator.createForAnalyticsRequest(analyticsData);
        mBixbyRequestExecutorSupplier.getAnalyticsRequestExecutor().sendAnalyticsRequest(iAnalyticsRequest);
    }

    public void submitMdeUnlinkRequest() {
        MdeRequest unlinkRequest = mBixbyRequestCreator.createMdeUnlinkRequest();
        // The creator returns the default instance when it has nothing to send, so nothing is
        // submitted; the other MDE submitters below follow the same rule.
        if (MdeRequest.getDefaultInstance().equals(unlinkRequest)) {
            return;
        }
        mBixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(unlinkRequest);
    }

    public void submitMdeMicOpenRequest() {
        MdeRequest micOpenRequest = mBixbyRequestCreator.createMdeMicOpenRequest();
        if (MdeRequest.getDefaultInstance().equals(micOpenRequest)) {
            return;
        }
        mBixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(micOpenRequest);
    }

    public void submitMdeMicClosedRequest() {
        MdeRequest micClosedRequest = mBixbyRequestCreator.createMdeMicClosedRequest();
        if (MdeRequest.getDefaultInstance().equals(micClosedRequest)) {
            return;
        }
        mBixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(micClosedRequest);
    }

    public void submitMdeUserBackNavigation(long offset) {
        MdeRequest backNavRequest = mBixbyRequestCreator.createMdeUserBackNavigationRequest(offset);
        if (MdeRequest.getDefaultInstance().equals(backNavRequest)) {
            return;
        }
        mBixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(backNavRequest);
    }

    /**
     * The request is built on a new thread. The last stream is read only when building finishes,
     * so if no stream exists then, the context is silently not sent. Errors are only logged.
     */
    public void fetchAppContextAsync() {
        Callable<BixbyRequest> callable =
                () -> mBixbyRequestCreator.createForAppContextSending(false, mContext);

        mCompositeDisposable.add(Observable.fromCallable(callable)
                .subscribeOn(Schedulers.newThread())
                .subscribe((iBixbyRequest) -> {
                    IBixbyStream iBixbyStream = mLastStreamProvider.getStream();
                    if (iBixbyStream != null) {
                        mBixbyRequestExecutorSupplier.get().sendBixbyRequest(iBixbyRequest, iBixbyStream);
                    }
                }, throwable -> Log.CoreSvc.e("RequestSubmitter", "fetchAppContextAsync failed: " + throwable)));
    }

    /**
     * Pushes the active media player and playback state into both BixbyContextInfo and the
     * device's background media context before a request is built.
     */
    public final void updateMediaContextInfo(Context context) {
        MediaContextInfo mediaContextInfo = new MediaContextInfo(context);
        BixbyContextInfo.update(mediaContextInfo, context);

        DeviceContextManager.setBackgroundMediaContext(mediaContextInfo.getActiveMediaPlayer(),
                mediaContextInfo.getPlaybackState());
    }

    /**
     * For example, SYSTEM with TEMPORARY_ALLOW yields goal viv.core.SystemPermissionResponse with
     * accessGranted true and persist false. This method declares no throws clause, so
     * NotInitializedException is unchecked and reaches the caller directly.
     */
    public void requestOptInResponse(OptInPermissionType optInPermissionType, OptInResponse OptInResponse) {
        String optInRequest = String.format("intent { goal {" +
                        "    viv.core.%s {" +
                        "       accessGranted {" +
                        "           viv.core.Boolean (%s)" +
                        "       }" +
                        "       persist {" +
                        "           viv.core.Boolean (%s)" +
                        "       }" +
                        "   }" +
                        "  }}", optInPermissionType.getResponse(),
                String.valueOf(OptInResponse.isAllow()), String.valueOf(OptInResponse.isPersist()));

        submitIntentRequest(optInRequest,
                null);
    }

    @Override
    public void onCreate() {
    }


    /**
     * Returns the stream that follow-up requests attach to, or null when none exists.
     */
    public interface LastStreamProvider {
        IBixbyStream getStream();
    }
}
