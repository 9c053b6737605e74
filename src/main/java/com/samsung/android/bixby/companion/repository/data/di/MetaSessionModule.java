/*
 * Maps MetaDatabase to the MetaSessionDao returned by getSyncDao(); MetaSessionModuleFactory calls
 * this and rejects null.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.service.feature.db.MetaSessionDao;

public class MetaSessionModule {

    MetaSessionDao provideMetaSessionDao(MetaDatabase database) {
        return database.getSyncDao();
    }

}
