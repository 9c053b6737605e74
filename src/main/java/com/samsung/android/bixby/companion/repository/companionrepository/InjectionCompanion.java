/*
 * Static shortcuts that let callers obtain any companion repository without holding a
 * CompanionService; each method asks the singleton for the matching repository. The first call of
 * any of them creates the singleton and its component. A repository itself is created only when
 * its own method is first called, and later calls return the instance cached by its DoubleCheck
 * Lazy handle.
 */
package com.samsung.android.bixby.companion.repository.companionrepository;

import com.samsung.android.bixby.companion.repository.companionrepository.activity.IActivityDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.card.ICardDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.configuration.IConfigDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.hint.IHintDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.INoticeDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.IOauthDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.IPermissionDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.IPreferenceDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.review.IReviewDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.search.ISearchDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.service.IServiceDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.tutorial.ITutorialDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.user.IUserDataSource;

public class InjectionCompanion {
    /**
     * The plain user, service, permission and oauth providers return the non-legacy bindings.
     * Their legacy counterparts below share the same return types, so the compiler does not stop a
     * caller from mixing the two.
     */
    public static IUserDataSource provideUserRepository() { return CompanionService.getInstance().getUserRepository(); }
    public static IServiceDataSource provideServiceRepository() { return CompanionService.getInstance().getServiceRepository(); }
    public static IPermissionDataSource providePermissionRepository() { return CompanionService.getInstance().getPermissionRepository(); }
    public static IOauthDataSource provideOauthRepository() { return CompanionService.getInstance().getOauthRepository(); }

    /**
     * Each legacy method reads its own Lazy field in CompanionService, so swapping a call between
     * the legacy and the plain variant changes which implementation is used without any change of
     * type.
     */
    public static IUserDataSource provideLegacyUserRepository() { return CompanionService.getInstance().getLegacyUserRepository(); }
    public static IServiceDataSource provideLegacyServiceRepository() { return CompanionService.getInstance().getLegacyServiceRepository(); }
    public static IPermissionDataSource provideLegacyPermissionRepository() { return CompanionService.getInstance().getLegacyPermissionRepository(); }
    public static IOauthDataSource provideLegacyOauthRepository() { return CompanionService.getInstance().getLegacyOauthRepository(); }

    /**
     * Each of the remaining providers has a single binding, and the return types are the
     * interfaces, so callers see only the interface and not the concrete repository class.
     */
    public static IReviewDataSource provideReviewRepository() { return CompanionService.getInstance().getReviewRepository(); }
    public static IHintDataSource provideHintRepository() { return CompanionService.getInstance().getHintRepository(); }
    public static INoticeDataSource provideNoticeRepository() { return CompanionService.getInstance().getNoticeRepository(); }
    public static ITutorialDataSource provideTutorialRepository() { return CompanionService.getInstance().getTutorialRepository(); }
    public static ICardDataSource provideCardRepository() { return CompanionService.getInstance().getCardRepository(); }
    public static IActivityDataSource provideActivityRepository() { return CompanionService.getInstance().getActivityRepository(); }
    public static IConfigDataSource provideConfigRepository() { return CompanionService.getInstance().getConfigRepository(); }
    public static ISearchDataSource provideSearchRepository() { return CompanionService.getInstance().getSearchRepository(); }
    /**
     * This is the same pass-through as the others, written only with a block body. The singleton
     * is resolved on each call, which after the first call costs just a static field read.
     */
    public static IPreferenceDataSource providePreferenceRepository() {
        return CompanionService.getInstance().getPreferenceRepository();
    }
}
