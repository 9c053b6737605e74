package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Immutable message with nine fields numbered 1 to 9. Scalars use proto3 defaults (style 0, false,
 * empty strings). The three message fields use null to mean absent.
 */
public final class Action extends GeneratedMessageLite<Action, Action.Builder> implements ActionOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 8;
    public static final int DISABLED_FIELD_NUMBER = 5;
    public static final int ICONURL_FIELD_NUMBER = 4;
    public static final int LABEL_FIELD_NUMBER = 2;
    /**
     * Created before the static block below, so makeImmutable runs on an existing object.
     * Builders, getters, clear methods and every parse entry point start from this one shared
     * instance.
     */
    private static final Action DEFAULT_INSTANCE = new Action();
    /**
     * Volatile because GET_PARSER reads it once outside the lock and again inside it.
     */
    private static volatile Parser<Action> PARSER = null;
    public static final int RENDERERID_FIELD_NUMBER = 6;
    public static final int REQUEST_FIELD_NUMBER = 7;
    public static final int STYLE_FIELD_NUMBER = 1;
    public static final int SUBLABEL_FIELD_NUMBER = 3;
    public static final int TEXTCOLOR_FIELD_NUMBER = 9;
    private boolean disabled_;
    private SpeechString label_;
    private VivRequest.IntentRequest request_;
    private int style_;
    private SpeechString sublabel_;
    private String iconUrl_ = "";
    private String rendererId_ = "";
    private String backgroundColor_ = "";
    private String textColor_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Action.class, DEFAULT_INSTANCE);
    }

    /**
     * Every mutator calls copyOnWrite before touching the instance. The builder is seeded with the
     * shared default instance, so a new setter must keep that order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Action, Builder> implements ActionOrBuilder {
        private Builder() {
            super(Action.DEFAULT_INSTANCE);
        }

        @Override
        public Style getStyle() {
            return this.instance.getStyle();
        }

        public Builder setStyle(Style value) {
            copyOnWrite();
            this.instance.setStyle(value);
            return this;
        }

        @Override
        public int getStyleValue() {
            return this.instance.getStyleValue();
        }

        public Builder setStyleValue(int value) {
            copyOnWrite();
            this.instance.setStyleValue(value);
            return this;
        }

        public Builder clearStyle() {
            copyOnWrite();
            this.instance.clearStyle();
            return this;
        }

        @Override
        public boolean hasLabel() {
            return this.instance.hasLabel();
        }

        @Override
        public SpeechString getLabel() {
            return this.instance.getLabel();
        }

        public Builder setLabel(SpeechString value) {
            copyOnWrite();
            this.instance.setLabel(value);
            return this;
        }

        public Builder setLabel(SpeechString.Builder builderForValue) {
            copyOnWrite();
            this.instance.setLabel(builderForValue);
            return this;
        }

        public Builder mergeLabel(SpeechString value) {
            copyOnWrite();
            this.instance.mergeLabel(value);
            return this;
        }

        public Builder clearLabel() {
            copyOnWrite();
            this.instance.clearLabel();
            return this;
        }

        @Override
        public boolean hasSublabel() {
            return this.instance.hasSublabel();
        }

        @Override
        public SpeechString getSublabel() {
            return this.instance.getSublabel();
        }

        public Builder setSublabel(SpeechString value) {
            copyOnWrite();
            this.instance.setSublabel(value);
            return this;
        }

        public Builder setSublabel(SpeechString.Builder builderForValue) {
            copyOnWrite();
            this.instance.setSublabel(builderForValue);
            return this;
        }

        public Builder mergeSublabel(SpeechString value) {
            copyOnWrite();
            this.instance.mergeSublabel(value);
            return this;
        }

        public Builder clearSublabel() {
            copyOnWrite();
            this.instance.clearSublabel();
            return this;
        }

        @Override
        public String getIconUrl() {
            return this.instance.getIconUrl();
        }

        @Override
        public ByteString getIconUrlBytes() {
            return this.instance.getIconUrlBytes();
        }

        public Builder setIconUrl(String value) {
            copyOnWrite();
            this.instance.setIconUrl(value);
            return this;
        }

        public Builder clearIconUrl() {
            copyOnWrite();
            this.instance.clearIconUrl();
            return this;
        }

        public Builder setIconUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setIconUrlBytes(value);
            return this;
        }

        @Override
        public boolean getDisabled() {
            return this.instance.getDisabled();
        }

        public Builder setDisabled(boolean value) {
            copyOnWrite();
            this.instance.setDisabled(value);
            return this;
        }

        public Builder clearDisabled() {
            copyOnWrite();
            this.instance.clearDisabled();
            return this;
        }

        @Override
        public String getRendererId() {
            return this.instance.getRendererId();
        }

        @Override
        public ByteString getRendererIdBytes() {
            return this.instance.getRendererIdBytes();
        }

        public Builder setRendererId(String value) {
            copyOnWrite();
            this.instance.setRendererId(value);
            return this;
        }

        public Builder clearRendererId() {
            copyOnWrite();
            this.instance.clearRendererId();
            return this;
        }

        public Builder setRendererIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setRendererIdBytes(value);
            return this;
        }

        @Override
        public boolean hasRequest() {
            return this.instance.hasRequest();
        }

        @Override
        public VivRequest.IntentRequest getRequest() {
            return this.instance.getRequest();
        }

        public Builder setRequest(VivRequest.IntentRequest value) {
            copyOnWrite();
            this.instance.setRequest(value);
            return this;
        }

        public Builder setRequest(VivRequest.IntentRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setRequest(builderForValue);
            return this;
        }

        public Builder mergeRequest(VivRequest.IntentRequest value) {
            copyOnWrite();
            this.instance.mergeRequest(value);
            return this;
        }

        public Builder clearRequest() {
            copyOnWrite();
            this.instance.clearRequest();
            return this;
        }

        @Override
        public String getBackgroundColor() {
            return this.instance.getBackgroundColor();
        }

        @Override
        public ByteString getBackgroundColorBytes() {
            return this.instance.getBackgroundColorBytes();
        }

        public Builder setBackgroundColor(String value) {
            copyOnWrite();
            this.instance.setBackgroundColor(value);
            return this;
        }

        public Builder clearBackgroundColor() {
            copyOnWrite();
            this.instance.clearBackgroundColor();
            return this;
        }

        public Builder setBackgroundColorBytes(ByteString value) {
            copyOnWrite();
            this.instance.setBackgroundColorBytes(value);
            return this;
        }

        @Override
        public String getTextColor() {
            return this.instance.getTextColor();
        }

        @Override
        public ByteString getTextColorBytes() {
            return this.instance.getTextColorBytes();
        }

        public Builder setTextColor(String value) {
            copyOnWrite();
            this.instance.setTextColor(value);
            return this;
        }

        public Builder clearTextColor() {
            copyOnWrite();
            this.instance.clearTextColor();
            return this;
        }

        public Builder setTextColorBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTextColorBytes(value);
            return this;
        }
    }

    /**
     * UNRECOGNIZED is never returned by forNumber. Only getStyle produces it, for a stored number
     * outside 0 to 3.
     */
    public enum Style implements Internal.EnumLite {
        DEFAULT(0),
        TRANSACTION(1),
        CART(2),
        CONVERSATION_DRIVER(3),
        UNRECOGNIZED(-1);
        
        public static final int CART_VALUE = 2;
        public static final int CONVERSATION_DRIVER_VALUE = 3;
        public static final int DEFAULT_VALUE = 0;
        public static final int TRANSACTION_VALUE = 1;
        private static final Internal.EnumLiteMap<Style> internalValueMap = new Internal.EnumLiteMap<Style>() {
            public Style findValueByNumber(int number) {
                return Style.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Style valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number without a constant, for example 7 or -1. Callers must handle
         * null.
         */
        public static Style forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return TRANSACTION;
                case 2:
                    return CART;
                case 3:
                    return CONVERSATION_DRIVER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Style> internalGetValueMap() {
            return internalValueMap;
        }

        private Style(int value) {
            this.value = value;
        }
    }

    private Action() {
    }

    /**
     * An unknown number such as 7 read from the wire stays in style_ and is written back
     * unchanged. This getter reports it as UNRECOGNIZED, while getStyleValue still returns 7.
     */
    @Override
    public Style getStyle() {
        Style result = Style.forNumber(this.style_);
        return result == null ? Style.UNRECOGNIZED : result;
    }

    @Override
    public int getStyleValue() {
        return this.style_;
    }

    /**
     * Takes any int unchecked. This is how a number with no constant can be stored.
     */
    private void setStyleValue(int value) {
        this.style_ = value;
    }

    /**
     * Stores the constant's own number. UNRECOGNIZED therefore stores -1, and writeTo emits it
     * because it differs from 0.
     */
    private void setStyle(Style value) {
        if (value != null) {
            this.style_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void clearStyle() {
        this.style_ = 0;
    }

    /**
     * Presence is tracked by null-ness alone. A label set to an empty message still counts as
     * present and is still serialized.
     */
    @Override
    public boolean hasLabel() {
        return this.label_ != null;
    }

    /**
     * Never returns null. An absent label reads as the default instance, so use hasLabel to tell
     * absent from empty.
     */
    @Override
    public SpeechString getLabel() {
        return this.label_ == null ? SpeechString.getDefaultInstance() : this.label_;
    }

    private void setLabel(SpeechString value) {
        if (value != null) {
            this.label_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The built result replaces any earlier label outright, with no merge.
     */
    private void setLabel(SpeechString.Builder builderForValue) {
        this.label_ = builderForValue.build();
    }

    /**
     * The default-instance test is a reference comparison. An equal but separate empty message
     * takes the field-wise merge path. When the label is absent, value is stored as given without
     * a null check, so a null value leaves the field absent.
     */
    private void mergeLabel(SpeechString value) {
        if (this.label_ == null || this.label_ == SpeechString.getDefaultInstance()) {
            this.label_ = value;
        } else {
            this.label_ = SpeechString.newBuilder(this.label_).mergeFrom(value).buildPartial();
        }
    }

    private void clearLabel() {
        this.label_ = null;
    }

    @Override
    public boolean hasSublabel() {
        return this.sublabel_ != null;
    }

    @Override
    public SpeechString getSublabel() {
        return this.sublabel_ == null ? SpeechString.getDefaultInstance() : this.sublabel_;
    }

    private void setSublabel(SpeechString value) {
        if (value != null) {
            this.sublabel_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSublabel(SpeechString.Builder builderForValue) {
        this.sublabel_ = builderForValue.build();
    }

    /**
     * Same rules as mergeLabel: replace when absent or the shared default, otherwise merge field
     * by field into a new object.
     */
    private void mergeSublabel(SpeechString value) {
        if (this.sublabel_ == null || this.sublabel_ == SpeechString.getDefaultInstance()) {
            this.sublabel_ = value;
        } else {
            this.sublabel_ = SpeechString.newBuilder(this.sublabel_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSublabel() {
        this.sublabel_ = null;
    }

    /**
     * The four string fields are never null. Setters reject null and clears restore the default's
     * value. writeTo, getSerializedSize and VISIT call isEmpty on them unguarded.
     */
    @Override
    public String getIconUrl() {
        return this.iconUrl_;
    }

    @Override
    public ByteString getIconUrlBytes() {
        return ByteString.copyFromUtf8(this.iconUrl_);
    }

    private void setIconUrl(String value) {
        if (value != null) {
            this.iconUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Reads the value from the default instance rather than a literal, so clear always matches
     * what an unset field holds.
     */
    private void clearIconUrl() {
        this.iconUrl_ = getDefaultInstance().getIconUrl();
    }

    /**
     * The UTF-8 check runs before the assignment. If it throws, the field keeps its previous
     * value.
     */
    private void setIconUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.iconUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public boolean getDisabled() {
        return this.disabled_;
    }

    private void setDisabled(boolean value) {
        this.disabled_ = value;
    }

    /**
     * Clearing and setting false are the same state. Neither is serialized.
     */
    private void clearDisabled() {
        this.disabled_ = false;
    }

    @Override
    public String getRendererId() {
        return this.rendererId_;
    }

    @Override
    public ByteString getRendererIdBytes() {
        return ByteString.copyFromUtf8(this.rendererId_);
    }

    private void setRendererId(String value) {
        if (value != null) {
            this.rendererId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearRendererId() {
        this.rendererId_ = getDefaultInstance().getRendererId();
    }

    private void setRendererIdBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.rendererId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public boolean hasRequest() {
        return this.request_ != null;
    }

    @Override
    public VivRequest.IntentRequest getRequest() {
        return this.request_ == null ? VivRequest.IntentRequest.getDefaultInstance() : this.request_;
    }

    private void setRequest(VivRequest.IntentRequest value) {
        if (value != null) {
            this.request_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRequest(com.tellerix.protos.viv.VivRequest.IntentRequest.Builder builderForValue) {
        this.request_ = builderForValue.build();
    }

    /**
     * Same merge rules as mergeLabel, applied to the request field.
     */
    private void mergeRequest(VivRequest.IntentRequest value) {
        if (this.request_ == null || this.request_ == VivRequest.IntentRequest.getDefaultInstance()) {
            this.request_ = value;
        } else {
            this.request_ = VivRequest.IntentRequest.newBuilder(this.request_).mergeFrom(value).buildPartial();
        }
    }

    private void clearRequest() {
        this.request_ = null;
    }

    @Override
    public String getBackgroundColor() {
        return this.backgroundColor_;
    }

    @Override
    public ByteString getBackgroundColorBytes() {
        return ByteString.copyFromUtf8(this.backgroundColor_);
    }

    private void setBackgroundColor(String value) {
        if (value != null) {
            this.backgroundColor_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearBackgroundColor() {
        this.backgroundColor_ = getDefaultInstance().getBackgroundColor();
    }

    private void setBackgroundColorBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.backgroundColor_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public String getTextColor() {
        return this.textColor_;
    }

    @Override
    public ByteString getTextColorBytes() {
        return ByteString.copyFromUtf8(this.textColor_);
    }

    private void setTextColor(String value) {
        if (value != null) {
            this.textColor_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTextColor() {
        this.textColor_ = getDefaultInstance().getTextColor();
    }

    private void setTextColorBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.textColor_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Follows proto3 rules: style 0, false, empty strings and null messages are skipped. The rest
     * are written in ascending field number. The conditions here must match getSerializedSize
     * exactly, or the computed size will not equal the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.style_ != Style.DEFAULT.getNumber()) {
            output.writeEnum(1, this.style_);
        }
        if (this.label_ != null) {
            output.writeMessage(2, getLabel());
        }
        if (this.sublabel_ != null) {
            output.writeMessage(3, getSublabel());
        }
        if (!this.iconUrl_.isEmpty()) {
            output.writeString(4, getIconUrl());
        }
        if (this.disabled_) {
            output.writeBool(5, this.disabled_);
        }
        if (!this.rendererId_.isEmpty()) {
            output.writeString(6, getRendererId());
        }
        if (this.request_ != null) {
            output.writeMessage(7, getRequest());
        }
        if (!this.backgroundColor_.isEmpty()) {
            output.writeString(8, getBackgroundColor());
        }
        if (!this.textColor_.isEmpty()) {
            output.writeString(9, getTextColor());
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Memoized, with -1 meaning not yet computed. Nothing here resets the cache, so the value
     * stays valid only while this instance is not mutated further.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.style_ != Style.DEFAULT.getNumber()) {
            // The first term starts from 0 because style is the first field that may be counted.
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.style_);
        }
        if (this.label_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getLabel());
        }
        if (this.sublabel_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getSublabel());
        }
        if (!this.iconUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getIconUrl());
        }
        if (this.disabled_) {
            size2 += CodedOutputStream.computeBoolSize(5, this.disabled_);
        }
        if (!this.rendererId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getRendererId());
        }
        if (this.request_ != null) {
            size2 += CodedOutputStream.computeMessageSize(7, getRequest());
        }
        if (!this.backgroundColor_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(8, getBackgroundColor());
        }
        if (!this.textColor_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(9, getTextColor());
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * All parse overloads delegate with DEFAULT_INSTANCE as the prototype for the result's type.
     */
    public static Action parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype by merging it into a fresh builder. Under the merge rules, message
     * fields of the prototype are stored as is when the builder holds none.
     */
    public static Builder newBuilder(Action prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Action getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Action> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point used by the base class for construction, merging, parsing and the
     * parser singleton.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Action();
            case NEW_BUILDER:
                return new Builder();
            // Returns non-null for every state. No field here is checked for initialization.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking, so at most one parser is created even under concurrent first
            // calls.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Action.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"style_", "label_", "sublabel_", "iconUrl_", "disabled_", "rendererId_", "request_", "backgroundColor_", "textColor_"};
                String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\f\u0002\t\u0003\t\u0004\u0208\u0005\u0007\u0006\u0208\u0007\t\b\u0208\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
