package com.tellerix.protos.serverInfo;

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
 * Message with no fields. It always serializes to zero bytes, and parsing it skips every field it
 * meets.
 */
public  final class ServerInfoRequest extends
        o<ServerInfoRequest, ServerInfoRequest.Builder> implements
        ServerInfoRequestOrBuilder {
    /**
     * Private, so callers get instances through getDefaultInstance, the parse methods or
     * newBuilder.
     */
    private ServerInfoRequest() {
    }
    @Override
    public void writeTo(h_2 output) {
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call. After that the cached value is
        // returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // There are no fields, so the size is always 0.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as the prototype, so it must already be built
     * and made immutable by the static block.
     */
    public static ServerInfoRequest parseFrom(
            f_2 data)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoRequest parseFrom(
            f_2 data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoRequest parseFrom(byte[] data)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoRequest parseFrom(
            byte[] data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoRequest parseFrom(InputStream input)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoRequest parseFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoRequest parseDelimitedFrom(InputStream input)
            throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoRequest parseDelimitedFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoRequest parseFrom(
            g_2 input)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoRequest parseFrom(
            g_2 input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServerInfoRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            o.b_2<
                    ServerInfoRequest, Builder> implements
            ServerInfoRequestOrBuilder {
        // Construct using com.tellerix.protos.serverInfo.ServerInfoRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    /**
     * This method declares no checked exceptions, so parse failures below must leave wrapped in
     * RuntimeException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            o.j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServerInfoRequest();
            }
            // No field is checked here. Every call returns the same non-null value.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                o.k_2 visitor = (o.k_2) arg0;
                ServerInfoRequest other = (ServerInfoRequest) arg1;
                o.i_2 mergeFromVisitor = o.i_2.a;
                return this;
            }
            // Reads tags until tag 0, or until input.H(tag) returns false. With no declared
            // fields, every nonzero tag goes to input.H. There is no return, so the case falls
            // through and returns DEFAULT_INSTANCE from the next case.
            case MERGE_FROM_STREAM: {
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.B();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.H(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        // The IOException becomes an r that keeps the same message, so both
                        // failure paths throw the same wrapped type.
                        throw new RuntimeException(
                                new r(e.getMessage()).h(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily create the parser with double-checked locking.
                if (PARSER == null) {
                    synchronized (ServerInfoRequest.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ServerInfoRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ServerInfoRequest();
        // Made immutable before any use, because every parse call and every builder starts from
        // this shared instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ServerInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile, so the unlocked first check in GET_PARSER only ever sees a fully built parser.
     */
    private static volatile z<ServerInfoRequest> PARSER;

    public static z<ServerInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
