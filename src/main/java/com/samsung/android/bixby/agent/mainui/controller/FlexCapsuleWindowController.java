/*
 * Drives one flexible capsule window from conversation state changes: setState turns each
 * ConversationState into prepare, show, hide or timeout work on the cached FlexCapsuleWindow. The
 * window is created lazily through the registry's BixbyWindowManager, with this controller passed
 * as its callbacks. Timeouts are delegated to a ConversationTimeoutManager whose expiry calls
 * onConversationTimeout. Its timeout value and resets come from ConversationStreams subscriptions
 * opened in onCesServiceBound and cleared in onCesServiceUnbound. The quickCommandActive flag
 * holds off timeout and activity-resume hides while a quick command runs. A keyguard receiver,
 * registered only while the device is locked, can reattach the window once the keyguard stops
 * showing.
 */
package com.samsung.android.bixby.agent.mainui.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.controller.stream.ConversationStreams;
import com.samsung.android.bixby.agent.mainui.util.DrivingModePreferences;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.window.timeout.ConversationTimeoutManager;
import com.tellerix.protos.viv.DrivingModeDisplay;

import io.reactivex.disposables.CompositeDisposable;

import java.util.function.BooleanSupplier;

public class FlexCapsuleWindowController implements ControllerCallbacks, ControllerLifecycle {
    /**
     * Main-looper handler, so the hide triggered by a timeout runs on the main thread whatever
     * thread the timeout callback arrives on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    /**
     * Despite its name this is the timeout manager; its expiry callback is onConversationTimeout.
     */
    private final ConversationTimeoutManager windowController;
    /**
     * Supplies the count stream fed to setDisplayState and the TTS event stream fed to
     * onConversationStateChanged.
     */
    private final ConversationStreams stateHolder;
    /**
     * Collects the stream subscriptions so that unbinding can drop them together; clear() leaves
     * it usable for the next bind.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final BixbyWindowManager windowService =
            ObjectRegistry.getInstance().get(BixbyWindowManager.class);
    /**
     * Null until the first prepare and again after clearFlexCapsuleWindow or removeTimeout;
     * showFlexCapsuleWindow then prepares a new one.
     */
    private FlexCapsuleWindow capsuleWindow;

    /**
     * Set from QUICK_COMMAND until QUICK_COMMAND_DONE. While set, RESULT_DONE starts no timeout,
     * conversation timeouts are ignored and another activity resuming does not hide the window.
     */
    private boolean quickCommandActive;
    /**
     * Holds the last observed home hub dock state, which updateWebViewState compares against.
     */
    private boolean webViewStateCleared;

    public FlexCapsuleWindowController(Context context) {
        this.context = context;
        this.windowController =
                new ConversationTimeoutManager(context, "FlexCapsuleWindowController", this::onConversationTimeout);
        this.stateHolder =
                new ConversationStreams(ConversationEntryPoint.getInstance().getResultStore(), ConversationEntryPoint.getInstance().getRepository());
    }

