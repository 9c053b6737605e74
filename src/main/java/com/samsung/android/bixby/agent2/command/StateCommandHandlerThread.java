/*
 * Runs the states of a selected path rule one at a time on its own looper thread. It sends each
 * state to the state's binding app and moves on only when that app reports a result. The
 * package-level entry points (cancelRule, continueRule, handleAllStatesResult, handleResponse)
 * post their work to mHandler, so the step fields are read and written on this thread. Calls made
 * before onLooperPrepared has created mHandler are dropped. When the binding app changes, the rule
 * info and then the full state list go to that app first, and sending resumes when the all-states
 * reply arrives. Completion, failure, cancellation, an EM destroy broadcast or the watchdog
 * finding no context all lead to requestEndThread, which stops the timer, unregisters the observer
 * and quits the looper.
 */
package com.samsung.android.bixby.agent2.command;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.App;
import com.samsung.android.bixby.agent2.data.PathRule;
import com.samsung.android.bixby.agent2.data.PathRuleInfo;
import com.samsung.android.bixby.agent2.data.PathRuleState;
import com.samsung.android.bixby.agent2.broadcast.CommandBus;
import com.samsung.android.bixby.agent2.broadcast.LocalBroadcastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class StateCommandHandlerThread extends HandlerThread {
    private static final String TAG = "BixbyEm";

    private final PathRuleCommand mPathRuleCommand;

    private final PathRuleCommandHandler mPathRuleCommandHandler;

    /**
     * Listens on LocalBroadcastHelper and runs on whichever thread delivers the broadcast, so it
     * ends the thread by posting through requestEndThread rather than quitting directly. An intent
     * whose "from" extra is "EMS_on_destroy" ends the thread without calling
     * endStateCommandHandling; any other intent is only logged.
     */
    private final Observer mObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            Intent broadcast = (Intent) arg;

            if ("EMS_on_destroy".equals(broadcast.getStringExtra("from"))) {
                LogModule.Em.error(TAG, "EM onDestroy called. Stop StateCommandHandlerThread.");

                requestEndThread(false);
                cancelWatchdogTimer();

            } else {
                LogModule.Em.debug(TAG, "Invalid Action");
            }
        }
    };

    /**
     * List for states sorted by seqNum.
     */
    private List<PathRuleState>[] mPathRuleStatesList;

    /**
     * the number of States for each Path Rule
     */
    private int[] mNumOfSteps;

    /**
     * Index into the selected rule's state list of the next state to send. It is reset to 0 in
     * onLooperPrepared and incremented after each successful send or skipped executed state;
     * handleRuleCancel treats 0 as "nothing sent yet".
     */
    private int mCurrentStep;

    /**
     * The state command awaiting a result: replies are matched against its state id, and it is set
     * to null once a known result arrives or a cancel notice is built.
     */
    private Command mLastSentCmd;

    /**
     * True from a successful emes_all_states send until its reply, so a cancel is honoured even
     * while mCurrentStep is still 0.
     */
    private boolean mIsWaitingForAllStatesResponse;

    /**
     * Binding app that last received the path rule info; when the next state names a different
     * app, the info and all states are sent again.
     */
    private String mCurrentApp;

    /**
     * Ensures PathRuleStartedCommand goes to the B app at most once for this thread.
     */
    private boolean misFirstStateResponseProcessed;

    private Handler mHandler;

    private Timer mWatchdogTimer;

    /**
     * Runs on the Timer's own thread every 500 ms. When the handler's context is gone, it ends
     * this thread without calling endStateCommandHandling.
     */
    private final TimerTask mWatchdogTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mPathRuleCommandHandler.getContext() == null) {
                LogModule.Em.error(TAG, "EM is not there. Stop StateCommandHandlerThread.");

                requestEndThread(false);
                cancelWatchdogTimer();
            }
        }
    };

    /**
     * The state lists are built here, so a rule with unsorted states throws IllegalStateException
     * before the thread starts. Registering the observer also removes every other observer of
     * LocalBroadcastHelper.
     */
    StateCommandHandlerThread(PathRuleCommand pathRuleCommand, PathRuleCommandHandler pathRuleCommandHandler) {
        super("State_Command");
        mPathRuleCommand = pathRuleCommand;
        mPathRuleCommandHandler = pathRuleCommandHandler;
        createCommandList();
        mLastSentCmd = null;
        mWatchdogTimer = null;
        mCurrentApp = null;
        misFirstStateResponseProcessed = false;
        mIsWaitingForAllStatesResponse = false;
        registerBroadcastObserver();
    }

    // request:
    void cancelRule(boolean sendRuleCanceledNoticeCmd) {
        // mHandler exists only after onLooperPrepared, so a request made earlier is dropped
        // without notice.
        if (mHandler == null) return;

        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_HANDLE_RULE_CANCEL");
            handleRuleCancel(sendRuleCanceledNoticeCmd);
            // The rule-ended notice is posted even when handleRuleCancel does nothing (step 0 and
            // no all-states reply pending).
            notifyRuleEnded();
        });
    }

    void continueRule(PathRuleContinueCommand command) {
        if (mHandler == null) return;

        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_CONTINUE_RULE");
            handleRuleContinue(command);
        });
    }

    void handleAllStatesResult(String content) {
        if (mHandler == null) return;

        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_HANDLE_ALL_STATES_RESULT");
            handleAllStatesResultInternal(new AllStatesResultCommand(content));
        });
    }

    void handleResponse(String content) {
        // The JSON is parsed on the caller's thread; only the handling is posted to the looper.
        requestHandleResponse(new StateResultCommand(content));
    }

    private void requestHandleResponse(StateResultCommand command) {
        if (mHandler == null) return;

        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_HANDLE_RESPONSE");
            handleResponseInternal(command);
        });
    }

    /**
     * No null check here: this and the two send helpers below are only called on the looper
     * thread, after mHandler was set.
     */
    private void requestSendCommand() {
        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_SEND_COMMAND");
            sendCommand();
        });
    }

    private void requestSendComplete() {
        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_SEND_COMPLETE");
            // Order: the rule-ended notice first, then the result to the B app (which also clears
            // mIsInProgress), then ending the thread with endStateCommandHandling.
            notifyRuleEnded();
            sendCommandToBApp(true);
            requestEndThread(true);
        });
    }

    private void requestSendFailure() {
        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_SEND_FAILURE");
            notifyRuleEnded();
            sendCommandToBApp(false);
            requestEndThread(true);
        });
    }

    /**
     * Posted rather than run inline, so work already queued ahead of it still runs; quit() then
     * discards whatever is queued behind it.
     */
    private void requestEndThread(boolean notifyPartialLandingCommandHandler) {
        if (mHandler == null) return;

        mHandler.post(() -> {
            LogModule.Em.debug(TAG, "StateCommandHandlerThread:MESSAGE_END_THREAD");
            cancelWatchdogTimer();
            unregisterBroadcastObserver();
            if (notifyPartialLandingCommandHandler) {
                mPathRuleCommandHandler.endStateCommandHandling();
            }
            quit();
        });
    }

    private void startWatchdogTimer() {
        if (mWatchdogTimer == null) {
            mWatchdogTimer = new Timer();
            // The first check runs at once, then every 500 ms. The null check keeps the single
            // task instance from being scheduled twice.
            mWatchdogTimer.schedule(mWatchdogTimerTask, 0L, 500L);
        }
    }

    /**
     * Synchronized because the handler thread, the timer thread and the broadcast thread can all
     * call it.
     */
    private synchronized void cancelWatchdogTimer() {
        if (mWatchdogTimer != null) {
            mWatchdogTimer.cancel();
            mWatchdogTimer = null;
        }
    }

    private void unregisterBroadcastObserver() {
        LocalBroadcastHelper.getInstance().deleteObserver(mObserver);
    }

    private void registerBroadcastObserver() {
        // deleteObservers clears every observer on the helper, not only an earlier instance of
        // this thread.
        LocalBroadcastHelper.getInstance().deleteObservers();
        LocalBroadcastHelper.getInstance().addObserver(mObserver);
    }

    /**
     * Runs on the new thread before the loop starts. mHandler must be created before
     * requestSendCommand posts the first step.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        LogModule.Em.debug(TAG, "StateCommandHandlerThread.Looper.prepare()");

        mCurrentStep = 0;

        startWatchdogTimer();

        mHandler = new Handler(getLooper());

        requestSendCommand();
    }

    /**
     * Sends at most one state per call and then waits for its result. For example, with 3 states
     * where state 0 is already executed, mCurrentStep skips 0→1, state 1 is sent and the step
     * becomes 2. If every remaining state is already executed, completion is requested instead.
     */
    private void sendCommand() {

        int totalSteps = getCurrentNumOfStates();
        int rulePos = mPathRuleCommand.getSelectedPathRule();

        if (mCurrentStep == totalSteps) {
            requestSendComplete();
            return;
        }

        while (true) {
            // The list position equals mCurrentStep because createCommandList copied the states in
            // seqNum order; seqNum itself is not used as the index.
            if (!mPathRuleStatesList[rulePos].get(mCurrentStep).isExecuted()) {
                break;
            }

            // -- below is debugging log --
            LogModule.Em.error(TAG, "Skipped executed state:" + mPathRuleStatesList[rulePos].get(mCurrentStep).getStateId());

            mCurrentStep++;
            if (mCurrentStep == totalSteps) {
                requestSendComplete();
                return;
            }
        }

        PathRuleState state = mPathRuleStatesList[rulePos].get(mCurrentStep);

        // With 3 states, the state at mCurrentStep 2 is flagged as the last state before it is
        // sent.
        if (mCurrentStep == totalSteps - 1) {

            state.setLastState(true);

            LogModule.Em.debug(TAG, "The Last State comes. : " + state.getStateId());
        }

        String bindingApp = state.getBindingApp();

        // The first state and every change of binding app send the rule info first; if that send
        // fails, the rule ends in failure.
        if (mCurrentApp == null || !mCurrentApp.equals(bindingApp)) {
            if (!sendCommandToApp(bindingApp, createPathRuleInfo(mPathRuleCommand))) {
                requestSendFailure();
                return;
            }

            mCurrentApp = bindingApp;

            // When the state list was sent, this state is sent later, once the all-states reply
            // posts sendCommand again. If filtering leaves no states or that send fails, execution
            // falls through and sends the state directly.
            if (sendAllStatesToApp(bindingApp, mPathRuleStatesList[rulePos])) {
                mIsWaitingForAllStatesResponse = true;
                return;
            }
        }

        Command cmd = makeCommand(state);

        LogModule.Em.debug(TAG, "send state (" + mPathRuleStatesList[rulePos].get(mCurrentStep).getStateId() + ")");

        if (!sendCommandToApp(state.getBindingApp(), cmd.toJson())) {
            requestSendFailure();
            return;
        }

        // The step advances only after a successful send; a resend through continueRule uses
        // mLastSentCmd, not the index.
        mCurrentStep++;
        mLastSentCmd = cmd;
    }

    private int getCurrentNumOfStates() {
        int rulePos = mPathRuleCommand.getSelectedPathRule();
        return mNumOfSteps[rulePos];
    }

    private void handleAllStatesResultInternal(AllStatesResultCommand command) {
        String result = command.getResult();
        mIsWaitingForAllStatesResponse = false;

        // Both success and failure go on with the pending step. Any other value leaves the thread
        // waiting with nothing sent.
        if ("success".equals(result)) {
            requestSendCommand();

        } else if ("failure".equals(result)) {
            LogModule.Em.error(TAG, "App fails to pre-setup with all states info!!!");
            requestSendCommand();

        } else {
            LogModule.Em.error(TAG, "Unhandled result value!");
        }
    }

    private void sendCommandToBApp(boolean result) {
        mPathRuleCommandHandler.sendCommandToBApp(result);
        // Writes the handler's field directly, marking it as no longer in progress.
        mPathRuleCommandHandler.mIsInProgress = false;
    }

    @SuppressWarnings("all")
    private void handleResponseInternal(StateResultCommand command) {

        // A result that arrives when nothing is pending, for example after a cancel notice, is
        // ignored.
        if (!(mLastSentCmd instanceof StateCommand)) {
            LogModule.Em.error(TAG, "Unexpected State Result Command!!");
            return;
        }

        // A reply for a different state id is dropped, and mLastSentCmd stays pending.
        if (((StateCommand) mLastSentCmd).getPathRuleState().getStateId().equals(command.getPathRuleState().getStateId())) {
            String result = command.getResult();

            LogModule.Em.error(TAG, "State Result Command value from " + command.getPathRuleState().getAppName() +
                    "(" + command.getPathRuleState().getStateId() +
                    ": " + command.getPathRuleState().getSeqNum() + "): " + result
            );

            if ("success".equals(result)) {
                // On success the next step is queued first, then the resumed notice is posted,
                // then the first-state check runs.
                requestSendCommand();
                notifyRuleResumed();
                checkAndSendFirstStateResponseToBApp(((StateCommand) mLastSentCmd).getPathRuleState().getSeqNum());

            } else if ("failure".equals(result)) {
                requestSendFailure();

            } else if ("rule_complete".equals(result)) {
                requestSendComplete();

            } else {
                LogModule.Em.error(TAG, "Unhandled result value!");
                // An unknown result returns before mLastSentCmd is cleared, so the state remains
                // pending.
                return;
            }

            mLastSentCmd = null;
        }
    }

    private void checkAndSendFirstStateResponseToBApp(int stateSeqNum) {
        // A state with seqNum 0 never triggers the started notice. With seqNums 0, 1, 2, success
        // for 0 sends nothing and success for 1 sends PathRuleStartedCommand.
        if (stateSeqNum != 0 && !misFirstStateResponseProcessed) {
            sendCommandToBApp(new PathRuleStartedCommand().toJson());
            misFirstStateResponseProcessed = true;
        }
    }

    private void handleRuleCancel(boolean sendRuleCanceledNoticeCmd) {
        // Cancel acts only after a state was sent or while the all-states reply is awaited;
        // otherwise the thread keeps running.
        if (mCurrentStep != 0 || mIsWaitingForAllStatesResponse) {
            if (sendRuleCanceledNoticeCmd) {
                sendRuleCancelCommand();
            }
            requestEndThread(true);
        }
    }

    private void handleRuleContinue(PathRuleContinueCommand pathRuleContinueCommand) {
        // Resends the pending command with only the resent flag set; mCurrentStep is not changed.
        if (mLastSentCmd instanceof StateCommand) {
            StateCommand state = (StateCommand) mLastSentCmd;
            PathRuleState prevState = state.getPathRuleState();
            String bindingApp = null;

            if (prevState != null) {
                prevState.setResent(true);
                bindingApp = prevState.getBindingApp();
            }

            if (!sendCommandToApp(bindingApp, state.toJson())) {
                requestSendFailure();
                return;
            }

            LogModule.Em.error(TAG, "The last state has been resent to " + bindingApp + ": " + state.getPathRuleState().getStateId());
        } else {
            LogModule.Em.error(TAG, "There is no information on the last sent State Command");
        }
    }

    private void sendRuleCancelCommand() {
        if (mLastSentCmd instanceof StateCommand) {
            StateCommand state = (StateCommand) mLastSentCmd;
            PathRuleState newState = new PathRuleState();

            // The cancel notice uses seqNum -1 and a fixed state id, and goes to the binding app
            // of the last sent state.
            newState.setSeqNum(-1);
            newState.setStateId("EM_NOTICE_PATH_RULE_CANCELED");
            newState.setAppName(state.getPathRuleState().getAppName());
            newState.setBindingAppName(state.getPathRuleState().getBindingApp());
            newState.setLandingState(false);
            newState.setLastState(false);
            newState.setRuleId(state.getPathRuleState().getRuleId());
            newState.setExecuted(false);

            StateCommand newCommand = new StateCommand();
            newCommand.setVersion("1.0");
            newCommand.setCommand("emes_state");
            newCommand.setRequestId("1");
            newCommand.setPathRuleState(newState);

            // Cleared before sending, so a late result for the cancelled state fails the
            // instanceof check and is ignored.
            mLastSentCmd = null;

            if (!sendCommandToApp(newState.getBindingApp(), newCommand.toJson())) {
                requestSendFailure();
            }
        } else {
            LogModule.Em.error(TAG, "There is no Path Rule processed now.");
        }
    }

    private Command makeCommand(PathRuleState newState) {
        // requestId is the step index as text, for example "2" for the third state.
        newState.setRuleId(mPathRuleCommand.getPathRule().getPathRuleId());

        StateCommand cmd = new StateCommand();
        cmd.setVersion("1.0");
        cmd.setCommand("emes_state");
        cmd.setRequestId(String.valueOf(mCurrentStep));
        cmd.setPathRuleState(newState);

        return cmd;
    }

    private void notifyRuleEnded() {
        Intent intent = new Intent();

        intent.putExtra("command", "state_command_updated");
        intent.putExtra("endingType", PartialLandingCommandHandler.ENDING_TYPE_RULE_ENDED);
        CommandBus.getInstance().post(intent);
    }

    private void notifyRuleResumed() {
        Intent intent = new Intent();

        intent.putExtra("command", "state_command_updated");
        intent.putExtra("endingType", PartialLandingCommandHandler.ENDING_TYPE_RULE_RESUMED);
        CommandBus.getInstance().post(intent);
    }

    /**
     * Builds one list per rule, in getPathRuleList order. seqNums must not decrease; equal values
     * are allowed, while 0, 2, 1 throws IllegalStateException at the state with seqNum 1.
     */
    private void createCommandList() {

        List<PathRule> pathRuleList = mPathRuleCommand.getPathRuleList();

        int rulePos = 0;

        mPathRuleStatesList = new List[pathRuleList.size()];
        mNumOfSteps = new int[pathRuleList.size()];

        for (int i = 0; i < pathRuleList.size(); i++) {
            mPathRuleStatesList[i] = new ArrayList<PathRuleState>();
        }

        for (PathRule pathRule : pathRuleList) {
            List<PathRuleState> pathRuleStateList = pathRule.getStates();

            int last = -1;
            for (PathRuleState pathRuleState : pathRuleStateList) {
                if(pathRuleState.getSeqNum() < last){
                    throw new IllegalStateException("State are not sorted.");
                }
                mPathRuleStatesList[rulePos].add(pathRuleState);
                last = pathRuleState.getSeqNum();
            }

            mNumOfSteps[rulePos] = mPathRuleStatesList[rulePos].size();
            rulePos++;
        }
    }

    /**
     * Sets ruleId on the same state objects the lists hold. Returns false when the list is empty
     * or holds only setup_for_test states, so sendCommand does not wait for a reply.
     */
    private boolean sendAllStatesToApp(String bindingApp, List<PathRuleState> pathRuleState) {
        List<PathRuleState> newStates = new ArrayList<PathRuleState>();

        LogModule.Em.debug(TAG, "all state size: " + pathRuleState.size());

        for (int i = 0; i < pathRuleState.size(); i++) {
            LogModule.Em.debug(TAG, "parsing all state: " + pathRuleState.get(i).getStateId());

            // the setup_for_test state is not sent to binding app
            if ("setup_for_test".equals(pathRuleState.get(i).getStateId())) {
                continue;
            }
            pathRuleState.get(i).setRuleId(mPathRuleCommand.getPathRule().getPathRuleId());
            newStates.add(pathRuleState.get(i));
        }

        if (newStates.size() > 0) {
            AllStatesCommand command = new AllStatesCommand(newStates);

            command.setVersion("1.0");
            command.setCommand("emes_all_states");
            return sendCommandToApp(bindingApp, command.toJson());
        }

        return false;
    }

    /**
     * Reads getPathRule() rather than the selected list, and also stamps the rule id onto that
     * rule's state objects.
     */
    private String createPathRuleInfo(PathRuleCommand pathRuleCommand) {
        PathRuleInfo pathRuleInfo = new PathRuleInfo();

        PathRule pathRule = pathRuleCommand.getPathRule();

        pathRuleInfo.setPathRuleId(pathRule.getPathRuleId());
        pathRuleInfo.setPathRuleName(pathRule.getPathRuleName());
        pathRuleInfo.setIntent(pathRule.getIntent());
        pathRuleInfo.setUtterance(pathRule.getUtterance());
        pathRuleInfo.setSampleUtterance(pathRule.getSampleUtterance());
        pathRuleInfo.setRoot(pathRule.isRoot());
        List<App> apps = pathRule.getApps();
        String[] appNames = new String[apps.size()];

        for (int i = 0; i < apps.size(); i++) {
            appNames[i] = apps.get(i).getAppName();
        }

        pathRuleInfo.setApps(appNames);

        pathRuleInfo.setStates(pathRuleCommand.getPathRule().getStates());

        List<PathRuleState> stateList = pathRuleInfo.getStates();
        String ruleId = pathRuleCommand.getPathRule().getPathRuleId();

        for (PathRuleState state : stateList) {
            state.setRuleId(ruleId);
        }

        return new PathRuleInfoCommand(pathRuleInfo).toJson();
    }

    @SuppressWarnings("all")
    StateCommand getLastSentStateCommand() {

        // Returns null when nothing is pending or the pending command is not a StateCommand.
        if (mLastSentCmd instanceof StateCommand) {
            return (StateCommand) mLastSentCmd;
        }

        return null;
    }

    private void sendCommandToBApp(String content){
        mPathRuleCommandHandler.sendCommandToBApp(content);
    }

    private boolean sendCommandToApp(String bindingApp, String content){
        return mPathRuleCommandHandler.sendCommandToApp(bindingApp, content);
    }

}
