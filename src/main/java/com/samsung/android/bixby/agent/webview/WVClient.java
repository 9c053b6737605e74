/*
 * A WebViewClient for the Bixby renderer page: it answers requests under the renderer base URI
 * with local js/css files, sends link clicks to nearby wearable nodes or to other apps, and
 * reports load, HTTP, SSL and render-process failures as BixbyErrorNotification objects. The first
 * onPageStarted moves RendererWrapper's content state from EMPTY to LOADING and starts a timeout
 * timer. Each onPageFinished injects the JavaScript bridge, and its callback sends the initialize
 * message once an endpoint is available. initRendererParams has to run before that callback fires,
 * because onNativeBridgeInitialized reads mEndPointProvider directly. Without
 * setErrorNotificationHandler, every notification is dropped.
 */
package com.samsung.android.bixby.agent.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.WebViewHelpers;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.wear.data.HandOver;
import com.samsung.android.bixby.agent.coreservice.listener.RendererListener;
import com.samsung.android.bixby.agent.exception.HttpErrorException;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

public class WVClient extends WebViewClient {
    private static final String TAG = WVClient.class.getSimpleName();
    /**
     * Matches one path segment only: a slash, then letters, digits, or the characters - . ~ _,
     * ending in .js or .css. For example, "/main.js" matches, while "/lib/main.js" fails because a
     * second slash is not allowed, and "/main.json" fails because of the end anchor.
     */
    public static final Pattern RENDERER_FILE_PATTERN = Pattern.compile("^/[\\-.~_0-9a-zA-Z]+\\.(?:js|css)$");
    /**
     * Runs JavaScript in the page and posts messages to the renderer.
     */
    public WvCommandRequester mWvCommandRequester;
    /**
     * Stays null until setErrorNotificationHandler is called, and postErrorNotification silently
     * drops notifications while it is null.
     */
    public ErrorNotificationHandler mErrorNotificationHandler;
    public Context mContext;
    /**
     * Assigned only through initRendererParams, not by the constructor.
     */
    public IEndPointProvider mEndPointProvider;
    /**
     * Holds the renderer content state, the load timeout timer and the lookup of local renderer
     * files; every load-tracking path in this class goes through it.
     */
    public RendererWrapper mRendererWrapper;


    /**
     * Wraps the renderer and listener together. The error handler and endpoint provider are
     * supplied later through their setters.
     */
    public WVClient(Context context, RendererListener rendererListener, IRenderer renderer,
        WvCommandRequester wvCommandRequester) {
        mContext = context;
        mRendererWrapper = new RendererWrapper(renderer, rendererListener);
        mWvCommandRequester = wvCommandRequester;
    }

