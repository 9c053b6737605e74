/*
 * Keeps listeners registered on whichever session controller the conversation source emits, for as
 * long as at least one acquire is outstanding. acquire and release keep a reference count. Only
 * the first acquire subscribes to the session stream, and only the matching last release disposes
 * it. Subclasses supply the listeners through createCallbacks and createListener, and are told
 * through onAttached and onDetached when that lifetime begins and ends. The base versions supply
 * no listeners.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * listener based use case.
 */
public class ListenerBaseUseCase extends BaseUseCase {
    /**
     * Number of outstanding acquire calls. acquire and release must be balanced, because the count
     * is not clamped at zero.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);
    private AgentListener listener;
    private BixbyStateListener listenerHolder;

    private Disposable subscription;

    protected BixbyStateListener createCallbacks() {
        return null;
    }

    protected AgentListener createListener() {
        return null;
    }

    protected void onAttached() {
    }

    protected void onDetached() {
    }

    /**
     * create listener based use case.
     *
     * @param conversationData creating data for use case
     */
    public ListenerBaseUseCase(ConversationSource conversationData) {
        super(conversationData);
    }

    /**
     * acquire use case.
     */
    public final void acquire() {
        // Only the call that moves the count from 0 to 1 subscribes. For example, acquire,
        // acquire, release leaves the count at 1 with the listeners still attached.
        if (refCount.getAndIncrement() != 0) {
            return;
        }

        // holds the controller the listeners were attached to, so they can be detached later
        final VoiceServiceController[] serviceHolder = {null};
        // A one-element array lets both lambdas update the controller, since captured locals must
        // be effectively final. doFinally removes the listeners from the last controller when this
        // subscription is disposed or the stream terminates.
        subscription = dataSource.observeSession()
                .doFinally(() -> detachListeners(serviceHolder))
                .subscribe(controller -> attachListeners(serviceHolder, controller));
        onAttached();
    }

    /**
     * release use case.
     */
    public final void release() {
        // Only the call that brings the count from 1 to 0 tears down, and onDetached runs before
        // the subscription is disposed.
        if (refCount.getAndDecrement() != 1) {
            return;
        }

        onDetached();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void attachListeners(VoiceServiceController[] serviceHolder,
            VoiceServiceController controller) {
        // Detaching first, while the fields still hold the previous listeners, removes those
        // listeners from the previous controller before new ones are created and added to this
        // one.
        detachListeners(serviceHolder);
        serviceHolder[0] = controller;
        listenerHolder = createCallbacks();
        listener = createListener();
        if (listenerHolder != null) {
            controller.addStateListener(listenerHolder, new Handler(Looper.getMainLooper()));
        }
        if (listener != null) {
            controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        }
    }

    private void detachListeners(VoiceServiceController[] serviceHolder) {
        if (serviceHolder[0] != null) {
            if (listenerHolder != null) {
                serviceHolder[0].removeStateListener(listenerHolder);
            }
            if (listener != null) {
                serviceHolder[0].removeAgentListener(listener);
            }
        }
    }
}
