/*
 * Carries one app launch request. The constructor classifies the action name and URI into call,
 * accept-call and screen-capture kinds and normalizes the text fields. A caller then attaches an
 * IAppLaunchAction with setAction. Whichever of doAction or cancel runs first submits one task to
 * the shared executor. The isActionDone flag, set under the object lock, turns every later call to
 * either method into a no-op. The action is read inside the submitted task, so an action attached
 * after doAction but before the task runs is still used.
 */
package com.samsung.android.bixby.agent.punchout;

import java.util.concurrent.ExecutorService;

public class AppLaunchEvent {
    @Override
    public String toString() {
        // Joins the normalized fields with ':'. None of them is null after construction, so an
        // empty field shows up as two adjacent separators.
        return packageName + ":" + appName + ":" + appVersionCode + ":" + appStoreUrl + ":" + displayText + ":" + speechText;
    }

    public final String appName;
    public final String appVersionCode;
    public final String appStoreUrl;
    public final String displayText;
    public final String speechText;
    public final String packageName;
    public final boolean isCallPunchOutAction;
    public final boolean isAcceptCallPunchOutAction;

    public final boolean isScreenCaptureAction;
    /**
     * Stays null until setAction is called. With a null action, doAction and cancel still submit a
     * task, but it does nothing.
     */
    public IAppLaunchAction action = null;

    public final ExecutorService executorService;

    public boolean isContentAvailable;
    public boolean isActionDone;
    public boolean isDirectAppLaunch;
    public boolean isPunchOutTtsCancelled = false;

    /**
     * actionName and actionNameUri must be non-null, because contains is called on them before any
     * null check. The other strings may be null.
     */
    public AppLaunchEvent(String actionName, String actionNameUri, String packageName, String appStoreUrl, String appVersionCode,
                          String appName, String displayText, String speechText, boolean isPunchOutTtsCancelled, ExecutorService executorService) {
        this.isCallPunchOutAction = actionName.contains("bixby://com.samsung.android.incallui/MakeCall/punchOut")
                || (actionNameUri.contains("tel://") && "com.google.android.apps.tachyon".equals(packageName));
        actionName.contains("bixbyvoice://com.samsung.android.bixby.agent/");
        // Screen capture needs an exact match with one of two action names, while the call checks
        // accept any action name that contains their pattern.
        this.isScreenCaptureAction = "bixby://com.android.systemui/CaptureScreen/punchOut".equals(actionName)
                || "bixby://com.android.systemui/ShareScreenshot/punchOut".equals(actionName);
        this.isAcceptCallPunchOutAction = actionName.contains("bixby://com.samsung.android.incallui/AcceptCall/punchOut");

        // A null text becomes "" and any other value is trimmed, so the getters never return null.
        this.packageName = (packageName == null) ? "" : packageName.trim();
        this.appStoreUrl = (appStoreUrl == null) ? "" : appStoreUrl.trim();
        this.appVersionCode = (appVersionCode == null) ? "" : appVersionCode.trim();

        this.appName = (appName == null) ? "" : appName.trim();
        this.displayText = (displayText == null) ? "" : displayText.trim();
        this.speechText = (speechText == null) ? "" : speechText.trim();
        this.isContentAvailable = false;
        this.isDirectAppLaunch = false;
        this.isActionDone = false;

        this.isPunchOutTtsCancelled = isPunchOutTtsCancelled;

        this.executorService = executorService;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getSpeechText() {
        return speechText;
    }

    public boolean isDirectAppLaunch() {
        return isDirectAppLaunch;
    }

    public void setDirectAppLaunch(boolean directAppLaunch) {
        isDirectAppLaunch = directAppLaunch;
    }

    public boolean isScreenCaptureAction() {
        return isScreenCaptureAction;
    }

    public boolean isCallPunchOutAction() {
        return isCallPunchOutAction;
    }

    public boolean isAcceptCallPunchOutAction() {
        return isAcceptCallPunchOutAction;
    }

    /**
     * Only the first of doAction and cancel has any effect. The flag is set right after
     * submitting, still under the lock, so a concurrent cancel cannot also submit.
     */
    public synchronized void doAction() {
        if (isActionDone) {
            return;
        }
        // The action is read when the task runs, not when it is submitted. If no action is
        // attached by then, nothing happens, but the event still counts as done.
        executorService.execute(() -> {
            IAppLaunchAction action = this.action;
            if (action != null) {
                action.doAction();
            }
        });
        isActionDone = true;
    }

    /**
     * cancel marks the event done just as doAction does, so after a cancel, doAction never runs
     * the action. The flag is passed through to IAppLaunchAction.cancel.
     */
    public synchronized void cancel(boolean mayInterruptIfRunning) {
        if (isActionDone) {
            return;
        }
        executorService.execute(() -> {
            IAppLaunchAction action = this.action;
            if (action != null) {
                action.cancel(mayInterruptIfRunning);
            }
        });
        isActionDone = true;
    }

    public boolean isContentAvailable() {
        return isContentAvailable;
    }

    public void setContentAvailable(boolean isContentAvailable) {
        this.isContentAvailable = isContentAvailable;
    }

    public void setAction(IAppLaunchAction action) {
        this.action = action;
    }

    public boolean isPunchOutTtsCancelled() {
        return isPunchOutTtsCancelled;
    }
}
