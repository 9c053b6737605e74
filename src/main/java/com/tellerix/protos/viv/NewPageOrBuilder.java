/*
 * Read view shared by NewPage and its builder, adding nothing to its parent.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public  interface
    NewPageOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
