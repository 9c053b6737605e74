/*
 * Wraps platform calls that exist only from certain Android versions behind SDK_INT checks, so
 * callers can run on older releases. When the version or inputs fall short, each method returns a
 * neutral value or logs and returns early. That means an empty address below P, the older overlay
 * window type below O, and no keyguard request below O or outside an Activity.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.location.util.VendorLog;

public class VendorAospNewApiWrapper {
    public static String getDeviceAddress(AudioDeviceInfo audioDeviceInfo) {
        String deviceAddr = "";
        // AudioDeviceInfo.getAddress exists from API 28, so earlier releases keep the empty
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (audioDeviceInfo == null) {
                VendorLog.error("VendorAospNewApiWrapper", "null audioDeviceInfo.");
            } else {
                deviceAddr = audioDeviceInfo.getAddress();
            }
        } else {
            VendorLog.error("VendorAospNewApiWrapper", "AudioDeficeInfo.getAddress not " +
                    "supported < P Os");
        }
        return deviceAddr;
    }

    public static int getOverlayWindowType() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // TYPE_SYSTEM_ALERT is deprecated from O onward, where TYPE_APPLICATION_OVERLAY is the
            // type ordinary apps may use for overlays.
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
    }

    public static void dismissKeyguard(Context context, final Runnable onDismissed) {
        // KeyguardManager.requestDismissKeyguard needs API 26; on older releases onDismissed never
        // runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            VendorLog.error("VendorAospNewApiWrapper", "requestDismissKeyguard not "
                    + "supported < O Os");
            return;
        }
        // The API takes an Activity, so a service or application context is logged and rejected
        // rather than cast.
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity == null) {
            VendorLog.error("VendorAospNewApiWrapper", "requestDismissKeyguard works " +
                    "only in Activity " + "context!");
            return;
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km == null) {
            VendorLog.error("VendorAospNewApiWrapper", "Keyguard service not found!");
            return;
        }
        km.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                super.onDismissError();
                VendorLog.error("VendorAospNewApiWrapper", "requestDismissKeyguard " + "onDismissError");
            }

            @Override
            public void onDismissSucceeded() {
                super.onDismissSucceeded();
                // Only success runs onDismissed; on an error or a cancellation it stays unrun, and
                // callers see nothing beyond the log.
                if (onDismissed != null) {
                    onDismissed.run();
                }
            }
        });
    }

}
