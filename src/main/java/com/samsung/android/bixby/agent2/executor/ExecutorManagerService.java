/*
 * Runs a bound service that takes command strings from an allowed client over a binder, queues
 * them for a set of command handlers, and sends responses back to registered client callbacks.
 * Each binder call checks the caller first and then posts its work to the Handler created with the
 * service, so queueing, callback registration and outgoing broadcasts all run on that one thread.
 * onCreate builds the CommandQueue before the bridge and handlers that need it, and onDestroy
 * releases them and nulls the queue, after which any posted work is dropped. An optional default
 * uncaught-exception handler passes crashes on to the handler that was installed before it.
 */
package com.samsung.android.bixby.agent2.executor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.IExecutorService;
import com.samsung.android.bixby.agent.IExecutorCallback;
import com.samsung.android.bixby.agent2.actorcore.ActorCoreManager;
import com.samsung.android.bixby.agent2.actorcore.AppInfoManager;
import com.samsung.android.bixby.agent2.actorcore.AccessibilityServiceUtil;
import com.samsung.android.bixby.agent2.actorcore.actorupdate.ActorUpdateCommandHandler;
import com.samsung.android.bixby.agent2.command.AppContextCommandHandler;
import com.samsung.android.bixby.agent2.command.ClientControlCommandHandler;
import com.samsung.android.bixby.agent2.command.CommandQueue;
import com.samsung.android.bixby.agent2.command.CommandSender;
import com.samsung.android.bixby.agent2.command.IConnectionManager;
import com.samsung.android.bixby.agent2.command.NlgCommandHandler;
import com.samsung.android.bixby.agent2.command.PartialLandingCommandHandler;
import com.samsung.android.bixby.agent2.command.PathRuleCommandHandler;
import com.samsung.android.bixby.agent2.bridge.AppCommandBridge;
import com.samsung.android.bixby.agent2.app.AppContextHolder;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.agent2.broadcast.LocalBroadcastHelper;
import com.samsung.android.bixby.agent2.init.ContextInitializer;

/**
 * Acts as the IConnectionManager given to CommandSender and to every command handler, so handlers
 * reach apps and the client through sendCommandToApp and sendCommandToBApp.
 */
public class ExecutorManagerService extends Service implements IConnectionManager, ExecutorManager {

    private static final String TAG = "BixbyEm";
    /**
     * Read once when the class loads; caller checks are enforced only when this is true.
     */
    private static final boolean isUserBuild = Build.TYPE.equals("user");
    /**
     * Fixed signing certificate, held as Base64 bytes, that the calling package's first signature
     * must equal.
     */
    private static Signature signature = new Signature(Base64.decode("MIIE1DCCA7ygAwIBAgIJANIJlaecDarWMA0GCSqGSIb3DQEBBQUAMIGiMQswCQYDVQQGEwJLUjEUMBIGA1UECBMLU291dGggS29yZWExEzARBgNVBAcTClN1d29uIENpdHkxHDAaBgNVBAoTE1NhbXN1bmcgQ29ycG9yYXRpb24xDDAKBgNVBAsTA0RNQzEVMBMGA1UEAxMMU2Ftc3VuZyBDZXJ0MSUwIwYJKoZIhvcNAQkBFhZhbmRyb2lkLm9zQHNhbXN1bmcuY29tMB4XDTExMDYyMjEyMjUxMloXDTM4MTEwNzEyMjUxMlowgaIxCzAJBgNVBAYTAktSMRQwEgYDVQQIEwtTb3V0aCBLb3JlYTETMBEGA1UEBxMKU3V3b24gQ2l0eTEcMBoGA1UEChMTU2Ftc3VuZyBDb3Jwb3JhdGlvbjEMMAoGA1UECxMDRE1DMRUwEwYDVQQDEwxTYW1zdW5nIENlcnQxJTAjBgkqhkiG9w0BCQEWFmFuZHJvaWQub3NAc2Ftc3VuZy5jb20wggEgMA0GCSqGSIb3DQEBAQUAA4IBDQAwggEIAoIBAQDJhjhKPh8vsgZnDnjvIyIVwNJvRaInKNuZpE2hHDWsM6cf4HHEotaCWptMiLMz7ZbzxebGZtYPPulMSQiFq8+NxmD3B6q8d+rT4tDYrugQjBXNJg8uhQQsKNLyktqjxtoMe/I5HbeEGq3o/fDJ0N7893Ek5tLeCp4NLadGw2cOT/zchbcBu0dEhhuW/3MR2jYDxaEDNuVf+jS0NT7tyF9RAV4VGMZ+MJ45+HY5/xeBB/EJzRhBGmB38mlktuY/inC5YZ2wQwajI8Gh0jr4Z+GfFPVw/+Vz0OOgwrMGMqrsMXM4CZS+HjQeOpC9LkthVIH0bbOeqDgWRI7DX+sXNcHzAgEDo4IBCzCCAQcwHQYDVR0OBBYEFJMsOvcLYnoMdhC1oOdCfWz66j8eMIHXBgNVHSMEgc8wgcyAFJMsOvcLYnoMdhC1oOdCfWz66j8eoYGopIGlMIGiMQswCQYDVQQGEwJLUjEUMBIGA1UECBMLU291dGggS29yZWExEzARBgNVBAcTClN1d29uIENpdHkxHDAaBgNVBAoTE1NhbXN1bmcgQ29ycG9yYXRpb24xDDAKBgNVBAsTA0RNQzEVMBMGA1UEAxMMU2Ftc3VuZyBDZXJ0MSUwIwYJKoZIhvcNAQkBFhZhbmRyb2lkLm9zQHNhbXN1bmcuY29tggkA0gmVp5wNqtYwDAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQUFAAOCAQEAMpYB/kDgNqSobMXUndjBtUFZmOcmN1OLDUMDaaxRUw9jqs6MAZoaZmFqLxuyxfq9bzEyYfOA40cWI/BT2ePFP1/W0ZZdewAOTcJEwbJ+L+mjI/8Hf1LEZ16GJHqoARhxN+MMm78BxWekKZ20vwslt9cQenuB7hAvcv9HlQFk4mdS4RTEL4udKkLnMIiX7GQOoZJO0Tq76dEgkSti9JJkk6htuUwLRvRMYWHVjC9kgWSJDFEt+yjULIVb9HDb7i2raWDK0E6B9xUl3tRs3Q81n5nEYNufAH2WzoO0shisLYLEjxJgjUaXM/BaM3VZRmnMv4pJVUTWxXAek2nAjIEBWA==", 0));
    /**
     * Last "appInformation" extra seen in onBind; it is only forwarded to the bridge, not read
     * again here.
     */
    private String appInformation;
    private Context context;

