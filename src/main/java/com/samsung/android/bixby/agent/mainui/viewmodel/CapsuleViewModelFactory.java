/*
 * Maps each requested class to a constructor call, checking CapsuleSummaryViewModel, then
 * TrackerViewModel, then CapsuleViewModel. Any other class goes to NewInstanceFactory's default
 * creation. Only the CapsuleViewModel branch reads the stored context, so the summary and tracker
 * models can be created through either constructor.
 */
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
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CesUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.EaUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SessionUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SpsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.HandlerTaskScheduler;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;

/**
 * Builds CapsuleViewModel (from the capsule activity, which gives a context), CapsuleSummaryViewModel
 * and TrackerViewModel. For CapsuleViewModel, use cases are created new for each model over one
 * shared data source, while the manager, stores, cache and repository come shared from the entry
 * point.
 */
public class CapsuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Holds the application context rather than the one passed in, so the factory does not keep an
     * activity alive.
     */
    private final Context appContext;

    public CapsuleViewModelFactory() {
        // Without a context only the models that need none can be created.
        this.appContext = null;
    }

    public CapsuleViewModelFactory(Context context) {
        // A null context throws NullPointerException here instead of later in create.
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Read before any class check, so the entry point is consulted even when the default path
        // is taken.
        ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == CapsuleSummaryViewModel.class) {
            // The summary model receives the shared session cache as its UnderstandingUseCase, the
            // shared message store as its CapsuleUseCase and the shared repository as its
            // TtsUseCase. Only the CES and driver-command use cases are built new for it.
            UnderstandingUseCase sessionCache = ConversationEntryPoint.getInstance().getSessionCache();
            CapsuleUseCase messages = ConversationEntryPoint.getInstance().getMessageStore();
            CesUseCase highlightSource = new CesUseCase(dataSource);
            TtsUseCase sessionController = ConversationEntryPoint.getInstance().getRepository();
            DriverCommandUseCase eventSender = new DriverCommandUseCase(dataSource);
            return (T) new CapsuleSummaryViewModel(sessionCache, messages, highlightSource, sessionController, eventSender);
        }
        if (modelClass == TrackerViewModel.class) {
            // The tracker model needs only a driver-command use case over the data source, so no
            // context is involved.
            return (T) new TrackerViewModel(new DriverCommandUseCase(dataSource));
        }
        if (modelClass == CapsuleViewModel.class) {
            // Twenty positional arguments mix shared entry-point objects with new instances of
            // eight use case classes, a new HandlerTaskScheduler and three helpers built on
            // appContext. Any change must keep this order aligned with CapsuleViewModel's
            // constructor.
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
        // Any other class is created through its no-argument constructor by the base factory.
        return super.create(modelClass);
    }
}
