/*
 * Immutable holder of device, service and user identifiers, built through the nested Builder; only
 * the private constructor sets the fields.
 */
package com.samsung.android.phoebus.action;

public class UserContext {

    private String deviceId;
    private String deviceType;
    private String serviceId;
    /**
     * Stored but with no getter, so it is readable only inside this class.
     */
    private String userId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getServiceId() {
        return serviceId;
    }

    private UserContext(String deviceId, String deviceType, String serviceId, String userId) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.serviceId = serviceId;
        this.userId = userId;
    }

    /**
     * Every field starts as an empty string, so build() passes null only if a setter was given
     * null. Setters return the builder for chaining, and each build() call makes a separate
     * instance.
     */
    public static class Builder {
        private String deviceId = "";
        private String deviceType = "";
        private String serviceId = "";
        private String userId = "";

        public UserContext build() {
            return new UserContext(deviceId, deviceType, serviceId, userId);
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
