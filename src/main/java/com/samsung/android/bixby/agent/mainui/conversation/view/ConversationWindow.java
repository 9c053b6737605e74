/*
 * Runs the Bixby conversation window. It inflates the conversation layout, builds its window
 * parameters and connects a ConversationViewModel whose event streams are subscribed in onCreate,
 * onCreateView and onStart, each routed to a WindowConsumer variant. Dim taps and aborts go
 * through handleWindowDismissAction, while back presses and outside touches call cancelWindow
 * directly; between them these paths hide the window, cancel the session or capsule request and
 * record analytics. onCreate must run before onCreateView and onStart, since both read
 * conversationViewModel, and most later callbacks use the binding that onCreateView stores.
 * Subscriptions are released in onStop and onDestroy, and handler messages are dropped in onStop.
 */
package com.samsung.android.bixby.agent.mainui.conversation.view;

import a40.f_2;

import com.samsung.android.bixby.agent.common.util.accessibility.AccessibilityUtils;

import analytics.AnalyticsHelper;
import analytics.WindowPredicate;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import appstate.ForegroundAppHolder;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.util.ServiceRegistry;
import com.samsung.android.bixby.agent.debugsettings.SettingsCallback;
import com.samsung.android.bixby.agent.logging.tracker.TrackerTarget;
import com.samsung.android.bixby.agent.logging.tracker.TrackerTask;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowFunctions;
import com.samsung.android.bixby.agent.mainui.lightbox.view.FlexLightboxWindow;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.WindowAccessibilityDelegate;

import consumer.CancelConsumer;

import com.samsung.android.bixby.agent.mainui.databinding.ConversationWindowBinding;
import com.samsung.android.bixby.agent.mainui.databinding.ConversationWindowBindingImpl;

import device.DeviceUtils;

import event.EventHub;

import eventbus.EventDispatcher;

import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;

import app.config.n_2;

import feature.FeatureUtils;

import foreground.ForegroundApp;

import handler.WindowHandler;

import interrupt.CoverType;
import interrupt.InterruptType;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import keyevent.LongPressHelper;

import layout.GlobalLayoutListener;

import log.Logger;

import mapper.MapperAdapter;

import model.ConversationText;

import nc0.l_2;

import operator.OperatorAdapter;

import perf.PerfLogger;

import request.CancelCapsuleRequest;

import resource.FabIcons;

import sc0.a1_2;
import sc0.d0_2;
import sc0.j_2;
import sc0.s0_2;
import sc0.x_2;

import com.samsung.android.bixby.agent.inputhandler.SessionController;

import com.samsung.android.bixby.agent.conversation3.ConversationState;
import state.StateProvider;

import statemapper.ConversationMappers;

import transform.Transformers;

import uievent.ConversationVisibility;
import uievent.ConversationVisibilityData;
import uievent.LightboxVisibility;
import uievent.LightboxVisibilityData;
import uievent.UiEvent;

import uimanager.ConversationUiManagerImpl;
import uimanager.UiManagerFunctions;

import usecase.CoverUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;

import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;
import viewmodel.CoverStateCallback;
import viewmodel.ViewModelCallback;

import window.LayoutParamsBuilder;

import windowcallback.BundleConsumer;
import windowcallback.FabClickListener;
import windowcallback.ViewClickListener;
import windowcallback.WindowConsumer;
import windowcallback.WindowRunnable;

