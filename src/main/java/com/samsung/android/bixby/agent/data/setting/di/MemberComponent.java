package com.samsung.android.bixby.agent.data.setting.di;

import android.content.Context;

import com.samsung.android.bixby.agent.data.di.AppModule;
import com.samsung.android.bixby.agent.data.di.ContextFactory;
import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.component.DataComponent;
import com.samsung.android.bixby.agent.data.component.DataComponentInjector;
import com.samsung.android.bixby.agent.data.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.conversationhistory.ConversationHistoryRepositoryFactory;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;
import com.samsung.android.bixby.agent.data.provision.handler.LocalDataSourceFactory;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepositoryImpl;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionRepositoryImpl_Factory;
import com.samsung.android.bixby.agent.data.provision.handler.ProvisionResponseHandler;
import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;
import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferencesFactory;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepositoryImpl;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepositoryImpl_Factory;
import com.samsung.android.bixby.agent.data.device.dao.SettingDao;

import e.c.c_2;

/**
 * Wires the setting, provision and conversation-history repositories into a DataComponent. All
 * three modules come from Builder's default constructors.
 */
public final class MemberComponent implements SettingInjector {
  private g.a.a<MemberDatabase> databaseProvider;

  private g.a.a<SettingDao> settingDaoProvider;

  private g.a.a<DeviceSettingRepositoryImpl> settingComponentProvider;

  private g.a.a<Context> contextProvider;

  private g.a.a<ProvisionPreferences> repositoryFactoryProvider;

  private g.a.a<ProvisionResponseHandler> localDataProvider;

  private g.a.a<ProvisionRepositoryImpl> remoteDataProvider;

  private g.a.a<HistoryDao> memberDaoProvider;

  private g.a.a<ConversationHistoryRepository> syncFactoryProvider;

  private MemberComponent(DaoModule daoModuleParam, AppModule dataModuleParam,
      DatabaseModule databaseModuleParam) {
    initialize(daoModuleParam, dataModuleParam, databaseModuleParam);
  }

  /**
   * This is the only way to get an instance. Builder has no setters, so the default modules are
   * always used.
   */
  public static SettingInjector create() {
    return new Builder().build();
  }

  /**
   * Order matters: each provider must be assigned before a later factory receives it. For example,
   * databaseProvider comes before both DAO factories, and contextProvider before the provision
   * chain. Otherwise those factories would be created with null.
   */
  private void initialize(final DaoModule daoModuleParam, final AppModule dataModuleParam,
      final DatabaseModule databaseModuleParam) {
    // databaseProvider and contextProvider are kept unwrapped. Every other provider goes through
    // c_2.b.
    this.databaseProvider = MemberDatabaseProvideFactory.create(databaseModuleParam);
    this.settingDaoProvider = c_2.b(SettingDaoProvideFactory.create(databaseModuleParam, databaseProvider));
    this.settingComponentProvider = c_2.b(DeviceSettingRepositoryImpl_Factory.create(settingDaoProvider));
    this.contextProvider = ContextFactory.create(dataModuleParam);
    this.repositoryFactoryProvider = c_2.b(ProvisionPreferencesFactory.create(contextProvider));
    this.localDataProvider = c_2.b(LocalDataSourceFactory.create(contextProvider, repositoryFactoryProvider));
    this.remoteDataProvider = c_2.b(ProvisionRepositoryImpl_Factory.create(contextProvider, localDataProvider));
    // HistoryDao uses the same databaseProvider as the setting DAO.
    this.memberDaoProvider = c_2.b(ProvideDaoFactory.create(daoModuleParam, databaseProvider));
    this.syncFactoryProvider = c_2.b(ConversationHistoryRepositoryFactory.create(memberDaoProvider));
  }

  /**
   * The first two repositories go in through c_2.a. The conversation-history repository is the
   * object returned by get() at injection time.
   */
  private DataComponent injectMembers(DataComponent instance) {
    DataComponentInjector.injectDeviceSettingRepository(instance, c_2.a(settingComponentProvider));
    DataComponentInjector.injectProvisionRepository(instance, c_2.a(remoteDataProvider));
    DataComponentInjector.injectConversationHistoryRepository(instance, syncFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(DataComponent dataComponent) {
    injectMembers(dataComponent);
  }

  public static final class Builder {
    private DaoModule daoModule;

    private AppModule dataModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public SettingInjector build() {
      // Every module left null is filled with a default. With no setters, all three always are.
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (dataModule == null) {
        this.dataModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new MemberComponent(daoModule, dataModule, databaseModule);
    }
  }
}
