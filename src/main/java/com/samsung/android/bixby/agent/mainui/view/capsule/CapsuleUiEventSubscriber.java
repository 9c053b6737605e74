/*
 * Turns view model streams, two system broadcasts and one local broadcast into calls on
 * CapsuleView, CapsuleDialogView, the view model and the window. Subscriptions are made in three
 * groups that callers start separately. start covers conversation events, the mini-capsule close
 * and language change. startViewStateSubscription adds view state broadcasts, and
 * subscribeRendererEvents adds the renderer streams. Each call subscribes again, so calling one
 * twice doubles its handlers. observeDismissable is subscribed in two groups, so once both are
 * started each emission both clears content and hides the capsule.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.conversation.rx.LocalBroadcastObservables;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.UseCaseChecks;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * CapsuleUiEventSubscriber handles the Rx-based event subscriptions for Flex Conversation.
 * <p>
 * All subscriptions are scoped to the parent BixbyWindow's lifecycle via
 * AutoDispose.autoDisposable(window).
 */
public class CapsuleUiEventSubscriber {

    private final BixbyWindow window;
    private final CapsuleView capsuleView;
    private final CapsuleViewModel viewModel;
    private final CapsuleDialogView dialogView;

    public CapsuleUiEventSubscriber(BixbyWindow window, CapsuleView capsuleView,
                                    CapsuleViewModel viewModel, CapsuleDialogView dialogView) {
        this.window = window;
        this.capsuleView = capsuleView;
        this.viewModel = viewModel;
        this.dialogView = dialogView;

        // The flag is computed once at construction. It is true only when continuous conversation,
        // kiosk mode and talk without wakeup are all on. A later change to any of these is not
        // picked up here.
        viewModel.setSuppressed(MainUiUtils.isContinuousConversationEnabled()
                && UseCaseChecks.isKioskMode()
                && MainUiUtils.isTalkWithoutWakeupEnabled());
    }

    /**
     * start does not include the view state or renderer subscriptions; each of those needs its own
     * call.
     */
    public void start() {
        subscribeConversationEvents();
        subscribeCloseMiniCapsule();
        subscribeLanguageChange();
    }

    /**
     * Kept separate from start, so the view state broadcast receiver is registered only when a
     * caller asks for it.
     */
    public void startViewStateSubscription() {
        subscribeViewState();
    }

    public void subscribeRendererEvents() {
        viewModel.observeCapsuleCancel()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onStartRequested);

