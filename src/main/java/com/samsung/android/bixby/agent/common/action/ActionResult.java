/*
 * Holds the outcome of an action as a state string, which starts null and which the three
 * constants describe, though setState accepts any string.
 */
package com.samsung.android.bixby.agent.common.action;

public class ActionResult {
    public static final String ACTION_RESULT_SUCCESS = "Success";
    public static final String ACTION_RESULT_FAIL = "Fail";
    public static final String ACTION_RESULT_RETAIL_MODE = "RetailMode";
    private String state;
    private String description;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
