/*
 * Builds the dependency graph behind CompanionComponent using Dagger's runtime classes. The
 * Builder collects five modules and creates any that were not supplied, then build passes them to
 * CompanionComponentImpl. Its constructor wires a provider for every database, DAO and repository,
 * and most providers are wrapped in DoubleCheck, so each object is created at most once per
 * component, on first request. inject then gives a CompanionService lazy handles to the
 * repositories, so nothing is constructed until the service first asks for it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.di;

import com.samsung.android.bixby.companion.repository.common.di.CommonModule;
import com.samsung.android.bixby.companion.repository.common.di.CommonModule_ProvideAppContextFactory;
import com.samsung.android.bixby.companion.repository.common.di.CommonModule_ProvideExecutorFactory;
import com.samsung.android.bixby.companion.repository.common.di.CommonModule_ProvideMetaDatabaseFactory;
import com.samsung.android.bixby.companion.repository.common.di.CommonModule_ProvideUserDatabaseFactory;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionService;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionService_MembersInjector;
import com.samsung.android.bixby.companion.repository.companionrepository.activity.ActivityRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.card.CardRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.configuration.ConfigRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.hint.HintRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.NoticeRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.LegacyOauthRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.OauthRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.LegacyPermissionRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.permission.PermissionRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.PreferenceRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.review.ReviewRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.search.SearchRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.service.LegacyServiceRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.service.ServiceRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.tutorial.TutorialRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.user.LegacyUserRepository_Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.user.UserRepository_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Holds only static entry points, and the private constructor keeps it from being instantiated.
 */
public final class DaggerCompanionComponent {
    private DaggerCompanionComponent() {
    }

    /**
     * Use builder to supply specific module instances; build creates any module left unset with
     * its no-argument constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with nothing set, so all five modules are default instances.
     */
    public static CompanionComponent create() {
        return new Builder().build();
    }

    /**
     * Collects optional module instances. Each setter may be called more than once, and the last
     * value wins.
     */
    public static final class Builder {
        /**
         * Each module field stays null until a setter or build fills it.
         */
        private CommonModule commonModule;
        private NoticeModule noticeModule;
        private PreferenceModule preferenceModule;
        private ServiceModule serviceModule;
        private UserModule userModule;

        private Builder() {
        }

