/*
 * Clears locally stored market data by calling delete-all operations on the preference and service
 * repositories that InjectionCompanion provides.
 */
package com.samsung.android.bixby.agent.data.companionrepository.utils;

import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.agent.data.companionrepository.preference.IPreferenceDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.service.IServiceDataSource;

public class MarketUtils {
    public static void resetLocalDBRecord() {
        IPreferenceDataSource preferenceRepository = InjectionCompanion.providePreferenceRepository();
        IServiceDataSource serviceRepository = InjectionCompanion.provideServiceRepository();

        // Proposals and preferences are cleared through the preference repository, and staff picks
        // through the service repository.
        preferenceRepository.deleteProposalAll();
        preferenceRepository.deletePreferenceAll();
        serviceRepository.deleteStaffPickAll();
    }
}
