/*
 * Reports soft keyboard show and hide changes by checking every global layout pass of the content
 * root. Each pass measures how much of the decor view lies below the visible frame and combines
 * that with the vendor keyboard check. mWasOpen keeps the last reported state, so the listener
 * hears only changes. onDestroy disposes the subscription only if the owner registers this object
 * as a lifecycle observer; otherwise the layout listener stays attached.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.android.bixby.agent.mainui.rxbinding.RxView;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.Disposable;

public class KeyboardVisibilityDetector implements LifecycleObserver {

    /**
     * The threshold is in dp, so the pixel gap is divided by density before comparing, which keeps
     * it the same across screen densities.
     */
    private static final int KEYBOARD_DISMISS_THRESHOLD_DP = 200;

    public Activity mActivity;
    public final float mScreenDensity;
    public Disposable mDisposable;
    public boolean mWasOpen = false;

    public KeyboardVisibilityDetector(@NonNull final Activity activity, @NonNull final KeyboardVisibilityListener listener) {
        mActivity = activity;
        final View decorView = activity.getWindow().getDecorView();

        mScreenDensity = activity.getResources().getDisplayMetrics().density;
        // Null before a content view is set; then nothing is subscribed and mDisposable stays
        // null.
        final View rootView = getRootView();

        if (rootView != null) {
            mDisposable = RxView.getGlobalLayoutChanges(rootView, false)
                    .subscribe(__ -> {
                        boolean isImeShown = Vendor.getUiControl().isKeyboardShown(activity);

                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);

                        // Example: a decor height of 2400 px and a visible bottom of 1500 at
                        // density 3 give 900 px, or 300 dp, which counts as open if the vendor
                        // check agrees; a 120 px nav bar gap gives 40 dp, which counts as closed.
                        int heightDiff = decorView.getHeight() - r.bottom;
                        float heightDiffDp = heightDiff / mScreenDensity;

                        // Layout passes that leave the open state unchanged are ignored, so
                        // repeated passes while the keyboard stays up raise no callbacks.
                        if (mWasOpen == (heightDiffDp > KEYBOARD_DISMISS_THRESHOLD_DP && isImeShown)) return;

                        mWasOpen = heightDiffDp > KEYBOARD_DISMISS_THRESHOLD_DP && isImeShown;

                        listener.onVisibilityChanged(heightDiffDp > KEYBOARD_DISMISS_THRESHOLD_DP && isImeShown);
                    });
        }
    }

    public final View getRootView() {
        // Needs the window's content frame; getChildAt(0) returns null when the frame has no
        // children.
        return ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check covers the case where the constructor found no root view; the isDisposed
        // check skips an already disposed subscription.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
