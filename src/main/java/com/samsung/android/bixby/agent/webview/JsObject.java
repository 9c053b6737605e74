/*
 * Bridges page JavaScript in a WebView to the agent: each method marked @JavascriptInterface can
 * be called from script, and the class keeps one shared instance reached through getInstance.
 * Request-style calls build a BixbyRequest with bixbyRequestCreator and pass it to sendRequest,
 * which kicks the session timer and then hands the request to an executor from
 * bixbyRequestExecutorSupplier; observation and MDE unlink requests go to their own executor
 * methods. UI-facing calls are forwarded to jsObjectListener. refresh must run first, because the
 * creator, supplier, history, listener and kickable fields start out null and most callbacks
 * dereference one of them.
 */
package com.samsung.android.bixby.agent.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.Features;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.Lightbox;
import com.samsung.android.bixby.agent.ui.LightboxItem;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUpdateActionsNotification;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * An 'interface' which can be used by a javascript code running inside of a WebView.
 */
public class JsObject {
    private static final String TAG = "JsObject";
    /**
     * Shared by every callback here that parses a JSON string argument.
     */
    public final JsonParser parser = new JsonParser();
    /**
     * These five references stay null until refresh assigns them, and each later refresh call
     * replaces all of them.
     */
    public BixbyHistory bixbyHistory;
    public BixbyRequestCreator bixbyRequestCreator;
    public BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier;
    public IJsObjectListener jsObjectListener;
    public TimerKickable mKickable;
    /**
     * Starts as DEFAULT; onContentHeightChange updates it through setRendererViewMode with the
     * page's mode string.
     */
    public ERendererViewMode rendererViewMode = ERendererViewMode.DEFAULT;

    /**
     * Private, so the only instance comes from Holder.instance.
     */
    private JsObject() {
    }

    /**
     * Returns the same object on every call; the JVM creates it when Holder is first initialized,
     * and class initialization makes that thread-safe.
     */
    public static JsObject getInstance() {
        return Holder.instance;
    }

    /**
     * Refresh the references to the required object instances.
     *
     * @param requestCreator            {@link com.samsung.android.bixby.agent.connection.BixbyRequestCreator}
     * @param requestExecutorSupplier   {@link com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier}
     *                                  an instance of the supplier which hands out the request executors.
     * @param history       the object which stores the history of client requests and responses.
     * @param listener      a delegate invoked on UI side in context to the javascript events in web layer
     * @param kickable      used to kick the session timer before a request is sent
     */
    public void refresh(BixbyRequestCreator requestCreator,
                        BixbyRequestExecutorSupplier requestExecutorSupplier,
                        BixbyHistory history,
                        IJsObjectListener listener,
                        TimerKickable kickable) {
        bixbyRequestCreator = requestCreator;

        bixbyRequestExecutorSupplier = requestExecutorSupplier;

        bixbyHistory = history;

        jsObjectListener = listener;

        mKickable = kickable;
    }

