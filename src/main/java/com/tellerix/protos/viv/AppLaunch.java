package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with six string fields, one nested SpeechString (field 7) and one boolean (field 8).
 * String fields are never null: they start as "" and every setter rejects null, so an empty string
 * stands for "not set".
 */
public final class AppLaunch extends GeneratedMessageLite<AppLaunch, AppLaunch.Builder> implements AppLaunchOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int APPID_FIELD_NUMBER = 3;
    public static final int APPMINVERSION_FIELD_NUMBER = 4;
    public static final int APPNAME_FIELD_NUMBER = 6;
    public static final int APPSTOREURL_FIELD_NUMBER = 5;
    public static final int HASRENDEREDCONTENT_FIELD_NUMBER = 8;
    /**
     * Shared template. Builders start from it, the parse methods receive it, and clear methods
     * read their reset values from it. It is made immutable in the static block below.
     */
    private static final AppLaunch DEFAULT_INSTANCE = new AppLaunch();
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    /**
     * Created lazily in GET_PARSER under double-checked locking. The volatile makes a parser
     * published by one thread visible to others.
     */
    private static volatile Parser<AppLaunch> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 7;
    public static final int URI_FIELD_NUMBER = 1;
    /**
     * Starting at "" lets writeTo and getSerializedSize call isEmpty() without a null check.
     */
    private String appId_ = "";
    private String appMinVersion_ = "";
    private String appName_ = "";
    private String appStoreUrl_ = "";
    private boolean hasRenderedContent_;
    private String payload_ = "";
    /**
     * Null means absent. getText() substitutes the default instance, and hasText() reports the
     * null check.
     */
    private SpeechString text_;
    private String uri_ = "";

    /**
     * Every mutator calls copyOnWrite() before touching the instance. Keep that order in any
     * setter added here.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AppLaunch, Builder> implements AppLaunchOrBuilder {
        private Builder() {
            // A new builder always starts from the shared default instance.
            super(AppLaunch.DEFAULT_INSTANCE);
        }

        public String getUri() {
            return this.instance.getUri();
        }

        public ByteString getUriBytes() {
            return this.instance.getUriBytes();
        }

        public Builder setUri(String value) {
            copyOnWrite();
            this.instance.setUri(value);
            return this;
        }

        /**
         * The bytes pass checkByteStringIsUtf8 before they are stored as a string. The same
         * applies to every *Bytes setter below.
         */
        public Builder setUriBytes(ByteString value) {
            copyOnWrite();
            this.instance.setUriBytes(value);
            return this;
        }

        public Builder clearUri() {
            copyOnWrite();
            this.instance.clearUri();
            return this;
        }

        public String getPayload() {
            return this.instance.getPayload();
        }

        public ByteString getPayloadBytes() {
            return this.instance.getPayloadBytes();
        }

        public Builder setPayload(String value) {
            copyOnWrite();
            this.instance.setPayload(value);
            return this;
        }

        public Builder setPayloadBytes(ByteString value) {
            copyOnWrite();
            this.instance.setPayloadBytes(value);
            return this;
        }

        public Builder clearPayload() {
            copyOnWrite();
            this.instance.clearPayload();
            return this;
        }

        public String getAppId() {
            return this.instance.getAppId();
        }

        public ByteString getAppIdBytes() {
            return this.instance.getAppIdBytes();
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            this.instance.setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAppIdBytes(value);
            return this;
        }

        public Builder clearAppId() {
            copyOnWrite();
            this.instance.clearAppId();
            return this;
        }

        public String getAppMinVersion() {
            return this.instance.getAppMinVersion();
        }

        public ByteString getAppMinVersionBytes() {
            return this.instance.getAppMinVersionBytes();
        }

        public Builder setAppMinVersion(String value) {
            copyOnWrite();
            this.instance.setAppMinVersion(value);
            return this;
        }

        public Builder setAppMinVersionBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAppMinVersionBytes(value);
            return this;
        }

        public Builder clearAppMinVersion() {
            copyOnWrite();
            this.instance.clearAppMinVersion();
            return this;
        }

        public String getAppStoreUrl() {
            return this.instance.getAppStoreUrl();
        }

        public ByteString getAppStoreUrlBytes() {
            return this.instance.getAppStoreUrlBytes();
        }

        public Builder setAppStoreUrl(String value) {
            copyOnWrite();
            this.instance.setAppStoreUrl(value);
            return this;
        }

        public Builder setAppStoreUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAppStoreUrlBytes(value);
            return this;
        }

        public Builder clearAppStoreUrl() {
            copyOnWrite();
            this.instance.clearAppStoreUrl();
            return this;
        }

        public String getAppName() {
            return this.instance.getAppName();
        }

        public ByteString getAppNameBytes() {
            return this.instance.getAppNameBytes();
        }

        public Builder setAppName(String value) {
            copyOnWrite();
            this.instance.setAppName(value);
            return this;
        }

        public Builder setAppNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAppNameBytes(value);
            return this;
        }

        public Builder clearAppName() {
            copyOnWrite();
            this.instance.clearAppName();
            return this;
        }

        /**
         * Only field 7 has a presence check. An explicitly set default SpeechString still counts
         * as present.
         */
        public boolean hasText() {
            return this.instance.hasText();
        }

        public SpeechString getText() {
            return this.instance.getText();
        }

        public Builder setText(SpeechString value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        /**
         * The builder is built at call time. This overload has no null check of its own.
         */
        public Builder setText(SpeechString.Builder builderForValue) {
            copyOnWrite();
            this.instance.setText(builderForValue);
            return this;
        }

        /**
         * Merges into the current text rather than replacing it. See the instance mergeText for
         * the rules.
         */
        public Builder mergeText(SpeechString value) {
            copyOnWrite();
            this.instance.mergeText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            this.instance.clearText();
            return this;
        }

        public boolean getHasRenderedContent() {
            return this.instance.getHasRenderedContent();
        }

        public Builder setHasRenderedContent(boolean value) {
            copyOnWrite();
            this.instance.setHasRenderedContent(value);
            return this;
        }

        public Builder clearHasRenderedContent() {
            copyOnWrite();
            this.instance.clearHasRenderedContent();
            return this;
        }
    }

    /**
     * Private. Instances come from newBuilder, parsing, or NEW_MUTABLE_INSTANCE.
     */
    private AppLaunch() {
    }

    public String getUri() {
        return this.uri_;
    }

    /**
     * Recomputed from uri_ on every call. Nothing is cached.
     */
    public ByteString getUriBytes() {
        return ByteString.copyFromUtf8(this.uri_);
    }

    /**
     * Rejecting null keeps uri_ non-null, which writeTo, getSerializedSize and VISIT depend on.
     * The other string setters follow the same rule.
     */
    private void setUri(String value) {
        if (value != null) {
            this.uri_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUriBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.uri_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which is "" because its fields are never assigned.
     */
    private void clearUri() {
        this.uri_ = getDefaultInstance().getUri();
    }

    public String getPayload() {
        return this.payload_;
    }

    public ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(this.payload_);
    }

    private void setPayload(String value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPayloadBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payload_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPayload() {
        this.payload_ = getDefaultInstance().getPayload();
    }

    public String getAppId() {
        return this.appId_;
    }

    public ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    private void setAppId(String value) {
        if (value != null) {
            this.appId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppIdBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    public String getAppMinVersion() {
        return this.appMinVersion_;
    }

    public ByteString getAppMinVersionBytes() {
        return ByteString.copyFromUtf8(this.appMinVersion_);
    }

    private void setAppMinVersion(String value) {
        if (value != null) {
            this.appMinVersion_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppMinVersionBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appMinVersion_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppMinVersion() {
        this.appMinVersion_ = getDefaultInstance().getAppMinVersion();
    }

    public String getAppStoreUrl() {
        return this.appStoreUrl_;
    }

    public ByteString getAppStoreUrlBytes() {
        return ByteString.copyFromUtf8(this.appStoreUrl_);
    }

    private void setAppStoreUrl(String value) {
        if (value != null) {
            this.appStoreUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppStoreUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appStoreUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppStoreUrl() {
        this.appStoreUrl_ = getDefaultInstance().getAppStoreUrl();
    }

    public String getAppName() {
        return this.appName_;
    }

    public ByteString getAppNameBytes() {
        return ByteString.copyFromUtf8(this.appName_);
    }

    private void setAppName(String value) {
        if (value != null) {
            this.appName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppName() {
        this.appName_ = getDefaultInstance().getAppName();
    }

    public boolean hasText() {
        return this.text_ != null;
    }

    /**
     * Never returns null, so callers cannot use this to tell "absent" from "default". Use
     * hasText() for that.
     */
    public SpeechString getText() {
        return this.text_ == null ? SpeechString.getDefaultInstance() : this.text_;
    }

    private void setText(SpeechString value) {
        if (value != null) {
            this.text_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setText(SpeechString.Builder builderForValue) {
        this.text_ = builderForValue.build();
    }

    private void mergeText(SpeechString value) {
        // Identity comparison. When there is no current value, or it is the shared default, the
        // incoming value is stored as is. Otherwise the two are combined through a builder.
        if (this.text_ == null || this.text_ == SpeechString.getDefaultInstance()) {
            this.text_ = value;
        } else {
            this.text_ = SpeechString.newBuilder(this.text_).mergeFrom(value).buildPartial();
        }
    }

    private void clearText() {
        // Null makes hasText() false and drops field 7 from writeTo and getSerializedSize.
        this.text_ = null;
    }

    public boolean getHasRenderedContent() {
        return this.hasRenderedContent_;
    }

    private void setHasRenderedContent(boolean value) {
        this.hasRenderedContent_ = value;
    }

    private void clearHasRenderedContent() {
        // False is the unset value, so field 8 is then not written.
        this.hasRenderedContent_ = false;
    }

    /**
     * Fields are written in ascending field-number order, and default values (empty string, null
     * text, false) are skipped. The skip conditions must stay identical to those in
     * getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.uri_.isEmpty()) {
            output.writeString(1, getUri());
        }
        if (!this.payload_.isEmpty()) {
            output.writeString(2, getPayload());
        }
        if (!this.appId_.isEmpty()) {
            output.writeString(3, getAppId());
        }
        if (!this.appMinVersion_.isEmpty()) {
            output.writeString(4, getAppMinVersion());
        }
        if (!this.appStoreUrl_.isEmpty()) {
            output.writeString(5, getAppStoreUrl());
        }
        if (!this.appName_.isEmpty()) {
            output.writeString(6, getAppName());
        }
        if (this.text_ != null) {
            output.writeMessage(7, getText());
        }
        if (this.hasRenderedContent_) {
            output.writeBool(8, this.hasRenderedContent_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize, where -1 marks "not yet computed". Each branch must match
     * writeTo, or the reported size will disagree with the bytes written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.uri_.isEmpty()) {
            // The first possible term, so it assigns rather than adds.
            size = 0 + CodedOutputStream.computeStringSize(1, getUri());
        }
        if (!this.payload_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getPayload());
        }
        if (!this.appId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getAppId());
        }
        if (!this.appMinVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getAppMinVersion());
        }
        if (!this.appStoreUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getAppStoreUrl());
        }
        if (!this.appName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getAppName());
        }
        if (this.text_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getText());
        }
        if (this.hasRenderedContent_) {
            size += CodedOutputStream.computeBoolSize(8, this.hasRenderedContent_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static AppLaunch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppLaunch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppLaunch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppLaunch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppLaunch parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Unlike parseFrom, reads a length-prefixed message from the stream.
     */
    public static AppLaunch parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppLaunch parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppLaunch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's fields are merged onto a fresh builder. The prototype itself is not changed.
     */
    public static Builder newBuilder(AppLaunch prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Single dispatch point for the per-message operations selected by method. Cases that break
     * fall through to the final return of DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppLaunch();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"uri_", "payload_", "appId_", "appMinVersion_", "appStoreUrl_", "appName_", "text_", "hasRenderedContent_"};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. The second test stops two threads that both saw null
                // from creating two parsers.
                if (PARSER == null) {
                    synchronized (AppLaunch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AppLaunch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppLaunch> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because the field is declared above this block.
        GeneratedMessageLite.registerDefaultInstance(AppLaunch.class, DEFAULT_INSTANCE);
    }
}
