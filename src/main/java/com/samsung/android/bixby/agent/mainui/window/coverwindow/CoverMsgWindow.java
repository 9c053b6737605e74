/*
 * Shows one message on the cover screen and collapses when the cover emits a state event, when the
 * dim area is tapped, or, for a direct app launch that is not media control, when the capsule
 * query for the message reports DONE or STOP. Arguments are read from the saved-state or
 * new-intent bundle, and onWindowStart uses them to choose the message visibility and whether to
 * watch for completion. Text updates are posted to the front of the handler queue, and
 * onWindowStop clears the message and hides the conversation view.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.CoverMessageWindowBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import com.uber.autodispose.AutoDispose;

public class CoverMsgWindow extends AbsTtsPlayableWindow {

    private String message;
    private boolean directAppLaunch;
    private boolean mediaControl;
    private boolean launchedByClearSide;
    private CoverMessageWindowBinding binding;

    public CoverMsgWindow(Context context) {
        super(context);
    }

    private void clearMessage() {
        setMessage("");
    }

    /**
     * Reads all arguments from the bundle and reposts the message; a missing cover_message leaves
     * the field null, which setMessage logs and skips.
     */
    private void restoreMessage(@NonNull Bundle bundle) {
        readArguments(bundle);
        setMessage(message);
    }

    /**
     * Marks the capsule as RESULT_DONE, then posts the collapse to a Handler on the main looper so
     * it runs on the main thread.
     */
    private void onResultDone(ActionStatus status) {
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        Handler newHandler = new Handler(Looper.getMainLooper());
        newHandler.post(this::onCollapse);
    }

    private void updateMessageView(String message) {
        binding.messageText.setText(message);
    }

    /**
     * Collapses on every state event from the cover controller, whatever the state.
     */
    private void onCoverClosed(CoverState state) {
        onCollapse();
    }

    /**
     * Only DONE and STOP statuses from the capsule query close the window; other statuses are
     * dropped by the filter.
     */
    private void observeSpeechDone(@NonNull String message) {
        viewModel.queryCapsule(message)
                .filter(s -> s == ActionStatus.DONE || s == ActionStatus.STOP)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onResultDone);
    }

    private void observeCoverClose() {
        CoverWindowController.getInstance(context).getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverClosed);
    }

    /**
     * The flags default to false when their keys are absent, while the message stays null.
     */
    private void readArguments(@NonNull Bundle bundle) {
        message = bundle.getString("cover_message");
        directAppLaunch = bundle.getBoolean("is_direct_app_launch", false);
        mediaControl = bundle.getBoolean("is_media_control", false);
        launchedByClearSide = bundle.getBoolean("launched_by_clear_side_view_cover", false);
    }

    /**
     * Null is rejected, but an empty string is accepted, which clearMessage relies on. The view
     * update goes to the front of the handler queue, ahead of tasks already waiting there.
     */
    private void setMessage(String message) {
        if (message == null) {
            LogModule.MainUi.error("CoverMsgWindow", "setMessage() : message is empty");
            return;
        }
        LogModule.MainUi.debug("CoverMsgWindow", "setMessage() : " + message);
        handler.postAtFrontOfQueue(() -> updateMessageView(message));
    }

    /**
     * Only validates and logs the event text; the message view is updated by onTtsText instead.
     */
    @Override
    public void onReceived(TtsEvent ttsEvent) {
        String message = ttsEvent.getText();
        if (TextUtils.isEmpty(message)) {
            LogModule.MainUi.error("CoverMsgWindow", "setMessage() : message is empty");
            return;
        }
        LogModule.MainUi.debug("CoverMsgWindow", "onTtsEventReceived() " + message);
    }

    @Override
    protected void onWindowCreate(@Nullable Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreMessage(savedInstanceState);
        }
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        WindowManager.LayoutParams params = WindowLayoutParamsFactory
                .createLayoutParams(context, getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(params);
        return params;
    }

    @Override
    protected View inflateContent(@NonNull LayoutInflater layoutInflater) {
        LogModule.MainUi.debug("CoverMsgWindow", "onCreateView()");
        View root = layoutInflater.inflate(
                LayoutResourceIds.cover_message_window_layout, this, false);
        binding = CoverMessageWindowBinding.bind(root);
        binding.container.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding.setWindow(this);
        return root;
    }

    /**
     * Closes the cover activity, releases TTS and collapses this window.
     */
    @Override
    public void onDimClick(View v) {
        LogModule.MainUi.info("CoverMsgWindow", "onDimClickEvent");
        MainUiUtils.closeCoverActivity(context);
        releaseTts();
        onCollapse();
    }

    @Override
    public void onWindowNewIntent(@Nullable Bundle bundle) {
        super.onWindowNewIntent(bundle);
        // A null bundle resets the two launch flags but keeps the current message and the
        // launchedByClearSide flag.
        if (bundle == null) {
            directAppLaunch = false;
            mediaControl = false;
        } else {
            restoreMessage(bundle);
        }
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        LogModule.MainUi.debug("CoverMsgWindow", "onStart()");
        // INVISIBLE hides the text while keeping its layout space.
        if (launchedByClearSide) {
            binding.messageText.setVisibility(View.INVISIBLE);
        } else {
            binding.messageText.setVisibility(View.VISIBLE);
        }
        observeCoverClose();
        // The completion watch is set up once per direct launch; clearing the flag keeps a later
        // start without new arguments from subscribing again.
        if (directAppLaunch && !mediaControl) {
            observeSpeechDone(message);
            directAppLaunch = false;
        }
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("CoverMsgWindow", "onStop()");
        clearMessage();
        MainUiUtils.hideConversationView(context, true);
        super.onWindowStop();
    }

    @Override
    public void onTtsText(@NonNull final String ttsText) {
        LogModule.MainUi.info("CoverMsgWindow", "onMessageReceived : ");
        // Text arriving while the window is hidden is dropped.
        if (isShown()) {
            setMessage(ttsText);
        }
    }
}
