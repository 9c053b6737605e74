/*
 * ASR modes with integer codes for the native calls. Constants declared without an argument take
 * codes from a running counter, so NONE is 0 and WAKEUPLESS is 4.
 */
package com.samsung.sec.sr.spl.asr;

public enum AsrMode {
  NONE,
  FULL,
  PARTIAL,
  DICTATION,
  WAKEUPLESS;

  public final int swigValue() {
    return swigValue;
  }

  public static AsrMode swigToEnum(int swigValue) {
    AsrMode[] swigValues = AsrMode.class.getEnumConstants();
    // The fast path indexes by the code when the ordinal matches it. Otherwise every constant is
    // scanned, and an unknown code throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AsrMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AsrMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AsrMode() {
    // The counter sits in a nested class because an enum constructor may not read the enum's own
    // static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AsrMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AsrMode(AsrMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