    private AppCommandBridge appCommandBridge;

    private PathRuleCommandHandler pathRuleHandler;
    private AppContextCommandHandler appContextHandler;

    private NlgCommandHandler nlgHandler;

    private PartialLandingCommandHandler partialLandingHandler;
    private ClientControlCommandHandler clientControlHandler;
    private ActorUpdateCommandHandler actorUpdateHandler;

    // Callbacks within BixbyClientApp
    final RemoteCallbackList<IExecutorCallback> callbacksToBApp = new RemoteCallbackList<>();
    /**
     * Stays null until onCreate and is null again after onDestroy; isCommandQueueReady relies on
     * this to drop late binder work.
     */
    private CommandQueue commandQueue = null;

    /**
     * Created with the service, so every Runnable posted here runs on that thread's looper, one at
     * a time and in posting order.
     */
    private android.os.Handler handler = new Handler();

    /**
     * Returns true on any non-user build; otherwise true only if the calling uid owns the agent
     * package and its first signature equals the fixed certificate. It reads Binder.getCallingUid,
     * so it must run on the binder thread before any handler.post, because inside a posted
     * Runnable the calling uid would be this process.
     */
    private boolean isCallerAuthorized() {
        boolean authorized = false;
        if (!isUserBuild) {
            authorized = true;
        } else {
            int uid = Binder.getCallingUid();
            PackageManager packageManager = getPackageManager();
            String[] packages = packageManager.getPackagesForUid(uid);
            // A uid with no packages, for example one already uninstalled, is refused at once.
            if (packages == null) {
                LogModule.Em.error(TAG, "No Package info. " + uid);
                return authorized;
            }
            for (String pkg : packages) {
                if ("com.samsung.android.bixby.agent".equals(pkg)) {
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                        Signature[] signatures = packageInfo.signatures;
                        // Only the first signature is compared, so a package whose matching
                        // certificate is not first in the array is refused.
                        if (signatures != null && (signatures.length > 0 && signature.equals(signatures[0]))) {
                            return true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        LogModule.Em.error(TAG, "Failed to get Package Info: " + e.getMessage());
                    }
                }
            }
            LogModule.Em.error(TAG, "Failed to find the same signature in packages");
        }

        return authorized;
    }

    /**
     * False before onCreate or after onDestroy; the caller then drops its command or callback
     * silently, apart from the log line.
     */
    private boolean isCommandQueueReady() {
        boolean ready = (commandQueue != null);
        if (!ready) {
            LogModule.Em.error(TAG, "EM is not ready.");
        }
        return ready;
    }

