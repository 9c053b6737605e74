package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.notifier.GraceNoteCapsuleNotifier;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.data.service.OdtEnabledChecker;
import com.samsung.android.bixby.agent.conversation.data.service.ResourceStringProvider;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.ActionCenterUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CesUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.EaUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SessionUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SpsUseCase;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.HandlerTaskScheduler;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;

/**
 * Builds CapsuleViewModel. Use cases are created new for each model over one shared data source,
 * while the manager, stores, cache and repository come shared from the entry point.
 */
public class CapsuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Context appContext;

    public CapsuleViewModelFactory(Context context) {
        // Keeping only the application context means a factory that outlives an activity does not
        // hold that activity.
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        final ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == CapsuleViewModel.class) {
            // The arguments are positional and must stay in the exact order of the
            // CapsuleViewModel constructor. Several of them share types, so a swap may still
            // compile.
            return (T) new CapsuleViewModel(
                    ConversationEntryPoint.getInstance().getConversationManager(),
                    new SessionUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getSuggestionStore(),
                    new ActionCenterUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getMessageStore(),
                    new SpsUseCase(dataSource),
                    new CesUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getResultStore(),
                    new ConversationUseCase(dataSource),
                    new DriverCommandUseCase(dataSource),
                    new QuickCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getRepository(),
                    ConversationEntryPoint.getInstance().getSessionCache(),
                    ConversationEntryPoint.getInstance().getShortcutStore(),
                    new OdtEnabledChecker(new OnDeviceTestingPreferences(appContext)),
                    new GraceNoteCapsuleNotifier(appContext),
                    new ResourceStringProvider(appContext),
                    new HandlerTaskScheduler(),
                    ConversationEntryPoint.getInstance().getHistoryStore(),
                    new EaUseCase(dataSource)
            );
        }
        return super.create(modelClass);
    }
}
