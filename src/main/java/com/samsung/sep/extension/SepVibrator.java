/*
 * Builds vibration actions that play vendor haptic patterns with alarm audio attributes, choosing
 * per-SDK implementations once, when the class loads. Haptic indices 1, 5 and 16 are turned into
 * pattern indices either by HapticFeedbackConstants.semGetVibrationIndex on SDK 28 and later or by
 * a fixed map, and enhanced-pattern support is read from the Vibrator directly or by reflection.
 * The static block assigns the error and watch consumers and, when a reflective lookup of the
 * vibrator service succeeds, replaces the normal consumer with one that briefly raises the touch
 * magnitude. The public make methods only log and run whichever consumer is current, so they rely
 * on static initialization having finished.
 */
package com.samsung.sep.extension;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Utility class to support Samsung-specific & non-backward compatible OSP methods.
 * Should not be used when it is not safe to call the OSP android methods.
 * @version 2.0.6
 * @hide
 */
public class SepVibrator {
    private static final String TAG = "SepVibrator";

    /**
     * Every waveform below is played with these alarm-usage attributes, built once and shared.
     */
    public static final AudioAttributes USAGE_ALARM = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build();
    /**
     * Fallback lookup used below SDK 28; get returns null for any key not put here, and the
     * consumers below only ask for 1, 5 and 16.
     */
    public static Map<Integer, Integer> mHapticPatternMap = new HashMap<>();
    static {
        // haptic feedback index -> vibration pattern index
        mHapticPatternMap.put(1, 50025);
        mHapticPatternMap.put(5, 50029);
        mHapticPatternMap.put(16,  50040);
    }

    public static Function<Integer, Integer> getHapticPatternSince2801 = HapticFeedbackConstants::semGetVibrationIndex;
    public static Function<Integer, Integer> getHapticPatternBefore2801 = mHapticPatternMap::get;
    /**
     * Selected once at class load; SDK 28 and later ask the platform, older SDKs read the fixed
     * map.
     */
    public static Function<Integer, Integer> getHapticPattern = (android.os.Build.VERSION.SDK_INT >= 28)
            ? getHapticPatternSince2801 : getHapticPatternBefore2801;

    /**
     * Supported types 2 and 4 count as enhanced; any other value gives false.
     */
    public static Function<Vibrator, Boolean> isEnhancedPatternProvidedSince2801 = (Vibrator vibrator) -> {
        int supportedType = vibrator.semGetSupportedVibrationType();
        return supportedType == 4 || supportedType == 2;
    };
    /**
     * Looks the method up by name at run time; any reflective failure prints the stack trace and
     * returns false, so callers take the non-enhanced path.
     */
    public static Function<Vibrator, Boolean> isEnhancedPatternProvidedBefore2801 = (Vibrator vibrator) -> {
        try {
            Class<?> clazz = Class.forName("android.os.Vibrator");
            Method isEnhancedPatternProvidedMethod = clazz.getMethod("semIsEnhancedPatternProvided");
            return (Boolean)isEnhancedPatternProvidedMethod.invoke(vibrator);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e ) {
            e.printStackTrace();
            return false;
        }
    };
    public static Function<Vibrator, Boolean> isEnhancedPatternProvided = (android.os.Build.VERSION.SDK_INT >= 28)
            ? isEnhancedPatternProvidedSince2801 : isEnhancedPatternProvidedBefore2801;


