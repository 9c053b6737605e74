/*
 * Drives the renderer WebView through its page lifecycle and reports failures to an optional error
 * listener. onPageStarted moves the RendererWrapper load state from EMPTY to LOADING and starts a
 * load timer whose expiry reports a timeout. onPageFinished injects window.VivNativeActions
 * through the command requester, and that script's callback marks the renderer loaded, runs
 * VivRenderer.initialize with parameters built from the provider's Endpoint, and then sets
 * window.RendererInitialized. Resource, HTTP, SSL and render-process failures become ErrorEvents.
 * Requests to the server URI are served from cached .js/.css files, and link navigations are
 * handed to an external activity. setParamsProvider must be called before a page finishes, because
 * the bridge callback dereferences the provider.
 */
package com.samsung.android.bixby.agent.renderer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyServerClient;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.coreservice.listener.ClientStateListener;
import com.samsung.android.bixby.agent.exception.HttpErrorException;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer2.Renderer;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

public class RendererWebViewClient extends WebViewClient
{
    /**
     * Accepts only a single path segment of letters, digits, '-', '.', '~' and '_' ending in .js
     * or .css. For example "/main.js" matches, but "/lib/main.js" and "/a%20b.css" do not, because
     * no further '/' or '%' is allowed.
     */
    private static final Pattern RESOURCE_PATH_PATTERN = Pattern.compile("^/[\\-.~_0-9a-zA-Z]+\\.(?:js|css)$");

    private final Context context;
    private final Handler mainHandler;
    /**
     * Built here from the manager and client-state listener. It holds the load state, the load
     * timer and the cache lookup that the callbacks below share.
     */
    private final RendererWrapper rendererState;
    private final RendererCommandRequester requester;
    /**
     * Set later by setter. Unlike errorListener, it is used without a null check in
     * onNativeBridgeInitialized.
     */
    private RendererParamsProvider paramsProvider;
    private RendererErrorListener errorListener;

    public RendererWebViewClient(Context context, ClientStateListener clientStateListener,
                                 RendererManager rendererManager, RendererCommandRequester requester)
    {
        this.context = context;
        // Bound to the main looper so that activity launches from shouldOverrideUrlLoading are
        // posted to the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rendererState = new RendererWrapper(rendererManager, clientStateListener);
        this.requester = requester;
    }

    /**
     * Runs as the callback of the VivRenderer.initialize script, so the flag is set only after
     * that script has been evaluated. The value is ignored.
     */
    private void markRendererInitialized(String value)
    {
        String script = "window.RendererInitialized = true";
        requester.evaluateJavascript(script, null);
    }

    private void onLoadTimeout()
    {
        // Passed to the wrapper's load timer in onPageStarted, so it reports a timeout only if the
        // timer fires.
        notifyError(new ErrorEvent("Failed to load renderer content",
                new NotInitializedException("Failed to load renderer content"),
                ErrorCode.RENDERER_LOAD_CONTENT_FAILED_TIMEOUT));
    }

    /**
     * Callback of the bridge script from onPageFinished. The load time is recorded first. If the
     * provider returns a null Endpoint or one with an empty host, buildRendererParams returns
     * null, initialize is skipped and window.RendererInitialized is never set. evaluateJavascript
     * goes to every bridge, so with several bridges this chain runs once per bridge.
     */
    private void onNativeBridgeInitialized(String value)
    {
        DebugLog.logInfo("WVClient", "onNativeBridgeInitialized");
        LogModule.CoreSvc.verbose("WVClient", "Native bridge result: value = " + value);
        onRendererLoaded();
        JsonElement rendererParams = buildRendererParams(paramsProvider.getRendererParams());
        if (rendererParams != null) {
            String script = "VivRenderer.initialize(" + rendererParams.toString() + ")";
            requester.evaluateJavascript(script, this::markRendererInitialized);
        }
    }

    private void notifyError(ErrorEvent errorEvent)
    {
        // With no listener registered, errors are only logged by the callers.
        if (errorListener != null) {
            errorListener.onRendererError(errorEvent);
        }
    }

