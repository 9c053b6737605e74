/*
 * Supplies a fully wired UI event dispatcher for a given core service. It wraps the service in one
 * event helper and registers a new instance of each of the nine notification handlers, each keyed
 * by its own type.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.handler.AppLaunchActionRequestUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.ClientFunctionCallFinishUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.ClientFunctionCallRequestUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.EaBeginUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.ErrorUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.PromptUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.RendererUiNotification;
import com.samsung.android.bixby.agent.coreservice.handler.SelectionLearningUiNotificationHandler;
import com.samsung.android.bixby.agent.coreservice.handler.UpdateActionsUiNotificationHandler;

public class CoreServiceUiListenerModule {
    /**
     * Each call creates a new dispatcher with new handler instances. If two handlers report the
     * same type, the one registered later wins, because registerHandler overwrites by key.
     */
    public CoreServiceUiEventDispatcher providesEventDispatcher(ICoreServiceInternal coreService) {
        CoreServiceUiEventDispatcher.Builder builder = new CoreServiceUiEventDispatcher.Builder();
        // Set before build(); without it the handlers would receive a null helper in handleEvent.
        builder.setEventHelper(new CoreServiceUiEventHelper(coreService));
        builder.registerHandler(new AppLaunchActionRequestUiNotificationHandler());
        builder.registerHandler(new ClientFunctionCallFinishUiNotificationHandler());
        builder.registerHandler(new ClientFunctionCallRequestUiNotificationHandler());
        builder.registerHandler(new EaBeginUiNotificationHandler());
        builder.registerHandler(new ErrorUiNotificationHandler());
        builder.registerHandler(new PromptUiNotificationHandler());
        builder.registerHandler(new SelectionLearningUiNotificationHandler());
        builder.registerHandler(new UpdateActionsUiNotificationHandler());
        builder.registerHandler(new RendererUiNotification());
        return builder.build();
    }
}
