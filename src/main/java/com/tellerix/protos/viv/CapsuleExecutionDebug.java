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
 * Immutable message with one string field, json (field 1). The constructor is private, so
 * instances come from a Builder or the parseFrom methods. An empty json is both the default and
 * never written, so unset and empty read the same after a round trip.
 */
public final class CapsuleExecutionDebug extends o<CapsuleExecutionDebug, CapsuleExecutionDebug.Builder> implements CapsuleExecutionDebugOrBuilder {
    public static final int JSON_FIELD_NUMBER = 1;
    /**
     * Every Builder starts from this shared instance and getDefaultInstance returns it. The static
     * block freezes it, so it must never be changed.
     */
    private static final CapsuleExecutionDebug DEFAULT_INSTANCE = new CapsuleExecutionDebug();
    /**
     * Volatile, so a thread that skips the lock in GET_PARSER still sees a fully built parser.
     */
    private static volatile z<CapsuleExecutionDebug> PARSER;
    /**
     * Never null: the setters refuse null and the parser assigns a string, so the isEmpty() calls
     * below cannot throw.
     */
    private String json_ = "";

    /**
     * Started from the shared DEFAULT_INSTANCE. Every setter calls copyOnWrite before touching
     * instance, and any new setter must keep that order.
     */
    public static final class Builder extends o.b_2<CapsuleExecutionDebug, Builder> implements CapsuleExecutionDebugOrBuilder {
        private Builder() {
            super(CapsuleExecutionDebug.DEFAULT_INSTANCE);
        }

        @Override
        public String getJson() {
            return this.instance.getJson();
        }

        @Override
        public f_2 getJsonBytes() {
            return this.instance.getJsonBytes();
        }

        public Builder setJson(String value) {
            copyOnWrite();
            ((CapsuleExecutionDebug) this.instance).setJson(value);
            return this;
        }

        public Builder setJsonBytes(f_2 value) {
            copyOnWrite();
            ((CapsuleExecutionDebug) this.instance).setJsonBytes(value);
            return this;
        }

        public Builder clearJson() {
            copyOnWrite();
            ((CapsuleExecutionDebug) this.instance).clearJson();
            return this;
        }
    }

    private CapsuleExecutionDebug() {
    }

    @Override
    public String getJson() {
        return this.json_;
    }

    @Override
    public f_2 getJsonBytes() {
        return f_2.q(this.json_);
    }

    /**
     * Null is refused rather than stored because writeTo, getSerializedSize and VISIT all call
     * isEmpty() on this field.
     */
    private void setJson(String value) {
        if (value != null) {
            this.json_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setJsonBytes(f_2 value) {
        if (value != null) {
            // The check runs before the assignment, so if it throws, json_ keeps its old value.
            a.checkByteStringIsUtf8(value);
            this.json_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void clearJson() {
        // Reads the value from the frozen default instance, so clearing and a fresh builder agree.
        this.json_ = getDefaultInstance().getJson();
    }

    @Override
    public void writeTo(h_2 output) throws IOException {
        // The same emptiness test appears in getSerializedSize. The two must change together or
        // the cached size will not match the bytes written.
        if (!this.json_.isEmpty()) {
            output.R(1, getJson());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the result is cached, so it must count
        // exactly what writeTo writes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.json_.isEmpty()) {
            size2 = 0 + h_2.v(1, getJson());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionDebug parseFrom(f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionDebug parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionDebug parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionDebug prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionDebug();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                CapsuleExecutionDebug other = (CapsuleExecutionDebug) arg1;
                // A side counts as set only when its string is non-empty. Both flags and both
                // values go to the visitor.
                this.json_ = visitor.h(this.json_.isEmpty() ^ true, this.json_, true ^ other.json_.isEmpty(), other.json_);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type. (1 << 3) | 2 = 10 is field 1,
                        // length-delimited. Tag 0 ends the input.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            this.json_ = input.A();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave
                        // wrapped in RuntimeException.
                        RuntimeException runtimeException = new RuntimeException(e.h(this));
                        throw runtimeException;
                    } catch (IOException e2) {
                        // The IOException is first turned into the same type as the branch above,
                        // so callers see one kind of cause.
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
                // Double-checked: the outer test skips locking once a parser exists, and the inner
                // test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionDebug.class) {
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

    public static CapsuleExecutionDebug getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static z<CapsuleExecutionDebug> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Static fields initialise in source order, so DEFAULT_INSTANCE already exists here and is
        // frozen before any Builder uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
