/*
 * Handles an enable command by writing the ENABLED state, then storing revisionId and cesHost when
 * they are non-empty. It then asks the local provider to run requestRegistrationCompanion. An
 * endpoints-changed broadcast, limited to this app's package, goes out only when a cesHost was
 * stored. No network request is made and no result Bundle is returned.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class EnableCommandHandler implements CommandHandler {
    private static final String TAG = "EnableCommandHandler";
    private static final String STATE_ENABLED = "ENABLED";
    private static final String ACTION_ON_DEVICE_TESTING_ENDPOINT_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED";
    private static final String CALL_METHOD_REQUEST_REGISTRATION_COMPANION = "requestRegistrationCompanion";

    private final Context context;
    private final OnDeviceTestingPreferences store;

    EnableCommandHandler(Context context, OnDeviceTestingPreferences store) {
        this.context = context;
        this.store = store;
    }

    private void broadcastEndpointsChanged() {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_ON_DEVICE_TESTING_ENDPOINT_CHANGED);
        context.sendBroadcast(intent);
    }

    private void applyArguments(Bundle commandArgs) {
        // ENABLED is written first and unconditionally, before any argument is read.
        store.setState(STATE_ENABLED);

        String revisionId = commandArgs.getString("revisionId");
        // A missing or empty revisionId leaves the stored value unchanged.
        if (!TextUtils.isEmpty(revisionId)) {
            store.setRevisionId(revisionId);
        }

        String cesHost = commandArgs.getString("cesHost");
        // The broadcast is sent only after the new host is stored, and only when a host was
        // supplied.
        if (!TextUtils.isEmpty(cesHost)) {
            store.setCesHost(cesHost);
            broadcastEndpointsChanged();
        }
    }

    @Override
    public Bundle handleCommand(Bundle commandArgs) {
        LogModule.CoreSvc.info(TAG, "handleCommand");

        applyArguments(commandArgs);

        // The provider is called after all store writes; its result is ignored.
        context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri),
                CALL_METHOD_REQUEST_REGISTRATION_COMPANION,
                null,
                null);

        // A null return means the caller receives no data.
        return null;
    }
}
