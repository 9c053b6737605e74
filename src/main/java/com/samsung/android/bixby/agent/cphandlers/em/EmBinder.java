/*
 * Process-wide singleton that binds to ExecutorManagerService, sends JSON commands through the
 * IExecutorService binder and handles replies in mCallback. sendCommand sends at once when
 * connected; otherwise it queues the command and binds, and onServiceConnected registers the
 * callback and drains the queue. Replies are matched by substring. NLG and TTS requests update
 * CpGuiController, and client-control messages switch the listener to ready or busy after 500 ms.
 * Path rule and cancel results unbind, and context results become app context JSON for the last
 * stored ResultCallback. The static context and binder are shared, and each getInstance call
 * replaces the context.
 */
package com.samsung.android.bixby.agent.cphandlers.em;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.IExecutorCallback;
import com.samsung.android.bixby.agent.IExecutorService;
import com.samsung.android.bixby.agent.common.log.Logger;
import com.samsung.android.bixby.agent.common.util.PackageUtil;
import com.samsung.android.bixby.agent.cpapps.CpAppsConfig;
import com.samsung.android.bixby.agent2.cpgui.ConversationListener;
import com.samsung.android.bixby.agent2.cpgui.CpGuiController;
import com.samsung.android.bixby.agent2.executor.ExecutorManagerService;

