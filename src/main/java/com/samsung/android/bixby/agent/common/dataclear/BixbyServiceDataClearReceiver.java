/*
 * Listens for package-data-cleared broadcasts. When the cleared package is
 * com.samsung.android.bixby.service, it wipes this app's own data and ends its process through
 * DataClearManager.
 */
package com.samsung.android.bixby.agent.common.dataclear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Objects;

public class BixbyServiceDataClearReceiver extends BroadcastReceiver {

    private static final String TAG = "BixbyServiceDataClearReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals accepts a null action, so an intent without one is ignored like any other
        // action.
        if (!Objects.equals(Intent.ACTION_PACKAGE_DATA_CLEARED, intent.getAction())) {
            return;
        }

        Uri intentData = intent.getData();
        if (intentData == null) {
            LogModule.Common.info(TAG, "invalid data");
            return;
        }
        // Matches a data URI such as package:com.samsung.android.bixby.service, whose
        // scheme-specific part is the bare package name; any other package leaves this app
        // untouched.
        if ("package".equals(intentData.getScheme())
                && "com.samsung.android.bixby.service".equals(intentData.getSchemeSpecificPart())) {
            LogModule.Common.info(TAG, "bixby service data cleared");
            DataClearManager.getInstance().clearAndCloseApp();
        }
    }
}
