/*
 * Maps MetaDatabase to the NoticeDao returned by getNotificationDao(); MetaStoreModuleFactory
 * calls this and rejects null.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.MetaDatabase;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;

public class MetaStoreProviderModule {

    NoticeDao provideMetaStoreDao(MetaDatabase database) {
        return database.getNotificationDao();
    }
}
