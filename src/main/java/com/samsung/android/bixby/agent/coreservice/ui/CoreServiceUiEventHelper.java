/*
 * Adapts the core service to IBixbyUiHandler, so that notification handlers reach the service only
 * through this narrow interface. Each method forwards a single call. The two notify methods pass
 * the action straight to the service, prompt state goes to its UI event callback, and idle
 * handling goes to its recording service.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.handler.IBixbyUiHandler;

import java.util.function.Consumer;

public class CoreServiceUiEventHelper implements IBixbyUiHandler {

    public final ICoreServiceInternal mCoreService;

    public CoreServiceUiEventHelper(ICoreServiceInternal coreService) {
        mCoreService = coreService;
    }

    @Override
    public void notifyEventToCapsuleListener(Consumer<IBixbyCapsuleListener> action) {
        mCoreService.notifyEventToCapsuleListener(action);
    }

    @Override
    public void notifyEventToCoreListener(Consumer<IBixbyCoreListener> action) {
        mCoreService.notifyEventToCoreListener(action);
    }

    @Override
    public void setPromptState(boolean isPrompt) {
        // The callback is fetched on every call instead of being cached, so whatever object the
        // service returns at that moment receives the state.
        mCoreService.getUiEventCallback().setPromptState(isPrompt);
    }

    @Override
    public void setIdleStateAfterCheckCondition() {
        mCoreService.getRecordingService().setIdleStateAfterCheckCondition();
    }
}
