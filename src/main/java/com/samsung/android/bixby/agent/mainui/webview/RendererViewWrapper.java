/*
 * Shows renderer output as native views built by an inflater inside a scrollable container, while
 * answering the same lifecycle and messaging calls as the WebView-based wrapper. Renderer messages
 * are queued and flushed to a main-thread handler when "onEnd" or "onToolbarAction" arrives. They
 * are then dispatched by method name to the inflater. On "onEnd" the inflater's finished view
 * replaces the container's child, and its layout listener reports content height and a one-time
 * ready signal through the JS object. Scroll changes go back as JSON strings. showAll animates the
 * result in and may schedule an auto-scroll to the renderer view, which the user's first touch
 * cancels.
 */
package com.samsung.android.bixby.agent.mainui.webview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewListener;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.WebViewHelpers;
import com.samsung.android.bixby.agent.mainui.webview.lightbox.BixbyLightboxLauncher;
import com.samsung.android.bixby.agent.renderer.WebViewSettingDataRequestCallback;
import com.samsung.android.bixby.agent.ui.Lightbox;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyWebViewControlNotification;
import com.samsung.android.bixby.agent.webview.JsObject;
import com.samsung.android.bixby.agent.webview.WVChromeClient;
import com.samsung.android.bixby.agent.webview.WVClient;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RendererViewWrapper shows renderer results as native views inside a scroll container instead of a WebView.
 */
public class RendererViewWrapper extends WebViewWrapper {

    private static final String TAG = "RendererViewWrapper";

    public final ViewGroup mContainerView;
    /**
     * Bound to the main looper. JS object callbacks, flushed renderer messages and the timer's
     * auto-scroll are all posted here, so they run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runnables waiting for a flushing method. Every access synchronizes on the list itself,
     * because queuing and clearing happen in different calls.
     */
    public final List<Runnable> mPendingMessage = new ArrayList<>();
    public BixbyViewInflater mBixbyViewInflater;
    public EWebViewUiState mWebViewState;
    public WVClient mWVClient;
    public Timer autoScrollTimer;
    public JsObject mJsObject;
    /**
     * Last reported pixel height of the shown view. 0 means no content yet, and while it is 0
     * onReady is not sent.
     */
    public int mContentHeightPx = 0;
    /**
     * Set once an "onEnd" view has been applied. Later "onEnd" messages are ignored until "reset"
     * clears it.
     */
    public boolean mIsOnReadyHandled;
    /**
     * Makes sure onReady is posted at most once between resets.
     */
    public boolean mIsOnReadyCalled = false;
    /**
     * Set when "onEvent" carried non-empty text. showAll reads it to decide whether to schedule
     * the auto-scroll.
     */
    public boolean isRendererEventPresent = false;
    /**
     * Set when a non-empty conversation driver was added. getRendererYPos then skips the last
     * child.
     */
    public boolean isConversationDriverPresent = false;
    /**
     * Set by backKeyPressed and used up by the next showAll, which then skips the auto-scroll.
     * onStop also clears it.
     */
    public boolean isBackKeyPressed = false;
    /**
     * Capsule icon taken from "onExecutionScope" and passed to every onDialogMessage call. "reset"
     * clears it.
     */
    public String mCapsuleIconUrl = "";
    /**
     * Scroll offset that startAnimateResultShow restores. It comes from a replayed "reset" payload
     * and is 0 otherwise.
     */
    public int mPreviousResultScrollY = 0;

    public final Lightbox mLightBox;
    /**
     * Hands over the JS bridge and renderer file. A file is acted on only while not destroyed and
     * while a client from onStart is set.
     */
    public final WebViewSettingDataRequestCallback mRequestCallback = new WebViewSettingDataRequestCallback() {
        @Override
        public void onJsObjectReceived(JsObject jsObject, WVClient client, WVChromeClient chromeClient) {
            Log.MainUi.d(TAG, "onJsObjectReceived");
            RendererViewWrapper.this.onStart(jsObject, client, chromeClient);
        }

        @Override
        public void onRendererFileReceived(File file) {
            Log.MainUi.d(TAG, "onRendererContentFileReceived");
            if (RendererViewWrapper.this.getWebViewState() != EWebViewUiState.DESTROYED && mWVClient != null) {
                loadFile(file);
            } else {
                Log.MainUi.d(TAG, "WebViewWrapper is null or WebViewUiState is Destroyed");
            }
        }
    };

