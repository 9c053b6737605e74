package com.samsung.android.bixby.agent.conversation.rx;

import android.view.View;
import android.view.ViewTreeObserver;

import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;

import f.d.d0.b.a;
import f.d.q;

import java.util.concurrent.TimeUnit;

public final class ViewObservables {

    private static q<View> clickEvents(View view) {
        return q.t(emitter -> {
            // A view holds a single click listener. A second subscription replaces the first, and
            // disposing either one clears the view's listener.
            view.setOnClickListener(emitter::d);
            emitter.c(() -> view.setOnClickListener(null));
        });
    }

    public static q<ConversationSingleton> globalLayoutEvents(View view, boolean oneTime) {
        return q.t(emitter -> {
            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                // Emits the shared singleton on each layout pass, so subscribers get a signal
                // only, not layout data.
                emitter.d(ConversationSingleton.INSTANCE);
                // With oneTime the stream ends after the first pass. The removal lambda below
                // still detaches the listener.
                if (oneTime) {
                    emitter.onComplete();
                }
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            emitter.c(() -> view.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
        });
    }

    public static q<View> debouncedClicks(View view, long timeoutMillis) {
        return clickEvents(view)
                .M0(timeoutMillis, TimeUnit.MILLISECONDS, a.c())
                .r0(a.c());
    }
}
