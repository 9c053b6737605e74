/*
 * Exposes the manager's companion list through the source interface and keeps a sticky changed
 * flag. Refresh sets the flag when a rescan rewrote the list, and reading the apps clears it.
 */
package com.samsung.android.bixby.agent.companion;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.List;

public class CompanionAppProvider implements CompanionAppSource {
    private static final String TAG = "CompanionAppProvider";

    private Context context;

    private boolean updated = false;

    public CompanionAppProvider(Context context) {
        this.context = context;
    }

    @Override
    public void refresh() {
        LogModule.CoreSvc.info(TAG, "Refresh Companion App List.");
        // The rescan runs before the OR, so it happens every time, and a true from an earlier
        // refresh survives until getCompanionApps.
        updated = CompanionAppManager.getInstance().refreshIfChanged(context) || updated;
        LogModule.CoreSvc.info(TAG, "IsUpdated :" + updated);
    }

    @Override
    public boolean isUpdated() {
        return updated;
    }

    @Override
    public List<CompanionApp> getCompanionApps() {
        if (context == null) {
            return null;
        }
        updated = false;
        return CompanionAppManager.getInstance().getCompanionAppList(context);
    }
}
