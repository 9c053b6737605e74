/*
 * Static helpers for the cover presentation: one builds its view model from the conversation entry
 * point, and the other asks for a preferred display mode on its window.
 */
package com.samsung.android.bixby.agent.mainui.clearcover;

import android.app.Presentation;
import android.content.Context;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.conversation.data.service.ResourceStringProvider;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.mainui.viewmodel.PromptViewModel;

public class PresentationHelper {

    /**
     * Builds a cover view model with new use-case instances over the shared entry-point data
     * source. The argument order follows the PromptViewModel constructor.
     */
    static PromptViewModel createPresenter(Context context) {
        // The arguments come straight from the entry point singleton, apart from the string
        // provider, which wraps the given context.
        return new PromptViewModel(ConversationEntryPoint.getInstance().getMessageStore(),
                ConversationEntryPoint.getInstance().getSuggestionStore(),
                new AsrUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                new ConversationUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                ConversationEntryPoint.getInstance().getRepository(),
                ConversationEntryPoint.getInstance().getConversationManager(),
                new QuickCommandUseCase(ConversationEntryPoint.getInstance().getDataSource()),
                new ResourceStringProvider(context));

    }

    /**
     * Requires the presentation's window to exist, as it does after construction. The attributes
     * are read, changed and written back with setAttributes, because editing the returned object
     * alone does not reach the window manager.
     */
    static void setPreferredDisplayMode(Presentation presentation, int displayId) {
        WindowManager.LayoutParams attrs = presentation.getWindow().getAttributes();
        attrs.preferredDisplayModeId = displayId;
        presentation.getWindow().setAttributes(attrs);
    }
}
