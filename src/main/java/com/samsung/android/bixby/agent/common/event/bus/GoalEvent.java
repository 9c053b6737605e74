/*
 * Event carrying a goal id and value, paired with a label.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class GoalEvent extends BixbyEvent {
    private  String idLabel;
    private  String goalId;
    private  String goalValue;

    public GoalEvent(String goalId, String goalValue) {
        // Hard-coded, so every instance returns "Goal-Id" from getIdLabel whatever the arguments.
        this.idLabel = "Goal-Id";
        this.goalId = goalId;
        this.goalValue = goalValue;
    }

    public String getGoalId(){
        return this.goalId;
    }

    public String getIdLabel(){
        return this.idLabel;
    }

    public String getGoalValue() {
        return this.goalValue;
    }
}
