package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.q0;
import androidx.room.r0;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;

/**
 * Keeps quick command data in its own quickcommand.db file, separate from member.db.
 */
public abstract class QuickCommandDatabase extends r0 {

    private static class InstanceHolder {
        /**
         * Created once, on the first getInstance call, through the holder class's static
         * initializer, so every caller gets the same instance.
         */
        private static final QuickCommandDatabase INSTANCE =
                (QuickCommandDatabase) q0.a(NetUtils.getAppContext(), QuickCommandDatabase.class, "quickcommand.db")
                .e().d();
    }

    public static QuickCommandDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract QuickCommandRecipeDao getQuickCommandHistoryDao();

    public abstract QuickCommandDao getQuickCommandDao();
}
