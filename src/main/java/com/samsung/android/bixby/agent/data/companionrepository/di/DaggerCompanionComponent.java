/*
 * Builds the object graph that gives CompanionService its repositories. Builder.build puts a
 * default instance in place of any module left null and passes all ten modules to the constructor,
 * which calls initialize to wire the providers. In that wiring, module factories turn the user and
 * meta databases into DAOs, and repository factories combine those DAOs with a shared executor and
 * the application context. Most providers are wrapped in DoubleCheck.provider, so each yields one
 * instance per component. inject then gives CompanionService a Lazy for each repository, so no
 * repository is built until the service first calls get() on it.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.common.di.CommonModule;
import com.samsung.android.bixby.agent.data.common.di.CommonModule_ProvideAppContextFactory;
import com.samsung.android.bixby.agent.data.common.di.CommonModule_ProvideExecutorFactory;
import com.samsung.android.bixby.agent.data.common.di.CommonModule_ProvideMetaDatabaseFactory;
import com.samsung.android.bixby.agent.data.common.di.CommonModule_ProvideUserDatabaseFactory;
import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionService;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionService_MembersInjector;
import com.samsung.android.bixby.agent.data.companionrepository.activity.ActivityRepository;
import com.samsung.android.bixby.agent.data.companionrepository.activity.ActivityRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.activity.local.ActivityDao;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.BannerDeckRepository;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.BannerDeckRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;
import com.samsung.android.bixby.agent.data.companionrepository.card.CardRepository;
import com.samsung.android.bixby.agent.data.companionrepository.card.CardRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.ConfigRepository;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.ConfigRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;
import com.samsung.android.bixby.agent.data.companionrepository.hint.HintRepository;
import com.samsung.android.bixby.agent.data.companionrepository.hint.HintRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;
import com.samsung.android.bixby.agent.data.companionrepository.notice.NoticeRepository;
import com.samsung.android.bixby.agent.data.companionrepository.notice.NoticeRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;
import com.samsung.android.bixby.agent.data.companionrepository.notification.NotificationRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.oauth.OauthRepository;
import com.samsung.android.bixby.agent.data.companionrepository.oauth.OauthRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.permission.PermissionRepository;
import com.samsung.android.bixby.agent.data.companionrepository.permission.PermissionRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.preference.PreferenceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.preference.PreferenceRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.agent.data.companionrepository.review.ReviewRepository;
import com.samsung.android.bixby.agent.data.companionrepository.review.ReviewRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.service.ServiceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.service.ServiceRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TipRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TipRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TutorialRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TutorialRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.UserRepository;
import com.samsung.android.bixby.agent.data.companionrepository.user.UserRepository_Factory;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every provider field below is public and non-final, and it is assigned once, inside initialize,
 * while the private constructor runs.
 */
public final class DaggerCompanionComponent implements CompanionComponent {
    public Provider<ActivityDao> provideActivityDaoProvider;

    public Provider<BannerDeckDao> provideBannerDeckDaoProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so each get() calls back into CommonModule;
     * nine of the repository factories take it.
     */
    public Provider<Context> provideAppContextProvider;

    /**
     * This provider is wrapped in DoubleCheck, so the nine repository factories that take it all
     * receive the same ThreadExecutors instance.
     */
    public Provider<ThreadExecutors> provideExecutorProvider;

    /**
     * Despite its name, this holds a SectionDao from ServiceModule.provideCategoryDao, and its one
     * cached instance feeds both the service repository and the user repository.
     */
    public Provider<SectionDao> provideCategoryDaoProvider;

    public Provider<ServiceDao> provideServiceDaoProvider;

    public Provider<ServiceRepository> serviceRepositoryProvider;

    public Provider<ReviewRepository> reviewRepositoryProvider;

    public Provider<HintDao> provideHintDaoProvider;

    public Provider<HintRepository> hintRepositoryProvider;

    /**
     * This provider is not wrapped in DoubleCheck. Because each of the seven user-database DAO
     * providers is cached, CommonModule is asked for the database once per DAO, plus once more
     * when the user repository, which takes this provider directly, is built.
     */
    public Provider<UserDatabase> provideUserDatabaseProvider;

    public Provider<UserCapsuleDao> provideUserCapsuleDaoProvider;

    public Provider<UserCategoryDao> provideUserCategoryDaoProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<NoticeDao> provideNoticeDaoProvider;

