/*
 * Routes incoming path-rule JSON commands to private handlers by command name. A new rule has its
 * "pathRule" content normalized to an array, any earlier StateCommandHandlerThread is cancelled
 * and waited out, and then a fresh worker is started with the parsed PathRuleCommand and this
 * handler. Later state, all-states, continue and cancel commands are forwarded to that worker
 * while it exists. The worker field and mIsInProgress are shared across threads and mostly changed
 * under synchronized(this). Replies go out through the CommandSender singleton, reshaped to the
 * single-object form when the request used it.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.App;
import com.samsung.android.bixby.agent2.data.PathRule;
import com.samsung.android.bixby.agent2.executor.ExecutorManager;
import com.samsung.android.bixby.agent2.util.ContextInitializer;

import org.json.JSONException;
import org.json.JSONObject;

public class PathRuleCommandHandler extends CommandHandler {
    public static final String TAG = "BixbyEm";
    /**
     * Command names. The five added to mCommandList in the constructor are the only ones doCommand
     * accepts; the result names are used for outgoing replies.
     */
    public static final String DCEM_PATHRULE = "dcem_pathrule";
    public static final String ESEM_STATE_RESULT = "esem_state_result";
    public static final String EMDC_PATHRULE_RESULT = "emdc_pathrule_result";
    public static final String DCEM_CANCEL_PATHRULE = "dcem_cancel_rule";
    public static final String EMDC_CANCEL_PATHRULE_RESULT = "emdc_cancel_rule_result";
    public static final String EMES_STATE = "emes_state";
    public static final String ESEM_ALL_STATES = "emes_all_states";
    public static final String ESEM_ALL_STATES_RESULT = "esem_all_states_result";
    public static final String DCEM_CONTINUE_PATHRULE = "dcem_continue_rule";

    /**
     * Worker for the current rule. It is set by handlePathRule and cleared by
     * endStateCommandHandling and quitStateCommandHandleLooper, and the forwarding handlers
     * delegate only while it is non-null.
     */
    private StateCommandHandlerThread mStateCommandHandlerThread;
    /**
     * Last parsed rule command. sendCommandToBApp copies its version, request id and rule list
     * into the reply, and getPathRule reads from it.
     */
    private PathRuleCommand mPathRuleCmd;
    /**
     * Raw JSON of the latest command, kept so sendFailureOnlyToDc can build a reply even when
     * parsing into mPathRuleCmd failed.
     */
    private String mJsonCommand;
    /**
     * True when the last DCEM_PATHRULE carried one pathRule object instead of an array, so the
     * result reply is turned back into that shape.
     */
    private boolean mIsOldPathRuleTypeSent;

    /**
     * Registers the five accepted command names in the inherited mCommandList.
     */
    public PathRuleCommandHandler(ExecutorManager executorManager) {
        super(executorManager);
        mCommandList.add(DCEM_PATHRULE);
        mCommandList.add(DCEM_CONTINUE_PATHRULE);
        mCommandList.add(DCEM_CANCEL_PATHRULE);
        mCommandList.add(ESEM_STATE_RESULT);
        mCommandList.add(ESEM_ALL_STATES_RESULT);
    }

    @Override
    public boolean doCommand(String jsonCommand) {
        boolean retVal = false;
        // Every handler below returns true, so retVal is true for any accepted command.
        String command = new Command(jsonCommand).getCommand();

        // Save jsonCommand to generate a proper response
        // when an exception happens during PathRule handling.
        mJsonCommand = jsonCommand;

        LogModule.Em.info(TAG, "Handles " + command);
        if (command.equals(DCEM_PATHRULE)) {
            // Handle PathRule Type to array
            jsonCommand = convertPathRuleToArray(jsonCommand);
            retVal = handlePathRule(jsonCommand);
        } else if (command.equals(ESEM_STATE_RESULT)) {
            retVal = handleStateResult(jsonCommand);
        } else if (command.equals(ESEM_ALL_STATES_RESULT)) {
            retVal = handleAllStatesResult(jsonCommand);
        } else if (command.equals(DCEM_CONTINUE_PATHRULE)) {
            retVal = handlePathRuleContinueRequest(jsonCommand);
        } else if (command.equals(DCEM_CANCEL_PATHRULE)) {
            retVal = handlePathRuleCancelRequest(jsonCommand);
        } else {
            // Unknown names throw rather than return false.
            throw new IllegalArgumentException("PathRuleCommandHandler: Can't handle " + command);
        }

        return retVal;
    }

    /**
     * Sends the EMDC_PATHRULE_RESULT reply from mPathRuleCmd, so it needs a rule parsed by
     * handlePathRule first. The in-progress flag is cleared before sending. For example, isSuccess
     * false gives result "failure" with the rule list attached.
     */
    public void sendCommandToBApp(boolean isSuccess) {
        mIsInProgress = false;
        PathRuleResultCommand pathRuleResultCmd = new PathRuleResultCommand();
        pathRuleResultCmd.setCommand(EMDC_PATHRULE_RESULT);
        pathRuleResultCmd.setVersion(mPathRuleCmd.getVersion());
        pathRuleResultCmd.setRequestId(mPathRuleCmd.getRequestId());
        pathRuleResultCmd.setResult(isSuccess ? "success" : "failure");
        pathRuleResultCmd.setPathRuleList(mPathRuleCmd.getPathRuleList());
        // Restores the single-object pathRule shape when the request used it.
        String sendString = convertPathRuleToSingleItem(pathRuleResultCmd);
        CommandSender sender = CommandSender.getInstance();
        sender.sendCommandToBApp(sendString);
    }

    public Context getContext() {
        return mExecutorManager.getContext();
    }

    /**
     * quitSafely lets messages that are already due finish before the looper stops. The reference
     * is then dropped, so waiting loops and forwarding handlers see no worker.
     */
    public void quitStateCommandHandleLooper() {
        if (mStateCommandHandlerThread != null) {
            mStateCommandHandlerThread.getLooper().quitSafely();
            mStateCommandHandlerThread = null;
        }
    }

    /**
     * Clears the worker and the flag together under the lock, so forwarding handlers never see one
     * cleared without the other. Nulling the field also ends the wait loop in
     * checkAndWaitForStateCommandHandlerThread.
     */
    public void endStateCommandHandling() {
        synchronized (this) {
            mStateCommandHandlerThread = null;
            mIsInProgress = false;
        }
        LogModule.Em.error(TAG, "StateCommandHandlerThread Ending update.");
    }

    /**
     * Waits for any earlier worker to go away before a new rule starts. It polls every 10 ms for
     * at most 150 passes, about 1.5 s. On timeout it sends a failure reply and leaves the field
     * set, and handlePathRule takes that as the signal to stop.
     */
    private void checkAndWaitForStateCommandHandlerThread() {
        boolean isWaitingForEndOfStateCommandHandlerThread = false;
        int count = 0;
        final int MAX_WAIT = 150;
        final long WAIT_INTERNAL = 10;

        LogModule.Em.error(TAG, "Check StateCommandHandlerThread.");
        synchronized (this) {
            if (mStateCommandHandlerThread != null) {
                // A rule still in progress is cancelled first. Otherwise the worker is already
                // ending and is only waited for.
                if (mIsInProgress) {
                    LogModule.Em.error(TAG, "Path Rule is in progress: " + mPathRuleCmd.getPathRule().getPathRuleId());
                    LogModule.Em.error(TAG, "Cancel the previous Path Rule.");
                    mStateCommandHandlerThread.cancelRule(true);
                    isWaitingForEndOfStateCommandHandlerThread = true;
                } else {
                    LogModule.Em.error(TAG, "StateCommandHandlerThread is in ending process.");
                    isWaitingForEndOfStateCommandHandlerThread = true;
                }
            }
        }
        // The field is re-read on each pass and the loop exits once another thread sets it to
        // null.
        while (isWaitingForEndOfStateCommandHandlerThread && mStateCommandHandlerThread != null) {
            if (count >= MAX_WAIT) {
                LogModule.Em.error(TAG, "StateCommandHandlerThread is not working correctly.");
                sendFailureOnlyToDc();
                return;
            }

            try {
                Thread.sleep(WAIT_INTERNAL);
            } catch (InterruptedException e) {
                LogModule.Em.error(TAG, e.getMessage());
            }
            count++;
            LogModule.Em.error(TAG, "Waiting for the end of StateCommandHandlerThread: " + count);
        }
        LogModule.Em.info(TAG, "StateCommandHanderThread Check: Done.");
    }

    public boolean isRuleRunning() {
        return mIsInProgress;
    }

    /**
     * Always returns true; a failure is reported to the requester instead of through the return
     * value.
     */
    private boolean handlePathRule(String jsonCommand) {

        checkAndWaitForStateCommandHandlerThread();
        // A field that is still non-null means the wait timed out.
        if (mStateCommandHandlerThread != null) {
            // The previous thread did not end in time; the failure reply has already been sent.
            return true;
        }

        try {
            synchronized (this) {
                ContextInitializer.initialize(getContext());
                mPathRuleCmd = new PathRuleCommand(jsonCommand);
                PathRule pathRule = mPathRuleCmd.getPathRule();
                if (pathRule != null) {
                    LogModule.Em.info(TAG, "handlePathRule:" + pathRule.getPathRuleId());
                }
                // Generate StateCommandHandler Thread
                mStateCommandHandlerThread = new StateCommandHandlerThread(mPathRuleCmd, this);
                mStateCommandHandlerThread.start();
                LogModule.Em.error(TAG, "Call stateCommandHandlerThread.start()");
                // The flag is set inside the same lock as start(). A worker calling
                // endStateCommandHandling, which takes this lock, therefore cannot clear it before
                // it is set.
                mIsInProgress = true;
            }
        } catch (Exception e) {
            // Any parse or start exception is answered with a failure built from mJsonCommand.
            LogModule.Em.error(TAG, "Can't handle this pathRule:" + e.getMessage());

            sendFailureOnlyToDc();
        }

        // Joins the app names of the rule; the result is not used further.
        final StringBuilder appNames = new StringBuilder();
        // getPathRule returns null when no command was parsed.
        PathRule handledPathRule = getPathRule();
        if (handledPathRule != null) {
            for (App app : handledPathRule.getApps()) {
                appNames.append(app.getAppName());
                appNames.append(",");
            }
        }
        if (appNames.length() > 0) {
            // Drops the trailing comma, so "A,B," becomes "A,B".
            appNames.replace(appNames.length() - 1, appNames.length(), "");
        }
        return true;
    }

    /**
     * Builds the reply from the raw request, so the content is result "failure" with the empty
     * default pathRule list. It is sent without the single-object reshaping.
     */
    private void sendFailureOnlyToDc() {
        mIsInProgress = false;
        PathRuleResultCommand pathRuleResultCmd = new PathRuleResultCommand();
        Command cmd = new Command(mJsonCommand);

        pathRuleResultCmd.setCommand(EMDC_PATHRULE_RESULT);
        pathRuleResultCmd.setVersion(cmd.getVersion());
        pathRuleResultCmd.setRequestId(cmd.getRequestId());
        pathRuleResultCmd.setResult("failure");

        CommandSender sender = CommandSender.getInstance();
        sender.sendCommandToBApp(pathRuleResultCmd.toJson());
    }

    /**
     * Reads the content's pathRule value as text and returns the command unchanged if it starts
     * with "[". Otherwise it wraps the value, so {"pathRule":{...}} becomes {"pathRule":[{...}]}.
     * The rebuilt content holds only that key.
     */
    private String convertPathRuleToArray(String jsonCommand) {
        Command cmd = new Command(jsonCommand);

        try {
            JSONObject contentJsonObj = new JSONObject(cmd.getContent());
            String strPathRule = contentJsonObj.get("pathRule").toString();
            if (strPathRule.startsWith("[")) {
                // No need to change. it's new spec
                LogModule.Em.info(TAG, "New PathRule Spec.");
                mIsOldPathRuleTypeSent = false;
                return jsonCommand;
            }

            mIsOldPathRuleTypeSent = true;
            LogModule.Em.info(TAG, "Old PathRule Spec.");
            cmd.setContent("{\"pathRule\":[" + strPathRule + "]}");
            return cmd.toJson();
        } catch (JSONException e) {
            LogModule.Em.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * New-spec requests get the reply as serialized. For old-spec requests the reply is re-parsed
     * and only the first rule is kept, so result "success" with list [R] becomes
     * {"result":"success","pathRule":R}.
     */
    private String convertPathRuleToSingleItem(PathRuleResultCommand cmd) {
        String jsonResult;

        if (!mIsOldPathRuleTypeSent) {
            jsonResult = cmd.toJson();
            return jsonResult;
        } else {
            // mIsOldPathRuleTypeSent indicates the received PathRule Spec is old one.
            // So make the reply to old PathRule Type
            LogModule.Em.info(TAG, "Make it to Old PathRule Spec.");
            Command newCmd = new Command(cmd.toJson());
            try {
                JSONObject contentJsonObj = new JSONObject(newCmd.getContent());
                // optString returns the first element's JSON text, which is spliced in unquoted.
                String strPathRule = contentJsonObj.getJSONArray("pathRule").optString(0);
                String content = "{ \"result\":\"" + cmd.getResult() + "\",";
                content += "\"pathRule\":" + strPathRule + "}";
                newCmd.setContent(content);
                jsonResult = newCmd.toJson();
            } catch (JSONException e) {
                jsonResult = null;
                LogModule.Em.error(TAG, e.getMessage());
            }
            return jsonResult;
        }
    }

    /**
     * Null-safe view of the current rule; it returns null before any rule has been parsed.
     */
    public PathRule getPathRule() {
        if(mPathRuleCmd == null) {
            return null;
        }
        return mPathRuleCmd.getPathRule();
    }

    /**
     * Forwards the response to the worker under the lock. Without a worker the response is logged
     * and dropped, and the method still returns true.
     */
    private boolean handleStateResult(String jsonCommand) {
        synchronized (this) {
            if (mStateCommandHandlerThread != null) {
                mStateCommandHandlerThread.handleResponse(jsonCommand);
            } else {
                LogModule.Em.error(TAG, "StateCommandHandler is not running.");
            }
        }
        return true;
    }

    /**
     * Same forwarding rule as handleStateResult, for the all-states reply.
     */
    private boolean handleAllStatesResult(String jsonCommand) {
        synchronized (this) {
            if (mStateCommandHandlerThread != null) {
                mStateCommandHandlerThread.handleAllStatesResult(jsonCommand);
            } else {
                LogModule.Em.error(TAG, "StateCommandHandler is not running.");
            }
        }
        return true;
    }

    /**
     * Parses the continue request only when a worker exists to receive it.
     */
    private boolean handlePathRuleContinueRequest(String jsonCommand) {
        synchronized (this) {
            if (mStateCommandHandlerThread != null) {
                PathRuleContinueCommand pathRuleContinueCmd = new PathRuleContinueCommand(jsonCommand);
                mStateCommandHandlerThread.continueRule(pathRuleContinueCmd);
            } else {
                LogModule.Em.error(TAG, "StateCommandHandler is not running.");
            }
        }
        return true;
    }

    /**
     * Asks the worker to cancel, then polls mIsInProgress every 100 ms for at most 20 passes,
     * about 2 s. The cancel result is sent whether or not the wait succeeded.
     */
    private boolean handlePathRuleCancelRequest(String jsonCommand) {
        int count = 0;
        final int MAX_WAIT = 20;
        final long WAIT_INTERNAL = 100;

        synchronized (this) {
            if(mStateCommandHandlerThread != null) {
                mStateCommandHandlerThread.cancelRule(true);
            } else {
                LogModule.Em.error(TAG, "StateCommandHandler is not running.");
            }
        }

        // The flag is cleared elsewhere by sendCommandToBApp, endStateCommandHandling or
        // sendFailureOnlyToDc.
        while (mIsInProgress) {
            if (count >= MAX_WAIT) {
                LogModule.Em.error(TAG, "StateCommandHandlerThread is not working correctly.");
                break;
            }

            try {
                Thread.sleep(WAIT_INTERNAL);
            } catch (InterruptedException e) {
                LogModule.Em.error(TAG, e.getMessage());
            }
            count++;
            LogModule.Em.error(TAG, "Waiting for the end of StateCommandHandlerThread: " + count);
        }
        // The reply is built from the incoming cancel request, with its command renamed to
        // EMDC_CANCEL_PATHRULE_RESULT.
        RuleCancelResultCommand cancelResultCmd = new RuleCancelResultCommand(jsonCommand);
        cancelResultCmd.setCommand(EMDC_CANCEL_PATHRULE_RESULT);
        CommandSender sender = CommandSender.getInstance();

        sender.sendCommandToBApp(cancelResultCmd.toJson());
        // The flag is forced false even after a timed-out wait.
        mIsInProgress = false;
        return true;
    }

    /**
     * Returns null when no worker exists.
     */
    public StateCommand getLastSentStateCommand() {
        synchronized (this) {
            if (mStateCommandHandlerThread != null) {
                return mStateCommandHandlerThread.getLastSentStateCommand();
            }
        }
        return null;
    }
}
