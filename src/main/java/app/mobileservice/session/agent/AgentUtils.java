package app.mobileservice.session.agent;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the account app hosts the mobile services (common service for accounts, social
 * profile) beside the mobile service agent.
 */
public final class AgentUtils {
    private static final String ACCOUNT_AGENT_PACKAGE = "com.sybebex.app.signin";

    private AgentUtils() {
    }

    /** The account app is on the device. */
    public static boolean isAccountSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ACCOUNT_AGENT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The session binds the account app's services too. */
    public static boolean usesAccountAgent(Context context) {
        return context != null && isAccountSupported(context);
    }
}
