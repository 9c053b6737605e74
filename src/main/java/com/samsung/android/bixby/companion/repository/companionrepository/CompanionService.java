/*
 * Gives one shared access point to the companion repositories. Construction runs the generated
 * Dagger component's inject, which fills each Lazy field. Each getter then calls get on its Lazy,
 * which creates the repository on first use, and casts the result to its data-source interface.
 * getInstance returns the single instance held by LazyHolder, so a repository is built only when
 * its getter is first called.
 */
package com.samsung.android.bixby.companion.repository.companionrepository;

import com.samsung.android.bixby.companion.repository.companionrepository.activity.IActivityDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.card.ICardDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.configuration.IConfigDataSource;
import com.samsung.android.bixby.companion.repository.companionrepository.di.DaggerCompanionComponent;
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

import dagger.Lazy;

public class CompanionService {
    /**
     * These are raw Lazy handles, package-private so that the members injector in this package can
     * assign them. The getters supply the type by casting, so a binding of the wrong type shows up
     * as a ClassCastException at the first getter call, not at injection.
     */
    Lazy mUserRepository;
    Lazy mServiceRepository;
    Lazy mPermissionRepository;
    Lazy mOauthRepository;

    /**
     * The legacy handles are bindings separate from the ones above but are read through the same
     * four interfaces, so a caller chooses the implementation only by picking the legacy or the
     * plain getter.
     */
    Lazy mLegacyUserRepository;
    Lazy mLegacyServiceRepository;
    Lazy mLegacyPermissionRepository;
    Lazy mLegacyOauthRepository;
    Lazy mHintRepository;
    Lazy mNoticeRepository;
    Lazy mTutorialRepository;
    Lazy mCardRepository;
    Lazy mActivityRepository;
    Lazy mConfigRepository;
    Lazy mReviewRepository;
    Lazy mSearchRepository;
    Lazy mPreferenceRepository;

    /**
     * The constructor is public, so building one directly creates a second component with its own
     * Lazy handles, separate from the ones getInstance returns.
     */
    public CompanionService() {
        DaggerCompanionComponent.create().inject(this);
    }

    public static CompanionService getInstance() {
        return LazyHolder.getInstance();
    }

    public IUserDataSource getUserRepository() { return (IUserDataSource) mUserRepository.get(); }
    public IServiceDataSource getServiceRepository() { return (IServiceDataSource) mServiceRepository.get(); }
    public IPermissionDataSource getPermissionRepository() { return (IPermissionDataSource) mPermissionRepository.get(); }
    public IOauthDataSource getOauthRepository() { return (IOauthDataSource) mOauthRepository.get(); }

    public IUserDataSource getLegacyUserRepository() { return (IUserDataSource) mLegacyUserRepository.get(); }
    public IServiceDataSource getLegacyServiceRepository() { return (IServiceDataSource) mLegacyServiceRepository.get(); }
    public IPermissionDataSource getLegacyPermissionRepository() { return (IPermissionDataSource) mLegacyPermissionRepository.get(); }
    public IOauthDataSource getLegacyOauthRepository() { return (IOauthDataSource) mLegacyOauthRepository.get(); }

    public IReviewDataSource getReviewRepository() { return (IReviewDataSource) mReviewRepository.get(); }
    public IHintDataSource getHintRepository() { return (IHintDataSource) mHintRepository.get(); }
    public INoticeDataSource getNoticeRepository() { return (INoticeDataSource) mNoticeRepository.get(); }
    public ITutorialDataSource getTutorialRepository() { return (ITutorialDataSource) mTutorialRepository.get(); }
    public ICardDataSource getCardRepository() { return (ICardDataSource) mCardRepository.get(); }
    public IActivityDataSource getActivityRepository() { return (IActivityDataSource) mActivityRepository.get(); }
    public IConfigDataSource getConfigRepository() { return (IConfigDataSource) mConfigRepository.get(); }
    public ISearchDataSource getSearchRepository() { return (ISearchDataSource) mSearchRepository.get(); }
    public IPreferenceDataSource getPreferenceRepository() { return (IPreferenceDataSource) mPreferenceRepository.get(); }

    /**
     * Holder idiom: mInstance is created when LazyHolder is first initialized. The JVM does this
     * once and thread-safely on the first getInstance call, so no locking is needed here.
     */
    public static class LazyHolder {
        private static final CompanionService mInstance = new CompanionService();

        private LazyHolder() {}

        public static CompanionService getInstance() {
            return mInstance;
        }
    }
}
