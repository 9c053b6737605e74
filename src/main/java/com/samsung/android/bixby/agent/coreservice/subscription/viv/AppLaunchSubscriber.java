/*
 * Turns an app-launch platform event into one of three outcomes: an unlock-screen flow, an install
 * or update prompt, or a launch action handed to core listeners. handleEvent first checks for the
 * unlock URI, then a pending stop-deep-link request, then clears stale pending data. When both an
 * app id and a store URL are given, a missing package or a version below the capsule minimum ends
 * in a prompt instead of a launch. Otherwise launchApp attaches an action, direct or after TTS,
 * and passes the event to listeners, which run it later through doAction. For EA launches, a
 * broadcast receiver and a ten-minute main-looper timeout share the registered flag, and whichever
 * fires first unregisters the receiver.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.api.IUnlockReceiver;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.audio.AudioFocusWrapper;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.clientaction.handlers.PendingActionHandler;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;
import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.punchout.IAppLaunchAction;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.util.CoreUtil;
import com.samsung.android.bixby.agent.util.PackageUtil;
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils;
import com.tellerix.protos.viv.AppLaunch;

import java.util.concurrent.ThreadPoolExecutor;

public class AppLaunchSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    private static final String TAG = "AppLaunchSubscriber";

    private static final String AUTHORITY = "com.samsung.android.bixby.agent";
    /**
     * Matched with startsWith, so the NL and STR query parameters may follow this prefix.
     */
    private static final String URI_SHOW_UNLOCK = "bixby://" + AUTHORITY + "/ShowUnlockScreen";
    private static final String PARAM_NL = "NL";
    private static final String PARAM_TYPE = "STR";

    /**
     * One runnable reused by every generic error path, so all of them publish the same
     * notification on the "Error" topic.
     */
    public final Runnable mErrorHandler = this::handleError;

    public final Context mContext;
    public final ThreadPoolExecutor mThreadPoolExecutor;
    public final IUnlockReceiver mUnlockReceiver;
    public final AppLaunchListener mAppLaunchListener;
    public final BixbyHistory mBixbyHistory;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the EA end receiver is registered and cleared by either the broadcast or the
     * timeout, so registration and unregistration each happen once.
     */
    public boolean isEaExecutionEndReceiverRegistered = false;
    /**
     * Unregisters itself on the first broadcast, clears the flag and removes the pending timeout
     * runnable.
     */
    public final BroadcastReceiver mEaExecutionEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.CoreSvc.i(TAG, "unregisterReceiver by EaExecutionEnd's onReceive() Callback");
            isEaExecutionEndReceiverRegistered = false;
            // Dropping the pending timeout here stops the runnable from later acting on a receiver
            // that is already gone.
            mHandler.removeCallbacks(mEaExecutionEndRunnable);
            mContext.unregisterReceiver(this);

            // Passes false so listeners get onAppLaunch once EA execution has ended, unless
            // pending URI or payload data is held.
            handleUiEvent(false, "");
        }
    };
    /**
     * Fallback that runs ten minutes after the last registration; it only unregisters and never
     * calls handleUiEvent, so listeners get no onAppLaunch on timeout.
     */
    public final Runnable mEaExecutionEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (isEaExecutionEndReceiverRegistered) {
                Log.CoreSvc.i(TAG, "unregisterReceiver by EaExecutionEndRunnable Timeout");
                try {
                    mContext.unregisterReceiver(mEaExecutionEndReceiver);
                } catch (IllegalArgumentException e) {
                    Log.CoreSvc.e(TAG, e.getMessage());
                } finally {
                    isEaExecutionEndReceiverRegistered = false;
                }
            }
        }
    };

    public final void handleError() {
        // Always reports ACTION_URI_NOT_SUPPORTED, whatever the actual cause of the failure.
        BixbyEventBus.getInstance().publish("Error",
                new BixbyErrorNotification("AppLaunch Failed!!", null,
                        BixbyError.ACTION_URI_NOT_SUPPORTED));
    }

    public AppLaunchSubscriber(Context context,
                               ICoreServiceInternal coreServiceInternal,
                               AppLaunchListener appLaunchListener,
                               BixbyHistory bixbyHistory,
                               IThreadPool threadPool,
                               IUnlockReceiver unlockReceiver) {
        super(coreServiceInternal);
        mContext = context;
        mThreadPoolExecutor = threadPool.getThreadPool();
        mAppLaunchListener = appLaunchListener;
        mBixbyHistory = bixbyHistory;
        mUnlockReceiver = unlockReceiver;
    }

    @Override
    public void handleEvent(BixbyEvent bixbyEvent) {

        // Runs before the stop-deep-link check, so an unlock URI is handled even while a stop
        // request is pending.
        if (handleUnlockScreenUri(bixbyEvent)) {
            return;
        }

        // A pending stop request consumes exactly this one event, and resetting the flag lets the
        // next event through.
        if (DeepLinkStatus.needToStopDeepLink()) {
            DeepLinkStatus.resetStopDeepLink();
            return;
        }

        // Leftover pending URI or payload from an earlier action is cleared, because handleUiEvent
        // later tests these same values to decide whether to send onAppLaunch.
        if (PendingActionHandler.getInstance().getUri() != null ||
                PendingActionHandler.getInstance().getPayload() != null) {
            PendingActionHandler.getInstance().clearPendingData();
        }

        Context context = CoreUtil.getAppContext();
        AppLaunch appLaunch = bixbyEvent.getPlatformEvent().getAppLaunch();

        if (appLaunch == null) {
            notifyUiOfGenericError();
            return;
        }

        String uri = appLaunch.getUri();
        String payload = appLaunch.getPayload();
        String appId = appLaunch.getAppId();
        String appStoreUrl = appLaunch.getAppStoreUrl();
        String appMinVersion = appLaunch.getAppMinVersion();
        String appName = appLaunch.getAppName();
        String displayText = appLaunch.getText().getDisplay();
        String speechText = appLaunch.getText().getSpeech();

        // Whether the after-TTS punchout of the latest history item was cancelled
        HistoryItem historyItem = mBixbyHistory.peekCurrent();
        boolean isCancelled = (historyItem != null) && (historyItem.isPunchOutTtsCancelled());

        // Install and version checks run only when both the app id and the store URL are
        // non-empty; otherwise the event goes straight to launch.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appStoreUrl)) {
            if (!PackageUtil.isPackagePresent(context, appId)) {
                goToInstallApp(appId, appStoreUrl, appMinVersion,
                        BixbyAppInstallNotification.ClientAppEventType.ACTION_APP_INSTALL,
                        !appName.isEmpty() ? appName : null);
                return;
            }

            // With no minimum version given, any installed version is accepted.
            if (!TextUtils.isEmpty(appMinVersion)) {
                int minVerCode;
                try {
                    // The minimum must be an integer version code: "120" parses, while "1.2.0"
                    // throws and ends in the generic error with no launch.
                    minVerCode = Integer.parseInt(appMinVersion);
                } catch (NumberFormatException e) {
                    Log.CoreSvc.e(TAG, "Invalid version code from Capsule: " + e.getMessage());
                    notifyUiOfGenericError();
                    return;
                }

                // Update app version check
                CompanionAppManager companionAppManager = CompanionAppManager.getInstance();
                String pkgName = appId;
                int versionCode;
                // When a companion child package is updatable, both the version compared and the
                // package offered for update come from the child, not from appId.
                if (companionAppManager.getUpdatableChildPackageName(context, appId) != null) {
                    // Target update app is the updatable child package instead of the app id
                    pkgName = companionAppManager.getUpdatableChildPackageName(context, appId);
                    versionCode = companionAppManager.getUpdatableChildPackageVersionCode(context, appId);
                } else {
                    versionCode = PackageUtil.getPackageVersionCode(context, appId);
                }

                // Example: an installed code of 100 against a minimum of "120" gives an update
                // prompt for pkgName; an installed code of exactly 120 passes.
                if (versionCode < minVerCode) {
                    goToInstallApp(pkgName, appStoreUrl, appMinVersion,
                            BixbyAppInstallNotification.ClientAppEventType.ACTION_APP_UPDATE,
                            !appName.isEmpty() ? appName : null);
                    return;
                }
            }
        }

        AppLaunchEvent appLaunchEvent = new AppLaunchEvent(uri, payload, appId, appStoreUrl,
                appMinVersion, appName, displayText, speechText, isCancelled, mThreadPoolExecutor);

        launchApp(appLaunch, appLaunchEvent);
    }

    // Request to install or update the capsule related app.
    public final void goToInstallApp(String appId, String appStoreUrl, String appMinVersion,
                                BixbyAppInstallNotification.ClientAppEventType action, String appIdName) {
        Log.CoreSvc.d(TAG, action.toString());
        Context context = CoreUtil.getAppContext();
        if (context != null) {
            SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
        }

        // pkgName may be a child package and appIdName may be null; the listener receives the
        // notification with the install or update action type set.
        BixbyAppInstallNotification notification = new BixbyAppInstallNotification(appId, appStoreUrl, appMinVersion, appIdName);
        notification.setActionType(action);
        mAppLaunchListener.onAppInstall(notification);
    }

    /**
     * The action must be attached before handleAppLaunchActionRequest hands the event to
     * listeners, since they trigger the launch through it.
     */
    public final void launchApp(AppLaunch appLaunch, AppLaunchEvent appLaunchEvent) {
        if (appLaunch == null) {
            notifyUiOfGenericError();
            return;
        }

        // Empty display text means nothing is shown or spoken first, so the launch is direct; any
        // display text selects the after-TTS path.
        if (TextUtils.isEmpty(appLaunchEvent.getDisplayText())) {
            prepareDirectAppLaunch(appLaunch, appLaunchEvent);
        } else  {
            prepareAppLaunchAfterTts(appLaunch, appLaunchEvent);
        }

        handleAppLaunchActionRequest(appLaunchEvent);
    }

    public final void prepareAppLaunchAfterTts(AppLaunch appLaunch, AppLaunchEvent appLaunchEvent) {
        Log.CoreSvc.i(TAG, "AppLaunch with Message. Request to UI action for AppLaunch TTS");

        // The VIV request is read now, while the action is being prepared, not when doAction later
        // runs.
        HistoryItem vivRequest = mBixbyHistory.peekVivRequest();

        appLaunchEvent.setAction(new IAppLaunchAction() {
            @Override
            public void doAction() {
                NativeAppActionCaller.ProcessAppLaunchResult function =
                        NativeAppActionCaller.processAppLaunch(
                                appLaunch.getUri(), appLaunch.getPayload(), appLaunch.getAppId());

                // SUCCEED only notifies the test hook, FAILED_DISABLED_APP gets a disabled-app
                // error, and any other result gets the generic error.
                if (function == NativeAppActionCaller.ProcessAppLaunchResult.SUCCEED) {
                    Context context = CoreUtil.getAppContext();
                    if (context != null) {
                        SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
                    }
                } else if (function ==
                        NativeAppActionCaller.ProcessAppLaunchResult.FAILED_DISABLED_APP) {
                    notifyUiOfAppLaunchDisabledError(appLaunch.getAppId());
                } else {
                    notifyUiOfGenericError();
                }

                // The after-TTS path never counts as an EA launch, so onAppLaunch can follow right
                // away.
                handleUiEvent(false, appLaunch.getUri());
            }

            // forceCancel is ignored; marking the current history item makes the next event built
            // from it carry isCancelled as true.
            @Override
            public void cancel(boolean forceCancel) {
                // Set punchout-after-tts cancelled state
                HistoryItem historyItem = mBixbyHistory.peekCurrent();
                if (historyItem != null) {
                    historyItem.setPunchOutTtsCancelled(true);
                }
            }
        });

        // if there are display_content related with this VIV request, set this attribute accordingly
        if (vivRequest != null) {
            appLaunchEvent.setContentAvailable(vivRequest.isAfterTtsPunchOutWithContent());
        }
    }

    /**
     * Direct launch also releases audio focus after every launch attempt, whatever its result.
     */
    public final void prepareDirectAppLaunch(AppLaunch appLaunch, AppLaunchEvent appLaunchEvent) {
        Log.CoreSvc.i(TAG, " Request direct App launch on UI");
        boolean directLaunch = true;
        appLaunchEvent.setDirectAppLaunch(directLaunch);

        appLaunchEvent.setAction(() -> {
            NativeAppActionCaller.ProcessAppLaunchResult function =
                    NativeAppActionCaller.processAppLaunch(
                            appLaunch.getUri(), appLaunch.getPayload(), appLaunch.getAppId());

            Log.CoreSvc.i(TAG, "releaseAudioFocus");
            AudioFocusWrapper.release();

            // isEaAppLaunch stays false on failure, so onAppLaunch may be sent at once; after a
            // successful EA launch it is delayed until the end broadcast arrives.
            boolean isEaAppLaunch = false;
            if (function == NativeAppActionCaller.ProcessAppLaunchResult.SUCCEED) {
                isEaAppLaunch = NativeAppActionCaller.isEaAppLaunch(appLaunch.getUri(), appLaunch.getPayload());

                if (isEaAppLaunch) {
                    registerEaExecutionEndReceiver();
                }

                Context context = CoreUtil.getAppContext();
                if (context != null) {
                    SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
                }
            } else if (function == NativeAppActionCaller.ProcessAppLaunchResult.FAILED_DISABLED_APP) {
                notifyUiOfAppLaunchDisabledError(appLaunch.getAppId());
            } else {
                notifyUiOfGenericError();
            }

            handleUiEvent(isEaAppLaunch, appLaunch.getUri());
        });
    }

    /**
     * When the receiver is already registered, pending work on mHandler is dropped instead of
     * registering again, and the timeout is reposted. As a result, each EA launch pushes the
     * deadline to ten minutes after the latest one.
     */
    public final void registerEaExecutionEndReceiver() {
        if (isEaExecutionEndReceiverRegistered) {
            mHandler.removeCallbacksAndMessages(null);
        } else {
            Log.CoreSvc.i(TAG, "registerEaExecutionEndReceiver");
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_END");
            mContext.registerReceiver(mEaExecutionEndReceiver, filter);

            isEaExecutionEndReceiverRegistered = true;
        }
        // set timeout of 10min
        mHandler.postDelayed(mEaExecutionEndRunnable, 10 * 60 * 1000);
    }

    public final void notifyUiOfGenericError() {
        mErrorHandler.run();
    }

    /**
     * Only an app that is found and disabled gets the disabled-app error with its label; an empty
     * id, a missing package or an enabled app falls back to the generic error.
     */
    public final void notifyUiOfAppLaunchDisabledError(String appId) {
        if (TextUtils.isEmpty(appId)) {
            notifyUiOfGenericError();
            return;
        }

        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo listItem = getApplicationInfoOf(packageManager, appId);

        if (listItem != null && !listItem.enabled) {
            String appName = packageManager.getApplicationLabel(listItem).toString();

            BixbyEventBus.getInstance().publish("Error",
                    new BixbyErrorNotification(appName, null,
                            BixbyError.APP_LAUNCH_DISABLED_APP));
        } else {
            notifyUiOfGenericError();
        }
    }

    /**
     * Returns null when the package is not installed; NameNotFoundException is logged, not thrown.
     */
    public final ApplicationInfo getApplicationInfoOf(PackageManager packageManager, String strPackageName) {
        ApplicationInfo listItem = null;
        try {
            listItem = packageManager.getApplicationInfo(strPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.CoreSvc.e(TAG, "isTargetAppEnabled exception", e);
        }
        return listItem;
    }

    /**
     * The server timeout checker is cancelled on every call. onAppLaunch reaches listeners only
     * for a non-EA result while no pending URI or payload is held.
     */
    public final void handleUiEvent(boolean isEAActivityResult, String deeplinkUri) {
        Log.CoreSvc.i(TAG, "handleUiEvent");

        cancelServerTimeoutChecker();

        if (!isEAActivityResult && PendingActionHandler.getInstance().getUri() == null &&
                PendingActionHandler.getInstance().getPayload() == null) {
            notifyCoreEvent(IBixbyCoreListener::onAppLaunch);
        }
    }

    public final void handleAppLaunchActionRequest(AppLaunchEvent appLaunchEvent) {
        notifyCoreEvent(listener -> listener.onAppLaunchActionRequest(appLaunchEvent));
    }

    /**
     * Returns true to consume the event. Example: a URI ending in
     * "ShowUnlockScreen?NL=hello&STR=pin" gives nl "hello" and type "pin". On a locked device the
     * NL is stored for the unlock receiver and the UI is told to unlock; otherwise the NL is
     * submitted at once.
     */
    public final boolean handleUnlockScreenUri(BixbyEvent bixbyEvent) {
        String uri = bixbyEvent.getPlatformEvent().getAppLaunch().getUri();
        Log.CoreSvc.d(TAG, "URI : " + uri);
        if (uri != null && uri.startsWith(URI_SHOW_UNLOCK)) {
            Uri parsedUri = Uri.parse(uri);
            String nl = parsedUri.getQueryParameter(PARAM_NL);
            String type = parsedUri.getQueryParameter(PARAM_TYPE);
            Log.CoreSvc.i(TAG, "NL : " + nl + ", TYPE_UNLOCK - " + type);

            if (DeviceInfoUtils.isDeviceLocked(mContext)) {
                mUnlockReceiver.setUnlockNL(nl);
                mUnlockReceiver.registerUnlockReceiver();
                notifyUiEvent(listener -> listener.onUnlock(type, true));
            } else {
                Log.CoreSvc.i(TAG, "Device is Unlocked. submit NL Request");
                mCoreServiceInternal.getSubmissionService().submitNlRequest(nl, null, -1, null, false);
            }
            return true;
        }
        return false;
    }
}
