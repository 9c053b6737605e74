/*
 * Supplies the HistoryDao by asking the MemberDatabase for it; ProvideDaoFactory calls provideDao.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.history.local.HistoryDao;

public class DaoModule {

    HistoryDao provideDao(MemberDatabase database) {
        return database.getHistoryDao();
    }
}
