/*
 * Filter levels with an int code: DEFAULT is fixed at 0 and each later constant takes the previous
 * code plus one, giving LOW 1, MID 2 and HIGH 3, and swigToEnum maps a code back to its constant.
 */
package com.samsung.sec.sr.spl.asr;

public enum VoiceFilterLevel {
  DEFAULT(0),
  LOW,
  MID,
  HIGH;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans all constants, and throws if no constant
   * carries the code.
   */
  public static VoiceFilterLevel swigToEnum(int swigValue) {
    VoiceFilterLevel[] swigValues = VoiceFilterLevel.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VoiceFilterLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VoiceFilterLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VoiceFilterLevel() {
    // SwigNext.next is a counter shared while the constants are built in declaration order, so
    // each no-argument constant takes the next free code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VoiceFilterLevel(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past this explicit code so the following constants continue from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VoiceFilterLevel(VoiceFilterLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