    public com.google.gson.JsonObject buildRendererParams(Endpoint endpoint)
    {
        // Returns null unless the Endpoint has a non-empty host, which is what lets
        // onNativeBridgeInitialized skip initialization.
        if (endpoint == null || TextUtils.isEmpty(endpoint.host)) {
            return null;
        }

        Context context = this.context;
        final String serverUri = endpoint.host;

        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("lnf", "FLEXIBLE");
        params.addProperty("server", "https://" + serverUri);
        params.addProperty("locale", new BixbyConfigPreferences().getLocaleOrDefault());
        params.addProperty("debug", false);
        params.addProperty("device", DeviceInfoUtils.getBixbyClientName());
        params.addProperty("enablePageTransitionAnimation", true);
        params.addProperty("enablePageEventQueue", true);

        params.addProperty("detectOrientation", false);
        params.addProperty("screenOrientation", "PORTRAIT");
        params.addProperty("theme", DeviceInfoUtils.isNightMode(context) ? "DARK" : "LIGHT");
        // When not docked, addProperty stores JSON null rather than omitting the key.
        params.addProperty("scaleMode", DeviceInfoUtils.isHomeHubDocked() ? "HOME" : null);

        com.google.gson.JsonObject padding = new com.google.gson.JsonObject();
        padding.addProperty("bottom", "2px");
        params.add("padding", padding);

        String json = LocationProvider.buildRegionJson(context);
        // A region string of "null" is stored as JSON null. Any other string is parsed into a JSON
        // object.
        params.add("location", !"null".equals(json) ? BixbyServerClient.parseJson(json) : null);

        params.addProperty("actionCenterHeight", "170px");
        // The value is the inverse of the 24-hour setting, so a device set to 24-hour time sends
        // false.
        params.addProperty("useAmPm", !DateFormat.is24HourFormat(context));
        params.addProperty("enableRequestIdValidation", false);

        params.addProperty("enableAudioControl", true);
        return params;
    }

    public void setParamsProvider(RendererParamsProvider paramsProvider)
    {
        this.paramsProvider = paramsProvider;
    }

    public boolean isRendererReady()
    {
        // Readiness comes from the wrapper's attached state, not from the load state tracked in
        // onPageStarted.
        return rendererState.isAttached();
    }

    public void onRendererLoaded()
    {
        DebugLog.logInfo("WVClient", "onRendererLoaded");
        // Also called from onNativeBridgeInitialized, and each call passes the wrapper the current
        // time.
        rendererState.onRendererLoaded(System.currentTimeMillis());
    }

    public void onRendererUiStart()
    {
        DebugLog.logInfo("WVClient", "onRendererUiStart");
        rendererState.onUiStart();
    }

    public void onRendererUiStop()
    {
        DebugLog.logInfo("WVClient", "onRendererUiStop");
        rendererState.onUiStop();
    }

