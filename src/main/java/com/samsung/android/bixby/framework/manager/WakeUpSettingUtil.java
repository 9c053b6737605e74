/*
 * Acts as a static facade over a WakeUpSetting implementation: every public method except the
 * barge-in ones forwards to the instance held in implRef, read fresh on each call. The class
 * initializer picks the barge-in check, creates the first instance through implFactory and
 * registers a receiver. That receiver swaps in a new instance when the wake-up package is
 * replaced, so later calls reach the fresh one. The barge-in config is computed here from a
 * floating feature value and the device model.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class WakeUpSettingUtil {

    /**
     * Replaced by the package receiver; the AtomicReference makes each swap a single set that
     * readers see whole.
     */
    private static AtomicReference<WakeUpSetting> implRef = new AtomicReference<>();
    private static Supplier<WakeUpSetting> implFactory = WakeUpSetting::create;

    private static Supplier<Boolean> bargeInSupported;
    static {
        if (isSamsungDevice()) {
            bargeInSupported = () ->
                SemFloatingFeature
                    .getInstance()
                    .getInt("SEC_FLOATING_FEATURE_BIXBY_CONFIG_BARGEIN_FUNCTION", 0) == 0;
        } else {
            bargeInSupported = () -> Boolean.FALSE;
        }

        // The instance is set before the receiver is registered, so implRef is filled before any
        // swap can happen.
        implRef.set(implFactory.get());
        registerPackageReceiver();
    }

    private static void registerPackageReceiver() {

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");

        // If no Application is available yet, no receiver is registered and the first instance is
        // kept for the life of the process.
        Optional
            .ofNullable(GlobalConstant.getApplication())
            .ifPresent(application -> {
                application.registerReceiver(new PackageUpdateReceiver(), filter);
            });
    }

    public static int setLanguageSetting(Context context, boolean state, String value) {
        return implRef.get().setWakeUpOption(context, state, value);
    }

    public static int setWakeUpEnabled(Context context, boolean enabled) {
        return implRef.get().setAssistantWake(context, enabled);
    }

    public static int setLastUpdateTime(Context context, long time) {
        return implRef.get().setTimestamp(context, time);
    }

    public static int setBargeInEnabled(Context context, boolean isAlwaysListening) {
        return implRef.get().setAlwaysListening(context, isAlwaysListening);
    }

    public static int getStringSettingStatus(Context context, String uri) {
        return implRef.get().setWakeUpWord(context, uri);
    }

    public static int setEnrollEnabled(Context context, boolean enable) {
        return implRef.get().setSpeakerRecognition(context, enable);
    }

    public static int setVoicePrintEnabled(Context context, boolean enable) {
        return implRef.get().setAccountWakeUp(context, enable);
    }

    public static int setHotwordEnabled(Context context, boolean enable) {
        return implRef.get().setWakeUpEnabled(context, enable);
    }

    public static int setAlwaysOnEnabled(Context context, boolean enable) {
        return implRef.get().setScreenOffWakeUp(context, enable);
    }

    public static int setSpeakerVerifyEnabled(Context context, boolean enable) {
        return implRef.get().setLockScreenWakeUp(context, enable);
    }

    public static int setKeywordIndex(Context context, int value) {
        return implRef.get().setSensitivity(context, value);
    }

    public static Bundle getSettingsBundle(Context context) {
        return implRef.get().getSettingsBundle(context);
    }

    public static int getBargeInConfig() {

        // XOR with 1 flips the bit, so supported gives 0 and unsupported gives 1.
        int configValue = (bargeInSupported.get() ? 1 : 0) ^ 1;
        // A matching model forces 1 whatever the feature says; contains() matches any model string
        // that includes the text.
        if (isDeviceExcluded()) {
            configValue = 1;
        }
        LogHelper.debug("WakeUpSettingUtil","getBargeInConfig:" + configValue);
        return configValue;
    }

    public static String getLanguage(Context context) {
        return implRef.get().getWakeUpWord(context);
    }

    public static Set<String> getEnabledKeywords(Context context) {
        return implRef.get().getEnrolledWords(context);
    }

    public static WakeUpStatus getEnrollStatus(Context context, String uri) {
        return implRef.get().getSpeakerModel(context, uri);
    }

    public static int getWakeUpStatusCode(Context context) {
        return implRef.get().getState(context);
    }

    private static boolean isDeviceExcluded() {
        return Build.MODEL.contains("SM-A505");
    }

    public static boolean isBargeInAllowed(Context context) {
        return implRef.get().isSupported(context);
    }

    public static boolean isKeywordEnabled(Context context) {
        return implRef.get().isLanguageSupported(context);
    }

    public static boolean isEnrollComplete(Context context) {
        return implRef.get().isLockScreenEnabled(context);
    }

    public static boolean isWakeUpAvailable(Context context) {
        // A null keyword is passed through to isEnrolled.
        return isWakeUpAvailableFor(context, null);
    }

    private static boolean isWakeUpAvailableFor(Context context, String keyword) {
        return implRef.get().isEnrolled(context, keyword);
    }

    public static boolean isKeywordSupported(Context context, String keyword) {
        return implRef.get().checkEnrolled(context, keyword);
    }

    public static boolean isVoicePrintReviewAllowed(Context context) {
        return implRef.get().isSpeakerSupported(context);
    }

    public static boolean isBargeInDisabled() {
        // Only config 1 counts as not disabled. For example, a Samsung device whose feature value
        // is 0 gets config 0 and so returns true, unless its model is excluded.
        if (1 != getBargeInConfig()) {
            return true;
        }
        return false;
    }

    public static boolean isEnrollAvailable(Context context) {
        return implRef.get().isKwdSupported(context);
    }

    public static boolean isPendingUpdate(Context context) {
        return implRef.get().isWakeUpActive(context);
    }

    public static boolean isAlwaysOnRequired(Context context) {
        return implRef.get().isTormeVanOn(context);
    }

    private static boolean isSamsungDevice() {

        boolean isSamsungDevice = true;
        int semPlatformInt;
        try {
            // getDeclaredField throws when the field is missing, which lands in the catch and
            // yields 0.
            Field f = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
            if (f != null) {
                semPlatformInt = f.getInt(null);
            } else {
                semPlatformInt = 0;
            }
        } catch (Exception e) {
            semPlatformInt = 0;
            LogHelper.info("WakeUpSettingUtil", "This is an AOSP Device! Getting Build.VERSION.SEM_PLATFORM_INT failed:" + e.toString());
        }

        // Any zero platform value, whether read or defaulted after an exception, marks the device
        // as not Samsung.
        if (isSamsungDevice && semPlatformInt == 0) {
            isSamsungDevice = false;
        }

        return isSamsungDevice;
    }

    public static boolean isWakeUpEnabledForUser(Context context) {
        return implRef.get().isSpeakerRecognitionOn(context);
    }

    public static boolean isSpeakerVerifyEnabled(Context context) {
        return implRef.get().isFeatureEnabled(context);
    }


  public static boolean isHotwordEnabled(Context context){
        return implRef.get().isWakeUpReady(context);
  }

  public static boolean isLanguageSupported(Context context){
        return implRef.get().isAlwaysOn(context);
  }

    private static class PackageUpdateReceiver extends BroadcastReceiver {

        private String tag = "WakeupBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Uri packageUri = intent.getData();

            LogHelper.debug(tag, "Intent received is : " + action);

            // The action is compared ignoring case, while the package is matched case-sensitively
            // as a substring of the data URI.
            if (Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action) && packageUri.toString().contains("com.samsung.android.bixby.wakeup")) {
                LogHelper.info(tag, "com.samsung.android.bixby.wakeupis updated");
                // The old instance is discarded: calls already holding it finish on it, and later
                // calls get the new one.
                implRef.getAndSet(implFactory.get());
            }
        }
    }
}
