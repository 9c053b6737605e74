package com.tellerix.protos.mde;

import com.tellerix.protos.viv.VivRequest;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * A message with three plain fields (can, conversationId, requestId) and a oneof that holds at
 * most one of five notify requests, as fields 4 to 8. The message itself has only private setters,
 * so all changes go through Builder.
 */
public final class MdeRequest extends GeneratedMessageLite<MdeRequest, MdeRequest.Builder> implements MdeRequestOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * These numbers must agree with the tags in the MERGE_FROM_STREAM loop and with the numbers
     * passed in writeTo and getSerializedSize.
     */
    public static final int CAN_FIELD_NUMBER = 1;
    /**
     * Declared before the static block that uses it. Static initialisers run in textual order, so
     * the instance exists when that block runs.
     */
    private static final MdeRequest DEFAULT_INSTANCE = new MdeRequest();
    public static final int CONVERSATIONID_FIELD_NUMBER = 2;
    public static final int NOTIFYMDEUNLINK_FIELD_NUMBER = 5;
    public static final int NOTIFYMICCLOSED_FIELD_NUMBER = 8;
    public static final int NOTIFYMICOPEN_FIELD_NUMBER = 7;
    public static final int NOTIFYTIMEOUTRESET_FIELD_NUMBER = 6;
    public static final int NOTIFYUSERBACKNAVIGATION_FIELD_NUMBER = 4;
    /**
     * Created lazily in GET_PARSER. It is volatile because the first null check there runs without
     * the lock.
     */
    private static volatile Parser<MdeRequest> PARSER;
    public static final int REQUESTID_FIELD_NUMBER = 3;
    /**
     * null means unset, and hasCan() tests exactly that. writeTo emits field 1 whenever this is
     * non-null, even when it is the default instance.
     */
    private VivRequest.CanDescriptor can_;
    /**
     * Empty counts as absent, so writeTo and getSerializedSize skip it.
     */
    private String conversationId_ = "";
    /**
     * 0 counts as absent and is never written. A request id of 0 therefore reads back the same as
     * an unset one.
     */
    private long requestId_;
    /**
     * Holds the object for the oneof member named by typeCase_ (4 to 8), or null when typeCase_ is
     * 0. The two fields must always change together, because every getter and writeTo cast type_
     * according to typeCase_.
     */
    private Object type_;
    /**
     * 0 means no member is set. Otherwise it equals the member's field number, which is also its
     * TypeCase value.
     */
    private int typeCase_ = 0;

    private MdeRequest() {
    }

    /**
     * Names the active oneof member. Each value equals that member's field number, and
     * TYPE_NOT_SET is 0.
     */
    public enum TypeCase implements Internal.EnumLite {
        NOTIFYUSERBACKNAVIGATION(4),
        NOTIFYMDEUNLINK(5),
        NOTIFYTIMEOUTRESET(6),
        NOTIFYMICOPEN(7),
        NOTIFYMICCLOSED(8),
        TYPE_NOT_SET(0);
        
        private final int value;

        private TypeCase(int value2) {
            this.value = value2;
        }

        /**
         * Behaves exactly like forNumber, including returning null for unknown numbers.
         */
        @Deprecated
        public static TypeCase valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Values match field numbers. 1 to 3 belong to plain fields, so they, negatives and
         * anything above 8 give null rather than TYPE_NOT_SET.
         */
        public static TypeCase forNumber(int value2) {
            if (value2 == 0) {
                return TYPE_NOT_SET;
            }
            if (value2 == 4) {
                return NOTIFYUSERBACKNAVIGATION;
            }
            if (value2 == 5) {
                return NOTIFYMDEUNLINK;
            }
            if (value2 == 6) {
                return NOTIFYTIMEOUTRESET;
            }
            if (value2 == 7) {
                return NOTIFYMICOPEN;
            }
            if (value2 != 8) {
                return null;
            }
            return NOTIFYMICCLOSED;
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Returns null only if typeCase_ held a number outside 0 and 4 to 8. This class stores only
     * those values, or a value copied from another instance in VISIT.
     */
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    /**
     * Clears whichever member is set, resetting both halves of the pair.
     */
    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public boolean hasCan() {
        return this.can_ != null;
    }

    /**
     * Never returns null. An unset can_ reads as the shared default instance, so use hasCan() to
     * tell unset from default.
     */
    public VivRequest.CanDescriptor getCan() {
        VivRequest.CanDescriptor canDescriptor = this.can_;
        return canDescriptor == null ? VivRequest.CanDescriptor.getDefaultInstance() : canDescriptor;
    }

    /**
     * Null is rejected with NullPointerException, and can_ is left unchanged.
     */
    private void setCan(VivRequest.CanDescriptor value) {
        if (value != null) {
            this.can_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * A null builder fails with NullPointerException from the build() call.
     */
    private void setCan(VivRequest.CanDescriptor.Builder builderForValue) {
        this.can_ = builderForValue.build();
    }

    /**
     * An unset can_, or one that is the default instance by reference, is replaced outright by
     * value. Otherwise value is merged on top of a builder made from can_, and the result is
     * stored.
     */
    private void mergeCan(VivRequest.CanDescriptor value) {
        VivRequest.CanDescriptor canDescriptor = this.can_;
        if (canDescriptor == null || canDescriptor == VivRequest.CanDescriptor.getDefaultInstance()) {
            this.can_ = value;
        } else {
            this.can_ = VivRequest.CanDescriptor.newBuilder(this.can_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCan() {
        this.can_ = null;
    }

    public String getConversationId() {
        return this.conversationId_;
    }

    /**
     * Converted from the String on every call; nothing is cached.
     */
    public ByteString getConversationIdBytes() {
        return ByteString.copyFromUtf8(this.conversationId_);
    }

    private void setConversationId(String value) {
        if (value != null) {
            this.conversationId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Null is rejected before anything changes. The string is stored only after the check call
     * returns, so if the check throws, the old value stays.
     */
    private void setConversationIdBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.conversationId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which comes from the "" initialiser.
     */
    private void clearConversationId() {
        this.conversationId_ = getDefaultInstance().getConversationId();
    }

    public long getRequestId() {
        return this.requestId_;
    }

    private void setRequestId(long value) {
        this.requestId_ = value;
    }

    /**
     * 0 is the absent value, so afterwards the field is not written.
     */
    private void clearRequestId() {
        this.requestId_ = 0;
    }

    /**
     * Returns the default instance, never null, when another member or none is set. Use
     * getTypeCase() to tell these apart.
     */
    public NotifyUserBackNavigationRequest getNotifyUserBackNavigation() {
        if (this.typeCase_ == 4) {
            return (NotifyUserBackNavigationRequest) this.type_;
        }
        return NotifyUserBackNavigationRequest.getDefaultInstance();
    }

    /**
     * Setting one member discards whatever other member type_ held, and null is rejected before
     * either field changes.
     */
    private void setNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
        if (value != null) {
            this.type_ = value;
            this.typeCase_ = 4;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * A null builder fails on build() before either field changes.
     */
    private void setNotifyUserBackNavigation(NotifyUserBackNavigationRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 4;
    }

    /**
     * Replaces type_ when a different member is active, or when the current value is the default
     * instance by reference. Only an existing value of this same member is merged field by field.
     * Either way, typeCase_ ends as 4.
     */
    private void mergeNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
        if (this.typeCase_ != 4 || this.type_ == NotifyUserBackNavigationRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = NotifyUserBackNavigationRequest.newBuilder((NotifyUserBackNavigationRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 4;
    }

    /**
     * Does nothing while another member is active, so it never clears a sibling's value.
     */
    private void clearNotifyUserBackNavigation() {
        if (this.typeCase_ == 4) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Same contract as getNotifyUserBackNavigation, for case 5.
     */
    public NotifyMdeUnlinkRequest getNotifyMdeUnlink() {
        if (this.typeCase_ == 5) {
            return (NotifyMdeUnlinkRequest) this.type_;
        }
        return NotifyMdeUnlinkRequest.getDefaultInstance();
    }

    private void setNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
        if (value != null) {
            this.type_ = value;
            this.typeCase_ = 5;
            return;
        }
        throw new NullPointerException();
    }

    private void setNotifyMdeUnlink(NotifyMdeUnlinkRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 5;
    }

    /**
     * Same replace-or-merge rule as mergeNotifyUserBackNavigation, for case 5.
     */
    private void mergeNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
        if (this.typeCase_ != 5 || this.type_ == NotifyMdeUnlinkRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = NotifyMdeUnlinkRequest.newBuilder((NotifyMdeUnlinkRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 5;
    }

    /**
     * Leaves a different active member untouched.
     */
    private void clearNotifyMdeUnlink() {
        if (this.typeCase_ == 5) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Same contract as getNotifyUserBackNavigation, for case 6.
     */
    public NotifyTimeoutResetRequest getNotifyTimeoutReset() {
        if (this.typeCase_ == 6) {
            return (NotifyTimeoutResetRequest) this.type_;
        }
        return NotifyTimeoutResetRequest.getDefaultInstance();
    }

    private void setNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
        if (value != null) {
            this.type_ = value;
            this.typeCase_ = 6;
            return;
        }
        throw new NullPointerException();
    }

    private void setNotifyTimeoutReset(NotifyTimeoutResetRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 6;
    }

    /**
     * Same replace-or-merge rule, for case 6.
     */
    private void mergeNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
        if (this.typeCase_ != 6 || this.type_ == NotifyTimeoutResetRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = NotifyTimeoutResetRequest.newBuilder((NotifyTimeoutResetRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 6;
    }

    private void clearNotifyTimeoutReset() {
        if (this.typeCase_ == 6) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Same contract as getNotifyUserBackNavigation, for case 7.
     */
    public NotifyMicOpenRequest getNotifyMicOpen() {
        if (this.typeCase_ == 7) {
            return (NotifyMicOpenRequest) this.type_;
        }
        return NotifyMicOpenRequest.getDefaultInstance();
    }

    private void setNotifyMicOpen(NotifyMicOpenRequest value) {
        if (value != null) {
            this.type_ = value;
            this.typeCase_ = 7;
            return;
        }
        throw new NullPointerException();
    }

    private void setNotifyMicOpen(NotifyMicOpenRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 7;
    }

    /**
     * Same replace-or-merge rule, for case 7.
     */
    private void mergeNotifyMicOpen(NotifyMicOpenRequest value) {
        if (this.typeCase_ != 7 || this.type_ == NotifyMicOpenRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = NotifyMicOpenRequest.newBuilder((NotifyMicOpenRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 7;
    }

    private void clearNotifyMicOpen() {
        if (this.typeCase_ == 7) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Same contract as getNotifyUserBackNavigation, for case 8.
     */
    public NotifyMicClosedRequest getNotifyMicClosed() {
        if (this.typeCase_ == 8) {
            return (NotifyMicClosedRequest) this.type_;
        }
        return NotifyMicClosedRequest.getDefaultInstance();
    }

    private void setNotifyMicClosed(NotifyMicClosedRequest value) {
        if (value != null) {
            this.type_ = value;
            this.typeCase_ = 8;
            return;
        }
        throw new NullPointerException();
    }

    private void setNotifyMicClosed(NotifyMicClosedRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 8;
    }

    /**
     * Same replace-or-merge rule, for case 8.
     */
    private void mergeNotifyMicClosed(NotifyMicClosedRequest value) {
        if (this.typeCase_ != 8 || this.type_ == NotifyMicClosedRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = NotifyMicClosedRequest.newBuilder((NotifyMicClosedRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 8;
    }

    private void clearNotifyMicClosed() {
        if (this.typeCase_ == 8) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Fields go out in ascending field number. Each one is skipped under the same condition
     * getSerializedSize uses. The two methods must stay in step, or the computed size will not
     * match the bytes written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.can_ != null) {
            output.writeMessage(1, getCan());
        }
        if (!this.conversationId_.isEmpty()) {
            output.writeString(2, getConversationId());
        }
        long j = this.requestId_;
        if (j != 0) {
            output.writeUInt64(3, j);
        }
        // At most one of these five branches runs, because typeCase_ holds a single value.
        if (this.typeCase_ == 4) {
            output.writeMessage(4, (NotifyUserBackNavigationRequest) this.type_);
        }
        if (this.typeCase_ == 5) {
            output.writeMessage(5, (NotifyMdeUnlinkRequest) this.type_);
        }
        if (this.typeCase_ == 6) {
            output.writeMessage(6, (NotifyTimeoutResetRequest) this.type_);
        }
        if (this.typeCase_ == 7) {
            output.writeMessage(7, (NotifyMicOpenRequest) this.type_);
        }
        if (this.typeCase_ == 8) {
            output.writeMessage(8, (NotifyMicClosedRequest) this.type_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * -1 marks a size not yet computed. Any other value is returned as is, so the sum below runs
     * at most once per instance.
     */
    public int getSerializedSize() {
        int size2;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if (this.can_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getCan());
        } else {
            size2 = 0;
        }
        if (!this.conversationId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getConversationId());
        }
        long j = this.requestId_;
        if (j != 0) {
            size2 += CodedOutputStream.computeUInt64Size(3, j);
        }
        if (this.typeCase_ == 4) {
            size2 += CodedOutputStream.computeMessageSize(4, (NotifyUserBackNavigationRequest) this.type_);
        }
        if (this.typeCase_ == 5) {
            size2 += CodedOutputStream.computeMessageSize(5, (NotifyMdeUnlinkRequest) this.type_);
        }
        if (this.typeCase_ == 6) {
            size2 += CodedOutputStream.computeMessageSize(6, (NotifyTimeoutResetRequest) this.type_);
        }
        if (this.typeCase_ == 7) {
            size2 += CodedOutputStream.computeMessageSize(7, (NotifyMicOpenRequest) this.type_);
        }
        if (this.typeCase_ == 8) {
            size2 += CodedOutputStream.computeMessageSize(8, (NotifyMicClosedRequest) this.type_);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parse entry point passes DEFAULT_INSTANCE to o as the prototype for the result type.
     * The overloads differ only in the input source and in whether they take an extension
     * registry.
     */
    public static MdeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MdeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MdeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MdeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MdeRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A fresh builder starts from the default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges prototype in, so the builder holds prototype's values under this
     * class's merge rules.
     */
    public static Builder newBuilder(MdeRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite() before changing this.instance, while getters read
     * this.instance directly. Keep that order in any new mutator. Mutators return this so calls
     * can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MdeRequest, Builder> implements MdeRequestOrBuilder {
        /**
         * Private; builders are obtained through newBuilder().
         */
        private Builder() {
            super(MdeRequest.DEFAULT_INSTANCE);
        }

        public boolean hasCan() {
            return this.instance.hasCan();
        }

        public VivRequest.CanDescriptor getCan() {
            return this.instance.getCan();
        }

        public Builder setCan(VivRequest.CanDescriptor value) {
            copyOnWrite();
            this.instance.setCan(value);
            return this;
        }

        public Builder setCan(VivRequest.CanDescriptor.Builder builderForValue) {
            copyOnWrite();
            this.instance.setCan(builderForValue);
            return this;
        }

        public Builder mergeCan(VivRequest.CanDescriptor value) {
            copyOnWrite();
            this.instance.mergeCan(value);
            return this;
        }

        public Builder clearCan() {
            copyOnWrite();
            this.instance.clearCan();
            return this;
        }

        public String getConversationId() {
            return this.instance.getConversationId();
        }

        public ByteString getConversationIdBytes() {
            return this.instance.getConversationIdBytes();
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            this.instance.setConversationId(value);
            return this;
        }

        public Builder setConversationIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setConversationIdBytes(value);
            return this;
        }

        public Builder clearConversationId() {
            copyOnWrite();
            this.instance.clearConversationId();
            return this;
        }

        public long getRequestId() {
            return this.instance.getRequestId();
        }

        public Builder setRequestId(long value) {
            copyOnWrite();
            this.instance.setRequestId(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            this.instance.clearRequestId();
            return this;
        }

        public TypeCase getTypeCase() {
            return this.instance.getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public NotifyUserBackNavigationRequest getNotifyUserBackNavigation() {
            return this.instance.getNotifyUserBackNavigation();
        }

        public Builder setNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
            copyOnWrite();
            this.instance.setNotifyUserBackNavigation(value);
            return this;
        }

        public Builder setNotifyUserBackNavigation(NotifyUserBackNavigationRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotifyUserBackNavigation(builderForValue);
            return this;
        }

        public Builder mergeNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
            copyOnWrite();
            this.instance.mergeNotifyUserBackNavigation(value);
            return this;
        }

        public Builder clearNotifyUserBackNavigation() {
            copyOnWrite();
            this.instance.clearNotifyUserBackNavigation();
            return this;
        }

        public NotifyMdeUnlinkRequest getNotifyMdeUnlink() {
            return this.instance.getNotifyMdeUnlink();
        }

        public Builder setNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
            copyOnWrite();
            this.instance.setNotifyMdeUnlink(value);
            return this;
        }

        public Builder setNotifyMdeUnlink(NotifyMdeUnlinkRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotifyMdeUnlink(builderForValue);
            return this;
        }

        public Builder mergeNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
            copyOnWrite();
            this.instance.mergeNotifyMdeUnlink(value);
            return this;
        }

        public Builder clearNotifyMdeUnlink() {
            copyOnWrite();
            this.instance.clearNotifyMdeUnlink();
            return this;
        }

        public NotifyTimeoutResetRequest getNotifyTimeoutReset() {
            return this.instance.getNotifyTimeoutReset();
        }

        public Builder setNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
            copyOnWrite();
            this.instance.setNotifyTimeoutReset(value);
            return this;
        }

        public Builder setNotifyTimeoutReset(NotifyTimeoutResetRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotifyTimeoutReset(builderForValue);
            return this;
        }

        public Builder mergeNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
            copyOnWrite();
            this.instance.mergeNotifyTimeoutReset(value);
            return this;
        }

        public Builder clearNotifyTimeoutReset() {
            copyOnWrite();
            this.instance.clearNotifyTimeoutReset();
            return this;
        }

        public NotifyMicOpenRequest getNotifyMicOpen() {
            return this.instance.getNotifyMicOpen();
        }

        public Builder setNotifyMicOpen(NotifyMicOpenRequest value) {
            copyOnWrite();
            this.instance.setNotifyMicOpen(value);
            return this;
        }

        public Builder setNotifyMicOpen(NotifyMicOpenRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotifyMicOpen(builderForValue);
            return this;
        }

        public Builder mergeNotifyMicOpen(NotifyMicOpenRequest value) {
            copyOnWrite();
            this.instance.mergeNotifyMicOpen(value);
            return this;
        }

        public Builder clearNotifyMicOpen() {
            copyOnWrite();
            this.instance.clearNotifyMicOpen();
            return this;
        }

        public NotifyMicClosedRequest getNotifyMicClosed() {
            return this.instance.getNotifyMicClosed();
        }

        public Builder setNotifyMicClosed(NotifyMicClosedRequest value) {
            copyOnWrite();
            this.instance.setNotifyMicClosed(value);
            return this;
        }

        public Builder setNotifyMicClosed(NotifyMicClosedRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotifyMicClosed(builderForValue);
            return this;
        }

        public Builder mergeNotifyMicClosed(NotifyMicClosedRequest value) {
            copyOnWrite();
            this.instance.mergeNotifyMicClosed(value);
            return this;
        }

        public Builder clearNotifyMicClosed() {
            copyOnWrite();
            this.instance.clearNotifyMicClosed();
            return this;
        }
    }

    /**
     * Handles each MethodToInvoke operation, and any operation not listed throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Returns a new blank instance, not a copy of this.
            case NEW_MUTABLE_INSTANCE:
                return new MdeRequest();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", "can_", "conversationId_", "requestId_", NotifyUserBackNavigationRequest.class, NotifyMdeUnlinkRequest.class, NotifyTimeoutResetRequest.class, NotifyMicOpenRequest.class, NotifyMicClosedRequest.class};
                String info = "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0003\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation. Without volatile on PARSER, a thread taking the
                // unlocked path could see a partly built parser.
                if (PARSER == null) {
                    synchronized (MdeRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class initialisation, after DEFAULT_INSTANCE is assigned. That same
        // instance is shared by the getters, newBuilder and the parse methods.
        GeneratedMessageLite.registerDefaultInstance(MdeRequest.class, DEFAULT_INSTANCE);
    }

    public static MdeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MdeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds one long, fromRequestId, as field 1. 0 is not written, so an all-default instance
     * serializes to zero bytes.
     */
    public static final class NotifyUserBackNavigationRequest extends GeneratedMessageLite<NotifyUserBackNavigationRequest, NotifyUserBackNavigationRequest.Builder> implements NotifyUserBackNavigationRequestOrBuilder {
        private int memoizedSerializedSize = -1;
        public static final int FROMREQUESTID_FIELD_NUMBER = 1;
        private static final NotifyUserBackNavigationRequest DEFAULT_INSTANCE = new NotifyUserBackNavigationRequest();
        private static volatile Parser<NotifyUserBackNavigationRequest> PARSER;
        private long fromRequestId_;

        private NotifyUserBackNavigationRequest() {
        }

        public long getFromRequestId() {
            return this.fromRequestId_;
        }

        private void setFromRequestId(long value) {
            this.fromRequestId_ = value;
        }

        private void clearFromRequestId() {
            this.fromRequestId_ = 0;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            long j = this.fromRequestId_;
            if (j != 0) {
                output.writeUInt64(1, j);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Same memoisation as the outer class. The size is 0 when fromRequestId_ is 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            long j = this.fromRequestId_;
            if (j != 0) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, j);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static NotifyUserBackNavigationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyUserBackNavigationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyUserBackNavigationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyUserBackNavigationRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NotifyUserBackNavigationRequest, Builder> implements NotifyUserBackNavigationRequestOrBuilder {
            private Builder() {
                super(NotifyUserBackNavigationRequest.DEFAULT_INSTANCE);
            }

            public long getFromRequestId() {
                return this.instance.getFromRequestId();
            }

            public Builder setFromRequestId(long value) {
                copyOnWrite();
                this.instance.setFromRequestId(value);
                return this;
            }

            public Builder clearFromRequestId() {
                copyOnWrite();
                this.instance.clearFromRequestId();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyUserBackNavigationRequest();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"fromRequestId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyUserBackNavigationRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(NotifyUserBackNavigationRequest.class, DEFAULT_INSTANCE);
        }

        public static NotifyUserBackNavigationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyUserBackNavigationRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-side contract shared by the message and its Builder.
     */
    public interface NotifyUserBackNavigationRequestOrBuilder extends MessageLiteOrBuilder {
        long getFromRequestId();

        MessageLite getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields; writeTo emits only unknown fields that parsing kept. As a oneof member, its
     * meaning lies only in being the set case (typeCase_ 5).
     */
    public static final class NotifyMdeUnlinkRequest extends GeneratedMessageLite<NotifyMdeUnlinkRequest, NotifyMdeUnlinkRequest.Builder> implements NotifyMdeUnlinkRequestOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final NotifyMdeUnlinkRequest DEFAULT_INSTANCE = new NotifyMdeUnlinkRequest();
        private static volatile Parser<NotifyMdeUnlinkRequest> PARSER;

        private NotifyMdeUnlinkRequest() {
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Still stored, so later calls take the early return.
            size = this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static NotifyMdeUnlinkRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMdeUnlinkRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMdeUnlinkRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMdeUnlinkRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Has no mutators, since the message has no fields.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<NotifyMdeUnlinkRequest, Builder> implements NotifyMdeUnlinkRequestOrBuilder {
            private Builder() {
                super(NotifyMdeUnlinkRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMdeUnlinkRequest();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMdeUnlinkRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(NotifyMdeUnlinkRequest.class, DEFAULT_INSTANCE);
        }

        public static NotifyMdeUnlinkRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyMdeUnlinkRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMdeUnlinkRequestOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Holds one long, offsetInMillis, as field 1. 0 is not written, so an all-default instance
     * serializes to zero bytes.
     */
    public static final class NotifyTimeoutResetRequest extends GeneratedMessageLite<NotifyTimeoutResetRequest, NotifyTimeoutResetRequest.Builder> implements NotifyTimeoutResetRequestOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final NotifyTimeoutResetRequest DEFAULT_INSTANCE = new NotifyTimeoutResetRequest();
        public static final int OFFSETINMILLIS_FIELD_NUMBER = 1;
        private static volatile Parser<NotifyTimeoutResetRequest> PARSER;
        private long offsetInMillis_;

        private NotifyTimeoutResetRequest() {
        }

        public long getOffsetInMillis() {
            return this.offsetInMillis_;
        }

        private void setOffsetInMillis(long value) {
            this.offsetInMillis_ = value;
        }

        private void clearOffsetInMillis() {
            this.offsetInMillis_ = 0;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            long j = this.offsetInMillis_;
            if (j != 0) {
                output.writeUInt64(1, j);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Same memoisation as the outer class. The size is 0 when offsetInMillis_ is 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            long j = this.offsetInMillis_;
            if (j != 0) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, j);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static NotifyTimeoutResetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyTimeoutResetRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyTimeoutResetRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyTimeoutResetRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NotifyTimeoutResetRequest, Builder> implements NotifyTimeoutResetRequestOrBuilder {
            private Builder() {
                super(NotifyTimeoutResetRequest.DEFAULT_INSTANCE);
            }

            public long getOffsetInMillis() {
                return this.instance.getOffsetInMillis();
            }

            public Builder setOffsetInMillis(long value) {
                copyOnWrite();
                this.instance.setOffsetInMillis(value);
                return this;
            }

            public Builder clearOffsetInMillis() {
                copyOnWrite();
                this.instance.clearOffsetInMillis();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyTimeoutResetRequest();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"offsetInMillis_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyTimeoutResetRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(NotifyTimeoutResetRequest.class, DEFAULT_INSTANCE);
        }

        public static NotifyTimeoutResetRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyTimeoutResetRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyTimeoutResetRequestOrBuilder extends MessageLiteOrBuilder {
        long getOffsetInMillis();

        MessageLite getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields, so it writes only unknown fields that parsing kept. As a oneof member, its
     * meaning lies only in being the set case (typeCase_ 7).
     */
    public static final class NotifyMicOpenRequest extends GeneratedMessageLite<NotifyMicOpenRequest, NotifyMicOpenRequest.Builder> implements NotifyMicOpenRequestOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final NotifyMicOpenRequest DEFAULT_INSTANCE = new NotifyMicOpenRequest();
        private static volatile Parser<NotifyMicOpenRequest> PARSER;

        private NotifyMicOpenRequest() {
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static NotifyMicOpenRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicOpenRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicOpenRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMicOpenRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NotifyMicOpenRequest, Builder> implements NotifyMicOpenRequestOrBuilder {
            private Builder() {
                super(NotifyMicOpenRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMicOpenRequest();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMicOpenRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(NotifyMicOpenRequest.class, DEFAULT_INSTANCE);
        }

        public static NotifyMicOpenRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyMicOpenRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMicOpenRequestOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields, so it writes only unknown fields that parsing kept. As a oneof member, its
     * meaning lies only in being the set case (typeCase_ 8).
     */
    public static final class NotifyMicClosedRequest extends GeneratedMessageLite<NotifyMicClosedRequest, NotifyMicClosedRequest.Builder> implements NotifyMicClosedRequestOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final NotifyMicClosedRequest DEFAULT_INSTANCE = new NotifyMicClosedRequest();
        private static volatile Parser<NotifyMicClosedRequest> PARSER;

        private NotifyMicClosedRequest() {
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static NotifyMicClosedRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicClosedRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicClosedRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMicClosedRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NotifyMicClosedRequest, Builder> implements NotifyMicClosedRequestOrBuilder {
            private Builder() {
                super(NotifyMicClosedRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMicClosedRequest();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMicClosedRequest.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(NotifyMicClosedRequest.class, DEFAULT_INSTANCE);
        }

        public static NotifyMicClosedRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyMicClosedRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMicClosedRequestOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();
        boolean isInitialized();
    }
}
