/*
 * Builds the plain-Android implementation of each control interface that ServiceFactory exposes.
 * Every create method returns a new instance on each call, and nothing is cached. State therefore
 * lives per instance: the listener maps of AospGeoLocationService and the country supplier of
 * AospPropertyService are not shared. Callers that register listeners must keep the same instance
 * to cancel them later.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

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

public class AospServiceFactory implements ServiceFactory {
    @Override
    public AccessibilityControl createAccessibilityService() {
        return new AospAccessibiltyService();
    }

    @Override
    public CameraControl createCameraService() {
        // The camera service holds no fields; each configure call fetches CameraManager again.
        return new AospCameraService();
    }

    @Override
    public ConfigurationControl createConfigurationService() {
        return new AospConfigurationService();
    }

    @Override
    public DvfsControl createDvfsService() {
        return new AospDvfsService();
    }

    @Override
    public GeoLocationControl createGeoLocationService() {
        // A fresh instance has empty listener maps, so calling requestUpdates on it cannot cancel
        // updates requested through an earlier instance.
        return new AospGeoLocationService();
    }

    @Override
    public KeyguardControl createKeyguardService() {
        return new AospKeyguardService();
    }

    @Override
    public MediaControl createMediaService() {
        return new AospMediaService();
    }

    @Override
    public NetworkControl createNetworkService() {
        return new AospNetworkService();
    }

    @Override
    public PowerControl createPowerService() {
        return new AospPowerService();
    }

    @Override
    public PropertyControl createPropertyService() {
        // A supplier set on one instance is invisible to another. getCountryIso on a new instance
        // returns "00" until setCountryCodeSupplier is called on that instance.
        return new AospPropertyService();
    }

    @Override
    public SensorControl createSensorService() {
        return new AospSensorService();
    }

    @Override
    public TelephonyControl createTelephonyService() {
        return new AospTelephonyService();
    }

    @Override
    public UiControl createUiService() {
        return new AospUiService();
    }
}
