/*
 * Coordinates voice wakeups, key events, recording, dictation, wakeup-less flows and UI hiding for
 * the agent, as one lazily created singleton. The constructor builds the helpers and hands
 * ExecutionHelper a callback to setBixbyService, so the voice service controller arrives later.
 * Methods that dereference it without a null check need that callback to have run first. The entry
 * points initialize, dispatchKey and start first end any wakeup-less flow and queue a
 * silent-listening cancel check, then hand off to their handlers, which call back into this
 * object. The edge case held in recordingStartHelper gates recording: preparing and starting go
 * ahead only for NO_EDGE_CASE or FORCED_LISTENING. Most UI and recording work is deferred through
 * executionHelper.post or executeAsync rather than done on the caller's thread.
 */
package com.samsung.android.bixby.agent.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.AgentController;
import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.logging.SettingsLogger;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.launch.BixbyKeyHandler;
import com.samsung.android.bixby.agent.launch.ExecutionHelper;
import com.samsung.android.bixby.agent.launch.RecordingStartHelper;
import com.samsung.android.bixby.agent.launch.UnbindListener;
import com.samsung.android.bixby.agent.launch.WindowHelper;
import com.samsung.android.bixby.agent.inputhandler.BluetoothKeyHandler;
import com.samsung.android.bixby.agent.inputhandler.EpdHandler;
import com.samsung.android.bixby.agent.inputhandler.HandsFreeHandler;
import com.samsung.android.bixby.agent.inputhandler.IntentRequestHandler;
import com.samsung.android.bixby.agent.inputhandler.KeyEventDispatcher;
import com.samsung.android.bixby.agent.inputhandler.SessionController;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.inputhandler.SilentEpdHandler;
import com.samsung.android.bixby.agent.inputhandler.WakeUpHandler;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.config2.Booster;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.config2.WakeupUtils;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.feature.WakeupLessFeatureChecker;
import com.samsung.android.bixby.agent.permission.PermissionHelper;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController.EndpointMode;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.receiver.WakeupLessHelper;
import com.samsung.android.bixby.receiver.wakeupless.AbstractWakeupLessIntentConsumer;
import com.samsung.android.bixby.receiver.wakeupless.server.ServerWakeupLessIntentConsumer;
import com.samsung.android.bixby.receiver.wakeupless.ondevice.OnDeviceWakeupLessIntentConsumer;
import com.samsung.phoebus.utils.MicAccessChecker;

/**
 * Serves as agent controller, session host and its own session controller, since
 * getSessionController returns this; the handlers built in the constructor get this object and
 * call back through those interfaces.
 */
public class BixbyController implements AgentController, SessionHost, SessionController {
    private static final String TAG = "BixbyController";

    private final Context context;
    private final WindowHelper windowHelper;
    private final ExecutionHelper executionHelper;
    private final BixbyKeyHandler keyHandler;
    private final RecordingStartHelper recordingStartHelper;
    private final KeyEventDispatcher keyEventDispatcher;
    private final HandsFreeHandler handsFreeHandler;
    private final BluetoothKeyHandler bluetoothKeyHandler;
    private final IntentRequestHandler intentRequestHandler;
    private final WakeUpHandler wakeUpHandler;
    private final EpdHandler epdHandler;
    private final AbstractWakeupLessIntentConsumer wakeupLessReceiver;
    private final SilentEpdHandler silentEpdHandler;

    /**
     * Media context passed to initialize; setInputSource uses it once for a non-app launch and
     * resets it to null, building a new MediaContextInfo when none is pending.
     */
    private MediaContextInfo appBridgeData = null;
    /**
     * Set only through the callback given to ExecutionHelper and null until then; isActive,
     * isSessionVisible, setInputSource and startWithInput check for null, while the other methods
     * that use it need it set.
     */
    private VoiceServiceController bixbyService;

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile BixbyController instance = null;

    /**
     * Called by setInputSource before checkEdgeCase, so every prepare request starts with
     * dictation off and NO_EDGE_CASE before the edge case is worked out again.
     */
    private void resetEdgeCase() {
        keyHandler.setDictationEnabled(false);
        recordingStartHelper.setEdgeCase(EdgeCaseType.NO_EDGE_CASE);
    }

