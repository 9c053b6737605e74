package com.samsung.android.bixby.agent.conversation.data;

import java.util.Optional;

/**
 * One client function call as the UI sees it: the ids that pair a request with its finish, and
 * the function to run for a request (none for a finish).
 */
public class AppLaunchResult {
    private final String actionId;
    private final String serviceCallId;
    private final Runnable clientFunction;
    private final boolean screenCapture;
    private final boolean nightTheme;

    public AppLaunchResult(String actionId, String serviceCallId, Runnable clientFunction,
            boolean screenCapture, boolean nightTheme) {
        this.actionId = actionId;
        this.serviceCallId = serviceCallId;
        this.clientFunction = clientFunction;
        this.screenCapture = screenCapture;
        this.nightTheme = nightTheme;
    }

    public String getActionId() {
        return actionId;
    }

    public String getServiceCallId() {
        return serviceCallId;
    }

    public Optional<Runnable> getClientFunction() {
        return Optional.ofNullable(clientFunction);
    }

    public Optional<Runnable> getCallback() {
        return getClientFunction();
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    public boolean isNightTheme() {
        return nightTheme;
    }
}
