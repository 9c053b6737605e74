/*
 * Builds an update that sends one action, given as a type and value pair, to the device group with
 * a given ID. The reply carries a DeviceGroup. checkMandatoryFields requires the group ID, action
 * type and action value. build() writes them under "device-group-id", "action-type" and
 * "action-value".
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * <p>
 * Controls the DeviceGroup that matches the given ID.
 * </p>
 *
 */
@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class DeviceGroupCommand extends Update<DeviceGroupCommand.Result> {

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        /**
         * A single static instance serves as the default for every Result that keeps it, so it
         * should not be modified.
         */
        private static final DeviceGroup AVOID_NPE = new DeviceGroup();

        /**
         * Non-null by default, so a reply without deviceGroup still yields an object.
         */
        public DeviceGroup deviceGroup = AVOID_NPE;
    }

    private DeviceGroupCommand() {
        // Nothing to do
    }

    @NonNull
    public static DeviceGroupCommand create() {
        return new DeviceGroupCommand();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(DeviceGroupCommand::create);
    }

    @Override
    public int what() {
        return 30008;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<DeviceGroupCommand> {
        private static final String DEVICE_GROUP_COMMAND_KEY_ID = "device-group-id";
        private static final String DEVICE_GROUP_COMMAND_KEY_ACTION_TYPE = "action-type";
        private static final String DEVICE_GROUP_COMMAND_KEY_ACTION_VALUE = "action-value";

        private String mDeviceGroupId;
        private String mActionType;
        private String mActionValue;

        private Builder(@NonNull Callable<DeviceGroupCommand> requestCreator) {
            super(requestCreator);
        }

        @NonNull
        @Override
        public DeviceGroupCommand build() {
            // The base builder creates the command first, and the three keyed values are added to
            // it.
            final DeviceGroupCommand command = super.build();

            putIfNonNull(command, DEVICE_GROUP_COMMAND_KEY_ID, mDeviceGroupId);
            putIfNonNull(command, DEVICE_GROUP_COMMAND_KEY_ACTION_TYPE, mActionType);
            putIfNonNull(command, DEVICE_GROUP_COMMAND_KEY_ACTION_VALUE, mActionValue);

            return command;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();

            // All three are required. Because setAction sets type and value together, either both
            // are present or neither is.
            Objects.requireNonNull(mDeviceGroupId, "deviceGroupId is null");
            Objects.requireNonNull(mActionType, "actionType is null");
            Objects.requireNonNull(mActionValue, "actionValue is null");
        }

        @NonNull
        public Builder setDeviceGroupId(@NonNull final String deviceGroupId) {
            Objects.requireNonNull(deviceGroupId, "deviceGroupId is null");

            mDeviceGroupId = deviceGroupId;

            return this;
        }

        @NonNull
        public Builder setAction(@NonNull final String actionType, @NonNull final String actionValue) {
            Objects.requireNonNull(actionType, "actionType is null");
            Objects.requireNonNull(actionValue, "actionValue is null");

            mActionType = actionType;
            mActionValue = actionValue;

            return this;
        }
    }
}
