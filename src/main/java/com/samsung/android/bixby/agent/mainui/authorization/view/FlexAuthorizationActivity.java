package com.samsung.android.bixby.agent.mainui.authorization.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.debugsettings.DebugSettingsHelper;
import com.samsung.android.bixby.agent.logging.tracker.AuthorizationStatusTask;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.FlexUiUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import accounts.AccountSource;

import authintent.AuthIntentConstants;

import authresult.AuthResultParser;

import common.AuthorizationStatus;

import consumers.AccountConsumer;

import disposables.CompositeDisposable;
import disposables.Disposable;

import eventbus.EventBus;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import bindings.FlexAuthorizationBinding;

import functions.ResultMapper;

import globallayout.LayoutChangeListener;

import launcher.ActivityLauncher;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import mappers.ValueMapper;

import flexlisteners.ActivityEventConsumer;
import flexlisteners.FlexCloseListener;

import flexwindow.FlexWindowController;

import overlay.FlexWindowImpl;

import repository.AuthorizationRepository;

import reactive.MappedSingle;
import reactive.AuthorizationSingle;

import flexevents.FlexEvent;

import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel;
import viewmodel.AuthorizationViewModelFactory;

import viewmodelprovider.ViewModelStoreProvider;

import com.samsung.android.bixby.agent.mainui.flex.BaseFlexActivity;

/**
 * FlexAuthorizationActivity is used to display the window
 * when Authorization event occurs.
 */

public class FlexAuthorizationActivity extends BaseFlexActivity {

    private static final String TAG = "FlexAuthorizationActivity";
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds every subscription made in setViewModel; a single dispose() in onDestroy or
     * finishFlexAuthorization ends them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public FlexAuthorizationBinding binding;
    public AuthorizationPromptViewModel viewModel;
    public ProgressBar progressBar;
    public FlexWindowController flexWindowController;
    public final FlexCloseListener closeEventListener = new FlexCloseListener(this, DEFAULT_CODE);

    /*
     * ------------------------------ Overrides --------------------------------
     */

