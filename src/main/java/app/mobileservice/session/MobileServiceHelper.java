/*
 * Static helpers that report the fixed SDK version code and use PackageManager to check whether
 * the agent packages are present on the device. A package counts as installed when getPackageInfo
 * returns. It counts as absent when getPackageInfo throws NameNotFoundException, which is caught
 * and logged so callers just get false.
 */
package app.mobileservice.session;

import android.content.Context;
import android.content.pm.PackageManager;

import app.mobileservice.session.agent.AgentUtils;
import app.mobileservice.session.log.SessionLog;

public class MobileServiceHelper {

    public static int getSdkVersion() {
        SessionLog.print("SeMobileService", "SDK Version Code = 1100300000");
        return 1100300000;
    }

    public static boolean isAgentInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.samsung.android.mobileservice", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            SessionLog.print("SeMobileService", "Agent not installed");
        }
        return false;
    }

    public static boolean isAccountAgentInstalled(Context context) {
        // The account agent lookup runs only when AgentUtils reports account support; otherwise
        // false comes back without touching PackageManager.
        if (AgentUtils.isAccountSupported(context)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getPackageInfo("com.sybebex.app.signin", PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                SessionLog.print("SeMobileService", "Samsung Account Agent not installed");
            }
        }

        return false;
    }
}
