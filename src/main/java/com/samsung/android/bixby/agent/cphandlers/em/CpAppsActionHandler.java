/*
 * Routes three dispatcher action names to handlers that reply through a ResultCallback.
 * "ExecuteCPApps" takes the first value of each key in the bundle's "params" map and compares the
 * installed target app version and the actor version with the requested minimums. It then does one
 * of three things: sends the path rule to the executor through EmBinder and restarts
 * FloatingViewService, updates the actor first, or dispatches an "EaUpdate" event.
 * "getCPAppContext" sends a context request whose answer comes back later through EmBinder's
 * response callback, while "GetRuleSetInfo" answers at once with version JSON. The static
 * nlgObject is shared with EmBinder, which reads it when the executor asks for NLG text.
 */
package com.samsung.android.bixby.agent.cphandlers.em;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.event.EventDispatcher;
import com.samsung.android.bixby.agent.common.log.Logger;
import com.samsung.android.bixby.agent.common.util.PackageUtil;
import com.samsung.android.bixby.agent.common.util.update.UpdateUtil;
import com.samsung.android.bixby.agent.cpapps.CpAppsConfig;
import com.samsung.android.bixby.agent.cpapps.CpAppsMessages;
import com.samsung.android.bixby.agent.ea.update.request.EaUpdateRequest;
import com.samsung.android.bixby.agent.ea.update.request.EaUpdateRequest.UpdateType;
import com.samsung.android.bixby.agent2.actorcore.AccessibilityServiceUtil;
import com.samsung.android.bixby.agent2.actorcore.ActorVersion;
import com.samsung.android.bixby.agent2.actorcore.actorupdate.ActorUpdateService;
import com.samsung.android.bixby.agent2.cpgui.CpGuiController;
import com.samsung.android.bixby.agent2.cpgui.FloatingViewService;

