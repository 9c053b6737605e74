/*
 * Turns Bixby key actions into voice session steps or into launches. KeyEventListener.onKeyAction
 * receives each KeyAction. Recording and listening actions go to the host's SessionController
 * through the ExecutionHelper. Press and toggle actions build a launch bundle and call
 * BixbyActionLauncher, with a KeyMode from CustomKeyResolver or VOICE_MAIN. The dictationEnabled
 * flag is decided on PREPARE_RECORDING, and from then on the recording, UI and stop actions skip
 * their session calls while it is set. After assistant-home launches, handleProvisionUpdate may
 * show an update edge case.
 */
package com.samsung.android.bixby.agent.launch;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.inputhandler.SessionController;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandler;
import com.samsung.android.bixby.agent.wakeup.key.KeyHandlerBase;
import com.samsung.android.bixby.agent.dictation.DictationManager;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class BixbyKeyHandler {
    private static final String TAG = "ActionLaunchHelper";

    private final Context context;
    private final ExecutionHelper executor;
    private final SessionHost host;

    private final BixbyActionLauncher actionLauncher;
    private final KeyEventListener keyEventListener;
    private final CustomKeyResolver customKeyResolver;
    private final DictationManager dictationManager;

    /**
     * The flag is shared across key events. It is set on PREPARE_RECORDING or through
     * setDictationEnabled, and every later recording-related action reads it until it is set
     * again.
     */
    private boolean dictationEnabled;

    public BixbyKeyHandler(Context context, ExecutionHelper executor, SessionHost host) {
        this.context = context;
        this.executor = executor;
        this.host = host;

        // The launcher's callbacks run quick commands asynchronously on the executor with the
        // source "quick_command_from_key". App launches are reported by posting to the host, and
        // hasQuickCommand serves as the ready check.
        this.actionLauncher = new BixbyActionLauncher(context,
                new QuickCommandListener() {
                    @Override
                    public void onQuickCommand(String name, String value) {
                        executor.executeAsync(() -> {
                            host.getVoiceServiceController().getDeviceCommandController().runQuickCommand(name, value, "quick_command_from_key");
                        });
                    }

                    @Override
                    public void onAppLaunched() {
                        host.post(() -> host.getVoiceServiceController().launchCustomApp());
                    }
                }, () -> hasQuickCommand());
        this.keyEventListener = new KeyEventListener();
        this.customKeyResolver = new CustomKeyResolver(context);
        // DictationManager gets a runner that starts each command on a new Thread with the given
        // name.
        this.dictationManager = new DictationManager(context, (command, threadName) -> new Thread(command, threadName).start());
    }

    public interface ReadyChecker {
        boolean isReady();
    }

    public interface QuickCommandListener {
        void onQuickCommand(String name, String value);
        void onAppLaunched();
    }

    public KeyEventListener getKeyEventListener() {
        return this.keyEventListener;
    }

    public DictationManager getDictationManager() {
        return this.dictationManager;
    }

    public boolean getDictationEnabled() {
        return this.dictationEnabled;
    }

    /**
     * As an inner class, the listener reads and writes the outer dictationEnabled and uses the
     * outer executor, host and launcher.
     */
    public class KeyEventListener extends KeyHandlerBase {


        @Override
        public void onKeyAction(KeyHandler.KeyAction action) {
            LogModule.CoreSvc.info(TAG, "onBixbyKeyEvent : " + action.name());
            // The session is fetched once per action, and lambdas that run later on the executor
            // use this same instance.
            SessionController session = host.getSessionController();

            switch (action) {
                case SET_RECORDING_MODE_TO_EPD:
                    executor.executeAsync(this::setEndpointDetection);
                    break;

                case PREPARE_RECORDING:
                    // When dictation is enabled, the resolved edge case is passed to the session
                    // even if it is NO_EDGE_CASE; otherwise the built-in mic is set as the input
                    // source.
                    dictationEnabled = dictationManager.canStartDictationFor(host.isQmsEvent());

                    if (dictationEnabled) {
                        EdgeCaseType dictationEdgeCase = resolveEdgeCase();
                        LogModule.CoreSvc.info(TAG, "dictationEdgeCase: " + dictationEdgeCase);
                        session.showEdgeCase(dictationEdgeCase);
                    } else {
                        executor.execute(() -> session.setInputSource(LegacyInputType.BUILTIN_MIC, false, false));
                    }
                    break;

                case START_RECORDING:
                    // The activation time is tracked on every START_RECORDING, but the endpoint
                    // mode is set only outside dictation.
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());

                    if (!dictationEnabled) {
                        executor.execute(() -> session.setEndpointMode(VoiceServiceController.EndpointMode.NORMAL, false, false));
                    } else {
                        LogModule.CoreSvc.info(TAG, "Ignore prepare event. Dictation doesn't need any preparation.");
                    }

                    break;
                case CREATE_UI:
                    // CREATE_UI, KEY_COMBINATION, CANCEL_RECORDING and CLOSE_UI act only outside
                    // dictation, and each stop passes its own reason string.
                    if (!dictationEnabled) {
                        executor.execute(() -> session.setIgnoreTouch(false));
                    }
                    break;
                case KEY_COMBINATION:
                    if (!dictationEnabled) {
                        executor.execute(() -> session.stopListening("Key Combination"));
                    }
                    break;
                case CANCEL_RECORDING:
                    if (!dictationEnabled) {
                        executor.execute(() -> session.stopListening("Key Release"));
                    }
                    break;

                case START_RECOGNIZING:
                    // A QMS event starts recognition only when dictation is enabled; a non-QMS
                    // event starts recognition in either mode.
                    if (!dictationEnabled && host.isQmsEvent()) {
                        LogModule.CoreSvc.info(TAG, "Do nothing when Qms Event comes but dictation is not enabled.");
                        break;
                    }

                    BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.BUILTIN_MIC.name());
                    executor.execute(() -> session.startRecognition(VoiceServiceController.EndpointMode.NORMAL, false, false));
                    break;
                case STOP_RECORDING:
                    // Stopping the recording is not gated by dictation.
                    executor.execute(() -> session.stopRecording(true));
                    break;

                case SINGLE_SHORT_PRESS:
                    launchSinglePressAction();
                    break;
                case TOGGLE_ASSIST_HOME_SHORT:
                    // A short toggle opens VOICE_MAIN directly with the same bundle a double press
                    // uses, bypassing CustomKeyResolver and the press preferences.
                    Bundle assistantHomeBundleForShort = createTriggerBundle(false);
                    actionLauncher.launchAction(KeyHandlerBase.KeyMode.VOICE_MAIN, assistantHomeBundleForShort);
                    break;

                case DOUBLE_SHORT_PRESS:
                    launchDoublePressAction();
                    break;

                case TOGGLE_ASSIST_HOME_LONG:
                    // The trigger source is 8 for QMS events and 0 otherwise, and the second
                    // argument is 2. After the launch, the built-in mic input is checked for a
                    // pending provisioning update.
                    int triggerSourceType = host.isQmsEvent() ? 8 : 0;
                    Bundle assistantHomeBundleForLong = host.createLaunchBundle(triggerSourceType, 2);
                    actionLauncher.launchAction(KeyHandlerBase.KeyMode.VOICE_MAIN, assistantHomeBundleForLong);
                    handleProvisionUpdate(LegacyInputType.BUILTIN_MIC);
                    break;

                case CLOSE_UI:
                    if (!dictationEnabled) {
                        executor.execute(() -> session.stopListening("LongPress TimeOut"));
                    }
                    break;

                case START_LISTENING:
                    BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "KEY_DOUBLE_PRESS");
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
                    // This takes two hops: executeAsync leaves the key-event thread, and
                    // runOnMainThread then starts the session on the main thread. HOME_HUB
                    // listening below follows the same path.
                    executor.executeAsync(() -> scheduleSideKeyPress(session));
                    break;

                case START_LISTENING_HEADLESS:
                    BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "HOME_HUB");
                    BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());
                    executor.executeAsync(() -> scheduleHomeHubListening(session));
                    break;

                default:
                    break;
            }
        }

        private void scheduleSideKeyPress(SessionController session) {
            executor.runOnMainThread(() -> startSideKeyListening(session));
        }

        private void startSideKeyListening(SessionController session) {
            // The input method is set on the controller first, and listening then starts with the
            // built-in mic in endpoint-detection mode.
            host.getVoiceServiceController().setInputMethod(InputMethodType.SIDE_KEY_DOUBLE_PRESS);
            session.startWithInput(LegacyInputType.BUILTIN_MIC, VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
        }

        private void scheduleHomeHubListening(SessionController session) {
            executor.runOnMainThread(() -> startHomeHubListening(session));
        }

        private void startHomeHubListening(SessionController session) {
            host.getVoiceServiceController().setInputMethod(InputMethodType.HOME_HUB);
            session.startWithInput(LegacyInputType.BUILTIN_MIC, VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
        }

        private void setEndpointDetection() {
            host.getVoiceServiceController().setEndpointMode(VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
        }
    }

    /**
     * The checks run in order and the first match wins. isDeviceFeatureEnabled gives
     * DICTATION_WHEN_DEX. Offline dictation on, or an unsupported language, gives
     * WAKEUP_MIC_ACCESS_DISABLED, or NO_EDGE_CASE if speech is blocked. Speech mode off gives
     * DATA_BLOCKED_ON_BG if the network is restricted, else NO_NETWORK. Speech mode on without
     * Wi-Fi and with a restricted network gives DATA_BLOCKED_ON_BG. Example: speech mode on with
     * Wi-Fi connected gives NO_EDGE_CASE.
     */
    private EdgeCaseType resolveEdgeCase() {
        EdgeCaseType edgeCaseType = EdgeCaseType.NO_EDGE_CASE;
        if (DeviceInfoUtils.isDeviceFeatureEnabled(context)) {
            edgeCaseType = EdgeCaseType.DICTATION_WHEN_DEX;
        } else {
            if (SettingsDataManager.isOfflineDictationOn(context) || !SettingsDataManager.isLanguageSupported(context)) {
                if (!EdgeCaseUtils.isSpeechBlocked(context)) {
                    edgeCaseType = EdgeCaseType.WAKEUP_MIC_ACCESS_DISABLED;
                }
            } else if (!EdgeCaseUtils.isSpeechModeOn(context)) {
                if (EdgeCaseUtils.isNetworkRestricted(context)) {
                    edgeCaseType = EdgeCaseType.DATA_BLOCKED_ON_BG;
                } else {
                    edgeCaseType = EdgeCaseType.NO_NETWORK;
                }
            } else if (!DeviceInfoUtils.isWifiConnected(context) && EdgeCaseUtils.isNetworkRestricted(context)) {
                edgeCaseType = EdgeCaseType.DATA_BLOCKED_ON_BG;
            }
        }
        return edgeCaseType;
    }

    private Bundle createTriggerBundle(boolean singleShortPress) {
        // Both bundles use trigger source 0; only the second argument differs, 1 for a single
        // press and 3 otherwise.
        if (singleShortPress) {
            return host.createLaunchBundle(0, 1);
        }
        return host.createLaunchBundle(0, 3);
    }

    private boolean hasQuickCommand() {
        // A null controller counts as not ready; otherwise readiness is whether the device command
        // controller is active.
        return host.getVoiceServiceController() != null && host.getVoiceServiceController().getDeviceCommandController().isActive();
    }

    private void launchSinglePressAction() {
        // The result of executor.checkProvisionNeeded(false) is passed as the resolver's
        // dictationEnabled argument, so when it is true a resolved QUICK_COMMAND becomes
        // VOICE_MAIN.
        KeyHandlerBase.KeyMode keyMode = customKeyResolver.resolveSinglePress(executor.checkProvisionNeeded(false));

        Bundle bundle = createTriggerBundle(true);
        actionLauncher.launchAction(keyMode, bundle);
    }

    private void launchDoublePressAction() {
        KeyHandlerBase.KeyMode keyMode = customKeyResolver.resolveDoublePress(executor.checkProvisionNeeded(false));

        Bundle bundle = createTriggerBundle(false);
        actionLauncher.launchAction(keyMode, bundle);
    }

    public void handleKeyTrigger(Bundle bundle) {
        // The launcher runs first and may add default keys to this same bundle; the trigger source
        // then picks the input type for the provisioning check. The bundle must not be null,
        // because getInt is called on it directly. Example: source 3 gives BLUETOOTH, while 0, 2
        // or a missing key gives BUILTIN_MIC.
        actionLauncher.launchAction(KeyHandlerBase.KeyMode.VOICE_MAIN, bundle);

        int source = bundle.getInt("bixby_trigger_source_type", 0);
        LegacyInputType inputType;
        switch (source) {
            case 3:
                inputType = LegacyInputType.BLUETOOTH;
                break;

            case 1:
                inputType = LegacyInputType.WAKEUP;
                break;

            case 4:
                inputType = LegacyInputType.EARPHONE;
                break;

            case 5:
                inputType = LegacyInputType.TEXT;
                break;

            default:
                inputType = LegacyInputType.BUILTIN_MIC;
        }

        handleProvisionUpdate(inputType);
    }

    void handleProvisionUpdate(LegacyInputType inputType) {
        // Provisioning prompts appear only when the input type has no edge case, so an edge case
        // takes precedence. Status 2 shows MANDATORY_UPDATE, 4 shows TNC_UPDATE, and any other
        // status shows nothing.
        EdgeCaseType currentEdgeCase = EdgeCaseChecker.getEdgeCase(context, inputType, false);

        if (currentEdgeCase != EdgeCaseType.NO_EDGE_CASE) return;

        int provisionStatus = ProvisionHelper.getProvisionStatus(false);

        switch (provisionStatus) {
            case 2:
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseType.MANDATORY_UPDATE);
                break;
            case 4:
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseType.TNC_UPDATE);
                break;
        }
    }

    public void setDictationEnabled(boolean dictationEnabled) {
        // Lets outside code override the flag between PREPARE_RECORDING events.
        this.dictationEnabled = dictationEnabled;
    }
}
