/*
 * A plain mutable holder for one suggested automation: seven public fields, set by either
 * constructor and readable and writable directly, with toString for logging.
 */
package com.samsung.android.bixby.agent.common.history;

/**
 * One row of suggested_automation, keyed by suggestedTime. A new suggestion is stamped with its
 * suggested time as its updated time; updateConfirmType moves updatedTime on.
 */
public class SuggestedAutomation {
    public long suggestedTime;

    public long updatedTime;

    public String capsuleId;

    public String goal;

    public String intent;

    public String repeatType;

    public String confirmType;

    /**
     * Stores all seven values exactly as given, with no checks, so nulls and any order of the two
     * times are kept.
     */
    public SuggestedAutomation(long suggestedTime, long updatedTime, String capsuleId, String goal,
            String intent, String repeatType, String confirmType) {
        this.suggestedTime = suggestedTime;
        this.updatedTime = updatedTime;
        this.capsuleId = capsuleId;
        this.goal = goal;
        this.intent = intent;
        this.repeatType = repeatType;
        this.confirmType = confirmType;
    }

    public SuggestedAutomation(long suggestedTime, String capsuleId, String goal, String intent,
            String repeatType, String confirmType) {
        this(suggestedTime, suggestedTime, capsuleId, goal, intent, repeatType, confirmType);
    }

    @Override
    public String toString() {
        // Only the five string fields are quoted, and a null one prints as 'null' in quotes; for
        // example, a missing goal shows goal='null'.
        return "SuggestedAutomation{" +
                "suggestedTime=" + suggestedTime +
                ", updatedTime=" + updatedTime +
                ", capsuleId='" + capsuleId + '\'' +
                ", goal='" + goal + '\'' +
                ", intent='" + intent + '\'' +
                ", repeatType='" + repeatType + '\'' +
                ", confirmType='" + confirmType + '\'' +
                '}';
    }
}
