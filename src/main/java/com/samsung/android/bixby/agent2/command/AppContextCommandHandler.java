/*
 * Collects per-app context for a request. An incoming request becomes a table of candidate apps:
 * either one preferred app, or the visible apps allowed by the debug config. The request is then
 * sent to each app on its own thread, and each app's reply fills in one row. Handling is posted to
 * the main-thread Handler, while worker threads and the timer mostly post back to it. A result
 * command goes out once no row is still waiting, or after a 3-second timer marks the rest as
 * failed; mIsInProgress makes overlapping requests get dropped.
 */
package com.samsung.android.bixby.agent2.command;

import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.app.VisibleAppProvider;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.agent2.data.AppContext;
import com.samsung.android.bixby.agent2.data.DeviceContext;
import com.samsung.android.bixby.agent2.executor.ExecutorManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AppContextCommandHandler extends CommandHandler {
    public final static String TAG = "BixbyEm";

    public final static String DCEM_REQUEST_CONTEXT = "dcem_request_context";
    public final static String ESEM_CONTEXT_RESULT = "esem_context_result";

    public final static String EMES_REQUEST_CONTEXT = "emes_request_context";
    public final static String EMDC_CONTEXT_RESULT = "emdc_context_result";

    /**
     * Milliseconds the one-shot timer waits, counted from when the requests go out, before
     * unanswered apps are treated as failed; replies do not reset it.
     */
    private final static int AppContextResultTimeout = 3000;

    private PathRuleCommandHandler mPathRuleCommandHandler = null;
    /**
     * Bound to the looper of the thread that constructs this handler. Request handling, reply
     * handling, timer expiry and failure rechecks are all posted here, so they run one at a time
     * on that thread.
     */
    private final Handler mMainHandler = new Handler();
    private Timer mResponseCheckingTimer = null;
    private TimerTask mResponseCheckingTimerTask = null;
    private AppContextCommand mAppContextCommand = null;
    private AppContextResultCommand mAppContextResultCommand = null ;
    /**
     * One row per candidate app, in priority order; row i lines up with entry i of the result
     * command's app context list built in prepareResultCommand.
     */
    private AppResponseResult[] mAppResponseTable = null ;

    /**
     * Registers only the two incoming command names. The path rule handler may be null; it is read
     * later to attach the current path rule id to a successful result.
     */
    public AppContextCommandHandler(ExecutorManager executorManager , PathRuleCommandHandler pathRuleCommandHandler) {
        super(executorManager);
        mCommandList.add(DCEM_REQUEST_CONTEXT);
        mCommandList.add(ESEM_CONTEXT_RESULT);
        mPathRuleCommandHandler = pathRuleCommandHandler;
    }

    /**
     * Cancels both the timer and its task and clears them, so the next request's
     * startResponseCheckingTimer creates a fresh one; does nothing when no timer exists.
     */
    private void endResponseCheckingTimer() {
        if (mResponseCheckingTimer != null) {

            mResponseCheckingTimer.cancel();
            mResponseCheckingTimerTask.cancel();

            mResponseCheckingTimer = null;
            mResponseCheckingTimerTask = null;
            return;
        }
    }

    /**
     * Returns null when no app is visible; otherwise it builds one list package by package, in the
     * map's order. The agent's own package adds "BixbyVoice" and any other package adds names from
     * the debug config. A package is skipped while the config has no app names, so the list can be
     * empty, and a name can appear more than once when several packages are visible.
     */
    private List<String> getVisibleAppList(boolean isBixbyFocused) {
        LinkedHashMap<String, String> visibleAppList = VisibleAppProvider.getVisibleApps(isBixbyFocused);
        if (visibleAppList == null || visibleAppList.isEmpty()) {
            return null;
        }

        List<String> candidateAppList = new ArrayList<>();
        for (String appPackage : visibleAppList.keySet()) {
            Set<String> appNamesFromConfig = AppDebugConfig.getAppNames();
            if (appNamesFromConfig == null || appNamesFromConfig.isEmpty()) {
                LogModule.Em.error(TAG, "Non Bixby Supporting APP: " + appPackage);
                continue;
            } else {
                LogModule.Em.error(TAG, "Bixby Package:" + appPackage + ", App(s):" + appNamesFromConfig.toString());
            }
            if ("com.samsung.android.bixby.agent".equals(appPackage)) {
                processBixbyAppPackage(candidateAppList, visibleAppList);
            } else {
                processNormalPackage(candidateAppList, appNamesFromConfig);
            }
        }
        return candidateAppList;
    }

    /**
     * Records one app's reply, then checks whether every row has answered and the result can go
     * out.
     */
    private void handleContextResult(String json) {
        updateAppContextResultCommand(json);
        tryToSendAppResponseResult();
    }

    /**
     * Runs on the main handler. A second request while one is in progress is dropped, not queued.
     * The flag is set before parsing, and every exit below either clears it through
     * sendCommandToBApp(false) or leaves it to tryToSendAppResponseResult.
     */
    private void handleRequestContext(String json) {

        if (mIsInProgress) {
            // Asking Another. Ignore this.
            LogModule.Em.error(TAG, "Already Asking App Context.");
            return;
        }

        mIsInProgress = true;

        // It should be executed in MainLooper
        mAppContextCommand = null;
        // Cleared first so that, if parsing fails, the failure reply carries no version or request
        // id from an earlier request.
        try {
            mAppContextCommand = new AppContextCommand(json);
            // The same parsed request is relabelled and forwarded as the per-app request.
            mAppContextCommand.setCommand(EMES_REQUEST_CONTEXT);
        } catch (IllegalArgumentException e) {
            sendCommandToBApp(false);
            return;
        }

        // On false, the failure reply has already been sent and the flag cleared.
        if (!prepareCandidateAppList())
            return;

        // The result command must exist before requests go out, because tryToSendAppResponseResult
        // returns early while it is null.
        prepareResultCommand(mAppResponseTable);

        requestAppContext();
    }

    /**
     * Every row still at value 0 becomes a failure, then the result is sent. Since RESULT_NONE and
     * RESULT_COMMAND_SENT share that value, this covers both rows never reached and rows whose
     * request was sent but not answered.
     */
    private void handleResponseCheckingTimerExpired() {
        for (int i =0 ; i < mAppResponseTable.length; i++) {
            // Mark unknown. These Apps will not be included in the result.
            if(mAppResponseTable[i].responseResult == AppResponseResult.RESULT_NONE) {
                mAppResponseTable[i].responseResult = AppResponseResult.RESULT_FAILURE;
            }
        }
        tryToSendAppResponseResult();
    }

    /**
     * Null-safe string equality: false if either side is null, otherwise String.equals.
     */
    private boolean isPackageNameSame(String appPackage1, String appPackage2) {
        String a = appPackage1;
        String b = appPackage2;

        if (a == null || b == null)
            return false;
        return a.equals(b);
    }

    /**
     * Fills mAppResponseTable with every row at RESULT_NONE. A preferred app in the request gives
     * a single-row table and skips the visibility lookup. Otherwise the visible list is used, and
     * a null or empty list sends a failure at once and returns false. Example: preferred app "A"
     * gives the table [A/NONE].
     */
    private boolean prepareCandidateAppList() {
        List<String> appCandidates = null;

        final String preferredApp = mAppContextCommand.getPreferredApp();
        if (preferredApp == null) {
            // We are looking for all available apps.
            appCandidates = getVisibleAppList(mAppContextCommand.isBixbyAppForeground());
            if (appCandidates == null || appCandidates.size() == 0) {
                // We should respond quickly.
                sendCommandToBApp(false);
                return false;
            }
        } else {
            // We have preferred App.
            appCandidates = new ArrayList<>();
            appCandidates.add(preferredApp);
        }

        mAppResponseTable = new AppResponseResult[appCandidates.size()];
        for (int i=0 ; i< appCandidates.size(); i++) {
            mAppResponseTable[i] = new AppResponseResult(appCandidates.get(i), AppResponseResult.RESULT_NONE);
        }
        return true;
    }

    /**
     * Builds the outgoing result skeleton with one AppContext per row, priorities 1..n in row
     * order, and copies version and request id from the request. Rows that end up failed are
     * dropped and the rest renumbered later in tryToSendAppResponseResult.
     */
    private void prepareResultCommand(AppResponseResult[] appResponseResults) {
        mAppContextResultCommand = new AppContextResultCommand();
        mAppContextResultCommand.setVersion(mAppContextCommand.getVersion());
        mAppContextResultCommand.setRequestId(mAppContextCommand.getRequestId());
        mAppContextResultCommand.setCommand(EMDC_CONTEXT_RESULT);

        DeviceContext deviceContext = new DeviceContext();
        List<AppContext> appContextList = deviceContext.getAppContexts();
        for (int i = 0; i < appResponseResults.length; i++) {
            AppContext appContext = new AppContext();
            appContext.setPriority(i+1);
            appContext.setAppName(appResponseResults[i].appName);
            appContextList.add(appContext);
        }

        mAppContextResultCommand.setDeviceContext(deviceContext);
    }

    /**
     * Adds the fixed name "BixbyVoice" for the agent's own package; the visible map is not read.
     */
    private void processBixbyAppPackage(List<String> candidateAppList, LinkedHashMap<String, String> visibleAppList) {
        candidateAppList.add("BixbyVoice");
    }

    /**
     * Keys each name by the config's component name, with an empty one replaced by "default". A
     * name is added only if its key is new in this call, so when every call returns the same
     * component name, only the first name in the set's iteration order is added.
     */
    private void processNormalPackage(List<String> candidateAppList, Set<String> appNameSet) {
        // Only one app is added per component name.
        Set<String> appNameSetComponent = new HashSet<>();
        for (Object appName : appNameSet.toArray()) {
            String componentName = AppDebugConfig.getComponentName();
            LogModule.Em.info(TAG, "Hard Code componentName");
            if (TextUtils.isEmpty(componentName)) componentName = "default";
            if (!appNameSetComponent.contains(componentName)) {
                String appNameString = (String)appName;
                candidateAppList.add(appNameString);
                appNameSetComponent.add(componentName);
            }
        }
    }

    /**
     * Starts the timeout first, then sends the request to each app on its own thread named after
     * the app. A thread marks its row sent before sending. On a failed send it marks the row
     * failed and posts a recheck to the main handler; a successful send leaves the row waiting for
     * the app's reply.
     */
    private void requestAppContext() {
        startResponseCheckingTimer();
        for (int i=0 ; i< mAppResponseTable.length; i++) {
            LogModule.Em.error(TAG, "Visible App:" + mAppResponseTable[i].appName);

            // Copied to a final local so the anonymous thread can capture the row index.
            final int index = i;
            new Thread(mAppResponseTable[index].appName) {
                @Override
                public void run() {
                    mAppResponseTable[index].responseResult = AppResponseResult.RESULT_COMMAND_SENT;
                    if (!sendCommandToApp(mAppResponseTable[index].appName , mAppContextCommand.toJson())) {
                        LogModule.Em.error(TAG, "Set " + mAppResponseTable[index].appName + " to failure");
                        mAppResponseTable[index].responseResult = AppResponseResult.RESULT_FAILURE;
                        requestTryToSendAppResponseResult();
                    }
                }
            }.start();
        }
    }

    /**
     * Moves the incoming request onto the main handler; the caller returns before it is handled.
     */
    private void requestHandleAppContextRequest(final String json) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleRequestContext(json);
            }
        });
    }

    /**
     * Replies arriving while no request is in progress are logged and dropped. The flag is read on
     * the calling thread, and the posted handling also returns early once the result command has
     * been cleared.
     */
    private void requestHandleContextResult(final String json) {
        if (mIsInProgress) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleContextResult(json);
                }
            });
        } else {
            // We should not get this.
            LogModule.Em.error(TAG, "Unexpected context result response.");
        }
    }

    /**
     * Called on the timer thread; moves expiry handling onto the main handler.
     */
    private void requestHandleResponseCheckingTimerExpired() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResponseCheckingTimerExpired();
            }
        });
    }

    /**
     * Used by worker threads after a failed send, so the completion check runs on the main
     * handler.
     */
    private void requestTryToSendAppResponseResult() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                tryToSendAppResponseResult();
            }
        });
    }

    /**
     * Sends a bare reply with only success or failure and no device context, and ends the
     * in-progress state. It is tagged with the request's version and id when a request was parsed.
     * Used for early failures before any app is asked.
     */
    private void sendCommandToBApp(boolean result) {
        AppContextResultCommand appContextResultCommand = new AppContextResultCommand();
        appContextResultCommand.setCommand(EMDC_CONTEXT_RESULT);
        if (mAppContextCommand != null) {
            appContextResultCommand.setVersion(mAppContextCommand.getVersion());
            appContextResultCommand.setRequestId(mAppContextCommand.getRequestId());
        }

        appContextResultCommand.setResult((result) ? "success" : "failure");

        CommandSender.getInstance().sendCommandToBApp(appContextResultCommand.toJson());

        mIsInProgress = false;
    }

    /**
     * Does nothing if a timer already exists, so there is one timer per request. The task fires
     * once, after AppContextResultTimeout ms.
     */
    private void startResponseCheckingTimer() {
        if (mResponseCheckingTimer == null) {
            mResponseCheckingTimer = new Timer();
            mResponseCheckingTimerTask = new TimerTask() {
                @Override
                public void run() {
                    requestHandleResponseCheckingTimerExpired();
                }
            };
            mResponseCheckingTimer.schedule(mResponseCheckingTimerTask ,AppContextCommandHandler.AppContextResultTimeout);
        }
    }

    /**
     * Returns at once if no result is pending, so a late reply, recheck or timer after the result
     * was sent does nothing. Otherwise it waits while any row is still at value 0.
     */
    private void tryToSendAppResponseResult() {
        if (mAppContextResultCommand == null)
            return ;

        LogModule.Em.info(TAG, "tryToSendAppResponseResult");
        for (int i=0 ; i< mAppResponseTable.length; i++) {
            if (mAppResponseTable[i].responseResult == AppResponseResult.RESULT_COMMAND_SENT) {
                // Someone is not responding. Let's Wait more.
                LogModule.Em.error(TAG, "There is an app not responding. Wait more.");
                return ;
            }
        }

        DeviceContext deviceContext = mAppContextResultCommand.getDeviceContext();
        List<AppContext> appContextList = deviceContext.getAppContexts();
        if (appContextList.isEmpty()) {
            mAppContextResultCommand.setResult("failure");
        } else {
            // Does responsed apps contain success app context?
            List<AppContext> resultAppContextList = new ArrayList<>();
            boolean hasSuccessResult = false;
            int priority = 1;
            // Keeps only successful rows, in table order, and renumbers their priorities from 1.
            // Example: rows [A failure, B success, C success] with priorities 1, 2, 3 become [B
            // priority 1, C priority 2]. Index i is valid in appContextList because both were
            // built from the same table.
            for (int i=0 ; i < mAppResponseTable.length; i++) {
                if (mAppResponseTable[i].responseResult == AppResponseResult.RESULT_SUCCESS) {
                    hasSuccessResult = true;
                    AppContext appContext = appContextList.get(i);
                    appContext.setPriority(priority++);
                    resultAppContextList.add(appContext);
                }
            }
            deviceContext.setAppContexts(resultAppContextList);

            if (hasSuccessResult) {
                mAppContextResultCommand.setResult("success");

                // The running path rule's id is attached only to a successful result.
                if (mPathRuleCommandHandler != null) {
                    if (mPathRuleCommandHandler.mIsInProgress) {
                        if (mPathRuleCommandHandler.getPathRule() != null) {
                            String pathRuleId = mPathRuleCommandHandler.getPathRule().getPathRuleId() ;
                            mAppContextResultCommand.getDeviceContext().setPathRuleId(pathRuleId);
                        }
                    }
                }

            } else {
                mAppContextResultCommand.setResult("failure");
            }
        }

        // The timer is stopped before sending. Clearing the result command and the flag afterwards
        // lets the next request in and makes late callbacks return early.
        endResponseCheckingTimer();
        sendCommandToBApp(mAppContextResultCommand.toJson());

        mAppContextResultCommand = null;
        mIsInProgress = false;
    }

    /**
     * A reply counts as a failure if the app reports a backed-up state or any result other than
     * "success". On success, the AppContext with the row's name gets the reply's name, state ids,
     * caller name and chatty-mode flag.
     */
    private void updateAppContextResult(AppContextAsResultCommand contentResult, String appName, List<AppContext> appContextList, int index) {
        LogModule.Em.info(TAG, appName + " - App Context result:" + contentResult.getResult());
        if (contentResult.getAppContext().isBackedUpState() || (!contentResult.getResult().equals("success"))) {
            mAppResponseTable[index].responseResult = AppResponseResult.RESULT_FAILURE;
            return;
        }

        mAppResponseTable[index].responseResult = AppResponseResult.RESULT_SUCCESS;
        for (AppContext appContext : appContextList) {
            if (appContext.getAppName().equals(mAppResponseTable[index].appName))   {
                // override appName with the name from the response.
                appContext.setAppName(appName);
                appContext.setStateIds(contentResult.getAppContext().getStateIds());
                appContext.setCallerAppName(contentResult.getAppContext().getCallerAppName());
                appContext.setChattyModeSupported(contentResult.getAppContext().isChattyModeSupported());
                break ;
            }
        }
    }

    /**
     * Matches one reply to a row. The reply is ignored if no result is pending, or if it has no
     * app context or no app name. Names containing "Call," are folded to "Call" before matching.
     * An exact name match is tried first, then the null-safe comparison. A reply matching no row
     * is logged and ignored, and that row keeps waiting until the timer.
     */
    private void updateAppContextResultCommand(String json) {
        if (mAppContextResultCommand == null) {
            LogModule.Em.error(TAG, "Unexpected AppContextAsResultCommand.");
            return ;
        }

        AppContextAsResultCommand contentResult = new AppContextAsResultCommand(json);
        if (contentResult.getAppContext() == null) {
            LogModule.Em.error(TAG, "Invalid AppContextAsResultCommand.");
            return;
        }

        String appName = contentResult.getAppContext().getAppName();
        if (appName == null) {
            LogModule.Em.error(TAG, "Can't find App name in the received command.");
            return;
        }

        if (appName.contains("Call,")) {
            LogModule.Em.info(TAG, "W/A: App Name changed from " + appName + " to Call.");
            appName = "Call";
        }

        List<AppContext> appContextList = mAppContextResultCommand.getDeviceContext().getAppContexts();

        // 1. Is it supposed to be in the apps included by EM?
        for (int i=0 ; i < mAppResponseTable.length; i++) {
            if (mAppResponseTable[i].appName.equals(appName)) {
                // Exact match!!
                LogModule.Em.info(TAG, "updateAppContextResultCommand: Found in the waiting list:" + appName);
                updateAppContextResult(contentResult, appName, appContextList , i);
                return;
            }
        }

        LogModule.Em.info(TAG, "updateAppContextResultCommand: Not Found in the waiting list:" + appName);
        // 2. Is it the one from the received from the same package?
        for (int i=0 ; i < mAppResponseTable.length; i++) {
            if (isPackageNameSame(mAppResponseTable[i].appName,appName)) {
                updateAppContextResult(contentResult, appName, appContextList , i);
                return;
            }
        }

        LogModule.Em.error(TAG, appName + " is not expected to send AppContext. Ignored.");
    }

    /**
     * One row per app: the name sent to and expected back from the app, and its response state.
     * RESULT_NONE and RESULT_COMMAND_SENT are both 0, so a test for one also matches the other.
     */
    static class AppResponseResult {
        final static int RESULT_NONE = 0 ;
        final static int RESULT_SUCCESS = 1 ;
        final static int RESULT_FAILURE = -1 ;
        final static int RESULT_COMMAND_SENT = 0 ;

        String appName;
        int responseResult;
        public AppResponseResult(String appName, int responseResult) {
            this.appName = appName;
            this.responseResult = responseResult;
        }
    }

    /**
     * Parses only the envelope to read the command name, posts request or reply handling to the
     * main handler, and returns true without waiting. Any other command name throws
     * IllegalArgumentException.
     */
    @Override
    public boolean doCommand(String json) {
        if (AppDebugConfig.debugEnabled) LogModule.Em.info(TAG, "doCommand : " + json);

        Command command = new Command(json);
        String commandString = command.getCommand();
        LogModule.Em.info(TAG, "doCommand : Handles " + commandString);
        if (commandString.equals(DCEM_REQUEST_CONTEXT)) {
            requestHandleAppContextRequest(json);
        } else if (commandString.equals(ESEM_CONTEXT_RESULT)) {
            requestHandleContextResult(json);
        } else {
            throw new IllegalArgumentException("AppContextCommandHandler:doCommand :  Can't handle " + commandString);
        }
        return true;
    }
}
