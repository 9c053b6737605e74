/*
 * Disables the HeadSetReceiver activity when the device enters DeX and enables it again when DeX
 * exits, so headset launch intents stop reaching it while DeX is active.
 */
package com.samsung.android.bixby.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class OnDexReceiver extends BroadcastReceiver {

    void setReceiverState(Context context, int enableState) {
        ComponentName receiver = new ComponentName(context, HeadSetReceiver.class);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP changes the component state without killing the app's process.
        pm.setComponentEnabledSetting(receiver, enableState, PackageManager.DONT_KILL_APP);
    }

    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        LogModule.CoreSvc.info("OnDexReceiver", "onReceiver " + action);

        // With SUPPORT_DEX off, every action is only logged and nothing changes.
        if (!FeatureFlag.SUPPORT_DEX.isEnabled()) {

        } else {
            // The enter and exit action strings come from Vendor's UI control, not from constants
            // here; an action that matches neither leaves the state unchanged.
            if (Vendor.getUiControl().getDexEnterAction().equals(action)) {
                this.setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
            } else if (Vendor.getUiControl().getDexExitAction().equals(action)) {
                this.setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            }
        }
    }
}
