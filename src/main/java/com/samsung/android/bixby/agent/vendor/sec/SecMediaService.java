/*
 * Answers audio, recording and call-state queries for the MediaControl interface through
 * vendor-extended AudioManager, TelephonyManager, AudioAttributes.Builder and
 * SemMediaResourceHelper calls. Most Context-taking methods log and return false or null when the
 * Context or the looked-up system service is null. The two recording-package methods walk every
 * active AudioRecordingConfiguration and read its client package through a reflected
 * getClientPackageName call. isPackageGuarded combines a media-resource encoder scan with the
 * private isRecordActive helper. No state is kept between calls beyond the TAG constant.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.location.util.MediaControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.media.SemMediaResourceHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SecMediaService implements MediaControl
{
    /**
     * Asks the vendor AudioManager whether recording from the given audio source is active; a null
     * context or missing audio service yields false instead of an exception. Only isPackageGuarded
     * calls it.
     */
    private boolean isRecordActive(Context context, int audioSource) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return false;
        }

        // The literal "audio" is the same key as Context.AUDIO_SERVICE.
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        return audioManager != null && audioManager.semIsRecordActive(audioSource);
    }

    private static final String TAG = "SecMediaService";

    @Override
    public boolean isRadioPlaying(Context context) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return false;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        return audioManager != null && audioManager.semIsFmRadioActive();
    }

    @Override
    public boolean isAlarmRinging() {
        // True only while the vendor-reported active stream type equals STREAM_ALARM; any other
        // active stream gives false.
        return AudioManager.semGetActiveStreamType() == AudioManager.STREAM_ALARM;
    }

    @Override
    public boolean isHeadsetConnected() {
        return VendorSecApiWrapper.isBixbyVolumeSeparationSupported();
    }

    @Override
    public String getRecordingPackageName(Context context) {
        // Neither the Context nor its AudioManager is null-checked here, so callers must pass a
        // valid Context.
        List<AudioRecordingConfiguration> list2 = ((AudioManager)context.getSystemService("audio")).getActiveRecordingConfigurations();
        VendorLog.info(TAG, "list size = " + list2.size());
        // Returns the first configuration whose client package name is non-empty, so with names ""
        // and "com.example.rec" the second is returned; a reflection failure on one entry is
        // logged and the loop moves on.
        if (list2.size() > 0) {
            for (AudioRecordingConfiguration item : list2) {
                try {
                    // getDeclaredMethod searches only the runtime class's own declarations, so a
                    // missing method throws NoSuchMethodException, which the catch below logs.
                    Method declaredMethod = item.getClass().getDeclaredMethod("getClientPackageName");
                    String temp = (String)declaredMethod.invoke(item);
                    VendorLog.info(TAG, "getActiveRecordingPackageName : " + temp);
                    if (!TextUtils.isEmpty(temp)) {
                        return temp;
                    }
                } catch (Exception e) {
                    VendorLog.error(TAG, e.getMessage());
                }
            }
        }
        // Null means either no active recordings or no entry yielded a non-empty package name.
        return null;
    }

    @Override
    public void applyAudioAttributes(AudioAttributes.Builder builder, String audioTag) {
        if (builder == null) {
            VendorLog.error(TAG, "Null AudioAttributes.Builder");
            return;
        }

        // The tag string is passed through unchecked; only a null builder is rejected.
        builder.semAddAudioTag(audioTag);
    }

    @Override
    public boolean isPackageGuarded(Context context) {
        ArrayList<SemMediaResourceHelper.MediaResourceInfo> resourceInfo;

        try {
            // An IllegalStateException from either createInstance or getMediaResourceInfo is
            // treated as not guarded.
            SemMediaResourceHelper semMediaResourceHelper = SemMediaResourceHelper.createInstance(2, false);
            resourceInfo = semMediaResourceHelper.getMediaResourceInfo(2);
        } catch (IllegalStateException e) {
            VendorLog.info(TAG, "IllegalStateException " + e);
            return false;
        }

        // An empty resource list returns false before the encoder scan.
        if (resourceInfo.isEmpty()) {
            VendorLog.error(TAG, "resourceInfo.isEmpty()");
            return false;
        }

        boolean isEncoder = false;
        // Every entry is logged and the loop never stops early; isEncoder becomes true if any
        // entry reports an encoder.
        for (SemMediaResourceHelper.MediaResourceInfo info : resourceInfo) {
            VendorLog.info(TAG, "resourceType : " + info.getResourceType());
            VendorLog.info(TAG, "getCodecState : " + info.getCodecState());
            if (info.isEncoder() == true) {
                isEncoder = true;
            }
        }

        // Both must hold: an encoder resource exists and audio source 5 is recording; a false
        // isEncoder short-circuits the audio query.
        return isEncoder && isRecordActive(context, 5);
    }

    @Override
    public int getStreamType() {
        // Passes the fixed index 5 to the vendor lookup; getScoStreamType does the same with 6.
        return AudioManager.semGetStreamType(5);
    }

    @Override
    public int getScoStreamType() {
        return AudioManager.semGetStreamType(6);
    }

    @Override
    public String getAudioFocusedPackage(Context context) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return null;
        }

        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager == null) {
            VendorLog.error(TAG, "Null manager");
            return null;
        }

        return audioManager.semGetAudioFocusedPackageName();
    }

    @Override
    public boolean isForegroundAgent(Context context) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return false;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // True only while the telephony service reports a video call; "phone" is the same key as
        // Context.TELEPHONY_SERVICE.
        return telephonyManager != null && telephonyManager.semIsVideoCall();
    }

    @Override
    public boolean isAudioFocusHeld(Context context) {
        // Stays false with no active recordings and becomes true once any entry's client package
        // differs from the fixed name below.
        boolean isOtherApp = false;
        List<AudioRecordingConfiguration> list2 = ((AudioManager)context.getSystemService("audio")).getActiveRecordingConfigurations();
        VendorLog.info(TAG, "list size = " + list2.size());
        if (list2.size() > 0) {
            for (AudioRecordingConfiguration item : list2) {
                try {
                    Method declaredMethod = item.getClass().getDeclaredMethod("getClientPackageName");
                    String temp = (String)declaredMethod.invoke(item);
                    if (!TextUtils.isEmpty(temp)) {
                        VendorLog.info(TAG, "ActiveRecordingPackageName : " + temp);
                    }
                    // A null or empty package also counts as another app, since equals on the
                    // fixed string returns false for both; the log above runs only for non-empty
                    // names.
                    if (!"com.samsung.android.bixby.agent".equals(temp)) {
                        isOtherApp = true;
                    }
                } catch (Exception e) {
                    VendorLog.error(TAG, e.getMessage());
                }
            }
        }
        return isOtherApp;
    }

    @Override
    public boolean isScoActive() {
        // Fixed false; no SCO state is queried.
        return false;
    }

    @Override
    public boolean isRecordingActive(Context context) {
        // Any active recording configuration, from any app, makes this true; a null context or
        // service gives false.
        AudioManager audioManager = context == null ? null : context.getSystemService(AudioManager.class);
        return audioManager != null && !audioManager.getActiveRecordingConfigurations().isEmpty();
    }

    @Override
    public boolean isRecordingPaused(Context context) {
        AudioManager audioManager = context == null ? null : context.getSystemService(AudioManager.class);
        if (audioManager == null) {
            return false;
        }
        // True as soon as one active configuration reports its client as silenced; no recordings
        // gives false.
        for (AudioRecordingConfiguration configuration : audioManager.getActiveRecordingConfigurations()) {
            if (configuration.isClientSilenced()) {
                return true;
            }
        }
        return false;
    }
}
