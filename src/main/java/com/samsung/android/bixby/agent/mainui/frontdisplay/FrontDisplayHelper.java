/*
 * Static helpers for the front display presentation. One builds its AccountViewModel from the
 * conversation entry point, and the other requests a preferred display mode on a presentation's
 * window.
 */
package com.samsung.android.bixby.agent.mainui.frontdisplay;

import android.app.Presentation;
import android.content.Context;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.service.ResourceStringProvider;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.mainui.viewmodel.AccountViewModel;

class FrontDisplayHelper {

    /**
     * Creates new QuickCommandUseCase, ConversationUseCase and AsrUseCase objects on each call,
     * with the other arguments taken from the entry point singleton; the order here differs from
     * the PromptViewModel call and must match the AccountViewModel constructor.
     */
    static AccountViewModel createViewModel(Context context) {
        return new AccountViewModel(ConversationEntryPoint.getInstance().getMessageStore(),
                ConversationEntryPoint.getInstance().getSuggestionStore(),
                ConversationEntryPoint.getInstance().getRepository(),
                new QuickCommandUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                new ConversationUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                new AsrUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                ConversationEntryPoint.getInstance().getConversationManager(),
                new ResourceStringProvider(context));
    }

    /**
     * Logs, then reads the window attributes, sets preferredDisplayModeId to the given id and
     * writes them back with setAttributes so the window manager sees the change; the window must
     * already exist.
     */
    static void setPreferredDisplayMode(Presentation presentation, int displayId) {
        LogModule.MainUi.info("FrontDisplayUtils", "setPreferredDisplayMode()");
        WindowManager.LayoutParams params = presentation.getWindow().getAttributes();
        params.preferredDisplayModeId = displayId;
        presentation.getWindow().setAttributes(params);
    }
}
