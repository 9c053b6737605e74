/*
 * Maps MetaDatabase to its HintDao through getCapsuleDao(); MetaCacheModuleFactory calls this and
 * rejects a null result.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;

public class MetaCacheModule {

    HintDao provideMetaCacheDao(MetaDatabase database) {
        return database.getCapsuleDao();
    }
}
