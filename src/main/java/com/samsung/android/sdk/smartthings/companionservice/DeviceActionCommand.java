/*
 * Builds an update that runs an action on one attribute of a device. Its reply reports whether
 * execution succeeded. The Builder gathers a device ID, URI, attribute, value and value type,
 * either one by one or derived from a DeviceAction by setAction(DeviceAction).
 * checkMandatoryFields requires all five, and build() writes them under "deviceId", "uri",
 * "attribute", "value" and "value-type".
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceAction;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * <p>
 * Requests an action on an attribute of a device.
 * </p>
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class DeviceActionCommand extends Update<DeviceActionCommand.Result> {

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        /**
         * A primitive, so it reads false when the reply omits it.
         */
        public boolean isExecutionSuccessful;
    }

    private DeviceActionCommand() {
        // Nothing to do
    }

    @NonNull
    public static DeviceActionCommand create() {
        return new DeviceActionCommand();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(DeviceActionCommand::create);
    }

    @Override
    public int what() {
        return 30017;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<DeviceActionCommand> {
        private String mDeviceId;
        private String mUri;
        private String mAttribute;
        private String mValue;
        private String mValueType;

        private Builder(@NonNull Callable<DeviceActionCommand> creator) {
            super(creator);
        }

        @NonNull
        @Override
        public DeviceActionCommand build() {
            // The base builder creates the command first. Each field is then added to it under its
            // own key.
            final DeviceActionCommand command = super.build();

            putIfNonNull(command, "deviceId", mDeviceId);
            putIfNonNull(command, "uri", mUri);
            putIfNonNull(command, "attribute", mAttribute);
            putIfNonNull(command, "value", mValue);
            putIfNonNull(command, "value-type", mValueType);

            return command;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();

            Objects.requireNonNull(mDeviceId, "deviceId is null");
            Objects.requireNonNull(mUri, "uri is null");
            Objects.requireNonNull(mAttribute, "attribute is null");
            Objects.requireNonNull(mValue, "value is null");
            // All five fields must be set, and a setAction call alone still leaves the device ID
            // to be set.
            Objects.requireNonNull(mValueType, "valueType is null");
        }

        @NonNull
        public Builder setAction(@NonNull final DeviceAction action) {
            Objects.requireNonNull(action, "action is null");

            setUri(action.actionUri);
            setAttribute(action.actionAttribute);

            // Stays the empty string when actionKeyList is empty, or when the list chosen below is
            // empty.
            String value = "";
            if (action.actionKeyList.length > 0) {
                // A PushButton always sends its first key, whatever its active state.
                if ("PushButton".equals(action.actionControlType)) {
                    value = action.actionKeyList[0];
                } else {
                    // Other controls send the key for the opposite state. If active is true and
                    // the inactive list is ["off"], the value is "off". If active is false and the
                    // active list is ["on"], the value is "on".
                    if (action.actionActiveState) {
                        if (action.actionInActiveKeyList.length > 0) {
                            value = action.actionInActiveKeyList[0];
                        }
                    } else {
                        if (action.actionActiveKeyList.length > 0) {
                            value = action.actionActiveKeyList[0];
                        }
                    }
                }
            }

            String valueType = action.actionKeyType;

            // For these two types the base type is put in front: base "String" with "ARRAY" gives
            // "StringARRAY". Any other key type passes through as it is.
            if ("ARRAY".equals(valueType) || "ATTRIBUTES".equals(valueType)) {
                valueType = action.actionKeyBaseType + valueType;
            }

            setAction(valueType, value);

            return this;
        }

        @NonNull
        public Builder setDeviceId(@NonNull final String deviceId) {
            Objects.requireNonNull(deviceId, "deviceId is null");

            mDeviceId = deviceId;

            return this;
        }

        @NonNull
        public Builder setUri(@NonNull final String uri) {
            Objects.requireNonNull(uri, "uri is null");

            mUri = uri;

            return this;
        }

        @NonNull
        public Builder setAttribute(@NonNull final String attribute) {
            Objects.requireNonNull(attribute, "attribute is null");

            mAttribute = attribute;

            return this;
        }

        @NonNull
        public Builder setAction(@NonNull final String valueType, @NonNull final String value) {
            Objects.requireNonNull(value, "value is null");

            mValue = value;
            mValueType = valueType;

            return this;
        }
    }

}
