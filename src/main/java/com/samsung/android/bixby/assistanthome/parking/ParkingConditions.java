/*
 * Static checks that gate the parking feature: Bixby personalization permission, Rubin status and
 * the installed reminder app's version.
 */
package com.samsung.android.bixby.assistanthome.parking;

import com.samsung.android.bixby.agent.common.context.RubinStatusDataBroker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;

public class ParkingConditions {
    private static final int SUPPORTED_REMINDER_APP_VERSION = 1_060_000_000;

    static public boolean isBixbyPersonalized() {
        boolean isGranted = PrefPermissionUtils.isGranted();
        LogModule.AssiHome.info("ParkingConditions", "isBixbyPersonalized: " + isGranted);
        return isGranted;
    }

    static public boolean isRubinActivated() {
        RubinStatusDataBroker rubinStatusDataBroker = RubinStatusDataBroker.getInstance();
        // The status is refreshed before the three flags are read, so the result reflects the
        // current state. All three flags must be true.
        rubinStatusDataBroker.updateRubinStatus();

        return rubinStatusDataBroker.isEnabledInSupportedApps() && rubinStatusDataBroker.isIcsAccepted() && rubinStatusDataBroker.isIcsEnabledOnDevice();
    }

    static public boolean isReminderAppSupported() {
        // The reminder package's installed version code must be at least the threshold. An equal
        // version counts as supported.
        return SUPPORTED_REMINDER_APP_VERSION <= PackageUtils.getVersionCode("com.samsung.android.app.reminder");
    }
}
