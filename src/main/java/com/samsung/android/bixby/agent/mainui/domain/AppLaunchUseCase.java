/*
 * Bridges Bixby core and capsule listener callbacks for app launches and client function calls
 * into RxJava streams, and drives the launch flow. mCoreListener, returned by getCoreListener,
 * receives each launch request and publishes AppLaunchData states on
 * mAppLaunchActionRequestSubject. A non-direct request replaces any AppLaunchActionHandler held in
 * mAppLaunchActionController, and that handler's listener callbacks are mapped to further states.
 * The other getters flatMap over the services the source emits, registering a listener per service
 * and unregistering it when the stream is disposed. cancelAppLaunchAction and onPostAction are the
 * two places that release the current controller.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchData;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchState;
import com.samsung.android.bixby.agent.mainui.data.ClientFunctionCallData;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.mainui.util.AppLaunchUiActionListener;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AppLaunchUseCase extends SingletonUseCase {
    private static final String TAG = "AppLaunchUseCase";

    /**
     * Holds the handler running the current non-direct launch, or null when none is active. Direct
     * launches never set it.
     */
    public AppLaunchActionHandler mAppLaunchActionController;
    public TtsUseCase mTtsUseCase;

    // Action Flow: Application launch (onAppLaunchActionRequest) -> punch out tts start (onPreAction) -> punch out tts done (onTtsDone) -> doAction() -> onPostAction
    public Subject<AppLaunchData> mAppLaunchActionRequestSubject = PublishSubject.create();

    /**
     * Emits only when cancelAppLaunchAction is called with isCancelRequested true. It stays silent
     * when a new request quietly replaces the old handler.
     */
    public Subject<Empty> mAppLaunchActionCancelSubject = PublishSubject.create();

    public AppLaunchUseCase(CesSource source, TtsUseCase ttsUseCase) {
        super(source);
        mTtsUseCase = ttsUseCase;
    }

    @Override
    public IBixbyCoreListener getCoreListener() {
        return mCoreListener;
    }

    @Override
    public IBixbyCapsuleListener getCapsuleListener() {
        // Launch handling needs only core callbacks, so no capsule listener is supplied here.
        return null;
    }

    public Observable<Empty> getAppLaunches() {
        return mSource.getServices().flatMap(this::getAppLaunches);
    }

    public Observable<AppLaunchData> getAppLaunchActionRequests() {
        // hide() keeps callers from casting back to the Subject and pushing states themselves.
        // observeOn moves delivery of every state to the main thread.
        return mAppLaunchActionRequestSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean cancelAppLaunchAction(boolean isCancelRequested) {
        // Returns false when nothing is running, so callers can tell whether a launch was actually
        // stopped.
        if (mAppLaunchActionController == null) {
            return false;
        }

        if (isCancelRequested) {
            mAppLaunchActionCancelSubject.onNext(Empty.INSTANCE);
        }

        // The flag reaches AppLaunchActionHandler.cancel and, from there, the event's own cancel.
        mAppLaunchActionController.cancel(isCancelRequested);
        mAppLaunchActionController = null;
        return true;
    }

    public Observable<ClientFunctionCallData> getClientFunctionCallActionRequests() {
        return mSource.getServices().flatMap(this::getClientFunctionCallActionRequests)
                .doOnNext(result -> Log.MainUi.i(TAG, "clientFunctionCallActionRequest : " + result));
    }

    public Observable<ClientFunctionCallData> getClientFunctionCallActionFinishes() {
        return mSource.getServices().flatMap(this::getClientFunctionCallActionFinishes)
                .doOnNext(result -> Log.MainUi.i(TAG, "clientFunctionCallActionFinish : " + result));
    }

    public Observable<Runnable> getPendingClientFunctionCalls() {
        return mSource.getServices().flatMap(this::getPendingClientFunctionCall)
                .doOnNext(result -> Log.MainUi.i(TAG, "pendingClientFunctionCall"));
    }

    public final Observable<Empty> getAppLaunches(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCoreListener listener = new IBixbyCoreListener() {
                @Override
                public void onAppLaunch() {
                    // Both launch callbacks emit the same Empty value, so subscribers cannot tell
                    // them apart.
                    emitter.onNext(Empty.INSTANCE);
                }

                @Override
                public void onCustomAppLaunch() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<ClientFunctionCallData> getClientFunctionCallActionRequests(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onClientFunctionCallActionRequest(ClientFunctionCallInfo clientFunctionCallInfo) {
                    // The info's doAction is wrapped as a method reference, so the subscriber
                    // decides when the action runs.
                    emitter.onNext(new ClientFunctionCallData(clientFunctionCallInfo.actionId, clientFunctionCallInfo.serviceId, clientFunctionCallInfo::doAction));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<ClientFunctionCallData> getClientFunctionCallActionFinishes(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onClientFunctionCallActionFinish(String actionId, String serviceId) {
                    // Finish events carry only the ids, and their action slot is null.
                    emitter.onNext(new ClientFunctionCallData(actionId, serviceId, null));
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Runnable> getPendingClientFunctionCall(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onPendingUriExecution(Runnable runnable) {
                    // The runnable is forwarded unchanged for the subscriber to run.
                    emitter.onNext(runnable);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    /**
     * Created once per instance and returned by getCoreListener. Every launch request enters the
     * flow through onAppLaunchActionRequest.
     */
    public IBixbyCoreListener mCoreListener = new IBixbyCoreListener() {
        @Override
        public void onAppLaunchActionRequest(AppLaunchEvent event) {
            Log.MainUi.i(TAG, "onAppLaunchActionRequest()");
            // Every request, direct or not, is announced first with APP_LAUNCH_REQUEST_RECEIVED.
            mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.APP_LAUNCH_REQUEST_RECEIVED, event));

            // Direct launches bypass the controller, and any handler already running is left as it
            // is.
            if (event.isDirectAppLaunch()) {
                processDirectAppLaunch(event);
                return;
            }

            // Passing false cancels the old handler without emitting on
            // mAppLaunchActionCancelSubject, and its event is cancelled with false.
            cancelAppLaunchAction(false);

            // No handler is created in this case, so no TTS plays and this code never calls the
            // event's doAction.
            if (event.isPunchOutTtsCancelled()) {
                mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.ALREADY_CANCELED_PUNCH_OUT_TTS, event));
                return;
            }

            // Example: if needToPlayPunchOutTts returns false, start skips the TTS and the launch
            // happens after the 4-second timer.
            mAppLaunchActionController = new AppLaunchActionHandler(mTtsUseCase, event, getAppLaunchUiAction(event), needToPlayPunchOutTts());
            mAppLaunchActionController.start();
        }
    };

    public final void processDirectAppLaunch(AppLaunchEvent event) {
        mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.DIRECT_APP_LAUNCH, event));
        // Uses a short-lived handler with no listener that only plays the speech TTS. It is not
        // stored, so cancelAppLaunchAction cannot reach it.
        new AppLaunchActionHandler(mTtsUseCase, event).processDirectAppLaunch();
    }

    public final AppLaunchUiActionListener getAppLaunchUiAction(AppLaunchEvent event) {
        // Maps handler callbacks to AppLaunchData states. onTtsStarted and onTtsError are not
        // overridden here and fall to AppLaunchUiActionListener's own implementation.
        return new AppLaunchUiActionListener() {
            @Override
            public void onPreAction() {
                mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.PRE_PUNCH_OUT_TTS, event));
            }

            @Override
            public void onPostAction() {
                // The action is done, so the controller is no longer needed.
                mAppLaunchActionController = null;
                mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.POST_PUNCH_OUT_TTS, event));
            }

            @Override
            public void onTtsDone() {
                mAppLaunchActionRequestSubject.onNext(new AppLaunchData(AppLaunchState.PUNCH_OUT_TTS_DONE, event));
            }
        };
    }

    public final boolean needToPlayPunchOutTts() {
        // The decision is delegated entirely to UseCaseUtils.needToPlayTts for this use case.
        return UseCaseUtils.needToPlayTts(AppLaunchUseCase.this);
    }

}
