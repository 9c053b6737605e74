/*
 * Read-only view of a message that carries a single string value, readable either as a String or
 * as a ByteString.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PerformanceAnalysisOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   String getValue();

   ByteString getValueBytes();

   @Override
   boolean isInitialized();
}
