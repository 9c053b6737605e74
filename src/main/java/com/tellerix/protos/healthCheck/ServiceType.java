package com.tellerix.protos.healthCheck;

import com.google.protobuf.Internal;

public enum ServiceType
    implements Internal.EnumLite {
  /**
   * <code>ALL = 0;</code>
   */
  ALL(0),
  /**
   * <code>CES = 1;</code>
   */
  CES(1),
  /**
   * <code>ASR = 2;</code>
   */
  ASR(2),
  /**
   * <code>AUTH = 3;</code>
   */
  AUTH(3),
  /**
   * <code>PDSS = 4;</code>
   */
  PDSS(4),
  /**
   * <code>NL = 5;</code>
   */
  NL(5),
  /**
   * <code>TTS = 6;</code>
   */
  TTS(6),
  /**
   * Stands for numbers not listed here. It has no wire number of its own, and getNumber returns -1
   * for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ALL = 0;</code>
   */
  public static final int ALL_VALUE = 0;
  /**
   * <code>CES = 1;</code>
   */
  public static final int CES_VALUE = 1;
  /**
   * <code>ASR = 2;</code>
   */
  public static final int ASR_VALUE = 2;
  /**
   * <code>AUTH = 3;</code>
   */
  public static final int AUTH_VALUE = 3;
  /**
   * <code>PDSS = 4;</code>
   */
  public static final int PDSS_VALUE = 4;
  /**
   * <code>NL = 5;</code>
   */
  public static final int NL_VALUE = 5;
  /**
   * <code>TTS = 6;</code>
   */
  public static final int TTS_VALUE = 6;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ServiceType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for numbers not listed, such as 7 or -1. It never returns UNRECOGNIZED.
   */
  public static ServiceType forNumber(int value) {
    switch (value) {
      case 0: return ALL;
      case 1: return CES;
      case 2: return ASR;
      case 3: return AUTH;
      case 4: return PDSS;
      case 5: return NL;
      case 6: return TTS;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ServiceType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup for the protobuf runtime. It calls forNumber, so unknown numbers give null here too.
   */
  private static final Internal.EnumLiteMap<
      ServiceType> internalValueMap =
        new Internal.EnumLiteMap<ServiceType>() {
          public ServiceType findValueByNumber(int number) {
            return ServiceType.forNumber(number);
          }
        };


  private final int value;

  private ServiceType(int value) {
    this.value = value;
  }
}
