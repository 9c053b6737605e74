package com.tellerix.protos.status;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.tellerix.protos.status.GrpcErrorCode}: the gRPC status codes a
 * service reports, by their gRPC numbers.
 */
public enum GrpcErrorCode
    implements Internal.EnumLite {
  OK(0),
  CANCELLED(1),
  UNKNOWN(2),
  INVALID_ARGUMENT(3),
  DEADLINE_EXCEEDED(4),
  NOT_FOUND(5),
  ALREADY_EXISTS(6),
  PERMISSION_DENIED(7),
  RESOURCE_EXHAUSTED(8),
  FAILED_PRECONDITION(9),
  ABORTED(10),
  OUT_OF_RANGE(11),
  UNIMPLEMENTED(12),
  INTERNAL(13),
  UNAVAILABLE(14),
  DATA_LOSS(15),
  UNAUTHENTICATED(16),
  UNRECOGNIZED(-1),
  ;

  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Returns null for a number with no constant.
   */
  public static GrpcErrorCode forNumber(int value) {
    for (GrpcErrorCode code : values()) {
      if (code.value == value && code != UNRECOGNIZED) {
        return code;
      }
    }
    return null;
  }

  private final int value;

  private GrpcErrorCode(int value) {
    this.value = value;
  }
}
