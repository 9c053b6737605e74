/*
 * Process-wide singleton that subscribes a QuickCommandDataSyncReceiver to the quick-command
 * push-arrived and retrieve-sync actions on the app-local broadcast bus. A nested holder class
 * builds the instance on the first getInstance call. Each register call creates and registers a
 * new receiver, so calling register twice makes one broadcast trigger two syncs.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import android.content.Context;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class QuickCommandDataSyncManager {

    public static QuickCommandDataSyncManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register(Context context ) {
        LogModule.Repository.debug("QuickCommandDataSyncManager","registerQuickCommandUpdatedReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.android.bixby.action.QUICKCOMMAND_UPDATED_PUSH_ARRIVED");
        intentFilter.addAction("com.samsung.android.bixby.action.QUICKCOMMAND_RETRIEVE_SYNC");
        LocalBroadcastManager.getInstance(context).registerReceiver(new QuickCommandDataSyncReceiver(), intentFilter);
    }

    private QuickCommandDataSyncManager() {
    }

    private static class InstanceHolder {
        private static final QuickCommandDataSyncManager INSTANCE = new QuickCommandDataSyncManager();
    }
}
