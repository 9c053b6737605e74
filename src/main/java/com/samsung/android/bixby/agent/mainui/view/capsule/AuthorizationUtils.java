package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;

/**
 * Helpers for the authorization prompt: obtaining its activity-scoped view model, closing the
 * prompt and reopening CapsuleActivity, and choosing a browser package for Custom Tabs.
 */
public class AuthorizationUtils {
    /**
     * Checked in order, so the first entry wins when both can be launched.
     */
    public static final String[] PREFERRED_BROWSER_LIST = new String[] {
            "com.sec.android.app.sbrowser",
            "com.android.chrome"
    };

    public static AuthorizationPromptViewModel getViewModel(FragmentActivity activity) {
        // ViewModelProviders keeps one instance per activity, so repeated calls from the same
        // activity return the same view model.
        return ViewModelProviders
                .of(activity, new ViewModelFactory())
                .get(AuthorizationPromptViewModel.class);
    }
    
    public static void returnToCapsuleActivity(Activity activity) {
        Intent intent = new Intent(activity, CapsuleActivity.class);
        // CLEAR_TOP brings an existing CapsuleActivity in the task to the front and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The result is set and the prompt finished before the pending intent is sent; a cancelled
        // pending intent is only logged, and the prompt stays closed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.MainUi.i("AuthorizationUtils",
                    "Failed to send capsule pending intent, " + e.toString());
        }
    }

    public static String getPreferredBrowserPackage(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        for (String packageName : PREFERRED_BROWSER_LIST) {
            // Only browsers that can be launched are picked
            if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                return packageName;
            }
        }
        // Returns an empty string, not null, when none of the listed browsers has a launch intent.
        return "";
    }
}
