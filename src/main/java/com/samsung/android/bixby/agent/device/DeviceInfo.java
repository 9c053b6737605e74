/*
 * Collects device attributes in a string-keyed map and serializes them as one flat JSON object.
 * The Builder creates a single DeviceInfo, whose constructor seeds schemaVersion. Each with method
 * calls a setter that writes one key through put, and build returns that same instance. Public
 * setters can add or overwrite keys after build. toJsonString converts each entry by its runtime
 * type. Writing a key twice keeps the last value, keys never set are left out, and property order
 * follows HashMap iteration, not call order.
 */
package com.samsung.android.bixby.agent.device;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class DeviceInfo {
    /**
     * Boxed as Integer, so toJsonString writes it as the JSON number 21.
     */
    static final Integer SCHEMA_VERSION = 21;

    /**
     * Values are stored boxed. Any type outside toJsonString's list is written as the text
     * "unknown".
     */
    private final HashMap<String, Object> values;

    private void setDeviceModel(String deviceModel) {
        put("deviceModel", deviceModel);
    }

    private void setModelBrandName(String modelBrandName) {
        put("modelBrandName", modelBrandName);
    }

    private void setOs(String os) {
        put("os", os);
    }

    private void setOsVersion(String osVersion) {
        put("osVersion", osVersion);
    }

    private void setSepVersion(Integer sepVersion) {
        put("sepVersion", sepVersion);
    }

    private void setServerType(String serverType) {
        put("serverType", serverType);
    }

    /**
     * Every setter writes through here. A null value is stored and, since it passes no instanceof
     * check, serializes as "unknown". For example, withOsVersion(null) gives
     * "osVersion":"unknown".
     */
    private void put(String key, Object value) {
        values.put(key, value);
    }

    private void setClientVersion(Long clientVersion) {
        put("clientVersion", clientVersion);
    }

    private void setCustomerServiceCode(String cscString) {
        put("customerServiceCode", cscString);
    }

    private void setDevice(String device) {
        put("device", device);
    }

    /**
     * Writes only when the home hub feature flag is on; otherwise the call does nothing and the
     * key is left out.
     */
    public void setHomeHubLocationId(String homehubId) {
        if (FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
            put("homeHubLocationId", homehubId);
        }
    }

    /**
     * The JSON key is "isDexEnabled", with the is prefix the method name lacks.
     */
    public void setDexEnabled(boolean isDexEnabled) {
        put("isDexEnabled", isDexEnabled);
    }

    public void setDockingState(boolean isDockingState) {
        put("isDockingState", isDockingState);
    }

    public void setLaunchByBluetooth(boolean launchByBluetooth) {
        put("launchByBluetooth", launchByBluetooth);
    }

    public void setLocationEnabled(boolean locationEnabled) {
        put("locationEnabled", locationEnabled);
    }

    public void setLocationPermissionGranted(boolean locationPermissionGranted) {
        put("locationPermissionGranted", locationPermissionGranted);
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        put("mobileCountryCode", mobileCountryCode);
    }

    public void setMcfActivated(boolean mcfActivated) {
        put("mcfActivated", mcfActivated);
    }

    /**
     * The int is boxed to Integer, so it is written as a JSON number.
     */
    public void setMediaVolumeLevel(int mediaVolumeLevel) {
        put("mediaVolumeLevel", mediaVolumeLevel);
    }

    public void setMobileNetworkCode(String mobileNetworkCode) {
        put("mobileNetworkCode", mobileNetworkCode);
    }

    public void setNetworkMobileCountryCode(String networkMobileCountryCode) {
        put("networkMobileCountryCode", networkMobileCountryCode);
    }

    /**
     * No Builder method writes "isRinging"; it can only be set on an instance returned by build.
     */
    public void setRinging(boolean isRinging) {
        put("isRinging", isRinging);
    }

    public void setPriorGoalId(String priorGoalId) {
        put("priorGoalId", priorGoalId);
    }

    public void setRingingApp(String ringingApp) {
        put("ringingApp", ringingApp);
    }

    public void setSmartThingsDeviceId(String smartThingsDeviceId) {
        put("smartThingsDeviceId", smartThingsDeviceId);
    }

    public void setSmartThingsEnv(String smartThingsEnv) {
        put("smartThingsEnv", smartThingsEnv);
    }

    public void setSmpToken(String smpToken) {
        put("smpToken", smpToken);
    }

    /**
     * Takes a boxed Boolean, so a null argument ends up as "unknown" in the JSON.
     */
    public void setTimeDebugMode(Boolean timeDebugMode) {
        put("timeDebugMode", timeDebugMode);
    }

    public void setUsageContext(String usageContext) {
        put("usageContext", usageContext);
    }

    public void setWakeuplessCommandMode(boolean wakeuplessCommandMode) {
        put("isWakeuplessCommandMode", wakeuplessCommandMode);
    }

    /**
     * Builds a new JsonObject on every call, so later setter calls show up in the next result.
     * Gson's addProperty with a Number or Boolean writes a JSON number or boolean, for example
     * {"schemaVersion":21,"isDexEnabled":true}.
     */
    public String toJsonString() {
        JsonObject payload = new JsonObject();
        values.forEach((key, value) -> {
            if (value instanceof String) {
                payload.addProperty(key, (String) value);
            } else if (value instanceof Integer) {
                payload.addProperty(key, (Integer) value);
            } else if (value instanceof Long) {
                payload.addProperty(key, (Long) value);
            } else if (value instanceof Boolean) {
                payload.addProperty(key, (Boolean) value);
            } else if (value instanceof Float) {
                payload.addProperty(key, (Float) value);
            } else if (value instanceof Double) {
                payload.addProperty(key, (Double) value);
            } else {
                // Null and types not listed above, such as Short, are written as the text
                // "unknown" rather than dropped.
                payload.addProperty(key, "unknown");
            }
        });
        // Compact JSON with no extra whitespace.
        return payload.toString();
    }

    /**
     * No Builder method writes this key; set it on the built instance.
     */
    public void setBackgroundMediaApp(String backgroundMedia) {
        put("backgroundMediaApp", backgroundMedia);
    }

    public void setBackgroundMediaState(String backgroundMediaState) {
        put("backgroundMediaState", backgroundMediaState);
    }

    public void setRingerType(String ringerType) {
        put("ringerType", ringerType);
    }

    public void setBixbyVolumeLevel(int bixbyVolumeLevel) {
        put("bixbyVolumeLevel", bixbyVolumeLevel);
    }

    public void setCoverState(String cover) {
        put("coverState", cover);
    }

    /**
     * The home hub flag takes precedence over the headless flag. When both are off, no
     * deviceSubType key is written.
     */
    public void setDeviceSubType() {
        if (FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
            put("deviceSubType", "HomeHub");
        } else if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            put("deviceSubType", "HomeController");
        }
    }

    /**
     * Stores whatever dexState.getValue() returns, and its type decides the JSON form. A null
     * dexState throws NullPointerException at this call.
     */
    public void setDexMode(ConfigurationControl.DexState dexState) {
        put("dexMode", dexState.getValue());
    }

    public void setFakeTime(String createdAt) {
        put("fakeTime", createdAt);
    }

    public void setFocusedApp(String appId) {
        put("focusedApp", appId);
    }

    public void setFoldingState(String state) {
        put("foldingState", state);
    }

    public void setFormFactor(String formFactor) {
        put("formFactor", formFactor);
    }

    public void setFrontDisplayType(String frontDisplayType) {
        put("frontDisplayType", frontDisplayType);
    }

    public void setGoogleClientId(String clientId) {
        put("googleClientId", clientId);
    }

    /**
     * Only the Builder can create instances. No setter writes "schemaVersion", so every serialized
     * payload contains it.
     */
    private DeviceInfo() {
        values = new HashMap<>();
        put("schemaVersion", SCHEMA_VERSION);
    }

    /**
     * Holds one target from construction onward. build returns that object itself, not a copy, so
     * later with calls still change a DeviceInfo that was already returned.
     */
    public static class Builder {
        private final DeviceInfo target;

        public Builder() {
            target = new DeviceInfo();
        }

        public Builder withOsVersion(String osVersion) {
            target.setOsVersion(osVersion);
            return this;
        }

        public Builder withPriorGoalId(String priorGoalId) {
            target.setPriorGoalId(priorGoalId);
            return this;
        }

        public Builder withSepVersion(Integer sepVersion) {
            target.setSepVersion(sepVersion);
            return this;
        }

        public Builder withServerType(String serverType) {
            target.setServerType(serverType);
            return this;
        }

        public DeviceInfo.Builder withSmpToken(String smpToken) {
            target.setSmpToken(smpToken);
            return this;
        }

        public Builder withTimeDebugMode(Boolean timeDebugMode) {
            target.setTimeDebugMode(timeDebugMode);
            return this;
        }

        public Builder withUsageContext(String usageContext) {
            target.setUsageContext(usageContext);
            return this;
        }

        public Builder withWakeuplessCommandMode(boolean mode) {
            target.setWakeuplessCommandMode(mode);
            return this;
        }

        /**
         * Calling build more than once returns the same instance each time.
         */
        public DeviceInfo build() {
            return target;
        }

        public Builder withBixbyVolumeLevel(int bixbyVolumeLevel) {
            target.setBixbyVolumeLevel(bixbyVolumeLevel);
            return this;
        }

        public Builder withClientVersion(Long clientVersion) {
            target.setClientVersion(clientVersion);
            return this;
        }

        public Builder withCoverState(String coverState) {
            target.setCoverState(coverState);
            return this;
        }

        public Builder withCustomerServiceCode(String cscString) {
            target.setCustomerServiceCode(cscString);
            return this;
        }

        public Builder withDevice(String device) {
            target.setDevice(device);
            return this;
        }

        /**
         * Takes no argument; the value comes from the feature flags when the call is made.
         */
        public Builder withDeviceSubType() {
            target.setDeviceSubType();
            return this;
        }

        public Builder withDexMode(ConfigurationControl.DexState dexState) {
            target.setDexMode(dexState);
            return this;
        }

        public Builder withFakeTime(String createdAt) {
            target.setFakeTime(createdAt);
            return this;
        }

        public Builder withFormFactor(String formFactor) {
            target.setFormFactor(formFactor);
            return this;
        }

        public Builder withFrontDisplayType(String frontDisplayType) {
            target.setFrontDisplayType(frontDisplayType);
            return this;
        }

        public Builder withGoogleClientId(String clientId) {
            target.setGoogleClientId(clientId);
            return this;
        }

        public Builder withHomeHubLocationId(String homehubId) {
            target.setHomeHubLocationId(homehubId);
            return this;
        }

        public Builder withDexEnabled(boolean dexEnabled) {
            target.setDexEnabled(dexEnabled);
            return this;
        }

        public Builder withDockingState(boolean dockingState) {
            target.setDockingState(dockingState);
            return this;
        }

        public Builder withLaunchByBluetooth(boolean launchByBluetooth) {
            target.setLaunchByBluetooth(launchByBluetooth);
            return this;
        }

        public Builder withLocationEnabled(boolean locationEnabled) {
            target.setLocationEnabled(locationEnabled);
            return this;
        }

        public Builder withLocationPermissionGranted(boolean locationPermissionGranted) {
            target.setLocationPermissionGranted(locationPermissionGranted);
            return this;
        }

        public Builder withMobileCountryCode(String mobileCountryCode) {
            target.setMobileCountryCode(mobileCountryCode);
            return this;
        }

        public Builder withMcfActivated(boolean mcfActivated) {
            target.setMcfActivated(mcfActivated);
            return this;
        }

        public Builder withMediaVolumeLevel(int mediaVolumeLevel) {
            target.setMediaVolumeLevel(mediaVolumeLevel);
            return this;
        }

        public Builder withMobileNetworkCode(String mobileNetworkCode) {
            target.setMobileNetworkCode(mobileNetworkCode);
            return this;
        }

        public Builder withDeviceModel(String modelName) {
            target.setDeviceModel(modelName);
            return this;
        }

        public Builder withModelBrandName(String modeBrandName) {
            target.setModelBrandName(modeBrandName);
            return this;
        }

        public Builder withNetworkMobileCountryCode(String networkMCC) {
            target.setNetworkMobileCountryCode(networkMCC);
            return this;
        }

        public Builder withOs(String os) {
            target.setOs(os);
            return this;
        }
    }
}
