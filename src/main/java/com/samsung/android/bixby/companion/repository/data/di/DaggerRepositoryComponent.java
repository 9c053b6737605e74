/*
 * Wires the repository layer in three steps. create() builds the component from default modules,
 * the constructor runs initialize() to connect each DAO and repository provider to the database,
 * executor and context providers it depends on, and inject() then gives each repository to a
 * ServiceLocator as a Lazy. Nothing is built during wiring: a DAO or repository comes into being
 * the first time its provider or Lazy is read. Providers are kept as fields, so locators injected
 * by one component share those cached instances, while each create() call starts a separate graph.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.core.di.AppExecutorsFactory;
import com.samsung.android.bixby.companion.repository.core.di.AppModule;
import com.samsung.android.bixby.companion.repository.core.di.AppModuleContextFactory;
import com.samsung.android.bixby.companion.repository.core.di.MetaDatabaseFactory;
import com.samsung.android.bixby.companion.repository.core.di.UserDatabaseFactory;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.service.ProviderInjector;
import com.samsung.android.bixby.companion.repository.service.ServiceLocator;
import com.samsung.android.bixby.companion.repository.activity.TransActivityRepository;
import com.samsung.android.bixby.companion.repository.activity.TransActivityRepositoryFactory;
import com.samsung.android.bixby.companion.repository.activity.dao.ActivityDao;
import com.samsung.android.bixby.companion.repository.card.CardRepositoryImpl;
import com.samsung.android.bixby.companion.repository.card.CardRepositoryImplFactory;
import com.samsung.android.bixby.companion.repository.service.user.SettingsStore;
import com.samsung.android.bixby.companion.repository.service.user.UserCategoryRepositoryFactory;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl_Factory;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;
import com.samsung.android.bixby.companion.repository.service.entry.EntryFactory;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepository;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepositoryFactory;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeRepository;
import com.samsung.android.bixby.companion.repository.service.notice2.NoticeRepositoryFactory;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepositoryFactory;
import com.samsung.android.bixby.companion.repository.service.oauth.OauthRepositoryImpl;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepositoryFactory;
import com.samsung.android.bixby.companion.repository.service.permission.PermissionRepositoryImpl;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepositoryImpl;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepositoryFactory;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.PreferenceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;
import com.samsung.android.bixby.companion.repository.search.PreferenceStoreModule;
import com.samsung.android.bixby.companion.repository.service2.AccountRepository;
import com.samsung.android.bixby.companion.repository.service2.AccountRepositoryProvider;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;
import com.samsung.android.bixby.companion.repository.service.feature.FileStore;
import com.samsung.android.bixby.companion.repository.service.feature.MetaSessionRepositoryModule;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;
import com.samsung.android.bixby.companion.repository.review.AppSettings;
import com.samsung.android.bixby.companion.repository.review.AppSettingsModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerRepositoryComponent implements RepositoryInjector {
    /**
     * Cached executor source passed to AccountRepository, NoticeRepository, FileStore,
     * TransActivityRepository and PreferenceRepositoryImpl, so all five share one instance per
     * component.
     */
    private Provider<ExecutorProvider> appModule;

    /**
     * Left unwrapped, as are the meta database and context providers, so each get() goes back to
     * the AppModule factory and whether the same object returns is up to that factory. The DAO
     * providers built on it are cached, so each DAO asks for its database only once.
     */
    private Provider<UserDatabase> userDatabaseProvider;

    /**
     * Holds the SectionDao that UserAccountModule reads from UserDatabase.getFeatureDao(); it and
     * the StaffPickDao below both feed AccountRepositoryProvider.
     */
    private Provider<SectionDao> userAccountDaoProvider;

    private Provider<StaffPickDao> userAccountTokenDaoProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AppSettings> appSettingsProvider;

    private Provider<MetaDatabase> metaDatabaseProvider;

    /**
     * Read by both HintRepositoryFactory and UserCategoryRepositoryFactory; because it is cached,
     * those two repositories receive the same DAO object.
     */
    private Provider<HintDao> metaCacheDaoProvider;

    private Provider<HintRepository> metaCacheRepositoryProvider;

    private Provider<UserCategoryDao> userSyncDaoProvider;

    private Provider<SettingsStore> userSyncRepositoryProvider;

    private Provider<NoticeDao> metaStoreDaoProvider;

    private Provider<NoticeRepository> metaStoreRepositoryProvider;

    private Provider<MetaSessionDao> metaSessionDaoProvider;

    private Provider<FileStore> metaSessionRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<ActivityDao> userCacheDaoProvider;

    private Provider<TransActivityRepository> userCacheRepositoryProvider;

    /**
     * Like the OAuth, card, app-settings and account-store providers, this one is built without
     * inputs from the graph, so it has no ordering constraint against the other fields.
     */
    private Provider<PermissionRepositoryImpl> networkStatusProvider;

    private Provider<DeviceTypeDao> metaAccountDaoProvider;

    private Provider<ConfigRepositoryImpl> metaAccountRepositoryProvider;

    private Provider<OauthRepositoryImpl> marketplaceStateProvider;

    private Provider<PreferenceDao> userStateDaoProvider;

    private Provider<ProposalPreferenceDao> userStateSettingsDaoProvider;

    private Provider<PreferenceRepositoryImpl> userStateRepositoryProvider;

    private Provider<CardRepositoryImpl> loggerProvider;

    private Provider<com.samsung.android.bixby.companion.repository.search.AccountStore> preferenceStoreProvider;

    /**
     * Private, so a component exists only through create() and the builder; all wiring finishes
     * here before the component is returned, so inject() never reads an unassigned field.
     */
    private DaggerRepositoryComponent(AppModule appModuleParam, UserDaoModule userDaoModuleParam,
            MetaCacheModule metaCacheModuleParam, UserAccountModule userAccountModuleParam,
            UserSyncDaoModule userSyncDaoModuleParam, MetaStoreProviderModule metaStoreModuleParam,
            MetaSessionModule metaSessionModuleParam, MetaDaoModule metaDaoModuleParam,
            UserStateModule userStateModuleParam) {

        initialize(appModuleParam, userDaoModuleParam, metaCacheModuleParam, userAccountModuleParam,
                userSyncDaoModuleParam, metaStoreModuleParam, metaSessionModuleParam,
                metaDaoModuleParam, userStateModuleParam);
    }

    /**
     * A fresh builder has every module field null and build() replaces each null with a new
     * default module, so create() always wires the graph from default modules.
     */
    public static RepositoryInjector create() {
        return new RepositoryComponentBuilder().build();
    }

    // Builds the provider graph; most providers are wrapped so each dependency is created once.
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final UserDaoModule userDaoModuleParam,
            final MetaCacheModule metaCacheModuleParam, final UserAccountModule userAccountModuleParam,
            final UserSyncDaoModule userSyncDaoModuleParam, final MetaStoreProviderModule metaStoreModuleParam,
            final MetaSessionModule metaSessionModuleParam, final MetaDaoModule metaDaoModuleParam,
            UserStateModule userStateModuleParam) {
        // Fields are assigned in dependency order because each factory keeps the provider
        // references it is given at this moment. Moving an assignment above a field it reads would
        // leave that factory holding null, and it would fail on its first get().
        this.appModule = DoubleCheck.provider(AppExecutorsFactory.create(appModuleParam));
        this.userDatabaseProvider = UserDatabaseFactory.create(appModuleParam);
        // DoubleCheck caches the first result, so provideUserAccountDao runs at most once per
        // component however many consumers read this provider.
        this.userAccountDaoProvider = DoubleCheck
                .provider(UserAccountModuleFactory.create(userAccountModuleParam, userDatabaseProvider));
        this.userAccountTokenDaoProvider = DoubleCheck
                .provider(UserAccountTokenModuleFactory.create(userAccountModuleParam, userDatabaseProvider));
        // Needs appModule and both account DAO providers, which is why it comes after all three.
        this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryProvider.create(appModule, userAccountDaoProvider,
                userAccountTokenDaoProvider));
        this.appSettingsProvider = DoubleCheck.provider(AppSettingsModule.getInstance());
        this.metaDatabaseProvider = MetaDatabaseFactory.create(appModuleParam);
        this.metaCacheDaoProvider = DoubleCheck
                .provider(MetaCacheModuleFactory.create(metaCacheModuleParam, metaDatabaseProvider));
        // Built on the cached HintDao provider rather than on the factory directly, so the
        // repository and UserCategoryRepositoryFactory below see one DAO.
        this.metaCacheRepositoryProvider = DoubleCheck.provider(HintRepositoryFactory.create(metaCacheDaoProvider));
        this.userSyncDaoProvider = DoubleCheck
                .provider(UserSyncModuleFactory.create(userSyncDaoModuleParam, userDatabaseProvider));
        // Combines a user-database DAO with the meta-database HintDao, so this repository reads
        // from both databases.
        this.userSyncRepositoryProvider = DoubleCheck.provider(UserCategoryRepositoryFactory.create(userSyncDaoProvider,
                metaCacheDaoProvider));
        this.metaStoreDaoProvider = DoubleCheck
                .provider(MetaStoreModuleFactory.create(metaStoreModuleParam, metaDatabaseProvider));
        // Uses the shared executor plus the NoticeDao taken from the meta database.
        this.metaStoreRepositoryProvider = DoubleCheck.provider(NoticeRepositoryFactory.create(appModule, metaStoreDaoProvider));
        this.metaSessionDaoProvider = DoubleCheck
                .provider(MetaSessionModuleFactory.create(metaSessionModuleParam, metaDatabaseProvider));
        this.metaSessionRepositoryProvider = DoubleCheck
                .provider(MetaSessionRepositoryModule.create(appModule, metaSessionDaoProvider));
        this.contextProvider = AppModuleContextFactory.create(appModuleParam);
        this.userCacheDaoProvider = DoubleCheck
                .provider(UserDaoModuleFactory.create(userDaoModuleParam, userDatabaseProvider));
        // Takes the unwrapped context provider, so each read of the context by this factory goes
        // back to AppModule.
        this.userCacheRepositoryProvider = DoubleCheck
                .provider(TransActivityRepositoryFactory.create(contextProvider, appModule, userCacheDaoProvider));
        this.networkStatusProvider = DoubleCheck.provider(PermissionRepositoryFactory.getInstance());
        this.metaAccountDaoProvider = DoubleCheck
                .provider(MetaDaoModuleFactory.create(metaDaoModuleParam, metaDatabaseProvider));
        // The only consumer of the DeviceTypeDao from MetaDaoModule.
        this.metaAccountRepositoryProvider = DoubleCheck.provider(ConfigRepositoryImpl_Factory.create(metaAccountDaoProvider));
        this.marketplaceStateProvider = DoubleCheck.provider(OauthRepositoryFactory.getInstance());
        this.userStateDaoProvider = DoubleCheck
                .provider(UserStateModuleFactory.create(userStateModuleParam, userDatabaseProvider));
        this.userStateSettingsDaoProvider = DoubleCheck
                .provider(UserStateSettingsModuleFactory.create(userStateModuleParam, userDatabaseProvider));
        // Draws on two DAOs that come from one UserStateModule instance, along with the executor
        // and context.
        this.userStateRepositoryProvider = DoubleCheck.provider(PreferenceRepositoryFactory.create(appModule,
                userStateDaoProvider, userStateSettingsDaoProvider, contextProvider));
        this.loggerProvider = DoubleCheck.provider(CardRepositoryImplFactory.create());
        this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreModule.getInstance());
    }

    // Hands each dependency to the locator as a lazily resolved value.
    private ServiceLocator injectMembers(ServiceLocator instance) {
        // Each Lazy wraps a provider that is already cached, so a repository is built on the first
        // get() through any of these Lazy values and later reads return that same object, even
        // across locators injected by this component.
        ProviderInjector.setStorageProvider(instance, DoubleCheck.lazy(accountRepositoryProvider));
        ProviderInjector.setCacheProvider(instance, DoubleCheck.lazy(appSettingsProvider));
        ProviderInjector.setResourceProvider(instance, DoubleCheck.lazy(metaCacheRepositoryProvider));
        ProviderInjector.setSettingsProvider(instance, DoubleCheck.lazy(userSyncRepositoryProvider));
        ProviderInjector.setStoreProvider(instance, DoubleCheck.lazy(metaStoreRepositoryProvider));
        ProviderInjector.setFileProvider(instance, DoubleCheck.lazy(metaSessionRepositoryProvider));
        ProviderInjector.setDataProvider(instance, DoubleCheck.lazy(userCacheRepositoryProvider));
        ProviderInjector.setSessionProvider(instance, DoubleCheck.lazy(networkStatusProvider));
        ProviderInjector.setPolicyProvider(instance, DoubleCheck.lazy(metaAccountRepositoryProvider));
        ProviderInjector.setAuthProvider(instance, DoubleCheck.lazy(marketplaceStateProvider));
        ProviderInjector.setNetworkProvider(instance, DoubleCheck.lazy(userStateRepositoryProvider));
        ProviderInjector.setConfigProvider(instance, DoubleCheck.lazy(loggerProvider));
        // Not held in a field, so each inject() call makes a new Lazy here; whether locators share
        // one value depends on what EntryFactory.getInstance() returns.
        ProviderInjector.setLocaleProvider(instance, DoubleCheck.lazy(EntryFactory.getInstance()));
        ProviderInjector.setAccountProvider(instance, DoubleCheck.lazy(preferenceStoreProvider));
        return instance;
    }

    /**
     * Fills the given locator in place and drops injectMembers' return value; injecting the same
     * locator again swaps in new Lazy values, while the field-backed repositories stay the same
     * instances.
     */
    @Override
    public void inject(ServiceLocator serviceLocator) {
        injectMembers(serviceLocator);
    }

    /**
     * Holds the nine modules passed to the component; in this code only build() assigns them.
     */
    public static final class RepositoryComponentBuilder {
        private AppModule coreModule;

        private UserDaoModule userDaoModule;

        private MetaCacheModule metaCacheModule;

        private UserAccountModule userAccountModule;

        private UserSyncDaoModule userSyncDaoModule;

        private MetaStoreProviderModule metaStoreModule;

        private MetaSessionModule metaSessionModule;

        private MetaDaoModule metaDaoModule;

        private UserStateModule userStateModule;

        private RepositoryComponentBuilder() {}

        /**
         * Each null module becomes a default before the constructor runs, because initialize()
         * hands the modules to factories that call them later; a null module would fail only when
         * its DAO is first requested. Every call returns a new component with its own cached
         * providers.
         */
        public RepositoryInjector build() {
            if (coreModule == null) {
                this.coreModule = new AppModule();
            }
            if (userDaoModule == null) {
                this.userDaoModule = new UserDaoModule();
            }
            if (metaCacheModule == null) {
                this.metaCacheModule = new MetaCacheModule();
            }
            if (userAccountModule == null) {
                this.userAccountModule = new UserAccountModule();
            }
            if (userSyncDaoModule == null) {
                this.userSyncDaoModule = new UserSyncDaoModule();
            }
            if (metaStoreModule == null) {
                this.metaStoreModule = new MetaStoreProviderModule();
            }
            if (metaSessionModule == null) {
                this.metaSessionModule = new MetaSessionModule();
            }
            if (metaDaoModule == null) {
                this.metaDaoModule = new MetaDaoModule();
            }
            if (userStateModule == null) {
                this.userStateModule = new UserStateModule();
            }
            return new DaggerRepositoryComponent(coreModule, userDaoModule, metaCacheModule, userAccountModule,
                    userSyncDaoModule, metaStoreModule, metaSessionModule, metaDaoModule, userStateModule);
        }
    }
}
