/*
 * Forwards renderer messages to every registered listener as an event name plus an argument list,
 * and builds Gson JSON payloads for input relaxations, execution scope, events and actions. Start
 * and end of rendering are also timestamped with BixbyTracker. The clear-renderer methods decide
 * whether to send a "reset" carrying the request type and page-options JSON, and then always send
 * "onStart", so a reset reaches listeners before the new request's start. Text-zoom refresh goes
 * through a UI notification rather than the listeners.
 */
package com.samsung.android.bixby.agent.webview;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.WebViewHelpers;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.BixbySpeechString;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInputRelaxation;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyWebViewControlNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.UiNotifier;
import com.tellerix.protos.viv.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sends WebView commands and renderer messages to the registered listeners. */
public class WvCommandRequester {
    /**
     * ArrayList iteration calls listeners in registration order, and a listener registered twice
     * receives every message twice.
     */
    public List<IWvCommandListener> mWvCommandListeners = new ArrayList<>();

    public void registerListener(IWvCommandListener iWvCommandListener) {
        mWvCommandListeners.add(iWvCommandListener);
    }

    /**
     * This bypasses the listeners: it posts a control notification with REFRESH_TEXT_ZOOM and null
     * arguments to the UiNotifier singleton.
     */
    public void refreshTextZoom() {
        BixbyWebViewControlNotification bixbyWebViewControlNotification =
                new BixbyWebViewControlNotification(
                        WebViewControlCommand.REFRESH_TEXT_ZOOM, null, null, null, null);
        bixbyWebViewControlNotification.post(UiNotifier.getInstance());
    }

