package com.tellerix.protos.analytics;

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
 * Message with one string field, data, as field 1. An empty data is not written, so that message
 * serializes to zero bytes.
 */
public final class JSONEvent extends o<JSONEvent, JSONEvent.Builder> implements JSONEventOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final JSONEvent DEFAULT_INSTANCE = new JSONEvent();
    /**
     * Volatile, so that threads which skip the lock in GET_PARSER see the parser fully built.
     */
    private static volatile z<JSONEvent> PARSER;
    private String data_ = "";

    private JSONEvent() {
    }

    private void clearData() {
        // Resets to the default instance's value, so a cleared field matches a fresh message.
        this.data_ = getDefaultInstance().getData();
    }

    public static JSONEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(JSONEvent event) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(event);
    }

    public static JSONEvent parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static JSONEvent parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static JSONEvent parseFrom(f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JSONEvent parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static JSONEvent parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static JSONEvent parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static JSONEvent parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static JSONEvent parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static JSONEvent parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JSONEvent parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z<JSONEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected so data_ is never null, which the isEmpty() calls rely on. The content
     * itself is not checked here.
     */
    private void setData(String value) {
        if (value != null) {
            this.data_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDataBytes(f_2 value) {
        if (value != null) {
            // The field is assigned only after this check returns, so a check that throws leaves
            // data_ unchanged.
            d.c.g.a.checkByteStringIsUtf8(value);
            this.data_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new JSONEvent();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                JSONEvent other = (JSONEvent) arg1;
                // For merging, a non-empty string counts as set.
                this.data_ = visitor.h(!this.data_.isEmpty(), this.data_, !other.data_.isEmpty(), other.data_);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 = (1 << 3) | 2 is field 1 length-delimited in the protobuf wire
                        // format, and 0 ends the input.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Repeated occurrences overwrite each other, so the last value read
                            // wins.
                            this.data_ = input.A();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so r is wrapped in
                        // RuntimeException. An IOException is first turned into r.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException ioe) {
                        throw new RuntimeException(new r(ioe.getMessage()).h(this));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null test under the class lock keeps racing threads from creating two
                // parsers.
                if (PARSER == null) {
                    synchronized (JSONEvent.class) {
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

    @Override
    public String getData() {
        return this.data_;
    }

    @Override
    public f_2 getDataBytes() {
        return f_2.q(this.data_);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not yet computed. Later calls return the cached value,
        // so data_ must not change afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        // Must match the condition in writeTo, or the reported size will differ from the bytes
        // written.
        if (!this.data_.isEmpty()) {
            totalSize = 0 + h_2.v(1, getData());
        }
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(h_2 output) throws IOException {
        if (!this.data_.isEmpty()) {
            output.R(1, getData());
        }
    }

    /**
     * Each mutator calls copyOnWrite() first, because this.instance starts as the shared
     * DEFAULT_INSTANCE.
     */
    public static final class Builder extends o.b_2<JSONEvent, Builder> implements JSONEventOrBuilder {
        private Builder() {
            super(JSONEvent.DEFAULT_INSTANCE);
        }

        public Builder clearData() {
            copyOnWrite();
            ((JSONEvent) this.instance).clearData();
            return this;
        }

        @Override
        public String getData() {
            return this.instance.getData();
        }

        @Override
        public f_2 getDataBytes() {
            return this.instance.getDataBytes();
        }

        public Builder setData(String value) {
            copyOnWrite();
            ((JSONEvent) this.instance).setData(value);
            return this;
        }

        public Builder setDataBytes(f_2 value) {
            copyOnWrite();
            ((JSONEvent) this.instance).setDataBytes(value);
            return this;
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is initialized. The instance is shared by newBuilder,
        // parser() and every Builder.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
