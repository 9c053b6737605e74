package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.XVivHost;

/**
 * <p>When a {@link XVivHost} is delivered in a {@link VivResponseEntry}, save
 * value in preferences.</p>
 *
 */
public class XVivHostSubscriber implements Subscriber<VivResponseEntry> {

    /**
     * <p>When a {@link XVivHost} is delivered in a {@link VivResponseEntry}, save
     * value in preferences.</p>
     *
     * @param entry a {@link VivResponseEntry}.
     */
    @Override
    public void onEvent(VivResponseEntry entry) {
        String hostValue = null;
        XVivHost host = entry.getResponse().getXVivHost();
        if (host != null) {
            hostValue = host.getValue();
        }
        // Only a non-empty host is saved, and only when it differs from the stored one, so
        // repeated identical hosts cause no write.
        if (!TextUtils.isEmpty(hostValue)) {
            String savedHost = new BixbyConfigPreferences().getXvivHost();
            BixbyConfigPreferences preferences = new BixbyConfigPreferences();
            if (!hostValue.equals(savedHost)) {
                preferences.setXvivHost(hostValue);
            }
        }
    }

}
