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

import e.c.c_2;

import g.a.a;

public final class DaggerMemberComponent implements MemberComponent {
  private a<HistoryDao> historyDaoProvider;

  private a<MemberDatabase> memberDatabaseProvider;

  private a<DeviceDao> deviceDaoProvider;

  private a<DeviceRepositoryImpl> deviceRepositoryProvider;

  private a<Context> contextProvider;

  private a<OnboardingPreferences> onboardingPreferencesProvider;

  private a<OnboardingRepository> onboardingRepositoryProvider;

  private a<OnboardingManager> onboardingManagerProvider;

  private a<ConversationHistoryRepository> conversationHistoryRepositoryProvider;

  /**
   * Private, so instances only come from Builder.build() or create().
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
    // Every provider must be assigned before a factory that receives it is created, because the
    // field's current value is passed. A null would be captured otherwise. The database provider
    // therefore comes first.
    this.memberDatabaseProvider = MemberDatabase_Factory.create(databaseModule);

    this.historyDaoProvider =
        c_2.b(HistoryDao_Factory.create(historyDaoModule, memberDatabaseProvider));

    this.conversationHistoryRepositoryProvider =
        c_2.b(ConversationHistoryRepositoryFactory.create(historyDaoProvider));

    this.deviceDaoProvider =
        c_2.b(DeviceDao_Factory.create(databaseModule, memberDatabaseProvider));

    this.deviceRepositoryProvider = c_2.b(DeviceRepository_Factory.create(deviceDaoProvider));

    // contextProvider has to be set before the onboarding providers, since all three take it.
    this.contextProvider = AppModuleContextFactory.create(appModule);

    this.onboardingPreferencesProvider =
        c_2.b(OnboardingPreferencesFactory.create(contextProvider));

    this.onboardingRepositoryProvider =
        c_2.b(OnboardingRepositoryFactory.create(contextProvider, onboardingPreferencesProvider));

    this.onboardingManagerProvider =
        c_2.b(OnboardingManagerFactory.create(contextProvider, onboardingRepositoryProvider));
  }

  @Override
  public void inject(RepositoryRegistry registry) {
    injectRepositoryRegistry(registry);
  }

  private RepositoryRegistry injectRepositoryRegistry(RepositoryRegistry instance) {
    // The first two setters receive wrapped providers. The conversation history repository, in
    // contrast, is resolved with get() at the time of injection.
    RepositoryInjector.setMemberProvider(instance, c_2.a(deviceRepositoryProvider));
    RepositoryInjector.setHistoryProvider(instance, c_2.a(onboardingManagerProvider));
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
     * Any module left null is replaced with a new default instance before the component is built.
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
