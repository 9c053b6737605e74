package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;

import com.samsung.android.bixby.agent.mainui.viewmodel.CapsuleViewModelFactory;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;

public class CapsuleViewModelProvider {

    public static CapsuleViewModel createCapsuleViewModel(BixbyWindow bixbyWindow, Context context) {
        // The view model is created through CapsuleViewModelFactory, so it is built with the given
        // context.
        return ViewModelProviderFactory.createViewModelProvider(bixbyWindow, new CapsuleViewModelFactory(context)).get(CapsuleViewModel.class);
    }

}