    /**
     * Forwards to the wrapper's timer, passing isClearingCache through unchanged.
     */
    public void stopTimer(boolean isClearingCache) {
        mRendererWrapper.stopTimer(isClearingCache);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String urlString = request.getUrl().toString();
        String urlPath = request.getUrl().getPath();

        if (urlString.startsWith(WebViewHelpers.RENDERER_WEBVIEW_BASE_URI.toString())) {

            if (RENDERER_FILE_PATTERN.matcher(urlPath).matches()) {
                File rendererFile = mRendererWrapper.getRendererFile(urlPath);
                // Returning null lets the WebView load the request itself, so a missing local file
                // falls back to a normal fetch.
                if (rendererFile == null) {
                    return null;
                }

                try {
                    // The open stream is handed to the WebResourceResponse for the WebView to
                    // read. A FileNotFoundException is an IOException, so it is handled by the
                    // catch below.
                    FileInputStream fis = new FileInputStream(rendererFile);

                    // The pattern already requires .js or .css, so one of the two branches below
                    // always replaces this default.
                    String mimeType = "text/plain";
                    if (urlPath.endsWith(".js")) {
                        mimeType = "application/javascript";
                    } else if (urlPath.endsWith(".css")) {
                        mimeType = "text/css";
                    }

                    return new WebResourceResponse(mimeType, "UTF-8", fis);
                } catch (IOException e) {
                    Log.CoreSvc.e(TAG, "Unable to read renderer file at " + urlPath, e);
                    // On a read failure, an empty script body is returned instead of null, so the
                    // request is still answered locally rather than fetched.
                    return new WebResourceResponse("application/javascript", "UTF-8",
                        WebViewHelpers.createBlankInputStream());
                }
            } else {
                // Paths under the base URI that fail the pattern, such as "/a/b.js", also get an
                // empty body instead of a network load.
                Log.CoreSvc.w(TAG, "Unable to read file at unexpected path: " + urlPath);
                return new WebResourceResponse("application/javascript", "UTF-8",
                    WebViewHelpers.createBlankInputStream());
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        LogCoreProd.d(TAG, "shouldOverrideUrlLoading");

        Context context = view.getContext();
        String urlString;
        try {
            urlString = request.getUrl().toString();
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
            // Returning true here still cancels the navigation, even though nothing is opened.
            return true;
        }

        Uri uri;
        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
            return true;
        }

        final String scheme = uri.getScheme();
        // Matches http and https, and any other scheme whose name begins with those letters. Such
        // URLs are not opened on this device. Instead, a HandOver holding the URL is serialized to
        // UTF-8 JSON and sent on the handover message path to every connected node that reports
        // itself as nearby.
        if (scheme != null && scheme.startsWith("http")) {
            Task<List<Node>> nodeTask = Wearable.getNodeClient(context).getConnectedNodes();
            nodeTask.addOnCompleteListener(task -> {
                // A failed node lookup is handled the same way as an empty list: it is only
                // logged.
                List<Node> nodes = task.isSuccessful() ? task.getResult() : null;
                if (nodes != null && !nodes.isEmpty()) {
                    nodes.forEach(node -> {
                        if (node.isNearby()) {
                            Task<Integer> sendMessageTask = Wearable.getMessageClient(context)
                                .sendMessage(node.getId(), "/bixby/bixbyvoice/handover",
                                    (new Gson()).toJson(new HandOver(urlString))
                                        .getBytes(StandardCharsets.UTF_8));

                            // Send results are only logged; nothing retries or falls back to
                            // opening the URL locally.
                            sendMessageTask.addOnSuccessListener(
                                aInteger -> Log.CoreSvc.i(TAG, "sendHandOverMessage : onSuccess"));
                            sendMessageTask.addOnFailureListener(
                                e -> Log.CoreSvc.i(TAG, "sendHandOverMessage : onFail"));
                        }
                    });
                } else {
                    Log.CoreSvc.i(TAG, "sendHandOverMessage : empty");
                }
            });
        } else {
            // All other schemes are passed to whatever app handles ACTION_VIEW. NEW_TASK lets
            // startActivity work when the view's context is not an Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.CoreSvc.e(TAG, "Failed", e);
            }
        }

        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogCoreProd.d(TAG, "onPageStarted");

        long currentTimeForMillis = System.currentTimeMillis();
        if (mRendererWrapper.getRendererContentState() == IRenderer.ERendererContentState.EMPTY) {
            BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_LOAD_START, currentTimeForMillis);
            LogLatency.writeLog(TAG, "web_view", "load_start");
            mRendererWrapper.setRendererContentState(IRenderer.ERendererContentState.LOADING);
            // When the timer expires, it posts a RENDERER_LOAD_CONTENT_FAILED_TIMEOUT notification
            // through postErrorNotification.
            mRendererWrapper.startTimer(() -> postErrorNotification(new BixbyErrorNotification(
                "Failed to load renderer content",
                new NotInitializedException("Failed to load renderer content"),
                BixbyError.RENDERER_LOAD_CONTENT_FAILED_TIMEOUT)));
        }

        LogCoreProd.secure(TAG, "webViewLoadStart: " + currentTimeForMillis);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogCoreProd.d(TAG, "onPageFinished");
        Log.CoreSvc.v(TAG, "Url = " + url);

        super.onPageFinished(view, url);

        //noinspection SpellCheckingInspection
        mWvCommandRequester.javaScript("  window.VivNativeActions = {" +
            "onReady: function () { Android.onReady(); }, " +
            "onClear: function () { Android.onClear(); }, " +
            "onRendererLoaded: function () { Android.onRendererLoaded(); }, " +
            "notifyMdeUnlink: function () { Android.notifyMdeUnlink(); }," +
            "openIntent: function (param) { if(param.sixtree != undefined) " +
            "Android.openIntent(param.sixtree); else Android.openIntent('nl ('+param.nl+')') }," +
            "openIntent: function (param, fromActionCenter) { if(param.sixtree != undefined) " +
            "Android.openIntent(param.sixtree, fromActionCenter); " +
            "else Android.openIntent('nl ('+param.nl+')', fromActionCenter)}," +
            "openDetails: function (param) { Android.openDetails(JSON.stringify(param))}," +
            "fetchIntent: function (requestId, param) { Android.fetchIntent(requestId, param.sixtree) }," +
            "fetchIntent: function (requestId, param, fromActionCenter) { " +
            "Android.fetchIntent(requestId, param.sixtree, fromActionCenter) }," +
            "fetchAutocomplete: function (requestId, param) { Android.fetchAutoComplete(requestId, param.search) }," +
            "fetchLayouts: function (requestId, param) { Android.fetchLayouts(requestId, JSON.stringify(param.ids), param.mode) }," +
            "setActionCenterVisible: function (enabled) { Android.setActionCenterVisible(enabled) }," +
            "updateActionButtons: function (param) { Android.updateActionButtons(JSON.stringify(param)) }," +
            "initializeLightbox: function (param, idx) { Android.initializeLightbox(JSON.stringify(param), idx) }," +
            "sendObservationEvent: function (event) { Android.sendObservationEvent(JSON.stringify(event)) }" +
            ", getPaymentCards: function (transactionId) { Android.getPaymentCards(transactionId) }," +
            "setScrollData: function (scrollData) { Android.setScrollData(JSON.stringify(scrollData)) }," +
            "onScroll: function (data) { Android.onScroll(JSON.stringify(data)) }," +
            "onCardAdd: function (transactionId) { Android.onCardAdd(transactionId) }," +
            "onCardSelect: function (transactionId, cardId) { Android.onCardSelect(transactionId, cardId) }," +
            " setPullDownIntercept: function (enabled) { Android.setPullDownIntercept(enabled) }," +
            "onContentHeightChange: function (value, options) { Android.onContentHeightChange(value, options ? " +
            "options.height : 0) }," +
            "onSpsLayoutEvent: function () { Android.onSpsLayoutEvent(); }" +
            "};", this::onNativeBridgeInitialized);

