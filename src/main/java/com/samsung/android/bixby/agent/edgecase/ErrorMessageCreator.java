/*
 * Builds the error text shown for an edge case. Every type except KIDS_MODE supplies its own
 * message. KIDS_MODE instead looks up the installed kids home app's label and inserts it into one
 * of two templates, chosen by whether Bixby is supported by the side key.
 */
package com.samsung.android.bixby.agent.edgecase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

class ErrorMessageCreator {

    static String createErrorMessage(Context context, EdgeCaseType edgeCase) {
        return edgeCase == EdgeCaseType.KIDS_MODE
                ? createKidsHomeMessage(context)
                : edgeCase.getMessage(context);
    }

    /**
     * Returns an empty string when the kids home package is not installed, because that lookup
     * failure is only logged and never rethrown.
     */
    private static String createKidsHomeMessage(Context context) {
        String errorMessage = "";

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo("com.sec.android.app.kidshome", PackageManager.GET_META_DATA);
            String pkgName = (String) pm.getApplicationLabel(appInfo);

            // Side-key support decides only which string resource is used; both templates are
            // formatted with the same app label.
            if (Vendor.getPropertyControl().isBixbySupportedBySideKey()) {
                errorMessage = String.format(context.getString(R.string.edgecase_cant_use_bixby_in_ps), pkgName);
            } else {
                errorMessage = String.format(context.getString(R.string.edgecase_cant_use_bixby_key_in_ps), pkgName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.error("ErrorMessageCreator", "Cannot find kids home pkg name : " + e.getMessage());
        }

        return errorMessage;
    }
}
