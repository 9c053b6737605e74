package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CesUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;

public class CapsuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Fetched before the class check, so the entry point is touched even for classes that fall
        // through to super.create.
        ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == CapsuleSummaryViewModel.class) {
            // Session cache, message store and repository are shared from the entry point. The CES
            // and driver-command use cases are new for each created model.
            UnderstandingUseCase sessionCache = ConversationEntryPoint.getInstance().getSessionCache();
            CapsuleUseCase messages = ConversationEntryPoint.getInstance().getMessageStore();
            CesUseCase highlightSource = new CesUseCase(dataSource);
            TtsUseCase sessionController = ConversationEntryPoint.getInstance().getRepository();
            DriverCommandUseCase eventSender = new DriverCommandUseCase(dataSource);
            // The unchecked cast holds because modelClass was compared to this exact class just
            // above.
            return (T) new CapsuleSummaryViewModel(sessionCache, messages, highlightSource, sessionController, eventSender);
        }
        if (modelClass == TrackerViewModel.class) {
            return (T) new TrackerViewModel(new DriverCommandUseCase(dataSource));
        }
        // Needs a public no-argument constructor on modelClass.
        return super.create(modelClass);
    }
}
