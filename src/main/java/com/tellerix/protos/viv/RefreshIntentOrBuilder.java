/*
 * Read side shared by RefreshIntent and its Builder; getSixtreeBytes builds a fresh UTF-8
 * ByteString from the sixtree string on every call.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RefreshIntentOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   double getDelaySeconds();

   String getSixtree();

   ByteString getSixtreeBytes();

   @Override
   boolean isInitialized();
}
