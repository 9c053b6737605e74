package com.tellerix.protos.serverInfo;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view implemented by both ServerInfoResponse and its Builder, so code that only reads
 * can accept either one. The getters return "" for unset fields, never null.
 */
public interface ServerInfoResponseOrBuilder extends
        x {
    /**
     * <code>string serverVersion = 1;</code>
     * @return The serverVersion.
     */
    String getServerVersion();
    /**
     * <code>string serverVersion = 1;</code>
     * @return The bytes for serverVersion.
     */
    f_2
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
    f_2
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
    f_2
    getCommitHashBytes();

    @Override
    w getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
