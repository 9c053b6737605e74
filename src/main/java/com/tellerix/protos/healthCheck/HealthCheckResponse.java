package com.tellerix.protos.healthCheck;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with one oneof-style slot. type_ holds the ConnectionTestResponse when typeCase_ is 1
 * and is null when typeCase_ is 0. Setters and clearers update both fields together.
 */
public final class HealthCheckResponse extends
        o<HealthCheckResponse, HealthCheckResponse.Builder> implements
        HealthCheckResponseOrBuilder {
    public static final int CONNECTIONTESTRESPONSE_FIELD_NUMBER = 1;
    private static final HealthCheckResponse DEFAULT_INSTANCE;
    private static volatile z<HealthCheckResponse> PARSER;
    private Object type_;
    /**
     * 0 means no case is set, which is the state of DEFAULT_INSTANCE.
     */
    private int typeCase_ = 0;

    public enum TypeCase implements q.c_2 {
        CONNECTIONTESTRESPONSE(1),
        TYPE_NOT_SET(0);

        private final int value;

        TypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Zero maps to TYPE_NOT_SET. Numbers other than 0 or 1 yield null rather than a case, so
         * switches on the result must allow for null.
         */
        public static TypeCase forNumber(int value) {
            if (value != 0) {
                switch (value) {
                    case 1:
                        return CONNECTIONTESTRESPONSE;
                    default:
                        return null;
                }
            }
            return TYPE_NOT_SET;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends
            o.b_2<HealthCheckResponse, Builder> implements
            HealthCheckResponseOrBuilder {
        /**
         * Builders begin from the shared empty default. copyOnWrite before each change keeps that
         * instance untouched.
         */
        private Builder() {
            super(HealthCheckResponse.DEFAULT_INSTANCE);
        }

        public TypeCase getTypeCase() {
            return ((HealthCheckResponse) this.instance).getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            ((HealthCheckResponse) this.instance).clearType();
            return this;
        }

        public ConnectionTestResponse getConnectionTestResponse() {
            return ((HealthCheckResponse) this.instance).getConnectionTestResponse();
        }

        public Builder setConnectionTestResponse(ConnectionTestResponse value) {
            copyOnWrite();
            ((HealthCheckResponse) this.instance).setConnectionTestResponse(value);
            return this;
        }

        public Builder setConnectionTestResponse(ConnectionTestResponse.Builder builderForValue) {
            copyOnWrite();
            ((HealthCheckResponse) this.instance).setConnectionTestResponse(builderForValue);
            return this;
        }

        public Builder mergeConnectionTestResponse(ConnectionTestResponse value) {
            copyOnWrite();
            ((HealthCheckResponse) this.instance).mergeConnectionTestResponse(value);
            return this;
        }

        public Builder clearConnectionTestResponse() {
            copyOnWrite();
            ((HealthCheckResponse) this.instance).clearConnectionTestResponse();
            return this;
        }
    }

    private HealthCheckResponse() {
    }

    private void setConnectionTestResponse(ConnectionTestResponse value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    /**
     * builderForValue is built now, so later edits to it are not seen here.
     */
    private void setConnectionTestResponse(ConnectionTestResponse.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    /**
     * When nothing is set, or the slot still holds the shared empty default, value simply replaces
     * it. Otherwise a copy of the held value has value's fields merged over it.
     */
    private void mergeConnectionTestResponse(ConnectionTestResponse value) {
        if (this.typeCase_ != 1 || this.type_ == ConnectionTestResponse.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((ConnectionTestResponse.Builder) ConnectionTestResponse.newBuilder((ConnectionTestResponse) this.type_).mergeFrom(value)).buildPartial_2();
        }
        this.typeCase_ = 1;
    }

    /**
     * Does nothing unless this case is active. clearType resets the slot unconditionally.
     */
    private void clearConnectionTestResponse() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    public static HealthCheckResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never null: when unset, the empty default instance is returned.
     */
    public ConnectionTestResponse getConnectionTestResponse() {
        if (this.typeCase_ == 1) {
            return (ConnectionTestResponse) this.type_;
        }
        return ConnectionTestResponse.getDefaultInstance();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HealthCheckResponse prototype) {
        // Merges prototype into a fresh builder, so changes to the builder leave prototype alone.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static HealthCheckResponse parseFrom(d.c.g.f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckResponse parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckResponse parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckResponse parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(d.c.g.g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z<HealthCheckResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HealthCheckResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                HealthCheckResponse other = (HealthCheckResponse) arg1;
                // When other has the case set, the visitor receives both values and whether this
                // side is set. When other is unset, only this side's set state is passed on.
                switch (other.getTypeCase()) {
                    case CONNECTIONTESTRESPONSE:
                        this.type_ = visitor.p(this.typeCase_ == 1, this.type_, other.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.d(this.typeCase_ != 0);
                        break;
                    default:
                        break;
                }
                // For this visitor, a non-zero case number on other is copied over. Zero leaves
                // this side's case as it was.
                if (visitor == o.i_2.a) {
                    int i = other.typeCase_;
                    if (i != 0) {
                        this.typeCase_ = i;
                    }
                }
                return this;
            case MERGE_FROM_STREAM:
                d.c.g.g_2 input = (d.c.g.g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends parsing, since protobuf field numbers start at 1.
                        int tag = input.B();
                        if (tag != 0) {
                            // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire
                            // type.
                            if (tag == 10) {
                                o.b_2 subBuilder = null;
                                // If field 1 appears again, the new sub-message is merged into the
                                // one already held, as protobuf requires for message fields.
                                if (this.typeCase_ == 1) {
                                    subBuilder = ((ConnectionTestResponse) this.type_).toBuilder();
                                }
                                this.type_ = input.r(ConnectionTestResponse.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ConnectionTestResponse) this.type_);
                                    this.type_ = subBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 1;
                            } else if (!input.H(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (r e) {
                        // No checked exceptions can leave dynamicMethod, so failures are rethrown
                        // as RuntimeException. IOException is converted to r first so both paths
                        // look alike.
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
                // volatile plus double-checked locking creates PARSER only once, even under
                // concurrent first use.
                if (PARSER == null) {
                    synchronized (HealthCheckResponse.class) {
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
        // DEFAULT_INSTANCE has to exist before builders or parsers are made, as they all start
        // from it. It is made immutable because it is shared.
        HealthCheckResponse defaultInstance = new HealthCheckResponse();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public int getSerializedSize() {
        // -1 means no cached size. The cached value is never cleared here, so the message must not
        // change after this first runs.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // With the slot unset the size stays 0, so an empty message is zero bytes.
        if (this.typeCase_ == 1) {
            size2 = 0 + d.c.g.h_2.r(1, (ConnectionTestResponse) this.type_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(d.c.g.h_2 output) throws IOException {
        // An unset slot writes nothing, in line with its size of 0.
        if (this.typeCase_ == 1) {
            output.P(1, (ConnectionTestResponse) this.type_);
        }
    }
}
