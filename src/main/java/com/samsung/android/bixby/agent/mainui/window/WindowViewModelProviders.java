/*
 * Creates a ViewModelProvider that keeps its ViewModels in the given window's own ViewModelStore
 * and builds them with the supplied factory.
 */
package com.samsung.android.bixby.agent.mainui.window;

import androidx.lifecycle.ViewModelProvider;

public class WindowViewModelProviders {

    public static ViewModelProvider of(BixbyWindow window, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(window.getViewModelStore(), factory);
    }
}
