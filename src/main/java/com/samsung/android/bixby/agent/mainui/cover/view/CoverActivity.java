/*
 * Runs a full-screen activity for the cover display and logs each lifecycle step. onCreate sets
 * the layout, hides the system bars in sticky immersive mode and applies the cover window flags.
 * onStart posts a task to the main thread and marks the cover activity as running. It then
 * subscribes a consumer to intents carrying the close-cover action, tied to this activity's
 * lifecycle.
 */
package com.samsung.android.bixby.agent.mainui.cover.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.g_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

import app.dispatch.TaskRunnable;

import fa0.ScopedSubscriber;
import fa0.SubscriptionScope;

import k3.CoverCloseConsumer;

import sc0.IntentSingle;

import a40.RxLifecycle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import zl.BaseActivity;

public class CoverActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Bound to the main looper, so the task posted from onStart runs on a later main-thread turn,
     * after onStart returns.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LogModule.MainUi.info("CoverActivity", "onCreate()");
        DataBindingUtil.setContentView(this, R.layout.cover_activity_layout);
        // Immersive sticky full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        MainUiUtils.applyCoverWindowFlags(this, true);
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("CoverActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        LogModule.MainUi.info("CoverActivity", "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.info("CoverActivity", "onPause");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogModule.MainUi.info("CoverActivity", "onResume");
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.info("CoverActivity", "onStart()");
        super.onStart();
        LogModule.MainUi.info("CoverActivity", "closeFrameworkCoverWindow");
        // Posted instead of run inline, so it runs only after the current start step has
        // completed.
        this.mainHandler.post(new TaskRunnable(this, 27));
        MainUiUtils.setCoverActivityRunning(this, true);
        IntentSingle closeIntents = g_2.n(this, "com.samsung.android.bixby.intent.action.CLOSE_COVER_ACTIVITY");
        // The scope comes from this activity's lifecycle, and ScopedSubscriber ties the
        // close-intent subscription to it; each onStart subscribes again.
        SubscriptionScope scope = RxLifecycle.observeLifecycle(this);
        new ScopedSubscriber(scope, closeIntents).subscribe(new CoverCloseConsumer(this, 29));
    }

    @Override
    public final void onStop() {
        LogModule.MainUi.info("CoverActivity", "onStop");
        super.onStop();
    }
}
