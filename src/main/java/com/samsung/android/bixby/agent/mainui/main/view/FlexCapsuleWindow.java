/*
 * Runs a floating capsule window that shows conversation results by wiring view models, a
 * ContentViewManager, a CapsuleRendererView and a QuickCommandViewManager to one shared binding,
 * then driving them from window lifecycle, touch, key and inset callbacks. onCreate fetches the
 * shared view state, and onCreateView builds the binding, the three view models, every presenter
 * and renderer subscription and the quick-command handler. onStart, onPause, onResume, onStop and
 * onDestroy then start, pause and tear down what onCreateView built, in that order. Many paths
 * fork on DeviceTypeChecker.isDexMode: in dex mode height and focus go through a
 * DexWindowController; otherwise the background TransitionDrawable fades. The reAttaching flag
 * makes onStart and onStop skip their full work while the view is detached and attached again, and
 * a running quick command takes over dim touches, dim clicks and the back key.
 */
package com.samsung.android.bixby.agent.mainui.main.view;

import account.AccountLinkingService;

import actionbutton.ActionButtonInfo;

import actions.ActionCallbacks;
import actions.ActionFunction;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Region;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelStore;

import animation.ProcessingAnimator;

import bindings.DexBinding;
import bindings.FlexCapsuleBinding;
import bindings.FlexCapsuleBindingImpl;
import bindings.ProcessingBinding;

import boundfn.BoundAction;

import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;

import callback.RemoteDataCallback;

import callbacks.PresenterCallback;

import capsulestate.CapsulePresenter;
import capsulestate.NotifierFunction;
import capsulestate.PresenterFunction;
import capsulestate.ProcessingController;
import capsulestate.ScrollFunction;
import capsulestate.SessionFunction;
import com.samsung.android.bixby.agent.mainui.viewmodel.SessionViewModel;

import capsulewindow.BundleAction;
import capsulewindow.DexTransitionListener;
import capsulewindow.FlexEventAction;
import capsulewindow.FlexWindowAction;
import capsulewindow.ViewModelObserver;
import capsulewindow.WindowFilter;

import click.ClickAction;

import closing.CloseTask;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.push.ListenerDispatcher;
import com.samsung.android.bixby.agent.common.util.ondevicebixby.OnDeviceBixby;
import com.samsung.android.bixby.agent.common.util.ondevicebixby.OnDeviceBixbyManager;
import com.samsung.android.bixby.agent.commonui.conversationIndicator.ConversationIndicatorView;
import com.samsung.android.bixby.agent.coreservice.listener.CoreListeners;
import com.samsung.android.bixby.agent.debugsettings.DebugFunction;
import com.samsung.android.bixby.agent.eventdata.GoalInfo;
import com.samsung.android.bixby.agent.eventdata.RecognitionResult;
import com.samsung.android.bixby.agent.mainui.capsule.view.CapsuleDialogView;
import com.samsung.android.bixby.agent.mainui.capsule.view.CapsuleRendererView;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.ContentTouchController;
import com.samsung.android.bixby.agent.mainui.window.dex.DexWindowController;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowFunction;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowLayoutHelper;
import com.samsung.android.bixby.agent.mainui.conversation.view.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.ContentAccessibilityDelegate;
import com.samsung.android.bixby.agent.mainui.util.DialogViewEmitter;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.widget.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.widget.BixbyToastWindow;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import contentbinder.ContentViewBinder;

import contentdata.ContentDataManager;
import contentdata.StubInflateAction;

import contentrepo.ContentRepository;

import contentview.ActionCenterController;
import contentview.ContentViewAction;
import contentview.ContentViewBackgroundHandler;
import contentview.ContentViewManager;
import contentview.ManagerAction;
import contentview.PresenterAction;
import contentview.WindowAction;

import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;

import device.DeviceTypeChecker;

import diagnostics.DiagnosticsUtils;

import dimming.DimmingHelper;

import errormapping.ErrorMapper;

import event.FlexEvent;

import eventbus.EventBus;

import eventbusdata.VisibilityEvent;

import fa0.i_2;

import factory.AuthorizationViewModelFactory;

import app.config.n_2;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.conversation.data.notifier.CapsuleNotifier;
import gracenote.GraceNoteCapsuleNotifier;

import indicator.IndicatorState;

import invoker.DelayedInvoker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import layoutparams.WindowParamsBuilder;

import lazy.LazyHolder;

import lightbox.LightboxEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import mappers.MapperFunction;

import app.dispatch.DebugConnectRunnable;

import ondevice.OnDeviceTask;

import prefs.PreferenceStore;

import quickcommand.QuickCommandFunction;
import quickcommand.QuickCommandViewModel;

import quickcommandobserver.QuickCommandConsumer;

import quickcommandui.QuickCommandViewManager;

import renderer.BinderAction;
import renderer.BinderConsumer;
import renderer.DialogViewAction;
import renderer.ManagerConsumer;
import renderer.RendererFunction;
import renderer.RendererViewAction;

import rendererbinding.RendererBinder;
import rendererbinding.RendererCleaner;

import sc0.x_2;

import scope.WindowScopes;

import scroll.AutoScrollController;

import sqlite.SqliteUtils;

import streams.StreamMappers;

import systemui.SystemUiController;
import systemui.SystemUiControllers;

import talkback.TalkBackAnnouncer;

import tasks.DelayedTask;

import usecase.AccountFunction;
import usecase.AccountUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import usecase.EventUseCase;
import usecase.JsonVersionUseCase;
import usecase.LifecycleUseCase;
import usecase.PropertyUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import usecase.ScrollConsumer;
import usecase.ScrollViewController;
import com.samsung.android.bixby.agent.conversation.usecase.SessionUseCase;

import usecasefn.UseCaseFunction;

import valuemappers.ValueMapper;

import viewmodel.ViewModelStoreProvider;

import viewstub.ViewStubHolder;

import webview.WebViewCache;
import webview.WebViewSettings;
import webview.WebViewState;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;

import windowevents.BackToCapsuleEvent;
import windowevents.ConversationEvents;

import com.samsung.android.bixby.agent.mainui.window.BixbyWindowFactory;

/**
 * Most fields are public and are mutated from several lifecycle callbacks, so the order in which
 * the window framework calls onCreate, onCreateView, onStart and onStop matters for which fields
 * are set when they are read.
 */
public class FlexCapsuleWindow extends FlexWindow {

    public static final int INITIAL_STATE = 0;
    /**
     * Cleared and refilled in onAttachedToWindow with one FlexEventAction per FlexEvent key. It is
     * walked with ListenerDispatcher(14) there and with ListenerDispatcher(15) in
     * onDetachedFromWindow, so both walks see the same seven entries.
     */
    public final HashMap eventHandlers;
    /**
     * Added as a listener to both the background layout's and the content layout's
     * LayoutTransition on attach, and only in dex mode.
     */
    public final DexTransitionListener transitionListener;
    public FlexCapsuleBinding binding;
    public ContentViewManager contentViewManager;
    public ContentViewBackgroundHandler backgroundHandler;
    public ConversationViewModel capsuleViewModel;
    public SessionViewModel sessionViewModel;
    /**
     * The single instance held by BixbyWindowFactory.instanceHolder, fetched in onCreate.
     * setWindowMode sets viewReady to true, onStop sets it to false, and onCreateView and
     * setContentViewShown write contentViewShown.
     */
    public BixbyWindowFactory capsuleViewState;
    /**
     * Stored by requestDismiss and cleared by onNewIntent. onDetachedFromWindow passes it to the
     * quick command's cancel call, so the last requestDismiss argument decides how a running quick
     * command is cancelled on detach.
     */
    public boolean pendingShow;
    /**
     * Read only in onStop, where a true value keeps the dismissed-before-conversation flag from
     * being set.
     */
    public boolean dismissedFlag;
    public boolean pendingFlag;
    public DexBinding dexBinding;
    /**
     * Despite its name, this is the QuickCommandViewManager created in onCreateView. Its viewModel
     * is the same QuickCommandViewModel as quickCommandViewModel, and its disposables are disposed
     * in onDestroy.
     */
    public QuickCommandViewManager dimTouchHandler;
    /**
     * Epoch milliseconds written by setWindowMode when a non-refresh result becomes ready.
     * getResultShowTime measures from this value.
     */
    public long resultShownTime;
    /**
     * Last focus request passed to setFitsSystemWindowsWithForTextInput. onSizeChanged replays it
     * so that a rotation re-evaluates the fitsSystemWindows choice, and onNewIntent resets it to
     * false.
     */
    public boolean forTextInput;
    /**
     * While true, onStart only restores the background and indicator click listener, onStop
     * returns at once, and onDetachedFromWindow leaves a running quick command alone. onStart's
     * short path and onCreateView reset it to false.
     */
    public boolean reAttaching;
    public DimmingHelper dimmingHelper;
    /**
     * Pixel height of the system status bar, read once in onCreateView. It is 0 when the system
     * dimension is not found, and it bounds the status-bar fling check in dispatchTouchEvent.
     */
    public int statusBarHeight;
    /**
     * Local Y of an ACTION_DOWN inside the status bar, or -1 when the last ACTION_DOWN was outside
     * it. Together with touchEndY it decides the status-bar fling.
     */
    public float touchStartY;
    public float touchEndY;
    /**
     * A single-thread executor, so the two tasks onResume submits run one after the other, in the
     * order they were submitted, off the UI thread.
     */
    public final ExecutorService executor;
    public QuickCommandViewModel quickCommandViewModel;
    /**
     * Taken from the creation bundle in onCreate and from each new bundle in onNewIntent. When
     * true, onStop does not post its DelayedTask after an early dismissal.
     */
    public boolean wakeupLessCommand;

