package com.tellerix.protos.metrics;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view of a metrics request. Both accessors of requestIdStr are deprecated, and
 * getRequestId holds the numeric id. Check hasMetrics before relying on getMetrics.
 */
public interface MetricsRequestOrBuilder extends
    x {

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
  @Deprecated f_2
      getRequestIdStrBytes();

  /**
   * @return The conversationId.
   */
  String getConversationId();
  /**
   * @return The bytes for conversationId.
   */
  f_2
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
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
