/*
 * Static entry points that fetch six repositories from the shared CompanionService and return them
 * as data-source interfaces. The first call to any of them creates CompanionService and runs its
 * injection. Each repository is then constructed on its first request and returned unchanged
 * afterwards.
 */
package com.samsung.android.bixby.agent.data.companionrepository;

import com.samsung.android.bixby.agent.data.companionrepository.card.ICardDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.IConfigDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.permission.IPermissionDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.preference.IPreferenceDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.service.IServiceDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.user.IUserDataSource;

public class InjectionCompanion {


    public static IUserDataSource provideUserRepository() {
        // Calling this twice returns the same UserRepository object, because both calls reach the
        // one shared CompanionService and the same cached Lazy.
        return CompanionService.getInstance().getUserRepository();
    }

    public static IServiceDataSource provideServiceRepository() {
        return CompanionService.getInstance().getServiceRepository();
    }

    public static IPermissionDataSource providePermissionRepository() {
        return CompanionService.getInstance().getPermissionRepository();
    }

    public static IConfigDataSource provideConfigRepository() {
        return CompanionService.getInstance().getConfigRepository();
    }

    public static IPreferenceDataSource providePreferenceRepository() {
        return CompanionService.getInstance().getPreferenceRepository();
    }

    public static ICardDataSource provideCardRepository() {
        return CompanionService.getInstance().getCardRepository();
    }

}
