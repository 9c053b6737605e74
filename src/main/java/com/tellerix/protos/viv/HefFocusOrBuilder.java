/*
 * Read-only accessors that HefFocus and its Builder both implement, so either can be read through
 * one type.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HefFocusOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFocusSize();

    int getFocusStart();

    String getJson();

    /**
     * UTF-8 encoding of getJson.
     */
    ByteString getJsonBytes();

    boolean getReusePage();

    @Override
    boolean isInitialized();
}
