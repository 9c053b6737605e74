/*
 * Drives a floating overlay window that shows the capsule (result) UI with its conversation text,
 * input panel, quick-command progress and an optional DeX header. inflateContent builds the data
 * binding and the controllers. onWindowCreate subscribes to local visibility broadcasts unless
 * provisioning is still needed. onWindowStart starts the content and handles the launch bundle,
 * and setLayoutControlMode marks the view ready once content can be shown. Most user exits (back
 * key, dim click, status-bar fling, animation end) end in onCollapse, usually posted. The
 * reattaching flag makes onWindowStart and onWindowStop skip their normal work, so the session
 * survives a window re-attach. viewReady ties readiness, timeout broadcasts and teardown together.
 */
package com.samsung.android.bixby.agent.mainui.window;

import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.conversationlogo.AnimationFlags;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.conversation.rx.LocalBroadcastObservables;
import com.samsung.android.bixby.agent.conversation.data.provider.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.DexHeaderBinding;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.binding.FlexCapsuleWindowBinding;
import com.samsung.android.bixby.agent.mainui.view.ViewFadeAnimator;
import com.samsung.android.bixby.agent.mainui.quickcommand.QuickCommandView;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControls;
import com.samsung.android.bixby.agent.mainui.util.LayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.LocationStateHelper;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleBackgroundHandler;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleController;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindowHelper;
import com.samsung.android.bixby.agent.mainui.view.conversation.ForegroundDummyWindow;
import com.samsung.android.bixby.agent.mainui.window.quickcommand.QuickCommandHandler;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import com.uber.autodispose.AutoDispose;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;

/**
 * The WindowLayoutSpec callbacks below (setLayoutControlMode, onExpand, hideContent, runWhenReady
 * and the rest) are how the controllers built in inflateContent, which are handed this instance,
 * drive the window's layout and visibility.
 */
public class FlexCapsuleWindow extends FlexWindow implements WindowLayoutSpec {

    private static final String TAG = "FlexCapsuleWindow";

    /**
     * The only message hideHandler acts on. FINISH_DELAY is the wait in milliseconds between
     * onAnimationEnd and the collapse it schedules.
     */
    private static final int MSG_FINISH_ACTIVITY = 1;
    private static final long FINISH_DELAY = 200;

    /**
     * Holds only the subscriptions made in observeVisibility and is disposed in onWindowDestroy.
     * The broadcast subscriptions are scoped with AutoDispose instead.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CapsuleController capsuleController;
    /**
     * Shared ConversationViewController fetched in onWindowCreate. Its renderer-loaded flag is set
     * true in setLayoutControlMode and false in onWindowStop.
     */
    private ConversationViewController visibilityHelper;
    private QuickCommandHandler quickCommandController;

    private CapsuleBackgroundHandler capsuleLayoutController;
    private DexHeaderBinding dexBinding;

    private ForegroundDummyWindow foregroundDummyWindow;
    /**
     * Recorded on each back-key ACTION_DOWN, so an ACTION_UP that ends a long press neither
     * cancels nor collapses anything.
     */
    private boolean keyLongPressed;
    /**
     * Set when a dim touch starts outside the active quick command view. It is read on ACTION_UP
     * and cleared by the default branch of onDimTouch.
     */
    private boolean touchOutside;
    /**
     * While true, onWindowStart only reapplies blur and clears it, and onWindowStop returns at
     * once. Set through setReAttachingWindow and reset to false in inflateContent.
     */
    private boolean reattaching;
    /**
     * Value reported by isExpanded. It changes only through handleCapsuleView.
     */
    private boolean capsuleMode;

    private FlexCapsuleWindowBinding binding;
    /**
     * Set by markDismissed. When still false at onWindowStop, a conversation window left showing
     * in conversation state is hidden and the state is set to CANCELED.
     */
    private boolean dismissPending;

    /**
     * Fling tracking. The start is the view-local Y of ACTION_DOWN and the end is the raw screen Y
     * of ACTION_UP. Both are set to -1 when a down lands outside the top band.
     */
    private float flingStartY;
    private float flingEndY;

    /**
     * Computed once in inflateContent. It serves as both the height of the top band where a fling
     * must start and the minimum travel it must cover.
     */
    private int flingThreshold;

    /**
     * Last focus state given to updateFitsSystemWindows. onSizeChanged reapplies it, and
     * onWindowNewIntent resets it.
     */
    private boolean insetsAdjusted;

    private ViewFadeAnimator animationHelper;
    /**
     * True only between a successful setLayoutControlMode and the next onWindowStop. It gates the
     * timeout broadcast and decides whether a hidden conversation collapses the window.
     */
    private boolean viewReady;
    /**
     * Wall-clock milliseconds when a non-refresh result was first shown. getResultShowTime
     * measures from it.
     */
    private long resultShownTime;

    public FlexCapsuleWindow(Context context) {
        super(context);
    }

    /**
     * Runs at the end of the runWhenReady fade-out. It releases the blur and makes the content
     * root fully transparent before running the caller's action.
     */
    private void runAfterHide(@NonNull Runnable action) {
        setCapsuleShown(false);
        binding.windowRoot.setAlpha(0f);
        action.run();
    }

    private boolean isDexUpButtonNeeded() {
        return capsuleController.isDexUpNeeded();
    }

    /**
     * True only when every bit of flag is set, e.g. flags 6 with flag 4 gives 6 & 4 = 4, so true;
     * flags 3 gives 0, so false.
     */
    private boolean hasFlag(int flags, int flag) {
        return ((flags & flag) == flag);
    }

