/*
 * Shows a prompt or result message as a rotated, density-adjusted, scrolling subtitle on a side
 * cover, with TTS playback handled by the parent window. The message and cover version are read at
 * create time, and a new intent carrying text replaces and shows it at once. Each start subscribes
 * to cover events, rotates the root layout, applies a density level, schedules a pre-draw layout
 * pass and shows the text. The marquee is restarted 300 ms after the text is set. Each stop clears
 * the text and restores density, and any cover event collapses the window.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.ClearSideCoverBinding;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

public class ClearSideCoverRepromptResultWindow extends AbsTtsPlayableWindow {

    private final Context context;
    private ClearSideCoverBinding binding;
    /**
     * Set only in onWindowCreate. A value of 2 selects the 135 dp margin and the visible scrim.
     */
    private int coverVersion;
    private TextAutoScroller marqueeHelper;
    private DisplayDensityController densityController;
    private String dialogText;

    public ClearSideCoverRepromptResultWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onWindowCreate(final Bundle bundle) {
        super.onWindowCreate(bundle);
        if (bundle != null) {
            // An empty message leaves dialogText unchanged, which can be null on first create.
            // showDialogText treats null and empty the same way.
            if (!TextUtils.isEmpty(bundle.getString("cover_message"))) {
                dialogText = bundle.getString("cover_message");
            }
            coverVersion = bundle.getInt("clear_side_view_cover_version", 1);
        } else {
            dialogText = "";
            coverVersion = 1;
        }
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        final WindowManager.LayoutParams layoutParams =
                WindowLayoutParamsFactory.createLayoutParams(context, getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(layoutParams);
        setFitsSystemWindows(false);
        return layoutParams;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        // Inflated with no parent, so layout attributes on the inflated root are not turned into
        // params here.
        View view = FrameLayout.inflate(context, LayoutResourceIds.clear_side_cover_layout, null);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = ClearSideCoverBinding.bind(view);

        // Only the subtitle is used: the cover image starts fully transparent and the streaming
        // text invisible.
        binding.coverImage.setAlpha(0.0F);
        binding.streamingText.setVisibility(View.INVISIBLE);
        binding.subtitleText.setText("");
        binding.subtitleText.setSingleLine(true);
        binding.subtitleText.setAlpha(1.0F);
        marqueeHelper = new TextAutoScroller(binding.subtitleText, 120);
        return view;
    }

    @Override
    public void onStarted(TtsEvent ttsEvent) {
        if (binding == null) {
            return;
        }

        if (binding.subtitleText.getScrollY() != 0) {
            binding.subtitleText.scrollTo(0, 0);
            handler.postDelayed(this::restartMarquee, 300L);
        }
        super.onStarted(ttsEvent);
    }

    @Override
    public void onWindowNewIntent(Bundle intent) {
        // A new intent with text shows it at once. Without text, dialogText is cleared but the
        // current subtitle stays until onWindowStop.
        if (intent != null && !TextUtils.isEmpty(intent.getString("cover_message"))) {
            dialogText = intent.getString("cover_message");
            showDialogText();
        } else {
            dialogText = "";
        }
        super.onWindowNewIntent(intent);
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        observeCoverOpen();
        if (WindowHelper.isCoverTextTopToBottom(context)) {
            LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "onStart on isTopToBottom");
            binding.rootLayout.setRotation(90.0F);
        } else {
            LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "onStart on isBottomToTop");
            binding.rootLayout.setRotation(-90.0F);
        }
        densityController = new DisplayDensityController(context);

        // Density is restored in onWindowStop.
        densityController.applyDensityByThreshold(280, 420, 560);

        // Runs after the density change, so the pre-draw pass compares against the new density.
        updateWidthForRotation();
        showDialogText();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "onStop");
        // Clearing both the view and dialogText means a later start shows only text from a new
        // intent or bundle.
        binding.subtitleText.setText("");
        dialogText = "";
        densityController.restoreOriginalDensity();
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
     * An empty or null dialogText is only logged and leaves the current subtitle in place.
     * Otherwise the subtitle is shown and its marquee restarts 300 ms later.
     */
    private void showDialogText() {
        LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "setDialogText");
        if (!TextUtils.isEmpty(dialogText)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(dialogText);
            handler.postDelayed(this::restartMarquee, 300L);
        } else {
            LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "received message is empty");
        }
    }

    private void updateWidthForRotation() {
        LogModule.MainUi.info("ClearSideCoverRepromptResultWindow", "setLayoutWidthForRotation");
        int densityDpi = context.getResources().getConfiguration().densityDpi;
        UiLayoutUtils.addPreDrawCondition(this, () -> updateLayoutForDensity(densityDpi));
    }

    private boolean updateLayoutForDensity(int densityDpi) {
        // Same mechanism as the AOD window: a captured density that no longer matches is passed
        // back to the controller. The width is the container height in dp minus 56. For example,
        // 700 dp gives 644 dp.
        if (densityDpi != context.getResources().getConfiguration().densityDpi) {
            densityController.setDensityDpi(densityDpi);
        }

        int containerHeightDp = CommonUtils.pxToDp(context, binding.container.getHeight());

        int rightPaddingDp = 56;
        int actualContentWidth = containerHeightDp - rightPaddingDp;

        int contentHeight =
                getResources().getDimensionPixelOffset(MainUiDimens.clear_side_view_cover_height);

        int leftPaddingDp = 158;
        // The scrim is hidden first and shown again only for cover version 2.
        binding.scrim.setVisibility(View.GONE);
        if (coverVersion == 2) {
            leftPaddingDp = 135;
            binding.scrim.setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();

        layoutParams.width = (int) CommonUtils.dpToPxInt(context, actualContentWidth);
        layoutParams.height = contentHeight;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = (int) CommonUtils.dpToPxInt(context, leftPaddingDp);

        binding.rootLayout.setLayoutParams(layoutParams);

        return false;
    }

    private void restartMarquee() {
        marqueeHelper.startAutoScroll();
    }

    private void observeCoverOpen() {
        CoverWindowController.getInstance(context)
                .getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }

    /**
     * Every cover event collapses the window, whatever its state.
     */
    private void onCoverStateChanged(CoverState coverState) {
        onCollapse();
    }
}
