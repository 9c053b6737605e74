/*
 * Read-only access to the ok flag, implemented by both ObservationsResponse and its Builder, so
 * either can be queried alike.
 */
package com.tellerix.protos.observation;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObservationsResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bool ok = 1;</code>
   * @return The ok.
   */
  boolean getOk();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
