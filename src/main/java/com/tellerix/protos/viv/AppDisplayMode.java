package com.tellerix.protos.viv;

public final class AppDisplayMode extends
    com.google.protobuf.GeneratedMessageLite<
        AppDisplayMode, AppDisplayMode.Builder> implements
    AppDisplayModeOrBuilder {
  private AppDisplayMode() {
  }
  public enum DisplayValue
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Show = 0;</code>
     */
    Show(0),
    /**
     * <code>Minimize = 1;</code>
     */
    Minimize(1),
    /**
     * <code>Dismiss = 2;</code>
     */
    Dismiss(2),
    /**
     * <code>DismissIfSingleTurn = 3;</code>
     */
    DismissIfSingleTurn(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Show = 0;</code>
     */
    public static final int Show_VALUE = 0;
    /**
     * <code>Minimize = 1;</code>
     */
    public static final int Minimize_VALUE = 1;
    /**
     * <code>Dismiss = 2;</code>
     */
    public static final int Dismiss_VALUE = 2;
    /**
     * <code>DismissIfSingleTurn = 3;</code>
     */
    public static final int DismissIfSingleTurn_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DisplayValue valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DisplayValue forNumber(int value) {
      switch (value) {
        case 0: return Show;
        case 1: return Minimize;
        case 2: return Dismiss;
        case 3: return DismissIfSingleTurn;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DisplayValue>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DisplayValue> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DisplayValue>() {
            public DisplayValue findValueByNumber(int number) {
              return DisplayValue.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DisplayValueVerifier.INSTANCE;
    }

    public static final class DisplayValueVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DisplayValueVerifier();
            private DisplayValueVerifier() {
            }
            @java.lang.Override
            public boolean isInRange(int number) {
              return DisplayValue.forNumber(number) != null;
            }
          };

    private final int value;

    private DisplayValue(int value) {
      this.value = value;
    }

  }


  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  /**
   * <code>DisplayValue value = 1;</code>
   * @return The enum numeric value on the wire for value.
   */
  @java.lang.Override
  public int getValueValue() {
    return value_;
  }
  /**
   * <code>DisplayValue value = 1;</code>
   * @return The value.
   */
  @java.lang.Override
  public DisplayValue getValue() {
    DisplayValue result = DisplayValue.forNumber(value_);
    return result == null ? DisplayValue.UNRECOGNIZED : result;
  }
  /**
   * <code>DisplayValue value = 1;</code>
   * @param value The enum numeric value on the wire for value to set.
   */
  private void setValueValue(int value) {
    this.value_ = value;
  }
  /**
   * <code>DisplayValue value = 1;</code>
   * @param value The value to set.
   */
  private void setValue(DisplayValue value) {
    this.value_ = value.getNumber();
  }
  /**
   * <code>DisplayValue value = 1;</code>
   */
  private void clearValue() {
    value_ = 0;
  }

  public static AppDisplayMode parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppDisplayMode parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppDisplayMode parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppDisplayMode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppDisplayMode parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AppDisplayMode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppDisplayMode parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AppDisplayMode parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppDisplayMode parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AppDisplayMode parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppDisplayMode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AppDisplayMode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AppDisplayMode prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AppDisplayMode, Builder> implements
      AppDisplayModeOrBuilder {
    public Builder(int unused) {
      this();
    }

    private Builder() {
      super(AppDisplayMode.defaultInstance());
    }


    /**
     * <code>DisplayValue value = 1;</code>
     * @return The enum numeric value on the wire for value.
     */
    @java.lang.Override
    public int getValueValue() {
      return instance.getValueValue();
    }
    /**
     * <code>DisplayValue value = 1;</code>
     * @param value The enum numeric value on the wire for value to set.
     * @return This builder for chaining.
     */
    public Builder setValueValue(int value) {
      copyOnWrite();
      AppDisplayMode.setValueValueOf(instance, value);
      return this;
    }
    /**
     * <code>DisplayValue value = 1;</code>
     * @return The value.
     */
    @java.lang.Override
    public DisplayValue getValue() {
      return instance.getValue();
    }
    /**
     * <code>DisplayValue value = 1;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(DisplayValue value) {
      copyOnWrite();
      AppDisplayMode.setValueOf(instance, value);
      return this;
    }
    /**
     * <code>DisplayValue value = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      copyOnWrite();
      AppDisplayMode.clearValueOf(instance);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppDisplayMode();
      }
      case NEW_BUILDER: {
        return new Builder(0);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "value_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AppDisplayMode> parser = PARSER;
        if (parser == null) {
          synchronized (AppDisplayMode.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AppDisplayMode>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return Byte.valueOf((byte)1);
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final AppDisplayMode DEFAULT_INSTANCE;
  static {
    AppDisplayMode defaultInstance = new AppDisplayMode();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AppDisplayMode.class, defaultInstance);
  }

  public static AppDisplayMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppDisplayMode defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AppDisplayMode> PARSER;

  public static com.google.protobuf.Parser<AppDisplayMode> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  // Static accessors used by the Builder to mutate its instance.
  public static void clearValueOf (AppDisplayMode obj) {
    obj.clearValue();
  }

  public static void setValueOf (AppDisplayMode obj, DisplayValue value) {
    obj.setValue(value);
  }

  public static void setValueValueOf (AppDisplayMode obj, int value) {
    obj.setValueValue(value);
  }
}
