/*
 * Runs a list of quick commands one after another. handleQuickCommandString loads matching
 * commands through QuickCommandDataLoader and stores them. run then posts a start event with the
 * list to the main thread and processes index 0. Each call to next advances the index and submits
 * that command unless the SceneMatcher claims it, and stepping past the end calls finishAll.
 * cancel and finishAll reset the state to IDLE and post QUICK_COMMAND_DONE to the conversation
 * listener.
 */
package com.samsung.android.bixby.agent.quickcommand;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.scenes.SceneMatcher;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickCommandManager {

    /**
     * Listener notifications are posted through this main-looper handler, so they run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private QuickCommandState state = QuickCommandState.IDLE;
    private final QuickCommandDataLoader dataLoader;
    private final RequestSubmitter dispatcher;
    /**
     * Null after cancel until setCommands or handleQuickCommandString stores a new list.
     */
    private List<QuickCommandData> commands = new ArrayList<>();
    private boolean runQuickly = false;
    private int currentIndex;
    /**
     * Fixed from commands.size() when run starts; currentIndex counts from 0 up to it.
     */
    private int totalCount;
    private boolean finished = false;
    /**
     * The start-event task from run, kept so cancel can remove it if it has not run yet.
     */
    private Runnable pendingRunnable = null;

    /**
     * Maps a start entry name to the label sent under "QC Start point"; an unknown entry gives
     * null.
     */
    private final Map<String, String> labelMap = new HashMap<String, String>() {{
        put(InputMethodType.BUILTIN_MIC.name(), "User Utterance");
        put("quick_command_from_key", "Bixby key");
        put("QC_SHORTCUT", "Tap Home Icon");
        put("TEXT", "Typing command");
        put("CONVERSATION_HINT", "Conversation Hint");
        put("QC_SIMULATION", "QC Builder");
        put("QC", "Bixby key");
        put("ROUTINE", "Routine");
    }};

    /**
     * Looked up once at construction; when no listener is registered, a no-op listener is used and
     * events are dropped.
     */
    private final ConversationStateListener eventBus = ObjectRegistry.getInstance().getOrDefault(ConversationStateListener.class, ConversationStateListener.NOOP);

    public QuickCommandManager(Context context, RequestSubmitter requestSubmitter) {
        dataLoader = new QuickCommandDataLoader(context);
        dispatcher = requestSubmitter;
    }

    private void notifyCancelDone() {
        eventBus.setState(ConversationState.QUICK_COMMAND_DONE);
    }
    private void notifyFinishDone() {
        eventBus.setState(ConversationState.QUICK_COMMAND_DONE);
    }

    /**
     * Sends the quick command event with its extra data.
     *
     * @param extraData extras describing the quick command run
     */
    private void sendQuickCommandEvent(Bundle extraData) {
        eventBus.onStateChanged(ConversationState.QUICK_COMMAND, extraData);
    }

    private String getStartLabel(String entry) {
        return labelMap.get(entry);
    }

    /**
     * Removes the start event if it is still pending, so a cancel right after run suppresses it,
     * yet QUICK_COMMAND_DONE is still posted. totalCount and finished keep their values.
     */
    public void cancel() {
        LogModule.CoreSvc.info("QuickCommandManager", "## QuickCommand ## cancel()");
        setState(QuickCommandState.IDLE);
        // The list is cleared in place as well, so a caller holding it from getCommands then sees
        // it empty.
        if (commands != null) {
            commands.clear();
            commands = null;
            runQuickly = false;
        }
        currentIndex = 0;
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        mainHandler.post(this::notifyCancelDone);
    }

    /**
     * Unlike cancel, keeps the command list and the index, and sets the flag read by isFinished.
     */
    public void finishAll() {
        LogModule.CoreSvc.info("QuickCommandManager", "## QuickCommand ## finishAll()");
        setState(QuickCommandState.IDLE);
        finished = true;
        mainHandler.post(this::notifyFinishDone);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<QuickCommandData> getCommands() {
        return commands;
    }

    public QuickCommandState getState() {
        return state;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * With 3 commands this is true from index 2; with totalCount 0, before any run, it is already
     * true at index 0.
     */
    public boolean isLastCommand() {
        return currentIndex >= totalCount - 1;
    }

    /**
     * When nothing matches, returns false and leaves the current commands as they were; otherwise
     * replaces them along with the run-quickly flag.
     */
    public boolean handleQuickCommandString(String requestCommand) {
        Pair<List<QuickCommandData>, Boolean> pair = dataLoader.loadQuickCommands(requestCommand);
        if (pair.first == null || pair.first.isEmpty()) {
            return false;
        }
        setCommands(pair.first, pair.second);
        LogModule.CoreSvc.info("QuickCommandManager", "isQuickCommandString() return true");
        return true;
    }

    public boolean isRunQuickly() {
        return runQuickly;
    }

    /**
     * With 2 commands, the first call moves from index 0 to 1 and processes it; the second moves
     * to 2, which is past the end, so finishAll runs and nothing more is submitted.
     */
    public void next(SceneMatcher sceneMatcher) {
        LogModule.CoreSvc.info("QuickCommandManager", "next()");
        currentIndex++;
        if (currentIndex >= totalCount) {
            finishAll();
            return;
        }
        processCurrent(sceneMatcher);
    }

    public void pause() {
        setState(QuickCommandState.PAUSED);
    }

    /**
     * With an empty list this returns before get, so nothing is submitted or tracked.
     */
    void processCurrent(SceneMatcher sceneMatcher) {
        LogModule.CoreSvc.info("QuickCommandManager", "## QuickCommand ## process(), current : " + (currentIndex + 1) + " / total : " + totalCount);
        if (commands.isEmpty()) {
            return;
        }
        QuickCommandData command = commands.get(currentIndex);
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "QC");
        // Commands handled locally by the scene matcher are not submitted as requests
        if (!sceneMatcher.matches(command.getCommand())) {
            // The last argument is true only for the first command of a run.
            dispatcher.submitRequest(
                    command.getCommand(),
                    null,
                    null,
                    false,
                    currentIndex == 0);
        }
        BixbyTracker.trackEvent(TrackingEvent.IS_QUICK_COMMAND, true);
    }

    public void markReady() {
        setState(QuickCommandState.READY);
    }

    public void resume() {
        setState(QuickCommandState.RESUMED);
    }

    /**
     * addResult is sent as from_simulation. The start event is posted, then index 0 is processed
     * at once, so the first submission can happen before the event reaches the listener.
     */
    public void run(String requestCommand, String quickCommandStartEntry, SceneMatcher sceneMatcher, boolean addResult) {
        LogModule.CoreSvc.info("QuickCommandManager", "## QuickCommand ## run, simulation:%b, runQuickly:%s", addResult, runQuickly);
        finished = false;
        setState(QuickCommandState.RESUMED);
        // commands must be non-null here; its size sets the end point used by next and
        // isLastCommand.
        totalCount = commands.size();
        Bundle extraData = new Bundle();
        extraData.putString("quick_command_string", requestCommand);
        extraData.putString("QC Start point", getStartLabel(quickCommandStartEntry));
        // A copy, so later changes to commands do not change the list carried by the event.
        extraData.putParcelableArrayList("quick_command_info", new ArrayList<>(commands));
        extraData.putBoolean("from_simulation", addResult);
        extraData.putBoolean("quick_command_run_quickly", runQuickly);

        pendingRunnable = () -> sendQuickCommandEvent(extraData);
        mainHandler.post(pendingRunnable);

        currentIndex = 0;
        processCurrent(sceneMatcher);
    }

    /**
     * Stores the list by reference without copying, and does not reset currentIndex or totalCount;
     * run does that.
     */
    public void setCommands(List<QuickCommandData> commands, boolean runQuickly) {
        this.commands = commands;
        this.runQuickly = runQuickly;
    }

    void setState(QuickCommandState state) {
        LogModule.CoreSvc.info("QuickCommandManager", "setQuickCommandState(" + state + ")");
        this.state = state;
    }
}
