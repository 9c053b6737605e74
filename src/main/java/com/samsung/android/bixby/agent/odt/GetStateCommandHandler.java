/*
 * Answers a state query by copying the stored state, revisionId and cesHost into a new Bundle.
 */
package com.samsung.android.bixby.agent.odt;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class GetStateCommandHandler implements CommandHandler {
    private static final String TAG = "GetStateCommandHandler";

    private final OnDeviceTestingPreferences store;

    GetStateCommandHandler(OnDeviceTestingPreferences store) {
        this.store = store;
    }

    @Override
    public Bundle handleCommand(Bundle commandArgs) {
        LogModule.CoreSvc.info(TAG, "handleCommand");
        Bundle ret = new Bundle();
        ret.putString("state", store.getState());
        ret.putString("revisionId", store.getRevisionId());
        ret.putString("cesHost", store.getCesHost());
        return ret;
    }
}