    private BixbyController(Context context) {
        // The application context is kept, so the singleton does not hold on to whichever context
        // first called getInstance.
        this.context = context.getApplicationContext();
        this.windowHelper = new WindowHelper();
        // This callback is the only path that sets the voice service controller field.
        this.executionHelper = new ExecutionHelper(this.context, this::setBixbyService);
        this.keyHandler = new BixbyKeyHandler(this.context, executionHelper, this);
        this.recordingStartHelper = new RecordingStartHelper(this.context, executionHelper, windowHelper, this);
        this.keyEventDispatcher = new KeyEventDispatcher(this.context, keyHandler.getKeyEventListener());
        this.handsFreeHandler = new HandsFreeHandler();
        this.bluetoothKeyHandler = new BluetoothKeyHandler();
        this.intentRequestHandler = new IntentRequestHandler();
        this.wakeUpHandler = new WakeUpHandler();
        this.epdHandler = new EpdHandler();

        // A headless device gets the server-side consumer and any other gets the on-device one;
        // both receive this object and finishWakeupLess as their finish callback.
        if (WakeupLessFeatureChecker.isHeadlessDevice()) {
            this.wakeupLessReceiver = new ServerWakeupLessIntentConsumer(this.context,
                    this, this::finishWakeupLess);
        } else {
            this.wakeupLessReceiver = new OnDeviceWakeupLessIntentConsumer(this.context,
                    this, this::finishWakeupLess);
        }
        silentEpdHandler = new SilentEpdHandler(this);
    }

    /**
     * Returns false only when a wakeup is being handled and the dictation manager reports an edge
     * case. Then startRecognition skips emitProvisionStatus. When mic access is off, it returns
     * true without starting dictation.
     */
    private boolean handleEdgeCase() {

        boolean wakeup = keyEventDispatcher.isHandlingWakeup();

        if (wakeup) {
            final EdgeCaseType edgeCaseType = keyHandler.getDictationManager().getPttOperableStatus();
            if (edgeCaseType != EdgeCaseType.NO_EDGE_CASE) {
                EdgeCaseChecker.showXcoverToast(context, edgeCaseType,
                        recordingStartHelper.isSemPlatformKeyCode());
                return false;
            }
        }

        // With mic access off the method returns true here, so startRecognition still emits
        // provision status but no dictation is opened and no edge case is shown.
        if (!MicAccessChecker.isMicAccessEnabled(context, true)) {
            return true;
        }

        EdgeCaseType edgeCaseType = recordingStartHelper.getEdgeCase();

        // Dictation opens only when the recording helper holds NO_EDGE_CASE; any other stored edge
        // case is shown to the user instead.
        if (edgeCaseType == EdgeCaseType.NO_EDGE_CASE) {
            keyHandler.getDictationManager().openDictation(wakeup);
        } else {
            EdgeCaseChecker.showEdgeCase(context, recordingStartHelper.getEdgeCase());
        }
        return true;
    }

    /**
     * Cancels the voice session when mic access is off or capsule permissions are missing;
     * otherwise it works out the edge case if none is stored yet and hands off to
     * startRecognizingAfterEdgeCaseCheck, which receives the edge case result.
     */
    private void startWakeupMic(EndpointMode endpointMode, boolean epdMode, boolean prompt) {
        if (!MicAccessChecker.isMicAccessEnabled(context, true)) {
            bixbyService.getVoiceSessionController().cancel();
            return;
        }

        if (hasMicPermission()) {
            // Only a null edge case causes a check here, using the service's current legacy input
            // type; a stored value, NO_EDGE_CASE included, is used as is.
            if (recordingStartHelper.getEdgeCase() == null) {
                LegacyInputType inputType = bixbyService.getLegacyInputType();
                recordingStartHelper.checkEdgeCase(inputType, false);
            }

            recordingStartHelper.startRecognizingAfterEdgeCaseCheck(endpointMode, keyEventDispatcher.isCurrentHandlerEnabled(),
                    epdMode, prompt);
        } else {
            bixbyService.getVoiceSessionController().cancel();
        }
    }

    private boolean hasMicPermission() {
        return PermissionHelper.hasCapsulePermissions(context);
    }

    /**
     * Checked by initialize for long-key wakeups in place of the mic permission check.
     */
    private boolean hasPhonePermission() {
        return PermissionHelper.hasPunchInPermissions(context);
    }

