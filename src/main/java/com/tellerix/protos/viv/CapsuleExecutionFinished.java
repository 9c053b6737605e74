package com.tellerix.protos.viv;

import d.c.g.g_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with one nested scope (field 1) and two flags (fields 2 and 3). Defaults are a null
 * scope and false flags, and none of them is serialized.
 */
public final class CapsuleExecutionFinished extends d.c.g.o<CapsuleExecutionFinished, CapsuleExecutionFinished.Builder> implements CapsuleExecutionFinishedOrBuilder {
    public static final int EXECUTIONSCOPE_FIELD_NUMBER = 1;
    private static final CapsuleExecutionFinished DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER. It is volatile so the double-checked locking there publishes a
     * fully built parser.
     */
    private static volatile d.c.g.z<CapsuleExecutionFinished> PARSER = null;
    public static final int TRANSACTIONACTIVE_FIELD_NUMBER = 3;
    public static final int TRANSACTIONCURRENT_FIELD_NUMBER = 2;
    private CapsuleExecutionScope executionScope_;
    private boolean transactionActive_;
    private boolean transactionCurrent_;

    /**
     * Mutates a private copy of the message. Each setter calls copyOnWrite first so that messages
     * already built from this builder stay unchanged.
     */
    public static final class Builder extends d.c.g.o.b_2<CapsuleExecutionFinished, Builder> implements CapsuleExecutionFinishedOrBuilder {
        private Builder() {
            super(CapsuleExecutionFinished.DEFAULT_INSTANCE);
        }

        @Override
        public CapsuleExecutionScope getExecutionScope() {
            return ((CapsuleExecutionFinished) this.instance).getExecutionScope();
        }

        @Override
        public boolean hasExecutionScope() {
            return ((CapsuleExecutionFinished) this.instance).hasExecutionScope();
        }

        public Builder setExecutionScope(CapsuleExecutionScope value) {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).setExecutionScope(value);
            return this;
        }