    @Override
    public final void onCreate(Bundle bundle) {

        // In flex mode, flex state and window flags are set before super.onCreate() runs;
        // onNewIntent keeps the same order.
        if (FeatureFlags.isFlexMode()) {
            FlexUiUtils.setFlexState(this, true);
            updateWindowFlags();
        }
        super.onCreate(bundle);
        LogModule.MainUi.debug(TAG, "onCreate()");
        PromotionUtils.prepare(this);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        // The binding must exist before setViewModel, and the view model before the event below is
        // handled, because handleAuthorizationEvent writes into it.
        bindLayout();
        setViewModel();
        // The controller must exist before setState below and before onResume, onPause and
        // onDestroy use it.
        flexWindowController = new FlexWindowController(this, TAG,
                new DebugSettingsHelper(this, 12));

        Intent intent = getIntent();
        // A missing intent or extra counts as false. When true, handleAuthorizationEvent does not
        // schedule the delayed status task.
        viewModel.isBloomActionMove = intent != null && intent.getBooleanExtra("bloom_action_move", false);

        AuthorizationEvent authorizationEvent = null;
        Intent startIntent = getIntent();
        if (startIntent != null) {
            Bundle authBundle = startIntent.getBundleExtra("key_authorization_bundle");
            if (authBundle != null) {
                authorizationEvent = authBundle.getParcelable("key_authorization_event");
            }
        }

        // With no event, the controller is set to -1. An event whose windowState is -1 leaves the
        // controller state untouched.
        if (authorizationEvent == null) {
            flexWindowController.setState(-1);
        } else {
            handleAuthorizationEvent(authorizationEvent);
            if (authorizationEvent.windowState != -1) {
                flexWindowController.setState(authorizationEvent.windowState);
            }
        }

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutChangeListener(this, 6));

    }

    @Override
    public final void onDestroy() {
        // Teardown order: stop the controller, reset the view model, dispose subscriptions,
        // release the window, then clear the flex and lock-screen flags before super.
        flexWindowController.destroy();
        viewModel.reset();
        disposables.dispose();

        if (viewModel.flexWindow != null) {
            ((FlexWindowImpl) viewModel.flexWindow).release();
        }

        FlexUiUtils.setFlexState(this, false);
        LogModule.MainUi.debug("BaseFlexActivity", "disableShowOverLockScreen()");
        FlexUiUtils.setShowOverLockScreen(this, false);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.debug(TAG, "onStart()");
        if (FeatureFlags.isFlexMode()) {
            updateWindowFlags();
        }
        super.onStart();
        // The view model is reset on every start, and the current message text is then sent as the
        // cover message.
        viewModel.reset();

        Bundle bundle = new Bundle();
        bundle.putString("cover_message", binding.messageView.getText().toString());
        FlexUiUtils.sendCoverMessage(bundle);
    }

    @Override
    public final void onStop() {
        // Only outside flex mode is the window hidden and the flags cleared on stop; in flex mode
        // they stay until onDestroy.
        if (!FeatureFlags.isFlexMode()) {
            if (viewModel.flexWindow != null) {
                ((FlexWindowImpl) viewModel.flexWindow).hide();
            }
            LogModule.MainUi.debug("BaseFlexActivity", "disableShowOverLockScreen()");
            FlexUiUtils.setShowOverLockScreen(this, false);
            FlexUiUtils.setFlexState(this, false);
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogModule.MainUi.debug(TAG, "onResume");
        // Registered here and unregistered in onPause, so close events are handled only while the
        // activity is in the foreground.
        EventBus.instance.register(this.closeEventListener, FlexEvent.CLOSE_FLEXIBLE_ACTIVITY);
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.H0("315");
        flexWindowController.resume();
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.debug(TAG, "onPause");
        EventBus.instance.unregister(closeEventListener);
        flexWindowController.pause();
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        if (FeatureFlags.isFlexMode()) {
            FlexUiUtils.setFlexState(this, true);
            updateWindowFlags();
        }

        super.onNewIntent(intent);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);

        // getIntent() still returns the intent the activity was started with, because setIntent is
        // not called. isBloomActionMove therefore comes from the original launch, while the event
        // comes from the new intent.
        Intent startIntent = getIntent();
        viewModel.isBloomActionMove = startIntent != null && startIntent.getBooleanExtra("bloom_action_move", false);
        boolean newEvent = false;
        AuthorizationEvent event = null;

        if (intent != null) {
            Bundle authBundle = intent.getBundleExtra("key_authorization_bundle");
            if (authBundle != null) {
                event = authBundle.getParcelable("key_authorization_event");
                if (event != null) {
                    newEvent = true;
                }
            }
        }

        // The -1 rules here are the same as in onCreate.
        if (!newEvent) {
            flexWindowController.setState(-1);
        } else {
            handleAuthorizationEvent(event);
            if (event.windowState != -1) {
                flexWindowController.setState(event.windowState);
            }
        }

        ActivityFlags.setActive(false);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogModule.MainUi.debug(TAG, "onConfigurationChanged : " + newConfig);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null redirect URI is forwarded, as an ACTION_VIEW intent.
        Uri uri = AuthResultParser.getRedirectUri(requestCode, resultCode, data, AuthIntentConstants.AUTH_INTENT);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ActivityLauncher.start(this, intent);
        }
    }

    @Override
    public final void bindLayout() {
        binding = (FlexAuthorizationBinding) DataBindingUtil.setContentView(this, R.layout.flex_authorization_activity);
        super.flexView = binding.flexContainer;
        progressBar = binding.progressBar;
        // The progress bar is visible from the moment the layout is bound.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the window before resetting, disposes subscriptions, releases the window, then
     * finishes with the flex fade animation instead of the capsule one.
     */
    public final void finishFlexAuthorization() {
        LogModule.MainUi.debug(TAG, "finishFlexAuthorizationActivity");

        if (viewModel.flexWindow != null) {
            ((FlexWindowImpl) viewModel.flexWindow).hide();
        }
        viewModel.reset();
        disposables.dispose();
        if (viewModel.flexWindow != null) {
            ((FlexWindowImpl) viewModel.flexWindow).release();
        }
        finish();
        overridePendingTransition(R.anim.flex_activity_fade_in, R.anim.flex_activity_fade_out);
    }

    /*
     * ----------------------- ViewModel implementation ----------------------------------
     */

    private void setViewModel() {
        LogModule.MainUi.debug(TAG, "setViewModel");
        viewModel = (AuthorizationPromptViewModel) new ViewModelStoreProvider(this,
                new AuthorizationViewModelFactory(0))
                .get(AuthorizationPromptViewModel.class);

        AuthorizationSingle isAppLinkedSingle =
                viewModel.linkState.linked.observe();
        ResultMapper resultMapper = new ResultMapper(25);

        // Each subscription goes into disposables so it ends with the activity. The consumer's
        // second argument selects which of the four handlers runs.
        Disposable authLinkDisposable = new MappedSingle(isAppLinkedSingle, resultMapper, 0)
                .subscribe(new ActivityEventConsumer(this, 0));
        disposables.add(authLinkDisposable);

        Disposable authRequestDisposable = viewModel.showAuthPanel.observe()
                .subscribe(new ActivityEventConsumer(this, 1));
        disposables.add(authRequestDisposable);

        Disposable authFailedDisposable = viewModel.message.observe()
                .subscribe(new ActivityEventConsumer(this, 2));
        disposables.add(authFailedDisposable);

        AuthorizationRepository repository = viewModel.repository;
        Disposable authUpdateDisposable = ((AccountSource) repository.source).observeAccount()
                .flatMap(new DebugSettingsHelper(repository, 2))
                .filter(new ValueMapper(19))
                .subscribe(new ActivityEventConsumer(this, 3));

        disposables.add(authUpdateDisposable);
    }

    /**
     * A null event changes nothing and does nothing. A STARTED status only checks the current
     * account, and any other status shows the panel, posts a message and may schedule the status
     * task.
     */
    public final void handleAuthorizationEvent(AuthorizationEvent event) {
        boolean newEvent;
        if (event == null) {
            newEvent = false;
        } else {
            LogModule.MainUi.debug("AuthorizationPromptViewModel", "parseAuthorizationEvent : " + event.type);
            viewModel.authType = event.type;
            viewModel.payload = event.payload;
            viewModel.serviceName = event.serviceName;
            viewModel.status = event.status;
            newEvent = true;
        }
        // This reads the launch intent even when called from onNewIntent.
        boolean isRestartWithAuthorizationDone = getIntent().getBooleanExtra("is_restart_with_authorization_done", false);

        if (newEvent) {
            if (viewModel.status == AuthorizationStatus.STARTED) {
                // After a restart with authorization done, the account check is skipped.
                if (!isRestartWithAuthorizationDone) {
                    LogModule.MainUi.debug("AuthorizationPromptViewModel", "checkAccountLinkingStatus");
                    ((AccountSource) viewModel.accountStore.source).currentAccount()
                            .ifPresent(new AccountConsumer(this, 18));
                }
            } else {
                // The panel is shown only for OAuth and account linking; every other type hides
                // it.
                if ("authorization_oauth".equals(viewModel.authType) ||
                        "authorization_account_linking".equals(viewModel.authType)) {
                    viewModel.showAuthPanel.post(Boolean.TRUE);
                } else {
                    viewModel.showAuthPanel.post(Boolean.FALSE);
                }
                Resources resources = getResources();
                String authType = viewModel.authType;
                String customerMessage;
                // authType must be non-null here, and serviceName too for OAuth and account
                // linking. Account linking puts the service name into its string twice. OAuth uses
                // a dedicated string when the name is "Spotify" and a formatted one otherwise, and
                // every other type gets unknown_error.
                if (!authType.equals("authorization_account_linking")) {
                    if (!authType.equals("authorization_oauth")) {
                        customerMessage = resources.getString(R.string.unknown_error);
                    } else if (viewModel.serviceName.equals("Spotify")) {
                        customerMessage = resources.getString(R.string.spotify_access_your_account);
                    } else {
                        customerMessage = String.format(resources.getString(R.string.sentence_your_account),
                                viewModel.serviceName);
                    }
                } else {
                    customerMessage = String.format(resources.getString(R.string.sentence_your_account_linking),
                            viewModel.serviceName, viewModel.serviceName);
                }
                viewModel.message.post(customerMessage);
                // The task is posted only when not restarting with authorization done, when a
                // window exists, and when this is not a bloom move. The delay is 300 ms when
                // shouldDelayPrompt() is set and 0 otherwise, and the Handler posts on the calling
                // thread's looper.
                if (!isRestartWithAuthorizationDone && viewModel.flexWindow != null && !viewModel.isBloomActionMove) {
                    int value = FeatureFlags.shouldDelayPrompt() ? 300 : 0;
                    new Handler().postDelayed(new AuthorizationStatusTask(1, viewModel, customerMessage), value);
                }
            }
        }
    }
}