    /**
     * Sends the MDE unlink request through the dedicated MDE executor, which bypasses sendRequest,
     * so the session timer is not kicked.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void notifyMdeUnlink() {
        Log.CoreSvc.i(TAG, "notifyMdeUnlink");

        // Protobuf equality compares field values, so any request with no fields set equals the
        // default instance and is treated as not created.
        MdeRequest unlinkDeviceRequest = bixbyRequestCreator.createMdeUnlinkRequest();

        // abort if unlink request is not created
        if (MdeRequest.getDefaultInstance().equals(unlinkDeviceRequest)) {
            return;
        }

        // send the mde unlink request
        bixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(unlinkDeviceRequest);
    }

    /**
     * Builds an autocomplete request from the page's id and string, with null as the third
     * argument, and sends it through doFetch.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void fetchAutoComplete(String payload, String arguments) {
        Log.CoreSvc.i(TAG, "fetchAutoComplete");
        Log.CoreSvc.v(TAG, "Id =  " + payload + ", string = " + arguments);
        // Each BixbyRequest-sending callback records this RENDERER_ITEM launch method before it
        // builds its request.
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");
        BixbyRequest request = bixbyRequestCreator.createForAutoCompleteRequest(payload, arguments, null);
        doFetch(request);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setActionCenterVisible(boolean arguments) {
        Log.CoreSvc.i(TAG, "setActionCenterVisible " + arguments);
        jsObjectListener.onActionCenterVisibilityChanged(arguments);
    }

    /**
     * Turns a JSON array string into a BixbyUpdateActionsNotification for the listener; input that
     * fails to parse or is not an array is logged and dropped, and the listener is not called.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void updateActionButtons(String jsonArrayString) {
        Log.CoreSvc.i(TAG, "updateActionButtons");
        Log.CoreSvc.v(TAG, "Arg: " + jsonArrayString);
        // Stays null when parse throws, or when getAsJsonArray throws IllegalStateException for a
        // non-array value such as "{}"; the catch below handles both.
        JsonArray actionsJson = null;
        try {
            actionsJson = parser.parse(jsonArrayString).getAsJsonArray();
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
        }
        if (actionsJson == null) {
            Log.CoreSvc.e(TAG, "Failed to parse input string:\n" + jsonArrayString);
            return;
        }

        BixbyUpdateActionsNotification notification = new BixbyUpdateActionsNotification(actionsJson);
        jsObjectListener.onUpdateActionButtons(notification);
    }

    /**
     * Logs and returns; a fetch already in progress is not cancelled.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void abortFetch(String arguments) {
        Log.CoreSvc.v(TAG, "abortFetch() Skip, I can't support it");
    }

    /**
     * Behaves as the two-argument form with setHefOff false.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openIntent(String arguments) {
        Log.CoreSvc.i(TAG, "openIntent");
        Log.CoreSvc.v(TAG, "Request: " + arguments);
        openIntent(arguments, false);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openIntent(String arguments, boolean setHefOff) {
        Log.CoreSvc.i(TAG, "openIntent");
        Log.CoreSvc.v(TAG, "Request: " + arguments + ", action? " + setHefOff);
        // When the HEF v2 feature is on, hands-free mode is switched off on every call, whatever
        // setHefOff is.
        if (Features.SUPPORT_HEF_V2.isEnabled()) {
            DeviceCapabilities.getInstance().setHandsFreeModeOn(false);
        }
        // The screen event is logged only when setHefOff is false and the arguments start with "nl
        // ("; for example, "nl (play music)" is logged with false and not with true.
        if (!setHefOff) {
            if (arguments.startsWith("nl (")) {
                SamsungAnalyticsUILog.sendScreenEventLog("320", "3201", arguments);
            }
        }

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");

        // setHefOff true maps to EOverloadHefMode.SET_OFF and false maps to KEEP_SYSTEM;
        // fetchIntent uses the same mapping.
        BixbyRequest request = bixbyRequestCreator.createForIntentRequest(arguments, null, (setHefOff ? VivRequestHelper.EOverloadHefMode.SET_OFF : VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM));
        sendRequest(request);
        // The listener is told only after sendRequest has handed the request to the executor.
        jsObjectListener.onOpenIntent();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void fetchIntent(String fetchId, String arguments) {
        Log.CoreSvc.i(TAG, "fetchIntent");
        fetchIntent(fetchId, arguments, false);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void fetchIntent(String fetchId, String arguments, boolean setHefOff) {
        Log.CoreSvc.i(TAG, "fetchIntent");
        Log.CoreSvc.v(TAG, "fetchId = " + fetchId + ", intent = " + arguments);
        if (Features.SUPPORT_HEF_V2.isEnabled()) {
            DeviceCapabilities.getInstance().setHandsFreeModeOn(false);
        }

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");

        // fetchIntent is sent as an async request; nothing is returned to the caller.
        performAsyncRequest(arguments, fetchId, (setHefOff ? VivRequestHelper.EOverloadHefMode.SET_OFF : VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM));
        jsObjectListener.onFetchIntent();
    }

    /**
     * Builds an async intent request tagged with the page's fetchId and sends it through
     * sendRequest, so the session timer is kicked as it is for other intents.
     */
    public final void performAsyncRequest(String arguments, String fetchId, VivRequestHelper.EOverloadHefMode hefMode) {
        Log.CoreSvc.i(TAG, "performAsyncRequest");
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");

        BixbyRequest request = bixbyRequestCreator.createForAsyncIntentRequest(arguments, fetchId, hefMode);
        sendRequest(request);
    }

