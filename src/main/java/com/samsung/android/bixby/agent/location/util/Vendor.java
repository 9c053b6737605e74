/*
 * Picks one ServiceFactory implementation when the class loads and serves each platform control
 * from it as a lazily created single instance. Reflection checks Build.VERSION for
 * SEM_PLATFORM_INT to choose between the Sec and Aosp factory classes, which are loaded by name so
 * that neither is linked at compile time. Each getter reads a static holder class, so a control is
 * built from the shared factory only when first asked for.
 */
package com.samsung.android.bixby.agent.location.util;

import android.os.Build;

import java.lang.reflect.Field;

public class Vendor {

    /**
     * Set once in the static block below; every holder reads it, so it must be assigned before any
     * getter runs, and the class initializer guarantees that.
     */
    private static final ServiceFactory serviceFactory;

    static {
        ServiceFactory factory;
        // On a platform where isSemPlatform is true, the Sec factory is tried first; otherwise the
        // Aosp factory is the only candidate, and the fallback below simply retries it.
        if (isSemPlatform()) {
            factory = createServiceFactory("com.samsung.android.bixby.agent.vendor.sec.SecServiceFactory");
        } else {
            factory = createServiceFactory("com.samsung.android.bixby.agent.vendor.aosp.AospServiceFactory");
        }
        // Fall back to the AOSP factory if the preferred one could not be created
        if (factory == null) {
            factory = createServiceFactory("com.samsung.android.bixby.agent.vendor.aosp.AospServiceFactory");
        }
        // If both attempts fail, serviceFactory is left null.
        serviceFactory = factory;
    }

    /**
     * Loads the class by name and calls its no-argument constructor through reflection; the class
     * must implement ServiceFactory. Any Exception, such as ClassNotFoundException or a failed
     * cast, is logged through VendorLog.error and turned into null.
     */
    private static ServiceFactory createServiceFactory(String className) {
        ServiceFactory factory;
        try {
            factory = (ServiceFactory) Class.forName(className).newInstance();
        } catch (Exception e) {
            VendorLog.error("Vendor", className + " instantiation failed: " + e.toString());
            factory = null;
        }
        return factory;
    }

    /**
     * Each getter touches only its own holder class. The JVM therefore creates that control on the
     * first call and returns the same object afterwards, and controls never asked for are never
     * created.
     */
    public static ConfigurationControl getConfigurationControl() {
        return ConfigurationHolder.instance;
    }

    public static UiControl getUiControl() {
        return UiHolder.instance;
    }

    public static TelephonyControl getTelephonyControl() {
        return TelephonyHolder.instance;
    }

    public static CameraControl getCameraControl() {
        return CameraHolder.instance;
    }

    public static AccessibilityControl getAccessibilityControl() {
        return AccessibilityHolder.instance;
    }

    public static KeyguardControl getKeyguardControl() {
        return KeyguardHolder.instance;
    }

    public static NetworkControl getNetworkControl() {
        return NetworkHolder.instance;
    }

    public static PropertyControl getPropertyControl() {
        return PropertyHolder.instance;
    }

    public static PowerControl getPowerControl() {
        return PowerHolder.instance;
    }

    public static SensorControl getSensorControl() {
        return SensorHolder.instance;
    }

    public static MediaControl getMediaControl() {
        return MediaHolder.instance;
    }

    public static DvfsControl getDvfsControl() {
        return DvfsHolder.instance;
    }

    public static GeoLocationControl getGeoLocationControl() {
        return GeoLocationHolder.instance;
    }

    public static LocationController getLocationController() {
        return LocationHolder.instance;
    }

    public static OverlayController getOverlayController() {
        return OverlayHolder.instance;
    }

    /**
     * Reads the static int Build.VERSION.SEM_PLATFORM_INT by reflection, passing null to getInt
     * because the field is static. Where the field does not exist, getDeclaredField throws, the
     * failure is logged at info level and the method returns false. It returns true only for a
     * non-zero value, and it repeats the lookup on every call.
     */
    public static boolean isSemPlatform() {
        int semValue = 0;
        try {
            Field semValueField = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
            if (semValueField != null) {
                semValue = semValueField.getInt(null);
            }
        } catch (Exception e) {
            VendorLog.info("Vendor", "This is an AOSP Device! Getting Build.VERSION.SEM_PLATFORM_INT failed:" + e.toString());
        }
        return semValue != 0;
    }

    /**
     * Initialization-on-demand holder: the field is set by one factory call when the class first
     * loads, and the JVM runs that once even when threads race to it.
     */
    private static class ConfigurationHolder {
        private static final ConfigurationControl instance = serviceFactory.createConfigurationService();
    }

    private static class UiHolder {
        private static final UiControl instance = serviceFactory.createUiService();
    }

    private static class TelephonyHolder {
        private static final TelephonyControl instance = serviceFactory.createTelephonyService();
    }

    private static class CameraHolder {
        private static final CameraControl instance = serviceFactory.createCameraService();
    }

    private static class AccessibilityHolder {
        private static final AccessibilityControl instance = serviceFactory.createAccessibilityService();
    }

    private static class KeyguardHolder {
        private static final KeyguardControl instance = serviceFactory.createKeyguardService();
    }

    private static class NetworkHolder {
        private static final NetworkControl instance = serviceFactory.createNetworkService();
    }

    private static class PropertyHolder {
        private static final PropertyControl instance = serviceFactory.createPropertyService();
    }

    private static class PowerHolder {
        private static final PowerControl instance = serviceFactory.createPowerService();
    }

    private static class SensorHolder {
        private static final SensorControl instance = serviceFactory.createSensorService();
    }

    private static class MediaHolder {
        private static final MediaControl instance = serviceFactory.createMediaService();
    }

    private static class DvfsHolder {
        private static final DvfsControl instance = serviceFactory.createDvfsService();
    }

    private static class GeoLocationHolder {
        private static final GeoLocationControl instance = serviceFactory.createGeoLocationService();
    }

    private static class LocationHolder {
        private static final LocationController instance = serviceFactory.createLocationController();
    }

    private static class OverlayHolder {
        private static final OverlayController instance = serviceFactory.createOverlayController();
    }
}
