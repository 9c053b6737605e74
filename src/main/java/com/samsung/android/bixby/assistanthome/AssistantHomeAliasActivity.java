/*
 * Passes a launch request on to AssistantHomeServiceHelper from an activity context. In onCreate
 * it applies the Bixby locale and checks the keyguard. When the keyguard is locked, it asks for an
 * unlock with a pending intent that starts this same activity again with the same extras, then
 * finishes. Otherwise it copies the trigger source and key press type extras to the helper and
 * finishes. The order of finishing and launching depends on whether the current task holds more
 * than one activity.
 */
package com.samsung.android.bixby.assistanthome;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class AssistantHomeAliasActivity extends Activity {

    /**
     * Reads the top running task through getRunningTasks(1) and reports whether it holds more than
     * one activity. An empty task list, a null service or any other exception logs an error and
     * yields false, so on failure the helper runs before this activity finishes.
     */
    private boolean hasMultipleActivities() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        boolean result;
        try {
            ActivityManager.RunningTaskInfo runningTaskInfo =
                    activityManager.getRunningTasks(1).get(0);

            result = runningTaskInfo.numActivities > 1;
        } catch (Exception e) {
            LogModule.AssiHome.error("AssistantHomeAliasActivity", "Failed to get number of activities, " + e.getMessage());
            result = false;
        }
        return result;
    }

    private void launchAssistantHomeService() {
        Intent intent = new Intent(this, AssistantHomeService.class);
        // A missing trigger source becomes 13 and a missing key press type becomes 0. The helper
        // therefore sees 13 instead of its own default of -1, and 13 is one of the sources that
        // can reach startBixby.
        intent.putExtra("bixby_trigger_source_type",
                getIntent().getIntExtra("bixby_trigger_source_type", 13));

        intent.putExtra("bixby_key_press_type",
                getIntent().getIntExtra("bixby_key_press_type", 0));
        AssistantHomeServiceHelper.doAssistantHomeService(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.applyBixbyLocale(this);

        // Check for lockScreen before calling AssistantHomeService()
        KeyguardManager km = (KeyguardManager) getSystemService (Context.KEYGUARD_SERVICE);
        if (km != null && km.isKeyguardLocked()) {
            LogModule.AssiHome.info("AssistantHomeAliasActivity", "Keyguard is locked");
            // The pending intent reuses this activity's intent retargeted at this class under
            // request code 0. FLAG_UPDATE_CURRENT makes the current extras replace any held by an
            // earlier pending intent, so firing it starts this activity with the latest trigger
            // source and key press type.
            DeviceInfoUtils.requestKeyguardUnlock(AssistantHomeAliasActivity.this,
                    PendingIntent.getActivity(AssistantHomeAliasActivity.this,
                            0,
                            getIntent().setClass(AssistantHomeAliasActivity.this, getClass()),
                            PendingIntent.FLAG_UPDATE_CURRENT
                                    | NewApiWrapper.getPendingIntentFlags(true)));
            // Returning here keeps the helper from running while the keyguard is locked.
            finish();
            return;
        }

        // With other activities in the task, this activity finishes before the helper runs. When
        // it is alone, the helper runs first and the finish comes afterwards.
        if (hasMultipleActivities()) {
            finish();
            launchAssistantHomeService();
        } else {
            launchAssistantHomeService();
            finish();
        }
    }
}
