package com.samsung.android.bixby.agent.mainui.window;

import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating ViewModelProvider instances for Bixby windows.
 *
 */
public class ViewModelProviderFactory {

    /**
     * Creates a ViewModelProvider for the specified BixbyWindow.
     *
     * @param window the BixbyWindow to associate with the ViewModelProvider.
     * @param factory the factory to create ViewModel instances.
     * @return a new ViewModelProvider instance.
     */
    public static ViewModelProvider createViewModelProvider(BixbyWindow window, ViewModelProvider.Factory factory) {
        // Scoped to the window's ViewModelStore, so view models live as long as that store, not
        // this provider.
        return new ViewModelProvider(window.getViewModelStore(), factory);
    }
}
