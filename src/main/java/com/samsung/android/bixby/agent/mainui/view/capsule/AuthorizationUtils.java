package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;

public class AuthorizationUtils {
    public static final String[] PREFERRED_BROWSER_LIST = new String[] {
            "com.sec.android.app.sbrowser",
            "com.android.chrome"
    };

    public static AuthorizationPromptViewModel getViewModel(FragmentActivity activity) {
        return ViewModelProviders
                .of(activity, new ViewModelFactory())
                .get(AuthorizationPromptViewModel.class);
    }
    
    public static void returnToCapsuleActivity(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

        // Back to the capsule window, which the window manager shows again.
        BixbyWindowUtils.showWindow(FlexCapsuleWindow.class);
    }

    public static String getPreferredBrowserPackage(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        for (String packageName : PREFERRED_BROWSER_LIST) {
            // Only browsers that can be launched are picked
            if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                return packageName;
            }
        }
        return "";
    }
}