    /**
     * Opens a card's detail view: PageOptions parsed from the arguments supply the result id, and
     * setPageOptions attaches that same PageOptions object to the outgoing request.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openDetails(String arguments) {
        Log.CoreSvc.i(TAG, "openDetails");
        Log.CoreSvc.v(TAG, "Argument: " + arguments);
        if (Features.SUPPORT_HEF_V2.isEnabled()) {
            DeviceCapabilities.getInstance().setHandsFreeModeOn(false);
        }

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");

        // create page options for the card detail view
        PageOptions pageOptions = new PageOptions(arguments);

        String resultId = pageOptions.getResultId();
        BixbyRequest request = bixbyRequestCreator.createForDetailsRequest(resultId, null, "0");

        // bind page options to the created request
        request.setPageOptions(pageOptions);
        sendRequest(request);
        jsObjectListener.onOpenDetails();
    }

    /**
     * Expects layoutsArrayJSON to be a JSON array of strings; for example, ["list","detail"]
     * becomes a two-element List<String> that is passed with quantityId and filter to the layout
     * request.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void fetchLayouts(String quantityId, String layoutsArrayJSON, String filter) {
        Log.CoreSvc.i(TAG, "fetchLayouts");
        Log.CoreSvc.v(TAG, "fetch id = " + quantityId);

        JsonArray layoutsArray = parser.parse(layoutsArrayJSON).getAsJsonArray();
        // The anonymous TypeToken subclass keeps the List<String> type at runtime, so Gson can
        // convert each element to a String.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> layouts = new Gson().fromJson(layoutsArray, type);

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");

        BixbyRequest bixbyRequest = bixbyRequestCreator.createRendererLayoutRequest(quantityId, filter, layouts);
        doFetch(bixbyRequest);
    }

    /**
     * Send path shared by the autocomplete and layout fetches; it adds a log line and then defers
     * to sendRequest.
     */
    public final void doFetch(BixbyRequest request) {
        Log.CoreSvc.i(TAG, "doFetch");
        sendRequest(request);
    }

    /**
     * Writes the web_view on_ready latency mark before notifying the listener, so the mark comes
     * before any work the listener does.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onReady() {
        Log.CoreSvc.i(TAG, "Send notification to UI: onReady");
        LogLatency.writeLog(TAG, "web_view", "on_ready");
        jsObjectListener.onReady();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onClear() {
        Log.CoreSvc.i(TAG, "Send notification to UI: onClear");
        jsObjectListener.onClear();
    }

    /**
     * Logs only; it neither changes renderer state nor notifies a listener.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onRendererLoaded() {
        Log.CoreSvc.i(TAG, "onRendererLoaded");
    }

    /**
     * Wraps one non-empty event in a single-element list for performObservationRequest; null or
     * empty input is logged and dropped, because TextUtils.isEmpty is true for both.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void sendObservationEvent(String event) {
        Log.CoreSvc.i(TAG, "sendObservationEvent");
        Log.CoreSvc.v(TAG, "Event:\n" + event);

        if (!TextUtils.isEmpty(event)) {
            List<String> data = new ArrayList<>();
            data.add(event);
            performObservationRequest(data);
        } else {
            Log.CoreSvc.e(TAG, "Got empty event");
        }
    }

    /**
     * Sends a list of observations through sendObservationRequest; unlike sendRequest, this path
     * does not kick the session timer.
     */
    public final void performObservationRequest(List<String> observations) {
        Log.CoreSvc.i(TAG, "performObservationRequest");
        ObservationsRequest observationsRequest = bixbyRequestCreator.createForObservationsRequest(observations);
        bixbyRequestExecutorSupplier.get().sendObservationRequest(observationsRequest);
    }

