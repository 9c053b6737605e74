/*
 * Static helpers for the camera preview: shutter audio attributes, opening the app settings page
 * and starting CameraPreviewActivity, plus the listener interfaces and action enum that the
 * activity and its permission sheet share.
 */
package com.samsung.android.bixby.agent.mainui.camera;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

public final class CameraUtil {

    /**
     * The shutter plays as a notification-usage sonification; a vendor hook adds camera
     * attributes, and the legacy stream type comes from the vendor for the listed regions,
     * otherwise STREAM_SYSTEM.
     */
    public static AudioAttributes createShutterAudioAttributes(Context context) {
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION);
        Vendor.getMediaControl().applyAudioAttributes(builder, "CAMERA");

        if (isLegacyStreamRegion(context)) {
            builder.setLegacyStreamType(Vendor.getMediaControl().getStreamType());
        } else {
            builder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
        }
        return builder.build();
    }

    private static boolean isLegacyStreamRegion(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = telephonyManager.getNetworkCountryIso();
        // getNetworkCountryIso gives a lowercase ISO code, so "kr" matches while "us" falls to the
        // system stream; an empty value, as with no network, also matches.
        return countryIso.equals("kr") || countryIso.equals("jp") || countryIso.equals("");
    }

    /**
     * NEW_TASK is needed because the caller passes the application context, which cannot start an
     * activity without a new task.
     */
    public static void openAppSettings(Context context) {
        Intent intentSettings = new Intent();
        intentSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings page show this app's details.
        Uri data = Uri.fromParts("package", context.getPackageName(), null);
        intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentSettings.setData(data);
        context.startActivity(intentSettings);
    }

    /**
     * The extra is added only for non-empty values, so null or empty ones get the activity's
     * default guide; NEW_TASK lets a non-activity context start it.
     */
    public static void startPreview(Context context, String key, String value) {
        LogModule.MainUi.info(CameraUtil.class.getSimpleName(), "start camera preview");
        Intent intent = new Intent(context, CameraPreviewActivity.class);
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(key, value);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchUtils.startActivity(context, intent);
    }

    /**
     * The activity calls onSuccess after a saved capture, onSkip with forced true only on timeout,
     * onTerminated when destroyed with nothing sent, onCancel on back or leaving, and
     * onAbnormalClosed when the conversation is cancelled or ends the screen; at most one of the
     * first four per screen.
     */
    public interface CameraPreviewListener {
        void onSuccess(String imageUri, String imagePath, double lon, double lat);
        void onSkip(double lon, double lat, boolean forced);
        void onTerminated(double lon, double lat);
        void onCancel();
        void onAbnormalClosed();
    }

    /**
     * Implemented by the activity to hear the permission sheet's two outcomes.
     */
    interface PermissionDialogListener {
        void onOpenSettings();

        void onCancel();
    }

    /**
     * Chooses which progress view updateButtonsForAction reveals.
     */
    enum PreviewAction {CAPTURE, SKIP, CANCEL}
}
