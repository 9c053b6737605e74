/*
 * Chooses the vendor ServiceFactory once and hands out one instance of each vendor service. The
 * static initializer reads Build.VERSION.SEM_PLATFORM_INT by reflection: a non-zero value selects
 * the sec factory, otherwise the aosp one. If the chosen class cannot be created, it falls back to
 * the aosp factory, and sFactory stays null if that also fails. Each getter reads a static final
 * field in its own nested holder class, so a service is created on the first call to its getter.
 * The JVM's class initialization makes that creation happen once, even across threads. A null
 * sFactory at that moment makes the holder's initialization fail.
 */
package com.samsung.android.bixby.agent.vendor;

import android.os.Build;

import java.lang.reflect.Field;

public class Vendor {

    private static final String BIXBY_AOSP_SERVICEFACTORY_FQCN =
            "com.samsung.android.bixby.agent.vendor.aosp.AospServiceFactory";
    private static final String BIXBY_SEC_SERVICEFACTORY_FQCN =
            "com.samsung.android.bixby.agent.vendor.sec.SecServiceFactory";

    /**
     * The holders read this field only when they are first initialized, so assigning a new factory
     * later does not change services that were already handed out.
     */
    public static ServiceFactory sFactory;

    static {
        // create appropriate vendor specific service factory implementation
        sFactory = createServiceFactory(isVendorSec() ? BIXBY_SEC_SERVICEFACTORY_FQCN : BIXBY_AOSP_SERVICEFACTORY_FQCN);

        if (sFactory == null) {
            sFactory = createServiceFactory(BIXBY_AOSP_SERVICEFACTORY_FQCN);
        }
    }

    /**
     * Loads the class by name and calls its no-argument constructor; any failure is logged and
     * returns null. Failures include a missing class, an inaccessible constructor, or a class that
     * does not implement ServiceFactory and so throws ClassCastException.
     */
    public static ServiceFactory createServiceFactory(final String factoryName) {

        ServiceFactory factory = null;

        try {
            Class<?> factoryClass = Class.forName(factoryName);
            factory = (ServiceFactory) factoryClass.newInstance();

        } catch (Exception e) {

            LogVendor.e("Vendor", factoryName + " instantiation failed: " + e.toString());
        }

        return factory;
    }

    public static boolean isVendorSec() {
        int semPlatformInt = 0;
        boolean isVendorSec = false;

        try {
            // On builds without this static field, getDeclaredField throws NoSuchFieldException,
            // which is caught below and leaves semPlatformInt at 0; getInt(null) works because the
            // field is static.
            Field semPlatformIntField = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");

            if (semPlatformIntField != null) {
                semPlatformInt = semPlatformIntField.getInt(null);
            }

        } catch (Exception e) {
            LogVendor.i("Vendor", "This is an AOSP Device! Getting Build.VERSION.SEM_PLATFORM_INT failed:" + e.toString());
        }

        // Only a non-zero value counts, so a field that exists but holds 0 is treated the same as
        // a missing one.
        if (semPlatformInt != 0) {
            isVendorSec = true;
        }

        return isVendorSec;
    }

    /**
     * The first call loads TelephonyServiceLazyHolder, which creates the service; later calls
     * return the same instance, and every getter below follows this pattern.
     */
    public static TelephonyService getTelephonyService() {
        return TelephonyServiceLazyHolder.sInstance;
    }

    public static UiService getUiService() {
        return UiServiceLazyHolder.sInstance;
    }

    public static PropertyService getPropertyService() {
        return PropertyServiceLazyHolder.sInstance;
    }

    public static ConfigurationService getConfigurationService() {
        return ConfigurationServiceLazyHolder.sInstance;
    }

    public static DvfsService getDvfsService() {
        return DvfsServiceLazyHolder.sInstance;
    }

    public static MediaService getMediaService() {
        return MediaServiceLazyHolder.sInstance;
    }

    public static AccessibilityService getAccessibilityService() {
        return AccessibiltyServiceLazyHolder.sInstance;
    }

    /**
     * Each holder is initialized on first access only, which defers calling the factory until that
     * service is actually needed.
     */
    public static class TelephonyServiceLazyHolder {

        public static final TelephonyService sInstance = sFactory.createTelephonyService();
    }

    public static class UiServiceLazyHolder {

        public static final UiService sInstance = sFactory.createUiService();
    }

    public static class PropertyServiceLazyHolder {

        public static final PropertyService sInstance = sFactory.createPropertyService();
    }

    public static class ConfigurationServiceLazyHolder {

        public static final ConfigurationService sInstance = sFactory.createConfigurationService();
    }

    public static class DvfsServiceLazyHolder {

        public static final DvfsService sInstance = sFactory.createDvfsService();
    }

    public static class MediaServiceLazyHolder {

        public static final MediaService sInstance = sFactory.createMediaService();
    }

    public static class AccessibiltyServiceLazyHolder {

        public static final AccessibilityService sInstance = sFactory.createAccessibilityService();
    }
}