import device.gateway.action.generic.common.dispatch.ResultCallback;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmBinder {
    private static final String TAG = "EmBinder";
    private static final Object mLock = new Object();

    private final EmServiceConnection mConnection = new EmServiceConnection();
    private static volatile EmBinder mInstance;
    /**
     * Static binder set in onServiceConnected and used by EmServiceConnection.sendCommand.
     */
    private static IExecutorService mBinder;
    private Queue<String> mWaitingCommand = null;
    /**
     * Context from the most recent getInstance call, used for binding, unbinding, broadcasts and
     * version lookups.
     */
    private static Context context;
    private static ConversationListener listener;
    /**
     * Only the latest callback given to sendCommand is kept, so replies such as "back press" or
     * context results go to the most recent caller.
     */
    private ResultCallback responseCallback = null;
    /**
     * Cleared at the start of every reply and set by path rule or cancel results; the delayed busy
     * timer reads it.
     */
    private boolean isPathruleResult;
    private final IExecutorCallback mCallback = new IExecutorCallback.ExecutorCallbackStub() {
        @Override
        public void onResponse(String json) {
            Logger.Em.info(EmBinder.TAG, "From ExecutorManager : " + json);
            EmBinder.this.isPathruleResult = false;
            // Refreshed on every reply; because the field is static, the timers use whichever
            // listener is current when they fire.
            EmBinder.listener = CpGuiController.getInstance().getListener();
            // Substring tests rather than parsed fields, so one message can match several branches
            // below. Back or collapse unbinds and tells the stored caller "back press".
            if (json.contains("backButtonPressed") || json.contains("closeButtonCollapsed")) {
                EmBinder.this.unbindToExecutorManagerService();
                EmBinder.this.responseCallback.onResult("back press");
            }
            if (json.contains("emdc_request_nlg")) {
                try {
                    // The id built from the request is the key into CpAppsActionHandler.nlgObject.
                    // If extraction fails, the flag stays unset. If the lookup fails, the flag is
                    // already TRUE but no text is set, and both failures end in the catch.
                    String resultNLGId = EmBinder.this.extractNlgId(json);
                    Logger.Em.debug(EmBinder.TAG, "resultNLGId - " + resultNLGId);
                    CpGuiController.getInstance().setNlgRequested(Boolean.TRUE);

                    CpGuiController.getInstance().setNlgText(CpAppsActionHandler.nlgObject.getString(resultNLGId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (json.contains("emdc_request_tts")) {
                try {
                    // The flag is set before parsing, so it stays TRUE even when the text cannot
                    // be read.
                    CpGuiController.getInstance().setTtsRequested(Boolean.TRUE);
                    String resultTts = EmBinder.this.extractTts(json);
                    Logger.Em.debug(EmBinder.TAG, "resultTts - " + resultTts);
                    CpGuiController.getInstance().setTtsText(resultTts);
                    if(listener != null)
                        listener.onReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (json.contains("emdc_client_control")) {
                try {
                    if (listener != null) {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject appTouchableResult = jsonObject.getJSONObject("content");
                        if (appTouchableResult.has("appTouchable")) {
                            if (appTouchableResult.getBoolean("appTouchable")) {
                                // A 500 ms timer with a single 500 ms interval; only onFinish does
                                // work, so the listener is told after a short delay.
                                new CountDownTimer(500L, 500L) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        listener.onReady();
                                    }
                                }.start();

                            } else {
                                new CountDownTimer(500L, 500L) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Example: a client-control message with appTouchable
                                        // false arrives, then a path rule result sets the flag
                                        // within 500 ms; the timer fires and skips onBusy. Any
                                        // other reply in between clears the flag again.
                                        if (!EmBinder.this.isPathruleResult) {
                                            listener.onBusy();
                                        }
                                    }
                                }.start();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.contains("emdc_pathrule_result") || json.contains("emdc_cancel_rule_result")) {
                EmBinder.this.isPathruleResult = true;
                if (EmBinder.listener != null) {
                    // The result reaches the listener only while the view is shown, but the
                    // service is unbound in either case.
                    if (CpGuiController.getInstance().isViewShown()) {
                        EmBinder.listener.onPathRuleResult();
                    }
                }
                EmBinder.this.unbindToExecutorManagerService();
            }
            if (json.contains("emdc_context_result")) {
                Logger.Em.info(EmBinder.TAG, "send context result to client");
                String appContextJson = EmBinder.this.makeAppContextJson(json);
                // Receives the built JSON, or null if building it failed.
                EmBinder.this.responseCallback.onResult(appContextJson);
            }
        }
    };

    private EmBinder() { }

    /**
     * Double-checked locking on the volatile field creates one instance. The static context is
     * replaced on every call outside the lock, even when the instance already exists.
     */
    public static EmBinder getInstance(Context context) {
        if (mInstance == null) {
            synchronized (EmBinder.class) {
                if (mInstance == null) {
                    mInstance = new EmBinder();
                }
            }
        }
        EmBinder.context = context;
        return mInstance;
    }

    private boolean isServiceConnected() {
        return mConnection.isConnected();
    }

    public void sendCommand(String command, ResultCallback callback) {
        Logger.Em.info(TAG, "Sending commond To ExecutorManager : "+ command);
        responseCallback = callback;
        if (isServiceConnected()) {
            Logger.Em.info(TAG, "To ExecutorManager : " + command);
            mConnection.sendCommand(command);
        } else {
            // Created lazily; onServiceDisconnected sets it to null, so a fresh queue is made
            // after a disconnect.
            if (mWaitingCommand == null) {
                mWaitingCommand = new ConcurrentLinkedQueue<>();
            }

            // Binding and queuing share mLock with the drain in onServiceConnected, so a drain
            // cannot run between the bind and the offer. Each call made while unconnected asks to
            // bind again.
            synchronized (mLock) {
                bindToExecutorManagerService();
                mWaitingCommand.offer(command);
            }
        }
    }

    /**
     * Example:
     * {"version":"1.0","command":"dcem_pathrule","requestId":"1","content":{"pathRule":…,"sessionId":…,"utteranceId":…,"serviceId":…}}.
     * A String path rule is stored as a JSON string value, not as a nested object.
     */
    public static String getPathRuleCommand(String analyzedType, Object analyzedData, String sessionID, String utteranceID) {
        JSONObject pathRule = getBasicJsonCommand(analyzedType);

        try {
            JSONObject content = new JSONObject();
            content.put("pathRule", analyzedData);
            content.put("sessionId", sessionID);
            content.put("utteranceId", utteranceID);
            content.put("serviceId", "ab123zdjfdfjdkjf");
            pathRule.put("content", content);
        } catch (JSONException e) {
            Logger.Em.debug(TAG, "getPathRuleCommand() : " + e.getMessage());
        }
        return pathRule.toString();
    }

    /**
     * The content carries a single flag whose value is the string "false".
     */
    public static String getContextCommand() {
        JSONObject contextCommand = getBasicJsonCommand("dcem_request_context");
        try {
            JSONObject content = new JSONObject();
            content.put("isBixbyAppForeground", "false");
            contextCommand.put("content", content);
        } catch (JSONException e) {
            Logger.Em.debug(TAG, "getContextCommand() : " + e.getMessage());
        }
        return contextCommand.toString();
    }

    /**
     * Every command starts from these four keys; callers replace the empty content object.
     */
    private static JSONObject getBasicJsonCommand(String type) {
        JSONObject pathRule = new JSONObject();

        try {
            pathRule.put("version", "1.0");
            pathRule.put("command", type);
            pathRule.put("requestId", "1");
            pathRule.put("content", new JSONObject());
        } catch (JSONException e) {
            Logger.Em.debug(TAG, "getBasicJsonCommand() : " + e.getMessage());
        }
        return pathRule;
    }

    private void bindToExecutorManagerService() {
        Logger.Em.info(TAG, "bindToExecutorManagerService()");
        Intent intent = new Intent("com.samsung.android.bixby.agent.RULE_EXECUTION");
        intent.setClass(context, ExecutorManagerService.class);
        intent.setPackage("com.samsung.android.bixby.agent");
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
        context.bindService(intent, mConnection, 1);
    }

    private void unbindToExecutorManagerService() {
        // Skipped when not marked connected. mConnected is cleared by hand because Android does
        // not call onServiceDisconnected for a voluntary unbind. The queue is not cleared here.
        if (isServiceConnected()) {
            Logger.Em.info(TAG, "unBindService");
            Intent cpAppsearchService = new Intent("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_END");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(cpAppsearchService);
            try {
                mConnection.mConnected = false;
                context.unbindService(mConnection);
            } catch (Exception ex) {
                Logger.Em.info(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Walks content.deviceContext.appContexts. The loop overwrites stateArray, so only the last
     * entry counts: [{stateIds:["A"]},{stateIds:["B","C"]}] gives "B". Empty appContexts gives
     * null, and empty stateIds throws a JSONException that is caught, giving null as well.
     */
    private String appcontext(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject content;
            JSONArray appContextArray = null;
            JSONArray stateArray = null;
            content = jsonObject.getJSONObject("content");
            JSONObject deviceContextObject = content.getJSONObject("deviceContext");
            appContextArray = deviceContextObject.getJSONArray("appContexts");
            for (int i = 0; i < appContextArray.length(); ++i) {
                JSONObject appContextObject = appContextArray.getJSONObject(i);
                stateArray = appContextObject.getJSONArray("stateIds");
            }
            if (stateArray != null) {
                return stateArray.get(0).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds {"concepts":[{"type":appInfo
     * type,"values":[{"StateInfo":id,"isRoot":"false"}]}],"capsuleId":…,"appId":…,"appVersionCode":…}.
     * When the state id is null, org.json's put removes the key, so StateInfo is left out.
     */
    private String makeAppContextJson(String json) {
        JSONObject appContextJson;
        JSONObject allResult;
        JSONArray appContextValues;
        JSONObject appContextComponent;
        try {
            appContextJson = new JSONObject();
            String appContextStateId = appcontext(json);
            JSONArray appContextValue = new JSONArray();
            allResult = new JSONObject();
            allResult.put("StateInfo", appContextStateId);
            allResult.put("isRoot", "false");
            appContextValue.put(allResult);
            appContextValues = new JSONArray();
            appContextComponent = new JSONObject();
            HashMap<String, String> appInfo = CpAppsConfig.appInfo;
            appContextComponent.put("type", appInfo.get("type"));
            appContextComponent.put("values", appContextValue);
            appContextValues.put(appContextComponent);
            int packageVersionCode = PackageUtil.getVersionCode(context, appInfo.get("appId"));
            appContextJson.put("concepts", appContextValues);
            appContextJson.put("capsuleId", appInfo.get("capsuleId"));
            appContextJson.put("appId", appInfo.get("appId"));
            appContextJson.put("appVersionCode", packageVersionCode);
            Logger.Em.info(TAG, "App context results Json" + appContextJson.toString());
            return appContextJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses only the first intent and the first screen parameter; any missing field throws
     * JSONException. Example: "P1", "S2", "name", "text", "ok" give "P1-S2-name.text.ok".
     */
    private String extractNlgId(String resultNLGText) throws JSONException {
        JSONObject nlgJsonObject = new JSONObject(resultNLGText);
        JSONObject nlgRequestObject = nlgJsonObject.getJSONObject("content").getJSONObject("nlgRequest");
        JSONObject nlgIntentsObject = nlgRequestObject.getJSONArray("nlgIntents").getJSONObject(0);
        String pathRuleId = nlgIntentsObject.getString("pathRuleId");
        String requestedStateId = nlgIntentsObject.getString("requestedStateId");
        JSONObject jsonReult = nlgIntentsObject.getJSONArray("screenParameters").getJSONObject(0);
        String parameterName = jsonReult.getString("parameterName");
        String attributeName = jsonReult.getString("attributeName");
        String attributeValue =  jsonReult.getString("attributeValue");
        return pathRuleId + "-" + requestedStateId + "-" + parameterName + "." + attributeName + "." + attributeValue;
    }

    private String extractTts(String tts) throws JSONException {
        JSONObject ttsJsonObject = new JSONObject(tts);
        JSONObject ttsReqrequestObject = ttsJsonObject.getJSONObject("content");
        String ttsText = ttsReqrequestObject.getString("text");
        return ttsText;
    }

    /**
     * mConnected is also cleared directly by unbindToExecutorManagerService.
     */
    private class EmServiceConnection implements ServiceConnection {
        private boolean mConnected = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The start broadcast goes out before the binder is checked, so it is sent even if
            // registration fails.
            Intent cpAppsearchService = new Intent("com.samsung.android.bixby.agent.intent.action.EA_EXECUTION_START");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(cpAppsearchService);
            Logger.Em.info(TAG, "ExecutorManager onServiceConnected()");

            mBinder = IExecutorService.ExecutorServiceStub.asInterface(service);
            mConnected = true;

            if (mBinder != null) {
                try {
                    mBinder.registerCallback(mCallback);
                } catch (RemoteException e) {
                    Logger.Em.info(TAG, "onServiceConnected() : Binder Exception occurs");
                    // A failed registration marks the connection down, so the queue below is not
                    // drained.
                    mConnected = false;
                }
            } else {
                Logger.Em.error(TAG, "mBinder == null");
            }

            synchronized (mLock) {
                if (isConnected() && mWaitingCommand != null) {
                    // Draining stops as soon as a send fails, because sendCommand clears
                    // mConnected; the remaining commands stay queued.
                    while (isConnected() && !mWaitingCommand.isEmpty()) {
                        String command = mWaitingCommand.poll();
                        Logger.Em.info(TAG, "To ExecutorManager : " + command);
                        sendCommand(command);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.Em.info(TAG, "ExecutorManager onServiceDisconnected()");
            mConnected = false;
            // Pending commands are dropped; the next outer sendCommand creates a new queue and
            // binds again.
            mWaitingCommand = null;
        }

        boolean isConnected() {
            return mConnected;
        }

        /**
         * A command is silently skipped when not connected or when the binder is null. A
         * RemoteException marks the connection down, so later calls queue and rebind.
         */
        private void sendCommand(String command) {
            try {
                if (isConnected() && mBinder != null) {
                    mBinder.sendCommand(command);
                }
            } catch (RemoteException e) {
                Logger.Em.info(TAG, "sendCommand() : Binder Exception occurs");
                mConnected = false;
            }
        }
    }
}
