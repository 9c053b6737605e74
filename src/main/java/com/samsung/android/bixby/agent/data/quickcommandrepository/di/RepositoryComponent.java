/*
 * Wires the dependencies that build the QuickCommandRepository and injects it into
 * RepositoryHolder. initialize wraps the executor and remote repository providers in DoubleCheck,
 * so each is created once per component. The two DAO factories stay unwrapped, so each get reads
 * the DAO again. The repository provider is a DoubleCheck over all four. inject hands the holder a
 * DoubleCheck.lazy over the repository provider, so nothing is built until the holder first calls
 * get. createComponent goes through a Builder that fills in default modules.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.di.AppModule;
import com.samsung.android.bixby.agent.data.di.CommonUtilsFactory;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryHolder;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryInjector;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepositoryFactory;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRemoteRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRemoteRepositoryFactory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RepositoryComponent implements Injector {
  private Provider<AppExecutors> dataStoreProvider;

  private Provider<QuickCommandRemoteRepository> mapperProvider;

  private Provider<QuickCommandDao> quickCommandDaoProvider;

  private Provider<QuickCommandRecipeDao> recipeDaoProvider;

  private Provider<QuickCommandRepository> repositoryProvider;

  public static Injector createComponent() {
    return new Builder().build();
  }

  /**
   * The repository provider must be assigned last: it captures the other four provider fields at
   * creation time and would capture nulls if they were not yet assigned.
   */
  private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam) {
    this.dataStoreProvider = DoubleCheck.provider(CommonUtilsFactory.create(appModuleParam));
    this.mapperProvider = DoubleCheck.provider(QuickCommandRemoteRepositoryFactory.getInstance());
    this.quickCommandDaoProvider = QuickCommandDaoFactory.create(databaseModuleParam);
    this.recipeDaoProvider = RecipeDaoFactory.create(databaseModuleParam);
    this.repositoryProvider = DoubleCheck.provider(QuickCommandRepositoryFactory.create(dataStoreProvider, mapperProvider, quickCommandDaoProvider, recipeDaoProvider));
  }

  private RepositoryHolder injectRepository(RepositoryHolder instance) {
    RepositoryInjector.injectProvider(instance, DoubleCheck.lazy(repositoryProvider));
    return instance;
  }

  @Override
  public void inject(RepositoryHolder holder) {
    injectRepository(holder);
  }

  public static final class Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * The Builder has no setters, so both modules are always new default instances here.
     */
    public Injector build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new RepositoryComponent(appModule, databaseModule);
    }
  }

  private RepositoryComponent(final AppModule appModuleParam, final DatabaseModule databaseModuleParam) {
    initialize(appModuleParam, databaseModuleParam);
  }
}
