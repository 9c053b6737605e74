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
import java.util.Objects;

/**
 * Message with three string fields, numbered 1 to 3. Empty strings count as unset and are never
 * written.
 */
public  final class ServerInfoResponse extends
        o<ServerInfoResponse, ServerInfoResponse.Builder> implements
        ServerInfoResponseOrBuilder {
    private ServerInfoResponse() {
        // All three fields start as "", so no getter ever returns null.
        serverVersion_ = "";
        protobufDefVersion_ = "";
        commitHash_ = "";
    }
    public static final int SERVERVERSION_FIELD_NUMBER = 1;
    private String serverVersion_;
    /**
     * <code>string serverVersion = 1;</code>
     * @return The serverVersion.
     */
    @Override
    public String getServerVersion() {
        return serverVersion_;
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @return The bytes for serverVersion.
     */
    @Override
    public f_2
    getServerVersionBytes() {
        return f_2.q(serverVersion_);
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @param value The serverVersion to set.
     */
    private void setServerVersion(
            String value) {
        // A null value throws here and leaves the old value in place.
        Objects.requireNonNull(value);

        serverVersion_ = value;
    }
    /**
     * <code>string serverVersion = 1;</code>
     */
    private void clearServerVersion() {

        // Resets the field to the default instance's value, which is "" because that instance
        // comes from the private constructor.
        serverVersion_ = getDefaultInstance().getServerVersion();
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @param value The bytes for serverVersion to set.
     */
    private void setServerVersionBytes(
            f_2 value) {
        Objects.requireNonNull(value);
        // The UTF-8 check runs before the assignment, so if it throws, the field keeps its old
        // value.
        d.c.g.a.checkByteStringIsUtf8(value);

        serverVersion_ = value.H();
    }

    public static final int PROTOBUFDEFVERSION_FIELD_NUMBER = 2;
    private String protobufDefVersion_;
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The protobufDefVersion.
     */
    @Override
    public String getProtobufDefVersion() {
        return protobufDefVersion_;
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The bytes for protobufDefVersion.
     */
    @Override
    public f_2
    getProtobufDefVersionBytes() {
        return f_2.q(protobufDefVersion_);
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @param value The protobufDefVersion to set.
     */
    private void setProtobufDefVersion(
            String value) {
        Objects.requireNonNull(value);

        protobufDefVersion_ = value;
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     */
    private void clearProtobufDefVersion() {

        protobufDefVersion_ = getDefaultInstance().getProtobufDefVersion();
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @param value The bytes for protobufDefVersion to set.
     */
    private void setProtobufDefVersionBytes(
            f_2 value) {
        Objects.requireNonNull(value);
        // The UTF-8 check comes first; if it throws, the field is left unchanged.
        d.c.g.a.checkByteStringIsUtf8(value);

        protobufDefVersion_ = value.H();
    }

    public static final int COMMITHASH_FIELD_NUMBER = 3;
    private String commitHash_;
    /**
     * <code>string commitHash = 3;</code>
     * @return The commitHash.
     */
    @Override
    public String getCommitHash() {
        return commitHash_;
    }
    /**
     * <code>string commitHash = 3;</code>
     * @return The bytes for commitHash.
     */
    @Override
    public f_2
    getCommitHashBytes() {
        return f_2.q(commitHash_);
    }
    /**
     * <code>string commitHash = 3;</code>
     * @param value The commitHash to set.
     */
    private void setCommitHash(
            String value) {
        Objects.requireNonNull(value);

        commitHash_ = value;
    }
    /**
     * <code>string commitHash = 3;</code>
     */
    private void clearCommitHash() {

        commitHash_ = getDefaultInstance().getCommitHash();
    }
    /**
     * <code>string commitHash = 3;</code>
     * @param value The bytes for commitHash to set.
     */
    private void setCommitHashBytes(
            f_2 value) {
        Objects.requireNonNull(value);
        // The UTF-8 check comes first; if it throws, the field is left unchanged.
        d.c.g.a.checkByteStringIsUtf8(value);

        commitHash_ = value.H();
    }

    /**
     * The skip conditions here must match getSerializedSize exactly, or the cached size will
     * disagree with the bytes written.
     */
    @Override
    public void writeTo(h_2 output)
            throws IOException {
        // An empty string is skipped, so a field set to "" reads back as "" after a round trip.
        if (!serverVersion_.isEmpty()) {
            output.R(1, getServerVersion());
        }
        if (!protobufDefVersion_.isEmpty()) {
            output.R(2, getProtobufDefVersion());
        }
        if (!commitHash_.isEmpty()) {
            output.R(3, getCommitHash());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until computed, and later calls return the cached sum. Keep
        // the same empty checks as writeTo.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!serverVersion_.isEmpty()) {
            size += h_2
                    .v(1, getServerVersion());
        }
        if (!protobufDefVersion_.isEmpty()) {
            size += h_2
                    .v(2, getProtobufDefVersion());
        }
        if (!commitHash_.isEmpty()) {
            size += h_2
                    .v(3, getCommitHash());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the prototype, which the static block builds
     * and makes immutable first.
     */
    public static ServerInfoResponse parseFrom(
            f_2 data)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoResponse parseFrom(
            f_2 data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(byte[] data)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoResponse parseFrom(
            byte[] data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(InputStream input)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoResponse parseDelimitedFrom(InputStream input)
            throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseDelimitedFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(
            g_2 input)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseFrom(
            g_2 input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServerInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder reads go straight to instance. Writes change instance only through the private
     * setters.
     */
    public static final class Builder extends
            o.b_2<
                    ServerInfoResponse, Builder> implements
            ServerInfoResponseOrBuilder {
        // Construct using com.tellerix.protos.serverInfo.ServerInfoResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string serverVersion = 1;</code>
         * @return The serverVersion.
         */
        @Override
        public String getServerVersion() {
            return instance.getServerVersion();
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @param value The serverVersion to set.
         * @return This builder for chaining.
         */
        public Builder setServerVersion(
                String value) {
            // Every mutating builder method calls copyOnWrite() before it touches instance. New
            // setters should keep that order.
            copyOnWrite();
            instance.setServerVersion(value);
            return this;
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerVersion() {
            copyOnWrite();
            instance.clearServerVersion();
            return this;
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @return The bytes for serverVersion.
         */
        @Override
        public f_2
        getServerVersionBytes() {
            return instance.getServerVersionBytes();
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @param value The bytes for serverVersion to set.
         * @return This builder for chaining.
         */
        public Builder setServerVersionBytes(
                f_2 value) {
            copyOnWrite();
            instance.setServerVersionBytes(value);
            return this;
        }

        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return The protobufDefVersion.
         */
        @Override
        public String getProtobufDefVersion() {
            return instance.getProtobufDefVersion();
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @param value The protobufDefVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtobufDefVersion(
                String value) {
            copyOnWrite();
            instance.setProtobufDefVersion(value);
            return this;
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearProtobufDefVersion() {
            copyOnWrite();
            instance.clearProtobufDefVersion();
            return this;
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return The bytes for protobufDefVersion.
         */
        @Override
        public f_2
        getProtobufDefVersionBytes() {
            return instance.getProtobufDefVersionBytes();
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @param value The bytes for protobufDefVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtobufDefVersionBytes(
                f_2 value) {
            copyOnWrite();
            instance.setProtobufDefVersionBytes(value);
            return this;
        }

        /**
         * <code>string commitHash = 3;</code>
         * @return The commitHash.
         */
        @Override
        public String getCommitHash() {
            return instance.getCommitHash();
        }
        /**
         * <code>string commitHash = 3;</code>
         * @param value The commitHash to set.
         * @return This builder for chaining.
         */
        public Builder setCommitHash(
                String value) {
            copyOnWrite();
            instance.setCommitHash(value);
            return this;
        }
        /**
         * <code>string commitHash = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCommitHash() {
            copyOnWrite();
            instance.clearCommitHash();
            return this;
        }
        /**
         * <code>string commitHash = 3;</code>
         * @return The bytes for commitHash.
         */
        @Override
        public f_2
        getCommitHashBytes() {
            return instance.getCommitHashBytes();
        }
        /**
         * <code>string commitHash = 3;</code>
         * @param value The bytes for commitHash to set.
         * @return This builder for chaining.
         */
        public Builder setCommitHashBytes(
                f_2 value) {
            copyOnWrite();
            instance.setCommitHashBytes(value);
            return this;
        }

    }
    /**
     * No checked exception can leave this method, so stream failures are wrapped in
     * RuntimeException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            o.j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServerInfoResponse();
            }
            // No field is checked. Every call returns the same non-null value.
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
                ServerInfoResponse other = (ServerInfoResponse) arg1;
                // For each field, presence means "not empty", both for this message and for the
                // other one passed to visitor.h.
                serverVersion_ = visitor.h(
                        !serverVersion_.isEmpty(), serverVersion_,
                        !other.serverVersion_.isEmpty(), other.serverVersion_);
                protobufDefVersion_ = visitor.h(
                        !protobufDefVersion_.isEmpty(), protobufDefVersion_,
                        !other.protobufDefVersion_.isEmpty(), other.protobufDefVersion_);
                commitHash_ = visitor.h(
                        !commitHash_.isEmpty(), commitHash_,
                        !other.commitHash_.isEmpty(), other.commitHash_);
                o.i_2 mergeFromVisitor = o.i_2.a;
                return this;
            }
            // Reads tags until tag 0, or until input.H(tag) returns false for an unknown tag.
            // There is no return, so the case falls through and returns DEFAULT_INSTANCE.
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
                            // A tag is field number shifted left 3, plus wire type 2 for strings:
                            // (1<<3)|2 = 10, (2<<3)|2 = 18, (3<<3)|2 = 26. If a field number
                            // changes, its tag must change too.
                            case 10: {
                                String s = input.A();

                                // A repeated tag overwrites the value, so the last occurrence
                                // wins.
                                serverVersion_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.A();

                                protobufDefVersion_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.A();

                                commitHash_ = s;
                                break;
                            }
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
                        // The IOException becomes an r with the same message, so both failure
                        // paths throw the same wrapped type.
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
                    synchronized (ServerInfoResponse.class) {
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


    private static final ServerInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ServerInfoResponse();
        // Made immutable before any use, because parsing and builders all start from this shared
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ServerInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile, so the unlocked first check in GET_PARSER sees only a fully built parser.
     */
    private static volatile z<ServerInfoResponse> PARSER;
    public static z<ServerInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