    /**
     * States not listed, PROCESSING among them, fall to default and change nothing.
     */
    public void setState(ConversationState state, Bundle data) {
        LogModule.MainUi.info("FlexCapsuleWindowController", "setState(): " + state);

        switch (state) {
            case PREPARE:
                updateWakeup(data);
                prepareFlexCapsuleWindowWithBundle(data);
                break;
            case LISTENING:
                // A prompt turn (is_prompt true) keeps the running timeout; any other listening
                // turn, including one with a null bundle, resets it.
                if (data == null || !data.getBoolean("is_prompt", false)) {
                    reset();
                }
                // Unregistering first keeps repeated LISTENING states from registering the
                // receiver twice; the unregister is harmless when nothing is registered.
                unregisterKeyguardReceiver();
                registerKeyguardReceiver();
                showFlexCapsuleWindow();
                break;
            case DEEPLINK_PROCESSING:
                // A null bundle or a hide_processing flag leaves the window untouched.
                if (data == null || data.getBoolean("hide_processing", false)) {
                    break;
                }
                reset();
                prepareFlexCapsuleWindowWithBundle(data);
                showFlexCapsuleWindow();
                break;
            case RESULT_PROCESSING:
            case STREAMING:
                reset();
                break;
            case PROCESSING_MOMENT:
                if (data != null) {
                    prepareFlexCapsuleWindowWithBundle(data);
                }
                reset();
                break;
            case CAPSULE_WINDOW:
                // Bundle.getInt returns 0 for a missing key, so a bundle without
                // driving_view_display_value also yields true; only a null bundle gives false.
                boolean isDriving = data != null && data.getInt("driving_view_display_value") == 0;
                handleCapsuleViewType(isDriving);
                handleDrivingMode(data);
                break;
            case RESULT_DONE:
                // Arms the timeout only when no quick command is running and the capsule is not in
                // an active state.
                if (!quickCommandActive && !isActiveState(MainUiUtils.getCapsuleState())) {
                    applyTimeoutForState();
                }
                if (capsuleWindow != null) {
                    capsuleWindow.setResultDone(true);
                }
                break;
            case QUICK_COMMAND:
                // With no window cached, one is prepared first, from defaults when data is null.
                if (capsuleWindow == null) {
                    if (data == null) {
                        prepareFlexCapsuleWindow();
                    } else {
                        prepareFlexCapsuleWindowWithBundle(data);
                    }
                }
                // Runs even after the prepare above, so with a bundle the second call finds the
                // dock state already recorded and rewrites need_to_clear_web_view as false unless
                // it changed again; a null bundle becomes an empty one because the helper writes
                // into it.
                prepareFlexCapsuleWindowWithBundle(data == null ? new Bundle() : data);
                showFlexCapsuleWindow();
                quickCommandActive = true;
                break;
            case QUICK_COMMAND_DONE:
                quickCommandActive = false;
                // Clears the flag first so the timeout started next is not held off by it.
                startTimeoutQuickCommandDone();
                break;
            case UNLOCK:
                unlockAndHide();
                break;
            case CANCELED:
                if (capsuleWindow != null) {
                    // Resets the capsule state before the hide and screen-off checks read the
                    // bundle.
                    capsuleWindow.resetCapsuleState();
                }
                handleHideRequest(data);
                handleScreenOff(data);
                break;
            case AUTH_ACTIVITY:
                setKeepSessionNeeded();
                handleHideRequest(data);
                break;
            case EDGE_CASE:
                hideFlexCapsuleWindow();
                break;
            case STAND_BY:
                // Shows only when not already shown, so an existing window is not shown again.
                if (!isCapsuleWindowShowing()) {
                    showFlexCapsuleWindow();
                }
                break;
            default:
                break;
        }
    }

    // Returns true when the home hub dock state changed since the last check.
    private boolean updateWebViewState() {
        // Example: the field is false and the device is now docked, so the field becomes true and
        // true is returned; the next call returns false until the dock state flips.
        boolean isHomeHubDocked = DeviceInfoUtils.isHomeHubDocked();
        if (webViewStateCleared != isHomeHubDocked) {
            webViewStateCleared = isHomeHubDocked;
            return true;
        }
        return false;
    }

    /**
     * Each step does nothing when no window is cached.
     */
    private void unlockAndHide() {
        setKeepSessionNeeded();
        clearCapsuleSession();
        hideWindowIfShown();
    }

