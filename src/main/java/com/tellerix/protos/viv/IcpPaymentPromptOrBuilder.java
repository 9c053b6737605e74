package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * without caring which one they hold. Getters never return null; an unset field reads as "".
 */
public interface IcpPaymentPromptOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string sku = 1;</code>
     *
     * @return The sku.
     */
    String getSku();

    /**
     * <code>string sku = 1;</code>
     *
     * @return The bytes for sku.
     */
    ByteString
    getSkuBytes();

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @return The capsuleId.
     */
    String getCapsuleId();

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @return The bytes for capsuleId.
     */
    ByteString
    getCapsuleIdBytes();

    /**
     * <code>string title = 3;</code>
     *
     * @return The title.
     */
    String getTitle();

    /**
     * <code>string title = 3;</code>
     *
     * @return The bytes for title.
     */
    ByteString
    getTitleBytes();

    /**
     * <code>string description = 4;</code>
     *
     * @return The description.
     */
    String getDescription();

    /**
     * <code>string description = 4;</code>
     *
     * @return The bytes for description.
     */
    ByteString
    getDescriptionBytes();

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @return The iconUrl.
     */
    String getIconUrl();

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @return The bytes for iconUrl.
     */
    ByteString
    getIconUrlBytes();

    /**
     * Redeclared from MessageLiteOrBuilder. Both the message and the builder report the one shared
     * default instance.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
