/*
 * Shows one cover message as a single auto-scrolling line in a full-screen, translucent, portrait
 * window, then collapses the window through HIDE_WINDOW messages on a main-looper handler.
 * onWindowCreate and onWindowNewIntent read the message and launch flags from the bundle.
 * onWindowStart shows the text, subscribes to cover state changes and, for a direct launch, sends
 * the message as a capsule query whose DONE or STOP status collapses the window. Display density
 * is changed on create and on each start that follows a stop, and is restored on each stop.
 * onWindowStop resets authorization unless the latest app launch event was a direct launch with
 * TTS.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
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
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.MiniWalletCoverBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.uber.autodispose.AutoDispose;

/**
 * This class is for the Mini S View wallet AOD cover
 */
public class MiniSViewWalletCoverAodWindow extends BixbyWindow {
    private static final String TAG = "MiniSViewWalletCoverAodWindow";
    /**
     * Only the handler below acts on this code. onWindowStart and the start of a scroll animation
     * remove it, so a hide queued earlier cannot close a window that is showing new text.
     */
    private static final int HIDE_WINDOW = 0x1;
    private final Context context;

    private MiniWalletCoverBinding binding;
    @SuppressWarnings("FieldCanBeLocal")
    private AuthorizationViewModel viewModel;

    /**
     * An empty message makes setDialogText send HIDE_WINDOW at once.
     */
    private String coverMessage = "";
    private boolean isDirectAppLaunch = false;
    private boolean isMediaControl = false;
    /**
     * This is set from app launch events. While it is true, onWindowStop keeps the authorization, and
     * onWindowStop clears the flag afterwards.
     */
    private boolean ttsDirectLaunch;
    /**
     * This is read only in onWindowCreate. While it is true, the handler ignores HIDE_WINDOW, so only
     * the direct onCollapse paths (cover state change, playback done) close the window.
     */
    private boolean ttsPlayingEdgeCase;
    private DisplayDensityController sizer;
    /**
     * This is true only between onWindowStop and the next onWindowStart. It starts false, so the
     * first start after onWindowCreate, which has already applied the density, does not apply it
     * again.
     */
    private boolean densityRestored;
    /**
     * This stays null until inflateContent runs. While it is null, startAutoScrolling falls back
     * to a fixed 3000 ms delayed hide.
     */
    private TextAutoScroller autoScroller;

