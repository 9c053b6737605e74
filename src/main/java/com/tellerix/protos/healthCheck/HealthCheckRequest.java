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
 * Message with one oneof-style slot. type_ holds the ConnectionTestRequest when typeCase_ is 1 and
 * is null when typeCase_ is 0. Setters and clearers change both fields together.
 */
public final class HealthCheckRequest extends
        o<HealthCheckRequest, HealthCheckRequest.Builder> implements
        HealthCheckRequestOrBuilder {
    public static final int CONNECTIONTESTREQUEST_FIELD_NUMBER = 1;
    private static final HealthCheckRequest DEFAULT_INSTANCE;
    private static volatile z<HealthCheckRequest> PARSER;
    private Object type_;
    /**
     * 0 means no case is set, which is the state of DEFAULT_INSTANCE.
     */
    private int typeCase_ = 0;

    public enum TypeCase implements q.c_2 {
        CONNECTIONTESTREQUEST(1),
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
         * Zero maps to TYPE_NOT_SET. Any number other than 0 or 1 returns null, so a caller
         * switching on the result must handle null.
         */
        public static TypeCase forNumber(int value) {
            if (value != 0) {
                switch (value) {
                    case 1:
                        return CONNECTIONTESTREQUEST;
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
            o.b_2<HealthCheckRequest, Builder> implements
            HealthCheckRequestOrBuilder {
        /**
         * Every builder starts from the shared empty default. copyOnWrite runs before each
         * mutation so that instance is never changed.
         */
        private Builder() {
            super(HealthCheckRequest.DEFAULT_INSTANCE);
        }

        public TypeCase getTypeCase() {
            return ((HealthCheckRequest) this.instance).getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            ((HealthCheckRequest) this.instance).clearType();
            return this;
        }

        public ConnectionTestRequest getConnectionTestRequest() {
            return ((HealthCheckRequest) this.instance).getConnectionTestRequest();
        }

        public Builder setConnectionTestRequest(ConnectionTestRequest value) {
            copyOnWrite();
            ((HealthCheckRequest) this.instance).setConnectionTestRequest(value);
            return this;
        }

        public Builder setConnectionTestRequest(ConnectionTestRequest.Builder builderForValue) {
            copyOnWrite();
            ((HealthCheckRequest) this.instance).setConnectionTestRequest(builderForValue);
            return this;
        }

        public Builder mergeConnectionTestRequest(ConnectionTestRequest value) {
            copyOnWrite();
            ((HealthCheckRequest) this.instance).mergeConnectionTestRequest(value);
            return this;
        }

        public Builder clearConnectionTestRequest() {
            copyOnWrite();
            ((HealthCheckRequest) this.instance).clearConnectionTestRequest();
            return this;
        }
    }

    private HealthCheckRequest() {
    }

    private void setConnectionTestRequest(ConnectionTestRequest value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    /**
     * The builder is built at call time, so later edits to builderForValue do not reach this
     * message.
     */
    private void setConnectionTestRequest(ConnectionTestRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    /**
     * An unset slot, or one holding the shared empty default, is replaced outright. Otherwise the
     * held value is copied into a builder and value's fields are merged over it.
     */
    private void mergeConnectionTestRequest(ConnectionTestRequest value) {
        if (this.typeCase_ != 1 || this.type_ == ConnectionTestRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((ConnectionTestRequest.Builder) ConnectionTestRequest.newBuilder((ConnectionTestRequest) this.type_).mergeFrom(value)).buildPartial_2();
        }
        this.typeCase_ = 1;
    }

    /**
     * Clears only when this case is active. clearType below clears whatever case is set.
     */
    private void clearConnectionTestRequest() {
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

    public static HealthCheckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset slot reads as the empty default instance.
     */
    public ConnectionTestRequest getConnectionTestRequest() {
        if (this.typeCase_ == 1) {
            return (ConnectionTestRequest) this.type_;
        }
        return ConnectionTestRequest.getDefaultInstance();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HealthCheckRequest prototype) {
        // Starts from an empty builder and merges prototype in, so edits to the result do not
        // touch prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static HealthCheckRequest parseFrom(d.c.g.f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckRequest parseFrom(d.c.g.f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckRequest parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckRequest parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(d.c.g.g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseFrom(d.c.g.g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z<HealthCheckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HealthCheckRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                HealthCheckRequest other = (HealthCheckRequest) arg1;
                // When other has the case set, it goes through visitor.p along with whether this
                // side is set. When other is unset, only whether this side is set is reported.
                switch (other.getTypeCase()) {
                    case CONNECTIONTESTREQUEST:
                        this.type_ = visitor.p(this.typeCase_ == 1, this.type_, other.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.d(this.typeCase_ != 0);
                        break;
                    default:
                        break;
                }
                // For this visitor, other's case number is copied only when it is non-zero, so an
                // unset other never clears this side's case.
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
                        // A tag of 0 ends the loop, because protobuf never uses field number 0.
                        int tag = input.B();
                        if (tag != 0) {
                            // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire
                            // type.
                            if (tag == 10) {
                                o.b_2 subBuilder = null;
                                // A repeated occurrence of field 1 is merged into the sub-message
                                // already held instead of replacing it. Protobuf requires this for
                                // message fields.
                                if (this.typeCase_ == 1) {
                                    subBuilder = ((ConnectionTestRequest) this.type_).toBuilder();
                                }
                                this.type_ = input.r(ConnectionTestRequest.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ConnectionTestRequest) this.type_);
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
                        // dynamicMethod declares no checked exceptions, so parse failures leave as
                        // RuntimeException. IOException is turned into r first so both paths wrap
                        // the same type.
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
                // Double-checked locking on the volatile PARSER builds the parser at most once,
                // even when first calls run concurrently.
                if (PARSER == null) {
                    synchronized (HealthCheckRequest.class) {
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
        // DEFAULT_INSTANCE must be assigned before newBuilder or parseFrom can run, since both
        // start from it. It is made immutable because every caller shares it.
        HealthCheckRequest defaultInstance = new HealthCheckRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cache is never reset here, so it relies on the
        // message not changing after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // An unset slot contributes nothing, so an empty message has size 0.
        if (this.typeCase_ == 1) {
            size2 = 0 + d.c.g.h_2.r(1, (ConnectionTestRequest) this.type_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(d.c.g.h_2 output) throws IOException {
        // Nothing is written when the slot is unset, matching the size of 0 above.
        if (this.typeCase_ == 1) {
            output.P(1, (ConnectionTestRequest) this.type_);
        }
    }
}
