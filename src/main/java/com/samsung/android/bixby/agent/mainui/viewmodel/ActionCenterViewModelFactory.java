/*
 * Creates the action-center view models. Each create call reads the entry point's data source once
 * and builds new use cases over it for the requested class. It takes the shared suggestion store,
 * repository, session cache or conversation manager from the same entry point. Any class not
 * listed goes to NewInstanceFactory's default creation.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.AuthorizationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.mainui.applaunch.AppLaunchViewModel;
import com.samsung.android.bixby.agent.mainui.view.authorization.AuthorizationSession;

public class ActionCenterViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        // Classes are matched by identity, so a subclass of a listed model is not recognised. The
        // unchecked casts below hold because modelClass is exactly the class being built.
        if (modelClass == AuthorizationPromptViewModel.class) {
            return (T) new AuthorizationPromptViewModel(
                    new AuthorizationUseCase(dataSource),
                    new DriverCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getSuggestionStore(),
                    new AuthorizationSession(ConversationEntryPoint.getInstance().getRepository()),
                    ConversationEntryPoint.getInstance().getSessionCache());
        } else if (modelClass == AppLaunchViewModel.class) {
            return (T) new AppLaunchViewModel(
                    ConversationEntryPoint.getInstance().getConversationManager());
        } else if (modelClass == PaymentGatewayViewModel.class) {
            // Gets its own DriverCommandUseCase, separate from the one AuthorizationPromptViewModel
            // receives.
            return (T) new PaymentGatewayViewModel(
                    new DriverCommandUseCase(dataSource));
        } else {
            // The base factory calls the class's no-argument constructor and throws if it cannot.
            return super.create(modelClass);
        }
    }
}
