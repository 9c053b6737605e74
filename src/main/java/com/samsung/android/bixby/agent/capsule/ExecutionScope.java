/*
 * Immutable copy of a capsule execution scope: the public constructor copies five string fields
 * from the source message, and empty() builds an instance with every field set to an empty string.
 * appId is kept but has no getter, and toString is the default object form.
 */
package com.samsung.android.bixby.agent.capsule;

import androidx.annotation.NonNull;

import com.tellerix.protos.viv.CapsuleExecutionScope;

public final class ExecutionScope {

    @NonNull
    private final String capsuleId;
    @NonNull
    private final String displayName;
    @NonNull
    private final String iconUrl;
    @NonNull
    @SuppressWarnings("unused")
    private final String appId;
    @NonNull
    private final String goal;

    private ExecutionScope() {
        this.capsuleId = "";
        this.displayName = "";
        this.iconUrl = "";
        this.appId = "";
        this.goal = "";
    }

    /**
     * Builds a new instance on each call, so two empty scopes are not the same reference.
     */
    public static ExecutionScope empty() {
        return new ExecutionScope();
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGoal() {
        return goal;
    }

    public String getIconUrl(){
        return iconUrl;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public ExecutionScope(final CapsuleExecutionScope source) {
        this.capsuleId = source.getCapsuleId();
        this.displayName = source.getDisplayName();
        this.iconUrl = source.getIconUrl();
        this.appId = source.getAppId();
        this.goal = source.getGoal();
    }
}
