/*
 * Clear-full-cover window that shows a reprompt message on top of the speech handling of
 * AbsTtsPlayableWindow. The message is read from cover_message in onWindowCreate or
 * onWindowNewIntent. setDialogText draws it on start or when a new non-empty message arrives, and
 * onWindowStop clears it. Any cover state event collapses the window.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.ClearFullCoverBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;

import com.uber.autodispose.AutoDispose;

public class ClearFullCoverRepromptResultWindow extends AbsTtsPlayableWindow {
    private ClearFullCoverBinding binding;
    private String message;
    private final Context context4;

    public ClearFullCoverRepromptResultWindow(Context context) {
        super(context);
        this.context4 = context;
    }

    private void onCoverState(CoverState state4) {
        onCollapse();
    }

    private void setDialogText() {
        LogModule.MainUi.info("ClearFullCoverRepromptResultWindow", "setDialogText");
        // An empty message leaves the view as it is; visibility is never set back to hidden here.
        if (!TextUtils.isEmpty(this.message)) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(this.message);
        } else {
            LogModule.MainUi.info("ClearFullCoverRepromptResultWindow", "received message is empty");
        }
    }

    private void observeCover() {
        CoverWindowController.getInstance(context4).getStateEvents().as(AutoDispose.autoDisposable(this)).subscribe(
                this::onCoverState);
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        // A saved Bundle with an empty or missing message leaves message as it was, null on first
        // creation, which setDialogText treats like an empty one.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("cover_message"))) {
                this.message = savedInstanceState.getString("cover_message");
            }
        } else {
            this.message = "";
        }
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        // Inflated without a parent, so the layout_ attributes on the resource's root are ignored.
        final View layout =
                FrameLayout.inflate(context4, LayoutResourceIds.clear_full_cover_layout, null);
        layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = ClearFullCoverBinding.bind(layout);
        // Icon and logo start hidden and the message starts empty but fully opaque, so only the
        // text from setDialogText shows.
        binding.coverIcon.setAlpha(0.0f);
        binding.logoView.setVisibility(View.INVISIBLE);
        binding.messageText.setText("");
        binding.messageText.setAlpha(1.0f);

        return layout;
    }

    @Override
    public void onWindowNewIntent(Bundle extras) {
        if (extras != null && !TextUtils.isEmpty(extras.getString("cover_message"))) {
            this.message = extras.getString("cover_message");
            // New text is shown at once. An empty one clears message, but the view keeps its text
            // until onWindowStop.
            setDialogText();
        } else {
            this.message = "";
        }

        super.onWindowNewIntent(extras);
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        observeCover();
        // Runs after super.onWindowStart and observeCover, so each start draws the text from the
        // latest arguments.
        setDialogText();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("ClearFullCoverRepromptResultWindow", "onStop");
        // Both the view and the field are emptied, so a later start without a new message shows
        // nothing.
        binding.messageText.setText("");
        this.message = "";
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(this.getWindowInsetsController());
        }
    }
}
