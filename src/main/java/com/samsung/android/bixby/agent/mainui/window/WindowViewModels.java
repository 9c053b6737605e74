package com.samsung.android.bixby.agent.mainui.window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * View models of a window live in the window's own store, so they are cleared when it is released.
 */
public final class WindowViewModels {

    private WindowViewModels() {
    }

    public static ViewModelProvider createViewModelProvider(@NonNull ViewModelStoreOwner window,
            @NonNull ViewModelProvider.Factory factory) {
        return new ViewModelProvider(window, factory);
    }
}
