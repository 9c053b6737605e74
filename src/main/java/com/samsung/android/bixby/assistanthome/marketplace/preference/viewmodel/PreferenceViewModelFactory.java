/*
 * Gives each activity its preference view model, always the companion implementation, scoped to
 * that activity.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class PreferenceViewModelFactory {

    public static PreferenceViewModel createViewModel(FragmentActivity act) {
        return new ViewModelProvider(act).get(PreferenceCompanionViewModel.class);
    }
}
