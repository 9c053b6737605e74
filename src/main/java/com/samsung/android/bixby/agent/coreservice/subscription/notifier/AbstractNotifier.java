/*
 * Gives subscribers a thin shared layer over the core service. Each method forwards to the core
 * service object passed to the constructor, so subclasses can notify capsule or core listeners,
 * cancel the server timeout check and set the idle state without keeping their own reference.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.notifier;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;

import java.util.function.Consumer;

public abstract class AbstractNotifier {
    public final ICoreServiceInternal mCoreServiceInternal;

    public AbstractNotifier(ICoreServiceInternal coreService) {
        mCoreServiceInternal = coreService;
    }

    public void setIdleState() {
        mCoreServiceInternal.getRecordingService().setIdleStateAfterCheckCondition();
    }

    /**
     * The core service applies the action to its capsule listeners; this class neither holds nor
     * iterates over listeners itself.
     */
    public void notifyUiEvent(Consumer<IBixbyCapsuleListener> action) {
        mCoreServiceInternal.notifyEventToCapsuleListener(action);
    }

    public void notifyCoreEvent(Consumer<IBixbyCoreListener> action) {
        mCoreServiceInternal.notifyEventToCoreListener(action);
    }

    public void cancelServerTimeoutChecker() {
        mCoreServiceInternal.cancelServerTimeoutChecker();
    }
}
