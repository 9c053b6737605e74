/*
 * Holds one capsule context string; its setter returns the object so further calls can be chained.
 */
package com.samsung.android.phoebus.action.request.params;

public class ExecutionContext {
    private String capsuleContext;

    public String getCapsuleContext() {
        return this.capsuleContext;
    }

    public ExecutionContext setCapsuleContext(String capsuleContext) {
        this.capsuleContext = capsuleContext;
        return this;
    }
}
