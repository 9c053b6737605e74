/*
 * A member API config whose server URL is the reset URL stored by ResetLocalDataSource, read again
 * on each call. All other settings come from MemberApiConfig.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.config.MemberApiConfig;

public class ResetRequestInfo extends MemberApiConfig {

    @Override
    public String getServerUrl() {
        return ProvisionDataManager.getResetUrl();
    }
}