    /**
     * Defers finishSilentListeningForCancel through executionHelper.post; initialize, dispatchKey
     * and start call this right after finishWakeupLess with the same reason string.
     */
    private void scheduleSilentFinish(String from) {
        executionHelper.post(() -> finishSilentListeningForCancel(from));
    }

    private void finishWakeupLess(String from, Bundle param) {
        // Does nothing when clear() returns false. The sender is read after clear() and captured
        // in the lambda, so the async stop gets the value from this moment.
        if (WakeupLessHelper.getInstance().clear()) {
            LogModule.CoreSvc.info(TAG, "finish WakeupLess reason: " + from);
            String sender = WakeupLessHelper.getInstance().getSender();
            executionHelper.executeAsync(() -> dispatchWakeupLessFinish(param, sender, from));
        }
    }

    /**
     * Double-checked locking: only the first call builds the instance and registers it with
     * ObjectRegistry, and the context passed to any later call is ignored.
     */
    public static AgentController getInstance(Context context) {
        if (instance == null) {
            synchronized (BixbyController.class) {
                if (instance == null) {
                    instance = new BixbyController(context);
                    ObjectRegistry.getInstance().register(AgentController.class, instance);
                }
            }
        }

        return instance;
    }

    private boolean isDrivingMode() {
        // The driving-mode session is reinitialized unless a voice session or a device command is
        // active, so while one of them runs the current driving state is kept.
        if (bixbyService == null || (!bixbyService.isSessionActive()
                && !bixbyService.getDeviceCommandController().isActive())) {
            DrivingModeSession.getInstance().initialize();
        }
        boolean drivingMode = DrivingModeSession.getInstance().isActive();
        LogModule.CoreSvc.info(TAG, "isDrivingMode = " + drivingMode);
        return drivingMode;
    }

    /**
     * Cancel silent listening
     *
     * @param from The cause of the cancellation
     */
    private void cancelSilentListening(String from) {
        silentEpdHandler.stopListeningAsync(from);
    }

    /**
     * Cancels silent listening when it runs in cancel mode
     */
    private void finishSilentListeningForCancel(String from) {
        // Runs once the voice service is set. It returns early unless silent listening is in
        // progress.
        if (!getVoiceServiceController().getVoiceSessionController().isListening()) {
            return;
        }

        // Only CANCEL mode stops listening here; any other silent recording mode keeps listening.
        if (VoiceServiceController.RecognitionMode.CANCEL == silentEpdHandler.getSilentRecordingMode()) {
            LogModule.CoreSvc.info(TAG, "finishSilentListeningForCancel");
            executionHelper.executeAsync(() -> cancelSilentListening(from));
        }
    }

    private void dispatchWakeupLessFinish(Bundle bundle, String sender, String from) {
        wakeupLessReceiver.stopWakeupLess(bundle, sender, from);
    }

    private void setBixbyService(VoiceServiceController voiceServiceController) {
        bixbyService = voiceServiceController;
    }

    /**
     * Reached through openUri's post: allow=true reports the URI as created and allow=false as
     * destroyed.
     */
    private void handleAuthorization(boolean allow, Uri uri) {
        if (allow) {
            bixbyService.getActivityUriListener().onUriCreate(uri);
        } else {
            bixbyService.getActivityUriListener().onUriDestroy(uri);
        }
    }

    private void clearListeningUi() {
        bixbyService.getVoiceSessionController().finish();
    }

    /**
     * The voice session is always cancelled first. "Key Combination" and "Ringing Started" stop
     * there and leave the windows; a forced "Late Awaken Priority" hides everything and turns the
     * screen off; any other reason hides all UIs with explicit_timeout set only for "Key Release"
     * or "Loser After Mdw Competition". For example, cancelListening("Key Release", false) reaches
     * the last branch with hide_all_ui=true and explicit_timeout=true.
     */
    private void hideAllUis(String from, boolean force) {
        bixbyService.getVoiceSessionController().cancel();

        if ("Key Combination".equals(from) || "Ringing Started".equals(from)) {
            LogModule.CoreSvc.info(TAG, "skip hideAllUis(): " + from);
        } else if (force && "Late Awaken Priority".equals(from)) {
            windowHelper.hideAllUisAndScreenOff();
        } else {
            Bundle param = new Bundle();
            param.putBoolean("hide_all_ui", true);
            param.putBoolean("explicit_timeout", "Key Release".equals(from)
                    || "Loser After Mdw Competition".equals(from));
            windowHelper.hideAllUis(param);
        }
    }

