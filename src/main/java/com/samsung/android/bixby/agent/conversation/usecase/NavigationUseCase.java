/*
 * Turns Bixby conversation navigation events into RxJava streams for the main UI. Most public
 * streams take the same path. Each session that the data source emits is flat-mapped into an
 * Observable.create call, and that call registers an agent or state listener on the session's
 * VoiceServiceController with a main-looper Handler. The listener forwards its callbacks to the
 * emitter and is removed when the subscription is cancelled. Cancel requests and pocket-mode
 * changes instead pass through subjects held in fields, and callers get only a read-only view of
 * them through hide(). The pocket-mode listener reaches the base class through createCallbacks,
 * and only that listener feeds pocketModeSubject.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AccountLinkState;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.conversation.data.ServicePermissionInfo;
import com.samsung.android.bixby.agent.conversation.data.UnlockData;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.viv.event.NoInterpretationEvent;
import com.tellerix.protos.viv.AuthorizationPrompt;
import com.tellerix.protos.viv.DrivingModeDisplay;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class NavigationUseCase extends ListenerBaseUseCase {
    /**
     * A PublishSubject: subscribers see only the cancel requests made after they subscribe, and a
     * request made while nobody subscribes is dropped. requestCancelCapsule fills it and
     * cancelCapsule reads it.
     */
    private final Subject<ConversationSingleton> capsuleCancelSubject = PublishSubject.create();
    /**
     * Works like capsuleCancelSubject: requestCancelPresentation fills it,
     * cancelPresentationRequest reads it, and earlier requests are not replayed.
     */
    private final Subject<ConversationSingleton> presentationCancelSubject = PublishSubject.create();
    /**
     * A BehaviorSubject created with no initial value, so nothing is emitted until the first
     * onMuteChanged. After that, each new subscriber immediately receives the latest state.
     */
    private final Subject<Boolean> pocketModeSubject = BehaviorSubject.create();
    /**
     * Only onMuteChanged is overridden, and its flag is pushed into pocketModeSubject.
     * createCallbacks hands out this same instance.
     */
    private final BixbyStateListener pocketModeListener = new BixbyStateListener() {
        @Override
        public void onMuteChanged(boolean hasDetected) {
            pocketModeSubject.onNext(hasDetected);
        }
    };

    public NavigationUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    /**
     * Emits INSTANCE on every onListening callback from any connected session. flatMap keeps
     * earlier inner subscriptions alive, so a listener added for a previous controller stays
     * registered until the returned subscription is disposed. The same holds for every stream here
     * built on observeSession().flatMap.
     */
    public Observable<ConversationSingleton> none() {
        return dataSource.observeSession()
                .flatMap(this::noneActionStream)
                .doOnNext(data -> LogModule.MainUi.log("NavigationUseCase", "noneAction"));
    }

    /**
     * hide() stops callers from casting back to Subject and pushing their own values. A subscriber
     * that arrives after a mute change gets the last value at once.
     */
    public Observable<Boolean> pocketModeState() {
        return pocketModeSubject.hide()
                .doOnNext(pocketModeState -> LogModule.MainUi.log("NavigationUseCase", "pocketModeState: " + pocketModeState));
    }

    /**
     * The stream carries only the fact of a request. Every item is the same INSTANCE sent by
     * requestCancelPresentation.
     */
    public Observable<ConversationSingleton> cancelPresentationRequest() {
        return presentationCancelSubject.hide()
                .doOnNext(__ -> LogModule.MainUi.log("NavigationUseCase", "cancelPresentationRequest"));
    }

    /**
     * Emits a ServicePermissionInfo tagged "service_permission_prompt" for each onDeepLink
     * callback.
     */
    public Observable<ServicePermissionInfo> servicePermission() {
        return dataSource.observeSession()
                .flatMap(this::servicePermissionStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "servicePermission : " + info));
    }

    /**
     * Emits a ServicePermissionInfo tagged "system_permission_prompt" for each onTextChanged
     * callback. Only the permission field is set.
     */
    public Observable<ServicePermissionInfo> systemPermission() {
        return dataSource.observeSession()
                .flatMap(this::systemPermissionStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "systemPermission : " + info));
    }

    /**
     * One UnlockData is emitted per onSelection callback. The log line only reads the object's
     * getters.
     */
    public Observable<UnlockData> unlockEvent() {
        return dataSource.observeSession()
                .flatMap(this::unlockEventStream)
                .doOnNext(unlockData -> LogModule.MainUi.log("NavigationUseCase", "unlockEvent"
                        + " message: " + unlockData.getToken()
                        + " / isWithoutAdditionalMessage: " + unlockData.isTrusted()
                        + " / isVoiceMatchByPass: " + unlockData.isDeviceLocked())
                );
    }

    /**
     * The session value itself is ignored, and only its presence gates the check. With no session
     * the result is false, whatever the setting. With a session, the result is the wake-up setting
     * for the current user, read through ContextHolder's context.
     */
    public boolean isVoiceMatchEnabled() {
        return dataSource.getSession()
                .map(s -> WakeUpSettingUtil.isWakeUpEnabledForUser(ContextHolder.getContext()))
                .orElse(false);
    }

    /**
     * Delivers synchronously to whoever is subscribed to cancelCapsule at that moment. With no
     * subscriber, the request is lost.
     */
    public void requestCancelCapsule() {
        capsuleCancelSubject.onNext(ConversationSingleton.INSTANCE);
    }

    public void requestCancelPresentation() {
        presentationCancelSubject.onNext(ConversationSingleton.INSTANCE);
    }

    @Override
    protected BixbyStateListener createCallbacks() {
        return pocketModeListener;
    }

    /**
     * Forwards each LabelPair from onInfoUpdated unchanged.
     */
    public Observable<LabelPair> accountLinkPrompt() {
        return dataSource.observeSession()
                .flatMap(this::accountLinkPromptStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "accountLinkPrompt : " + info));
    }

    /**
     * Maps lifecycle callbacks to account-link states: onResume gives STARTED, onHidden gives
     * COMPLETED and onStop gives ERROR.
     */
    public Observable<AuthorizationEvent> accountLinkState() {
        return dataSource.observeSession()
                .flatMap(this::accountLinkStateStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "accountLinkState : " + info));
    }

    /**
     * Backed by a state listener rather than an agent listener, so it reacts to onSpeechResult
     * with an AppInstallEvent.
     */
    public Observable<AppInstallInfo> appInstall() {
        return dataSource.observeSession()
                .flatMap(this::appInstallStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "appInstall : " + info));
    }

    public Observable<AuthorizationPrompt> authorizationPrompt() {
        return dataSource.observeSession()
                .flatMap(this::authorizationPromptStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "authorizationPrompt : " + info));
    }

    /**
     * The read side of capsuleCancelSubject. It emits only requests made while subscribed.
     */
    public Observable<ConversationSingleton> cancelCapsule() {
        return capsuleCancelSubject.hide()
                .doOnNext(__ -> LogModule.MainUi.log("NavigationUseCase", "cancelCapsuleRequest"));
    }

    /**
     * Emits one DisplayValue per driving-mode display callback. A null display becomes
     * UNRECOGNIZED.
     */
    public Observable<DrivingModeDisplay.DisplayValue> capsuleShow() {
        return dataSource.observeSession()
                .flatMap(this::capsuleShowStream)
                .doOnNext(displayValue -> LogModule.MainUi.log("NavigationUseCase", "capsuleShow"));
    }

    /**
     * Each NoInterpretationEvent from onError is wrapped in a LowConfidenceInfo.
     */
    public Observable<LowConfidenceInfo> lowConfidence() {
        return dataSource.observeSession()
                .flatMap(this::lowConfidenceStream)
                .doOnNext(info -> LogModule.MainUi.log("NavigationUseCase", "Low confidence : " + info));
    }

    /**
     * An onPause callback on an agent listener is reported as an INSTANCE item. The item carries
     * no data.
     */
    public Observable<ConversationSingleton> mdeUnlinkEvents() {
        return dataSource.observeSession()
                .flatMap(this::mdeUnlinkStream)
                .doOnNext(singleton -> LogModule.MainUi.log("NavigationUseCase", "mdeUnlinkEvents: " + singleton));
    }

    /**
     * Observable.create is lazy and runs once per subscription. If two subscribers subscribe to
     * lowConfidence, two separate listeners are registered on the same controller. All the stream
     * factories below behave this way.
     */
    private Observable<LowConfidenceInfo> lowConfidenceStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerLowConfidenceListener(serviceController, emitter));
    }

    private Observable<ServicePermissionInfo> servicePermissionStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerServicePermissionListener(serviceController, emitter));
    }

    private Observable<ServicePermissionInfo> systemPermissionStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerSystemPermissionListener(serviceController, emitter));
    }

    private Observable<UnlockData> unlockEventStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerUnlockListener(serviceController, emitter));
    }

    private Observable<LabelPair> accountLinkPromptStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerAccountLinkListener(serviceController, emitter));
    }

    private Observable<AuthorizationEvent> accountLinkStateStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerAuthorizationListener(serviceController, emitter));
    }

    private Observable<AppInstallInfo> appInstallStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerAppInstallListener(serviceController, emitter));
    }

    private Observable<AuthorizationPrompt> authorizationPromptStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerAuthorizationPromptListener(serviceController, emitter));
    }

    private Observable<DrivingModeDisplay.DisplayValue> capsuleShowStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerCapsuleShowListener(serviceController, emitter));
    }

    private Observable<ConversationSingleton> noneActionStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerNoneActionListener(serviceController, emitter));
    }

    private Observable<ConversationSingleton> mdeUnlinkStream(VoiceServiceController serviceController) {
        return Observable.create(emitter -> registerMdeUnlinkListener(serviceController, emitter));
    }

    // Each listener is registered on the main looper and unregistered when the subscription is cancelled.
    private void registerAccountLinkListener(VoiceServiceController serviceController,
                                             ObservableEmitter<LabelPair> emitter) {
        // The listener is captured by the cancel action, so the same instance that was added is
        // the one removed.
        final AgentListener listener = new AgentListener() {
            @Override
            public void onInfoUpdated(final LabelPair pair) {
                emitter.onNext(pair);
            }
        };

        // Registers the listener together with a Handler bound to the main looper.
        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        // setCancellable runs on dispose and removes exactly this listener. Without it, the
        // controller would keep calling an emitter that nobody reads.
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerAuthorizationListener(VoiceServiceController serviceController,
                                               ObservableEmitter<AuthorizationEvent> emitter) {
        // Three callbacks share one listener, so a single registration covers the whole start,
        // complete and error cycle of an account link.
        final AgentListener listener = new AgentListener() {
            @Override
            public void onResume() {
                emitter.onNext(new AuthorizationEvent(AccountLinkState.STARTED));
            }

            @Override
            public void onHidden() {
                emitter.onNext(new AuthorizationEvent(AccountLinkState.COMPLETED));
            }

            @Override
            public void onStop() {
                emitter.onNext(new AuthorizationEvent(AccountLinkState.ERROR));
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerAppInstallListener(VoiceServiceController serviceController,
                                            ObservableEmitter<AppInstallInfo> emitter) {
        // App install comes through a state listener, not an agent listener. It must therefore be
        // removed with removeStateListener, so register and unregister calls have to stay
        // paired by kind.
        final BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onSpeechResult(final AppInstallEvent event) {
                emitter.onNext(new AppInstallInfo(event));
            }
        };

        // This listener was added as a state listener, so it is removed with removeStateListener.
        // Mixing kinds would leave it registered.
        serviceController.addStateListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeStateListener(listener));
    }

    private void registerAuthorizationPromptListener(VoiceServiceController serviceController,
                                                     ObservableEmitter<AuthorizationPrompt> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onAuthorizationPrompt(final AuthorizationPrompt authorizationPrompt) {
                emitter.onNext(authorizationPrompt);
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerCapsuleShowListener(VoiceServiceController serviceController,
                                             ObservableEmitter<DrivingModeDisplay.DisplayValue> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onDrivingModeDisplay(final DrivingModeDisplay drivingModeDisplay) {
                // RxJava 2 rejects a null onNext with a NullPointerException. A null display is
                // therefore sent as UNRECOGNIZED, so subscribers always receive a value.
                if (drivingModeDisplay == null) {
                    emitter.onNext(DrivingModeDisplay.DisplayValue.UNRECOGNIZED);
                } else {
                    emitter.onNext(drivingModeDisplay.getValue());
                }
            }

        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerLowConfidenceListener(VoiceServiceController serviceController, ObservableEmitter<LowConfidenceInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onError(final NoInterpretationEvent event) {
                emitter.onNext(new LowConfidenceInfo(event));
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerServicePermissionListener(VoiceServiceController serviceController,
                                                   ObservableEmitter<ServicePermissionInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onDeepLink(String capsule, String style, String json, String targetId) {
                // All four deep-link arguments pass through in order. The fixed tag tells this
                // prompt apart from the system-permission one, which shares the
                // ServicePermissionInfo type.
                emitter.onNext(new ServicePermissionInfo(capsule, style, json, targetId, "service_permission_prompt"));
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerSystemPermissionListener(VoiceServiceController serviceController,
                                                  ObservableEmitter<ServicePermissionInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onTextChanged(String permission) {
                // Only the permission string is known here, so the style, json and target fields
                // are null. Consumers must handle those nulls for the "system_permission_prompt"
                // kind.
                emitter.onNext(new ServicePermissionInfo(permission, null, null, null, "system_permission_prompt"));
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerUnlockListener(VoiceServiceController serviceController,
                                        ObservableEmitter<UnlockData> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onSelection(String message, boolean isWithoutAdditionalMessage, boolean isVoiceMatchByPass) {
                // The second constructor argument is always false on this path. The two callback
                // flags follow in the order they are received.
                emitter.onNext(new UnlockData(message, false, isWithoutAdditionalMessage, isVoiceMatchByPass));
            }
        };

        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }

    private void registerNoneActionListener(VoiceServiceController serviceController, ObservableEmitter<ConversationSingleton> emitter) {
        // Registered as a state listener, like app install, so it is removed with
        // removeStateListener.
        final BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onListening() {
                // INSTANCE carries no payload; subscribers react only to the fact that listening
                // started.
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        // This is a state-listener registration, and it is paired with removeStateListener on
        // cancel.
        serviceController.addStateListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeStateListener(listener));
    }

    private void registerMdeUnlinkListener(VoiceServiceController serviceController, ObservableEmitter<ConversationSingleton> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onPause() {
                // The same INSTANCE is emitted on every pause, so downstream cannot tell one event
                // from another by value.
                emitter.onNext(ConversationSingleton.INSTANCE);
            }

        };

        // Registered on the main-looper Handler and removed on dispose, like the other agent
        // listeners.
        serviceController.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> serviceController.removeAgentListener(listener));
    }
}
