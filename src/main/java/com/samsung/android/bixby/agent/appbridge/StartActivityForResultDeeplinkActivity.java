/*
 * Trampoline activity that starts the Intent passed as LAUNCH_INTENT for a result with request
 * code 1, and finishes when that result comes back. Before launching, it finishes at once without
 * starting anything if the intent resolves to a non-exported activity in this app's own package.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

public class StartActivityForResultDeeplinkActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used when launching the wrapped intent in onCreate
        if (requestCode == 1) {
            LogModule.CoreSvc.debug("StartActivityForResultDeeplinkActivity", "finish called");
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.CoreSvc.debug("StartActivityForResultDeeplinkActivity", "Using startActivitySafeForResult");
        Intent launchIntent = (Intent)this.getIntent().getParcelableExtra("LAUNCH_INTENT");
        if (launchIntent != null && targetsPrivateComponent(launchIntent)) {
            LogModule.CoreSvc.error("StartActivityForResultDeeplinkActivity", "Launch intent targets a non-exported component");
            this.finish();
            return;
        }
        LaunchUtils.startActivityForResultSafely(this, launchIntent, 1);
    }

    /**
     * Only a non-exported activity of this same package counts as private; an intent that resolves
     * to nothing, or to an activity in another package, gives false.
     */
    private boolean targetsPrivateComponent(Intent intent) {
        ResolveInfo ri = getPackageManager().resolveActivity(intent, 0);
        if (ri == null || ri.activityInfo == null) {
            return false;
        }
        ActivityInfo ai = ri.activityInfo;
        return !ai.exported && getPackageName().equals(ai.packageName);
    }
}
