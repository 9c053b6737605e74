package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with one enum field. Zero (Hidden) is the default and is never written to the wire, so
 * an absent field and an explicit Hidden parse to the same message.
 */
public  final class DrivingModeDisplay extends
    GeneratedMessageLite<DrivingModeDisplay, DrivingModeDisplay.Builder> implements
    DrivingModeDisplayOrBuilder {
  private int memoizedSerializedSize = -1;
  private DrivingModeDisplay() {
    // Zero is Hidden, the value that writeTo and getSerializedSize leave out.
    value_ = 0;
  }
  public enum DisplayValue
      implements Internal.EnumLite {
    /**
     * <code>Hidden = 0;</code>
     */
    Hidden(0),
    /**
     * <code>Compact = 1;</code>
     */
    Compact(1),
    /**
     * <code>Full = 2;</code>
     */
    Full(2),
    /**
     * Never returned by forNumber. getValue reports it for any stored number outside 0..2, so the
     * raw number can still be read through getValueValue.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Hidden = 0;</code>
     */
    public static final int Hidden_VALUE = 0;
    /**
     * <code>Compact = 1;</code>
     */
    public static final int Compact_VALUE = 1;
    /**
     * <code>Full = 2;</code>
     */
    public static final int Full_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DisplayValue valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number without a named constant, including -1. Callers must handle
     * null; getValue maps it to UNRECOGNIZED.
     */
    public static DisplayValue forNumber(int value) {
      switch (value) {
        case 0: return Hidden;
        case 1: return Compact;
        case 2: return Full;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DisplayValue>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table for the enum. It has the same null result for unknown numbers as forNumber.
     */
    private static final Internal.EnumLiteMap<
        DisplayValue> internalValueMap =
          new Internal.EnumLiteMap<DisplayValue>() {
            @Override
            public DisplayValue findValueByNumber(int number) {
              return DisplayValue.forNumber(number);
            }
          };


    private final int value;

    private DisplayValue(int value) {
      this.value = value;
    }

  }

  public static final int VALUE_FIELD_NUMBER = 1;
  /**
   * Holds the raw number, not the enum, so numbers unknown to this build survive a parse and a
   * re-serialize.
   */
  private int value_;
  @Override
  public int getValueValue() {
    return value_;
  }
  @Override
  public DisplayValue getValue() {
    // A stored number such as 7 has no constant, so this returns UNRECOGNIZED while getValueValue
    // still returns 7.
    DisplayValue result = DisplayValue.forNumber(value_);
    return result == null ? DisplayValue.UNRECOGNIZED : result;
  }
  private void setValueValue(int value) {
    
    this.value_ = value;
  }
  private void setValue(DisplayValue value) {
    Objects.requireNonNull(value);
    
    this.value_ = value.getNumber();
  }
  private void clearValue() {
    
    value_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Must use the same condition as getSerializedSize, or the computed size will not match the
    // bytes written.
    if (value_ != DisplayValue.Hidden.getNumber()) {
      output.writeEnum(1, value_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. After the first call the cached size is
    // returned without recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (value_ != DisplayValue.Hidden.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, value_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload hands off to the library with DEFAULT_INSTANCE as the prototype.
   * Malformed bytes raise InvalidProtocolBufferException.
   */
  public static DrivingModeDisplay parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DrivingModeDisplay parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DrivingModeDisplay parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DrivingModeDisplay parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DrivingModeDisplay parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DrivingModeDisplay parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DrivingModeDisplay parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DrivingModeDisplay parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DrivingModeDisplay parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DrivingModeDisplay parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DrivingModeDisplay prototype) {
    // Starts from the default instance and merges the prototype in, so the prototype itself is
    // never changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DrivingModeDisplay, Builder> implements
      DrivingModeDisplayOrBuilder {
    // Construct using com.tellerix.protos.viv.DrivingModeDisplay.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getValueValue() {
      return instance.getValueValue();
    }
    public Builder setValueValue(int value) {
      // copyOnWrite runs before each change, so a message already built from this builder is not
      // altered afterwards.
      copyOnWrite();
      instance.setValueValue(value);
      return this;
    }
    @Override
    public DisplayValue getValue() {
      return instance.getValue();
    }
    public Builder setValue(DisplayValue value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    public Builder clearValue() {
      copyOnWrite();
      instance.clearValue();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DrivingModeDisplay();
      }
      // A non-null result reports the message as initialized. This message has no required fields.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // There are no repeated or nested fields to freeze, so nothing needs doing here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"value_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so it is created at most once and is seen
        // fully built by other threads.
        if (PARSER == null) {
          synchronized (DrivingModeDisplay.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<DrivingModeDisplay>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final DrivingModeDisplay DEFAULT_INSTANCE;
  static {
    // The shared default instance is frozen before any caller can reach it.
    DEFAULT_INSTANCE = new DrivingModeDisplay();
    GeneratedMessageLite.registerDefaultInstance(DrivingModeDisplay.class, DEFAULT_INSTANCE);
  }

  public static DrivingModeDisplay getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DrivingModeDisplay> PARSER;

  public static Parser<DrivingModeDisplay> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
