/*
 * Always-on-display window for a clear full cover that shows a cover message and, for a direct app
 * launch, speaks it. Arguments arrive as a Bundle in onWindowCreate or onWindowNewIntent and are
 * read into fields. onWindowStart then puts the message on screen and may start speech through
 * AuthorizationViewModel.queryCapsule. A DONE or STOP status collapses the window and marks the
 * capsule RESULT_DONE, and any cover state event also collapses it. onWindowStop clears the
 * message and resets authorization, unless the last launch event was a direct launch with speech.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.ClearAodWindowBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.uber.autodispose.AutoDispose;

public class ClearFullCoverAodWindow extends BixbyWindow  {
    private ClearAodWindowBinding binding;
    private String coverMessage = "";
    private boolean directTtsLaunch;
    private AuthorizationViewModel viewModel;
    /**
     * Read from key_tts_playing_edge_case; while it is true, message 1 no longer collapses the
     * window.
     */
    private boolean ttsPlayingEdgeCase;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the collapse that readArguments queues when no arguments arrive.
            if (msg.what == 1 && !ttsPlayingEdgeCase) {
                onCollapse();
            }
        }
    };
    private boolean isDirectAppLaunch = false;
    private boolean isMediaControl = false;
    private final Context context;

    public ClearFullCoverAodWindow(Context context) {
        super(context);
        this.context = context;
    }

    private void onLaunchEvent(AppLaunchData data) {
        // Remembered so that onWindowStop skips the authorization reset for a direct launch with
        // speech.
        directTtsLaunch = (data.getState() == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS);
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // The message is replaced only by a non-empty value; an empty or missing one keeps the
            // earlier text, which onWindowStop resets to an empty string.
            if (!TextUtils.isEmpty(args.getString("cover_message"))) {
                this.coverMessage = args.getString("cover_message");
            }
            isDirectAppLaunch = args.getBoolean("is_direct_app_launch");
            isMediaControl = args.getBoolean("is_media_control");
            ttsPlayingEdgeCase = args.getBoolean("key_tts_playing_edge_case");
        } else {
            this.coverMessage = "";
            // Without arguments there is nothing to show, so a collapse is queued at once. It is
            // dropped if onWindowStart or speakMessage removes message 1 first.
            this.handler.sendEmptyMessage(1);
            isDirectAppLaunch = false;
            isMediaControl = false;
            ttsPlayingEdgeCase = false;
        }
    }

    private void onTtsState(ActionStatus status) {
        // The collapse is posted to the main-looper handler and runs as a later message instead of
        // inside this callback.
        this.handler.post(this::onCollapse);
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
    }

    private void onCoverState(CoverState state) {
        onCollapse();
    }

    private void speakMessage(String somemessage) {
        this.handler.removeMessages(1);
        // Only DONE and STOP statuses pass the filter, and each one closes the window through
        // onTtsState.
        viewModel.queryCapsule(somemessage).filter(
                actionStatus -> actionStatus == ActionStatus.DONE || actionStatus == ActionStatus.STOP).as(
                AutoDispose.autoDisposable(this)).subscribe(this::onTtsState);
    }

    private void observeCover() {
        CoverWindowController.getInstance(this.context).getStateEvents().as(AutoDispose.autoDisposable(this)).subscribe(
                this::onCoverState);
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("ClearFullCoverAodWindow", "onCreate");
        super.onWindowCreate(savedInstanceState);
        // Arguments come from savedInstanceState here and from extras in onWindowNewIntent.
        readArguments(savedInstanceState);
        viewModel = WindowHelper.getViewModel(this, AuthorizationViewModel.class);
        viewModel.observeStatus().as(AutoDispose.autoDisposable(this)).subscribe(this::onLaunchEvent);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // Width and height fill the screen; the vendor UiControl supplies the remaining window
        // parameters, touchability and flags.
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Vendor.getUiControl().getDisplayId(),
                0,
                PixelFormat.TRANSLUCENT);
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        UiControl uiControl = Vendor.getUiControl();
        uiControl.applyWindowParams(layoutParams);
        uiControl.setTouchable(layoutParams);
        uiControl.addWindowFlags(layoutParams);

        return layoutParams;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info("ClearFullCoverAodWindow", "onCreateView");
        final View content =
                inflater.inflate(LayoutResourceIds.clear_full_cover_aod_window_layout, this, false);
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = ClearAodWindowBinding.bind(content);

        return content;
    }

    @Override
    public void onWindowNewIntent(Bundle extras) {
        LogModule.MainUi.info("ClearFullCoverAodWindow", "onNewIntent");
        readArguments(extras);
        super.onWindowNewIntent(extras);
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info("ClearFullCoverAodWindow", "onStart");

        observeCover();
        // The text is set on every start, even when it is empty.
        binding.titleText.setText(this.coverMessage);
        this.handler.removeMessages(1);

        // Speech runs only for a direct app launch that is not media control and that
        // shouldSkipTts does not rule out for the current bundle. Clearing isDirectAppLaunch keeps
        // a later start without new arguments from speaking again.
        if (this.isDirectAppLaunch && !this.isMediaControl && !shouldSkipTts(getBundle().get())) {
            speakMessage(this.coverMessage);
            this.isDirectAppLaunch = false;
        }

        super.onWindowStart();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("ClearFullCoverAodWindow", "onStop");
        binding.titleText.setText("");
        this.coverMessage = "";
        // Clearing directTtsLaunch afterwards means the reset is skipped for this one stop only;
        // the next stop resets unless a new launch event sets the flag again.
        if (!directTtsLaunch) {
            this.viewModel.resetAuthorization();
        }
        directTtsLaunch = false;
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The insets controller hides the navigation bars only on Android R and later, while the
        // HIDE_NAVIGATION layout flag from inflateContent is set on every release.
        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(this.getWindowInsetsController());
        }
    }
}
