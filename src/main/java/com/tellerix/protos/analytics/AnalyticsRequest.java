package com.tellerix.protos.analytics;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf-lite message with a oneof holding a JSONEvent (field 1) and a string clientVersion
 * (field 10).
 */
public  final class AnalyticsRequest extends
        GeneratedMessageLite<
                AnalyticsRequest, AnalyticsRequest.Builder> implements
        MessageLiteOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * typeCase_ records which oneof member type_ holds: 1 means a JSONEvent, 0 means none.
     */
    public int typeCase_ = 0;
    public Object type_;
    public enum TypeCase
            implements Internal.EnumLite {
        JSONEVENT(1),
        TYPE_NOT_SET(0);
        public final int value;
        private TypeCase(int value) {
            this.value = value;
        }

        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1: return JSONEVENT;
                case 0: return TYPE_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public TypeCase
    getTypeCase() {
        return TypeCase.forNumber(
                typeCase_);
    }

    /**
     * Returns the default JSONEvent, never null, when the oneof is not set to JSONEvent.
     */
    public  JSONEvent getJSONEvent() {
        if (typeCase_ == 1) {
            return (JSONEvent) type_;
        }
        return JSONEvent.getDefaultInstance();
    }
    private void setJSONEvent(JSONEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 1;
    }
    private void setJSONEvent(
            JSONEvent.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 1;
    }


    public String clientVersion_ = "";
    @Deprecated
    public String getClientVersion() {
        return clientVersion_;
    }
    @Deprecated
    public ByteString
    getClientVersionBytes() {
        return ByteString.copyFromUtf8(clientVersion_);
    }
    private void setClientVersion(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        clientVersion_ = value;
    }
    private void setClientVersionBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them.
        checkByteStringIsUtf8(value);
        clientVersion_ = value.toStringUtf8();
    }


    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 defaults are omitted: an unset oneof or an empty clientVersion writes nothing.
        if (typeCase_ == 1) {
            output.writeMessage(1, (JSONEvent) type_);
        }
        if (!clientVersion_.isEmpty()) {
            output.writeString(10, getClientVersion());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not yet computed; it must count exactly the
     * fields writeTo emits.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (typeCase_ == 1) {
            size += CodedOutputStream
                    .computeMessageSize(1, (JSONEvent) type_);
        }
        if (!clientVersion_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(10, getClientVersion());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }


    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AnalyticsRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setJSONEvent(JSONEvent value) {
            copyOnWrite();
            instance.setJSONEvent(value);
            return this;
        }

        @Deprecated
        public Builder setClientVersion(
                String value) {
            copyOnWrite();
            instance.setClientVersion(value);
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
                return new AnalyticsRequest();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", JSONEvent.class, "clientVersion_"};
                String info = "\u0000\u0002\u0001\u0000\u0001\n\u0002\u0000\u0000\u0000\u0001<\u0000\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            // A finished stream read falls through to here and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation; PARSER is volatile so other threads see a fully
                // built parser.
                if (PARSER == null) {    synchronized (AnalyticsRequest.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<AnalyticsRequest>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static volatile Parser<AnalyticsRequest> PARSER;
    public static final AnalyticsRequest DEFAULT_INSTANCE;

    static {
        // The shared default is made immutable before any use; builders start from it and copy on
        // write.
        DEFAULT_INSTANCE = new AnalyticsRequest();
        GeneratedMessageLite.registerDefaultInstance(AnalyticsRequest.class, DEFAULT_INSTANCE);
    }

    public static AnalyticsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
