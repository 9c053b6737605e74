/*
 * Holds one app-launch request. The constructor trims the string arguments and derives every flag
 * once from the link, payload and app id, and callers read those flags through the getters. The
 * event is then ended by start(), which queues the listener's doAction on the supplied executor,
 * or by cancel(), which queues its onCancel with the stored timeout. Both methods share the
 * scheduled flag under the object's lock, so whichever is called first wins and the other returns
 * with no effect. The ready and finished flags are only stored for callers; start and cancel do
 * not consult them.
 */
package com.samsung.android.bixby.agent.applaunch;

import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.RedirectionUriHandler;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.PunchOutChecks;

import com.google.gson.JsonParser;

import java.util.concurrent.ExecutorService;

public class AppLaunchEvent {
    private final boolean allowed;
    private final boolean noDisplay;
    private final boolean needsPermission;
    private final boolean local;
    private final boolean initialized;
    private final boolean skipLaunchTts;
    private final boolean speakerMode;
    private final boolean returnToApp;
    private final boolean needsCallPermission;
    private final boolean showAppScreen;
    private final String appId;
    private final String deepLinkUri;
    private final String category;
    private final String actionName;
    private final String payloadType;
    private final String sessionId;

    /**
     * Taken from the constructor; unlike the derived flags it is not final, though nothing here
     * writes it after construction.
     */
    private boolean handsFree;

    private boolean ready;
    private boolean finished;

    /**
     * False until start() or cancel() queues work, then true for good; protected, so subclasses
     * and same-package code can see it.
     */
    protected boolean scheduled;

    /**
     * Parsed from the constructor's string argument, 0 when that is null or empty; its only use is
     * being passed on to onCancel.
     */
    private final long timeoutMs;
    /**
     * May stay null, in which case the queued task does nothing; it is read when the task runs on
     * the executor, not when the task is queued.
     */
    private AppLaunchAction listener = null;
    private final ExecutorService executor;

    private void cancelAction(boolean isAllowed) {
        // Runs on the executor thread; the log line appears only when a listener was there to
        // call.
        if (null != listener) {
            listener.onCancel(timeoutMs, isAllowed);
            LogModule.CoreSvc.info("AppLaunchEvent", "AppLaunch Action Cancelled.");
        }
    }

    private void runAction() {
        if (null != listener) {
            LogModule.CoreSvc.info("AppLaunchEvent", "doAction() Called.");
            this.listener.doAction();
        }
    }

    private boolean parseCallPermission(String payload) {
        boolean requireCallPermission = false;
        try {
            JsonParser parser = new JsonParser();
            // A missing needCallPermission key makes get() return null and the chained call throw;
            // that, invalid JSON or a non-object payload all land in the catch and yield false.
            requireCallPermission = parser.parse(payload).getAsJsonObject().get("needCallPermission").getAsBoolean();
        } catch (Exception e) {
            LogModule.CoreSvc.error("AppLaunchEvent", "Error on check call permission from payload: " + e.getMessage());
        }
        return requireCallPermission;
    }

    private boolean parseShowAppScreen(String deepLinkUri) {
        boolean showAppScreen = false;
        try {
            Uri uri = Uri.parse(deepLinkUri);

            // Only the exact lowercase value "true" counts, so "TRUE", "1" or an absent parameter
            // give false; an opaque URI, for which getQueryParameter throws, is caught and also
            // gives false.
            showAppScreen = "true".equals(uri.getQueryParameter("needToShowAppScreen"));
        } catch (Exception e) {
            LogModule.CoreSvc.error("AppLaunchEvent", "Error on " + deepLinkUri + " " + e.getMessage());
        }

        return showAppScreen;
    }

    private boolean parseSkipLaunchTts(String deepLinkUri) {
        boolean skipLaunchTts = false;
        try {
            Uri uri = Uri.parse(deepLinkUri);
            String val = uri.getQueryParameter("skipAppLaunchDoneTts");
            // Same rule as parseShowAppScreen, applied to the skipAppLaunchDoneTts parameter.
            skipLaunchTts = "true".equals(val);
        } catch (Exception e) {
            LogModule.CoreSvc.error("AppLaunchEvent", "Error on " + deepLinkUri + " " + e.getMessage());
        }
        return skipLaunchTts;
    }