        // Runs right after the script is queued, without waiting for the bridge callback.
        mWvCommandRequester.refreshTextZoom();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        LogCoreProd.d(TAG, "onReceivedHttpError");
        Log.CoreSvc.e(TAG, "Status code = " + errorResponse.getStatusCode() + ", "
            + errorResponse.getReasonPhrase() + "\nRequest = " + request.getUrl());

        // During the first load, a main-frame HTTP error counts as a failed renderer load and is posted with
        // the flag true. Resetting to EMPTY lets the next onPageStarted arm a new timer. Any other
        // HTTP error is reported as a resource error with the flag false.
        if (request.isForMainFrame()
            && mRendererWrapper.getRendererContentState() == IRenderer.ERendererContentState.LOADING) {
            Log.CoreSvc.e(TAG, "Critical error! Failed to load renderer content!");
            mRendererWrapper.setRendererContentState(IRenderer.ERendererContentState.EMPTY);
            postErrorNotification(new BixbyErrorNotification(
                "Renderer HTTP error: " + errorResponse.getStatusCode(),
                new HttpErrorException(
                    request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase()),
                BixbyError.RENDERER_LOAD_CONTENT_FAILED, true));
        } else {
            postErrorNotification(new BixbyErrorNotification(
                "Renderer HTTP error: " + errorResponse.getStatusCode(),
                new HttpErrorException(
                    request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase()),
                BixbyError.RENDERER_WEB_RESOURCE_ERROR, false));
        }

        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogCoreProd.d(TAG, "onReceivedError");
        Log.CoreSvc.e(TAG, "Error = " + error.getErrorCode() + ", " + error.getDescription()
            + "\nRequest = " + request.getUrl());
        String path = request.getUrl().getPath();
        if (path.contains("/favicon.ico")) {
            Log.CoreSvc.i(TAG,
                "Ignore error[" + BixbyError.RENDERER_WEB_RESOURCE_ERROR.toString() + "] for url path: " + path);

        } else {
            postErrorNotification(new BixbyErrorNotification(
                "Renderer web resource error: " + error.getErrorCode(),
                new HttpErrorException(
                    request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString()),
                BixbyError.RENDERER_WEB_RESOURCE_ERROR, false));
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogCoreProd.d(TAG, "onReceivedSslError");
        Log.CoreSvc.e(TAG, "Url = " + error.getUrl() + "\nError = " + error.getPrimaryError());

        postErrorNotification(new BixbyErrorNotification(
            "Renderer SSL error: " + error.getPrimaryError(),
            new SSLException("Renderer SSL error " + error.getPrimaryError() + " for " + error.getUrl()),
            BixbyError.RENDERER_SSL_ERROR, false));
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        LogCoreProd.d(TAG, "onRenderProcessGone");

        // didCrash and rendererPriorityAtExit exist only from API level O, so older devices log
        // and report the detail without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.CoreSvc.e(TAG, "Did crash? " + detail.didCrash() + ", priority = " + detail.rendererPriorityAtExit());
        } else {
            Log.CoreSvc.e(TAG, "Detail = " + detail);
        }

