package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with four optional fields: type (1), inputName (2), message (3) and code (4). A field
 * equal to its default (0 or empty) is not written by writeTo and not counted by
 * getSerializedSize.
 */
public final class FunctionFailure extends o<FunctionFailure, FunctionFailure.Builder> implements FunctionFailureOrBuilder {
    public static final int CODE_FIELD_NUMBER = 4;
    public static final int INPUTNAME_FIELD_NUMBER = 2;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final FunctionFailure DEFAULT_INSTANCE;
    private static volatile z<FunctionFailure> PARSER;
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
    public enum FailureType implements q.c_2 {
        Generic(0),
        Informative(1),
        Validation(2),
        Permission(3),
        UNRECOGNIZED(-1);
        
        public static final int Generic_VALUE = 0;
        public static final int Informative_VALUE = 1;
        public static final int Permission_VALUE = 3;
        public static final int Validation_VALUE = 2;
        private static final q.d_2<FailureType> internalValueMap;
        private final int value;

        static {
            // Delegates to forNumber, so lookups through the map also return null for unknown
            // numbers rather than UNRECOGNIZED.
            internalValueMap = new q.d_2<FailureType>() {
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

        public static q.d_2<FailureType> internalGetValueMap() {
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
    public static final class Builder extends b_2<FunctionFailure, Builder> implements FunctionFailureOrBuilder {
        @Override
        public int getTypeValue() {
            return ((FunctionFailure) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setTypeValue(value);
            return this;
        }

        @Override
        public FailureType getType() {
            return ((FunctionFailure) this.instance).getType();
        }

        public Builder setType(FailureType value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((FunctionFailure) this.instance).clearType();
            return this;
        }

        @Override
        @Deprecated
        public String getInputName() {
            return ((FunctionFailure) this.instance).getInputName();
        }

        @Override
        @Deprecated
        public d.c.g.f_2 getInputNameBytes() {
            return ((FunctionFailure) this.instance).getInputNameBytes();
        }

        @Deprecated
        public Builder setInputName(String value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setInputName(value);
            return this;
        }

        @Deprecated
        public Builder clearInputName() {
            copyOnWrite();
            ((FunctionFailure) this.instance).clearInputName();
            return this;
        }

        @Deprecated
        public Builder setInputNameBytes(d.c.g.f_2 value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setInputNameBytes(value);
            return this;
        }

        @Override
        public String getMessage() {
            return ((FunctionFailure) this.instance).getMessage();
        }

        @Override
        public d.c.g.f_2 getMessageBytes() {
            return ((FunctionFailure) this.instance).getMessageBytes();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            ((FunctionFailure) this.instance).clearMessage();
            return this;
        }

        public Builder setMessageBytes(d.c.g.f_2 value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setMessageBytes(value);
            return this;
        }

        @Override
        public int getCode() {
            return ((FunctionFailure) this.instance).getCode();
        }

        public Builder setCode(int value) {
            copyOnWrite();
            ((FunctionFailure) this.instance).setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            ((FunctionFailure) this.instance).clearCode();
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

    /**
     * GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both break out of the switch and reach
     * the final return of DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FunctionFailure();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                k_2 visitor = (k_2) arg0;
                FunctionFailure other = (FunctionFailure) arg1;
                // For each field, non-zero or non-empty counts as set. This is the same test
                // writeTo uses to decide what to emit.
                boolean isSet = this.type_ != 0;
                this.type_ = visitor.e(isSet, this.type_, other.type_ != 0, other.type_);
                this.inputName_ = visitor.h(!this.inputName_.isEmpty(), this.inputName_, !other.inputName_.isEmpty(), other.inputName_);
                this.message_ = visitor.h(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                isSet = this.code != 0;
                this.code = visitor.e(isSet, this.code, other.code != 0, other.code);
                i_2 visitorInstance = i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                d.c.g.g_2 input = (d.c.g.g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                // Tag 0 ends the input; unknown fields are skipped until one cannot be.
                while (!done) {
                    try {
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A tag is the field number times 8 plus the wire type. 8 is field 1
                            // varint (1*8+0), 18 is field 2 length-delimited (2*8+2), 26 is field
                            // 3 (3*8+2), and 32 is field 4 varint (4*8+0).
                            this.type_ = input.m();
                        } else if (tag == 18) {
                            this.inputName_ = input.A();
                        } else if (tag == 26) {
                            this.message_ = input.A();
                        } else if (tag == 32) {
                            this.code = input.p();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // Parse failures leave this method as unchecked exceptions wrapping the
                        // message parsed so far. IO errors are first converted to the parse
                        // exception type.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException ioe) {
                        throw new RuntimeException(new r(ioe.getMessage()).h(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy init. PARSER is volatile so a thread that sees it non-null
                // also sees a fully built parser.
                if (PARSER == null) {
                    synchronized (FunctionFailure.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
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
    public d.c.g.f_2 getInputNameBytes() {
        return d.c.g.f_2.q(this.inputName_);
    }

    private void setInputName(String value) {
        Objects.requireNonNull(value);
        this.inputName_ = value;
    }

    private void clearInputName() {
        // Resets to the default instance's value, the same value a new message starts with.
        this.inputName_ = getDefaultInstance().getInputName();
    }

    private void setInputNameBytes(d.c.g.f_2 value) {
        Objects.requireNonNull(value);
        // The bytes are checked as UTF-8 before they are decoded into the String field.
        d.c.g.a.checkByteStringIsUtf8(value);
        this.inputName_ = value.H();
    }

    @Override
    public String getMessage() {
        return this.message_;
    }

    @Override
    public d.c.g.f_2 getMessageBytes() {
        return d.c.g.f_2.q(this.message_);
    }

    private void setMessage(String value) {
        Objects.requireNonNull(value);
        this.message_ = value;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(d.c.g.f_2 value) {
        Objects.requireNonNull(value);
        d.c.g.a.checkByteStringIsUtf8(value);
        this.message_ = value.H();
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
    public void writeTo(d.c.g.h_2 output) throws IOException {
        if (this.type_ != FailureType.Generic.getNumber()) {
            output.L(1, this.type_);
        }
        if (!this.inputName_.isEmpty()) {
            output.R(2, getInputName());
        }
        if (!this.message_.isEmpty()) {
            output.R(3, getMessage());
        }
        // The value is copied into a local once and that copy is used for both the zero test and
        // the write.
        int i = this.code;
        if (i != 0) {
            output.N(4, i);
        }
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
            size = 0 + d.c.g.h_2.k(1, this.type_);
        }
        if (!this.inputName_.isEmpty()) {
            size += d.c.g.h_2.v(2, getInputName());
        }
        if (!this.message_.isEmpty()) {
            size += d.c.g.h_2.v(3, getMessage());
        }
        int i = this.code;
        if (i != 0) {
            size += d.c.g.h_2.m(4, i);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static FunctionFailure parseFrom(d.c.g.f_2 data) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FunctionFailure parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FunctionFailure parseFrom(byte[] data) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FunctionFailure parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FunctionFailure parseFrom(InputStream input) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FunctionFailure parseFrom(d.c.g.g_2 input) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
        return (FunctionFailure) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FunctionFailure parseDelimitedFrom(InputStream input) throws r {
        return (FunctionFailure) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FunctionFailure parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (FunctionFailure) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's set fields are merged over a builder that starts from the default instance.
     */
    public static Builder newBuilder(FunctionFailure prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static FunctionFailure getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<FunctionFailure> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance is created and frozen at class load, before any builder or parser
        // can use it.
        FunctionFailure defaultInstance = new FunctionFailure();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
