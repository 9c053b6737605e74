package com.tellerix.protos.mde;

import com.tellerix.protos.viv.VivRequest;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * A message with three plain fields (can, conversationId, requestId) and a oneof that holds at
 * most one of five notify requests, as fields 4 to 8. The message itself has only private setters,
 * so all changes go through Builder.
 */
public final class MdeRequest extends o<MdeRequest, MdeRequest.Builder> implements MdeRequestOrBuilder {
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
    private static volatile z<MdeRequest> PARSER;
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
    public enum TypeCase implements q.c_2 {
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
            this.can_ = VivRequest.CanDescriptor.newBuilder(this.can_).mergeFrom(value).buildPartial_2();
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
    public f_2 getConversationIdBytes() {
        return f_2.q(this.conversationId_);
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
    private void setConversationIdBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.conversationId_ = value.H();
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
            this.type_ = ((NotifyUserBackNavigationRequest.Builder) NotifyUserBackNavigationRequest.newBuilder((NotifyUserBackNavigationRequest) this.type_).mergeFrom(value)).buildPartial_2();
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
            this.type_ = ((NotifyMdeUnlinkRequest.Builder) NotifyMdeUnlinkRequest.newBuilder((NotifyMdeUnlinkRequest) this.type_).mergeFrom(value)).buildPartial_2();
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
            this.type_ = ((NotifyTimeoutResetRequest.Builder) NotifyTimeoutResetRequest.newBuilder((NotifyTimeoutResetRequest) this.type_).mergeFrom(value)).buildPartial_2();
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
            this.type_ = ((NotifyMicOpenRequest.Builder) NotifyMicOpenRequest.newBuilder((NotifyMicOpenRequest) this.type_).mergeFrom(value)).buildPartial_2();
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
            this.type_ = ((NotifyMicClosedRequest.Builder) NotifyMicClosedRequest.newBuilder((NotifyMicClosedRequest) this.type_).mergeFrom(value)).buildPartial_2();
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
    public void writeTo(h_2 output) throws IOException {
        if (this.can_ != null) {
            output.P(1, getCan());
        }
        if (!this.conversationId_.isEmpty()) {
            output.R(2, getConversationId());
        }
        long j = this.requestId_;
        if (j != 0) {
            output.U(3, j);
        }
        // At most one of these five branches runs, because typeCase_ holds a single value.
        if (this.typeCase_ == 4) {
            output.P(4, (NotifyUserBackNavigationRequest) this.type_);
        }
        if (this.typeCase_ == 5) {
            output.P(5, (NotifyMdeUnlinkRequest) this.type_);
        }
        if (this.typeCase_ == 6) {
            output.P(6, (NotifyTimeoutResetRequest) this.type_);
        }
        if (this.typeCase_ == 7) {
            output.P(7, (NotifyMicOpenRequest) this.type_);
        }
        if (this.typeCase_ == 8) {
            output.P(8, (NotifyMicClosedRequest) this.type_);
        }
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
            size2 = 0 + h_2.r(1, getCan());
        } else {
            size2 = 0;
        }
        if (!this.conversationId_.isEmpty()) {
            size2 += h_2.v(2, getConversationId());
        }
        long j = this.requestId_;
        if (j != 0) {
            size2 += h_2.A(3, j);
        }
        if (this.typeCase_ == 4) {
            size2 += h_2.r(4, (NotifyUserBackNavigationRequest) this.type_);
        }
        if (this.typeCase_ == 5) {
            size2 += h_2.r(5, (NotifyMdeUnlinkRequest) this.type_);
        }
        if (this.typeCase_ == 6) {
            size2 += h_2.r(6, (NotifyTimeoutResetRequest) this.type_);
        }
        if (this.typeCase_ == 7) {
            size2 += h_2.r(7, (NotifyMicOpenRequest) this.type_);
        }
        if (this.typeCase_ == 8) {
            size2 += h_2.r(8, (NotifyMicClosedRequest) this.type_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parse entry point passes DEFAULT_INSTANCE to o as the prototype for the result type.
     * The overloads differ only in the input source and in whether they take an extension
     * registry.
     */
    public static MdeRequest parseFrom(f_2 data) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MdeRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MdeRequest parseFrom(byte[] data) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MdeRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MdeRequest parseFrom(InputStream input) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeRequest parseDelimitedFrom(InputStream input) throws r {
        return (MdeRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (MdeRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeRequest parseFrom(g_2 input) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MdeRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return (MdeRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A fresh builder starts from the default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges prototype in, so the builder holds prototype's values under this
     * class's merge rules.
     */
    public static Builder newBuilder(MdeRequest prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite() before changing this.instance, while getters read
     * this.instance directly. Keep that order in any new mutator. Mutators return this so calls
     * can be chained.
     */
    public static final class Builder extends o.b_2<MdeRequest, Builder> implements MdeRequestOrBuilder {
        /**
         * Private; builders are obtained through newBuilder().
         */
        private Builder() {
            super(MdeRequest.DEFAULT_INSTANCE);
        }

        public boolean hasCan() {
            return ((MdeRequest) this.instance).hasCan();
        }

        public VivRequest.CanDescriptor getCan() {
            return ((MdeRequest) this.instance).getCan();
        }

        public Builder setCan(VivRequest.CanDescriptor value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setCan(value);
            return this;
        }

        public Builder setCan(VivRequest.CanDescriptor.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setCan(builderForValue);
            return this;
        }

        public Builder mergeCan(VivRequest.CanDescriptor value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeCan(value);
            return this;
        }

        public Builder clearCan() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearCan();
            return this;
        }

        public String getConversationId() {
            return ((MdeRequest) this.instance).getConversationId();
        }

        public f_2 getConversationIdBytes() {
            return ((MdeRequest) this.instance).getConversationIdBytes();
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setConversationId(value);
            return this;
        }

        public Builder setConversationIdBytes(f_2 value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setConversationIdBytes(value);
            return this;
        }

        public Builder clearConversationId() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearConversationId();
            return this;
        }

        public long getRequestId() {
            return ((MdeRequest) this.instance).getRequestId();
        }

        public Builder setRequestId(long value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setRequestId(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearRequestId();
            return this;
        }

        public TypeCase getTypeCase() {
            return ((MdeRequest) this.instance).getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearType();
            return this;
        }

        public NotifyUserBackNavigationRequest getNotifyUserBackNavigation() {
            return ((MdeRequest) this.instance).getNotifyUserBackNavigation();
        }

        public Builder setNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyUserBackNavigation(value);
            return this;
        }

        public Builder setNotifyUserBackNavigation(NotifyUserBackNavigationRequest.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyUserBackNavigation(builderForValue);
            return this;
        }

        public Builder mergeNotifyUserBackNavigation(NotifyUserBackNavigationRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeNotifyUserBackNavigation(value);
            return this;
        }

        public Builder clearNotifyUserBackNavigation() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearNotifyUserBackNavigation();
            return this;
        }

        public NotifyMdeUnlinkRequest getNotifyMdeUnlink() {
            return ((MdeRequest) this.instance).getNotifyMdeUnlink();
        }

        public Builder setNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMdeUnlink(value);
            return this;
        }

        public Builder setNotifyMdeUnlink(NotifyMdeUnlinkRequest.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMdeUnlink(builderForValue);
            return this;
        }

        public Builder mergeNotifyMdeUnlink(NotifyMdeUnlinkRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeNotifyMdeUnlink(value);
            return this;
        }

        public Builder clearNotifyMdeUnlink() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearNotifyMdeUnlink();
            return this;
        }

        public NotifyTimeoutResetRequest getNotifyTimeoutReset() {
            return ((MdeRequest) this.instance).getNotifyTimeoutReset();
        }

        public Builder setNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyTimeoutReset(value);
            return this;
        }

        public Builder setNotifyTimeoutReset(NotifyTimeoutResetRequest.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyTimeoutReset(builderForValue);
            return this;
        }

        public Builder mergeNotifyTimeoutReset(NotifyTimeoutResetRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeNotifyTimeoutReset(value);
            return this;
        }

        public Builder clearNotifyTimeoutReset() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearNotifyTimeoutReset();
            return this;
        }

        public NotifyMicOpenRequest getNotifyMicOpen() {
            return ((MdeRequest) this.instance).getNotifyMicOpen();
        }

        public Builder setNotifyMicOpen(NotifyMicOpenRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMicOpen(value);
            return this;
        }

        public Builder setNotifyMicOpen(NotifyMicOpenRequest.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMicOpen(builderForValue);
            return this;
        }

        public Builder mergeNotifyMicOpen(NotifyMicOpenRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeNotifyMicOpen(value);
            return this;
        }

        public Builder clearNotifyMicOpen() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearNotifyMicOpen();
            return this;
        }

        public NotifyMicClosedRequest getNotifyMicClosed() {
            return ((MdeRequest) this.instance).getNotifyMicClosed();
        }

        public Builder setNotifyMicClosed(NotifyMicClosedRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMicClosed(value);
            return this;
        }

        public Builder setNotifyMicClosed(NotifyMicClosedRequest.Builder builderForValue) {
            copyOnWrite();
            ((MdeRequest) this.instance).setNotifyMicClosed(builderForValue);
            return this;
        }

        public Builder mergeNotifyMicClosed(NotifyMicClosedRequest value) {
            copyOnWrite();
            ((MdeRequest) this.instance).mergeNotifyMicClosed(value);
            return this;
        }

        public Builder clearNotifyMicClosed() {
            copyOnWrite();
            ((MdeRequest) this.instance).clearNotifyMicClosed();
            return this;
        }
    }