    /**
     * Creates the final fields before any lifecycle callback runs. The transition listener and
     * later actions keep a reference to this window.
     */
    public FlexCapsuleWindow(Context context) {
        super(context);
        eventHandlers = new HashMap<>();
        transitionListener = new DexTransitionListener(this);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Routes a text-input focus request by device type. Dex mode goes to setDexWindowFocusable,
     * and phones that are neither foldable nor tablet go to setFitsSystemWindowsWithForTextInput.
     * Foldables and tablets outside dex mode get no change at all.
     */
    public static void handleTextInputFocusControl(FlexCapsuleWindow window, boolean isFocusable) {
        LogModule.MainUi.info("FlexCapsuleWindow", "handleTextInputFocusControl : " + isFocusable);
        if (DeviceTypeChecker.isDexMode(window.getContext())) {
            window.setDexWindowFocusable(isFocusable);
        } else if (!FeatureFlags.isFoldable() && !FeatureFlags.isTablet()) {
            window.setFitsSystemWindowsWithForTextInput(isFocusable);
        }
    }

    /**
     * Applies the extras of a deep-link bundle to the window's managers. A quick-command list is
     * started at most once while the view model's executing flag is false. Either a quick command
     * or the is_mdw_ucc_deep_link flag shows the conversation view. Independently, it may hide the
     * background or the processing indicator, and it always copies unlock_manually into the JSON
     * version use case.
     */
    public static void handleDeepLinkBundle(FlexCapsuleWindow window, Bundle bundle) {
        QuickCommandViewManager dimTouchHandler = window.dimTouchHandler;
        boolean isQuickCommandExecution;
        QuickCommandViewModel viewModel;
        List quickCommandInfo = bundle.getParcelableArrayList("quick_command_info");
        if (quickCommandInfo != null && !quickCommandInfo.isEmpty()
                && !(viewModel = (QuickCommandViewModel) dimTouchHandler.viewModel).executing) {
            LogModule.MainUi.info("QuickCommandViewModel", "handleQuickCommandExecution");
            if (!viewModel.executing) {
                // The executing flag is set before the analytics data is built, so another bundle
                // handled later sees the command as already started.
                viewModel.executing = true;
                // An index of -1, also the default when the key is absent, means no current index
                // was supplied. Only bundles without an index and with both a title and a start
                // point produce the summary map below.
                boolean hasCurrentIndex = bundle.getInt("current_quick_command_index", -1) != -1;
                String startPoint = bundle.getString("QC Start point");
                String title = bundle.getString("quick_command_string");
                if (!hasCurrentIndex && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(startPoint)) {
                    List<QuickCommandData> commands = bundle.getParcelableArrayList("quick_command_info");
                    StringBuilder builder = new StringBuilder();
                    for (QuickCommandData data : commands) {
                        builder.append(data.utterance);
                        builder.append("/");
                    }
                    // Each utterance is followed by '/', and the regex strips only the final one.
                    // For example, utterances "open camera" and "take photo" become "open
                    // camera/take photo/" and then "open camera/take photo".
                    StringBuilder utterance = new StringBuilder(builder.toString().replaceAll("/$", ""));
                    HashMap map = SqliteUtils.hashMapOf("Quick command title", title, "QC Start point", startPoint);
                    // The count is the size of the list read a second time from the same key, so
                    // it matches the number of joined utterances.
                    map.put("Numbers_of_command", Integer.toString(commands.size()));
                    map.put("utterance", utterance.toString());
                    com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.G0(map, "559", "5593");
                }
            }
            isQuickCommandExecution = true;
        } else {
            isQuickCommandExecution = false;
        }
        if (!isQuickCommandExecution) {
            // When no quick command started, the conversation view is still shown for a bundle
            // that sets is_mdw_ucc_deep_link.
            isQuickCommandExecution = bundle.getBoolean("is_mdw_ucc_deep_link", false);
        }
        if (isQuickCommandExecution) {
            window.contentViewManager.showConversationView();
        }
        // A conversation deep link hides the background view unless hide_nl is set.
        // hide_processing_view is honoured only when that first branch does not apply.
        if (bundle.getBoolean("argument_conversation_deep_link", false)
                && !bundle.getBoolean("hide_nl", false)) {
            window.backgroundHandler.backgroundView.setVisibility(View.INVISIBLE);
        } else if (bundle.getBoolean("hide_processing_view", false)) {
            ContentViewManager contentViewManager = window.contentViewManager;
            LogModule.MainUi.info("ContentViewManager", "hideProcessingView");
            contentViewManager.binding.conversationIndicator.setIndicatorState(IndicatorState.HIDDEN);
        }
        // Written on every call, so a bundle without unlock_manually resets the flag to false.
        window.contentViewManager.contentData.repository.jsonVersionUseCase.unlockManually =
                bundle.getBoolean("unlock_manually", false);
    }

    /**
     * Builds the base window parameters and sets the two flag bits named in the comment below. The
     * navigation bar is marked visible exactly when isNavigationBarHidden reports false.
     */
    private WindowManager.LayoutParams getFlexCapsuleWindowLayoutParams() {
        WindowParamsBuilder builder = new WindowParamsBuilder(getContext(), getClass().getName());
        // FLAG_KEEP_SCREEN_ON | FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        builder.flags |= 0x80000080;
        builder.navigationBarVisible = !isNavigationBarHidden();
        return builder.build();
    }

    /**
     * Broadcasts the window's view state. onStart sends 1 and onStop sends 0. The second argument
     * of sendBroadcast is a receiver permission, so only receivers that hold that permission get
     * the intent.
     */
    public static void sendViewStateBroadcast(int state, Context context) {
        LogModule.MainUi.info("FlexCapsuleWindow", "sendBroadcast for view state : " + state);
        Intent broadcast = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        broadcast.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", state);
        context.sendBroadcast(broadcast, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
    }

    /**
     * Only a true request does anything: it switches the dex window to its focusable layout when
     * the controller is available and not already focusable. Focus is given up elsewhere, through
     * clearFocusable in dispatchTouchEvent on ACTION_OUTSIDE and in onWindowFocusChanged.
     */
    private void setDexWindowFocusable(boolean isFocusable) {
        if (isFocusable) {
            DexWindowController dexWindowController = getDexWindowController();
            if (dexWindowController.isAvailable() && !dexWindowController.focusable) {
                dexWindowController.applyLayout(true);
            }
        }
    }

    /**
     * Chooses fitsSystemWindows from the request and the orientation, using
     * Configuration.ORIENTATION_LANDSCAPE, which is 2. Text input in landscape stops fitting
     * system windows. In every other case, a window that is not fitting is switched back to
     * fitting. A window that already fits is left unchanged.
     */
    private void setFitsSystemWindowsWithForTextInput(boolean isFocusable) {
        boolean isLandscape = getResources().getConfiguration().orientation == 2;
        this.forTextInput = isFocusable;
        if (forTextInput && isLandscape) {
            setFitsSystemWindows(false);
        } else if (!getFitsSystemWindows()) {
            // When the window returns to fitting because focus was dropped, the soft keyboard is
            // hidden first, using the content layout's window token. If focus is still requested,
            // for example in portrait, the keyboard is kept.
            if (!forTextInput) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(binding.contentLayout.getWindowToken(), 0);
                }
            }
            setFitsSystemWindows(true);
        }
    }

