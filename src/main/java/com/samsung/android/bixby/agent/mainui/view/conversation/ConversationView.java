/*
 * A RelativeLayout that shows live speech or deep-link text, a row of hint items, an input panel
 * and, in DeX mode, a header with a close button. Text events come in through
 * handleConversationEvent and reach showTextInternal. That method updates the streaming text view,
 * measures it with the same paint and width, and broadcasts the line count and height so the
 * window can resize. streamingWidth is shared state: while it is zero, incoming text is parked in
 * pendingAction, and setStreamingWidth replays it. onFinishInflate must run first, because it sets
 * the binding and the view fields that every other method uses.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import org.apache.commons.lang3.StringUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.AnimatorResIds;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DimenResIds;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.binding.ConversationViewBinding;
import com.samsung.android.bixby.agent.mainui.binding.DexHeaderBinding;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewBroadcaster;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ConversationActionItem;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class ConversationView extends RelativeLayout {

    /**
     * binding and the streamingText, inputPanel and hintView fields are set only in
     * onFinishInflate; the public methods dereference them, so none of them may be called before
     * inflation.
     */
    private ConversationViewBinding binding;
    /**
     * Stays null until the DeX header stub inflates, and it is only bound if DeX mode was active
     * at inflation; setDexHeaderVisibility branches on this.
     */
    private DexHeaderBinding dexHeaderBinding;
    private InputPanel inputPanel;
    private MultiLineStreamingTextView streamingText;
    private ActionCenterView hintView;
    /**
     * Holds at most one deferred text update; a later deferral replaces an earlier one, so only
     * the newest text is shown once the width arrives.
     */
    private Runnable pendingAction;
    /**
     * Pixel width available for the text: the width given to setStreamingWidth minus the text
     * view's left and right margins, e.g. 1080 with 24 px margins on each side gives 1032. Zero
     * makes showTextInternal defer.
     */
    private int streamingWidth;

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ConversationActionItem createHintItem(List<CapsuleInfo> hintItems,
            CapsuleInfo capsuleInfo) {
        // The goal string is the item's label and the value sent on click. An item is visible only
        // when its renderer URL contains "quickcommand"; other items are built but hidden.
        ConversationActionItem item = new ConversationActionItem(null, capsuleInfo.getGoal());
        item.setDisabled(false);
        item.setVisible(capsuleInfo.getRendererUrl().contains("quickcommand"));
        // The whole list is captured so a click can work out the item's position for analytics.
        item.setClickListener(view -> onHintItemClicked(hintItems, capsuleInfo, view));
        return item;
    }

    private void showDelayedHints(List<ConversationActionItem> actionItems,
            List<CapsuleInfo> hints) {
        // The 250 ms delay can outlast the stage that asked for hints, so the state is checked
        // again when the delay ends. In any other state the hints are dropped, not queued.
        ConversationState currentState = MainUiUtils.getCapsuleState();
        if (currentState == ConversationState.PREPARE
                || currentState == ConversationState.LISTENING
                || currentState == ConversationState.STAND_BY) {
            // A new list is passed, so the action center does not hold the list built in
            // showHints.
            binding.actionCenterView.setActionItems(new ArrayList<>(actionItems));
            showHintView();
            logFirstHint(hints);
        } else {
            LogModule.MainUi.info("ConversationView", "Ignore delayed hint " + currentState);
        }
    }

    private void runPendingAction() {
        // Cleared after it runs so later width updates do not replay the same text.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    private boolean hasPendingAction() {
        return pendingAction != null;
    }

    private void deferShowText(String text, boolean entryAnimation, boolean isAsrTextFinal,
            boolean isDraggingFinished) {
        // The arguments are captured as they are now; calling this again overwrites the earlier
        // deferred call.
        pendingAction = () ->
                showTextDeferred(text, entryAnimation, isAsrTextFinal, isDraggingFinished);
    }

    private void notifyStreamTextChanged(String text, boolean entryAnimation,
            boolean isFinal) {
        // isShown checks this view and all its ancestors, so nothing is broadcast while the text
        // or any parent is hidden or detached.
        if (!streamingText.isShown()) {
            return;
        }
        // If the margins exceed the width passed in, the width goes negative; it is clamped to 0
        // here so the layout builder gets a valid width.
        if (streamingWidth < 0) {
            streamingWidth = 0;
        }
        // Measures the text as it would be drawn: same paint, same width, at most three lines,
        // with an ellipsis at the end. The line count is therefore 1 to 3, and the height covers
        // only those lines.
        final StaticLayout layout = StaticLayout.Builder.obtain(
                        text, 0, text.length(), streamingText.getPaint(), streamingWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setMaxLines(3)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
        // The count that is sent out is never below 1.
        int lineCount = layout.getLineCount() == 0 ? 1 : layout.getLineCount();
        // -1 while the streaming text width is still unknown
        int height = streamingWidth == 0 ? -1 : layout.getHeight();
        LogModule.MainUi.info("ConversationView",
                "Stream text changed : " + lineCount + " | " + height + " | " + text.length());
        // The values are sent as they are. For example, text that would wrap to five lines is
        // reported as 3 lines, with the height of three lines.
        ConversationWindowHelper.sendShowBroadcast(
                getContext(), lineCount, height, entryAnimation, isFinal);
    }

    private void onHintItemClicked(List<CapsuleInfo> capsuleInfoList, CapsuleInfo capsuleInfo,
            View v) {
        LogModule.MainUi.info("ConversationView", "sendHintNlRequest()");
        // indexOf is 0-based and returns -1 if the hint is absent, so the logged position is 1 for
        // the first hint and 0 if it is no longer in the list.
        int position = capsuleInfoList.indexOf(capsuleInfo) + 1;
        HashMap<String, String> params = new HashMap<>();
        MainUiAnalytics.putHintFields(
                params, "Clicked ", capsuleInfo, DeviceInfoUtils.isDeviceLocked(getContext()),
                position);
        MainUiAnalytics.logEvent210("2105", capsuleInfo.getGoal(), params);
        // Only the goal text leaves this view; what is done with it is up to the broadcaster.
        ConversationViewBroadcaster.showConversationHint(getContext(), capsuleInfo.getGoal());
    }

    private void logFirstHint(List<CapsuleInfo> actionItems) {
        // Only the first hint is logged, and nothing is logged for an empty list.
        if (actionItems.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        MainUiAnalytics.putCommonFields(
                params, "First ", actionItems.get(0),
                DeviceInfoUtils.isDeviceLocked(getContext()));
        MainUiAnalytics.logEvent210("2106", null, params);
    }

    private void setupDexHeaderStub() {
        // Outside DeX mode no inflate listener is attached, so dexHeaderBinding stays null even if
        // the stub is inflated later.
        if (!DexUtils.isDexModeActive(getContext())) {
            return;
        }
        binding.headerBinding.setOnInflateListener(this::onDexHeaderInflated);
    }

    private void showHints(List<CapsuleInfo> actionItems) {
        // Items are built at once but shown only after 250 ms on the UI thread. A second setHint
        // does not cancel an earlier posted call; both run, and the later one's items replace the
        // earlier ones.
        List<ConversationActionItem> hintItems = actionItems.stream()
                .map(item -> createHintItem(actionItems, item))
                .collect(Collectors.toList());
        postDelayed(() -> showDelayedHints(hintItems, actionItems), 250);
    }

    private void showText(String text, boolean entryAnimation, boolean isAsrTextFinal) {
        showTextInternal(text, entryAnimation, isAsrTextFinal, false);
    }

    private void showTextInternal(String text, boolean entryAnimation, boolean isAsrTextFinal,
            boolean isDraggingFinished) {
        LogModule.MainUi.debug("ConversationView", "showText" + text);
        // formatText decides what can be displayed; an empty result makes the text INVISIBLE, so
        // it keeps its space in the layout instead of collapsing.
        CharSequence displayText = streamingText.formatText(text);
        if (TextUtils.isEmpty(displayText)) {
            streamingText.setVisibility(INVISIBLE);
            return;
        } else if (TextUtils.equals(text, streamingText.getText().toString())) {
            LogModule.MainUi.debug("ConversationView", "Same text!");
            return;
        } else if (streamingWidth == 0) {
            deferShowText(text, entryAnimation, isAsrTextFinal, isDraggingFinished);
            return;
        }
        // Any running bounds transition is ended first so that back-to-back updates start from
        // settled bounds; then the layout changes are animated over 100 ms.
        if (entryAnimation) {
            TransitionManager.endTransitions(binding.contentLayout);
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(100);
            TransitionManager.beginDelayedTransition(binding.contentLayout, changeBounds);
        }

        // True only for the first animated text: animation is requested, the view's current
        // formatted text (the value getStreamingText returns) is empty, and the new text is not.
        boolean isEntryAnimationIssued = entryAnimation
                && TextUtils.isEmpty(streamingText.formatText(null))
                && !TextUtils.isEmpty(text);

        streamingText.setVisibility(VISIBLE);
        // Text and hints share the same space, so showing text always hides the action center.
        binding.actionCenterView.setVisibility(GONE);
        boolean textChanged = streamingText.updateStreamingText(text, entryAnimation,
                isEntryAnimationIssued, false);
        // The broadcast is skipped when nothing changed, unless this is the first animated entry
        // or the final result. This way the window hears at least once at the start and once at
        // the end.
        if (!textChanged && !isEntryAnimationIssued && !isAsrTextFinal) {
            return;
        }
        notifyStreamTextChanged(text, isAsrTextFinal, isDraggingFinished);
    }

    private void setupClickActions(Runnable keyboardAction, Runnable logoAction) {
        inputPanel.setKeyboardClickPostAction(keyboardAction);
        inputPanel.setDiscoverClickPostAction(() ->
                onDiscoverClicked(keyboardAction));
        // The mic gets no post-click action in this setup.
        inputPanel.setMicClickPostAction(null);
        inputPanel.setLogoClickAction(logoAction);
    }

    private void onDiscoverClicked(Runnable keyboardAction) {
        MainUiAnalytics.logEvent2207(getContext(), true);
        BixbyWindowUtils.showWindow(FlexCapsuleWindow.class);
        // The flex capsule window is shown before the keyboard action runs.
        keyboardAction.run();
    }

    /**
     * Undoes the alpha, scale and vertical offset left by the processing and temporary-message
     * animations and clears the text, so a new session starts from a neutral view.
     */
    private void resetStreamingView(Runnable keyboardAction) {
        streamingText.setAlpha(1.0f);
        streamingText.setScaleX(1.0f);
        streamingText.setScaleY(1.0f);
        streamingText.setTranslationY(0);
        streamingText.setStreamingText("", false, false);
        streamingText.setTextColor(getContext().getColor(
                ColorResources.conversation_view_asr_text_color));
        // The click listener is installed again here because setToProcessingText removes it.
        streamingText.setOnClickListener(v ->
                onStreamingTextClicked(keyboardAction, v));
    }

    private void onStreamingTextClicked(Runnable keyboardAction, View v) {
        // Quotes are stripped and blank text is ignored, so tapping an empty or whitespace-only
        // line does nothing. Otherwise the keyboard action runs first, and then the text goes to
        // the typing command launcher.
        String streamingText = MainUiUtils.stripQuotes(
                this.streamingText.getText().toString());
        if (!StringUtils.isBlank(streamingText)) {
            ConversationWindowHelper.logStreamingState(MainUiUtils.getCapsuleState());
            keyboardAction.run();
            TypingCommandLauncher.show(streamingText);
        }
    }

    private void fadeInStreamingText() {
        LogModule.MainUi.info("ConversationView", "startAnimatedMessageAlphaAnimation()");
        // Fades in only to 0.6, the same alpha that temporary messages get on light-weight
        // devices.
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(streamingText, "alpha", 0.0f, 0.6f);
        alphaAnimator.setDuration(150);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.start();
        streamingText.setVisibility(VISIBLE);
    }

    private void setDexHeaderVisibility(boolean visible) {
        // Before the header stub is inflated, only showing it is needed
        boolean shouldBeVisible = visible;
        if (dexHeaderBinding != null) {
            dexHeaderBinding.rootLayout.setVisibility(shouldBeVisible ? VISIBLE : GONE);
        } else if (shouldBeVisible) {
            // Setting a ViewStub to VISIBLE inflates it, which triggers onDexHeaderInflated and
            // binds dexHeaderBinding.
            ViewStub viewStub = binding.headerBinding.getViewStub();
            if (viewStub != null) {
                viewStub.setVisibility(VISIBLE);
            }
        }
    }

    private void showTextDeferred(String text, boolean entryAnimation,
            boolean isAsrTextFinal, boolean isDraggingFinished) {
        showTextInternal(text, entryAnimation, isAsrTextFinal, isDraggingFinished);
    }

    private void setTemporaryMessageWithoutAnimation(String message) {
        LogModule.MainUi.info("ConversationView",
                "setTemporaryMessageWithoutAnimation()");
        // On light-weight devices there is no fade: the message appears at once at 0.6 alpha.
        streamingText.setAlpha(0.6f);
        streamingText.setStreamingText(message, false, false);
    }

    private void setTemporaryMessageWithAnimation(String animatedMessage) {
        LogModule.MainUi.info("ConversationView",
                "setTemporaryMessageWithAnimation()");
        // Fades out from the current alpha over 200 ms, then swaps the text, resets any scale left
        // by the processing animator, and fades in to 0.6 over 150 ms, 350 ms in all. The text
        // changes only while it is invisible.
        ObjectAnimator quickAlphaAnimator =
                ObjectAnimator.ofFloat(streamingText, "alpha", streamingText.getAlpha(), 0.0f);
        quickAlphaAnimator.setDuration(200);
        quickAlphaAnimator.setInterpolator(new LinearInterpolator());
        quickAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                streamingText.setStreamingText(animatedMessage, false, false);
                streamingText.setScaleX(1);
                streamingText.setScaleY(1);
                fadeInStreamingText();
            }
        });
        quickAlphaAnimator.start();
    }

    private void onDexHeaderInflated(ViewStub stub, View inflated) {
        LogModule.MainUi.info("ConversationView", "onInflate");
        // bind can return null; in that case the close button gets no listener.
        dexHeaderBinding = (DexHeaderBinding) DataBindingUtil.bind(inflated);
        if (dexHeaderBinding != null) {
            dexHeaderBinding.closeButton.setOnClickListener(this::onDexHeaderClicked);
        }
    }

    private void onDexHeaderClicked(View view) {
        // The close button hides the conversation view and logs the current capsule state, passing
        // -1 as the last value.
        MainUiUtils.hideConversationView(getContext(), true);
        ConversationWindowHelper.logState(
                getContext(), MainUiUtils.getCapsuleState(), -1);
    }

    public void startListeningAnimation(Animator.AnimatorListener listener) {
        // The running logo animation is stopped before the voice click is bound and the logo moves
        // to the listening dot; the listener is handed to that last step.
        inputPanel.stopLogoAnimation();
        inputPanel.bindVoiceClick();
        inputPanel.setListeningToDot(listener);
    }

    public void resetLogo() {
        inputPanel.resetLogoAndFadeOutIcons();
    }

    public void startProcessingText(boolean isAutoProcessing) {
        // Light-weight devices load a lighter animator resource. With auto-processing the duration
        // is set to 0, so the animation jumps straight to its end values.
        Animator streamingTextAnimator = AnimatorInflater.loadAnimator(getContext(),
                FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()
                        ? AnimatorResIds.processing_streaming_text_lite
                        : AnimatorResIds.processing_streaming_text);
        streamingTextAnimator.setTarget(streamingText);
        if (isAutoProcessing) {
            streamingTextAnimator.setDuration(0);
        }
        streamingTextAnimator.start();
    }

    public void hideDiscover() {
        inputPanel.showLogoWithIcons();
    }

    public void hideInputControls() {
        inputPanel.showLogoHideIcons();
        inputPanel.pauseLogoAnimation();
    }

    public void resetCapsule() {
        binding.inputPanel.resetLogo();
    }

    public void showListeningLogo() {
        inputPanel.showLogoAsListening();
    }

    public void showHintView() {
        LogModule.MainUi.info("ConversationView", "showHintView");
        binding.actionCenterView.setVisibility(View.VISIBLE);
    }

    public void setToIdleState() {
        inputPanel.restoreIdleState();
    }

    /**
     * Clears the logo click action and, through setToProcessingText, the streaming text click, so
     * neither responds to taps while processing.
     */
    public void setToProcessingState(boolean isAutoProcessing) {
        inputPanel.showLogoAsStandBy();
        inputPanel.setLogoClickAction(null);
        setToProcessingText(isAutoProcessing);
    }

    public void setToProcessingText(boolean isAutoProcessing) {
        streamingText.setOnClickListener(null);
        startProcessingText(isAutoProcessing);
    }

    public void hideMic(boolean useHide) {
        // With useHide true nothing happens; otherwise only the logo listener is cleared.
        if (!useHide) {
            inputPanel.clearLogoListener();
        }
    }

    public void setStreamingProgress(float volumeNormalized) {
        inputPanel.setToStreamingState(volumeNormalized);
    }

    public void setStreamingWidth(int width) {
        // The layout params are read as FrameLayout params, so the streaming text must sit in a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.streamingText.getLayoutParams();
        streamingWidth = width - layoutParams.leftMargin - layoutParams.rightMargin;
        // A text update parked while the width was unknown is replayed now with the new width.
        if (hasPendingAction()) {
            runPendingAction();
        }
        LogModule.MainUi.info("ConversationView", "StreamingTextViewWidth : " + streamingWidth);
    }

    public void pauseAnimations() {
        inputPanel.stopLogoAnimation();
    }

    public void updateCapsuleLockPanel(Bundle bundle) {
        // A missing key counts as false and hides the root.
        binding.root.setVisibility(bundle.getBoolean("is_capsule_lock_panel_visible", false)
                ? VISIBLE : GONE);
    }

    public void setDexHeaderHidden(boolean isHidden) {
        setDexHeaderVisibility(!isHidden);
    }

    public void setPanelState(int nextState) {
        inputPanel.onConversationStateChanged(nextState);
    }

    public ConversationTextEvent handleConversationEvent(ConversationTextEvent event) {
        // ASR text animates unless the device is light-weight, and deep-link text never animates.
        // UPDATE calls showTextInternal directly with isDraggingFinished true. A handled event is
        // returned, and null is returned for any other type.
        ConversationTextEvent.Type2 eventType = event.getType();
        if (eventType == ConversationTextEvent.Type2.ASR) {
            showText(event.getText(), !FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled(),
                    event.isFinal());
            return event;
        } else if (eventType == ConversationTextEvent.Type2.DEEP_LINK) {
            showText(event.getText(), false, event.isFinal());
            return event;
        } else if (eventType == ConversationTextEvent.Type2.UPDATE) {
            showTextInternal(event.getText(), false, event.isFinal(), true);
            return event;
        }
        return null;
    }

    public Animator getProcessingTextAnimator() {
        // Built but not started, so the caller decides when it runs; it fades from the current
        // alpha to 0.
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(
                        streamingText, "alpha", streamingText.getAlpha(), 0.0f);
        alphaAnimator.setDuration(getResources().getInteger(
                DimenResIds.processing_punch_out_text_anim_duration));
        alphaAnimator.setInterpolator(new PathInterpolator(0.33f, 1f, 0.68f, 1f));
        return alphaAnimator;
    }

    public CharSequence getStreamingText() {
        return streamingText.formatText(null);
    }

    public void setDimmed(boolean dimmed) {
        // Dimming hides the input panel and gives the bottom area a background; undimming restores
        // both.
        if (dimmed) {
            binding.panelLayout.setVisibility(GONE);
            binding.bottomLayout.setBackground(
                    getResources().getDrawable(
                            DrawableResources.flex_view_background));
        } else {
            binding.panelLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setBackground(null);
        }
    }

    public void hideHintView() {
        LogModule.MainUi.info("ConversationView", "hideHintView");
        binding.actionCenterView.setVisibility(View.GONE);
    }

    public void hideStreamingText() {
        streamingText.setVisibility(GONE);
    }

    public void setClickActions(Runnable keyboardAction, Runnable logoAction) {
        resetStreamingView(keyboardAction);
        setupClickActions(keyboardAction, logoAction);
    }

    public void hideStreamingView() {
        streamingText.setVisibility(GONE);
    }

    public boolean isHintInteracting() {
        return hintView.isTouchActive();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view once its XML children are done; the fields below
        // cache members of the binding for the rest of the class.
        binding = ConversationViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        streamingText = binding.streamingText;
        inputPanel = binding.inputPanel;
        hintView = binding.actionCenterView;
        setupDexHeaderStub();
    }

    public void setAnimatedMessage(String animatedMessage) {
        LogModule.MainUi.info("ConversationView", "setAnimatedMessage()");
        // Empty messages, and the message already shown, are ignored, so repeated calls do not
        // restart the fade.
        if (TextUtils.isEmpty(animatedMessage)
                || TextUtils.equals(animatedMessage, streamingText.getText())) {
            return;
        }

        if (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) {
            setTemporaryMessageWithoutAnimation(animatedMessage);
        } else {
            setTemporaryMessageWithAnimation(animatedMessage);
        }
    }

    public void setHint(List<CapsuleInfo> hints) {
        showHints(hints);
    }

    public void setHintViewInteractListener(ActionCenterView.InteractListener listener) {
        hintView.setOnInteractListener(listener);
    }

    public void setToListeningState(Runnable action) {
        inputPanel.showLogoAsListening();
        inputPanel.setLogoClickAction(action);
    }

    public void setToStreamingLogoClickAction(Runnable clickAction) {
        inputPanel.setLogoClickAction(clickAction);
    }
}
