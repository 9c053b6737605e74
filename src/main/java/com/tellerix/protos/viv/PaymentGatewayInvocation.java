package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lite protobuf message holding an HTTP method enum and four strings. Every mutator is private and
 * is reached only through Builder.
 */
public final class PaymentGatewayInvocation extends
        GeneratedMessageLite<PaymentGatewayInvocation, PaymentGatewayInvocation.Builder> implements
        PaymentGatewayInvocationOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final PaymentGatewayInvocation DEFAULT_INSTANCE;
    public static final int METHOD_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int HEADERPARAMSJSON_FIELD_NUMBER = 3;
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int CALLBACKURL_FIELD_NUMBER = 5;
    /**
     * Created lazily in GET_PARSER under the class lock. It is volatile so the unlocked
     * double-checked read sees a fully built parser.
     */
    private static volatile Parser<PaymentGatewayInvocation> PARSER;
    /**
     * Holds the raw wire number, not the enum, so numbers outside PaymentInvocationHttpMethods
     * survive a parse and a re-serialization unchanged.
     */
    private int method_;
    private String url_;
    private String headerParamsJson_;
    private String body_;
    private String callbackUrl_;

    /**
     * Every field starts at its proto3 default: 0, which is GET, and empty strings. These are
     * exactly the values writeTo leaves out.
     */
    private PaymentGatewayInvocation() {
        this.method_ = 0;
        this.url_ = "";
        this.headerParamsJson_ = "";
        this.body_ = "";
        this.callbackUrl_ = "";
    }

    public static PaymentGatewayInvocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PaymentGatewayInvocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PaymentGatewayInvocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PaymentGatewayInvocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaymentGatewayInvocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PaymentGatewayInvocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaymentGatewayInvocation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PaymentGatewayInvocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PaymentGatewayInvocation parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PaymentGatewayInvocation parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PaymentGatewayInvocation parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PaymentGatewayInvocation parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Fields of prototype that are GET or empty count as unset when merged. Because the starting
     * point is the default, the result still matches prototype.
     */
    public static Builder newBuilder(PaymentGatewayInvocation prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each clear method copies the default instance's value. That value is always the empty string
     * set in the constructor, or 0 for the method.
     */
    private void clearBody() {
        this.body_ = getDefaultInstance().getBody();
    }

    private void clearCallbackUrl() {
        this.callbackUrl_ = getDefaultInstance().getCallbackUrl();
    }

    private void clearHeaderParamsJson() {
        this.headerParamsJson_ = getDefaultInstance().getHeaderParamsJson();
    }

    private void clearMethod() {
        this.method_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setBody(String value) {
        if (value != null) {
            this.body_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Bytes that are not valid UTF-8 are rejected before being stored. This matches what
     * readStringRequireUtf8 enforces when parsing, and every other *Bytes setter follows the same
     * rule.
     */
    private void setBodyBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.body_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setCallbackUrl(String value) {
        if (value != null) {
            this.callbackUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCallbackUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.callbackUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setHeaderParamsJson(String value) {
        if (value != null) {
            this.headerParamsJson_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setHeaderParamsJsonBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.headerParamsJson_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * A null enum throws rather than falling back to GET. Passing UNRECOGNIZED stores its number,
     * -1.
     */
    private void setMethod(PaymentInvocationHttpMethods value) {
        if (value != null) {
            this.method_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Any int is accepted without checking it against the enum. getMethod then reports
     * UNRECOGNIZED, while getMethodValue and writeTo keep the raw number.
     */
    private void setMethodValue(int value) {
        this.method_ = value;
    }

    private void setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentGatewayInvocation();
            // No field is required, so every instance reports itself as initialized.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            // There is nothing to freeze, because the message has no repeated or map fields.
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"method_", "url_", "headerParamsJson_", "body_", "callbackUrl_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked locking and depends on PARSER being volatile.
                if (PARSER == null) {
                    synchronized (PaymentGatewayInvocation.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public PaymentInvocationHttpMethods getMethod() {
        // forNumber gives null for any number other than 0 or 1. Such numbers are mapped to
        // UNRECOGNIZED, so this method never returns null.
        PaymentInvocationHttpMethods result = PaymentInvocationHttpMethods.forNumber(this.method_);
        return result == null ? PaymentInvocationHttpMethods.UNRECOGNIZED : result;
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        // Builds a new ByteString from the string on every call.
        return ByteString.copyFromUtf8(this.url_);
    }

    @Override
    public String getHeaderParamsJson() {
        return this.headerParamsJson_;
    }

    @Override
    public ByteString getHeaderParamsJsonBytes() {
        return ByteString.copyFromUtf8(this.headerParamsJson_);
    }

    @Override
    public String getBody() {
        return this.body_;
    }

    @Override
    public ByteString getBodyBytes() {
        return ByteString.copyFromUtf8(this.body_);
    }

    @Override
    public String getCallbackUrl() {
        return this.callbackUrl_;
    }

    @Override
    public ByteString getCallbackUrlBytes() {
        return ByteString.copyFromUtf8(this.callbackUrl_);
    }

    @Override
    public int getMethodValue() {
        return this.method_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The cached value stays correct because Builder
        // copies the instance before every write.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // GET is number 0, the proto3 default, so it is not written. For POST, computeEnumSize(1,
        // 1) is 1 tag byte plus 1 value byte, giving 2.
        if (this.method_ != PaymentInvocationHttpMethods.GET.getNumber()) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.method_);
        }
        if (!this.url_.isEmpty()) {
            // For example, url "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
            size += CodedOutputStream.computeStringSize(2, getUrl());
        }
        if (!this.headerParamsJson_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getHeaderParamsJson());
        }
        if (!this.body_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getBody());
        }
        if (!this.callbackUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getCallbackUrl());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // This must skip exactly the fields getSerializedSize skips. Otherwise the memoized size
        // disagrees with the bytes written.
        if (this.method_ != PaymentInvocationHttpMethods.GET.getNumber()) {
            output.writeEnum(1, this.method_);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(2, getUrl());
        }
        if (!this.headerParamsJson_.isEmpty()) {
            output.writeString(3, getHeaderParamsJson());
        }
        if (!this.body_.isEmpty()) {
            output.writeString(4, getBody());
        }
        if (!this.callbackUrl_.isEmpty()) {
            output.writeString(5, getCallbackUrl());
        }
        this.unknownFields.writeTo(output);
    }

    static {
        // Built and frozen once. The clear methods, newBuilder and GET_DEFAULT_INSTANCE all read
        // from this instance.
        PaymentGatewayInvocation defaultInstance = new PaymentGatewayInvocation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PaymentGatewayInvocation.class, defaultInstance);
    }

    /**
     * <pre>
     * Http method: `POST` or `GET`
     * </pre>
     */
    public enum PaymentInvocationHttpMethods implements Internal.EnumLite {
        GET(0),
        POST(1),
        UNRECOGNIZED(-1);

        /**
         * Used by the runtime to map wire numbers to constants; unknown numbers give null.
         */
        private static final Internal.EnumLiteMap<PaymentInvocationHttpMethods> internalValueMap =
                new Internal.EnumLiteMap<PaymentInvocationHttpMethods>() {
                    public PaymentInvocationHttpMethods findValueByNumber(int number) {
                        return PaymentInvocationHttpMethods.forNumber(number);
                    }
                };
        public static final int GET_VALUE = 0;
        public static final int POST_VALUE = 1;
        private final int value;

        private PaymentInvocationHttpMethods(int value) {
            this.value = value;
        }

        /**
         * Behaves exactly like forNumber.
         */
        @Deprecated
        public static PaymentInvocationHttpMethods valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 and 1 map to constants. Everything else, including -1, returns null, so
         * UNRECOGNIZED never comes from here.
         */
        public static PaymentInvocationHttpMethods forNumber(int value) {
            if (value == 0) {
                return GET;
            }
            if (value != 1) {
                return null;
            }
            return POST;
        }

        public static Internal.EnumLiteMap<PaymentInvocationHttpMethods> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is not
     * changed by later calls on this builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PaymentGatewayInvocation, Builder> implements
            PaymentGatewayInvocationOrBuilder {
        /**
         * Starts from the default instance, which is copied on the first write.
         */
        private Builder() {
            super(PaymentGatewayInvocation.DEFAULT_INSTANCE);
        }

        @Override
        public PaymentInvocationHttpMethods getMethod() {
            return this.instance.getMethod();
        }

        public Builder setMethod(PaymentInvocationHttpMethods value) {
            copyOnWrite();
            this.instance.setMethod(value);
            return this;
        }

        public Builder clearMethod() {
            copyOnWrite();
            this.instance.clearMethod();
            return this;
        }

        @Override
        public String getUrl() {
            return this.instance.getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            this.instance.setUrl(value);
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setUrlBytes(value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            this.instance.clearUrl();
            return this;
        }

        @Override
        public String getHeaderParamsJson() {
            return this.instance.getHeaderParamsJson();
        }

        @Override
        public ByteString getHeaderParamsJsonBytes() {
            return this.instance.getHeaderParamsJsonBytes();
        }

        public Builder setHeaderParamsJson(String value) {
            copyOnWrite();
            this.instance.setHeaderParamsJson(value);
            return this;
        }

        public Builder setHeaderParamsJsonBytes(ByteString value) {
            copyOnWrite();
            this.instance.setHeaderParamsJsonBytes(value);
            return this;
        }

        public Builder clearHeaderParamsJson() {
            copyOnWrite();
            this.instance.clearHeaderParamsJson();
            return this;
        }

        @Override
        public String getBody() {
            return this.instance.getBody();
        }

        @Override
        public ByteString getBodyBytes() {
            return this.instance.getBodyBytes();
        }

        public Builder setBody(String value) {
            copyOnWrite();
            this.instance.setBody(value);
            return this;
        }

        public Builder setBodyBytes(ByteString value) {
            copyOnWrite();
            this.instance.setBodyBytes(value);
            return this;
        }

        public Builder clearBody() {
            copyOnWrite();
            this.instance.clearBody();
            return this;
        }

        @Override
        public String getCallbackUrl() {
            return this.instance.getCallbackUrl();
        }

        @Override
        public ByteString getCallbackUrlBytes() {
            return this.instance.getCallbackUrlBytes();
        }

        public Builder setCallbackUrl(String value) {
            copyOnWrite();
            this.instance.setCallbackUrl(value);
            return this;
        }

        public Builder setCallbackUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setCallbackUrlBytes(value);
            return this;
        }

        public Builder clearCallbackUrl() {
            copyOnWrite();
            this.instance.clearCallbackUrl();
            return this;
        }

        @Override
        public int getMethodValue() {
            return this.instance.getMethodValue();
        }

        /**
         * No range check is made here; see the message's setMethodValue.
         */
        public Builder setMethodValue(int value) {
            copyOnWrite();
            this.instance.setMethodValue(value);
            return this;
        }
    }
}
