/*
 * Builds SettingRepository instances for Dagger from a SettingDao provider; each get() constructs
 * a new repository with the DAO that the provider returns at that moment, and create() only wraps
 * the provider.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings;

import com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local.SettingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  public final Provider<SettingDao> settingDaoProvider;

  public SettingRepository_Factory(Provider<SettingDao> settingDaoProvider) {
    this.settingDaoProvider = settingDaoProvider;
  }

  @Override
  public SettingRepository get() {
    return new SettingRepository(settingDaoProvider.get());
  }

  public static SettingRepository_Factory create(Provider<SettingDao> settingDaoProvider) {
    return new SettingRepository_Factory(settingDaoProvider);
  }
}
