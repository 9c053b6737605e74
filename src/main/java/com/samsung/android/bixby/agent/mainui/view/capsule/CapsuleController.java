/*
 * Connects the capsule window's views to a CapsuleViewModel and to helpers for labels, the
 * understanding view, the action center, the lock panel, app launches and errors. The constructor
 * builds the helpers and listeners. onAttach binds events and creates the capsule view, and
 * onDetach tears them down. Runtime callbacks such as onReadyForContent, onRendererUpdated,
 * handleActions and restoreCapsuleContent set view visibility from view-model state and from a
 * layout-control bitmask. Fields such as actionButtonShown, pendingResult, pendingUntouchable and
 * needToKeepSession carry state between these callbacks. quickCommandHandler is set only through
 * setQuickCommandHandler, so it must be called before any path that uses it.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.capsule.action.ActionButton;
import com.samsung.android.bixby.agent.capsule.action.UpdatedActionButton;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.PunchOutChecks;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;
import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.FlexCapsuleWindowBinding;
import com.samsung.android.bixby.agent.mainui.controller.applaunch.AppLaunchViewController;
import com.samsung.android.bixby.agent.mainui.controller.error.ErrorMessageViewController;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.view.ViewFadeAnimator;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.view.ViewManager;
import com.samsung.android.bixby.agent.mainui.applaunch.AppLaunchBundles;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItemCreator;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.view.understanding.UnderstandingViewController;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.lightbox.FlexLightboxLauncher;
import com.samsung.android.bixby.agent.mainui.window.quickcommand.QuickCommandHandler;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements the text-submit callback and ContentViewApi, and passes itself to capsuleView in the
 * constructor. Most quick-command queries go straight to quickCommandHandler, so they throw
 * NullPointerException until setQuickCommandHandler has run.
 */
public class CapsuleController implements OnTextSubmitListener, ContentViewApi {
    /**
     * Bound to the main looper, so postContentVisibility can be called from any thread and still
     * change view visibility on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FlexCapsuleWindowBinding binding;
    private final Context context;
    private final FlexWindow flexWindow;
    private final CapsuleView capsuleView;
    private final UnderstandingViewController understandingController;
    private final MomentProcessingHandler momentProcessingHandler;
    private final ViewFadeAnimator fadeAnimator;
    private final ViewManager viewManager;
    private final AppLaunchViewController appLaunchViewController;
    private final ErrorMessageViewController errorMessageController;
    private final LocationPopupManager locationPopupManager;
    private final CapsuleViewModel viewModel;
    private final CapsuleEventBinder eventBinder;
    private final CoverRepromptCleaner coverRepromptCleaner;
    private final CapsuleLabelHandler labelHandler;
    /**
     * Set by handleAppLaunchDone, handleSessionCleared and its setter, and read in onWindowStop,
     * which passes it to viewModel.setForceVisible.
     */
    private boolean needToKeepSession;
    private QuickCommandHandler quickCommandHandler;
    /**
     * Holds an untouchable request that applyUntouchable could not apply to the flex window yet.
     * It is cleared on every client function call and exposed through isUntouchablePending.
     */
    private boolean pendingUntouchable;
    /**
     * The result of the latest client function call. handleAppLaunchDone hands it to capsuleView
     * and then sets it back to null.
     */
    private AppLaunchResult pendingResult;
    /**
     * Goal of the latest execution scope, logged with the show time. It stays null until
     * applyExecutionScope runs.
     */
    private String goalId;
    /**
     * Tells whether the action center should be visible. showActionButton, non-empty
     * handleActions, handleAppInstallEvent and a punch-out set it to true, while initContentView,
     * hideActionButton, clearActionButton and cancelAppLaunchAction during a punch-out clear it.
     */
    private boolean actionButtonShown;
    /**
     * Passed to the action center with each set of ACTION_BUTTON actions.
     */
    private boolean hasCapsuleName;
    /**
     * Set when setAttached(false) destroys the capsule view, so that only the following
     * setAttached(true) creates it again.
     */
    private boolean capsuleViewReleased;

    /**
     * viewModel is created before coverRepromptCleaner, eventBinder and the click listeners
     * because all of them capture it. The capsule view receives this controller as its
     * ContentViewApi before the view model exists.
     */
    public CapsuleController(final FlexCapsuleWindowBinding binding, Context context, FlexWindow flexWindow) {
        LogModule.MainUi.info("ContentView", "ContentView init /start/");
        this.binding = binding;
        this.context = context;
        this.flexWindow = flexWindow;
        this.viewManager = new ViewManager(context, flexWindow, binding.capsuleContent);
        this.capsuleView = binding.capsuleView;
        this.understandingController = new UnderstandingViewController(context, flexWindow, binding.overlayList);
        this.fadeAnimator = new ViewFadeAnimator();
        // Clips the content layout's children to the outline of its background.
        binding.contentLayout.setClipToOutline(true);
        capsuleView.setContentViewApi(this);
        viewModel = CapsuleViewModelProvider.createCapsuleViewModel(flexWindow, context);

        // An accessibility click on the content layout hides the capsule view, because ordinary
        // touches on it are consumed by setupTouchBlocker.
        CapsuleUiUtils.setOnAccessibilityClick(binding.contentLayout, viewModel::hideCapsuleView);

        this.coverRepromptCleaner = new CoverRepromptCleaner(context, viewModel);
        this.eventBinder = new CapsuleEventBinder(flexWindow, this, viewModel, context);
        this.momentProcessingHandler = new MomentProcessingHandler(binding.actionCenter, binding.inputPanel);
        // The direct-launch flag starts out equal to the current cover-open state.
        // onCoverStateChanged changes it later.
        viewModel.setDirectLaunchFlag(coverRepromptCleaner.isCoverOpen());

        labelHandler = new CapsuleLabelHandler(binding.understandingUi, context);
        labelHandler.setOnLabelClickListener(this::onLabelClicked);
        labelHandler.setOnPlaceholderClickListener(this::onPlaceholderClicked);
        binding.understandingUi.enterButton.setOnClickListener(this::onTypingClicked);

        this.appLaunchViewController = new AppLaunchViewController(context, this.viewManager,
                ConversationEntryPoint.getInstance().getRepository(),
                ConversationEntryPoint.getInstance().getConversationManager());
        this.errorMessageController = new ErrorMessageViewController(this.viewManager);
        this.locationPopupManager = new LocationPopupManager(viewModel::getCapsuleRenderer);

        binding.actionCenter.setActionCenterCreator(new ActionCenterItemCreator(context));
        binding.capsuleLockPanel.setCloseButtonClickListener(this::onCloseClicked);
        binding.inputPanel.setDiscoverClickPostAction(this::onDiscoverClicked);
        binding.inputPanel.setLottieViewClickPostAction(this::onLottieClicked);

        // The input panel starts with a transparent background. updateLockPanel later gives it the
        // lock panel colour while the lock is paused.
        setInputPanelColor(Color.TRANSPARENT);
        setupTouchBlocker();
        MainUiUtils.applyLayoutTransition(binding.capsuleContainer);

        // The window controller consults isCapsuleWindowActive as its skip condition, so the
        // capsule's state decides when that condition holds.
        flexWindow.getWindowController().setSkipCondition(this::isCapsuleWindowActive);

        LogModule.MainUi.info("ContentView", "ContentView init /end/");
    }

