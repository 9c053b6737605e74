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
 * Immutable message with details (field 1), error (field 2) and code (field 3). Empty strings and
 * code 0 are the defaults and are never written, so after a round trip they cannot be told apart
 * from unset fields.
 */
public final class CapsuleExecutionError extends o<CapsuleExecutionError, CapsuleExecutionError.Builder> implements CapsuleExecutionErrorOrBuilder {
    /**
     * The constants are not in number order, but writeTo emits fields 1, 2, 3 in ascending order.
     */
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int DETAILS_FIELD_NUMBER = 1;
    public static final int ERROR_FIELD_NUMBER = 2;
    private static final CapsuleExecutionError DEFAULT_INSTANCE = new CapsuleExecutionError();
    private static volatile z<CapsuleExecutionError> PARSER;
    /**
     * 0 means unset: writeTo and getSerializedSize skip it, and VISIT treats it as absent.
     */
    private int code_;
    /**
     * Never null, like error_: the setters refuse null and parsing assigns a string, so isEmpty()
     * below cannot throw.
     */
    private String details_ = "";
    private String error_ = "";

    /**
     * Started from the shared DEFAULT_INSTANCE. Every setter calls copyOnWrite before touching
     * instance, and any new setter must keep that order.
     */
    public static final class Builder extends o.b_2<CapsuleExecutionError, Builder> implements CapsuleExecutionErrorOrBuilder {
        private Builder() {
            super(CapsuleExecutionError.DEFAULT_INSTANCE);
        }

        @Override
        public String getDetails() {
            return this.instance.getDetails();
        }

        @Override
        public f_2 getDetailsBytes() {
            return this.instance.getDetailsBytes();
        }

        public Builder setDetails(String value) {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).setDetails(value);
            return this;
        }

        public Builder setDetailsBytes(f_2 value) {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).setDetailsBytes(value);
            return this;
        }

        public Builder clearDetails() {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).clearDetails();
            return this;
        }

        @Override
        public String getError() {
            return this.instance.getError();
        }

        @Override
        public f_2 getErrorBytes() {
            return this.instance.getErrorBytes();
        }

        public Builder setError(String value) {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).setError(value);
            return this;
        }

        public Builder setErrorBytes(f_2 value) {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).setErrorBytes(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).clearError();
            return this;
        }

        @Override
        public int getCode() {
            return this.instance.getCode();
        }

        /**
         * Any int is accepted, negatives included. Only 0 is treated as unset.
         */
        public Builder setCode(int value) {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            ((CapsuleExecutionError) this.instance).clearCode();
            return this;
        }
    }

    private CapsuleExecutionError() {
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
     * Null is refused because writeTo, getSerializedSize and VISIT call isEmpty() on details_.
     */
    private void setDetails(String value) {
        if (value != null) {
            this.details_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDetailsBytes(f_2 value) {
        if (value != null) {
            // The check runs before the assignment, so if it throws, details_ keeps its old value.
            a.checkByteStringIsUtf8(value);
            this.details_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearDetails() {
        this.details_ = getDefaultInstance().getDetails();
    }

    @Override
    public String getError() {
        return this.error_;
    }

    @Override
    public f_2 getErrorBytes() {
        return f_2.q(this.error_);
    }

    /**
     * Null is refused for the same reason as in setDetails: error_ is read with isEmpty() without
     * a null test.
     */
    private void setError(String value) {
        if (value != null) {
            this.error_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setErrorBytes(f_2 value) {
        if (value != null) {
            // The check comes before the assignment, so a failing check leaves error_ unchanged.
            a.checkByteStringIsUtf8(value);
            this.error_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearError() {
        this.error_ = getDefaultInstance().getError();
    }

    @Override
    public int getCode() {
        return this.code_;
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    private void clearCode() {
        this.code_ = 0;
    }

    @Override
    public void writeTo(h_2 output) throws IOException {
        if (!this.details_.isEmpty()) {
            output.R(1, getDetails());
        }
        if (!this.error_.isEmpty()) {
            output.R(2, getError());
        }
        // The three conditions here must match getSerializedSize exactly, or the cached size
        // disagrees with the output.
        int code = this.code_;
        if (code != 0) {
            output.N(3, code);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the size is cached and returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.details_.isEmpty()) {
            size2 = 0 + h_2.v(1, getDetails());
        }
        if (!this.error_.isEmpty()) {
            size2 += h_2.v(2, getError());
        }
        int code = this.code_;
        if (code != 0) {
            size2 += h_2.m(3, code);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionError parseFrom(f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionError parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionError parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionError parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionError prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        g_2 input;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionError();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                CapsuleExecutionError other = (CapsuleExecutionError) arg1;
                // Strings count as set when non-empty, the same test writeTo uses.
                this.details_ = visitor.h(this.details_.isEmpty() ^ true, this.details_, true ^ other.details_.isEmpty(), other.details_);
                this.error_ = visitor.h(this.error_.isEmpty() ^ true, this.error_, true ^ other.error_.isEmpty(), other.error_);
                // code counts as set only when non-zero, so a code of 0 is never chosen over the
                // other side's value.
                int thisCode = this.code_;
                boolean thisHasCode = thisCode != 0;
                int otherCode = other.code_;
                this.code_ = visitor.e(thisHasCode, thisCode, otherCode != 0, otherCode);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are (field << 3) | wire type: 10 = (1 << 3) | 2 is details, 18 = (2
                        // << 3) | 2 is error, and 24 = (3 << 3) | 0 is code as a varint. Tag 0
                        // ends the input.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.details_ = input.A();
                        } else if (tag == 18) {
                            this.error_ = input.A();
                        } else if (tag == 24) {
                            // A repeated field overwrites the earlier value, so the last
                            // occurrence wins. This also holds for the two string fields.
                            this.code_ = input.p();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so parse failures are
                        // wrapped in RuntimeException.
                        RuntimeException runtimeException = new RuntimeException(e.h(this));
                        throw runtimeException;
                    } catch (IOException e2) {
                        // The IOException is converted to the same type as the branch above before
                        // wrapping, so callers see one kind of cause.
                        RuntimeException runtimeException2 = new RuntimeException(new r(e2.getMessage()).h(this));
                        throw runtimeException2;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked: the outer test skips the lock once PARSER is set, and the inner
                // test stops two threads from each creating one. This relies on PARSER being
                // volatile.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionError.class) {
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

    public static CapsuleExecutionError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<CapsuleExecutionError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // DEFAULT_INSTANCE is assigned earlier in source order, so it is frozen here before any
        // Builder or parser reads it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