import device.gateway.action.generic.common.dispatch.ActionHandler;
import device.gateway.action.generic.common.dispatch.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpAppsActionHandler extends ActionHandler {
    private static final String TAG = "CpAppsActionHandler";
    /**
     * JSON parsed from the last "NLGState" argument, keyed by the ids that EmBinder.extractNlgId
     * builds. If parsing fails, the previous object stays in place because the assignment never
     * happens.
     */
    public static JSONObject nlgObject;
    /**
     * Passed to ActorUpdateService.awaitLatch as the limit on how long requestUpdateActor waits
     * before it sends the path rule.
     */
    private static final int ACTOR_UPDATE_AWAIT_TIME_OUT = 10000;
    /**
     * Broadcast action for an actor update request; requestUpdateActor limits it to this app's own
     * package.
     */
    public static final String COMMAND_ACTOR_UPDATE = "com.samsung.android.bixby.agent.ACTOR_UPDATE";
    private static final String NAME_TYPE_INFO = "viv.weChat.VersionInfo";
    private static final String SKIP_PROCESSING_END_ANIMATION = "skip_processing_end_animation";

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        // Every action gets this reply when CP apps are unsupported. Otherwise an action name
        // matching none of the branches below gets no callback at all.
        if (!CpAppsConfig.isSupported()) {
            sendActionResult(callback, "Do not support CP app ");
            return;
        }

        // Action names are matched case-insensitively.
        if (action.equalsIgnoreCase("getCPAppContext")) {
            Logger.Em.info(TAG, "Get CP Apps Context");
            handleGetCpAppContext(context, callback);
        } else if(action.equalsIgnoreCase("ExecuteCPApps")) {
            Logger.Em.info(TAG, "execute Action for CP Apps");
            handleNameExecuteCpApps(context, bundle, callback);
        } else if(action.equalsIgnoreCase("GetRuleSetInfo")) {
            handleGetRuleSetInfo(context, callback);
        }
    }

    private void handleGetCpAppContext(Context context, ResultCallback callback) {
        final EmBinder emBinder = EmBinder.getInstance(context);
        // getContextCommand is static and only builds JSON. The reply comes later, when EmBinder
        // sees "emdc_context_result" and passes the built app context JSON to the callback stored
        // by sendCommand.
        final String getCpAppContextCommand = emBinder.getContextCommand();
        EmBinder.getInstance(context).sendCommand(getCpAppContextCommand, callback);
    }

    private void handleGetRuleSetInfo(Context context, ResultCallback callback) {
        int actorVersion = ActorVersion.getActorVersion();
        HashMap<String, String> appInfo = CpAppsConfig.appInfo;
        // Reads the target app's installed version code through PackageUtil; makeRuleSetInfoJson
        // pairs it with the device actor version.
        int appVersionCode = PackageUtil.getVersionCode(context, appInfo.get("appId"));
        Logger.Em.info(TAG, "send Rulesetinfo result to client");
        sendActionResult(callback, makeRuleSetInfoJson(appVersionCode, actorVersion));
    }
    
    private void handleNameExecuteCpApps(Context context, Bundle bundle, ResultCallback callback) {
        
        // Without the accessibility service, execution stops here: a dialog is posted, the
        // conversation view is closed and the caller gets a plain message.
        if (!AccessibilityServiceUtil.isServiceEnabled()) {
            displayDialog(context);
            sendActionResult(callback, "Request for accessibility service");
            return;
        }

        // With no "params" key the map stays empty and every lookup below is skipped. A "params"
        // key holding null makes arguments null, which each check guards against.
        HashMap<String, List<String>> arguments = new HashMap<>();
        if (bundle.containsKey("params")) {
            arguments = (HashMap<String, List<String>>)bundle.getSerializable("params");
        }

        String pathRuleJson = null;
        if (arguments != null && arguments.containsKey("pathrule")) {
            List<String> pathRuleArguments = arguments.get("pathrule");
            // Each argument is a list and only its first element is used; an empty list would
            // throw IndexOutOfBoundsException.
            pathRuleJson = pathRuleArguments.get(0);
        }

        String nlgResults = null;
        if (arguments != null && arguments.containsKey("NLGState")) {
            List<String> nlgResultsArguments = arguments.get("NLGState");
            nlgResults = nlgResultsArguments.get(0);
        }

        int targetVersion = 0;
        if (arguments != null && arguments.containsKey("targetMinVersion")) {
            List<String> targetVersionArguments = arguments.get("targetMinVersion");
            // A null or non-numeric value makes parseInt throw NumberFormatException, which is not
            // caught in this method.
            targetVersion = Integer.parseInt(targetVersionArguments.get(0));
        }

        String storeAddress = null;
        if (arguments != null && arguments.containsKey("targetAppStoreAddress")) {
            List<String> storeAddressArguments = arguments.get("targetAppStoreAddress");
            storeAddress = storeAddressArguments.get(0);
        }

        // Stays 0 when "actorMinVersion" is absent or its first value is null.
        int actorVersion = 0;
        if (arguments != null && arguments.containsKey("actorMinVersion")) {
            List<String> actorVersionArguments = arguments.get("actorMinVersion");
            String actorVer = actorVersionArguments.get(0);
            if (actorVer != null) {
                actorVersion = Integer.parseInt(actorVer);
            }
        }

        if (arguments != null && arguments.containsKey("utt")) {
            List<String> uttArguments = arguments.get("utt");
            // The utterance reaches CpGuiController before any version check, so it is set even
            // when nothing runs.
            CpGuiController.getInstance().setUtterance(uttArguments.get(0));
        }

        // Parsed before the pathrule null check, so a request rejected just below still replaces
        // the shared NLG object.
        if (nlgResults != null) {
            try {
                nlgObject = new JSONObject(nlgResults);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.Em.info(TAG, "pathrule json value " + pathRuleJson);
        if (pathRuleJson == null) {
            sendActionResult(callback, "pathrule json null");
            return;
        }

        HashMap<String, String> appInfo = CpAppsConfig.appInfo;
        String appId = appInfo.get("appId");
        boolean isAppExist = PackageUtil.isPackageInstalled(context, appId);
        int packageVersionCode = PackageUtil.getVersionCode(context, appId);
        int deviceactorVersion = ActorVersion.getActorVersion();
        UpdateType updateType;
        // Used only for logging; every branch that reaches the log below overwrites this initial
        // value.
        String appActorState = TAG;
        // Example: actorMinVersion 5 with device actor 3 gives true; equal versions give false.
        boolean isActorNeeded = actorVersion > deviceactorVersion;
        Logger.Em.info(TAG, "isPackagePresent " + isAppExist);
        Logger.Em.info(TAG, "in device packageVersionCode " + packageVersionCode);
        Logger.Em.info(TAG, "in deeplink targetAppVersion " + targetVersion);
        Logger.Em.info(TAG, "in device getActorVersion " + deviceactorVersion);
        Logger.Em.info(TAG, "in deeplink actorVersion " + actorVersion);
        // Example: app installed at 100 with targetMinVersion 120 and the actor needed gives
        // EA_APP_ACTOR_UPDATE. At 130 with the actor not needed, the path rule runs. A missing app
        // picks an INSTALL type whatever the target version.
        if (isAppExist) {
            if (packageVersionCode < targetVersion) {
                if (isActorNeeded) {
                    updateType = UpdateType.EA_APP_ACTOR_UPDATE;
                    Logger.Em.info(TAG, "App and Actor not updated");
                    appActorState = "App and Actor not updated";
                } else {
                    updateType = UpdateType.EA_APP_UPDATE;
                    Logger.Em.info(TAG, "App not updated");
                    appActorState = "App not updated";
                }
            } else if (isActorNeeded) {
                updateType = UpdateType.EA_ACTOR_UPDATE;
                Logger.Em.info(TAG, "actor not updated");
                appActorState = "Actor not updated";
            } else {
                // The only branch that runs the path rule at once. The same callback is stored in
                // EmBinder, so after this execute message it may later also receive "back press".
                sendCommandToExecutorManager(context, pathRuleJson, callback);
                sendActionResult(callback, CpAppsMessages.getExecuteResult());
                return;
            }
        } else if (isActorNeeded) {
            updateType = UpdateType.EA_APP_ACTOR_INSTALL;
            Logger.Em.info(TAG, "App and Actor not installed");
            appActorState = "App and Actor not installed";
        } else {
            updateType = UpdateType.EA_APP_INSTALL;
            Logger.Em.info(TAG, "App not installed");
            appActorState = "App not installed";
        }
        Logger.Em.info(TAG, "AppActionResult: " + appActorState);

        // Only an actor-only update that UpdateUtil allows is done in place. Every other case,
        // including EA_ACTOR_UPDATE when updating is not allowed, goes to the EaUpdate event.
        if (updateType == UpdateType.EA_ACTOR_UPDATE && UpdateUtil.canUpdateActor(context)) {
            // The actor-update message is sent only after requestUpdateActor returns, which
            // includes the awaitLatch call and the path rule send.
            requestUpdateActor(context,callback, pathRuleJson);
            sendActionResult(callback, CpAppsMessages.getActorUpdateResult());
        } else {
            requestToAppInstallActivity(appId, storeAddress, targetVersion, updateType);
            sendActionResult(callback, CpAppsMessages.getAppInstallResult());
        }
    }

    private void sendCommandToExecutorManager(Context context, String pathRuleJson, ResultCallback callback) {
        String command;
           
        Logger.Em.info(TAG, "Send Command to EM");

        EmBinder emBinder = EmBinder.getInstance(context);
        // The last two arguments fill the sessionId and utteranceId fields of the command content.
        command = emBinder.getPathRuleCommand("dcem_pathrule", pathRuleJson, "123456", "123456");
        // Clears the NLG flag for the new run; EmBinder sets it back to TRUE when the executor
        // sends "emdc_request_nlg".
        CpGuiController.getInstance().setNlgRequested(Boolean.FALSE);

        // The command goes out before the floating view is stopped and started again with isMiniUI
        // set to false.
        EmBinder.getInstance(context).sendCommand(command, callback);
        if (CpGuiController.getInstance().isServiceRunning(context, FloatingViewService.class)) {
            context.stopService(new Intent(context, FloatingViewService.class));
        }
        context.startService(new Intent(context, FloatingViewService.class)
                .putExtra("isMiniUI", false));
    }

    /**
     * Result shape, e.g.
     * {"concepts":[{"type":NAME_TYPE_INFO,"values":[{"appVersion":120,"actorVersion":3}]}],"capsuleId":…,"appId":…}.
     * On JSONException it returns null, and null is what the callback receives.
     */
    private String makeRuleSetInfoJson(int packageVersionCode, int actorVersion) {
        JSONObject appContextJson;
        JSONObject infoName;
        JSONArray infoValueArray;
        JSONArray appContextValues;
        JSONObject stateObject;
        try {
            appContextJson = new JSONObject();
            infoName = new JSONObject();
            infoName.put("appVersion", packageVersionCode);
            infoName.put("actorVersion", actorVersion);
            infoValueArray = new JSONArray();
            infoValueArray.put(infoName);
            appContextValues = new JSONArray();
            stateObject = new JSONObject();
            stateObject.put("type", NAME_TYPE_INFO);
            stateObject.put("values", infoValueArray);
            appContextValues.put(stateObject);
            appContextJson.put("concepts", appContextValues);
            appContextJson.put("capsuleId", CpAppsConfig.appInfo.get("capsuleId"));
            appContextJson.put("appId", CpAppsConfig.appInfo.get("appId"));
            return appContextJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void requestUpdateActor(Context context, ResultCallback callback, String pathRuleJson) {
        Intent actorUpdateIntent = new Intent();
        actorUpdateIntent.setPackage(context.getPackageName());
        actorUpdateIntent.setAction(COMMAND_ACTOR_UPDATE);
        // The broadcast goes out before the latch is installed; a new one-count latch replaces any
        // earlier one.
        context.sendBroadcast(actorUpdateIntent);
        ActorUpdateService.setLatch(new CountDownLatch(1));
        ActorUpdateService.awaitLatch(ACTOR_UPDATE_AWAIT_TIME_OUT);
        // The path rule is sent once the wait returns, without checking how the update turned out.
        sendCommandToExecutorManager(context, pathRuleJson, callback);
        return;
    }

    private void requestToAppInstallActivity(String appId, String appStoreUrlAddress, int appVersion, UpdateType updateType) {
        String appName = getTargetAppName();

        // The minimum version is turned into a String, e.g. 120 becomes "120".
        EaUpdateRequest eaUpdateRequest = new EaUpdateRequest(appId, appStoreUrlAddress, appVersion + "", appName);

        eaUpdateRequest.setUpdateType(updateType);
        // Install and update work is left to whatever handles "EaUpdate"; this method only
        // dispatches.
        EventDispatcher.getInstance().dispatch("EaUpdate", eaUpdateRequest);
    }

    private void displayDialog(Context context) {
        // The dialog is posted to the main looper, while hideConversationView runs at once on the
        // calling thread and so can run before the dialog appears.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showAccessibilityServiceDialog(context));
        hideConversationView(context, true);
    }

    private static void showAccessibilityServiceDialog(Context context) {
        Resources resources = context.getResources();

        Dialog dialog = new androidx.appcompat.app.a.a_2(context, R.style.CommonTheme_Dialog).d(false)
                .u(resources.getString(
                        R.string.settings_accessibility_dialog_title,
                        resources.getString(R.string.core_service_bixby_voice)))
                .v(R.string.settings_accessibility_dialog_content)
                .p(R.string.settings_accessibility_dialog_button_allow, (dlg, which) -> {
                            // The allow-labelled handler turns the service on through
                            // AccessibilityServiceUtil; the deny-labelled one only dismisses.
                            AccessibilityServiceUtil.setServiceEnabled(true);
                            dlg.dismiss();
                        })
                .j(R.string.settings_accessibility_dialog_button_deny, (dlg, which) -> dlg.dismiss())
                .a();

        // TYPE_SYSTEM_ALERT lets the dialog show from a non-Activity context; Android requires the
        // system alert window permission for this window type.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    private String getTargetAppName() {
        return CpAppsConfig.appInfo.get("appName");
    }

    /**
     * A null callback silently drops the message.
     */
    private static void sendActionResult(ResultCallback callback, String message) {
        if (callback != null) {
            callback.onResult(message);
        }
    }

    private static void hideConversationView(Context context, boolean skipAnimation) {
        Logger.Em.info(TAG, "hideConversationView : " + skipAnimation);
        Intent intent = new Intent("close_conversation_view");
        intent.putExtra(SKIP_PROCESSING_END_ANIMATION, skipAnimation);
        // A local broadcast reaches only receivers in this process; the flag travels under
        // SKIP_PROCESSING_END_ANIMATION.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
