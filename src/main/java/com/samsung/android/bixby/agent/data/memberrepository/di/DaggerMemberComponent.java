/*
 * Wires the member repository object graph and injects it into MemberService. The Builder fills in
 * default modules, and the constructor runs initialize once to chain providers from the database
 * and app context up to the three repositories, which inject then hands to a MemberService. Every
 * provider except the database and context providers is wrapped in DoubleCheck, so each of those
 * objects is created on first request and reused for the component's life. The database and
 * context providers ask their module again on every request.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.common.di.CommonModule;
import com.samsung.android.bixby.agent.data.common.di.CommonModule_ProvideAppContextFactory;
import com.samsung.android.bixby.agent.data.memberrepository.MemberService;
import com.samsung.android.bixby.agent.data.memberrepository.MemberService_MembersInjector;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.ConversationHistoryRepository;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.ConversationHistoryRepository_Factory;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingRepository;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.SettingRepository_Factory;
import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionRepository;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ProvisionRepository_Factory;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ResponseHandler;
import com.samsung.android.bixby.agent.data.memberrepository.provision.ResponseHandler_Factory;
import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager;
import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMemberComponent implements MemberComponent {
  public Provider<MemberDatabase> provideSettingDatabaseProvider;

  public Provider<SettingDao> provideSettingDaoProvider;

  public Provider<SettingRepository> settingRepositoryProvider;

  public Provider<Context> provideAppContextProvider;

  public Provider<PreferenceManager> preferenceManagerProvider;

  public Provider<ResponseHandler> responseHandlerProvider;

  public Provider<ProvisionRepository> provisionRepositoryProvider;

  public Provider<ConversationHistoryDao> provideConversationHistoryDaoProvider;

  public Provider<ConversationHistoryRepository> conversationHistoryRepositoryProvider;

  private DaggerMemberComponent(ConversationHistoryModule conversationHistoryModuleParam,
      CommonModule commonModuleParam, SettingModule settingModuleParam) {
    initialize(conversationHistoryModuleParam, commonModuleParam, settingModuleParam);

  }

  /**
   * Shortcut for a component whose three modules are all left at the defaults that Builder.build
   * supplies.
   */
  public static MemberComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters: each factory's create stores the Provider references it is given. Each provider
   * must therefore be built from fields assigned on earlier lines, or a still-null field would be
   * captured.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ConversationHistoryModule conversationHistoryModuleParam,
      final CommonModule commonModuleParam, final SettingModule settingModuleParam) {
    this.provideSettingDatabaseProvider = SettingModule_ProvideSettingDatabaseFactory.create(settingModuleParam);
    this.provideSettingDaoProvider = DoubleCheck.provider(SettingModule_ProvideSettingDaoFactory.create(settingModuleParam, provideSettingDatabaseProvider));
    this.settingRepositoryProvider = DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider));
    this.provideAppContextProvider = CommonModule_ProvideAppContextFactory.create(commonModuleParam);
    this.preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create(provideAppContextProvider));
    this.responseHandlerProvider = DoubleCheck.provider(ResponseHandler_Factory.create(provideAppContextProvider, preferenceManagerProvider));
    this.provisionRepositoryProvider = DoubleCheck.provider(ProvisionRepository_Factory.create(provideAppContextProvider, responseHandlerProvider));
    // The conversation history DAO uses the same database provider as the setting DAO, so both sit
    // on whatever MemberDatabase.getInstance() returns at their first request.
    this.provideConversationHistoryDaoProvider = DoubleCheck.provider(ConversationHistoryModule_ProvideConversationHistoryDaoFactory.create(conversationHistoryModuleParam, provideSettingDatabaseProvider));
    this.conversationHistoryRepositoryProvider = DoubleCheck.provider(ConversationHistoryRepository_Factory.create(provideConversationHistoryDaoProvider));
  }

  @Override
  public void inject(MemberService service) {
    injectMemberService(service);
  }

  /**
   * The setting and provision repositories arrive as DoubleCheck.lazy wrappers, so nothing in
   * their chains (DAO, preferences, response handler) is built until MemberService first calls get
   * on them. The conversation history repository is fetched eagerly, so injection itself builds
   * its DAO and queries the database provider. Because the wrapped providers are memoized, every
   * injected MemberService shares the same repository instances.
   */
  public final MemberService injectMemberService(MemberService instance) {
    MemberService_MembersInjector.injectMSettingRepository(instance, DoubleCheck.lazy(settingRepositoryProvider));
    MemberService_MembersInjector.injectMProvisionRepository(instance, DoubleCheck.lazy(provisionRepositoryProvider));
    MemberService_MembersInjector.injectMConversationHistoryRepository(instance, conversationHistoryRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    public ConversationHistoryModule conversationHistoryModule;

    public CommonModule commonModule;

    public SettingModule settingModule;

    private Builder() {
    }

    /**
     * Each module left unset is replaced with a new default instance, so build never passes a null
     * module to the component; a second build reuses the modules now stored in the fields.
     */
    public MemberComponent build() {
      if (conversationHistoryModule == null) {
        this.conversationHistoryModule = new ConversationHistoryModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      return new DaggerMemberComponent(conversationHistoryModule, commonModule, settingModule);
    }
  }
}