    @Override
    public void onPageFinished(WebView webView, final String url)
    {
        DebugLog.logInfo("WVClient", "onPageFinished");
        LogModule.CoreSvc.verbose("WVClient", "Url = " + url);

        super.onPageFinished(webView, url);

        // exposes the native bridge methods to the renderer page
        final String script =
                "  window.VivNativeActions = {" +
                        "onReady: function () { Android.onReady(); }, " +
                        "onClear: function () { Android.onClear(); }, " +
                        "onRendererLoaded: function () { Android.onRendererLoaded(); }, " +
                        "notifyMdeUnlink: function () { Android.notifyMdeUnlink(); }," +
                        "openIntent: function (param) { Android.openIntent(param.sixtree) }," +
                        "openIntent: function (param, fromActionCenter) { " +
                            "Android.openIntent(param.sixtree, fromActionCenter) " +
                        "}," +
                        "openDetails: function (param) { Android.openDetails(JSON.stringify(param))}," +
                        "fetchIntent: function (requestId, param) { Android.fetchIntent(requestId, param.sixtree) }," +
                        "fetchIntent: function (requestId, param, fromActionCenter) { " +
                            "Android.fetchIntent(requestId, param.sixtree, fromActionCenter) " +
                        "}," +
                        "fetchAutocomplete: function (requestId, param) { Android.fetchAutoComplete(requestId, param.search) }," +
                        "fetchLayouts: function (requestId, param) { Android.fetchLayouts(requestId, JSON.stringify(param.ids), param.mode) }," +
                        "setActionCenterVisible: function (enabled) { Android.setActionCenterVisible(enabled) }," +
                        "updateActionButtons: function (param) { Android.updateActionButtons(JSON.stringify(param)) }," +
                        "initializeLightbox: function (param, idx) { Android.initializeLightbox(JSON.stringify(param), idx) }," +
                        "sendObservationEvent: function (event) { Android.sendObservationEvent(JSON.stringify(event)) }, " +
                        "getPaymentCards: function (transactionId) { Android.getPaymentCards(transactionId) }," +
                        "setScrollData: function (scrollData) { Android.setScrollData(JSON.stringify(scrollData)) }," +
                        "onCardAdd: function (transactionId) { Android.onCardAdd(transactionId) }," +
                        "onCardSelect: function (transactionId, cardId) { Android.onCardSelect(transactionId, cardId) }, " +
                        "setPullDownIntercept: function (enabled) { Android.setPullDownIntercept(enabled) }," +
                        "onContentHeightChange: function (value, options) { Android.onContentHeightChange(value, options ? options.height : 0) }," +
                        "onTextInputFocus: function (isFocused) { Android.onTextInputFocus(isFocused) }," +
                        "onSpsLayoutEvent: function () { Android.onSpsLayoutEvent(); }," +
                        "onMediaEvent: function (type, options) { Android.onMediaEvent(type, JSON.stringify(options)); }" +
                        "};";

        // The callback runs only after the script has been evaluated, so the initialization chain
        // in onNativeBridgeInitialized starts once window.VivNativeActions exists.
        requester.evaluateJavascript(script, this::onNativeBridgeInitialized);
        // Bridges are asked to reload right after the script has been handed to them.
        requester.notifyListeners();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        DebugLog.logInfo("WVClient", "onPageStarted");

        long timeStamp = System.currentTimeMillis();
        // Only a start from EMPTY tracks the load start and starts the timer. Further page starts
        // while LOADING keep the first timer running.
        if (rendererState.getLoadState() == Renderer.ContentState.EMPTY) {
            BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_LOAD_START, timeStamp);
            LatencyLogger.markKeyWithExtra("WVClient", "web_view", "load_start");
            rendererState.setLoadState(Renderer.ContentState.LOADING);
            rendererState.startTimer(this::onLoadTimeout);
        }
        DebugLog.logDebug("WVClient", "webViewLoadStart: " + timeStamp);

