/*
 * Runs the capsule screen by wiring a MainUiViewModel to window, broadcast and fold-state events,
 * and stops the conversation whenever one of them asks for it. onCreate builds the view model and
 * calls the subclass's initContent. It then subscribes through AutoDispose to capsule cancel
 * requests and to close-system-dialog broadcasts. On Bloom-family devices it also subscribes to
 * fold states and move-capsule broadcasts. A local receiver for TTS stops is registered in
 * onCreate and removed in onDestroy. On Bloom-family devices with the front-display flag on, the
 * activity relaunches its own intent on the default display when it finds itself on another
 * display.
 */
package com.samsung.android.bixby.agent.mainui.flex;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DimenResIds;
import com.samsung.android.bixby.agent.mainui.fold.FoldState;
import com.samsung.android.bixby.agent.mainui.fold.FoldStateHelper;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControls;
import com.samsung.android.bixby.agent.mainui.util.ActivityWindowUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uber.autodispose.AutoDispose;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.Optional;

/**
 * Subclasses implement initContent, which runs inside onCreate after the view model exists. A
 * subclass that wants the action center to follow the lifecycle must call setActionCenterView from
 * initContent, because the observer is added right after it returns.
 */
public abstract class BaseFlexActivity extends LifecycleActivity {
    private static final String TAG = "BaseFlexActivity";

    protected ActionCenterView actionCenterView;
    protected MainUiViewModel viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();

