/*
 * Wires the member repositories. initialize builds a chain of providers in dependency order, from
 * the member database through the history and device DAOs to the repositories and onboarding
 * objects, and inject hands the results to a RepositoryRegistry. Every provider except the
 * database and context ones is wrapped in DoubleCheck, so each of those objects is created once
 * per component on first use and then reused. The three modules come from the Builder, which
 * supplies a new default instance for any module left null.
 */
package com.samsung.android.bixby.companion.repository.di;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.core.di.AppModule;
import com.samsung.android.bixby.companion.repository.core.di.AppModuleContextFactory;
import com.samsung.android.bixby.companion.repository.member.RepositoryInjector;
import com.samsung.android.bixby.companion.repository.member.RepositoryRegistry;
import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryRepository;
import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryRepositoryFactory;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingManager;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingManagerFactory;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingRepository;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingRepositoryFactory;
import com.samsung.android.bixby.companion.repository.onboarding.preferences.OnboardingPreferences;
import com.samsung.android.bixby.companion.repository.onboarding.preferences.OnboardingPreferencesFactory;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepositoryImpl;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepository_Factory;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMemberComponent implements MemberComponent {
  private Provider<HistoryDao> historyDaoProvider;

  private Provider<MemberDatabase> memberDatabaseProvider;

  private Provider<DeviceDao> deviceDaoProvider;

  private Provider<DeviceRepositoryImpl> deviceRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<OnboardingPreferences> onboardingPreferencesProvider;

  private Provider<OnboardingRepository> onboardingRepositoryProvider;

  private Provider<OnboardingManager> onboardingManagerProvider;

  private Provider<ConversationHistoryRepository> conversationHistoryRepositoryProvider;

  /**
   * Reached only through create(), since the Builder's constructor is private as well.
   */
  private DaggerMemberComponent(HistoryDaoModule historyDaoModule, AppModule appModule,
      DatabaseModule databaseModule) {
    initialize(historyDaoModule, appModule, databaseModule);
  }

  public static MemberComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(HistoryDaoModule historyDaoModule, AppModule appModule,
      DatabaseModule databaseModule) {
    // Not wrapped in DoubleCheck: each get() asks DatabaseModule again, which calls
    // MemberDatabase.getInstance().
    this.memberDatabaseProvider = MemberDatabase_Factory.create(databaseModule);

    // Assigned after the database provider it reads from; reordering these assignments would hand
    // a null provider to the factory, which would then fail on its first get().
    this.historyDaoProvider =
        DoubleCheck.provider(HistoryDao_Factory.create(historyDaoModule, memberDatabaseProvider));

    this.conversationHistoryRepositoryProvider =
        DoubleCheck.provider(ConversationHistoryRepositoryFactory.create(historyDaoProvider));

    this.deviceDaoProvider =
        DoubleCheck.provider(DeviceDao_Factory.create(databaseModule, memberDatabaseProvider));

    this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create(deviceDaoProvider));

    // The context provider is unscoped like the database one, and both onboarding providers below
    // depend on it.
    this.contextProvider = AppModuleContextFactory.create(appModule);

    this.onboardingPreferencesProvider =
        DoubleCheck.provider(OnboardingPreferencesFactory.create(contextProvider));

    this.onboardingRepositoryProvider =
        DoubleCheck.provider(OnboardingRepositoryFactory.create(contextProvider, onboardingPreferencesProvider));

    this.onboardingManagerProvider =
        DoubleCheck.provider(OnboardingManagerFactory.create(contextProvider, onboardingRepositoryProvider));
  }

  @Override
  public void inject(RepositoryRegistry registry) {
    injectRepositoryRegistry(registry);
  }

  private RepositoryRegistry injectRepositoryRegistry(RepositoryRegistry instance) {
    // DoubleCheck.lazy defers creating the device repository and the onboarding manager until the
    // registry first calls get on the handle, and returns the same instance after that.
    RepositoryInjector.setMemberProvider(instance, DoubleCheck.lazy(deviceRepositoryProvider));
    RepositoryInjector.setHistoryProvider(instance, DoubleCheck.lazy(onboardingManagerProvider));
    // Unlike the two lazy handles, the conversation history repository is created here at
    // injection time, which also creates the history DAO behind it.
    RepositoryInjector.setConversationHistoryRepository(
        instance, conversationHistoryRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private HistoryDaoModule historyDaoModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Any module not set beforehand is replaced with a new default instance, so the component
     * never receives a null module.
     */
    public MemberComponent build() {
      if (historyDaoModule == null) {
        this.historyDaoModule = new HistoryDaoModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerMemberComponent(historyDaoModule, appModule, databaseModule);
    }
  }
}
