/*
 * Defines the contract both preference screens use: a LiveData stream of preference items for the
 * loaded capsule, and a way to save one changed preference value by capsule id and key.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseViewModel;
import com.samsung.android.bixby.assistanthome.market.item.PreferenceItem;

import java.util.List;

public abstract class PreferenceViewModel extends MarketCapsuleBaseViewModel {

    public PreferenceViewModel(
            Application application) {
        super(application);
    }

    public abstract LiveData<List<PreferenceItem>> getPreferences();

    public abstract void updatePreference(String capsuleId, String key, String value);
}
