/*
 * Holds the single process-wide state of the current conversation: its id, in-progress and
 * background flags, the permission callback, prior goals and the driving-mode history. The
 * instance is built lazily through a holder class, and its constructor calls resetConversation to
 * get a first id. resetConversation does nothing while a background request is marked. Callers
 * therefore mark and clear that flag around background work to keep the id stable.
 */
package com.samsung.android.bixby.agent.conversation2;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.permission.PermissionHelper;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Store information about currently running conversation session
 */

public class ConversationSession {

    private AtomicBoolean inProgress;
    private AtomicBoolean backgroundRequest;
    private PermissionHelper.PermissionRequest callback;
    private String conversationId;
    private long lastUpdated = 0;
    private String priorGoalId;
    private List<String> priorGoals;
    private final DrivingModeInfo history;

    public static ConversationSession getInstance() {
        return ConversationHolder.INSTANCE;
    }

    private static void clearBixbyConfig() {
        new BixbyConfigPreferences().setXvivHost("");
    }

    public void resetConversation() {
        // While markBackgroundRequest is in effect, the current id, history and host setting are
        // all kept, and only clearBackgroundRequest allows resets again.
        if (backgroundRequest.get()) {
            LogModule.CoreSvc.warn("Session", "Not going to re-create conversation id. Background request is being handled");
            return;
        }
        // Each reset clears the stored host, the in-progress flag and the history before a new id
        // is generated, then stamps lastUpdated.
        clearBixbyConfig();
        clearInProgress();
        history.clear();
        LogModule.CoreSvc.warn("Session", "Going to re-create session ID, last = " + conversationId);
        this.conversationId = CommonUtils.createTransactionId();
        this.lastUpdated = System.currentTimeMillis();
        setPriorGoalId("");
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public DrivingModeInfo getHistory() {
        return history;
    }

    public PermissionHelper.PermissionRequest getCallback() {
        return callback;
    }

    public List<String> getPriorGoals() {
        return priorGoals;
    }

    public String getPriorGoalId() {
        return priorGoalId;
    }

    public boolean isInProgress() {
        return inProgress.get();
    }

    public void markInProgress() {
        // compareAndSet makes repeated calls harmless, since the flag only moves from false to
        // true.
        inProgress.compareAndSet(false, true);
    }

    public void clearBackgroundRequest() {
        backgroundRequest.set(false);
    }

    public void markBackgroundRequest() {
        backgroundRequest.set(true);
    }

    public String setConversationId(String who, String transactionId) {
        // The log is written before validation, so rejected ids also appear in it. A null id
        // throws NullPointerException at startsWith.
        LogModule.CoreSvc.warn(who, "You are going to set new conversation Id.\nOld = "
                + conversationId + "\nNew conversation Id = " + transactionId);

        // Only ids with the "tr-" prefix are accepted. Unlike resetConversation, this path leaves
        // lastUpdated, the history and the flags untouched.
        if (!transactionId.startsWith("tr-")) {
            throw new IllegalArgumentException("Bad conversation Id, " + transactionId);
        }
        this.conversationId = transactionId;
        return this.conversationId;
    }

    public void setCallback(PermissionHelper.PermissionRequest callback) {
        this.callback = callback;
    }

    public void setPriorGoals(List<String> priorGoals) {
        this.priorGoals = priorGoals;
    }

    public void setPriorGoalId(String priorGoalId) {
        LogModule.CoreSvc.info("Session", "setPriorGoalId : " + priorGoalId);
        this.priorGoalId = priorGoalId;
    }

    public void clearInProgress() {
        inProgress.compareAndSet(true, false);
    }

    @Override
    public String toString() {
        return "{ " + conversationId + " }";
    }

    private static class ConversationHolder {
        /**
         * Created on the first getInstance call, and class initialization guarantees a single
         * instance without explicit locking.
         */
        private static final ConversationSession INSTANCE = new ConversationSession();
    }

    private ConversationSession() {
        // The atomics and history must exist before resetConversation runs, because it reads
        // backgroundRequest and clears history.
        this.inProgress = new AtomicBoolean(false);
        this.backgroundRequest = new AtomicBoolean(false);
        this.history = new DrivingModeInfo();

        // Initialize session id to start with
        resetConversation();
    }
}