    /**
     * Handles each o.j_2 operation, and any operation not listed throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            // Returns a new blank instance, not a copy of this.
            case NEW_MUTABLE_INSTANCE:
                return new MdeRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Passes each field pair to the visitor together with "present" flags. can_ is
            // compared by reference. conversationId_ counts as present when non-empty, and
            // requestId_ when nonzero.
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                MdeRequest other2 = (MdeRequest) arg1;
                this.can_ = visitor.b(this.can_, other2.can_);
                this.conversationId_ = visitor.h(!this.conversationId_.isEmpty(), this.conversationId_, !other2.conversationId_.isEmpty(), other2.conversationId_);
                long j = this.requestId_;
                boolean z = j != 0;
                long j2 = other2.requestId_;
                this.requestId_ = visitor.n(z, j, j2 != 0, j2);
                // Switches on other2's member, not this one's. This object's own case only enters
                // through the boolean flag passed to p.
                switch (other2.getTypeCase()) {
                    case NOTIFYUSERBACKNAVIGATION:
                        // The flag tells the visitor whether this object already holds the same
                        // member. When it holds a different member, the flag is false.
                        this.type_ = visitor.p(this.typeCase_ == 4, this.type_, other2.type_);
                        break;
                    case NOTIFYMDEUNLINK:
                        this.type_ = visitor.p(this.typeCase_ == 5, this.type_, other2.type_);
                        break;
                    case NOTIFYTIMEOUTRESET:
                        this.type_ = visitor.p(this.typeCase_ == 6, this.type_, other2.type_);
                        break;
                    case NOTIFYMICOPEN:
                        this.type_ = visitor.p(this.typeCase_ == 7, this.type_, other2.type_);
                        break;
                    case NOTIFYMICCLOSED:
                        this.type_ = visitor.p(this.typeCase_ == 8, this.type_, other2.type_);
                        break;
                    case TYPE_NOT_SET:
                        // Only reports whether this object has any member set; type_ is left as it
                        // is.
                        visitor.d(this.typeCase_ != 0);
                        break;
                }
                // typeCase_ is copied from other2 only for the visitor o.i_2.a, and only when
                // other2 has a member. If other2 is TYPE_NOT_SET, this object keeps both its own
                // case and type_.
                if (visitor == o.i_2.a) {
                    int otherTypeCase = other2.typeCase_;
                    if (otherTypeCase != 0) {
                        this.typeCase_ = otherTypeCase;
                    }
                }
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                // Reads tags until the stream gives 0, or until H returns false for a tag not
                // matched below. Each tag is the field number times 8 plus the wire type. So 10 =
                // 1×8+2 is can, length-delimited. 18 = 2×8+2 is conversationId. 24 = 3×8+0 is
                // requestId as a varint. 34, 42, 50, 58 and 66 are fields 4 to 8 with wire type 2.
                // Changing a *_FIELD_NUMBER constant without changing these tags breaks round
                // trips.
                while (!done) {
                    try {
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated field 1 does not replace the earlier value. The existing
                            // can_ becomes a builder first, the new occurrence is parsed on its
                            // own, and then it is merged on top. Sub-fields set in the later copy
                            // win, and the others survive from the earlier one.
                            o.b_2 subBuilder = null;
                            if (this.can_ != null) {
                                subBuilder = (VivRequest.CanDescriptor.Builder) this.can_.toBuilder();
                            }
                            this.can_ = input.r(VivRequest.CanDescriptor.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.can_);
                                this.can_ = (VivRequest.CanDescriptor) subBuilder.buildPartial_2();
                            }
                        } else if (tag == 18) {
                            // Scalar and string fields seen more than once are overwritten, so the
                            // last occurrence wins.
                            this.conversationId_ = input.A();
                        } else if (tag == 24) {
                            this.requestId_ = input.D();
                        } else if (tag == 34) {
                            // This follows the same merge rule as can_, but only when the oneof
                            // already holds this member. If another member was set (typeCase_ not
                            // 4), the old object is dropped and the parsed one replaces it.
                            // typeCase_ is assigned after type_ so the two end up matching.
                            o.b_2 subBuilder2 = null;
                            if (this.typeCase_ == 4) {
                                subBuilder2 = (NotifyUserBackNavigationRequest.Builder) ((NotifyUserBackNavigationRequest) this.type_).toBuilder();
                            }
                            this.type_ = input.r(NotifyUserBackNavigationRequest.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom((NotifyUserBackNavigationRequest) this.type_);
                                this.type_ = subBuilder2.buildPartial_2();
                            }
                            this.typeCase_ = 4;
                        } else if (tag == 42) {
                            // Same as the case-4 branch, for NotifyMdeUnlinkRequest and typeCase_
                            // 5.
                            o.b_2 subBuilder3 = null;
                            if (this.typeCase_ == 5) {
                                subBuilder3 = (NotifyMdeUnlinkRequest.Builder) ((NotifyMdeUnlinkRequest) this.type_).toBuilder();
                            }
                            this.type_ = input.r(NotifyMdeUnlinkRequest.parser(), extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom((NotifyMdeUnlinkRequest) this.type_);
                                this.type_ = subBuilder3.buildPartial_2();
                            }
                            this.typeCase_ = 5;
                        } else if (tag == 50) {
                            // Same as the case-4 branch, for NotifyTimeoutResetRequest and
                            // typeCase_ 6.
                            o.b_2 subBuilder4 = null;
                            if (this.typeCase_ == 6) {
                                subBuilder4 = (NotifyTimeoutResetRequest.Builder) ((NotifyTimeoutResetRequest) this.type_).toBuilder();
                            }
                            this.type_ = input.r(NotifyTimeoutResetRequest.parser(), extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom((NotifyTimeoutResetRequest) this.type_);
                                this.type_ = subBuilder4.buildPartial_2();
                            }
                            this.typeCase_ = 6;
                        } else if (tag == 58) {
                            // Same as the case-4 branch, for NotifyMicOpenRequest and typeCase_ 7.
                            o.b_2 subBuilder5 = null;
                            if (this.typeCase_ == 7) {
                                subBuilder5 = (NotifyMicOpenRequest.Builder) ((NotifyMicOpenRequest) this.type_).toBuilder();
                            }
                            this.type_ = input.r(NotifyMicOpenRequest.parser(), extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom((NotifyMicOpenRequest) this.type_);
                                this.type_ = subBuilder5.buildPartial_2();
                            }
                            this.typeCase_ = 7;
                        } else if (tag == 66) {
                            // Same as the case-4 branch, for NotifyMicClosedRequest and typeCase_
                            // 8.
                            o.b_2 subBuilder6 = null;
                            if (this.typeCase_ == 8) {
                                subBuilder6 = (NotifyMicClosedRequest.Builder) ((NotifyMicClosedRequest) this.type_).toBuilder();
                            }
                            this.type_ = input.r(NotifyMicClosedRequest.parser(), extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom((NotifyMicClosedRequest) this.type_);
                                this.type_ = subBuilder6.buildPartial_2();
                            }
                            this.typeCase_ = 8;
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new r(e2.getMessage()).h(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Falls through to the final return, so a finished stream merge returns
                // DEFAULT_INSTANCE, not this. The parsed values live in the instance the call was
                // made on.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation. Without volatile on PARSER, a thread taking the
                // unlocked path could see a partly built parser.
                if (PARSER == null) {
                    synchronized (MdeRequest.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached from MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class initialisation, after DEFAULT_INSTANCE is assigned. That same
        // instance is shared by the getters, newBuilder and the parse methods.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MdeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<MdeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds one long, fromRequestId, as field 1. 0 is not written, so an all-default instance
     * serializes to zero bytes.
     */
    public static final class NotifyUserBackNavigationRequest extends o<NotifyUserBackNavigationRequest, NotifyUserBackNavigationRequest.Builder> implements NotifyUserBackNavigationRequestOrBuilder {
        public static final int FROMREQUESTID_FIELD_NUMBER = 1;
        private static final NotifyUserBackNavigationRequest DEFAULT_INSTANCE = new NotifyUserBackNavigationRequest();
        private static volatile z<NotifyUserBackNavigationRequest> PARSER;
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

