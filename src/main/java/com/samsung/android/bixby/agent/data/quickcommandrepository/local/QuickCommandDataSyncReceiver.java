/*
 * Reacts to quick-command broadcasts by asking the repository to refresh its commands for the
 * current Bixby locale. A retrieve-sync broadcast is first compared with stored timestamps and
 * dropped when nothing newer exists; every other action refreshes unconditionally.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;

public class QuickCommandDataSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.AssiHome.debug("QuickCommandDataSyncReceiver", "onReceive : " + intent);
        if ("com.samsung.android.bixby.action.QUICKCOMMAND_RETRIEVE_SYNC".equals(intent.getAction())) {
            long lastQuickCommandRepositorySyncTime = QuickCommandPreferences.getLastSyncTime();
            long quickCommandUpdateTime = ProvisionDataManager.getCompanionQuickCommandLastUpdateTime();
            // Equal times count as up to date: a sync time of 500 with an update time of 500 is
            // skipped, while an update time of 501 refreshes. The stored sync time defaults to 0,
            // so a never-synced repository refreshes on any positive update time.
            if (quickCommandUpdateTime <= lastQuickCommandRepositorySyncTime) {
                LogModule.AssiHome.debug("QuickCommandDataSyncReceiver", "ignore qc sync because already up to date " + intent);
                return;
            }
        }
        syncQuickCommandData();
    }

    private void syncQuickCommandData() {
        LogModule.AssiHome.debug("QuickCommandDataSyncReceiver", "syncQuickCommandData");
        String bixbyLocale = NetUtils.getLocale();

        RepositoryAccessor.getRepository().refreshCommands(bixbyLocale);
    }

}
