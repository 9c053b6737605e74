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
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.viv.event.NoInterpretationEvent;
import com.tellerix.protos.viv.AuthorizationPrompt;
import com.tellerix.protos.viv.DrivingModeDisplay;

import f.d.m0.a;
import f.d.m0.b_2;
import f.d.m0.d_2;
import f.d.q;
import f.d.s;

/**
 * Turns voice service controller callbacks into streams for the navigation UI. The two cancel
 * streams and the pocket-mode stream are fed from inside this class, not from the controller.
 */
public class NavigationUseCase extends ListenerBaseUseCase {
    private final d_2<ConversationSingleton> capsuleCancelSubject = b_2.d1();
    private final d_2<ConversationSingleton> presentationCancelSubject = b_2.d1();
    /**
     * Built through a.d1(), unlike the two cancel subjects. It carries only the detected flag that
     * pocketModeListener passes in.
     */
    private final d_2<Boolean> pocketModeSubject = a.d1();
    /**
     * Its only job is to pass each pocket-mode change, detected or not, on to pocketModeSubject.
     */
    private final BixbyStateListener pocketModeListener = new BixbyStateListener() {
        @Override
        public void onPocketModeChanged(boolean hasDetected) {
            pocketModeSubject.d(hasDetected);
        }
    };

    public NavigationUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    /**
     * Each controller delivered by observeServiceController gets its own none-action listener. The
     * value carries no data, only the fact that a none action happened.
     */
    public q<ConversationSingleton> none() {
        return dataSource.observeServiceController()
                .S(this::noneActionStream)
                .I(data -> LogModule.MainUi.log("NavigationUseCase", "noneAction"));
    }

    public q<Boolean> pocketModeState() {
        return pocketModeSubject.f0()
                .I(pocketModeState -> LogModule.MainUi.log("NavigationUseCase", "pocketModeState: " + pocketModeState));
    }

    public q<ConversationSingleton> cancelPresentationRequest() {
        return presentationCancelSubject.f0()
                .I(__ -> LogModule.MainUi.log("NavigationUseCase", "cancelPresentationRequest"));
    }

