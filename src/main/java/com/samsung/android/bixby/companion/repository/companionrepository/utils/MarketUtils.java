/*
 * Clears the locally stored market records. It takes the preference and service data sources from
 * InjectionCompanion, then deletes all proposals, all preferences and all staff picks, in that
 * order. It keeps no state, so each call fetches the data sources afresh.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.utils;

import com.samsung.android.bixby.companion.repository.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.IPreferenceDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.service.IServiceDataSource;

public class MarketUtils {
    public static void resetLocalDBRecord() {
        IPreferenceDataSource preferenceDataSource = InjectionCompanion.providePreferenceRepository();
        IServiceDataSource serviceDataSource = InjectionCompanion.provideServiceRepository();

        preferenceDataSource.deleteProposalAll();
        preferenceDataSource.deletePreferenceAll();
        serviceDataSource.deleteStaffPickAll();
    }
}