    public MiniSViewWalletCoverAodWindow(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * With text, the subtitle is shown and scrolling starts 300 ms later. With empty text, the
     * subtitle is cleared and a hide is requested at once, which the handler still ignores while
     * ttsPlayingEdgeCase is true.
     */
    private void setDialogText() {
        LogModule.MainUi.info(TAG, "setDialogText");
        if (!TextUtils.isEmpty(coverMessage)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(coverMessage);
            // This Runnable is posted with message code 0, so removeMessages(HIDE_WINDOW) does not
            // drop it.
            handler.postDelayed(this::startAutoScrolling, 300);
        } else {
            LogModule.MainUi.info(TAG, "received message is empty");
            binding.subtitleText.setText("");
            handler.sendEmptyMessage(HIDE_WINDOW);
        }
    }

    /**
     * When the scroller exists, the window's lifetime follows the scroll. Start removes pending
     * hides, and end or cancel requests a hide.
     */
    private void startAutoScrolling() {
        LogModule.MainUi.info(TAG, "startAutoScrolling()");
        if (autoScroller == null) {
            handler.sendEmptyMessageDelayed(HIDE_WINDOW, 3000);
        } else {
            autoScroller.startScrollAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    LogModule.MainUi.info(TAG, "onAnimationCancel");
                    super.onAnimationCancel(animator);
                    handler.sendEmptyMessage(HIDE_WINDOW);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    LogModule.MainUi.info(TAG, "onAnimationEnd");
                    super.onAnimationEnd(animator);
                    handler.sendEmptyMessage(HIDE_WINDOW);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    LogModule.MainUi.info(TAG, "onAnimationStart()");
                    super.onAnimationStart(animator);
                    // This drops any hide queued before the scroll began, so the text is not cut
                    // off mid-scroll.
                    handler.removeMessages(HIDE_WINDOW);
                }
            });
        }
    }

    /**
     * Each call adds a new subscription tied to this window's AutoDispose scope. It runs from
     * every onWindowStart.
     */
    private void observeCoverState() {
        CoverWindowController.getInstance(context).getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }

    private void updateTtsLaunchState(final AppLaunchData appLaunch) {
        // Each status event overwrites the flag, so only the latest one counts.
        // DIRECT_APP_LAUNCH_WITH_TTS sets it true, and any other state sets it false.
        ttsDirectLaunch = appLaunch.getState() == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS;
    }

    /**
     * Cancel goes through the handler rather than calling onCollapse, so it is ignored while
     * ttsPlayingEdgeCase is true.
     */
    private void onCancelClicked(final View view) {
        LogModule.MainUi.info(TAG, "onCancelClicked()");
        handler.sendEmptyMessage(HIDE_WINDOW);
    }

    private void onPlaybackDone(final ActionStatus actionStatus) {
        // Posting runs onCollapse on the main looper, whatever thread emits the status. It
        // bypasses the HIDE_WINDOW check.
        handler.post(this::onCollapse);
    }

    /**
     * The state value is not inspected, so every cover state event collapses the window.
     */
    private void onCoverStateChanged(final CoverState coverState) {
        onCollapse();
    }

    private void sendQuery(final String query) {
        // Intermediate statuses are filtered out, so only a terminal DONE or STOP closes the
        // window.
        viewModel.queryCapsule(query)
                .filter(actionStatus -> actionStatus == ActionStatus.DONE || actionStatus == ActionStatus.STOP)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onPlaybackDone);
    }

    @Override
    protected void onWindowCreate(final Bundle bundle) {
        super.onWindowCreate(bundle);
        LogModule.MainUi.info(TAG, "onCreate()");
        // All four fields change only when the bundle carries a non-empty message. Otherwise they
        // keep their defaults, and the window shows nothing and hides in onWindowStart.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("cover_message"))) {
            coverMessage = bundle.getString("cover_message");
            isDirectAppLaunch = bundle.getBoolean("is_direct_app_launch");
            isMediaControl = bundle.getBoolean("is_media_control");
            ttsPlayingEdgeCase = bundle.getBoolean("key_tts_playing_edge_case");
        }

        // The status subscription is made once per create. It feeds ttsDirectLaunch, which
        // onWindowStop reads.
        viewModel = WindowHelper.getViewModel(this, AuthorizationViewModel.class);
        viewModel.observeStatus()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::updateTtsLaunchState);

        // The density changed here is put back in onWindowStop and applied again in the next onWindowStart.
        sizer = new DisplayDensityController(context);
        sizer.applyDensityByThreshold(420, 480, 540);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // The window type comes from the vendor UiControl. The flags start at 0 and are added by
        // addWindowFlags below.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Vendor.getUiControl().getWindowType(),
                0,
                PixelFormat.TRANSLUCENT);

        lp.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        lp.windowAnimations = R.style.animation_flex_capsule_window;

        UiControl uiControl = Vendor.getUiControl();
        // The UiControl calls run after orientation and animation are set, so they can override
        // those fields.
        uiControl.applyWindowParams(lp);
        uiControl.setTouchable(lp);
        uiControl.addWindowFlags(lp);
        setFitsSystemWindows(false);

        return lp;
    }

    @Override
    protected View inflateContent(final LayoutInflater inflater) {
        @SuppressLint("InflateParams") final View view = inflater.inflate(
                LayoutResourceIds.mini_sview_wallet_cover_layout, this, false);
        // Lay the content out as if the navigation bar were hidden
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = MiniWalletCoverBinding.bind(view);

        // The cover's cancel control ends in onCancelClicked.
        binding.setCoverHandler(view1 -> onCancelClicked(view1));

        // The layout is shared with the other cover windows. Here only the subtitle is used, so
        // the logo and the streaming text are hidden.
        binding.logoView.setVisibility(View.GONE);
        binding.streamingText.setVisibility(View.GONE);

        // A single line is needed so that TextAutoScroller can scroll long text horizontally.
        binding.subtitleText.setSingleLine(true);
        binding.subtitleText.setAlpha(1f);
        autoScroller = new TextAutoScroller(binding.subtitleText, 150, 250);
        return view;
    }

    @Override
    public void onWindowNewIntent(final Bundle bundle) {
        LogModule.MainUi.info(TAG, "onNewIntent()");
        // Unlike onWindowCreate, a missing or empty message resets both flags, so a direct launch from
        // an earlier intent cannot fire again in the next onWindowStart. ttsPlayingEdgeCase is not read
        // here and keeps its value from onWindowCreate.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("cover_message"))) {
            coverMessage = bundle.getString("cover_message");
            isDirectAppLaunch = bundle.getBoolean("is_direct_app_launch");
            isMediaControl = bundle.getBoolean("is_media_control");
        } else {
            coverMessage = "";
            isDirectAppLaunch = false;
            isMediaControl = false;
        }
        // setDialogText runs only for a non-empty message, so an empty new intent does not hide
        // the window immediately. The base handler runs last.
        if (!TextUtils.isEmpty(coverMessage)) {
            setDialogText();
        }
        super.onWindowNewIntent(bundle);
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info(TAG, "onStart()");
        // Density is reapplied only after onWindowStop has restored it.
        if (densityRestored) {
            sizer.applyDensityByThreshold(420, 480, 540);
            densityRestored = false;
        }
        // This clears a hide left over from the previous show, such as the 3000 ms fallback.
        handler.removeMessages(HIDE_WINDOW);
        observeCoverState();
        // This runs after removeMessages, so the immediate hide it sends for an empty message is
        // not removed.
        setDialogText();

        // A direct launch sends the message as a query once. The flag is cleared so that a later
        // onWindowStart without a new intent does not send it again. Media-control launches, and
        // launches for which shouldSkipTts returns true, only show the text.
        if (isDirectAppLaunch && !isMediaControl &&
                !shouldSkipTts(getBundle().get())) {
            sendQuery(coverMessage);
            isDirectAppLaunch = false;
        }

        super.onWindowStart();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info(TAG, "onStop");
        // The text and message are cleared so that a later start without a new intent shows
        // nothing and hides at once.
        binding.subtitleText.setText("");
        coverMessage = "";
        sizer.restoreOriginalDensity();
        densityRestored = true;
        // We avoid resetting authorization if we are playing TTS.
        if (!ttsDirectLaunch) {
            // The authorization is reset only when the last app launch event was not a direct
            // launch with TTS.
            viewModel.resetAuthorization();
        }
        // The flag is cleared after use, so it protects a single stop only.
        ttsDirectLaunch = false;
        super.onWindowStop();
    }

    // Collapses the window on HIDE_WINDOW unless it was opened for the TTS playing edge case
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runnables posted by postDelayed are run by the Handler directly and do not reach
            // this method. Other message codes are ignored.
            if (msg.what == HIDE_WINDOW && !ttsPlayingEdgeCase) {
                onCollapse();
            }
        }
    };
}
