/*
 * Hides every Bixby window when the vendor's desktop-mode-changed broadcast arrives, and ignores
 * any other action.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class DesktopModeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogModule.MainUi.info("DesktopModeReceiver", "onReceiver "+ action);
        // Calling equals on the vendor string lets a null action simply fail to match instead of
        // throwing.
        if (Vendor.getUiControl().getDesktopModeChangedAction().equals(action)) {
            BixbyWindowManager windowManager = ObjectRegistry.getInstance().get(BixbyWindowManager.class);
            windowManager.hideAllWindow();
        }
    }
}
