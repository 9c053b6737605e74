/*
 * Read side shared by PermissionDenied and its Builder; getText returns the default SpeechString
 * when unset, so only hasText tells unset from empty.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PermissionDeniedOrBuilder extends MessageLiteOrBuilder {

   @Override
   MessageLite getDefaultInstanceForType();

   int getPermissionCode();

   SpeechString getText();

   boolean hasText();

   @Override
   boolean isInitialized();
}