    /**
     * Passes every action raised by the native views to the JS object. mJsObject must already be
     * set by onStart when these fire.
     */
    public final BixbyViewListener mRendererListener = new BixbyViewListener() {
        @Override
        public void updateActionButtons(final String actionData) {
            mJsObject.updateActionButtons(actionData);
        }

        @Override
        public void openIntent(String intentInfo) {
            mJsObject.openIntent(intentInfo);
        }

        @Override
        public void openIntent(String intentInfo, boolean invokeAssistantFw) {
            mJsObject.openIntent(intentInfo, invokeAssistantFw);
        }

        @Override
        public void fetchIntent(String intentName, String intentParams, boolean isLightbox) {
            mJsObject.fetchIntent(intentName, intentParams, isLightbox);
        }

        @Override
        public void openDetails(String data) {
            mJsObject.openDetails(data);
        }

        @Override
        public void fetchLayouts(String capset, String uiPageInfo, String lightbox) {
            mJsObject.fetchLayouts(capset, uiPageInfo, lightbox);
        }

        @Override
        public void initializeLightbox(String template, int count) {
            mJsObject.initializeLightbox(template, count);
        }
    };

    /**
     * Reports height changes and the ready signal from the inflated view. Both calls are posted to
     * the main handler.
     */
    @SuppressLint("CheckResult")
    public final View.OnLayoutChangeListener mOnBixbyViewLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        // Example: top 0, bottom 1200 gives 1200 px. It is converted to dp and sent as a string
        // only when it differs from the last value.
        int height = bottom - top;
        Log.MainUi.i(TAG, "/POC//HEIGHT/OnLayoutChange mContentHeightPx, height = " + mContentHeightPx + ", " + height);
        if (mContentHeightPx != height) {
            mContentHeightPx = height;
            int dp = CommonUtils.pxToDp(v.getContext(), mContentHeightPx);
            Log.MainUi.i(TAG, "/POC//HEIGHT/onContentHeightChange px, dp = " + mContentHeightPx + ", " + dp);
            mHandler.post(() -> mJsObject.onContentHeightChange("DEFAULT", String.valueOf(dp)));
        }
        // onReady requires three things: an applied "onEnd" view, a non-zero height, and no
        // earlier call. So the first non-empty layout after refreshView sends it once, until
        // "reset" clears mIsOnReadyCalled.
        if (mIsOnReadyHandled && mContentHeightPx != 0 && !mIsOnReadyCalled) {
            mIsOnReadyCalled = true;
            mHandler.post(() -> mJsObject.onReady());
        }
    };

    public final View.OnScrollChangeListener mOnScrollChangeListener =
            (v, scrollX, scrollY, oldScrollX, oldScrollY) -> RendererViewWrapper.this.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);

    /**
     * View currently shown in the container. mPendingBixbyView holds the one returned by the
     * inflater's onEnd until refreshView moves it here.
     */
    public View mBixbyView;
    public View mPendingBixbyView;

    /**
     * The superclass gets null. The container must be a CustomNestedScrollView, because
     * autoScrollResultView and showAll cast it to that type.
     */
    public RendererViewWrapper(@NonNull ViewGroup view) {
        super(null);
        Log.MainUi.i(TAG, "RendererViewWrapper constructor");
        mContainerView = view;
        mContainerView.setVerticalScrollBarEnabled(true);
        mContainerView.setScrollbarFadingEnabled(true);
        mContainerView.setOnScrollChangeListener(mOnScrollChangeListener);
        mWebViewState = EWebViewUiState.CREATED;
        mLightBox = Lightbox.getInstance();
        // Inflater tied to this container. onDestroy releases it and sets the field to null.
        mBixbyViewInflater = BixbyViewInflater.getInstance(view);
    }

    @Override
    public EWebViewUiState getWebViewState() {
        return super.getWebViewState();
    }

    @Override
    public WebViewSettingDataRequestCallback getWebViewSettingRequestCallback() {
        return mRequestCallback;
    }

    /**
     * start webview wrapper
     */
    @Override
    public void onStart(JsObject jsObject, WVClient wvClient, WVChromeClient chromeClient) {
        Log.MainUi.d(TAG, "onStart");
        // Once destroyed, the wrapper cannot be started again.
        if (mWebViewState == EWebViewUiState.DESTROYED) {
            throw new IllegalStateException("WebView state: " + mWebViewState);
        }
        mJsObject = jsObject;
        mWVClient = wvClient;
        mWebViewState = EWebViewUiState.STARTED;
        // Lightbox launcher installed here and removed in onStop.
        mLightBox.setLightboxLauncher(new BixbyLightboxLauncher());
    }

    /**
     * stop webview wrapper
     */
    @Override
    public void onStop() {
        Log.MainUi.d(TAG, "onStop State = " + mWebViewState);
        isBackKeyPressed = false;
        // Cancels a pending auto-scroll. Dropping the client makes isRendererLoaded false and
        // makes incoming renderer files ignored until the next onStart.
        stopAutoScrollTimer();
        if (mLightBox != null) {
            mLightBox.setLightboxLauncher(null);
        }
        mWVClient = null;
        mWebViewState = EWebViewUiState.STOPPED;
    }

    /**
     * pause webview wrapper
     */
    @Override
    public void onPause() {
        mWebViewState = EWebViewUiState.PAUSED;
    }

    /**
     * resume webview wrapper
     */
    @Override
    public void onResume() {
        mWebViewState = EWebViewUiState.RESUMED;
    }

    /**
     * destroy webview wrapper
     */
    @Override
    public void onDestroy() {
        // The state is set first, so a renderer file arriving afterwards is ignored. Queued
        // messages are dropped and already-posted runnables removed before the views are cleared.
        mWebViewState = EWebViewUiState.DESTROYED;
        synchronized (mPendingMessage) {
            mPendingMessage.clear();
        }
        mHandler.removeCallbacksAndMessages(null);
        removeBixbyView();
        BixbyViewInflater.release();
        mBixbyViewInflater = null;
        mWVClient = null;
    }

    public final void startAnimateResultShow() {
        // The animation starts one full display height below its place and slides up while fading
        // from 0.2 to 1. Both animations last 550 ms after a 50 ms delay.
        int scrollPositionHeight = mContainerView.getContext().getResources().getDisplayMetrics().heightPixels;

        ObjectAnimator translationyAnim = ObjectAnimator.ofFloat(mBixbyView, "translationY", scrollPositionHeight, 0f);
        translationyAnim.setDuration(550);
        translationyAnim.setStartDelay(50);
        translationyAnim.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBixbyView, "alpha", 0.2f, 1f);
        alphaAnim.setDuration(550);
        alphaAnim.setStartDelay(50);
        alphaAnim.setInterpolator(new DecelerateInterpolator());

        // The saved scroll is restored before the animations start, so a replayed result reopens
        // at its earlier position.
        mContainerView.setScrollY(mPreviousResultScrollY);
        translationyAnim.start();
        alphaAnim.start();
        Log.MainUi.i(TAG, "startAnimateResultShow");
    }

    /**
     * Returns the renderer view's screen Y minus the inflater's auto-scroll position. Example:
     * three children with a driver gives index 1; a screen Y of 1500 with a position of 300
     * returns 1200. With no child, 0 is returned.
     */
    public final int getRendererYPos() {
        View bixbyView = mContainerView.getChildAt(0);
        int rendererYPos = 0;
        if (bixbyView == null) {
            Log.MainUi.e(TAG, "getRendererYPos() : bixbyView is null");
            return rendererYPos;
        }
        // The container's first child must be a ViewGroup holding the renderer view and,
        // optionally, the conversation driver.
        ViewGroup bixbyViewGroup = (ViewGroup) bixbyView;
        int childCount = bixbyViewGroup.getChildCount();

        int rendererViewIndex = childCount - 1;

        // The conversation driver, when present, is the last child; the renderer view sits before it
        if (isConversationDriverPresent) {
            rendererViewIndex--;
        }

        // With no children, or only the driver, the index is negative and 0 is returned.
        if (rendererViewIndex >= 0) {
            View rendererView = bixbyViewGroup.getChildAt(rendererViewIndex);
            int[] loc = {0,0};
            rendererView.getLocationOnScreen(loc);
            rendererYPos = loc[1] - mBixbyViewInflater.getAutoScrollPosition();
        }

        return rendererYPos;
    }


    public final void autoScrollResultView() {
        Log.MainUi.i(TAG, "autoScrollResultView");
        // Scroll is animated from 0, not from the current offset, to the renderer position over
        // 400 ms.
        ValueAnimator valueAnim = ValueAnimator.ofInt(0, getRendererYPos());
        valueAnim.addUpdateListener(updatedAnimation -> {
            int animProgress = (int) updatedAnimation.getAnimatedValue();
            mContainerView.setScrollY(animProgress);
        });
        valueAnim.setInterpolator(new DecelerateInterpolator());
        valueAnim.setDuration(400);

        CustomNestedScrollView nestedScrollView = (CustomNestedScrollView) mContainerView;

        // The first touch cancels a running animation and always removes this listener, so only
        // one touch after start is observed.
        nestedScrollView.setOnInterceptTouchEventListener(new CustomNestedScrollView.OnInterceptTouchEventListener() {
            @Override
            public void onInterceptTouchEvent() {
                if (valueAnim.isStarted()) {
                    Log.MainUi.d(TAG, "onInterceptTouchEvent stop autoscroll");
                    valueAnim.cancel();
                }
                nestedScrollView.setOnInterceptTouchEventListener(null);
            }
        });

        valueAnim.start();
    }

    /**
     * Any earlier timer is cancelled first, so the field is null and at most one timer is pending.
     * After 2000 ms the scroll is posted to the main thread.
     */
    public final void startAutoScrollTimer() {
        Log.MainUi.i(TAG, "startAutoScrollTimer");
        stopAutoScrollTimer();
        if (autoScrollTimer == null) {
            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.MainUi.i(TAG, "Scrolled to renderer event");
                    mHandler.post(() -> autoScrollResultView());
                    // Runs on the timer's thread and clears the field after the one-shot task
                    // fires.
                    autoScrollTimer = null;
                }
            }, 2000);
        }
    }

    /**
     * Errors from cancel or purge are only logged. The field is cleared either way, so a new timer
     * can be started.
     */
    public final void stopAutoScrollTimer() {
        Log.MainUi.i(TAG, "stopAutoScrollTimer:");
        if (autoScrollTimer != null) {
            try {
                autoScrollTimer.cancel();
                autoScrollTimer.purge();
            } catch (Exception e) {
                Log.MainUi.i(TAG, "Failed" + e);
            }
            autoScrollTimer = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setBezelScroll() {
        // Focus is needed because rotary scroll events are delivered as generic motion events to
        // the focused view.
        mBixbyView.requestFocus();
        mBixbyView.setOnGenericMotionListener((v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_SCROLL && RotaryEncoderHelper.isFromRotaryEncoder(ev)) {
                // The axis value is negated and scaled, then rounded. Example: axis 1.0 with a
                // factor of 64 gives scrollBy(0, -64).
                float bezelScrollMultiplicationFactor = -1 * RotaryEncoderHelper.getRotaryAxisValue(ev) * RotaryEncoderHelper.getScaledScrollFactor(mContainerView.getContext());
                mContainerView.scrollBy(0, Math.round(bezelScrollMultiplicationFactor));
                return true;
            }
            return false;
        });
    }

    @Override
    public void loadFile(File file) {
        // No WebView loads anything. The client is only told the page started and finished for the
        // file's base URI.
        mWVClient.onPageStarted(null, WebViewHelpers.getRendererBaseUri(file), null);
        mWVClient.onPageFinished(null, WebViewHelpers.getRendererBaseUri(file));
    }

    @Override
    public Optional<WebView> getAttachedWebView() {
        return super.getAttachedWebView();
    }

    @Override
    public void executeWhenAttached(Consumer<WebView> codeToRun) {
    }

    @Override
    public Optional<WebView> getWebView() {
        return null;
    }

    /**
     * Queues renderer messages and posts them to the main thread once "onEnd" or "onToolbarAction" arrives.
     */
    @Override
    public void executePostMessageToRenderer(String method, List data) {
        // Each message is queued. A flushing method is queued too, then every entry is posted in
        // arrival order and the queue is emptied. Example: "reset", "onEvent", "onEnd" run in that
        // order. Posting inside the lock keeps the order against concurrent callers.
        synchronized (mPendingMessage) {
            mPendingMessage.add(() -> executePostMessageToRendererInternal(method, data));
            if("onEnd".equals(method) || "onToolbarAction".equals(method)) {
                mPendingMessage.forEach(e -> mHandler.post(e));
                mPendingMessage.clear();
            }
        }
    }

    /**
     * Runs on the main thread through the handler, one queued message at a time.
     */
    public final void executePostMessageToRendererInternal(String method, List data) {
        Log.MainUi.i(TAG, "/POC//RENDERER/executePostMessageToRenderer:" + method);
        Log.MainUi.d(TAG, "/POC//RENDERER/executePostMessageToRenderer:" + method + ", " + data);
        switch (method) {
            case "onDialogSpeechComplete": {
                break;
            }
            case "reset": {
                // The offset stays 0 unless index 1 parses as JSON with isReplay true. In that
                // case it becomes scrollData.scrollPosition.y. It is assigned only on full
                // success, so any JSON error leaves 0. "reset" needs at least two arguments.
                mPreviousResultScrollY = 0;
                if (data.get(1) != null) {
                    try {
                        JSONObject json = new JSONObject(data.get(1).toString());
                        if (json.getBoolean("isReplay")) {
                            JSONObject scrollData = json.getJSONObject("scrollData");
                            JSONObject scrollPosition = scrollData.getJSONObject("scrollPosition");
                            mPreviousResultScrollY = scrollPosition.getInt("y");
                            Log.MainUi.e(TAG, "mPreviousResultScrollY:" + mPreviousResultScrollY);
                        }
                    } catch (JSONException e) {
                        Log.MainUi.e(TAG, "Json failed");
                    }
                }
                // Clears per-result state so that the next "onEnd" builds a new view and onReady
                // can fire again.
                mIsOnReadyHandled = false;
                mPendingBixbyView = null;
                isRendererEventPresent = false;
                isConversationDriverPresent = false;
                mIsOnReadyCalled = false;
                mCapsuleIconUrl = "";
                mBixbyViewInflater.reset();
                stopAutoScrollTimer();
                mHandler.post(() -> mJsObject.onClear());
                break;
            }
            case "onDialogMessage": {
                // Anything other than exactly three arguments still reaches the inflater, with
                // empty strings and false.
                if (data == null || data.size() != 3) {
                    Log.MainUi.e(TAG, "executePostMessageToRenderer(), invalid onDialogMessage args");
                    mBixbyViewInflater.onDialogMessage(mCapsuleIconUrl, "", "", false);
                } else {
                    // Expects a String, a String and a Boolean at indices 0 to 2.
                    String iconUrl = (String) data.get(0);
                    String formatHint = (String) data.get(1);
                    Boolean flag = (Boolean) data.get(2);
                    mBixbyViewInflater.onDialogMessage(mCapsuleIconUrl, iconUrl, formatHint, flag);
                }
                break;
            }
            case "onToolbarAction": {
                mBixbyViewInflater.postMessage(method, data);
                break;
            }
            case "onEnd": {
                // Only the first "onEnd" after a reset builds and shows a view.
                if (!mIsOnReadyHandled) {
                    mPendingBixbyView = mBixbyViewInflater.onEnd();
                    refreshView();
                    mIsOnReadyHandled = true;
                }
                break;
            }
            case "onConversationDriver": {
                // Expects the shown text and a Gson JsonArray of strings. An empty array adds no
                // driver and leaves the flag false.
                if (null != data && 2 == data.size()) {
                    String resultToShow = (String) data.get(0);
                    List<String> actions = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) data.get(1);
                    for (JsonElement jsonElement : jsonArray) {
                        actions.add(jsonElement.getAsString());
                    }
                    if (actions.isEmpty()) {
                        Log.MainUi.e(TAG, "Empty Conversation driver");
                    } else {
                        isConversationDriverPresent = true;
                        mBixbyViewInflater.onConversationDriver(resultToShow, actions);
                    }
                } else {
                    Log.MainUi.e(TAG, "executePostMessageToRenderer(), invalid onConversationDriver args");
                }
                break;
            }
            case "onExecutionScope": {
                // The inflater is set up with the context, an open-intent callback, the listener
                // and the container width before the icon is parsed. An empty icon URL keeps the
                // previous one.
                mBixbyViewInflater.onExecutionScope(mContainerView.getContext(),
                        (intentName, isForegroundApp) -> {
                            Log.MainUi.i(TAG, "onOpenIntent");
                            mJsObject.openIntent(intentName, isForegroundApp);
                        }, null, mRendererListener, mContainerView.getWidth());
                if (null != data && data.size() >= 2) {
                    try {
                        JSONObject json = new JSONObject(data.get(1).toString());
                        String capsuleIconUrl = json.getString("iconUrl");
                        if (!TextUtils.isEmpty(capsuleIconUrl)) {
                            mCapsuleIconUrl = capsuleIconUrl;
                        }
                    } catch (JSONException e) {
                        Log.MainUi.d(TAG, "Exception in icon url parsing");
                    }
                }
                break;
            }
            case "onEvent": {
                // The event text is at index 1. Empty text is ignored and does not arm the
                // auto-scroll.
                String eventString = data.get(1).toString();
                if (!TextUtils.isEmpty(eventString)) {
                    isRendererEventPresent = true;
                    mBixbyViewInflater.onEvent(eventString);
                }
                break;
            }
            default: {
                // Any other method goes to the inflater unchanged.
                mBixbyViewInflater.postMessage(method, data);
                break;
            }
        }
    }

    public final void removeBixbyView() {
        // Detaching the layout listener stops a discarded view from reporting height.
        mContainerView.removeAllViews();
        if (mBixbyView != null) {
            mBixbyView.removeOnLayoutChangeListener(mOnBixbyViewLayoutChangeListener);
            mBixbyView = null;
        }
    }

    /**
     * Dispatches a WebView control command to the renderer.
     */
    @Override
    public void handleWebViewControlCommand(BixbyWebViewControlNotification webViewControlEvent) {
        WvCommandRequester.WebViewControlCommand webViewControlCommand = webViewControlEvent.getCommand();
        switch (webViewControlCommand) {
            // Only script and post-message commands are handled. All others are ignored.
            case JAVA_SCRIPT:
                executeRendererJavaScript(webViewControlEvent.getScript(),
                        webViewControlEvent.getCallback());
                break;
            case POST_MESSAGE_TO_RENDERER:
                executePostMessageToRenderer(webViewControlEvent.getMethod(),
                        webViewControlEvent.getArgs());
                break;
            default:
                break;
        }
    }

    private void executeRendererJavaScript(String webScript, ValueCallback<String> resultCallback) {
        Log.MainUi.i(TAG, "executeJavaScript");
        if (webScript != null) {
            // No script runs. Only scripts containing this marker get "{}" back, and others get no
            // callback.
            if (webScript.contains("window.VivNativeActions = {")) {
                resultCallback.onReceiveValue("{}");
            }
        }
    }

    @Override
    public boolean isRendererLoaded() {
        // True only while a client is set and that client reports the renderer as loaded.
        return mWVClient != null && mWVClient.isRendererLoaded();
    }

    /**
     * Sets the renderer top padding provided in dp
     *
     * @param topPaddingInDp dp
     */
    @Override
    public void setRendererTopPadding(int topPaddingInDp) {
        // Only the top padding changes, converted from dp to pixels. The other sides keep their
        // current values.
        mContainerView.setPadding(mContainerView.getPaddingLeft(),
                (int) CommonUtils.dpToPx(mContainerView.getContext(), topPaddingInDp),
                mContainerView.getPaddingRight(),
                mContainerView.getPaddingBottom());
    }

    @Override
    public void setRendererCursorAction(int action) {
    }

    @Override
    public void setRendererOrientation(int orientation) {
    }

    @Override
    public void setTheme(boolean isBright) {
    }

    @Override
    public void onDialogSpeechComplete() {
        // Queued like any message and handled as a no-op. It waits for the next flush.
        List<String> args = Collections.emptyList();
        executePostMessageToRenderer("onDialogSpeechComplete", args);
    }

    @Override
    public void selectAction(String action) {
        // A toolbar action flushes the queue at once, with the action as the only argument.
        executePostMessageToRenderer("onToolbarAction", Collections.singletonList(action));
    }

    /**
     * Swaps the pending view in. A null view reports height 0. A real view is added invisible
     * (alpha 0) until startAnimateResultShow fades it in, and gets the layout listener and rotary
     * scrolling.
     */
    public void refreshView() {
        removeBixbyView();
        mBixbyView = mPendingBixbyView;
        mPendingBixbyView = null;
        if (mBixbyView == null) {
            mContentHeightPx = 0;
            mHandler.post(() -> mJsObject.onContentHeightChange("DEFAULT", "0"));
        } else {
            mIsOnReadyHandled = true;
            mBixbyView.setAlpha(0);
            mContainerView.addView(mBixbyView);
            mBixbyView.addOnLayoutChangeListener(mOnBixbyViewLayoutChangeListener);
            setBezelScroll();
        }
        Log.MainUi.i(TAG, "/POC//VIEW/refreshView");
    }

    public void onScroll(float scrollX, float scrollY, float oldScrollX, float oldScrollY) {
        // A child must exist here. The scroll is passed on only within 200 px of the bottom.
        // Example: height 800, scrollY 1000, child bottom 1900 gives 1900 <= 2000, so it is passed
        // on.
        View child = mContainerView.getChildAt(0);
        // Forward the scroll to the inflater only when it comes near the bottom of the content
        if (child.getBottom() <= (mContainerView.getHeight() + mContainerView.getScrollY() + 200)) {
            mBixbyViewInflater.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
        }
        // Remaining distance to the end. Example: content 3000 and height 800 give 2200, and
        // scrollY 1000 sends {"scrollTop":1000,"scrollBottom":1200}.
        int scrollBottom = mContentHeightPx - mContainerView.getHeight();
        int scrollTop = (int) scrollY;
        String scrollPosition = "{\"scrollPosition\":{\"x\":"+(int) scrollX+",\"y\":"+scrollTop+"}}";
        String scrollData = "{\"scrollTop\":" + scrollTop + ",\"scrollBottom\":" + (scrollBottom - scrollTop)+"}";
        mJsObject.onScroll(scrollData);
        mJsObject.setScrollData(scrollPosition);
    }

    @Override
    public void backKeyPressed() {
        isBackKeyPressed = true;
    }

    @Override
    public void showAll() {
        startAnimateResultShow();
        // A back press uses up the flag and skips the auto-scroll for this showing only.
        if (isBackKeyPressed) {
            isBackKeyPressed = false;
        } else {
            if (isRendererEventPresent) {
                // Auto-scroll is armed only when a renderer event arrived. The first touch cancels
                // the 2 s timer and removes this listener.
                CustomNestedScrollView nestedScrollView = (CustomNestedScrollView) mContainerView;
                nestedScrollView.setOnInterceptTouchEventListener(new CustomNestedScrollView.OnInterceptTouchEventListener() {
                    @Override
                    public void onInterceptTouchEvent() {
                        Log.MainUi.d(TAG, "onInterceptTouchEvent");
                        stopAutoScrollTimer();
                        nestedScrollView.setOnInterceptTouchEventListener(null);
                    }
                });
                startAutoScrollTimer();
            }
        }
    }
}
