/*
 * Shows a short message on a side cover display in a rotated, density-adjusted window that closes
 * itself. The bundle supplies the message, the direct-launch and media-control flags, the cover
 * version and the TTS edge-case flag. Each start rotates the content, applies a density level,
 * sets the title, and arms a 3 s dismissal through message 1 on a main-looper handler. While the
 * title scrolls, that message is withdrawn. A direct app launch that is not media control queries
 * the capsule with the message and collapses on DONE or STOP. Any cover event collapses the
 * window, and the launch-status stream decides whether onStop resets authorization.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.binding.ClearSideCoverAodWindowBinding;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.uber.autodispose.AutoDispose;

public class ClearSideCoverAodWindow extends BixbyWindow {

    // Message 1 dismisses the window unless TTS is still playing.
    private final Handler dismissHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // When isTtsPlayingEdgeCase is set, message 1 is consumed with no effect, and
                    // this handler does not reschedule it.
                    if (msg.what == 1 && !isTtsPlayingEdgeCase) {
                        onCollapse();
                    }
                }
            };
    private final Context context;
    /**
     * Read from the bundle and consumed once in onWindowStart, where it is cleared after TTS
     * starts.
     */
    private boolean isDirectAppLaunch;
    /**
     * Tracks the latest launch status. While it is true, onWindowStop keeps the authorization, and
     * each stop clears it.
     */
    private boolean isDirectLaunchWithTts;
    private boolean isMediaControl;
    private String coverMessage;
    /**
     * A value of 2 selects a 135 dp left margin and shows the overlay. Any other value uses 158 dp
     * and hides the overlay.
     */
    private int coverVersion;
    private boolean isTtsPlayingEdgeCase;
    private ClearSideCoverAodWindowBinding binding;
    private AuthorizationViewModel viewModel;
    private DisplayDensityController densityController;
    private TextAutoScroller marqueeHelper;

    public ClearSideCoverAodWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onWindowCreate(Bundle bundle) {
        super.onWindowCreate(bundle);
        viewModel = WindowHelper.getViewModel(this, AuthorizationViewModel.class);
        viewModel.observeStatus()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onDirectLaunchState);
        // The launch-status subscription is made before the bundle is read.
        readBundleState(bundle);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // Full-screen and translucent on the display id that UiControl reports. UiControl then
        // applies its own params, touchability and window flags on top.
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Vendor.getUiControl().getDisplayId(),
                        0,
                        PixelFormat.TRANSLUCENT);

        layoutParams.windowAnimations = R.style.animation_flex_capsule_window;

        UiControl uiControl = Vendor.getUiControl();
        uiControl.applyWindowParams(layoutParams);
        uiControl.setTouchable(layoutParams);
        uiControl.addWindowFlags(layoutParams);
        setFitsSystemWindows(false);
        return layoutParams;
    }

    @Override
    protected View inflateContent(LayoutInflater layoutInflater) {
        CommonUtils.applyBixbyLocaleToResources(getResources());

        View view =
                layoutInflater.inflate(
                        LayoutResourceIds.clear_side_cover_aod_window_layout, this, false);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        binding = ClearSideCoverAodWindowBinding.bind(view);

        // A single line keeps a long title on one line for TextAutoScroller to scroll.
        binding.titleText.setSingleLine(true);

        marqueeHelper = new TextAutoScroller(binding.titleText, 75);
        postLayoutUpdate();
        return view;
    }

    private void postLayoutUpdate() {
        // The density is captured now, and the layout is adjusted later in a pre-draw callback
        // that compares against it.
        int densityDpi = context.getResources().getConfiguration().densityDpi;

        UiLayoutUtils.addPreDrawCondition(this, () -> updateLayoutForDensity(densityDpi));
    }

    @Override
    public void onWindowNewIntent(Bundle bundle) {
        super.onWindowNewIntent(bundle);
        readBundleState(bundle);
    }

    @Override
    protected void onWindowStart() {
        // The content is rotated by 90° or −90° depending on the cover's text direction, so its
        // width is laid out along the container's height.
        if (WindowHelper.isCoverTextTopToBottom(context)) {
            binding.contentLayout.setRotation(90.0F);
        } else {
            binding.contentLayout.setRotation(-90.0F);
        }

        densityController = new DisplayDensityController(context);

        int defaultDpi = 280;
        int secondLevelDpi = 420;
        int thirdLevelDpi = 560;

        // Density is changed on every start by a new controller and restored in onWindowStop.
        densityController.applyDensityByThreshold(defaultDpi, secondLevelDpi, thirdLevelDpi);
        observeCoverOpen();
        binding.titleText.setText(coverMessage);
        // Timing example: message 1 is queued for 3000 ms. At 300 ms the scroll is attempted. If
        // it starts, message 1 is removed until the scroll ends plus 3 s. If it returns null, a
        // second message is queued for 3300 ms, and the first still closes the window at 3000 ms.
        dismissHandler.removeMessages(1);
        dismissHandler.sendEmptyMessageDelayed(1, 3000L);
        dismissHandler.postDelayed(this::startAutoDismissTimer, 300L);
        // Media-control launches and bundles for which shouldSkipTts is true skip TTS. Clearing
        // the flag stops a later restart without a new bundle from querying again.
        if (isDirectAppLaunch && !isMediaControl && !shouldSkipTts(getBundle().get())) {
            startTtsPlayback(coverMessage);
            isDirectAppLaunch = false;
        }
        super.onWindowStart();
    }

    @Override
    protected void onWindowStop() {
        // Undoes the density change made in onWindowStart, using that start's controller.
        densityController.restoreOriginalDensity();
        if (!isDirectLaunchWithTts) {
            viewModel.resetAuthorization();
        }
        isDirectLaunchWithTts = false;
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(getWindowInsetsController());
        }
    }

    /**
     * The start callback withdraws message 1 so the window stays up while the title scrolls. End
     * and cancel each queue a fresh 3 s dismissal.
     */
    private void startAutoDismissTimer() {
        if (marqueeHelper.startScrollAnimation(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        dismissHandler.sendEmptyMessageDelayed(1, 3000L);
                        super.onAnimationCancel(animator);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dismissHandler.sendEmptyMessageDelayed(1, 3000L);
                        super.onAnimationEnd(animator);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        dismissHandler.removeMessages(1);
                        super.onAnimationStart(animator);
                    }
                }
        ) == null) {
            dismissHandler.sendEmptyMessageDelayed(1, 3000L);
        }
    }

    private void observeCoverOpen() {
        CoverWindowController.getInstance(context)
                .getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }

    private void onDirectLaunchState(AppLaunchData appLaunchData) {
        // Only DIRECT_APP_LAUNCH_WITH_TTS sets the flag; any other status clears it.
        isDirectLaunchWithTts =
                appLaunchData.getState() == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS;
    }

    private void startTtsPlayback(String coverMessage) {
        // Pending dismissal and the delayed title scroll are dropped so the 3 s timer does not
        // close the window mid-TTS.
        dismissHandler.removeCallbacksAndMessages(null);
        // Only DONE and STOP statuses reach onTtsFinished.
        viewModel.queryCapsule(coverMessage)
                .filter(actionStatus -> actionStatus == ActionStatus.DONE
                        || actionStatus == ActionStatus.STOP)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTtsFinished);
    }

    private void onTtsFinished(ActionStatus actionStatus) {
        // The collapse is posted to the main-looper handler, and the capsule state is set to
        // RESULT_DONE.
        this.dismissHandler.post(this::onCollapse);
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
    }

    /**
     * Every cover event collapses the window, whatever the state says.
     */
    private void onCoverStateChanged(CoverState coverState) {
        onCollapse();
    }

    private void readBundleState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // An empty or missing message leaves coverMessage at its previous value.
            if (!TextUtils.isEmpty(savedInstanceState.getString("cover_message"))) {
                coverMessage = savedInstanceState.getString("cover_message");
            }
            isDirectAppLaunch = savedInstanceState.getBoolean("is_direct_app_launch");
            isMediaControl = savedInstanceState.getBoolean("is_media_control");
            // The cover version defaults to 1 when the key is absent.
            coverVersion = savedInstanceState.getInt("clear_side_view_cover_version", 1);
            isTtsPlayingEdgeCase = savedInstanceState.getBoolean("key_tts_playing_edge_case");
        } else {
            coverMessage = "";
            // With no bundle, message 1 is sent immediately. Because isTtsPlayingEdgeCase is false
            // when it is handled, the window collapses on the handler's next turn.
            dismissHandler.sendEmptyMessage(1);
            coverVersion = 1;
            isDirectAppLaunch = false;
            isMediaControl = false;
            isTtsPlayingEdgeCase = false;
        }
    }

    private boolean updateLayoutForDensity(int densityDpi) {
        // If the density no longer matches the value captured when this was scheduled, such as
        // after applyDensityByThreshold in onWindowStart, the captured value is passed back to the
        // controller.
        if (densityDpi != context.getResources().getConfiguration().densityDpi) {
            densityController.setDensityDpi(densityDpi);
        }

        // Because the content is rotated, the container's height in dp becomes the content width
        // after subtracting a 56 dp right padding. Example: an 800 dp container gives 800 − 56 =
        // 744 dp, converted back to pixels below.
        int containerHeightDp = CommonUtils.pxToDp(context, binding.container.getHeight());

        int rightPaddingDp = 56;
        int actualContentWidth = containerHeightDp - rightPaddingDp;

        int contentHeight =
                getResources().getDimensionPixelOffset(MainUiDimens.clear_side_view_cover_height);

        int leftPaddingDp = 158;
        if (coverVersion == 2) {
            leftPaddingDp = 135;
            binding.overlayView.setVisibility(View.VISIBLE);
        } else {
            binding.overlayView.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();

        layoutParams.width = (int) CommonUtils.dpToPxInt(context, actualContentWidth);
        layoutParams.height = contentHeight;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = (int) CommonUtils.dpToPxInt(context, leftPaddingDp);

        binding.contentLayout.setLayoutParams(layoutParams);

        return false;
    }
}
