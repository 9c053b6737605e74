/*
 * Bus event type whose constructor takes a goal name and value.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

public class GoalEvent extends BusEvent {

    public GoalEvent(String goalName, String goalValue) {
    }
}
