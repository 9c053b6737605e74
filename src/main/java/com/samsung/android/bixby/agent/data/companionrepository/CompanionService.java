/*
 * Holds one lazily resolved provider per companion repository, filled in by a Dagger component
 * when the object is constructed, and hands six of them out typed as their data-source interfaces.
 * getInstance returns a shared instance that is created the first time the nested holder class is
 * touched. Each getter calls get() on its Lazy, so a repository is built only when first
 * requested. Dagger's Lazy then returns that same object on every later call through the same
 * field. Injection in the constructor must complete before any getter runs, since until then every
 * field is null.
 */
package com.samsung.android.bixby.agent.data.companionrepository;

import com.samsung.android.bixby.agent.data.companionrepository.activity.ActivityRepository;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.BannerDeckRepository;
import com.samsung.android.bixby.agent.data.companionrepository.card.CardRepository;
import com.samsung.android.bixby.agent.data.companionrepository.card.ICardDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.ConfigRepository;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.IConfigDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.di.DaggerCompanionComponent;
import com.samsung.android.bixby.agent.data.companionrepository.hint.HintRepository;
import com.samsung.android.bixby.agent.data.companionrepository.notice.NoticeRepository;
import com.samsung.android.bixby.agent.data.companionrepository.notification.NotificationRepository;
import com.samsung.android.bixby.agent.data.companionrepository.oauth.OauthRepository;
import com.samsung.android.bixby.agent.data.companionrepository.permission.IPermissionDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.permission.PermissionRepository;
import com.samsung.android.bixby.agent.data.companionrepository.preference.IPreferenceDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.preference.PreferenceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.review.ReviewRepository;
import com.samsung.android.bixby.agent.data.companionrepository.service.IServiceDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.service.ServiceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TipRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TutorialRepository;
import com.samsung.android.bixby.agent.data.companionrepository.user.IUserDataSource;
import com.samsung.android.bixby.agent.data.companionrepository.user.UserRepository;

import javax.inject.Inject;

import dagger.Lazy;

public class CompanionService {

    @Inject public Lazy<ActivityRepository> mActivityRepository;
    @Inject public Lazy<BannerDeckRepository> mBannerDeckRepository;
    @Inject public Lazy<CardRepository> mCardRepository;
    @Inject public Lazy<ConfigRepository> mConfigRepository;
    @Inject public Lazy<HintRepository> mHintRepository;
    @Inject public Lazy<NotificationRepository> mNotificationRepository;
    @Inject public Lazy<NoticeRepository> mNoticeRepository;
    @Inject public Lazy<OauthRepository> mOauthRepository;
    @Inject public Lazy<PermissionRepository> mPermissionRepository;
    @Inject public Lazy<PreferenceRepository> mPreferenceRepository;
    @Inject public Lazy<ReviewRepository> mReviewRepository;
    @Inject public Lazy<ServiceRepository> mServiceRepository;
    @Inject public Lazy<TipRepository> mTipRepository;
    @Inject public Lazy<TutorialRepository> mTutorialRepository;
    @Inject public Lazy<UserRepository> mUserRepository;

    public CompanionService() {
        // create() builds the component and inject(this) assigns every @Inject field of this
        // object. Only the Lazy wrappers are stored here; no repository constructor runs yet.
        DaggerCompanionComponent.create().inject(this);
    }

    public static CompanionService getInstance() {
        return LazyHolder.mInstance;
    }

    /**
     * The JVM initializes this holder class, and so runs the constructor, once, on the first read
     * of mInstance, under its class initialization lock. The constructor stays public, so new
     * CompanionService() would make a separate instance with its own providers.
     */
    public static class LazyHolder {
        public static final CompanionService mInstance = new CompanionService();
    }

    public IServiceDataSource getServiceRepository() {
        // The first call on this instance constructs the ServiceRepository, and later calls return
        // that cached object through the IServiceDataSource interface. The other five getters
        // below follow the same pattern.
        return mServiceRepository.get();
    }
    public IUserDataSource getUserRepository() {
        return mUserRepository.get();
    }
    public IPermissionDataSource getPermissionRepository() {
        return mPermissionRepository.get();
    }
    public IConfigDataSource getConfigRepository() {
        return mConfigRepository.get();
    }
    public IPreferenceDataSource getPreferenceRepository() {
        return mPreferenceRepository.get();
    }
    public ICardDataSource getCardRepository() {
        return mCardRepository.get();
    }
}