    public q<ServicePermissionInfo> servicePermission() {
        return dataSource.observeServiceController()
                .S(this::servicePermissionStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "servicePermission : " + info));
    }

    public q<ServicePermissionInfo> systemPermission() {
        return dataSource.observeServiceController()
                .S(this::systemPermissionStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "systemPermission : " + info));
    }

    public q<UnlockData> unlockEvent() {
        return dataSource.observeServiceController()
                .S(this::unlockEventStream)
                .I(unlockData -> LogModule.MainUi.log("NavigationUseCase", "unlockEvent"
                        + " message: " + unlockData.getMessage()
                        + " / isWithoutAdditionalMessage: " + unlockData.isWithoutAdditionalMessage()
                        + " / isVoiceMatchByPass: " + unlockData.isVoiceMatchByPass())
                );
    }

    /**
     * Returns false when no service controller is present, so callers need no separate
     * availability check.
     */
    public boolean isVoiceMatchEnabled() {
        return dataSource.getServiceController()
                .map(s -> s.getVoiceMatchInfo().isEnabled())
                .orElse(false);
    }

    /**
     * Only the fact of the request matters. The shared INSTANCE is passed, and subscribers of
     * cancelCapsule see it.
     */
    public void requestCancelCapsule() {
        capsuleCancelSubject.d(ConversationSingleton.INSTANCE);
    }

    /**
     * Like requestCancelCapsule, this passes the shared INSTANCE, which carries nothing beyond the
     * request itself.
     */
    public void requestCancelPresentation() {
        presentationCancelSubject.d(ConversationSingleton.INSTANCE);
    }

    /**
     * Returns the field rather than a new object, so every call gives the same listener. A
     * registration and a later removal then refer to one instance.
     */
    @Override
    protected BixbyStateListener createCallbacks() {
        return pocketModeListener;
    }

    public q<LabelPair> accountLinkPrompt() {
        return dataSource.observeServiceController()
                .S(this::accountLinkPromptStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "accountLinkPrompt : " + info));
    }

    /**
     * STARTED, COMPLETED and ERROR all arrive on this single stream, in the order the controller
     * reports them.
     */
    public q<AuthorizationEvent> accountLinkState() {
        return dataSource.observeServiceController()
                .S(this::accountLinkStateStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "accountLinkState : " + info));
    }

    public q<AppInstallInfo> appInstall() {
        return dataSource.observeServiceController()
                .S(this::appInstallStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "appInstall : " + info));
    }

    public q<AuthorizationPrompt> authorizationPrompt() {
        return dataSource.observeServiceController()
                .S(this::authorizationPromptStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "authorizationPrompt : " + info));
    }

    public q<ConversationSingleton> cancelCapsule() {
        return capsuleCancelSubject.f0()
                .I(__ -> LogModule.MainUi.log("NavigationUseCase", "cancelCapsuleRequest"));
    }

    public q<DrivingModeDisplay.DisplayValue> capsuleShow() {
        return dataSource.observeServiceController()
                .S(this::capsuleShowStream)
                .I(displayValue -> LogModule.MainUi.log("NavigationUseCase", "capsuleShow"));
    }

    public q<LowConfidenceInfo> lowConfidence() {
        return dataSource.observeServiceController()
                .S(this::lowConfidenceStream)
                .I(info -> LogModule.MainUi.log("NavigationUseCase", "Low confidence : " + info));
    }

    public q<ConversationSingleton> mdeUnlinkEvents() {
        return dataSource.observeServiceController()
                .S(this::mdeUnlinkStream)
                .I(singleton -> LogModule.MainUi.log("NavigationUseCase", "mdeUnlinkEvents: " + singleton));
    }

    /**
     * Each *Stream builder below pairs with one register*Listener method and hands it the emitter
     * that its listener reports to.
     */
    private q<LowConfidenceInfo> lowConfidenceStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerLowConfidenceListener(serviceController, emitter));
    }

    private q<ServicePermissionInfo> servicePermissionStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerServicePermissionListener(serviceController, emitter));
    }

    private q<ServicePermissionInfo> systemPermissionStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerSystemPermissionListener(serviceController, emitter));
    }

    private q<UnlockData> unlockEventStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerUnlockListener(serviceController, emitter));
    }

    private q<LabelPair> accountLinkPromptStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerAccountLinkListener(serviceController, emitter));
    }

    private q<AuthorizationEvent> accountLinkStateStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerAuthorizationListener(serviceController, emitter));
    }

    private q<AppInstallInfo> appInstallStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerAppInstallListener(serviceController, emitter));
    }

    private q<AuthorizationPrompt> authorizationPromptStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerAuthorizationPromptListener(serviceController, emitter));
    }

    private q<DrivingModeDisplay.DisplayValue> capsuleShowStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerCapsuleShowListener(serviceController, emitter));
    }

    private q<ConversationSingleton> noneActionStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerNoneActionListener(serviceController, emitter));
    }

    private q<ConversationSingleton> mdeUnlinkStream(VoiceServiceController serviceController) {
        return q.t(emitter -> registerMdeUnlinkListener(serviceController, emitter));
    }

    // Each listener is registered on the main looper and unregistered when the subscription is cancelled.
    private void registerAccountLinkListener(VoiceServiceController serviceController,
                                             s<LabelPair> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onAccountLinkPrompt(final LabelPair pair) {
                emitter.d(pair);
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        // The removal lambda captures this exact listener instance. A freshly built listener would
        // not match the one that was registered.
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerAuthorizationListener(VoiceServiceController serviceController,
                                               s<AuthorizationEvent> emitter) {
        // Three separate callbacks fold into one AuthorizationEvent type, told apart only by
        // AccountLinkState.
        final AgentListener listener = new AgentListener() {
            @Override
            public void onAuthorizationStarted() {
                emitter.d(new AuthorizationEvent(AccountLinkState.STARTED));
            }

            @Override
            public void onAuthorizationCompleted() {
                emitter.d(new AuthorizationEvent(AccountLinkState.COMPLETED));
            }

            @Override
            public void onAuthorizationError() {
                emitter.d(new AuthorizationEvent(AccountLinkState.ERROR));
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerAppInstallListener(VoiceServiceController serviceController,
                                            s<AppInstallInfo> emitter) {
        // App install comes through a state listener, not an agent listener. It must therefore be
        // removed with unregisterStateListener, so register and unregister calls have to stay
        // paired by kind.
        final BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onAppInstall(final AppInstallEvent event) {
                emitter.d(new AppInstallInfo(event));
            }
        };

        serviceController.registerStateListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterStateListener(listener));
    }

    private void registerAuthorizationPromptListener(VoiceServiceController serviceController,
                                                     s<AuthorizationPrompt> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onAuthorizationPrompt(final AuthorizationPrompt authorizationPrompt) {
                emitter.d(authorizationPrompt);
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerCapsuleShowListener(VoiceServiceController serviceController,
                                             s<DrivingModeDisplay.DisplayValue> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onDrivingModeDisplay(final DrivingModeDisplay drivingModeDisplay) {
                // A null display is reported as UNRECOGNIZED instead of being dereferenced.
                // Subscribers then handle a missing display like an unknown enum value.
                if (drivingModeDisplay == null) {
                    emitter.d(DrivingModeDisplay.DisplayValue.UNRECOGNIZED);
                } else {
                    emitter.d(drivingModeDisplay.getValue());
                }
            }

        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerLowConfidenceListener(VoiceServiceController serviceController, s<LowConfidenceInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onLowConfidence(final NoInterpretationEvent event) {
                emitter.d(new LowConfidenceInfo(event));
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerServicePermissionListener(VoiceServiceController serviceController,
                                                   s<ServicePermissionInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onServicePermissionRequested(String capsule, String style, String json, String targetId) {
                // The tag marks this as a service permission prompt. System permission prompts
                // share the ServicePermissionInfo type and differ only in this tag and their null
                // fields.
                emitter.d(new ServicePermissionInfo(capsule, style, json, targetId, "service_permission_prompt"));
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerSystemPermissionListener(VoiceServiceController serviceController,
                                                  s<ServicePermissionInfo> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onSystemPermissionRequested(String permission) {
                // Only the permission name is known here, so style, json and targetId stay null.
                emitter.d(new ServicePermissionInfo(permission, null, null, null, "system_permission_prompt"));
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerUnlockListener(VoiceServiceController serviceController,
                                        s<UnlockData> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onUnlockRequested(String message, boolean isWithoutAdditionalMessage, boolean isVoiceMatchByPass) {
                // The second argument is always false for unlock requests arriving through this
                // listener. Only the message and the two callback flags vary.
                emitter.d(new UnlockData(message, false, isWithoutAdditionalMessage, isVoiceMatchByPass));
            }
        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }

    private void registerNoneActionListener(VoiceServiceController serviceController, s<ConversationSingleton> emitter) {
        // Registered as a state listener, like app install, so it is removed with
        // unregisterStateListener.
        final BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onNoneAction() {
                emitter.d(ConversationSingleton.INSTANCE);
            }
        };

        serviceController.registerStateListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterStateListener(listener));
    }

    private void registerMdeUnlinkListener(VoiceServiceController serviceController, s<ConversationSingleton> emitter) {
        final AgentListener listener = new AgentListener() {
            @Override
            public void onMdeUnlinked() {
                // Only the fact of the unlink is passed on, as the shared INSTANCE.
                emitter.d(ConversationSingleton.INSTANCE);
            }

        };

        serviceController.registerAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> serviceController.unregisterAgentListener(listener));
    }
}