    /**
     * Default normal action: pattern for index 1 at maximum magnitude, or minimum magnitude when
     * enhanced patterns are provided; the static block may replace it.
     */
    public static Consumer<Vibrator> normalVibration = (Vibrator vibrator) -> {
        VibrationEffect.SemMagnitudeType magnitudeType = (VibrationEffect.SemMagnitudeType) VibrationEffect.SemMagnitudeType.TYPE_MAX;
        if (isEnhancedPatternProvided.apply(vibrator))
            magnitudeType = (VibrationEffect.SemMagnitudeType) VibrationEffect.SemMagnitudeType.TYPE_MIN;
        vibrator.vibrate(
                VibrationEffect.semCreateWaveform(getHapticPattern.apply(1), -1, magnitudeType), USAGE_ALARM);
    };
    static {
        Consumer<Vibrator> boostedVibration = (Vibrator vibrator) -> {
            int normalIndex = getHapticPattern.apply(1);
            int hoverIndex = normalIndex;
            if (isEnhancedPatternProvided.apply(vibrator))
                hoverIndex = getHapticPattern.apply(16);
            vibrator.vibrate(
                    VibrationEffect.semCreateWaveform(hoverIndex, -1, (VibrationEffect.SemMagnitudeType) VibrationEffect.SemMagnitudeType.TYPE_MAX), USAGE_ALARM);
        };
        // Pattern for index 5, always at maximum magnitude, with no enhanced-pattern check.
        errorVibration = (Vibrator vibrator) -> {
            vibrator.vibrate(
                    VibrationEffect.semCreateWaveform(getHapticPattern.apply(5), -1, (VibrationEffect.SemMagnitudeType) VibrationEffect.SemMagnitudeType.TYPE_MAX), USAGE_ALARM);
        };
        // Pattern for index 16 at minimum magnitude; the resolved pattern index is logged before
        // vibrating.
        watchVibration = (Vibrator vibrator) -> {
            int normalIndex = getHapticPattern.apply(16);
            Log.d(TAG, "watchVibration. type = " + normalIndex);
            vibrator.vibrate(
                    VibrationEffect.semCreateWaveform(normalIndex, -1, (VibrationEffect.SemMagnitudeType) VibrationEffect.SemMagnitudeType.TYPE_MIN), USAGE_ALARM);
        };

        // If any lookup or invocation here throws, nothing after it in the try runs and
        // normalVibration keeps the default assigned above.
        try {
            Log.d(TAG, "before reflection.");
            Class<?> iVibratorServiceStubCls = Class.forName("android.os.IVibratorService$Stub");
            Class<?> serviceManagerCls = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerCls.getMethod("getService", String.class);
            // getService is static, so the receiver passed to invoke is ignored and only the
            // service name matters.
            Object byBinder = getServiceMethod.invoke(serviceManagerCls, "vibrator");
            Method asInterfaceMethod = iVibratorServiceStubCls.getMethod("asInterface", IBinder.class);
            Object iVibratorService = asInterfaceMethod.invoke(iVibratorServiceStubCls, byBinder);
            Method getMagnitudeMethod = iVibratorServiceStubCls.getMethod("getMagnitude", String.class);
            Method setMagnitudeMethod = iVibratorServiceStubCls.getMethod("setMagnitude", int.class);
            // Captures the service object and both Method handles from the enclosing block, so
            // they are resolved once rather than on every call.
            normalVibration = (Vibrator vibrator) -> {
                try {
                    int HAPTIC_MAX_VALUE = 4000;
                    Log.d(TAG, "before magnitudeVibration");
                    // Saves the current touch magnitude so it can be put back after the vibration
                    // starts.
                    Integer prevMagnitude = (Integer)getMagnitudeMethod.invoke(iVibratorService, VibrationEffect.SemMagnitudeType.TYPE_TOUCH.name());
                    setMagnitudeMethod.invoke(iVibratorService, HAPTIC_MAX_VALUE);
                    vibrator.vibrate(VibrationEffect.semCreateWaveform(
                            getHapticPattern.apply(1), -1, VibrationEffect.SemMagnitudeType.TYPE_TOUCH), USAGE_ALARM);
                    // Blocks the calling thread for 10 ms before the magnitude is checked and
                    // restored.
                    Thread.sleep(10);
                    // restore the previous magnitude unless it was changed meanwhile
                    if ((Integer)getMagnitudeMethod.invoke(iVibratorService, VibrationEffect.SemMagnitudeType.TYPE_TOUCH.name()) == HAPTIC_MAX_VALUE)
                        setMagnitudeMethod.invoke(iVibratorService, prevMagnitude);
                    Log.d(TAG, "after magnitudeVibration");
                } catch (ReflectiveOperationException | InterruptedException e) {
                    e.printStackTrace();
                }
            };
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "after reflection.");
    }




    /**
     * Native vibrate request wrapper
     *
     * @param vibrator vibrator
     */
    public static void makeNormalVibrate(Vibrator vibrator) {
        Log.d(TAG, "makeVibrate::normalVibration");
        // Runs whichever normal action the static initializer left in place, the magnitude-raising
        // one or the default.
        normalVibration.accept(vibrator);
    }

    /**
     * Native vibrate request wrapper
     *
     * @param vibrator vibrator
     */
    public static void makeErrorVibrate(Vibrator vibrator) {
        Log.d(TAG, "makeVibrate::errorVibration");
        errorVibration.accept(vibrator);
    }

    /**
     * Process vibrate request wrapper
     *
     * @param vibrator vibrator
     */
    public static void makeWatchVibrate(Vibrator vibrator) {
        Log.d(TAG, "makeVibrate::watchVibration");
        watchVibration.accept(vibrator);
    }

    /**
     * Declared without an initializer, so the values assigned in the static block above are kept;
     * an initializer here would run afterwards and overwrite them.
     */
    public static Consumer<Vibrator> watchVibration;
    public static Consumer<Vibrator> errorVibration;
}