    /**
     * Layout param 0 sets no control bit, so the label, lock panel and action center are each
     * shown according to their own state.
     */
    private void showCapsuleContent() {
        onReadyForContent(0);
    }

    /**
     * goalId may still be null here if no execution scope has been applied.
     */
    private void logCapsuleShowTime(String showTime) {
        Map<String, String> analyticsParams = new HashMap<>();
        analyticsParams.put("goalId", goalId);
        analyticsParams.put("showTime", showTime);
        MainUiAnalytics.logEvent3104(analyticsParams);
    }

    // Applied to the window right away only while the capsule view is navigable and no result has arrived yet
    private void applyUntouchable(boolean untouchable) {
        // The conversation window gets the flag in every case. Only the flex window's flag can be
        // deferred into pendingUntouchable.
        BixbyWindowUtils.setWindowUntouchable(ConversationWindow.class, untouchable);

        if (!capsuleView.isCapsuleResultReceived() && viewManager.isNavigable()) {
            flexWindow.setWindowUntouchable(untouchable);
        } else {
            pendingUntouchable = untouchable;
        }
    }

    private void setCapsuleInfo(ExecutionScope executionScope) {
        LogModule.MainUi.info("ContentView", "setCapsuleInfo");
        labelHandler.setCapsuleInfo(executionScope);
    }

    private void hideInputPanel() {
        binding.inputPanel.hideInputPanel();
    }

    /**
     * The lock panel text is set even when the name is empty. hasCapsuleName is false for both
     * null and an empty name, because TextUtils.isEmpty treats them alike.
     */
    private void applyCapsuleName(ExecutionScope executionScope) {
        String displayName = executionScope.getDisplayName();
        binding.capsuleLockPanel.setCapsuleLockPanelText(displayName);
        if (TextUtils.isEmpty(displayName)) {
            LogModule.MainUi.info("ContentView", "capsule name is empty");
            hasCapsuleName = false;
        } else {
            hasCapsuleName = true;
        }
    }

    /**
     * Undoes showUnderstandingView: the label is shown again, understanding mode is switched off,
     * and the input panel becomes visible.
     */
    private void hideUnderstandingView() {
        LogModule.MainUi.info("ContentView", "hideUnderstandingView");
        understandingController.setViewStubVisibility(View.GONE);
        labelHandler.showLabel();
        flexWindow.getWindowController().setUnderstandingMode(false);

        // Restarts the lock timer that showUnderstandingView stopped, but only while the lock is
        // paused, which is the same condition used there.
        if (viewModel.isLockPaused()) {
            viewModel.startLockTimer();
        }

        binding.inputPanel.setVisibility(View.VISIBLE);
    }

    private void applyRendererMode(boolean mode) {
        viewModel.setRendererMode(mode);
    }

    private void setupTouchBlocker() {
        // Returning true consumes every touch that reaches the content layout's own listener, so
        // the touch does not travel on to its parents.
        binding.contentLayout.setOnTouchListener((view, event) -> true);
    }

    /**
     * True only when the capsule can lock and the lock panel is GONE. restoreCapsuleContent and
     * refreshCapsuleState use it to decide whether the panel should come back or the timer
     * restart.
     */
    private boolean isLockPanelHidden() {
        return viewModel.canLock() && binding.capsuleLockPanel.getVisibility() == View.GONE;
    }

    private void storeGoalId(ExecutionScope executionScope) {
        goalId = executionScope.getGoal();
    }

    /**
     * Requires every bit of flag to be set. For bitmask 10 (8 | 2), flag 8 gives 10 & 8 = 8, so
     * true, and flag 1 gives 0, so false.
     */
    private static boolean hasFlag(int bitmask, int flag) {
        return (bitmask & flag) == flag;
    }

    private void setInputPanelColor(int color) {
        // The cast requires the input panel background to be a GradientDrawable. The same drawable
        // is recoloured and then set again.
        GradientDrawable inputPanelBg = (GradientDrawable) binding.inputPanel.getBackground();
        inputPanelBg.setColor(color);
        binding.inputPanel.setBackground(inputPanelBg);
    }

    private boolean isUnderstandingVisible() {
        return understandingController != null && understandingController.getViewStubVisibility() == View.VISIBLE;
    }

    /**
     * The action center is hidden when the flag is set, or when no button is marked shown and no
     * punch-out is running. For example, with the flag clear, actionButtonShown false and a
     * punch-out running, the cancel items are loaded, actionButtonShown becomes true, and the
     * items are relaid out if the view manager is navigable.
     */
    private void updateActionCenter(boolean hasActionUnavailableFlag) {
        LogModule.MainUi.info("ContentView", "showActionCenterItems : " + actionButtonShown);

        binding.actionCenterHint.setVisibility(View.GONE);

        if (hasActionUnavailableFlag || (!actionButtonShown && !viewModel.isPunchingOut())) {
            binding.actionCenter.setVisibility(View.GONE);
        } else {
            if (viewModel.isPunchingOut()) {
                actionButtonShown = true;
                binding.actionCenter.loadCancelActionItems(this::onActionCenterDismiss);
            }

            if (viewManager.isNavigable()) {
                binding.actionCenter.relayoutItems();
            }
        }
    }