    /**
     * This provider is not wrapped in DoubleCheck either; it backs the hint, notice, feature, tip,
     * device-type and banner-deck DAOs.
     */
    public Provider<MetaDatabase> provideMetaDatabaseProvider;

    public Provider<NoticeRepository> noticeRepositoryProvider;

    public Provider<FeatureDao> provideFeatureDaoProvider;

    public Provider<TutorialRepository> tutorialRepositoryProvider;

    public Provider<TipRepository> tipRepositoryProvider;

    public Provider<ActivityRepository> activityRepositoryProvider;

    public Provider<PermissionRepository> permissionRepositoryProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<OauthRepository> oauthRepositoryProvider;

    public Provider<TipDao> provideTipDaoProvider;

    public Provider<BannerDeckRepository> bannerDeckRepositoryProvider;

    public Provider<PreferenceDao> providePreferenceDaoProvider;

    public Provider<ProposalPreferenceDao> provideProposalPreferenceDaoProvider;

    public Provider<PreferenceRepository> preferenceRepositoryProvider;

    public Provider<DeviceTypeDao> provideDeviceTypeListDaoProvider;

    public Provider<CardRepository> cardRepositoryProvider;

    /**
     * The constructor is private and is reached through Builder.build, which replaces every null
     * module before calling it.
     */
    private DaggerCompanionComponent(CommonModule commonModule, ActivityModule activityModule,
            HintModule hintModule, ServiceModule serviceModule, UserModule userModule, NoticeModule noticeModule,
            TipTutorialModule tipTutorialModule, BannerDeckModule bannerDeckModule, ConfigModule configModule,
            PreferenceModule preferenceModule) {
        initialize(commonModule, activityModule, hintModule, serviceModule, userModule, noticeModule,
                tipTutorialModule, bannerDeckModule, configModule, preferenceModule);
    }

    /**
     * Gives a component built entirely from default-constructed modules.
     */
    public static CompanionComponent create() {
        return new Builder().build();
    }

