/*
 * Collects device and environment attributes as key/value pairs and serializes them to a flat JSON
 * object. The Builder creates an instance whose constructor seeds schemaVersion. Each setter
 * stores one value under a fixed key through putField, and toJsonString converts the map entry by
 * entry according to value type. Setting a key again overwrites the earlier value. The built
 * object can still change, because its setters stay callable after build().
 */
package com.samsung.android.bixby.agent.device;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class DeviceContext {
    /**
     * Stored once per instance at construction. A later putField with the same key would replace
     * it.
     */
    public static final Integer schemaVersion = 11;

    /**
     * A plain HashMap: JSON property order follows its iteration order, not the order the setters
     * were called, and concurrent writers are not synchronized.
     */
    public final HashMap<String, Object> mMap = new HashMap<>();

    private DeviceContext() {
        // Seeded before any setter runs, so every serialized context carries the schema version
        // unless it is overwritten.
        putField("schemaVersion", schemaVersion);
    }

    public final void setDevice(final String device) {
        putField("device", device);
    }

    public void setSmartThingsDeviceId (final String deviceId) {
        putField("smartThingsDeviceId", deviceId);
    }

    public void setSmartThingsEnv (final String cloudEnv) {
        putField("smartThingsEnv", cloudEnv);
    }

    public final void setModel(final String model) {
        putField("deviceModel", model);
    }

    public final void setOs(final String os) {
        putField("os", os);
    }

    public final void setOsVersion(final String osVersion) {
        putField("osVersion", osVersion);
    }

    /**
     * Boxed parameter, so null is accepted. It serializes as "unknown", as traced in toJsonString.
     */
    public final void setSepVersion(final Integer sepVersion) {
        putField("sepVersion", sepVersion);
    }

    public final void setClientVersion(final Long clientVersion) {
        putField("clientVersion", clientVersion);
    }

    public final void setCsc(final String csc) {
        // The short parameter name maps to the longer JSON key customerServiceCode.
        putField("customerServiceCode", csc);
    }

    public void setMcc(final String mcc) {
        putField("mobileCountryCode", mcc);
    }

    public void setMnc(final String mnc) {
        putField("mobileNetworkCode", mnc);
    }

    /**
     * Uses its own key, so the network code and the value from setMcc are both kept.
     */
    public void setNetworkMcc(final String mcc) {
        putField("networkMobileCountryCode", mcc);
    }

    public final void setServerType(final String serverType) {
        putField("serverType", serverType);
    }

    public final void setModelBrandName(final String modelBrandName) {
        putField("modelBrandName", modelBrandName);
    }

    /**
     * The Builder has no setter for this or for background media state and ringing state, so these
     * are set on the built instance.
     */
    public void setBackgroundMediaApp(final String appId) {
        putField("backgroundMediaApp", appId);
    }

    public void setBackgroundMediaState(final String state) {
        putField("backgroundMediaState", state);
    }

    /**
     * The primitive is autoboxed to Boolean and serializes as a JSON true or false.
     */
    public void setRingingState(final boolean state) {
        putField("isRinging", state);
    }

    /**
     * Every setter funnels through here, and the value is stored as given. HashMap accepts null,
     * and that entry later serializes as "unknown".
     */
    public final void putField(final String key, final Object data) {
        mMap.put(key, data);
    }

    public void setTimeDebugMode(final Boolean enabled) {
        putField("timeDebugMode", enabled);
    }

    /**
     * The JSON key is fakeTime, not the method name.
     */
    public void setFakeTimeForDebug(final String fakeTime) {
        putField("fakeTime", fakeTime);
    }

    public void setModemType(final String modemType) {
        putField("modemType", modemType);
    }

    public void setSpeakerEnabled(final boolean available) {
        putField("speakerEnabled", available);
    }

    public void setCallEnabled(final boolean available) {
        putField("callEnabled", available);
    }

    public void setConnectedOs(final String connectedDeviceOs) {
        putField("connectedDeviceOs", connectedDeviceOs);
    }

    public void setConnectedOsVersion(final String connectedDeviceOsVersion) {
        putField("connectedDeviceOsVersion", connectedDeviceOsVersion);
    }

    public void setConnectedDeviceManufacturer(final String manufacturer) {
        putField("connectedDeviceManufacturer", manufacturer);
    }

    /**
     * Builds a new JsonObject on each call, so the output reflects the map at that moment.
     */
    public String toJsonString() {
        JsonObject json = new JsonObject();
        mMap.forEach((key, value) -> {
                    // Each value is tested against String, Integer, Long, Boolean, Float and
                    // Double in turn. Any other type, or null, fails every check and falls to
                    // "unknown". For example, setClientVersion(123L) gives "clientVersion":123,
                    // while setSepVersion(null) gives "sepVersion":"unknown".
                    if (value instanceof String) {
                        json.addProperty(key, (String) value);
                    } else if (value instanceof Integer) {
                        json.addProperty(key, (Integer) value);
                    } else if (value instanceof Long) {
                        json.addProperty(key, (Long) value);
                    } else if (value instanceof Boolean) {
                        json.addProperty(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        json.addProperty(key, (Float) value);
                    } else if (value instanceof Double) {
                        json.addProperty(key, (Double) value);
                    } else {
                        json.addProperty(key, "unknown");
                    }
                }
        );
        return json.toString();
    }

    public void setMcfActivated(final boolean activated) {
        putField("mcfActivated", activated);
    }

    public static class Builder {
        /**
         * The Builder wraps one instance for its whole life, and every builder setter writes
         * straight into it.
         */
        public final DeviceContext deviceContext;

        public Builder() {
            // The DeviceContext constructor is private, so outside this class a context can only
            // be made through a Builder.
            deviceContext = new DeviceContext();
        }

        public Builder setDevice(String device) {
        deviceContext.setDevice(device);
        return this;
    }

        public Builder setSmartThingsDeviceId(String deviceId) {
        deviceContext.setSmartThingsDeviceId(deviceId);
        return this;
    }

        public Builder setSmartThingsEnv(String cloudEnv) {
        deviceContext.setSmartThingsEnv(cloudEnv);
        return this;
    }

        public Builder setModel(String model) {
        deviceContext.setModel(model);
        return this;
    }

        public Builder setOs(String os) {
        deviceContext.setOs(os);
        return this;
    }

        public Builder setOsVersion(String osVersion) {
        deviceContext.setOsVersion(osVersion);
        return this;
    }

        public Builder setSepVersion(Integer sepVersion) {
        deviceContext.setSepVersion(sepVersion);
        return this;
    }

        public Builder setClientVersion(Long clientVersion) {
        deviceContext.setClientVersion(clientVersion);
        return this;
    }

        public Builder setCsc(String csc) {
        deviceContext.setCsc(csc);
        return this;
    }

        public Builder setMcc(String mcc) {
        deviceContext.setMcc(mcc);
        return this;
    }

        public Builder setMnc(String mnc) {
        deviceContext.setMnc(mnc);
        return this;
    }

        public Builder setNetworkMcc(String mcc) {
        deviceContext.setNetworkMcc(mcc);
        return this;
    }

        public Builder setServerType(String serverType) {
        deviceContext.setServerType(serverType);
        return this;
    }

        public Builder setModelBrandName(String modelBrandName) {
        deviceContext.setModelBrandName(modelBrandName);
        return this;
    }

        public Builder setTimeDebugMode(Boolean enabled) {
        deviceContext.setTimeDebugMode(enabled);
        return this;
    }

        /**
         * Forwards to setFakeTimeForDebug, so the value lands under the fakeTime key.
         */
        public Builder setFakeTime(String fakeTime) {
        deviceContext.setFakeTimeForDebug(fakeTime);
        return this;
    }

        public Builder setModemType(String modemType) {
        deviceContext.setModemType(modemType);
        return this;
    }

        public Builder setSpeakerEnabled(boolean available) {
        deviceContext.setSpeakerEnabled(available);
        return this;
    }

        public Builder setCallEnabled(boolean available) {
        deviceContext.setCallEnabled(available);
        return this;
    }

        public Builder setConnectedOs(String connectedOs) {
        deviceContext.setConnectedOs(connectedOs);
        return this;
    }

        public Builder setConnectedOsVersion(String connectedOsVersion) {
        deviceContext.setConnectedOsVersion(connectedOsVersion);
        return this;
    }

        public Builder setConnectedDeviceManufacturer(String manufacturer) {
        deviceContext.setConnectedDeviceManufacturer(manufacturer);
        return this;
    }

        public Builder setMcfActivated(boolean activated) {
        deviceContext.setMcfActivated(activated);
        return this;
    }

        /**
         * Returns the same object on every call without copying. Builder setters called after
         * build() still change a context that was already handed out.
         */
        public DeviceContext build() {
            return deviceContext;
        }

    }

}
