/*
 * Handles calls from page script through @JavascriptInterface methods. It builds requests with
 * BixbyRequestCreator, sends them through SwitchableSupplier, and forwards UI events to
 * RendererCallbacks. One instance is created lazily by SingletonHolder, and refresh must inject
 * every collaborator before any bridge method runs, because those fields start out null. Each
 * fetch and open method ignores the call while voice recognition is active, marks the launch as
 * touch input, and ends in sendRequest, which notifies the RequestObserver and then sends. Layout
 * fetches can be parked in the RequestSubmitter until the newest history item becomes visible.
 */
package com.samsung.android.bixby.agent.renderer;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.accountlink.AccountLinkerUtil;
import com.samsung.android.bixby.agent.common.lightbox.LightboxUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.sps.SpsHandler;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.ConversationItemListEvent;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.viv.VivResponse;

import java.util.ArrayList;
import java.util.List;

public class JsObject {
    /**
     * Conversation history; peekLast gives the newest item, which is checked for a lock, for
     * visibility and for authorization prompts.
     */
    private BixbyHistory layoutManager;
    private RendererCallbacks callbacks;
    /**
     * A JsonParser despite the field name; it turns the raw JSON strings from fetchLayouts,
     * setScrollData and updateActionButtons into trees.
     */
    private final JsonParser gson = new JsonParser();
    private BixbyRequestCreator requestFactory;
    /**
     * get() supplies the client for requests and observations; getAlternate() is used only for MDE
     * updates in notifyMdeUnlink.
     */
    private SwitchableSupplier requestClient;
    private RequestObserver requestObserver;
    /**
     * Holds deferred layout fetches through enqueuePending and records launches through
     * reportLaunch.
     */
    private RequestSubmitter layoutLoader;


    /**
     * Written only through applyViewMode and read back when content height is reported; starts as
     * DEFAULT.
     */
    private ViewMode viewMode = ViewMode.DEFAULT;

    private ExtendedVoiceServiceController voiceState;

    /**
     * Class initialization of the holder creates INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final JsObject INSTANCE = new JsObject();

    }

    /**
     * Notified by sendRequest immediately before each request is handed to the client.
     */
    public interface RequestObserver {
        void onRequest();
    }

    private JsObject() {
    }

    /**
     * Also marks a touch launch, so a deferred fetch records its launch when the queued task runs,
     * not when it was queued.
     */
    private BixbyRequest buildRequest(String fetchId, String intent, List<String> supportedLayouts) {
        markTouchLaunch();
        return this.requestFactory.createLayoutRequest(fetchId, intent, supportedLayouts);
    }

    private void doFetch(BixbyRequest request) {
        LogModule.CoreSvc.info("JsObject", "doFetch");
        sendRequest(request);
    }

    private ViewMode getViewMode() {
        return this.viewMode;
    }

