/*
 * Turns app-launch responses into app launches, install or update requests, and UI events. onEvent
 * first lets unlock-screen URIs and pending stop requests end the entry, then checks install state
 * and minimum version, sending an AppInstallEvent to the listener when needed. Otherwise it builds
 * an AppLaunchEvent, attaches a callback that launches the app directly or after a message, and
 * publishes the event through onContentChanged. When the callback runs, the launch result drives
 * error events, listener dismissal, redirection and quick-command handling. Update-type launches
 * register a local broadcast receiver; its registration flag is shared with a main-looper timeout
 * that unregisters it after ten minutes.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.applaunch.AppLaunchAction;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.action.handler.PendingActionHandler;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.session.IntentUri;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.MessageSender;
import com.samsung.android.bixby.agent.config2.KeyguardUtil;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.easupport.UpdateTypeChecker;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.AppLaunch;

import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * AppLaunch 액션에 대해서 처리하는 Subscriber 입니다.
 */
public class AppLaunchSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private static final String TAG = "AppLaunchSubscriber";

    private final Context context;
    private final ThreadPoolExecutor executor;
    private final AppLaunchListener appLaunchListener;
    private final BixbyHistory history;
    private final QuickCommandDecisionHandler quickCommandHandler;
    private final MessageSender messageSender;
    private final DrivingModeDisplayHandler drivingModeHandler;
    /**
     * Main-looper handler that in this class only ever carries eaExecutionEndRunnable, which is
     * why registerEaExecutionEndReceiver can drop all of its callbacks at once.
     */
    private final Handler handler;
    /**
     * True from registration until the END broadcast or the timeout unregisters the receiver; it
     * prevents a second registration and a second unregister.
     */
    private boolean isReceiverRegistered = false;
    /**
     * Listens for the EA execution START and END local broadcasts registered by
     * registerEaExecutionEndReceiver; only END unregisters it.
     */
    private final BroadcastReceiver eaExecutionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogModule.CoreSvc.info(TAG, "onReceive() : " + action);
            if ("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_END".equals(action)) {
                LogModule.CoreSvc.info(TAG, "unregisterReceiver by EaExecutionEnd's onReceive() Callback");
                // The flag is cleared and the pending timeout runnable removed, so it cannot
                // unregister a receiver registered again later.
                isReceiverRegistered = false;
                handler.removeCallbacks(eaExecutionEndRunnable);
                LocalBroadcastManager.getInstance(AppLaunchSubscriber.this.context).unregisterReceiver(this);
            }
            // Runs for START as well as END. It reports a successful, non-update, non-direct
            // launch with an empty URI and no event, so unless busy, listeners get
            // onContentDismissed with AppLaunchEvent.create() when no deep link is pending,
            // followed by processQuickCommand(false, false).
            handleUiEvent(false, "", false, true, null);
        }
    };

    /**
     * 타임아웃 시 아직 등록된 EA 실행 리시버를 해제한다.
     */
    private final Runnable eaExecutionEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (isReceiverRegistered) {
                LogModule.CoreSvc.info(TAG, "unregisterReceiver by EaExecutionEndRunnable Timeout");
                // If unregistering throws IllegalArgumentException, the flag is still cleared in
                // finally, so the next update launch registers again.
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(eaExecutionReceiver);
                } catch (IllegalArgumentException e) {
                    LogModule.CoreSvc.error(TAG, e.getMessage());
                } finally {
                    isReceiverRegistered = false;
                }
            }
        }
    };

    /**
     * 생성자
     *
     * @param context             Context
     * @param agentService        ExtendedVoiceServiceController
     * @param appLaunchListener   AppLaunchListener
     * @param history             BixbyHistory
     * @param executorProvider    {@link ExecutorProvider} ThreadPoolExecutor을 생성용 Factory
     * @param quickCommandHandler QuickCommandDecisionHandler
     * @param messageSender       MessageSender
     * @param drivingModeHandler  DrivingModeDisplayHandler
     */
    public AppLaunchSubscriber(Context context, ExtendedVoiceServiceController agentService,
                               AppLaunchListener appLaunchListener, BixbyHistory history,
                               ExecutorProvider executorProvider,
                               QuickCommandDecisionHandler quickCommandHandler, MessageSender messageSender,
                               DrivingModeDisplayHandler drivingModeHandler) {
        super(agentService);
        this.context = context;
        // One executor per subscriber, handed to every AppLaunchEvent built in onEvent.
        this.executor = executorProvider.createExecutor();
        this.appLaunchListener = appLaunchListener;
        this.history = history;
        this.quickCommandHandler = quickCommandHandler;
        this.messageSender = messageSender;
        this.drivingModeHandler = drivingModeHandler;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Used by both the install path and the update path; the action tells them apart. The event's
     * last flag is true only while a driving-mode display exists, and the quick command handler is
     * passed to the listener along with the event.
     */
    private void sendAppInstallOrUpdateRequest(String packageName,
                                               String appStoreUrl,
                                               String appMinVersion,
                                               AppInstallEvent.AppAction action,
                                               String appName) {
        LogModule.CoreSvc.debug(TAG, action.toString());
        sendBixbyTextIndicator(context);

        AppInstallEvent event = new AppInstallEvent(packageName, appStoreUrl, appMinVersion, appName,
                false, drivingModeHandler.getDrivingModeDisplay() != null);
        event.setAction(action);
        appLaunchListener.onAppInstall(event, quickCommandHandler);
    }

    /**
     * Called after the event's callback is set, so onContentChanged listeners receive an event
     * that can already launch.
     */
    private void finishUiEvent(AppLaunchEvent launchEvent) {
        KeyguardUtil.dismissKeyguard();
        dispatchToListener(listener -> listener.onContentChanged(launchEvent));
    }

    /**
     * Generic failure that posts an Error event with ACTION_URI_NOT_SUPPORTED; runErrorCallback
     * runs it synchronously on the calling thread.
     */
    private final Runnable appLaunchFailedRunnable = () -> {
        DefaultEventBus.getInstance().postEvent("Error",
                new ErrorEvent("AppLaunch Failed!!", null,
                        ErrorCode.ACTION_URI_NOT_SUPPORTED));
    };

    /**
     * Maps the launch result to one of three outcomes. SUCCEED sends the text indicator,
     * FAILED_DISABLED_APP goes to handleDisabledApp, and every other result posts the generic
     * error. Only SUCCEED counts as success in handleUiEvent.
     */
    private void handleAppLaunchResult(AppLaunch appLaunch, AppLaunchEvent event,
                                                         NativeAppActionCaller.AppLaunchResult result, boolean isUpdateType) {
        boolean isSuccess = (result == NativeAppActionCaller.AppLaunchResult.SUCCEED);

        if (isSuccess) {
            sendBixbyTextIndicator(context);
        } else if (result != NativeAppActionCaller.AppLaunchResult.FAILED_DISABLED_APP) {
            runErrorCallback();
        } else {
            handleDisabledApp(appLaunch.getAppId());
        }

        // A launch counts as direct only when both speech and display text are empty; empty speech
        // with display text "Opening" gives false.
        boolean isDirectAppLaunch =
                (TextUtils.isEmpty(appLaunch.getText().getSpeech())
                        && TextUtils.isEmpty(appLaunch.getText().getDisplay()));

        handleUiEvent(isUpdateType, appLaunch.getUri(), isDirectAppLaunch, isSuccess, event);
    }

    /**
     * Applies the UI side effects of a finished launch. The busy check comes first, so nothing is
     * restarted or dismissed while busy. The redirection case returns before quick-command
     * processing.
     */
    private void handleUiEvent(boolean isUpdateType, String uri, boolean isDirectAppLaunch,
                               boolean isSuccess, AppLaunchEvent event) {
        LogModule.CoreSvc.info(TAG, "handleUiEvent: isDirectAppLaunch[" + isDirectAppLaunch + "]");

        if (rejectIfBusy()) {
            return;
        }

        restart();

        // Skipped only when the URI explicitly asks to keep the keyguard.
        if (isKeyguardDismissAllowed(uri)) {
            KeyguardUtil.dismissKeyguard();
        }

        // A pending URI or payload in PendingActionHandler marks a deep-link flow, which keeps the
        // content shown instead of dismissing it.
        final boolean isDeepLinkIntentUri =
                PendingActionHandler.getInstance().getUri() != null
                        || PendingActionHandler.getInstance().getPayload() != null;

        // Failed launches and update-type launches also skip onAppLaunched. A null event is
        // replaced by AppLaunchEvent.create().
        if (!isDeepLinkIntentUri && isSuccess && !isUpdateType) {
            dispatchToListener(listener ->
                    listener.onContentDismissed(event != null ? event : AppLaunchEvent.create()));
        }

        // A direct launch that follows TTS with content is posted as an IntentUri redirection on
        // the event bus, and quick-command handling is skipped.
        if (isDirectAppLaunch && history.isAfterTtsWithContent()) {
            LogModule.CoreSvc.info(TAG, "DirectAppLaunch for redirection case");
            DefaultEventBus.getInstance().postEvent("Redirection", new IntentUri(Uri.parse(uri)));
            return;
        }

        // isDirectAppLaunch is passed as the scene-off flag.
        processQuickCommand(isUpdateType, isDirectAppLaunch);
    }

    /**
     * Returns true when the entry's URI carries the unlock-screen command, which tells onEvent to
     * stop; a null URI or any other URI returns false. For a query "?NL=a&STR=b", nlText is "a"
     * and strText is "b".
     */
    private boolean handleUnlockScreenUri(VivResponseEntry entry) {
        final String url = entry.getResponse().getAppLaunch().getUri();

        LogModule.CoreSvc.debug(TAG, "URI : " + url);
        if (url == null || !url.startsWith("bixby://com.samsung.android.bixby.agent/ShowUnlockScreen")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        final String nlText = uri.getQueryParameter("NL");
        final String strText = uri.getQueryParameter("STR");

        LogModule.CoreSvc.info(TAG,
                "NL : " + nlText + ", TYPE_UNLOCK - " + strText);

        // When locked, the NL text is sent as an error and the exchange finished, clients get STR
        // as a selection, and the keyguard is dismissed. When unlocked, NL is submitted as a new
        // request instead.
        if (DeviceInfoUtils.isDeviceLocked(context)) {
            messageSender.sendError(nlText);
            messageSender.onFinish();
            dispatchToClient(listener -> listener.onSelection(strText, true, false));
            KeyguardUtil.dismissKeyguard();
        } else {
            LogModule.CoreSvc.info(TAG, "Device is Unlocked. submit NL Request");
            agentService.getIntentRequestSender().sendExtended(nlText, null, null, false, null);
        }

        return true;
    }

    /**
     * Runs later through the event's callback, so the busy state is checked again at that moment.
     */
    private void launchAppDirectly(AppLaunch appLaunch, AppLaunchEvent event) {
        if (rejectIfBusy()) {
            return;
        }

        NativeAppActionCaller.AppLaunchResult result = NativeAppActionCaller.processAppLaunch(
                appLaunch.getUri(), appLaunch.getPayload(), appLaunch.getAppId());

        // Update type comes from the launch result. Such launches wait for EA execution
        // broadcasts, so the receiver and its timeout are armed before the result is handled.
        boolean isUpdateType = UpdateTypeChecker.isUpdateType(result.getResult());
        if (isUpdateType) {
            registerEaExecutionEndReceiver();
        }

        LogModule.CoreSvc.info(TAG, "releaseAudioFocus");
        // Audio focus is released after the launch call and before UI handling, whatever the
        // result.
        AudioFocusHelper.release();

        handleAppLaunchResult(appLaunch, event, result, isUpdateType);
    }

    /**
     * An empty action name selects the direct path, and any other name the message path. Both end
     * in finishUiEvent, which publishes the event with its callback.
     */
    private void handleAppLaunch(AppLaunch appLaunch, AppLaunchEvent event) {
        if (appLaunch == null) {
            runErrorCallback();
            return;
        }

        if (TextUtils.isEmpty(event.getActionName())) {
            handleDirectAppLaunch(appLaunch, event);
        } else {
            handleAppLaunchWithMessage(appLaunch, event);
        }

        finishUiEvent(event);
    }

    private boolean isKeyguardDismissAllowed(String uri) {
        Uri u = Uri.parse(uri);

        if (u != null) {
            try {
                Set<String> names = u.getQueryParameterNames();
                if (names != null && !names.isEmpty()) {
                    for (String name : names) {
                        if ("dismissKeyguard".equals(name)) {
                            if (String.valueOf(false).equals(u.getQueryParameter(name))) {
                                LogModule.CoreSvc.info(TAG, "Avoid dismissing keyguard!!");
                                return false;
                            }
                            break;
                        }
                    }
                }
            } catch (UnsupportedOperationException e) {
                LogModule.CoreSvc.warn(TAG, e.getMessage());
            }
        }
        return true;
    }

    /**
     * The disabled-app error is posted only when the package is installed but disabled, with the
     * app's label as its message. An empty name, a missing package or an enabled package falls
     * back to the generic error.
     */
    private void handleDisabledApp(String packageName) {
        if (TextUtils.isEmpty(packageName) || !(PackageUtils.isPackageInstalled(context, packageName) && !PackageUtils.isPackageEnabled(packageName))) {
            runErrorCallback();
            return;
        }

        String errorMessage = PackageUtils.getAppLabel(packageName);
        DefaultEventBus.getInstance().postEvent("Error",
                new ErrorEvent(errorMessage, null, ErrorCode.APP_LAUNCH_DISABLED_APP));
    }

    private void runErrorCallback() {
        appLaunchFailedRunnable.run();
    }

    /**
     * Reached through the event callback's onCancel. The history item for that request is marked
     * finished if one exists, and an update-type launch outside an open session also cancels the
     * device command controller.
     */
    private void onAppLaunchCancel(long requestId, boolean isUpdateType) {
        LogModule.CoreSvc.info(TAG, "Cancel AppLaunch [requestId: " + requestId + "]");

        HistoryItem historyItem = history.peekByRequestId(requestId);
        if (historyItem != null) {
            historyItem.setFinished(true);
        }

        if (isUpdateType && !isSessionOpen()) {
            agentService.getDeviceCommandController().cancel();
        }
    }

    /**
     * Reports the UI text type to SqeAutoTestUtils; a null context skips the report.
     */
    private void sendBixbyTextIndicator(Context context) {
        if (context != null) {
            SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
        }
    }

    /**
     * The callback always passes isUpdateType false, so this path never registers the EA receiver.
     */
    private void handleAppLaunchWithMessage(AppLaunch appLaunch, AppLaunchEvent event) {
        LogModule.CoreSvc.info(TAG, "AppLaunch with Message. Request to UI action for AppLaunch TTS");

        HistoryItem lastItem = history.getLastVivItem();

        event.setListener(new AppLaunchAction() {
            @Override
            public void doAction() {
                NativeAppActionCaller.AppLaunchResult result = NativeAppActionCaller.processAppLaunch(
                        appLaunch.getUri(), appLaunch.getPayload(), appLaunch.getAppId());

                handleAppLaunchResult(appLaunch, event, result, false);
            }

            @Override
            public void onCancel(long requestId, boolean isUpdateType) {
                onAppLaunchCancel(requestId, isUpdateType);
            }
        });

        // The ready flag follows the last history item; with no item it keeps its default.
        if (lastItem != null) {
            event.setReady(lastItem.isAfterTtsWithContent());
        }
    }

    /**
     * Marks the event finished and stores a callback that runs launchAppDirectly when invoked.
     */
    private void handleDirectAppLaunch(AppLaunch appLaunch, AppLaunchEvent event) {
        LogModule.CoreSvc.info(TAG, "Request direct App launch on UI");

        event.setFinished(true);
        event.setListener(() -> launchAppDirectly(appLaunch, event));
    }

    /**
     * Does nothing while a session is open. Update-type launches only report that the app launch
     * is executing. Other launches first end a session that is pending exit, then run
     * processQuickCommand.
     */
    private void processQuickCommand(boolean isUpdateType, boolean isUpdateSceneOff) {
        if (isSessionOpen()) {
            return;
        }

        DeviceCommandController controller = agentService.getDeviceCommandController();

        if (isUpdateType) {
            LogModule.CoreSvc.info(TAG, "processQuickCommandAspect - AppLaunch(1)");
            controller.onAppLaunchExecuting();
        } else {
            LogModule.CoreSvc.info(TAG, "processQuickCommandAspect - AppLaunch(0)");

            if (controller.isPendingExit()) {
                endSession();
            }

            controller.processQuickCommand(true, isUpdateSceneOff);
        }
    }

    /**
     * Arms the receiver and a 600000 ms (ten minute) timeout. When the receiver is already
     * registered, every pending handler callback is dropped and the timeout is posted again, so a
     * second update launch restarts the ten minutes instead of adding a second timer.
     */
    private void registerEaExecutionEndReceiver() {
        if (isReceiverRegistered) { // EaExecutionEndBroadcastReceiver 등록된 상태
            handler.removeCallbacksAndMessages(null);
        } else {
            LogModule.CoreSvc.info(TAG, "registerEaExecutionEndReceiver");

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_START");
            intentFilter.addAction("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_END");

            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(eaExecutionReceiver, intentFilter);
            isReceiverRegistered = true;
        }
        handler.postDelayed(eaExecutionEndRunnable, 600000L);
    }

    /**
     * The steps run in order: an unlock-screen URI and then a pending stop request each end the
     * entry here, any pending deep-link action is reset, and a missing app launch posts the
     * generic error.
     */
    @Override
    public void onEvent(VivResponseEntry entry) {
        if (handleUnlockScreenUri(entry)) {
            return;
        }

        // A stop request ends exactly one entry and is then cleared.
        if (DeepLinkStatus.isStopRequested()) {
            DeepLinkStatus.clearStopRequest();
            return;
        }
        if (PendingActionHandler.getInstance().getUri() != null
                || PendingActionHandler.getInstance().getPayload() != null) {
            PendingActionHandler.getInstance().reset();
        }

        AppLaunch appLaunch = entry.getResponse().getAppLaunch();
        if (appLaunch == null) {
            runErrorCallback();
            return;
        }

        String uri = appLaunch.getUri();
        String payload = appLaunch.getPayload();
        String appId = appLaunch.getAppId();
        String appStoreUrl = appLaunch.getAppStoreUrl();
        String appMinVersion = appLaunch.getAppMinVersion();
        String appName = appLaunch.getAppName();
        String appLaunchDisplayText = appLaunch.getText().getDisplay();
        String appLaunchSpeechText = appLaunch.getText().getSpeech();

        // Read before the busy check. A missing item gives isLastItemFinished false and an empty
        // request id text.
        HistoryItem lastItem = history.peekCurrent();
        boolean isLastItemFinished = lastItem != null ? lastItem.isFinished() : false;

        if (rejectIfBusy()) {
            return;
        }
        // AppLaunch에 대해서 설치, 업데이트가 필요한지 확인한다.
        // appId, appStoreUrl이 모두 있어야 처리한다.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appStoreUrl)) {
            if (!PackageUtils.isPackageInstalled(context, appId)) {
                sendAppInstallOrUpdateRequest(appId, appStoreUrl, appMinVersion,
                        AppInstallEvent.AppAction.ACTION_APP_INSTALL, !appName.isEmpty() ? appName : null);
                return;
            } else {
                if (!TextUtils.isEmpty(appMinVersion)) {
                    // appMinVersion must parse as a decimal int: "12" works, while "1.2" posts the
                    // generic error and stops.
                    int minimumVersionCode = 0;
                    int currentVersionCode = 0;

                    try {
                        minimumVersionCode = Integer.parseInt(appMinVersion);
                    } catch (NumberFormatException nfe) {
                        LogModule.CoreSvc.error(TAG, "Invalid version code from Capsule: " + nfe.getMessage());
                        runErrorCallback();
                        return;
                    }

                    CompanionAppManager controller = CompanionAppManager.getInstance();
                    String companionAppPackageName;
                    // If a child package is reported for appId, its version is compared and the
                    // update request names it; otherwise appId itself is used. A minimum of 300
                    // with a current version of 250 requests an update; a current version of 300
                    // or higher goes on to launch.
                    if (controller.getChildPackage(context, appId) != null) {
                         companionAppPackageName = controller.getChildPackage(context, appId);
                         currentVersionCode = controller.getChildVersionCode(context, appId);
                    } else {
                         companionAppPackageName = appId;
                         currentVersionCode = PackageUtils.getVersionCode(appId);
                    }

                    if (currentVersionCode < minimumVersionCode) {
                        sendAppInstallOrUpdateRequest(companionAppPackageName, appStoreUrl, appMinVersion,
                                AppInstallEvent.AppAction.ACTION_APP_UPDATE, !appName.isEmpty() ? appName : null);
                        return;
                    }
                }
            }
        }

        AppLaunchEvent event = new AppLaunchEvent(uri, payload, appId,
                appStoreUrl, appMinVersion, appName, appLaunchDisplayText, appLaunchSpeechText,
                isLastItemFinished, executor,
                lastItem == null ? "" : lastItem.getRequest().getRequestIdText());

        handleAppLaunch(appLaunch, event);
    }
}