    /**
     * Each provider is assigned before any factory that takes it, because create() copies the
     * field's current value. For example, moving the hint DAO assignment below
     * userRepositoryProvider would hand UserRepository_Factory a null. Nothing is built here: the
     * factories only record their dependencies until get() is called.
     */
    public final void initialize(CommonModule commonModule, ActivityModule activityModule, HintModule hintModule,
            ServiceModule serviceModule, UserModule userModule, NoticeModule noticeModule,
            TipTutorialModule tipTutorialModule, BannerDeckModule bannerDeckModule, ConfigModule configModule,
            PreferenceModule preferenceModule) {
        // The executor is assigned first because most of the repository factories below take it.
        this.provideExecutorProvider =
                DoubleCheck.provider(CommonModule_ProvideExecutorFactory.create(commonModule));
        this.provideUserDatabaseProvider =
                CommonModule_ProvideUserDatabaseFactory.create(commonModule);
        // Both the SectionDao and the ServiceDao read from the user database, so
        // provideUserDatabaseProvider must already be set, and both must exist before
        // serviceRepositoryProvider.
        this.provideCategoryDaoProvider =
                DoubleCheck.provider(ServiceModule_ProvideCategoryDaoFactory.create(serviceModule,
                        provideUserDatabaseProvider));
        this.provideServiceDaoProvider =
                DoubleCheck.provider(ServiceModule_ProvideServiceDaoFactory.create(serviceModule,
                        provideUserDatabaseProvider));
        this.provideAppContextProvider =
                CommonModule_ProvideAppContextFactory.create(commonModule);
        this.serviceRepositoryProvider =
                DoubleCheck.provider(ServiceRepository_Factory.create(provideExecutorProvider,
                        provideCategoryDaoProvider, provideServiceDaoProvider, provideAppContextProvider));
        // The review, permission and oauth repository factories take no arguments, so their
        // position in this method does not matter.
        this.reviewRepositoryProvider = DoubleCheck.provider(ReviewRepository_Factory.create());
        this.provideMetaDatabaseProvider =
                CommonModule_ProvideMetaDatabaseFactory.create(commonModule);
        // The HintDao comes from the meta database, so that provider is set just above. The
        // HintDao is wired here because both the hint repository and the user repository take it.
        this.provideHintDaoProvider =
                DoubleCheck.provider(HintModule_ProvideHintDaoFactory.create(hintModule, provideMetaDatabaseProvider));
        this.hintRepositoryProvider = DoubleCheck.provider(HintRepository_Factory.create(provideHintDaoProvider));
        this.provideUserCapsuleDaoProvider =
                DoubleCheck.provider(UserModule_ProvideUserCapsuleDaoFactory.create(userModule,
                        provideUserDatabaseProvider));
        this.provideUserCategoryDaoProvider =
                DoubleCheck.provider(UserModule_ProvideUserCategoryDaoFactory.create(userModule,
                        provideUserDatabaseProvider));
        // This factory takes seven providers drawn from CommonModule, UserModule, ServiceModule
        // and HintModule, so it can only be wired after all of them are assigned.
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideExecutorProvider,
                provideUserDatabaseProvider,
                provideUserCapsuleDaoProvider,
                provideUserCategoryDaoProvider,
                provideCategoryDaoProvider, provideHintDaoProvider, provideAppContextProvider));
        this.provideNoticeDaoProvider =
                DoubleCheck.provider(NoticeModule_ProvideNoticeDaoFactory.create(noticeModule,
                        provideMetaDatabaseProvider));
        this.noticeRepositoryProvider =
                DoubleCheck.provider(NoticeRepository_Factory.create(provideExecutorProvider,
                        provideNoticeDaoProvider, provideAppContextProvider));
        // The FeatureDao and the TipDao both come from TipTutorialModule and the meta database,
        // but they feed different repositories: the tutorial repository takes the FeatureDao and
        // the tip repository takes the TipDao.
        this.provideFeatureDaoProvider =
                DoubleCheck.provider(TipTutorialModule_ProvideFeatureDaoFactory.create(tipTutorialModule,
                        provideMetaDatabaseProvider));
        this.tutorialRepositoryProvider =
                DoubleCheck.provider(TutorialRepository_Factory.create(provideExecutorProvider,
                        provideFeatureDaoProvider));
        this.provideTipDaoProvider =
                DoubleCheck.provider(TipTutorialModule_ProvideTipDaoFactory.create(tipTutorialModule,
                        provideMetaDatabaseProvider));
        this.tipRepositoryProvider =
                DoubleCheck.provider(TipRepository_Factory.create(provideExecutorProvider, provideTipDaoProvider,
                        provideAppContextProvider));
        this.provideActivityDaoProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityDaoFactory.create(activityModule,
                        provideUserDatabaseProvider));
        this.activityRepositoryProvider =
                DoubleCheck.provider(ActivityRepository_Factory.create(provideAppContextProvider,
                        provideExecutorProvider, provideActivityDaoProvider));
        this.permissionRepositoryProvider = DoubleCheck.provider(PermissionRepository_Factory.create());

        // The device-type DAO is read from the meta database and is used only by the config
        // repository below.
        this.provideDeviceTypeListDaoProvider =
                DoubleCheck.provider(ConfigModule_ProvideDeviceTypeListDaoFactory.create(configModule, provideMetaDatabaseProvider));

        this.configRepositoryProvider =
                DoubleCheck.provider(ConfigRepository_Factory.create(provideExecutorProvider,
                        provideAppContextProvider, provideDeviceTypeListDaoProvider));

        this.oauthRepositoryProvider = DoubleCheck.provider(OauthRepository_Factory.create());
        this.provideBannerDeckDaoProvider =
                DoubleCheck.provider(BannerDeckModule_ProvideBannerDeckDaoFactory.create(bannerDeckModule,
                        provideMetaDatabaseProvider));
        this.bannerDeckRepositoryProvider =
                DoubleCheck.provider(BannerDeckRepository_Factory.create(provideExecutorProvider,
                        provideBannerDeckDaoProvider,
                        provideAppContextProvider));
        // Both preference DAOs read from the user database and are combined with the executor and
        // context in the preference repository.
        this.providePreferenceDaoProvider =
                DoubleCheck.provider(PreferenceModule_ProvidePreferenceDaoFactory.create(preferenceModule,
                        provideUserDatabaseProvider));
        this.provideProposalPreferenceDaoProvider =
                DoubleCheck.provider(PreferenceModule_ProvideProposalPreferenceDaoFactory.create(preferenceModule,
                        provideUserDatabaseProvider));
        this.preferenceRepositoryProvider =
                DoubleCheck.provider(PreferenceRepository_Factory.create(provideExecutorProvider,
                        providePreferenceDaoProvider,
                        provideProposalPreferenceDaoProvider,
                        provideAppContextProvider));
        // The card repository depends only on the application context.
        this.cardRepositoryProvider = DoubleCheck.provider(CardRepository_Factory.create(provideAppContextProvider));
    }

    /**
     * Delegates to injectCompanionService and discards the returned reference, since the caller
     * already holds the service.
     */
    @Override
    public void inject(CompanionService companionService) {
        injectCompanionService(companionService);
    }

    /**
     * Sets fifteen Lazy fields on the given service and returns that same object. Each
     * DoubleCheck.lazy defers creation until the service calls get(). For the fourteen stored
     * providers, the value returned is the component's cached instance, so two services injected
     * from one component share those repositories.
     */
    public final CompanionService injectCompanionService(CompanionService instance) {
        CompanionService_MembersInjector.injectMServiceRepository(instance, DoubleCheck.lazy(serviceRepositoryProvider));
        CompanionService_MembersInjector.injectMReviewRepository(instance, DoubleCheck.lazy(reviewRepositoryProvider));
        CompanionService_MembersInjector.injectMHintRepository(instance, DoubleCheck.lazy(hintRepositoryProvider));
        CompanionService_MembersInjector.injectMUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
        CompanionService_MembersInjector.injectMNoticeRepository(instance, DoubleCheck.lazy(noticeRepositoryProvider));
        CompanionService_MembersInjector.injectMTutorialRepository(instance, DoubleCheck.lazy(tutorialRepositoryProvider));
        CompanionService_MembersInjector.injectMTipRepository(instance, DoubleCheck.lazy(tipRepositoryProvider));
        CompanionService_MembersInjector.injectMActivityRepository(instance, DoubleCheck.lazy(activityRepositoryProvider));
        CompanionService_MembersInjector.injectMPermissionRepository(instance, DoubleCheck.lazy(permissionRepositoryProvider));
        CompanionService_MembersInjector.injectMConfigRepository(instance, DoubleCheck.lazy(configRepositoryProvider));
        CompanionService_MembersInjector.injectMOauthRepository(instance, DoubleCheck.lazy(oauthRepositoryProvider));
        CompanionService_MembersInjector.injectMBannerDeckRepository(instance, DoubleCheck.lazy(bannerDeckRepositoryProvider));
        CompanionService_MembersInjector.injectMPreferenceRepository(instance, DoubleCheck.lazy(preferenceRepositoryProvider));
        CompanionService_MembersInjector.injectMCardRepository(instance, DoubleCheck.lazy(cardRepositoryProvider));
        // NotificationRepository has no stored provider here: a factory is created at this call
        // and is not wrapped in DoubleCheck.provider. Nothing in the component caches it, and only
        // the Lazy made for this service memoizes its value.
        CompanionService_MembersInjector.injectMNotificationRepository(instance, DoubleCheck.lazy(NotificationRepository_Factory.create()));
        return instance;
    }

    /**
     * Holds the ten module instances that build passes to the component.
     */
    public static final class Builder {
        public CommonModule commonModule;

        public ActivityModule activityModule;

        public HintModule hintModule;

        public ServiceModule serviceModule;

        public UserModule userModule;

        public NoticeModule noticeModule;

        public TipTutorialModule tipTutorialModule;

        public BannerDeckModule bannerDeckModule;

        public ConfigModule configModule;

        public PreferenceModule preferenceModule;

        /**
         * The constructor is private; the code shown reaches it through create().
         */
        private Builder() {

        }

        /**
         * Replaces each module that is still null with a new instance, so the component never
         * receives a null module. Calling build a second time reuses the same module objects, but
         * the new component gets its own set of cached providers.
         */
        public CompanionComponent build() {
            if (commonModule == null) {
                this.commonModule = new CommonModule();
            }
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (hintModule == null) {
                this.hintModule = new HintModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (noticeModule == null) {
                this.noticeModule = new NoticeModule();
            }
            if (tipTutorialModule == null) {
                this.tipTutorialModule = new TipTutorialModule();
            }
            if (bannerDeckModule == null) {
                this.bannerDeckModule = new BannerDeckModule();
            }
            if (configModule == null) {
                this.configModule = new ConfigModule();
            }
            if (preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            return new DaggerCompanionComponent(commonModule, activityModule, hintModule, serviceModule, userModule,
                    noticeModule, tipTutorialModule, bannerDeckModule, configModule, preferenceModule);
        }
    }
}
