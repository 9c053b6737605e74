package com.samsung.android.bixby.agent.mainui.authorization.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.conversation.data.AccountLinkState;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.spotify.SpotifyAuthHelper;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.samsung.android.bixby.agent.mainui.binding.FlexAuthorizationBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.samsung.android.bixby.agent.mainui.window.timeout.ConversationTimeoutManager;

import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;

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
    public ConversationTimeoutManager flexWindowController;
    public boolean isBloomActionMove;
    // FlexActivityController closes the flexible activity with this local broadcast.
    public final BroadcastReceiver closeEventListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishFlexAuthorization();
        }
    };

    /*
     * ------------------------------ Overrides --------------------------------
     */

    @Override
    public final void onCreate(Bundle bundle) {

        // While the keyguard is locked, the visibility and window flags are set before
        // super.onCreate() runs; onNewIntent keeps the same order.
        if (DeviceInfoUtils.isKeyguardLocked(this)) {
            MainUiUtils.notifyBixbyActivityVisible(this, true);
            updateWindowFlags();
        }
        // The binding is made by initContent (from super.onCreate), before setViewModel.
        super.onCreate(bundle);
        LogModule.MainUi.debug(TAG, "onCreate()");
        CommonUtils.applyBixbyLocale(this);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        // The view model must exist before the event below is handled, because
        // handleAuthorizationEvent writes into it.
        setViewModel();
        // The controller must exist before setState below and before onResume, onPause and
        // onDestroy use it.
        flexWindowController = new ConversationTimeoutManager(this, TAG,
                this::finishFlexAuthorization);

        Intent intent = getIntent();
        // A missing intent or extra counts as false. When true, handleAuthorizationEvent does not
        // speak the prompt.
        isBloomActionMove = intent != null && intent.getBooleanExtra("bloom_action_move", false);

        AuthorizationEvent authorizationEvent = null;
        Intent startIntent = getIntent();
        if (startIntent != null) {
            Bundle authBundle = startIntent.getBundleExtra("key_authorization_bundle");
            if (authBundle != null) {
                authorizationEvent = authBundle.getParcelable("key_authorization_event");
            }
        }

        // With no event, the controller holds no timeout. An event whose timeout is -1 leaves the
        // controller state untouched.
        if (authorizationEvent == null) {
            flexWindowController.clearTimeout();
        } else {
            handleAuthorizationEvent(authorizationEvent);
            if (authorizationEvent.getConversationTimeout() != -1) {
                flexWindowController.setTimeout(authorizationEvent.getConversationTimeout());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown order: stop the controller, end the prompt session, dispose subscriptions,
        // then clear the visibility and lock-screen flags before super.
        flexWindowController.clearTimeout();
        viewModel.dismiss();
        disposables.dispose();

        MainUiUtils.notifyBixbyActivityVisible(this, false);
        disableShowOverLockScreen();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.debug(TAG, "onStart()");
        if (DeviceInfoUtils.isKeyguardLocked(this)) {
            updateWindowFlags();
        }
        super.onStart();
        // The timeout is reset on every start, and the current message text is then sent as the
        // cover message.
        flexWindowController.reset();

        Bundle bundle = new Bundle();
        bundle.putString("cover_message", binding.messageView.getText().toString());
        MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
    }

    @Override
    public final void onStop() {
        // Only while unlocked are the flags cleared on stop; on the lock screen they stay until
        // onDestroy.
        if (!DeviceInfoUtils.isKeyguardLocked(this)) {
            disableShowOverLockScreen();
            MainUiUtils.notifyBixbyActivityVisible(this, false);
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogModule.MainUi.debug(TAG, "onResume");
        // Registered here and unregistered in onPause, so close events are handled only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeEventListener,
                new IntentFilter("close_flexible_activity"));
        SamsungAnalyticsUILog.sendScreenLog("315");
        flexWindowController.applyTimeoutForState();
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.debug(TAG, "onPause");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeEventListener);
        flexWindowController.reset();
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        if (DeviceInfoUtils.isKeyguardLocked(this)) {
            MainUiUtils.notifyBixbyActivityVisible(this, true);
            updateWindowFlags();
        }

        super.onNewIntent(intent);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);

        // getIntent() still returns the intent the activity was started with, because setIntent is
        // not called. isBloomActionMove therefore comes from the original launch, while the event
        // comes from the new intent.
        Intent startIntent = getIntent();
        isBloomActionMove = startIntent != null && startIntent.getBooleanExtra("bloom_action_move", false);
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
            flexWindowController.clearTimeout();
        } else {
            handleAuthorizationEvent(event);
            if (event.getConversationTimeout() != -1) {
                flexWindowController.setTimeout(event.getConversationTimeout());
            }
        }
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
        Uri uri = SpotifyAuthHelper.parseAuthResponse(requestCode, resultCode, data, SpotifyAuthHelper.AuthMode.AUTH_ENDPOINT);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            PromotionUtils.startActivitySafely(this, intent);
        }
    }

    @Override
    public final void initContent() {
        binding = (FlexAuthorizationBinding) DataBindingUtil.setContentView(this, R.layout.flex_authorization_activity);
        progressBar = binding.progressBar;
        // The progress bar is visible from the moment the layout is bound.
        progressBar.setVisibility(View.VISIBLE);
        // The prompt sentence is the button that starts the authorization.
        binding.messageView.setOnClickListener(v -> viewModel.onAuthorizeClicked(this));
    }

    /** Shows the screen over the lock screen while the keyguard is locked. */
    private void updateWindowFlags() {
        enableShowOverLockScreen();
    }

    /**
     * Ends the prompt session, disposes subscriptions, then finishes with the flex fade animation
     * instead of the capsule one.
     */
    public final void finishFlexAuthorization() {
        LogModule.MainUi.debug(TAG, "finishFlexAuthorizationActivity");

        viewModel.dismiss();
        disposables.dispose();
        finish();
        overridePendingTransition(R.anim.flex_activity_fade_in, R.anim.flex_activity_fade_out);
    }

    /*
     * ----------------------- ViewModel implementation ----------------------------------
     */

    private void setViewModel() {
        LogModule.MainUi.debug(TAG, "setViewModel");
        viewModel = new ViewModelProvider(this, new ViewModelFactory())
                .get(AuthorizationPromptViewModel.class);

        // Each subscription goes into disposables so it ends with the activity.
        // The authorization result closes the prompt.
        Disposable authLinkDisposable = viewModel.observeUrl()
                .subscribe(url -> finishFlexAuthorization());
        disposables.add(authLinkDisposable);

        // The prompt can be tapped once the view model enables it; the progress bar then goes.
        Disposable authRequestDisposable = viewModel.observeButtonEnabled()
                .subscribe(enabled -> {
                    binding.messageView.setEnabled(enabled);
                    progressBar.setVisibility(View.GONE);
                });
        disposables.add(authRequestDisposable);

        Disposable authFailedDisposable = viewModel.observeButtonText()
                .subscribe(binding.messageView::setText);
        disposables.add(authFailedDisposable);

        // A later account-link prompt replaces the shown one.
        Disposable authUpdateDisposable = viewModel.observeAuthorizationEvent()
                .subscribe(this::handleAuthorizationEvent);

        disposables.add(authUpdateDisposable);
    }

    /**
     * A null event changes nothing and does nothing. A STARTED link state only checks the current
     * account, and any other state shows and speaks the prompt for the event's type.
     */
    public final void handleAuthorizationEvent(AuthorizationEvent event) {
        boolean newEvent = viewModel.parseAuthorizationEvent(event);
        // This reads the launch intent even when called from onNewIntent.
        boolean isRestartWithAuthorizationDone = getIntent().getBooleanExtra("is_restart_with_authorization_done", false);

        if (newEvent) {
            if (event.getAccountLinkState() == AccountLinkState.STARTED) {
                // After a restart with authorization done, the account check is skipped.
                if (!isRestartWithAuthorizationDone) {
                    viewModel.checkAccountLinkingStatus(this);
                }
            } else {
                // The prompt is not spoken again after a restart with authorization done, nor
                // when the activity was only moved to another display.
                viewModel.setSuppressUi(isRestartWithAuthorizationDone || isBloomActionMove);
                viewModel.handleAuthorizing(this);
            }
        }
    }
}
