/*
 * Builds the conversation view models for a ViewModelProvider. create matches the requested class
 * against six known classes and wires each one with objects from the ConversationEntryPoint
 * singleton plus use cases and helpers it builds on that call. The data source is read once per
 * call and feeds every use case built in that call. Any other class is handed to
 * NewInstanceFactory. The factory keeps no state but its context.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.data.service.ResourceStringProvider;
import com.samsung.android.bixby.agent.conversation.data.service.UnlockMessagePreferences;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TemporaryMessageUseCase;

public class WindowViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Final, set once in the constructor; the only context the factory holds.
     */
    private final Context appContext;

    /**
     * A null context throws NullPointerException here, because getApplicationContext is called on
     * it straight away.
     */
    public WindowViewModelFactory(Context context) {
        // Application context, so no Activity is held. ResourceStringProvider and
        // UnlockMessagePreferences get this context too.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Classes are compared with ==, so a subclass of a listed view model does not match and falls
     * through to super.create. Each cast to T is unchecked, but it holds because every branch
     * builds exactly the class it compared against.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Read on every call, including classes that end in super.create.
        ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == AuthorizationViewModel.class) {
            // Store, repository and manager objects come from the entry point and are shared
            // between view models. ResourceStringProvider and ConversationUseCase are new per
            // model.
            return (T) new AuthorizationViewModel(
                    ConversationEntryPoint.getInstance().getMessageStore(),
                    ConversationEntryPoint.getInstance().getRepository(),
                    ConversationEntryPoint.getInstance().getSuggestionStore(),
                    new ResourceStringProvider(appContext),
                    new ConversationUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getConversationManager());
        } else if (modelClass == ClearFullCoverViewModel.class) {
            // QuickCommandUseCase and TemporaryMessageUseCase are created fresh here, not shared
            // with ConversationInfoViewModel.
            return (T) new ClearFullCoverViewModel(
                    ConversationEntryPoint.getInstance().getHistoryStore(),
                    new TemporaryMessageUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getConversationManager(),
                    ConversationEntryPoint.getInstance().getRepository(),
                    new QuickCommandUseCase(dataSource));
        } else if (modelClass == ConversationInfoViewModel.class) {
            // Takes the history store, message store, repository and conversation manager from the
            // entry point; only its QuickCommandUseCase is built for it alone.
            return (T) new ConversationInfoViewModel(
                    ConversationEntryPoint.getInstance().getHistoryStore(),
                    new QuickCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getMessageStore(),
                    ConversationEntryPoint.getInstance().getRepository(),
                    ConversationEntryPoint.getInstance().getConversationManager());
        } else if (modelClass == HomeHubViewModel.class) {
            // UnlockMessagePreferences is passed where HomeHubViewModel expects a
            // VoiceAssistState.
            return (T) new HomeHubViewModel(
                    ConversationEntryPoint.getInstance().getRepository(),
                    new UnlockMessagePreferences(appContext),
                    ConversationEntryPoint.getInstance().getSuggestionStore());
        } else if (modelClass == SessionViewModel.class) {
            // Needs only the conversation manager, so the dataSource read above goes unused when
            // this class is asked for.
            return (T) new SessionViewModel(
                    ConversationEntryPoint.getInstance().getConversationManager());
        } else if (modelClass == SpeechStateViewModel.class) {
            // Takes only the repository, read from the entry point each time this view model is
            // created.
            return (T) new SpeechStateViewModel(
                    ConversationEntryPoint.getInstance().getRepository());
        } else {
            // Any class not listed above needs a public no-argument constructor.
            return super.create(modelClass);
        }
    }
}
