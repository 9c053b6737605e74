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
 * Message with field 1 ok (bool) and field 2 analyticsReqId (string). Fields that hold their
 * default (false or empty) are skipped by sizing and writing, so an all-default message serializes
 * to zero bytes.
 */
public final class AnalyticsResponse extends o<AnalyticsResponse, AnalyticsResponse.Builder> implements AnalyticsResponseOrBuilder {
    public static final int ANALYTICSREQID_FIELD_NUMBER = 2;
    private static final AnalyticsResponse DEFAULT_INSTANCE = new AnalyticsResponse();
    public static final int OK_FIELD_NUMBER = 1;
    /**
     * Volatile, so that threads which skip the lock in GET_PARSER see the parser fully built once
     * it is assigned.
     */
    private static volatile z<AnalyticsResponse> PARSER;
    private String analyticsReqId_ = "";
    private boolean ok_;

    private AnalyticsResponse() {
    }

    private void clearAnalyticsReqId() {
        // Resets to whatever the default instance holds, so a cleared field matches a fresh
        // message.
        this.analyticsReqId_ = getDefaultInstance().getAnalyticsReqId();
    }

    private void clearOk() {
        this.ok_ = false;
    }

    public static AnalyticsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnalyticsResponse analyticsResponse) {
        // Copies the given message's fields onto a builder seeded from the shared default
        // instance.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(analyticsResponse);
    }

    public static AnalyticsResponse parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsResponse parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsResponse parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z<AnalyticsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected so analyticsReqId_ is never null. The isEmpty() calls in sizing, writing
     * and merging rely on that.
     */
    private void setAnalyticsReqId(String value) {
        if (value != null) {
            this.analyticsReqId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAnalyticsReqIdBytes(f_2 value) {
        if (value != null) {
            // The field is assigned only after this check returns, so a check that throws leaves
            // the old value in place.
            d.c.g.a.checkByteStringIsUtf8(value);
            this.analyticsReqId_ = value.H();
            return;
        }
        throw new NullPointerException();
    }

    private void setOk(boolean value) {
        this.ok_ = value;
    }

    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnalyticsResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // For merging, a non-empty string counts as set. The ok value is passed as its own
                // presence flag, so false never counts as set.
                o.k_2 visitor = (o.k_2) arg0;
                AnalyticsResponse other = (AnalyticsResponse) arg1;
                boolean ok = this.ok_;
                boolean otherOk = other.ok_;
                this.ok_ = visitor.l(ok, ok, otherOk, otherOk);
                this.analyticsReqId_ = visitor.h(!this.analyticsReqId_.isEmpty(), this.analyticsReqId_, !other.analyticsReqId_.isEmpty(), other.analyticsReqId_);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags follow the protobuf wire format, (field << 3) | wire type. For
                        // example, 8 = (1 << 3) | 0 is field 1 as a varint, 18 = (2 << 3) | 2 is
                        // field 2 length-delimited, and 0 ends the input.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A repeated occurrence of a field overwrites the earlier one, so the
                            // last value read wins.
                            this.ok_ = input.j();
                        } else if (tag == 18) {
                            this.analyticsReqId_ = input.A();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so r is wrapped in
                        // RuntimeException. An IOException is first turned into r the same way.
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
                // The second null test under the class lock means only one parser is created even
                // when threads race here.
                if (PARSER == null) {
                    synchronized (AnalyticsResponse.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM, which returns the default instance rather than
        // this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getAnalyticsReqId() {
        return this.analyticsReqId_;
    }

    @Override
    public f_2 getAnalyticsReqIdBytes() {
        return f_2.q(this.analyticsReqId_);
    }

    @Override
    public boolean getOk() {
        return this.ok_;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is returned as
        // cached, so the fields must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        boolean ok = this.ok_;
        if (ok) {
            // Uses the same skip conditions as writeTo. The two must stay in step, or the reported
            // size will not match the bytes written.
            totalSize = 0 + h_2.e(1, ok);
        }
        if (!this.analyticsReqId_.isEmpty()) {
            totalSize += h_2.v(2, getAnalyticsReqId());
        }
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(h_2 output) throws IOException {
        boolean ok = this.ok_;
        if (ok) {
            output.I(1, ok);
        }
        if (!this.analyticsReqId_.isEmpty()) {
            output.R(2, getAnalyticsReqId());
        }
    }

    /**
     * Every mutator calls copyOnWrite() before touching this.instance, which starts out as the
     * shared DEFAULT_INSTANCE.
     */
    public static final class Builder extends o.b_2<AnalyticsResponse, Builder> implements AnalyticsResponseOrBuilder {
        private Builder() {
            super(AnalyticsResponse.DEFAULT_INSTANCE);
        }

        public Builder clearAnalyticsReqId() {
            copyOnWrite();
            ((AnalyticsResponse) this.instance).clearAnalyticsReqId();
            return this;
        }

        public Builder clearOk() {
            copyOnWrite();
            ((AnalyticsResponse) this.instance).clearOk();
            return this;
        }

        @Override
        public String getAnalyticsReqId() {
            return this.instance.getAnalyticsReqId();
        }

        @Override
        public f_2 getAnalyticsReqIdBytes() {
            return this.instance.getAnalyticsReqIdBytes();
        }

        @Override
        public boolean getOk() {
            return this.instance.getOk();
        }

        public Builder setAnalyticsReqId(String value) {
            copyOnWrite();
            ((AnalyticsResponse) this.instance).setAnalyticsReqId(value);
            return this;
        }

        public Builder setAnalyticsReqIdBytes(f_2 value) {
            copyOnWrite();
            ((AnalyticsResponse) this.instance).setAnalyticsReqIdBytes(value);
            return this;
        }

        public Builder setOk(boolean value) {
            copyOnWrite();
            ((AnalyticsResponse) this.instance).setOk(value);
            return this;
        }
    }

    static {
        // Runs after the field initializer has created DEFAULT_INSTANCE. That instance is shared
        // by newBuilder, parser() and every Builder.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
