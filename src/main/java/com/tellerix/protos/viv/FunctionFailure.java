package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with four optional fields: type (1), inputName (2), message (3) and code (4). A field
 * equal to its default (0 or empty) is not written by writeTo and not counted by
 * getSerializedSize.
 */
public final class FunctionFailure extends GeneratedMessageLite<FunctionFailure, FunctionFailure.Builder> implements FunctionFailureOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int CODE_FIELD_NUMBER = 4;
    public static final int INPUTNAME_FIELD_NUMBER = 2;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final FunctionFailure DEFAULT_INSTANCE;
    private static volatile Parser<FunctionFailure> PARSER;
    /**
     * Unlike the other fields, this name has no trailing underscore, and VISIT, the parse loop and
     * writeTo all refer to it by this exact name.
     */
    private int code;
    private String inputName_ = "";
    private String message_ = "";
    private int type_;

    /**
     * UNRECOGNIZED (-1) is never returned by forNumber. Only getType produces it, for a stored
     * number with no matching constant.
     */
    public enum FailureType implements Internal.EnumLite {
        Generic(0),
        Informative(1),
        Validation(2),
        Permission(3),
        UNRECOGNIZED(-1);
        
        public static final int Generic_VALUE = 0;
        public static final int Informative_VALUE = 1;
        public static final int Permission_VALUE = 3;
        public static final int Validation_VALUE = 2;
        private static final Internal.EnumLiteMap<FailureType> internalValueMap;
        private final int value;

        static {
            // Delegates to forNumber, so lookups through the map also return null for unknown
            // numbers rather than UNRECOGNIZED.
            internalValueMap = new Internal.EnumLiteMap<FailureType>() {
                public FailureType findValueByNumber(int number) {
                    return FailureType.forNumber(number);
                }
            };
        }

        /**
         * Deprecated alias kept for callers; it behaves exactly like forNumber.
         */
        @Deprecated
        public static FailureType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for any number outside 0..3, including -1.
         */
        public static FailureType forNumber(int value) {
            switch (value) {
                case 0:
                    return Generic;
                case 1:
                    return Informative;
                case 2:
                    return Validation;
                case 3:
                    return Permission;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FailureType> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        private FailureType(int value) {
            this.value = value;
        }
    }

    /**
     * Each setter and clear method calls copyOnWrite before it touches the instance. Keep that
     * order in any new mutator.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<FunctionFailure, Builder> implements FunctionFailureOrBuilder {
        @Override
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            this.instance.setTypeValue(value);
            return this;
        }

        @Override
        public FailureType getType() {
            return this.instance.getType();
        }

        public Builder setType(FailureType value) {
            copyOnWrite();
            this.instance.setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        @Override
        @Deprecated
        public String getInputName() {
            return this.instance.getInputName();
        }

        @Override
        @Deprecated
        public ByteString getInputNameBytes() {
            return this.instance.getInputNameBytes();
        }

        @Deprecated
        public Builder setInputName(String value) {
            copyOnWrite();
            this.instance.setInputName(value);
            return this;
        }

        @Deprecated
        public Builder clearInputName() {
            copyOnWrite();
            this.instance.clearInputName();
            return this;
        }

        @Deprecated
        public Builder setInputNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setInputNameBytes(value);
            return this;
        }

        @Override
        public String getMessage() {
            return this.instance.getMessage();
        }

        @Override
        public ByteString getMessageBytes() {
            return this.instance.getMessageBytes();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            this.instance.setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            this.instance.clearMessage();
            return this;
        }

        public Builder setMessageBytes(ByteString value) {
            copyOnWrite();
            this.instance.setMessageBytes(value);
            return this;
        }

        @Override
        public int getCode() {
            return this.instance.getCode();
        }

        public Builder setCode(int value) {
            copyOnWrite();
            this.instance.setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            this.instance.clearCode();
            return this;
        }

        /**
         * A new builder starts from the shared default instance.
         */
        private Builder() {
            super(FunctionFailure.DEFAULT_INSTANCE);
        }
    }

    private FunctionFailure() {}

    private void clearCode() {
        this.code = 0;
    }

    private void setCode(int value) {
        this.code = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FunctionFailure();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "inputName_", "message_", "code"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy init. PARSER is volatile so a thread that sees it non-null
                // also sees a fully built parser.
                if (PARSER == null) {
                    synchronized (FunctionFailure.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public FailureType getType() {
        // An unknown stored number maps to UNRECOGNIZED, while getTypeValue still returns the raw
        // number, e.g. 7.
        FailureType result = FailureType.forNumber(this.type_);
        return result == null ? FailureType.UNRECOGNIZED : result;
    }

    private void setType(FailureType value) {
        // Rejects null; the field always holds the enum's number.
        Objects.requireNonNull(value);
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override
    @Deprecated
    public String getInputName() {
        return this.inputName_;
    }

    @Override
    @Deprecated
    public ByteString getInputNameBytes() {
        return ByteString.copyFromUtf8(this.inputName_);
    }

    private void setInputName(String value) {
        Objects.requireNonNull(value);
        this.inputName_ = value;
    }

    private void clearInputName() {
        // Resets to the default instance's value, the same value a new message starts with.
        this.inputName_ = getDefaultInstance().getInputName();
    }

    private void setInputNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        // The bytes are checked as UTF-8 before they are decoded into the String field.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.inputName_ = value.toStringUtf8();
    }

    @Override
    public String getMessage() {
        return this.message_;
    }

    @Override
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    private void setMessage(String value) {
        Objects.requireNonNull(value);
        this.message_ = value;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    @Override
    public int getCode() {
        return this.code;
    }

    /**
     * Fields are written in field-number order. The skip conditions must match getSerializedSize
     * exactly, or the memoized size will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.type_ != FailureType.Generic.getNumber()) {
            output.writeEnum(1, this.type_);
        }
        if (!this.inputName_.isEmpty()) {
            output.writeString(2, getInputName());
        }
        if (!this.message_.isEmpty()) {
            output.writeString(3, getMessage());
        }
        // The value is copied into a local once and that copy is used for both the zero test and
        // the write.
        int i = this.code;
        if (i != 0) {
            output.writeInt32(4, i);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the cached value is
        // returned without looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.type_ != FailureType.Generic.getNumber()) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
        }
        if (!this.inputName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getInputName());
        }
        if (!this.message_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getMessage());
        }
        int i = this.code;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(4, i);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static FunctionFailure parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FunctionFailure parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FunctionFailure parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FunctionFailure parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FunctionFailure parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FunctionFailure parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FunctionFailure parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's set fields are merged over a builder that starts from the default instance.
     */
    public static Builder newBuilder(FunctionFailure prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static FunctionFailure getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FunctionFailure> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance is created and frozen at class load, before any builder or parser
        // can use it.
        FunctionFailure defaultInstance = new FunctionFailure();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FunctionFailure.class, defaultInstance);
    }
}