    /**
     * Every renderer method below funnels through here, and each listener receives the same
     * eventName and the same args list object.
     */
    public void postMessageToRenderer(String eventName, List args) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "postMessageToRenderer : " + eventName);
        mWvCommandListeners.forEach(l -> l.onPostMessageToRenderer(eventName, args));
    }

    public void javaScript(String script, ValueCallback<String> valueCallback) {
        // With no listeners registered the script is dropped and the callback is never invoked.
        mWvCommandListeners.forEach(l -> l.onJavaScript(script, valueCallback));
    }

    public void rendererOnStart(String requestId, String fetchId) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "rendererOnStart");
        // The timestamp is read once so the tracked event and the log line carry the same value.
        long curTime = System.currentTimeMillis();
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_RENDERING_START, curTime);
        LogCoreProd.secure(WV_COMMAND_REQUESTER, "webViewRenderingStart: " + curTime);

        // The arguments are [requestId, fetchId]; fetchId may be null or empty when it comes from
        // a request without one.
        postMessageToRenderer("onStart", Arrays.asList(requestId, fetchId));
    }

    public void rendererOnEnd(String requestId) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "rendererOnEnd");
        long curTime = System.currentTimeMillis();
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_RENDERING_END, curTime);
        LogCoreProd.secure(WV_COMMAND_REQUESTER, "webViewRenderingEnd: " + curTime);
        postMessageToRenderer("onEnd", Collections.singletonList(requestId));
    }

    public void rendererOnDialogMessage(String requestId, String message, boolean isTTS) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "rendererOnDialogMessage");
        // A Serializable array lets the boxed boolean sit in one list with the strings, for
        // example ["r1", "Hello", true].
        postMessageToRenderer("onDialogMessage", Arrays.asList(new Serializable[]{requestId, message, isTTS}));
    }

    public void rendererOnInputRelaxations(String requestId, List<BixbyInputRelaxation> inputRelaxations) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "rendererOnInputRelaxations");
        JsonArray args = new JsonArray();
        // Each relaxation becomes an object holding only its non-null fields, so one with neither
        // type nor value yields {}; an empty input list sends an empty array.
        for (BixbyInputRelaxation bixbyInputRelaxation : inputRelaxations) {
            JsonObject entry = new JsonObject();
            BixbySpeechString type = bixbyInputRelaxation.type;
            if (type != null) {
                entry.addProperty("type", type.displayText);
            }
            BixbySpeechString value = bixbyInputRelaxation.value;
            if (value != null) {
                entry.addProperty("value", value.displayText);
            }
            args.add(entry);
        }
        postMessageToRenderer("onInputRelaxations", Arrays.asList(requestId, args));
    }

    public void rendererOnExecutionScope(String requestId, String displayName, String iconUrl, String capsuleId) {
        LogCoreProd.d(WV_COMMAND_REQUESTER, "rendererOnExecutionScope");
        JsonObject entry = new JsonObject();
        // Gson stores a null String passed to addProperty as JSON null, so all three keys are
        // always present.
        entry.addProperty("displayName", displayName);
        entry.addProperty("iconUrl", iconUrl);
        entry.addProperty("capsuleId", capsuleId);
        postMessageToRenderer("onExecutionScope", Arrays.asList(requestId, entry));
    }

    public void injectEvent(String key, String data) {
        // Data of length 0 or 1 is rejected before parsing, since the shortest JSON object, "{}",
        // has length 2.
        if (data.length() > 1) {
            try {
                JsonObject jsonObject = WebViewHelpers.parseJsonObject(data);
                // An empty or null key is sent as "0".
                postMessageToRenderer("onEvent", Arrays.asList(TextUtils.isEmpty(key) ? "0" : key, jsonObject));
            } catch (Exception e) {
                Log.CoreSvc.e(WV_COMMAND_REQUESTER, "Unable to parse the event value: \"" + data + "\"");
            }
        } else {
            Log.CoreSvc.e(WV_COMMAND_REQUESTER, "Got bad argument: \"" + data + "\"");
        }
    }

    public void reset(String type, String data) {
        if (type == null && data == null) {
            // Reset the whole renderer with intent if both type and data are null.
            postMessageToRenderer("reset", Collections.singletonList("intent"));
        } else if ("intent".equals(type) || "details".equals(type) || "attach_execution".equals(type)) {
            JsonObject jsonObject = WebViewHelpers.parseJsonObject(data);
            postMessageToRenderer("reset", Arrays.asList(type, jsonObject));
        } else {
            // Any other type, including a null type with non-null data, is logged and nothing is
            // sent.
            Log.CoreSvc.w(WV_COMMAND_REQUESTER, "Type [" + type + "] is not supported.");
        }
    }

    public void rendererOnActionList(String requestId, List<Action> actionList) {
        JsonArray conversationDriverList = new JsonArray();
        JsonArray actionButtonList = new JsonArray();
        // Add an empty placeholder entry at index 0.
        actionButtonList.add(new JsonObject());
        // Example: two conversation drivers and one button give a two-label array and an
        // actionButtonList of size 2; the placeholder is then removed and one button is sent.
        for (Action action : actionList) {
            if (action.getStyle().equals(Action.Style.CONVERSATION_DRIVER)) {
                conversationDriverList.add(action.getLabel().getDisplay());
            } else { // ActionButton
                JsonObject button = new JsonObject();
                button.addProperty("text", action.getLabel().getDisplay());
                button.addProperty("textColor", action.getTextColor());
                button.addProperty("backgroundColor", action.getBackgroundColor());
                button.addProperty("id", action.getRendererId());
                button.addProperty("request", action.getRequest().getSixtree());
                actionButtonList.add(button);
            }
        }

        // The conversation-driver message is always sent, even with an empty array.
        postMessageToRenderer("onConversationDriver", Arrays.asList(requestId, conversationDriverList));
        // Only send the actionButtonList if it holds at least one button besides the empty entry.
        if (actionButtonList.size() > 1) {
            // Drop the empty placeholder before sending.
            actionButtonList.remove(0);
            postMessageToRenderer("onActionList", Arrays.asList(requestId, actionButtonList));
        }
    }

    /**
     * An attach-execution request always needs a reset; intent and details requests need one only
     * with no fetch id and request data that is neither async nor layout. For example, INTENT with
     * fetchId "" and plain data gives true, while the same request with fetchId "f1" gives false.
     */
    public final boolean isResetRequired(BixbyRequest request) {
        return (TextUtils.isEmpty(request.getFetchId())
                && !VivRequestHelper.isAsyncRequest(request.getRequestData())
                && !VivRequestHelper.isLayoutRequest(request.getRequestData())
                && (RequestType.INTENT == request.getType() || RequestType.DETAILS == request.getType()))
                || (RequestType.ATTACH_EXECUTION == request.getType());
    }

    public void clearRenderer(BixbyRequest request) {
        // The reset is sent before onStart, so listeners see the cleared renderer before the new
        // request begins.
        if (isResetRequired(request)) {
            // The request type's string form becomes the reset type, and reset only acts on
            // "intent", "details" or "attach_execution"; the page options are sent serialized as
            // JSON.
            reset(request.getType().toString(),
                    request.getPageOptions(PageOptions::new).toJsonString());
        }
        rendererOnStart(request.getRequestId(), request.getFetchId());
    }

    public void forceClearRenderer(BixbyRequest request) {
        // Unlike clearRenderer, this resets unconditionally, without consulting isResetRequired.
        reset(request.getType().toString(),
                request.getPageOptions(PageOptions::new).toJsonString());
        rendererOnStart(request.getRequestId(), request.getFetchId());
    }

    public void forceClearRenderer(String requestId, String fetchId) {
        // There is no request to read page options from, so an intent reset is sent with an empty
        // JSON object.
        reset(RequestType.INTENT.toString(), CONTAINER_PAGE_OPTIONS);
        rendererOnStart(requestId, fetchId);
    }
    
    private static final String WV_COMMAND_REQUESTER = "WvCommandRequester";

    private static final String CONTAINER_PAGE_OPTIONS = "{}";

    /**
     * Within this class only REFRESH_TEXT_ZOOM is used.
     */
    public enum WebViewControlCommand {
        JAVA_SCRIPT, POST_MESSAGE_TO_RENDERER, REFRESH_TEXT_ZOOM
    }
}
