/*
 * Supplies the DeviceTypeDao by asking the given MetaDatabase for it;
 * ConfigModule_ProvideDeviceTypeListDaoFactory calls this and rejects a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;

public class ConfigModule {
    public DeviceTypeDao provideDeviceTypeListDao(MetaDatabase metaDatabase) {
        return metaDatabase.deviceTypeDao();
    }
}
