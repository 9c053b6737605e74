/*
 * Supplies the profile name stored in SaProfilePreferences as this provider's string, read again
 * on every getString call.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.bridge.StringProvider;

public final class AccountNameProvider implements StringProvider {

    @Override
    public String getString() {
        return SaProfilePreferences.getName();
    }
}