    /**
     * Single binder returned from every onBind; both methods check the caller on the binder thread
     * and hand the rest to the handler thread.
     */
    IExecutorService.ExecutorServiceStub binder = new IExecutorService.ExecutorServiceStub() {
        @Override
        public void setCallback(final IExecutorCallback callback) {
            LogModule.Em.info(TAG, "ExecutorManagerService.setCallback()");
            if (!isCallerAuthorized()) {
                LogModule.Em.error(TAG, "Unauthorized access detected!");
                return;
            }
            // Registration is posted, not done inline, so it is ordered with dispatchCommandToBApp
            // broadcasts on the same thread and never overlaps an open broadcast.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCommandQueueReady()) return;
                    callbacksToBApp.register(callback);
                }
            });
        }

        @Override
        public void sendCommand(final String command) {
            LogModule.Em.info(TAG, "ExecutorManagerService sendCommand() Called. " + Binder.getCallingPid());

            if (!isCallerAuthorized()) {
                LogModule.Em.error(TAG, "Unauthorized access detected!");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCommandQueueReady()) return;
                    // Queued in arrival order on the handler thread; unknown or malformed command
                    // text is left to CommandQueue and its handlers.
                    commandQueue.add(command);
                }
            });
        }
    };

    /**
     * Path-rule handler is built first because the NLG and app-context handlers take it as a
     * constructor argument; registration order then sets the order the handlers sit in the queue.
     */
    private void initCommandHandlers() {
        pathRuleHandler = new PathRuleCommandHandler(this);
        nlgHandler = new NlgCommandHandler(this, pathRuleHandler);
        appContextHandler = new AppContextCommandHandler(this, pathRuleHandler);
        partialLandingHandler = new PartialLandingCommandHandler(this);
        clientControlHandler = new ClientControlCommandHandler(this);
        actorUpdateHandler = new ActorUpdateCommandHandler(this);

        commandQueue.registerHandler(pathRuleHandler);
        commandQueue.registerHandler(appContextHandler);
        commandQueue.registerHandler(nlgHandler);
        commandQueue.registerHandler(partialLandingHandler);
        commandQueue.registerHandler(clientControlHandler);
        commandQueue.registerHandler(actorUpdateHandler);
    }

    private void dispatchCommandToBApp(String command) {
        if (callbacksToBApp == null) {
            if (AppDebugConfig.DEBUG) {
                LogModule.Em.info(TAG, "mCallbacksToBApp is not available :" + command);
            } else {
                LogModule.Em.info(TAG, "mCallbacksToBApp is not available");
            }
            return;
        }
        // beginBroadcast must always be paired with finishBroadcast, which is why finishBroadcast
        // sits outside the try.
        final int N = callbacksToBApp.beginBroadcast();
        LogModule.Em.info(TAG, "send Command to Bixby Client: " + N);
        // One try wraps the whole loop, so if callback 0 of N = 2 throws, callback 1 is not called
        // for this command, but the broadcast is still finished.
        try {
            for (int i = 0; i < N; i++) {
                IExecutorCallback execBixbyClient = callbacksToBApp.getBroadcastItem(i);
                if (execBixbyClient != null) {
                    execBixbyClient.onResponse(command);
                    // The accessibility service is switched off for each callback that gets a back
                    // or collapse command, so with two callbacks it is switched off twice.
                    if (command.contains("backButtonPressed") || command.contains("closeButtonCollapsed")) {
                        LogModule.Em.debug(TAG, "stopAccessibilityService, cause: backButtonPressed");
                        AccessibilityServiceUtil.setServiceEnabled(AppContextHolder.getContext(), false, AccessibilityServiceUtil.getTargetService());
                    }
                }
            }
        } catch (Exception e) {
            LogModule.Em.error(TAG, e.getMessage());
        }

        callbacksToBApp.finishBroadcast();
    }

    /**
     * Stops the path-rule handler's looper before dropping it so its thread does not outlive the
     * service, then sends a local broadcast tagged "EMS_on_destroy".
     */
    private void releaseCommandHandlers() {
        if (pathRuleHandler != null) {
            pathRuleHandler.quitStateCommandHandleLooper();
        }
        pathRuleHandler = null;
        nlgHandler = null;
        appContextHandler = null;

        if (partialLandingHandler != null) {
            partialLandingHandler.release();
            partialLandingHandler = null;
        }
        clientControlHandler = null;
        Intent intent = new Intent();
        intent.putExtra("from", "EMS_on_destroy");
        LocalBroadcastHelper.getInstance().send(intent);
    }

    /**
     * Synchronized on the class so concurrent callers cannot run the update twice. The needed flag
     * is cleared only after updateAppInfo and refresh both return, so if either throws the flag
     * stays set and the next call retries.
     */
    public static synchronized void updateVersionInfo(Context context) {
        if (context == null) return;

        if (AppInfoManager.getInstance().isAppInfoUpdateNeeded(context)) {
            LogModule.Em.info(TAG, "AppVersionInfo - updateVersionInfo, isAppInfoUpdateNeeded() = true");
            AppInfoManager.getInstance().updateAppInfo(context);
            ActorCoreManager.getInstance().refresh(context);
            AppInfoManager.getInstance().setAppInfoUpdateNeeded(context, false);
        } else {
            LogModule.Em.info(TAG, "AppVersionInfo - updateVersionInfo, isAppInfoUpdateNeeded() = false");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept instead of the service so holders such as CommandSender
        // never keep the service object alive.
        context = getApplicationContext();
        LogModule.Em.info(TAG, "ExecutorManagerService.onCreate()");
        updateVersionInfo(this);
        // The queue must exist before AppCommandBridge and initCommandHandlers, which both take or
        // register on it.
        commandQueue = new CommandQueue();
        appCommandBridge = new AppCommandBridge(context, commandQueue);

        initCommandHandlers();

        // From here on, CommandSender routes outgoing commands through this service until the next
        // onCreate replaces it.
        CommandSender.getInstance().setConnectionManager(this);
        CommandSender.getInstance().setContext(context);

        ContextInitializer.initialize(context);
        if (ContextInitializer.crashHandlingEnabled) {
            installCrashHandler();
        }
    }

    @Override
    public void onDestroy() {
        LogModule.Em.error(TAG, "ExecutorManagerService.onDestroy()");
        // Releases run bridge-first, then queue, so nothing left in the queue can reach a bridge
        // that is still connected.
        ContextInitializer.initialize(context);
        releaseCommandHandlers();

        if (appCommandBridge != null) {
            appCommandBridge.release();
            appCommandBridge = null;
        }

        if (commandQueue != null) {
            commandQueue.release();
            commandQueue = null;
        }
        context = null;
        // kill unregisters every callback and makes later register calls fail, so a setCallback
        // posted after this has no effect.
        callbacksToBApp.kill();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogModule.Em.info(TAG, "ExecutorManagerService.onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogModule.Em.error(TAG, "ExecutorManagerService.onBind()");

        // A null extra leaves the bridge's earlier app information in place.
        appInformation = intent.getStringExtra("appInformation");
        if (appInformation != null) {
            appCommandBridge.setAppInformation(appInformation);
        }
        return binder;
    }

    @Override
    public boolean sendCommandToApp(String appName, String command) {
        if (AppDebugConfig.DEBUG) {
            LogModule.Em.info(TAG, "send Command To App(" + appName + ") JSON:" + command);
        } else {
            LogModule.Em.info(TAG, "send Command To App(" + appName + ") ");
        }

        if (appCommandBridge != null) {
            try {
                return appCommandBridge.sendCommand(appName, command);
            } catch (IllegalStateException | RemoteException | NullPointerException | SecurityException e) {
                LogModule.Em.error(TAG, "Failed to send command to APP :" + e.getMessage());
            }
        } else {
            LogModule.Em.error(TAG, "Sending " + appName + " Command failed.");
        }
        return false;
    }

    @Override
    public void sendCommandToBApp(final String command) {
        // Posted so callers on any thread hand off to the handler thread, where dispatch cannot
        // overlap a callback registration.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AppDebugConfig.DEBUG) {
                    LogModule.Em.error(TAG, "send Command To BApp JSON:" + command);
                } else {
                    LogModule.Em.error(TAG, "send Command To BApp");
                }
                dispatchCommandToBApp(command);
            }
        });
    }

    /**
     * Logs the crash, reinitializes ContextInitializer, then passes the crash to whichever default
     * handler was installed before this one, or ends the process with exit code 10 if there was
     * none.
     */
    private class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread th, Throwable ex) {
            LogModule.Em.info(TAG, "UncaughtExceptionHandling exception:" + ex.toString() + ", ThreadName:" + th.getName().toString());
            ContextInitializer.initialize(context);
            if (previousHandler != null) {
                previousHandler.uncaughtException(th, ex);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }
    }

    private CrashHandler crashHandler = new CrashHandler();
    private Thread.UncaughtExceptionHandler previousHandler;

    // for crash logging
    void installCrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == crashHandler) {
            return;
        }
        previousHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

}