    /**
     * cancelListening posts this, and this then runs hideAllUis through executeAsync, so hiding
     * happens two hops after the request.
     */
    private void requestHideAllUis(String from, boolean force) {
        executionHelper.executeAsync(() -> hideAllUis(from, force));
    }

    private void startRequestPrepare(LegacyInputType inputSourceType, boolean appLaunch, boolean late) {
        recordingStartHelper.prepare(inputSourceType, appLaunch, late);
    }

    /**
     * Arguments pass by position: forced becomes startWakeupMic's epdMode and epd becomes its
     * prompt.
     */
    private void startWakeupMicAsync(EndpointMode recordingMode, boolean forced, boolean epd) {
        startWakeupMic(recordingMode, forced, epd);
    }

    private void startRecordingAsync(EndpointMode recordingMode, boolean appLaunch, boolean report) {
        recordingStartHelper.startRecording(recordingMode, appLaunch, report);
    }

    private void finishRecording() {
        bixbyService.getVoiceSessionController().finish();
    }

    @Override
    public void setListener(UnbindListener unbindListener) {
        executionHelper.addUnbindListener(unbindListener);
    }

    @Override
    public void showLaunchRestriction(Bundle bundle) {
        keyHandler.handleKeyTrigger(bundle);
    }

    @Override
    public void showEdgeCase(EdgeCaseType edgeCaseType) {
        recordingStartHelper.setEdgeCase(edgeCaseType);
    }

    /**
     * Builds the one-argument bundle, whose defaults set the press type to 0, then overwrites it;
     * createLaunchBundle(2, 1) yields trigger source 2 and press type 1.
     */
    @Override
    public Bundle createLaunchBundle(int triggerSourceType, int pressType) {
        Bundle result = createLaunchBundle(triggerSourceType);

        result.putInt("bixby_key_press_type", pressType);
        return result;
    }

    /**
     * Asks isDrivingMode first, which may reinitialize the driving session, and passes the result
     * to the recording UI along with forceOnePass.
     */
    @Override
    public void setIgnoreTouch(boolean forceOnePass) {
        boolean drivingMode = isDrivingMode();
        recordingStartHelper.createRecordingUi(drivingMode, forceOnePass);
    }

    /**
     * A running session counts as prompt UI state and is passed to checkEdgeCase like an app
     * launch; for example appLaunch=false with a running session calls checkEdgeCase(source,
     * true). Preparing is queued only for NO_EDGE_CASE or FORCED_LISTENING, and killListening
     * reaches prepare as its late argument.
     */
    @Override
    public void setInputSource(LegacyInputType inputSourceType, boolean appLaunch, boolean killListening) {
        boolean promptUiState = bixbyService != null && bixbyService.isSessionRunning();
        LogModule.CoreSvc.info(TAG, "requestPrepare : " + appLaunch + ", isPromptUiState = " + promptUiState);
        SettingsLogger.logSettings();
        resetEdgeCase();

        if (!appLaunch) {
            final MediaContextInfo targetData = appBridgeData == null
                    ? new MediaContextInfo(context) : appBridgeData;
            BixbyContextInfo.updateContextInfo(targetData, context);
            appBridgeData = null;
        }

        recordingStartHelper.checkEdgeCase(inputSourceType, appLaunch || promptUiState);

        if (recordingStartHelper.getEdgeCase() == EdgeCaseType.NO_EDGE_CASE ||
                recordingStartHelper.getEdgeCase() == EdgeCaseType.FORCED_LISTENING) {
            executionHelper.executeAsync(() -> startRequestPrepare(inputSourceType, appLaunch, killListening));
        }
    }

    @Override
    public void onDeviceCommandReset() {
        windowHelper.hideAllUis();
    }

    @Override
    public void prepareConversationView() {
        windowHelper.prepareConversationUi(new Bundle());
    }

    @Override
    public void hide() {
        handsFreeHandler.onHandsFree(context, this);
    }

    /**
     * dismiss calls this with force=true and stopListening with force=false; force only matters
     * for the "Late Awaken Priority" reason in hideAllUis.
     */
    @Override
    public void cancelListening(String from, boolean force) {
        LogModule.CoreSvc.info(TAG, "requestCancel");
        executionHelper.post(() -> requestHideAllUis(from, force));
    }

