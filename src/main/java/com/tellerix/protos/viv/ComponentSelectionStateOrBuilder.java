/*
 * Read-only accessors that ComponentSelectionState and its Builder both implement, so callers can
 * read either one.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ComponentSelectionStateOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  String getResultId();

  /**
   * Encodes resultId as UTF-8 anew on each call.
   */
  ByteString
      getResultIdBytes();

  boolean getSelected();

  @Override
  boolean isInitialized();
}
