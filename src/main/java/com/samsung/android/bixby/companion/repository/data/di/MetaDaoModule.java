/*
 * Maps MetaDatabase to the DeviceTypeDao returned by getMetaDao(); MetaDaoModuleFactory calls this
 * and rejects null.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.config.devicetype.DeviceTypeDao;

public class MetaDaoModule {

    DeviceTypeDao provideMetaAccountDao(MetaDatabase database) {
        return database.getMetaDao();
    }
}