public class ConversationWindow extends BixbyWindow {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Two seconds, converted once to milliseconds: 2000.
     */
    public static final long DISMISS_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2L);
    /**
     * Disposable container owned by the window; it is cleared through j0() in both onStop and
     * onDestroy.
     */
    public final p90.b_2 disposables;
    /**
     * Read by the dismiss, cancel and dim-tap logic to choose which cancel path and analytics
     * event applies.
     */
    public ConversationState currentState;
    /**
     * While this animator is started, dim taps are ignored so the end-of-processing animation is
     * not cut short.
     */
    public Animator processingEndAnimator;
    public ConversationWindowBinding binding;
    /**
     * Repeat count captured on the headset-hook key down, before the delayed action is posted on
     * key up.
     */
    public int repeatCount;

    public final Context appContext;
    public LongPressHelper longPressHelper;
    public ConversationViewModel conversationViewModel;

    /**
     * Deferred action set by hide() while the window is still attaching; onResume runs it once and
     * clears it.
     */
    public WindowRunnable pendingAction;

    /**
     * Bound to the main looper, so its work runs on the UI thread; onStop removes all of its
     * callbacks and messages.
     */
    public final WindowHandler handler;

    /**
     * Only the fields are set up here; the view model, binding and long-press helper are created
     * later in onCreate and onCreateView.
     */
    public ConversationWindow(Context context) {
        super(context);
        disposables = new p90.b_2();
        handler = new WindowHandler(this, Looper.getMainLooper(), 11);
        appContext = context;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Null insets skip the relayout, but the call still reaches the superclass so the default
        // inset handling always runs.
        if (insets != null) {
            refreshWindowLayout();
            Context context = getContext();
            ConversationWindowBinding windowBinding = this.binding;
            // Layout is adjusted first and the insets applied second, so the inset padding is laid
            // over the adjusted sizes and not replaced by them.
            adjustLayout(context, windowBinding.conversationView, windowBinding.fabButton);
            applyWindowInsets(this.binding.conversationView, insets);
            View conversationView = this.binding.conversationView;
            // A new global layout listener is registered on the conversation view each time
            // non-null insets arrive, so it reacts to the next layout pass that follows the new
            // insets.
            conversationView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(conversationView, 7));
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The launch bundle is handed to BundleConsumer variant 0 only when one is present;
        // onNewIntent repeats this for a window that is already shown.
        getBundle().ifPresent(new BundleConsumer(this, 0));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An inactive window is not relaid out; an active one reuses its current root insets,
        // since no new insets come with a configuration change.
        if (!isWindowInactive()) {
            WindowInsets rootWindowInsets = getRootWindowInsets();
            Context context = getContext();
            ConversationWindowBinding windowBinding = this.binding;
            adjustLayout(context, windowBinding.conversationView, windowBinding.fabButton);
            applyWindowInsets(this.binding.conversationView, rootWindowInsets);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.MainUi.info("ConversationWindow", "onCreate");
        // Analytics hook paired with t0() in onDestroy, which brackets the window's creation and
        // destruction.
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0();
        Context context = this.appContext;
        ViewModelFactory factory = new ViewModelFactory(context, 3);
        // The view model is scoped to this window's ViewModelStore and built by a factory that
        // holds the application context.
        this.conversationViewModel = (ConversationViewModel) new oi.a_2(getViewModelStore(), factory).s(ConversationViewModel.class);
        this.conversationViewModel.sessionTracker.start();
        // If no bundle was supplied, null is passed, so updateFromBundle has to accept a missing
        // bundle.
        this.conversationViewModel.updateFromBundle((Bundle) getBundle().orElse(null));
        // Source one is filtered by WindowPredicate variant 0 and then mapped by WindowFunctions
        // variant 2.
        d0_2 filteredSource = new d0_2(new j_2(new androidx.room.b_2(3), 0), new WindowPredicate(this, 0), 0);
        a1_2 mappedSource = new a1_2(filteredSource, new WindowFunctions(2), 0);
        j_2 edgeLightingSource = com.bumptech.glide.g_2.n(context,
                "com.samsung.android.bixby.agent.intent.action.EDGE_LIGHTING_APP_LAUNCH");
        // Source two starts from the edge-lighting app-launch action, is filtered by
        // WindowPredicate variant 1 and is mapped by WindowFunctions variant 3 before the two
        // sources are merged.
        d0_2 filteredEdgeLighting = new d0_2(edgeLightingSource, new WindowPredicate(this, 1), 0);
        n_2 merged = n_2.C(mappedSource, new a1_2(filteredEdgeLighting, new WindowFunctions(3), 0));
        fa0.d_2 scope = f_2.d(this);
        // Both merged sources feed one consumer, WindowConsumer variant 10, and the subscription
        // is tied to the scope obtained from f_2.d(this).
        new fa0.c_2(scope, merged).b(new WindowConsumer(this, 10));
        fa0.d_2 scope2 = f_2.d(this);
        // Navigation events and window events from the view model go to consumer variants 8 and 9.
        new fa0.c_2(scope2, this.conversationViewModel.navigationUseCase.navigationEvents.z()).b(new WindowConsumer(this, 8));
        fa0.d_2 scope3 = f_2.d(this);
        new fa0.c_2(scope3, this.conversationViewModel.windowEvents.z()).b(new WindowConsumer(this, 9));
        EventHub.dispatcher.notifyEvent(UiEvent.STOP_TTS_PLAYING);
        // Created last in onCreate; hideConversationWindow and onNewIntent call cancel() on it, so
        // both depend on onCreate having run.
        this.longPressHelper = new LongPressHelper(context, new SettingsCallback(this, 18));
    }

    @Override
    public final WindowManager.LayoutParams onCreateLayoutParams() {
        Logger.MainUi.debug("ConversationWindow", "onCreateLayoutParams");
        LayoutParamsBuilder builder = new LayoutParamsBuilder(this.appContext, getClass().getName());
        // Extra window flags are ORed onto the builder's defaults so existing flags are kept.
        builder.flags |= 0x80000080;
        builder.addPrivateFlags(2097152);
        builder.gravity = 0;
        // The window takes focus only when it is not in overlay mode.
        builder.focusable = !isOverlayMode();
        WindowManager.LayoutParams params = builder.build();
        // In DeX mode, DeX-specific parameters are applied to the built params before they are
        // stored on the window.
        if (DeviceUtils.isDexMode(getContext())) {
            BixbyWindowUtils.applyDexParams(this, params);
        }
        setBixbyWindowLayoutParams(params);
        // The built params are stored through setBixbyWindowLayoutParams, and the value returned
        // comes from the superclass.
        return super.onCreateLayoutParams();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        Logger logger = Logger.MainUi;
        logger.info("ConversationWindow", "onCreateView() /start/");
        // Inflated without attaching to this parent; the binding's root view is returned at the
        // end, and the window framework attaches it.
        ConversationWindowBinding binding = (ConversationWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_window, this, false, null);
        this.binding = binding;
        ConversationWindowBindingImpl bindingImpl = (ConversationWindowBindingImpl) binding;
        // The window is given to the binding as a variable, and its dirty bit is set under the
        // binding's lock so the next binding pass picks it up.
        bindingImpl.mWindow = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.g(44);
        bindingImpl.G();
        // 512 is View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, set on the root view so the layout
        // can extend under the navigation bar.
        this.binding.f.setSystemUiVisibility(512);
        this.binding.windowBackground.setBackgroundResource(R.drawable.flex_init_view_background);
        this.binding.windowBackground.setAccessibilityDelegate(new WindowAccessibilityDelegate());
        boolean isSupported = true;
        // Accessibility pane titles need API 28 or higher, so this flag gates the
        // setAccessibilityPaneTitle call below.
        if (Build.VERSION.SDK_INT < 28) {
            isSupported = false;
        }
        if (isSupported) {
            setAccessibilityPaneTitle(getContext().getString(R.string.bixby_button_description));
        }
        updateWindowState();
        // Masking with -17 clears only bit 16, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, and keeps
        // every other system UI flag.
        setSystemUiVisibility(getSystemUiVisibility() & -17);
        ConversationView conversationView = this.binding.conversationView;
        boolean walletMode = this.conversationViewModel.walletMode;
        // In wallet mode the chip container is INVISIBLE (4) and still takes up space; otherwise
        // it is GONE (8) and its space collapses.
        conversationView.bottomBinding.chipContainer.setVisibility(walletMode ? 4 : 8);
        updateVisibility();
        // Theme events are subscribed only on screens that are not large.
        if (!FeatureUtils.isLargeScreen()) {
            fa0.d_2 scope = f_2.d(this);
            new fa0.c_2(scope, this.conversationViewModel.themeEvents.z()).b(new WindowConsumer(this, 6));
        }
        // The same flag is reused, so layout events are subscribed only on API 30 and above; for
        // example, on API 29 the pane title is set but this subscription is skipped.
        if (Build.VERSION.SDK_INT <= 29) {
            isSupported = false;
        }
        if (isSupported) {
            fa0.d_2 scope2 = f_2.d(this);
            new fa0.c_2(scope2, this.conversationViewModel.layoutEvents.z()).b(new WindowConsumer(this, 7));
        }
        ConversationViewModel viewModel = this.conversationViewModel;
        CoverUseCase coverUseCase = viewModel.coverUseCase;
        Context context = this.appContext;
        // The cover-state stream is passed through CoverStateCallback variant 0 and subscribed
        // with variant 1; both variants get the view model and the application context.
        hc0.c_2 coverDisposable = coverUseCase.observeCoverState().s(new CoverStateCallback(viewModel, context, 0)).b(new CoverStateCallback(viewModel, context, 1));
        hc0.b_2 viewModelDisposables = viewModel.disposables;
        // Both cover subscriptions belong to the view model's disposables, which onDestroy
        // disposes through d().
        viewModelDisposables.a(coverDisposable);
        viewModelDisposables.a(coverUseCase.observeCoverChanges().b(new ViewModelCallback(viewModel, 0)));
        logger.info("ConversationWindow", "onCreateView() /end/");
        return this.binding.f;
    }

    @Override
    public final void onDestroy() {
        // The window controller is released first, then the view model's subscriptions and the
        // window's own disposables are disposed before the superclass tears down.
        getWindowController().release();
        this.conversationViewModel.disposables.d();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0();
        this.disposables.j0();
        super.onDestroy();
    }

    @Override
    public final void onAborted() {
        Logger.MainUi.info("ConversationWindow", "Aborted");
        // An aborted window goes through the same dismiss path as a dim tap, using its own reason
        // text.
        handleWindowDismissAction("Window Action Aborted");
    }

    @Override
    public int getDexWindowHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dex_window_default_height);
    }

    @Override
    public final void hide() {
        // If hide() arrives while the window is still attaching, a follow-up action is stored for
        // onResume to run, and the hide itself still goes ahead now.
        if (windowAttaching) {
            Logger.MainUi.info("ConversationWindow", " hide() called: isWindowAttaching()? " + windowAttaching);
            this.pendingAction = new WindowRunnable(this, 1);
        }
        super.hide();
    }

    /**
     * Hides the window (subject to the cover rule in hideConversationWindow), finishes the
     * conversation, and cancels the active session with the given reason if a session exists.
     */
    public final void cancelWindow(String str) {
        Logger.MainUi.info("ConversationWindow", "cancelWindow(), reason:".concat(str));
        hideConversationWindow();
        MainUiUtils.finishConversation("ConversationWindow cancelWindow");
        ((SessionController) this.conversationViewModel.sessionRepository.controller).getSession().ifPresent(new CancelConsumer(str, 2));
    }

    /**
     * The view is VISIBLE (0) when either wallet mode or showConversation is set; otherwise it is
     * INVISIBLE (4), so it keeps its layout space.
     */
    public final void updateVisibility() {
        ConversationViewModel viewModel = this.conversationViewModel;
        if (viewModel.walletMode || viewModel.showConversation) {
            this.binding.conversationView.setVisibility(0);
        } else {
            this.binding.conversationView.setVisibility(4);
        }
    }

    /**
     * Central dismiss path. With the cover open it cancels or hides the window, depending on state
     * and wallet mode; with the cover closed it only cancels a session that is still processing.
     * It then cancels streaming capsule work, reports the dismissal and may announce standby to
     * TalkBack.
     */
    public final void handleWindowDismissAction(String str) {
        Logger logger = Logger.MainUi;
        logger.info("ConversationWindow", "handleWindowDismissAction: ".concat(str));
        if (!this.conversationViewModel.coverUseCase.isCoverClosed()) {
            ConversationState state = this.currentState;
            ConversationState listening = ConversationState.LISTENING;
            // Listening in wallet mode cancels the session and resets the FAB but only hides the
            // window, so finishConversation in cancelWindow is not called on this path.
            if (state == listening && this.conversationViewModel.walletMode) {
                ((SessionController) this.conversationViewModel.sessionRepository.controller).getSession().ifPresent(new CancelConsumer(str, 2));
                setFabImage();
                MainUiUtils.stopListening();
                hide();
            } else {
                cancelWindow(str);
            }
            // Dim-tap analytics depend on the state read after the hide or cancel above: LISTENING
            // sends screen 210 with common, context and launch-type params, STREAMING sends screen
            // 211, and any other state sends screen 212.
            if (str.equals("Dim Touch")) {
                ConversationState dismissState = this.currentState;
                int launchType = this.conversationViewModel.launchType;
                if (dismissState == listening) {
                    HashMap map = new HashMap<>();
                    AnalyticsHelper.fillCommonParams(map);
                    MainUiUtils.putContextParams(this.appContext, map);
                    MainUiUtils.putLaunchType(launchType, map);
                    com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(map, AnalyticsHelper.screenId("210"), null, AnalyticsHelper.eventId("2103"), null);
                } else if (dismissState == ConversationState.STREAMING) {
                    com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(null, AnalyticsHelper.screenId("211"), null, AnalyticsHelper.eventId("2113"), null);
                } else {
                    com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(null, AnalyticsHelper.screenId("212"), null, AnalyticsHelper.eventId("2123"), null);
                }
            }
        } else {
            ConversationState state = this.currentState;
            // With the cover closed the window stays as it is, and only a PROCESSING or
            // DEEPLINK_PROCESSING session is cancelled.
            if (state == ConversationState.PROCESSING || state == ConversationState.DEEPLINK_PROCESSING) {
                ((SessionController) this.conversationViewModel.sessionRepository.controller).getSession().ifPresent(new CancelConsumer(str, 2));
            }
        }
        // A capsule cancel request is sent only while processing and only if streaming text is
        // already on screen; an empty string counts as no text.
        if ((this.currentState == ConversationState.PROCESSING || this.currentState == ConversationState.DEEPLINK_PROCESSING) && !TextUtils.isEmpty(this.binding.conversationView.getStreamingText())) {
            NavigationUseCase navigationUseCase = this.conversationViewModel.navigationUseCase;
            logger.info("NavigationUseCase", "sendCancelCapsuleRequest");
            navigationUseCase.cancelCapsuleRelay.d(CancelCapsuleRequest.INSTANCE);
        }
        // Reached on every path through this method, whatever the cover state or conversation
        // state.
        this.conversationViewModel.dismissHandler.onDismissed(true);
        if (FeatureUtils.isTalkBackEnabled(getContext())) {
            ConversationText lastText = ((ConversationUiManagerImpl) this.conversationViewModel.conversationUiManager).lastText;
            String text;
            // Standby is announced only when there is no last conversation text; a null object,
            // null text and an empty string are treated the same way.
            if (lastText == null || (text = lastText.text) == null || text.length() == 0) {
                Context context = getContext();
                AccessibilityUtils.announce(context, context.getString(R.string.talkback_bixby_standby));
            }
        }
    }

    /**
     * Hides the window and cancels any pending long press, unless the cover rule below applies.
     */
    public final void hideConversationWindow() {
        ConversationViewModel viewModel = this.conversationViewModel;
        boolean ignored = false;
        // The hide is skipped only when all three hold: a quick command is processing, the cover
        // is closed, and the cover type is one of the four listed.
        if (viewModel.quickCommandUseCase.isProcessing()) {
            CoverUseCase coverUseCase = viewModel.coverUseCase;
            if (coverUseCase.isCoverClosed()) {
                CoverType coverType = coverUseCase.coverType;
                // These covers keep the window visible while a quick command runs
                ignored = coverType == CoverType.CLEAR_COVER || coverType == CoverType.CLEAR_SIDE_VIEW_COVER
                        || coverType == CoverType.LED_COVER || coverType == CoverType.MINI_S_VIEW_WALLET_COVER;
            }
        }
        if (ignored) {
            Logger.MainUi.info("ConversationWindow", "hideConversationWindow: Ignored.");
            return;
        }
        Logger.MainUi.info("ConversationWindow", "hideConversationWindow");
        this.longPressHelper.cancel();
        hide();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. A released, uncancelled back press
        // cancels the window and any capsule request, then still falls through to the checks
        // below.
        if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
            Logger.MainUi.info("ConversationWindow", "onKeyDown()");
            cancelWindow("Back Pressed");
            NavigationUseCase navigationUseCase = this.conversationViewModel.navigationUseCase;
            Logger.MainUi.info("NavigationUseCase", "sendCancelCapsuleRequest");
            navigationUseCase.cancelCapsuleRelay.d(CancelCapsuleRequest.INSTANCE);
            this.conversationViewModel.dismissHandler.onDismissed(true);
        }
        // Key code 79 is KEYCODE_HEADSETHOOK. Every action for it is consumed and never reaches
        // the superclass; only ACTION_UP schedules the runnable, 100 ms later.
        if (keyEvent.getKeyCode() == 79) {
            if (keyEvent.getAction() == 0) {
                this.repeatCount = keyEvent.getRepeatCount();
            } else if (1 == keyEvent.getAction()) {
                postDelayed(new WindowRunnable(this, 0), 100L);
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE. An outside touch cancels the window unless
        // ignoreOutsideTouch is set, and the event is still passed on to the superclass.
        if (!ignoreOutsideTouch && motionEvent.getAction() == 4) {
            Logger.MainUi.info("ConversationWindow", "dispatchTouchEvent : ACTION_OUTSIDE");
            cancelWindow("Other Interaction");
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onCancel(InterruptType interruptType) {
        Logger logger = Logger.MainUi;
        logger.info("ConversationWindow", "onCancel()");
        // While a deeplink is being processed, the cancel is dropped entirely, and the superclass
        // never sees it.
        if (this.currentState == ConversationState.DEEPLINK_PROCESSING) {
            logger.info("ConversationWindow", "Ignore onCancel event while handling deeplink processing");
        } else {
            // The local cancel work is posted to the view's message queue, while the superclass is
            // told at once.
            post(new WindowRunnable(this, 2));
            super.onCancel(interruptType);
        }
    }

    @Override
    public final void onCapsuleEvent(InterruptType interruptType) {
        // An alarm heads-up is ignored while the LED cover is closed
        if (interruptType == InterruptType.CLOCK_ALARM_HUN && this.conversationViewModel.coverUseCase.isCoverClosed() && this.conversationViewModel.coverUseCase.coverType == CoverType.LED_COVER) {
            // For example, a CLOCK_ALARM_HUN event with the LED cover closed returns here; the
            // same event with the cover open, or with another cover type, reaches the superclass.
            return;
        }
        super.onCapsuleEvent(interruptType);
    }

    @Override
    public final void onNewIntent(Bundle bundle) {
        Logger.MainUi.info("ConversationWindow", "onNewIntent");
        super.onNewIntent(bundle);
        EventDispatcher dispatcher = EventHub.dispatcher;
        // Relaunching the window first hides any lightbox and records the lightbox window for
        // tracking, then refreshes the view model from the new bundle.
        dispatcher.post(UiEvent.LIGHT_BOX_VISIBILITY, new LightboxVisibilityData(LightboxVisibility.HIDE, 2));
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.D0(new TrackerTask(6, FlexLightboxWindow.class, null));
        this.conversationViewModel.updateFromBundle((Bundle) getBundle().orElse(null));
        updateWindowState();
        dispatcher.notifyEvent(UiEvent.STOP_TTS_PLAYING);
        this.binding.windowBackground.setBackgroundResource(R.drawable.flex_init_view_background);
        // Listeners are rebound and the bundle is re-applied only if the window is already shown;
        // otherwise onStart and onAttachedToWindow do this later.
        if (isShown()) {
            this.longPressHelper.cancel();
            bindClickListeners();
            getBundle().ifPresent(new BundleConsumer(this, 0));
        }
        // Visibility is computed again because the new bundle can change walletMode or
        // showConversation.
        updateVisibility();
    }

    @Override
    public final void onPause() {
        Logger.MainUi.info("ConversationWindow", "onPause");
        ConversationView conversationView = this.binding.conversationView;
        // The ASR text is made invisible on pause; bindClickListeners resets its alpha and text
        // when the window starts again.
        conversationView.asrTextView.setVisibility(4);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        l_2 disposable = resumeDisposable;
        // resumeDisposable is passed to kc0.c_2.a and nulled only when it is set and its f() check
        // returns false.
        if (disposable != null && !disposable.f()) {
            kc0.c_2.a(resumeDisposable);
            resumeDisposable = null;
        }
        applyResumeState();
        // Runs the action that hide() deferred while the window was attaching, then clears it so
        // it runs only once.
        WindowRunnable action = this.pendingAction;
        if (action != null) {
            action.run();
            this.pendingAction = null;
        }
        PerfLogger.mark("ConversationWindow", "conversation_window_on_resume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.MainUi.info("ConversationWindow", "onStart()");
        PerfLogger.mark("ConversationWindow", "conversation_window_on_start");
        ConversationViewModel viewModel = this.conversationViewModel;
        TrackerTarget target = TrackerTarget.FOREGROUND_APP_OR_CAPSULE;
        Reference appReference = ForegroundAppHolder.current;
        // The foreground app name is null when there is no holder reference or when the referenced
        // object has been collected.
        String appName = appReference != null && appReference.get() != null ? ((ForegroundApp) ForegroundAppHolder.current.get()).getAppName() : null;
        viewModel.tracker.track(target, appName);
        this.conversationViewModel.sessionTracker.start();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0();
        bindClickListeners();
        ConversationViewModel textViewModel = this.conversationViewModel;
        // Text updates are mapped through ViewModelCallback variant 1 and then delivered to
        // WindowConsumer variant 0.
        x_2 textUpdates = ((ConversationUiManagerImpl) textViewModel.conversationUiManager).textRepository.textUpdates().r(new ViewModelCallback(textViewModel, 1));
        fa0.d_2 scope = f_2.d(this);
        new fa0.c_2(scope, textUpdates).b(new WindowConsumer(this, 0));
        ConversationUiManagerImpl uiManager = (ConversationUiManagerImpl) this.conversationViewModel.conversationUiManager;
        n_2 stateUpdates = uiManager.textRepository.stateUpdates();
        x_2 mappedState = stateUpdates.r(new MapperAdapter(9, new UiManagerFunctions(uiManager, 0)));
        OperatorAdapter stateOperator = new OperatorAdapter(2, new UiManagerFunctions(uiManager, 1));
        // Mapped state updates are merged with the UI manager's completion events, so both drive
        // the state consumer.
        n_2 mergedState = n_2.C(new a1_2(mappedState, stateOperator, 0), uiManager.completionEvents);
        x_2 stateResult = mergedState.r(new MapperAdapter(7, new UiManagerFunctions(uiManager, 2)));
        fa0.d_2 scope2 = f_2.d(this);
        new fa0.c_2(scope2, stateResult).b(new WindowConsumer(this, 1));
        ConversationUiManagerImpl streamUiManager = (ConversationUiManagerImpl) this.conversationViewModel.conversationUiManager;
        x_2 streamUpdates = streamUiManager.streamRepository.streamUpdates();
        // Stream updates are filtered by the UI manager, passed through the shared state filter
        // and state mapper, and then delivered to consumer variant 2.
        d0_2 filteredStream = new d0_2(streamUpdates, new OperatorAdapter(0, new UiManagerFunctions(streamUiManager, 3)), 0);
        n_2 streamStates = new a1_2(filteredStream, new OperatorAdapter(1, ConversationMappers.STATE_FILTER), 0);
        x_2 streamResult = streamStates.r(new MapperAdapter(8, ConversationMappers.STATE_MAPPER));
        fa0.d_2 scope3 = f_2.d(this);
        new fa0.c_2(scope3, streamResult).b(new WindowConsumer(this, 2));
        s0_2 sessionStates = this.conversationViewModel.sessionRepository.stateSubject.z();
        // Session states go through WindowFunctions variants 5, 6 and 7, with a transformer in
        // between, before reaching consumer variant 3.
        x_2 sessionMapped = new d0_2(sessionStates, new WindowFunctions(5), 0).r(new Transformers(3));
        a1_2 sessionFiltered = new a1_2(sessionMapped, new WindowFunctions(6), 0);
        d0_2 sessionResult = new d0_2(sessionFiltered, new WindowFunctions(7), 0);
        fa0.d_2 scope4 = f_2.d(this);
        new fa0.c_2(scope4, sessionResult).b(new WindowConsumer(this, 3));
        // Keyboard events and page events are each filtered by one WindowFunctions variant and
        // delivered to consumer variants 4 and 5.
        x_2 keyboardEvents = this.conversationViewModel.keyboardUseCase.keyboardEvents();
        d0_2 keyboardResult = new d0_2(keyboardEvents, new WindowFunctions(8), 0);
        fa0.d_2 scope5 = f_2.d(this);
        new fa0.c_2(scope5, keyboardResult).b(new WindowConsumer(this, 4));
        s0_2 pageEvents = this.conversationViewModel.navigationUseCase.pageEvents.z();
        d0_2 pageResult = new d0_2(pageEvents, new WindowFunctions(4), 0);
        fa0.d_2 scope6 = f_2.d(this);
        new fa0.c_2(scope6, pageResult).b(new WindowConsumer(this, 5));
        Intent intent = new Intent("com.samsung.intent.action.DISMISS_TOUCH_LOCK");
        // Only receivers that hold the named permission get this dismiss-touch-lock broadcast.
        this.appContext.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_DISMISS_TOUCH_LOCK");
    }

    @Override
    public final void onStop() {
        Logger logger = Logger.MainUi;
        logger.info("ConversationWindow", "onStop");
        // Announces that the conversation view is hidden, with placeholder -1 values and every
        // flag false, before the UI manager is marked inactive.
        EventHub.dispatcher.post(UiEvent.CONVERSATION_VIEW_VISIBILITY, new ConversationVisibilityData(ConversationVisibility.HIDE, -1, -1, false, false, false, false));
        ConversationUiManagerImpl uiManager = (ConversationUiManagerImpl) this.conversationViewModel.conversationUiManager;
        logger.info("ConversationUiManagerImpl", "stopConversation");
        uiManager.activeRelay.d(Boolean.FALSE);
        if (this.conversationViewModel.trackDismiss) {
            // The dismiss analytics event is sent only when trackDismiss is set.
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(null, "212", null, "2406", null);
        }
        this.disposables.j0();
        this.binding.windowBackground.setBackgroundResource(R.drawable.flex_init_view_background);
        // Passing null removes every pending callback and message on the window handler, so no
        // delayed work runs after the stop.
        this.handler.removeCallbacksAndMessages(null);
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0();
        super.onStop();
    }

    @Override
    public final void onDimClick(View view) {
        Logger logger = Logger.MainUi;
        logger.debug("ConversationWindow", "onDimClickEvent");
        ConversationViewModel viewModel = this.conversationViewModel;
        // Dim taps are ignored while a quick command is processing, except in wallet mode, where
        // they are still handled.
        if (!viewModel.walletMode && viewModel.quickCommandUseCase.isProcessing()) {
            logger.info("ConversationWindow", "ignore dim touch since Quick Command processing");
            return;
        }
        boolean ignored = false;
        if (MainUiUtils.getCurrentState() == ConversationState.CAPSULE_WINDOW) {
            StateProvider stateProvider = (StateProvider) ServiceRegistry.INSTANCE.get(StateProvider.class);
            // A missing StateProvider counts as NONE, so only a registered provider that reports
            // RESULT_PROCESSING in the capsule window blocks the tap.
            if ((stateProvider != null ? stateProvider.getState() : ConversationState.NONE) == ConversationState.RESULT_PROCESSING) {
                ignored = true;
            }
        }
        if (!ignored) {
            Animator animator = this.processingEndAnimator;
            ignored = animator != null && animator.isStarted();
        }
        if (ignored) {
            logger.info("ConversationWindow", "ignore dim touch since processing end animator is running");
        } else {
            handleWindowDismissAction("Dim Touch");
        }
    }

    /**
     * Resets the ASR text view and attaches the click action that the ASR text, the keyboard post
     * action and the action button share. The FAB gets listener variant 1, which setFabImage later
     * replaces with variant 0.
     */
    public final void bindClickListeners() {
        WindowRunnable clickAction = new WindowRunnable(this, 3);
        ConversationView conversationView = this.binding.conversationView;
        conversationView.asrTextView.setAlpha(1.0f);
        conversationView.asrTextView.setAsrText("", false, false);
        conversationView.asrTextView.setTextColor(conversationView.getContext().getColor(R.color.conversation_view_asr_text_color));
        conversationView.asrTextView.setOnClickListener(new ViewClickListener(conversationView, clickAction, 1));
        conversationView.inputBar.setKeyboardClickPostAction(clickAction);
        conversationView.bottomBinding.actionButton.setOnClickListener(new ViewClickListener(conversationView, clickAction, 0));
        this.binding.fabButton.setOnClickListener(new FabClickListener(this, 1));
    }

    public final void sendDisplayMode(boolean z) {
        ConversationViewModel viewModel = this.conversationViewModel;
        boolean walletMode = viewModel.walletMode;
        // The first argument is 2 only when wallet mode, trackDismiss and mirroring mode are all
        // off; for example, with mirroring on and the others off, it is 0.
        AnalyticsHelper.reportDisplayState(!walletMode && !viewModel.trackDismiss && !viewModel.mirroringMode ? 2 : 0, -1, viewModel.mirroringMode, false, false, z);
    }

    public final void setFabImage() {
        // Restores the default FAB icon and switches the FAB to click listener variant 0.
        com.bumptech.glide.g_2.Q(this.binding.fabButton, FabIcons.DEFAULT, getContext());
        this.binding.fabButton.setOnClickListener(new FabClickListener(this, 0));
    }
}
