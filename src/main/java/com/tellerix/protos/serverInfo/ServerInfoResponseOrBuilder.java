package com.tellerix.protos.serverInfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both ServerInfoResponse and its Builder, so code that only reads
 * can accept either one. The getters return "" for unset fields, never null.
 */
public interface ServerInfoResponseOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string serverVersion = 1;</code>
     * @return The serverVersion.
     */
    String getServerVersion();
    /**
     * <code>string serverVersion = 1;</code>
     * @return The bytes for serverVersion.
     */
    ByteString
    getServerVersionBytes();

    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The protobufDefVersion.
     */
    String getProtobufDefVersion();
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The bytes for protobufDefVersion.
     */
    ByteString
    getProtobufDefVersionBytes();

    /**
     * <code>string commitHash = 3;</code>
     * @return The commitHash.
     */
    String getCommitHash();
    /**
     * <code>string commitHash = 3;</code>
     * @return The bytes for commitHash.
     */
    ByteString
    getCommitHashBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