    @Override
    public boolean isActive() {
        // True when the current input is Bluetooth, or when the last initialize call passed
        // ptt=true, since that value is stored through setAomWakeup.
        return (bixbyService != null && bixbyService.getLegacyInputType() == LegacyInputType.BLUETOOTH)
                || recordingStartHelper.isAomWakeup();
    }

    @Override
    public boolean isBusy() {
        return executionHelper.isActiveKeyNeeded();
    }

    @Override
    public boolean isSessionVisible() {
        // Returns true only for an initialized service that is currently recognizing; a missing
        // service counts as not visible.
        if (bixbyService != null && bixbyService.isInitialized()) {

            boolean isRecordingControllerShowing = bixbyService.isRecognizing();

            if (isRecordingControllerShowing) {
                LogModule.CoreSvc.info(TAG, "ignore the event while recording UI is showing");
                return true;
            }
        }
        return false;
    }

    @Override
    public Bundle checkLaunchRestriction(int triggerSourceType) {
        // A bundle comes back only when provisioning is needed and no active key is needed;
        // TormeVan is restarted in that case, and every other case returns null.
        if (isLaunchRestricted() && !isBusy()) {
            Bundle result = createLaunchBundle(triggerSourceType);
            WakeupUtils.restartTormeVan();
            return result;
        }
        return null;
    }

    @Override
    public void notifyEvent(String action, String packageName, String clientId, boolean handsFree) {
        intentRequestHandler.onIntentRequestFromExternal(action, packageName, context,
                this, clientId, handsFree);
    }