    /**
     * Builds a placeholder with initialized false, empty strings, false flags, a zero timeout and
     * no executor; start() and cancel() need a non-null executor, which this instance lacks.
     */
    private AppLaunchEvent() {
        appId = "";
        deepLinkUri = "";
        category = "";
        actionName = "";
        payloadType = "";
        sessionId = "";
        initialized = false;
        local = false;
        needsPermission = false;
        allowed = false;
        executor = null;
        noDisplay = false;
        needsCallPermission = false;
        returnToApp = false;
        showAppScreen = false;
        skipLaunchTts = false;
        timeoutMs = 0;
        speakerMode = false;
    }

    /**
     * The private constructor makes this the only way for outside code to get the placeholder.
     */
    public static AppLaunchEvent create() {
        return new AppLaunchEvent();
    }

    public AppLaunchEvent(String deepLinkUri, String payload,
                          String appId, String linkUri, String category, String actionName,
                          String payloadType, String sessionId,
                          boolean handsFree, ExecutorService executor,
                          String timeoutMs) {
        // appId must not be null, because it is trimmed without a check; every other stored string
        // falls back to "" when null.
        this.appId = appId.trim();
        // The stored link and toString use linkUri, while the link-based flags below read the
        // separate deepLinkUri argument.
        this.deepLinkUri = (null == linkUri) ? "" : linkUri.trim();
        this.category = (null == category) ? "" : category.trim();
        this.actionName = (null == actionName) ? "" : actionName.trim();
        this.payloadType = (null == payloadType) ? "" : payloadType.trim();
        this.sessionId = (null == sessionId) ? "" : sessionId.trim();
        this.ready = false;
        this.finished = false;
        this.scheduled = false;
        this.initialized = true;
        this.handsFree = handsFree;
        this.executor = executor;
        this.needsPermission = PunchOutChecks.isMakeCallPunchOut(deepLinkUri)
                || PunchOutChecks.isTachyonCall(payload, this.appId);
        this.local = PunchOutChecks.isCaptureScreenAction(deepLinkUri);
        this.allowed = PunchOutChecks.isAcceptCallPunchOut(deepLinkUri);
        this.noDisplay = PunchOutChecks.isOneConnectApp(this.appId);
        this.needsCallPermission = parseCallPermission(payload);
        this.returnToApp = PunchOutChecks.isNoActionPunchOut(deepLinkUri);
        this.showAppScreen = parseShowAppScreen(deepLinkUri);
        this.skipLaunchTts = parseSkipLaunchTts(deepLinkUri);
        // "1500" becomes 1500, but a non-numeric string makes Long.parseLong throw
        // NumberFormatException out of the constructor.
        this.timeoutMs = TextUtils.isEmpty(timeoutMs) ? 0 : Long.parseLong(timeoutMs);
        this.speakerMode = RedirectionUriHandler.isRedirectionUri(deepLinkUri);
    }


    public String getActionName() {
        return this.payloadType;
    }

    public String getPayloadType() {
        return this.sessionId;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    public boolean isNeedsPermission() {
        return this.needsPermission;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isNeedsCallPermission() {
        return this.needsCallPermission;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isReturnToApp() {
        return this.returnToApp;
    }

    public boolean isHandsFree() {
        return this.handsFree;
    }

    public boolean isSpeakerMode() {
        return this.speakerMode;
    }

    public boolean isLocal() {
        return this.local;
    }

    public boolean isNoDisplay() {
        return this.noDisplay;
    }

    @Override
    public String toString() {
        // Joins six fields with ':', so app id "a", empty action and category, link "x", type "t"
        // and session "s" give "a:::x:t:s".
        return this.appId + ":" + this.actionName + ":"
                + this.category + ":" + this.deepLinkUri
                + ":" + this.payloadType + ":" + this.sessionId;
    }

    public boolean isShowAppScreen() {
        return this.showAppScreen;
    }

    public void setListener(AppLaunchAction listener) {
        this.listener = listener;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isSkipLaunchTts() {
        return skipLaunchTts;
    }

    public synchronized void cancel(boolean isAllowed) {
        // A second call, whether cancel after start or start after cancel, returns here without
        // queuing anything.
        if (scheduled) {
            return;
        }
        // The flag is set only after execute returns, so if the executor rejects the task, the
        // exception leaves scheduled false and a later call can still queue work.
        executor.execute(() -> cancelAction(isAllowed));
        scheduled = true;
    }

    public synchronized void start() {
        if (scheduled) {
            return;
        }
        executor.execute(this::runAction);
        scheduled = true;
    }
}
