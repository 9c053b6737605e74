/*
 * Builds an update that asks to open the detail of one device group, chosen by ID. The builder
 * hands create() to the common builder, checkMandatoryFields requires the group ID, and build()
 * writes it under "device-group-id". getResponseType() returns a Result with no fields of its own.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * <p>
 * Opens the detail of the DeviceGroup that matches the given ID.
 * </p>
 *
 */
public final class DeviceGroupDetailOpenRequest extends Update<DeviceGroupDetailOpenRequest.Result> {

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
    }

    private DeviceGroupDetailOpenRequest() {
        // Nothing to do
    }

    @NonNull
    public static DeviceGroupDetailOpenRequest create() {
        return new DeviceGroupDetailOpenRequest();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(DeviceGroupDetailOpenRequest::create);
    }

    @Override
    public int what() {
        return 30021;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<DeviceGroupDetailOpenRequest> {
        /**
         * The same key string that DeviceGroupCommand uses for the group ID.
         */
        private static final String DEVICE_GROUP_COMMAND_KEY_ID = "device-group-id";

        private String mDeviceGroupId;

        private Builder(@NonNull Callable<DeviceGroupDetailOpenRequest> requestCreator) {
            super(requestCreator);
        }

        @NonNull
        @Override
        public DeviceGroupDetailOpenRequest build() {
            // The base builder creates the request first, and the ID is added after it.
            final DeviceGroupDetailOpenRequest command = super.build();

            putIfNonNull(command, DEVICE_GROUP_COMMAND_KEY_ID, mDeviceGroupId);

            return command;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();

            Objects.requireNonNull(mDeviceGroupId, "deviceGroupId is null");
        }

        @NonNull
        public Builder setDeviceGroupId(@NonNull final String deviceGroupId) {
            // Rejects null at once. checkMandatoryFields repeats the check for a builder where
            // this was never called.
            Objects.requireNonNull(deviceGroupId, "deviceGroupId is null.");

            mDeviceGroupId = deviceGroupId;

            return this;
        }
    }
}
