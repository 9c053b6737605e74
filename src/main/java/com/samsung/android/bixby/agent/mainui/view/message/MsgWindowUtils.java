/*
 * Gets a ViewModel of the requested class scoped to a BixbyWindow through
 * WindowViewModelProviders, using a factory built from the window's context, so each window's
 * lifecycle owns its view model.
 */
package com.samsung.android.bixby.agent.mainui.view.message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.viewmodel.AbsWindowViewModelFactory;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowViewModelProviders;

public class MsgWindowUtils {

    public static <T extends ViewModel> T getViewModel(BixbyWindow window, Class<T> clazz) {
        ViewModelProvider.Factory viewModelFactory = new AbsWindowViewModelFactory(window.getContext());
        ViewModelProvider provider = WindowViewModelProviders.of(window,
                viewModelFactory);
        return provider.get(clazz);
    }
}
