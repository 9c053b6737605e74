package com.samsung.android.bixby.agent.mainui.view.capsule;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.RendererContentInfo;
import com.samsung.android.bixby.agent.mainui.data.RendererScrollEvent;
import com.samsung.android.bixby.agent.mainui.databinding.CapsuleActivityBinding;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItemCreator;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyWebViewControlNotification;

/**
 * A class for Capsule Content UI. Capsule Content UI means Renderer(WebView).
 */
public class CapsuleContentUi {

    private static final String TAG = "CapsuleContentUi";

    public final FragmentActivity mActivity;
    public final CapsuleActivityBinding mBinding;
    public final WebViewWrapper mWebViewWrapper;
    public final CapsuleViewModel mCapsuleViewModel;

    public CapsuleContentUi(FragmentActivity activity,
                     CapsuleActivityBinding binding,
                     WebViewWrapper webViewWrapper,
                     CapsuleViewModel viewModel) {
        mActivity = activity;
        mBinding = binding;
        mWebViewWrapper = webViewWrapper;
        mCapsuleViewModel = viewModel;

        // The main layout's accessibility delegate gets stopTts as its callback.
        CapsuleUiUtils.setAccessibilityDelegate(mBinding.mainLayout,
                mCapsuleViewModel::stopTts);
        // Keeps the renderer from drawing outside the content view's outline.
        mBinding.capsuleContent.setClipToOutline(true);
        init();
        mBinding.actionCenter.setActionCenterCreator(new ActionCenterItemCreator(mActivity));
        mActivity.getLifecycle().addObserver(mBinding.actionCenter);
    }

    public void init() {
        setRendererTheme();
    }

    /**
     * Set renderer padding top
     *
     * @param contentInfo The content information, which has height of renderer.
     */
    public void handleRenderContentHeight(RendererContentInfo contentInfo) {
        // Padding is always reset to 0, whatever height contentInfo carries.
        mWebViewWrapper.setRendererTopPadding(0);
    }

    /**
     * Scroll renderer content
     * also change input panel mic button's size.
     *
     * @param rendererScrollEvent The scroll information, which has scrollY of renderer.
     */
    public void handleRenderContentScroll(RendererScrollEvent rendererScrollEvent) {
        // The mic scales to 70% once scrollY reaches the panel's small-button start point and
        // bottom is over 1. With a start point of 200 and scrollY 250, bottom 5 gives 0.7, while
        // bottom 1 gives 1.0.
        float scaleDownFactor =
                rendererScrollEvent.getScrollY() >= (mBinding.inputPanel.getStartPointWithSmallButton())
                        && rendererScrollEvent.getBottom() > 1 ? 0.7f : 1.0f;
        mBinding.inputPanel.setMicButtonScale(scaleDownFactor);
    }

    /**
     * handle event to webViewController about webView viewport.
     *
     * @param command The command for webView viewport change.
     */
    public void handleWebViewControlCommand(BixbyWebViewControlNotification command) {
        mWebViewWrapper.handleWebViewControlCommand(command);
    }

    /**
     * Show all CapsuleContentUi, hiding the conversation view if it is shown.
     */
    public void showAll() {
        Log.MainUi.i(TAG, "showAll");
        handleCapsuleContent();
    }

    /**
     * Handle capsule content cases.
     * Hide conversation view if it is shown.
     */
    public final void handleCapsuleContent() {
        ConversationViewController conversationViewController =
                ConversationViewController.getInstance(mActivity);

        // This does nothing when the conversation view is not shown.
        if (conversationViewController.isShown()) {
            // conversation view is already shown
            Utils.hideConversationView(mActivity);
        }
    }

    public void setCapsuleContentOrientation(int orientation) {
        mWebViewWrapper.setRendererOrientation(orientation);
    }

    public final void setRendererTheme() {
        // The theme is always set with true.
        mWebViewWrapper.setTheme(true);
    }
}
