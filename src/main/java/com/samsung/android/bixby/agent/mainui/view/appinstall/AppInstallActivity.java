/*
 * A full-screen prompt that asks the user to install or update an app, or to download an on-device
 * component (called an "actor" here), and speaks the prompt through TTS. The install info arrives
 * as a parcelable intent extra and is read in handleIntent. setAppUpdateResource then picks the
 * button set and message for its event type, and onStart reads that message back from the view to
 * play it. Download results come back through broadcast subscriptions held in one composite that
 * is disposed in onDestroy. The static flag sRegistered is shared by every instance and keeps the
 * actor receiver from being registered twice.
 */
package com.samsung.android.bixby.agent.mainui.view.appinstall;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.commonui.conversationlogo.LogoStateManager;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.AppInstallInfo;
import com.samsung.android.bixby.agent.mainui.data.ServerTtsState;
import com.samsung.android.bixby.agent.mainui.databinding.AppInstallActivityBinding;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxBroadCastReceiver;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionButtonItem;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem;
import com.samsung.android.bixby.agent.mainui.view.base.BaseCapsuleActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.AppInstallViewModel;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification.ClientAppEventType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AppInstallActivity extends BaseCapsuleActivity {
    private static final String TAG = "AppInstallActivity";
    public static final String KEY_APP_INSTALL_INFO = "KEY_APP_INSTALL_INFO";

    /**
     * Set in inflateView; the methods that build buttons, set messages or read the response text
     * use it.
     */
    public AppInstallActivityBinding mBinding;
    public AppInstallViewModel mViewModel;
    /**
     * Non-null once TTS has been requested for the current message; startTts checks it to avoid
     * replaying.
     */
    public Disposable mTtsDisposable;
    public AppInstallInfo mAppInstallInfo = new AppInstallInfo();
    /**
     * Static, so one instance's actor receiver registration is visible to every instance until
     * onDestroy clears it.
     */
    public static boolean sRegistered;
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public String mScreenId;
    public String mEventId;

    public static void start(Context context, AppInstallInfo info) {
        Intent intent = new Intent(context, AppInstallActivity.class);
        intent.putExtra(KEY_APP_INSTALL_INFO, info);
        // Needed because the caller's context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "onCreate()");

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        CommonUtils.applyBixbyLocale(this);
        mViewModel = AppInstallUtils.getViewModel(this);
        // registerReceiver and setAppUpdateResource both read mAppInstallInfo, so they depend on
        // it having been filled from the intent first.
        registerReceiver();
        setAppUpdateResource();
    }

    public final void registerReceiver()
    {
        // The field starts as an empty object and handleIntent never leaves it null, so this guard
        // only matters if it is cleared elsewhere.
        if(mAppInstallInfo == null) return;

        if(mAppInstallInfo.isSpsEvent())
        {
            registerSpsDownloadReceiver();
        }
        else if(mAppInstallInfo.isActorEvent())
        {
            // The flag is set before subscribing so that onResume, which runs after onCreate, does
            // not register a second receiver.
            sRegistered = true;
            registerActorDownloadReceiver();
        }

    }

    @Override
    public void inflateView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.app_install_activity);
        setViews(mBinding.capsuleFrameLayout, mBinding.actionCenter);

        mBinding.inputPanel.showMicButton();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.MainUi.i(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        Utils.hideConversationView(this);
        setAppUpdateResource();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A new intent means a new message, so any TTS still pending for the old one is cancelled
        // and the field cleared to let startTts play again.
        if (mTtsDisposable != null) {
            if (!mTtsDisposable.isDisposed()) {
                mTtsDisposable.dispose();
            }
            mTtsDisposable = null;
        }
        mAppInstallInfo = intent.getParcelableExtra(KEY_APP_INSTALL_INFO);
        if(mAppInstallInfo == null)
        {
            Log.MainUi.e(TAG, "There is no AppInstallInfo!!");
            // Falls back to an empty info so later calls such as isActorEvent do not hit null; the
            // early return leaves its event type unset, and setAppUpdateResource then does
            // nothing.
            mAppInstallInfo = new AppInstallInfo();
            return;
        }
        if(AppInstallInfo.needClientToBeUpdated(mAppInstallInfo.getStoreUrl()))
        {
            // Rewrites the request as an update of this app itself, so handleMoveToStore takes the
            // client-update path because the app id equals the package name.
            mAppInstallInfo.setAppEventType(ClientAppEventType.ACTION_APP_UPDATE);
            mAppInstallInfo.setAppName(getString(R.string.bixby));
            mAppInstallInfo.setAppId(getApplicationContext().getPackageName());
            // The largest int is used so that the installed-version comparison in isPackageUpdated
            // stays false for any lower installed version, which keeps the update button enabled.
            mAppInstallInfo.setVersionCode(String.valueOf(Integer.MAX_VALUE));
        }
        else if (AppInstallInfo.isUrlNotSupported(mAppInstallInfo.getStoreUrl()))
        {
            mAppInstallInfo.setAppEventType(ClientAppEventType.ACTION_NOT_SUPPORTED);
        }
    }

    @Override
    public void onStart() {
        Log.MainUi.i(TAG, "onStart()");
        super.onStart();
        Utils.hideConversationView(this);

        Bundle bundle = new Bundle();
        // The message shown was set by setAppUpdateResource, so the cover text and the spoken TTS
        // text both come from that view's current text.
        bundle.putString("cover_message", mBinding.agentResponse.getText().toString());
        Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
        startTts(mBinding.agentResponse.getText().toString());
        LogoStateManager.getInstance().setStandby(true);
    }

    public final void setSALogId(ClientAppEventType eventType)
    {
        // Action types 1 and 2 map to screen "330" with event "3301". Any other type only sets
        // screen "314", and mEventId keeps whatever value it already had.
        switch (eventType.getActionType())
        {
            case 1:
            case 2:
                mScreenId = "330";
                mEventId = "3301";
                break;
            default:
                mScreenId = "314";
        }
    }

    public final void setAppUpdateResource() {
        // Without an event type there is no button set or message to choose, so the screen is left
        // as it is.
        if(mAppInstallInfo == null || mAppInstallInfo.getAppEventType() == null)
        {
            return;
        }
        ClientAppEventType eventType = mAppInstallInfo.getAppEventType();
        setSALogId(eventType);
        switch (eventType)
        {
            case ACTION_NOT_SUPPORTED:
                removeActionButton();
                setMessage(mAppInstallInfo.getConversationMessage(this));
                break;
            case ACTION_APP_INSTALL:
                createInstallActionButton(getString(R.string.app_install_button));
                setMessage(mAppInstallInfo.getConversationMessage(this));
                break;
            case ACTION_APP_UPDATE:
                createInstallActionButton(getString(R.string.app_update_button));
                setMessage(mAppInstallInfo.getConversationMessage(this));
                break;
            case SPS_APP_UPDATE:
                createInstallActionButton(getString(R.string.app_update_button));
                setMessage(mAppInstallInfo.getConversationMessage(this));
                break;
            case SPS_APP_INSTALL:
                createInstallActionButton(getString(R.string.app_install_button));
                setMessage(mAppInstallInfo.getConversationMessage(this));
                break;
            case EA_ACTOR_UPDATE:
                createEaActorInstallActionButton(getString(R.string.app_update_button));
                setMessage(mAppInstallInfo.getEaMessage(this));
                break;
            case EA_APP_INSTALL:
                createEaAppInstallAndUpdateActionButton(getString(R.string.app_install_button));
                setMessage(mAppInstallInfo.getEaMessage(this));
                break;
            case EA_APP_ACTOR_INSTALL:
                createEaAppActorInstallAndUpdateActionButton(getString(R.string.app_install_button));
                setMessage(mAppInstallInfo.getEaMessage(this));
                break;
            case EA_APP_UPDATE:
                createEaAppInstallAndUpdateActionButton(getString(R.string.app_update_button));
                setMessage(mAppInstallInfo.getEaMessage(this));
                break;
            case EA_APP_ACTOR_UPDATE:
                createEaAppActorInstallAndUpdateActionButton(getString(R.string.app_update_button));
                setMessage(mAppInstallInfo.getEaMessage(this));
                break;

        }
    }

    public final void removeActionButton() {
        mBinding.actionCenter.removeAll();
    }

    public final void createInstallActionButton(String buttonName) {
        ActionCenterItem btn = new ActionButtonItem(null, buttonName);
        // The button is disabled when the installed version code is already at or above the
        // required one, for example installed 120 against required 110.
        boolean disable = AppInstallUtils.isPackageUpdated(getApplicationContext(), mAppInstallInfo);
        btn.setDisabled(disable);
        btn.setOnClickListener(view -> {
            handleInstallButtonClicked();
            sendEventIdSALog();
        });
        mBinding.actionCenter.showItem(btn);
    }

    public final void handleInstallButtonClicked() {
        AppInstallUtils.handleMoveToStore(this, mAppInstallInfo);
    }

    public final void setMessage(String message) {
        mBinding.agentResponse.setText(message);
    }

    public final void createEaActorInstallActionButton(String buttonName) {
        ActionCenterItem btn = new ActionButtonItem(null, buttonName);
        btn.setOnClickListener(view -> {
            Log.MainUi.d(TAG, "Starting actor download");
            // The buttons are hidden and a spinner shown until registerActorDownloadReceiver gets
            // the result broadcast.
            mBinding.actionCenter.setVisibility(View.INVISIBLE);
            mBinding.centerProgressBar.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            // Limiting the broadcast to this package keeps the actor update request inside the
            // app.
            intent.setPackage(getPackageName());
            intent.setAction("com.samsung.android.bixby.agent.ACTOR_UPDATE");
            sendBroadcast(intent);
            sendEventIdSALog();

        });
        mBinding.actionCenter.showItem(btn);
    }

    public final void registerActorDownloadReceiver() {
        mCompositeDisposable.add(RxBroadCastReceiver.create(this, "actor_Download")
                .subscribe(receivedIntent -> {
                    // The spinner is hidden for any received intent, before the action is checked.
                    mBinding.centerProgressBar.setVisibility(View.GONE);
                    String action = receivedIntent.getAction();
                    if (TextUtils.equals(action, "actor_Download")) {
                        // If the extra is missing, the result counts as not installed.
                        boolean isInstalled = receivedIntent.getBooleanExtra("extra_key_app_update_result", false);
                        Log.MainUi.d(TAG, "Actor update result" + (isInstalled ? "installed" : "not installed "));
                        if (isInstalled) {
                            mBinding.agentResponse.setText(getString(R.string.actor_update_complete));
                            mBinding.actionCenter.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.agentResponse.setText(getString(R.string.actor_update_failed));
                            // On failure the buttons are shown again so the user can retry the
                            // download.
                            mBinding.actionCenter.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    public final void createEaAppInstallAndUpdateActionButton(String buttonName) {
        ActionCenterItem btn = new ActionButtonItem(null, buttonName);
        btn.setOnClickListener(view -> {
            Log.MainUi.d(TAG, "Starting App Install service");
            Uri webPage = Uri.parse(mAppInstallInfo.getStoreUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
            // The buttons are hidden before the launch, so if startActivity throws they stay
            // hidden; the analytics event is only sent on success.
            mBinding.actionCenter.setVisibility(View.INVISIBLE);
            try {
                startActivity(intent);
                sendEventIdSALog();
            } catch (Exception e) {
                Log.MainUi.e(TAG, "Fail to start App Install Service + " + e);
            }
        });
        mBinding.actionCenter.showItem(btn);
    }

    public final void createEaAppActorInstallAndUpdateActionButton(String buttonName) {
        ActionCenterItem btn = new ActionButtonItem(null, buttonName);
        btn.setOnClickListener(view -> {
            Log.MainUi.d(TAG, "Starting App update service");
            Intent actorDownload = new Intent();
            actorDownload.setPackage(getPackageName());
            actorDownload.setAction("com.samsung.android.bixby.agent.ACTOR_UPDATE");
            Uri uri = Uri.parse(mAppInstallInfo.getStoreUrl());
            Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
            mBinding.actionCenter.setVisibility(View.INVISIBLE);
            try {
                // The actor broadcast goes out first; if it throws, the store page is not opened.
                sendBroadcast(actorDownload);
                startActivity(appIntent);
                sendEventIdSALog();
            } catch (Exception e) {
                Log.MainUi.e(TAG, "Fail to start App update Service + " + e);
            }
        });
        mBinding.actionCenter.showItem(btn);
    }

    public final void startTts(String text) {
        Log.MainUi.d(TAG, "startTts");
        // When no speech is needed, the UI is marked done right away, since no TTS callback would
        // ever do it.
        if (!mAppInstallInfo.needTtsPlaying()) {
            mViewModel.sendTrackingLogs();
            Utils.setMainUiState(UiState.RESULT_DONE);
            return;
        }
        // Empty text returns without marking the UI done, so the state stays at RESULT_PROCESSING.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mTtsDisposable != null) {
            // TTS was already requested for the current message.
            Log.MainUi.i(TAG, "Don't need to play TTS.");
            return;
        }
        mTtsDisposable = mViewModel.playTts(text)
                .subscribe(this::handleServerTtsState);
    }

    public final void handleServerTtsState(ServerTtsState state) {
        // STARTED records the time of the first spoken response. DONE and STOP finish the UI state
        // and flush tracking, and any other state is ignored.
        if (state == ServerTtsState.STARTED) {
            mViewModel.trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_SPOKEN, System.currentTimeMillis());
        } else if (state == ServerTtsState.DONE || state == ServerTtsState.STOP) {
            Utils.setMainUiState(UiState.RESULT_DONE);
            mViewModel.sendTrackingLogs();
        }
    }

    @Override
    public void stopTts() {
        super.stopTts();
        // Tracking logs are flushed only if TTS had been requested. The field is not cleared, so a
        // later startTts for the same message returns early.
        if (mTtsDisposable == null) {
            return;
        }
        if (!mTtsDisposable.isDisposed()) {
            mTtsDisposable.dispose();
        }
        mViewModel.sendTrackingLogs();
    }

    @Override
    public void onResume() {
        Log.MainUi.i(TAG, "onResume()");
        super.onResume();
        // Registers the actor receiver here when it was not registered at create time, for example
        // when the flag was cleared by another instance's onDestroy.
        if(mAppInstallInfo.isActorEvent() && !sRegistered)
        {
            sRegistered = true;
            registerActorDownloadReceiver();
        }
        sendScreenIdSALog();
    }

    @Override
    public void onStop() {
        Log.MainUi.i(TAG, "onStop()");
        // TTS keeps playing across a normal stop and is cut only when the screen has turned off.
        if (Utils.isScreenOff(this)) {
            stopTts();
        }
        LogoStateManager.getInstance().setStandby(false);
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        stopTts();
        super.onUserLeaveHint();
    }

    @Override
    public boolean handleOnBackPressed() {
        Log.MainUi.i(TAG, "onBackPressed()");
        stopTts();
        // Only SPS events, or infos that ask for it, report the back press to the view model. The
        // task is finished in every case, and returning true marks the event as consumed.
        if (mAppInstallInfo.isSpsEvent() || mAppInstallInfo.needToHandleBackKey()) {
            mViewModel.onUiBackPressed();
        }
        finishAndRemoveTask();
        return true;
    }

    public final void registerSpsDownloadReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package added and replaced broadcasts carry a "package:" data URI, so the filter matches
        // them only when this scheme is added.
        intentFilter.addDataScheme("package");
        intentFilter.setPriority(999);
        mCompositeDisposable.add(RxBroadCastReceiver.create(this, intentFilter)
                .subscribe(receivedIntent -> {
                    String action = receivedIntent.getAction();
                    if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                        // The data string has the form "package:com.example.app"; a contains check
                        // against the app id finds the target package inside it.
                        String packageName = receivedIntent.getDataString();
                        if (!TextUtils.isEmpty(packageName) && packageName.contains(mAppInstallInfo.getAppId())) {
                            Intent activityStarter = new Intent(this, AppInstallActivity.class);
                            // Starts a fresh instance of this screen and then backs out of the
                            // current one.
                            startActivity(activityStarter);
                            onBackPressed();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        stopTts();
        // Clears the shared flag so the next instance registers its own actor receiver; disposing
        // the composite ends both broadcast subscriptions.
        sRegistered = false;
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
    public final void sendScreenIdSALog()
    {
        SamsungAnalyticsUILog.sendScreenLog(mScreenId);
    }

    public final void sendEventIdSALog()
    {
        // Uses the ids chosen in setSALogId, so it must run after setAppUpdateResource.
        SamsungAnalyticsUILog.sendScreenEventLog(mScreenId,mEventId,mAppInstallInfo.getAppName());
    }

}
