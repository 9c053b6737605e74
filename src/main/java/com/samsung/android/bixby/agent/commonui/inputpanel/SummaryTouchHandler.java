/*
 * Turns touches on a view into either a click or a long-press launch of the summary screen.
 * ACTION_DOWN starts a 2.5-second timer. If the timer completes first, the summary activity
 * starts; an ACTION_UP before then cancels the timer and performs a normal click, and
 * ACTION_CANCEL only cancels it.
 */
package com.samsung.android.bixby.agent.commonui.inputpanel;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Handles touch gestures on the keyboard icon.
 * Long-press launches the summary view.
 */
class SummaryTouchHandler {
    private Observable<Long> timeout;
    private Disposable timeoutSubscription;
    private Context context;

    SummaryTouchHandler(Context context) {
        // Launches the summary once the touch has been held for 2.5 seconds
        this.timeout = Observable
                .timer(2500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::launchSummary);
        this.context = context;
    }

    private boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            timeoutSubscription = timeout.subscribe();
            // Returning false lets the view handle the press itself as well.
            return false;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Once the timer has completed its subscription counts as disposed, so releasing after
            // a long press does not also click.
            if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
                timeoutSubscription.dispose();
                v.performClick();
            }
            // Consuming ACTION_UP stops the view's own click handling, which leaves performClick
            // above as the only click.
            return true;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                && timeoutSubscription != null
                && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }

        return false;
    }

    private void launchSummary() {
        Intent intent = new Intent();
        // The activity is addressed by explicit class name within the context's package.
        intent.setClassName(context, "com.samsung.android.bixby.agent.summary.SummaryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    void attachTouchListener(View view) {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener((v, motionEvent) -> onTouch(v, motionEvent));
    }
}
