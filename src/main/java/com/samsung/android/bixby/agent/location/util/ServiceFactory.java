/*
 * Declares one creator per platform control. Vendor instantiates an implementation by class name
 * and calls each creator once, on first use of the matching getter. The two default creators
 * return anonymous LocationController and OverlayController objects that override nothing, so
 * those interfaces' own default methods run.
 */
package com.samsung.android.bixby.agent.location.util;

public interface ServiceFactory {
    UiControl createUiService();
    ConfigurationControl createConfigurationService();
    TelephonyControl createTelephonyService();
    CameraControl createCameraService();
    AccessibilityControl createAccessibilityService();
    KeyguardControl createKeyguardService();
    NetworkControl createNetworkService();
    PropertyControl createPropertyService();
    PowerControl createPowerService();
    SensorControl createSensorService();
    MediaControl createMediaService();
    DvfsControl createDvfsService();
    GeoLocationControl createGeoLocationService();

    /**
     * Platforms without a location or overlay control of their own use the framework's.
     */
    default LocationController createLocationController() {
        return new LocationController() {
        };
    }

    default OverlayController createOverlayController() {
        return new OverlayController() {
        };
    }

}
