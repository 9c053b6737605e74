/*
 * Supplies this package's implementation of each control interface for ServiceFactory. Every
 * method builds a new instance on each call and caches nothing, so callers that need one shared
 * instance must keep it themselves. Per-instance state is not shared: SecGeoLocationService holds
 * its listener map per instance, while SecDvfsService instances share the per-domain managers kept
 * in its enum.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import com.samsung.android.bixby.agent.location.util.AccessibilityControl;
import com.samsung.android.bixby.agent.location.util.CameraControl;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.DvfsControl;
import com.samsung.android.bixby.agent.location.util.GeoLocationControl;
import com.samsung.android.bixby.agent.location.util.KeyguardControl;
import com.samsung.android.bixby.agent.location.util.MediaControl;
import com.samsung.android.bixby.agent.location.util.NetworkControl;
import com.samsung.android.bixby.agent.location.util.PowerControl;
import com.samsung.android.bixby.agent.location.util.PropertyControl;
import com.samsung.android.bixby.agent.location.util.SensorControl;
import com.samsung.android.bixby.agent.location.util.ServiceFactory;
import com.samsung.android.bixby.agent.location.util.TelephonyControl;
import com.samsung.android.bixby.agent.location.util.UiControl;

public class SecServiceFactory implements ServiceFactory {

    @Override
    public ConfigurationControl createConfigurationService() {
        return new SecConfigurationService();
    }

    @Override
    public PropertyControl createPropertyService() {
        return new SecPropertyService();
    }

    @Override
    public TelephonyControl createTelephonyService() {
        return new SecTelephonyService();
    }

    @Override
    public MediaControl createMediaService() {
        return new SecMediaService();
    }

    @Override
    public DvfsControl createDvfsService() {
        return new SecDvfsService();
    }

    @Override
    public CameraControl createCameraService() {
        return new SecCameraService();
    }

    @Override
    public KeyguardControl createKeyguardService() {
        return new SecKeyguardService();
    }

    @Override
    public PowerControl createPowerService() {
        return new SecPowerService();
    }

    @Override
    public SensorControl createSensorService() {
        return new SecSensorService();
    }

    @Override
    public GeoLocationControl createGeoLocationService() {
        // A listener registered through one geolocation instance can only be removed through that
        // same instance, because each new instance starts with an empty map.
        return new SecGeoLocationService();
    }

    @Override
    public AccessibilityControl createAccessibilityService() {
        return new SecAccessibilityService();
    }

    @Override
    public UiControl createUiService() {
        return new SecUiServiceImpl();
    }

    @Override
    public NetworkControl createNetworkService() {
        return new SecNetworkService();
    }
}
