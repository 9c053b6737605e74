/*
 * Saves the host value carried by a platform event into BixbyConfigPreferences. It writes only
 * when the value is non-empty and differs from the value already stored.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.viv.XVivHost;

public class XVivHostSubscriber implements EventSubscriber<BixbyEvent> {
    @Override
    public void handleEvent(BixbyEvent event) {
        XVivHost xVivHost = event.getPlatformEvent().getXVivHost();
        // A missing payload becomes a null string, which TextUtils.isEmpty treats as empty, so
        // nothing is written.
        String xVivHostConfig = xVivHost != null ? xVivHost.getValue() : null;

        if (!TextUtils.isEmpty(xVivHostConfig)) {
            BixbyConfigPreferences config = new BixbyConfigPreferences();
            String storedXVivHost = config.getXvivHost();
            // A fresh preferences object is used for the write, while the comparison still uses
            // the value read through the first object.
            config = new BixbyConfigPreferences();
            if (!xVivHostConfig.equals(storedXVivHost)) {
                config.setXvivHost(xVivHostConfig);
            }
        }
    }
}
