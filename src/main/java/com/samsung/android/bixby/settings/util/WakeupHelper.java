/*
 * Helpers for the voice wake-up settings: mapping a sensitivity level to a label resource,
 * checking enrollment, opening an accessibility activity and toggling the hotword. The last two
 * use the global context from ContextHolder and do nothing when it is null.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.resources.StringResources;

import java.util.Optional;

public class WakeupHelper {
    /**
     * 0 maps to medium, 1 to low and 2 to high. Any other value returns -1, which is not a valid
     * string resource.
     */
    public static int getSensitivityLabel(int sensitivity) {
        if (sensitivity == 0) {
            return StringResources.settings_voice_wakeup_options_sensitivity_med;
        }
        if (sensitivity == 1) {
            return StringResources.settings_voice_wakeup_options_sensitivity_low;
        }
        if (sensitivity != 2) {
            return -1;
        }
        return StringResources.settings_voice_wakeup_options_sensitivity_high;
    }

    public static boolean isEnrollmentRequired(Context context) {
        // Enrollment counts as required only when the status is not a success and its code is 2.
        // The status is fetched separately for each check.
        return !WakeUpSettingUtil.getEnrollStatus(context, "bixbyWakeup").isSuccess() && WakeUpSettingUtil.getEnrollStatus(context, "bixbyWakeup").getStatusCode() == 2;
    }

    public static void openSoundDetector() {
        Optional.ofNullable(ContextHolder.getContext()).ifPresent(context -> {
            PackageManager packageManager = context.getPackageManager();
            // Tries the first action, then falls back to the second. If neither resolves to an
            // activity, nothing is started, so startActivity never sees an unresolvable intent.
            Intent intent = new Intent("com.samsung.accessibility.SOUND_DETECTOR_PLUS");
            if (intent.resolveActivity(packageManager) == null) {
                intent.setAction("android.settings.accessibility.SOUND_DETECTOR_PLUS");
                if (intent.resolveActivity(packageManager) == null) {
                    return;
                }
            }
            LaunchUtils.startActivity(context, intent);
        });
    }

    public static void setHotwordEnabled(final boolean enabled) {
        Optional.ofNullable(ContextHolder.getContext()).ifPresent(context -> WakeUpSettingUtil.setHotwordEnabled(context, enabled));
    }
}
