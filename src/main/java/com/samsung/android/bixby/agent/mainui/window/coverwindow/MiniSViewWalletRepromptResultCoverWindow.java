/*
 * Shows one cover message in a single auto-scrolling subtitle line. readMessage takes the message
 * from the bundle on create and on each new intent, and setDialogText shows it on each start and
 * after each new intent. onWindowStop clears the text and restores the density that was changed on
 * create. Any cover state change collapses the window. Cancel hides the conversation view, sends
 * close_wallet_cover once per show, releases TTS and collapses.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.MiniWalletCoverBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

public class MiniSViewWalletRepromptResultCoverWindow extends AbsTtsPlayableWindow {
    private static final String TAG = "MiniSViewWalletRepromptResultCoverWindow";

    private final Context context;
    private MiniWalletCoverBinding binding;
    private String message;
    private DisplayDensityController sizer;
    private TextAutoScroller autoScroller;

    /**
     * This is set on create and on each new intent and cleared by the first cancel, so the
     * broadcast goes out once per show.
     */
    private boolean isFirstLaunch;

    public MiniSViewWalletRepromptResultCoverWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onStarted(TtsEvent event) {
        LogModule.MainUi.info(TAG, "onTtsStart()");
        // The scroll is rewound and restarted 300 ms later only if the subtitle was left scrolled.
        // The base handler runs after this.
        if (binding.subtitleText.getScrollX() != 0) {
            binding.subtitleText.scrollTo(0, 0);
            handler.postDelayed(MiniSViewWalletRepromptResultCoverWindow.this::startAutoScrolling, 300);
        }
        super.onStarted(event);
    }

    @Override
    protected void onWindowCreate(final Bundle bundle) {
        isFirstLaunch = true;
        super.onWindowCreate(bundle);
        // The message is only stored here. It is shown in onWindowStart, after the binding exists.
        readMessage(bundle);

        sizer = new DisplayDensityController(context);
        sizer.applyDensityByThreshold(420, 480, 540);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        final WindowManager.LayoutParams lp = WindowLayoutParamsFactory.createLayoutParams(context, getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(lp);
        setFitsSystemWindows(false);

        return lp;
    }

    @Override
    protected View inflateContent(final LayoutInflater inflater) {
        CommonUtils.applyBixbyLocaleToResources(getResources());
        @SuppressLint("InflateParams") final View view = inflater.inflate(
                LayoutResourceIds.mini_sview_wallet_cover_layout, this, false);
        // Lay the content out as if the navigation bar were hidden
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = MiniWalletCoverBinding.bind(view);

        binding.setCoverHandler(view1 -> onCancelClicked(view1));

        // Only the subtitle is used here, so the streaming text is hidden and the subtitle starts
        // empty and fully opaque.
        binding.streamingText.setVisibility(View.GONE);
        binding.subtitleText.setText("");
        binding.subtitleText.setSingleLine();
        binding.subtitleText.setAlpha(1f);

        autoScroller = new TextAutoScroller(binding.subtitleText, 200, 300);
        return view;
    }

    @Override
    public void onWindowNewIntent(final Bundle bundle) {
        // A new intent without a message clears the stored text, and setDialogText then empties
        // the subtitle. The base handler runs last.
        isFirstLaunch = true;
        readMessage(bundle);
        setDialogText();
        super.onWindowNewIntent(bundle);
    }

    @Override
    protected void onWindowStart() {
        // The base start runs first, and then the text is shown.
        super.onWindowStart();
        observeCoverState();
        setDialogText();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info(TAG, "onStop");
        binding.subtitleText.setText("");
        // This is cleared so that a later onWindowStart without a new intent shows no leftover text.
        message = "";
        sizer.restoreOriginalDensity();
        super.onWindowStop();
    }

    /**
     * Unlike a missing text elsewhere, an empty message here only clears the subtitle and leaves
     * the window open.
     */
    private void setDialogText() {
        LogModule.MainUi.info(TAG, "setDialogText");
        if (!TextUtils.isEmpty(message)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(message);
            // Scrolling starts 300 ms after the text is set.
            handler.postDelayed(MiniSViewWalletRepromptResultCoverWindow.this::startAutoScrolling, 300);
        } else {
            LogModule.MainUi.info(TAG, "received message is empty");
            binding.subtitleText.setText("");
        }
    }

    private void onCoverStateChanged(final CoverState coverState) {
        // The state value is not inspected, so every cover state event collapses the window.
        onCollapse();
    }

    private void onCancelClicked(final View view) {
        LogModule.MainUi.info(TAG, "onCancelClicked()");
        closeWindow();
    }

    private void readMessage(Bundle bundle) {
        // The message is reset first, so a null bundle or an empty message leaves "" instead of
        // the previous text.
        message = "";
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("cover_message"))) {
            message = bundle.getString("cover_message");
        }
    }

    /**
     * This hides the conversation view at once and sends the close broadcast only on the
     * first cancel of a show. It then releases TTS and collapses.
     */
    private void closeWindow() {
        MainUiUtils.hideConversationView(context, true);
        if (isFirstLaunch) {
            sendCloseBroadcast();
            isFirstLaunch = false;
        }
        releaseTts();
        onCollapse();
    }

    private void sendCloseBroadcast() {
        // This uses the same action string that the wallet cover window broadcasts.
        Intent intent = new Intent("close_wallet_cover");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void startAutoScrolling() {
        LogModule.MainUi.info(TAG, "startAutoScrolling() ");
        autoScroller.startAutoScroll();
    }

    /**
     * Each call adds a subscription tied to this window's AutoDispose scope. It runs from every
     * onWindowStart.
     */
    private void observeCoverState() {
        CoverWindowController.getInstance(context).getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }
}
