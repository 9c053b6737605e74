/*
 * Factory that Vendor loads by reflection; each create method is called at most once, from the
 * matching lazy holder in Vendor.
 */
package com.samsung.android.bixby.agent.vendor;

public interface ServiceFactory {

    TelephonyService createTelephonyService();

    ConfigurationService createConfigurationService();

    DvfsService createDvfsService();

    MediaService createMediaService();

    PropertyService createPropertyService();

    UiService createUiService();

    AccessibilityService createAccessibilityService();
}
