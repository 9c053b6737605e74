/*
 * Relays renderer content events to the core service. A failed load first clears two entries from
 * the shared PendingRunnableStorage, then passes a failure event to the capsule listeners, then
 * asks the core service to unlock TTS. A successful load only forwards a file-loaded event.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.executor.PendingRunnableStorage;
import com.samsung.android.bixby.agent.webview.IRendererListener;

import java.util.function.Consumer;

public class RendererListener implements IRendererListener {
    public ICoreServiceInternal mCoreServiceInternal;

    public RendererListener(ICoreServiceInternal coreServiceInternal) {
        mCoreServiceInternal = coreServiceInternal;
    }

    @Override
    public void onRendererContentFailed() {
        // Both pending entries are cleared before any listener is notified, so listeners reacting
        // to the failure no longer find them stored.
        PendingRunnableStorage.INSTANCE.clear(PendingRunnableStorage.CLIENT_FUNCTION_CALL_PENDING_URI);
        PendingRunnableStorage.INSTANCE.clear( PendingRunnableStorage.REFRESH_INTENT);

        notifyToCapsuleListener(IBixbyCapsuleListener::onBixbyRendererContentFailed);
        // Unlocking TTS comes last, after the listeners have been told of the failure.
        mCoreServiceInternal.requestUnlockTts();
    }

    @Override
    public void onRendererContentLoaded() {
        // Calls the core service directly instead of through notifyToCapsuleListener, but both end
        // in the same call.
        mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onRendererFileLoaded);
    }

    /**
     * Hands the consumer to the core service, which applies it to the capsule listeners.
     */
    public final void notifyToCapsuleListener(Consumer<IBixbyCapsuleListener> consumer) {
        mCoreServiceInternal.notifyEventToCapsuleListener(consumer);
    }
}
