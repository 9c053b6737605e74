package com.tellerix.protos.viv;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with details (field 1), message (field 2) and code (field 3). Empty strings and a zero
 * code count as unset and are not serialized.
 */
public final class CapsuleExecutionInfo extends o<CapsuleExecutionInfo, CapsuleExecutionInfo.Builder> implements CapsuleExecutionInfoOrBuilder {
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int DETAILS_FIELD_NUMBER = 1;
    private static final CapsuleExecutionInfo DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile z<CapsuleExecutionInfo> PARSER;
    private int code_;
    private String details_ = "";
    private String message_ = "";

    /**
     * Every setter calls copyOnWrite first, so messages already built from this builder are never
     * changed.
     */
    public static final class Builder extends o.b_2<CapsuleExecutionInfo, Builder> implements CapsuleExecutionInfoOrBuilder {
        @Override
        public String getDetails() {
            return ((CapsuleExecutionInfo) this.instance).getDetails();
        }

        @Override
        public f_2 getDetailsBytes() {
            return ((CapsuleExecutionInfo) this.instance).getDetailsBytes();
        }

        public Builder setDetails(String value) {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).setDetails(value);
            return this;
        }

        public Builder setDetailsBytes(f_2 value) {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).setDetailsBytes(value);
            return this;
        }

        public Builder clearDetails() {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).clearDetails();
            return this;
        }

        @Override
        public String getMessage() {
            return ((CapsuleExecutionInfo) this.instance).getMessage();
        }

        @Override
        public f_2 getMessageBytes() {
            return ((CapsuleExecutionInfo) this.instance).getMessageBytes();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).setMessage(value);
            return this;
        }

        public Builder setMessageBytes(f_2 value) {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).setMessageBytes(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).clearMessage();
            return this;
        }

        @Override
        public int getCode() {
            return ((CapsuleExecutionInfo) this.instance).getCode();
        }

        public Builder setCode(int value) {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            ((CapsuleExecutionInfo) this.instance).clearCode();
            return this;
        }

        private Builder() {
            super(CapsuleExecutionInfo.DEFAULT_INSTANCE);
        }
    }

    private CapsuleExecutionInfo() {
    }

    @Override
    public String getDetails() {
        return this.details_;
    }

    @Override
    public f_2 getDetailsBytes() {
        return f_2.q(this.details_);
    }

    /**
     * Null is rejected. Use clearDetails to reset the field instead.
     */
    private void setDetails(String value) {
        if (value != null) {
            this.details_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The bytes are checked as UTF-8 before conversion, so the string field never holds
     * undecodable data.
     */
    private void setDetailsBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.details_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the value held by the default instance, which makes the field count as unset
     * again.
     */
    private void clearDetails() {
        this.details_ = getDefaultInstance().getDetails();
    }

    @Override
    public String getMessage() {
        return this.message_;
    }

    @Override
    public f_2 getMessageBytes() {
        return f_2.q(this.message_);
    }

    private void setMessage(String value) {
        if (value != null) {
            this.message_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The same UTF-8 check as setDetailsBytes applies before storing.
     */
    private void setMessageBytes(f_2 value) {
        if (value != null) {
            a.checkByteStringIsUtf8(value);
            this.message_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    @Override
    public int getCode() {
        return this.code_;
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    /**
     * Zero is the unset value, so a cleared code is omitted from output.
     */
    private void clearCode() {
        this.code_ = 0;
    }

    /**
     * Only non-empty strings and a non-zero code are written. A negative code is still written
     * because it is not zero.
     */
    @Override
    public void writeTo(h_2 output) throws IOException {
        if (!this.details_.isEmpty()) {
            output.R(1, getDetails());
        }
        if (!this.message_.isEmpty()) {
            output.R(2, getMessage());
        }
        int code = this.code_;
        if (code != 0) {
            output.N(3, code);
        }
    }

    /**
     * The result is cached, with -1 meaning not yet computed. The skip conditions here must match
     * writeTo exactly.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.details_.isEmpty()) {
            size2 = 0 + h_2.v(1, getDetails());
        }
        if (!this.message_.isEmpty()) {
            size2 += h_2.v(2, getMessage());
        }
        int code = this.code_;
        if (code != 0) {
            size2 += h_2.m(3, code);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionInfo parseFrom(f_2 data) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionInfo parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(byte[] data) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionInfo parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(InputStream input) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseDelimitedFrom(InputStream input) throws r {
        return (CapsuleExecutionInfo) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionInfo) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(g_2 input) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionInfo) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static Builder newBuilder(CapsuleExecutionInfo prototype) {
        return (Builder) ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
    }

    public static CapsuleExecutionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<CapsuleExecutionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Handles the lifecycle operations requested by the message runtime.
    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                CapsuleExecutionInfo other = (CapsuleExecutionInfo) arg1;
                // Presence for strings means non-empty, and for the code it means non-zero,
                // matching the rules in writeTo.
                this.details_ = visitor.h(!this.details_.isEmpty(), this.details_, !other.details_.isEmpty(), other.details_);
                this.message_ = visitor.h(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                boolean hasCode = this.code_ != 0;
                int code = this.code_;
                boolean otherHasCode = other.code_ != 0;
                int otherCode = other.code_;
                this.code_ = visitor.e(hasCode, code, otherHasCode, otherCode);
                o.i_2 visitorInstance = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field * 8 + wire type. For example, 10 = 1 * 8 + 2 is details, 18
                        // = 2 * 8 + 2 is message and 24 = 3 * 8 + 0 is code. A later occurrence of
                        // a field overwrites an earlier one.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.details_ = input.A();
                        } else if (tag == 18) {
                            this.message_ = input.A();
                        } else if (tag == 24) {
                            this.code_ = input.p();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // Both parse and IO failures are rethrown unchecked, wrapped the same way
                        // and carrying this partial message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new r(e2.getMessage()).h(this));
                    } catch (Throwable e3) {
                        throw e3;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER ensures a single parser is
                // created.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionInfo.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Frozen before any builder or parser uses it as a template.
        CapsuleExecutionInfo defaultInstance = new CapsuleExecutionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