    /**
     * Each array element must be a JSON object and becomes a LightboxItem, in array order; the
     * lightbox content is replaced before the lightbox is launched at index, and null or empty
     * input does nothing.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void initializeLightbox(String lightboxItems, int index) {
        Log.CoreSvc.i(TAG, "initializeLightbox");
        Log.CoreSvc.v(TAG, "Payload: " + lightboxItems);

        if (!TextUtils.isEmpty(lightboxItems)) {
            JsonArray array = parser.parse(lightboxItems).getAsJsonArray();
            List<LightboxItem> items = new ArrayList<>();
            for (int i = 0; i < array.size(); ++i) {
                JsonObject jsonObject = array.get(i).getAsJsonObject();
                items.add(new LightboxItem(jsonObject));
            }
            Lightbox.getInstance().updateLightboxContent(items);
            Lightbox.getInstance().launchLightbox(index);
        }
    }

    /**
     * Logs the payload and returns; no cards are fetched.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getPaymentCards(String payload) {
        Log.CoreSvc.i(TAG, "getPaymentCards");
        Log.CoreSvc.v(TAG, "Value: " + payload);
    }

    /**
     * Looks up a history item with findPriorRequest(null, null); if one is found, the parsed JSON
     * object is set as scroll data on its request's page options, with PageOptions::new passed as
     * the factory argument. With no history item, scrollData is neither parsed nor stored.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setScrollData(String scrollData) {
        Log.CoreSvc.i(TAG, "setScrollData");
        Log.CoreSvc.v(TAG, "Value: " + scrollData);

        HistoryItem historyItem = bixbyHistory.findPriorRequest(null, null);
        if (historyItem != null) {
            JsonObject jsonObject = parser.parse(scrollData).getAsJsonObject();
            PageOptions pageOptions = historyItem.getRequest().getPageOptions(PageOptions::new);
            pageOptions.setScrollData(jsonObject);
        }
    }

    /**
     * Expects a JSON object with integer fields; for example, {"scrollTop":120,"scrollBottom":860}
     * reaches the listener as onContentScrollChanged(120, 860).
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onScroll(String scrollData) {
        Log.CoreSvc.i(TAG, "onScroll");
        JsonObject jsonObject = parser.parse(scrollData).getAsJsonObject();
        jsObjectListener.onContentScrollChanged(jsonObject.get("scrollTop").getAsInt(),
                jsonObject.get("scrollBottom").getAsInt());
    }

    /**
     * Logs only; the payload is not used.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onCardAdd(String payload) {
        Log.CoreSvc.i(TAG, "adding card");
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onSpsLayoutEvent() {
        Log.CoreSvc.i(TAG, "sps layout event rendered..");
    }

    /**
     * Logs both arguments and returns.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onCardSelect(String id, String c) {
        Log.CoreSvc.i(TAG, "onCardSelect Id = " + id + ", c = " + c);
    }

    /**
     * Forwards the page's pull-down interception flag to the listener unchanged.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setPullDownIntercept(boolean value) {
        Log.CoreSvc.i(TAG, "setPullDownIntercept Value = " + value);
        jsObjectListener.onSetPullDownIntercept(value);
    }

    /**
     * The mode is stored before the listener is called, so getRendererViewMode passes the newly
     * set value; for example, "FULL_SCREEN" arrives as FULLSCREEN and "default" as DEFAULT.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onContentHeightChange(String mode, String contentHeight) {
        Log.CoreSvc.i(TAG, "onContentHeightChange Value = " + mode + ", contentHeight = " + contentHeight);
        setRendererViewMode(mode);
        jsObjectListener.onContentHeightChange(getRendererViewMode(), contentHeight);
    }

    /**
     * Supplied through refresh; sendRequest calls kickSessionTimer before each BixbyRequest goes
     * out.
     */
    public static interface TimerKickable {
        void kickSessionTimer();
    }

    /**
     * Holds the single instance, which is created when Holder is first initialized, normally on
     * the first getInstance call.
     */
    public static class Holder {
        public static final JsObject instance = new JsObject();
    }

    /**
     * The session timer is kicked first, and the executor is fetched from the supplier on each
     * call, so a supplier replaced by refresh is used for the next request.
     */
    public final void sendRequest(BixbyRequest request) {
        Log.CoreSvc.i(TAG, "sendRequest");
        mKickable.kickSessionTimer();
        bixbyRequestExecutorSupplier.get().sendBixbyRequest(request);
    }

    public final ERendererViewMode getRendererViewMode() {
        return rendererViewMode;
    }

    public final void setRendererViewMode(ERendererViewMode mode) {
        rendererViewMode = mode;
    }

    /**
     * Exact, case-sensitive match; any other value, including null and "FULLSCREEN", gives
     * DEFAULT.
     */
    public final void setRendererViewMode(String mode) {
        if ("FULL_SCREEN".equals(mode)) {
            setRendererViewMode(ERendererViewMode.FULLSCREEN);
        } else {
            setRendererViewMode(ERendererViewMode.DEFAULT);
        }
    }
}
