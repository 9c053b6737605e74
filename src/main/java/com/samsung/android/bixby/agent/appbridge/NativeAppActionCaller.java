/*
 * Executes action requests given as JSON objects with a uri field, choosing a handler by URI
 * scheme. It wraps that core for callers that replay a stored pending action, launch an app, or
 * pass a plain string or Uri. executeAction is the hub that firePendingUri and processAppLaunch
 * both end in, and each request takes its capsule id from the argument or from the current
 * AppActionSession. Pending state lives in the PendingActionHandler singleton and is read and then
 * reset before it runs, so each stored action is consumed by one fire. App state queries go
 * straight to capsule providers, with EaExecute start and end events around the agent-side query.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.data.ExecutionMode;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.easupport.EaSupport;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.action.handler.PendingActionHandler;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.mdw.MdwStateManager;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.SelectionEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Optional;

public class NativeAppActionCaller {


    static void clearPendingState() {
        PendingActionHandler.getInstance().reset();
    }

    /**
     * Runs the replay on a new thread named fire_pending_action and returns at once; the caller
     * gets no result.
     */
    public static void firePendingAction(final String capsuleId) {
        new Thread(() -> {
            LogModule.CoreSvc.info("NativeAppActionCaller",
                    "Request to fire pending Action: " + capsuleId);
            firePendingUri(capsuleId);
            LogModule.CoreSvc.info("NativeAppActionCaller",
                    "Request to fire pending Action - Done.");
        }, "fire_pending_action").start();
    }

    /**
     * All three pending values are copied before the reset, so the reset loses nothing and a later
     * fire finds nothing unless new state is stored. A stored uri wins over a payload. A uri whose
     * last path segment equals the BACKGROUND mode string runs as a non-punch-out request, and any
     * other last segment runs as punch-out. With only a payload, the request goes through
     * processAppLaunch with the stored app id, and capsuleId is not used.
     */
    static void firePendingUri(String capsuleId) {
        String pendingUri = PendingActionHandler.getInstance().getUri();
        String pendingAction = PendingActionHandler.getInstance().getPayload();
        String pendingAppId = PendingActionHandler.getInstance().getAppId();
        clearPendingState();

        if (TextUtils.isEmpty(pendingUri) && TextUtils.isEmpty(pendingAction)) {
            LogModule.CoreSvc.info("NativeAppActionCaller", "No Pending URI info. Ignored.");
            return;
        }

        if (!TextUtils.isEmpty(pendingUri)) {
            Uri uri = Uri.parse(pendingUri);
            String scheme = uri.getLastPathSegment();
            JsonObject actionRequestJson = new JsonObject();
            actionRequestJson.addProperty("uri", pendingUri);
            executeAction(actionRequestJson,
                    !ExecutionMode.BACKGROUND.toString().equals(scheme),
                    capsuleId);
        } else {
            processAppLaunch(null, pendingAction, pendingAppId);
        }
    }

    /**
     * A payload, when present, takes precedence and must parse to a JSON object; a parse failure
     * or a non-object payload returns null. Without a payload the uri alone is wrapped as {uri:
     * uriString}, and when both are empty the result is null.
     */
    private static JsonObject parseRequest(String uriString, String payload) {
        if (TextUtils.isEmpty(uriString) && TextUtils.isEmpty(payload)) {
            return null;
        }
        JsonObject actionRequestJson = null;
        if (!TextUtils.isEmpty(payload)) {
            try {
                actionRequestJson = new JsonParser().parse(payload).getAsJsonObject();
            } catch (Exception e) {
                LogModule.CoreSvc.error("NativeAppActionCaller",
                        "Failed to parse JSON: " + e.getMessage());
                return null;
            }
        } else {
            actionRequestJson = new JsonObject();
            actionRequestJson.addProperty("uri", uriString);
        }
        return actionRequestJson;
    }

    /**
     * scheme is the URI's last path segment. A punch-out request whose segment is the BACKGROUND
     * mode string, or a background request whose segment is the PUNCH_OUT mode string, is ignored;
     * any other segment, including none, passes.
     */
    private static boolean isIgnoredUri(boolean isPunchoutRequest, Uri uri, String scheme) {
        if ((isPunchoutRequest && ExecutionMode.BACKGROUND.toString().equals(scheme))
                || (!isPunchoutRequest && ExecutionMode.PUNCH_OUT.toString().equals(scheme))) {
            LogModule.CoreSvc.debug("NativeAppActionCaller",
                    "URI ignored: " + uri.toString());
            if (isPunchoutRequest) {
                LogModule.CoreSvc.error("NativeAppActionCaller",
                        "Unexpected background URI in App Launch!!");
            } else {
                LogModule.CoreSvc.error("NativeAppActionCaller",
                        "Unexpected punchOut URI in Client Endpoint!!");
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false both for a disabled app and for a package that is not installed, since
     * NameNotFoundException is caught here.
     */
    static boolean isAppEnabled(Context context, String packageName) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.errorWithThrowable("NativeAppActionCaller",
                    "isTargetAppEnabled exception", e);
        }

        return false;
    }

    /**
     * SelectionEvent 0 marks the start and 1 the end on the EaExecute topic; getAppState posts
     * them as a pair.
     */
    static void notifyExecuteStart() {
        DefaultEventBus.getInstance().postEvent("EaExecute",
                new SelectionEvent(0));
    }

    private static void notifyExecuteEnd() {
        DefaultEventBus.getInstance().postEvent("EaExecute",
                new SelectionEvent(1));
    }

    /**
     * Returns FAILED_NULL_JSON when there is no context or no request can be built. Returns
     * FAILED_DISABLED_APP when a given package is disabled or not installed. An empty package name
     * skips that check and only logs a warning.
     */
    public static AppLaunchResult processAppLaunch(String uriString, String payload, String
            packageName) {
        LogModule.CoreSvc.info("NativeAppActionCaller", "processAppLaunch");

        JsonObject appLaunchRequestJson = parseRequest(uriString, payload);
        Context context = ContextHolder.getContext();
        if (context == null || appLaunchRequestJson == null) {
            return AppLaunchResult.FAILED_NULL_JSON;
        }

        boolean isEmptyPackageName = TextUtils.isEmpty(packageName);
        if (isEmptyPackageName) {
            LogModule.CoreSvc.warn("NativeAppActionCaller", "processAppLaunch no appId");
        }

        if (!isEmptyPackageName && !isAppEnabled(context, packageName)) {
            return AppLaunchResult.FAILED_DISABLED_APP;
        }

        // Always runs as a punch-out request with the session's capsule id. The tracking event and
        // punch-out session check below happen whatever the action returned.
        String requestActionResult = executeAction(appLaunchRequestJson, true, null).getMessage();

        BixbyTracker.trackEvent(TrackingEvent.APP_LAUNCH, System.currentTimeMillis());
        MdwStateManager.getInstance().startPunchOutSessionCheck();
        // Enum constants are single shared instances, so setResult on SUCCEED overwrites the
        // result that any earlier holder of SUCCEED would read. A null message maps to
        // FAILED_REQUEST_ACTION.
        AppLaunchResult appLaunchResultEnum = null;
        if (requestActionResult != null) {
            appLaunchResultEnum = AppLaunchResult.SUCCEED;
            appLaunchResultEnum.setResult(requestActionResult);
        } else {
            appLaunchResultEnum = AppLaunchResult.FAILED_REQUEST_ACTION;
        }
        return appLaunchResultEnum;
    }

    /**
     * Runs the Uri as a non-punch-out request with the session's capsule id and returns only the
     * result message.
     */
    public static String requestActionFromUri(Uri mUri) {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("uri", mUri.toString());
        return executeAction(jsonParam, false, null).getMessage();
    }

    /**
     * An empty capsuleIdParam falls back to the action of the current AppActionSession. Before
     * dispatch it rejects, in order: a missing uri field or an empty uri (-5), a uri value that
     * getAsString refuses (-1 with the exception message), a URI with no scheme (-10), and no
     * context (-11).
     */
    public static ActionResult executeAction(JsonObject jsonParam, boolean isPunchoutRequest,
                                              String capsuleIdParam) {
        String currentCapsuleId = AppActionSession.getInstance().getAction();
        String capsuleId;
        if (TextUtils.isEmpty(capsuleIdParam)) {
            capsuleId = currentCapsuleId;
        } else {
            capsuleId = capsuleIdParam;
        }
        LogModule.CoreSvc.info("NativeAppActionCaller",
                "capsuleIdParam: " + capsuleIdParam + ", "
                        + "currentCapsuleId: " + currentCapsuleId);

        if (isPunchoutRequest) {
            LatencyLogger.markKeyWithExtra("NativeAppActionCaller",
                    "cp_call", "execution");
        } else {
            LatencyLogger.markKeyWithExtra("NativeAppActionCaller",
                    "cp_call", "");
        }

        LogModule.CoreSvc.info("NativeAppActionCaller", "is Punch-out: " + isPunchoutRequest);
        LogModule.CoreSvc.debug("NativeAppActionCaller",
                "request Action: " + jsonParam.toString());

        if (!jsonParam.has("uri")) {
            LogModule.CoreSvc.error("NativeAppActionCaller", "No Param URI field found!");
            return ActionResult.ofCode(-5);
        }

        String uriString = null;
        Uri uri = null;
        try {
            uriString = jsonParam.get("uri").getAsString();
            if (TextUtils.isEmpty(uriString)) {
                LogModule.CoreSvc.error("NativeAppActionCaller", "URI empty!");
                return ActionResult.ofCode(-5);
            }
        } catch (Exception e) {
            LogModule.CoreSvc.error("NativeAppActionCaller",
                    e.getMessage() + ":: " + jsonParam.toString());
            return ActionResult.ofCodeWithMessage(-1, e.getMessage());
        }

        LogModule.CoreSvc.debug("NativeAppActionCaller", "Received URI: " + uriString);
        uri = Uri.parse(uriString);

        String uriScheme = uri.getScheme();
        if (uriScheme == null) {
            LogModule.CoreSvc.error("NativeAppActionCaller", "No Scheme found!");
            return ActionResult.ofCode(-10);
        }

        // Holds the last path segment, not the URI scheme; isIgnoredUri compares it with execution
        // mode strings.
        String scheme = uri.getLastPathSegment();

        ActionResult actionResult2;
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.CoreSvc.error("NativeAppActionCaller", "Can't get Context!");
            return ActionResult.ofCode(-11);
        }

        // Dispatch is by exact URI scheme: redirection, bixby, bixby-media, the content provider's
        // internal scheme, and anything else to the app action handler, which also gets the full
        // JSON request. In the bixby, media and content provider branches, an empty result is
        // passed to CoreUtil.runIfDebugBuild with a description but is still returned.
        if (uriScheme.equals(RedirectionUriHandler.getRedirectionScheme())) {
            LogModule.CoreSvc.info("NativeAppActionCaller", "Redirection case");
            actionResult2 = RedirectionUriHandler.processRedirection(uri);
        } else if (uriScheme.equals("bixby")) {
            // A bixby URI whose last segment contradicts the request kind returns -3 before any
            // handler runs.
            if (isIgnoredUri(isPunchoutRequest, uri, scheme)) {
                LogModule.CoreSvc.error("NativeAppActionCaller",
                        "Invalid Attempt with Bixby Action URI!");
                CoreUtil.runIfDebugBuild(context,
                        "Runtime Exception for InvalidAttempt - " +
                                "ActionFailed" +
                                ": " + uri);
                return ActionResult.ofCode(-3);
            }

            actionResult2 = BixbyActionUriHandler.processActionUri(context, uri, isPunchoutRequest);
            if (actionResult2.isEmpty()) {
                CoreUtil.runIfDebugBuild(context,
                        "Runtime Exception for ClientFunctionCall Error - " +
                                "ActionFailed" +
                                ": " + uri);
            }
        } else if (uriScheme.equals("bixby-media")) {
            // The request's optional pendingUri field is passed on. When it is absent an empty
            // string is parsed, so the media handler receives a non-null Uri either way.
            actionResult2 = MediaActionUriHandler
                    .process(context, uri,
                            Uri.parse(Optional.ofNullable(jsonParam.get("pendingUri")).map(JsonElement::getAsString)
                                    .orElse("")),
                            capsuleId);
            if (actionResult2.isEmpty()) {
                CoreUtil.runIfDebugBuild(context,
                        "Runtime Exception for MediaAgent ClientFunctionCall Error - " +
                                "ActionFailed" +
                                ": " + uri);
            }
        } else if (uriScheme.equals(ContentProviderActionUriHandler.getInternalScheme())) {
            actionResult2 = ContentProviderActionUriHandler.processContentProviderUri(context,
                    uri, capsuleId);
            if (actionResult2.isEmpty()) {
                CoreUtil.runIfDebugBuild(context,
                        "Runtime Exception for ContentProvider ClientFunctionCall Error - " +
                                "ActionFailed" +
                                ": " + uri);
            }
        } else {
            actionResult2 = AppActionUriHandler.processAppActionUri(context, jsonParam, uri,
                    capsuleId);
        }

        return actionResult2;
    }

    /**
     * Same as requestActionFromUri, but the URI text goes into the request as given.
     */
    public static String requestActionFromString(String uri) {
        JsonObject jsonPayload = new JsonObject();
        jsonPayload.addProperty("uri", uri);
        return executeAction(jsonPayload, false, null).getMessage();
    }

    /**
     * In this file only processAppLaunch calls setResult, and only on SUCCEED.
     */
    public enum AppLaunchResult {
        SUCCEED,
        FAILED,
        FAILED_NULL_JSON,
        FAILED_DISABLED_APP,
        FAILED_REQUEST_ACTION;

        String mResult;

        public String getResult() {
            return mResult;
        }

        public void setResult(String result) {
            this.mResult = result;
        }
    }

    /**
     * Supported packages are queried through getCpAppState between EaExecute start and end events;
     * other packages are asked through their own provider's getAppContext method. Returns the
     * appContext string. Returns null when the package name is empty or there is no context, no
     * response or no appContext; in the last case status_code and status_message are logged.
     */
    public static String getAppState(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            LogModule.CoreSvc.error("NativeAppActionCaller", "requestAppState: No Package Name");
            return null;
        }
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }

        Bundle response;
        if (EaSupport.isSupportedApp(packageName)) {
            notifyExecuteStart();
            response = getCpAppState(context, packageName);
            notifyExecuteEnd();
        } else {
            response = CapsuleProviderExecutor.callCapsuleProvider(context, packageName,
                    "getAppContext", null);
        }

        if (response == null) {
            LogModule.CoreSvc.error("NativeAppActionCaller",
                    "Can't get App State from " + packageName);
            return null;
        }

        String result = response.getString("appContext");
        if (result != null) {
            LogModule.CoreSvc.info("NativeAppActionCaller", "App State:" + result);
        } else {
            int errorCode = response.getInt("status_code", -1);
            String errorMsg = response.getString("status_message", "Error occurred");
            LogModule.CoreSvc.info("NativeAppActionCaller",
                    "result: error - " + errorCode + ", " + errorMsg);
        }
        return result;
    }

    /**
     * Calls getCPAppContext on the agent package's provider, sending an appContext entry and a
     * Punchout actionType. It then copies the reply's result string under appContext, so
     * getAppState reads both query paths the same way.
     */
    protected static Bundle getCpAppState(Context context, String packageName) {
        Bundle params = new Bundle();
        params.putString("appContext",
                "getCPAppContext");
        params.putString("actionType",
                "Punchout");

        Bundle appStateBundle =
                CapsuleProviderExecutor.callCapsuleProvider(context,
                        "com.samsung.android.bixby.agent",
                        "getCPAppContext",
                        params);

        if (appStateBundle == null) {
            LogModule.CoreSvc.error("NativeAppActionCaller",
                    "Can't get App State from EM" + packageName);
            return null;
        }

        String state = appStateBundle.getString("result");

        Bundle bundle = new Bundle();
        bundle.putString("appContext", state);
        return bundle;
    }

}
