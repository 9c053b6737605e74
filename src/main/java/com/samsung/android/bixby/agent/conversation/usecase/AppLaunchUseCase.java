/*
 * Turns app-launch and client-function callbacks from the voice service into streams for the UI,
 * and holds the handler for the current punch-out. The state callbacks given to the base class
 * receive each launch request and publish a request-received event. A finished request then gets a
 * direct-launch state. Otherwise any running handler is cancelled and, unless hands-free, a new
 * AppLaunchActionHandler starts, whose callback publishes the pre-TTS, TTS-done and post-TTS
 * states. The agent listener keeps the latest ExecutionScope. The other observe methods flatMap
 * the session stream into per-session main-looper listeners.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.capsule.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.util.PunchOutCallback;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class AppLaunchUseCase extends ListenerBaseUseCase {
    /**
     * Carries every launch state change; as a PublishSubject it only delivers events emitted after
     * a subscriber joins.
     */
    private final Subject<AppLaunchData> launchEvents;
    /**
     * As a BehaviorSubject it replays the latest direct-launch event to each new subscriber.
     */
    private final BehaviorSubject<AppLaunchData> directLaunchEvents;
    private final Subject<ExecutionScope> clientFunctionRequests;
    /**
     * Fed only by cancelPunchOut(true) and merged into observeTtsDone.
     */
    private final Subject<ConversationSingleton> ttsDoneEvents = PublishSubject.create();
    /**
     * Latest scope from onResultReceived, kept until the next result replaces it.
     */
    private ExecutionScope clientFunctionCallback = null;
    /**
     * The handler for the punch-out now running, or null. The launch listener sets it, and
     * cancelPunchOut and onPostPunchOut clear it.
     */
    private AppLaunchActionHandler appLaunchHandler;
    private final TtsUseCase punchOutTtsPlayer;

    private final AgentListener sessionListener = new AgentListener() {
        @Override
        public void onResultReceived(ExecutionScope clientFunction) {
            clientFunctionCallback = clientFunction;
        }
    };

    private final BixbyStateListener appLaunchListener = new BixbyStateListener() {
        @Override
        public void onContentChanged(AppLaunchEvent appLaunch) {
            LogModule.MainUi.info("AppLaunchUseCase", "onAppLaunchActionRequest()");
            launchEvents.onNext(new AppLaunchData(AppLaunchState.APP_LAUNCH_REQUEST_RECEIVED, appLaunch));

            // Finished events skip punch-out altogether and only publish a direct-launch state.
            if (appLaunch.isFinished()) {
                processDirectAppLaunch(appLaunch);
            } else {
                // Any earlier punch-out is cancelled first, so the field refers to at most one
                // handler.
                cancelPunchOut(false);
                if (appLaunch.isHandsFree()) {
                    // Hands-free requests create no handler; only this state is published.
                    launchEvents.onNext(new AppLaunchData(AppLaunchState.ALREADY_CANCELED_PUNCH_OUT_TTS, appLaunch));
                } else {
                    appLaunchHandler = new AppLaunchActionHandler(punchOutTtsPlayer, appLaunch,
                            createPunchOutHandler(appLaunch), isTtsEnabled(),
                            isPreDirectLaunchEnabled() && isDirectLaunchEnabled());
                    appLaunchHandler.start();
                }
            }
        }
    };

    private PunchOutCallback createPunchOutHandler(AppLaunchEvent appLaunch) {
        return new PunchOutCallback() {
            @Override
            public void onPrePunchOut() {
                launchEvents.onNext(new AppLaunchData(AppLaunchState.PRE_PUNCH_OUT_TTS, appLaunch));
                // The stored client function is forwarded only when one has been received and the
                // event is not yet ready.
                if (clientFunctionCallback != null && !appLaunch.isReady()) {
                    clientFunctionRequests.onNext(clientFunctionCallback);
                }
            }

            @Override
            public void onPunchOutTtsDone() {
                launchEvents.onNext(new AppLaunchData(AppLaunchState.PUNCH_OUT_TTS_DONE, appLaunch));
            }

            @Override
            public void onPostPunchOut() {
                // The field is cleared before POST_PUNCH_OUT_TTS goes out, so a subscriber
                // reacting to it sees no running handler and cancelPunchOut returns false.
                appLaunchHandler = null;
                launchEvents.onNext(new AppLaunchData(AppLaunchState.POST_PUNCH_OUT_TTS, appLaunch));
            }
        };
    }

    public AppLaunchUseCase(ConversationSource dataSource, TtsUseCase punchOutTtsPlayer) {
        super(dataSource);
        this.launchEvents = PublishSubject.create();
        this.directLaunchEvents = BehaviorSubject.create();
        this.clientFunctionRequests = PublishSubject.create();
        this.punchOutTtsPlayer = punchOutTtsPlayer;
    }

    private Observable<ConversationSingleton> subscribeTtsDone(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeTtsDoneEvents(aiService, emitter));
    }

    private Observable<AppLaunchResult> subscribeClientFunctionFinish(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeClientFunctionFinishEvents(aiService, emitter));
    }

    private Observable<AppLaunchResult> subscribeClientFunctionRequest(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeClientFunctionRequestEvents(aiService, emitter));
    }

    private Observable<Runnable> subscribePendingClientFunctionCall(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribePendingCallEvents(aiService, emitter));
    }

    private Observable<AppLaunchEvent> subscribeAppLaunchRequest(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeAppLaunchRequests(aiService, emitter));
    }

    private void subscribeAppLaunchRequests(VoiceServiceController aiService, ObservableEmitter<AppLaunchEvent> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onSessionEnd() {
                // Session end is reported as a freshly created event rather than a dismissed one.
                emitter.onNext(AppLaunchEvent.create());
            }

            @Override
            public void onContentDismissed(AppLaunchEvent appLaunch) {
                emitter.onNext(appLaunch);
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    private void subscribeTtsDoneEvents(VoiceServiceController aiService, ObservableEmitter<ConversationSingleton> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onSessionEnd() {
                // Both session end and content dismissal count as TTS done; the singleton serves
                // only as a signal value.
                emitter.onNext(ConversationSingleton.INSTANCE);
            }

            @Override
            public void onContentDismissed(AppLaunchEvent appLaunch) {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    private void subscribeClientFunctionFinishEvents(VoiceServiceController aiService, ObservableEmitter<AppLaunchResult> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onPair(String actionId, String serviceId) {
                // A pairing callback gives a result with no runnable and both flags false.
                emitter.onNext(new AppLaunchResult(actionId, serviceId, null, false, false));
            }
        };

        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> aiService.removeAgentListener(listener));
    }

    private void subscribeClientFunctionRequestEvents(VoiceServiceController aiService, ObservableEmitter<AppLaunchResult> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onStateChanged(ClientFunctionCallInfo request) {
                // request.execute is wrapped in a Runnable, so the subscriber decides when it
                // runs.
                emitter.onNext(new AppLaunchResult(request.actionId, request.serviceCallId, () -> request.execute(), request.isScreenCapture(), request.isNightTheme()));
            }
        };

        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> aiService.removeAgentListener(listener));
    }

    private void subscribePendingCallEvents(VoiceServiceController aiService, ObservableEmitter<Runnable> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onPostRun(Runnable runnablePostProcess) {
                emitter.onNext(runnablePostProcess);
            }
        };

        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> aiService.removeAgentListener(listener));
    }

    private boolean isTtsEnabled() {
        return UseCaseChecks.isVoiceFeedbackOn(this);
    }

    private void processDirectAppLaunch(AppLaunchEvent appLaunch) {
        LogModule.MainUi.info("AppLaunchUseCase", "processDirectAppLaunch");
        AppLaunchState state;
        // The state is picked in order. For example, with pre-direct off and an empty or null
        // payload type the result is DIRECT_APP_LAUNCH, and a non-empty payload type gives
        // DIRECT_APP_LAUNCH_WITH_TTS.
        if (isPreDirectLaunchEnabled() && appLaunch.isLocal()) {
            state = AppLaunchState.PRE_DIRECT_APP_LAUNCH;
        } else if (TextUtils.isEmpty(appLaunch.getPayloadType())) {
            state = AppLaunchState.DIRECT_APP_LAUNCH;
        } else {
            state = AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS;
        }
        launchEvents.onNext(new AppLaunchData(state, appLaunch));
        // The event goes to both subjects, so launch-event subscribers see direct launches too.
        directLaunchEvents.onNext(new AppLaunchData(state, appLaunch));
    }

    public Observable<ConversationSingleton> observeTtsDone() {
        // Session-driven TTS-done signals are merged with those raised by cancelPunchOut(true).
        return dataSource.observeSession().flatMap(this::subscribeTtsDone).mergeWith(ttsDoneEvents);
    }

    public Observable<AppLaunchResult> observeClientFunctionFinish() {
        return dataSource.observeSession()
                .flatMap(this::subscribeClientFunctionFinish)
                .doOnNext((result) -> LogModule.MainUi.info(
                        "AppLaunchUseCase", "clientFunctionCallActionFinish : " + result));
    }

    public Observable<AppLaunchResult> observeClientFunctionRequest() {
        return dataSource.observeSession()
                .flatMap(this::subscribeClientFunctionRequest)
                .doOnNext((result) -> LogModule.MainUi.info(
                        "AppLaunchUseCase", "clientFunctionCallActionRequest : " + result));
    }

    public Observable<Runnable> observePendingClientFunctionCall() {
        return dataSource.observeSession()
                .flatMap(this::subscribePendingClientFunctionCall)
                .doOnNext((result) -> LogModule.MainUi.info(
                                "AppLaunchUseCase", "pendingClientFunctionCall"));
    }

    public boolean isDirectLaunchEnabled() {
        // False when no session is present.
        return dataSource.getSession()
                .map((aiService) -> aiService.isDirectLaunchEnabled())
                .orElse(false);
    }

    public Boolean isPreDirectLaunchEnabled() {
        return dataSource.getSession()
                .map((service) -> service.isPreDirectLaunchEnabled())
                .orElse(false);
    }

    @Override
    protected AgentListener createListener() {
        return sessionListener;
    }

    @Override
    protected BixbyStateListener createCallbacks() {
        return appLaunchListener;
    }

    /**
     * Returns true only if a handler was running. When the TTS is being stopped, a TTS-done signal
     * is emitted before the handler is cancelled.
     */
    public boolean cancelPunchOut(boolean punchOutTtsStop) {
        if (appLaunchHandler == null) {
            return false;
        }
        if (punchOutTtsStop) {
            ttsDoneEvents.onNext(ConversationSingleton.INSTANCE);
        }
        appLaunchHandler.cancel(punchOutTtsStop);
        appLaunchHandler = null;
        return true;
    }

    public Observable<AppLaunchData> getDirectLaunchEvents() {
        // hide keeps subscribers from casting back to the subject, and observeOn delivers on the
        // main thread.
        return directLaunchEvents.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<AppLaunchData> getLaunchEvents() {
        return launchEvents.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ExecutionScope> getClientFunctionRequests() {
        return clientFunctionRequests.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<AppLaunchEvent> getAppLaunchRequests() {
        // Emits an AppLaunchEvent for each session end or dismissal, from every session the source
        // emits.
        return dataSource.observeSession().flatMap(this::subscribeAppLaunchRequest);
    }
}
