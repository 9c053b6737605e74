/*
 * Manages a WebView that hosts the renderer page: it records a lifecycle state, holds renderer
 * start parameters until a WebView is attached, configures the view, loads the renderer HTML from
 * a file or reuses a page already loaded, and sends commands into the page through
 * window.postMessage. Input arrives through the RendererCallback from getRendererListener:
 * processFile decides between reuse and reload, while processRequest goes through onStart, which
 * either posts setup to the main thread or stores the arguments for setWebView to apply later.
 * Page messages are sent only while the installed RendererWebViewClient reports the renderer
 * ready. onDestroy drops the client, marks the state DESTROYED and detaches the view.
 */
package com.samsung.android.bixby.agent.mainui.webview;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.renderer2.RendererCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyServerClient;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.coreservice.listener.AudioPlayerListener;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;
import com.samsung.android.bixby.agent.renderer.JsObject;
import com.samsung.android.bixby.agent.renderer.LoggingWebChromeClient;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.renderer.RendererWebViewClient;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class WebViewWrapper {
    /**
     * Only STOPPED and DESTROYED are read in this class: DESTROYED makes onStart throw and
     * processFile return early, and either one stops setWebView from applying pending parameters;
     * PAUSED and RESUMED are recorded but not consulted.
     */
    public enum WebViewUiState {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    private static final String TAG = "WebViewWrapper";

    private WebViewUiState mState;
    /**
     * Set by setupWebView and cleared by onDestroy; it drives isRendererReady, so while it is null
     * every postMessageToRenderer call is dropped.
     */
    private RendererWebViewClient mWVClient;
    private WebView mWebView;
    /**
     * These four fields hold onStart arguments received before any WebView was attached;
     * setWebView applies them once a view arrives.
     */
    private JsObject mPendingJsBridge = null;
    private RendererWebViewClient mPendingWVClient = null;
    private LoggingWebChromeClient mPendingWebChromeClient = null;
    private Runnable mPendingRunnable = null;
    /**
     * Kept only while no WebView exists; setWebView installs it on the view as it is attached.
     */
    private View.OnScrollChangeListener mOnScrollChangeListener = null;

    private final RendererCallback mRendererListener = new RendererCallback() {
        @Override
        public void processFile(final File file) {
            LogModule log = LogModule.MainUi;
            log.info(TAG, "/RENDERER/onRendererContentFileReceived");
            if (mState == WebViewUiState.DESTROYED) {
                log.info(TAG, "WebViewWrapper is null or WebViewUiState is Destroyed");
                return;
            }

            String currentUrl = null;
            if (mWebView != null) {
                currentUrl = mWebView.getUrl();
            }
            // A fresh load happens when no client is installed yet, the view has no URL, or the
            // URL does not end with "/" plus the file name; e.g. a current URL ending in
            // "/index.html" with file "index.html" takes the reuse branch, while one ending in
            // "/old.html" reloads.
            if (mWVClient == null || currentUrl == null || !currentUrl.endsWith("/" + file.getName())) {
                if (mWebView != null) {
                    log.info(TAG, "Will load Renderer from file because Renderer URL has changed: "
                            + "old = " + currentUrl + ", new = " + file.getName());
                    loadFile(file);
                } else {
                    log.info(TAG, "Unable to load file because mWebView is null");
                }
            } else {
                log.info(TAG, "loadForReuse");
                // The JavaScript result comes back asynchronously, so the client and view are
                // checked again inside the callback because onDestroy may have nulled them in
                // between.
                checkRendererReady((value) -> {
                    if (mWVClient != null && mWebView != null) {
                        if ("true".equals(value)) {
                            log.info(TAG, "Reuse the Renderer loaded in WebView");
                            // Reuse skips the page load, so the client is told the renderer is
                            // loaded and the theme is reapplied from the device's current night
                            // mode.
                            mWVClient.onRendererLoaded();
                            applyTheme(DeviceInfoUtils.isNightMode(mWebView.getContext()));
                        } else {
                            log.info(TAG, "Renderer is not ready for reuse. Will load Renderer from file.");
                            loadFile(file);
                        }
                    } else {
                        log.info(TAG, "Skip loading Renderer because WebViewRenderer is already destroyed: "
                                + "mWVClient = " + mWVClient
                                + ", mWebView = " + mWebView);
                    }
                });
            }
        }

        @Override
        public void processRequest(JsObject jsObject, RendererWebViewClient wvClient, LoggingWebChromeClient webChromeClient, Runnable runnable) {
            LogModule.MainUi.info(TAG, "/RENDERER/onJsObjectReceived");
            // Routed through onStart so requests that arrive before a WebView is attached get the
            // same buffering.
            WebViewWrapper.this.onStart(jsObject, wvClient, webChromeClient, runnable);
        }
    };

    public WebViewWrapper() {
        LogModule.MainUi.info(TAG, "WebViewWrapper constructor");
        setState(WebViewUiState.CREATED);
    }

    public void notifyDialogSpeechComplete() {
        postMessageToRenderer("onDialogSpeechComplete", Collections.emptyList());
    }

    public void onPause() {
        LogModule.MainUi.debug(TAG, "onPause");
        setState(WebViewUiState.PAUSED);
    }

    public void onResume() {
        LogModule.MainUi.debug(TAG, "onResume");
        setState(WebViewUiState.RESUMED);
    }

    /**
     * Must not be called after onDestroy, since DESTROYED throws IllegalStateException. Setup is
     * posted to the main looper because it touches the WebView; startWithWebView checks for the
     * view again when the post runs.
     */
    public void onStart(final JsObject jsObject, final RendererWebViewClient wvClient,
                        final LoggingWebChromeClient webChromeClient, final Runnable runnable) {
        LogModule log = LogModule.MainUi;
        log.debug(TAG, "/RENDERER/onStart State = " + mState);
        if (mState == WebViewUiState.DESTROYED) {
            throw new IllegalStateException("WebView state: " + mState);
        }

        if (getWebView().isPresent()) {
            new Handler(Looper.getMainLooper()).post(() -> startWithWebView(jsObject, wvClient, webChromeClient, runnable));
        } else {
            log.debug(TAG, "/RENDERER/WebView not available. Store parameters of onStart");
            mPendingJsBridge = jsObject;
            mPendingWVClient = wvClient;
            mPendingWebChromeClient = webChromeClient;
            mPendingRunnable = runnable;
        }
    }

    public void onStop() {
        LogModule.MainUi.debug(TAG, "onStop State = " + mState);
        setState(WebViewUiState.STOPPED);
    }

    public void setScrollChangeListener(View.OnScrollChangeListener listener) {
        if (mWebView != null) {
            mWebView.setOnScrollChangeListener(listener);
        } else {
            mOnScrollChangeListener = listener;
        }
    }

    public void disableOverScroll() {
        if (mWebView == null) {
            return;
        }

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The value is sent as a CSS pixel string, e.g. 24 becomes {"top":"24px"} in the setPadding
     * message.
     */
    public void setPadding(int dpHeight) {
        LogModule.MainUi.debug(TAG, "setPadding dpHeight = " + dpHeight);
        JsonObject payload = new JsonObject();
        payload.addProperty("top", dpHeight + "px");
        postMessageToRenderer("setPadding", Collections.singletonList(payload));
    }

    /**
     * Sends a setOptions message whose theme is DARK or LIGHT; like every page message it is
     * dropped if the renderer is not yet ready.
     */
    public void applyTheme(boolean darkMode) {
        JsonObject themePayload = new JsonObject();
        if (darkMode) {
            themePayload.addProperty("theme", "DARK");
        } else {
            themePayload.addProperty("theme", "LIGHT");
        }
        postMessageToRenderer("setOptions", Collections.singletonList(themePayload));
    }

    public void sendToolbarAction(String action) {
        postMessageToRenderer("onToolbarAction", Collections.singletonList(action));
    }

    /**
     * The scroll listener is installed before the state check, so a view attached while STOPPED or
     * DESTROYED still receives it.
     */
    public void setWebView(WebView webView) {
        LogModule log = LogModule.MainUi;
        log.info(TAG, "/RENDERER/setWebView");
        mWebView = webView;

        if (mOnScrollChangeListener != null) {
            mWebView.setOnScrollChangeListener(mOnScrollChangeListener);
        }

        if (mState == WebViewUiState.STOPPED || mState == WebViewUiState.DESTROYED) {
            log.info(TAG, "Skip calling setupWebView from setWebView here and don't run setupWebView because WebViewWrapper is " + mState);
            return;
        }

        // Setup runs only when the bridge, the view client and the chrome client are all stored;
        // otherwise the view is attached but left unconfigured until a later onStart.
        if ((mPendingJsBridge != null) && (mPendingWVClient != null) && (mPendingWebChromeClient != null)) {
            setupWebView(mWebView, mPendingJsBridge, mPendingWVClient, mPendingWebChromeClient, mPendingRunnable);
        }
    }

    public void setWebViewHeightToWrapContent() {
        LogModule log = LogModule.MainUi;
        log.info(TAG, "setWebViewHeightToWrapContent");
        if (mWebView != null) {
            ViewGroup.LayoutParams params = mWebView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // requestLayout only schedules a layout pass, so the width logged next reflects the
            // previous layout.
            mWebView.requestLayout();
            log.info(TAG, "WebView width : " + mWebView.getWidth());
        }
    }

    /**
     * The request body is built once, before the readiness gate; when the renderer is not ready
     * the message is logged as an error and discarded rather than queued.
     */
    protected void postMessageToRenderer(String action, List params) {
        LogModule.MainUi.info(TAG, "executePostMessageToRenderer:" + action);
        String requestBody = BixbyServerClient.buildRequestBody(action, params);
        postWhenAlive(webView -> {
            String script = "window.postMessage(" + requestBody + ", window.location.origin);";
            webView.evaluateJavascript(script, null);
        }, action);
    }

    /**
     * The argument is ignored; liveness here means the installed client reports the renderer
     * ready.
     */
    private boolean isWebViewAlive(WebView webview) {
        return isRendererReady();
    }

    /**
     * Configures the view, installs the clients, exposes jsObject to page scripts as "Android",
     * then marks the state STARTED and runs the runnable last, so anything the runnable triggers
     * sees a fully configured view.
     */
    private void setupWebView(WebView view, JsObject jsObject, RendererWebViewClient wvClient,
                              LoggingWebChromeClient wvChromeClient, Runnable runnable) {
        LogModule log = LogModule.MainUi;
        log.info(TAG, "/RENDERER/setupWebView");
        WebSettings webSettings = view.getSettings();
        view.setDrawingCacheEnabled(true);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // cookie setting
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.acceptCookie();

        // general webview setting
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        log.info(TAG, "WebView version: " + webSettings.getUserAgentString());

        // debug mode setting
        if ((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // transparent background
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setWebViewClient(wvClient);
        view.setWebChromeClient(wvChromeClient);
        // Stored here so isRendererReady and the reuse check in processFile can consult this
        // client later.
        mWVClient = wvClient;
        log.debug(TAG, "WebView context : " + view.getContext().getClass().getSimpleName());

        // add javascript hook functions
        view.addJavascriptInterface(jsObject, "Android");

        setState(WebViewUiState.STARTED);
        runnable.run();
    }

    /**
     * Any attached view is sent a clear message and detached first, then the reference is dropped,
     * so later calls find no WebView.
     */
    private void destroyWebView() {
        LogModule.MainUi.debug(TAG, "/RENDERER/destroyWebView");
        getWebView().ifPresent(this::clearWebView);
        mWebView = null;
    }

    /**
     * runIfAlive checks only that a view exists, not that the renderer is ready, so scripts can
     * run before the page is loaded; exceptions from evaluation are logged and swallowed.
     */
    private void evaluateJs(String js, ValueCallback<String> callback) {
        runIfAlive(webView -> {
            try {
                webView.evaluateJavascript(js, callback);
            } catch (Exception e) {
                LogModule.MainUi.errorWithThrowable(TAG, "Failed", e);
            }
        });
    }

    /**
     * Switching to a different zoom and back forces the final set to be a change rather than a
     * repeat of the current value; e.g. 100 is set to 90 then 100, and 120 is set to 100 then 120.
     */
    private void refreshTextZoom() {
        runIfAlive(webView -> {
            WebSettings settings = webView.getSettings();
            final int textZoom = settings.getTextZoom();
            LogModule log = LogModule.MainUi;
            log.debug(TAG, "executeRefreshTextZoom default font size: " + settings.getDefaultFontSize()
                    + ", text zoom: " + textZoom);

            // inverse the textZoom level
            settings.setTextZoom(textZoom == 100 ? 90 : 100);
            // restore the textZoom level
            settings.setTextZoom(textZoom);
        });
    }

    /**
     * Dereferences mWebView directly; processFile only reaches this after reading a non-null URL
     * from the view.
     */
    private void checkRendererReady(ValueCallback<String> callback) {
        mWebView.evaluateJavascript("Boolean(window.VivNativeActions && window.RendererInitialized)", callback);
    }

    public boolean isRendererReady() {
        return mWVClient != null && mWVClient.isRendererReady();
    }

    private void clearWebView(WebView webView) {
        // Sent directly rather than through postMessageToRenderer, so it skips the readiness gate.
        webView.evaluateJavascript("window.postMessage("+ BixbyServerClient.buildRequestBody("clear", Collections.emptyList()) +", window.location.origin);", null);
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            try {
                // Removes the field mWebView, which is the same view when called from
                // destroyWebView; failures are logged and not rethrown.
                parent.removeView(mWebView);
            } catch (Throwable throwable) {
                LogModule.MainUi.errorWithThrowable(TAG, "Failed", throwable);
            }
        }
    }

    private void setState(WebViewUiState state) {
        LogModule.MainUi.info(TAG, "/RENDERER/setWebViewState: " + state);
        mState = state;
    }

    private void startWithWebView(JsObject jsObject, RendererWebViewClient wvClient, LoggingWebChromeClient webChromeClient, Runnable runnable) {
        if (getWebView().isPresent()) {
            setupWebView(getWebView().get(), jsObject, wvClient, webChromeClient, runnable);
        }
    }

    public void loadFile(final File file) {
        final LogModule log = LogModule.MainUi;
        log.debug(TAG, "loadFile Path = " + file.getAbsolutePath());
        // Anything after the first "?" is dropped before opening, e.g. "/data/r/index.html?v=2" is
        // read from "/data/r/index.html"; the base URL is still built from the original file.
        final String path = file.getAbsolutePath().split("\\?")[0];
        final String readAllText;
        try (FileInputStream fileReader = new FileInputStream(path)) {
            readAllText = BixbyFileHelper.readAllText(fileReader);
            log.debug(TAG, "loading the file at " + path);
        } catch (IOException e) {
            log.info(TAG, "Unable to read file at " + path);
            // A read failure only logs and returns, leaving the current page in place.
            return;
        }

        getWebView().ifPresent(webView -> loadContent(file, readAllText, webView));
    }

    /**
     * The client is nulled before the view is torn down so pending readiness callbacks and page
     * messages see the renderer as gone; the shared audio player singleton is stopped last.
     */
    public void onDestroy() {
        LogModule.MainUi.debug(TAG, "onDestroy");
        mWVClient = null;
        setState(WebViewUiState.DESTROYED);
        destroyWebView();
        AudioPlayerListener.getInstance().stop();
    }

    private void loadContent(final File file, final String htmlContent, final WebView webView) {
        // The base URL comes from BixbyServerClient.getFileUrl so relative references inside the
        // HTML resolve against the file's location.
        loadHtml(BixbyServerClient.getFileUrl(file), htmlContent);
    }

    private void loadHtml(final String baseUrl, final String htmlContent) {
        LogModule.MainUi.debug(TAG, "Base = " + baseUrl + "\nContent:\n" + htmlContent);
        // The base URL is also passed as the history URL, so getUrl afterwards returns it, which
        // is what the reuse check in processFile compares against.
        getWebView().ifPresent(webView -> webView.loadDataWithBaseURL(baseUrl, htmlContent, "text/html", "UTF-8", baseUrl));
    }

    /**
     * The Boolean produced by map/orElseGet is discarded; the chain only serves as an if/else that
     * runs the consumer or logs the failure with the action name.
     */
    private void postWhenAlive(final Consumer<WebView> consumer, final String action) {
        getWebView()
                .filter(this::isWebViewAlive)
                .map(webview -> {
                    consumer.accept(webview);
                    return Boolean.TRUE;
                }).orElseGet(() -> {
                    LogModule.MainUi.error(TAG, "[" + action + "] Unable to post a message to WebView: isWebViewAlive is false or Renderer is not loaded");
                    return Boolean.FALSE;
                });
    }

    /**
     * Unlike postWhenAlive, this checks only that a WebView is attached, not that the renderer is
     * ready, despite the wording of its log message.
     */
    public void runIfAlive(final Consumer<WebView> consumer) {
        getWebView()
                .map(webView -> {
                    consumer.accept(webView);
                    return Boolean.TRUE;
                }).orElseGet(() -> {
                    LogModule.MainUi.error(TAG, "Unable to execute action: isWebViewAlive is false");
                    return Boolean.FALSE;
                });
    }

    public Optional<WebView> getWebView() {
        return Optional.ofNullable(mWebView);
    }

    public RendererCallback getRendererListener() {
        return mRendererListener;
    }

    /**
     * Commands not listed in the switch are ignored; for POST_MESSAGE_TO_RENDER the event payload
     * is used as the action name, and the message then goes through the same readiness gate.
     */
    public void handleWebViewControlCommand(WebViewCallbackEvent event) {
        RendererCommandRequester.RendererCommand command = event.getBridgeType();
        LogModule log = LogModule.CoreSvc;
        log.info(TAG, "handleWebViewControlCommand : " + command);
        switch (command) {
            case REFRESH_TEXT_ZOOM:
                refreshTextZoom();
                break;
            case POST_MESSAGE_TO_RENDERER:
                postMessageToRenderer(event.getPayload(), event.getArguments());
                break;
            case JAVA_SCRIPT:
                evaluateJs(event.getScript(), event.getResultCallback());
                break;
        }
    }
}