    @Override
    public void prepareLaunch() {
        // Silences the ringer only during an incoming ring; otherwise it does nothing.
        if (!EdgeCaseUtils.isRinging(context)) {
            return;
        }
        LogModule.CoreSvc.info(TAG, "checkCallRingingStatus, silenceRinger");
        TelecomManager telecomManager =
                (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        telecomManager.silenceRinger();
    }

    @Override
    public void post(Runnable task) {
        executionHelper.post(task);
    }

    @Override
    public boolean isQmsEvent() {
        return keyEventDispatcher.isHandlingWakeup();
    }

    @Override
    public void removeListener(UnbindListener unbindListener) {
        executionHelper.removeUnbindListener(unbindListener);
    }

    @Override
    public void openUri(Uri uri, boolean allow) {
        LogModule.CoreSvc.info(TAG, "onAuthorization()");

        // While launch is restricted the authorization is dropped without any listener call.
        if (isLaunchRestricted()) {
            return;
        }
        executionHelper.post(() -> handleAuthorization(allow, uri));
    }

    @Override
    public void launchIntent(Context context, Intent intent, OnDeviceCesConnection onDeviceCesConnection) {
        // Hands the intent to whichever wakeup-less consumer the constructor picked.
        wakeupLessReceiver.consume(intent, onDeviceCesConnection);
    }

    @Override
    public boolean isReady() {
        return keyEventDispatcher.isCurrentHandlerReady();
    }

    /**
     * False only when the quick command is waiting and a prompt UI is showing. For example,
     * waiting=true with prompt=true gives false, and startWithInput then cancels the quick
     * command.
     */
    boolean shouldContinueQuickCommand() {
        return !bixbyService.getDeviceCommandController().isPaused()
                || !bixbyService.isSessionRunning();
    }

    @Override
    public void sendTextInput(String text, String type, Long requestId, boolean flag) {
        // The text is sent on the async executor with null as the last extended argument.
        executionHelper.executeAsync(() -> bixbyService.getIntentRequestSender().sendExtended(text, type, requestId, flag, null));
    }

    @Override
    public void dismiss(String from) {
        cancelListening(from, true);
    }

    @Override
    public void stopListening(String from) {
        cancelListening(from, false);
    }

    /**
     * Sets the recognition mode
     *
     * @param recordingMode The recognition mode to use
     */
    @Override
    public void setRecognitionMode(RecognitionMode recordingMode) {
        recordingStartHelper.setSilentMode(recordingMode);
    }

    /**
     * Enables or disables voice input
     *
     * @param enable It determines enable/disable
     */
    @Override
    public void setVoiceEnabled(boolean enable) {
        recordingStartHelper.setAec(enable);
    }

    @Override
    public boolean isReleased() {
        // True while the key event dispatcher reports that a recording is in progress.
        if (keyEventDispatcher.isCurrentRecording()) {
            LogModule.CoreSvc.info(TAG, "ignore the event while delayed key up timer is running");
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        keyEventDispatcher.stopCurrentHandler();
    }

    @Override
    public void stopRecording(boolean forceOnePass) {
        LogModule.CoreSvc.info(TAG, "requestStopRecoding");

        // In dictation mode dictation is closed only with NO_EDGE_CASE, and the method returns
        // either way, so forced listening is not killed and the session is not finished.
        if (keyHandler.getDictationEnabled()) {
            if (recordingStartHelper.getEdgeCase() == EdgeCaseType.NO_EDGE_CASE) {
                keyHandler.getDictationManager().closeDictation();
            }
            return;
        }

        CoreUtil.sendKillForcedListening(context);

        // The button release is tracked only for a one-pass stop with no edge case; the session
        // finish is posted in every non-dictation case.
        if (recordingStartHelper.getEdgeCase() == EdgeCaseType.NO_EDGE_CASE && forceOnePass) {
            BixbyTracker.trackEvent(TrackingEvent.BUTTON_RELEASE, System.currentTimeMillis());
        }

        executionHelper.post(this::finishRecording);
    }

    @Override
    public void setLaunchKeyCode(int timeout) {
        recordingStartHelper.setKeyCode(timeout);
    }

    @Override
    public void initialize(Context context, int triggerSourceType, SpeechParameters params, MediaContextInfo bridgeData, boolean ptt, boolean longKey, boolean shortKey) {
        LogModule.CoreSvc.info(TAG, "onWakeup");
        // Any wakeup-less flow is ended and a silent-listening cancel check queued before the
        // wakeup is handled.
        finishWakeupLess("On Wakeup", null);
        scheduleSilentFinish("On Wakeup");

        // A null bridgeData leaves any earlier pending media context in place for setInputSource.
        if (bridgeData != null) {
            appBridgeData = bridgeData;
        }

        recordingStartHelper.setAomWakeup(ptt);

        // A long-key wakeup needs phone permissions and any other needs mic permissions; without
        // them the wakeup is dropped without notice.
        if (longKey) {
            if (hasPhonePermission()) {
                wakeUpHandler.handleWakeup(context, triggerSourceType, params, ptt,
                        this, shortKey);
            }
        } else {
            if (hasMicPermission()) {
                wakeUpHandler.handleWakeup(context, triggerSourceType, params, ptt,
                        this, shortKey);
            }
        }
    }

    @Override
    public void dispatchKey(KeyEvent event, int policyFlags, boolean timeout) {
        finishWakeupLess("On Key Event", null);
        scheduleSilentFinish("On Key Event");
        keyEventDispatcher.onKeyEvent(event, policyFlags, timeout, this);
    }

    @Override
    public VoiceServiceController getVoiceServiceController() {
        return bixbyService;
    }

    @Override
    public void requestOption(int option, RecognitionMode recognitionMode) {
        // The prompt is marked active after the mode is handled, whatever the option.
        silentEpdHandler.handleMode(option, recognitionMode);
        MediaStateManager.getInstance(context).setPromptActive(true);
    }

    @Override
    public void sendBundle(Bundle bundle) {
        recordingStartHelper.createWakeUpLessUi(bundle);
    }

    @Override
    public void setEndpointMode(EndpointMode recordingMode, boolean appLaunch, boolean report) {
        LogModule.CoreSvc.info(TAG, "requestStart");

        // Same gate as setInputSource: recording is posted only for NO_EDGE_CASE or
        // FORCED_LISTENING, and any other edge case drops the request.
        if ((recordingStartHelper.getEdgeCase() == EdgeCaseType.NO_EDGE_CASE
                || recordingStartHelper.getEdgeCase() == EdgeCaseType.FORCED_LISTENING)) {
            executionHelper.post(() -> startRecordingAsync(recordingMode, appLaunch, report));
        }
    }

    @Override
    public void stop() {
        executionHelper.post(this::clearListeningUi);
    }

    @Override
    public Bundle createLaunchBundle(int triggerSourceType) {
        // Starts from an empty bundle, so fillDefaults adds only the missing press type;
        // createLaunchBundle(3) yields trigger source 3 and press type 0.
        final Bundle result = new Bundle();
        result.putInt("bixby_trigger_source_type", triggerSourceType);
        TriggerDefaults.fillDefaults(result);
        return result;
    }

    @Override
    public void prepareRecognition(RecognitionMode mode) {
        boolean drivingMode = isDrivingMode();
        recordingStartHelper.createSilentUi(drivingMode, mode);
    }

    @Override
    public boolean isLaunchRestricted() {
        // Passes true to checkProvisionNeeded; checkLaunchRestriction and openUri rely on this
        // result.
        return executionHelper.checkProvisionNeeded(true);
    }

    @Override
    public void startRecognition(EndpointMode recordingMode, boolean forced, boolean epd) {
        LogModule.CoreSvc.info(TAG, "requestRecognizing");

        // Dictation is handled on the calling thread, and a false result from handleEdgeCase
        // returns before provision status is emitted. The non-dictation path only posts the mic
        // start, so the status is emitted without waiting for it.
        if (keyHandler.getDictationEnabled()) {
            if (!handleEdgeCase()) {
                return;
            }
        } else {
            executionHelper.post(() -> startWakeupMicAsync(recordingMode, forced, epd));
        }

        ProvisionHelper.emitProvisionStatus();
    }

    @Override
    public void handleIntent(Intent intent) {
        bluetoothKeyHandler.onBluetoothKeyEvent(intent, recordingStartHelper.getEdgeCase(),
                context, this);
    }

    @Override
    public void updateState(boolean active, int majorStateSource, int minorStateSource) {
        epdHandler.onEpdStart(active, majorStateSource, minorStateSource, this);
        MediaStateManager.getInstance(context).setPromptActive(active);
    }

    @Override
    public void startWithInput(LegacyInputType source, EndpointMode recordingMode) {
        LogModule.CoreSvc.info(TAG, "requestListening(), inputSourceType = "
                + source + ", recordingMode = " + recordingMode);
        Booster.getInstance().boost(context);
        // A quick command counts only when a service is set, its device command is active and
        // shouldContinueQuickCommand agrees.
        boolean quickCmd = bixbyService != null && bixbyService.getDeviceCommandController().isActive()
                && shouldContinueQuickCommand();

        // A wakeup during such a quick command is ignored after restarting TormeVan; any other
        // source cancels the quick command and goes on to listen.
        if (source == LegacyInputType.WAKEUP && quickCmd) {
            WakeupUtils.restartTormeVan();
            LogModule.CoreSvc.info(TAG, "wake up was ignored to continue quick command");
            return;
        } else if (quickCmd) {
            bixbyService.getDeviceCommandController().cancel();
        }

        // Order matters: setInputSource recomputes the edge case that setEndpointMode and
        // startRecognition then check.
        setIgnoreTouch(false);
        // Passed as a non-app launch with killListening false, so a pending media context is used.
        setInputSource(source, false, false);
        setEndpointMode(recordingMode, false, false);
        startRecognition(recordingMode, false, false);
    }

    @Override
    public void updateViewModel(Bundle bundle) {
        windowHelper.showConversationUi(bundle);
    }

    /**
     * Like initialize and dispatchKey, ends the wakeup-less flow and queues the silent cancel
     * check before handing off, here to the pre-intent handler.
     */
    @Override
    public void start() {
        LogModule.CoreSvc.info(TAG, "onPreWakeup");
        finishWakeupLess("On Pre-Wakeup", null);
        scheduleSilentFinish("On Pre-Wakeup");
        wakeUpHandler.handlePreIntent(this);
    }

    /**
     * Called when the accidental-touch popup is answered or closed. The block itself is the
     * popup flag that PocketModeStateChecker clears right after; this side only logs it.
     */
    public void unblockInvocation() {
        LogModule.CoreSvc.info(TAG, "unblockInvocation");
    }

    @Override
    public boolean isKeyguardLocked() {
        return DeviceInfoUtils.isKeyguardLocked(context);
    }

    public boolean isMicMuted() {
        // True only when the stored edge case is MIC_MUTE; a null edge case gives false.
        return recordingStartHelper.getEdgeCase() == EdgeCaseType.MIC_MUTE;
    }

    @Override
    public SessionController getSessionController() {
        return this;
    }
}