        public Builder setExecutionScope(CapsuleExecutionScope.Builder builderForValue) {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).setExecutionScope(builderForValue);
            return this;
        }

        public Builder mergeExecutionScope(CapsuleExecutionScope value) {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).mergeExecutionScope(value);
            return this;
        }

        public Builder clearExecutionScope() {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).clearExecutionScope();
            return this;
        }

        @Override
        public boolean getTransactionCurrent() {
            return ((CapsuleExecutionFinished) this.instance).getTransactionCurrent();
        }

        public Builder setTransactionCurrent(boolean value) {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).setTransactionCurrent(value);
            return this;
        }

        public Builder clearTransactionCurrent() {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).clearTransactionCurrent();
            return this;
        }

        @Override
        public boolean getTransactionActive() {
            return ((CapsuleExecutionFinished) this.instance).getTransactionActive();
        }

        public Builder setTransactionActive(boolean value) {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).setTransactionActive(value);
            return this;
        }

        public Builder clearTransactionActive() {
            copyOnWrite();
            ((CapsuleExecutionFinished) this.instance).clearTransactionActive();
            return this;
        }
    }

    private CapsuleExecutionFinished() {
    }

    /**
     * Never returns null. When the field is unset, the shared default scope is returned, so use
     * hasExecutionScope to tell unset from empty.
     */
    @Override
    public CapsuleExecutionScope getExecutionScope() {
        return this.executionScope_ == null ? CapsuleExecutionScope.getDefaultInstance() : this.executionScope_;
    }

    /**
     * Null is rejected. Use clearExecutionScope to unset the field instead.
     */
    private void setExecutionScope(CapsuleExecutionScope value) {
        if (value != null) {
            this.executionScope_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setExecutionScope(CapsuleExecutionScope.Builder builderForValue) {
        this.executionScope_ = (CapsuleExecutionScope) builderForValue.build();
    }

    /**
     * An unset field, or one holding the default scope, is replaced outright. Otherwise the
     * incoming value is merged into the existing one rather than overwriting it.
     */
    private void mergeExecutionScope(CapsuleExecutionScope value) {
        if (this.executionScope_ == null || this.executionScope_ == CapsuleExecutionScope.getDefaultInstance()) {
            this.executionScope_ = value;
        } else {
            this.executionScope_ = (CapsuleExecutionScope) CapsuleExecutionScope.newBuilder(this.executionScope_).mergeFrom(value).buildPartial_2();
        }
    }

    private void clearExecutionScope() {
        this.executionScope_ = null;
    }

    /**
     * True even when the stored scope equals the default, as long as one was set.
     */
    @Override
    public boolean hasExecutionScope() {
        return this.executionScope_ != null;
    }

    @Override
    public boolean getTransactionCurrent() {
        return this.transactionCurrent_;
    }

    private void setTransactionCurrent(boolean value) {
        this.transactionCurrent_ = value;
    }

    private void clearTransactionCurrent() {
        this.transactionCurrent_ = false;
    }

    @Override
    public boolean getTransactionActive() {
        return this.transactionActive_;
    }

    private void setTransactionActive(boolean value) {
        this.transactionActive_ = value;
    }

    private void clearTransactionActive() {
        this.transactionActive_ = false;
    }

    /**
     * Fields at their default are skipped, so a default message writes nothing. Field numbers must
     * match the constants above and the tags read in MERGE_FROM_STREAM.
     */
    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
        if (this.executionScope_ != null) {
            output.P(1, getExecutionScope());
        }
        if (this.transactionCurrent_) {
            output.I(2, this.transactionCurrent_);
        }
        if (this.transactionActive_) {
            output.I(3, this.transactionActive_);
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The
     * conditions here must mirror writeTo, or the size will disagree with the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.executionScope_ != null) {
            size2 = 0 + d.c.g.h_2.r(1, getExecutionScope());
        }
        if (this.transactionCurrent_) {
            size2 += d.c.g.h_2.e(2, this.transactionCurrent_);
        }
        if (this.transactionActive_) {
            size2 += d.c.g.h_2.e(3, this.transactionActive_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionFinished parseFrom(d.c.g.f_2 data) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionFinished parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(byte[] data) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionFinished parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(InputStream input) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseDelimitedFrom(InputStream input) throws r {
        return (CapsuleExecutionFinished) o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionFinished) o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(g_2 input) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return (CapsuleExecutionFinished) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable default instance, never from a shared mutable one.
     */
    public static Builder newBuilder() {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static Builder newBuilder(CapsuleExecutionFinished prototype) {
        return (Builder) ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
    }

    public static CapsuleExecutionFinished getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static d.c.g.z<CapsuleExecutionFinished> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Handles the lifecycle operations requested by the message runtime.
    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        // Every case is keyed by the runtime's request type. Requests not listed throw
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionFinished();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                CapsuleExecutionFinished other = (CapsuleExecutionFinished) arg1;
                this.executionScope_ = (CapsuleExecutionScope) visitor.b(this.executionScope_, other.executionScope_);
                // Each flag is passed as both its presence and its value, because false is the
                // unset state for these fields.
                boolean current = this.transactionCurrent_;
                boolean otherCurrent = other.transactionCurrent_;
                this.transactionCurrent_ = visitor.l(current, current, otherCurrent, otherCurrent);
                boolean active = this.transactionActive_;
                boolean otherActive = other.transactionActive_;
                this.transactionActive_ = visitor.l(active, active, otherActive, otherActive);
                o.i_2 visitorInstance = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags combine field number and wire type as field * 8 + type. For
                        // example, 10 = 1 * 8 + 2 is the length-delimited scope, 16 = 2 * 8 + 0
                        // and 24 = 3 * 8 + 0 are the flags, and 0 ends the input.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The existing scope is captured before it is overwritten, so a
                            // repeated field 1 is merged into the earlier value instead of
                            // replacing it.
                            CapsuleExecutionScope.Builder subBuilder = this.executionScope_ != null ? (CapsuleExecutionScope.Builder) this.executionScope_.toBuilder() : null;
                            this.executionScope_ = (CapsuleExecutionScope) input.r(CapsuleExecutionScope.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.executionScope_);
                                this.executionScope_ = (CapsuleExecutionScope) subBuilder.buildPartial_2();
                            }
                        } else if (tag == 16) {
                            this.transactionCurrent_ = input.j();
                        } else if (tag == 24) {
                            this.transactionActive_ = input.j();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // Parse failures escape as unchecked exceptions carrying this partly
                        // filled message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        // IO failures are first turned into the same r type, so both kinds of
                        // failure are wrapped the same way.
                        throw new RuntimeException(new r(e2.getMessage()).h(this));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking ensures only one parser instance is ever stored.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionFinished.class) {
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
        // The default instance is frozen before use, because builders and parsers all start from
        // it.
        CapsuleExecutionFinished defaultInstance = new CapsuleExecutionFinished();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