    // Cancels the conversation when the broadcast asks to stop TTS playback
    private final BroadcastReceiver stopTtsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("stop_tts_playing", false)) {
                dismissCapsule();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context context) {
        // The density is applied here before LifecycleActivity.attachBaseContext caps the font
        // scale, so the attached context carries both changes.
        super.attachBaseContext(applyDisplayDensity(context));
    }

    protected abstract void initContent();

    /**
     * Hook that receives the launch intent from onCreate, but only when getIntent is non-null, and
     * every intent from onNewIntent. The default does nothing.
     */
    protected void onIntentReceived(Intent intent) {
    }

    /**
     * CLOSE finishes the activity and removes its task. Any other state matters only on
     * Bloom-family devices with the front-display flag on. Then, if the activity is not already on
     * the default display, it restarts its current intent there.
     */
    protected void onFoldStateChanged(FoldState foldState) {
        LogModule.MainUi.info(TAG, "onFoldStateChanged()");
        if(foldState != FoldState.CLOSE) {
            if(DeviceInfoUtils.isBloomFamily()) {
                if (FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
                    Display display = getWindowManager().getDefaultDisplay();
                    if(display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                        return;
                    }
                    ActivityOptions activityOptions = ActivityOptions.makeBasic();
                    activityOptions.setLaunchDisplayId(Display.DEFAULT_DISPLAY);
                    Intent intent = getIntent();
                    startActivity(intent, activityOptions.toBundle());
                }
            }
        } else {
            finishAndRemoveTask();
        }
    }

    /**
     * Does the same relaunch as onFoldStateChanged, but first puts bloom_action_move into the
     * activity's own intent. Both the relaunched intent and later getIntent calls therefore carry
     * that extra.
     */
    private void moveCapsuleActivity() {
        if(DeviceInfoUtils.isBloomFamily()) {
            if (FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
                LogModule.MainUi.info(TAG, "moveCapsuleActivity()");
                Display display = getWindowManager().getDefaultDisplay();
                if(display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                    return ;
                }
                ActivityOptions options = ActivityOptions.makeBasic();
                options.setLaunchDisplayId(Display.DEFAULT_DISPLAY);
                Intent intent = getIntent();
                intent.putExtra("bloom_action_move", true);
                startActivity(intent, options.toBundle());
            }
        }
    }

    protected void disableShowOverLockScreen() {
        LogModule.MainUi.info(TAG, "disableShowOverLockScreen()");
        // Clears only show-when-locked; the turn-screen-on flag set by enableShowOverLockScreen
        // is left as is.
        ActivityWindowUtils.setShowWhenLocked(this, false);
    }

    /**
     * Clears only keep-screen-on. The FLAG_FULLSCREEN window flag is managed separately by
     * LifecycleActivity.updateFullscreenFlag.
     */
    protected void disableFullscreen() {
        ActivityWindowUtils.setKeepScreenOn(getWindow(), false);
    }

    protected void enableShowOverLockScreen() {
        LogModule.MainUi.info(TAG, "enableShowOverLockScreen() + ");
        ActivityWindowUtils.setShowWhenLocked(this, true);
        ActivityWindowUtils.setTurnScreenOn(getWindow(), true);
    }

    protected void enableFullscreen() {
        ActivityWindowUtils.setKeepScreenOn(getWindow(), true);
    }

    protected void setActionCenterView(ActionCenterView actionCenterView) {
        this.actionCenterView = actionCenterView;
    }

    /**
     * Shared by the TTS-stop receiver, system-dialog closes and cancel requests. The base version
     * calls stop on the TtsUseCase through the view model and does not finish the activity.
     */
    protected void dismissCapsule() {
        viewModel.cancelConversation();
    }

    /**
     * Returning true swallows every back press. This includes the close-button release that
     * LifecycleActivity.dispatchTouchEvent routes through onBackPressed.
     */
    protected boolean shouldInterceptBackPress() {
        return false;
    }

    @Override
    public final void onBackPressed() {
        if (shouldInterceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, and setResumeWhenFolded sets the flag only if the
        // device is folded right now.
        if(DeviceInfoUtils.isBloomFamily()) {
            setResumeWhenFolded();
        }
        super.onCreate(savedInstanceState);

        LogModule.MainUi.info(TAG, "onCreate");
        // These calls pair up over the lifecycle: destroyControl here, pauseControl in onStart,
        // resumeControl in onStop and initControl in onDestroy.
        ViewControls.destroyControl();

        viewModel = new ViewModelProvider(this, new MainViewModelFactory()).get(MainUiViewModel.class);

        // initContent runs before the background colour, the intent hook and the lifecycle
        // observer, so a subclass can set its layout and actionCenterView first.
        initContent();
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(ColorResources.capsule_view_basic_background_color, null));

        Optional.ofNullable(getIntent()).ifPresent(BaseFlexActivity.this::onIntentReceived);
        if (actionCenterView != null) {
            getLifecycle().addObserver(actionCenterView);
        }

        // Every subscription below is made after super.onCreate, where CREATE is pushed.
        // AutoDispose therefore has a current event and ends each stream at the event that
        // LifecycleEvent.CORRESPONDING_EVENTS pairs with CREATE.
        viewModel.observeCapsuleState()
                .as(AutoDispose.autoDisposable(BaseFlexActivity.this))
                .subscribe(this::onCancelReceived);

        // stopTtsReceiver acts only when the visibility-change intent carries
        // stop_tts_playing=true.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(stopTtsReceiver, new IntentFilter("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED"));

        listenCloseSystemDialogs(this)
                .as(AutoDispose.autoDisposable(BaseFlexActivity.this))
                .subscribe(this::onSystemDialogClosed);

        if(DeviceInfoUtils.isBloomFamily()) {
            FoldStateHelper.foldStates()
                    .as(AutoDispose.autoDisposable(BaseFlexActivity.this))
                    .subscribe(this::onFoldStateChanged);
        }
        if(DeviceInfoUtils.isBloomFamily()) {
            if (FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
                registerCapsuleMoveReceiver();
            }
        }
    }

    private void registerCapsuleMoveReceiver() {
        viewModel.observeMoveCapsuleIntent(this)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCapsuleMoveReceived);
    }

    /**
     * The move happens only when the broadcast carries a key_intent_bundle whose bloom_action_move
     * is true. A missing bundle or key is ignored.
     */
    private void onCapsuleMoveReceived(Intent intent) {
        LogModule.MainUi.info(TAG, "registerCapsuleMoveActivityReceiver onReceived()");

        Bundle bundle = intent.getBundleExtra("key_intent_bundle");
        if (bundle != null) {
            if (bundle.getBoolean("bloom_action_move", false)) {
                moveCapsuleActivity();
            }
        }
    }

    /**
     * Any emission, whatever its value, stops TTS and then finishes the activity and removes its
     * task.
     */
    private void onCancelReceived(ConversationSingleton state) {
        LogModule.MainUi.info(TAG, "Cancel received()");
        dismissCapsule();
        finishAndRemoveTask();
    }

    private void onSystemDialogClosed(String reason) {
        dismissCapsule();
    }

    @Override
    protected void onResume() {
        LogModule.MainUi.info(TAG, "onResume()");
        super.onResume();
    }

    @Override
    protected void onStart() {
        LogModule.MainUi.info(TAG, "onStart()");
        super.onStart();
        ViewControls.pauseControl();
    }

    @Override
    protected void onStop() {
        LogModule.MainUi.info(TAG, "onStop()");
        ViewControls.resumeControl();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: local disposables, then the ViewControls reset, then
        // super.onDestroy, which pushes DESTROY. Only after that are the receiver and the fold
        // flag released.
        disposables.dispose();

        ViewControls.initControl();

        super.onDestroy();

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(stopTtsReceiver);

        if(DeviceInfoUtils.isBloomFamily()) {
            clearResumeWhenFolded();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Overrides densityDpi with the Bloom main-display default only when the device is folded and
     * the front-display flag is on. A new configuration context is created in every case, and a
     * null input returns the application context instead.
     */
    public Context applyDisplayDensity(Context context) {
        if(context == null) {
            return getApplicationContext();
        }

        Configuration configuration = context.getResources().getConfiguration();
        if(DeviceInfoUtils.isBloomFamilyFolded()) {
            if(FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
                configuration.densityDpi = context.getResources().getInteger(DimenResIds.bloom_2_main_display_default_density);
            }
        }

        return context.createConfigurationContext(configuration);
    }

    /**
     * Sets the flag only while folded; when unfolded, whatever value the flag already has stays.
     * Only clearResumeWhenFolded in onDestroy turns it off.
     */
    private void setResumeWhenFolded() {
        LogModule.MainUi.info(TAG, "setExtensionFlagResumeWhenFolded()");
        if(!DeviceInfoUtils.isBloomFamilyFolded()) {
            return;
        }
        ActivityWindowUtils.setResumeWhenFoldedFlag(this, true);
    }

    private void clearResumeWhenFolded() {
        LogModule.MainUi.info(TAG, "clearExtensionFlagResumeWhenFolded()");
        ActivityWindowUtils.setResumeWhenFoldedFlag(this, false);
    }

    /**
     * A missing reason extra becomes an empty string and is filtered out like an empty one, so
     * only broadcasts with a reason reach subscribers.
     */
    private Observable<String> listenCloseSystemDialogs(Context context) {
        return BroadcastObservables.observeActions(context, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    .map(intent -> Optional.ofNullable(intent.getStringExtra("reason")).orElse(""))
                    .filter(reason -> !TextUtils.isEmpty(reason))
                    .doOnNext(reason -> LogModule.MainUi.info(TAG, "handle close system dialogs : " + reason));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        onIntentReceived(intent);
        // Re-running the folded check means a new intent that arrives while folded sets the
        // resume-when-folded flag.
        if(DeviceInfoUtils.isBloomFamily()) {
            setResumeWhenFolded();
        }
    }
}
