/*
 * Turns view clicks and global layout passes into RxJava Observables and detaches the listeners on
 * disposal.
 */
package com.samsung.android.bixby.agent.conversation.rx;

import android.view.View;
import android.view.ViewTreeObserver;

import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class ViewObservables {

    /**
     * Sets the view's single click listener, replacing any existing one, and disposal clears it to
     * null, so two subscriptions on one view cannot both receive clicks.
     */
    private static Observable<View> clickEvents(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }

    /**
     * Emits ConversationSingleton.INSTANCE as a plain signal on each layout pass. With oneTime
     * set, it completes after the first pass, and completion runs the cancellable that removes the
     * listener.
     */
    public static Observable<ConversationSingleton> globalLayoutEvents(View view, boolean oneTime) {
        return Observable.create(emitter -> {
            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                emitter.onNext(ConversationSingleton.INSTANCE);
                if (oneTime) {
                    emitter.onComplete();
                }
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            emitter.setCancellable(() -> view.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
        });
    }

    /**
     * throttleFirst passes a click and then drops others for timeoutMillis; with 500, clicks at 0,
     * 200 and 600 ms deliver only those at 0 and 600.
     */
    public static Observable<View> debouncedClicks(View view, long timeoutMillis) {
        return clickEvents(view)
                .throttleFirst(timeoutMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
