/*
 * Builds the text form of an intent request: the goal and action joined with a dot, then each
 * extra value or parameter as a goal-prefixed value entry. For example, goal "g", action "a" and
 * param k=v give "intent { goal:g.a value:g.k(v) }".
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntentRequest {
    private String goal;
    private String action;
    private String extraValue;
    /**
     * HashMap keeps no insertion order, so with several params the value entries come out in no
     * set order.
     */
    private HashMap<String, String> params = new HashMap<>();

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("intent { goal:").append(goal).append(".").append(action);
        List<String> values = new ArrayList<>();
        // A null or empty extraValue adds no entry.
        if(!TextUtils.isEmpty(extraValue)) {
            values.add(extraValue);
        }
        // A null param value is still formatted, e.g. "k(null)".
        params.forEach((key, value) -> values.add(String.format("%s(%s)", key, value)));
        for (String value : values) {
            if (TextUtils.isEmpty(value)) continue;
            sb.append(" value:").append(goal).append(".").append(value);
        }
        return sb.append(" }").toString();
    }
}