        // This is the only subscription here with an error consumer. Consumers run on the main
        // thread, and an error from the content stream is logged and ends this subscription.
        viewModel.observeRendererContent()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onRendererReady,
                        error -> LogModule.MainUi.error("FlexConversationUiEventSubscriber",
                                "getRendererContentReadyEvents error : " + error.getMessage()));

        viewModel.observeDismissable()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onHideRequested);

        viewModel.observeCapsuleData()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(capsuleView::handleRendererViewModeAndHeight);

        viewModel.observeCapsuleFinish()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onShowRequested);
    }

    private void subscribeConversationEvents() {
        viewModel.observeCapsuleUpdates()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onResetRequested);

        viewModel.observePunchOutEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onSpeechEvent);

        viewModel.observeDismissable()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onStopRequested);

        viewModel.observeCapsuleEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe();

        viewModel.observePendingClientCalls()
                .as(AutoDispose.autoDisposable(window))
                .subscribe();

        viewModel.observeSpeechText()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(dialogView::setResponseMessage);

        viewModel.observeSpeechResult()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onDirectResponse);

        viewModel.observePunchOutText()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(dialogView::setRelaxationText);

        viewModel.observeWebViewCallbacks()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(capsuleView::handleWebViewControlCommand);

        viewModel.observeIntents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(capsuleView::handlePaymentGatewayInvocation);

        viewModel.observeTtsPending()
                .as(AutoDispose.autoDisposable(window))
                .subscribe();

        // doOnNext logs each emission before onMicPrepared calls prepareAutoMic.
        viewModel.observeReadyEvents()
                .doOnNext(event -> LogModule.MainUi.info("FlexConversationUiEventSubscriber", "Mic prepared"))
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onMicPrepared);

        // Each autoMicOn value is logged and then passed unchanged to handleAutoMicOn.
        viewModel.observeLockDelay()
                .doOnNext(autoMicOn -> LogModule.MainUi.info("FlexConversationUiEventSubscriber", "autoMicOn : " + autoMicOn))
                .as(AutoDispose.autoDisposable(window))
                .subscribe(capsuleView::handleAutoMicOn);

        // Renderer events collapse the window here. CapsuleEventBinder's subscription to the same
        // stream ends the controller session instead.
        viewModel.observeRendererEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onWindowDismiss);

        viewModel.observePlaybackState()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onTtsStateChanged);

        viewModel.observeCapsuleCancelEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onWindowClose);

        viewModel.observeRequestIds()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::setWindowTouchable);
    }

    /**
     * Subscribe to close mini capsule local broadcasts.
     */
    private void subscribeCloseMiniCapsule() {
        this.<Intent>closeMiniCapsuleStream(window.getContext())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onCloseMiniCapsule);
    }

    /**
     * Subscribe to language change broadcasts.
     */
    private void subscribeLanguageChange() {
        this.<ConversationSingleton>languageChangeStream(window.getContext())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onLanguageChanged);
    }

    /**
     * Subscribe to view state changes
     */
    private void subscribeViewState() {
        this.<Boolean>viewStateStream(window.getContext())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onViewStateChanged);
    }

    /**
     * EventHandlers
     */

    private void onMicPrepared(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.prepareAutoMic();
    }

    /**
     * Only finishing states reach handleTtsFinished: any state whose isEnded is true, plus
     * DONE_BEFORE_PLAYING and NOT_RECEIVED. Every other state is only logged.
     */
    private void onTtsStateChanged(TtsState pingPongEventModel) {
        LogModule.MainUi.info("FlexConversationUiEventSubscriber", "getTtsState : " + pingPongEventModel);

        if (pingPongEventModel.isEnded()
                || pingPongEventModel == TtsState.DONE_BEFORE_PLAYING
                || pingPongEventModel == TtsState.NOT_RECEIVED) {
            capsuleView.handleTtsFinished(pingPongEventModel);
        }
    }

    private void onResetRequested(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.initRendererScrollMode();
    }

    /**
     * Each AppLaunchData is split into its event and state for handleAppLaunchActionRequest.
     */
    private void onSpeechEvent(AppLaunchData packageNameModel) {
        capsuleView.handleAppLaunchActionRequest(packageNameModel.getEvent(), packageNameModel.getState());
    }

    private void onStopRequested(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.handleCapsuleHide();
    }

    /**
     * For each value, the direct response text is set first, then the renderer's top padding is
     * updated, always in that order.
     */
    private void onDirectResponse(String ttsModel) {
        dialogView.setDirectResponseMessage(ttsModel);
        capsuleView.updateRendererTopPadding();
    }

    private void onStartRequested(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.handleRendererFileLoaded();
    }

    private void onRendererReady(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.handleContentReady();
    }

    private void onHideRequested(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.handleContentClear();
    }

    private void onShowRequested(ConversationSingleton bixbyVoiceActionResultsModel) {
        capsuleView.closeCapsuleSession();
    }

    /**
     * Renderer events, mini-capsule close broadcasts, language changes and capsule cancel events
     * all collapse the window the same way, ignoring their payloads.
     */
    private void onWindowDismiss(ConversationSingleton bixbyVoiceActionResultsModel) {
        window.onCollapse();
    }

    /**
     * A count of 0 makes the window untouchable. Any other value, for example 2, makes it
     * touchable again.
     */
    private void setWindowTouchable(Integer requestIds) {
        window.setWindowUntouchable(requestIds == 0);
    }

    private void onCloseMiniCapsule(Intent intent) {
        window.onCollapse();
    }

    private void onLanguageChanged(ConversationSingleton event) {
        window.onCollapse();
    }

    private void onWindowClose(ConversationSingleton bixbyVoiceActionResultsModel) {
        window.onCollapse();
    }

    /**
     * View state changes are ignored while the capsule is not shown. When it is shown, true stops
     * the lock timer and false starts it.
     */
    private void onViewStateChanged(Boolean viewState) {
        if (!viewModel.isCapsuleShown()) {
            return;
        }
        if (viewState) {
            viewModel.stopLockTimer();
        } else {
            viewModel.startLockTimer();
        }
    }

    /**
     * Broadcast streams
     */

    private Observable<ConversationSingleton> languageChangeStream(Context context) {
        // Every language-change broadcast is logged and mapped to ConversationSingleton.INSTANCE,
        // so subscribers learn only that a change happened.
        return BroadcastObservables
                .observeActions(context, "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .doOnNext(intent -> LogModule.MainUi.info("FlexConversationUiEventSubscriber", "Bixby language changed"))
                .map(action -> ConversationSingleton.INSTANCE);
    }

    private Observable<Boolean> viewStateStream(Context context) {
        // The receiver is registered through observeBroadcastWithPermission with the view state
        // permission name. Only an extra of exactly 1 maps to true. A missing extra (read as 0) or
        // any other value, such as 2, maps to false.
        IntentFilter intentFilter = new IntentFilter("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        return BroadcastObservables
                .observeBroadcastWithPermission(context, intentFilter,
                        "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE", null)
                .map(intent -> intent.getIntExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 0))
                .map(viewState -> viewState == 1);
    }

    /**
     * Uses the local broadcast helper, unlike the language and view state streams, which use the
     * system one.
     */
    private Observable<Intent> closeMiniCapsuleStream(Context context) {
        return LocalBroadcastObservables.observeLocalActions(context,
                "com.samsung.android.bixby.intent.action.CLOSE_MINI_CAPSULE_ACTIVITY");
    }
}
