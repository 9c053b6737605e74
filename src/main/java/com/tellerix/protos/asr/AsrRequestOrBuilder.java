package com.tellerix.protos.asr;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of a request; the data field comes back as ByteString, not a String.
 */
public interface AsrRequestOrBuilder extends
    MessageLiteOrBuilder {

  AsrRequest.AbortSession getAbortSessionEvent();

  ByteString getData();

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  boolean getEnd();

  AsrRequest.Metadata getMetadata();

  public AsrRequest.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}