    /**
     * Only acts in DeX mode and after the header stub has been inflated; otherwise dexBinding is
     * still null.
     */
    private void updateDexUpButton(int layoutControlParam) {
        if (!DexUtils.isDexModeActive(getContext()) || dexBinding == null) {
            return;
        }

        // Bit 4 of the layout control param forces the button on. With hideContent's param 0, only
        // the controller's isDexUpNeeded answer decides, through its negation.
        boolean showButton = hasFlag(layoutControlParam, 4) || !isDexUpButtonNeeded();
        LogModule.MainUi.info(TAG, "controlDexUpButton - need to show? " + showButton);
        dexHelper.makeOpaque(dexBinding.rootLayout);
        dexHelper.setViewVisible(dexBinding.upButton, showButton);
    }

    private void showDexContent() {
        if (DexUtils.isDexModeActive(getContext()) && dexBinding != null) {
            dexBinding.headerDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Only on carrier-supported devices and outside DeX. A gesture counts only if its ACTION_DOWN
     * lands strictly between raw Y 0 and flingThreshold. Any other down clears both ends, and
     * later events return false until the next down. Example: threshold 100, down at raw 50 with
     * local Y 50, up at raw 300 gives 300 - 50 = 250 > 100, so true.
     */
    private boolean isStatusBarFling(MotionEvent ev) {
        if (!DeviceInfoUtils.isCarrierSupported(getContext())) {
            return false;
        }

        if (DexUtils.isDexModeActive(getContext())) {
            return false;
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (ev.getRawY() > 0 && ev.getRawY() < flingThreshold) {
                flingStartY = ev.getY();
            } else {
                flingStartY = -1;
                flingEndY = -1;
                return false;
            }
        }
        if (flingStartY == -1) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (ev.getRawY() > 0) {
                // An up inside the top band leaves flingEndY unchanged, so the travel check below
                // uses the earlier value.
                if (ev.getRawY() > flingThreshold) {
                    flingEndY = ev.getRawY();
                }
            }
        }
        return (flingEndY - flingStartY > flingThreshold);
    }

    /**
     * Top-fling listener of the status bar view. It does the same as the fling path in
     * dispatchTouchEvent: it enables location if needed, then collapses on a later main-loop pass.
     */
    private void onTopFling() {
        LocationStateHelper.enableLocationIfNeeded(getContext());
        post(this::onCollapse);
    }

    /**
     * Reached only in DeX, from onAttachedToWindow. Both containers must already have a
     * LayoutTransition, because the results are used without a null check.
     */
    private void registerTransitionListeners() {
        capsuleLayoutController.getLayoutTransition().addTransitionListener(transitionListener);
        binding.bottomFrame.getLayoutTransition().addTransitionListener(transitionListener);
    }

    /**
     * When a layout transition ends on the content root (matched by view id), the DeX touchable
     * region is recomputed from the root's new bounds. Transition starts are ignored.
     */
    private final LayoutTransition.TransitionListener transitionListener = new LayoutTransition.TransitionListener() {
        @Override
        public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        }
        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            LogModule.MainUi.info(TAG, "endTransition :" + view);
            if (isContentView(view)) {
                dexHelper.updateTouchableRegion(binding.windowRoot);
            }
        }
    };

    private boolean isContentView(View view) {
        return binding.windowRoot.getId() == view.getId();
    }

    /**
     * Three local-broadcast streams, each routed to its handler and scoped with AutoDispose to
     * this window.
     */
    private void registerBroadcastReceivers() {
        LocalBroadcastObservables.observeLocalActions(getContext(), "com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED")
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onConversationVisibilityChanged);

        LocalBroadcastObservables.observeLocalActions(getContext(), "com.samsung.android.bixby.agent.intent.action.TYPING_COMMAND_WINDOW_VISIBILITY_CHANGED")
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTypingCommandVisibilityChanged);

        LocalBroadcastObservables.observeLocalActions(getContext(), "com.samsung.android.bixby.agent.intent.action.ACTION_BIXBY_ACTIVITY_VISIBILITY_CHANGED")
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onBixbyActivityVisibilityChanged);
    }

    /**
     * Order: system UI flags, then insets on the content root, then the top padding of the status
     * area. The quick-command variant also positions the progress and cancel layouts. The quick
     * command view's right margin is adjusted last, in both cases.
     */
    private void applyWindowInsets(@NonNull WindowInsets insets) {
        updateSystemUiFlags();
        applyInsets(binding.windowRoot, insets);
        if (quickCommandController.isActive()) {
            capsuleLayoutController.setMainLayoutTopPaddingForQuickCommand(
                    binding.statusLayout, getLayoutOffset(getContext()),
                    binding.quickCommandUi.progressLayout, binding.quickCommandUi.cancelLayout);
        } else {
            capsuleLayoutController.setMainLayoutTopPadding(binding.statusLayout, getLayoutOffset(getContext()));
        }
        quickCommandController.adjustRightMargin();
    }

    private void handleStartPoint(Bundle bundle) {
        // Nothing to prepare when started from the quick command builder.
        if ("QC Builder".equals(bundle.getString("QC Start point"))) {
            return;
        }
        handleQuickCommands(bundle);
        handleDeepLink(bundle);
    }

    /**
     * A missing or empty "quick_command_info" list does nothing. Otherwise the top padding makes
     * room for the quick command UI before the capsule is prepared and the whole bundle is handed
     * to the handler.
     */
    private void handleQuickCommands(Bundle bundle) {
        List<Parcelable> quickCommands = bundle.getParcelableArrayList("quick_command_info");
        if (quickCommands == null || quickCommands.isEmpty()) {
            return;
        }
        capsuleLayoutController.setMainLayoutTopPaddingForQuickCommand(
                binding.statusLayout, getLayoutOffset(getContext()),
                binding.quickCommandUi.progressLayout, binding.quickCommandUi.cancelLayout);

        capsuleController.prepareQuickCommand();
        quickCommandController.handleQuickCommandExecution(bundle);
    }

    /**
     * The background shows only when the deep-link flag is true and "exposeNl" is not false. An
     * absent "exposeNl" counts as true.
     */
    private void handleDeepLink(Bundle bundle) {
        if (bundle.getBoolean("argument_conversation_deep_link", false)
                && bundle.getBoolean("exposeNl", true)) {
            capsuleLayoutController.showBackground();
        }
    }

    /**
     * The only thing done with the launch bundle here is clearing the renderer when requested. It
     * does nothing when there is no bundle.
     */
    private void handleStartBundle() {
        getBundle().ifPresent(bundle -> {
            clearWebViewIfRequested(bundle);
        });
    }

    /**
     * In DeX, only a true value changes focusability; losing focus is handled in
     * onWindowFocusChanged. Outside DeX, only devices with isWinnerSupported re-align the content.
     * Other devices ignore the request.
     */
    private void handleFocusRequest(Boolean focus) {
        if (DexUtils.isDexModeActive(getContext())) {
            setDexWindowFocusable(focus);
        } else if (DeviceInfoUtils.isWinnerSupported()) {
            updateFitsSystemWindows(focus);
        }
    }

    /**
     * A missing "is_visible" extra counts as false, so this window restores.
     */
    private void onBixbyActivityVisibilityChanged(@NonNull Intent intent) {
        boolean isVisible = intent.getBooleanExtra("is_visible", false);
        LogModule.MainUi.info(TAG, "BixbyActivityVisibilityChanged isVisible = " + isVisible);

        if (isVisible) {
            minimize();
        } else {
            restore();
        }
    }

    /**
     * Sends two broadcasts. One is the system-wide view state, 1 for shown and 0 for hidden, sent
     * with the window's own context. The other is a local "show"/"hide" broadcast sent with the
     * context passed in.
     */
    private void sendCapsuleVisibilityBroadcast(@NonNull Context context, boolean visible) {
        sendViewStateBroadcast(getContext(), visible ? 1 : 0);

        LogModule.MainUi.info(TAG, "sendCapsuleWindowVisibilityBroadcast: " + visible);
        String visibility = visible ? "show" : "hide";
        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.CAPSULE_WINDOW_VISIBILITY_CHANGED");
        intent.putExtra("extra_key_window_visibility", visibility);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void sendViewStateBroadcast(@NonNull Context context, int state) {
        LogModule.MainUi.info(TAG, "sendBroadcast for view state : " + state);
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", state);
        // Only receivers holding this permission get the view state.
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
    }

    /**
     * Skipped until the view is ready. setPackage limits delivery to this app's package. The
     * reasons used here are "back_key", "dim_click" and "home_key".
     */
    private void broadcastConversationTimeout(String reason) {
        if (!isViewReady()) {
            return;
        }
        LogModule.MainUi.info(TAG, "notifyCloseWindowToSuggestion");
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.ACTION_CONVERSATION_TIMEOUT");
        intent.putExtra("conversation_timeout_reason", reason);
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }

    private void clearWebViewIfRequested(@NonNull Bundle bundle) {
        if (bundle.getBoolean("need_to_clear_web_view", false)) {
            LogModule.MainUi.info(TAG, "clearStaticWebView");
            capsuleController.releaseRenderer();
        }
    }

    /**
     * "show" is matched ignoring case. Any other value hides the conversation and then closes the
     * window, but only when no result has been rendered, no quick command runs and the window is
     * not minimized.
     */
    private void applyConversationVisibility(
            int lineCount, int lineHeight, boolean isFinalAsr, boolean skipCancelAppLaunch, String visibility) {

        LogModule.MainUi.info(TAG, "onReceive(), Conversation View Visibility: " + visibility);
        if (visibility.equalsIgnoreCase("show")) {
            capsuleController.showConversation(lineCount, lineHeight, isFinalAsr, skipCancelAppLaunch);
            // The conversation background is sized from the same line count and height the capsule
            // was given.
            capsuleLayoutController.setConversationBackgroundHeight(lineCount, lineHeight);
        } else {
            capsuleController.hideConversation();
            if (!viewReady && !quickCommandController.isActive() && !isMinimized()) {
                onCollapse();
            }
        }
    }

    private void applyTypingCommandVisibility(String visibility) {
        LogModule.MainUi.info(TAG, "onReceive() , TypingCommand Visibility: " + visibility);
        // Unlike the conversation handler, this match is case-sensitive. Any value other than
        // exactly "show" hides the typing window.
        if (visibility.equals("show")) {
            onTypingCommandShow();
        } else {
            onTypingCommandHide();
        }
    }

    /**
     * Absent extras default to line count 0 and line height -1. A missing visibility extra makes
     * the whole broadcast a no-op.
     */
    private void onConversationVisibilityChanged(Intent intent) {
        String visibility = intent.getStringExtra("extra_key_window_visibility");
        int lineCount = intent.getIntExtra("streaming_text_line_count", 0);
        int lineHeight = intent.getIntExtra("streaming_text_line_height", -1);
        boolean isFinalAsr = intent.getBooleanExtra("is_final_asr", false);
        boolean skipCancelAppLaunch = intent.getBooleanExtra("skip_cancel_app_launch", false);

        Optional.ofNullable(visibility).ifPresent(vis ->
                applyConversationVisibility(lineCount, lineHeight, isFinalAsr, skipCancelAppLaunch, vis)
        );
    }

    private void onTypingCommandVisibilityChanged(Intent intent) {
        // Broadcasts that arrive after detach are dropped.
        if (!isAttachedToWindow()) {
            return;
        }
        String visibility = intent.getStringExtra("extra_key_window_visibility");
        Optional.ofNullable(visibility).ifPresent(vis -> applyTypingCommandVisibility(vis));
    }

    private void onTypingCommandShow() {
        // The window timeout runs only while the typing command window is hidden.
        windowController.removeTimeout();
        if (DexUtils.isDexModeActive(getContext())) {
            // DeX shrinks the window to zero height instead of fading the content.
            dexHelper.changeToZeroHeight();
        } else {
            startContentFadeOut();
        }
    }

    private void onTypingCommandHide() {
        // Restarts the window timeout that onTypingCommandShow removed, then brings the content
        // back: max height in DeX, a fade-in elsewhere.
        windowController.startDefaultTimeout();
        if (DexUtils.isDexModeActive(getContext())) {
            dexHelper.changeToMaxHeight();
        } else {
            startContentFadeIn();
        }
    }

    /**
     * Used when provisioning is needed. It opens the assistant home, then collapses this window on
     * a later main-loop pass.
     */
    private void hideWindowAfterProvision() {
        UiLayoutUtils.openAssistantHome(getContext());
        post(this::onCollapse);
    }

    private void startContentFadeIn() {
        LogModule.MainUi.info(TAG, "startContentViewFadeInAnimation");
        // When the fade-in ends, onContentFadeInEnd reapplies the blur. The base background color
        // is set right away, not after the animation.
        AnimatorListenerAdapter listener = animationHelper.createListener(binding.windowRoot, true, this::onContentFadeInEnd, null);
        animationHelper.fadeIn(binding.windowRoot, 0, 300, listener);
        setBaseBackground();
    }

    private void startContentFadeOut() {
        LogModule.MainUi.info(TAG, "startContentViewFadeOutAnimation");
        // The background goes transparent right away. The blur is released only when the fade-out
        // ends.
        AnimatorListenerAdapter listener = animationHelper.createListener(binding.windowRoot, false, this::onContentFadeOutEnd, null);
        animationHelper.fadeOutNoDelay(binding.windowRoot, 300, listener);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Nothing to dismiss if the window was never attached, since the dummy window is created on
     * attach.
     */
    private void hideForegroundDummy() {
        if (foregroundDummyWindow != null) {
            LogModule.MainUi.info(TAG, "hide foregroundDummyWindow");
            foregroundDummyWindow.dismiss();
        }
    }

    /**
     * Used when focused in landscape. The root stops fitting system windows and is pinned to the
     * top. The bottom rule is removed first because RelativeLayout would otherwise keep both
     * alignments.
     */
    private void alignContentTop() {
        setFitsSystemWindows(false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.windowRoot.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        binding.windowRoot.setLayoutParams(lp);
    }

    /**
     * Reverse of alignContentTop: the root fits system windows again and is pinned to the bottom.
     */
    private void alignContentBottom() {
        setFitsSystemWindows(true);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.windowRoot.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.windowRoot.setLayoutParams(lp);
    }

    private void hideSoftInput() {
        // A null InputMethodManager means there is no keyboard to hide, so nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.windowRoot.getWindowToken(), 0);
        }
    }

    private void setupAttachedListeners() {
        dexHelper.registerTouchableListener();
        registerTransitionListeners();
    }

    /**
     * DeX only. The inflate listener is set before inflating so the header binding is captured.
     * getViewStub returns null once the stub is inflated, so repeated calls inflate it at most
     * once.
     */
    private void inflateDexStub() {
        if (!DexUtils.isDexModeActive(getContext())) {
            return;
        }
        binding.inputHint.setOnInflateListener(this::onDexStubInflated);
        ViewStub stub = binding.inputHint.getViewStub();
        if (stub != null) {
            dexHelper.showView(stub);
        }
    }

    /**
     * If binding fails, nothing else is set up. If it succeeds, the touchable region follows the
     * header, close collapses the window, up restores the content, and the root gets a border
     * while the window background turns transparent.
     */
    private void onDexStubInflated(@NonNull ViewStub stub, @NonNull View inflated) {
        LogModule.MainUi.info(TAG, "onInflate");
        dexBinding = (DexHeaderBinding) DataBindingUtil.bind(inflated);
        if (dexBinding != null) {
            dexHelper.updateTouchableRegion(dexBinding.rootLayout);
            dexHelper.setPostedClickListener(dexBinding.closeButton, this::onCollapse);
            dexHelper.setPostedClickListenerAlt(dexBinding.upButton, this::onDexButtonClick);
            binding.windowRoot.setForeground(getContext().getDrawable(DrawableResources.dex_window_border));
            setBackgroundColor(0);
        }
    }

    /**
     * Passes true, whereas the back key path passes false.
     */
    private void onDexButtonClick() {
        capsuleController.restoreCapsuleContent(true);
    }

    private void setBaseBackground() {
        setBackgroundColor(getContext().getColor(ColorResources.flex_view_base_background));
    }

    private void onContentFadeInEnd() {
        setCapsuleShown(true);
    }

    private void onContentFadeOutEnd() {
        setCapsuleShown(false);
    }

    /**
     * Order matters: an active quick command is cancelled and the input panel refreshed between
     * the controller's keyboard-click start and end calls.
     */
    private void onKeyboardClickPost() {
        capsuleController.onKeyboardClick();
        if (quickCommandController.isActive()) {
            quickCommandController.cancel();
            capsuleController.refreshInputPanel();
        }
        capsuleController.onKeyboardClickEnd();
    }

    private WindowManager.LayoutParams getFlexCapsuleWindowLayoutParams() {
        return WindowLayoutParamsFactory.createLayoutParamsWithFlags(
                getContext(), getClass().getName(),
                -2147483520, 0);
    }

    /**
     * insetsAdjusted is assigned before the checks, so on the unfocused path it is already false
     * and the keyboard is always hidden there. Focused in portrait changes nothing. Unfocused
     * while already fitting system windows also changes nothing. Unfocused and not fitting: the
     * keyboard is hidden and the content goes back to the bottom.
     */
    private void updateFitsSystemWindows(boolean isFocused) {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        insetsAdjusted = isFocused;
        if (isFocused) {
            if (isLandscape) {
                alignContentTop();
            }
        } else if (!getFitsSystemWindows()) {
            // hideSoftInput hides the keyboard if was opened.
            if (!insetsAdjusted) {
                hideSoftInput();
            }
            alignContentBottom();
        }
    }

    /**
     * A refresh (renderer already visible) keeps the earlier time, so getResultShowTime measures
     * from the first display.
     */
    private void recordResultShownTime() {
        if (capsuleController.isRendererVisible()) {
            LogModule.MainUi.info(TAG, "setResultShownTime: This is a refresh case");
        } else {
            LogModule.MainUi.info(TAG, "setResultShownTime: This is not a refresh case");
            resultShownTime = System.currentTimeMillis();
        }
    }

    /**
     * A false value is ignored here. Focus loss is applied from onWindowFocusChanged and from
     * ACTION_OUTSIDE touches.
     */
    private void setDexWindowFocusable(boolean isFocused) {
        if (isFocused) {
            dexHelper.applyFocusable();
        }
    }

    private boolean checkWindowAttached() {
        if (isAttachedToWindow()) {
            return true;
        }
        LogModule.MainUi.error(TAG, "Window is detached!!");
        CoreUtil.runIfDebugBuild(getContext(), "Window is detached. There's no window to show views.");
        return false;
    }

    /**
     * Bound to the main looper. onAnimationEnd restarts its delayed collapse message, and
     * onWindowNewIntent cancels it.
     */
    private Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_FINISH_ACTIVITY) {
                LogModule.MainUi.info(TAG, "hide window with delayed");
                onCollapse();
            }
        }
    };

    // -------------------------------------------------
    //           < Life Cycles >
    // -------------------------------------------------

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // The window's own flags are stored in windowLayoutParams before delegating, and super's
        // result is what gets returned.
        LogModule.MainUi.info(TAG, "onCreateLayoutParams");
        windowLayoutParams = getFlexCapsuleWindowLayoutParams();
        return super.prepareLayoutParams();
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info(TAG, "onCreateView /start/");
        LogModule.MainUi.info(TAG, "onCreateView Binding.inflate /start/");
        super.inflateContent(inflater);
        // attachToRoot is false; the root is returned to the caller rather than added here.
        binding = FlexCapsuleWindowBinding.inflate(inflater, this, false);
        LogModule.MainUi.info(TAG, "onCreateView Binding.inflate /end/");
        binding.getRoot().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding.setWindowHandler(this);

        // The background handler and capsule controller must exist before handleStartBundle, which
        // may release the renderer, and before the quick command handler that takes the
        // controller.
        capsuleLayoutController = new CapsuleBackgroundHandler(binding.windowRoot, binding.responseText, getContext());
        capsuleController = new CapsuleController(binding, getContext(), this);
        handleStartBundle();
        // The capsule view is made here, with the window: onWindowStart runs before the attach.
        capsuleController.onAttach();
        // The quick command handler needs the capsule controller and is handed back to it, so it
        // is created after it.
        quickCommandController = new QuickCommandHandler(getContext(), this, this, capsuleController,
                new QuickCommandView(getContext(), binding.quickCommandUi));
        capsuleController.setQuickCommandHandler(quickCommandController);

        binding.statusBar.setTopFlingListener(this::onTopFling);
        animationHelper = new ViewFadeAnimator();
        binding.statusLayout.setAccessibilityDelegate(ConversationWindowHelper.createAccessibilityDelegate());
        clearLightStatusBar();
        clearSystemUiFlag();
        setBaseBackground();

        binding.inputPanel.setKeyboardClickPostAction(this::onKeyboardClickPost);
        inflateDexStub();
        setShadowColor(binding.windowRoot);
        // A freshly inflated window always starts with the full lifecycle, not the reattach
        // shortcut.
        reattaching = false;
        // Needed by isStatusBarFling, which runs on every dispatched touch.
        flingThreshold = LayoutUtils.computeFlingThreshold(getContext());
        LogModule.MainUi.info(TAG, "onCreateView /end/");
        return binding.getRoot();
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info(TAG, "onCreate");
        super.onWindowCreate(savedInstanceState);
        ViewControls.destroyControl();
        visibilityHelper = ConversationViewController.getInstance(getContext());
        // When provisioning is still needed, the window opens the assistant home and collapses. It
        // returns before the broadcast receivers are set up.
        if (ProvisionHelper.isProvisionNeeded()) {
            hideWindowAfterProvision();
            return;
        }
        // Reached only when provisioning is done, so a window that collapses for provisioning
        // never subscribes to the visibility broadcasts.
        registerBroadcastReceivers();
        CommonUtils.applyBixbyLocale(getContext());
        // Stays disabled until setLayoutControlMode enables it once content is ready.
        AnimationFlags.setEnabled(false);
        applyDrivingMode(getContext(), savedInstanceState);
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info(TAG, "onStart");
        // Reattach shortcut: only the blur is reapplied. The content start, the launch-bundle
        // handling and the "show" broadcast are skipped.
        if (reattaching) {
            capsuleLayoutController.applyBlur();
            reattaching = false;
            return;
        }
        super.onWindowStart();
        // Paired with ViewControls.resumeControl in onWindowStop.
        ViewControls.pauseControl();
        capsuleController.onContentStart();
        getBundle().ifPresent(bundle -> handleStartPoint(bundle));
        sendCapsuleVisibilityBroadcast(getContext(), true);
    }

    @Override
    protected void onWindowResume() {
        super.onWindowResume();
        // System bar behavior is changed only while the keyguard is locked.
        if (DeviceInfoUtils.isKeyguardLocked(getContext())) {
            NewApiWrapper.setSystemBarsBehavior(this);
        }
        capsuleController.refreshCapsuleState();
        LogModule.logVerification("Executed");
    }

    @Override
    protected void onWindowPause() {
        super.onWindowPause();
        capsuleController.cancelAutoMic();
    }

    @Override
    protected void onWindowNewIntent(Bundle newBundle) {
        LogModule.MainUi.info(TAG, "onNewIntent");
        // Focus state from the previous request is dropped, and the window is restored before the
        // base class takes the new bundle.
        insetsAdjusted = false;
        restore();
        super.onWindowNewIntent(newBundle);
        capsuleController.initContentView();
        // Cancels a collapse still pending from onAnimationEnd, so the new request is not closed
        // by the previous session's animation.
        hideHandler.removeMessages(MSG_FINISH_ACTIVITY);
        if (newBundle != null) {
            // Unlike onWindowStart, the "QC Builder" start point is not checked here. Quick
            // commands, deep links and the renderer clear run for any non-null bundle.
            handleQuickCommands(newBundle);
            handleDeepLink(newBundle);
            handleStartBundle();
        }
        applyDrivingMode(getContext(), newBundle);
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info(TAG, "onStop");
        // During a reattach the session is kept alive: nothing is torn down and the flag stays set
        // until onWindowStart clears it.
        if (reattaching) {
            LogModule.MainUi.info(TAG, "view is being reattached");
            return;
        }
        super.onWindowStop();
        // The controller is told whether the window stops before any result became ready.
        capsuleController.onWindowStop(!viewReady);
        capsuleController.clearLockDelayIfNeeded();
        windowController.removeTimeout();
        visibilityHelper.setRendererLoaded(false);
        visibilityHelper.setCapsuleLockPanelVisible(false);
        applyWindowMode(-1);
        ViewControls.resumeControl();
        // The conversation window is still showing in conversation state, but this window stops
        // without markDismissed having been called. The conversation view is hidden, and the state
        // becomes CANCELED on a later main-loop pass.
        if (!dismissPending && BixbyWindowUtils.isWindowShown(ConversationWindow.class)
                && MainUiUtils.getCapsuleState().isConversation()) {
            LogModule.MainUi.error(TAG, "This window is dismissed before ConversationWindow.");
            MainUiUtils.hideConversationView(getContext(), true);
            post(() -> MainUiUtils.setCapsuleState(ConversationState.CANCELED));
        }
        sendCapsuleVisibilityBroadcast(getContext(), false);
        // Cleared before unregistering, so timeout broadcasts and view-ready checks fail after
        // stop.
        viewReady = false;
        // The window is unregistered 40 ms later rather than during the stop callback.
        postDelayed(this::unregisterWindow, 40);
    }

    @Override
    protected void onWindowDestroy() {
        LogModule.MainUi.info(TAG, "onDestroy");
        AnimationFlags.setEnabled(false);
        // Teardown runs before super: controller detach, timeout removal, quick command disposal,
        // then the focus subscriptions.
        capsuleController.onDetach();
        windowController.removeTimeout();
        quickCommandController.dispose();
        disposables.dispose();
        ViewControls.initControl();
        super.onWindowDestroy();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        LogModule.MainUi.info(TAG, "onConfigurationChanged");

        super.onConfigurationChanged(newConfig);
        // XOR is true only when the docked state differs from cachedFlag. For example, cached true
        // and now undocked gives true ^ false = true, so the window collapses and nothing else
        // runs.
        if (cachedFlag ^ DeviceInfoUtils.isHomeHubDocked()) {
            onCollapse();
            return;
        }

        // Insets are reapplied here only when hasConfigurationChanged reports false.
        if (!hasConfigurationChanged()) {
            applyWindowInsets(getRootWindowInsets());
        }

        // The input panel is refreshed only for an active quick command that is neither listening
        // nor on its last command.
        if (quickCommandController.isActive() && MainUiUtils.getCapsuleState() != ConversationState.LISTENING &&
                !quickCommandController.isLastCommand()) {
            capsuleController.refreshInputPanel();
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Null insets skip the local work but are still passed to super.
        if (insets != null) {
            applyWindowInsets(insets);
            capsuleController.setContentViewWidth(getCurrentWidth());
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        // The dummy window is created once and reused across re-attaches, and is shown only if it
        // is not already showing.
        if (foregroundDummyWindow == null) {
            foregroundDummyWindow = new ForegroundDummyWindow(getContext());
        }
        LogModule.MainUi.info(TAG, "onAttachedToWindow // "
                + "foregroundDummyWindow is attached: " + foregroundDummyWindow.isShowing());
        if (!foregroundDummyWindow.isShowing()) {
            LogModule.MainUi.info(TAG, "show foregroundDummyWindow");
            foregroundDummyWindow.showIfPermitted();
        }
        if (DexUtils.isDexModeActive(getContext())) {
            setupAttachedListeners();
        }
        // The controller is marked attached before super's attach handling runs.
        capsuleController.setAttached(true);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reads foregroundDummyWindow without a null check, so it relies on onAttachedToWindow
        // having run first.
        LogModule.MainUi.info(TAG, "onDetachedFromWindow // "
                + "foregroundDummyWindow is attached: " + foregroundDummyWindow.isShowing());
        // Dismissed on a later main-loop pass rather than during detach.
        post(() -> hideForegroundDummy());
        if (DexUtils.isDexModeActive(getContext())) {
            dexHelper.unregisterTouchableListener();
        }
        // The controller is marked detached only during a reattach.
        if (reattaching) {
            capsuleController.setAttached(false);
        }
        // An active quick command is cancelled only on a plain detach: device unlocked, no
        // configuration change and no reattach. The quick command service is stopped in every
        // case.
        boolean shouldCancel = quickCommandController.isActive()
                && !DeviceInfoUtils.isDeviceLocked(getContext())
                && !hasConfigurationChanged() && !reattaching;
        if (shouldCancel) {
            cancelQuickCommand();
        }
        quickCommandController.stopQuickCommandService();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        LogModule.MainUi.info(TAG, "onSizeChanged w : " + width + " getCurrentWidth() : " + getCurrentWidth());
        // Re-applies the last focus state so the content alignment matches the new size, e.g.
        // after rotation.
        updateFitsSystemWindows(insetsAdjusted);
        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override
    protected void onWindowCancel() {
        // A running quick command is cancelled before the base class handles the cancel.
        if (quickCommandController.isActive()) {
            quickCommandController.cancel();
        }
        super.onWindowCancel();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Gaining focus does nothing here. Only a loss of focus in DeX makes the window not
        // focusable.
        if (!hasWindowFocus) {
            LogModule.MainUi.info(TAG, "focus is gone change to not focusable");
            if (DexUtils.isDexModeActive(getContext())) {
                dexHelper.applyNotFocusable();
            }
        }
    }

    @Override
    public void observeVisibility(Observable<Boolean> visibility) {
        LogModule.MainUi.info(TAG, "connectEventForFocusControl");
        // Every call adds another subscription, and all of them end only in onWindowDestroy.
        disposables.add(visibility.subscribe(this::handleFocusRequest));
    }

    /*<< ---- Touch Point ---- >>*/

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back-key ACTION_UP without a long press: an active quick command is dismissed and the
        // event consumed. Otherwise, if restoreCapsuleContent(false) returns true, the window
        // collapses and a "back_key" timeout is broadcast. In that case the event still goes on to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                keyLongPressed = event.isLongPress();
            } else if (event.getAction() == KeyEvent.ACTION_UP && !keyLongPressed) {
                LogModule.MainUi.info(TAG, "onKeyDown()");
                if (quickCommandController.isActive()) {
                    cancelQuickCommand();
                    return true;    // consume event
                } else if (capsuleController.restoreCapsuleContent(false)) {
                    post(this::onCollapse);
                    broadcastConversationTimeout("back_key");
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked on every event, because isStatusBarFling keeps its state across down and up.
        if (isStatusBarFling(event)) {
            LogModule.MainUi.info(TAG, "isStatusBarFling true");
            LocationStateHelper.enableLocationIfNeeded(getContext());
            post(this::onCollapse);
        }
        // The capsule controller sees every touch, including those of a fling that also collapses
        // the window.
        capsuleController.dispatchTouch(event);
        // A touch outside the window in DeX drops focusability. The event is still dispatched
        // normally.
        if (DexUtils.isDexModeActive(getContext()) && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dexHelper.applyNotFocusable();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDimClick(View view) {
        LogModule.MainUi.info(TAG, "onDimClickEvent");
        // With a quick command active, a dim click only cancels it and logs analytics; the window
        // stays open.
        if (quickCommandController.isActive()) {
            LogModule.MainUi.info(TAG, "cancel QuickCommand");
            cancelQuickCommand();
            MainUiAnalytics.logQuickCommandCancel();
            return;
        }
        // The elapsed time since the result was shown is reported before collapsing. With TalkBack
        // on, the standby phrase is spoken.
        capsuleController.onShowTimeRecorded(getResultShowTime());
        post(this::onCollapse);
        Context context = getContext();
        if (DeviceInfoUtils.isTouchExplorationEnabled(context)) {
            ConversationWindowHelper.speakText(context, context.getString(MainUiStrings.talkback_bixby_standby));
        }
        broadcastConversationTimeout("dim_click");
    }

    @Override
    public boolean onDimTouch(View dimView, MotionEvent event) {
        LogModule.MainUi.debug(TAG, "onDimTouchEvent: " + event.getAction());
        // While the controller has an untouchable change pending, and in DeX, dim touches are not
        // handled.
        if (capsuleController.isUntouchablePending()) {
            LogModule.MainUi.info(TAG, "Dim touch ignored.");
            return false;
        }
        if (DexUtils.isDexModeActive(getContext())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (quickCommandController.isActive() && !quickCommandController.isTouchInside(event)) {
                    touchOutside = true; // touch started outside the quick command view
                }
                // Down and move are consumed so that the up reaches this handler.
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            // ACTION_UP has no break: after showing the toast or performing the click, it falls
            // through to default, which clears touchOutside and returns false.
            case MotionEvent.ACTION_UP:
                if (touchOutside) {
                    quickCommandController.showClosingToast();
                } else {
                    dimView.performClick();
                }
            default:
                touchOutside = false;
                return false;
        }
    }

    /**
     * Example: shown at 1,000 ms and now 4,500 ms gives "3500".
     */
    public String getResultShowTime() {
        return Long.toString(System.currentTimeMillis() - resultShownTime);
    }

    @Override
    public int getRightMargin() {
        // The window root's own right margin, when its parent lays it out with margins.
        ViewGroup.LayoutParams params = getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).rightMargin : 0;
    }

    public void cancelQuickCommand() {
        quickCommandController.dismiss();
    }

    public boolean isViewReady() {
        return viewReady;
    }

    public void markDismissed() {
        dismissPending = true;
    }

    public void resetCapsuleState() {
        capsuleController.clearCapsule();
    }

    public void clearStaticWebView() {
        capsuleController.releaseRenderer();
    }

    /**
     * Guarded because this can be called before inflateContent creates the controller.
     */
    public void setResultDone(boolean hasResult) {
        if (capsuleController != null) {
            capsuleController.setResultDone(hasResult);
        }
    }

    public void handleCapsuleView(boolean isCapsuleView) {
        LogModule.MainUi.info(TAG, "handleCapsuleView");
        capsuleMode = isCapsuleView;
        capsuleController.handleCapsuleView();
    }

    public void setCapsuleShown(boolean shown) {
        // Blur changes are skipped while the root view is detached.
        if (!getRootView().isAttachedToWindow()) {
            return;
        }
        if (shown) {
            capsuleLayoutController.applyBlur();
        } else {
            capsuleLayoutController.releaseBlur();
        }
    }

    @Override
    protected void onConversationEvent(ExternalIntentMonitor.HideAction action) {
        if (action == ExternalIntentMonitor.HideAction.HOME_KEY) {
            broadcastConversationTimeout("home_key");
        }
        super.onConversationEvent(action);
    }

    // - WindowLayoutSpec

    @Override
    public void setLayoutControlMode(int mode) {
        LogModule.MainUi.info(TAG, "notifyViewReady: " + mode);
        if (!checkWindowAttached()) {
            LogModule.MainUi.error(TAG, "notifyViewReady: ignored.");
            return;
        }
        setLayoutControlParam(mode);
        viewReady = true;
        visibilityHelper.setRendererLoaded(true);
        if (visibilityHelper.isWindowShowing()) {
            MainUiUtils.hideConversationView(getContext(), false);
        }
        updateDexUpButton(mode);
        showDexContent();
        capsuleController.onReadyForContent(mode);
        AnimationFlags.setEnabled(true);
        recordResultShownTime();
    }

    @Override
    public void onExpand() {
        // The blur is applied and the content made opaque before the whole window fades in.
        setCapsuleShown(true);
        binding.windowRoot.setAlpha(1);
        AnimatorListenerAdapter listener = animationHelper.createListener(this, true, null, null);
        animationHelper.fadeIn(this, 0, 500, listener);
    }

    @Override
    public void hideContent() {
        LogModule.MainUi.info(TAG, "backToWindow");
        capsuleController.clearContent();
        // Passing 0 leaves the up-button decision to isDexUpNeeded alone.
        updateDexUpButton(0);
    }

    @Override
    public void showContent() {
        capsuleController.showCapsuleView();
    }

    @Override
    public void onAnimationEnd() {
        hideHandler.removeMessages(MSG_FINISH_ACTIVITY);
        hideHandler.sendEmptyMessageDelayed(MSG_FINISH_ACTIVITY, FINISH_DELAY);
    }

    @Override
    public void onShow() {
        binding.inputPanel.showInputPanel();
        binding.inputPanel.setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        binding.inputPanel.hideInputPanel();
    }

    @Override
    public boolean isExpanded() {
        return capsuleMode;
    }

    @Override
    public boolean isCollapsed() {
        return capsuleController.isContentHidden();
    }

    @Override
    public void setActionButtonLocked(boolean locked) {
        capsuleController.setActionButtonLocked(locked);
    }

    @Override
    public void resetState() {
        capsuleController.initContentView();
    }

    @Override
    public void bindActionCenter(ActionItem item) {
        capsuleController.showActionButton(item);
    }

    @Override
    public void expandWindow() {
        capsuleController.onReadyForContent(getLayoutControlParam());
    }

    @Override
    public void runWhenReady(Runnable action) {
        AnimatorListenerAdapter listener = animationHelper.createListener(this, false, null,
                () -> runAfterHide(action));
        animationHelper.fadeOut(this, 1500, 300, listener);
    }

    /**
     * Must be set before the detach and attach it covers; onWindowStart clears it again.
     */
    public void setReAttachingWindow(boolean reattaching) {
        this.reattaching = reattaching;
    }

    /**
     * Passed straight to the capsule controller, which must already exist.
     */
    public void setKeepSessionNeeded(boolean isNeeded) {
        capsuleController.setNeedToKeepSession(isNeeded);
    }

}
