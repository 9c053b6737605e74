/*
 * Creates ModelDebugViewModel from three shared objects of the conversation entry point plus a
 * plugin-version source bound to the application context. Every other model class is left to
 * NewInstanceFactory's default creation.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.service.PluginVersionSourceImpl;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Context appContext;

    public MainViewModelFactory(Context context) {
        // Keeps only the application context, so holding the factory does not retain the activity
        // that built it; a null context throws here.
        this.appContext = context.getApplicationContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == ModelDebugViewModel.class) {
            return (T) new ModelDebugViewModel(
                    ConversationEntryPoint.getInstance().getRepository(),
                    ConversationEntryPoint.getInstance().getShortcutStore(),
                    ConversationEntryPoint.getInstance().getSettingsStore(),
                    new PluginVersionSourceImpl(this.appContext));
        } else {
            return super.create(modelClass);
        }
    }
}
