/*
 * Builds and starts the intents for the tutorial list screen and the tutorial detail screen,
 * passing identifiers as string extras. launchTutorialDetail builds its intent through
 * createTutorialDetailIntent, adds the detail URL, and records a value in a static field that
 * getTargetDeviceServiceId later returns. That field is shared across the process and holds only
 * the value from the most recent detail launch.
 */
package com.samsung.android.bixby.assistanthome.tutorial.util;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.tutorial.TutorialListActivity;
import com.samsung.android.bixby.assistanthome.tutorial.detail.TutorialDetailActivity;

public class TutorialLauncher {

    /**
     * Starts empty and changes only when launchTutorialDetail runs; the last call wins.
     */
    private static String targetDeviceServiceId = "";

    // Request new launch intent
    public static void launchTutorialDetail(Context context, String tutorialId, String tutorialTitle, String tutorialCategory
            , String detailUrl, String targetDeviceServiceId, String tutorialType, boolean isFromTutorialList) {
        LogModule.AssiHome.info("TutorialUtils", "launchTutorialDetailActivity");
        // The stored value is the detailUrl. The intent below carries the targetDeviceServiceId
        // parameter and, for its own screen, the detailUrl.
        setTargetDeviceServiceId(detailUrl);
        // Inside this method the name targetDeviceServiceId is the parameter, which hides the
        // static field. The URL extra is added after the helper returns because the helper takes
        // no URL.
        Intent intent = createTutorialDetailIntent(context, tutorialId, tutorialTitle, tutorialCategory,
                targetDeviceServiceId, tutorialType, isFromTutorialList);
        intent.putExtra("assistanthome_tutorial_url_key", detailUrl);
        // The new-task flag set in createTutorialDetailIntent lets this start from a context that
        // is not an activity.
        LaunchUtils.startActivity(context, intent);
    }

    // Request new launch for Tutorial List
    public static void launchTutorialList(Context context, String targetDeviceServiceId) {
        // The list intent carries only the device service id and, unlike the detail intent, gets
        // no new-task flag here.
        Intent tutorialListIntent = new Intent(context,
                TutorialListActivity.class);
        LogModule.AssiHome.info("TutorialUtils", "launchTutorialListActivity");
        tutorialListIntent.putExtra("target_device_service_id",
                targetDeviceServiceId);
        LaunchUtils.startActivity(context, tutorialListIntent);
    }

    // Standardize the creation intent for Tutorial
    public static Intent createTutorialDetailIntent(Context context, String tutorialId, String tutorialTitle, String tutorialCategory,
            String targetDeviceServiceId, String tutorialType, boolean isFromTutorialList) {
        Intent detailIntent = new Intent(context, TutorialDetailActivity.class);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.putExtra("target_device_service_id", targetDeviceServiceId);
        detailIntent.putExtra("assistanthome_tutorial_title_key", tutorialTitle);
        detailIntent.putExtra("assistanthome_tutorial_category_key", tutorialCategory);
        detailIntent.putExtra("assistanthome_tutorial_id_key", tutorialId);
        detailIntent.putExtra("assistanthome_tutorial_type_key", tutorialType);
        // TutorialViewModel passes true here.
        detailIntent.putExtra("is_from_tutorial_list", isFromTutorialList);
        return detailIntent;
    }

    public static String getTargetDeviceServiceId() {
        return targetDeviceServiceId;
    }

    private static void setTargetDeviceServiceId(String detailUrl) {
        targetDeviceServiceId = detailUrl;
    }
}