    /**
     * Sets the input method to TOUCH and logs CLIENT_LAUNCH_METHOD with the tag RENDERER_ITEM.
     */
    private void markTouchLaunch() {
        this.voiceState.setInputMethod(InputMethodType.TOUCH);
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "RENDERER_ITEM");
    }

    // True when the last response carries an authorization prompt URL accepted by the account linker.
    private boolean hasAuthorizationPrompt() {
        HistoryItem lastItem = this.layoutManager.peekLast();
        // With no history item or no AUTHORIZATIONPROMPT entry, the URL is empty and the method
        // returns false without asking the account linker. If several entries match, findAny takes
        // the URL of any one of them.
        String authPromptUrl =
        lastItem == null ? "" :
                lastItem.getMeta().getEntries().stream()
                        .filter(entry -> VivResponse.TypeCase.AUTHORIZATIONPROMPT.name().equals(entry.getTypeName()))
                        .findAny()
                        .map(entry -> entry.getResponse().getAuthorizationPrompt().getUrl())
                        .orElse("");
        return !TextUtils.isEmpty(authPromptUrl) && AccountLinkerUtil.isSamsungIoTCapsule(authPromptUrl);
    }

    /**
     * Only logs; no running fetch is cancelled.
     */
    public @JavascriptInterface
    void abortFetch(String p1) {
        LogModule.CoreSvc.info("JsObject", "abortFetch");
        LogModule.CoreSvc.verbose("JsObject", "Skip, I can't support it");
    }

    public static JsObject getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private void executePendingFetch(String fetchId, String intent, List<String> supportedLayouts) {
        LogModule.CoreSvc.info("JsObject", "execute pending doFetch" + fetchId);
        doFetch(buildRequest(fetchId, intent, supportedLayouts));
    }

    private void performAsyncRequest(String intent, String fetchId, VivRequestUtils.SettingState speakerOff) {
        LogModule.CoreSvc.info("JsObject", "performAsyncRequest");
        markTouchLaunch();
        sendRequest(this.requestFactory.createIntentRequestForApp(intent, fetchId, speakerOff));
    }

    /**
     * Goes straight to the client, skipping sendRequest, so the RequestObserver is not notified
     * and no touch launch is recorded.
     */
    private void performObservationRequest(List<String> events) {
        LogModule.CoreSvc.info("JsObject", "performObservationRequest");
        requestClient.get().sendObservations(requestFactory.createObservationsRequest(events));
    }

    // Defers the fetch while the latest item holds a lock and is not yet visible.
    private void fetchWhenReady(String fetchId, String intent, List<String> supportedLayouts) {
        HistoryItem latestItem = this.layoutManager.peekLast();
        if (latestItem == null || latestItem.getLock() == null || latestItem.isVisible()) {
            doFetch(buildRequest(fetchId, intent, supportedLayouts));
        } else {
            // The request is built only when the queued task runs, through executePendingFetch.
            this.layoutLoader.enqueuePending("FETCH_LAYOUT_REQUEST",
                    () -> executePendingFetch(fetchId, intent, supportedLayouts));
        }
    }

    /**
     * The observer runs first, so it sees every request before the client sends it.
     */
    private void sendRequest(BixbyRequest request) {
        LogModule.CoreSvc.info("JsObject", "sendRequest");
        this.requestObserver.onRequest();
        this.requestClient.get().sendRequest(request);
    }

    private void applyViewMode(ViewMode mode) {
        LogModule.CoreSvc.info("JsObject", "setRendererViewMode");
        this.viewMode = mode;
    }

    private void applyViewModeString(String modeName) {
        LogModule.CoreSvc.info("JsObject", "setRendererViewMode");
        // Exact, case-sensitive match. For example, "full_screen", null, or any other text falls
        // back to DEFAULT.
        if ("FULL_SCREEN".equals(modeName)) {
            applyViewMode(ViewMode.FULLSCREEN);
        } else {
            applyViewMode(ViewMode.DEFAULT);
        }
    }

    public @JavascriptInterface
    void fetchAutoComplete(String fetchId, String text) {
        // Autocomplete goes directly to doFetch, so unlike fetchLayouts it is never deferred
        // behind a locked history item.
        if (this.voiceState.isRecognizing()) {
            LogModule.CoreSvc.warn("JsObject", "in speaking: ignore fetchAutoComplete");
            return;
        }
        LogModule.CoreSvc.info("JsObject", "fetchAutoComplete");
        LogModule.CoreSvc.verbose("JsObject", "Id =  " + fetchId + ", string = " + text);
        markTouchLaunch();

        doFetch(this.requestFactory.createAutoCompleteRequest(fetchId, text, null));
    }

    public @JavascriptInterface
    void fetchIntent(String fetchId, String intentText) {
        // With speaker-off false, the policy becomes KEEP_SYSTEM.
        fetchIntent(fetchId, intentText, false);
    }

    public @JavascriptInterface
    void fetchIntent(String fetchId, String intentText, boolean isSpeakerOff) {
        if (this.voiceState.isRecognizing()) {
            LogModule.CoreSvc.warn("JsObject", "in speaking: ignore fetchIntent");
            return;
        }
        LogModule.CoreSvc.info("JsObject", "fetchIntent");
        LogModule.CoreSvc.verbose("JsObject", "fetchId = " + fetchId + ", intent = " + intentText);
        if (FeatureFlag.SUPPORT_HEF_V2.isEnabled()) {
            // With the SUPPORT_HEF_V2 flag on, the device is marked not ready before the request
            // goes out; fetchIntent, openDetails and openIntent share this step.
            DeviceState.getInstance().setReady(false);
        }
        markTouchLaunch();
        // true maps to SET_OFF and false to KEEP_SYSTEM.
        performAsyncRequest(intentText, fetchId, isSpeakerOff ? VivRequestUtils.SettingState.SET_OFF : VivRequestUtils.SettingState.KEEP_SYSTEM);
        // The UI is told only after the request has been passed to the client.
        this.callbacks.onIntentRequested();
    }

    public @JavascriptInterface
    void fetchLayouts(String fetchId, String layouts, String intent) {
        if (this.voiceState.isRecognizing()) {
            LogModule.CoreSvc.warn("JsObject", "in speaking: ignore fetchLayouts");
            return;
        }
        LogModule.CoreSvc.info("JsObject", "fetchLayouts fetch id = " + fetchId);
        // layouts is a JSON array of strings; for example, ["a","b"] becomes the list [a, b] given
        // to fetchWhenReady.
        fetchWhenReady(fetchId, intent, (List) new Gson().fromJson(this.gson.parse(layouts).getAsJsonArray(), new TypeToken<List<String>>() {
        }.getType()));
    }

    public @JavascriptInterface
    void getPaymentCards(String queryData) {
        LogModule.CoreSvc.info("JsObject", "getPaymentCards");
        LogModule.CoreSvc.verbose("JsObject", "Value: " + queryData);
        SpsHandler.getInstance().getCards(queryData);
    }

    public @JavascriptInterface
    void initializeLightbox(String mediaType, int dataType) {
        LogModule.CoreSvc.info("JsObject", "initializeLightbox");
        LogModule.CoreSvc.verbose("JsObject", "Payload: " + mediaType);
        // A null or empty mediaType shows no lightbox.
        if (!TextUtils.isEmpty(mediaType)) {
            this.callbacks.showLightbox(LightboxUtils.createBundle(dataType, mediaType));
        }
    }

    public @JavascriptInterface
    void notifyMdeUnlink() {
        LogModule.CoreSvc.info("JsObject", "notifyMdeUnlink");
        MdeRequest mdeRequest = this.requestFactory.createMdeUpdateRequest();
        // Sends only when the built request differs from the protobuf default instance, meaning at
        // least one field was set.
        if (!MdeRequest.getDefaultInstance().equals(mdeRequest)) {
            this.requestClient.getAlternate().sendMde(mdeRequest);
        }
    }

    public @JavascriptInterface
    void onCardAdd(String data) {
        LogModule.CoreSvc.info("JsObject", "onCardAdd");
        LogModule.CoreSvc.debug("JsObject", "adding card");
        SpsHandler.getInstance().startAddCard(data);
    }

    public @JavascriptInterface
    void onCardSelect(String transactionId, String challengeData) {
        LogModule.CoreSvc.info("JsObject", "onCardSelect");
        LogModule.CoreSvc.verbose("JsObject", "Id = " + transactionId + ", c = " + challengeData);
        // Only stores the transaction key and card query on SpsHandler; no request is sent here.
        SpsHandler.getInstance().setTransactionKey(transactionId);
        SpsHandler.getInstance().setCardQuery(challengeData);
    }

    public @JavascriptInterface
    void onClear() {
        LogModule.CoreSvc.info("JsObject", "onClear");
        LogModule.CoreSvc.verbose("JsObject", "Send notification to UI: onClear");
        this.callbacks.onClear();
    }

    public @JavascriptInterface
    void onContentHeightChange(String modeName, String height) {
        LogModule.CoreSvc.info("JsObject", "onContentHeightChange");
        LogModule.CoreSvc.verbose("JsObject", "Value = " + modeName);
        // The mode is applied first, so the callback receives the mode just parsed from modeName.
        applyViewModeString(modeName);
        this.callbacks.onContentHeightChange(getViewMode(), height);
    }

    public @JavascriptInterface
    void onMediaEvent(String event, String options) {
        LogModule.CoreSvc.verbose("JsObject", "onMediaEvent: " + event + " options: " + options);
        this.callbacks.onMediaEvent(event, options);
    }

    public @JavascriptInterface
    void onReady() {
        LogModule.CoreSvc.info("JsObject", "onReady");
        // While the newest response carries an IoT account-link authorization prompt, the UI does
        // not get onReady and no latency mark is logged.
        if (!hasAuthorizationPrompt()) {
            LogModule.CoreSvc.verbose("JsObject", "Send notification to UI: onReady");
            LatencyLogger.markKeyWithExtra("JsObject", "web_view", "on_ready");
            this.callbacks.onReady();
        }
    }

    public @JavascriptInterface
    void onRendererLoaded() {
        LogModule.CoreSvc.info("JsObject", "onRendererLoaded");
    }

    public @JavascriptInterface
    void onSpsLayoutEvent() {
        LogModule.CoreSvc.info("JsObject", "onSpsLayoutEvent");
        LogModule.CoreSvc.debug("JsObject", "sps layout event rendered..");
    }

    public @JavascriptInterface
    void onTextInputFocus(boolean shouldFocus) {
        LogModule.CoreSvc.info("JsObject", "onTextInputFocus");
        LogModule.CoreSvc.debug("JsObject", "Value = " + shouldFocus);
        this.callbacks.onTextInputFocus(shouldFocus);
    }

    public @JavascriptInterface
    void openDetails(String arg) {
        if (this.voiceState.isRecognizing()) {
            LogModule.CoreSvc.warn("JsObject", "in speaking: ignore openDetails");
            return;
        }
        LogModule.CoreSvc.info("JsObject", "openDetails");
        LogModule.CoreSvc.verbose("JsObject", "Argument: " + arg);
        if (FeatureFlag.SUPPORT_HEF_V2.isEnabled()) {
            DeviceState.getInstance().setReady(false);
        }
        markTouchLaunch();
        // The options are parsed from the raw argument; their result id selects the details, and
        // the same options object is attached to the request.
        PageOptions options = new PageOptions(arg);
        BixbyRequest request = this.requestFactory.createDetailsRequest(options.getResultId(), null, "0");
        request.setPageOptions(options);
        sendRequest(request);
        this.callbacks.onDetailsOpened();
    }

    public @JavascriptInterface
    void openIntent(String intent) {
        LogModule.CoreSvc.info("JsObject", "openIntent");
        LogModule.CoreSvc.verbose("JsObject", "Request: " + intent);
        // Delegates with speaker-off false, so the recognition check happens in the two-argument
        // form after this logging.
        openIntent(intent, false);
    }

    public @JavascriptInterface
    void openIntent(String intent, boolean isSpeakerOff) {
        if (this.voiceState.isRecognizing()) {
            LogModule.CoreSvc.warn("JsObject", "in speaking: ignore openIntent");
            return;
        }
        LogModule.CoreSvc.info("JsObject", "openIntent");
        LogModule.CoreSvc.verbose("JsObject", "Request: " + intent + ", action? " + isSpeakerOff);
        if (FeatureFlag.SUPPORT_HEF_V2.isEnabled()) {
            DeviceState.getInstance().setReady(false);
        }
        // Only openIntent reports a launch to the RequestSubmitter, and it does so before the
        // request is built.
        this.layoutLoader.reportLaunch();
        markTouchLaunch();
        sendRequest(this.requestFactory.createIntentRequestWithPolicy(intent, null, isSpeakerOff ? VivRequestUtils.SettingState.SET_OFF : VivRequestUtils.SettingState.KEEP_SYSTEM));
        this.callbacks.onIntentOpened();

    }

    /**
     * Replaces all seven collaborators at once; calling it again swaps them for later bridge
     * calls.
     */
    public void refresh(BixbyRequestCreator requestFactory, SwitchableSupplier requestClient, BixbyHistory layoutManager, RendererCallbacks callbacks, RequestObserver requestObserver, RequestSubmitter layoutLoader, ExtendedVoiceServiceController voiceState) {
        this.requestFactory = requestFactory;
        this.requestClient = requestClient;
        this.layoutManager = layoutManager;
        this.callbacks = callbacks;
        this.requestObserver = requestObserver;
        this.layoutLoader = layoutLoader;
        this.voiceState = voiceState;
    }

    public @JavascriptInterface
    void sendObservationEvent(String resultId) {
        LogModule.CoreSvc.info("JsObject", "sendObservationEvent");
        LogModule.CoreSvc.verbose("JsObject", "Event:\n" + resultId);
        // A null or empty id logs an error and sends nothing; otherwise a one-element event list
        // is sent.
        if (!TextUtils.isEmpty(resultId)) {
            List<String> events = new ArrayList<>();
            events.add(resultId);
            performObservationRequest(events);
            return;
        }
        LogModule.CoreSvc.error("JsObject", "Got empty event");
    }

    public @JavascriptInterface
    void setActionCenterVisible(boolean visible) {
        LogModule.CoreSvc.info("JsObject", "setActionCenterVisible");
        LogModule.CoreSvc.verbose("JsObject", "Value = " + visible);
        this.callbacks.setActionCenterVisible(visible);
    }

    public @JavascriptInterface
    void setPullDownIntercept(boolean shouldInterceptPullDown) {
        LogModule.CoreSvc.info("JsObject", "setPullDownIntercept");
        LogModule.CoreSvc.verbose("JsObject", "Value = " + shouldInterceptPullDown);
        this.callbacks.setPullDownIntercept(shouldInterceptPullDown);
    }

    public @JavascriptInterface
    void setScrollData(String data) {
        LogModule.CoreSvc.info("JsObject", "setScrollData");
        LogModule.CoreSvc.verbose("JsObject", "Value: " + data);
        // When a prior request is found, the scroll JSON object is stored on its page options,
        // with PageOptions::new passed as the supplier; data must parse to a JSON object.
        HistoryItem item = this.layoutManager.findPriorRequest(null, null);
        if (item != null) {
            item.getRequest().getPageOptions(PageOptions::new).setScrollData(this.gson.parse(data).getAsJsonObject());
        }
    }

    public @JavascriptInterface
    void updateActionButtons(String paramJson) {
        LogModule.CoreSvc.info("JsObject", "updateActionButtons");
        LogModule.CoreSvc.verbose("JsObject", "Arg: " + paramJson);
        JsonArray data = null;
        // Any parse failure, including valid JSON that is not an array, is caught here and leaves
        // data null, which the check below reports and returns on.
        try {
            data = this.gson.parse(paramJson).getAsJsonArray();
        } catch (Exception ex) {
            LogModule.CoreSvc.errorWithThrowable("JsObject", "Failed", ex);
        }
        if (data == null) {
            LogModule.CoreSvc.error("JsObject", "Failed to parse input string:\n" + paramJson);
            return;
        }
        this.callbacks.onActionButtonsUpdated(new ConversationItemListEvent(data));
    }
}
