package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse}
 */
public final class AppSettingsResponse extends
        GeneratedMessageLite<AppSettingsResponse, AppSettingsResponse.Builder> implements
        MessageLiteOrBuilder {
    private AppSettingsResponse() {
    }
    /**
     * Protobuf enum {@code com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability}
     */
    public enum RcsAvailability
            implements Internal.EnumLite {
        /**
         * <code>AVAILABILITY_UNKNOWN = 0;</code>
         */
        AVAILABILITY_UNKNOWN(0),
        /**
         * <code>AVAILABILITY_AVAILABLE = 1;</code>
         */
        AVAILABILITY_AVAILABLE(1),
        /**
         * <code>AVAILABILITY_DISABLED = 2;</code>
         */
        AVAILABILITY_DISABLED(2),
        UNRECOGNIZED(-1);

        /**
         * <code>AVAILABILITY_UNKNOWN = 0;</code>
         */
        public static final int AVAILABILITY_UNKNOWN_VALUE = 0;
        /**
         * <code>AVAILABILITY_AVAILABLE = 1;</code>
         */
        public static final int AVAILABILITY_AVAILABLE_VALUE = 1;
        /**
         * <code>AVAILABILITY_DISABLED = 2;</code>
         */
        public static final int AVAILABILITY_DISABLED_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RcsAvailability forNumber(int value) {
            switch (value) {
                case 0: return AVAILABILITY_UNKNOWN;
                case 1: return AVAILABILITY_AVAILABLE;
                case 2: return AVAILABILITY_DISABLED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RcsAvailability>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RcsAvailability> internalValueMap =
                new Internal.EnumLiteMap<RcsAvailability>() {
                    @Override
                    public RcsAvailability findValueByNumber(int number) {
                        return RcsAvailability.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return RcsAvailabilityVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("<");
            builder.append(RcsAvailability.class.getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                builder.append(" number=");
                builder.append(getNumber());
            }
            return builder.append(" name=").append(name()).append('>').toString();
        }

        public static final class RcsAvailabilityVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RcsAvailabilityVerifier();

            private RcsAvailabilityVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return RcsAvailability.forNumber(number) != null;
            }
        };

        private final int value;

        private RcsAvailability(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState}
     */
    public enum RcsSettingState
            implements Internal.EnumLite {
        /**
         * <code>RCS_SETTING_UNKNOWN = 0;</code>
         */
        RCS_SETTING_UNKNOWN(0),
        /**
         * <code>RCS_SETTING_OFF = 1;</code>
         */
        RCS_SETTING_OFF(1),
        /**
         * <code>RCS_SETTING_ON = 2;</code>
         */
        RCS_SETTING_ON(2),
        UNRECOGNIZED(-1);

        /**
         * <code>RCS_SETTING_UNKNOWN = 0;</code>
         */
        public static final int RCS_SETTING_UNKNOWN_VALUE = 0;
        /**
         * <code>RCS_SETTING_OFF = 1;</code>
         */
        public static final int RCS_SETTING_OFF_VALUE = 1;
        /**
         * <code>RCS_SETTING_ON = 2;</code>
         */
        public static final int RCS_SETTING_ON_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RcsSettingState forNumber(int value) {
            switch (value) {
                case 0: return RCS_SETTING_UNKNOWN;
                case 1: return RCS_SETTING_OFF;
                case 2: return RCS_SETTING_ON;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RcsSettingState>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RcsSettingState> internalValueMap =
                new Internal.EnumLiteMap<RcsSettingState>() {
                    @Override
                    public RcsSettingState findValueByNumber(int number) {
                        return RcsSettingState.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return RcsSettingStateVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("<");
            builder.append(RcsSettingState.class.getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                builder.append(" number=");
                builder.append(getNumber());
            }
            return builder.append(" name=").append(name()).append('>').toString();
        }

        public static final class RcsSettingStateVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RcsSettingStateVerifier();

            private RcsSettingStateVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return RcsSettingState.forNumber(number) != null;
            }
        };

        private final int value;

        private RcsSettingState(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType}
     */
    public enum RcsProfileType
            implements Internal.EnumLite {
        /**
         * <code>RCS_PROFILE_UNKNOWN = 0;</code>
         */
        RCS_PROFILE_UNKNOWN(0),
        /**
         * <code>RCS_PROFILE_CRANE = 1;</code>
         */
        RCS_PROFILE_CRANE(1),
        /**
         * <code>RCS_PROFILE_UP_T = 2;</code>
         */
        RCS_PROFILE_UP_T(2),
        /**
         * <code>RCS_PROFILE_UP = 3;</code>
         */
        RCS_PROFILE_UP(3),
        UNRECOGNIZED(-1);

        /**
         * <code>RCS_PROFILE_UNKNOWN = 0;</code>
         */
        public static final int RCS_PROFILE_UNKNOWN_VALUE = 0;
        /**
         * <code>RCS_PROFILE_CRANE = 1;</code>
         */
        public static final int RCS_PROFILE_CRANE_VALUE = 1;
        /**
         * <code>RCS_PROFILE_UP_T = 2;</code>
         */
        public static final int RCS_PROFILE_UP_T_VALUE = 2;
        /**
         * <code>RCS_PROFILE_UP = 3;</code>
         */
        public static final int RCS_PROFILE_UP_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RcsProfileType forNumber(int value) {
            switch (value) {
                case 0: return RCS_PROFILE_UNKNOWN;
                case 1: return RCS_PROFILE_CRANE;
                case 2: return RCS_PROFILE_UP_T;
                case 3: return RCS_PROFILE_UP;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RcsProfileType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RcsProfileType> internalValueMap =
                new Internal.EnumLiteMap<RcsProfileType>() {
                    @Override
                    public RcsProfileType findValueByNumber(int number) {
                        return RcsProfileType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return RcsProfileTypeVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("<");
            builder.append(RcsProfileType.class.getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            if (this != UNRECOGNIZED) {
                builder.append(" number=");
                builder.append(getNumber());
            }
            return builder.append(" name=").append(name()).append('>').toString();
        }

        public static final class RcsProfileTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RcsProfileTypeVerifier();

            private RcsProfileTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return RcsProfileType.forNumber(number) != null;
            }
        };

        private final int value;

        private RcsProfileType(int value) {
            this.value = value;
        }
    }

    public static final int RCS_AVAILABILITY_FIELD_NUMBER = 1;
    private int rcsAvailability_;
    /**
     * <pre>
     * RCS availability state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
     * @return The rcsAvailability.
     */
    public RcsAvailability getRcsAvailability() {
        RcsAvailability result = RcsAvailability.forNumber(rcsAvailability_);
        return result == null ? RcsAvailability.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * RCS availability state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
     * @return The enum numeric value on the wire for rcsAvailability.
     */
    public int getRcsAvailabilityValue() {
        return rcsAvailability_;
    }
    /**
     * <pre>
     * RCS availability state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
     * @param value The rcsAvailability to set.
     */
    private void setRcsAvailability(RcsAvailability value) {
        rcsAvailability_ = value.getNumber();

    }
    /**
     * <pre>
     * RCS availability state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
     * @param value The enum numeric value on the wire for rcsAvailability to set.
     */
    private void setRcsAvailabilityValue(int value) {
            rcsAvailability_ = value;

    }
    private void clearRcsAvailability() {

        rcsAvailability_ = 0;
    }

    public static final int RCS_SETTING_STATE_FIELD_NUMBER = 2;
    private int rcsSettingState_;
    /**
     * <pre>
     * RCS setting state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
     * @return The rcsSettingState.
     */
    public RcsSettingState getRcsSettingState() {
        RcsSettingState result = RcsSettingState.forNumber(rcsSettingState_);
        return result == null ? RcsSettingState.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * RCS setting state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
     * @return The enum numeric value on the wire for rcsSettingState.
     */
    public int getRcsSettingStateValue() {
        return rcsSettingState_;
    }
    /**
     * <pre>
     * RCS setting state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
     * @param value The rcsSettingState to set.
     */
    private void setRcsSettingState(RcsSettingState value) {
        rcsSettingState_ = value.getNumber();

    }
    /**
     * <pre>
     * RCS setting state.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
     * @param value The enum numeric value on the wire for rcsSettingState to set.
     */
    private void setRcsSettingStateValue(int value) {
            rcsSettingState_ = value;

    }
    private void clearRcsSettingState() {

        rcsSettingState_ = 0;
    }

    public static final int RCS_SUB_ID_FIELD_NUMBER = 3;
    private int rcsSubId_;
    /**
     * <pre>
     * RCS subscription id.
     * </pre>
     *
     * <code>int32 rcs_sub_id = 3;</code>
     * @return The rcsSubId.
     */
    public int getRcsSubId() {
        return rcsSubId_;
    }
    /**
     * <pre>
     * RCS subscription id.
     * </pre>
     *
     * <code>int32 rcs_sub_id = 3;</code>
     * @param value The rcsSubId to set.
     */
    private void setRcsSubId(int value) {

        rcsSubId_ = value;
    }
    private void clearRcsSubId() {

        rcsSubId_ = 0;
    }

    public static final int RCS_PROFILE_TYPE_FIELD_NUMBER = 4;
    private int rcsProfileType_;
    /**
     * <pre>
     * RCS profile type.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
     * @return The rcsProfileType.
     */
    public RcsProfileType getRcsProfileType() {
        RcsProfileType result = RcsProfileType.forNumber(rcsProfileType_);
        return result == null ? RcsProfileType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * RCS profile type.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
     * @return The enum numeric value on the wire for rcsProfileType.
     */
    public int getRcsProfileTypeValue() {
        return rcsProfileType_;
    }
    /**
     * <pre>
     * RCS profile type.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
     * @param value The rcsProfileType to set.
     */
    private void setRcsProfileType(RcsProfileType value) {
        rcsProfileType_ = value.getNumber();

    }
    /**
     * <pre>
     * RCS profile type.
     * </pre>
     *
     * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
     * @param value The enum numeric value on the wire for rcsProfileType to set.
     */
    private void setRcsProfileTypeValue(int value) {
            rcsProfileType_ = value;

    }
    private void clearRcsProfileType() {

        rcsProfileType_ = 0;
    }

    public static AppSettingsResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettingsResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettingsResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettingsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettingsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettingsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettingsResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AppSettingsResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppSettingsResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppSettingsResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppSettingsResponse parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppSettingsResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AppSettingsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppSettingsResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * RCS availability state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
         * @return The rcsAvailability.
         */
        public RcsAvailability getRcsAvailability() {
            return instance.getRcsAvailability();
        }
        /**
         * <pre>
         * RCS availability state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
         * @return The enum numeric value on the wire for rcsAvailability.
         */
        public int getRcsAvailabilityValue() {
            return instance.getRcsAvailabilityValue();
        }
        /**
         * <pre>
         * RCS availability state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
         * @param value The enum numeric value on the wire for rcsAvailability to set.
         * @return This builder for chaining.
         */
        public Builder setRcsAvailabilityValue(int value) {
            copyOnWrite();
            instance.setRcsAvailabilityValue(value);
            return this;
        }
        /**
         * <pre>
         * RCS availability state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
         * @param value The rcsAvailability to set.
         * @return This builder for chaining.
         */
        public Builder setRcsAvailability(RcsAvailability value) {
            copyOnWrite();
            instance.setRcsAvailability(value);
            return this;
        }
        /**
         * <pre>
         * RCS availability state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsAvailability rcs_availability = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRcsAvailability() {
            copyOnWrite();
            instance.clearRcsAvailability();
            return this;
        }

        /**
         * <pre>
         * RCS setting state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
         * @return The rcsSettingState.
         */
        public RcsSettingState getRcsSettingState() {
            return instance.getRcsSettingState();
        }
        /**
         * <pre>
         * RCS setting state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
         * @return The enum numeric value on the wire for rcsSettingState.
         */
        public int getRcsSettingStateValue() {
            return instance.getRcsSettingStateValue();
        }
        /**
         * <pre>
         * RCS setting state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
         * @param value The enum numeric value on the wire for rcsSettingState to set.
         * @return This builder for chaining.
         */
        public Builder setRcsSettingStateValue(int value) {
            copyOnWrite();
            instance.setRcsSettingStateValue(value);
            return this;
        }
        /**
         * <pre>
         * RCS setting state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
         * @param value The rcsSettingState to set.
         * @return This builder for chaining.
         */
        public Builder setRcsSettingState(RcsSettingState value) {
            copyOnWrite();
            instance.setRcsSettingState(value);
            return this;
        }
        /**
         * <pre>
         * RCS setting state.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsSettingState rcs_setting_state = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearRcsSettingState() {
            copyOnWrite();
            instance.clearRcsSettingState();
            return this;
        }

        /**
         * <pre>
         * RCS subscription id.
         * </pre>
         *
         * <code>int32 rcs_sub_id = 3;</code>
         * @return The rcsSubId.
         */
        public int getRcsSubId() {
            return instance.getRcsSubId();
        }
        /**
         * <pre>
         * RCS subscription id.
         * </pre>
         *
         * <code>int32 rcs_sub_id = 3;</code>
         * @param value The rcsSubId to set.
         * @return This builder for chaining.
         */
        public Builder setRcsSubId(int value) {
            copyOnWrite();
            instance.setRcsSubId(value);
            return this;
        }
        /**
         * <pre>
         * RCS subscription id.
         * </pre>
         *
         * <code>int32 rcs_sub_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearRcsSubId() {
            copyOnWrite();
            instance.clearRcsSubId();
            return this;
        }

        /**
         * <pre>
         * RCS profile type.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
         * @return The rcsProfileType.
         */
        public RcsProfileType getRcsProfileType() {
            return instance.getRcsProfileType();
        }
        /**
         * <pre>
         * RCS profile type.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
         * @return The enum numeric value on the wire for rcsProfileType.
         */
        public int getRcsProfileTypeValue() {
            return instance.getRcsProfileTypeValue();
        }
        /**
         * <pre>
         * RCS profile type.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
         * @param value The enum numeric value on the wire for rcsProfileType to set.
         * @return This builder for chaining.
         */
        public Builder setRcsProfileTypeValue(int value) {
            copyOnWrite();
            instance.setRcsProfileTypeValue(value);
            return this;
        }
        /**
         * <pre>
         * RCS profile type.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
         * @param value The rcsProfileType to set.
         * @return This builder for chaining.
         */
        public Builder setRcsProfileType(RcsProfileType value) {
            copyOnWrite();
            instance.setRcsProfileType(value);
            return this;
        }
        /**
         * <pre>
         * RCS profile type.
         * </pre>
         *
         * <code>.com.google.android.apps.messaging.externalapi.proto.AppSettingsResponse.RcsProfileType rcs_profile_type = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearRcsProfileType() {
            copyOnWrite();
            instance.clearRcsProfileType();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppSettingsResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "rcsAvailability_",
                        "rcsSettingState_",
                        "rcsSubId_",
                        "rcsProfileType_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f" +
                                "\u0003\u0004\u0004\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppSettingsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettingsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppSettingsResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AppSettingsResponse DEFAULT_INSTANCE;
    static {
        AppSettingsResponse defaultInstance = new AppSettingsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppSettingsResponse.class, defaultInstance);
    }

    public static AppSettingsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppSettingsResponse> PARSER;

    public static Parser<AppSettingsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
