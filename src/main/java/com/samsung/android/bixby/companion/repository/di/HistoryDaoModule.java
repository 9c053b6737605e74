/*
 * Supplies the history DAO taken from the member database that HistoryDao_Factory passes in.
 */
package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.member.history.db.HistoryDao;

public class HistoryDaoModule {

    HistoryDao provideHistoryDao(MemberDatabase database) {
        return database.getHistoryDao();
    }
}
