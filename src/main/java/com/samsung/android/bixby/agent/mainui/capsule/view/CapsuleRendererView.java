/*
 * Hosts the capsule's web view renderer together with the dialog text above it, and keeps the web
 * view's height, top padding and scroll position in step with that text. The needed height is the
 * dialog view's text heights plus, when expanded, a 12dp gap and rendererMode taken as a dp
 * height. onSizeChanged compares that height with the space the view has and sets
 * possibleMaxHeight when the content will not fit. Renderer height events update rendererMode, and
 * resize or scroll work is then posted to the main thread. The web view itself is reached through
 * WebViewHolder. dialogView, webViewWrapper and rendererState are read but not assigned in this
 * class, so they must be set before the methods that use them run.
 */
package com.samsung.android.bixby.agent.mainui.capsule.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.sap.WebViewScrollAction;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.widget.BixbyWebView;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import dp.RendererPaddingTask;
import dp.WebViewAddTask;

import app.policy.Preconditions;

import fm.ScrollRunnable;

import hc0.CompositeDisposable;

import hm.DialogDisposableHolder;
import hm.LayoutRunnable;
import hm.RendererEventListener;

import com.samsung.android.bixby.agent.mainui.binding.CapsuleViewBinding;

import ig.WebViewHeightAction;

import ij.LayoutAction;

import ja.ScrollChangeListener;

import ji.RendererHeightEvent;

import jm.WebViewHolder;
import jm.WebViewSlot;
import jm.WebViewState;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;

import im.RendererState;

import k9.EventBus;

import kk.AuthIntentParser;

import kq.WebViewListener;
import kq.WebViewParams;
import kq.WebViewSession;

import nc0.DisposableTask;

import kc0.DisposableUtils;

import rj.RendererFlagMapper;
import rj.WebViewDisposer;

