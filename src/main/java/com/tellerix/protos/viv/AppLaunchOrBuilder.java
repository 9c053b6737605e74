/*
 * Read-only accessors shared by the AppLaunch message and its Builder, so code can read fields
 * from either without knowing which one it holds.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppLaunchOrBuilder extends MessageLiteOrBuilder {
    String getAppId();

    ByteString getAppIdBytes();

    String getAppMinVersion();

    ByteString getAppMinVersionBytes();

    String getAppName();

    ByteString getAppNameBytes();

    String getAppStoreUrl();

    ByteString getAppStoreUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getHasRenderedContent();

    String getPayload();

    ByteString getPayloadBytes();

    SpeechString getText();

    String getUri();

    ByteString getUriBytes();

    /**
     * The only presence check here: unset strings read as empty and getText never returns null, so
     * this is how to tell absent text from default text.
     */
    boolean hasText();

    @Override
    boolean isInitialized();
}
