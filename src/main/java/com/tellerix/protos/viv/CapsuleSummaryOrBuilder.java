/*
 * Read-only view of the six string fields and one boolean, implemented by both CapsuleSummary and
 * its Builder, so callers can read values from either without calling build first.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleSummaryOrBuilder extends MessageLiteOrBuilder {
    String getDisplayName();

    /**
     * Each Bytes getter returns the UTF-8 encoding of the value from the matching String getter.
     */
    ByteString getDisplayNameBytes();

    boolean getFavorite();

    String getIconUrl();

    ByteString getIconUrlBytes();

    String getId();

    ByteString getIdBytes();

    String getImageUrl();

    ByteString getImageUrlBytes();

    String getQualifiedId();

    ByteString getQualifiedIdBytes();

    String getVersion();

    ByteString getVersionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