    /**
     * The container is always made visible. The capsule view is shown and resumed only while the
     * view manager is navigable, and is otherwise GONE, which the logs elsewhere describe as a
     * capsule-like view showing.
     */
    private void updateCapsuleVisibility() {
        if (binding.capsuleContainer.getVisibility() != View.VISIBLE) {
            binding.capsuleContainer.setVisibility(View.VISIBLE);
        }
        if (viewManager.isNavigable()) {
            capsuleView.setVisibility(View.VISIBLE);
            capsuleView.onCapsuleResume();
        } else {
            capsuleView.setVisibility(View.GONE);
        }
    }

    /**
     * A set flag only hides the label button. Otherwise the button is shown and its label
     * refreshed.
     */
    private void updateLabelVisibility(boolean hideLabelFlag) {
        if (hideLabelFlag) {
            binding.understandingUi.labelButton.setVisibility(View.GONE);
            return;
        }

        binding.understandingUi.labelButton.setVisibility(View.VISIBLE);
        labelHandler.updateLabel();
    }

    private void setContentVisible(boolean visible) {
        binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The panel shows only while the lock is paused and the hide flag is clear. The same colour
     * goes to the input panel and the lock panel, so both turn the panel colour or transparent
     * together, and ConversationViewController receives the same visibility decision.
     */
    private void updateLockPanel(boolean hasActionUnavailableFlag) {
        int backgroundColor = Color.TRANSPARENT;
        if (viewModel.isLockPaused() && !hasActionUnavailableFlag) {
            backgroundColor = context.getColor(ColorResources.flex_view_capsule_lock_panel_background);
            binding.capsuleLockPanel.setVisibility(View.VISIBLE);
        } else {
            binding.capsuleLockPanel.setVisibility(View.GONE);
        }

        setInputPanelColor(backgroundColor);
        binding.capsuleLockPanel.setBackgroundColor(backgroundColor);
        ConversationViewController.getInstance(context).setCapsuleLockPanelVisible(viewModel.isLockPaused() && !hasActionUnavailableFlag);
    }

    /**
     * While a quick command is active, every command except the last returns early and leaves the
     * input state alone. The last command refreshes the input panel and then gets the same reset
     * as the idle case.
     */
    private void resetInputState() {
        if (quickCommandHandler.isActive()) {
            if (!quickCommandHandler.isLastCommand()) {
                return;
            }
            refreshInputPanel();
        }
        binding.inputPanel.setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
        momentProcessingHandler.hideMomentProcessing();
        binding.inputPanel.cancelConversationLogo();
    }

    /**
     * While the speech gate is open, only the auto mic is cancelled and a toast is shown.
     * Otherwise the quick command and app launch are cancelled, the capsule is hidden, and the
     * window is dismissed.
     */
    private void onLabelClicked() {
        capsuleView.cancelAutoMicOn();
        if (viewModel.isSpeechGateOpen()) {
            Toast.makeText(context, MainUiStrings.not_supported_at_test_mode, Toast.LENGTH_LONG).show();
            return;
        }
        cancelQuickCommand();
        viewModel.hideCapsuleView();
        cancelAppLaunchAction();
        flexWindow.dismiss();
        MainUiAnalytics.logEvent3101();
    }

    /**
     * The keyboard and discover icons return only when no quick command is active, but the mic
     * state is restored either way.
     */
    private void restoreInputPanel() {
        if (!quickCommandHandler.isActive()) {
            binding.inputPanel.setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
        }
        binding.inputPanel.restoreMicState();
    }

    /**
     * Lock paused is set first because updateLockPanel shows the panel only in that state. The
     * renderer is reset and the timer started only while the capsule is shown.
     */
    private void restoreLockPanel() {
        viewModel.setLockPaused(true);
        // 8: the layout control flag that hides the lock panel
        updateLockPanel(hasFlag(flexWindow.getLayoutControlParam(), 8));
        if (viewModel.isCapsuleShown()) {
            viewModel.resetRenderer();
            viewModel.startLockTimer();
        }
    }

    private void onPlaceholderClicked() {
        restoreCapsuleContent(true);
    }

    /**
     * The capsule view is hidden and the capsule shown again before the understanding view opens.
     * The lock timer is stopped, and hideUnderstandingView starts it again.
     */
    private void showUnderstandingView() {
        LogModule.MainUi.info("ContentView", "showUnderstandingView");
        viewModel.hideCapsuleView();
        viewModel.showCapsule();
        cancelAppLaunchAction();
        if (viewModel.isLockPaused()) {
            viewModel.stopLockTimer();
        }
        flexWindow.getWindowController().setUnderstandingMode(true);
        cancelQuickCommand();
        understandingController.show();
        labelHandler.disableLabel();
        momentProcessingHandler.hideMomentProcessing();
        binding.inputPanel.setVisibility(View.GONE);
    }

    private void fadeInCapsuleLabel() {
        AnimatorListenerAdapter listener = fadeAnimator.createListener(binding.capsuleContainer, true, null, null);
        fadeAnimator.fadeIn(binding.capsuleContainer, 100, 150, listener);
    }

    /**
     * The understanding view is shown first because handleCapsuleContentVisibility only hides the
     * capsule or current view while isUnderstandingVisible reports the stub as visible.
     */
    private void onTypingClicked(View v) {
        capsuleView.cancelAutoMicOn();
        showUnderstandingView();
        handleCapsuleContentVisibility(false);
        MainUiAnalytics.logEvent3102();
    }

    /**
     * Counterpart of fadeInCapsuleLabel; both animate binding.capsuleContainer.
     */
    private void fadeOutCapsuleLabel() {
        AnimatorListenerAdapter listener = fadeAnimator.createListener(binding.capsuleContainer, false, null, null);
        fadeAnimator.fadeOutNoDelay(binding.capsuleContainer, 90, listener);
    }

    /**
     * Does not dismiss at once; it starts the controller's default timeout.
     */
    private void dismissWindowController() {
        flexWindow.getWindowController().startDefaultTimeout();
    }

    private void onCloseClicked() {
        viewModel.resetLock();
        cancelQuickCommand();
        MainUiAnalytics.logEvent3111();
    }

    /**
     * initContentView can return early in the ERROR state, but the dialog view is cleared and the
     * label handler reset anyway.
     */
    private void clearSessionContent() {
        viewModel.clearRendererContent();
        initContentView();
        capsuleView.clearDialogView();
        labelHandler.reset();
    }

    /**
     * The quick-command cancel here matches cancelQuickCommand, after which the capsule is hidden
     * and the window dismissed.
     */
    private void onDiscoverClicked() {
        MainUiAnalytics.logEvent2207(context, false);
        if (quickCommandHandler.isActive()) {
            quickCommandHandler.cancel();
            refreshInputPanel();
        }
        viewModel.hideCapsuleView();
        cancelAppLaunchAction();
        flexWindow.dismiss();
    }

    /**
     * Has an effect only while a quick command is active and not connected; in any other state the
     * click does nothing here.
     */
    private void onLottieClicked() {
        if (quickCommandHandler.isActive() && !quickCommandHandler.isConnected()) {
            quickCommandHandler.cancel();
            refreshInputPanel();
            viewModel.hideCapsuleView();
            cancelAppLaunchAction();
        }
    }

    /**
     * The window counts as active when the capsule view is shown, or when the capsule view is on
     * screen with a paused lock on a capsule that can lock.
     */
    private boolean isCapsuleWindowActive() {
        return viewModel.isCapsuleViewShown() || (capsuleView.isShown() && viewModel.isLockPaused() && viewModel.canLock());
    }

    /**
     * The view model calls this on pending resume, which does a non-forced restore through
     * restoreCapsuleContent.
     */
    private void onPendingResume() {
        restoreCapsuleContent(false);
    }

    /**
     * keepShown keeps the window up after the action center's cancel.
     */
    private void onActionCenterDismiss() {
        cancelAppLaunchAction();
        capsuleView.cancelAutoMicOn();
        flexWindow.getWindowController().keepShown();
    }

    /**
     * Inside the understanding view, hidden content becomes INVISIBLE rather than GONE, so it
     * keeps its layout space. The action center and lock panel change only when the window is not
     * expanded, and the action center stays GONE while its hide flag is set.
     */
    private void handleCapsuleContentVisibility(boolean visible) {
        LogModule.MainUi.info("ContentView", "handleCapsuleContentVisibility : " + visible);

        if (isUnderstandingVisible()) {
            if (viewManager.isNavigable()) {
                capsuleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            } else if (viewManager.getCurrentView() != null) {
                viewManager.getCurrentView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        if (actionButtonShown && !flexWindow.isExpanded()) {
            // 2: the layout control flag that hides the action button
            final boolean hidden = hasFlag(flexWindow.getLayoutControlParam(), 2);
            binding.actionCenter.setVisibility(visible && !hidden ? View.VISIBLE : View.GONE);
        }

        if (viewModel.isLockPaused() && !flexWindow.isExpanded()) {
            binding.capsuleLockPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void handleClientFunctionCallRequest(AppLaunchResult result) {
        // The callback is not run here. quickCommandHandler receives it and runs the client
        // function, if there is one, when it calls the callback.
        Runnable callback = () -> result.getClientFunction().ifPresent(Runnable::run);
        final boolean isClientFunctionEnqueued = result.getClientFunction().isPresent();

        LogModule.MainUi.debug("ContentView", "handleClientFunctionCallRequest: isProcessing? " + isClientFunctionEnqueued);

        // Stored for handleAppLaunchDone. Any deferred untouchable request from an earlier call is
        // dropped.
        pendingResult = result;
        pendingUntouchable = false;

        // Only scroll actions change touchability: the window becomes untouchable while a client
        // function is queued, and touchable otherwise.
        if (PunchOutChecks.isScrollAction(result.getActionId())) {
            applyUntouchable(isClientFunctionEnqueued);
        }

        if (result.isNightTheme()) {
            flexWindow.setOnThemeChangingByUtterance(true);
        }

        appLaunchViewController.handleClientFunctionCallActionRequest(result);
        // isContentHidden is read now, so the handler sees the content visibility at the moment of
        // the request.
        quickCommandHandler.handleClientFunctionCall(result, callback, isContentHidden(), PunchOutChecks.isScrollAction(result.getActionId()));
    }

    /**
     * Binds events, registers the pending-resume callback and creates the capsule view.
     * setAttached(true) repeats only the creation step after a release.
     */
    public void onAttach() {
        eventBinder.bind();
        viewModel.setPendingResume(this::onPendingResume);
        capsuleView.onCreateCapsuleView(flexWindow, viewModel, momentProcessingHandler);
    }

    public void postContentVisibility(boolean visible) {
        mainHandler.post(() -> setContentVisible(visible));
    }

    /**
     * Destroys the capsule view, drops the understanding controller's subscriptions and resets the
     * view-model session.
     */
    public void onDetach() {
        capsuleView.onCapsuleDestroy();
        understandingController.disposeSubscriptions();
        viewModel.resetSession(false, false);
    }

    /**
     * The lock timer restarts only when the lock is paused and the panel is not hidden. A CANCELED
     * capsule state starts the window's default timeout. The action center is visible only if a
     * button is marked shown, the window is not expanded and layout bit 2 is clear.
     */
    public void refreshCapsuleState() {
        if (viewModel.isLockPaused() && !isLockPanelHidden()) {
            viewModel.startLockTimer();
        }
        if (MainUiUtils.getCapsuleState() == ConversationState.CANCELED) {
            dismissWindowController();
        }
        restoreInputPanel();
        flexWindow.setActionButtonLocked(false);

        if (actionButtonShown && !flexWindow.isExpanded() && !hasFlag(flexWindow.getLayoutControlParam(), 2)) {
            binding.actionCenter.setVisibility(View.VISIBLE);
        } else {
            binding.actionCenter.setVisibility(View.GONE);
        }

        binding.actionCenterHint.setVisibility(View.GONE);
    }

    public void clearCapsule() {
        viewModel.clearCapsule();
    }

    /**
     * Content is shown again and the understanding view closed before the result is applied. A
     * status of 1 or more makes the action center INVISIBLE, and a positive resultType also
     * restores the mic. The app launch is cancelled only when the cover is not open and the
     * capsule is not pending.
     */
    public void onRendererUpdated(final int status, int resultType, boolean isCapsuleRestore, boolean isPendingCapsule) {
        handleCapsuleContentVisibility(true);
        hideUnderstandingView();
        if (viewModel.isLockPaused()) {
            viewModel.stopLockTimer();
        }
        if (!coverRepromptCleaner.isCoverOpen()) {
            if (!isPendingCapsule) {
                cancelAppLaunchAction();
            }
        }
        if (status >= 1) {
            binding.actionCenter.setVisibility(View.INVISIBLE);
            if (resultType > 0) {
                binding.inputPanel.restoreMicState();
            }
        }
        if (isCapsuleRestore) {
            inflateWebViewLater();
        }
        binding.inputPanel.showInputPanel();
    }

    public void endSession() {
        viewModel.endSession();
    }

    /**
     * An enabled cover state turns direct launch off, and for cover type 17 the window is
     * dismissed at once. A disabled state turns direct launch on, clears reprompt windows and
     * dismisses the window.
     */
    public void onCoverStateChanged(CoverState state) {
        if (state.isEnabled()) {
            viewModel.setDirectLaunchFlag(false);
            if (DeviceInfoUtils.isCoverType17Attached(context)) {
                flexWindow.getWindowController().cancelDismiss();
                flexWindow.getWindowController().dismissNow();
            }
            if (NewApiWrapper.isAndroidRPlus()) {
                UiLayoutUtils.showNavigationBars(flexWindow.getWindowInsetsController());
            }
        } else {
            viewModel.setDirectLaunchFlag(true);
            coverRepromptCleaner.clearRepromptWindows();
            flexWindow.dismiss();
        }
    }

    public void closeCapsuleWithRenderer() {
        viewModel.closeCapsuleDefault();
        capsuleView.handleCapsuleHide();
    }

    /**
     * The app launch is cancelled on every call, but the show time is logged only while the
     * capsule view is shown.
     */
    public void onShowTimeRecorded(String showTime) {
        cancelAppLaunchAction();
        if (capsuleView.isShown()) {
            logCapsuleShowTime(showTime);
        }
    }

    /**
     * Resets the renderer and clears the session before the capsule starts. The label is refreshed
     * only if the flex window is active.
     */
    public void onContentStart() {
        applyRendererMode(false);
        viewModel.resetRenderer();
        clearSessionContent();
        capsuleView.onCapsuleStart();
        updateDimView();
        if (flexWindow.isActive()) {
            labelHandler.updateLabel();
        }
    }

    public void onWindowStop(boolean windowRemoved) {
        LogModule.MainUi.info("ContentView", "onWindowStop(), mNeedToKeepSession=" + needToKeepSession);
        cancelAppLaunchAction();
        viewModel.clearRendererContent();
        applyRendererMode(false);
        // A session marked to be kept makes the view model force visibility after the window
        // stops.
        viewModel.setForceVisible(needToKeepSession);
        capsuleView.onCapsuleStop();

        if (momentProcessingHandler != null) {
            momentProcessingHandler.stop();
        }
    }

    public void handleLightboxLaunch(Bundle bundle) {
        LogModule.MainUi.info("ContentView", "handleLightboxLaunch");
        FlexLightboxLauncher.show(bundle, flexWindow.getWindowController());
    }

    /**
     * An empty candidate list shows NO_INTERPRETATION, and any candidate switches to the
     * QUICK_COMMAND_NO_INTERPRETATION view. Both receive the info under KEY_LOW_CONFIDENCE_INFO.
     */
    public void handleLowConfidence(LowConfidenceInfo confidenceInfo) {
        LogModule.MainUi.info("ContentView", "handleLowConfidence()");
        this.clearSessionContent();
        this.disableCapsuleLabels();
        Bundle args = new Bundle();
        args.putParcelable("KEY_LOW_CONFIDENCE_INFO", confidenceInfo);
        if (confidenceInfo.getCandidateNames().isEmpty()) {
            viewManager.setView(ViewId.NO_INTERPRETATION, args);
        } else {
            viewManager.setView(ViewId.QUICK_COMMAND_NO_INTERPRETATION, args);
        }
    }

    /**
     * Only refreshes the input panel, and only while a quick command is active, TTS is pending and
     * the capsule is not active.
     */
    public void restartLockIfNeeded() {
        if (quickCommandHandler.isActive() && viewModel.isTtsPending() && !viewModel.isCapsuleActive()) {
            refreshInputPanel();
        }
    }

    public void handleAppLaunchData(AppLaunchData appLaunchData) {
        // Content is cleared only for PRE_PUNCH_OUT_TTS with an event that is not ready. Every
        // launch datum still goes to both controllers, the app launch view controller first.
        if (appLaunchData.getState() == AppLaunchState.PRE_PUNCH_OUT_TTS && !appLaunchData.getEvent().isReady()) {
            clearSessionContent();
            initContentView();
        }

        appLaunchViewController.handleAppLaunchEvent(appLaunchData);
        quickCommandHandler.handleAppLaunchEvent(appLaunchData);
    }

    public void handleAppLaunchDone(AppLaunchEvent event) {
        LogModule.MainUi.info("ContentView", "handleOnAppLaunchDone");
        // Speaker mode can only switch keeping the session on. For example, with speaker mode
        // false and a previous true, the flag stays true until setNeedToKeepSession or the
        // constructor's default changes it.
        needToKeepSession = event.isSpeakerMode() || needToKeepSession;
        capsuleView.handleAppLaunchDone(event, pendingResult);
        quickCommandHandler.handleOnAppLaunchDone(event);
        // Cleared after the hand-off so a later launch-done event cannot reuse this result.
        pendingResult = null;
        coverRepromptCleaner.clearRepromptWindows();
        resetInputState();
    }

    /**
     * Ignored after the window detaches or while the understanding view is visible. For
     * layoutControlParam 9 (8 | 1), the label and lock panel are hidden and the action center
     * follows its own state. An expanded or minimized window hides all three regardless of the
     * param.
     */
    public void onReadyForContent(int layoutControlParam) {
        if (!flexWindow.isAttachedToWindow()) {
            LogModule.MainUi.error("ContentView", "invalid readyForContent callback after window is detached");
            return;
        }
        if (isUnderstandingVisible()) {
            LogModule.MainUi.info("ContentView", "understanding view is showing");
            return;
        }

        boolean isContentHideFlag = flexWindow.isExpanded() || flexWindow.isMinimized();

        if (!isContentHideFlag) {
            // Layout control flags: 1 hides the user label, 8 the lock panel, 2 the action button
            updateLabelVisibility(hasFlag(layoutControlParam, 1));
            updateLockPanel(hasFlag(layoutControlParam, 8));
            updateActionCenter(hasFlag(layoutControlParam, 2));
            updateCapsuleVisibility();
            fadeInCapsuleLabel();
        }  else {
            binding.actionCenterHint.setVisibility(View.GONE);
            binding.capsuleContainer.setVisibility(View.GONE);

            updateLabelVisibility(true);
            updateActionCenter(true);
            updateLockPanel(true);
        }

        // Runs on both branches, so the input state is reset even when content stays hidden.
        resetInputState();

        binding.dimView.setVisibility(flexWindow.isExpanded() ? View.GONE : View.VISIBLE);
        // Renderer mode is on unless an app launch view is showing.
        applyRendererMode(!isAppLaunchShowing());
    }

    public void onLockTimerExpired(String error) {
        LogModule.MainUi.info("ContentView", "handleOnCapsuleLockTimerExpired: " + error);
        // Unpausing first makes updateLockPanel hide the panel. If the capsule is still locked,
        // the PROMPT_LOCK_TIMEOUT view shows the error message.
        viewModel.setLockPaused(false);
        updateLockPanel(hasFlag(flexWindow.getLayoutControlParam(), 8));
        momentProcessingHandler.hideMomentProcessing();
        if (viewModel.isLocked()) {
            Bundle promptBundle = new Bundle();
            promptBundle.putString("key_capsule_lock_timer_expired_message", error);
            viewManager.setView(ViewId.PROMPT_LOCK_TIMEOUT, promptBundle);
        }
        // Reprompt windows are cleared only while the cover window is showing, the cover is open
        // and the capsule is not active.
        if (CoverWindowController.getInstance(context).isCoverWindowShowing() && coverRepromptCleaner.isCoverOpen() && !viewModel.isCapsuleActive()) {
            coverRepromptCleaner.clearRepromptWindows();
        }
    }

    /**
     * Ignored while a quick command is active. A cleared session is kept, dismisses the window and
     * sets the CANCELED state, and false does nothing.
     */
    public void handleSessionCleared(boolean isSessionCleared) {
        LogModule.MainUi.info("ContentView", "handleOnSessionCleared : " + isSessionCleared);
        if (quickCommandHandler.isActive()) {
            return;
        }
        if (isSessionCleared) {
            needToKeepSession = true;
            flexWindow.dismiss();
            MainUiUtils.setCapsuleState(ConversationState.CANCELED);
        }
    }

    public void clearLockDelayIfNeeded() {
        viewModel.resetLock();
    }

    public void setActionButtonLocked(boolean locked) {
        LogModule.MainUi.info("ContentView", "setActionButtonLocked : " + locked);
        binding.actionCenter.setActionButtonLocked(locked);
    }

    /**
     * DOWN cancels a pending dismiss and UP restarts the default timeout, while other actions only
     * pass through. Every event goes to both the renderer and the view manager.
     */
    public void dispatchTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            dismissWindowController();
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            flexWindow.getWindowController().cancelDismiss();
        }
        this.capsuleView.handleRendererTouch(ev);
        this.viewManager.dispatchTouch(ev);
    }

    public void setActionCenterShown(boolean shown) {
        this.actionButtonShown = shown;
    }

    /**
     * Unlike setCapsuleInfo, the handler is reset first and the label refreshed at once.
     */
    void setAppLaunchCapsuleInfo(ExecutionScope executionScope) {
        LogModule.MainUi.info("ContentView", "setAppLaunchUiCapsuleInfo");
        labelHandler.reset();
        labelHandler.setCapsuleInfo(executionScope);
        labelHandler.updateLabel();
    }

    public void hideActionButton() {
        actionButtonShown = false;
        binding.actionCenter.setVisibility(View.GONE);
    }

    public void inflateWebViewLater() {
        LogModule.MainUi.info("ContentView", "/RENDERER/inflateWebViewLater");
        capsuleView.scheduleWebViewInflate();
    }

    /**
     * In the ERROR state nothing is reset. Otherwise labels, the understanding controller and the
     * action-button flag are reset, and views are finished only while the screen is on.
     */
    public void initContentView() {
        LogModule.MainUi.info("ContentView", "initContentView");
        if (MainUiUtils.getCapsuleState() == ConversationState.ERROR) {
            LogModule.MainUi.error("ContentView", "ERROR state, ignore abnormal initContentView");
            return;
        }

        labelHandler.reset();
        understandingController.reset();
        actionButtonShown = false;

        if (!DeviceInfoUtils.isScreenOn(context)) {
            return;
        }
        viewManager.finishAllViews();
    }

    public void setContentViewWidth(int width) {
        this.capsuleView.setContentViewWidth(width);
        this.binding.actionCenter.setCurrentScreenWidth(width);
    }

    public boolean isCapsuleOpen() {
        return capsuleView.isCapsuleOpen();
    }

    /**
     * True only when both the label button and the capsule container are GONE, which is what the
     * hide branch of onReadyForContent leaves.
     */
    public boolean isContentHidden() {
        return binding.understandingUi.labelButton.getVisibility() == View.GONE &&
                binding.capsuleContainer.getVisibility() == View.GONE;
    }

    public void setNeedToKeepSession(boolean needToKeepSession) {
        this.needToKeepSession = needToKeepSession;
    }

    public boolean isSpeechActive() {
        return viewModel.isSpeechActive();
    }

    public void setQuickCommandHandler(QuickCommandHandler quickCommandHandler) {
        this.quickCommandHandler = quickCommandHandler;
    }

    public void setRendererFlag(boolean flag) {
        viewModel.setRendererFlag(flag);
    }

    /**
     * Ignored while the window is expanded. Otherwise any earlier items are replaced by this
     * single item.
     */
    public void showActionButton(ActionItem actionItem) {
        if (flexWindow.isExpanded()) {
            return;
        }

        actionButtonShown = true;
        LogModule.MainUi.info("ContentView", "showActionButton");
        binding.actionCenter.reset();
        binding.actionCenter.setSingleActionItem(actionItem);
        binding.actionCenter.relayoutItems();
    }

    @Override
    public void cancelQuickCommand() {
        if (quickCommandHandler.isActive()) {
            quickCommandHandler.cancel();
            refreshInputPanel();
        }
    }

    @Override
    public boolean isClientFunctionPending() {
        return quickCommandHandler.isClientFunctionPending();
    }

    @Override
    public boolean isQuickCommandConnected() {
        return quickCommandHandler.isConnected();
    }

    @Override
    public void onTextSubmitted(String userRequestString) {
        clearSessionContent();
        viewManager.setView(ViewId.APP_LAUNCH, AppLaunchBundles.createArguments(userRequestString));
    }

    @Override
    public boolean isLastCommand() {
        return quickCommandHandler.isLastCommand();
    }

    @Override
    public boolean isSimulation() {
        return quickCommandHandler.isSimulation();
    }

    @Override
    public boolean isAppLaunchShowing() {
        return viewManager.isAppLaunchShowing();
    }

    public void refreshInputPanel() {
        binding.inputPanel.requestLayout();
    }

    public void showCapsuleView() {
        LogModule.MainUi.info("ContentView", "backToCapsuleView");
        showCapsuleContent();
    }

    public void onConversationClosed() {
        if (!BixbyWindowUtils.isWindowShown(ConversationWindow.class)) {
            flexWindow.dismiss();
            MainUiUtils.setCapsuleState(ConversationState.CANCELED);
        }
    }

    /**
     * With the cover open and no punch-out running, nothing happens. A punch-out hides the action
     * center. The capsule state becomes RESULT_DONE only for a direct app launch, and the cover's
     * reprompt windows are cleared only if the cover is open. For example, cover closed, no
     * punch-out and a direct launch only sets RESULT_DONE.
     */
    public void cancelAppLaunchAction() {
        LogModule.MainUi.info("ContentView", "cancelAppLaunchAction");
        if (coverRepromptCleaner.isCoverOpen() && !viewModel.isPunchingOut()) {
            return;
        }

        if (viewModel.isPunchingOut()) {
            actionButtonShown = false;
            binding.actionCenter.setVisibility(View.GONE);
        }

        if (!viewModel.isDirectAppLaunch()) return;

        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        if (coverRepromptCleaner.isCoverOpen()) {
            coverRepromptCleaner.clearRepromptWindows();
        }
    }

    public void cancelAutoMic() {
        capsuleView.cancelAutoMicOn();
    }

    public void clearActionButton() {
        actionButtonShown = false;
        binding.actionCenter.reset();
    }

    /**
     * The container is GONE when the window is expanded. When the view manager is not navigable,
     * the capsule view is hidden and the action center keeps its items. The label fade-out and the
     * input panel hide run in every case.
     */
    public void clearContent() {
        LogModule.MainUi.info("ContentView", "clearContent");
        binding.capsuleContainer.setVisibility(flexWindow.isExpanded() ? View.GONE : View.VISIBLE);
        if (viewManager.isNavigable()) {
            capsuleView.setVisibility(View.VISIBLE);
            binding.actionCenter.reset();
        } else {
            LogModule.MainUi.info("ContentView", "capsule like view is showing");
            capsuleView.setVisibility(View.GONE);
        }
        fadeOutCapsuleLabel();

        hideInputPanel();
    }

    public void releaseRenderer() {
        capsuleView.releaseRendererComponent();
    }

    ActionCenterItemCreator.ActionCallbacks createActionCallbacks() {
        // A new callbacks object is built on each call. The receiver of
        // capsuleView.getWebViewWrapper()::sendToolbarAction is evaluated here, when the reference
        // is created. Later actions go to the wrapper present now, and a null wrapper throws
        // NullPointerException at this point.
        return new ActionCenterItemCreator.ActionCallbacks(
                viewModel::hideCapsuleView,
                viewModel::recordEventText,
                capsuleView::cancelAutoMicOn,
                this::cancelAppLaunchAction,
                momentProcessingHandler::triggerProcessingWithDelay,
                momentProcessingHandler::showMomentProcessing,
                flexWindow::dismiss,
                flexWindow::minimize,
                flexWindow::restore,
                viewModel::sendIntentRequest,
                capsuleView.getWebViewWrapper()::sendToolbarAction,
                this::cancelQuickCommand
        );
    }

    void disableCapsuleLabels() {
        labelHandler.disableLabel();
        understandingController.disableCapsuleLabel();
    }

    public void updateDimView() {
        binding.dimView.setVisibility(MainUiUtils.isDrivingMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Ignored while the view manager is not navigable. If any element has type ACTION_BUTTON, the
     * whole list is cast to ActionButton; otherwise it is cast to UpdatedActionButton. An empty
     * list goes to the update branch and leaves actionButtonShown unchanged.
     */
    void handleActions(List<ActionBase> actions) {
        LogModule.MainUi.info("ContentView", "handleActions() : " + actions.isEmpty());
        if (!viewManager.isNavigable()) {
            LogModule.MainUi.info("ContentView", "Capsule Like View is showing");
            return;
        }

        if (!actions.isEmpty()) {
            actionButtonShown = true;
        }

        if (actions.stream().anyMatch(action -> "ACTION_BUTTON".equals(action.getType()))) {
            LogModule.MainUi.info("ContentView", "handle BixbyUiActions " + actions.size());
            // A relayout before the new actions are set happens only in the RESULT_DONE state.
            if (!actions.isEmpty() && MainUiUtils.getCapsuleState() == ConversationState.RESULT_DONE) {
                binding.actionCenter.relayoutItems();
            }
            List<ActionButton> actionButtons = actions.stream().
                    map(action -> (ActionButton) action).collect(Collectors.toList());

            // createActionCallbacks builds fresh callbacks on each call, bound to the web view
            // wrapper that exists at this moment.
            binding.actionCenter.setBixbyActions(locationPopupManager, actionButtons, hasCapsuleName, viewModel.isTtsPending(),
                    createActionCallbacks(), viewModel.getCurrentResultText(), true);

        } else {
            LogModule.MainUi.info("ContentView", "handle BixbyUpdatedUiActions " + actions.size());
            List<UpdatedActionButton> updatedActionButtons = actions.stream().
                    map(action -> (UpdatedActionButton) action).collect(Collectors.toList());
            binding.actionCenter.updateActionButtons(locationPopupManager, updatedActionButtons, createActionCallbacks());
        }
    }

    /**
     * Labels are disabled and the action center marked shown before the APP_INSTALLATION view
     * opens with the install info as a bundle.
     */
    public void handleAppInstallEvent(AppInstallInfo appInstallInfo) {
        LogModule.MainUi.info("ContentView", "handleAppInstallEvent()");
        clearSessionContent();
        this.disableCapsuleLabels();
        this.actionButtonShown = true;
        viewManager.setView(ViewId.APP_INSTALLATION, AppInstallInfo.toBundle(appInstallInfo));
    }

    /**
     * Returns whether the back press was consumed. In the understanding view it returns false
     * after a handled back, which keeps the window shown during an app launch and otherwise starts
     * its timeout. Over a capsule-like view it resets the layout param to 0 and returns the view's
     * answer. On the capsule itself, driving mode returns true and a punch-out is cancelled.
     */
    public boolean restoreCapsuleContent(boolean force) {
        if (isUnderstandingVisible()) {
            if (understandingController.handleBack(force)) {
                handleCapsuleContentVisibility(true);
                hideUnderstandingView();
                if (viewManager.isAppLaunchShowing()) {
                    flexWindow.getWindowController().keepShown();
                } else {
                    dismissWindowController();
                }
            }
        } else if (!viewManager.isNavigable()) {
            boolean isCurrentViewHandledBack = viewManager.currentViewHandlesBack();
            flexWindow.setLayoutControlParam(0);
            if (!isCurrentViewHandledBack && isLockPanelHidden()) {
                restoreLockPanel();
            }
            return isCurrentViewHandledBack;
        } else {
            if (viewModel.isPunchingOut()) {
                cancelAppLaunchAction();
            } else if (MainUiUtils.isDrivingMode()) {
                return true;
            } else if (!viewModel.tryUnlockCapsule()) {
                if (!isLockPanelHidden()) return !viewModel.dismissCapsule();
                restoreLockPanel();
            } else {
                restoreLockPanel();
            }
        }

        return false;
    }

    public void handleErrorEvent(ErrorEvent errorEvent) {
        // The error is dropped when the window is detached, because the message has no window to
        // appear in.
        if (!flexWindow.isAttachedToWindow()) {
            LogModule.MainUi.error("ContentView", "There's no window to show Error Message. Ignored! :: " + errorEvent.getErrorMessage());
            return;
        }

        errorMessageController.handleErrorEvent(context, errorEvent);
    }

    /**
     * Applies the name, the label info and the goal id from the same scope. goalId is what
     * logCapsuleShowTime later reports.
     */
    public void applyExecutionScope(ExecutionScope executionScope) {
        applyCapsuleName(executionScope);
        setCapsuleInfo(executionScope);
        storeGoalId(executionScope);
    }

    public boolean isUntouchablePending() {
        return this.pendingUntouchable;
    }

    /**
     * The web view is scheduled to inflate after the capsule shows, and the understanding view is
     * closed so the label and input panel return.
     */
    public void handleCapsuleView() {
        LogModule.MainUi.info("ContentView", "handleCapsuleView");

        capsuleView.handleCapsuleShow();
        inflateWebViewLater();
        hideUnderstandingView();
    }

    public boolean isRendererVisible() {
        return capsuleView.isRendererVisible();
    }

    /**
     * The DeX up button is needed while a capsule-like view or the understanding view covers the
     * capsule.
     */
    public boolean isDexUpNeeded() {
        return !viewManager.isNavigable() || isUnderstandingVisible();
    }

    /**
     * A quick command starts from a cleared capsule.
     */
    public void prepareQuickCommand() {
        clearSessionContent();
    }

    /**
     * The conversation text is shown over the capsule, whose content is hidden meanwhile. A pending
     * app launch is cancelled unless skipCancelAppLaunch is set.
     */
    public void showConversation(int lineCount, int lineHeight, boolean isFinalAsr, boolean skipCancelAppLaunch) {
        LogModule.MainUi.info("ContentView", "showConversation: lines=" + lineCount + ", final=" + isFinalAsr);
        if (!skipCancelAppLaunch) {
            cancelAppLaunchAction();
        }
        handleCapsuleContentVisibility(false);
    }

    public void hideConversation() {
        handleCapsuleContentVisibility(true);
    }

    /**
     * The keyboard replaces the voice input: the auto mic is cancelled and the capsule content
     * hidden, as for the typing button.
     */
    public void onKeyboardClick() {
        capsuleView.cancelAutoMicOn();
        handleCapsuleContentVisibility(false);
    }

    public void onKeyboardClickEnd() {
        resetInputState();
    }

    /**
     * A detach that keeps the session (a reattach) only releases the capsule view; the attach
     * that follows makes it again.
     */
    public void setAttached(boolean attached) {
        if (!attached) {
            capsuleView.onCapsuleDestroy();
            capsuleViewReleased = true;
        } else if (capsuleViewReleased) {
            capsuleViewReleased = false;
            capsuleView.onCreateCapsuleView(flexWindow, viewModel, momentProcessingHandler);
        }
    }

    /**
     * A finished result restores the capsule's panels and lock timer.
     */
    public void setResultDone(boolean hasResult) {
        if (hasResult) {
            refreshCapsuleState();
        }
    }
}
