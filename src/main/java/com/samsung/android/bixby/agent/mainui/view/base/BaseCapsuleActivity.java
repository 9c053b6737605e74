/*
 * Provides the shared lifecycle for capsule and authorization screens: onCreate obtains the
 * BaseCapsuleViewModel, then asks the subclass to inflate its layout and read the launching
 * intent. It then wires the action center view and two ways to stop TTS. Both a local
 * conversation-view visibility broadcast and the system close-dialogs broadcast go through
 * stopTts, which subclasses may override. Lifecycle transitions are reported to LifecycleUtils,
 * and back presses go first to the subclass's handleOnBackPressed.
 */
package com.samsung.android.bixby.agent.mainui.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.base.BaseActivity;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxBroadCastReceiver;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.lifecycle.LifecycleUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.BaseCapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.BaseCapsuleViewModelFactory;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Optional;

/**
 * Base Activity For Capsule and Authorization
 */
public abstract class BaseCapsuleActivity extends BaseActivity {
    public BaseCapsuleViewModel mBaseViewModel;

    /**
     * Disposed in onDestroy; RxJava's CompositeDisposable disposes anything added to it after that
     * point right away.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    public ActionCenterView mActionCenterView;
    public FrameLayout mCapsuleFrameLayout;

    public String mCapsuleName;
    public String mCapsuleId;
    public String mCapsuleIconUrl;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.MainUi.i("BaseCapsuleActivity", "onCreate");

        LifecycleUtils.notifyViewCreated();

        mBaseViewModel = ViewModelProviders.of(this, new BaseCapsuleViewModelFactory())
                .get(BaseCapsuleViewModel.class);

        // Order matters here. inflateView is expected to call setViews, so mActionCenterView is
        // set before it is added as a lifecycle observer below. handleIntent runs only when an
        // intent is present, and it runs before any subclass code that follows super.onCreate.
        inflateView();
        Optional.ofNullable(getIntent()).ifPresent(this::handleIntent);
        getLifecycle().addObserver(mActionCenterView);
        LocalBroadcastManager.getInstance(this).registerReceiver(mConversationViewVisibilityReceiver,
                new IntentFilter("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED"));

        // AutoDispose ends this subscription at ON_DESTROY, the counterpart of onCreate; any
        // close-dialogs broadcast that carries a non-empty reason stops TTS.
        getSystemCloseDialogEvents(this)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(s -> stopTts());
    }

    /**
     * Meant to be called from inflateView; the frame receives the capsule content background, so
     * it must not be null.
     */
    public void setViews(FrameLayout capsuleFrameLayout, ActionCenterView actionCenterView) {
        mCapsuleFrameLayout = capsuleFrameLayout;
        mActionCenterView = actionCenterView;
        mCapsuleFrameLayout.setBackgroundResource(R.drawable.capsule_content_background);
    }

    public abstract void inflateView();

    public abstract void handleIntent(Intent intent);

    @CallSuper
    @Override
    public void onResume() {
        Log.MainUi.i("BaseCapsuleActivity", "onResume()");
        super.onResume();
    }

    @CallSuper
    @Override
    public void onStart() {
        Log.MainUi.i("BaseCapsuleActivity", "onStart()");
        super.onStart();
        // Started is reported after super.onStart and stopped before super.onStop, so
        // LifecycleUtils sees the view as started only inside the activity's own started span.
        LifecycleUtils.notifyViewStarted();
    }

    @CallSuper
    @Override
    public void onStop() {
        Log.MainUi.i("BaseCapsuleActivity", "onStop()");
        LifecycleUtils.notifyViewStopped();
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Subscriptions are disposed and destruction is reported before super.onDestroy; the
        // visibility receiver registered in onCreate is unregistered last.
        mDisposables.dispose();
        LifecycleUtils.notifyViewDestroyed();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mConversationViewVisibilityReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stays null until a subclass calls setViews.
        if (mActionCenterView != null) {
            mActionCenterView.relayoutItems();
        }
    }

    @Override
    public final void onBackPressed() {
        if(handleOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public abstract boolean handleOnBackPressed();

    public void playTts() {
        mBaseViewModel.playTts();
    }

    public void stopTts() {
        mBaseViewModel.stopTts();
    }

    public final Observable<String> getSystemCloseDialogEvents(Context context) {
        // Turns each close-system-dialogs broadcast into its reason extra, with an absent reason
        // mapped to an empty string and then filtered out; a broadcast without a reason emits
        // nothing.
        return RxBroadCastReceiver.create(context, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                .map(intent -> Optional.ofNullable(intent.getStringExtra("reason")).orElse(""))
                .filter(s -> !TextUtils.isEmpty(s))
                .doOnNext(s -> Log.MainUi.i("BaseCapsuleActivity", "handle close system dialogs : " + s));
    }

    /**
     * Stops TTS only when the broadcast carries stop_tts_playing set to true; if the extra is
     * absent it defaults to false and the broadcast is ignored.
     */
    public BroadcastReceiver mConversationViewVisibilityReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("stop_tts_playing", false)) {
                stopTts();
            }
        }
    };
}