    private void prepareFlexCapsuleWindow() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "prepareFlexCapsuleWindow");
        final Bundle bundle = new Bundle();
        // A fresh bundle carries only the web-view flag.
        bundle.putBoolean("need_to_clear_web_view", updateWebViewState());

        capsuleWindow = (FlexCapsuleWindow) windowService.prepareWindow(FlexCapsuleWindow.class, bundle, this);
    }

    private void prepareFlexCapsuleWindowWithBundle(Bundle bundle) {
        LogModule.MainUi.info("FlexCapsuleWindowController", "prepareFlexCapsuleWindow with bundle");
        // Writes into the caller's bundle, so the flag travels with whatever data was passed in.
        bundle.putBoolean("need_to_clear_web_view", updateWebViewState());

        capsuleWindow = (FlexCapsuleWindow) windowService.prepareWindow(FlexCapsuleWindow.class, bundle, this);
    }

    /**
     * Flags the window as reattaching before the manager reattaches it, then shows it; the
     * keyguard receiver calls this once the keyguard stops showing.
     */
    public void reattachCapsuleWindow() {
        if (capsuleWindow != null) {
            capsuleWindow.setReAttachingWindow(true);
            windowService.reattachWindow(capsuleWindow);
            showFlexCapsuleWindow();
        } else {
            LogModule.MainUi.warn("FlexCapsuleWindowController", "FlexCapsuleWindow is null");
        }
    }

    private void hideWindowIfShown() {
        // Needs both a cached window and the manager reporting the window class as shown.
        if (capsuleWindow != null && BixbyWindowUtils.isWindowShown(FlexCapsuleWindow.class)) {
            LogModule.MainUi.info("FlexCapsuleWindowController", "hideFlexCapsuleWindow");
            // Marks the window dismissed before asking the manager to hide it.
            capsuleWindow.markDismissed();
            windowService.hideWindow(capsuleWindow);
        }
    }

    /**
     * States in which a conversation is still in progress; a timeout is neither armed nor acted on
     * while the capsule state is one of them.
     */
    private boolean isActiveState(ConversationState state) {
        return state == ConversationState.LISTENING
                || state == ConversationState.STREAMING
                || state == ConversationState.PROCESSING
                || state == ConversationState.PROCESSING_MOMENT
                || state == ConversationState.DEEPLINK_PROCESSING;
    }

    /**
     * Each value from the count stream becomes the manager's timeout setting.
     */
    private void setDisplayState(int displayState) {
        windowController.setTimeout(displayState);
    }

    private void onConversationTimeout() {
        // A timeout that fires during a quick command or an active state is dropped without hiding
        // anything.
        if (quickCommandActive || isActiveState(MainUiUtils.getCapsuleState())) {
            return;
        }
        mainHandler.post(this::hideWindowIfShown);
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.ACTION_CONVERSATION_TIMEOUT");
        intent.putExtra("conversation_timeout_reason", "timeout");
        // setPackage limits delivery of the timeout broadcast to this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void onConversationStateChanged(TtsState state) {
        // Starting TTS restarts the timeout so the window is not dismissed while speech is
        // starting.
        if (state == TtsState.STARTED) {
            reset();
        }
    }

    public void clearFlexCapsuleWindow() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "clearFlexCapsuleWindow");
        // Only drops the reference; it does not hide the window.
        capsuleWindow = null;
    }

    public void hideFlexCapsuleWindow() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "hideFlexCapsuleWindow");
        hideWindowIfShown();
    }

    public boolean isCapsuleWindowShowing() {
        return BixbyWindowUtils.isWindowShown(FlexCapsuleWindow.class);
    }

    public void handleCapsuleViewType(boolean isTextViewType) {
        LogModule.MainUi.info("FlexCapsuleWindowController", "handleCapsuleViewType");
        // Shows (preparing if needed) before the view type is applied, so the view change reaches
        // a visible window.
        if (capsuleWindow == null || !BixbyWindowUtils.isWindowShown(FlexCapsuleWindow.class)) {
            showFlexCapsuleWindow();
        }
        // Checked again because preparing may still leave the field null.
        if (capsuleWindow != null) {
            capsuleWindow.handleCapsuleView(isTextViewType);
        }
    }

    private void showFlexCapsuleWindow() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "showFlexCapsuleWindow");
        if (capsuleWindow == null) {
            prepareFlexCapsuleWindow();
        }
        windowService.showWindow(capsuleWindow);
    }

    private void startTimeoutQuickCommandDone() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "startTimeoutQuickCommandDone");
        // When the manager reports -1L the driving timeout starts; any other value falls back to
        // the state-based timeout.
        if (windowController.getTimeoutMillis() == -1L) {
            startDrivingTimeout();
        } else {
            applyTimeoutForState();
        }
    }

    @Override
    public void startDefaultTimeout() {
        windowController.startDefaultTimeout();
    }

    @Override
    public void startDrivingTimeout() {
        windowController.startDrivingTimeout();
    }

    @Override
    public void reset() { windowController.reset(); }

    @Override
    public void startCoverTimeout() {
        this.windowController.startCoverTimeout();
    }

    @Override
    public void removeTimeout() {
        // Also drops the cached window, so the next show prepares a new one.
        clearFlexCapsuleWindow();
        windowController.clearTimeout();
    }

    @Override
    public void closeWindow() {
        hideFlexCapsuleWindow();
    }

    @Override
    public void cancelDismiss() {
        windowController.clearTimeout();
    }

    @Override
    public void keepShown() {
        windowController.clearTimeout();
    }

    @Override
    public void dismissNow() {
        hideFlexCapsuleWindow();
    }

    /**
     * The default timeout applies only while the understanding view is not shown.
     */
    @Override
    public void setUnderstandingMode(boolean understandingMode) {
        windowController.setDefaultMode(!understandingMode);
    }

    @Override
    public void applyTimeoutForState() {
        windowController.applyTimeoutForState();
    }

    @Override
    public void setSkipCondition(BooleanSupplier condition) {
        windowController.setSkipCondition(condition);
    }

    @Override
    public void setDefaultMode(boolean defaultMode) {
        windowController.setDefaultMode(defaultMode);
    }

    @Override
    public void onCesServiceBound() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "onCesServiceBound");
        subscribeStateChanges();
    }

    private void subscribeStateChanges() {
        // Each bind adds new subscriptions; the matching unbind clears them.
        disposables.add(stateHolder.getCountStream()
                .subscribe(this::setDisplayState));
        disposables.add(stateHolder.getEventStream()
                .subscribe(this::onConversationStateChanged));
    }

    @Override
    public void onCesServiceUnbound() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "onCesServiceUnbound");
        disposables.clear();
    }

    @Override
    public void onAnotherActivityIsResumed() {
        LogModule.MainUi.info("FlexCapsuleWindowController", "onAnotherActivityIsResumed()");
        // Stays visible in DeX mode or during a quick command when another activity comes to the
        // front.
        if (quickCommandActive || DexUtils.isDexModeActive(context)) {
            return;
        }
        hideWindowIfShown();
    }

    @Override
    public void updateDexLayoutParams(BixbyWindow window, WindowManager.LayoutParams lp) {
        windowService.updateDexLayoutParams(window, lp);
    }

    /**
     * Stores the incoming driving view type and flags a toast when it differs from the stored one.
     */
    private void handleDrivingMode(Bundle data) {
        if (data == null) {
            return;
        }

        DrivingModePreferences preferences = new DrivingModePreferences(context);
        int viewType = data.getInt("driving_view_display_value");

        // Compared before setViewType overwrites the stored value; e.g. stored 1 and incoming 2
        // sets showToast true, and a second 2 sets it false.
        preferences.setShowToast(preferences.getViewType() != viewType);
        preferences.setViewType(viewType);

        // An unrecognized display value also clears the shown-toast flag.
        if (viewType == DrivingModeDisplay.DisplayValue.UNRECOGNIZED.getNumber()) {
            preferences.setShownToast(false);
        }
    }

    private void updateWakeup(Bundle data) {
        // Only reads and logs the wakeup flag.
        boolean wakeup = data != null && data.getBoolean("isWakeup", false);
        LogModule.MainUi.info("FlexCapsuleWindowController", "updateWakeup : " + wakeup);
    }

    private void clearCapsuleSession() {
        if (capsuleWindow == null) {
            return;
        }
        capsuleWindow.resetCapsuleState();
    }

    private void handleScreenOff(Bundle data) {
        boolean clearAllUi = data != null && data.getBoolean("hide_all_ui");
        boolean needToScreenOff = data != null && data.getBoolean("need_to_screen_off");
        LogModule.MainUi.info("FlexCapsuleWindowController", "handleScreenOff : " + needToScreenOff);
        // Puts the device to sleep only when both hide_all_ui and need_to_screen_off are set.
        if (clearAllUi && needToScreenOff) {
            DeviceInfoUtils.goToSleep(context);
        }
    }

    private void handleHideRequest(Bundle data) {
        boolean clearAllUi = data != null && data.getBoolean("hide_all_ui");
        boolean keepSession = data != null && data.getBoolean("keep_session");

        // Hides when a cached window's view is not ready, or when hide_all_ui and keep_session are
        // both set; with no window and no flags nothing happens.
        if ((capsuleWindow != null && !capsuleWindow.isViewReady()) || (clearAllUi && keepSession)) {
            if (keepSession) {
                setKeepSessionNeeded();
            }

            MainUiUtils.hideConversationView(context, false);
            hideFlexCapsuleWindow();
            unregisterKeyguardReceiver();
        }
    }

    private void registerKeyguardReceiver() {
        // Registers only when the keyguard is locked at this moment, so the receiver exists only
        // while unlocking is awaited.
        if (DeviceInfoUtils.isKeyguardLocked(context)) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.samsung.keyguard.KEYGUARD_STATE_UPDATE");
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(keyguardReceiver, intentFilter);
        }
    }

    private void setKeepSessionNeeded() {
        if (capsuleWindow == null) {
            return;
        }
        capsuleWindow.setKeepSessionNeeded(true);
    }

    private final BroadcastReceiver keyguardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.samsung.keyguard.KEYGUARD_STATE_UPDATE".equals(intent.getAction())) {
                // A missing showing extra counts as not showing, which ends the wait.
                if (!intent.getBooleanExtra("showing", false)) {
                    unregisterKeyguardReceiver();
                    // Reattaches only when DeviceInfoUtils.isCarrierSupported returns false.
                    if (!DeviceInfoUtils.isCarrierSupported(FlexCapsuleWindowController.this.context)) {
                        reattachCapsuleWindow();
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // Screen off stops listening without reattaching.
                unregisterKeyguardReceiver();
            }
        }
    };


    private void unregisterKeyguardReceiver() {
        // Swallows the exception thrown when the receiver is not registered, so every caller can
        // unregister without checking.
        try {
            context.unregisterReceiver(keyguardReceiver);
        } catch (Exception e) {
            // ignore
        }
    }
}
