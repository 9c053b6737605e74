/*
 * Provider used only for its onCreate. It sets up WorkManager with a default configuration and
 * registers fetch polling when the in-app channel is enabled for this context.
 */
package com.samsung.android.bixby.settings.inappnoti;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

public final class WorkManagerInitializer extends EmptyContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            // Without a context, both initialization and polling registration are skipped.
            return false;
        }
        // Initialization comes first, so later calls to WorkManager.getInstance in this process
        // find WorkManager configured.
        WorkManager.initialize(context, new Configuration.Builder().build());
        InAppNotificationManager.Companion companion = InAppNotificationManager.Companion;
        if (companion.isInAppChannelEnabled(context)) {
            companion.registerFetchPolling(context);
        }
        return true;
    }
}
