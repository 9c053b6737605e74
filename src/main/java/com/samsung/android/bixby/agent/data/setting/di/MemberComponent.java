/*
 * Dagger component that builds and caches the member data graph and injects it into a
 * DataComponent. initialize wires the providers in dependency order along three branches. The
 * first is database, SettingDao and DeviceSettingRepositoryImpl; the second is Context,
 * ProvisionPreferences, ProvisionResponseHandler and ProvisionRepositoryImpl; the third is
 * HistoryDao and ConversationHistoryRepository. Providers wrapped with DoubleCheck.provider build
 * their object once and return it afterwards, so every injection through one component shares
 * those instances.
 */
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

import dagger.internal.DoubleCheck;

public final class MemberComponent implements SettingInjector {
  /**
   * Feeds both settingDaoProvider and memberDaoProvider.
   */
  private javax.inject.Provider<MemberDatabase> databaseProvider;

  private javax.inject.Provider<SettingDao> settingDaoProvider;

  private javax.inject.Provider<DeviceSettingRepositoryImpl> settingComponentProvider;

  private javax.inject.Provider<Context> contextProvider;

  /**
   * This field and the next two form the provisioning chain: ProvisionPreferences, then
   * ProvisionResponseHandler built from it, then ProvisionRepositoryImpl built from that handler
   * and the Context.
   */
  private javax.inject.Provider<ProvisionPreferences> repositoryFactoryProvider;

  private javax.inject.Provider<ProvisionResponseHandler> localDataProvider;

  private javax.inject.Provider<ProvisionRepositoryImpl> remoteDataProvider;

  private javax.inject.Provider<HistoryDao> memberDaoProvider;

  private javax.inject.Provider<ConversationHistoryRepository> syncFactoryProvider;

  private MemberComponent(DaoModule daoModuleParam, AppModule dataModuleParam,
      DatabaseModule databaseModuleParam) {
    initialize(daoModuleParam, dataModuleParam, databaseModuleParam);
  }

  /**
   * Each call builds a new component with its own caches, so objects are shared only within one
   * component.
   */
  public static SettingInjector create() {
    return new Builder().build();
  }

  /**
   * Each factory captures the provider fields assigned above it, so the assignments must follow
   * dependency order; moving a line above the field it reads would pass null into that factory.
   */
  private void initialize(final DaoModule daoModuleParam, final AppModule dataModuleParam,
      final DatabaseModule databaseModuleParam) {
    // databaseProvider and contextProvider are kept unwrapped. Every other provider goes through
    // DoubleCheck.provider.
    this.databaseProvider = MemberDatabaseProvideFactory.create(databaseModuleParam);
    // Because databaseProvider is unwrapped, each of its get() calls reaches provideDatabase
    // again, but the two cached DAO providers that read it call it at most once each.
    this.settingDaoProvider = DoubleCheck.provider(SettingDaoProvideFactory.create(databaseModuleParam, databaseProvider));
    this.settingComponentProvider = DoubleCheck.provider(DeviceSettingRepositoryImpl_Factory.create(settingDaoProvider));
    this.contextProvider = ContextFactory.create(dataModuleParam);
    this.repositoryFactoryProvider = DoubleCheck.provider(ProvisionPreferencesFactory.create(contextProvider));
    this.localDataProvider = DoubleCheck.provider(LocalDataSourceFactory.create(contextProvider, repositoryFactoryProvider));
    this.remoteDataProvider = DoubleCheck.provider(ProvisionRepositoryImpl_Factory.create(contextProvider, localDataProvider));
    this.memberDaoProvider = DoubleCheck.provider(ProvideDaoFactory.create(daoModuleParam, databaseProvider));
    this.syncFactoryProvider = DoubleCheck.provider(ConversationHistoryRepositoryFactory.create(memberDaoProvider));
  }

  /**
   * The first two repositories go in through DoubleCheck.lazy. The conversation-history repository is the
   * object returned by get() at injection time.
   */
  private DataComponent injectMembers(DataComponent instance) {
    // The DeviceSettingRepositoryImpl is not built here; the Lazy builds it on its first get() and
    // returns the same object after that.
    DataComponentInjector.setDeviceSettingRepositoryProvider(instance, DoubleCheck.lazy(settingComponentProvider));
    DataComponentInjector.setProvisionRepositoryProvider(instance, DoubleCheck.lazy(remoteDataProvider));
    // This get() builds ConversationHistoryRepository, HistoryDao and MemberDatabase right away if
    // they are not cached yet.
    DataComponentInjector.injectMemberApis(instance, syncFactoryProvider.get());
    return instance;
  }

  /**
   * May be called for several DataComponent objects, and they all receive the same cached
   * instances.
   */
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

    /**
     * The module fields start null and nothing else assigns them, so build() always uses fresh
     * default modules.
     */
    public SettingInjector build() {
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