import rr.RendererViewModel;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.renderer2.RendererCallback;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class CapsuleRendererView
        extends FrameLayout {
    private static final String TAG = "CapsuleRendererView";
    /**
     * rendererMode 0 means no renderer and 1 compact; any larger value means expanded and is also
     * used as the renderer height in dp.
     */
    private static final int RENDERER_MODE_NONE = 0;
    private static final int RENDERER_MODE_COMPACT = 1;

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public WebViewWrapper webViewWrapper;
    public RendererViewModel rendererViewModel;
    public final CompositeDisposable dialogDisposables = new CompositeDisposable();
    public ValueAnimator scrollAnimator;
    public int rendererMode = RENDERER_MODE_COMPACT;
    public CapsuleViewBinding binding;
    public CapsuleDialogView dialogView;
    public DialogDisposableHolder dialogDisposableHolder;
    public FlexWindow flexWindow;
    public RendererState rendererState;

    /**
     * Runnables posted here from onSizeChanged are flushed in adjustWebViewHeightToContent and
     * cleared in dispose.
     */
    public final EventBus rendererDispatcher = new EventBus(new RendererCallback(this, 5));
    /**
     * -1 means no limit is known; otherwise it holds the view height measured when the content was
     * taller than it.
     */
    public int possibleMaxHeight = -1;
    public boolean isScrollPending;
    public boolean isPendingLayout;
    public boolean isStarted;
    public boolean isResumed;
    public boolean isVisibleToUser;
    /**
     * Used by handleRendererHeight to post layout and scroll work to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CapsuleRendererView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleRendererView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LogModule.MainUi.info(TAG, "onFinishInflate /start/");
        binding = CapsuleViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        dialogDisposableHolder = new DialogDisposableHolder(getContext(), binding.capsuleContentLayout,
                new RendererEventListener(this));
        LogModule.MainUi.info(TAG, "onFinishInflate /end/");
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogModule.MainUi.info(TAG, "onSizeChanged // h :" + h);

        // Hidden views skip resizing; possibleMaxHeight keeps its previous value.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        AuthIntentParser.refresh();

        if (FeatureFlags.isResizeDisabled()) {
            return;
        }

        int rendererPxHeight = getRendererPxHeightWithDialogText();

        // Heights of 0 or 1 are treated as having no limit. Example: h 800 and a needed height of
        // 1000 give possibleMaxHeight 800 and LayoutRunnable mode 0; a needed height of 600 gives
        // -1 and mode 1.
        if (h > 1 && rendererPxHeight > h) {
            possibleMaxHeight = h;
            rendererDispatcher.post(new LayoutRunnable(this, rendererPxHeight, 0));
        } else {
            possibleMaxHeight = -1;
            rendererDispatcher.post(new LayoutRunnable(this, rendererPxHeight, 1));
        }
    }

    public void setContentViewWidth(int width) {
        // The width reaches the dialog even when this view is hidden, so its heights are up to
        // date when it becomes visible.
        dialogView.setDialogTextViewWidth(width);

        if (getVisibility() != View.VISIBLE) {
            return;
        }

        updateRendererTopPadding();
    }

    /**
     * Example: messageHeight 120, relaxationHeight 0 and rendererMode 300 give 120 + px(12dp) +
     * px(300dp); in compact mode the result is just 120. The 12dp gap is added only when expanded
     * and there is text.
     */
    private int getRendererPxHeightWithDialogText() {
        CapsuleDialogView dialog = dialogView;
        int rendererHeightWithDialogText = Math.max(dialog.messageHeight + dialog.relaxationHeight, 0);
        // Expanded renderers keep a 12dp gap below the dialog text.
        rendererHeightWithDialogText += (int) PromotionUtils.dpToPx(dialog.getContext(),
                (isExpanded() && rendererHeightWithDialogText > 0) ? 12 : 0);

        return isExpanded() ? (int) (rendererHeightWithDialogText +
                PromotionUtils.dpToPx(getContext(), rendererMode)) : rendererHeightWithDialogText;
    }

    public final boolean isExpanded() {
        return rendererMode > RENDERER_MODE_COMPACT;
    }

    public WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    /**
     * Resets the top padding and releases the wrapper only while it sits in the MAIN slot, then
     * clears the holder's owner and disposes the web view. The holder field is nulled after its
     * task is disposed, so a second call skips that block.
     */
    public final void dispose() {
        LogModule.MainUi.info(TAG, "onDestroy");

        if (webViewWrapper != null) {
            setRendererTopPadding(0);

            if (WebViewHolder.isAttached(WebViewSlot.MAIN)) {
                webViewWrapper.release();
            }
        }

        WebViewHolder.owner = null;

        WebViewHolder.getWebView()
                .ifPresent(new WebViewDisposer(10));

        LogModule.MainUi.info(TAG, "dispose DialogViewCompositeDisposable");
        if (!dialogDisposables.disposed) {
            dialogDisposables.dispose();
        }

        rendererDispatcher.clear();

        if (dialogDisposableHolder != null) {
            DisposableTask disposableTask = dialogDisposableHolder.disposable;
            if (disposableTask != null && !disposableTask.isDisposed()) {
                DisposableUtils.dispose(disposableTask);
            }
            dialogDisposableHolder = null;
        }
    }

    public final void handleRendererHeight(RendererHeightEvent rendererHeightEvent) {
        LogModule.MainUi.info(TAG, "handleRendererHeight : " + rendererHeightEvent.height);
        // needToResize compares the event height with the previous mode, so it is computed before
        // rendererMode is overwritten. A compact-only state forces mode 1 even when the event asks
        // for more.
        boolean needToResize = rendererHeightEvent.height != rendererMode;
        rendererMode = !rendererState.isCompactOnly() ? rendererHeightEvent.height : RENDERER_MODE_COMPACT;

        if (FeatureFlags.isResizeDisabled()) {
            return;
        }

        AuthIntentParser.refresh();

        if (isExpanded() && needToResize) {
            updateRendererTopPadding();
        }

        // Resizing happens only while visible, for a real renderer and a changed height. If the
        // content fits within possibleMaxHeight, or no limit is set, the view is laid out to that
        // height; otherwise a scroll runnable runs.
        if (isVisibleToUser && rendererHeightEvent.height > RENDERER_MODE_NONE && needToResize) {
            int rendererPxHeight = getRendererPxHeightWithDialogText();

            if (possibleMaxHeight == -1 || rendererPxHeight <= possibleMaxHeight) {
                mainHandler.post(new LayoutRunnable(this, rendererPxHeight, 4));
            } else {
                mainHandler.post(new ScrollRunnable(this, 3));
            }
        }
    }

    public final void handleRendererFileLoadedEvent() {
        LogModule.MainUi.info(TAG, "handleRendererFileLoadedEvent: onStart? " + isStarted + ", Is AppLaunch? " + rendererState.isAppLaunch);
        setWebViewHeight(1);

        // Queued renderer events are replayed only after start, and not during an app launch or in
        // scroll mode.
        if (isStarted
                && !rendererState.isAppLaunch
                && !rendererState.isScrollMode) {
            rendererState.replayEvents();
        }
    }

    public final void updateRendererTopPadding() {
        // Requires both the wrapper and the MAIN slot to be attached; otherwise the padding is
        // left unchanged.
        if (!webViewWrapper.isAttached() || !WebViewHolder.isAttached(WebViewSlot.MAIN)) {
            return;
        }

        CapsuleDialogView dialog = dialogView;
        int textHeight = Math.max(dialog.messageHeight + dialog.relaxationHeight, 0);
        // The 12 is added after the text height is converted with pxToDp, so the padding value
        // passed on is in dp, not px.
        int currentPaddingPx = (isExpanded() && textHeight > 0) ? 12 : 0;
        textHeight = PromotionUtils.pxToDp(textHeight, dialog.getContext());

        setRendererTopPadding(currentPaddingPx + textHeight);
        new RendererPaddingTask(webViewWrapper, null, 0).run();
    }

    /**
     * Returns false when WebViewHolder has no web view.
     */
    public static boolean isWebViewReady() {
        return WebViewHolder.getWebView()
                .map(new RendererFlagMapper(16))
                .orElse(Boolean.FALSE);
    }

    public final void refreshWebViewHeight() {
        updateRendererTopPadding();
        setWebViewHeight(getRendererPxHeightWithDialogText());
    }

    public final void replayRendererEvents() {
        if (rendererState.hasPendingEvents) {
            LogModule.MainUi.info(TAG, "replayRendererEvents");
            rendererState.replayEvents();
        }
    }

    private void setRendererTopPadding(int dpNxHeightWithDialogText) {
        if (!WebViewHolder.isAttached(WebViewSlot.MAIN)) {
            return;
        }

        new RendererPaddingTask(webViewWrapper, dpNxHeightWithDialogText, null)
                .run();
    }

    /**
     * Sizes the web view, flushes pending dispatcher work and shows the dialog text, then updates
     * the padding. In scroll mode with a ready web view, it scrolls by the overflow; for example,
     * a needed height of 1000 with possibleMaxHeight 800 scrolls by 200.
     */
    public final void adjustWebViewHeightToContent() {
        LogModule.MainUi.info(TAG, "adjustWebViewHeightToContent");

        AuthIntentParser.refresh();

        updateWebViewHeight(getRendererPxHeightWithDialogText());

        rendererDispatcher.flush();

        CapsuleDialogView dialog = dialogView;
        if (dialog.getVisibility() != View.VISIBLE) {
            dialog.setVisibility(View.VISIBLE);
        }
        // The text views are left alone when a non-empty message already matches what is shown.
        // Otherwise the relaxation view is shown only when its text is non-empty.
        if (!TextUtils.isEmpty(dialog.message)
                && dialog.message.equals(dialog.binding.dialogTextView.getText().toString())) {
            LogModule.MainUi.info("CapsuleDialogView", "do not need to handle dialog text since message is not changed");
        } else {
            LogModule.MainUi.info("CapsuleDialogView", "handleDialogText");
            dialog.binding.dialogTextView.setText(dialog.message);
            if (!TextUtils.isEmpty(dialog.relaxationText)) {
                dialog.binding.relaxationTextView.setText(dialog.relaxationText);
                dialog.binding.relaxationTextView.setVisibility(View.VISIBLE);
            } else {
                dialog.binding.relaxationTextView.setVisibility(View.GONE);
            }
        }

        updateRendererTopPadding();

        WebViewHolder.getWebView()
                .ifPresent(new LayoutAction(this, 24));

        if (!rendererState.isScrollMode || !isWebViewReady()) {
            return;
        }

        // The padding is applied again before scrolling, so the scroll distance matches the final
        // padding.
        updateRendererTopPadding();

        setWebViewToScroll(getRendererPxHeightWithDialogText() - possibleMaxHeight);
    }

    /**
     * The getClass call throws NullPointerException when the view has no wrapper. Full setup runs
     * only when the UI state is neither STOPPED nor DESTROYED and the params, session and listener
     * all exist; otherwise the reason is logged. In every case, the web view's scale, margins,
     * zero height, scrollbar and scroll listener are set afterwards.
     */
    public static void setupWebView2(CapsuleRendererView view, BixbyWebView webView) {
        WebViewWrapper webViewWrapper = view.webViewWrapper;
        webViewWrapper.getClass();
        Preconditions.checkNotNullParameter(webView, "wView");
        LogModule.MainUi.info("WebViewWrapper", "/RENDERER/setupWebView()");
        webViewWrapper.webView = webView;
        WebViewState webViewState = webViewWrapper.uiState;

        if (webViewState != WebViewState.STOPPED
                && webViewState != WebViewState.DESTROYED) {
            WebViewParams webViewParams = webViewWrapper.webViewParams;
            WebViewSession webViewSession = webViewWrapper.webViewSession;

            if (webViewParams != null
                    && webViewSession != null
                    && webViewWrapper.webViewListener != null) {
                try {
                    Preconditions.checkNotNull(webViewSession);
                    WebViewListener webViewListener = webViewWrapper.webViewListener;
                    Preconditions.checkNotNull(webViewListener);
                    Runnable runnable = webViewWrapper.setupCallback;
                    Preconditions.checkNotNull(runnable);
                    webViewWrapper.setupWebView(webView, webViewParams, webViewSession, webViewListener, runnable);
                } catch (Exception e) {
                    LogModule.MainUi.error("WebViewWrapper", "setupWebView() = parameters should not be null");
                }
            } else {
                LogModule.MainUi.error("WebViewWrapper", "setupWebView() - Parameters Not prepared to set up Webview");
            }
        } else {
            LogModule.MainUi.info("WebViewWrapper", "setupWebView() - Ignored: WebviewUiState =  " + webViewState);
        }
        webView.setInitialScale(0);
        webView.setSideMargin(view.getContext());
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams =
                (params instanceof ViewGroup.MarginLayoutParams) ?
                        ((ViewGroup.MarginLayoutParams) params) : null;

        if (layoutParams != null) {
            // The web view starts at zero height; setWebViewHeight later sets the real height.
            layoutParams.height = 0;
            webView.setLayoutParams(layoutParams);
        }

        webView.setVerticalScrollbarDrawable(view.getContext());
        view.setWebViewScrollChangeListener(webView);
    }

    private void setWebViewScrollChangeListener(WebView webView) {
        webView.setOnScrollChangeListener(new ScrollChangeListener(this, 1));
    }

    public final void addWebView2() {
        LogModule.MainUi.info(TAG, "addWebView to Capsule View");
        // Attaching needs the web view to be inflated already in WebViewHolder.
        if (!(WebViewHolder.webView != null)) {
            LogModule.MainUi.error(TAG, "addWebView(): Can't add Webview because Webview isn't inflated");
            return;
        }

        WebViewHolder.attach(WebViewSlot.MAIN,
                (CardView) findViewById(R.id.capsule_content_layout),
                new RendererEventListener(this));

        new WebViewAddTask(webViewWrapper, FeatureFlags.getDisplayMode(getContext()), 1).run();
    }

    public final void refreshRendererLayout() {
        int rendererPxHeightWithDialogText = getRendererPxHeightWithDialogText();
        updateWebViewHeight(rendererPxHeightWithDialogText);
        updateRendererTopPadding();

        if (isWebViewReady()) {
            setWebViewToScroll(rendererPxHeightWithDialogText - possibleMaxHeight);
        }
    }

    /**
     * When a limit exists and is exceeded, the height is set to -1 only while the web view is not
     * ready, and left unchanged otherwise. In all other cases it is set to the content height; for
     * example, 600 with a limit of 800 sets 600.
     */
    public final void updateWebViewHeight(int rendererPxHeightWithDialogText) {
        LogModule.MainUi.info(TAG, "rendererHeight : " + rendererPxHeightWithDialogText + " mPossibleMaxHeight : " + possibleMaxHeight);

        if (possibleMaxHeight != -1 && possibleMaxHeight < rendererPxHeightWithDialogText) {
            if (!isWebViewReady()) {
                setWebViewHeight(-1);
            }
        } else {
            setWebViewHeight(rendererPxHeightWithDialogText);
        }
    }

    public static void applyWebViewHeightOnPost(CapsuleRendererView capsuleRendererView, int rendererHeight) {
        capsuleRendererView.setWebViewHeight(rendererHeight);
    }

    private void setWebViewToScroll(int scrollPixel) {
        WebViewHolder.getWebView()
                .ifPresent(new WebViewScrollAction(this, scrollPixel, 3));
    }

    /**
     * Sets the height to -1, then in scroll mode scrolls by the overflow past possibleMaxHeight.
     */
    public static void scrollWebViewAfterLayout(CapsuleRendererView capsuleRendererView, int rendererHeight) {
        capsuleRendererView.setWebViewHeight(-1);
        if (capsuleRendererView.rendererState.isScrollMode) {
            capsuleRendererView.setWebViewToScroll(rendererHeight - capsuleRendererView.possibleMaxHeight);
        }
    }

    /**
     * Does nothing when WebViewHolder has no web view.
     */
    private void setWebViewHeight(int webViewHeight) {
        WebViewHolder.getWebView()
                .ifPresent(new WebViewHeightAction(webViewHeight, 6));
    }

    public static void applyWebViewHeight(CapsuleRendererView capsuleRendererView, int rendererHeight) {
        capsuleRendererView.setWebViewHeight(rendererHeight);
    }

    public static void resetWebViewHeight(CapsuleRendererView capsuleRendererView) {
        capsuleRendererView.setWebViewHeight(-1);
    }
}