    @Override
    public final boolean onDimTouchEvent(View dim, MotionEvent event) {
        LogModule.MainUi.debug("FlexCapsuleWindow", "onDimTouchEvent: " + event.getAction());

        if (contentViewManager.ignoreDimTouch) {
            LogModule.MainUi.info("FlexCapsuleWindow", "Dim touch ignored.");
            return false;
        }

        if (DeviceTypeChecker.isDexMode(getContext())) return false;

        QuickCommandViewManager dimTouchHandler = this.dimTouchHandler;
        int actionMasked = event.getActionMasked();
        boolean handled;
        // Every action of the gesture is consumed while a quick command runs, but feedback is
        // given only on ACTION_UP, once per tap.
        if (((QuickCommandViewModel) dimTouchHandler.viewModel).isRunning()) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                // On a secure, showing keyguard, a BixbyToastWindow is created and shown in place
                // of a Toast.
                if (FeatureFlags.isKeyguardShowing((Context) dimTouchHandler.context)
                        && FeatureFlags.isKeyguardSecure((Context) dimTouchHandler.context)) {
                    BixbyWindow.create(BixbyToastWindow.class, new Bundle(), null).show();
                } else {
                    // Any previous toast is cancelled and cleared first, so repeated taps replace
                    // the message instead of queuing several toasts.
                    Toast toast = (Toast) dimTouchHandler.toast;
                    if (toast != null) {
                        toast.cancel();
                        dimTouchHandler.toast = null;
                    }
                    // The multi-intent flag on the repository decides which of the two closing
                    // messages the toast shows.
                    if (((QuickCommandViewModel) dimTouchHandler.viewModel).repository.multiIntent) {
                        dimTouchHandler.toast = Toast.makeText(((Context) dimTouchHandler.context).getApplicationContext(),
                                R.string.multi_intent_closing_toast_message, Toast.LENGTH_LONG);
                    } else {
                        dimTouchHandler.toast = Toast.makeText(((Context) dimTouchHandler.context).getApplicationContext(),
                                R.string.quick_command_closing_toast_message, Toast.LENGTH_LONG);
                    }
                    ((Toast) dimTouchHandler.toast).show();
                }
            }
            handled = true;
        } else {
            handled = false;
        }

        if (handled) {
            return true;

        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // performClick on ACTION_UP routes the tap through the dim view's click handling. The
            // method still returns false in this case.
            dim.performClick();
        }

        return false;
    }

    @Override
    public final void onNewIntent(Bundle bundle) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onNewIntent");
        forTextInput = false;
        clearPendingState();
        super.onNewIntent(bundle);
        ContentViewManager contentViewManager = this.contentViewManager;
        CapsulePresenter presenter = contentViewManager.presenter;
        presenter.capsuleUseCase.lastEventTime = -9999L;
        GraceNoteCapsuleNotifier notifier = (GraceNoteCapsuleNotifier) presenter.notifier;
        DebugConnectRunnable nextWork = notifier.pendingTask;
        // onPause posts this task 50 ms after pausing. Removing it here means that a new intent
        // arriving within that window cancels the paused notification, and pendingTask is cleared
        // so that it is not removed twice.
        if (nextWork != null) {
            notifier.handler.removeCallbacks(nextWork);
            notifier.pendingTask = null;
            LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "PausedEventOnCapsule notify CANCELED");
        }
        // Passing a null token to Handler.removeCallbacksAndMessages removes every pending
        // callback and message, not just those for one token.
        contentViewManager.handler.removeCallbacksAndMessages(null);

        pendingShow = false;
        wakeupLessCommand = bundle.getBoolean("wakeup_less_command", false);
        getBundle().ifPresent(new BundleAction(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        CapsulePresenter presenter = contentViewManager.presenter;
        LifecycleUseCase capsuleUseCase = presenter.lifecycleUseCase;
        hc0.c_2 disposable = ((AccountLinkingService) capsuleUseCase.service).observe().b(
                new RendererFunction(28));
        capsuleUseCase.disposables.a(disposable);
        WebViewWrapper wrapper = presenter.webViewWrapper;
        if (wrapper != null) {
            LogModule.MainUi.debug("WebViewWrapper", "onPause");
            wrapper.updateState(WebViewState.PAUSED);
        }

        GoalInfo goalInfo = presenter.goalInfo;
        // With no goal the capsule id is the empty string, which is what isTarget is given in that
        // case.
        String messageId = goalInfo == null ? "" : goalInfo.capsuleId;

        GraceNoteCapsuleNotifier notifier = (GraceNoteCapsuleNotifier) presenter.notifier;
        if (GraceNoteCapsuleNotifier.isTarget(messageId)) {
            LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "notifyCapsulePausedEvent for " + messageId);
            // The runnable is stored as pendingTask before it is posted with a 50 ms delay, so
            // onNewIntent can find it and remove it.
            DebugConnectRunnable pausedTask = notifier.pendingTask = new DebugConnectRunnable(notifier, 3);
            notifier.handler.postDelayed(pausedTask, 50L);
        }

        if (presenter.autoScrollEnabled) {
            ((ScrollViewController) presenter.autoScrollController.scrollViewController).stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("VerificationLog", "onResume");
        // This step runs only on a secure keyguard and on API level 31 (Build.VERSION_CODES.S) or
        // newer, and it needs the window's insets controller.
        if (FeatureFlags.isKeyguardSecure(getContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            x1_2.p(getWindowInsetsController());
        }

        CapsulePresenter presenter = contentViewManager.presenter;
        LifecycleUseCase capsuleUseCase = presenter.lifecycleUseCase;
        hc0.c_2 disposable = ((AccountLinkingService) capsuleUseCase.service).observe().b(
                new UseCaseFunction(3));
        capsuleUseCase.disposables.a(disposable);

        WebViewWrapper wrapper = presenter.webViewWrapper;
        if (wrapper != null) {
            LogModule.MainUi.debug("WebViewWrapper", "onResume");
            wrapper.updateState(WebViewState.RESUMED);
        }

        AutoScrollController autoScrollController = presenter.autoScrollController;
        if (((ScrollViewController) autoScrollController.scrollViewController).isPaused()) {
            autoScrollController.start();
        }

        executor.execute(new FlexWindowAction(this, 4));
        OnDeviceBixbyManager onDeviceBixbyManager = OnDeviceBixby.INSTANCE;
        executor.execute(new OnDeviceTask(onDeviceBixbyManager, 5));

        Log.i("VerificationLog", "Executed");
    }


    @Override
    public final void onStart() {
        LogModule.MainUi.info("FlexCapsuleWindow", "onStart");
        if (reAttaching) {
            ContentViewBackgroundHandler backgroundHandler = this.backgroundHandler;
            backgroundHandler.stopAnimation();
            MainUiUtils.applyBackground(backgroundHandler.context, backgroundHandler.layout);
            ContentViewManager manager = this.contentViewManager;
            ContentViewAction indicatorAction = new ContentViewAction(manager, 2);
            // The indicator's click listener is rebuilt around a fresh ContentViewAction for the
            // current manager, because only this short path runs during reattachment.
            manager.binding.conversationIndicator.setOnClickListener(new ClickAction(2, manager, indicatorAction));
            reAttaching = false;
        } else {
            super.onStart();
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0();

            ContentViewManager manager = this.contentViewManager;
            // Input mode is switched off before initContentView, so the content view starts in its
            // non-input layout.
            manager.setInputMode(false);

            CapsulePresenter presenter = manager.presenter;
            WebViewSettings webViewSettings = presenter.webViewWrapper.settings;
            LifecycleUseCase capsuleUseCase = presenter.lifecycleUseCase;
            hc0.c_2 disposable = ((AccountLinkingService) capsuleUseCase.service).observe().b(
                    new BoundAction(webViewSettings, 16));
            capsuleUseCase.disposables.a(disposable);

            manager.initContentView();

            CapsuleRendererView renderer = manager.rendererView;
            LogModule.MainUi.info("CapsuleRendererView", "onStart");
            // The renderer is marked as started before its three streams are subscribed. onStop
            // then pauses this same renderer.
            renderer.started = true;
            RendererBinder binder = renderer.binder;
            // Three renderer-use-case subjects (load, view and style) are each mapped through
            // StreamMappers and passed, together with a scope from WindowScopes.of for the
            // binder's window, to a BinderAction or RendererViewAction consumer.
            x_2 loadSource = StreamMappers.map(14,
                    ((CapsulePresenter) binder.presenter).rendererUseCase.loadSubject.z());
            fa0.d_2 loadScope = WindowScopes.of((FlexWindow) binder.window);
            new fa0.c_2(loadScope, loadSource).b(new BinderAction(binder, 0));
            x_2 viewSource = StreamMappers.map(9,
                    ((CapsulePresenter) binder.presenter).rendererUseCase.viewSubject.z());
            fa0.d_2 viewScope = WindowScopes.of((FlexWindow) binder.window);
            i_2 viewSubscription = new fa0.c_2(viewScope, viewSource);
            CapsuleRendererView binderView = (CapsuleRendererView) binder.rendererView;
            viewSubscription.b(new RendererViewAction(binderView, 0));
            x_2 styleSource = StreamMappers.map(18,
                    ((CapsulePresenter) binder.presenter).rendererUseCase.styleSubject.z());
            fa0.d_2 styleScope = WindowScopes.of((FlexWindow) binder.window);
            new fa0.c_2(styleScope, styleSource).b(new BinderAction(binder, 1));
            // Rendering is requested only when the WebView already reports loaded. Otherwise only
            // a log line is written and the renderer waits.
            if (renderer.webViewWrapper.isLoaded()) {
                renderer.presenter.render();
            } else {
                LogModule.MainUi.info("CapsuleRendererView", " onStart: renderer file is not loaded");
            }

            // The action button starts hidden on every full start. setCallback shows it again when
            // a button is supplied and no error is showing.
            manager.actionCenter.buttonHolder.buttonView.setButtonVisible(false);

            ContentDataManager viewData = manager.contentData;
            ContentRepository remoteData = viewData.repository;
            JsonVersionUseCase jsonVersionUseCase = remoteData.jsonVersionUseCase;
            int jsonVersion = jsonVersionUseCase.config.version;
            PreferenceStore preferences = jsonVersionUseCase.preferences;
            // Compares the configured JSON version with the one stored in preferences, and the
            // default is used when nothing is stored. A mismatch wipes the store and records the
            // new version.
            if (jsonVersion != preferences.getPreferences().getInt("json_version", 20230101)) {
                // The clear is committed synchronously before the new version is written with
                // apply. Writing first would let the clear remove the version just stored, and the
                // mismatch would repeat on the next start.
                preferences.getEditor().clear().commit();
                preferences.getEditor().putInt("json_version", jsonVersion).apply();
            }

            PropertyUseCase propertyUseCase = remoteData.jsonVersionUseCase;
            n_2 observable = ((AccountLinkingService) propertyUseCase.service).observe()
                    .v(new DebugFunction(propertyUseCase, 6))
                    .r(new RendererFunction(3));
            RemoteDataCallback remoteDataCallback = new RemoteDataCallback(remoteData, 18);
            hc0.c_2 disposable2 = observable.r(new ActionFunction(11, remoteDataCallback))
                    .c();
            viewData.disposables.a(disposable2);
            // Restores the state saved by ActivityFlags.getLastState, so the manager resumes the
            // layout that was last recorded.
            manager.applyState(ActivityFlags.getLastState());

            RecognitionResult recognitionResult = RecognitionResult.UNRECOGNIZED;
            // Each full start resets the event use case's recognition result to UNRECOGNIZED
            // before any new recognition arrives.
            presenter.eventUseCase.recognitionResult = recognitionResult;

            getBundle().ifPresent(new BundleAction(this, 1));

            sendViewStateBroadcast(1, getContext());
        }
    }

    @Override
    public final void onStop() {
        LogModule.MainUi.info("FlexCapsuleWindow", "onStop");
        if (reAttaching) {
            LogModule.MainUi.info("FlexCapsuleWindow", "view is being reattached");
            return;
        }
        super.onStop();

        ContentViewManager manager = this.contentViewManager;
        // keepSessionNeeded is read now and captured in the CloseTask, so a later change through
        // setKeepSessionNeeded does not affect this close.
        boolean keepSessionNeeded = sessionViewModel.keepSessionNeeded;
        LogModule.MainUi.info("ContentViewManager", "onWindowStop()");
        manager.cancelPendingActions();
        CapsulePresenter presenter = manager.presenter;
        presenter.onWindowStop();
        manager.setInputMode(false);
        // The close is deferred through the invoker's handler as message 0 with a 350 ms delay.
        // onDestroy looks for that pending message and, if found, runs closeSession at once
        // instead of waiting.
        CloseTask closeTask = new CloseTask(presenter, keepSessionNeeded, 8);
        DelayedInvoker closeInvoker = presenter.closeInvoker;
        closeInvoker.task = closeTask;
        ((Handler) closeInvoker.handler).sendEmptyMessageDelayed(0, 350L);
        presenter.pendingDisposables.d();

        CapsuleRendererView renderer = manager.rendererView;
        LogModule.MainUi.info("CapsuleRendererView", "onStop");
        renderer.presenter.pauseRenderer();
        CapsulePresenter rendererPresenter = renderer.presenter;
        rendererPresenter.autoScrollController.enabled = false;
        rendererPresenter.cancelAutoScroll();
        renderer.dialogView.cancelAnimation();
        LogModule.MainUi.info("CapsuleRendererView", "clearRendererAndDialogText");
        // Both dialog lines are emptied together with their stored lengths, so the next start
        // shows no text left over from the previous session.
        CapsuleDialogView dialogView = renderer.dialogView;
        dialogView.userText = "";
        dialogView.binding.userTextView.setText("");
        dialogView.userTextLength = 0;
        dialogView.responseText = "";
        dialogView.binding.responseTextView.setText("");
        dialogView.responseTextLength = 0;
        renderer.renderState = 1;
        ValueAnimator scrollAnimator = renderer.scrollAnimator;
        // The scroll animator is cancelled only when it exists and has been started. A null
        // animator is skipped.
        if (scrollAnimator != null && scrollAnimator.isStarted()) {
            renderer.scrollAnimator.cancel();
        }
        manager.contentData.disposables.d();
        manager.handler.removeCallbacksAndMessages(null);
        presenter.clearViews();

        LifecycleUseCase capsuleUseCase = contentViewManager.presenter.lifecycleUseCase;
        hc0.c_2 disposable = ((AccountLinkingService) capsuleUseCase.service).observe().b(
                new RendererFunction(25));
        capsuleUseCase.disposables.a(disposable);

        ContentViewBackgroundHandler backgroundHandler = this.backgroundHandler;
        backgroundHandler.stopAnimation();
        Animator backgroundAnimator = backgroundHandler.animator;
        if (backgroundAnimator != null && backgroundAnimator.isStarted()) {
            backgroundHandler.animator.cancel();
        }
        // The background animator is cancelled and then set to null, so the next start creates a
        // fresh one instead of reusing a finished animator.
        backgroundHandler.animator = null;
        getWindowController().stopTimer();
        capsuleViewState.viewReady = false;
        releaseWindow();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0();
        // When the stop was not by the user, dismissedFlag is unset and the p0 check on
        // ConversationWindow passes, the window records dismissedBeforeConversation, which
        // setWindowMode clears under the same check. A DelayedTask is posted as well unless the
        // current intent was a wakeup-less command.
        if (!stoppedByUser && !dismissedFlag
                && com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.p0(ConversationWindow.class)) {
            LogModule.MainUi.warn("FlexCapsuleWindow", "This window is dismissed before ConversationWindow.");
            ActivityFlags.setDismissedBeforeConversation(true);
            if (!wakeupLessCommand) {
                post(new DelayedTask(12));
            }
        }

        sendViewStateBroadcast(0, getContext());
        capsuleViewModel.dispatch(ConversationEvents.WINDOW_STOPPED);
        sendWindowMessage(2, 40L);
    }


    @Override
    public final void showContentView() {
        setVisibility(VISIBLE);
        if (DeviceTypeChecker.isDexMode(getContext())) {
            // LayoutTransition.CHANGING
            binding.contentLayout.getLayoutTransition().setDuration(4, 0L);
            DexWindowController dexWindowController = getDexWindowController();
            if (dexWindowController.isAvailable()) {
                LogModule.MainUi.info("DexWindowController", "changeWindowHeightToMaxHeight");
                // The chained assignment copies maxHeight into both the window parameters and the
                // view's layout parameters, so both agree before applyLayout(false) runs.
                int maxHeight = dexWindowController.windowParams.height = dexWindowController.maxHeight;
                dexWindowController.layoutParams.height = maxHeight;
                dexWindowController.applyLayout(false);
            }
        } else {
            ((TransitionDrawable) getBackground()).reverseTransition(200);
            LogModule.MainUi.info("FlexCapsuleWindow", "showContentViewWithFadeInAnimation");
            binding.contentLayout.setVisibility(VISIBLE);
            setContentViewFaded(true);
        }
    }

    @Override
    public final void hideContentView() {
        if (DeviceTypeChecker.isDexMode(getContext())) {
            DexWindowController dexWindowController = getDexWindowController();
            if (dexWindowController.isAvailable()) {
                LogModule.MainUi.info("DexWindowController", "changeWindowHeightToZero");
                dexWindowController.windowParams.height = 0;
                dexWindowController.layoutParams.height = 0;
                dexWindowController.applyLayout(false);
            }
        } else {
            ((TransitionDrawable) getBackground()).startTransition(200);
            LogModule.MainUi.info("FlexCapsuleWindow", "hideContentView");
            setContentViewFaded(false);
            binding.contentLayout.setVisibility(INVISIBLE);
        }
        super.hideContentView();
    }

    @Override
    public final void dismiss() {
        LogModule.MainUi.info("FlexCapsuleWindow", "backToWindow");
        ContentViewManager manager = contentViewManager;
        LogModule.MainUi.info("ContentViewManager", "backToCapsuleView");
        BackToCapsuleEvent backEvent = new BackToCapsuleEvent(true);
        manager.resultViewModel.dispatch(backEvent);
        manager.onViewReady(0);
        controlDexUpButton(0);
    }

    @Override
    public final void hideActionButton() {
        ActionCenterController actionCenter = contentViewManager.actionCenter;
        actionCenter.buttonHolder.buttonView.setButtonVisible(false);
        actionCenter.actionCenterView.setVisibility(GONE);
    }

    @Override
    public final void setWindowMode(int mode) {
        LogModule.MainUi.info("FlexCapsuleWindow", "notifyViewReady: " + mode + ", " + capsuleViewModel.viewState.current);
        boolean attached;
        if (!isAttachedToWindow()) {
            LogModule.MainUi.warn("FlexCapsuleWindow", "Window is detached!!");
            attached = false;
        } else {
            attached = true;
        }
        if (!attached) {
            LogModule.MainUi.warn("FlexCapsuleWindow", "notifyViewReady: ignored.");
            return;
        }

        setLayoutControlParam(mode);
        capsuleViewState.viewReady = true;
        if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.p0(ConversationWindow.class)) {
            ActivityFlags.setDismissedBeforeConversation(false);
        }

        controlDexUpButton(mode);
        if (DeviceTypeChecker.isDexMode(getContext())) {
            DexBinding dexBinding = this.dexBinding;
            if (dexBinding != null)
                dexBinding.dexContainer.setVisibility(View.VISIBLE);
        }

        this.contentViewManager.onViewReady(mode);

        // A refresh keeps the earlier resultShownTime, so the show time reported on a dim click
        // measures from the first display of the result, not from the refresh.
        if (contentViewManager.presenter.refreshing) {
            LogModule.MainUi.info("FlexCapsuleWindow", "setResultShownTime: This is a refresh case");
        } else {
            LogModule.MainUi.info("FlexCapsuleWindow", "setResultShownTime: This is not a refresh case");
            resultShownTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void requestDismiss(boolean pendingShow) {
        windowHandler.removeMessages(1);
        sendWindowMessage(1, 200L);
        this.pendingShow = pendingShow;
    }

    @Override
    public final void setCallback(ActionButtonInfo actionButton) {
        if (this.sessionViewModel.errorState.hasError()) {
            return;
        }
        ContentViewManager manager = contentViewManager;
        if (!manager.presenter.isErrorShown()) {
            ActionCenterController actionCenter = manager.actionCenter;
            actionCenter.buttonHolder.buttonView.setButtonVisible(true);
            LogModule.MainUi.info("CapsuleActionCenterView", "showActionButton");
            ActionCenterView actionCenterView = actionCenter.actionCenterView;
            // The old list, child views and disposables are all cleared before addButtons, so the
            // given button is the only one left.
            actionCenterView.buttons = Collections.emptyList();
            actionCenterView.binding.buttonContainer.removeAllViews();
            actionCenterView.disposables.d();
            actionCenterView.addButtons(Collections.singletonList(actionButton));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            LogModule.MainUi.info("FlexCapsuleWindow", "onKeyDown()");
            QuickCommandViewManager dimTouchHandler = this.dimTouchHandler;
            boolean handled = false;
            if (((QuickCommandViewModel) dimTouchHandler.viewModel).isRunning()) {
                ((QuickCommandViewModel) dimTouchHandler.viewModel).cancel(false);
                handled = true;
            }
            if (handled) {
                return true;
            }
            if (contentViewManager.handleBackPressed()) {
                post(new FlexWindowAction(this, 2));
            }
        }
        // Every key event other than the consumed quick-command back press is passed to the
        // superclass.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Detects a downward fling that starts inside the status bar area
        boolean isStatusBarFling = false;
        if (FeatureFlags.isKeyguardShowing(getContext()) && !DeviceTypeChecker.isDexMode(getContext())) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A gesture only counts when it goes down strictly inside the status bar, with raw
                // Y between 0 and statusBarHeight. Any other ACTION_DOWN sets both ends to -1,
                // which skips the check below for that gesture.
                if (event.getRawY() > 0 && event.getRawY() < statusBarHeight) {
                    touchStartY = event.getY();
                } else {
                    touchStartY = -1;
                    touchEndY = -1;
                }
            }
            if (touchStartY != -1) {
                // touchEndY is recorded only on an ACTION_UP that lands below the status bar. The
                // comparison then runs on every event while touchStartY is not -1, using the
                // latest touchEndY.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawY() > 0
                        && event.getRawY() > statusBarHeight) {
                    touchEndY = event.getRawY();
                }
                // The fling needs the vertical travel to exceed the status bar height. For
                // example, a bar of 80 px, a down at Y 40 and an up at raw Y 300 give 260 > 80,
                // which is a fling.
                isStatusBarFling = (touchEndY - touchStartY) > statusBarHeight;
            }
        }

        if (isStatusBarFling) {
            LogModule.MainUi.info("FlexCapsuleWindow", "isStatusBarFling true");
            Context context = getContext();
            SystemUiController accessibilitySDK = SystemUiControllers.INSTANCE;
            // The notification panel is expanded only when it is not already expanded, and then
            // FlexWindowAction 1 is posted.
            if (!accessibilitySDK.isPanelExpanded(context)) {
                accessibilitySDK.expandPanel(context);
            }
            post(new FlexWindowAction(this, 1));
        }

        ContentViewManager manager = contentViewManager;
        int action = event.getAction();
        BixbyWindow eventForwarder = manager.window;
        // ACTION_DOWN stops the window timer and marks the manager as touching. ACTION_UP and
        // ACTION_CANCEL clear the flag and restart the timer. Other actions, such as ACTION_MOVE,
        // leave both unchanged.
        if (action != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                eventForwarder.getWindowController().stopTimer();
                manager.touching = true;
            }
        } else {
            manager.touching = false;
            eventForwarder.getWindowController().startTimer();
        }

        CapsuleRendererView renderer = manager.rendererView;
        // The switch compares getAction() directly. ACTION_DOWN cancels auto-scroll and any
        // running scroll animation, ACTION_MOVE stops the scroll controller, and ACTION_UP
        // restarts auto-scroll only when it is enabled and scrolling is not locked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                renderer.presenter.cancelAutoScroll();
                AutoScrollController processor = renderer.presenter.autoScrollController;
                if (processor.enabled) {
                    ((ScrollViewController) processor.scrollViewController).stop();
                }
                renderer.touching = true;
                ValueAnimator scrollAnimator = renderer.scrollAnimator;
                if (scrollAnimator != null && scrollAnimator.isStarted())
                    renderer.scrollAnimator.cancel();
                break;
            }

            case MotionEvent.ACTION_UP: {
                CapsulePresenter presenter = renderer.presenter;
                AutoScrollController processor = presenter.autoScrollController;
                if (processor.enabled && !presenter.scrollLocked) {
                    processor.start();
                }
                renderer.touching = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                AutoScrollController processor = renderer.presenter.autoScrollController;
                if (processor.enabled) {
                    ((ScrollViewController) processor.scrollViewController).stop();
                }
                break;
            }
        }

        // A touch outside the dex window gives up its focusable state. Focus loss in
        // onWindowFocusChanged does the same.
        if (DeviceTypeChecker.isDexMode(getContext()) && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            getDexWindowController().clearFocusable();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Re-lays out the main layout for the given insets. It then sizes the conversation indicator,
     * using the reduced dimensions only in phone-style landscape. Finally it updates the main
     * layout's top padding, but only when the padding has changed.
     */
    public final void applyInsetsLayout(WindowInsets windowInsets) {
        updateLayoutForInsets();
        adjustIndicatorLayout(getContext(), binding.mainLayout, binding.conversationIndicator);
        applyWindowInsets(binding.mainLayout, windowInsets);

        ConstraintLayout.LayoutParams conversationIndicatorLayoutParams =
                (ConstraintLayout.LayoutParams) binding.conversationIndicator.getLayoutParams();
        Context context = getContext();
        boolean isSmallIndicatorSizeNeeded = true;
        // A null context is treated as portrait, orientation 1. The reduced indicator applies only
        // when the orientation is not portrait, the device is not a tablet, a foldable is on its
        // main display and dex mode is off. For example, a phone in landscape gets the reduced
        // size, and a tablet in landscape keeps the normal size.
        if ((context != null ? context.getResources().getConfiguration().orientation : 1) != 1
                && !FeatureFlags.isTablet()
                && (!FeatureFlags.isFoldable() || FeatureFlags.isMainDisplay())
                && !DeviceTypeChecker.isDexMode(context)) {
            DiagnosticsUtils.onLandscapeLayout();
        } else {
            isSmallIndicatorSizeNeeded = false;
        }
        if (isSmallIndicatorSizeNeeded) {
            conversationIndicatorLayoutParams.width = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_size_decrease);
            conversationIndicatorLayoutParams.height = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_size_decrease);
            conversationIndicatorLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_bottom_margin_decrease);
        } else {
            conversationIndicatorLayoutParams.width = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_size);
            conversationIndicatorLayoutParams.height = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_size);
            conversationIndicatorLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(
                    R.dimen.capsule_window_indicator_bottom_margin);
        }
        binding.conversationIndicator.setLayoutParams(conversationIndicatorLayoutParams);
        ContentViewBackgroundHandler backgroundHandler = this.backgroundHandler;
        View mainLayout = binding.mainLayout;
        int topPadding = getTopPadding(getContext());
        // The last applied padding is cached in the background handler, so repeated inset passes
        // with the same value skip setPadding.
        if (backgroundHandler.topPadding != topPadding) {
            LogModule.MainUi.info("ContentViewBackgroundHandler", "setMainLayoutTopPadding : " + topPadding);
            backgroundHandler.topPadding = topPadding;
            mainLayout.setPadding(0, topPadding, 0, 0);
        }
    }

    /**
     * Does nothing unless the root view is attached. A true argument starts the background
     * fade-in. A false argument stops the animation and, when the SystemUiController is enabled,
     * resets the layout through it.
     */
    public final void setContentViewFaded(boolean animate) {
        if (!getRootView().isAttachedToWindow()) {
            return;
        }

        if (animate) {
            backgroundHandler.startFadeIn();
        } else {
            ContentViewBackgroundHandler backgroundHandler = this.backgroundHandler;
            backgroundHandler.stopAnimation();
            Context context = backgroundHandler.context;
            ConstraintLayout layout = backgroundHandler.layout;
            SystemUiController systemUiController = SystemUiControllers.INSTANCE;
            if (systemUiController.isEnabled(context)) {
                systemUiController.reset(layout);
            }
        }
    }

    /**
     * Dex mode only. The up button is hidden only when the mode lacks flag 4 and the value
     * returned by SqliteUtils.optionalOf(17, …) from the capsule service's current state is true.
     * An empty optional counts as false, so the button is then shown.
     */
    public final void controlDexUpButton(int mode) {
        if (!DeviceTypeChecker.isDexMode(getContext()))
            return;

        boolean shouldShowDexUpButton;
        if (!FlexWindow.hasMode(mode, 4) && (Boolean) SqliteUtils.optionalOf(17,
                ((AccountLinkingService) contentViewManager.rendererView.presenter.capsuleUseCase.service).getCurrent())
                .orElse(Boolean.FALSE)) {
            shouldShowDexUpButton = false;
        } else {
            shouldShowDexUpButton = true;
        }

        LogModule.MainUi.info("FlexCapsuleWindow", "controlDexUpButton - need to show? " + shouldShowDexUpButton);

        View dexButton = dexBinding.upButton;
        if (shouldShowDexUpButton) {
            dexButton.setVisibility(VISIBLE);
        } else {
            dexButton.setVisibility(GONE);
        }
    }

    /**
     * Dex mode only. The inflate listener is set before the stub is made visible, because making a
     * ViewStub visible inflates it, and a listener set afterwards would miss that inflation. A
     * null stub skips both steps. The content layout's elevation is set to 2 dp in every case.
     */
    public final void showDexViewStub() {
        if (!DeviceTypeChecker.isDexMode(getContext()))
            return;
        ViewStubHolder dexStub = binding.dexStub;
        StubInflateAction inflateAction = new StubInflateAction(this, 1);
        ViewStub viewStub = (ViewStub) dexStub.viewStub;
        if (viewStub != null) {
            dexStub.inflateListener = inflateAction;
        }
        if (viewStub != null) {
            viewStub.setVisibility(VISIBLE);
        }
        binding.contentLayout.setElevation(PromotionUtils.dpToPx(getContext(), 2));
    }

    /**
     * Replaces the background with the transition drawable and enables cross-fade. showContentView
     * and hideContentView cast the background to TransitionDrawable, so this must run first, as it
     * does in onCreateView.
     */
    public final void applyTransitionBackground() {
        setBackground(getContext().getDrawable(R.drawable.flex_capsule_window_transition_background));
        ((TransitionDrawable) getBackground()).setCrossFadeEnabled(true);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (insets != null) {
            applyInsetsLayout(insets);
            int horizontalMargin = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.content_view_margin) * 2;

            ContentViewManager manager = contentViewManager;
            int contentWidth = getCurrentWidth() - horizontalMargin;
            manager.rendererView.setContentViewWidth(contentWidth);
            manager.binding.conversationContainer.setContainerViewWidth(contentWidth);
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onAttachedToWindow() {
        LogModule.MainUi.info("FlexCapsuleWindow", "onAttachedToWindow");

        // Clearing first means the map holds exactly these seven entries on every attach, so the
        // detach walk sees the same set that the attach walk saw.
        eventHandlers.clear();
        eventHandlers.put(FlexEvent.CONVERSATION_VIEW_VISIBILITY, new FlexEventAction(this, 0));
        eventHandlers.put(FlexEvent.TYPING_COMMAND_WINDOW_STOP, new FlexEventAction(this, 1));
        eventHandlers.put(FlexEvent.TYPING_COMMAND_WINDOW_SHOW, new FlexEventAction(this, 2));
        eventHandlers.put(FlexEvent.BIXBY_ACTIVITY_VISIBILITY_CHANGED, new FlexEventAction(this, 3));
        eventHandlers.put(FlexEvent.CONVERSATION_INDICATOR_TOUCH_EVENT, new FlexEventAction(this, 4));
        eventHandlers.put(FlexEvent.HIDE_FLEX_CAPSULE_WINDOW, new FlexEventAction(this, 5));
        eventHandlers.put(FlexEvent.SHOW_LOCATION_POPUP, new FlexEventAction(this, 6));
        eventHandlers.forEach(new ListenerDispatcher(14));
        if (DeviceTypeChecker.isDexMode(getContext())) {
            ContentTouchController contentTouchController = getDexWindowController().touchController;
            Region touchableRegion = contentTouchController.touchableRegion;
            // The insets listener is registered with the controller's touchable region.
            // onDetachedFromWindow unregisters it under the same dex-mode check.
            contentTouchController.viewTreeObserver.registerOnComputeInternalInsetsListener(
                    contentTouchController.insetsListener, touchableRegion);
            LayoutTransition layoutTransition = backgroundHandler.layout.getLayoutTransition();
            layoutTransition.addTransitionListener(transitionListener);
            binding.contentLayout.getLayoutTransition().addTransitionListener(transitionListener);
        }

        EventBus.INSTANCE.post("CONVERSATION_VIEW_VISIBILITY_CHANGED", new VisibilityEvent("show"));

        super.onAttachedToWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        contentViewManager.configurationHandler.apply(newConfig);

        if (!isFinishing()) {
            applyInsetsLayout(getRootWindowInsets());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (DeviceTypeChecker.isDexMode(getContext()) && getDexWindowController() != null) {
            ContentTouchController contentTouchController = getDexWindowController().touchController;
            contentTouchController.viewTreeObserver.unregisterOnComputeInternalInsetsListener(
                    contentTouchController.insetsListener);
        }

        eventHandlers.forEach(new ListenerDispatcher(15));
        QuickCommandViewManager dimTouchHandler = this.dimTouchHandler;
        boolean finishing = isFinishing();
        boolean reAttaching = this.reAttaching;
        boolean pendingShow = this.pendingShow;
        // A running quick command is cancelled only when the screen is on, the window is not
        // finishing and the view is not being reattached. pendingShow from the last requestDismiss
        // is passed to cancel.
        if (((QuickCommandViewModel) dimTouchHandler.viewModel).isRunning()
                && !FeatureFlags.isScreenOff((Context) dimTouchHandler.context) && !finishing && !reAttaching) {
            ((QuickCommandViewModel) dimTouchHandler.viewModel).cancel(pendingShow);
        }
        RendererCleaner.release(getContext());
        EventBus.INSTANCE.post("CONVERSATION_VIEW_VISIBILITY_CHANGED", new VisibilityEvent("hide"));
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onSizeChanged w : " + w + " getCurrentWidth() : " + getCurrentWidth());
        setFitsSystemWindowsWithForTextInput(forTextInput);
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            LogModule.MainUi.info("FlexCapsuleWindow", "focus is gone change to not focusable");
            if (DeviceTypeChecker.isDexMode(getContext()))
                getDexWindowController().clearFocusable();
        }
    }

    @Override
    public void setContentViewShown(boolean isShown) {
        capsuleViewState.contentViewShown = isShown;
    }

    /**
     * Affects the session close that onStop schedules and the immediate close in onDestroy,
     * because both read this flag at the time they run.
     */
    public void setKeepSessionNeeded(boolean isKeepSessionNeeded) {
        sessionViewModel.keepSessionNeeded = isKeepSessionNeeded;
    }

    @Override
    public final void onDismissEvent(LightboxEvent event) {
        if (LightboxEvent.SYSTEM_DIALOG.equals(event)) {
            GoalInfo goalInfo = contentViewManager.presenter.goalInfo;
            // The goal id is the empty string when no goal is known. For example, a window
            // attached 4200 ms before the event gives a showTime of "4200".
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(SqliteUtils.hashMapOf(
                    "goalId", goalInfo == null ? "" : goalInfo.goalId,
                    "showTime", Long.toString(System.currentTimeMillis() - getWindowAttachedTime())),
                    "", null, "3001", null);

        } else if (LightboxEvent.HOME_KEY.equals(event)) {
            GoalInfo goalInfo = contentViewManager.presenter.goalInfo;
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(SqliteUtils.hashMapOf(
                    "goalId", goalInfo == null ? "" : goalInfo.goalId,
                    "showTime", Long.toString(System.currentTimeMillis() - getWindowAttachedTime())),
                    "", null, "3000", null);
        }

        quickCommandViewModel.cancel(false);
        super.onDismissEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onCreate");
        super.onCreate(savedInstanceState);
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0();
        Log.i("VerificationLog", "onCreate");
        Context context = getContext();
        LazyHolder instanceHolder = BixbyWindowFactory.instanceHolder;
        Object instance;
        // Lazily creates the shared view state on first use
        synchronized (instanceHolder) {
            // Lazy creation under the holder's lock. The first caller's context builds the
            // instance, and the factory is then set to null so that it can never run again. Every
            // later window gets the same object.
            if (instanceHolder.instance == null) {
                instanceHolder.instance = instanceHolder.factory.apply(context);
                instanceHolder.factory = null;
            }
            instance = instanceHolder.instance;
        }
        capsuleViewState = (BixbyWindowFactory) instance;

        PromotionUtils.init(getContext());
        wakeupLessCommand = savedInstanceState.getBoolean("wakeup_less_command", false);
        created = true;
    }

    @Override
    public final WindowManager.LayoutParams onCreateLayoutParams() {
        LogModule.MainUi.debug("FlexCapsuleWindow", "onCreateLayoutParams");
        WindowManager.LayoutParams params = getFlexCapsuleWindowLayoutParams();
        if (DeviceTypeChecker.isDexMode(getContext())) {
            WindowLayoutHelper.applyDexLayoutParams(this, params);
        }
        setBixbyWindowLayoutParams(params);
        return super.onCreateLayoutParams();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onCreateView");
        binding = (FlexCapsuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flex_capsule_window, this, false, null);
        binding.f.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        FlexCapsuleBindingImpl bindingImpl = (FlexCapsuleBindingImpl) binding;
        bindingImpl.window = this;
        // The dirty-flag update is made while holding the binding's own lock, which is the object
        // the binding code synchronizes on.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.g(44);
        bindingImpl.G();
        // Only the night-mode bits of uiMode are kept, so the stored theme is independent of the
        // other uiMode fields.
        setOriginalTheme(getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK);

        // Each view model comes from the same ViewModelStore but through a separate factory, so
        // the capsule, session and quick-command models are created independently.
        AuthorizationViewModelFactory capsuleFactory = new AuthorizationViewModelFactory(7);
        ViewModelStore capsuleStore = getViewModelStore();
        ViewModelStoreProvider capsuleProvider = new ViewModelStoreProvider(capsuleStore, capsuleFactory);
        capsuleViewModel = (ConversationViewModel) capsuleProvider.get(ConversationViewModel.class);

        AuthorizationViewModelFactory sessionFactory = new AuthorizationViewModelFactory(3);
        ViewModelStore sessionStore = getViewModelStore();
        ViewModelStoreProvider sessionProvider = new ViewModelStoreProvider(sessionStore, sessionFactory);
        sessionViewModel = (SessionViewModel) sessionProvider.get(SessionViewModel.class);

        AuthorizationViewModelFactory quickCommandFactory = new AuthorizationViewModelFactory(9);
        ViewModelStore quickCommandStore = getViewModelStore();
        ViewModelStoreProvider quickCommandProvider =
                new ViewModelStoreProvider(quickCommandStore, quickCommandFactory);
        quickCommandViewModel = (QuickCommandViewModel) quickCommandProvider.get(QuickCommandViewModel.class);

        // Session errors, init errors, conversation state, visibility, keyboard, session, account
        // and window-state streams each end in a ViewModelObserver with its own index, and each
        // chain is given a scope from WindowScopes.of(this).
        sessionViewModel.errorSource.observeErrors().g(WindowScopes.of(this)).b(new ViewModelObserver(this, 0));
        sessionViewModel.errorSource.observeInitErrors().g(WindowScopes.of(this)).b(new ViewModelObserver(this, 3));
        SessionViewModel stateViewModel = sessionViewModel;
        ConversationUseCase stateUseCase = stateViewModel.conversationUseCase;
        stateUseCase.observeState().D(stateUseCase.stateSubject.z()).u(new DebugFunction(stateViewModel, 15))
                .u(new RendererFunction(2)).B(new RendererFunction(3)).r(new UseCaseFunction(29))
                .g(WindowScopes.of(this)).b(new ViewModelObserver(this, 4));
        sessionViewModel.conversationUseCase.observeState().u(new RendererFunction(4)).B(new RendererFunction(5))
                .g(WindowScopes.of(this)).b(new ViewModelObserver(this, 5));
        sessionViewModel.windowUseCase.observeVisibility().g(WindowScopes.of(this)).b(new ViewModelObserver(this, 6));
        sessionViewModel.keyboardUseCase.observe().g(WindowScopes.of(this)).b(new ViewModelObserver(this, 7));
        SessionViewModel sessionStateViewModel = sessionViewModel;
        sessionStateViewModel.conversationUseCase.observeSession().r(new SessionFunction(sessionStateViewModel, 1))
                .g(WindowScopes.of(this)).b(new ViewModelObserver(this, 8));
        SessionViewModel accountViewModel = sessionViewModel;
        AccountUseCase accountUseCase = accountViewModel.accountUseCase;
        ((AccountLinkingService) accountUseCase.service).observe().v(new AccountFunction(accountUseCase, 0))
                .r(new UseCaseFunction(5)).r(new SessionFunction(accountViewModel, 0))
                .u(new WindowFunction(11)).u(new WindowFilter(this, 1))
                .r(new ValueMapper(4)).g(WindowScopes.of(this)).b(new ViewModelObserver(this, 1));
        capsuleViewModel.repository.observeWindowState().u(new WindowFilter(this, 0)).g(WindowScopes.of(this))
                .b(new ViewModelObserver(this, 2));

        // The background handler is created before the ContentViewManager, and both are created
        // before any renderer or quick-command wiring that reads contentViewManager.
        backgroundHandler = new ContentViewBackgroundHandler(binding.contentLayout, binding.backgroundView, getContext(), this);
        FlexCapsuleBinding managerBinding = binding;
        Context context = getContext();
        ContentViewManager manager = new ContentViewManager(managerBinding, context, this);
        contentViewManager = manager;

        // From here on, each presenter or use-case stream is given a scope from WindowScopes.of
        // for the binder's window. Chains ending in a ManagerConsumer or BinderConsumer deliver to
        // the manager or binder under the given index, and the rest end in c().
        ContentViewBinder viewBinder = manager.viewBinder;
        CapsulePresenter commandPresenter = (CapsulePresenter) viewBinder.presenter;
        commandPresenter.capsuleUseCase.observeCommands().r(new PresenterFunction(commandPresenter, 16))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        CapsulePresenter hintPresenter = (CapsulePresenter) viewBinder.presenter;
        hintPresenter.capsuleUseCase.hintSubject.z().r(new PresenterFunction(hintPresenter, 11))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        CapsulePresenter dialogPresenter = (CapsulePresenter) viewBinder.presenter;
        dialogPresenter.capsuleUseCase.observeDialogs().r(new PresenterFunction(dialogPresenter, 21))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        CapsulePresenter goalPresenter = (CapsulePresenter) viewBinder.presenter;
        goalPresenter.capsuleUseCase.observeGoal().r(new PresenterFunction(goalPresenter, 4))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        CapsulePresenter eventPresenter = (CapsulePresenter) viewBinder.presenter;
        eventPresenter.eventUseCase.observeEvents().r(new PresenterFunction(eventPresenter, 7))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        i_2 contentSubscription = StreamMappers.map(15,
                ((CapsulePresenter) viewBinder.presenter).rendererUseCase.contentSubject.z())
                .g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager contentConsumerManager = (ContentViewManager) viewBinder.manager;
        contentSubscription.b(new ManagerConsumer(contentConsumerManager, 0));
        AutoScrollController autoScrollController = ((CapsulePresenter) viewBinder.presenter).autoScrollController;
        n_2 scrollStateObservable = ((ScrollViewController) autoScrollController.scrollViewController).observeScrollState();
        cd0.j_2 scrollSubject = (cd0.j_2) autoScrollController.scrollSubject;
        n_2 scrollStates = scrollStateObservable.r(new BoundAction(scrollSubject, 26));
        n_2 sessionScrollStates = n_2.j((cd0.j_2) autoScrollController.scrollSubject,
                ((SessionUseCase) autoScrollController.sessionUseCase).observeSessions().u(new RendererFunction(21)),
                new RendererFunction(22)).B(new RendererFunction(23)).B(new RendererFunction(24));
        ScrollViewController scrollViewController = (ScrollViewController) autoScrollController.scrollViewController;
        scrollStates.D(sessionScrollStates.r(new ScrollConsumer(scrollViewController, 1)).v(new RendererFunction(25)))
                .D(((ScrollViewController) autoScrollController.scrollViewController).positionSubject
                        .E(gc0.c_2.b()).p(new ScrollFunction(autoScrollController, 0)).v(new RendererFunction(26)))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).b(new BinderConsumer(viewBinder, 5));
        CapsulePresenter resultPresenter = (CapsulePresenter) viewBinder.presenter;
        Context binderContext = ((FlexWindow) viewBinder.window).getContext();
        i_2 resultSubscription = resultPresenter.conversationUseCase.observeResults()
                .r(new androidx.room.e_2(9, resultPresenter, binderContext))
                .g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager resultManager = (ContentViewManager) viewBinder.manager;
        resultSubscription.b(new ManagerConsumer(resultManager, 3));
        CapsulePresenter statePresenter = (CapsulePresenter) viewBinder.presenter;
        ConversationUseCase conversationUseCase = statePresenter.conversationUseCase;
        i_2 stateSubscription = conversationUseCase.observeState().D(conversationUseCase.stateSubject.z())
                .r(new PresenterFunction(statePresenter, 3)).g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager stateManager = (ContentViewManager) viewBinder.manager;
        stateSubscription.b(new ManagerConsumer(stateManager, 4));
        CapsulePresenter sessionPresenter = (CapsulePresenter) viewBinder.presenter;
        i_2 sessionSubscription = sessionPresenter.conversationUseCase.observeSession()
                .r(new PresenterFunction(sessionPresenter, 15)).g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager sessionManager = (ContentViewManager) viewBinder.manager;
        sessionSubscription.b(new ManagerConsumer(sessionManager, 5));
        ((CapsulePresenter) viewBinder.presenter).resultSubject.z().g(WindowScopes.of((FlexWindow) viewBinder.window))
                .b(new BinderConsumer(viewBinder, 6));
        AutoScrollController eventScrollController = ((CapsulePresenter) viewBinder.presenter).autoScrollController;
        i_2 scrollEventSubscription = ((ScrollViewController) eventScrollController.scrollViewController)
                .observeScrollEvents().u(new DebugFunction(eventScrollController, 16))
                .r(new ScrollFunction(eventScrollController, 1)).E(gc0.c_2.b())
                .g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager scrollManager = (ContentViewManager) viewBinder.manager;
        scrollEventSubscription.b(new ManagerConsumer(scrollManager, 6));
        i_2 errorSubscription = ((CapsulePresenter) viewBinder.presenter).errorHandler.errorSubject.z()
                .E(gc0.c_2.b()).g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager errorManager = (ContentViewManager) viewBinder.manager;
        errorSubscription.b(new ManagerConsumer(errorManager, 7));
        CapsulePresenter sessionStatePresenter = (CapsulePresenter) viewBinder.presenter;
        i_2 sessionStateSubscription = sessionStatePresenter.sessionUseCase.observeState()
                .r(new PresenterFunction(sessionStatePresenter, 14)).u(new RendererFunction(13)).E(gc0.c_2.b())
                .g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager sessionStateManager = (ContentViewManager) viewBinder.manager;
        sessionStateSubscription.b(new ManagerConsumer(sessionStateManager, 8));
        CapsulePresenter actionPresenter = (CapsulePresenter) viewBinder.presenter;
        actionPresenter.eventUseCase.actionSubject.z().r(new PresenterFunction(actionPresenter, 13)).E(gc0.c_2.b())
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).c();
        StreamMappers.map(20, ((CapsulePresenter) viewBinder.presenter).rendererUseCase.debugSubject.z())
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).b(new BinderConsumer(viewBinder, 7));
        ((CapsulePresenter) viewBinder.presenter).layoutChangeSubject.z().E(gc0.c_2.b())
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).b(new BinderConsumer(viewBinder, 0));
        CapsulePresenter dialogSourcePresenter = (CapsulePresenter) viewBinder.presenter;
        i_2 dialogSubscription = ((cd0.d_2) dialogSourcePresenter.dialogHolder.source)
                .D(dialogSourcePresenter.dialogSource).g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager dialogManager = (ContentViewManager) viewBinder.manager;
        dialogSubscription.b(new ManagerConsumer(dialogManager, 1));
        CapsulePresenter inputPresenter = (CapsulePresenter) viewBinder.presenter;
        EventUseCase eventUseCase = inputPresenter.eventUseCase;
        eventUseCase.inputSubject.z().u(new PresenterFunction(inputPresenter, 2)).D(eventUseCase.outputSubject.z())
                .r(new ValueMapper(0)).g(WindowScopes.of((FlexWindow) viewBinder.window))
                .b(new BinderConsumer(viewBinder, 1));
        PropertyUseCase settingsUseCase = ((CapsulePresenter) viewBinder.presenter).settingsUseCase;
        i_2 settingsSubscription = ((AccountLinkingService) settingsUseCase.service).observe()
                .v(new DebugFunction(settingsUseCase, 5)).r(new RendererFunction(2))
                .u(new DebugFunction(viewBinder, 14)).g(WindowScopes.of((FlexWindow) viewBinder.window));
        ContentViewManager settingsManager = (ContentViewManager) viewBinder.manager;
        settingsSubscription.b(new ManagerConsumer(settingsManager, 2));
        CapsulePresenter statusPresenter = (CapsulePresenter) viewBinder.presenter;
        statusPresenter.capsuleUseCase.statusSubject.z().r(new PresenterFunction(statusPresenter, 23))
                .g(WindowScopes.of((FlexWindow) viewBinder.window)).b(new BinderConsumer(viewBinder, 2));
        CapsulePresenter commandSourcePresenter = (CapsulePresenter) viewBinder.presenter;
        commandSourcePresenter.rendererUseCase.commandSubject.z().E(bd0.e_2.b).r(new RendererFunction(16))
                .p(new PresenterFunction(commandSourcePresenter, 9)).g(WindowScopes.of((FlexWindow) viewBinder.window))
                .b(new BinderConsumer(viewBinder, 3));
        ((CapsulePresenter) viewBinder.presenter).errorHandler.observeErrors().u(new RendererFunction(11))
                .B(new RendererFunction(12)).E(gc0.c_2.b()).g(WindowScopes.of((FlexWindow) viewBinder.window))
                .b(new BinderConsumer(viewBinder, 4));

        // The view-ready callback is set before the renderer is wired, so the presenter can reach
        // the manager through ContentViewAction 1.
        ContentViewAction viewReadyAction = new ContentViewAction(manager, 1);
        CapsulePresenter presenter = manager.presenter;
        presenter.viewReadyCallback = viewReadyAction;
        LifecycleUseCase lifecycleUseCase = presenter.lifecycleUseCase;
        hc0.c_2 lifecycleDisposable = ((AccountLinkingService) lifecycleUseCase.service).observe()
                .b(new RendererFunction(26));
        lifecycleUseCase.disposables.a(lifecycleDisposable);
        CapsuleRendererView renderer = manager.rendererView;
        LogModule.MainUi.info("CapsuleRendererView", "onCreateView /start/");
        renderer.window = manager.window;
        renderer.presenter = presenter;
        LogModule.MainUi.info("CapsuleRendererView", "/RENDERER/initRendererComponent /start/");
        // Decides whether the cached WebView may be reused. It is reset when MainUiUtils requires
        // it, on a user build with the debug_sqe_test preference on, or when a cached WebView
        // exists under a different version. For example, cached version v1 with current v2
        // discards the cache and stores v2. A new wrapper is always created and shared with the
        // renderer, the cache and the presenter.
        try {
            Context rendererContext = renderer.getContext();
            String webViewVersion = WebViewCache.getVersion(rendererContext);
            boolean resetWebViewCache;
            if (!MainUiUtils.shouldResetWebView(rendererContext)) {
                SharedPreferences sharedPreferences = rendererContext.getSharedPreferences("default-bixby-prefs", 0);
                if (!(TextUtils.equals(Build.TYPE, "user") && sharedPreferences.getBoolean("debug_sqe_test", false))
                        && (WebViewCache.cachedWebView == null || webViewVersion.equals(WebViewCache.cachedVersion))) {
                    resetWebViewCache = false;
                } else {
                    resetWebViewCache = true;
                }
            } else {
                resetWebViewCache = true;
            }
            if (resetWebViewCache) {
                WebViewCache.cachedWebView = null;
                WebViewCache.cachedVersion = webViewVersion;
            }
            LogModule.MainUi.info("CapsuleRendererView",
                    "initRendererComponent: WebView Reused? " + (WebViewCache.cachedWebView != null));
            WebViewWrapper webViewWrapper = new WebViewWrapper();
            renderer.webViewWrapper = webViewWrapper;
            WebViewCache.currentWrapper = webViewWrapper;
            renderer.presenter.webViewWrapper = webViewWrapper;
        } catch (Exception e) {
            LogModule.MainUi.info("CapsuleRendererView", "Exception : " + e.getMessage());
            DiagnosticsUtils.reportException(renderer.getContext(), e);
        }
        LogModule.MainUi.info("CapsuleRendererView", "/RENDERER/initRendererComponent /end/");
        renderer.dialogView = renderer.binding.dialogView;
        LogModule.MainUi.info("CapsuleRendererView", "add DialogViewCompositeDisposable");
        // The existing composite gets d() before the new dialog emitter subscription is added, as
        // the log line records, so that this emitter's subscription is added to it after the
        // clear.
        hc0.b_2 dialogDisposables = renderer.disposables;
        if (dialogDisposables.g() > 0) {
            LogModule.MainUi.info("CapsuleRendererView", "clear DialogViewCompositeDisposable");
            dialogDisposables.d();
        }
        DialogViewEmitter dialogViewEmitter = new DialogViewEmitter(renderer);
        dialogDisposables.a(new sc0.j_2(dialogViewEmitter, 0).b(new RendererViewAction(renderer, 3)));
        FlexWindow rendererWindow = renderer.window;
        CapsulePresenter rendererPresenter = renderer.presenter;
        CapsuleDialogView rendererDialogView = renderer.dialogView;
        // The binder is created once the renderer has its window, presenter and dialog view. The
        // streams after this take their targets from the binder, so this assignment must come
        // before them.
        RendererBinder binder = new RendererBinder(rendererWindow, renderer, rendererPresenter, rendererDialogView);
        renderer.binder = binder;
        StreamMappers.map(17, ((CapsulePresenter) binder.presenter).rendererUseCase.rendererSubject.z())
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 3));
        CapsulePresenter renderStatePresenter = (CapsulePresenter) binder.presenter;
        n_2.j(renderStatePresenter.renderStateSubject, renderStatePresenter.sessionUseCase.observeState(),
                new RendererFunction(6)).u(new RendererFunction(7)).B(new RendererFunction(8))
                .p(new PresenterFunction(renderStatePresenter, 1))
                .D(renderStatePresenter.rendererUseCase.resultSubject.z().r(new RendererFunction(22)))
                .u(new RendererFunction(9)).p(new PresenterFunction(renderStatePresenter, 2))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 8));
        CapsulePresenter notifierPresenter = (CapsulePresenter) binder.presenter;
        ConversationUseCase notifierUseCase = notifierPresenter.conversationUseCase;
        n_2 notifierStates = notifierUseCase.observeState();
        CapsuleNotifier capsuleNotifier = notifierPresenter.notifier;
        notifierStates.r(new NotifierFunction(capsuleNotifier, 0))
                .D(notifierUseCase.stateSubject.z().r(new NotifierFunction(capsuleNotifier, 1)))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter visibilityPresenter = (CapsulePresenter) binder.presenter;
        visibilityPresenter.conversationUseCase.visibilitySubject.z().r(new PresenterFunction(visibilityPresenter, 18))
                .D(visibilityPresenter.sessionUseCase.observeState().u(new RendererFunction(14))
                        .r(new PresenterFunction(visibilityPresenter, 19)).v(new RendererFunction(15)))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsuleUseCase dialogUseCase = ((CapsulePresenter) binder.presenter).capsuleUseCase;
        i_2 dialogTextSubscription = dialogUseCase.dialogSubject.z().r(new BoundAction(dialogUseCase, 13))
                .g(WindowScopes.of((FlexWindow) binder.window));
        CapsuleDialogView userDialogView = (CapsuleDialogView) binder.dialogView;
        dialogTextSubscription.b(new DialogViewAction(userDialogView, 0));
        CapsulePresenter progressPresenter = (CapsulePresenter) binder.presenter;
        progressPresenter.capsuleUseCase.progressSubject.z().E(gc0.c_2.b()).r(new MapperFunction(25))
                .r(new PresenterFunction(progressPresenter, 10)).g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter capsuleStatusPresenter = (CapsulePresenter) binder.presenter;
        capsuleStatusPresenter.capsuleUseCase.statusSubject.z().r(new PresenterFunction(capsuleStatusPresenter, 23))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 9));
        ((CapsulePresenter) binder.presenter).capsuleUseCase.listeningSubject.z().r(new MapperFunction(21))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 10));
        CapsulePresenter speakingPresenter = (CapsulePresenter) binder.presenter;
        speakingPresenter.capsuleUseCase.speakingSubject.z().r(new PresenterFunction(speakingPresenter, 17))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 11));
        ((CapsulePresenter) binder.presenter).capsuleUseCase.textSubject.z().u(new RendererFunction(0))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 12));
        i_2 responseSubscription = ((CapsulePresenter) binder.presenter).capsuleUseCase.responseSubject.z()
                .E(gc0.c_2.b()).r(new MapperFunction(22)).g(WindowScopes.of((FlexWindow) binder.window));
        CapsuleDialogView responseDialogView = (CapsuleDialogView) binder.dialogView;
        responseSubscription.b(new DialogViewAction(responseDialogView, 1));
        i_2 layoutSubscription = StreamMappers.map(13,
                ((CapsulePresenter) binder.presenter).rendererUseCase.layoutSubject.z())
                .g(WindowScopes.of((FlexWindow) binder.window));
        CapsuleRendererView layoutRendererView = (CapsuleRendererView) binder.rendererView;
        layoutSubscription.b(new RendererViewAction(layoutRendererView, 2));
        PropertyUseCase rendererSettings = ((CapsulePresenter) binder.presenter).rendererSettings;
        i_2 rendererSettingsSubscription = ((AccountLinkingService) rendererSettings.service).observe()
                .v(new DebugFunction(rendererSettings, 7)).r(new UseCaseFunction(7))
                .g(WindowScopes.of((FlexWindow) binder.window));
        CapsuleRendererView settingsRendererView = (CapsuleRendererView) binder.rendererView;
        rendererSettingsSubscription.b(new RendererViewAction(settingsRendererView, 1));
        CapsulePresenter goalInfoPresenter = (CapsulePresenter) binder.presenter;
        goalInfoPresenter.capsuleUseCase.observeGoal().r(new PresenterFunction(goalInfoPresenter, 4))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter webAppPresenter = (CapsulePresenter) binder.presenter;
        Context webAppContext = ((FlexWindow) binder.window).getContext();
        webAppPresenter.webAppSubject.z().u(new RendererFunction(16))
                .u(new androidx.room.e_2(17, webAppPresenter, webAppContext))
                .r(new PresenterFunction(webAppPresenter, 22)).r(new UseCaseFunction(26))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter verificationPresenter = (CapsulePresenter) binder.presenter;
        verificationPresenter.verificationSubject.z().u(new RendererFunction(10))
                .u(new PresenterFunction(verificationPresenter, 0)).B(new PresenterFunction(verificationPresenter, 1))
                .r(new PresenterFunction(verificationPresenter, 5)).r(new UseCaseFunction(27))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        AccountUseCase binderAccountUseCase = ((CapsulePresenter) binder.presenter).accountUseCase;
        ((AccountLinkingService) binderAccountUseCase.service).observe().v(new AccountFunction(binderAccountUseCase, 1))
                .r(new UseCaseFunction(6)).g(WindowScopes.of((FlexWindow) binder.window))
                .b(new BinderAction(binder, 4));
        CapsulePresenter languagePresenter = (CapsulePresenter) binder.presenter;
        languagePresenter.conversationUseCase.languageSubject.z().E(gc0.c_2.b())
                .r(new PresenterFunction(languagePresenter, 6)).g(WindowScopes.of((FlexWindow) binder.window)).c();
        ((CapsulePresenter) binder.presenter).capsuleUseCase.errorSubject.z().E(gc0.c_2.b())
                .r(new MapperFunction(23)).g(WindowScopes.of((FlexWindow) binder.window))
                .b(new BinderAction(binder, 5));
        CapsulePresenter actionHandlerPresenter = (CapsulePresenter) binder.presenter;
        actionHandlerPresenter.actionHandler.events.r(new PresenterFunction(actionHandlerPresenter, 8))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter rendererEventPresenter = (CapsulePresenter) binder.presenter;
        rendererEventPresenter.rendererUseCase.observeEvents().r(new PresenterFunction(rendererEventPresenter, 20))
                .g(WindowScopes.of((FlexWindow) binder.window)).c();
        CapsulePresenter rendererStatusPresenter = (CapsulePresenter) binder.presenter;
        StreamMappers.map(19, rendererStatusPresenter.rendererUseCase.statusSubject.z())
                .r(new PresenterFunction(rendererStatusPresenter, 12)).u(new ErrorMapper(29))
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 6));
        StreamMappers.map(12, ((CapsulePresenter) binder.presenter).rendererUseCase.sizeSubject.z())
                .g(WindowScopes.of((FlexWindow) binder.window)).b(new BinderAction(binder, 7));
        BroadcastObservables.observe(((FlexWindow) binder.window).getContext(), false,
                "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .r(new UseCaseFunction(28)).B(new RendererFunction(1)).g(WindowScopes.of((FlexWindow) binder.window))
                .b(new BinderAction(binder, 2));
        LogModule.MainUi.info("CapsuleRendererView", "onCreateView /end/");

        // Nine callbacks over the presenter, window and manager are bundled into one
        // ActionCallbacks. The same object goes to the action center controller and its button
        // view, so both dispatch to identical targets.
        PresenterAction presenterAction = new PresenterAction(presenter, 1);
        PresenterAction presenterAction1 = new PresenterAction(presenter, 2);
        FlexWindow managerWindow = manager.window;
        WindowAction windowAction = new WindowAction(managerWindow, 2);
        WindowAction windowAction1 = new WindowAction(managerWindow, 3);
        PresenterCallback presenterCallback = new PresenterCallback(presenter, 25);
        ManagerAction managerAction = new ManagerAction(manager, 0);
        ManagerAction managerAction1 = new ManagerAction(manager, 1);
        ManagerAction managerAction2 = new ManagerAction(manager, 2);
        ContentViewAction contentViewAction = new ContentViewAction(manager, 6);
        ActionCallbacks actionCallbacks = new ActionCallbacks(presenterAction, presenterAction1, windowAction,
                windowAction1, presenterCallback, managerAction, managerAction1, managerAction2, contentViewAction);
        ActionCenterController actionCenter = manager.actionCenter;
        actionCenter.callbacks = actionCallbacks;
        actionCenter.buttonHolder.buttonView.setCallbacks(actionCallbacks);

        ViewStubHolder quickCommandStub = binding.quickCommandStub;
        Context quickCommandContext = getContext();
        // The quick-command handler is given the same view model that the content manager
        // receives. Its state, session and cancel subscriptions go into its own disposables, which
        // onDestroy disposes.
        this.dimTouchHandler = new QuickCommandViewManager(quickCommandContext, this, quickCommandStub);
        contentViewManager.quickCommandViewModel = quickCommandViewModel;
        this.dimTouchHandler.viewModel = quickCommandViewModel;
        QuickCommandViewManager dimTouchHandler = this.dimTouchHandler;
        hc0.b_2 stateDisposables = (hc0.b_2) dimTouchHandler.disposables;
        QuickCommandViewModel stateQuickCommandViewModel = (QuickCommandViewModel) dimTouchHandler.viewModel;
        stateDisposables.a(stateQuickCommandViewModel.repository.observeState().u(new WindowFunction(12))
                .r(new QuickCommandFunction(stateQuickCommandViewModel, 1)).B(new WindowFunction(13))
                .b(new QuickCommandConsumer(dimTouchHandler, 0)));
        hc0.b_2 sessionDisposables = (hc0.b_2) dimTouchHandler.disposables;
        QuickCommandViewModel sessionQuickCommandViewModel = (QuickCommandViewModel) dimTouchHandler.viewModel;
        sessionDisposables.a(sessionQuickCommandViewModel.repository.observeSession()
                .r(new QuickCommandFunction(sessionQuickCommandViewModel, 0))
                .e(new QuickCommandConsumer(dimTouchHandler, 1), new QuickCommandConsumer(dimTouchHandler, 2)));
        ((hc0.b_2) dimTouchHandler.disposables).a(((QuickCommandViewModel) dimTouchHandler.viewModel).cancelSubject.z()
                .b(new QuickCommandConsumer(dimTouchHandler, 3)));
        ContentViewManager quickCommandManager = contentViewManager;
        // The manager's quick-command state and indicator subjects are given scopes for the
        // manager's window. The indicator stream feeds the conversation indicator view through
        // BoundAction 25.
        n_2 quickCommandStates = quickCommandManager.quickCommandViewModel.stateSubject.z().E(gc0.c_2.b());
        FlexWindow quickCommandWindow = quickCommandManager.window;
        quickCommandStates.g(WindowScopes.of(quickCommandWindow)).b(new ManagerConsumer(quickCommandManager, 9));
        i_2 indicatorSubscription = quickCommandManager.quickCommandViewModel.indicatorSubject.z().E(gc0.c_2.b())
                .g(WindowScopes.of(quickCommandWindow));
        ConversationIndicatorView indicatorView = quickCommandManager.binding.conversationIndicator;
        indicatorSubscription.b(new BoundAction(indicatorView, 25));
        dimmingHelper = new DimmingHelper(16, 0);
        binding.mainLayout.setAccessibilityDelegate(new ContentAccessibilityDelegate());
        initNavigationBar();
        // Clears only the light-navigation-bar bit and keeps the other system UI visibility flags.
        setSystemUiVisibility(getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // Must run before any showContentView or hideContentView call, because both cast the
        // background to TransitionDrawable.
        applyTransitionBackground();
        binding.inputView.setKeyboardClickPostAction(new FlexWindowAction(this, 3));
        showDexViewStub();
        setShadowColor(binding.contentLayout);
        reAttaching = false;
        Context statusBarContext = getContext();
        int identifier = statusBarContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A lookup failure returns identifier 0, and statusBarHeight is then left at 0 instead of
        // reading an invalid resource.
        statusBarHeight = identifier > 0 ? statusBarContext.getResources().getDimensionPixelSize(identifier) : 0;
        capsuleViewState.contentViewShown = false;
        LogModule.MainUi.info("FlexCapsuleWindow", "onCreateView /end/");
        return binding.f;
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("FlexCapsuleWindow", "onDestroy");
        ContentViewManager contentViewManager = this.contentViewManager;
        boolean keepSessionNeeded = sessionViewModel.keepSessionNeeded;
        // Listeners are set to null first, so callbacks that arrive during teardown no longer
        // reach the manager or this window.
        contentViewManager.dialogHandler.listener = null;
        contentViewManager.window.getWindowController().setListener(null);
        ProcessingAnimator processingAnimator = contentViewManager.processingAnimator;
        ((ProcessingBinding) processingAnimator.binding).progressView.clearAnimation();
        ProcessingController processingController = (ProcessingController) processingAnimator.controller;
        if (!processingController.disposable.b) {
            processingController.disposable.dispose();
        }
        contentViewManager.rendererView.destroy();
        ActionCenterController recentDataHandler = contentViewManager.actionCenter;
        recentDataHandler.buttonHolder.buttonView.destroy();
        recentDataHandler.actionCenterView.onDestroy();
        contentViewManager.binding.inputView.setKeyboardClickPostAction(null);
        contentViewManager.resultViewModel.disposables.d();

        CapsulePresenter presenter = contentViewManager.presenter;
        DelayedInvoker closeInvoker = presenter.closeInvoker;
        // If onStop's 350 ms close message is still queued, it is removed and its task dropped,
        // and closeSession runs immediately. The session is thus closed exactly once even when the
        // window is destroyed during that delay.
        if (((Handler) closeInvoker.handler).hasMessages(0)) {
            ((Handler) closeInvoker.handler).removeMessages(0);
            closeInvoker.task = null;
            presenter.closeSession(keepSessionNeeded);
        }
        CapsuleUseCase pendingCapsuleUseCase = presenter.capsuleUseCase;
        LogModule.MainUi.info("CapsuleUseCase", "clearPendingCommand");
        // Pending commands in both the capsule and renderer use cases are cleared, so none are
        // replayed into a later window.
        pendingCapsuleUseCase.pendingCommands.clear();
        RendererUseCase rendererUseCase = presenter.rendererUseCase;
        LogModule.MainUi.info("RendererUseCase", "clearPendingCommand");
        rendererUseCase.pendingCommands.clear();
        LifecycleUseCase capsuleUseCase = presenter.lifecycleUseCase;
        hc0.c_2 disposable = ((AccountLinkingService) capsuleUseCase.service).observe().b(
                new UseCaseFunction(1));
        // The final lifecycle subscription is added to the composite before d() runs on it, so it
        // is included in that same call.
        hc0.b_2 achievementFactory = capsuleUseCase.disposables;
        achievementFactory.a(disposable);
        achievementFactory.d();

        WebViewWrapper wrapper = presenter.webViewWrapper;
        // CoreListeners is released only when a WebView wrapper exists. Without a wrapper, neither
        // the DESTROYED state nor the release happens.
        if (wrapper != null) {
            LogModule.MainUi.debug("WebViewWrapper", "onDestroy");
            wrapper.updateState(WebViewState.DESTROYED);
            CoreListeners.INSTANCE.release();
        }

        // The scroll controller is stopped and its target, listener, offset and scrolling flag are
        // cleared, so no scroll can run against a destroyed view.
        ScrollViewController scrollViewController = (ScrollViewController) presenter.autoScrollController.scrollViewController;
        scrollViewController.stop();
        scrollViewController.target = null;
        scrollViewController.scrolling = false;
        scrollViewController.offset = 0;
        scrollViewController.listener = null;
        presenter.viewReadyCallback = null;
        if (presenter.autoScrollEnabled) {
            capsuleUseCase.release();
        }
        SessionUseCase.clearAll();
        getWindowController().release();
        ((hc0.b_2) dimTouchHandler.disposables).dispose();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0();
        super.onDestroy();
    }

    @Override
    public final void onDimClickEvent(View dim) {
        LogModule.MainUi.info("FlexCapsuleWindow", "onDimClickEvent");
        QuickCommandViewManager dimTouchHandler = this.dimTouchHandler;
        boolean handled;
        if (((QuickCommandViewModel) dimTouchHandler.viewModel).isRunning()) {
            LogModule.MainUi.info("QuickCommandViewManager", "cancel QuickCommand");
            ((QuickCommandViewModel) dimTouchHandler.viewModel).cancel(false);
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(null, "559", null, "5591", null);
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return;
        }
        ContentViewManager contentViewManager = this.contentViewManager;
        // The show time is computed before pending actions are cancelled, so the measured interval
        // ends at the moment of the click.
        String resultShowTime = getResultShowTime();
        contentViewManager.cancelPendingActions();
        if (contentViewManager.resultViewModel.isResultShown()) {
            HashMap extras = new HashMap<>();
            GoalInfo goalInfo = contentViewManager.presenter.goalInfo;
            extras.put("goalId", goalInfo == null ? "" : goalInfo.goalId);
            extras.put("showTime", resultShowTime);

            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(extras, "310", null, "3104", null);
        }
        post(new FlexWindowAction(this, 0));
        Context context = getContext();
        if (FeatureFlags.isTalkBackEnabled(context)) {
            TalkBackAnnouncer.announce(context, context.getString(R.string.talkback_bixby_standby));
        }
    }

    /**
     * Milliseconds since setWindowMode last recorded a non-refresh result, as a string. For
     * example, a result shown at 1000 and a click at 4500 gives "3500".
     */
    private String getResultShowTime() {
        return Long.toString(System.currentTimeMillis() - this.resultShownTime);
    }

    @Override
    public final void refresh() {
        contentViewManager.refresh();
    }

    @Override
    public final void reset() {
        requestDismiss(false);
    }

    /**
     * Set before the view is detached and attached again. While it is true, onStart and onStop
     * skip their full work and detach leaves a running quick command alone.
     */
    public void setReAttachingWindow(boolean reAttaching) {
        this.reAttaching = reAttaching;
    }
}