        public Builder commonModule(CommonModule commonModule) {
            // requireNonNull throws NullPointerException at once, so a null module fails here
            // instead of being quietly replaced by a default in build.
            this.commonModule = Objects.requireNonNull(commonModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Objects.requireNonNull(serviceModule);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Objects.requireNonNull(userModule);
            return this;
        }

        public Builder noticeModule(NoticeModule noticeModule) {
            this.noticeModule = Objects.requireNonNull(noticeModule);
            return this;
        }

        public Builder preferenceModule(PreferenceModule preferenceModule) {
            this.preferenceModule = Objects.requireNonNull(preferenceModule);
            return this;
        }

        /**
         * Fills every unset module with a new default instance, then builds the component. A
         * second build reuses the same module objects but creates a new component with its own
         * providers, so cached repositories are not shared between the two.
         */
        public CompanionComponent build() {
            if (this.commonModule == null) {
                this.commonModule = new CommonModule();
            }
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (this.userModule == null) {
                this.userModule = new UserModule();
            }
            if (this.noticeModule == null) {
                this.noticeModule = new NoticeModule();
            }
            if (this.preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            Builder builder = this;
            // Modules are passed by position and must follow the constructor order: common,
            // service, user, notice, preference.
            return new CompanionComponentImpl(builder.commonModule, builder.serviceModule, builder.userModule, builder.noticeModule, builder.preferenceModule);
        }
    }

    /**
     * Holds one Provider per binding; these fields are assigned only in initialize and
     * initialize2.
     */
    public static final class CompanionComponentImpl implements CompanionComponent {
        Provider activityRepositoryProvider;
        Provider cardRepositoryProvider;
        private final CompanionComponentImpl companionComponentImpl;
        Provider configRepositoryProvider;
        Provider hintRepositoryProvider;
        Provider legacyOauthRepositoryProvider;
        Provider legacyPermissionRepositoryProvider;
        Provider legacyServiceRepositoryProvider;
        Provider legacyUserRepositoryProvider;
        Provider noticeRepositoryProvider;
        Provider oauthRepositoryProvider;
        Provider permissionRepositoryProvider;
        Provider preferenceRepositoryProvider;
        Provider provideAppContextProvider;
        Provider provideCategoryDaoProvider;
        Provider provideExecutorProvider;
        Provider provideMetaDatabaseProvider;
        Provider provideNoticeDaoProvider;
        Provider providePreferenceDaoProvider;
        Provider provideProposalPreferenceDaoProvider;
        Provider provideServiceDaoProvider;
        Provider provideUserCategoryDaoProvider;
        Provider provideUserDatabaseProvider;
        Provider reviewRepositoryProvider;
        Provider searchRepositoryProvider;
        Provider serviceRepositoryProvider;
        Provider tutorialRepositoryProvider;
        Provider userRepositoryProvider;

        /**
         * Wires providers in dependency order. Each factory's create receives the current value of
         * a provider field, so a field must be assigned before any line that passes it on;
         * otherwise the factory would capture null and fail when first asked for its object.
         */
        private void initialize(CommonModule commonModule, ServiceModule serviceModule, UserModule userModule, NoticeModule noticeModule, PreferenceModule preferenceModule) {
            // The executor is memoized, so ServiceRepository, NoticeRepository,
            // ActivityRepository, PreferenceRepository and LegacyServiceRepository all receive the
            // same ThreadExecutors instance.
            this.provideExecutorProvider = DoubleCheck.provider(CommonModule_ProvideExecutorFactory.create(commonModule));
            // Not wrapped in DoubleCheck, so its factory calls the module again on every get. The
            // DAO providers that use it are memoized, so it is read when each of those DAOs is
            // first created.
            this.provideUserDatabaseProvider = CommonModule_ProvideUserDatabaseFactory.create(commonModule);
            // The category and service DAOs are each created once and shared by ServiceRepository
            // and LegacyServiceRepository, so both repositories work on the same DAO objects.
            this.provideCategoryDaoProvider = DoubleCheck.provider(ServiceModule_ProvideCategoryDaoFactory.create(serviceModule, this.provideUserDatabaseProvider));
            this.provideServiceDaoProvider = DoubleCheck.provider(ServiceModule_ProvideServiceDaoFactory.create(serviceModule, this.provideUserDatabaseProvider));
            this.serviceRepositoryProvider = DoubleCheck.provider(ServiceRepository_Factory.create(this.provideExecutorProvider, this.provideCategoryDaoProvider, this.provideServiceDaoProvider));
            // Repositories with no constructor dependencies still go through DoubleCheck, so each
            // component keeps a single instance of them.
            this.reviewRepositoryProvider = DoubleCheck.provider(ReviewRepository_Factory.create());
            this.hintRepositoryProvider = DoubleCheck.provider(HintRepository_Factory.create());
            // The user category DAO is shared by UserRepository and LegacyUserRepository.
            this.provideUserCategoryDaoProvider = DoubleCheck.provider(UserModule_ProvideUserCategoryDaoFactory.create(userModule, this.provideUserDatabaseProvider));
            this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(this.provideUserCategoryDaoProvider));
            // Notices come from the meta database, not the user database. Like the user database
            // provider, this one is not memoized.
            this.provideMetaDatabaseProvider = CommonModule_ProvideMetaDatabaseFactory.create(commonModule);
            this.provideNoticeDaoProvider = DoubleCheck.provider(NoticeModule_ProvideNoticeDaoFactory.create(noticeModule, this.provideMetaDatabaseProvider));
            this.noticeRepositoryProvider = DoubleCheck.provider(NoticeRepository_Factory.create(this.provideExecutorProvider, this.provideNoticeDaoProvider));
            this.tutorialRepositoryProvider = DoubleCheck.provider(TutorialRepository_Factory.create());
            // The app context provider is not memoized either. ActivityRepository and
            // PreferenceRepository each read it when they are first created.
            this.provideAppContextProvider = CommonModule_ProvideAppContextFactory.create(commonModule);
            this.activityRepositoryProvider = DoubleCheck.provider(ActivityRepository_Factory.create(this.provideAppContextProvider, this.provideExecutorProvider));
            this.permissionRepositoryProvider = DoubleCheck.provider(PermissionRepository_Factory.create());
            this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create());
            this.oauthRepositoryProvider = DoubleCheck.provider(OauthRepository_Factory.create());
            this.providePreferenceDaoProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferenceDaoFactory.create(preferenceModule, this.provideUserDatabaseProvider));
            this.provideProposalPreferenceDaoProvider = DoubleCheck.provider(PreferenceModule_ProvideProposalPreferenceDaoFactory.create(preferenceModule, this.provideUserDatabaseProvider));
            // PreferenceRepository takes the executor, the preference DAO, the proposal preference
            // DAO and the context in that order. Because Provider is raw here, swapping two
            // arguments would still compile, so this order has to be checked against the factory
            // by hand.
            this.preferenceRepositoryProvider = DoubleCheck.provider(PreferenceRepository_Factory.create(this.provideExecutorProvider, this.providePreferenceDaoProvider, this.provideProposalPreferenceDaoProvider, this.provideAppContextProvider));
            // create returns the one shared CardRepository_Factory, but DoubleCheck still keeps a
            // separate cached CardRepository for each component.
            this.cardRepositoryProvider = DoubleCheck.provider(CardRepository_Factory.create());
            this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create());
            this.legacyServiceRepositoryProvider = DoubleCheck.provider(LegacyServiceRepository_Factory.create(this.provideExecutorProvider, this.provideCategoryDaoProvider, this.provideServiceDaoProvider));
            this.legacyUserRepositoryProvider = DoubleCheck.provider(LegacyUserRepository_Factory.create(this.provideUserCategoryDaoProvider));
        }

        /**
         * The constructor calls this after initialize. Both bindings here have no dependencies, so
         * their position relative to initialize does not matter.
         */
        private void initialize2(CommonModule commonModule, ServiceModule serviceModule, UserModule userModule, NoticeModule noticeModule, PreferenceModule preferenceModule) {
            this.legacyPermissionRepositoryProvider = DoubleCheck.provider(LegacyPermissionRepository_Factory.create());
            this.legacyOauthRepositoryProvider = DoubleCheck.provider(LegacyOauthRepository_Factory.create());
        }

        /**
         * Each repository is handed over as a Lazy built on its memoized provider. The repository
         * is created on the first Lazy get, and every CompanionService injected by this component
         * shares that one instance.
         */
        private CompanionService injectCompanionService(CompanionService companionService) {
            CompanionService_MembersInjector.injectMServiceRepository(companionService, DoubleCheck.lazy(this.serviceRepositoryProvider));
            CompanionService_MembersInjector.injectMReviewRepository(companionService, DoubleCheck.lazy(this.reviewRepositoryProvider));
            CompanionService_MembersInjector.injectMHintRepository(companionService, DoubleCheck.lazy(this.hintRepositoryProvider));
            CompanionService_MembersInjector.injectMUserRepository(companionService, DoubleCheck.lazy(this.userRepositoryProvider));
            CompanionService_MembersInjector.injectMNoticeRepository(companionService, DoubleCheck.lazy(this.noticeRepositoryProvider));
            CompanionService_MembersInjector.injectMTutorialRepository(companionService, DoubleCheck.lazy(this.tutorialRepositoryProvider));
            CompanionService_MembersInjector.injectMActivityRepository(companionService, DoubleCheck.lazy(this.activityRepositoryProvider));
            CompanionService_MembersInjector.injectMPermissionRepository(companionService, DoubleCheck.lazy(this.permissionRepositoryProvider));
            CompanionService_MembersInjector.injectMConfigRepository(companionService, DoubleCheck.lazy(this.configRepositoryProvider));
            CompanionService_MembersInjector.injectMOauthRepository(companionService, DoubleCheck.lazy(this.oauthRepositoryProvider));
            CompanionService_MembersInjector.injectMPreferenceRepository(companionService, DoubleCheck.lazy(this.preferenceRepositoryProvider));
            CompanionService_MembersInjector.injectMCardRepository(companionService, DoubleCheck.lazy(this.cardRepositoryProvider));
            CompanionService_MembersInjector.injectMSearchRepository(companionService, DoubleCheck.lazy(this.searchRepositoryProvider));
            CompanionService_MembersInjector.injectMLegacyServiceRepository(companionService, DoubleCheck.lazy(this.legacyServiceRepositoryProvider));
            CompanionService_MembersInjector.injectMLegacyUserRepository(companionService, DoubleCheck.lazy(this.legacyUserRepositoryProvider));
            CompanionService_MembersInjector.injectMLegacyPermissionRepository(companionService, DoubleCheck.lazy(this.legacyPermissionRepositoryProvider));
            CompanionService_MembersInjector.injectMLegacyOauthRepository(companionService, DoubleCheck.lazy(this.legacyOauthRepositoryProvider));
            // Returns the same object it received, after every repository field has been set.
            return companionService;
        }

        /**
         * Running both initialize steps in the constructor means every provider exists before
         * inject can be called. No repository or DAO is built yet, because providers create
         * objects only on get.
         */
        public CompanionComponentImpl(CommonModule commonModule, ServiceModule serviceModule, UserModule userModule, NoticeModule noticeModule, PreferenceModule preferenceModule) {
            this.companionComponentImpl = this;
            initialize(commonModule, serviceModule, userModule, noticeModule, preferenceModule);
            initialize2(commonModule, serviceModule, userModule, noticeModule, preferenceModule);
        }

        /**
         * Delegates and discards the returned reference, since the service is filled in place.
         */
        @Override
        public void inject(CompanionService companionService) {
            injectCompanionService(companionService);
        }
    }
}
