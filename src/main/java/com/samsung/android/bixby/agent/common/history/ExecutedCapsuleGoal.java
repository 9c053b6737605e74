/*
 * Describes one executed capsule goal as a history row and lets callers assemble and store it. A
 * caller creates an ExecutedCapsuleGoalBuilder, chains its setters and calls submit. submit drops
 * entries that lack the required fields and otherwise hands the row, on a background thread, to
 * ExecutedCapsuleGoalDao.insertAndPrune of the SuggestionHistory database.
 */
package com.samsung.android.bixby.agent.common.history;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.concurrent.Executors;

public class ExecutedCapsuleGoal {
    /**
     * Zero means unset; isIncomplete treats a zero id as missing unless an error is recorded.
     */
    public long requestId = 0;

    public String capsuleId;

    public String actionUri;

    public String utterance;

    /**
     * intent and goal start as empty strings, while capsuleId, actionUri, utterance and error stay
     * null until a setter runs.
     */
    public String intent = "";

    public String error;

    public boolean isPrompt = false;

    public String goal = "";

    @Override
    public String toString() {
        // error and isPrompt are left out of this string.
        return "ExecutedCapsuleGoal{" +
                "goal='" + goal + '\'' +
                ", requestId=" + requestId +
                ", capsuleId='" + capsuleId + '\'' +
                ", actionUri='" + actionUri + '\'' +
                ", utterance='" + utterance + '\'' +
                ", intent='" + intent + '\'' +
                '}';
    }

    /**
     * Collects the fields of one entry; submit checks them and stores the entry. Each setter
     * returns the builder for chaining.
     */
    public static class ExecutedCapsuleGoalBuilder {

        /**
         * Every setter mutates this one instance, so a builder describes a single entry. Calling
         * submit twice hands the same object to the database twice.
         */
        ExecutedCapsuleGoal executedCapsuleGoal;

        public ExecutedCapsuleGoalBuilder() {
            executedCapsuleGoal = new ExecutedCapsuleGoal();
        }

        private void saveGoal() {
            SuggestionHistory.getInstance().getExecutedCapsuleGoalDao().insertAndPrune(executedCapsuleGoal);
        }

        // Entries with an error are always complete; otherwise capsule, request id and goal are required
        private boolean isIncomplete() {
            // For example, error "", capsuleId "c", requestId 5 and goal "" make an incomplete
            // entry, while error "timeout" with nothing else set makes a complete one.
            // setError(null) stores "", which counts as no error.
            return TextUtils.isEmpty(executedCapsuleGoal.error)
                    && (TextUtils.isEmpty(executedCapsuleGoal.capsuleId)
                    || executedCapsuleGoal.requestId == 0
                    || TextUtils.isEmpty(executedCapsuleGoal.goal));
        }

        public ExecutedCapsuleGoalBuilder setActionUri(String actionUri) {
            if (actionUri == null) {
                executedCapsuleGoal.actionUri = "";
            } else {
                executedCapsuleGoal.actionUri = actionUri;
            }
            return this;
        }

        public ExecutedCapsuleGoalBuilder setCapsuleId(String capsuleId) {
            executedCapsuleGoal.capsuleId = capsuleId;
            return this;
        }

        public ExecutedCapsuleGoalBuilder setError(String error) {
            if (error == null) {
                executedCapsuleGoal.error = "";
            } else {
                executedCapsuleGoal.error = error;
            }
            return this;
        }

        public ExecutedCapsuleGoalBuilder setGoal(String goal) {
            executedCapsuleGoal.goal = goal;
            return this;
        }

        public ExecutedCapsuleGoalBuilder setIntent(String intent) {
            if (intent == null) {
                executedCapsuleGoal.intent = "";
            } else {
                executedCapsuleGoal.intent = intent;
            }
            return this;
        }

        public ExecutedCapsuleGoalBuilder setPrompt(boolean prompt) {
            executedCapsuleGoal.isPrompt = prompt;
            return this;
        }

        /**
         * Long.parseLong throws NumberFormatException for null or non-numeric text such as "abc".
         * "0" parses but leaves the entry incomplete unless an error is set.
         */
        public ExecutedCapsuleGoalBuilder setRequestId(String request_id) {
            executedCapsuleGoal.requestId = Long.parseLong(request_id);
            return this;
        }

        public void submit() {
            if (isIncomplete()) {
                LogModule.Common.warn("ExecutedCapsuleGoal",
                        "History does not have enough info(requestId: " + executedCapsuleGoal.requestId
                                + ", capsuleId: " + executedCapsuleGoal.capsuleId
                                + ", goal: " + executedCapsuleGoal.goal
                                + ", utterance: " + executedCapsuleGoal.utterance
                                + ", intent: " + executedCapsuleGoal.intent
                                + " error: " + executedCapsuleGoal.error
                                + ")");
                return;
            }
            // A new single-thread executor is created for each submit, so saveGoal runs off the
            // caller's thread. submit returns before the row is stored, and any failure inside
            // saveGoal stays in the discarded Future.
            Executors.newSingleThreadExecutor().submit(this::saveGoal);
        }

        public ExecutedCapsuleGoalBuilder setUtterance(String utterance) {
            if (utterance == null) {
                executedCapsuleGoal.utterance = "";
            } else {
                executedCapsuleGoal.utterance = utterance;
            }
            return this;
        }
    }

}