        public void writeTo(h_2 output) throws IOException {
            long j = this.fromRequestId_;
            if (j != 0) {
                output.U(1, j);
            }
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
                size2 = 0 + h_2.A(1, j);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static NotifyUserBackNavigationRequest parseFrom(f_2 data) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyUserBackNavigationRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(byte[] data) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyUserBackNavigationRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(InputStream input) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseDelimitedFrom(InputStream input) throws r {
            return (NotifyUserBackNavigationRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyUserBackNavigationRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyUserBackNavigationRequest parseFrom(g_2 input) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyUserBackNavigationRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return (NotifyUserBackNavigationRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyUserBackNavigationRequest prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends o.b_2<NotifyUserBackNavigationRequest, Builder> implements NotifyUserBackNavigationRequestOrBuilder {
            private Builder() {
                super(NotifyUserBackNavigationRequest.DEFAULT_INSTANCE);
            }

            public long getFromRequestId() {
                return ((NotifyUserBackNavigationRequest) this.instance).getFromRequestId();
            }

            public Builder setFromRequestId(long value) {
                copyOnWrite();
                ((NotifyUserBackNavigationRequest) this.instance).setFromRequestId(value);
                return this;
            }

            public Builder clearFromRequestId() {
                copyOnWrite();
                ((NotifyUserBackNavigationRequest) this.instance).clearFromRequestId();
                return this;
            }
        }

        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyUserBackNavigationRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // The visitor sees a nonzero value as present.
                case VISIT:
                    o.k_2 visitor = (o.k_2) arg0;
                    NotifyUserBackNavigationRequest other2 = (NotifyUserBackNavigationRequest) arg1;
                    long j = this.fromRequestId_;
                    boolean z = j != 0;
                    long j2 = other2.fromRequestId_;
                    this.fromRequestId_ = visitor.n(z, j, j2 != 0, j2);
                    return this;
                case MERGE_FROM_STREAM:
                    g_2 input = (g_2) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            if (tag == 0) {
                                // Tag 8 = 1×8+0, which is field 1 as a varint. A repeated
                                // occurrence overwrites the earlier value.
                                done = true;
                            } else if (tag == 8) {
                                this.fromRequestId_ = input.D();
                            } else if (!input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyUserBackNavigationRequest.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotifyUserBackNavigationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<NotifyUserBackNavigationRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-side contract shared by the message and its Builder.
     */
    public interface NotifyUserBackNavigationRequestOrBuilder extends x {
        long getFromRequestId();

        w getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields, so writeTo emits nothing and the size is always 0. As a oneof member, its
     * meaning lies only in being the set case (typeCase_ 5).
     */
    public static final class NotifyMdeUnlinkRequest extends o<NotifyMdeUnlinkRequest, NotifyMdeUnlinkRequest.Builder> implements NotifyMdeUnlinkRequestOrBuilder {
        private static final NotifyMdeUnlinkRequest DEFAULT_INSTANCE = new NotifyMdeUnlinkRequest();
        private static volatile z<NotifyMdeUnlinkRequest> PARSER;

        private NotifyMdeUnlinkRequest() {
        }

        public void writeTo(h_2 output) {
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Still stored, so later calls take the early return.
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static NotifyMdeUnlinkRequest parseFrom(f_2 data) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMdeUnlinkRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(byte[] data) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMdeUnlinkRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(InputStream input) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseDelimitedFrom(InputStream input) throws r {
            return (NotifyMdeUnlinkRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMdeUnlinkRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMdeUnlinkRequest parseFrom(g_2 input) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMdeUnlinkRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return (NotifyMdeUnlinkRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMdeUnlinkRequest prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Has no mutators, since the message has no fields.
         */
        public static final class Builder extends o.b_2<NotifyMdeUnlinkRequest, Builder> implements NotifyMdeUnlinkRequestOrBuilder {
            private Builder() {
                super(NotifyMdeUnlinkRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMdeUnlinkRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With no fields there is nothing to visit, so this returns unchanged.
                case VISIT:
                    return this;
                case MERGE_FROM_STREAM:
                    g_2 input = (g_2) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            // With no known fields, every nonzero tag goes to H. The loop ends at
                            // tag 0 or when H returns false.
                            if (tag == 0 || !input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMdeUnlinkRequest.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotifyMdeUnlinkRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<NotifyMdeUnlinkRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMdeUnlinkRequestOrBuilder extends x {
        w getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Holds one long, offsetInMillis, as field 1. 0 is not written, so an all-default instance
     * serializes to zero bytes.
     */
    public static final class NotifyTimeoutResetRequest extends o<NotifyTimeoutResetRequest, NotifyTimeoutResetRequest.Builder> implements NotifyTimeoutResetRequestOrBuilder {
        private static final NotifyTimeoutResetRequest DEFAULT_INSTANCE = new NotifyTimeoutResetRequest();
        public static final int OFFSETINMILLIS_FIELD_NUMBER = 1;
        private static volatile z<NotifyTimeoutResetRequest> PARSER;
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

        public void writeTo(h_2 output) throws IOException {
            long j = this.offsetInMillis_;
            if (j != 0) {
                output.U(1, j);
            }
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
                size2 = 0 + h_2.A(1, j);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static NotifyTimeoutResetRequest parseFrom(f_2 data) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyTimeoutResetRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(byte[] data) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyTimeoutResetRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(InputStream input) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseDelimitedFrom(InputStream input) throws r {
            return (NotifyTimeoutResetRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyTimeoutResetRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyTimeoutResetRequest parseFrom(g_2 input) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyTimeoutResetRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return (NotifyTimeoutResetRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyTimeoutResetRequest prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends o.b_2<NotifyTimeoutResetRequest, Builder> implements NotifyTimeoutResetRequestOrBuilder {
            private Builder() {
                super(NotifyTimeoutResetRequest.DEFAULT_INSTANCE);
            }

            public long getOffsetInMillis() {
                return ((NotifyTimeoutResetRequest) this.instance).getOffsetInMillis();
            }

            public Builder setOffsetInMillis(long value) {
                copyOnWrite();
                ((NotifyTimeoutResetRequest) this.instance).setOffsetInMillis(value);
                return this;
            }

            public Builder clearOffsetInMillis() {
                copyOnWrite();
                ((NotifyTimeoutResetRequest) this.instance).clearOffsetInMillis();
                return this;
            }
        }

        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyTimeoutResetRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // The visitor sees a nonzero value as present.
                case VISIT:
                    o.k_2 visitor = (o.k_2) arg0;
                    NotifyTimeoutResetRequest other2 = (NotifyTimeoutResetRequest) arg1;
                    long j = this.offsetInMillis_;
                    boolean z = j != 0;
                    long j2 = other2.offsetInMillis_;
                    this.offsetInMillis_ = visitor.n(z, j, j2 != 0, j2);
                    return this;
                case MERGE_FROM_STREAM:
                    g_2 input = (g_2) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            if (tag == 0) {
                                // Tag 8 = 1×8+0, which is field 1 as a varint. A repeated
                                // occurrence overwrites the earlier value.
                                done = true;
                            } else if (tag == 8) {
                                this.offsetInMillis_ = input.D();
                            } else if (!input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyTimeoutResetRequest.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotifyTimeoutResetRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<NotifyTimeoutResetRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyTimeoutResetRequestOrBuilder extends x {
        long getOffsetInMillis();

        w getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields, so it serializes to zero bytes. As a oneof member, its meaning lies only in
     * being the set case (typeCase_ 7).
     */
    public static final class NotifyMicOpenRequest extends o<NotifyMicOpenRequest, NotifyMicOpenRequest.Builder> implements NotifyMicOpenRequestOrBuilder {
        private static final NotifyMicOpenRequest DEFAULT_INSTANCE = new NotifyMicOpenRequest();
        private static volatile z<NotifyMicOpenRequest> PARSER;

        private NotifyMicOpenRequest() {
        }

        public void writeTo(h_2 output) {
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static NotifyMicOpenRequest parseFrom(f_2 data) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicOpenRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(byte[] data) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicOpenRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(InputStream input) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseDelimitedFrom(InputStream input) throws r {
            return (NotifyMicOpenRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMicOpenRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicOpenRequest parseFrom(g_2 input) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicOpenRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return (NotifyMicOpenRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMicOpenRequest prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends o.b_2<NotifyMicOpenRequest, Builder> implements NotifyMicOpenRequestOrBuilder {
            private Builder() {
                super(NotifyMicOpenRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMicOpenRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    return this;
                case MERGE_FROM_STREAM:
                    g_2 input = (g_2) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            // Every nonzero tag goes to H. The loop ends at tag 0 or when H
                            // returns false.
                            if (tag == 0 || !input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMicOpenRequest.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotifyMicOpenRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<NotifyMicOpenRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMicOpenRequestOrBuilder extends x {
        w getDefaultInstanceForType();
        boolean isInitialized();
    }

    /**
     * Has no fields, so it serializes to zero bytes. As a oneof member, its meaning lies only in
     * being the set case (typeCase_ 8).
     */
    public static final class NotifyMicClosedRequest extends o<NotifyMicClosedRequest, NotifyMicClosedRequest.Builder> implements NotifyMicClosedRequestOrBuilder {
        private static final NotifyMicClosedRequest DEFAULT_INSTANCE = new NotifyMicClosedRequest();
        private static volatile z<NotifyMicClosedRequest> PARSER;

        private NotifyMicClosedRequest() {
        }

        public void writeTo(h_2 output) {
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static NotifyMicClosedRequest parseFrom(f_2 data) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicClosedRequest parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(byte[] data) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyMicClosedRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(InputStream input) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseDelimitedFrom(InputStream input) throws r {
            return (NotifyMicClosedRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return (NotifyMicClosedRequest) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyMicClosedRequest parseFrom(g_2 input) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyMicClosedRequest parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return (NotifyMicClosedRequest) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NotifyMicClosedRequest prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends o.b_2<NotifyMicClosedRequest, Builder> implements NotifyMicClosedRequestOrBuilder {
            private Builder() {
                super(NotifyMicClosedRequest.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyMicClosedRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    return this;
                case MERGE_FROM_STREAM:
                    g_2 input = (g_2) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            // Every nonzero tag goes to H. The loop ends at tag 0 or when H
                            // returns false.
                            if (tag == 0 || !input.H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new r(e2.getMessage()).h(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (NotifyMicClosedRequest.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NotifyMicClosedRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static z<NotifyMicClosedRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotifyMicClosedRequestOrBuilder extends x {
        w getDefaultInstanceForType();
        boolean isInitialized();
    }
}
