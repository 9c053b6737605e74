/*
 * Decides whether an utterance runs as a quick command, a routine, a scene or a normal request,
 * and then steps through the quick command's list, whose contents and state are held by a
 * QuickCommandManager. Most public entry points only post work through sessionController.post, so
 * the private methods run on the session controller's thread in the order the posts arrive. After
 * each step, processQuickCommand waits for TTS to finish or for a delay from getDefaultDelay, then
 * finishNotifier advances the manager and tells every registered listener on its own Handler. The
 * flags sessionOpen, holdingSession, holdingInput, refreshing and pendingExit are set by callers
 * through their setters and are reset together by clearState.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.QuickCommandListener;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.TextEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandManager;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandState;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.routine.RoutineManager;
import com.samsung.android.bixby.agent.scenes.SceneManager;
import com.samsung.android.bixby.agent.scenes.SceneMatcher;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

import dagger.Lazy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class QuickCommandDelegator implements LifecycleCallback, DeviceCommandController {
    private static final String TAG = "QuickCommandDelegator";
    private final ExtendedVoiceServiceController sessionController;
    private final SessionClearer ttsController;
    private final SessionCoordinator sessionTimer;
    private final RequestSubmitter conversationRequester;
    private final RecognitionSession sessionCleaner;
    private final Context context;
    private final UiEventHandler appStateChecker;
    private final Supplier<TtsEvent> ttsSupplier;
    private final Lazy<SummaryReporter> summaryProvider;
    private final BixbyHistory summaryStore;
    private final QuickCommandDecisionHandler uiUpdater;
    /**
     * Kept as one Runnable instance so that removeCallbacks in scheduleFinishNotify and cancel can
     * find and drop a pending post; a fresh method reference each time would never match the
     * queued one.
     */
    private final Runnable finishNotifier = this::notifyQuickCommandOfFinished;
    /**
     * Maps each listener to the Handler its callbacks run on. The concurrent map lets
     * forEachListener and the notify loops iterate while registerHandler or unregisterHandler
     * change it, without a ConcurrentModificationException.
     */
    private final Map<QuickCommandListener, Handler> sessionHandlers = new ConcurrentHashMap<>();
    private boolean enabled;
    /**
     * Cleared by checkAndProcessQuickCommand and set by simulateQuickCommand.
     * processQuickCommandOnSession reads it to stretch the wait after the last command to 4000 ms.
     */
    private boolean runQuickly = false;
    private boolean ttsBusy = false;
    private SceneManager sceneHandler;
    private QuickCommandManager quickCommandSession;
    private RoutineManager routineHandler;
    /**
     * True only when an app launch ran that was not a direct launch. ttsListener.onComplete reads
     * and clears it, so the session is cleared after the TTS ends rather than at once.
     */
    private boolean appLaunched;
    private boolean sessionOpen;
    private boolean holdingSession;
    private boolean holdingInput;
    private boolean refreshing;
    private boolean pendingExit;

    /**
     * Only cancelled and nulled by cancelRejectionToast, and only on the main looper.
     */
    private Toast rejectionToast;
    /**
     * Registered by processTts only while TTS is playing, and removed again by cancel.
     */
    private final TtsEvent.TtsEventListener ttsListener = new TtsEvent.TtsEventListener() {

        @Override
        public void onCancel() {
            LogModule.CoreSvc.info(TAG, "TTS stopped");
            // A cancelled TTS counts as completed, so the sequence still moves to its next
            // command.
            onComplete();
        }

        @Override
        public void onFail() {
            LogModule.CoreSvc.info(TAG, "TTS failed");
            // A TTS failure ends every command in the sequence instead of advancing to the next
            // one.
            quickCommandSession.finishAll();
        }

        @Override
        public void onComplete() {
            LogModule.CoreSvc.info(TAG, "TTS finished lately");
            // appLaunched is cleared first so the session is cleared at most once per command,
            // even if onComplete fires again.
            if (appLaunched) {
                appLaunched = false;
                ttsController.clearSession(true, false);
            }
            // A delay of 0 runs the next step on the next pass of the session handler, and it
            // replaces any step already pending.
            scheduleFinishNotify(0);
        }

        @Override
        public void onStart() {
            LogModule.CoreSvc.info(TAG, "TTS onStart");
        }
    };

    public QuickCommandDelegator(
            Context context,
            ExtendedVoiceServiceController sessionController,
            SessionClearer ttsController,
            RequestSubmitter conversationRequester,
            SessionCoordinator conversationTimer,
            RecognitionSession recognitionSession,
            UiEventHandler appStateChecker,
            Supplier<TtsEvent> ttsSupplier,
            Lazy<SummaryReporter> summaryProvider,
            BixbyHistory summaryStore,
            QuickCommandDecisionHandler delegator) {
        // The manager, scene and routine helpers are built here rather than injected. release()
        // nulls them, which the null checks throughout the class rely on.
        this.quickCommandSession = new QuickCommandManager(context, conversationRequester);
        this.sceneHandler = new SceneManager(context);
        this.routineHandler = new RoutineManager(context);
        this.sessionController = sessionController;
        this.ttsController = ttsController;
        this.sessionTimer = conversationTimer;
        this.conversationRequester = conversationRequester;
        this.sessionCleaner = recognitionSession;
        this.context = context;
        this.appStateChecker = appStateChecker;
        this.ttsSupplier = ttsSupplier;
        this.summaryProvider = summaryProvider;
        this.summaryStore = summaryStore;
        this.uiUpdater = delegator;
    }

    @Override
    public void runQuickCommand(String commands, String launchParams, String launchMethod) {
        // launchMethod ends up in requestQuickCommand's cmdId. There the typed, trigger id and
        // fired values are fixed to false, null and false.
        sessionController.post(() -> runQuickCommandOnSession(commands, launchParams, launchMethod));
    }

    /**
     * The current request is cancelled and the recognition state and history are cleared before
     * anything runs. If the manager is not READY afterwards, nothing runs at all.
     * dispatchQuickCommand calls this 1000 ms after an app launch.
     */
    private void startSession(String id, String name, SceneMatcher caller, boolean deploy) {
        sessionController.cancelRequest("Quick Command");
        sessionController.startWithFlags(true, false);
        sessionCleaner.reset();
        summaryStore.clearHistory();
        if (!isReady()) {
            return;
        }
        sessionTimer.finishUi();
        quickCommandSession.run(id, name, caller, deploy);
    }

    @Override
    public boolean isActive() {
        // True in the READY, RESUMED and PAUSED states.
        return isReady() || isQuickCommandRunning();
    }

    @Override
    public void onStart() {}

    private void runQuickCommandOnSession(String commands, String launchParams, String launchMethod) {
        LogModule.CoreSvc.info(TAG, "runQuickCommand()");
        requestQuickCommand(commands, false, launchParams, null, false, launchMethod);
    }

    /**
     * Arguments pass by position, not by name. isAnimated becomes routeCheckedCommand's isTyped,
     * launchParams becomes cap, and jobId becomes requestId. isTyped becomes isNetworkRequest,
     * fired becomes launchApp and enabled becomes fromUnderstanding. interactionId becomes
     * launchMethod and requestId becomes fromKeyboard.
     */
    public void processCheckedCommand(String cmdId, boolean isAnimated, String launchParams, Long jobId, boolean isTyped, boolean fired, boolean enabled, String interactionId, String requestId) {
        routeCheckedCommand(cmdId, isAnimated, launchParams, jobId, isTyped, fired, enabled, interactionId, requestId);
    }

    @Override
    public void unregisterListener(final QuickCommandListener listener) {
        sessionController.post(() -> unregisterHandler(listener));
    }

    void requestQuickCommand(final String msg, final boolean isTyped, String launchParams, Long triggerId, boolean fired, String cmdId) {
        // The card event flag and the input history flag are both fixed to false for this path.
        checkAndProcessQuickCommand(msg, false, isTyped, launchParams, triggerId, false, fired, cmdId);
    }

    public void checkAndProcessQuickCommand(final String msg, final boolean isBixbyCardEvent, final boolean isTyped, String launchParams, Long triggerId, final boolean showInputHistory, boolean response, final String cmdId) {
        LogModule.CoreSvc.info(TAG, "checkAndProcessQuickCommand-start" + ", isFinalAsrText[" + isBixbyCardEvent + "]" + " needToSendNlRequest[" + isTyped + "]" + " capsuleContext[" + launchParams + "]" + " priorRequestId[" + triggerId + "]" + " fromUnderstandingPage[" + showInputHistory + "]" + " needDelay[" + response + "]" + " launchMethod[" + cmdId + "]");
        // The conversation id is read now, on the calling thread, and handed to the deferred call,
        // so that call works with the id that was current when the request arrived.
        String conversationId = ConversationSession.getInstance().getConversationId();
        LogModule.CoreSvc.info(TAG, "(summary)ConversationId :" + conversationId);
        // Clearing this flag means only the simulateQuickCommand flow gets the 4000 ms wait after
        // the last command.
        runQuickly = false;
        summaryProvider.get().logConversationId(conversationId);
        summaryProvider.get().logUtterance(msg);
        uiUpdater.setBusy();
        // The deferred call takes showInputHistory before isBixbyCardEvent, an order different
        // from this method's parameters.
        sessionController.post(new DeferredTransactionCall(this, msg, isTyped, launchParams, triggerId, showInputHistory, isBixbyCardEvent, response, cmdId, conversationId));
        LogModule.CoreSvc.info(TAG, "checkAndProcessQuickCommand() kickSessionTimer");
        sessionTimer.releaseManager();
        LogModule.CoreSvc.info(TAG, "checkAndProcessQuickCommand-end");
    }

    @Override
    public void cancel() {
        // The pending finish step and the TTS listener are removed at once on the caller's thread.
        // This stops the sequence from advancing before the posted cancelQuickCommand runs.
        sessionController.getHandler().removeCallbacks(finishNotifier);
        TtsEvent ttsEvent = ttsSupplier.get();
        if (ttsEvent != null) {
            ttsEvent.removeListener(ttsListener);
        }
        sessionController.post(this::cancelQuickCommand);
    }

    @Override
    public boolean isTtsBusy() {
        return ttsBusy;
    }

    @Override
    public void setTtsBusy(boolean busy) {
        ttsBusy = busy;
    }

    @Override
    public void forEachListener(BiConsumer<QuickCommandListener, Handler> consumer) {
        sessionHandlers.forEach(consumer);
    }

    @Override
    public void onStop() {
        sessionController.post(this::stopQuickCommand);
    }

    @Override
    public void simulateQuickCommand(final String command, final List<QuickCommandData> commands, boolean runQuickly) {
        LogModule.CoreSvc.info(TAG, "SimulateQuickCommand, runQuickly: " + runQuickly);
        // The field is set to true whatever the parameter says; the parameter only goes to
        // setCommands. Without a network, only the edge case is shown and nothing is posted, but
        // the flag stays set.
        this.runQuickly = true;
        if (DeviceInfoUtils.isNetworkAvailable(context)) {
            sessionController.post(() -> simulateQuickCommandOnSession(commands, runQuickly, command));
        } else {
            EdgeCaseChecker.showEdgeCase(context, EdgeCaseType.NO_NETWORK);
        }
    }

    @Override
    public void registerListener(QuickCommandListener listener, Handler handler) {
        sessionController.post(() -> registerHandler(listener, handler));
    }

    @Override
    public void setEnabled(boolean enabled2) {
        enabled = enabled2;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void release() {
        // After release the manager is null. The state queries then return false, while
        // getCommands and getCurrentIndex must no longer be called.
        quickCommandSession = null;
        routineHandler = null;
        sceneHandler.release();
        sceneHandler = null;
    }

    private void simulateQuickCommandOnSession(List<QuickCommandData> commands, boolean runQuickly, String launchParams) {
        // The commands are installed first, so that dispatchQuickCommand's markReady and run act
        // on the simulated list. launchApp is false, so the run starts at once if the state is
        // READY, with deploy set to true.
        quickCommandSession.setCommands(commands, runQuickly);
        sessionController.setInputMethod(InputMethodType.TEXT_TTS);
        LogModule.CoreSvc.info(TAG, "simulateQuickCommand() kickSessionTimer");
        sessionTimer.releaseManager();
        // launchParams here holds the command string from simulateQuickCommand, and
        // "QC_SIMULATION" fills the reqId slot.
        dispatchQuickCommand(launchParams, false, "QC_SIMULATION", label -> handleRoutineOrScene(label), true);
    }

    private void showDexToast() {
        // The message is posted to the main looper because this can be called from the session
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showDexNotAvailableMessage());
    }

    @Override
    public boolean isIdle() {
        // Every state query checks for null first, so after release() it returns false instead of
        // throwing.
        return quickCommandSession != null && quickCommandSession.getState() == QuickCommandState.IDLE;
    }

    @Override
    public boolean isReady() {
        return quickCommandSession != null && quickCommandSession.getState() == QuickCommandState.READY;
    }

    @Override
    public boolean isPaused() {
        return quickCommandSession != null && quickCommandSession.getState() == QuickCommandState.PAUSED;
    }

    @Override
    public boolean isSessionOpen() {
        return sessionOpen;
    }

    @Override
    public void setSessionOpen(boolean open) {
        sessionOpen = open;
    }

    @Override
    public boolean isHoldingSession() {
        return holdingSession;
    }

    @Override
    public void setHoldingSession(boolean holding) {
        holdingSession = holding;
    }

    @Override
    public boolean isHoldingInput() {
        return holdingInput;
    }

    @Override
    public void setHoldingInput(boolean holding) {
        holdingInput = holding;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void setRefreshing(boolean refreshing2) {
        refreshing = refreshing2;
    }

    @Override
    public boolean isPendingExit() {
        return pendingExit;
    }

    @Override
    public boolean hasDeviceCommand() {
        return isQuickCommandRunning();
    }

    @Override
    public void onAppLaunchExecuting() {
        // Set here and cleared only by clearState.
        pendingExit = true;
    }

    @Override
    public void clearState() {
        // Only the five session flags are reset; enabled, ttsBusy, appLaunched and runQuickly keep
        // their values.
        sessionOpen = false;
        holdingSession = false;
        holdingInput = false;
        refreshing = false;
        pendingExit = false;
    }

    public List<QuickCommandData> getCommands() {
        return quickCommandSession.getCommands();
    }

    public int getCurrentIndex() {
        return quickCommandSession.getCurrentIndex();
    }

    private boolean isQuickCommandRunning() {
        // Only RESUMED and PAUSED count as running. READY, which is reached before the first run,
        // does not.
        return quickCommandSession != null && (quickCommandSession
                .getState() == QuickCommandState.RESUMED
                || quickCommandSession.getState() == QuickCommandState.PAUSED);
    }

    @Override
    public void resume() {
        sessionController.post(() -> resumeQuickCommand());
    }

    private void resumeQuickCommand() {
        LogModule.CoreSvc.info(TAG, "resumeQuickCommand()");
        // Resuming is ignored unless a sequence is RESUMED or PAUSED. Each listener then gets
        // onUpdate on its own handler.
        if (!isQuickCommandRunning()) {
            return;
        }
        quickCommandSession.resume();

        sessionHandlers.forEach((listener, handler) ->
                CoreUtil.runOnHandler(listener::onUpdate, handler)
        );
    }

    @Override
    public void pause() {
        sessionController.post(() -> pauseQuickCommand());
    }

    private void pauseQuickCommand() {
        LogModule.CoreSvc.info(TAG, "pauseQuickCommand()");
        // Pausing is ignored when nothing is running; otherwise each listener gets onClose on its
        // own handler.
        if (!isQuickCommandRunning()) {
            return;
        }
        quickCommandSession.pause();

        sessionHandlers.forEach((listener, handler) ->
                CoreUtil.runOnHandler(listener::onClose, handler)
        );
    }

    @Override
    public void processQuickCommand(final boolean isAppLaunchExecuted, final boolean isDirectlyLaunch) {
        sessionController.post(() -> processQuickCommandOnSession(isAppLaunchExecuted, isDirectlyLaunch));
    }

    private void processQuickCommandOnSession(boolean isAppLaunchExecuted, boolean isDirectlyLaunch) {
        LogModule.CoreSvc.info(TAG, "processQuickCommand()");
        TtsEvent ttsEvent = ttsSupplier.get();
        // The toast is cancelled before the running check, so it goes away even when this call is
        // ignored.
        cancelRejectionToastOnMain();
        if (!isQuickCommandRunning()) {
            LogModule.CoreSvc.info(TAG, "!isQuickCommandRunning()");
            return;
        }
        // Example: with isAppLaunchExecuted true and isDirectlyLaunch false, appLaunched becomes
        // true, and the session is cleared later in ttsListener.onComplete. With both true it
        // stays false and the session is cleared on the next branch instead.
        appLaunched = isAppLaunchExecuted && !isDirectlyLaunch;
        LogModule.CoreSvc.info(TAG, "isAppLaunchExecuted: " + isAppLaunchExecuted + " isDirectAppLaunch:" + isDirectlyLaunch);
        // The delay is computed before any session is cleared, so it reflects the TTS state as it
        // was when this call arrived.
        int delay = getDefaultDelay(ttsEvent, isAppLaunchExecuted);
        if (isAppLaunchExecuted) {
            if (isDirectlyLaunch) {
                // A direct launch clears the session at once and passes on whether this is the
                // last command.
                ttsController.clearSession(true, quickCommandSession.isLastCommand());
            }
            // Example: in a simulated run at its last command, the wait is 4000 ms whatever
            // getDefaultDelay returned, unless TTS is playing, in which case the listener decides
            // when to move on.
            processTts(ttsEvent, (runQuickly && quickCommandSession.isLastCommand()) ? 4000 : delay);
        } else {
            processTts(ttsEvent, delay);
        }
    }

    @Override
    public boolean isRunQuickly() {
        // isActive guards the null manager before its run-quickly flag is read.
        return isActive() && quickCommandSession.isRunQuickly();
    }

    public boolean isFirstCommand() {
        return quickCommandSession != null && quickCommandSession.getCurrentIndex() == 0;
    }

    public boolean isNotQuickCommand(String command) {
        // The checks short-circuit, so handleQuickCommandString is only reached when the
        // controller is not busy and the manager is IDLE.
        return sessionController.isBixbyBusy()
                || !isIdle()
                || !isQuickCommandAvailable(command);
    }

    private void registerHandler(final QuickCommandListener listener, Handler handler) {
        sessionHandlers.put(listener, handler);
    }

    private void unregisterHandler(final QuickCommandListener listener) {
        sessionHandlers.remove(listener);
    }

    /**
     * This runs on the session thread through resetConnectionAsync and blocks it for 2000 ms, so
     * posted work waits behind it. If the sleep is interrupted, the recognition reset and the
     * history clear are skipped.
     */
    private void resetConnection() {
        LogModule.CoreSvc.info(TAG, "resetConnection()");
        ttsController.clearSession(true, false);
        try {
            Thread.sleep(2000);
            sessionCleaner.reset();
            summaryStore.clearHistory();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean isPromptLockIn() {
        // The check looks at the parent of the current history item, not at the item itself. With
        // no current item, no parent or no entries, the result is false.
        HistoryItem parentItem = null;
        HistoryItem curItem = summaryStore.peekCurrent();
        if (curItem != null) {
            parentItem = curItem.getParent();
        }
        if (parentItem != null && parentItem.getMeta().getEntries() != null) {
            for (VivResponseEntry msg : parentItem.getMeta().getEntries()) {
                VivResponse vivResponse = msg.getResponse();
                // It is true on the first entry that is a capsule lock-in response with
                // clearContextOnTimeout set.
                if (VivResponse.TypeCase.CAPSULELOCKIN.equals(vivResponse.getTypeCase())
                        && vivResponse.getCapsuleLockIn().getClearContextOnTimeout()) {
                    LogModule.CoreSvc.info(TAG, "isPromptLockIn >> true");
                    return true;
                }
            }
        }
        return false;
    }

    private void routeCheckedCommand(String command, boolean isTyped, String cap,
                                              Long requestId, boolean isNetworkRequest,
                                              boolean launchApp, boolean fromUnderstanding,
                                              String launchMethod, String fromKeyboard) {
        // The lock-in check comes first, so during a lock-in even a string that matches a quick
        // command goes out as a normal request.
        if (isPromptLockIn()) {
            LogModule.CoreSvc.info(TAG, "## QuickCommand ## checkAndProcessQuickCommand ## PromptLockIn");
            sendNormalRequest(command, isTyped, cap, requestId, isNetworkRequest);

        } else if (isNotQuickCommand(command)) {
            // When the string is not a quick command, a routine is tried before a scene, and a
            // normal request is the fallback.
            if (routineHandler != null
                    && routineHandler.matchesRoutine(command)) {
                LogModule.CoreSvc.info(TAG, "## QuickCommand ## checkAndProcessQuickCommand ## Routine");
                startRoutineRequest(command, isNetworkRequest);
            } else if (sceneHandler != null
                    && sceneHandler.isSceneString(command)) {
                LogModule.CoreSvc.info(TAG, "## QuickCommand ## checkAndProcessQuickCommand ## Scene");
                startSceneRequest(command, isNetworkRequest);
            } else {
                LogModule.CoreSvc.info(TAG, "## QuickCommand ## checkAndProcessQuickCommand ## Not QuickCommand");
                sendNormalRequest(command, isTyped, cap, requestId, isNetworkRequest);
            }

        } else {
            LogModule.CoreSvc.info(TAG, "## QuickCommand ## checkAndProcessQuickCommand ## QuickCommand");
            // launchApp reaches handleQuickCommand as sendTextEvent, fromUnderstanding as
            // needDelay, and fromKeyboard as eventText.
            handleQuickCommand(command, launchApp, fromUnderstanding, launchMethod, fromKeyboard);
        }
    }

    /**
     * Passed as the SceneMatcher callback to the manager's run and next. It returns true only when
     * it started a routine or scene request, trying the routine first.
     */
    private boolean handleRoutineOrScene(final String quickCommands) {
        if (routineHandler != null
                && routineHandler.matchesRoutine(quickCommands)) {
            startRoutineRequest(quickCommands, false);
            return true;
        } else  if (sceneHandler != null
                && sceneHandler.isSceneString(quickCommands)) {
            startSceneRequest(quickCommands, false);
            return true;
        } else {
            return false;
        }
    }

    private void startSceneRequest(String command, boolean isNetworkRequest) {
        LogModule.CoreSvc.info(TAG, "create new conversation id for scene request");
        // A fresh conversation id is created before the request, so the scene request does not
        // join the current conversation.
        ConversationSession.getInstance().resetConversation();
        String viv = sceneHandler.getFormattedScene();
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "SCENE");
        // The formatted scene is sent if it is non-empty, otherwise the raw command. The fifth
        // flag is true here but false in startRoutineRequest.
        conversationRequester.submitRequestWithFlags(viv.isEmpty() ? command : viv, "viv.smartThingsVIHApp", 0L, isNetworkRequest, true, false);
        uiUpdater.onDecisionDone();
    }

    private boolean isQuickCommandAvailable(String quickCommand) {
        return quickCommandSession != null && quickCommandSession.handleQuickCommandString(quickCommand);
    }

    private void processTts(TtsEvent ttsEvent, int delay) {
        // While TTS is playing, the listener's onComplete or onCancel later schedules the next
        // step with delay 0. Otherwise the step is scheduled now with the given delay.
        if (ttsEvent != null && ttsEvent.isPlaying()) {
            LogModule.CoreSvc.info(TAG, "## QuickCommand ## processQuickCommand: Register TTS callback.");
            ttsEvent.registerAudioPlayListener(ttsListener);
        } else {
            LogModule.CoreSvc.info(TAG, "## QuickCommand ## processQuickCommand with delay = " + delay);
            scheduleFinishNotify(delay);
        }
    }

    private void handleQuickCommand(String quickCommand, boolean sendTextEvent, boolean needDelay, String launchMethod, String eventText) {
        // When this feature check is true, a message is shown and the request is cancelled, and
        // the quick command does not run.
        if (DeviceInfoUtils.isDeviceFeatureEnabled(context)) {
            showDexToast();
            sessionController.cancelRequest("Quick Command in Dex");
        } else {
            if (sendTextEvent) {
                EventBus.getInstance().post(new TextEvent(eventText));
            }
            BixbyTracker.trackEvent(TrackingEvent.IS_QUICK_COMMAND, true);
            // The command text fills dispatchQuickCommand's launchMethod slot, needDelay its
            // launchApp slot and launchMethod its reqId slot, with deploy set to false.
            dispatchQuickCommand(quickCommand, needDelay, launchMethod, label -> handleRoutineOrScene(label), false);
        }
    }

    private void showDexNotAvailableMessage() {
        Bundle bundle = new Bundle();
        // The message is built by inserting the quick command name resource into the
        // unavailable-message resource. The listener receives it with the EDGE_CASE state.
        bundle.putString("key_message", String.format(context.getString(StringResourceIds.quick_command_is_not_avialiable_in_samsung_dex), context.getString(StringResourceIds.quick_command_name)));
        bundle.putInt("key_edge_case_display_type", 1);
        ObjectRegistry.getInstance().get(ConversationStateListener.class).onStateChanged(ConversationState.EDGE_CASE, bundle);
    }

    private void dispatchQuickCommand(
            String launchMethod,
            boolean launchApp,
            String reqId,
            SceneMatcher caller,
            boolean deploy
    ) {
        // The session timer stops and the manager is marked ready before the listeners get the
        // command list, so they see the list that is about to run.
        sessionTimer.stop();
        quickCommandSession.markReady();
        uiUpdater.onDecisionDone();
        sessionHandlers.forEach((listener, handler) ->
                postSessionList(listener, handler)
        );
        // With launchApp true, startSession runs 1000 ms later on the session handler. Otherwise
        // the run starts at once, but only if the manager reports READY.
        if (launchApp) {
            sessionController.getHandler()
                    .postDelayed(() ->
                                    startSession(launchMethod, reqId, caller, deploy), 1000L
                    );
        } else if (isReady()) {
            sessionTimer.finishUi();
            quickCommandSession.run(launchMethod, reqId, caller, deploy);
        }
    }

    private void startRoutineRequest(String command, boolean isNetworkRequest) {
        LogModule.CoreSvc.info(TAG, "create new conversation id for routine request");
        // As with scenes, a new conversation id comes first. The routine string is used when it is
        // non-empty, otherwise the command.
        ConversationSession.getInstance().resetConversation();
        String viv = routineHandler.getRoutineString();
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "ROUTINE");
        conversationRequester.submitRequestWithFlags(viv.isEmpty() ? command : viv, "bixby.routinesApp", 0L, isNetworkRequest, false, false);
        uiUpdater.onDecisionDone();
    }

    private void sendNormalRequest(String command, boolean isTyped, final String launchParams,
                                   Long triggerId, boolean isNetworkRequest) {
        // Nothing is submitted unless isTyped is true, but onDecisionDone is still signalled
        // either way. Through processCheckedCommand, this value comes from its isAnimated
        // argument.
        if (isTyped) {
            conversationRequester.submitRequestWithFlags(command, launchParams, triggerId, isNetworkRequest, false, false);
        }
        uiUpdater.onDecisionDone();
    }

    private void notifyQuickCommandOfFinished() {
        // A step that fires after a cancel, or after the sequence has left RESUMED or PAUSED, does
        // nothing.
        if (!isQuickCommandRunning()) {
            LogModule.CoreSvc.info(TAG, "notifyQuickCommandOfFinished()-Ignored");
            return;
        }
        LogModule.CoreSvc.info(TAG, "notifyQuickCommandOfFinished() kickSessionTimer");
        sessionTimer.releaseManager();
        // The manager advances and can hand a routine or scene string back through the callback.
        // The UI is finished only while commands remain.
        quickCommandSession.next(input -> handleRoutineOrScene(input));
        if (!quickCommandSession.isFinished()) {
            sessionTimer.finishUi();
        }
        // Each listener gets onOpen when the sequence is finished, otherwise onSelected with the
        // new index.
        sessionHandlers.forEach((listener, handler) ->
                postHandlerFinished(listener, handler)
        );
        LogModule.CoreSvc.info(TAG, "notifyQuickCommandOfFinished()-end");
    }

    private void cancelQuickCommand() {
        // The connection is reset only for a RESUMED sequence while no rendering is active.
        // Because the reset is posted, it runs after this method returns.
        if (quickCommandSession != null
                && !appStateChecker.isRenderingActive()
                && quickCommandSession.getState() == QuickCommandState.RESUMED) {
            resetConnectionAsync();
        }
        // Listeners get onCancel and the request is cancelled only when the state was READY,
        // RESUMED or PAUSED.
        if (isActive()) {
            if (quickCommandSession != null) {
                quickCommandSession.cancel();
            }
            sessionHandlers.forEach((listener, handler) ->
                    CoreUtil.runOnHandler(listener::onCancel, handler)
            );
            sessionController.cancelRequest("Quick Command Cancel");
        }
    }

    private void resetConnectionAsync() {
        sessionController.post(this::resetConnection);
    }

    private void sendQuickCommandList(final QuickCommandListener listener) {
        listener.onCommandsLoaded(quickCommandSession.getCommands());
    }

    private void postSessionList(final QuickCommandListener listener, Handler handler) {
        CoreUtil.runOnHandler(() -> sendQuickCommandList(listener), handler);
    }

    private void cancelRejectionToastOnMain() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::cancelRejectionToast);
    }

    /**
     * This runs only on the main looper, through cancelRejectionToastOnMain.
     */
    private void cancelRejectionToast() {
        if (rejectionToast != null) {
            LogModule.CoreSvc.info(TAG, "cancelRejectionToast");
            rejectionToast.cancel();
            rejectionToast = null;
        }
    }

    private void notifyHandlerFinished(final QuickCommandListener listener) {
        if (quickCommandSession.isFinished()) {
            listener.onOpen();
        } else {
            listener.onSelected(quickCommandSession.getCurrentIndex());
        }
    }

    private void postHandlerFinished(final QuickCommandListener listener, Handler handler) {
        CoreUtil.runOnHandler(() -> notifyHandlerFinished(listener), handler);
    }

    // Replaces any pending finish notification with a new one after the given delay.
    private void scheduleFinishNotify(int delay) {
        // The delay is in milliseconds; processTts and onComplete pass 0 to run the step as soon
        // as possible.
        LogModule.CoreSvc.info(TAG, "notifyQuickCommandOfFinished()-start, " + delay + "(ms)");
        final Handler handler = sessionController.getHandler();
        handler.removeCallbacks(finishNotifier);
        handler.postDelayed(finishNotifier, delay);
    }

    private void stopQuickCommand() {
        // Only a sequence still in READY is cancelled. A RESUMED or PAUSED one carries on after
        // onStop.
        sessionTimer.stop();
        if (isReady()) {
            quickCommandSession.cancel();
        }
    }

    private int getDefaultDelay(TtsEvent ttsEvent, final boolean isAppLaunching) {
        int delay;
        String reason;
        // The checks run in order and the first match wins, so run-quickly gives 1000 ms even
        // while TTS is playing. This reads the manager's run-quickly flag, not the runQuickly
        // field.
        if (isRunQuickly()) {
            delay = 1000;
            reason = "RunQuickly is enabled";
        } else if (ttsEvent == null) {
            delay = 2000;
            reason = "TTS is null";
        } else if (ttsEvent.isDone()) {
            delay = 0;
            reason = "TTS is already played";
        } else if (ttsEvent.isPlaying()) {
            delay = 0;
            reason = "TTS is playing";
        } else if (ttsEvent.needsTtsPlayback()) {
            delay = 2000;
            reason = "Default delay";
        } else if (isAppLaunching) {
            delay = 0;
            reason = "TTS is no need to play but ui has default delay for app launch with display text";
        } else {
            delay = 2000;
            reason = "TTS is no need to play";
        }
        LogModule.CoreSvc.info(TAG, "## QuickCommand ## getDefaultDelay ## " + delay + " (ms); " + reason);
        return delay;
    }

}
