package com.tellerix.protos.metrics;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of a metrics request. Both accessors of requestIdStr are deprecated, and
 * getRequestId holds the numeric id. Check hasMetrics before relying on getMetrics.
 */
public interface MetricsRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The requestId.
   */
  long getRequestId();

  /**
   * @return The requestIdStr.
   */
  @Deprecated String getRequestIdStr();
  /**
   * @return The bytes for requestIdStr.
   */
  @Deprecated ByteString
      getRequestIdStrBytes();

  /**
   * @return The conversationId.
   */
  String getConversationId();
  /**
   * @return The bytes for conversationId.
   */
  ByteString
      getConversationIdBytes();

  /**
   * @return Whether the metrics field is set.
   */
  boolean hasMetrics();
  /**
   * @return The metrics.
   */
  MetricsRequest.Metrics getMetrics();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
