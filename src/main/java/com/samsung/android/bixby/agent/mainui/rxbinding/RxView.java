/*
 * Adapts View callbacks into Observables that install their listener on subscribe and remove it on
 * dispose. Global layout passes become Empty signals, and the stream can complete after the first
 * one. Clicks become a stream of the clicked View, which getThrottleClicks rate-limits on the main
 * thread.
 */
package com.samsung.android.bixby.agent.mainui.rxbinding;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.mainui.type.Empty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class RxView {

    @NonNull
    public static Observable<Empty> getGlobalLayoutChanges(@NonNull final View view, boolean isOneTime) {
        return Observable.create(emitter -> {
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    emitter.onNext(Empty.INSTANCE);
                    // Completing triggers the cancellable, so in one-time mode the listener is
                    // removed right after the first layout pass.
                    if (isOneTime) {
                        emitter.onComplete();
                    }
                }
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

            // Runs on dispose and also after onComplete, so both modes detach the listener.
            emitter.setCancellable(() -> view.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
        });
    }

    @NonNull
    public static Observable<View> getThrottleClicks(@NonNull final View view, long throttleFirstDuration) {
        // Only the first click in each window passes: with a duration of 500, clicks at 0, 200 and
        // 600 ms emit at 0 and 600.
        return clickObservable(view)
                .throttleFirst(throttleFirstDuration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<View> clickObservable(@NonNull final View view) {
        return Observable.<View>create(emitter -> {
            // This replaces any existing click listener. A second subscription takes over the
            // clicks, and disposing either one clears the listener.
            view.setOnClickListener(emitter::onNext);

            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
