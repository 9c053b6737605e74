/*
 * Chooses how to detect an active voice assistant by platform level: above Android 10 (Q) it asks
 * the vendor accessibility control, otherwise it scans enabled accessibility services for known
 * TalkBack components.
 */
package com.samsung.android.bixby.agent.util;

import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.location.util.Vendor;

public class NewApiWrapper {

    public static boolean isVoiceAssistantEnabled(Context context) {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Vendor.getAccessibilityControl().isEnabled(context);
        } else {
            return VoiceAssistantUtils.isVoiceAssistantEnabled(context);
        }
    }
}
