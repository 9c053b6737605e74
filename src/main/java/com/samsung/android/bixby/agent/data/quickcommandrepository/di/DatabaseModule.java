/*
 * Supplies the repository graph's two DAOs by reading them from the QuickCommandDatabase singleton
 * on every call, exposing its history DAO as the recipe DAO.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.di;

import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;

public class DatabaseModule {

    QuickCommandDao provideQuickCommandDao() {
        return QuickCommandDatabase.getInstance().getQuickCommandDao();
    }

    QuickCommandRecipeDao provideRecipeDao() {
        return QuickCommandDatabase.getInstance().getQuickCommandHistoryDao();
    }
}