        postErrorNotification(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new BixbyErrorNotification(
            "Renderer process gone!",
            new IllegalStateException("Renderer process gone! Did crash? " + detail.didCrash()),
            BixbyError.RENDERER_PROCESS_GONE) : new BixbyErrorNotification("Renderer process gone!",
            new IllegalStateException("Renderer process gone!"), BixbyError.RENDERER_PROCESS_GONE));
        // Returning true marks the loss of the renderer process as handled, so the system does not
        // end this app's process after the report.
        return true;
    }

    /**
     * Receives the result of the bridge script. With a null endpoint, nothing happens: the
     * renderer is not marked loaded and no initialize message is sent. Otherwise, it marks the
     * load with the current time, posts "initialize" with the props as the only list element, and
     * sets window.RendererInitialized. If the address is empty, getRendererInitProps returns null,
     * and that null becomes the list's only element.
     */
    public final void onNativeBridgeInitialized(String value) {
        LogCoreProd.d(TAG, "onNativeBridgeInitialized");
        Log.CoreSvc.v(TAG, "Native bridge result: value = " + value);

        Endpoint endpoint = mEndPointProvider.getEndpoint();
        if (endpoint != null) {
            onRendererLoaded();
            final JsonObject rendererInitProps = getRendererInitProps(endpoint);
            mWvCommandRequester.postMessageToRenderer("initialize", Collections.singletonList(rendererInitProps));
            mWvCommandRequester.javaScript("window.RendererInitialized = true", null);
        }
    }

    public final JsonObject getRendererInitProps(Endpoint endpoint) {
        if (endpoint == null || TextUtils.isEmpty(endpoint.getAddress())) {
            return null;
        }
        String baseEndPointValue = endpoint.getAddress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("server", "https://" + baseEndPointValue);
        // A new preferences object is created on each call, so the locale reflects the current
        // setting whenever init props are built.
        BixbyConfigPreferences configs = new BixbyConfigPreferences();
        jsonObject.addProperty("locale", configs.getLocaleOrDefault());
        jsonObject.addProperty("debug", false);
        jsonObject.addProperty("device", DeviceInfoUtils.getBixbyDeviceType());
        jsonObject.addProperty("enablePageTransitionAnimation", true);
        jsonObject.addProperty("enablePageEventQueue", true);
        jsonObject.addProperty("enableActionCenterUi", false);

        JsonObject paddingObj = new JsonObject();
        paddingObj.addProperty("bottom", "125px");
        jsonObject.add("padding", paddingObj);

        jsonObject.addProperty("detectOrientation", true);

        jsonObject.addProperty("theme", DeviceInfoUtils.isDarkModeEnabled(mContext) ? "DARK" : "LIGHT");

        String location = LocationProvider.getCurrentLocation(mContext);
        JsonElement parentJsonElement;
        // A location string equal to the text "null" produces a JSON null for "location". Any
        // other string is parsed as a JSON object.
        if (!"null".equals(location)) {
            parentJsonElement = WebViewHelpers.parseJsonObject(location);
        } else {
            parentJsonElement = null;
        }
        jsonObject.add("location", parentJsonElement);
        jsonObject.addProperty("actionCenterHeight", "170px");
        jsonObject.addProperty("useAmPm", !DateFormat.is24HourFormat(mContext));
        jsonObject.addProperty("enableRequestIdValidation", false);
        jsonObject.addProperty("hideFocusOutline", true);
        return jsonObject;
    }

    /**
     * The single point every error path goes through; without a handler, the notification is
     * discarded.
     */
    public final void postErrorNotification(BixbyErrorNotification bixbyErrorNotification) {
        if (mErrorNotificationHandler != null) {
            mErrorNotificationHandler.handleBixbyErrorNotification(bixbyErrorNotification);
        }
    }

    public void setErrorNotificationHandler(ErrorNotificationHandler errorNotificationHandler) {
        mErrorNotificationHandler = errorNotificationHandler;
    }

    /**
     * Stamps the wrapper with the current time. onNativeBridgeInitialized calls this before
     * posting the initialize message.
     */
    public void onRendererLoaded() {
        LogCoreProd.d(TAG, "onRendererLoaded");
        mRendererWrapper.onRendererLoaded(System.currentTimeMillis());
    }

    /**
     * Receives every notification this client posts, including the timeout raised from the timer
     * callback.
     */
    public interface ErrorNotificationHandler {
        void handleBixbyErrorNotification(BixbyErrorNotification bixbyErrorNotification);
    }

    /**
     * Needs to be called before the first page finishes loading, because the bridge callback reads
     * the provider without a null check.
     */
    public void initRendererParams(IEndPointProvider endPointProvider) {
        mEndPointProvider = endPointProvider;
    }

    /**
     * Reports the wrapper's file-loaded flag, which is tracked separately from the EMPTY/LOADING
     * content state used by this client.
     */
    public boolean isRendererLoaded() {
        return mRendererWrapper.isRendererFileLoaded();
    }

    /**
     * getEndpoint may return null; in that case onNativeBridgeInitialized skips renderer
     * initialization.
     */
    public interface IEndPointProvider {
        Endpoint getEndpoint();
    }
}