        // Adjust the initial scale for DeX.
        if (DexUtils.isDexModeActive(webView.getContext())
                && !DexUtils.isDexAvailable(webView.getContext())) {
            // Yields 0 when the screen width divided by the window's inner width rounds to 1, and
            // 100 otherwise. Runs only when DeX mode is active and isDexAvailable returns false.
            String js1 = "(Math.round(window.screen.width / window.innerWidth) === 1 ? 0 : 100)";
            webView.evaluateJavascript(js1, script -> {
                // The callback receives the script result as a JSON string, "0" or "100", which
                // parseInt accepts. setInitialScale(0) selects the WebView's default scaling, and
                // 100 means 100%.
                int scale = Integer.parseInt(script);
                webView.setInitialScale(scale);
                LogModule.CoreSvc.debug("WVClient", "Updated initial scale of WebView to " + scale + " for DeX");
            });
        }

        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error)
    {
        DebugLog.logInfo("WVClient", "onReceivedError");
        LogModule.CoreSvc.error("WVClient", "Error = " + error.getErrorCode()
                + ", " + error.getDescription() + "\nRequest = " + request.getUrl());

        // ignore errors for favicon.ico
        String path = request.getUrl().getPath();
        // Any request whose path contains /favicon.ico only logs.
        if (path.contains("/favicon.ico")) {
            LogModule.CoreSvc.info("WVClient", "Ignore error[" +
                    ErrorCode.RENDERER_WEB_RESOURCE_ERROR.toString() + "] for url path: " + path);
        } else {
            // Reported with the boolean argument false, unlike the main-frame load failure in
            // onReceivedHttpError, which passes true.
            notifyError(new ErrorEvent(
                    "Renderer web resource error: " + error.getErrorCode(),
                    new HttpErrorException(request.getUrl().toString(), error.getErrorCode(),
                            error.getDescription().toString()),
                    ErrorCode.RENDERER_WEB_RESOURCE_ERROR, false));
        }

        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response)
    {
        DebugLog.logInfo("WVClient", "onReceivedHttpError");
        LogModule.CoreSvc.error("WVClient", "Status code = " + response.getStatusCode()
                + ", " + response.getReasonPhrase() + "\nRequest = " + request.getUrl());

        // Only a main-frame failure while the content is still loading counts as a failed load;
        // resetting to EMPTY lets the next onPageStarted begin a new load with a fresh timer.
        if (request.isForMainFrame() && rendererState.getLoadState() == Renderer.ContentState.LOADING) {
            LogModule.CoreSvc.error("WVClient", "Critical error! Failed to load renderer content!");
            rendererState.setLoadState(Renderer.ContentState.EMPTY);
            notifyError(new ErrorEvent(
                    "Renderer HTTP error: " + response.getStatusCode(),
                    new HttpErrorException(request.getUrl().toString(), response.getStatusCode(),
                            response.getReasonPhrase()),
                    ErrorCode.RENDERER_LOAD_CONTENT_FAILED, true));
        } else {
            // Sub-resource failures, and main-frame errors once loading has left LOADING, leave
            // the load state unchanged.
            notifyError(new ErrorEvent(
                    "Renderer HTTP error: " + response.getStatusCode(),
                    new HttpErrorException(request.getUrl().toString(), response.getStatusCode(),
                            response.getReasonPhrase()),
                    ErrorCode.RENDERER_WEB_RESOURCE_ERROR, false));
        }

        super.onReceivedHttpError(webView, request, response);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        DebugLog.logInfo("WVClient", "onReceivedSslError");
        LogModule.CoreSvc.error("WVClient", "Url = " + error.getUrl()
                + "\nError = " + error.getPrimaryError());

        // The error is only reported here. The WebViewClient default called afterwards cancels the
        // request through the handler.
        notifyError(new ErrorEvent(
                "Renderer SSL error: " + error.getPrimaryError(),
                new SSLException("Renderer SSL error " + error.getPrimaryError()
                        + " for " + error.getUrl()),
                ErrorCode.RENDERER_SSL_ERROR, false));

        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail)
    {
        DebugLog.logInfo("WVClient", "onRenderProcessGone");

        // didCrash and rendererPriorityAtExit are called only on API 26 (O) and later. Older
        // versions log the detail object's string form instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogModule.CoreSvc.error("WVClient", "Did crash? " + detail.didCrash()
                    + ", priority = " + detail.rendererPriorityAtExit());
        } else {
            LogModule.CoreSvc.error("WVClient", "Detail = " + detail);
        }

        notifyError(new ErrorEvent("Renderer process gone!",
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ? new IllegalStateException("Renderer process gone! Did crash? "
                        + detail.didCrash())
                        : new IllegalStateException("Renderer process gone!"),
                ErrorCode.RENDERER_PROCESS_GONE));

        // Returning true marks the loss of the renderer process as handled, so the platform does
        // not kill the host app.
        return true;
    }

    public void setErrorListener(RendererErrorListener errorListener)
    {
        this.errorListener = errorListener;
    }

    public void setRendererVisible(boolean visible)
    {
        // The visibility flag goes straight to the wrapper's load timer. onRendererUiStart and
        // onRendererUiStop are separate calls.
        rendererState.stopTimer(visible);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        String requestUrl = request.getUrl().toString();
        String urlPath = request.getUrl().getPath();

        // Only URLs that start with the server URI are intercepted, and everything else goes to
        // the default handling.
        if (requestUrl.startsWith(BixbyServerClient.SERVER_URI.toString())) {
            if (RESOURCE_PATH_PATTERN.matcher(urlPath).matches()) {
                File file = rendererState.getCacheFile(urlPath);
                // With no cached file, null lets the WebView fetch the resource itself.
                if (file == null) {
                    return null;
                }
                try {
                    // The open stream is handed to the WebView inside the response. A missing file
                    // raises FileNotFoundException, which the IOException branch turns into an
                    // empty script. For example, a request with path "/app.js" is answered from
                    // the cached "/app.js" as application/javascript.
                    FileInputStream stream = new FileInputStream(file);
                    String mimeType;
                    if (urlPath.endsWith(".js")) {
                        mimeType = "application/javascript";
                    } else if (urlPath.endsWith(".css")) {
                        mimeType = "text/css";
                    } else {
                        mimeType = "text/plain";
                    }
                    return new WebResourceResponse(mimeType, "UTF-8", stream);
                } catch (IOException ex) {
                    LogModule.CoreSvc.errorWithThrowable("WVClient",
                            "Unable to read renderer file at " + urlPath, ex);

                    return new WebResourceResponse("application/javascript", "UTF-8",
                            BixbyServerClient.emptyStream());
                }
            }
            LogModule.CoreSvc.warn("WVClient",
                    "Unable to read file at unexpected path: " + urlPath);

            // Server paths outside the pattern get an empty response instead of a network load.
            return new WebResourceResponse("application/javascript", "UTF-8",
                    BixbyServerClient.emptyStream());
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // If the URL cannot be read or parsed, true is returned, so the WebView does not load it.
        String strUrl;
        try {
            strUrl = request.getUrl().toString();
        } catch (Exception ex) {
            LogModule.CoreSvc.errorWithThrowable("WVClient", "Failed", ex);
            return true;
        }

        final Uri uri;
        try {
            uri = Uri.parse(strUrl);
        } catch (Exception ex) {
            LogModule.CoreSvc.errorWithThrowable("WVClient", "Failed", ex);
            return true;
        }

        // The wrapper is told about the new URL before the launch is posted, whether or not an
        // activity is later found.
        rendererState.notifyPageChanged(strUrl);

        // start the activity on the main thread
        mainHandler.post(() -> {
            LogModule.CoreSvc.info("WVClient", "startActivity in ShouldOverrideUrlLoading");

            Context context = view.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the target to intent resolution for a
            // browsable VIEW of the URI. FLAG_ACTIVITY_NEW_TASK lets the view's context start it
            // even when that context is not an activity.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                LogModule.CoreSvc.errorWithThrowable("WVClient", "No activity for " + uri, ex);
                return;
            }

            // The keyguard is dismissed only after a launch succeeds, because
            // ActivityNotFoundException returns early.
            if (DeviceInfoUtils.isKeyguardLocked(context)) {
                Vendor.getKeyguardControl().dismiss(context);
            }
        });

        // Every navigation that reaches this point is handled externally, so the WebView never
        // navigates away from the renderer page.
        return true;
    }

    public interface RendererErrorListener
    {
        /**
         * Receives every ErrorEvent built in this class, from load timeouts through render-process
         * loss.
         */
        void onRendererError(ErrorEvent errorEvent);
    }

    public interface RendererParamsProvider
    {
        /**
         * The returned Endpoint's host becomes the renderer's server URL, and a null Endpoint or
         * empty host skips initialization.
         */
        Endpoint getRendererParams();
    }

}
