// Written from its callers as a protobuf-lite message like its neighbours: only the fields
// the app sets or reads. The field numbers are chosen here.

package com.tellerix.protos.viv;

/**
 * Protobuf type {@code com.tellerix.protos.viv.VivRequest}
 */
public  final class VivRequest extends
    com.google.protobuf.GeneratedMessageLite<
        VivRequest, VivRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest)
    VivRequestOrBuilder {
  private VivRequest() {
  }
  /**
   * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.InputSourceType}
   */
  public enum InputSourceType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>VOICE = 1;</code>
     */
    VOICE(1),
    /**
     * <code>KEYBOARD = 2;</code>
     */
    KEYBOARD(2),
    /**
     * <code>HINT = 3;</code>
     */
    HINT(3),
    /**
     * <code>CONVERSATION_DRIVER = 4;</code>
     */
    CONVERSATION_DRIVER(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>VOICE = 1;</code>
     */
    public static final int VOICE_VALUE = 1;
    /**
     * <code>KEYBOARD = 2;</code>
     */
    public static final int KEYBOARD_VALUE = 2;
    /**
     * <code>HINT = 3;</code>
     */
    public static final int HINT_VALUE = 3;
    /**
     * <code>CONVERSATION_DRIVER = 4;</code>
     */
    public static final int CONVERSATION_DRIVER_VALUE = 4;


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
    @java.lang.Deprecated
    public static InputSourceType valueOf(int value) {
      return forNumber(value);
    }

    public static InputSourceType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VOICE;
        case 2: return KEYBOARD;
        case 3: return HINT;
        case 4: return CONVERSATION_DRIVER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<InputSourceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        InputSourceType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<InputSourceType>() {
            public InputSourceType findValueByNumber(int number) {
              return InputSourceType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return InputSourceTypeVerifier.INSTANCE;
    }

    private static final class InputSourceTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InputSourceTypeVerifier();
            public boolean isInRange(int number) {
              return InputSourceType.forNumber(number) != null;
            }
          };

    private final int value;

    private InputSourceType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.InputSourceType)
  }

  /**
   * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.ListeningMode}
   */
  public enum ListeningMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Always = 0;</code>
     */
    Always(0),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Always = 0;</code>
     */
    public static final int Always_VALUE = 0;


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
    @java.lang.Deprecated
    public static ListeningMode valueOf(int value) {
      return forNumber(value);
    }

    public static ListeningMode forNumber(int value) {
      switch (value) {
        case 0: return Always;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ListeningMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ListeningMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ListeningMode>() {
            public ListeningMode findValueByNumber(int number) {
              return ListeningMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ListeningModeVerifier.INSTANCE;
    }

    private static final class ListeningModeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ListeningModeVerifier();
            public boolean isInRange(int number) {
              return ListeningMode.forNumber(number) != null;
            }
          };

    private final int value;

    private ListeningMode(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.ListeningMode)
  }

  public interface AsrOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.Asr)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes audio = 1;</code>
     * @return Whether the audio field is set.
     */
    boolean hasAudio();
    /**
     * <code>bytes audio = 1;</code>
     * @return The audio.
     */
    com.google.protobuf.ByteString getAudio();

    /**
     * <code>bool end = 2;</code>
     * @return The end.
     */
    boolean getEnd();

    public com.tellerix.protos.viv.VivRequest.Asr.TypeCase getTypeCase();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Asr}
   */
  public  static final class Asr extends
      com.google.protobuf.GeneratedMessageLite<
          Asr, Asr.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.Asr)
      AsrOrBuilder {
    private Asr() {
    }
    private int typeCase_ = 0;
    private java.lang.Object type_;
    public enum TypeCase {
      AUDIO(1),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TypeCase valueOf(int value) {
        return forNumber(value);
      }

      public static TypeCase forNumber(int value) {
        switch (value) {
          case 1: return AUDIO;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public TypeCase
    getTypeCase() {
      return TypeCase.forNumber(
          typeCase_);
    }

    private void clearType() {
      typeCase_ = 0;
      type_ = null;
    }

    public static final int AUDIO_FIELD_NUMBER = 1;
    /**
     * <code>bytes audio = 1;</code>
     * @return Whether the audio field is set.
     */
    public boolean hasAudio() {
      return typeCase_ == 1;
    }
    /**
     * <code>bytes audio = 1;</code>
     * @return The audio.
     */
    public com.google.protobuf.ByteString getAudio() {
      if (typeCase_ == 1) {
        return (com.google.protobuf.ByteString) type_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <code>bytes audio = 1;</code>
     * @param value The audio to set.
     */
    private void setAudio(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  typeCase_ = 1;
      type_ = value;
    }
    /**
     * <code>bytes audio = 1;</code>
     */
    private void clearAudio() {
      if (typeCase_ == 1) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int END_FIELD_NUMBER = 2;
    private boolean end_;
    /**
     * <code>bool end = 2;</code>
     * @return The end.
     */
    public boolean getEnd() {
      return end_;
    }
    /**
     * <code>bool end = 2;</code>
     * @param value The end to set.
     */
    private void setEnd(boolean value) {
      
      end_ = value;
    }
    /**
     * <code>bool end = 2;</code>
     */
    private void clearEnd() {
      
      end_ = false;
    }

    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.Asr prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Asr}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.Asr, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.Asr)
        com.tellerix.protos.viv.VivRequest.AsrOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.Asr.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public TypeCase
          getTypeCase() {
        return instance.getTypeCase();
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>bytes audio = 1;</code>
       * @return Whether the audio field is set.
       */
      public boolean hasAudio() {
        return instance.hasAudio();
      }
      /**
       * <code>bytes audio = 1;</code>
       * @return The audio.
       */
      public com.google.protobuf.ByteString getAudio() {
        return instance.getAudio();
      }
      /**
       * <code>bytes audio = 1;</code>
       * @param value The audio to set.
       * @return This builder for chaining.
       */
      public Builder setAudio(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAudio(value);
        return this;
      }
      /**
       * <code>bytes audio = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudio() {
        copyOnWrite();
        instance.clearAudio();
        return this;
      }

      /**
       * <code>bool end = 2;</code>
       * @return The end.
       */
      public boolean getEnd() {
        return instance.getEnd();
      }
      /**
       * <code>bool end = 2;</code>
       * @param value The end to set.
       * @return This builder for chaining.
       */
      public Builder setEnd(boolean value) {
        copyOnWrite();
        instance.setEnd(value);
        return this;
      }
      /**
       * <code>bool end = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnd() {
        copyOnWrite();
        instance.clearEnd();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.Asr)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.Asr();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "type_",
              "typeCase_",
              "end_",
            };
            java.lang.String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001=\u0000\u0002\u0007" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.Asr> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.Asr.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.Asr>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.Asr)
    private static final com.tellerix.protos.viv.VivRequest.Asr DEFAULT_INSTANCE;
    static {
      Asr defaultInstance = new Asr();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Asr.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.Asr getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Asr> PARSER;

    public static com.google.protobuf.Parser<Asr> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FunctionResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.FunctionResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string serviceCallId = 1;</code>
     * @return The serviceCallId.
     */
    java.lang.String getServiceCallId();
    /**
     * <code>string serviceCallId = 1;</code>
     * @return The bytes for serviceCallId.
     */
    com.google.protobuf.ByteString
        getServiceCallIdBytes();

    /**
     * <code>string resultJson = 2;</code>
     * @return Whether the resultJson field is set.
     */
    boolean hasResultJson();
    /**
     * <code>string resultJson = 2;</code>
     * @return The resultJson.
     */
    java.lang.String getResultJson();
    /**
     * <code>string resultJson = 2;</code>
     * @return The bytes for resultJson.
     */
    com.google.protobuf.ByteString
        getResultJsonBytes();

    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     * @return Whether the failure field is set.
     */
    boolean hasFailure();
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     * @return The failure.
     */
    com.tellerix.protos.viv.FunctionFailure getFailure();

    public com.tellerix.protos.viv.VivRequest.FunctionResponse.TypeCase getTypeCase();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.FunctionResponse}
   */
  public  static final class FunctionResponse extends
      com.google.protobuf.GeneratedMessageLite<
          FunctionResponse, FunctionResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.FunctionResponse)
      FunctionResponseOrBuilder {
    private FunctionResponse() {
      serviceCallId_ = "";
    }
    private int typeCase_ = 0;
    private java.lang.Object type_;
    public enum TypeCase {
      RESULTJSON(2),
      FAILURE(3),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TypeCase valueOf(int value) {
        return forNumber(value);
      }

      public static TypeCase forNumber(int value) {
        switch (value) {
          case 2: return RESULTJSON;
          case 3: return FAILURE;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public TypeCase
    getTypeCase() {
      return TypeCase.forNumber(
          typeCase_);
    }

    private void clearType() {
      typeCase_ = 0;
      type_ = null;
    }

    public static final int SERVICECALLID_FIELD_NUMBER = 1;
    private java.lang.String serviceCallId_;
    /**
     * <code>string serviceCallId = 1;</code>
     * @return The serviceCallId.
     */
    public java.lang.String getServiceCallId() {
      return serviceCallId_;
    }
    /**
     * <code>string serviceCallId = 1;</code>
     * @return The bytes for serviceCallId.
     */
    public com.google.protobuf.ByteString
        getServiceCallIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(serviceCallId_);
    }
    /**
     * <code>string serviceCallId = 1;</code>
     * @param value The serviceCallId to set.
     */
    private void setServiceCallId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      serviceCallId_ = value;
    }
    /**
     * <code>string serviceCallId = 1;</code>
     */
    private void clearServiceCallId() {
      
      serviceCallId_ = getDefaultInstance().getServiceCallId();
    }
    /**
     * <code>string serviceCallId = 1;</code>
     * @param value The bytes for serviceCallId to set.
     */
    private void setServiceCallIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      serviceCallId_ = value.toStringUtf8();
      
    }

    public static final int RESULTJSON_FIELD_NUMBER = 2;
    /**
     * <code>string resultJson = 2;</code>
     * @return Whether the resultJson field is set.
     */
    public boolean hasResultJson() {
      return typeCase_ == 2;
    }
    /**
     * <code>string resultJson = 2;</code>
     * @return The resultJson.
     */
    public java.lang.String getResultJson() {
      java.lang.String ref = "";
      if (typeCase_ == 2) {
        ref = (java.lang.String) type_;
      }
      return ref;
    }
    /**
     * <code>string resultJson = 2;</code>
     * @return The bytes for resultJson.
     */
    public com.google.protobuf.ByteString
        getResultJsonBytes() {
      java.lang.String ref = "";
      if (typeCase_ == 2) {
        ref = (java.lang.String) type_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>string resultJson = 2;</code>
     * @param value The resultJson to set.
     */
    private void setResultJson(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  typeCase_ = 2;
      type_ = value;
    }
    /**
     * <code>string resultJson = 2;</code>
     */
    private void clearResultJson() {
      if (typeCase_ == 2) {
        typeCase_ = 0;
        type_ = null;
      }
    }
    /**
     * <code>string resultJson = 2;</code>
     * @param value The bytes for resultJson to set.
     */
    private void setResultJsonBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
      typeCase_ = 2;
    }

    public static final int FAILURE_FIELD_NUMBER = 3;
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     */
    public boolean hasFailure() {
      return typeCase_ == 3;
    }
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     */
    public com.tellerix.protos.viv.FunctionFailure getFailure() {
      if (typeCase_ == 3) {
         return (com.tellerix.protos.viv.FunctionFailure) type_;
      }
      return com.tellerix.protos.viv.FunctionFailure.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     */
    private void setFailure(com.tellerix.protos.viv.FunctionFailure value) {
      value.getClass();
  type_ = value;
      typeCase_ = 3;
    }
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     */
    private void mergeFailure(com.tellerix.protos.viv.FunctionFailure value) {
      value.getClass();
  if (typeCase_ == 3 &&
          type_ != com.tellerix.protos.viv.FunctionFailure.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.FunctionFailure.newBuilder((com.tellerix.protos.viv.FunctionFailure) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 3;
    }
    /**
     * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
     */
    private void clearFailure() {
      if (typeCase_ == 3) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.FunctionResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.FunctionResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.FunctionResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.FunctionResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.FunctionResponse)
        com.tellerix.protos.viv.VivRequest.FunctionResponseOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.FunctionResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public TypeCase
          getTypeCase() {
        return instance.getTypeCase();
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>string serviceCallId = 1;</code>
       * @return The serviceCallId.
       */
      public java.lang.String getServiceCallId() {
        return instance.getServiceCallId();
      }
      /**
       * <code>string serviceCallId = 1;</code>
       * @return The bytes for serviceCallId.
       */
      public com.google.protobuf.ByteString
          getServiceCallIdBytes() {
        return instance.getServiceCallIdBytes();
      }
      /**
       * <code>string serviceCallId = 1;</code>
       * @param value The serviceCallId to set.
       * @return This builder for chaining.
       */
      public Builder setServiceCallId(
          java.lang.String value) {
        copyOnWrite();
        instance.setServiceCallId(value);
        return this;
      }
      /**
       * <code>string serviceCallId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceCallId() {
        copyOnWrite();
        instance.clearServiceCallId();
        return this;
      }
      /**
       * <code>string serviceCallId = 1;</code>
       * @param value The bytes for serviceCallId to set.
       * @return This builder for chaining.
       */
      public Builder setServiceCallIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setServiceCallIdBytes(value);
        return this;
      }

      /**
       * <code>string resultJson = 2;</code>
       * @return Whether the resultJson field is set.
       */
      public boolean hasResultJson() {
        return instance.hasResultJson();
      }
      /**
       * <code>string resultJson = 2;</code>
       * @return The resultJson.
       */
      public java.lang.String getResultJson() {
        return instance.getResultJson();
      }
      /**
       * <code>string resultJson = 2;</code>
       * @return The bytes for resultJson.
       */
      public com.google.protobuf.ByteString
          getResultJsonBytes() {
        return instance.getResultJsonBytes();
      }
      /**
       * <code>string resultJson = 2;</code>
       * @param value The resultJson to set.
       * @return This builder for chaining.
       */
      public Builder setResultJson(
          java.lang.String value) {
        copyOnWrite();
        instance.setResultJson(value);
        return this;
      }
      /**
       * <code>string resultJson = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearResultJson() {
        copyOnWrite();
        instance.clearResultJson();
        return this;
      }
      /**
       * <code>string resultJson = 2;</code>
       * @param value The bytes for resultJson to set.
       * @return This builder for chaining.
       */
      public Builder setResultJsonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setResultJsonBytes(value);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public boolean hasFailure() {
        return instance.hasFailure();
      }
      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public com.tellerix.protos.viv.FunctionFailure getFailure() {
        return instance.getFailure();
      }
      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public Builder setFailure(com.tellerix.protos.viv.FunctionFailure value) {
        copyOnWrite();
        instance.setFailure(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public Builder setFailure(
          com.tellerix.protos.viv.FunctionFailure.Builder builderForValue) {
        copyOnWrite();
        instance.setFailure(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public Builder mergeFailure(com.tellerix.protos.viv.FunctionFailure value) {
        copyOnWrite();
        instance.mergeFailure(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.ext.FunctionFailure failure = 3;</code>
       */
      public Builder clearFailure() {
        copyOnWrite();
        instance.clearFailure();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.FunctionResponse)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.FunctionResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "type_",
              "typeCase_",
              "serviceCallId_",
              com.tellerix.protos.viv.FunctionFailure.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u023b" +
                "\u0000\u0003<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.FunctionResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.FunctionResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.FunctionResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.FunctionResponse)
    private static final com.tellerix.protos.viv.VivRequest.FunctionResponse DEFAULT_INSTANCE;
    static {
      FunctionResponse defaultInstance = new FunctionResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FunctionResponse.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.FunctionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FunctionResponse> PARSER;

    public static com.google.protobuf.Parser<FunctionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CanDescriptorOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.CanDescriptor)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string language = 1;</code>
     * @return The language.
     */
    java.lang.String getLanguage();
    /**
     * <code>string language = 1;</code>
     * @return The bytes for language.
     */
    com.google.protobuf.ByteString
        getLanguageBytes();

    /**
     * <code>string revision = 2;</code>
     * @return The revision.
     */
    java.lang.String getRevision();
    /**
     * <code>string revision = 2;</code>
     * @return The bytes for revision.
     */
    com.google.protobuf.ByteString
        getRevisionBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.CanDescriptor}
   */
  public  static final class CanDescriptor extends
      com.google.protobuf.GeneratedMessageLite<
          CanDescriptor, CanDescriptor.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.CanDescriptor)
      CanDescriptorOrBuilder {
    private CanDescriptor() {
      language_ = "";
      revision_ = "";
    }
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    private java.lang.String language_;
    /**
     * <code>string language = 1;</code>
     * @return The language.
     */
    public java.lang.String getLanguage() {
      return language_;
    }
    /**
     * <code>string language = 1;</code>
     * @return The bytes for language.
     */
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    /**
     * <code>string language = 1;</code>
     * @param value The language to set.
     */
    private void setLanguage(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      language_ = value;
    }
    /**
     * <code>string language = 1;</code>
     */
    private void clearLanguage() {
      
      language_ = getDefaultInstance().getLanguage();
    }
    /**
     * <code>string language = 1;</code>
     * @param value The bytes for language to set.
     */
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
      
    }

    public static final int REVISION_FIELD_NUMBER = 2;
    private java.lang.String revision_;
    /**
     * <code>string revision = 2;</code>
     * @return The revision.
     */
    public java.lang.String getRevision() {
      return revision_;
    }
    /**
     * <code>string revision = 2;</code>
     * @return The bytes for revision.
     */
    public com.google.protobuf.ByteString
        getRevisionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(revision_);
    }
    /**
     * <code>string revision = 2;</code>
     * @param value The revision to set.
     */
    private void setRevision(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      revision_ = value;
    }
    /**
     * <code>string revision = 2;</code>
     */
    private void clearRevision() {
      
      revision_ = getDefaultInstance().getRevision();
    }
    /**
     * <code>string revision = 2;</code>
     * @param value The bytes for revision to set.
     */
    private void setRevisionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      revision_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.CanDescriptor parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.CanDescriptor prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.CanDescriptor}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.CanDescriptor, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.CanDescriptor)
        com.tellerix.protos.viv.VivRequest.CanDescriptorOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.CanDescriptor.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string language = 1;</code>
       * @return The language.
       */
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }
      /**
       * <code>string language = 1;</code>
       * @return The bytes for language.
       */
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      /**
       * <code>string language = 1;</code>
       * @param value The language to set.
       * @return This builder for chaining.
       */
      public Builder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      /**
       * <code>string language = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      /**
       * <code>string language = 1;</code>
       * @param value The bytes for language to set.
       * @return This builder for chaining.
       */
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }

      /**
       * <code>string revision = 2;</code>
       * @return The revision.
       */
      public java.lang.String getRevision() {
        return instance.getRevision();
      }
      /**
       * <code>string revision = 2;</code>
       * @return The bytes for revision.
       */
      public com.google.protobuf.ByteString
          getRevisionBytes() {
        return instance.getRevisionBytes();
      }
      /**
       * <code>string revision = 2;</code>
       * @param value The revision to set.
       * @return This builder for chaining.
       */
      public Builder setRevision(
          java.lang.String value) {
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }
      /**
       * <code>string revision = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRevision() {
        copyOnWrite();
        instance.clearRevision();
        return this;
      }
      /**
       * <code>string revision = 2;</code>
       * @param value The bytes for revision to set.
       * @return This builder for chaining.
       */
      public Builder setRevisionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRevisionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.CanDescriptor)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.CanDescriptor();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "language_",
              "revision_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.CanDescriptor> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.CanDescriptor.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.CanDescriptor>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.CanDescriptor)
    private static final com.tellerix.protos.viv.VivRequest.CanDescriptor DEFAULT_INSTANCE;
    static {
      CanDescriptor defaultInstance = new CanDescriptor();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CanDescriptor.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.CanDescriptor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CanDescriptor> PARSER;

    public static com.google.protobuf.Parser<CanDescriptor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IntentRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.IntentRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string nl = 1;</code>
     * @return Whether the nl field is set.
     */
    boolean hasNl();
    /**
     * <code>string nl = 1;</code>
     * @return The nl.
     */
    java.lang.String getNl();
    /**
     * <code>string nl = 1;</code>
     * @return The bytes for nl.
     */
    com.google.protobuf.ByteString
        getNlBytes();

    /**
     * <code>string sixtree = 2;</code>
     * @return Whether the sixtree field is set.
     */
    boolean hasSixtree();
    /**
     * <code>string sixtree = 2;</code>
     * @return The sixtree.
     */
    java.lang.String getSixtree();
    /**
     * <code>string sixtree = 2;</code>
     * @return The bytes for sixtree.
     */
    com.google.protobuf.ByteString
        getSixtreeBytes();

    /**
     * <code>string aligned = 3;</code>
     * @return Whether the aligned field is set.
     */
    boolean hasAligned();
    /**
     * <code>string aligned = 3;</code>
     * @return The aligned.
     */
    java.lang.String getAligned();
    /**
     * <code>string aligned = 3;</code>
     * @return The bytes for aligned.
     */
    com.google.protobuf.ByteString
        getAlignedBytes();

    public com.tellerix.protos.viv.VivRequest.IntentRequest.IntentCase getIntentCase();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.IntentRequest}
   */
  public  static final class IntentRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IntentRequest, IntentRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.IntentRequest)
      IntentRequestOrBuilder {
    private IntentRequest() {
    }
    private int intentCase_ = 0;
    private java.lang.Object intent_;
    public enum IntentCase {
      NL(1),
      SIXTREE(2),
      ALIGNED(3),
      INTENT_NOT_SET(0);
      private final int value;
      private IntentCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static IntentCase valueOf(int value) {
        return forNumber(value);
      }

      public static IntentCase forNumber(int value) {
        switch (value) {
          case 1: return NL;
          case 2: return SIXTREE;
          case 3: return ALIGNED;
          case 0: return INTENT_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public IntentCase
    getIntentCase() {
      return IntentCase.forNumber(
          intentCase_);
    }

    private void clearIntent() {
      intentCase_ = 0;
      intent_ = null;
    }

    public static final int NL_FIELD_NUMBER = 1;
    /**
     * <code>string nl = 1;</code>
     * @return Whether the nl field is set.
     */
    public boolean hasNl() {
      return intentCase_ == 1;
    }
    /**
     * <code>string nl = 1;</code>
     * @return The nl.
     */
    public java.lang.String getNl() {
      java.lang.String ref = "";
      if (intentCase_ == 1) {
        ref = (java.lang.String) intent_;
      }
      return ref;
    }
    /**
     * <code>string nl = 1;</code>
     * @return The bytes for nl.
     */
    public com.google.protobuf.ByteString
        getNlBytes() {
      java.lang.String ref = "";
      if (intentCase_ == 1) {
        ref = (java.lang.String) intent_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>string nl = 1;</code>
     * @param value The nl to set.
     */
    private void setNl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  intentCase_ = 1;
      intent_ = value;
    }
    /**
     * <code>string nl = 1;</code>
     */
    private void clearNl() {
      if (intentCase_ == 1) {
        intentCase_ = 0;
        intent_ = null;
      }
    }
    /**
     * <code>string nl = 1;</code>
     * @param value The bytes for nl to set.
     */
    private void setNlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      intent_ = value.toStringUtf8();
      intentCase_ = 1;
    }

    public static final int SIXTREE_FIELD_NUMBER = 2;
    /**
     * <code>string sixtree = 2;</code>
     * @return Whether the sixtree field is set.
     */
    public boolean hasSixtree() {
      return intentCase_ == 2;
    }
    /**
     * <code>string sixtree = 2;</code>
     * @return The sixtree.
     */
    public java.lang.String getSixtree() {
      java.lang.String ref = "";
      if (intentCase_ == 2) {
        ref = (java.lang.String) intent_;
      }
      return ref;
    }
    /**
     * <code>string sixtree = 2;</code>
     * @return The bytes for sixtree.
     */
    public com.google.protobuf.ByteString
        getSixtreeBytes() {
      java.lang.String ref = "";
      if (intentCase_ == 2) {
        ref = (java.lang.String) intent_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>string sixtree = 2;</code>
     * @param value The sixtree to set.
     */
    private void setSixtree(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  intentCase_ = 2;
      intent_ = value;
    }
    /**
     * <code>string sixtree = 2;</code>
     */
    private void clearSixtree() {
      if (intentCase_ == 2) {
        intentCase_ = 0;
        intent_ = null;
      }
    }
    /**
     * <code>string sixtree = 2;</code>
     * @param value The bytes for sixtree to set.
     */
    private void setSixtreeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      intent_ = value.toStringUtf8();
      intentCase_ = 2;
    }

    public static final int ALIGNED_FIELD_NUMBER = 3;
    /**
     * <code>string aligned = 3;</code>
     * @return Whether the aligned field is set.
     */
    public boolean hasAligned() {
      return intentCase_ == 3;
    }
    /**
     * <code>string aligned = 3;</code>
     * @return The aligned.
     */
    public java.lang.String getAligned() {
      java.lang.String ref = "";
      if (intentCase_ == 3) {
        ref = (java.lang.String) intent_;
      }
      return ref;
    }
    /**
     * <code>string aligned = 3;</code>
     * @return The bytes for aligned.
     */
    public com.google.protobuf.ByteString
        getAlignedBytes() {
      java.lang.String ref = "";
      if (intentCase_ == 3) {
        ref = (java.lang.String) intent_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <code>string aligned = 3;</code>
     * @param value The aligned to set.
     */
    private void setAligned(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  intentCase_ = 3;
      intent_ = value;
    }
    /**
     * <code>string aligned = 3;</code>
     */
    private void clearAligned() {
      if (intentCase_ == 3) {
        intentCase_ = 0;
        intent_ = null;
      }
    }
    /**
     * <code>string aligned = 3;</code>
     * @param value The bytes for aligned to set.
     */
    private void setAlignedBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      intent_ = value.toStringUtf8();
      intentCase_ = 3;
    }

    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.IntentRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.IntentRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.IntentRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.IntentRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.IntentRequest)
        com.tellerix.protos.viv.VivRequest.IntentRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.IntentRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public IntentCase
          getIntentCase() {
        return instance.getIntentCase();
      }

      public Builder clearIntent() {
        copyOnWrite();
        instance.clearIntent();
        return this;
      }


      /**
       * <code>string nl = 1;</code>
       * @return Whether the nl field is set.
       */
      public boolean hasNl() {
        return instance.hasNl();
      }
      /**
       * <code>string nl = 1;</code>
       * @return The nl.
       */
      public java.lang.String getNl() {
        return instance.getNl();
      }
      /**
       * <code>string nl = 1;</code>
       * @return The bytes for nl.
       */
      public com.google.protobuf.ByteString
          getNlBytes() {
        return instance.getNlBytes();
      }
      /**
       * <code>string nl = 1;</code>
       * @param value The nl to set.
       * @return This builder for chaining.
       */
      public Builder setNl(
          java.lang.String value) {
        copyOnWrite();
        instance.setNl(value);
        return this;
      }
      /**
       * <code>string nl = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNl() {
        copyOnWrite();
        instance.clearNl();
        return this;
      }
      /**
       * <code>string nl = 1;</code>
       * @param value The bytes for nl to set.
       * @return This builder for chaining.
       */
      public Builder setNlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNlBytes(value);
        return this;
      }

      /**
       * <code>string sixtree = 2;</code>
       * @return Whether the sixtree field is set.
       */
      public boolean hasSixtree() {
        return instance.hasSixtree();
      }
      /**
       * <code>string sixtree = 2;</code>
       * @return The sixtree.
       */
      public java.lang.String getSixtree() {
        return instance.getSixtree();
      }
      /**
       * <code>string sixtree = 2;</code>
       * @return The bytes for sixtree.
       */
      public com.google.protobuf.ByteString
          getSixtreeBytes() {
        return instance.getSixtreeBytes();
      }
      /**
       * <code>string sixtree = 2;</code>
       * @param value The sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtree(
          java.lang.String value) {
        copyOnWrite();
        instance.setSixtree(value);
        return this;
      }
      /**
       * <code>string sixtree = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSixtree() {
        copyOnWrite();
        instance.clearSixtree();
        return this;
      }
      /**
       * <code>string sixtree = 2;</code>
       * @param value The bytes for sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtreeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSixtreeBytes(value);
        return this;
      }

      /**
       * <code>string aligned = 3;</code>
       * @return Whether the aligned field is set.
       */
      public boolean hasAligned() {
        return instance.hasAligned();
      }
      /**
       * <code>string aligned = 3;</code>
       * @return The aligned.
       */
      public java.lang.String getAligned() {
        return instance.getAligned();
      }
      /**
       * <code>string aligned = 3;</code>
       * @return The bytes for aligned.
       */
      public com.google.protobuf.ByteString
          getAlignedBytes() {
        return instance.getAlignedBytes();
      }
      /**
       * <code>string aligned = 3;</code>
       * @param value The aligned to set.
       * @return This builder for chaining.
       */
      public Builder setAligned(
          java.lang.String value) {
        copyOnWrite();
        instance.setAligned(value);
        return this;
      }
      /**
       * <code>string aligned = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAligned() {
        copyOnWrite();
        instance.clearAligned();
        return this;
      }
      /**
       * <code>string aligned = 3;</code>
       * @param value The bytes for aligned to set.
       * @return This builder for chaining.
       */
      public Builder setAlignedBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAlignedBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.IntentRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.IntentRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "intent_",
              "intentCase_",
            };
            java.lang.String info =
                "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u023b\u0000\u0002" +
                "\u023b\u0000\u0003\u023b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.IntentRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.IntentRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.IntentRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.IntentRequest)
    private static final com.tellerix.protos.viv.VivRequest.IntentRequest DEFAULT_INSTANCE;
    static {
      IntentRequest defaultInstance = new IntentRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IntentRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.IntentRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IntentRequest> PARSER;

    public static com.google.protobuf.Parser<IntentRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface Asr2ParamsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.Asr2Params)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool disableSavingAudio = 1;</code>
     * @return The disableSavingAudio.
     */
    boolean getDisableSavingAudio();

    /**
     * <code>bool enableSavingAudio = 2;</code>
     * @return The enableSavingAudio.
     */
    boolean getEnableSavingAudio();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @return The enum numeric value on the wire for asrMode.
     */
    int getAsrModeValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @return The asrMode.
     */
    com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode getAsrMode();

    /**
     * <code>bool isPrompt = 4;</code>
     * @return The isPrompt.
     */
    boolean getIsPrompt();

    /**
     * <code>bool asrWaitLonger = 5;</code>
     * @return The asrWaitLonger.
     */
    boolean getAsrWaitLonger();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Asr2Params}
   */
  public  static final class Asr2Params extends
      com.google.protobuf.GeneratedMessageLite<
          Asr2Params, Asr2Params.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.Asr2Params)
      Asr2ParamsOrBuilder {
    private Asr2Params() {
    }
    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode}
     */
    public enum AsrMode
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      UNSPECIFIED(0),
      /**
       * <code>SERVER = 1;</code>
       */
      SERVER(1),
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      ON_DEVICE(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      public static final int UNSPECIFIED_VALUE = 0;
      /**
       * <code>SERVER = 1;</code>
       */
      public static final int SERVER_VALUE = 1;
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      public static final int ON_DEVICE_VALUE = 2;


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
      @java.lang.Deprecated
      public static AsrMode valueOf(int value) {
        return forNumber(value);
      }

      public static AsrMode forNumber(int value) {
        switch (value) {
          case 0: return UNSPECIFIED;
          case 1: return SERVER;
          case 2: return ON_DEVICE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<AsrMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          AsrMode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AsrMode>() {
              public AsrMode findValueByNumber(int number) {
                return AsrMode.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return AsrModeVerifier.INSTANCE;
      }

      private static final class AsrModeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AsrModeVerifier();
              public boolean isInRange(int number) {
                return AsrMode.forNumber(number) != null;
              }
            };

      private final int value;

      private AsrMode(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode)
    }

    public static final int DISABLESAVINGAUDIO_FIELD_NUMBER = 1;
    private boolean disableSavingAudio_;
    /**
     * <code>bool disableSavingAudio = 1;</code>
     * @return The disableSavingAudio.
     */
    public boolean getDisableSavingAudio() {
      return disableSavingAudio_;
    }
    /**
     * <code>bool disableSavingAudio = 1;</code>
     * @param value The disableSavingAudio to set.
     */
    private void setDisableSavingAudio(boolean value) {
      
      disableSavingAudio_ = value;
    }
    /**
     * <code>bool disableSavingAudio = 1;</code>
     */
    private void clearDisableSavingAudio() {
      
      disableSavingAudio_ = false;
    }

    public static final int ENABLESAVINGAUDIO_FIELD_NUMBER = 2;
    private boolean enableSavingAudio_;
    /**
     * <code>bool enableSavingAudio = 2;</code>
     * @return The enableSavingAudio.
     */
    public boolean getEnableSavingAudio() {
      return enableSavingAudio_;
    }
    /**
     * <code>bool enableSavingAudio = 2;</code>
     * @param value The enableSavingAudio to set.
     */
    private void setEnableSavingAudio(boolean value) {
      
      enableSavingAudio_ = value;
    }
    /**
     * <code>bool enableSavingAudio = 2;</code>
     */
    private void clearEnableSavingAudio() {
      
      enableSavingAudio_ = false;
    }

    public static final int ASRMODE_FIELD_NUMBER = 3;
    private int asrMode_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @return The enum numeric value on the wire for asrMode.
     */
    public int getAsrModeValue() {
      return asrMode_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @return The asrMode.
     */
    public com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode getAsrMode() {
      com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode result = com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode.forNumber(asrMode_);
      return result == null ? com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @param value The enum numeric value on the wire for asrMode to set.
     */
    private void setAsrModeValue(int value) {
        asrMode_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     * @param value The asrMode to set.
     */
    private void setAsrMode(com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode value) {
      asrMode_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
     */
    private void clearAsrMode() {
      
      asrMode_ = 0;
    }

    public static final int ISPROMPT_FIELD_NUMBER = 4;
    private boolean isPrompt_;
    /**
     * <code>bool isPrompt = 4;</code>
     * @return The isPrompt.
     */
    public boolean getIsPrompt() {
      return isPrompt_;
    }
    /**
     * <code>bool isPrompt = 4;</code>
     * @param value The isPrompt to set.
     */
    private void setIsPrompt(boolean value) {
      
      isPrompt_ = value;
    }
    /**
     * <code>bool isPrompt = 4;</code>
     */
    private void clearIsPrompt() {
      
      isPrompt_ = false;
    }

    public static final int ASRWAITLONGER_FIELD_NUMBER = 5;
    private boolean asrWaitLonger_;
    /**
     * <code>bool asrWaitLonger = 5;</code>
     * @return The asrWaitLonger.
     */
    public boolean getAsrWaitLonger() {
      return asrWaitLonger_;
    }
    /**
     * <code>bool asrWaitLonger = 5;</code>
     * @param value The asrWaitLonger to set.
     */
    private void setAsrWaitLonger(boolean value) {
      
      asrWaitLonger_ = value;
    }
    /**
     * <code>bool asrWaitLonger = 5;</code>
     */
    private void clearAsrWaitLonger() {
      
      asrWaitLonger_ = false;
    }

    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Asr2Params parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.Asr2Params prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Asr2Params}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.Asr2Params, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.Asr2Params)
        com.tellerix.protos.viv.VivRequest.Asr2ParamsOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.Asr2Params.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool disableSavingAudio = 1;</code>
       * @return The disableSavingAudio.
       */
      public boolean getDisableSavingAudio() {
        return instance.getDisableSavingAudio();
      }
      /**
       * <code>bool disableSavingAudio = 1;</code>
       * @param value The disableSavingAudio to set.
       * @return This builder for chaining.
       */
      public Builder setDisableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setDisableSavingAudio(value);
        return this;
      }
      /**
       * <code>bool disableSavingAudio = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisableSavingAudio() {
        copyOnWrite();
        instance.clearDisableSavingAudio();
        return this;
      }

      /**
       * <code>bool enableSavingAudio = 2;</code>
       * @return The enableSavingAudio.
       */
      public boolean getEnableSavingAudio() {
        return instance.getEnableSavingAudio();
      }
      /**
       * <code>bool enableSavingAudio = 2;</code>
       * @param value The enableSavingAudio to set.
       * @return This builder for chaining.
       */
      public Builder setEnableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setEnableSavingAudio(value);
        return this;
      }
      /**
       * <code>bool enableSavingAudio = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnableSavingAudio() {
        copyOnWrite();
        instance.clearEnableSavingAudio();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
       * @return The enum numeric value on the wire for asrMode.
       */
      public int getAsrModeValue() {
        return instance.getAsrModeValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
       * @param value The asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrModeValue(int value) {
        copyOnWrite();
        instance.setAsrModeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
       * @return The asrMode.
       */
      public com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode getAsrMode() {
        return instance.getAsrMode();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
       * @param value The enum numeric value on the wire for asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrMode(com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode value) {
        copyOnWrite();
        instance.setAsrMode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params.AsrMode asrMode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAsrMode() {
        copyOnWrite();
        instance.clearAsrMode();
        return this;
      }

      /**
       * <code>bool isPrompt = 4;</code>
       * @return The isPrompt.
       */
      public boolean getIsPrompt() {
        return instance.getIsPrompt();
      }
      /**
       * <code>bool isPrompt = 4;</code>
       * @param value The isPrompt to set.
       * @return This builder for chaining.
       */
      public Builder setIsPrompt(boolean value) {
        copyOnWrite();
        instance.setIsPrompt(value);
        return this;
      }
      /**
       * <code>bool isPrompt = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsPrompt() {
        copyOnWrite();
        instance.clearIsPrompt();
        return this;
      }

      /**
       * <code>bool asrWaitLonger = 5;</code>
       * @return The asrWaitLonger.
       */
      public boolean getAsrWaitLonger() {
        return instance.getAsrWaitLonger();
      }
      /**
       * <code>bool asrWaitLonger = 5;</code>
       * @param value The asrWaitLonger to set.
       * @return This builder for chaining.
       */
      public Builder setAsrWaitLonger(boolean value) {
        copyOnWrite();
        instance.setAsrWaitLonger(value);
        return this;
      }
      /**
       * <code>bool asrWaitLonger = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAsrWaitLonger() {
        copyOnWrite();
        instance.clearAsrWaitLonger();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.Asr2Params)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.Asr2Params();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "disableSavingAudio_",
              "enableSavingAudio_",
              "asrMode_",
              "isPrompt_",
              "asrWaitLonger_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0007" +
                "\u0003\f\u0004\u0007\u0005\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.Asr2Params> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.Asr2Params.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.Asr2Params>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.Asr2Params)
    private static final com.tellerix.protos.viv.VivRequest.Asr2Params DEFAULT_INSTANCE;
    static {
      Asr2Params defaultInstance = new Asr2Params();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Asr2Params.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.Asr2Params getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Asr2Params> PARSER;

    public static com.google.protobuf.Parser<Asr2Params> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TtsParamsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.TtsParams)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string voice = 1;</code>
     * @return The voice.
     */
    java.lang.String getVoice();
    /**
     * <code>string voice = 1;</code>
     * @return The bytes for voice.
     */
    com.google.protobuf.ByteString
        getVoiceBytes();

    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @return The enum numeric value on the wire for provider.
     */
    int getProviderValue();
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @return The provider.
     */
    com.tellerix.protos.tts.TtsRequest.Provider getProvider();

    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @return The enum numeric value on the wire for codec.
     */
    int getCodecValue();
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @return The codec.
     */
    com.tellerix.protos.codec.AudioCodec getCodec();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.TtsParams}
   */
  public  static final class TtsParams extends
      com.google.protobuf.GeneratedMessageLite<
          TtsParams, TtsParams.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.TtsParams)
      TtsParamsOrBuilder {
    private TtsParams() {
      voice_ = "";
    }
    public static final int VOICE_FIELD_NUMBER = 1;
    private java.lang.String voice_;
    /**
     * <code>string voice = 1;</code>
     * @return The voice.
     */
    public java.lang.String getVoice() {
      return voice_;
    }
    /**
     * <code>string voice = 1;</code>
     * @return The bytes for voice.
     */
    public com.google.protobuf.ByteString
        getVoiceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(voice_);
    }
    /**
     * <code>string voice = 1;</code>
     * @param value The voice to set.
     */
    private void setVoice(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      voice_ = value;
    }
    /**
     * <code>string voice = 1;</code>
     */
    private void clearVoice() {
      
      voice_ = getDefaultInstance().getVoice();
    }
    /**
     * <code>string voice = 1;</code>
     * @param value The bytes for voice to set.
     */
    private void setVoiceBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      voice_ = value.toStringUtf8();
      
    }

    public static final int PROVIDER_FIELD_NUMBER = 2;
    private int provider_;
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @return The enum numeric value on the wire for provider.
     */
    public int getProviderValue() {
      return provider_;
    }
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @return The provider.
     */
    public com.tellerix.protos.tts.TtsRequest.Provider getProvider() {
      com.tellerix.protos.tts.TtsRequest.Provider result = com.tellerix.protos.tts.TtsRequest.Provider.forNumber(provider_);
      return result == null ? com.tellerix.protos.tts.TtsRequest.Provider.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @param value The enum numeric value on the wire for provider to set.
     */
    private void setProviderValue(int value) {
        provider_ = value;
    }
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     * @param value The provider to set.
     */
    private void setProvider(com.tellerix.protos.tts.TtsRequest.Provider value) {
      provider_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
     */
    private void clearProvider() {
      
      provider_ = 0;
    }

    public static final int CODEC_FIELD_NUMBER = 3;
    private int codec_;
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @return The enum numeric value on the wire for codec.
     */
    public int getCodecValue() {
      return codec_;
    }
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @return The codec.
     */
    public com.tellerix.protos.codec.AudioCodec getCodec() {
      com.tellerix.protos.codec.AudioCodec result = com.tellerix.protos.codec.AudioCodec.forNumber(codec_);
      return result == null ? com.tellerix.protos.codec.AudioCodec.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @param value The enum numeric value on the wire for codec to set.
     */
    private void setCodecValue(int value) {
        codec_ = value;
    }
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     * @param value The codec to set.
     */
    private void setCodec(com.tellerix.protos.codec.AudioCodec value) {
      codec_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
     */
    private void clearCodec() {
      
      codec_ = 0;
    }

    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.TtsParams parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.TtsParams prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.TtsParams}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.TtsParams, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.TtsParams)
        com.tellerix.protos.viv.VivRequest.TtsParamsOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.TtsParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string voice = 1;</code>
       * @return The voice.
       */
      public java.lang.String getVoice() {
        return instance.getVoice();
      }
      /**
       * <code>string voice = 1;</code>
       * @return The bytes for voice.
       */
      public com.google.protobuf.ByteString
          getVoiceBytes() {
        return instance.getVoiceBytes();
      }
      /**
       * <code>string voice = 1;</code>
       * @param value The voice to set.
       * @return This builder for chaining.
       */
      public Builder setVoice(
          java.lang.String value) {
        copyOnWrite();
        instance.setVoice(value);
        return this;
      }
      /**
       * <code>string voice = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVoice() {
        copyOnWrite();
        instance.clearVoice();
        return this;
      }
      /**
       * <code>string voice = 1;</code>
       * @param value The bytes for voice to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceBytes(value);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
       * @return The enum numeric value on the wire for provider.
       */
      public int getProviderValue() {
        return instance.getProviderValue();
      }
      /**
       * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
       * @param value The provider to set.
       * @return This builder for chaining.
       */
      public Builder setProviderValue(int value) {
        copyOnWrite();
        instance.setProviderValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
       * @return The provider.
       */
      public com.tellerix.protos.tts.TtsRequest.Provider getProvider() {
        return instance.getProvider();
      }
      /**
       * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
       * @param value The enum numeric value on the wire for provider to set.
       * @return This builder for chaining.
       */
      public Builder setProvider(com.tellerix.protos.tts.TtsRequest.Provider value) {
        copyOnWrite();
        instance.setProvider(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.tts.TtsRequest.Provider provider = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearProvider() {
        copyOnWrite();
        instance.clearProvider();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
       * @return The enum numeric value on the wire for codec.
       */
      public int getCodecValue() {
        return instance.getCodecValue();
      }
      /**
       * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
       * @param value The codec to set.
       * @return This builder for chaining.
       */
      public Builder setCodecValue(int value) {
        copyOnWrite();
        instance.setCodecValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
       * @return The codec.
       */
      public com.tellerix.protos.codec.AudioCodec getCodec() {
        return instance.getCodec();
      }
      /**
       * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
       * @param value The enum numeric value on the wire for codec to set.
       * @return This builder for chaining.
       */
      public Builder setCodec(com.tellerix.protos.codec.AudioCodec value) {
        copyOnWrite();
        instance.setCodec(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.codec.AudioCodec codec = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCodec() {
        copyOnWrite();
        instance.clearCodec();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.TtsParams)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.TtsParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "voice_",
              "provider_",
              "codec_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f" +
                "\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.TtsParams> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.TtsParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.TtsParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.TtsParams)
    private static final com.tellerix.protos.viv.VivRequest.TtsParams DEFAULT_INSTANCE;
    static {
      TtsParams defaultInstance = new TtsParams();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TtsParams.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.TtsParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TtsParams> PARSER;

    public static com.google.protobuf.Parser<TtsParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CapabilitiesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.Capabilities)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     * @return Whether the clientFeatures field is set.
     */
    boolean hasClientFeatures();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     * @return The clientFeatures.
     */
    com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures getClientFeatures();

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    java.util.List<com.tellerix.protos.viv.VivRequest.App> 
        getAppsList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    com.tellerix.protos.viv.VivRequest.App getApps(int index);
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    int getAppsCount();

    /**
     * <code>bool deviceIsInHandsFreeMode = 3;</code>
     * @return The deviceIsInHandsFreeMode.
     */
    boolean getDeviceIsInHandsFreeMode();

    /**
     * <code>bool deviceLocked = 4;</code>
     * @return The deviceLocked.
     */
    boolean getDeviceLocked();

    /**
     * <code>bool allowLocked = 5;</code>
     * @return The allowLocked.
     */
    boolean getAllowLocked();

    /**
     * <code>bool voiceMatched = 6;</code>
     * @return The voiceMatched.
     */
    boolean getVoiceMatched();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Capabilities}
   */
  public  static final class Capabilities extends
      com.google.protobuf.GeneratedMessageLite<
          Capabilities, Capabilities.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.Capabilities)
      CapabilitiesOrBuilder {
    private Capabilities() {
      apps_ = emptyProtobufList();
    }
    public interface ClientFeaturesOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>bool capsuleLockInSupported = 1;</code>
       * @return The capsuleLockInSupported.
       */
      boolean getCapsuleLockInSupported();

      /**
       * <code>bool resultCapsuleLockInSupported = 2;</code>
       * @return The resultCapsuleLockInSupported.
       */
      boolean getResultCapsuleLockInSupported();

      /**
       * <code>bool icpSupported = 3;</code>
       * @return The icpSupported.
       */
      boolean getIcpSupported();

      /**
       * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
       * @return The enhancedCapsulePermissionsSupported.
       */
      boolean getEnhancedCapsulePermissionsSupported();

      /**
       * <code>bool ttsForAppLaunchSupported = 5;</code>
       * @return The ttsForAppLaunchSupported.
       */
      boolean getTtsForAppLaunchSupported();

      /**
       * <code>bool startListeningAfterCancelEnabled = 6;</code>
       * @return The startListeningAfterCancelEnabled.
       */
      boolean getStartListeningAfterCancelEnabled();

      /**
       * <code>bool flexibleViewEnabled = 7;</code>
       * @return The flexibleViewEnabled.
       */
      boolean getFlexibleViewEnabled();

      /**
       * <code>bool mdeSupported = 8;</code>
       * @return The mdeSupported.
       */
      boolean getMdeSupported();

      /**
       * <code>bool performanceAnalysisEnabled = 9;</code>
       * @return The performanceAnalysisEnabled.
       */
      boolean getPerformanceAnalysisEnabled();

      /**
       * <code>bool childrenPrivacyProtectionMode = 10;</code>
       * @return The childrenPrivacyProtectionMode.
       */
      boolean getChildrenPrivacyProtectionMode();

      /**
       * <code>int32 hefVersion = 11;</code>
       * @return The hefVersion.
       */
      int getHefVersion();
    }
    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures}
     */
    public  static final class ClientFeatures extends
        com.google.protobuf.GeneratedMessageLite<
            ClientFeatures, ClientFeatures.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures)
        ClientFeaturesOrBuilder {
      private ClientFeatures() {
      }
      public static final int CAPSULELOCKINSUPPORTED_FIELD_NUMBER = 1;
      private boolean capsuleLockInSupported_;
      /**
       * <code>bool capsuleLockInSupported = 1;</code>
       * @return The capsuleLockInSupported.
       */
      public boolean getCapsuleLockInSupported() {
        return capsuleLockInSupported_;
      }
      /**
       * <code>bool capsuleLockInSupported = 1;</code>
       * @param value The capsuleLockInSupported to set.
       */
      private void setCapsuleLockInSupported(boolean value) {
        
        capsuleLockInSupported_ = value;
      }
      /**
       * <code>bool capsuleLockInSupported = 1;</code>
       */
      private void clearCapsuleLockInSupported() {
        
        capsuleLockInSupported_ = false;
      }

      public static final int RESULTCAPSULELOCKINSUPPORTED_FIELD_NUMBER = 2;
      private boolean resultCapsuleLockInSupported_;
      /**
       * <code>bool resultCapsuleLockInSupported = 2;</code>
       * @return The resultCapsuleLockInSupported.
       */
      public boolean getResultCapsuleLockInSupported() {
        return resultCapsuleLockInSupported_;
      }
      /**
       * <code>bool resultCapsuleLockInSupported = 2;</code>
       * @param value The resultCapsuleLockInSupported to set.
       */
      private void setResultCapsuleLockInSupported(boolean value) {
        
        resultCapsuleLockInSupported_ = value;
      }
      /**
       * <code>bool resultCapsuleLockInSupported = 2;</code>
       */
      private void clearResultCapsuleLockInSupported() {
        
        resultCapsuleLockInSupported_ = false;
      }

      public static final int ICPSUPPORTED_FIELD_NUMBER = 3;
      private boolean icpSupported_;
      /**
       * <code>bool icpSupported = 3;</code>
       * @return The icpSupported.
       */
      public boolean getIcpSupported() {
        return icpSupported_;
      }
      /**
       * <code>bool icpSupported = 3;</code>
       * @param value The icpSupported to set.
       */
      private void setIcpSupported(boolean value) {
        
        icpSupported_ = value;
      }
      /**
       * <code>bool icpSupported = 3;</code>
       */
      private void clearIcpSupported() {
        
        icpSupported_ = false;
      }

      public static final int ENHANCEDCAPSULEPERMISSIONSSUPPORTED_FIELD_NUMBER = 4;
      private boolean enhancedCapsulePermissionsSupported_;
      /**
       * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
       * @return The enhancedCapsulePermissionsSupported.
       */
      public boolean getEnhancedCapsulePermissionsSupported() {
        return enhancedCapsulePermissionsSupported_;
      }
      /**
       * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
       * @param value The enhancedCapsulePermissionsSupported to set.
       */
      private void setEnhancedCapsulePermissionsSupported(boolean value) {
        
        enhancedCapsulePermissionsSupported_ = value;
      }
      /**
       * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
       */
      private void clearEnhancedCapsulePermissionsSupported() {
        
        enhancedCapsulePermissionsSupported_ = false;
      }

      public static final int TTSFORAPPLAUNCHSUPPORTED_FIELD_NUMBER = 5;
      private boolean ttsForAppLaunchSupported_;
      /**
       * <code>bool ttsForAppLaunchSupported = 5;</code>
       * @return The ttsForAppLaunchSupported.
       */
      public boolean getTtsForAppLaunchSupported() {
        return ttsForAppLaunchSupported_;
      }
      /**
       * <code>bool ttsForAppLaunchSupported = 5;</code>
       * @param value The ttsForAppLaunchSupported to set.
       */
      private void setTtsForAppLaunchSupported(boolean value) {
        
        ttsForAppLaunchSupported_ = value;
      }
      /**
       * <code>bool ttsForAppLaunchSupported = 5;</code>
       */
      private void clearTtsForAppLaunchSupported() {
        
        ttsForAppLaunchSupported_ = false;
      }

      public static final int STARTLISTENINGAFTERCANCELENABLED_FIELD_NUMBER = 6;
      private boolean startListeningAfterCancelEnabled_;
      /**
       * <code>bool startListeningAfterCancelEnabled = 6;</code>
       * @return The startListeningAfterCancelEnabled.
       */
      public boolean getStartListeningAfterCancelEnabled() {
        return startListeningAfterCancelEnabled_;
      }
      /**
       * <code>bool startListeningAfterCancelEnabled = 6;</code>
       * @param value The startListeningAfterCancelEnabled to set.
       */
      private void setStartListeningAfterCancelEnabled(boolean value) {
        
        startListeningAfterCancelEnabled_ = value;
      }
      /**
       * <code>bool startListeningAfterCancelEnabled = 6;</code>
       */
      private void clearStartListeningAfterCancelEnabled() {
        
        startListeningAfterCancelEnabled_ = false;
      }

      public static final int FLEXIBLEVIEWENABLED_FIELD_NUMBER = 7;
      private boolean flexibleViewEnabled_;
      /**
       * <code>bool flexibleViewEnabled = 7;</code>
       * @return The flexibleViewEnabled.
       */
      public boolean getFlexibleViewEnabled() {
        return flexibleViewEnabled_;
      }
      /**
       * <code>bool flexibleViewEnabled = 7;</code>
       * @param value The flexibleViewEnabled to set.
       */
      private void setFlexibleViewEnabled(boolean value) {
        
        flexibleViewEnabled_ = value;
      }
      /**
       * <code>bool flexibleViewEnabled = 7;</code>
       */
      private void clearFlexibleViewEnabled() {
        
        flexibleViewEnabled_ = false;
      }

      public static final int MDESUPPORTED_FIELD_NUMBER = 8;
      private boolean mdeSupported_;
      /**
       * <code>bool mdeSupported = 8;</code>
       * @return The mdeSupported.
       */
      public boolean getMdeSupported() {
        return mdeSupported_;
      }
      /**
       * <code>bool mdeSupported = 8;</code>
       * @param value The mdeSupported to set.
       */
      private void setMdeSupported(boolean value) {
        
        mdeSupported_ = value;
      }
      /**
       * <code>bool mdeSupported = 8;</code>
       */
      private void clearMdeSupported() {
        
        mdeSupported_ = false;
      }

      public static final int PERFORMANCEANALYSISENABLED_FIELD_NUMBER = 9;
      private boolean performanceAnalysisEnabled_;
      /**
       * <code>bool performanceAnalysisEnabled = 9;</code>
       * @return The performanceAnalysisEnabled.
       */
      public boolean getPerformanceAnalysisEnabled() {
        return performanceAnalysisEnabled_;
      }
      /**
       * <code>bool performanceAnalysisEnabled = 9;</code>
       * @param value The performanceAnalysisEnabled to set.
       */
      private void setPerformanceAnalysisEnabled(boolean value) {
        
        performanceAnalysisEnabled_ = value;
      }
      /**
       * <code>bool performanceAnalysisEnabled = 9;</code>
       */
      private void clearPerformanceAnalysisEnabled() {
        
        performanceAnalysisEnabled_ = false;
      }

      public static final int CHILDRENPRIVACYPROTECTIONMODE_FIELD_NUMBER = 10;
      private boolean childrenPrivacyProtectionMode_;
      /**
       * <code>bool childrenPrivacyProtectionMode = 10;</code>
       * @return The childrenPrivacyProtectionMode.
       */
      public boolean getChildrenPrivacyProtectionMode() {
        return childrenPrivacyProtectionMode_;
      }
      /**
       * <code>bool childrenPrivacyProtectionMode = 10;</code>
       * @param value The childrenPrivacyProtectionMode to set.
       */
      private void setChildrenPrivacyProtectionMode(boolean value) {
        
        childrenPrivacyProtectionMode_ = value;
      }
      /**
       * <code>bool childrenPrivacyProtectionMode = 10;</code>
       */
      private void clearChildrenPrivacyProtectionMode() {
        
        childrenPrivacyProtectionMode_ = false;
      }

      public static final int HEFVERSION_FIELD_NUMBER = 11;
      private int hefVersion_;
      /**
       * <code>int32 hefVersion = 11;</code>
       * @return The hefVersion.
       */
      @java.lang.Override
      public int getHefVersion() {
        return hefVersion_;
      }
      /**
       * <code>int32 hefVersion = 11;</code>
       * @param value The hefVersion to set.
       */
      private void setHefVersion(int value) {
        
        hefVersion_ = value;
      }
      /**
       * <code>int32 hefVersion = 11;</code>
       */
      private void clearHefVersion() {
        
        hefVersion_ = 0;
      }

      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures, Builder> implements
          // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures)
          com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeaturesOrBuilder {
        // Construct using com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool capsuleLockInSupported = 1;</code>
         * @return The capsuleLockInSupported.
         */
        public boolean getCapsuleLockInSupported() {
          return instance.getCapsuleLockInSupported();
        }
        /**
         * <code>bool capsuleLockInSupported = 1;</code>
         * @param value The capsuleLockInSupported to set.
         * @return This builder for chaining.
         */
        public Builder setCapsuleLockInSupported(boolean value) {
          copyOnWrite();
          instance.setCapsuleLockInSupported(value);
          return this;
        }
        /**
         * <code>bool capsuleLockInSupported = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCapsuleLockInSupported() {
          copyOnWrite();
          instance.clearCapsuleLockInSupported();
          return this;
        }

        /**
         * <code>bool resultCapsuleLockInSupported = 2;</code>
         * @return The resultCapsuleLockInSupported.
         */
        public boolean getResultCapsuleLockInSupported() {
          return instance.getResultCapsuleLockInSupported();
        }
        /**
         * <code>bool resultCapsuleLockInSupported = 2;</code>
         * @param value The resultCapsuleLockInSupported to set.
         * @return This builder for chaining.
         */
        public Builder setResultCapsuleLockInSupported(boolean value) {
          copyOnWrite();
          instance.setResultCapsuleLockInSupported(value);
          return this;
        }
        /**
         * <code>bool resultCapsuleLockInSupported = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearResultCapsuleLockInSupported() {
          copyOnWrite();
          instance.clearResultCapsuleLockInSupported();
          return this;
        }

        /**
         * <code>bool icpSupported = 3;</code>
         * @return The icpSupported.
         */
        public boolean getIcpSupported() {
          return instance.getIcpSupported();
        }
        /**
         * <code>bool icpSupported = 3;</code>
         * @param value The icpSupported to set.
         * @return This builder for chaining.
         */
        public Builder setIcpSupported(boolean value) {
          copyOnWrite();
          instance.setIcpSupported(value);
          return this;
        }
        /**
         * <code>bool icpSupported = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIcpSupported() {
          copyOnWrite();
          instance.clearIcpSupported();
          return this;
        }

        /**
         * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
         * @return The enhancedCapsulePermissionsSupported.
         */
        public boolean getEnhancedCapsulePermissionsSupported() {
          return instance.getEnhancedCapsulePermissionsSupported();
        }
        /**
         * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
         * @param value The enhancedCapsulePermissionsSupported to set.
         * @return This builder for chaining.
         */
        public Builder setEnhancedCapsulePermissionsSupported(boolean value) {
          copyOnWrite();
          instance.setEnhancedCapsulePermissionsSupported(value);
          return this;
        }
        /**
         * <code>bool enhancedCapsulePermissionsSupported = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnhancedCapsulePermissionsSupported() {
          copyOnWrite();
          instance.clearEnhancedCapsulePermissionsSupported();
          return this;
        }

        /**
         * <code>bool ttsForAppLaunchSupported = 5;</code>
         * @return The ttsForAppLaunchSupported.
         */
        public boolean getTtsForAppLaunchSupported() {
          return instance.getTtsForAppLaunchSupported();
        }
        /**
         * <code>bool ttsForAppLaunchSupported = 5;</code>
         * @param value The ttsForAppLaunchSupported to set.
         * @return This builder for chaining.
         */
        public Builder setTtsForAppLaunchSupported(boolean value) {
          copyOnWrite();
          instance.setTtsForAppLaunchSupported(value);
          return this;
        }
        /**
         * <code>bool ttsForAppLaunchSupported = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearTtsForAppLaunchSupported() {
          copyOnWrite();
          instance.clearTtsForAppLaunchSupported();
          return this;
        }

        /**
         * <code>bool startListeningAfterCancelEnabled = 6;</code>
         * @return The startListeningAfterCancelEnabled.
         */
        public boolean getStartListeningAfterCancelEnabled() {
          return instance.getStartListeningAfterCancelEnabled();
        }
        /**
         * <code>bool startListeningAfterCancelEnabled = 6;</code>
         * @param value The startListeningAfterCancelEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setStartListeningAfterCancelEnabled(boolean value) {
          copyOnWrite();
          instance.setStartListeningAfterCancelEnabled(value);
          return this;
        }
        /**
         * <code>bool startListeningAfterCancelEnabled = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartListeningAfterCancelEnabled() {
          copyOnWrite();
          instance.clearStartListeningAfterCancelEnabled();
          return this;
        }

        /**
         * <code>bool flexibleViewEnabled = 7;</code>
         * @return The flexibleViewEnabled.
         */
        public boolean getFlexibleViewEnabled() {
          return instance.getFlexibleViewEnabled();
        }
        /**
         * <code>bool flexibleViewEnabled = 7;</code>
         * @param value The flexibleViewEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setFlexibleViewEnabled(boolean value) {
          copyOnWrite();
          instance.setFlexibleViewEnabled(value);
          return this;
        }
        /**
         * <code>bool flexibleViewEnabled = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearFlexibleViewEnabled() {
          copyOnWrite();
          instance.clearFlexibleViewEnabled();
          return this;
        }

        /**
         * <code>bool mdeSupported = 8;</code>
         * @return The mdeSupported.
         */
        public boolean getMdeSupported() {
          return instance.getMdeSupported();
        }
        /**
         * <code>bool mdeSupported = 8;</code>
         * @param value The mdeSupported to set.
         * @return This builder for chaining.
         */
        public Builder setMdeSupported(boolean value) {
          copyOnWrite();
          instance.setMdeSupported(value);
          return this;
        }
        /**
         * <code>bool mdeSupported = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearMdeSupported() {
          copyOnWrite();
          instance.clearMdeSupported();
          return this;
        }

        /**
         * <code>bool performanceAnalysisEnabled = 9;</code>
         * @return The performanceAnalysisEnabled.
         */
        public boolean getPerformanceAnalysisEnabled() {
          return instance.getPerformanceAnalysisEnabled();
        }
        /**
         * <code>bool performanceAnalysisEnabled = 9;</code>
         * @param value The performanceAnalysisEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setPerformanceAnalysisEnabled(boolean value) {
          copyOnWrite();
          instance.setPerformanceAnalysisEnabled(value);
          return this;
        }
        /**
         * <code>bool performanceAnalysisEnabled = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearPerformanceAnalysisEnabled() {
          copyOnWrite();
          instance.clearPerformanceAnalysisEnabled();
          return this;
        }

        /**
         * <code>bool childrenPrivacyProtectionMode = 10;</code>
         * @return The childrenPrivacyProtectionMode.
         */
        public boolean getChildrenPrivacyProtectionMode() {
          return instance.getChildrenPrivacyProtectionMode();
        }
        /**
         * <code>bool childrenPrivacyProtectionMode = 10;</code>
         * @param value The childrenPrivacyProtectionMode to set.
         * @return This builder for chaining.
         */
        public Builder setChildrenPrivacyProtectionMode(boolean value) {
          copyOnWrite();
          instance.setChildrenPrivacyProtectionMode(value);
          return this;
        }
        /**
         * <code>bool childrenPrivacyProtectionMode = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearChildrenPrivacyProtectionMode() {
          copyOnWrite();
          instance.clearChildrenPrivacyProtectionMode();
          return this;
        }

        /**
         * <code>int32 hefVersion = 11;</code>
         * @return The hefVersion.
         */
        @java.lang.Override
        public int getHefVersion() {
          return instance.getHefVersion();
        }
        /**
         * <code>int32 hefVersion = 11;</code>
         * @param value The hefVersion to set.
         * @return This builder for chaining.
         */
        public Builder setHefVersion(int value) {
          copyOnWrite();
          instance.setHefVersion(value);
          return this;
        }
        /**
         * <code>int32 hefVersion = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearHefVersion() {
          copyOnWrite();
          instance.clearHefVersion();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures)
      }
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "capsuleLockInSupported_",
                "resultCapsuleLockInSupported_",
                "icpSupported_",
                "enhancedCapsulePermissionsSupported_",
                "ttsForAppLaunchSupported_",
                "startListeningAfterCancelEnabled_",
                "flexibleViewEnabled_",
                "mdeSupported_",
                "performanceAnalysisEnabled_",
                "childrenPrivacyProtectionMode_",
                "hefVersion_",
              };
              java.lang.String info =
                  "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0007\u0002\u0007" +
                  "\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007" +
                  "\u000b\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures> parser = PARSER;
            if (parser == null) {
              synchronized (com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures)
      private static final com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures DEFAULT_INSTANCE;
      static {
        ClientFeatures defaultInstance = new ClientFeatures();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ClientFeatures.class, defaultInstance);
      }

      public static com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ClientFeatures> PARSER;

      public static com.google.protobuf.Parser<ClientFeatures> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int CLIENTFEATURES_FIELD_NUMBER = 1;
    private com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     */
    public boolean hasClientFeatures() {
      return clientFeatures_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     */
    public com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures getClientFeatures() {
      return clientFeatures_ == null ? com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.getDefaultInstance() : clientFeatures_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     */
    private void setClientFeatures(com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures value) {
      value.getClass();
  clientFeatures_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeClientFeatures(com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures value) {
      value.getClass();
  if (clientFeatures_ != null &&
          clientFeatures_ != com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.getDefaultInstance()) {
        clientFeatures_ =
          com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.newBuilder(clientFeatures_).mergeFrom(value).buildPartial();
      } else {
        clientFeatures_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
     */
    private void clearClientFeatures() {  clientFeatures_ = null;
      
    }

    public static final int APPS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.App> apps_;
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    public java.util.List<com.tellerix.protos.viv.VivRequest.App> getAppsList() {
      return apps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    public java.util.List<? extends com.tellerix.protos.viv.VivRequest.AppOrBuilder> 
        getAppsOrBuilderList() {
      return apps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    public int getAppsCount() {
      return apps_.size();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    public com.tellerix.protos.viv.VivRequest.App getApps(int index) {
      return apps_.get(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AppOrBuilder getAppsOrBuilder(
        int index) {
      return apps_.get(index);
    }
    private void ensureAppsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.App> tmp = apps_;
      if (!tmp.isModifiable()) {
        apps_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void setApps(
        int index, com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.set(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void addApps(com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.add(value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void addApps(
        int index, com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.add(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void addAllApps(
        java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.App> values) {
      ensureAppsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, apps_);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void clearApps() {
      apps_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
     */
    private void removeApps(int index) {
      ensureAppsIsMutable();
      apps_.remove(index);
    }

    public static final int DEVICEISINHANDSFREEMODE_FIELD_NUMBER = 3;
    private boolean deviceIsInHandsFreeMode_;
    /**
     * <code>bool deviceIsInHandsFreeMode = 3;</code>
     * @return The deviceIsInHandsFreeMode.
     */
    public boolean getDeviceIsInHandsFreeMode() {
      return deviceIsInHandsFreeMode_;
    }
    /**
     * <code>bool deviceIsInHandsFreeMode = 3;</code>
     * @param value The deviceIsInHandsFreeMode to set.
     */
    private void setDeviceIsInHandsFreeMode(boolean value) {
      
      deviceIsInHandsFreeMode_ = value;
    }
    /**
     * <code>bool deviceIsInHandsFreeMode = 3;</code>
     */
    private void clearDeviceIsInHandsFreeMode() {
      
      deviceIsInHandsFreeMode_ = false;
    }

    public static final int DEVICELOCKED_FIELD_NUMBER = 4;
    private boolean deviceLocked_;
    /**
     * <code>bool deviceLocked = 4;</code>
     * @return The deviceLocked.
     */
    public boolean getDeviceLocked() {
      return deviceLocked_;
    }
    /**
     * <code>bool deviceLocked = 4;</code>
     * @param value The deviceLocked to set.
     */
    private void setDeviceLocked(boolean value) {
      
      deviceLocked_ = value;
    }
    /**
     * <code>bool deviceLocked = 4;</code>
     */
    private void clearDeviceLocked() {
      
      deviceLocked_ = false;
    }

    public static final int ALLOWLOCKED_FIELD_NUMBER = 5;
    private boolean allowLocked_;
    /**
     * <code>bool allowLocked = 5;</code>
     * @return The allowLocked.
     */
    public boolean getAllowLocked() {
      return allowLocked_;
    }
    /**
     * <code>bool allowLocked = 5;</code>
     * @param value The allowLocked to set.
     */
    private void setAllowLocked(boolean value) {
      
      allowLocked_ = value;
    }
    /**
     * <code>bool allowLocked = 5;</code>
     */
    private void clearAllowLocked() {
      
      allowLocked_ = false;
    }

    public static final int VOICEMATCHED_FIELD_NUMBER = 6;
    private boolean voiceMatched_;
    /**
     * <code>bool voiceMatched = 6;</code>
     * @return The voiceMatched.
     */
    public boolean getVoiceMatched() {
      return voiceMatched_;
    }
    /**
     * <code>bool voiceMatched = 6;</code>
     * @param value The voiceMatched to set.
     */
    private void setVoiceMatched(boolean value) {
      
      voiceMatched_ = value;
    }
    /**
     * <code>bool voiceMatched = 6;</code>
     */
    private void clearVoiceMatched() {
      
      voiceMatched_ = false;
    }

    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Capabilities parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.Capabilities prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Capabilities}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.Capabilities, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.Capabilities)
        com.tellerix.protos.viv.VivRequest.CapabilitiesOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.Capabilities.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public boolean hasClientFeatures() {
        return instance.hasClientFeatures();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures getClientFeatures() {
        return instance.getClientFeatures();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public Builder setClientFeatures(com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures value) {
        copyOnWrite();
        instance.setClientFeatures(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public Builder setClientFeatures(
          com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures.Builder builderForValue) {
        copyOnWrite();
        instance.setClientFeatures(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public Builder mergeClientFeatures(com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures value) {
        copyOnWrite();
        instance.mergeClientFeatures(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities.ClientFeatures clientFeatures = 1;</code>
       */
      public Builder clearClientFeatures() {  copyOnWrite();
        instance.clearClientFeatures();
        return this;
      }

      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public java.util.List<com.tellerix.protos.viv.VivRequest.App> getAppsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAppsList());
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public int getAppsCount() {
        return instance.getAppsCount();
      }/**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public com.tellerix.protos.viv.VivRequest.App getApps(int index) {
        return instance.getApps(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder setApps(
          int index, com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.setApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder setApps(
          int index, com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.setApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder addApps(com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.addApps(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder addApps(
          int index, com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.addApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder addApps(
          com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.addApps(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder addApps(
          int index, com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.addApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder addAllApps(
          java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.App> values) {
        copyOnWrite();
        instance.addAllApps(values);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder clearApps() {
        copyOnWrite();
        instance.clearApps();
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 2;</code>
       */
      public Builder removeApps(int index) {
        copyOnWrite();
        instance.removeApps(index);
        return this;
      }

      /**
       * <code>bool deviceIsInHandsFreeMode = 3;</code>
       * @return The deviceIsInHandsFreeMode.
       */
      public boolean getDeviceIsInHandsFreeMode() {
        return instance.getDeviceIsInHandsFreeMode();
      }
      /**
       * <code>bool deviceIsInHandsFreeMode = 3;</code>
       * @param value The deviceIsInHandsFreeMode to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIsInHandsFreeMode(boolean value) {
        copyOnWrite();
        instance.setDeviceIsInHandsFreeMode(value);
        return this;
      }
      /**
       * <code>bool deviceIsInHandsFreeMode = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceIsInHandsFreeMode() {
        copyOnWrite();
        instance.clearDeviceIsInHandsFreeMode();
        return this;
      }

      /**
       * <code>bool deviceLocked = 4;</code>
       * @return The deviceLocked.
       */
      public boolean getDeviceLocked() {
        return instance.getDeviceLocked();
      }
      /**
       * <code>bool deviceLocked = 4;</code>
       * @param value The deviceLocked to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceLocked(boolean value) {
        copyOnWrite();
        instance.setDeviceLocked(value);
        return this;
      }
      /**
       * <code>bool deviceLocked = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceLocked() {
        copyOnWrite();
        instance.clearDeviceLocked();
        return this;
      }

      /**
       * <code>bool allowLocked = 5;</code>
       * @return The allowLocked.
       */
      public boolean getAllowLocked() {
        return instance.getAllowLocked();
      }
      /**
       * <code>bool allowLocked = 5;</code>
       * @param value The allowLocked to set.
       * @return This builder for chaining.
       */
      public Builder setAllowLocked(boolean value) {
        copyOnWrite();
        instance.setAllowLocked(value);
        return this;
      }
      /**
       * <code>bool allowLocked = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAllowLocked() {
        copyOnWrite();
        instance.clearAllowLocked();
        return this;
      }

      /**
       * <code>bool voiceMatched = 6;</code>
       * @return The voiceMatched.
       */
      public boolean getVoiceMatched() {
        return instance.getVoiceMatched();
      }
      /**
       * <code>bool voiceMatched = 6;</code>
       * @param value The voiceMatched to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceMatched(boolean value) {
        copyOnWrite();
        instance.setVoiceMatched(value);
        return this;
      }
      /**
       * <code>bool voiceMatched = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearVoiceMatched() {
        copyOnWrite();
        instance.clearVoiceMatched();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.Capabilities)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.Capabilities();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "clientFeatures_",
              "apps_",
              com.tellerix.protos.viv.VivRequest.App.class,
              "deviceIsInHandsFreeMode_",
              "deviceLocked_",
              "allowLocked_",
              "voiceMatched_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\u001b" +
                "\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.Capabilities> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.Capabilities.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.Capabilities>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.Capabilities)
    private static final com.tellerix.protos.viv.VivRequest.Capabilities DEFAULT_INSTANCE;
    static {
      Capabilities defaultInstance = new Capabilities();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Capabilities.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.Capabilities getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Capabilities> PARSER;

    public static com.google.protobuf.Parser<Capabilities> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExecutionContextOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.ExecutionContext)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string capsuleContext = 1;</code>
     * @return The capsuleContext.
     */
    java.lang.String getCapsuleContext();
    /**
     * <code>string capsuleContext = 1;</code>
     * @return The bytes for capsuleContext.
     */
    com.google.protobuf.ByteString
        getCapsuleContextBytes();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     * @return Whether the developerParams field is set.
     */
    boolean hasDeveloperParams();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     * @return The developerParams.
     */
    com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams getDeveloperParams();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExecutionContext}
   */
  public  static final class ExecutionContext extends
      com.google.protobuf.GeneratedMessageLite<
          ExecutionContext, ExecutionContext.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.ExecutionContext)
      ExecutionContextOrBuilder {
    private ExecutionContext() {
      capsuleContext_ = "";
    }
    public interface DeveloperParamsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams)
        com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams}
     */
    public  static final class DeveloperParams extends
        com.google.protobuf.GeneratedMessageLite<
            DeveloperParams, DeveloperParams.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams)
        DeveloperParamsOrBuilder {
      private DeveloperParams() {
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams, Builder> implements
          // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams)
          com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParamsOrBuilder {
        // Construct using com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams)
      }
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = null;java.lang.String info =
                  "\u0000\u0000";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams> parser = PARSER;
            if (parser == null) {
              synchronized (com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams)
      private static final com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams DEFAULT_INSTANCE;
      static {
        DeveloperParams defaultInstance = new DeveloperParams();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          DeveloperParams.class, defaultInstance);
      }

      public static com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<DeveloperParams> PARSER;

      public static com.google.protobuf.Parser<DeveloperParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int CAPSULECONTEXT_FIELD_NUMBER = 1;
    private java.lang.String capsuleContext_;
    /**
     * <code>string capsuleContext = 1;</code>
     * @return The capsuleContext.
     */
    public java.lang.String getCapsuleContext() {
      return capsuleContext_;
    }
    /**
     * <code>string capsuleContext = 1;</code>
     * @return The bytes for capsuleContext.
     */
    public com.google.protobuf.ByteString
        getCapsuleContextBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(capsuleContext_);
    }
    /**
     * <code>string capsuleContext = 1;</code>
     * @param value The capsuleContext to set.
     */
    private void setCapsuleContext(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      capsuleContext_ = value;
    }
    /**
     * <code>string capsuleContext = 1;</code>
     */
    private void clearCapsuleContext() {
      
      capsuleContext_ = getDefaultInstance().getCapsuleContext();
    }
    /**
     * <code>string capsuleContext = 1;</code>
     * @param value The bytes for capsuleContext to set.
     */
    private void setCapsuleContextBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      capsuleContext_ = value.toStringUtf8();
      
    }

    public static final int DEVELOPERPARAMS_FIELD_NUMBER = 2;
    private com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     */
    public boolean hasDeveloperParams() {
      return developerParams_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     */
    public com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams getDeveloperParams() {
      return developerParams_ == null ? com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.getDefaultInstance() : developerParams_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     */
    private void setDeveloperParams(com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams value) {
      value.getClass();
  developerParams_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDeveloperParams(com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams value) {
      value.getClass();
  if (developerParams_ != null &&
          developerParams_ != com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.getDefaultInstance()) {
        developerParams_ =
          com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.newBuilder(developerParams_).mergeFrom(value).buildPartial();
      } else {
        developerParams_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
     */
    private void clearDeveloperParams() {  developerParams_ = null;
      
    }

    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExecutionContext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.ExecutionContext prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExecutionContext}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.ExecutionContext, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.ExecutionContext)
        com.tellerix.protos.viv.VivRequest.ExecutionContextOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.ExecutionContext.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string capsuleContext = 1;</code>
       * @return The capsuleContext.
       */
      public java.lang.String getCapsuleContext() {
        return instance.getCapsuleContext();
      }
      /**
       * <code>string capsuleContext = 1;</code>
       * @return The bytes for capsuleContext.
       */
      public com.google.protobuf.ByteString
          getCapsuleContextBytes() {
        return instance.getCapsuleContextBytes();
      }
      /**
       * <code>string capsuleContext = 1;</code>
       * @param value The capsuleContext to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleContext(
          java.lang.String value) {
        copyOnWrite();
        instance.setCapsuleContext(value);
        return this;
      }
      /**
       * <code>string capsuleContext = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCapsuleContext() {
        copyOnWrite();
        instance.clearCapsuleContext();
        return this;
      }
      /**
       * <code>string capsuleContext = 1;</code>
       * @param value The bytes for capsuleContext to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCapsuleContextBytes(value);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public boolean hasDeveloperParams() {
        return instance.hasDeveloperParams();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams getDeveloperParams() {
        return instance.getDeveloperParams();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public Builder setDeveloperParams(com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams value) {
        copyOnWrite();
        instance.setDeveloperParams(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public Builder setDeveloperParams(
          com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams.Builder builderForValue) {
        copyOnWrite();
        instance.setDeveloperParams(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public Builder mergeDeveloperParams(com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams value) {
        copyOnWrite();
        instance.mergeDeveloperParams(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams developerParams = 2;</code>
       */
      public Builder clearDeveloperParams() {  copyOnWrite();
        instance.clearDeveloperParams();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.ExecutionContext)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.ExecutionContext();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "capsuleContext_",
              "developerParams_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.ExecutionContext> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.ExecutionContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.ExecutionContext>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.ExecutionContext)
    private static final com.tellerix.protos.viv.VivRequest.ExecutionContext DEFAULT_INSTANCE;
    static {
      ExecutionContext defaultInstance = new ExecutionContext();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ExecutionContext.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.ExecutionContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExecutionContext> PARSER;

    public static com.google.protobuf.Parser<ExecutionContext> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExperimentAssignmentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.ExperimentAssignment)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string bucketLabel = 2;</code>
     * @return The bucketLabel.
     */
    java.lang.String getBucketLabel();
    /**
     * <code>string bucketLabel = 2;</code>
     * @return The bytes for bucketLabel.
     */
    com.google.protobuf.ByteString
        getBucketLabelBytes();

    /**
     * <code>string payload = 3;</code>
     * @return The payload.
     */
    java.lang.String getPayload();
    /**
     * <code>string payload = 3;</code>
     * @return The bytes for payload.
     */
    com.google.protobuf.ByteString
        getPayloadBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExperimentAssignment}
   */
  public  static final class ExperimentAssignment extends
      com.google.protobuf.GeneratedMessageLite<
          ExperimentAssignment, ExperimentAssignment.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.ExperimentAssignment)
      ExperimentAssignmentOrBuilder {
    private ExperimentAssignment() {
      id_ = "";
      bucketLabel_ = "";
      payload_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int BUCKETLABEL_FIELD_NUMBER = 2;
    private java.lang.String bucketLabel_;
    /**
     * <code>string bucketLabel = 2;</code>
     * @return The bucketLabel.
     */
    public java.lang.String getBucketLabel() {
      return bucketLabel_;
    }
    /**
     * <code>string bucketLabel = 2;</code>
     * @return The bytes for bucketLabel.
     */
    public com.google.protobuf.ByteString
        getBucketLabelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bucketLabel_);
    }
    /**
     * <code>string bucketLabel = 2;</code>
     * @param value The bucketLabel to set.
     */
    private void setBucketLabel(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      bucketLabel_ = value;
    }
    /**
     * <code>string bucketLabel = 2;</code>
     */
    private void clearBucketLabel() {
      
      bucketLabel_ = getDefaultInstance().getBucketLabel();
    }
    /**
     * <code>string bucketLabel = 2;</code>
     * @param value The bytes for bucketLabel to set.
     */
    private void setBucketLabelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bucketLabel_ = value.toStringUtf8();
      
    }

    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private java.lang.String payload_;
    /**
     * <code>string payload = 3;</code>
     * @return The payload.
     */
    public java.lang.String getPayload() {
      return payload_;
    }
    /**
     * <code>string payload = 3;</code>
     * @return The bytes for payload.
     */
    public com.google.protobuf.ByteString
        getPayloadBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(payload_);
    }
    /**
     * <code>string payload = 3;</code>
     * @param value The payload to set.
     */
    private void setPayload(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      payload_ = value;
    }
    /**
     * <code>string payload = 3;</code>
     */
    private void clearPayload() {
      
      payload_ = getDefaultInstance().getPayload();
    }
    /**
     * <code>string payload = 3;</code>
     * @param value The bytes for payload to set.
     */
    private void setPayloadBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      payload_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.ExperimentAssignment prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.ExperimentAssignment}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.ExperimentAssignment, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.ExperimentAssignment)
        com.tellerix.protos.viv.VivRequest.ExperimentAssignmentOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.ExperimentAssignment.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string bucketLabel = 2;</code>
       * @return The bucketLabel.
       */
      public java.lang.String getBucketLabel() {
        return instance.getBucketLabel();
      }
      /**
       * <code>string bucketLabel = 2;</code>
       * @return The bytes for bucketLabel.
       */
      public com.google.protobuf.ByteString
          getBucketLabelBytes() {
        return instance.getBucketLabelBytes();
      }
      /**
       * <code>string bucketLabel = 2;</code>
       * @param value The bucketLabel to set.
       * @return This builder for chaining.
       */
      public Builder setBucketLabel(
          java.lang.String value) {
        copyOnWrite();
        instance.setBucketLabel(value);
        return this;
      }
      /**
       * <code>string bucketLabel = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBucketLabel() {
        copyOnWrite();
        instance.clearBucketLabel();
        return this;
      }
      /**
       * <code>string bucketLabel = 2;</code>
       * @param value The bytes for bucketLabel to set.
       * @return This builder for chaining.
       */
      public Builder setBucketLabelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBucketLabelBytes(value);
        return this;
      }

      /**
       * <code>string payload = 3;</code>
       * @return The payload.
       */
      public java.lang.String getPayload() {
        return instance.getPayload();
      }
      /**
       * <code>string payload = 3;</code>
       * @return The bytes for payload.
       */
      public com.google.protobuf.ByteString
          getPayloadBytes() {
        return instance.getPayloadBytes();
      }
      /**
       * <code>string payload = 3;</code>
       * @param value The payload to set.
       * @return This builder for chaining.
       */
      public Builder setPayload(
          java.lang.String value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      /**
       * <code>string payload = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }
      /**
       * <code>string payload = 3;</code>
       * @param value The bytes for payload to set.
       * @return This builder for chaining.
       */
      public Builder setPayloadBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayloadBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.ExperimentAssignment)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.ExperimentAssignment();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "bucketLabel_",
              "payload_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.ExperimentAssignment.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.ExperimentAssignment>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.ExperimentAssignment)
    private static final com.tellerix.protos.viv.VivRequest.ExperimentAssignment DEFAULT_INSTANCE;
    static {
      ExperimentAssignment defaultInstance = new ExperimentAssignment();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ExperimentAssignment.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.ExperimentAssignment getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExperimentAssignment> PARSER;

    public static com.google.protobuf.Parser<ExperimentAssignment> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MdeContextOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.MdeContext)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @return The smartThingsDeviceId.
     */
    java.lang.String getSmartThingsDeviceId();
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @return The bytes for smartThingsDeviceId.
     */
    com.google.protobuf.ByteString
        getSmartThingsDeviceIdBytes();

    /**
     * <code>string smpToken = 2;</code>
     * @return The smpToken.
     */
    java.lang.String getSmpToken();
    /**
     * <code>string smpToken = 2;</code>
     * @return The bytes for smpToken.
     */
    com.google.protobuf.ByteString
        getSmpTokenBytes();

    /**
     * <code>string pairedDeviceId = 3;</code>
     * @return The pairedDeviceId.
     */
    java.lang.String getPairedDeviceId();
    /**
     * <code>string pairedDeviceId = 3;</code>
     * @return The bytes for pairedDeviceId.
     */
    com.google.protobuf.ByteString
        getPairedDeviceIdBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.MdeContext}
   */
  public  static final class MdeContext extends
      com.google.protobuf.GeneratedMessageLite<
          MdeContext, MdeContext.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.MdeContext)
      MdeContextOrBuilder {
    private MdeContext() {
      smartThingsDeviceId_ = "";
      smpToken_ = "";
      pairedDeviceId_ = "";
    }
    public static final int SMARTTHINGSDEVICEID_FIELD_NUMBER = 1;
    private java.lang.String smartThingsDeviceId_;
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @return The smartThingsDeviceId.
     */
    public java.lang.String getSmartThingsDeviceId() {
      return smartThingsDeviceId_;
    }
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @return The bytes for smartThingsDeviceId.
     */
    public com.google.protobuf.ByteString
        getSmartThingsDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(smartThingsDeviceId_);
    }
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @param value The smartThingsDeviceId to set.
     */
    private void setSmartThingsDeviceId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      smartThingsDeviceId_ = value;
    }
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     */
    private void clearSmartThingsDeviceId() {
      
      smartThingsDeviceId_ = getDefaultInstance().getSmartThingsDeviceId();
    }
    /**
     * <code>string smartThingsDeviceId = 1;</code>
     * @param value The bytes for smartThingsDeviceId to set.
     */
    private void setSmartThingsDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      smartThingsDeviceId_ = value.toStringUtf8();
      
    }

    public static final int SMPTOKEN_FIELD_NUMBER = 2;
    private java.lang.String smpToken_;
    /**
     * <code>string smpToken = 2;</code>
     * @return The smpToken.
     */
    public java.lang.String getSmpToken() {
      return smpToken_;
    }
    /**
     * <code>string smpToken = 2;</code>
     * @return The bytes for smpToken.
     */
    public com.google.protobuf.ByteString
        getSmpTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(smpToken_);
    }
    /**
     * <code>string smpToken = 2;</code>
     * @param value The smpToken to set.
     */
    private void setSmpToken(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      smpToken_ = value;
    }
    /**
     * <code>string smpToken = 2;</code>
     */
    private void clearSmpToken() {
      
      smpToken_ = getDefaultInstance().getSmpToken();
    }
    /**
     * <code>string smpToken = 2;</code>
     * @param value The bytes for smpToken to set.
     */
    private void setSmpTokenBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      smpToken_ = value.toStringUtf8();
      
    }

    public static final int PAIREDDEVICEID_FIELD_NUMBER = 3;
    private java.lang.String pairedDeviceId_;
    /**
     * <code>string pairedDeviceId = 3;</code>
     * @return The pairedDeviceId.
     */
    public java.lang.String getPairedDeviceId() {
      return pairedDeviceId_;
    }
    /**
     * <code>string pairedDeviceId = 3;</code>
     * @return The bytes for pairedDeviceId.
     */
    public com.google.protobuf.ByteString
        getPairedDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pairedDeviceId_);
    }
    /**
     * <code>string pairedDeviceId = 3;</code>
     * @param value The pairedDeviceId to set.
     */
    private void setPairedDeviceId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      pairedDeviceId_ = value;
    }
    /**
     * <code>string pairedDeviceId = 3;</code>
     */
    private void clearPairedDeviceId() {
      
      pairedDeviceId_ = getDefaultInstance().getPairedDeviceId();
    }
    /**
     * <code>string pairedDeviceId = 3;</code>
     * @param value The bytes for pairedDeviceId to set.
     */
    private void setPairedDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pairedDeviceId_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.MdeContext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.MdeContext prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.MdeContext}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.MdeContext, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.MdeContext)
        com.tellerix.protos.viv.VivRequest.MdeContextOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.MdeContext.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string smartThingsDeviceId = 1;</code>
       * @return The smartThingsDeviceId.
       */
      public java.lang.String getSmartThingsDeviceId() {
        return instance.getSmartThingsDeviceId();
      }
      /**
       * <code>string smartThingsDeviceId = 1;</code>
       * @return The bytes for smartThingsDeviceId.
       */
      public com.google.protobuf.ByteString
          getSmartThingsDeviceIdBytes() {
        return instance.getSmartThingsDeviceIdBytes();
      }
      /**
       * <code>string smartThingsDeviceId = 1;</code>
       * @param value The smartThingsDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setSmartThingsDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSmartThingsDeviceId(value);
        return this;
      }
      /**
       * <code>string smartThingsDeviceId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSmartThingsDeviceId() {
        copyOnWrite();
        instance.clearSmartThingsDeviceId();
        return this;
      }
      /**
       * <code>string smartThingsDeviceId = 1;</code>
       * @param value The bytes for smartThingsDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setSmartThingsDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSmartThingsDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string smpToken = 2;</code>
       * @return The smpToken.
       */
      public java.lang.String getSmpToken() {
        return instance.getSmpToken();
      }
      /**
       * <code>string smpToken = 2;</code>
       * @return The bytes for smpToken.
       */
      public com.google.protobuf.ByteString
          getSmpTokenBytes() {
        return instance.getSmpTokenBytes();
      }
      /**
       * <code>string smpToken = 2;</code>
       * @param value The smpToken to set.
       * @return This builder for chaining.
       */
      public Builder setSmpToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setSmpToken(value);
        return this;
      }
      /**
       * <code>string smpToken = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSmpToken() {
        copyOnWrite();
        instance.clearSmpToken();
        return this;
      }
      /**
       * <code>string smpToken = 2;</code>
       * @param value The bytes for smpToken to set.
       * @return This builder for chaining.
       */
      public Builder setSmpTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSmpTokenBytes(value);
        return this;
      }

      /**
       * <code>string pairedDeviceId = 3;</code>
       * @return The pairedDeviceId.
       */
      public java.lang.String getPairedDeviceId() {
        return instance.getPairedDeviceId();
      }
      /**
       * <code>string pairedDeviceId = 3;</code>
       * @return The bytes for pairedDeviceId.
       */
      public com.google.protobuf.ByteString
          getPairedDeviceIdBytes() {
        return instance.getPairedDeviceIdBytes();
      }
      /**
       * <code>string pairedDeviceId = 3;</code>
       * @param value The pairedDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setPairedDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setPairedDeviceId(value);
        return this;
      }
      /**
       * <code>string pairedDeviceId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPairedDeviceId() {
        copyOnWrite();
        instance.clearPairedDeviceId();
        return this;
      }
      /**
       * <code>string pairedDeviceId = 3;</code>
       * @param value The bytes for pairedDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setPairedDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPairedDeviceIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.MdeContext)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.MdeContext();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "smartThingsDeviceId_",
              "smpToken_",
              "pairedDeviceId_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.MdeContext> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.MdeContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.MdeContext>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.MdeContext)
    private static final com.tellerix.protos.viv.VivRequest.MdeContext DEFAULT_INSTANCE;
    static {
      MdeContext defaultInstance = new MdeContext();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MdeContext.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.MdeContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MdeContext> PARSER;

    public static com.google.protobuf.Parser<MdeContext> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AppOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.App)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string appId = 1;</code>
     * @return The appId.
     */
    java.lang.String getAppId();
    /**
     * <code>string appId = 1;</code>
     * @return The bytes for appId.
     */
    com.google.protobuf.ByteString
        getAppIdBytes();

    /**
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    java.lang.String getAppVersion();
    /**
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.App}
   */
  public  static final class App extends
      com.google.protobuf.GeneratedMessageLite<
          App, App.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.App)
      AppOrBuilder {
    private App() {
      appId_ = "";
      appVersion_ = "";
    }
    public static final int APPID_FIELD_NUMBER = 1;
    private java.lang.String appId_;
    /**
     * <code>string appId = 1;</code>
     * @return The appId.
     */
    public java.lang.String getAppId() {
      return appId_;
    }
    /**
     * <code>string appId = 1;</code>
     * @return The bytes for appId.
     */
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The appId to set.
     */
    private void setAppId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      appId_ = value;
    }
    /**
     * <code>string appId = 1;</code>
     */
    private void clearAppId() {
      
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
      
    }

    public static final int APPVERSION_FIELD_NUMBER = 2;
    private java.lang.String appVersion_;
    /**
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    public java.lang.String getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <code>string appVersion = 2;</code>
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      appVersion_ = value;
    }
    /**
     * <code>string appVersion = 2;</code>
     */
    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <code>string appVersion = 2;</code>
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.App parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.App prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.App}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.App, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.App)
        com.tellerix.protos.viv.VivRequest.AppOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.App.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string appId = 1;</code>
       * @return The appId.
       */
      public java.lang.String getAppId() {
        return instance.getAppId();
      }
      /**
       * <code>string appId = 1;</code>
       * @return The bytes for appId.
       */
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      /**
       * <code>string appVersion = 2;</code>
       * @return The appVersion.
       */
      public java.lang.String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <code>string appVersion = 2;</code>
       * @return The bytes for appVersion.
       */
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <code>string appVersion = 2;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <code>string appVersion = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <code>string appVersion = 2;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.App)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.App();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "appId_",
              "appVersion_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.App> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.App.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.App>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.App)
    private static final com.tellerix.protos.viv.VivRequest.App DEFAULT_INSTANCE;
    static {
      App defaultInstance = new App();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        App.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.App getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<App> PARSER;

    public static com.google.protobuf.Parser<App> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceStateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceState)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @return The enum numeric value on the wire for powerState.
     */
    int getPowerStateValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @return The powerState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.PowerState getPowerState();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @return The enum numeric value on the wire for screenState.
     */
    int getScreenStateValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @return The screenState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState getScreenState();

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    java.util.List<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> 
        getForegroundAppsList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp getForegroundApps(int index);
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    int getForegroundAppsCount();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @return The enum numeric value on the wire for inUseState.
     */
    int getInUseStateValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @return The inUseState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.InUseState getInUseState();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @return The enum numeric value on the wire for operationState.
     */
    int getOperationStateValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @return The operationState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.OperationState getOperationState();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     * @return Whether the mediaState field is set.
     */
    boolean hasMediaState();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     * @return The mediaState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.MediaState getMediaState();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     * @return Whether the ringerState field is set.
     */
    boolean hasRingerState();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     * @return The ringerState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState.RingerState getRingerState();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState}
   */
  public  static final class DeviceState extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceState, DeviceState.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceState)
      DeviceStateOrBuilder {
    private DeviceState() {
      foregroundApps_ = emptyProtobufList();
    }
    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.PowerState}
     */
    public enum PowerState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>PowerOn = 0;</code>
       */
      PowerOn(0),
      /**
       * <code>PowerOff = 1;</code>
       */
      PowerOff(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>PowerOn = 0;</code>
       */
      public static final int PowerOn_VALUE = 0;
      /**
       * <code>PowerOff = 1;</code>
       */
      public static final int PowerOff_VALUE = 1;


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
      @java.lang.Deprecated
      public static PowerState valueOf(int value) {
        return forNumber(value);
      }

      public static PowerState forNumber(int value) {
        switch (value) {
          case 0: return PowerOn;
          case 1: return PowerOff;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PowerState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          PowerState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PowerState>() {
              public PowerState findValueByNumber(int number) {
                return PowerState.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return PowerStateVerifier.INSTANCE;
      }

      private static final class PowerStateVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PowerStateVerifier();
              public boolean isInRange(int number) {
                return PowerState.forNumber(number) != null;
              }
            };

      private final int value;

      private PowerState(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.PowerState)
    }

    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState}
     */
    public enum ScreenState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>ScreenOn = 0;</code>
       */
      ScreenOn(0),
      /**
       * <code>ScreenOff = 1;</code>
       */
      ScreenOff(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>ScreenOn = 0;</code>
       */
      public static final int ScreenOn_VALUE = 0;
      /**
       * <code>ScreenOff = 1;</code>
       */
      public static final int ScreenOff_VALUE = 1;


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
      @java.lang.Deprecated
      public static ScreenState valueOf(int value) {
        return forNumber(value);
      }

      public static ScreenState forNumber(int value) {
        switch (value) {
          case 0: return ScreenOn;
          case 1: return ScreenOff;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ScreenState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ScreenState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ScreenState>() {
              public ScreenState findValueByNumber(int number) {
                return ScreenState.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ScreenStateVerifier.INSTANCE;
      }

      private static final class ScreenStateVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ScreenStateVerifier();
              public boolean isInRange(int number) {
                return ScreenState.forNumber(number) != null;
              }
            };

      private final int value;

      private ScreenState(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState)
    }

    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.InUseState}
     */
    public enum InUseState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NotInUse = 0;</code>
       */
      NotInUse(0),
      /**
       * <code>InUse = 1;</code>
       */
      InUse(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NotInUse = 0;</code>
       */
      public static final int NotInUse_VALUE = 0;
      /**
       * <code>InUse = 1;</code>
       */
      public static final int InUse_VALUE = 1;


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
      @java.lang.Deprecated
      public static InUseState valueOf(int value) {
        return forNumber(value);
      }

      public static InUseState forNumber(int value) {
        switch (value) {
          case 0: return NotInUse;
          case 1: return InUse;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<InUseState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          InUseState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<InUseState>() {
              public InUseState findValueByNumber(int number) {
                return InUseState.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return InUseStateVerifier.INSTANCE;
      }

      private static final class InUseStateVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InUseStateVerifier();
              public boolean isInRange(int number) {
                return InUseState.forNumber(number) != null;
              }
            };

      private final int value;

      private InUseState(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.InUseState)
    }

    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.OperationState}
     */
    public enum OperationState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>Unknown = 0;</code>
       */
      Unknown(0),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Unknown = 0;</code>
       */
      public static final int Unknown_VALUE = 0;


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
      @java.lang.Deprecated
      public static OperationState valueOf(int value) {
        return forNumber(value);
      }

      public static OperationState forNumber(int value) {
        switch (value) {
          case 0: return Unknown;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<OperationState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          OperationState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<OperationState>() {
              public OperationState findValueByNumber(int number) {
                return OperationState.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return OperationStateVerifier.INSTANCE;
      }

      private static final class OperationStateVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OperationStateVerifier();
              public boolean isInRange(int number) {
                return OperationState.forNumber(number) != null;
              }
            };

      private final int value;

      private OperationState(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.OperationState)
    }

    public interface ForegroundAppOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string packageId = 1;</code>
       * @return The packageId.
       */
      java.lang.String getPackageId();
      /**
       * <code>string packageId = 1;</code>
       * @return The bytes for packageId.
       */
      com.google.protobuf.ByteString
          getPackageIdBytes();

      /**
       * <code>string label = 2;</code>
       * @return The label.
       */
      java.lang.String getLabel();
      /**
       * <code>string label = 2;</code>
       * @return The bytes for label.
       */
      com.google.protobuf.ByteString
          getLabelBytes();
    }
    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp}
     */
    public  static final class ForegroundApp extends
        com.google.protobuf.GeneratedMessageLite<
            ForegroundApp, ForegroundApp.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp)
        ForegroundAppOrBuilder {
      private ForegroundApp() {
        packageId_ = "";
        label_ = "";
      }
      public static final int PACKAGEID_FIELD_NUMBER = 1;
      private java.lang.String packageId_;
      /**
       * <code>string packageId = 1;</code>
       * @return The packageId.
       */
      public java.lang.String getPackageId() {
        return packageId_;
      }
      /**
       * <code>string packageId = 1;</code>
       * @return The bytes for packageId.
       */
      public com.google.protobuf.ByteString
          getPackageIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(packageId_);
      }
      /**
       * <code>string packageId = 1;</code>
       * @param value The packageId to set.
       */
      private void setPackageId(
          java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
  
        packageId_ = value;
      }
      /**
       * <code>string packageId = 1;</code>
       */
      private void clearPackageId() {
        
        packageId_ = getDefaultInstance().getPackageId();
      }
      /**
       * <code>string packageId = 1;</code>
       * @param value The bytes for packageId to set.
       */
      private void setPackageIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        packageId_ = value.toStringUtf8();
        
      }

      public static final int LABEL_FIELD_NUMBER = 2;
      private java.lang.String label_;
      /**
       * <code>string label = 2;</code>
       * @return The label.
       */
      public java.lang.String getLabel() {
        return label_;
      }
      /**
       * <code>string label = 2;</code>
       * @return The bytes for label.
       */
      public com.google.protobuf.ByteString
          getLabelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(label_);
      }
      /**
       * <code>string label = 2;</code>
       * @param value The label to set.
       */
      private void setLabel(
          java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
  
        label_ = value;
      }
      /**
       * <code>string label = 2;</code>
       */
      private void clearLabel() {
        
        label_ = getDefaultInstance().getLabel();
      }
      /**
       * <code>string label = 2;</code>
       * @param value The bytes for label to set.
       */
      private void setLabelBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();
        
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp, Builder> implements
          // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp)
          com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundAppOrBuilder {
        // Construct using com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string packageId = 1;</code>
         * @return The packageId.
         */
        public java.lang.String getPackageId() {
          return instance.getPackageId();
        }
        /**
         * <code>string packageId = 1;</code>
         * @return The bytes for packageId.
         */
        public com.google.protobuf.ByteString
            getPackageIdBytes() {
          return instance.getPackageIdBytes();
        }
        /**
         * <code>string packageId = 1;</code>
         * @param value The packageId to set.
         * @return This builder for chaining.
         */
        public Builder setPackageId(
            java.lang.String value) {
          copyOnWrite();
          instance.setPackageId(value);
          return this;
        }
        /**
         * <code>string packageId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPackageId() {
          copyOnWrite();
          instance.clearPackageId();
          return this;
        }
        /**
         * <code>string packageId = 1;</code>
         * @param value The bytes for packageId to set.
         * @return This builder for chaining.
         */
        public Builder setPackageIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPackageIdBytes(value);
          return this;
        }

        /**
         * <code>string label = 2;</code>
         * @return The label.
         */
        public java.lang.String getLabel() {
          return instance.getLabel();
        }
        /**
         * <code>string label = 2;</code>
         * @return The bytes for label.
         */
        public com.google.protobuf.ByteString
            getLabelBytes() {
          return instance.getLabelBytes();
        }
        /**
         * <code>string label = 2;</code>
         * @param value The label to set.
         * @return This builder for chaining.
         */
        public Builder setLabel(
            java.lang.String value) {
          copyOnWrite();
          instance.setLabel(value);
          return this;
        }
        /**
         * <code>string label = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLabel() {
          copyOnWrite();
          instance.clearLabel();
          return this;
        }
        /**
         * <code>string label = 2;</code>
         * @param value The bytes for label to set.
         * @return This builder for chaining.
         */
        public Builder setLabelBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLabelBytes(value);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp)
      }
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "packageId_",
                "label_",
              };
              java.lang.String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                  "";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> parser = PARSER;
            if (parser == null) {
              synchronized (com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp)
      private static final com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp DEFAULT_INSTANCE;
      static {
        ForegroundApp defaultInstance = new ForegroundApp();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ForegroundApp.class, defaultInstance);
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ForegroundApp> PARSER;

      public static com.google.protobuf.Parser<ForegroundApp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface MediaStateOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @return The enum numeric value on the wire for state.
       */
      int getStateValue();
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @return The state.
       */
      com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState getState();

      /**
       * <code>string appId = 2;</code>
       * @return The appId.
       */
      java.lang.String getAppId();
      /**
       * <code>string appId = 2;</code>
       * @return The bytes for appId.
       */
      com.google.protobuf.ByteString
          getAppIdBytes();

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @return The type.
       */
      com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType getType();
    }
    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.MediaState}
     */
    public  static final class MediaState extends
        com.google.protobuf.GeneratedMessageLite<
            MediaState, MediaState.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState)
        MediaStateOrBuilder {
      private MediaState() {
        appId_ = "";
      }
      /**
       * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState}
       */
      public enum PlaybackState
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>Playing = 0;</code>
         */
        Playing(0),
        /**
         * <code>Paused = 1;</code>
         */
        Paused(1),
        /**
         * <code>FastForwarding = 2;</code>
         */
        FastForwarding(2),
        /**
         * <code>Rewinding = 3;</code>
         */
        Rewinding(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Playing = 0;</code>
         */
        public static final int Playing_VALUE = 0;
        /**
         * <code>Paused = 1;</code>
         */
        public static final int Paused_VALUE = 1;
        /**
         * <code>FastForwarding = 2;</code>
         */
        public static final int FastForwarding_VALUE = 2;
        /**
         * <code>Rewinding = 3;</code>
         */
        public static final int Rewinding_VALUE = 3;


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
        @java.lang.Deprecated
        public static PlaybackState valueOf(int value) {
          return forNumber(value);
        }

        public static PlaybackState forNumber(int value) {
          switch (value) {
            case 0: return Playing;
            case 1: return Paused;
            case 2: return FastForwarding;
            case 3: return Rewinding;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PlaybackState>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            PlaybackState> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<PlaybackState>() {
                public PlaybackState findValueByNumber(int number) {
                  return PlaybackState.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return PlaybackStateVerifier.INSTANCE;
        }

        private static final class PlaybackStateVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlaybackStateVerifier();
                public boolean isInRange(int number) {
                  return PlaybackState.forNumber(number) != null;
                }
              };

        private final int value;

        private PlaybackState(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState)
      }

      /**
       * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType}
       */
      public enum MediaType
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UnknownMedia = 0;</code>
         */
        UnknownMedia(0),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UnknownMedia = 0;</code>
         */
        public static final int UnknownMedia_VALUE = 0;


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
        @java.lang.Deprecated
        public static MediaType valueOf(int value) {
          return forNumber(value);
        }

        public static MediaType forNumber(int value) {
          switch (value) {
            case 0: return UnknownMedia;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MediaType>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            MediaType> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<MediaType>() {
                public MediaType findValueByNumber(int number) {
                  return MediaType.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return MediaTypeVerifier.INSTANCE;
        }

        private static final class MediaTypeVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MediaTypeVerifier();
                public boolean isInRange(int number) {
                  return MediaType.forNumber(number) != null;
                }
              };

        private final int value;

        private MediaType(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType)
      }

      public static final int STATE_FIELD_NUMBER = 1;
      private int state_;
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @return The enum numeric value on the wire for state.
       */
      public int getStateValue() {
        return state_;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @return The state.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState getState() {
        com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState result = com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState.forNumber(state_);
        return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState.UNRECOGNIZED : result;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @param value The enum numeric value on the wire for state to set.
       */
      private void setStateValue(int value) {
          state_ = value;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       * @param value The state to set.
       */
      private void setState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState value) {
        state_ = value.getNumber();
        
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
       */
      private void clearState() {
        
        state_ = 0;
      }

      public static final int APPID_FIELD_NUMBER = 2;
      private java.lang.String appId_;
      /**
       * <code>string appId = 2;</code>
       * @return The appId.
       */
      public java.lang.String getAppId() {
        return appId_;
      }
      /**
       * <code>string appId = 2;</code>
       * @return The bytes for appId.
       */
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appId_);
      }
      /**
       * <code>string appId = 2;</code>
       * @param value The appId to set.
       */
      private void setAppId(
          java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
  
        appId_ = value;
      }
      /**
       * <code>string appId = 2;</code>
       */
      private void clearAppId() {
        
        appId_ = getDefaultInstance().getAppId();
      }
      /**
       * <code>string appId = 2;</code>
       * @param value The bytes for appId to set.
       */
      private void setAppIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appId_ = value.toStringUtf8();
        
      }

      public static final int TYPE_FIELD_NUMBER = 3;
      private int type_;
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @return The enum numeric value on the wire for type.
       */
      public int getTypeValue() {
        return type_;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @return The type.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType getType() {
        com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType result = com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType.forNumber(type_);
        return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType.UNRECOGNIZED : result;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
          type_ = value;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       * @param value The type to set.
       */
      private void setType(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType value) {
        type_ = value.getNumber();
        
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
       */
      private void clearType() {
        
        type_ = 0;
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.MediaState}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.tellerix.protos.viv.VivRequest.DeviceState.MediaState, Builder> implements
          // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState)
          com.tellerix.protos.viv.VivRequest.DeviceState.MediaStateOrBuilder {
        // Construct using com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
         * @return The enum numeric value on the wire for state.
         */
        public int getStateValue() {
          return instance.getStateValue();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
         * @param value The state to set.
         * @return This builder for chaining.
         */
        public Builder setStateValue(int value) {
          copyOnWrite();
          instance.setStateValue(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
         * @return The state.
         */
        public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState getState() {
          return instance.getState();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
         * @param value The enum numeric value on the wire for state to set.
         * @return This builder for chaining.
         */
        public Builder setState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState value) {
          copyOnWrite();
          instance.setState(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.PlaybackState state = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearState() {
          copyOnWrite();
          instance.clearState();
          return this;
        }

        /**
         * <code>string appId = 2;</code>
         * @return The appId.
         */
        public java.lang.String getAppId() {
          return instance.getAppId();
        }
        /**
         * <code>string appId = 2;</code>
         * @return The bytes for appId.
         */
        public com.google.protobuf.ByteString
            getAppIdBytes() {
          return instance.getAppIdBytes();
        }
        /**
         * <code>string appId = 2;</code>
         * @param value The appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppId(
            java.lang.String value) {
          copyOnWrite();
          instance.setAppId(value);
          return this;
        }
        /**
         * <code>string appId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAppId() {
          copyOnWrite();
          instance.clearAppId();
          return this;
        }
        /**
         * <code>string appId = 2;</code>
         * @param value The bytes for appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppIdBytes(value);
          return this;
        }

        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
         * @return The enum numeric value on the wire for type.
         */
        public int getTypeValue() {
          return instance.getTypeValue();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
         * @return The type.
         */
        public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType getType() {
          return instance.getType();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setType(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.MediaType type = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState)
      }
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.tellerix.protos.viv.VivRequest.DeviceState.MediaState();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "state_",
                "appId_",
                "type_",
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                  "\u0003\f";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceState.MediaState> parser = PARSER;
            if (parser == null) {
              synchronized (com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceState.MediaState>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceState.MediaState)
      private static final com.tellerix.protos.viv.VivRequest.DeviceState.MediaState DEFAULT_INSTANCE;
      static {
        MediaState defaultInstance = new MediaState();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          MediaState.class, defaultInstance);
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.MediaState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<MediaState> PARSER;

      public static com.google.protobuf.Parser<MediaState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface RingerStateOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @return The type.
       */
      com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType getType();

      /**
       * <code>string appId = 2;</code>
       * @return The appId.
       */
      java.lang.String getAppId();
      /**
       * <code>string appId = 2;</code>
       * @return The bytes for appId.
       */
      com.google.protobuf.ByteString
          getAppIdBytes();
    }
    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.RingerState}
     */
    public  static final class RingerState extends
        com.google.protobuf.GeneratedMessageLite<
            RingerState, RingerState.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState)
        RingerStateOrBuilder {
      private RingerState() {
        appId_ = "";
      }
      /**
       * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType}
       */
      public enum RingerType
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>Alarm = 0;</code>
         */
        Alarm(0),
        /**
         * <code>Timer = 1;</code>
         */
        Timer(1),
        /**
         * <code>Reminder = 2;</code>
         */
        Reminder(2),
        /**
         * <code>Calendar = 3;</code>
         */
        Calendar(3),
        /**
         * <code>Phone = 4;</code>
         */
        Phone(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Alarm = 0;</code>
         */
        public static final int Alarm_VALUE = 0;
        /**
         * <code>Timer = 1;</code>
         */
        public static final int Timer_VALUE = 1;
        /**
         * <code>Reminder = 2;</code>
         */
        public static final int Reminder_VALUE = 2;
        /**
         * <code>Calendar = 3;</code>
         */
        public static final int Calendar_VALUE = 3;
        /**
         * <code>Phone = 4;</code>
         */
        public static final int Phone_VALUE = 4;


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
        @java.lang.Deprecated
        public static RingerType valueOf(int value) {
          return forNumber(value);
        }

        public static RingerType forNumber(int value) {
          switch (value) {
            case 0: return Alarm;
            case 1: return Timer;
            case 2: return Reminder;
            case 3: return Calendar;
            case 4: return Phone;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<RingerType>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            RingerType> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<RingerType>() {
                public RingerType findValueByNumber(int number) {
                  return RingerType.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return RingerTypeVerifier.INSTANCE;
        }

        private static final class RingerTypeVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new RingerTypeVerifier();
                public boolean isInRange(int number) {
                  return RingerType.forNumber(number) != null;
                }
              };

        private final int value;

        private RingerType(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType)
      }

      public static final int TYPE_FIELD_NUMBER = 1;
      private int type_;
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      public int getTypeValue() {
        return type_;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @return The type.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType getType() {
        com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType result = com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.forNumber(type_);
        return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.UNRECOGNIZED : result;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
          type_ = value;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       * @param value The type to set.
       */
      private void setType(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType value) {
        type_ = value.getNumber();
        
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
       */
      private void clearType() {
        
        type_ = 0;
      }

      public static final int APPID_FIELD_NUMBER = 2;
      private java.lang.String appId_;
      /**
       * <code>string appId = 2;</code>
       * @return The appId.
       */
      public java.lang.String getAppId() {
        return appId_;
      }
      /**
       * <code>string appId = 2;</code>
       * @return The bytes for appId.
       */
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appId_);
      }
      /**
       * <code>string appId = 2;</code>
       * @param value The appId to set.
       */
      private void setAppId(
          java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
  
        appId_ = value;
      }
      /**
       * <code>string appId = 2;</code>
       */
      private void clearAppId() {
        
        appId_ = getDefaultInstance().getAppId();
      }
      /**
       * <code>string appId = 2;</code>
       * @param value The bytes for appId to set.
       */
      private void setAppIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appId_ = value.toStringUtf8();
        
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState.RingerState}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.tellerix.protos.viv.VivRequest.DeviceState.RingerState, Builder> implements
          // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState)
          com.tellerix.protos.viv.VivRequest.DeviceState.RingerStateOrBuilder {
        // Construct using com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        public int getTypeValue() {
          return instance.getTypeValue();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
         * @return The type.
         */
        public com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType getType() {
          return instance.getType();
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setType(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        /**
         * <code>string appId = 2;</code>
         * @return The appId.
         */
        public java.lang.String getAppId() {
          return instance.getAppId();
        }
        /**
         * <code>string appId = 2;</code>
         * @return The bytes for appId.
         */
        public com.google.protobuf.ByteString
            getAppIdBytes() {
          return instance.getAppIdBytes();
        }
        /**
         * <code>string appId = 2;</code>
         * @param value The appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppId(
            java.lang.String value) {
          copyOnWrite();
          instance.setAppId(value);
          return this;
        }
        /**
         * <code>string appId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAppId() {
          copyOnWrite();
          instance.clearAppId();
          return this;
        }
        /**
         * <code>string appId = 2;</code>
         * @param value The bytes for appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppIdBytes(value);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState)
      }
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.tellerix.protos.viv.VivRequest.DeviceState.RingerState();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "type_",
                "appId_",
              };
              java.lang.String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                  "";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceState.RingerState> parser = PARSER;
            if (parser == null) {
              synchronized (com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceState.RingerState>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceState.RingerState)
      private static final com.tellerix.protos.viv.VivRequest.DeviceState.RingerState DEFAULT_INSTANCE;
      static {
        RingerState defaultInstance = new RingerState();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          RingerState.class, defaultInstance);
      }

      public static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<RingerState> PARSER;

      public static com.google.protobuf.Parser<RingerState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int POWERSTATE_FIELD_NUMBER = 1;
    private int powerState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @return The enum numeric value on the wire for powerState.
     */
    public int getPowerStateValue() {
      return powerState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @return The powerState.
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.PowerState getPowerState() {
      com.tellerix.protos.viv.VivRequest.DeviceState.PowerState result = com.tellerix.protos.viv.VivRequest.DeviceState.PowerState.forNumber(powerState_);
      return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.PowerState.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @param value The enum numeric value on the wire for powerState to set.
     */
    private void setPowerStateValue(int value) {
        powerState_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     * @param value The powerState to set.
     */
    private void setPowerState(com.tellerix.protos.viv.VivRequest.DeviceState.PowerState value) {
      powerState_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
     */
    private void clearPowerState() {
      
      powerState_ = 0;
    }

    public static final int SCREENSTATE_FIELD_NUMBER = 2;
    private int screenState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @return The enum numeric value on the wire for screenState.
     */
    public int getScreenStateValue() {
      return screenState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @return The screenState.
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState getScreenState() {
      com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState result = com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState.forNumber(screenState_);
      return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @param value The enum numeric value on the wire for screenState to set.
     */
    private void setScreenStateValue(int value) {
        screenState_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     * @param value The screenState to set.
     */
    private void setScreenState(com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState value) {
      screenState_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
     */
    private void clearScreenState() {
      
      screenState_ = 0;
    }

    public static final int FOREGROUNDAPPS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> foregroundApps_;
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    public java.util.List<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> getForegroundAppsList() {
      return foregroundApps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    public java.util.List<? extends com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundAppOrBuilder> 
        getForegroundAppsOrBuilderList() {
      return foregroundApps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    public int getForegroundAppsCount() {
      return foregroundApps_.size();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp getForegroundApps(int index) {
      return foregroundApps_.get(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundAppOrBuilder getForegroundAppsOrBuilder(
        int index) {
      return foregroundApps_.get(index);
    }
    private void ensureForegroundAppsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> tmp = foregroundApps_;
      if (!tmp.isModifiable()) {
        foregroundApps_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void setForegroundApps(
        int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
      value.getClass();
  ensureForegroundAppsIsMutable();
      foregroundApps_.set(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void addForegroundApps(com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
      value.getClass();
  ensureForegroundAppsIsMutable();
      foregroundApps_.add(value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void addForegroundApps(
        int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
      value.getClass();
  ensureForegroundAppsIsMutable();
      foregroundApps_.add(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void addAllForegroundApps(
        java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> values) {
      ensureForegroundAppsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, foregroundApps_);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void clearForegroundApps() {
      foregroundApps_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
     */
    private void removeForegroundApps(int index) {
      ensureForegroundAppsIsMutable();
      foregroundApps_.remove(index);
    }

    public static final int INUSESTATE_FIELD_NUMBER = 4;
    private int inUseState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @return The enum numeric value on the wire for inUseState.
     */
    public int getInUseStateValue() {
      return inUseState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @return The inUseState.
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.InUseState getInUseState() {
      com.tellerix.protos.viv.VivRequest.DeviceState.InUseState result = com.tellerix.protos.viv.VivRequest.DeviceState.InUseState.forNumber(inUseState_);
      return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.InUseState.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @param value The enum numeric value on the wire for inUseState to set.
     */
    private void setInUseStateValue(int value) {
        inUseState_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     * @param value The inUseState to set.
     */
    private void setInUseState(com.tellerix.protos.viv.VivRequest.DeviceState.InUseState value) {
      inUseState_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
     */
    private void clearInUseState() {
      
      inUseState_ = 0;
    }

    public static final int OPERATIONSTATE_FIELD_NUMBER = 5;
    private int operationState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @return The enum numeric value on the wire for operationState.
     */
    public int getOperationStateValue() {
      return operationState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @return The operationState.
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.OperationState getOperationState() {
      com.tellerix.protos.viv.VivRequest.DeviceState.OperationState result = com.tellerix.protos.viv.VivRequest.DeviceState.OperationState.forNumber(operationState_);
      return result == null ? com.tellerix.protos.viv.VivRequest.DeviceState.OperationState.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @param value The enum numeric value on the wire for operationState to set.
     */
    private void setOperationStateValue(int value) {
        operationState_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     * @param value The operationState to set.
     */
    private void setOperationState(com.tellerix.protos.viv.VivRequest.DeviceState.OperationState value) {
      operationState_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
     */
    private void clearOperationState() {
      
      operationState_ = 0;
    }

    public static final int MEDIASTATE_FIELD_NUMBER = 6;
    private com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     */
    public boolean hasMediaState() {
      return mediaState_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState getMediaState() {
      return mediaState_ == null ? com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.getDefaultInstance() : mediaState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     */
    private void setMediaState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState value) {
      value.getClass();
  mediaState_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeMediaState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState value) {
      value.getClass();
  if (mediaState_ != null &&
          mediaState_ != com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.getDefaultInstance()) {
        mediaState_ =
          com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.newBuilder(mediaState_).mergeFrom(value).buildPartial();
      } else {
        mediaState_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
     */
    private void clearMediaState() {  mediaState_ = null;
      
    }

    public static final int RINGERSTATE_FIELD_NUMBER = 7;
    private com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     */
    public boolean hasRingerState() {
      return ringerState_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState.RingerState getRingerState() {
      return ringerState_ == null ? com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.getDefaultInstance() : ringerState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     */
    private void setRingerState(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState value) {
      value.getClass();
  ringerState_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeRingerState(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState value) {
      value.getClass();
  if (ringerState_ != null &&
          ringerState_ != com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.getDefaultInstance()) {
        ringerState_ =
          com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.newBuilder(ringerState_).mergeFrom(value).buildPartial();
      } else {
        ringerState_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
     */
    private void clearRingerState() {  ringerState_ = null;
      
    }

    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceState prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.DeviceState, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceState)
        com.tellerix.protos.viv.VivRequest.DeviceStateOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.DeviceState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
       * @return The enum numeric value on the wire for powerState.
       */
      public int getPowerStateValue() {
        return instance.getPowerStateValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
       * @param value The powerState to set.
       * @return This builder for chaining.
       */
      public Builder setPowerStateValue(int value) {
        copyOnWrite();
        instance.setPowerStateValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
       * @return The powerState.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.PowerState getPowerState() {
        return instance.getPowerState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
       * @param value The enum numeric value on the wire for powerState to set.
       * @return This builder for chaining.
       */
      public Builder setPowerState(com.tellerix.protos.viv.VivRequest.DeviceState.PowerState value) {
        copyOnWrite();
        instance.setPowerState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.PowerState powerState = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPowerState() {
        copyOnWrite();
        instance.clearPowerState();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
       * @return The enum numeric value on the wire for screenState.
       */
      public int getScreenStateValue() {
        return instance.getScreenStateValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
       * @param value The screenState to set.
       * @return This builder for chaining.
       */
      public Builder setScreenStateValue(int value) {
        copyOnWrite();
        instance.setScreenStateValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
       * @return The screenState.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState getScreenState() {
        return instance.getScreenState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
       * @param value The enum numeric value on the wire for screenState to set.
       * @return This builder for chaining.
       */
      public Builder setScreenState(com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState value) {
        copyOnWrite();
        instance.setScreenState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.ScreenState screenState = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearScreenState() {
        copyOnWrite();
        instance.clearScreenState();
        return this;
      }

      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public java.util.List<com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> getForegroundAppsList() {
        return java.util.Collections.unmodifiableList(
            instance.getForegroundAppsList());
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public int getForegroundAppsCount() {
        return instance.getForegroundAppsCount();
      }/**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp getForegroundApps(int index) {
        return instance.getForegroundApps(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder setForegroundApps(
          int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
        copyOnWrite();
        instance.setForegroundApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder setForegroundApps(
          int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.Builder builderForValue) {
        copyOnWrite();
        instance.setForegroundApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder addForegroundApps(com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
        copyOnWrite();
        instance.addForegroundApps(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder addForegroundApps(
          int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp value) {
        copyOnWrite();
        instance.addForegroundApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder addForegroundApps(
          com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.Builder builderForValue) {
        copyOnWrite();
        instance.addForegroundApps(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder addForegroundApps(
          int index, com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.Builder builderForValue) {
        copyOnWrite();
        instance.addForegroundApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder addAllForegroundApps(
          java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp> values) {
        copyOnWrite();
        instance.addAllForegroundApps(values);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder clearForegroundApps() {
        copyOnWrite();
        instance.clearForegroundApps();
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp foregroundApps = 3;</code>
       */
      public Builder removeForegroundApps(int index) {
        copyOnWrite();
        instance.removeForegroundApps(index);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
       * @return The enum numeric value on the wire for inUseState.
       */
      public int getInUseStateValue() {
        return instance.getInUseStateValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
       * @param value The inUseState to set.
       * @return This builder for chaining.
       */
      public Builder setInUseStateValue(int value) {
        copyOnWrite();
        instance.setInUseStateValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
       * @return The inUseState.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.InUseState getInUseState() {
        return instance.getInUseState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
       * @param value The enum numeric value on the wire for inUseState to set.
       * @return This builder for chaining.
       */
      public Builder setInUseState(com.tellerix.protos.viv.VivRequest.DeviceState.InUseState value) {
        copyOnWrite();
        instance.setInUseState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.InUseState inUseState = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearInUseState() {
        copyOnWrite();
        instance.clearInUseState();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
       * @return The enum numeric value on the wire for operationState.
       */
      public int getOperationStateValue() {
        return instance.getOperationStateValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
       * @param value The operationState to set.
       * @return This builder for chaining.
       */
      public Builder setOperationStateValue(int value) {
        copyOnWrite();
        instance.setOperationStateValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
       * @return The operationState.
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.OperationState getOperationState() {
        return instance.getOperationState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
       * @param value The enum numeric value on the wire for operationState to set.
       * @return This builder for chaining.
       */
      public Builder setOperationState(com.tellerix.protos.viv.VivRequest.DeviceState.OperationState value) {
        copyOnWrite();
        instance.setOperationState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.OperationState operationState = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationState() {
        copyOnWrite();
        instance.clearOperationState();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public boolean hasMediaState() {
        return instance.hasMediaState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.MediaState getMediaState() {
        return instance.getMediaState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public Builder setMediaState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState value) {
        copyOnWrite();
        instance.setMediaState(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public Builder setMediaState(
          com.tellerix.protos.viv.VivRequest.DeviceState.MediaState.Builder builderForValue) {
        copyOnWrite();
        instance.setMediaState(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public Builder mergeMediaState(com.tellerix.protos.viv.VivRequest.DeviceState.MediaState value) {
        copyOnWrite();
        instance.mergeMediaState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.MediaState mediaState = 6;</code>
       */
      public Builder clearMediaState() {  copyOnWrite();
        instance.clearMediaState();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public boolean hasRingerState() {
        return instance.hasRingerState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState.RingerState getRingerState() {
        return instance.getRingerState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public Builder setRingerState(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState value) {
        copyOnWrite();
        instance.setRingerState(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public Builder setRingerState(
          com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.Builder builderForValue) {
        copyOnWrite();
        instance.setRingerState(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public Builder mergeRingerState(com.tellerix.protos.viv.VivRequest.DeviceState.RingerState value) {
        copyOnWrite();
        instance.mergeRingerState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState.RingerState ringerState = 7;</code>
       */
      public Builder clearRingerState() {  copyOnWrite();
        instance.clearRingerState();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceState)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.DeviceState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "powerState_",
              "screenState_",
              "foregroundApps_",
              com.tellerix.protos.viv.VivRequest.DeviceState.ForegroundApp.class,
              "inUseState_",
              "operationState_",
              "mediaState_",
              "ringerState_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\f\u0002\f\u0003" +
                "\u001b\u0004\f\u0005\f\u0006\t\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceState> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.DeviceState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceState>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceState)
    private static final com.tellerix.protos.viv.VivRequest.DeviceState DEFAULT_INSTANCE;
    static {
      DeviceState defaultInstance = new DeviceState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceState.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.DeviceState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceState> PARSER;

    public static com.google.protobuf.Parser<DeviceState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AsyncRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AsyncRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string sixtree = 1;</code>
     * @return The sixtree.
     */
    java.lang.String getSixtree();
    /**
     * <code>string sixtree = 1;</code>
     * @return The bytes for sixtree.
     */
    com.google.protobuf.ByteString
        getSixtreeBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AsyncRequest}
   */
  public  static final class AsyncRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AsyncRequest, AsyncRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AsyncRequest)
      AsyncRequestOrBuilder {
    private AsyncRequest() {
      sixtree_ = "";
    }
    public static final int SIXTREE_FIELD_NUMBER = 1;
    private java.lang.String sixtree_;
    /**
     * <code>string sixtree = 1;</code>
     * @return The sixtree.
     */
    public java.lang.String getSixtree() {
      return sixtree_;
    }
    /**
     * <code>string sixtree = 1;</code>
     * @return The bytes for sixtree.
     */
    public com.google.protobuf.ByteString
        getSixtreeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sixtree_);
    }
    /**
     * <code>string sixtree = 1;</code>
     * @param value The sixtree to set.
     */
    private void setSixtree(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      sixtree_ = value;
    }
    /**
     * <code>string sixtree = 1;</code>
     */
    private void clearSixtree() {
      
      sixtree_ = getDefaultInstance().getSixtree();
    }
    /**
     * <code>string sixtree = 1;</code>
     * @param value The bytes for sixtree to set.
     */
    private void setSixtreeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sixtree_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AsyncRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AsyncRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AsyncRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AsyncRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AsyncRequest)
        com.tellerix.protos.viv.VivRequest.AsyncRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AsyncRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string sixtree = 1;</code>
       * @return The sixtree.
       */
      public java.lang.String getSixtree() {
        return instance.getSixtree();
      }
      /**
       * <code>string sixtree = 1;</code>
       * @return The bytes for sixtree.
       */
      public com.google.protobuf.ByteString
          getSixtreeBytes() {
        return instance.getSixtreeBytes();
      }
      /**
       * <code>string sixtree = 1;</code>
       * @param value The sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtree(
          java.lang.String value) {
        copyOnWrite();
        instance.setSixtree(value);
        return this;
      }
      /**
       * <code>string sixtree = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSixtree() {
        copyOnWrite();
        instance.clearSixtree();
        return this;
      }
      /**
       * <code>string sixtree = 1;</code>
       * @param value The bytes for sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtreeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSixtreeBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AsyncRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AsyncRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "sixtree_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AsyncRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AsyncRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AsyncRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AsyncRequest)
    private static final com.tellerix.protos.viv.VivRequest.AsyncRequest DEFAULT_INSTANCE;
    static {
      AsyncRequest defaultInstance = new AsyncRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AsyncRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AsyncRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AsyncRequest> PARSER;

    public static com.google.protobuf.Parser<AsyncRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AutocompleteRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AutocompleteRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string search = 1;</code>
     * @return The search.
     */
    java.lang.String getSearch();
    /**
     * <code>string search = 1;</code>
     * @return The bytes for search.
     */
    com.google.protobuf.ByteString
        getSearchBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AutocompleteRequest}
   */
  public  static final class AutocompleteRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AutocompleteRequest, AutocompleteRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AutocompleteRequest)
      AutocompleteRequestOrBuilder {
    private AutocompleteRequest() {
      search_ = "";
    }
    public static final int SEARCH_FIELD_NUMBER = 1;
    private java.lang.String search_;
    /**
     * <code>string search = 1;</code>
     * @return The search.
     */
    public java.lang.String getSearch() {
      return search_;
    }
    /**
     * <code>string search = 1;</code>
     * @return The bytes for search.
     */
    public com.google.protobuf.ByteString
        getSearchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(search_);
    }
    /**
     * <code>string search = 1;</code>
     * @param value The search to set.
     */
    private void setSearch(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      search_ = value;
    }
    /**
     * <code>string search = 1;</code>
     */
    private void clearSearch() {
      
      search_ = getDefaultInstance().getSearch();
    }
    /**
     * <code>string search = 1;</code>
     * @param value The bytes for search to set.
     */
    private void setSearchBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      search_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AutocompleteRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AutocompleteRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AutocompleteRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AutocompleteRequest)
        com.tellerix.protos.viv.VivRequest.AutocompleteRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AutocompleteRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string search = 1;</code>
       * @return The search.
       */
      public java.lang.String getSearch() {
        return instance.getSearch();
      }
      /**
       * <code>string search = 1;</code>
       * @return The bytes for search.
       */
      public com.google.protobuf.ByteString
          getSearchBytes() {
        return instance.getSearchBytes();
      }
      /**
       * <code>string search = 1;</code>
       * @param value The search to set.
       * @return This builder for chaining.
       */
      public Builder setSearch(
          java.lang.String value) {
        copyOnWrite();
        instance.setSearch(value);
        return this;
      }
      /**
       * <code>string search = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSearch() {
        copyOnWrite();
        instance.clearSearch();
        return this;
      }
      /**
       * <code>string search = 1;</code>
       * @param value The bytes for search to set.
       * @return This builder for chaining.
       */
      public Builder setSearchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSearchBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AutocompleteRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AutocompleteRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "search_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AutocompleteRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AutocompleteRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AutocompleteRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AutocompleteRequest)
    private static final com.tellerix.protos.viv.VivRequest.AutocompleteRequest DEFAULT_INSTANCE;
    static {
      AutocompleteRequest defaultInstance = new AutocompleteRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AutocompleteRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AutocompleteRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AutocompleteRequest> PARSER;

    public static com.google.protobuf.Parser<AutocompleteRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DetailsRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DetailsRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string resultId = 1;</code>
     * @return The resultId.
     */
    java.lang.String getResultId();
    /**
     * <code>string resultId = 1;</code>
     * @return The bytes for resultId.
     */
    com.google.protobuf.ByteString
        getResultIdBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DetailsRequest}
   */
  public  static final class DetailsRequest extends
      com.google.protobuf.GeneratedMessageLite<
          DetailsRequest, DetailsRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DetailsRequest)
      DetailsRequestOrBuilder {
    private DetailsRequest() {
      resultId_ = "";
    }
    public static final int RESULTID_FIELD_NUMBER = 1;
    private java.lang.String resultId_;
    /**
     * <code>string resultId = 1;</code>
     * @return The resultId.
     */
    public java.lang.String getResultId() {
      return resultId_;
    }
    /**
     * <code>string resultId = 1;</code>
     * @return The bytes for resultId.
     */
    public com.google.protobuf.ByteString
        getResultIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(resultId_);
    }
    /**
     * <code>string resultId = 1;</code>
     * @param value The resultId to set.
     */
    private void setResultId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      resultId_ = value;
    }
    /**
     * <code>string resultId = 1;</code>
     */
    private void clearResultId() {
      
      resultId_ = getDefaultInstance().getResultId();
    }
    /**
     * <code>string resultId = 1;</code>
     * @param value The bytes for resultId to set.
     */
    private void setResultIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      resultId_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DetailsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DetailsRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DetailsRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.DetailsRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DetailsRequest)
        com.tellerix.protos.viv.VivRequest.DetailsRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.DetailsRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string resultId = 1;</code>
       * @return The resultId.
       */
      public java.lang.String getResultId() {
        return instance.getResultId();
      }
      /**
       * <code>string resultId = 1;</code>
       * @return The bytes for resultId.
       */
      public com.google.protobuf.ByteString
          getResultIdBytes() {
        return instance.getResultIdBytes();
      }
      /**
       * <code>string resultId = 1;</code>
       * @param value The resultId to set.
       * @return This builder for chaining.
       */
      public Builder setResultId(
          java.lang.String value) {
        copyOnWrite();
        instance.setResultId(value);
        return this;
      }
      /**
       * <code>string resultId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearResultId() {
        copyOnWrite();
        instance.clearResultId();
        return this;
      }
      /**
       * <code>string resultId = 1;</code>
       * @param value The bytes for resultId to set.
       * @return This builder for chaining.
       */
      public Builder setResultIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setResultIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DetailsRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.DetailsRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "resultId_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DetailsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.DetailsRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DetailsRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DetailsRequest)
    private static final com.tellerix.protos.viv.VivRequest.DetailsRequest DEFAULT_INSTANCE;
    static {
      DetailsRequest defaultInstance = new DetailsRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DetailsRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.DetailsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DetailsRequest> PARSER;

    public static com.google.protobuf.Parser<DetailsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LayoutRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.LayoutRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string mode = 1;</code>
     * @return The mode.
     */
    java.lang.String getMode();
    /**
     * <code>string mode = 1;</code>
     * @return The bytes for mode.
     */
    com.google.protobuf.ByteString
        getModeBytes();

    /**
     * <code>repeated string layoutIds = 2;</code>
     * @return A list containing the layoutIds.
     */
    java.util.List<java.lang.String>
        getLayoutIdsList();
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @return The count of layoutIds.
     */
    int getLayoutIdsCount();
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param index The index of the element to return.
     * @return The layoutIds at the given index.
     */
    java.lang.String getLayoutIds(int index);
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param index The index of the element to return.
     * @return The layoutIds at the given index.
     */
    com.google.protobuf.ByteString
        getLayoutIdsBytes(int index);
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.LayoutRequest}
   */
  public  static final class LayoutRequest extends
      com.google.protobuf.GeneratedMessageLite<
          LayoutRequest, LayoutRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.LayoutRequest)
      LayoutRequestOrBuilder {
    private LayoutRequest() {
      mode_ = "";
      layoutIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    public static final int MODE_FIELD_NUMBER = 1;
    private java.lang.String mode_;
    /**
     * <code>string mode = 1;</code>
     * @return The mode.
     */
    public java.lang.String getMode() {
      return mode_;
    }
    /**
     * <code>string mode = 1;</code>
     * @return The bytes for mode.
     */
    public com.google.protobuf.ByteString
        getModeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mode_);
    }
    /**
     * <code>string mode = 1;</code>
     * @param value The mode to set.
     */
    private void setMode(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      mode_ = value;
    }
    /**
     * <code>string mode = 1;</code>
     */
    private void clearMode() {
      
      mode_ = getDefaultInstance().getMode();
    }
    /**
     * <code>string mode = 1;</code>
     * @param value The bytes for mode to set.
     */
    private void setModeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      mode_ = value.toStringUtf8();
      
    }

    public static final int LAYOUTIDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> layoutIds_;
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @return A list containing the layoutIds.
     */
    public java.util.List<java.lang.String> getLayoutIdsList() {
      return layoutIds_;
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @return The count of layoutIds.
     */
    public int getLayoutIdsCount() {
      return layoutIds_.size();
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param index The index of the element to return.
     * @return The layoutIds at the given index.
     */
    public java.lang.String getLayoutIds(int index) {
      return layoutIds_.get(index);
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the layoutIds at the given index.
     */
    public com.google.protobuf.ByteString
        getLayoutIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          layoutIds_.get(index));
    }
    private void ensureLayoutIdsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
          layoutIds_;  if (!tmp.isModifiable()) {
        layoutIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param index The index to set the value at.
     * @param value The layoutIds to set.
     */
    private void setLayoutIds(
        int index, java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureLayoutIdsIsMutable();
      layoutIds_.set(index, value);
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param value The layoutIds to add.
     */
    private void addLayoutIds(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureLayoutIdsIsMutable();
      layoutIds_.add(value);
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param values The layoutIds to add.
     */
    private void addAllLayoutIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureLayoutIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, layoutIds_);
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     */
    private void clearLayoutIds() {
      layoutIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string layoutIds = 2;</code>
     * @param value The bytes of the layoutIds to add.
     */
    private void addLayoutIdsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureLayoutIdsIsMutable();
      layoutIds_.add(value.toStringUtf8());
    }

    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.LayoutRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.LayoutRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.LayoutRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.LayoutRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.LayoutRequest)
        com.tellerix.protos.viv.VivRequest.LayoutRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.LayoutRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string mode = 1;</code>
       * @return The mode.
       */
      public java.lang.String getMode() {
        return instance.getMode();
      }
      /**
       * <code>string mode = 1;</code>
       * @return The bytes for mode.
       */
      public com.google.protobuf.ByteString
          getModeBytes() {
        return instance.getModeBytes();
      }
      /**
       * <code>string mode = 1;</code>
       * @param value The mode to set.
       * @return This builder for chaining.
       */
      public Builder setMode(
          java.lang.String value) {
        copyOnWrite();
        instance.setMode(value);
        return this;
      }
      /**
       * <code>string mode = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMode() {
        copyOnWrite();
        instance.clearMode();
        return this;
      }
      /**
       * <code>string mode = 1;</code>
       * @param value The bytes for mode to set.
       * @return This builder for chaining.
       */
      public Builder setModeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModeBytes(value);
        return this;
      }

      /**
       * <code>repeated string layoutIds = 2;</code>
       * @return A list containing the layoutIds.
       */
      public java.util.List<java.lang.String>
          getLayoutIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getLayoutIdsList());
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @return The count of layoutIds.
       */
      public int getLayoutIdsCount() {
        return instance.getLayoutIdsCount();
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param index The index of the element to return.
       * @return The layoutIds at the given index.
       */
      public java.lang.String getLayoutIds(int index) {
        return instance.getLayoutIds(index);
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the layoutIds at the given index.
       */
      public com.google.protobuf.ByteString
          getLayoutIdsBytes(int index) {
        return instance.getLayoutIdsBytes(index);
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param index The index to set the value at.
       * @param value The layoutIds to set.
       * @return This builder for chaining.
       */
      public Builder setLayoutIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setLayoutIds(index, value);
        return this;
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param value The layoutIds to add.
       * @return This builder for chaining.
       */
      public Builder addLayoutIds(
          java.lang.String value) {
        copyOnWrite();
        instance.addLayoutIds(value);
        return this;
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param values The layoutIds to add.
       * @return This builder for chaining.
       */
      public Builder addAllLayoutIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllLayoutIds(values);
        return this;
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLayoutIds() {
        copyOnWrite();
        instance.clearLayoutIds();
        return this;
      }
      /**
       * <code>repeated string layoutIds = 2;</code>
       * @param value The bytes of the layoutIds to add.
       * @return This builder for chaining.
       */
      public Builder addLayoutIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addLayoutIdsBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.LayoutRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.LayoutRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "mode_",
              "layoutIds_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.LayoutRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.LayoutRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.LayoutRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.LayoutRequest)
    private static final com.tellerix.protos.viv.VivRequest.LayoutRequest DEFAULT_INSTANCE;
    static {
      LayoutRequest defaultInstance = new LayoutRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LayoutRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.LayoutRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LayoutRequest> PARSER;

    public static com.google.protobuf.Parser<LayoutRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RefreshRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.RefreshRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string sixtree = 1;</code>
     * @return The sixtree.
     */
    java.lang.String getSixtree();
    /**
     * <code>string sixtree = 1;</code>
     * @return The bytes for sixtree.
     */
    com.google.protobuf.ByteString
        getSixtreeBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.RefreshRequest}
   */
  public  static final class RefreshRequest extends
      com.google.protobuf.GeneratedMessageLite<
          RefreshRequest, RefreshRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.RefreshRequest)
      RefreshRequestOrBuilder {
    private RefreshRequest() {
      sixtree_ = "";
    }
    public static final int SIXTREE_FIELD_NUMBER = 1;
    private java.lang.String sixtree_;
    /**
     * <code>string sixtree = 1;</code>
     * @return The sixtree.
     */
    public java.lang.String getSixtree() {
      return sixtree_;
    }
    /**
     * <code>string sixtree = 1;</code>
     * @return The bytes for sixtree.
     */
    public com.google.protobuf.ByteString
        getSixtreeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sixtree_);
    }
    /**
     * <code>string sixtree = 1;</code>
     * @param value The sixtree to set.
     */
    private void setSixtree(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      sixtree_ = value;
    }
    /**
     * <code>string sixtree = 1;</code>
     */
    private void clearSixtree() {
      
      sixtree_ = getDefaultInstance().getSixtree();
    }
    /**
     * <code>string sixtree = 1;</code>
     * @param value The bytes for sixtree to set.
     */
    private void setSixtreeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sixtree_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RefreshRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.RefreshRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.RefreshRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.RefreshRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.RefreshRequest)
        com.tellerix.protos.viv.VivRequest.RefreshRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.RefreshRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string sixtree = 1;</code>
       * @return The sixtree.
       */
      public java.lang.String getSixtree() {
        return instance.getSixtree();
      }
      /**
       * <code>string sixtree = 1;</code>
       * @return The bytes for sixtree.
       */
      public com.google.protobuf.ByteString
          getSixtreeBytes() {
        return instance.getSixtreeBytes();
      }
      /**
       * <code>string sixtree = 1;</code>
       * @param value The sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtree(
          java.lang.String value) {
        copyOnWrite();
        instance.setSixtree(value);
        return this;
      }
      /**
       * <code>string sixtree = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSixtree() {
        copyOnWrite();
        instance.clearSixtree();
        return this;
      }
      /**
       * <code>string sixtree = 1;</code>
       * @param value The bytes for sixtree to set.
       * @return This builder for chaining.
       */
      public Builder setSixtreeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSixtreeBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.RefreshRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.RefreshRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "sixtree_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.RefreshRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.RefreshRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.RefreshRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.RefreshRequest)
    private static final com.tellerix.protos.viv.VivRequest.RefreshRequest DEFAULT_INSTANCE;
    static {
      RefreshRequest defaultInstance = new RefreshRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RefreshRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.RefreshRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RefreshRequest> PARSER;

    public static com.google.protobuf.Parser<RefreshRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RevisitDecisionRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string decisionId = 1;</code>
     * @return The decisionId.
     */
    java.lang.String getDecisionId();
    /**
     * <code>string decisionId = 1;</code>
     * @return The bytes for decisionId.
     */
    com.google.protobuf.ByteString
        getDecisionIdBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest}
   */
  public  static final class RevisitDecisionRequest extends
      com.google.protobuf.GeneratedMessageLite<
          RevisitDecisionRequest, RevisitDecisionRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest)
      RevisitDecisionRequestOrBuilder {
    private RevisitDecisionRequest() {
      decisionId_ = "";
    }
    public static final int DECISIONID_FIELD_NUMBER = 1;
    private java.lang.String decisionId_;
    /**
     * <code>string decisionId = 1;</code>
     * @return The decisionId.
     */
    public java.lang.String getDecisionId() {
      return decisionId_;
    }
    /**
     * <code>string decisionId = 1;</code>
     * @return The bytes for decisionId.
     */
    public com.google.protobuf.ByteString
        getDecisionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(decisionId_);
    }
    /**
     * <code>string decisionId = 1;</code>
     * @param value The decisionId to set.
     */
    private void setDecisionId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      decisionId_ = value;
    }
    /**
     * <code>string decisionId = 1;</code>
     */
    private void clearDecisionId() {
      
      decisionId_ = getDefaultInstance().getDecisionId();
    }
    /**
     * <code>string decisionId = 1;</code>
     * @param value The bytes for decisionId to set.
     */
    private void setDecisionIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      decisionId_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest)
        com.tellerix.protos.viv.VivRequest.RevisitDecisionRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string decisionId = 1;</code>
       * @return The decisionId.
       */
      public java.lang.String getDecisionId() {
        return instance.getDecisionId();
      }
      /**
       * <code>string decisionId = 1;</code>
       * @return The bytes for decisionId.
       */
      public com.google.protobuf.ByteString
          getDecisionIdBytes() {
        return instance.getDecisionIdBytes();
      }
      /**
       * <code>string decisionId = 1;</code>
       * @param value The decisionId to set.
       * @return This builder for chaining.
       */
      public Builder setDecisionId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDecisionId(value);
        return this;
      }
      /**
       * <code>string decisionId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDecisionId() {
        copyOnWrite();
        instance.clearDecisionId();
        return this;
      }
      /**
       * <code>string decisionId = 1;</code>
       * @param value The bytes for decisionId to set.
       * @return This builder for chaining.
       */
      public Builder setDecisionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDecisionIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "decisionId_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest)
    private static final com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest DEFAULT_INSTANCE;
    static {
      RevisitDecisionRequest defaultInstance = new RevisitDecisionRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RevisitDecisionRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RevisitDecisionRequest> PARSER;

    public static com.google.protobuf.Parser<RevisitDecisionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AttachExecutionRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AttachExecutionRequest)
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AttachExecutionRequest}
   */
  public  static final class AttachExecutionRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AttachExecutionRequest, AttachExecutionRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AttachExecutionRequest)
      AttachExecutionRequestOrBuilder {
    private AttachExecutionRequest() {
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AttachExecutionRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AttachExecutionRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AttachExecutionRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AttachExecutionRequest)
        com.tellerix.protos.viv.VivRequest.AttachExecutionRequestOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AttachExecutionRequest)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AttachExecutionRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AttachExecutionRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AttachExecutionRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AttachExecutionRequest)
    private static final com.tellerix.protos.viv.VivRequest.AttachExecutionRequest DEFAULT_INSTANCE;
    static {
      AttachExecutionRequest defaultInstance = new AttachExecutionRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AttachExecutionRequest.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AttachExecutionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AttachExecutionRequest> PARSER;

    public static com.google.protobuf.Parser<AttachExecutionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MetadataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.Metadata)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     * @return Whether the can field is set.
     */
    boolean hasCan();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     * @return The can.
     */
    com.tellerix.protos.viv.VivRequest.CanDescriptor getCan();

    /**
     * <code>string conversationId = 2;</code>
     * @return The conversationId.
     */
    java.lang.String getConversationId();
    /**
     * <code>string conversationId = 2;</code>
     * @return The bytes for conversationId.
     */
    com.google.protobuf.ByteString
        getConversationIdBytes();

    /**
     * <code>int64 requestId = 3;</code>
     * @return The requestId.
     */
    long getRequestId();

    /**
     * <code>int64 priorRequestId = 4;</code>
     * @return The priorRequestId.
     */
    long getPriorRequestId();

    /**
     * <code>string timezone = 5;</code>
     * @return The timezone.
     */
    java.lang.String getTimezone();
    /**
     * <code>string timezone = 5;</code>
     * @return The bytes for timezone.
     */
    com.google.protobuf.ByteString
        getTimezoneBytes();

    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     * @return Whether the geo field is set.
     */
    boolean hasGeo();
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     * @return The geo.
     */
    com.tellerix.protos.shared.GeoPosition getGeo();

    /**
     * <code>string clientVersion = 7;</code>
     * @return The clientVersion.
     */
    java.lang.String getClientVersion();
    /**
     * <code>string clientVersion = 7;</code>
     * @return The bytes for clientVersion.
     */
    com.google.protobuf.ByteString
        getClientVersionBytes();

    /**
     * <code>string customerServiceCode = 8;</code>
     * @return The customerServiceCode.
     */
    java.lang.String getCustomerServiceCode();
    /**
     * <code>string customerServiceCode = 8;</code>
     * @return The bytes for customerServiceCode.
     */
    com.google.protobuf.ByteString
        getCustomerServiceCodeBytes();

    /**
     * <code>string deviceContext = 9;</code>
     * @return The deviceContext.
     */
    java.lang.String getDeviceContext();
    /**
     * <code>string deviceContext = 9;</code>
     * @return The bytes for deviceContext.
     */
    com.google.protobuf.ByteString
        getDeviceContextBytes();

    /**
     * <code>bool is24HourFormat = 10;</code>
     * @return The is24HourFormat.
     */
    boolean getIs24HourFormat();

    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @return The oauthCallbackUrl.
     */
    java.lang.String getOauthCallbackUrl();
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @return The bytes for oauthCallbackUrl.
     */
    com.google.protobuf.ByteString
        getOauthCallbackUrlBytes();

    /**
     * <code>string rampcode = 12;</code>
     * @return The rampcode.
     */
    java.lang.String getRampcode();
    /**
     * <code>string rampcode = 12;</code>
     * @return The bytes for rampcode.
     */
    com.google.protobuf.ByteString
        getRampcodeBytes();

    /**
     * <code>string storeCountry = 13;</code>
     * @return The storeCountry.
     */
    java.lang.String getStoreCountry();
    /**
     * <code>string storeCountry = 13;</code>
     * @return The bytes for storeCountry.
     */
    com.google.protobuf.ByteString
        getStoreCountryBytes();

    /**
     * <code>bool waitForAppContext = 14;</code>
     * @return The waitForAppContext.
     */
    boolean getWaitForAppContext();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     * @return Whether the capabilities field is set.
     */
    boolean hasCapabilities();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     * @return The capabilities.
     */
    com.tellerix.protos.viv.VivRequest.Capabilities getCapabilities();

    /**
     * <code>string deviceModel = 16;</code>
     * @return The deviceModel.
     */
    java.lang.String getDeviceModel();
    /**
     * <code>string deviceModel = 16;</code>
     * @return The bytes for deviceModel.
     */
    com.google.protobuf.ByteString
        getDeviceModelBytes();

    /**
     * <code>string deviceSubtype = 17;</code>
     * @return The deviceSubtype.
     */
    java.lang.String getDeviceSubtype();
    /**
     * <code>string deviceSubtype = 17;</code>
     * @return The bytes for deviceSubtype.
     */
    com.google.protobuf.ByteString
        getDeviceSubtypeBytes();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     * @return Whether the deviceState field is set.
     */
    boolean hasDeviceState();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     * @return The deviceState.
     */
    com.tellerix.protos.viv.VivRequest.DeviceState getDeviceState();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     * @return Whether the executionContext field is set.
     */
    boolean hasExecutionContext();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     * @return The executionContext.
     */
    com.tellerix.protos.viv.VivRequest.ExecutionContext getExecutionContext();

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    java.util.List<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> 
        getExperimentAssignmentsList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    com.tellerix.protos.viv.VivRequest.ExperimentAssignment getExperimentAssignments(int index);
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    int getExperimentAssignmentsCount();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @return The enum numeric value on the wire for inputSourceType.
     */
    int getInputSourceTypeValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @return The inputSourceType.
     */
    com.tellerix.protos.viv.VivRequest.InputSourceType getInputSourceType();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @return The enum numeric value on the wire for listeningMode.
     */
    int getListeningModeValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @return The listeningMode.
     */
    com.tellerix.protos.viv.VivRequest.ListeningMode getListeningMode();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     * @return Whether the mdeContext field is set.
     */
    boolean hasMdeContext();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     * @return The mdeContext.
     */
    com.tellerix.protos.viv.VivRequest.MdeContext getMdeContext();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     * @return Whether the asr2Params field is set.
     */
    boolean hasAsr2Params();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     * @return The asr2Params.
     */
    com.tellerix.protos.viv.VivRequest.Asr2Params getAsr2Params();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     * @return Whether the ttsParams field is set.
     */
    boolean hasTtsParams();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     * @return The ttsParams.
     */
    com.tellerix.protos.viv.VivRequest.TtsParams getTtsParams();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @return The enum numeric value on the wire for continuousConversationMode.
     */
    int getContinuousConversationModeValue();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @return The continuousConversationMode.
     */
    com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationMode();

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return A list containing the continuousConversationModes.
     */
    java.util.List<com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> getContinuousConversationModesList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return The count of continuousConversationModes.
     */
    int getContinuousConversationModesCount();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param index The index of the element to return.
     * @return The continuousConversationModes at the given index.
     */
    com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationModes(int index);
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return A list containing the enum numeric values on the wire for continuousConversationModes.
     */
    java.util.List<java.lang.Integer>
    getContinuousConversationModesValueList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of continuousConversationModes at the given index.
     */
    int getContinuousConversationModesValue(int index);

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     * @return Whether the tts field is set.
     */
    boolean hasTts();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     * @return The tts.
     */
    com.tellerix.protos.viv.VivRequest.TtsParams getTts();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     * @return Whether the intentRequest field is set.
     */
    boolean hasIntentRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     * @return The intentRequest.
     */
    com.tellerix.protos.viv.VivRequest.IntentRequest getIntentRequest();

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     * @return Whether the asr2SpeechToText field is set.
     */
    boolean hasAsr2SpeechToText();
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     * @return The asr2SpeechToText.
     */
    com.tellerix.protos.asr2.Asr2Request.SpeechToText getAsr2SpeechToText();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     * @return Whether the asrRequest field is set.
     */
    boolean hasAsrRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     * @return The asrRequest.
     */
    com.tellerix.protos.viv.VivRequest.Asr getAsrRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     * @return Whether the asyncRequest field is set.
     */
    boolean hasAsyncRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     * @return The asyncRequest.
     */
    com.tellerix.protos.viv.VivRequest.AsyncRequest getAsyncRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     * @return Whether the autocompleteRequest field is set.
     */
    boolean hasAutocompleteRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     * @return The autocompleteRequest.
     */
    com.tellerix.protos.viv.VivRequest.AutocompleteRequest getAutocompleteRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     * @return Whether the detailsRequest field is set.
     */
    boolean hasDetailsRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     * @return The detailsRequest.
     */
    com.tellerix.protos.viv.VivRequest.DetailsRequest getDetailsRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     * @return Whether the layoutRequest field is set.
     */
    boolean hasLayoutRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     * @return The layoutRequest.
     */
    com.tellerix.protos.viv.VivRequest.LayoutRequest getLayoutRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     * @return Whether the refreshRequest field is set.
     */
    boolean hasRefreshRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     * @return The refreshRequest.
     */
    com.tellerix.protos.viv.VivRequest.RefreshRequest getRefreshRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     * @return Whether the revisitDecisionRequest field is set.
     */
    boolean hasRevisitDecisionRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     * @return The revisitDecisionRequest.
     */
    com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest getRevisitDecisionRequest();

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     * @return Whether the attachExecutionRequest field is set.
     */
    boolean hasAttachExecutionRequest();
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     * @return The attachExecutionRequest.
     */
    com.tellerix.protos.viv.VivRequest.AttachExecutionRequest getAttachExecutionRequest();

    public com.tellerix.protos.viv.VivRequest.Metadata.TypeCase getTypeCase();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Metadata}
   */
  public  static final class Metadata extends
      com.google.protobuf.GeneratedMessageLite<
          Metadata, Metadata.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.Metadata)
      MetadataOrBuilder {
    private Metadata() {
      conversationId_ = "";
      timezone_ = "";
      clientVersion_ = "";
      customerServiceCode_ = "";
      deviceContext_ = "";
      oauthCallbackUrl_ = "";
      rampcode_ = "";
      storeCountry_ = "";
      deviceModel_ = "";
      deviceSubtype_ = "";
      experimentAssignments_ = emptyProtobufList();
      continuousConversationModes_ = emptyIntList();
    }
    /**
     * Protobuf enum {@code com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode}
     */
    public enum ContinuousConversationMode
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NONE = 0;</code>
       */
      NONE(0),
      /**
       * <code>WAIT_FOR_CANCEL = 1;</code>
       */
      WAIT_FOR_CANCEL(1),
      /**
       * <code>WAIT_FOR_ALARM_SNOOZE = 2;</code>
       */
      WAIT_FOR_ALARM_SNOOZE(2),
      /**
       * <code>WAIT_FOR_TIMER_SNOOZE = 3;</code>
       */
      WAIT_FOR_TIMER_SNOOZE(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NONE = 0;</code>
       */
      public static final int NONE_VALUE = 0;
      /**
       * <code>WAIT_FOR_CANCEL = 1;</code>
       */
      public static final int WAIT_FOR_CANCEL_VALUE = 1;
      /**
       * <code>WAIT_FOR_ALARM_SNOOZE = 2;</code>
       */
      public static final int WAIT_FOR_ALARM_SNOOZE_VALUE = 2;
      /**
       * <code>WAIT_FOR_TIMER_SNOOZE = 3;</code>
       */
      public static final int WAIT_FOR_TIMER_SNOOZE_VALUE = 3;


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
      @java.lang.Deprecated
      public static ContinuousConversationMode valueOf(int value) {
        return forNumber(value);
      }

      public static ContinuousConversationMode forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return WAIT_FOR_CANCEL;
          case 2: return WAIT_FOR_ALARM_SNOOZE;
          case 3: return WAIT_FOR_TIMER_SNOOZE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ContinuousConversationMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ContinuousConversationMode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ContinuousConversationMode>() {
              public ContinuousConversationMode findValueByNumber(int number) {
                return ContinuousConversationMode.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ContinuousConversationModeVerifier.INSTANCE;
      }

      private static final class ContinuousConversationModeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ContinuousConversationModeVerifier();
              public boolean isInRange(int number) {
                return ContinuousConversationMode.forNumber(number) != null;
              }
            };

      private final int value;

      private ContinuousConversationMode(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode)
    }

    private int typeCase_ = 0;
    private java.lang.Object type_;
    public enum TypeCase {
      INTENTREQUEST(40),
      ASR2SPEECHTOTEXT(41),
      ASRREQUEST(42),
      ASYNCREQUEST(43),
      AUTOCOMPLETEREQUEST(44),
      DETAILSREQUEST(45),
      LAYOUTREQUEST(46),
      REFRESHREQUEST(47),
      REVISITDECISIONREQUEST(48),
      ATTACHEXECUTIONREQUEST(49),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TypeCase valueOf(int value) {
        return forNumber(value);
      }

      public static TypeCase forNumber(int value) {
        switch (value) {
          case 40: return INTENTREQUEST;
          case 41: return ASR2SPEECHTOTEXT;
          case 42: return ASRREQUEST;
          case 43: return ASYNCREQUEST;
          case 44: return AUTOCOMPLETEREQUEST;
          case 45: return DETAILSREQUEST;
          case 46: return LAYOUTREQUEST;
          case 47: return REFRESHREQUEST;
          case 48: return REVISITDECISIONREQUEST;
          case 49: return ATTACHEXECUTIONREQUEST;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public TypeCase
    getTypeCase() {
      return TypeCase.forNumber(
          typeCase_);
    }

    private void clearType() {
      typeCase_ = 0;
      type_ = null;
    }

    public static final int CAN_FIELD_NUMBER = 1;
    private com.tellerix.protos.viv.VivRequest.CanDescriptor can_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     */
    public boolean hasCan() {
      return can_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     */
    public com.tellerix.protos.viv.VivRequest.CanDescriptor getCan() {
      return can_ == null ? com.tellerix.protos.viv.VivRequest.CanDescriptor.getDefaultInstance() : can_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     */
    private void setCan(com.tellerix.protos.viv.VivRequest.CanDescriptor value) {
      value.getClass();
  can_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCan(com.tellerix.protos.viv.VivRequest.CanDescriptor value) {
      value.getClass();
  if (can_ != null &&
          can_ != com.tellerix.protos.viv.VivRequest.CanDescriptor.getDefaultInstance()) {
        can_ =
          com.tellerix.protos.viv.VivRequest.CanDescriptor.newBuilder(can_).mergeFrom(value).buildPartial();
      } else {
        can_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
     */
    private void clearCan() {  can_ = null;
      
    }

    public static final int CONVERSATIONID_FIELD_NUMBER = 2;
    private java.lang.String conversationId_;
    /**
     * <code>string conversationId = 2;</code>
     * @return The conversationId.
     */
    public java.lang.String getConversationId() {
      return conversationId_;
    }
    /**
     * <code>string conversationId = 2;</code>
     * @return The bytes for conversationId.
     */
    public com.google.protobuf.ByteString
        getConversationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(conversationId_);
    }
    /**
     * <code>string conversationId = 2;</code>
     * @param value The conversationId to set.
     */
    private void setConversationId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      conversationId_ = value;
    }
    /**
     * <code>string conversationId = 2;</code>
     */
    private void clearConversationId() {
      
      conversationId_ = getDefaultInstance().getConversationId();
    }
    /**
     * <code>string conversationId = 2;</code>
     * @param value The bytes for conversationId to set.
     */
    private void setConversationIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      conversationId_ = value.toStringUtf8();
      
    }

    public static final int REQUESTID_FIELD_NUMBER = 3;
    private long requestId_;
    /**
     * <code>int64 requestId = 3;</code>
     * @return The requestId.
     */
    public long getRequestId() {
      return requestId_;
    }
    /**
     * <code>int64 requestId = 3;</code>
     * @param value The requestId to set.
     */
    private void setRequestId(long value) {
      
      requestId_ = value;
    }
    /**
     * <code>int64 requestId = 3;</code>
     */
    private void clearRequestId() {
      
      requestId_ = 0L;
    }

    public static final int PRIORREQUESTID_FIELD_NUMBER = 4;
    private long priorRequestId_;
    /**
     * <code>int64 priorRequestId = 4;</code>
     * @return The priorRequestId.
     */
    public long getPriorRequestId() {
      return priorRequestId_;
    }
    /**
     * <code>int64 priorRequestId = 4;</code>
     * @param value The priorRequestId to set.
     */
    private void setPriorRequestId(long value) {
      
      priorRequestId_ = value;
    }
    /**
     * <code>int64 priorRequestId = 4;</code>
     */
    private void clearPriorRequestId() {
      
      priorRequestId_ = 0L;
    }

    public static final int TIMEZONE_FIELD_NUMBER = 5;
    private java.lang.String timezone_;
    /**
     * <code>string timezone = 5;</code>
     * @return The timezone.
     */
    public java.lang.String getTimezone() {
      return timezone_;
    }
    /**
     * <code>string timezone = 5;</code>
     * @return The bytes for timezone.
     */
    public com.google.protobuf.ByteString
        getTimezoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timezone_);
    }
    /**
     * <code>string timezone = 5;</code>
     * @param value The timezone to set.
     */
    private void setTimezone(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      timezone_ = value;
    }
    /**
     * <code>string timezone = 5;</code>
     */
    private void clearTimezone() {
      
      timezone_ = getDefaultInstance().getTimezone();
    }
    /**
     * <code>string timezone = 5;</code>
     * @param value The bytes for timezone to set.
     */
    private void setTimezoneBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      timezone_ = value.toStringUtf8();
      
    }

    public static final int GEO_FIELD_NUMBER = 6;
    private com.tellerix.protos.shared.GeoPosition geo_;
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     */
    public boolean hasGeo() {
      return geo_ != null;
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     */
    public com.tellerix.protos.shared.GeoPosition getGeo() {
      return geo_ == null ? com.tellerix.protos.shared.GeoPosition.getDefaultInstance() : geo_;
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     */
    private void setGeo(com.tellerix.protos.shared.GeoPosition value) {
      value.getClass();
  geo_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeGeo(com.tellerix.protos.shared.GeoPosition value) {
      value.getClass();
  if (geo_ != null &&
          geo_ != com.tellerix.protos.shared.GeoPosition.getDefaultInstance()) {
        geo_ =
          com.tellerix.protos.shared.GeoPosition.newBuilder(geo_).mergeFrom(value).buildPartial();
      } else {
        geo_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
     */
    private void clearGeo() {  geo_ = null;
      
    }

    public static final int CLIENTVERSION_FIELD_NUMBER = 7;
    private java.lang.String clientVersion_;
    /**
     * <code>string clientVersion = 7;</code>
     * @return The clientVersion.
     */
    public java.lang.String getClientVersion() {
      return clientVersion_;
    }
    /**
     * <code>string clientVersion = 7;</code>
     * @return The bytes for clientVersion.
     */
    public com.google.protobuf.ByteString
        getClientVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clientVersion_);
    }
    /**
     * <code>string clientVersion = 7;</code>
     * @param value The clientVersion to set.
     */
    private void setClientVersion(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      clientVersion_ = value;
    }
    /**
     * <code>string clientVersion = 7;</code>
     */
    private void clearClientVersion() {
      
      clientVersion_ = getDefaultInstance().getClientVersion();
    }
    /**
     * <code>string clientVersion = 7;</code>
     * @param value The bytes for clientVersion to set.
     */
    private void setClientVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      clientVersion_ = value.toStringUtf8();
      
    }

    public static final int CUSTOMERSERVICECODE_FIELD_NUMBER = 8;
    private java.lang.String customerServiceCode_;
    /**
     * <code>string customerServiceCode = 8;</code>
     * @return The customerServiceCode.
     */
    public java.lang.String getCustomerServiceCode() {
      return customerServiceCode_;
    }
    /**
     * <code>string customerServiceCode = 8;</code>
     * @return The bytes for customerServiceCode.
     */
    public com.google.protobuf.ByteString
        getCustomerServiceCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(customerServiceCode_);
    }
    /**
     * <code>string customerServiceCode = 8;</code>
     * @param value The customerServiceCode to set.
     */
    private void setCustomerServiceCode(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      customerServiceCode_ = value;
    }
    /**
     * <code>string customerServiceCode = 8;</code>
     */
    private void clearCustomerServiceCode() {
      
      customerServiceCode_ = getDefaultInstance().getCustomerServiceCode();
    }
    /**
     * <code>string customerServiceCode = 8;</code>
     * @param value The bytes for customerServiceCode to set.
     */
    private void setCustomerServiceCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      customerServiceCode_ = value.toStringUtf8();
      
    }

    public static final int DEVICECONTEXT_FIELD_NUMBER = 9;
    private java.lang.String deviceContext_;
    /**
     * <code>string deviceContext = 9;</code>
     * @return The deviceContext.
     */
    public java.lang.String getDeviceContext() {
      return deviceContext_;
    }
    /**
     * <code>string deviceContext = 9;</code>
     * @return The bytes for deviceContext.
     */
    public com.google.protobuf.ByteString
        getDeviceContextBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceContext_);
    }
    /**
     * <code>string deviceContext = 9;</code>
     * @param value The deviceContext to set.
     */
    private void setDeviceContext(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      deviceContext_ = value;
    }
    /**
     * <code>string deviceContext = 9;</code>
     */
    private void clearDeviceContext() {
      
      deviceContext_ = getDefaultInstance().getDeviceContext();
    }
    /**
     * <code>string deviceContext = 9;</code>
     * @param value The bytes for deviceContext to set.
     */
    private void setDeviceContextBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceContext_ = value.toStringUtf8();
      
    }

    public static final int IS24HOURFORMAT_FIELD_NUMBER = 10;
    private boolean is24HourFormat_;
    /**
     * <code>bool is24HourFormat = 10;</code>
     * @return The is24HourFormat.
     */
    public boolean getIs24HourFormat() {
      return is24HourFormat_;
    }
    /**
     * <code>bool is24HourFormat = 10;</code>
     * @param value The is24HourFormat to set.
     */
    private void setIs24HourFormat(boolean value) {
      
      is24HourFormat_ = value;
    }
    /**
     * <code>bool is24HourFormat = 10;</code>
     */
    private void clearIs24HourFormat() {
      
      is24HourFormat_ = false;
    }

    public static final int OAUTHCALLBACKURL_FIELD_NUMBER = 11;
    private java.lang.String oauthCallbackUrl_;
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @return The oauthCallbackUrl.
     */
    public java.lang.String getOauthCallbackUrl() {
      return oauthCallbackUrl_;
    }
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @return The bytes for oauthCallbackUrl.
     */
    public com.google.protobuf.ByteString
        getOauthCallbackUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(oauthCallbackUrl_);
    }
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @param value The oauthCallbackUrl to set.
     */
    private void setOauthCallbackUrl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      oauthCallbackUrl_ = value;
    }
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     */
    private void clearOauthCallbackUrl() {
      
      oauthCallbackUrl_ = getDefaultInstance().getOauthCallbackUrl();
    }
    /**
     * <code>string oauthCallbackUrl = 11;</code>
     * @param value The bytes for oauthCallbackUrl to set.
     */
    private void setOauthCallbackUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      oauthCallbackUrl_ = value.toStringUtf8();
      
    }

    public static final int RAMPCODE_FIELD_NUMBER = 12;
    private java.lang.String rampcode_;
    /**
     * <code>string rampcode = 12;</code>
     * @return The rampcode.
     */
    public java.lang.String getRampcode() {
      return rampcode_;
    }
    /**
     * <code>string rampcode = 12;</code>
     * @return The bytes for rampcode.
     */
    public com.google.protobuf.ByteString
        getRampcodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(rampcode_);
    }
    /**
     * <code>string rampcode = 12;</code>
     * @param value The rampcode to set.
     */
    private void setRampcode(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      rampcode_ = value;
    }
    /**
     * <code>string rampcode = 12;</code>
     */
    private void clearRampcode() {
      
      rampcode_ = getDefaultInstance().getRampcode();
    }
    /**
     * <code>string rampcode = 12;</code>
     * @param value The bytes for rampcode to set.
     */
    private void setRampcodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      rampcode_ = value.toStringUtf8();
      
    }

    public static final int STORECOUNTRY_FIELD_NUMBER = 13;
    private java.lang.String storeCountry_;
    /**
     * <code>string storeCountry = 13;</code>
     * @return The storeCountry.
     */
    public java.lang.String getStoreCountry() {
      return storeCountry_;
    }
    /**
     * <code>string storeCountry = 13;</code>
     * @return The bytes for storeCountry.
     */
    public com.google.protobuf.ByteString
        getStoreCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(storeCountry_);
    }
    /**
     * <code>string storeCountry = 13;</code>
     * @param value The storeCountry to set.
     */
    private void setStoreCountry(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      storeCountry_ = value;
    }
    /**
     * <code>string storeCountry = 13;</code>
     */
    private void clearStoreCountry() {
      
      storeCountry_ = getDefaultInstance().getStoreCountry();
    }
    /**
     * <code>string storeCountry = 13;</code>
     * @param value The bytes for storeCountry to set.
     */
    private void setStoreCountryBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      storeCountry_ = value.toStringUtf8();
      
    }

    public static final int WAITFORAPPCONTEXT_FIELD_NUMBER = 14;
    private boolean waitForAppContext_;
    /**
     * <code>bool waitForAppContext = 14;</code>
     * @return The waitForAppContext.
     */
    public boolean getWaitForAppContext() {
      return waitForAppContext_;
    }
    /**
     * <code>bool waitForAppContext = 14;</code>
     * @param value The waitForAppContext to set.
     */
    private void setWaitForAppContext(boolean value) {
      
      waitForAppContext_ = value;
    }
    /**
     * <code>bool waitForAppContext = 14;</code>
     */
    private void clearWaitForAppContext() {
      
      waitForAppContext_ = false;
    }

    public static final int CAPABILITIES_FIELD_NUMBER = 15;
    private com.tellerix.protos.viv.VivRequest.Capabilities capabilities_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     */
    public boolean hasCapabilities() {
      return capabilities_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     */
    public com.tellerix.protos.viv.VivRequest.Capabilities getCapabilities() {
      return capabilities_ == null ? com.tellerix.protos.viv.VivRequest.Capabilities.getDefaultInstance() : capabilities_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     */
    private void setCapabilities(com.tellerix.protos.viv.VivRequest.Capabilities value) {
      value.getClass();
  capabilities_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCapabilities(com.tellerix.protos.viv.VivRequest.Capabilities value) {
      value.getClass();
  if (capabilities_ != null &&
          capabilities_ != com.tellerix.protos.viv.VivRequest.Capabilities.getDefaultInstance()) {
        capabilities_ =
          com.tellerix.protos.viv.VivRequest.Capabilities.newBuilder(capabilities_).mergeFrom(value).buildPartial();
      } else {
        capabilities_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
     */
    private void clearCapabilities() {  capabilities_ = null;
      
    }

    public static final int DEVICEMODEL_FIELD_NUMBER = 16;
    private java.lang.String deviceModel_;
    /**
     * <code>string deviceModel = 16;</code>
     * @return The deviceModel.
     */
    public java.lang.String getDeviceModel() {
      return deviceModel_;
    }
    /**
     * <code>string deviceModel = 16;</code>
     * @return The bytes for deviceModel.
     */
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    /**
     * <code>string deviceModel = 16;</code>
     * @param value The deviceModel to set.
     */
    private void setDeviceModel(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      deviceModel_ = value;
    }
    /**
     * <code>string deviceModel = 16;</code>
     */
    private void clearDeviceModel() {
      
      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    /**
     * <code>string deviceModel = 16;</code>
     * @param value The bytes for deviceModel to set.
     */
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceModel_ = value.toStringUtf8();
      
    }

    public static final int DEVICESUBTYPE_FIELD_NUMBER = 17;
    private java.lang.String deviceSubtype_;
    /**
     * <code>string deviceSubtype = 17;</code>
     * @return The deviceSubtype.
     */
    public java.lang.String getDeviceSubtype() {
      return deviceSubtype_;
    }
    /**
     * <code>string deviceSubtype = 17;</code>
     * @return The bytes for deviceSubtype.
     */
    public com.google.protobuf.ByteString
        getDeviceSubtypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceSubtype_);
    }
    /**
     * <code>string deviceSubtype = 17;</code>
     * @param value The deviceSubtype to set.
     */
    private void setDeviceSubtype(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      deviceSubtype_ = value;
    }
    /**
     * <code>string deviceSubtype = 17;</code>
     */
    private void clearDeviceSubtype() {
      
      deviceSubtype_ = getDefaultInstance().getDeviceSubtype();
    }
    /**
     * <code>string deviceSubtype = 17;</code>
     * @param value The bytes for deviceSubtype to set.
     */
    private void setDeviceSubtypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceSubtype_ = value.toStringUtf8();
      
    }

    public static final int DEVICESTATE_FIELD_NUMBER = 18;
    private com.tellerix.protos.viv.VivRequest.DeviceState deviceState_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     */
    public boolean hasDeviceState() {
      return deviceState_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceState getDeviceState() {
      return deviceState_ == null ? com.tellerix.protos.viv.VivRequest.DeviceState.getDefaultInstance() : deviceState_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     */
    private void setDeviceState(com.tellerix.protos.viv.VivRequest.DeviceState value) {
      value.getClass();
  deviceState_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDeviceState(com.tellerix.protos.viv.VivRequest.DeviceState value) {
      value.getClass();
  if (deviceState_ != null &&
          deviceState_ != com.tellerix.protos.viv.VivRequest.DeviceState.getDefaultInstance()) {
        deviceState_ =
          com.tellerix.protos.viv.VivRequest.DeviceState.newBuilder(deviceState_).mergeFrom(value).buildPartial();
      } else {
        deviceState_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
     */
    private void clearDeviceState() {  deviceState_ = null;
      
    }

    public static final int EXECUTIONCONTEXT_FIELD_NUMBER = 19;
    private com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     */
    public boolean hasExecutionContext() {
      return executionContext_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     */
    public com.tellerix.protos.viv.VivRequest.ExecutionContext getExecutionContext() {
      return executionContext_ == null ? com.tellerix.protos.viv.VivRequest.ExecutionContext.getDefaultInstance() : executionContext_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     */
    private void setExecutionContext(com.tellerix.protos.viv.VivRequest.ExecutionContext value) {
      value.getClass();
  executionContext_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeExecutionContext(com.tellerix.protos.viv.VivRequest.ExecutionContext value) {
      value.getClass();
  if (executionContext_ != null &&
          executionContext_ != com.tellerix.protos.viv.VivRequest.ExecutionContext.getDefaultInstance()) {
        executionContext_ =
          com.tellerix.protos.viv.VivRequest.ExecutionContext.newBuilder(executionContext_).mergeFrom(value).buildPartial();
      } else {
        executionContext_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
     */
    private void clearExecutionContext() {  executionContext_ = null;
      
    }

    public static final int EXPERIMENTASSIGNMENTS_FIELD_NUMBER = 20;
    private com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> experimentAssignments_;
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    public java.util.List<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> getExperimentAssignmentsList() {
      return experimentAssignments_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    public java.util.List<? extends com.tellerix.protos.viv.VivRequest.ExperimentAssignmentOrBuilder> 
        getExperimentAssignmentsOrBuilderList() {
      return experimentAssignments_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    public int getExperimentAssignmentsCount() {
      return experimentAssignments_.size();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    public com.tellerix.protos.viv.VivRequest.ExperimentAssignment getExperimentAssignments(int index) {
      return experimentAssignments_.get(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    public com.tellerix.protos.viv.VivRequest.ExperimentAssignmentOrBuilder getExperimentAssignmentsOrBuilder(
        int index) {
      return experimentAssignments_.get(index);
    }
    private void ensureExperimentAssignmentsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> tmp = experimentAssignments_;
      if (!tmp.isModifiable()) {
        experimentAssignments_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void setExperimentAssignments(
        int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
      value.getClass();
  ensureExperimentAssignmentsIsMutable();
      experimentAssignments_.set(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void addExperimentAssignments(com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
      value.getClass();
  ensureExperimentAssignmentsIsMutable();
      experimentAssignments_.add(value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void addExperimentAssignments(
        int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
      value.getClass();
  ensureExperimentAssignmentsIsMutable();
      experimentAssignments_.add(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void addAllExperimentAssignments(
        java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.ExperimentAssignment> values) {
      ensureExperimentAssignmentsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, experimentAssignments_);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void clearExperimentAssignments() {
      experimentAssignments_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
     */
    private void removeExperimentAssignments(int index) {
      ensureExperimentAssignmentsIsMutable();
      experimentAssignments_.remove(index);
    }

    public static final int INPUTSOURCETYPE_FIELD_NUMBER = 21;
    private int inputSourceType_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @return The enum numeric value on the wire for inputSourceType.
     */
    public int getInputSourceTypeValue() {
      return inputSourceType_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @return The inputSourceType.
     */
    public com.tellerix.protos.viv.VivRequest.InputSourceType getInputSourceType() {
      com.tellerix.protos.viv.VivRequest.InputSourceType result = com.tellerix.protos.viv.VivRequest.InputSourceType.forNumber(inputSourceType_);
      return result == null ? com.tellerix.protos.viv.VivRequest.InputSourceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @param value The enum numeric value on the wire for inputSourceType to set.
     */
    private void setInputSourceTypeValue(int value) {
        inputSourceType_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     * @param value The inputSourceType to set.
     */
    private void setInputSourceType(com.tellerix.protos.viv.VivRequest.InputSourceType value) {
      inputSourceType_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
     */
    private void clearInputSourceType() {
      
      inputSourceType_ = 0;
    }

    public static final int LISTENINGMODE_FIELD_NUMBER = 22;
    private int listeningMode_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @return The enum numeric value on the wire for listeningMode.
     */
    public int getListeningModeValue() {
      return listeningMode_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @return The listeningMode.
     */
    public com.tellerix.protos.viv.VivRequest.ListeningMode getListeningMode() {
      com.tellerix.protos.viv.VivRequest.ListeningMode result = com.tellerix.protos.viv.VivRequest.ListeningMode.forNumber(listeningMode_);
      return result == null ? com.tellerix.protos.viv.VivRequest.ListeningMode.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @param value The enum numeric value on the wire for listeningMode to set.
     */
    private void setListeningModeValue(int value) {
        listeningMode_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     * @param value The listeningMode to set.
     */
    private void setListeningMode(com.tellerix.protos.viv.VivRequest.ListeningMode value) {
      listeningMode_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
     */
    private void clearListeningMode() {
      
      listeningMode_ = 0;
    }

    public static final int MDECONTEXT_FIELD_NUMBER = 23;
    private com.tellerix.protos.viv.VivRequest.MdeContext mdeContext_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     */
    public boolean hasMdeContext() {
      return mdeContext_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     */
    public com.tellerix.protos.viv.VivRequest.MdeContext getMdeContext() {
      return mdeContext_ == null ? com.tellerix.protos.viv.VivRequest.MdeContext.getDefaultInstance() : mdeContext_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     */
    private void setMdeContext(com.tellerix.protos.viv.VivRequest.MdeContext value) {
      value.getClass();
  mdeContext_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeMdeContext(com.tellerix.protos.viv.VivRequest.MdeContext value) {
      value.getClass();
  if (mdeContext_ != null &&
          mdeContext_ != com.tellerix.protos.viv.VivRequest.MdeContext.getDefaultInstance()) {
        mdeContext_ =
          com.tellerix.protos.viv.VivRequest.MdeContext.newBuilder(mdeContext_).mergeFrom(value).buildPartial();
      } else {
        mdeContext_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
     */
    private void clearMdeContext() {  mdeContext_ = null;
      
    }

    public static final int ASR2PARAMS_FIELD_NUMBER = 24;
    private com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     */
    public boolean hasAsr2Params() {
      return asr2Params_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     */
    public com.tellerix.protos.viv.VivRequest.Asr2Params getAsr2Params() {
      return asr2Params_ == null ? com.tellerix.protos.viv.VivRequest.Asr2Params.getDefaultInstance() : asr2Params_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     */
    private void setAsr2Params(com.tellerix.protos.viv.VivRequest.Asr2Params value) {
      value.getClass();
  asr2Params_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeAsr2Params(com.tellerix.protos.viv.VivRequest.Asr2Params value) {
      value.getClass();
  if (asr2Params_ != null &&
          asr2Params_ != com.tellerix.protos.viv.VivRequest.Asr2Params.getDefaultInstance()) {
        asr2Params_ =
          com.tellerix.protos.viv.VivRequest.Asr2Params.newBuilder(asr2Params_).mergeFrom(value).buildPartial();
      } else {
        asr2Params_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
     */
    private void clearAsr2Params() {  asr2Params_ = null;
      
    }

    public static final int TTSPARAMS_FIELD_NUMBER = 25;
    private com.tellerix.protos.viv.VivRequest.TtsParams ttsParams_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     */
    public boolean hasTtsParams() {
      return ttsParams_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     */
    public com.tellerix.protos.viv.VivRequest.TtsParams getTtsParams() {
      return ttsParams_ == null ? com.tellerix.protos.viv.VivRequest.TtsParams.getDefaultInstance() : ttsParams_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     */
    private void setTtsParams(com.tellerix.protos.viv.VivRequest.TtsParams value) {
      value.getClass();
  ttsParams_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTtsParams(com.tellerix.protos.viv.VivRequest.TtsParams value) {
      value.getClass();
  if (ttsParams_ != null &&
          ttsParams_ != com.tellerix.protos.viv.VivRequest.TtsParams.getDefaultInstance()) {
        ttsParams_ =
          com.tellerix.protos.viv.VivRequest.TtsParams.newBuilder(ttsParams_).mergeFrom(value).buildPartial();
      } else {
        ttsParams_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
     */
    private void clearTtsParams() {  ttsParams_ = null;
      
    }

    public static final int CONTINUOUSCONVERSATIONMODE_FIELD_NUMBER = 26;
    private int continuousConversationMode_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @return The enum numeric value on the wire for continuousConversationMode.
     */
    public int getContinuousConversationModeValue() {
      return continuousConversationMode_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @return The continuousConversationMode.
     */
    public com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationMode() {
      com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode result = com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.forNumber(continuousConversationMode_);
      return result == null ? com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @param value The enum numeric value on the wire for continuousConversationMode to set.
     */
    private void setContinuousConversationModeValue(int value) {
        continuousConversationMode_ = value;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     * @param value The continuousConversationMode to set.
     */
    private void setContinuousConversationMode(com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
      continuousConversationMode_ = value.getNumber();
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
     */
    private void clearContinuousConversationMode() {
      
      continuousConversationMode_ = 0;
    }

    public static final int CONTINUOUSCONVERSATIONMODES_FIELD_NUMBER = 27;
    private com.google.protobuf.Internal.IntList continuousConversationModes_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> continuousConversationModes_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode>() {
              public com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode convert(java.lang.Integer from) {
                com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode result = com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.forNumber(from);
                return result == null ? com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.UNRECOGNIZED : result;
              }
            };
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return A list containing the continuousConversationModes.
     */
    public java.util.List<com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> getContinuousConversationModesList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode>(continuousConversationModes_, continuousConversationModes_converter_);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return The count of continuousConversationModes.
     */
    public int getContinuousConversationModesCount() {
      return continuousConversationModes_.size();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param index The index of the element to return.
     * @return The continuousConversationModes at the given index.
     */
    public com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationModes(int index) {
      com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode result = com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.forNumber(continuousConversationModes_.getInt(index));
      return result == null ? com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode.UNRECOGNIZED : result;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @return A list containing the enum numeric values on the wire for continuousConversationModes.
     */
    public java.util.List<java.lang.Integer>
    getContinuousConversationModesValueList() {
      return continuousConversationModes_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of continuousConversationModes at the given index.
     */
    public int getContinuousConversationModesValue(int index) {
      return continuousConversationModes_.getInt(index);
    }
    private int continuousConversationModesMemoizedSerializedSize;
    private void ensureContinuousConversationModesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = continuousConversationModes_;
      if (!tmp.isModifiable()) {
        continuousConversationModes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param index The index to set the value at.
     * @param value The continuousConversationModes to set.
     */
    private void setContinuousConversationModes(
        int index, com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
      value.getClass();
  ensureContinuousConversationModesIsMutable();
      continuousConversationModes_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param value The continuousConversationModes to add.
     */
    private void addContinuousConversationModes(com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
      value.getClass();
  ensureContinuousConversationModesIsMutable();
      continuousConversationModes_.addInt(value.getNumber());
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param values The continuousConversationModes to add.
     */
    private void addAllContinuousConversationModes(
        java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> values) {
      ensureContinuousConversationModesIsMutable();
      for (com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value : values) {
        continuousConversationModes_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     */
    private void clearContinuousConversationModes() {
      continuousConversationModes_ = emptyIntList();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param value The enum numeric value on the wire for continuousConversationModes to set.
     */
    private void setContinuousConversationModesValue(
        int index, int value) {
      ensureContinuousConversationModesIsMutable();
      continuousConversationModes_.setInt(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param value The enum numeric value on the wire for continuousConversationModes to add.
     */
    private void addContinuousConversationModesValue(int value) {
      ensureContinuousConversationModesIsMutable();
      continuousConversationModes_.addInt(value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
     * @param values The enum numeric values on the wire for continuousConversationModes to add.
     */
    private void addAllContinuousConversationModesValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureContinuousConversationModesIsMutable();
      for (int value : values) {
        continuousConversationModes_.addInt(value);
      }
    }

    public static final int TTS_FIELD_NUMBER = 28;
    private com.tellerix.protos.viv.VivRequest.TtsParams tts_;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     */
    public boolean hasTts() {
      return tts_ != null;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     */
    public com.tellerix.protos.viv.VivRequest.TtsParams getTts() {
      return tts_ == null ? com.tellerix.protos.viv.VivRequest.TtsParams.getDefaultInstance() : tts_;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     */
    private void setTts(com.tellerix.protos.viv.VivRequest.TtsParams value) {
      value.getClass();
  tts_ = value;
      
      }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTts(com.tellerix.protos.viv.VivRequest.TtsParams value) {
      value.getClass();
  if (tts_ != null &&
          tts_ != com.tellerix.protos.viv.VivRequest.TtsParams.getDefaultInstance()) {
        tts_ =
          com.tellerix.protos.viv.VivRequest.TtsParams.newBuilder(tts_).mergeFrom(value).buildPartial();
      } else {
        tts_ = value;
      }
      
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
     */
    private void clearTts() {  tts_ = null;
      
    }

    public static final int INTENTREQUEST_FIELD_NUMBER = 40;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     */
    public boolean hasIntentRequest() {
      return typeCase_ == 40;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     */
    public com.tellerix.protos.viv.VivRequest.IntentRequest getIntentRequest() {
      if (typeCase_ == 40) {
         return (com.tellerix.protos.viv.VivRequest.IntentRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.IntentRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     */
    private void setIntentRequest(com.tellerix.protos.viv.VivRequest.IntentRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 40;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     */
    private void mergeIntentRequest(com.tellerix.protos.viv.VivRequest.IntentRequest value) {
      value.getClass();
  if (typeCase_ == 40 &&
          type_ != com.tellerix.protos.viv.VivRequest.IntentRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.IntentRequest.newBuilder((com.tellerix.protos.viv.VivRequest.IntentRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 40;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
     */
    private void clearIntentRequest() {
      if (typeCase_ == 40) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int ASR2SPEECHTOTEXT_FIELD_NUMBER = 41;
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     */
    public boolean hasAsr2SpeechToText() {
      return typeCase_ == 41;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     */
    public com.tellerix.protos.asr2.Asr2Request.SpeechToText getAsr2SpeechToText() {
      if (typeCase_ == 41) {
         return (com.tellerix.protos.asr2.Asr2Request.SpeechToText) type_;
      }
      return com.tellerix.protos.asr2.Asr2Request.SpeechToText.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     */
    private void setAsr2SpeechToText(com.tellerix.protos.asr2.Asr2Request.SpeechToText value) {
      value.getClass();
  type_ = value;
      typeCase_ = 41;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     */
    private void mergeAsr2SpeechToText(com.tellerix.protos.asr2.Asr2Request.SpeechToText value) {
      value.getClass();
  if (typeCase_ == 41 &&
          type_ != com.tellerix.protos.asr2.Asr2Request.SpeechToText.getDefaultInstance()) {
        type_ = com.tellerix.protos.asr2.Asr2Request.SpeechToText.newBuilder((com.tellerix.protos.asr2.Asr2Request.SpeechToText) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 41;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
     */
    private void clearAsr2SpeechToText() {
      if (typeCase_ == 41) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int ASRREQUEST_FIELD_NUMBER = 42;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     */
    public boolean hasAsrRequest() {
      return typeCase_ == 42;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     */
    public com.tellerix.protos.viv.VivRequest.Asr getAsrRequest() {
      if (typeCase_ == 42) {
         return (com.tellerix.protos.viv.VivRequest.Asr) type_;
      }
      return com.tellerix.protos.viv.VivRequest.Asr.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     */
    private void setAsrRequest(com.tellerix.protos.viv.VivRequest.Asr value) {
      value.getClass();
  type_ = value;
      typeCase_ = 42;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     */
    private void mergeAsrRequest(com.tellerix.protos.viv.VivRequest.Asr value) {
      value.getClass();
  if (typeCase_ == 42 &&
          type_ != com.tellerix.protos.viv.VivRequest.Asr.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.Asr.newBuilder((com.tellerix.protos.viv.VivRequest.Asr) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 42;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
     */
    private void clearAsrRequest() {
      if (typeCase_ == 42) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int ASYNCREQUEST_FIELD_NUMBER = 43;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     */
    public boolean hasAsyncRequest() {
      return typeCase_ == 43;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AsyncRequest getAsyncRequest() {
      if (typeCase_ == 43) {
         return (com.tellerix.protos.viv.VivRequest.AsyncRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.AsyncRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     */
    private void setAsyncRequest(com.tellerix.protos.viv.VivRequest.AsyncRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 43;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     */
    private void mergeAsyncRequest(com.tellerix.protos.viv.VivRequest.AsyncRequest value) {
      value.getClass();
  if (typeCase_ == 43 &&
          type_ != com.tellerix.protos.viv.VivRequest.AsyncRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.AsyncRequest.newBuilder((com.tellerix.protos.viv.VivRequest.AsyncRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 43;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
     */
    private void clearAsyncRequest() {
      if (typeCase_ == 43) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int AUTOCOMPLETEREQUEST_FIELD_NUMBER = 44;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     */
    public boolean hasAutocompleteRequest() {
      return typeCase_ == 44;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AutocompleteRequest getAutocompleteRequest() {
      if (typeCase_ == 44) {
         return (com.tellerix.protos.viv.VivRequest.AutocompleteRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.AutocompleteRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     */
    private void setAutocompleteRequest(com.tellerix.protos.viv.VivRequest.AutocompleteRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 44;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     */
    private void mergeAutocompleteRequest(com.tellerix.protos.viv.VivRequest.AutocompleteRequest value) {
      value.getClass();
  if (typeCase_ == 44 &&
          type_ != com.tellerix.protos.viv.VivRequest.AutocompleteRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.AutocompleteRequest.newBuilder((com.tellerix.protos.viv.VivRequest.AutocompleteRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 44;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
     */
    private void clearAutocompleteRequest() {
      if (typeCase_ == 44) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int DETAILSREQUEST_FIELD_NUMBER = 45;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     */
    public boolean hasDetailsRequest() {
      return typeCase_ == 45;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DetailsRequest getDetailsRequest() {
      if (typeCase_ == 45) {
         return (com.tellerix.protos.viv.VivRequest.DetailsRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.DetailsRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     */
    private void setDetailsRequest(com.tellerix.protos.viv.VivRequest.DetailsRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 45;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     */
    private void mergeDetailsRequest(com.tellerix.protos.viv.VivRequest.DetailsRequest value) {
      value.getClass();
  if (typeCase_ == 45 &&
          type_ != com.tellerix.protos.viv.VivRequest.DetailsRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.DetailsRequest.newBuilder((com.tellerix.protos.viv.VivRequest.DetailsRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 45;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
     */
    private void clearDetailsRequest() {
      if (typeCase_ == 45) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int LAYOUTREQUEST_FIELD_NUMBER = 46;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     */
    public boolean hasLayoutRequest() {
      return typeCase_ == 46;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     */
    public com.tellerix.protos.viv.VivRequest.LayoutRequest getLayoutRequest() {
      if (typeCase_ == 46) {
         return (com.tellerix.protos.viv.VivRequest.LayoutRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.LayoutRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     */
    private void setLayoutRequest(com.tellerix.protos.viv.VivRequest.LayoutRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 46;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     */
    private void mergeLayoutRequest(com.tellerix.protos.viv.VivRequest.LayoutRequest value) {
      value.getClass();
  if (typeCase_ == 46 &&
          type_ != com.tellerix.protos.viv.VivRequest.LayoutRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.LayoutRequest.newBuilder((com.tellerix.protos.viv.VivRequest.LayoutRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 46;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
     */
    private void clearLayoutRequest() {
      if (typeCase_ == 46) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int REFRESHREQUEST_FIELD_NUMBER = 47;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     */
    public boolean hasRefreshRequest() {
      return typeCase_ == 47;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     */
    public com.tellerix.protos.viv.VivRequest.RefreshRequest getRefreshRequest() {
      if (typeCase_ == 47) {
         return (com.tellerix.protos.viv.VivRequest.RefreshRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.RefreshRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     */
    private void setRefreshRequest(com.tellerix.protos.viv.VivRequest.RefreshRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 47;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     */
    private void mergeRefreshRequest(com.tellerix.protos.viv.VivRequest.RefreshRequest value) {
      value.getClass();
  if (typeCase_ == 47 &&
          type_ != com.tellerix.protos.viv.VivRequest.RefreshRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.RefreshRequest.newBuilder((com.tellerix.protos.viv.VivRequest.RefreshRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 47;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
     */
    private void clearRefreshRequest() {
      if (typeCase_ == 47) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int REVISITDECISIONREQUEST_FIELD_NUMBER = 48;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     */
    public boolean hasRevisitDecisionRequest() {
      return typeCase_ == 48;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     */
    public com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest getRevisitDecisionRequest() {
      if (typeCase_ == 48) {
         return (com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     */
    private void setRevisitDecisionRequest(com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 48;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     */
    private void mergeRevisitDecisionRequest(com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest value) {
      value.getClass();
  if (typeCase_ == 48 &&
          type_ != com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.newBuilder((com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 48;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
     */
    private void clearRevisitDecisionRequest() {
      if (typeCase_ == 48) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int ATTACHEXECUTIONREQUEST_FIELD_NUMBER = 49;
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     */
    public boolean hasAttachExecutionRequest() {
      return typeCase_ == 49;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AttachExecutionRequest getAttachExecutionRequest() {
      if (typeCase_ == 49) {
         return (com.tellerix.protos.viv.VivRequest.AttachExecutionRequest) type_;
      }
      return com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     */
    private void setAttachExecutionRequest(com.tellerix.protos.viv.VivRequest.AttachExecutionRequest value) {
      value.getClass();
  type_ = value;
      typeCase_ = 49;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     */
    private void mergeAttachExecutionRequest(com.tellerix.protos.viv.VivRequest.AttachExecutionRequest value) {
      value.getClass();
  if (typeCase_ == 49 &&
          type_ != com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.getDefaultInstance()) {
        type_ = com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.newBuilder((com.tellerix.protos.viv.VivRequest.AttachExecutionRequest) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 49;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
     */
    private void clearAttachExecutionRequest() {
      if (typeCase_ == 49) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.Metadata parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.Metadata prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.Metadata}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.Metadata, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.Metadata)
        com.tellerix.protos.viv.VivRequest.MetadataOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.Metadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public TypeCase
          getTypeCase() {
        return instance.getTypeCase();
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public boolean hasCan() {
        return instance.hasCan();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public com.tellerix.protos.viv.VivRequest.CanDescriptor getCan() {
        return instance.getCan();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public Builder setCan(com.tellerix.protos.viv.VivRequest.CanDescriptor value) {
        copyOnWrite();
        instance.setCan(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public Builder setCan(
          com.tellerix.protos.viv.VivRequest.CanDescriptor.Builder builderForValue) {
        copyOnWrite();
        instance.setCan(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public Builder mergeCan(com.tellerix.protos.viv.VivRequest.CanDescriptor value) {
        copyOnWrite();
        instance.mergeCan(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.CanDescriptor can = 1;</code>
       */
      public Builder clearCan() {  copyOnWrite();
        instance.clearCan();
        return this;
      }

      /**
       * <code>string conversationId = 2;</code>
       * @return The conversationId.
       */
      public java.lang.String getConversationId() {
        return instance.getConversationId();
      }
      /**
       * <code>string conversationId = 2;</code>
       * @return The bytes for conversationId.
       */
      public com.google.protobuf.ByteString
          getConversationIdBytes() {
        return instance.getConversationIdBytes();
      }
      /**
       * <code>string conversationId = 2;</code>
       * @param value The conversationId to set.
       * @return This builder for chaining.
       */
      public Builder setConversationId(
          java.lang.String value) {
        copyOnWrite();
        instance.setConversationId(value);
        return this;
      }
      /**
       * <code>string conversationId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearConversationId() {
        copyOnWrite();
        instance.clearConversationId();
        return this;
      }
      /**
       * <code>string conversationId = 2;</code>
       * @param value The bytes for conversationId to set.
       * @return This builder for chaining.
       */
      public Builder setConversationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setConversationIdBytes(value);
        return this;
      }

      /**
       * <code>int64 requestId = 3;</code>
       * @return The requestId.
       */
      public long getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>int64 requestId = 3;</code>
       * @param value The requestId to set.
       * @return This builder for chaining.
       */
      public Builder setRequestId(long value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>int64 requestId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }

      /**
       * <code>int64 priorRequestId = 4;</code>
       * @return The priorRequestId.
       */
      public long getPriorRequestId() {
        return instance.getPriorRequestId();
      }
      /**
       * <code>int64 priorRequestId = 4;</code>
       * @param value The priorRequestId to set.
       * @return This builder for chaining.
       */
      public Builder setPriorRequestId(long value) {
        copyOnWrite();
        instance.setPriorRequestId(value);
        return this;
      }
      /**
       * <code>int64 priorRequestId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPriorRequestId() {
        copyOnWrite();
        instance.clearPriorRequestId();
        return this;
      }

      /**
       * <code>string timezone = 5;</code>
       * @return The timezone.
       */
      public java.lang.String getTimezone() {
        return instance.getTimezone();
      }
      /**
       * <code>string timezone = 5;</code>
       * @return The bytes for timezone.
       */
      public com.google.protobuf.ByteString
          getTimezoneBytes() {
        return instance.getTimezoneBytes();
      }
      /**
       * <code>string timezone = 5;</code>
       * @param value The timezone to set.
       * @return This builder for chaining.
       */
      public Builder setTimezone(
          java.lang.String value) {
        copyOnWrite();
        instance.setTimezone(value);
        return this;
      }
      /**
       * <code>string timezone = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimezone() {
        copyOnWrite();
        instance.clearTimezone();
        return this;
      }
      /**
       * <code>string timezone = 5;</code>
       * @param value The bytes for timezone to set.
       * @return This builder for chaining.
       */
      public Builder setTimezoneBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimezoneBytes(value);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public boolean hasGeo() {
        return instance.hasGeo();
      }
      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public com.tellerix.protos.shared.GeoPosition getGeo() {
        return instance.getGeo();
      }
      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public Builder setGeo(com.tellerix.protos.shared.GeoPosition value) {
        copyOnWrite();
        instance.setGeo(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public Builder setGeo(
          com.tellerix.protos.shared.GeoPosition.Builder builderForValue) {
        copyOnWrite();
        instance.setGeo(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public Builder mergeGeo(com.tellerix.protos.shared.GeoPosition value) {
        copyOnWrite();
        instance.mergeGeo(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.shared.GeoPosition geo = 6;</code>
       */
      public Builder clearGeo() {  copyOnWrite();
        instance.clearGeo();
        return this;
      }

      /**
       * <code>string clientVersion = 7;</code>
       * @return The clientVersion.
       */
      public java.lang.String getClientVersion() {
        return instance.getClientVersion();
      }
      /**
       * <code>string clientVersion = 7;</code>
       * @return The bytes for clientVersion.
       */
      public com.google.protobuf.ByteString
          getClientVersionBytes() {
        return instance.getClientVersionBytes();
      }
      /**
       * <code>string clientVersion = 7;</code>
       * @param value The clientVersion to set.
       * @return This builder for chaining.
       */
      public Builder setClientVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setClientVersion(value);
        return this;
      }
      /**
       * <code>string clientVersion = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearClientVersion() {
        copyOnWrite();
        instance.clearClientVersion();
        return this;
      }
      /**
       * <code>string clientVersion = 7;</code>
       * @param value The bytes for clientVersion to set.
       * @return This builder for chaining.
       */
      public Builder setClientVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClientVersionBytes(value);
        return this;
      }

      /**
       * <code>string customerServiceCode = 8;</code>
       * @return The customerServiceCode.
       */
      public java.lang.String getCustomerServiceCode() {
        return instance.getCustomerServiceCode();
      }
      /**
       * <code>string customerServiceCode = 8;</code>
       * @return The bytes for customerServiceCode.
       */
      public com.google.protobuf.ByteString
          getCustomerServiceCodeBytes() {
        return instance.getCustomerServiceCodeBytes();
      }
      /**
       * <code>string customerServiceCode = 8;</code>
       * @param value The customerServiceCode to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerServiceCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCustomerServiceCode(value);
        return this;
      }
      /**
       * <code>string customerServiceCode = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCustomerServiceCode() {
        copyOnWrite();
        instance.clearCustomerServiceCode();
        return this;
      }
      /**
       * <code>string customerServiceCode = 8;</code>
       * @param value The bytes for customerServiceCode to set.
       * @return This builder for chaining.
       */
      public Builder setCustomerServiceCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCustomerServiceCodeBytes(value);
        return this;
      }

      /**
       * <code>string deviceContext = 9;</code>
       * @return The deviceContext.
       */
      public java.lang.String getDeviceContext() {
        return instance.getDeviceContext();
      }
      /**
       * <code>string deviceContext = 9;</code>
       * @return The bytes for deviceContext.
       */
      public com.google.protobuf.ByteString
          getDeviceContextBytes() {
        return instance.getDeviceContextBytes();
      }
      /**
       * <code>string deviceContext = 9;</code>
       * @param value The deviceContext to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceContext(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceContext(value);
        return this;
      }
      /**
       * <code>string deviceContext = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceContext() {
        copyOnWrite();
        instance.clearDeviceContext();
        return this;
      }
      /**
       * <code>string deviceContext = 9;</code>
       * @param value The bytes for deviceContext to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceContextBytes(value);
        return this;
      }

      /**
       * <code>bool is24HourFormat = 10;</code>
       * @return The is24HourFormat.
       */
      public boolean getIs24HourFormat() {
        return instance.getIs24HourFormat();
      }
      /**
       * <code>bool is24HourFormat = 10;</code>
       * @param value The is24HourFormat to set.
       * @return This builder for chaining.
       */
      public Builder setIs24HourFormat(boolean value) {
        copyOnWrite();
        instance.setIs24HourFormat(value);
        return this;
      }
      /**
       * <code>bool is24HourFormat = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearIs24HourFormat() {
        copyOnWrite();
        instance.clearIs24HourFormat();
        return this;
      }

      /**
       * <code>string oauthCallbackUrl = 11;</code>
       * @return The oauthCallbackUrl.
       */
      public java.lang.String getOauthCallbackUrl() {
        return instance.getOauthCallbackUrl();
      }
      /**
       * <code>string oauthCallbackUrl = 11;</code>
       * @return The bytes for oauthCallbackUrl.
       */
      public com.google.protobuf.ByteString
          getOauthCallbackUrlBytes() {
        return instance.getOauthCallbackUrlBytes();
      }
      /**
       * <code>string oauthCallbackUrl = 11;</code>
       * @param value The oauthCallbackUrl to set.
       * @return This builder for chaining.
       */
      public Builder setOauthCallbackUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setOauthCallbackUrl(value);
        return this;
      }
      /**
       * <code>string oauthCallbackUrl = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearOauthCallbackUrl() {
        copyOnWrite();
        instance.clearOauthCallbackUrl();
        return this;
      }
      /**
       * <code>string oauthCallbackUrl = 11;</code>
       * @param value The bytes for oauthCallbackUrl to set.
       * @return This builder for chaining.
       */
      public Builder setOauthCallbackUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOauthCallbackUrlBytes(value);
        return this;
      }

      /**
       * <code>string rampcode = 12;</code>
       * @return The rampcode.
       */
      public java.lang.String getRampcode() {
        return instance.getRampcode();
      }
      /**
       * <code>string rampcode = 12;</code>
       * @return The bytes for rampcode.
       */
      public com.google.protobuf.ByteString
          getRampcodeBytes() {
        return instance.getRampcodeBytes();
      }
      /**
       * <code>string rampcode = 12;</code>
       * @param value The rampcode to set.
       * @return This builder for chaining.
       */
      public Builder setRampcode(
          java.lang.String value) {
        copyOnWrite();
        instance.setRampcode(value);
        return this;
      }
      /**
       * <code>string rampcode = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearRampcode() {
        copyOnWrite();
        instance.clearRampcode();
        return this;
      }
      /**
       * <code>string rampcode = 12;</code>
       * @param value The bytes for rampcode to set.
       * @return This builder for chaining.
       */
      public Builder setRampcodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRampcodeBytes(value);
        return this;
      }

      /**
       * <code>string storeCountry = 13;</code>
       * @return The storeCountry.
       */
      public java.lang.String getStoreCountry() {
        return instance.getStoreCountry();
      }
      /**
       * <code>string storeCountry = 13;</code>
       * @return The bytes for storeCountry.
       */
      public com.google.protobuf.ByteString
          getStoreCountryBytes() {
        return instance.getStoreCountryBytes();
      }
      /**
       * <code>string storeCountry = 13;</code>
       * @param value The storeCountry to set.
       * @return This builder for chaining.
       */
      public Builder setStoreCountry(
          java.lang.String value) {
        copyOnWrite();
        instance.setStoreCountry(value);
        return this;
      }
      /**
       * <code>string storeCountry = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearStoreCountry() {
        copyOnWrite();
        instance.clearStoreCountry();
        return this;
      }
      /**
       * <code>string storeCountry = 13;</code>
       * @param value The bytes for storeCountry to set.
       * @return This builder for chaining.
       */
      public Builder setStoreCountryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStoreCountryBytes(value);
        return this;
      }

      /**
       * <code>bool waitForAppContext = 14;</code>
       * @return The waitForAppContext.
       */
      public boolean getWaitForAppContext() {
        return instance.getWaitForAppContext();
      }
      /**
       * <code>bool waitForAppContext = 14;</code>
       * @param value The waitForAppContext to set.
       * @return This builder for chaining.
       */
      public Builder setWaitForAppContext(boolean value) {
        copyOnWrite();
        instance.setWaitForAppContext(value);
        return this;
      }
      /**
       * <code>bool waitForAppContext = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearWaitForAppContext() {
        copyOnWrite();
        instance.clearWaitForAppContext();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public boolean hasCapabilities() {
        return instance.hasCapabilities();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public com.tellerix.protos.viv.VivRequest.Capabilities getCapabilities() {
        return instance.getCapabilities();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public Builder setCapabilities(com.tellerix.protos.viv.VivRequest.Capabilities value) {
        copyOnWrite();
        instance.setCapabilities(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public Builder setCapabilities(
          com.tellerix.protos.viv.VivRequest.Capabilities.Builder builderForValue) {
        copyOnWrite();
        instance.setCapabilities(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public Builder mergeCapabilities(com.tellerix.protos.viv.VivRequest.Capabilities value) {
        copyOnWrite();
        instance.mergeCapabilities(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Capabilities capabilities = 15;</code>
       */
      public Builder clearCapabilities() {  copyOnWrite();
        instance.clearCapabilities();
        return this;
      }

      /**
       * <code>string deviceModel = 16;</code>
       * @return The deviceModel.
       */
      public java.lang.String getDeviceModel() {
        return instance.getDeviceModel();
      }
      /**
       * <code>string deviceModel = 16;</code>
       * @return The bytes for deviceModel.
       */
      public com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      /**
       * <code>string deviceModel = 16;</code>
       * @param value The deviceModel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceModel(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      /**
       * <code>string deviceModel = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      /**
       * <code>string deviceModel = 16;</code>
       * @param value The bytes for deviceModel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

      /**
       * <code>string deviceSubtype = 17;</code>
       * @return The deviceSubtype.
       */
      public java.lang.String getDeviceSubtype() {
        return instance.getDeviceSubtype();
      }
      /**
       * <code>string deviceSubtype = 17;</code>
       * @return The bytes for deviceSubtype.
       */
      public com.google.protobuf.ByteString
          getDeviceSubtypeBytes() {
        return instance.getDeviceSubtypeBytes();
      }
      /**
       * <code>string deviceSubtype = 17;</code>
       * @param value The deviceSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceSubtype(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceSubtype(value);
        return this;
      }
      /**
       * <code>string deviceSubtype = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceSubtype() {
        copyOnWrite();
        instance.clearDeviceSubtype();
        return this;
      }
      /**
       * <code>string deviceSubtype = 17;</code>
       * @param value The bytes for deviceSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceSubtypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceSubtypeBytes(value);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public boolean hasDeviceState() {
        return instance.hasDeviceState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public com.tellerix.protos.viv.VivRequest.DeviceState getDeviceState() {
        return instance.getDeviceState();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public Builder setDeviceState(com.tellerix.protos.viv.VivRequest.DeviceState value) {
        copyOnWrite();
        instance.setDeviceState(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public Builder setDeviceState(
          com.tellerix.protos.viv.VivRequest.DeviceState.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceState(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public Builder mergeDeviceState(com.tellerix.protos.viv.VivRequest.DeviceState value) {
        copyOnWrite();
        instance.mergeDeviceState(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DeviceState deviceState = 18;</code>
       */
      public Builder clearDeviceState() {  copyOnWrite();
        instance.clearDeviceState();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public boolean hasExecutionContext() {
        return instance.hasExecutionContext();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public com.tellerix.protos.viv.VivRequest.ExecutionContext getExecutionContext() {
        return instance.getExecutionContext();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public Builder setExecutionContext(com.tellerix.protos.viv.VivRequest.ExecutionContext value) {
        copyOnWrite();
        instance.setExecutionContext(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public Builder setExecutionContext(
          com.tellerix.protos.viv.VivRequest.ExecutionContext.Builder builderForValue) {
        copyOnWrite();
        instance.setExecutionContext(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public Builder mergeExecutionContext(com.tellerix.protos.viv.VivRequest.ExecutionContext value) {
        copyOnWrite();
        instance.mergeExecutionContext(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ExecutionContext executionContext = 19;</code>
       */
      public Builder clearExecutionContext() {  copyOnWrite();
        instance.clearExecutionContext();
        return this;
      }

      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public java.util.List<com.tellerix.protos.viv.VivRequest.ExperimentAssignment> getExperimentAssignmentsList() {
        return java.util.Collections.unmodifiableList(
            instance.getExperimentAssignmentsList());
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public int getExperimentAssignmentsCount() {
        return instance.getExperimentAssignmentsCount();
      }/**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public com.tellerix.protos.viv.VivRequest.ExperimentAssignment getExperimentAssignments(int index) {
        return instance.getExperimentAssignments(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder setExperimentAssignments(
          int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
        copyOnWrite();
        instance.setExperimentAssignments(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder setExperimentAssignments(
          int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment.Builder builderForValue) {
        copyOnWrite();
        instance.setExperimentAssignments(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder addExperimentAssignments(com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
        copyOnWrite();
        instance.addExperimentAssignments(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder addExperimentAssignments(
          int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment value) {
        copyOnWrite();
        instance.addExperimentAssignments(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder addExperimentAssignments(
          com.tellerix.protos.viv.VivRequest.ExperimentAssignment.Builder builderForValue) {
        copyOnWrite();
        instance.addExperimentAssignments(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder addExperimentAssignments(
          int index, com.tellerix.protos.viv.VivRequest.ExperimentAssignment.Builder builderForValue) {
        copyOnWrite();
        instance.addExperimentAssignments(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder addAllExperimentAssignments(
          java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.ExperimentAssignment> values) {
        copyOnWrite();
        instance.addAllExperimentAssignments(values);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder clearExperimentAssignments() {
        copyOnWrite();
        instance.clearExperimentAssignments();
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.ExperimentAssignment experimentAssignments = 20;</code>
       */
      public Builder removeExperimentAssignments(int index) {
        copyOnWrite();
        instance.removeExperimentAssignments(index);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
       * @return The enum numeric value on the wire for inputSourceType.
       */
      public int getInputSourceTypeValue() {
        return instance.getInputSourceTypeValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
       * @param value The inputSourceType to set.
       * @return This builder for chaining.
       */
      public Builder setInputSourceTypeValue(int value) {
        copyOnWrite();
        instance.setInputSourceTypeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
       * @return The inputSourceType.
       */
      public com.tellerix.protos.viv.VivRequest.InputSourceType getInputSourceType() {
        return instance.getInputSourceType();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
       * @param value The enum numeric value on the wire for inputSourceType to set.
       * @return This builder for chaining.
       */
      public Builder setInputSourceType(com.tellerix.protos.viv.VivRequest.InputSourceType value) {
        copyOnWrite();
        instance.setInputSourceType(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.InputSourceType inputSourceType = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearInputSourceType() {
        copyOnWrite();
        instance.clearInputSourceType();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
       * @return The enum numeric value on the wire for listeningMode.
       */
      public int getListeningModeValue() {
        return instance.getListeningModeValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
       * @param value The listeningMode to set.
       * @return This builder for chaining.
       */
      public Builder setListeningModeValue(int value) {
        copyOnWrite();
        instance.setListeningModeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
       * @return The listeningMode.
       */
      public com.tellerix.protos.viv.VivRequest.ListeningMode getListeningMode() {
        return instance.getListeningMode();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
       * @param value The enum numeric value on the wire for listeningMode to set.
       * @return This builder for chaining.
       */
      public Builder setListeningMode(com.tellerix.protos.viv.VivRequest.ListeningMode value) {
        copyOnWrite();
        instance.setListeningMode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.ListeningMode listeningMode = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearListeningMode() {
        copyOnWrite();
        instance.clearListeningMode();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public boolean hasMdeContext() {
        return instance.hasMdeContext();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public com.tellerix.protos.viv.VivRequest.MdeContext getMdeContext() {
        return instance.getMdeContext();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public Builder setMdeContext(com.tellerix.protos.viv.VivRequest.MdeContext value) {
        copyOnWrite();
        instance.setMdeContext(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public Builder setMdeContext(
          com.tellerix.protos.viv.VivRequest.MdeContext.Builder builderForValue) {
        copyOnWrite();
        instance.setMdeContext(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public Builder mergeMdeContext(com.tellerix.protos.viv.VivRequest.MdeContext value) {
        copyOnWrite();
        instance.mergeMdeContext(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.MdeContext mdeContext = 23;</code>
       */
      public Builder clearMdeContext() {  copyOnWrite();
        instance.clearMdeContext();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public boolean hasAsr2Params() {
        return instance.hasAsr2Params();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public com.tellerix.protos.viv.VivRequest.Asr2Params getAsr2Params() {
        return instance.getAsr2Params();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public Builder setAsr2Params(com.tellerix.protos.viv.VivRequest.Asr2Params value) {
        copyOnWrite();
        instance.setAsr2Params(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public Builder setAsr2Params(
          com.tellerix.protos.viv.VivRequest.Asr2Params.Builder builderForValue) {
        copyOnWrite();
        instance.setAsr2Params(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public Builder mergeAsr2Params(com.tellerix.protos.viv.VivRequest.Asr2Params value) {
        copyOnWrite();
        instance.mergeAsr2Params(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr2Params asr2Params = 24;</code>
       */
      public Builder clearAsr2Params() {  copyOnWrite();
        instance.clearAsr2Params();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public boolean hasTtsParams() {
        return instance.hasTtsParams();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public com.tellerix.protos.viv.VivRequest.TtsParams getTtsParams() {
        return instance.getTtsParams();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public Builder setTtsParams(com.tellerix.protos.viv.VivRequest.TtsParams value) {
        copyOnWrite();
        instance.setTtsParams(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public Builder setTtsParams(
          com.tellerix.protos.viv.VivRequest.TtsParams.Builder builderForValue) {
        copyOnWrite();
        instance.setTtsParams(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public Builder mergeTtsParams(com.tellerix.protos.viv.VivRequest.TtsParams value) {
        copyOnWrite();
        instance.mergeTtsParams(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams ttsParams = 25;</code>
       */
      public Builder clearTtsParams() {  copyOnWrite();
        instance.clearTtsParams();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
       * @return The enum numeric value on the wire for continuousConversationMode.
       */
      public int getContinuousConversationModeValue() {
        return instance.getContinuousConversationModeValue();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
       * @param value The continuousConversationMode to set.
       * @return This builder for chaining.
       */
      public Builder setContinuousConversationModeValue(int value) {
        copyOnWrite();
        instance.setContinuousConversationModeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
       * @return The continuousConversationMode.
       */
      public com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationMode() {
        return instance.getContinuousConversationMode();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
       * @param value The enum numeric value on the wire for continuousConversationMode to set.
       * @return This builder for chaining.
       */
      public Builder setContinuousConversationMode(com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
        copyOnWrite();
        instance.setContinuousConversationMode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationMode = 26;</code>
       * @return This builder for chaining.
       */
      public Builder clearContinuousConversationMode() {
        copyOnWrite();
        instance.clearContinuousConversationMode();
        return this;
      }

      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @return A list containing the continuousConversationModes.
       */
      public java.util.List<com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> getContinuousConversationModesList() {
        return instance.getContinuousConversationModesList();
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @return The count of continuousConversationModes.
       */
      public int getContinuousConversationModesCount() {
        return instance.getContinuousConversationModesCount();
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param index The index of the element to return.
       * @return The continuousConversationModes at the given index.
       */
      public com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode getContinuousConversationModes(int index) {
        return instance.getContinuousConversationModes(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param index The index to set the value at.
       * @param value The continuousConversationModes to set.
       * @return This builder for chaining.
       */
      public Builder setContinuousConversationModes(
          int index, com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
        copyOnWrite();
        instance.setContinuousConversationModes(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param value The continuousConversationModes to add.
       * @return This builder for chaining.
       */
      public Builder addContinuousConversationModes(com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode value) {
        copyOnWrite();
        instance.addContinuousConversationModes(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param values The continuousConversationModes to add.
       * @return This builder for chaining.
       */
      public Builder addAllContinuousConversationModes(
          java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode> values) {
        copyOnWrite();
        instance.addAllContinuousConversationModes(values);  return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearContinuousConversationModes() {
        copyOnWrite();
        instance.clearContinuousConversationModes();
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @return A list containing the enum numeric values on the wire for continuousConversationModes.
       */
      public java.util.List<java.lang.Integer>
      getContinuousConversationModesValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getContinuousConversationModesValueList());
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of continuousConversationModes at the given index.
       */
      public int getContinuousConversationModesValue(int index) {
        return instance.getContinuousConversationModesValue(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param index The index to set the value at.
       * @param value The enum numeric value on the wire for continuousConversationModes to set.
       * @return This builder for chaining.
       */
      public Builder setContinuousConversationModesValue(
          int index, int value) {
        copyOnWrite();
        instance.setContinuousConversationModesValue(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param value The enum numeric value on the wire for continuousConversationModes to add.
       * @return This builder for chaining.
       */
      public Builder addContinuousConversationModesValue(int value) {
        instance.addContinuousConversationModesValue(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.Metadata.ContinuousConversationMode continuousConversationModes = 27;</code>
       * @param values The enum numeric values on the wire for continuousConversationModes to add.
       * @return This builder for chaining.
       */
      public Builder addAllContinuousConversationModesValue(
          java.lang.Iterable<java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllContinuousConversationModesValue(values);
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public boolean hasTts() {
        return instance.hasTts();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public com.tellerix.protos.viv.VivRequest.TtsParams getTts() {
        return instance.getTts();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public Builder setTts(com.tellerix.protos.viv.VivRequest.TtsParams value) {
        copyOnWrite();
        instance.setTts(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public Builder setTts(
          com.tellerix.protos.viv.VivRequest.TtsParams.Builder builderForValue) {
        copyOnWrite();
        instance.setTts(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public Builder mergeTts(com.tellerix.protos.viv.VivRequest.TtsParams value) {
        copyOnWrite();
        instance.mergeTts(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.TtsParams tts = 28;</code>
       */
      public Builder clearTts() {  copyOnWrite();
        instance.clearTts();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public boolean hasIntentRequest() {
        return instance.hasIntentRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public com.tellerix.protos.viv.VivRequest.IntentRequest getIntentRequest() {
        return instance.getIntentRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public Builder setIntentRequest(com.tellerix.protos.viv.VivRequest.IntentRequest value) {
        copyOnWrite();
        instance.setIntentRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public Builder setIntentRequest(
          com.tellerix.protos.viv.VivRequest.IntentRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setIntentRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public Builder mergeIntentRequest(com.tellerix.protos.viv.VivRequest.IntentRequest value) {
        copyOnWrite();
        instance.mergeIntentRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.IntentRequest intentRequest = 40;</code>
       */
      public Builder clearIntentRequest() {
        copyOnWrite();
        instance.clearIntentRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public boolean hasAsr2SpeechToText() {
        return instance.hasAsr2SpeechToText();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public com.tellerix.protos.asr2.Asr2Request.SpeechToText getAsr2SpeechToText() {
        return instance.getAsr2SpeechToText();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public Builder setAsr2SpeechToText(com.tellerix.protos.asr2.Asr2Request.SpeechToText value) {
        copyOnWrite();
        instance.setAsr2SpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public Builder setAsr2SpeechToText(
          com.tellerix.protos.asr2.Asr2Request.SpeechToText.Builder builderForValue) {
        copyOnWrite();
        instance.setAsr2SpeechToText(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public Builder mergeAsr2SpeechToText(com.tellerix.protos.asr2.Asr2Request.SpeechToText value) {
        copyOnWrite();
        instance.mergeAsr2SpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.SpeechToText asr2SpeechToText = 41;</code>
       */
      public Builder clearAsr2SpeechToText() {
        copyOnWrite();
        instance.clearAsr2SpeechToText();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public boolean hasAsrRequest() {
        return instance.hasAsrRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public com.tellerix.protos.viv.VivRequest.Asr getAsrRequest() {
        return instance.getAsrRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public Builder setAsrRequest(com.tellerix.protos.viv.VivRequest.Asr value) {
        copyOnWrite();
        instance.setAsrRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public Builder setAsrRequest(
          com.tellerix.protos.viv.VivRequest.Asr.Builder builderForValue) {
        copyOnWrite();
        instance.setAsrRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public Builder mergeAsrRequest(com.tellerix.protos.viv.VivRequest.Asr value) {
        copyOnWrite();
        instance.mergeAsrRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.Asr asrRequest = 42;</code>
       */
      public Builder clearAsrRequest() {
        copyOnWrite();
        instance.clearAsrRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public boolean hasAsyncRequest() {
        return instance.hasAsyncRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public com.tellerix.protos.viv.VivRequest.AsyncRequest getAsyncRequest() {
        return instance.getAsyncRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public Builder setAsyncRequest(com.tellerix.protos.viv.VivRequest.AsyncRequest value) {
        copyOnWrite();
        instance.setAsyncRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public Builder setAsyncRequest(
          com.tellerix.protos.viv.VivRequest.AsyncRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAsyncRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public Builder mergeAsyncRequest(com.tellerix.protos.viv.VivRequest.AsyncRequest value) {
        copyOnWrite();
        instance.mergeAsyncRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AsyncRequest asyncRequest = 43;</code>
       */
      public Builder clearAsyncRequest() {
        copyOnWrite();
        instance.clearAsyncRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public boolean hasAutocompleteRequest() {
        return instance.hasAutocompleteRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public com.tellerix.protos.viv.VivRequest.AutocompleteRequest getAutocompleteRequest() {
        return instance.getAutocompleteRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public Builder setAutocompleteRequest(com.tellerix.protos.viv.VivRequest.AutocompleteRequest value) {
        copyOnWrite();
        instance.setAutocompleteRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public Builder setAutocompleteRequest(
          com.tellerix.protos.viv.VivRequest.AutocompleteRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAutocompleteRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public Builder mergeAutocompleteRequest(com.tellerix.protos.viv.VivRequest.AutocompleteRequest value) {
        copyOnWrite();
        instance.mergeAutocompleteRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AutocompleteRequest autocompleteRequest = 44;</code>
       */
      public Builder clearAutocompleteRequest() {
        copyOnWrite();
        instance.clearAutocompleteRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public boolean hasDetailsRequest() {
        return instance.hasDetailsRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public com.tellerix.protos.viv.VivRequest.DetailsRequest getDetailsRequest() {
        return instance.getDetailsRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public Builder setDetailsRequest(com.tellerix.protos.viv.VivRequest.DetailsRequest value) {
        copyOnWrite();
        instance.setDetailsRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public Builder setDetailsRequest(
          com.tellerix.protos.viv.VivRequest.DetailsRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDetailsRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public Builder mergeDetailsRequest(com.tellerix.protos.viv.VivRequest.DetailsRequest value) {
        copyOnWrite();
        instance.mergeDetailsRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.DetailsRequest detailsRequest = 45;</code>
       */
      public Builder clearDetailsRequest() {
        copyOnWrite();
        instance.clearDetailsRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public boolean hasLayoutRequest() {
        return instance.hasLayoutRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public com.tellerix.protos.viv.VivRequest.LayoutRequest getLayoutRequest() {
        return instance.getLayoutRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public Builder setLayoutRequest(com.tellerix.protos.viv.VivRequest.LayoutRequest value) {
        copyOnWrite();
        instance.setLayoutRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public Builder setLayoutRequest(
          com.tellerix.protos.viv.VivRequest.LayoutRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setLayoutRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public Builder mergeLayoutRequest(com.tellerix.protos.viv.VivRequest.LayoutRequest value) {
        copyOnWrite();
        instance.mergeLayoutRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.LayoutRequest layoutRequest = 46;</code>
       */
      public Builder clearLayoutRequest() {
        copyOnWrite();
        instance.clearLayoutRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public boolean hasRefreshRequest() {
        return instance.hasRefreshRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public com.tellerix.protos.viv.VivRequest.RefreshRequest getRefreshRequest() {
        return instance.getRefreshRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public Builder setRefreshRequest(com.tellerix.protos.viv.VivRequest.RefreshRequest value) {
        copyOnWrite();
        instance.setRefreshRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public Builder setRefreshRequest(
          com.tellerix.protos.viv.VivRequest.RefreshRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRefreshRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public Builder mergeRefreshRequest(com.tellerix.protos.viv.VivRequest.RefreshRequest value) {
        copyOnWrite();
        instance.mergeRefreshRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RefreshRequest refreshRequest = 47;</code>
       */
      public Builder clearRefreshRequest() {
        copyOnWrite();
        instance.clearRefreshRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public boolean hasRevisitDecisionRequest() {
        return instance.hasRevisitDecisionRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest getRevisitDecisionRequest() {
        return instance.getRevisitDecisionRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public Builder setRevisitDecisionRequest(com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest value) {
        copyOnWrite();
        instance.setRevisitDecisionRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public Builder setRevisitDecisionRequest(
          com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRevisitDecisionRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public Builder mergeRevisitDecisionRequest(com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest value) {
        copyOnWrite();
        instance.mergeRevisitDecisionRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest revisitDecisionRequest = 48;</code>
       */
      public Builder clearRevisitDecisionRequest() {
        copyOnWrite();
        instance.clearRevisitDecisionRequest();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public boolean hasAttachExecutionRequest() {
        return instance.hasAttachExecutionRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public com.tellerix.protos.viv.VivRequest.AttachExecutionRequest getAttachExecutionRequest() {
        return instance.getAttachExecutionRequest();
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public Builder setAttachExecutionRequest(com.tellerix.protos.viv.VivRequest.AttachExecutionRequest value) {
        copyOnWrite();
        instance.setAttachExecutionRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public Builder setAttachExecutionRequest(
          com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAttachExecutionRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public Builder mergeAttachExecutionRequest(com.tellerix.protos.viv.VivRequest.AttachExecutionRequest value) {
        copyOnWrite();
        instance.mergeAttachExecutionRequest(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.viv.VivRequest.AttachExecutionRequest attachExecutionRequest = 49;</code>
       */
      public Builder clearAttachExecutionRequest() {
        copyOnWrite();
        instance.clearAttachExecutionRequest();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.Metadata)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.Metadata();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "type_",
              "typeCase_",
              "can_",
              "conversationId_",
              "requestId_",
              "priorRequestId_",
              "timezone_",
              "geo_",
              "clientVersion_",
              "customerServiceCode_",
              "deviceContext_",
              "is24HourFormat_",
              "oauthCallbackUrl_",
              "rampcode_",
              "storeCountry_",
              "waitForAppContext_",
              "capabilities_",
              "deviceModel_",
              "deviceSubtype_",
              "deviceState_",
              "executionContext_",
              "experimentAssignments_",
              com.tellerix.protos.viv.VivRequest.ExperimentAssignment.class,
              "inputSourceType_",
              "listeningMode_",
              "mdeContext_",
              "asr2Params_",
              "ttsParams_",
              "continuousConversationMode_",
              "continuousConversationModes_",
              "tts_",
              com.tellerix.protos.viv.VivRequest.IntentRequest.class,
              com.tellerix.protos.asr2.Asr2Request.SpeechToText.class,
              com.tellerix.protos.viv.VivRequest.Asr.class,
              com.tellerix.protos.viv.VivRequest.AsyncRequest.class,
              com.tellerix.protos.viv.VivRequest.AutocompleteRequest.class,
              com.tellerix.protos.viv.VivRequest.DetailsRequest.class,
              com.tellerix.protos.viv.VivRequest.LayoutRequest.class,
              com.tellerix.protos.viv.VivRequest.RefreshRequest.class,
              com.tellerix.protos.viv.VivRequest.RevisitDecisionRequest.class,
              com.tellerix.protos.viv.VivRequest.AttachExecutionRequest.class,
            };
            java.lang.String info =
                "\u0000&\u0001\u0000\u00011&\u0000\u0002\u0000\u0001\t\u0002\u0208\u0003\u0002\u0004" +
                "\u0002\u0005\u0208\u0006\t\u0007\u0208\b\u0208\t\u0208\n\u0007\u000b\u0208\f\u0208" +
                "\r\u0208\u000e\u0007\u000f\t\u0010\u0208\u0011\u0208\u0012\t\u0013\t\u0014\u001b" +
                "\u0015\f\u0016\f\u0017\t\u0018\t\u0019\t\u001a\f\u001b,\u001c\t(<\u0000)<\u0000*" +
                "<\u0000+<\u0000,<\u0000-<\u0000.<\u0000/<\u00000<\u00001<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.Metadata> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.Metadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.Metadata>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.Metadata)
    private static final com.tellerix.protos.viv.VivRequest.Metadata DEFAULT_INSTANCE;
    static {
      Metadata defaultInstance = new Metadata();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Metadata.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Metadata> PARSER;

    public static com.google.protobuf.Parser<Metadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceContextOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceContext)
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceContext}
   */
  public  static final class DeviceContext extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceContext, DeviceContext.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceContext)
      DeviceContextOrBuilder {
    private DeviceContext() {
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceContext prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceContext}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.DeviceContext, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceContext)
        com.tellerix.protos.viv.VivRequest.DeviceContextOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.DeviceContext.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceContext)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.DeviceContext();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceContext> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.DeviceContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceContext>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceContext)
    private static final com.tellerix.protos.viv.VivRequest.DeviceContext DEFAULT_INSTANCE;
    static {
      DeviceContext defaultInstance = new DeviceContext();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceContext.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.DeviceContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceContext> PARSER;

    public static com.google.protobuf.Parser<DeviceContext> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceContextTimeoutOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.DeviceContextTimeout)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    java.lang.String getReason();
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
        getReasonBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceContextTimeout}
   */
  public  static final class DeviceContextTimeout extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceContextTimeout, DeviceContextTimeout.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.DeviceContextTimeout)
      DeviceContextTimeoutOrBuilder {
    private DeviceContextTimeout() {
      reason_ = "";
    }
    public static final int REASON_FIELD_NUMBER = 1;
    private java.lang.String reason_;
    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    public java.lang.String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    public com.google.protobuf.ByteString
        getReasonBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The reason to set.
     */
    private void setReason(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {
      
      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The bytes for reason to set.
     */
    private void setReasonBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      reason_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.DeviceContextTimeout prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.DeviceContextTimeout}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.DeviceContextTimeout, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.DeviceContextTimeout)
        com.tellerix.protos.viv.VivRequest.DeviceContextTimeoutOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       * @return The reason.
       */
      public java.lang.String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       * @return The bytes for reason.
       */
      public com.google.protobuf.ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The reason to set.
       * @return This builder for chaining.
       */
      public Builder setReason(
          java.lang.String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The bytes for reason to set.
       * @return This builder for chaining.
       */
      public Builder setReasonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.DeviceContextTimeout)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.DeviceContextTimeout();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reason_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.DeviceContextTimeout> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.DeviceContextTimeout>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.DeviceContextTimeout)
    private static final com.tellerix.protos.viv.VivRequest.DeviceContextTimeout DEFAULT_INSTANCE;
    static {
      DeviceContextTimeout defaultInstance = new DeviceContextTimeout();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceContextTimeout.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.DeviceContextTimeout getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceContextTimeout> PARSER;

    public static com.google.protobuf.Parser<DeviceContextTimeout> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AppContextOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AppContext)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string appId = 1;</code>
     * @return The appId.
     */
    java.lang.String getAppId();
    /**
     * <code>string appId = 1;</code>
     * @return The bytes for appId.
     */
    com.google.protobuf.ByteString
        getAppIdBytes();

    /**
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    java.lang.String getAppVersion();
    /**
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();

    /**
     * <code>string capsuleId = 3;</code>
     * @return The capsuleId.
     */
    java.lang.String getCapsuleId();
    /**
     * <code>string capsuleId = 3;</code>
     * @return The bytes for capsuleId.
     */
    com.google.protobuf.ByteString
        getCapsuleIdBytes();

    /**
     * <code>string contextBlob = 4;</code>
     * @return The contextBlob.
     */
    java.lang.String getContextBlob();
    /**
     * <code>string contextBlob = 4;</code>
     * @return The bytes for contextBlob.
     */
    com.google.protobuf.ByteString
        getContextBlobBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AppContext}
   */
  public  static final class AppContext extends
      com.google.protobuf.GeneratedMessageLite<
          AppContext, AppContext.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AppContext)
      AppContextOrBuilder {
    private AppContext() {
      appId_ = "";
      appVersion_ = "";
      capsuleId_ = "";
      contextBlob_ = "";
    }
    public static final int APPID_FIELD_NUMBER = 1;
    private java.lang.String appId_;
    /**
     * <code>string appId = 1;</code>
     * @return The appId.
     */
    public java.lang.String getAppId() {
      return appId_;
    }
    /**
     * <code>string appId = 1;</code>
     * @return The bytes for appId.
     */
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The appId to set.
     */
    private void setAppId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      appId_ = value;
    }
    /**
     * <code>string appId = 1;</code>
     */
    private void clearAppId() {
      
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
      
    }

    public static final int APPVERSION_FIELD_NUMBER = 2;
    private java.lang.String appVersion_;
    /**
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    public java.lang.String getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <code>string appVersion = 2;</code>
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      appVersion_ = value;
    }
    /**
     * <code>string appVersion = 2;</code>
     */
    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <code>string appVersion = 2;</code>
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
      
    }

    public static final int CAPSULEID_FIELD_NUMBER = 3;
    private java.lang.String capsuleId_;
    /**
     * <code>string capsuleId = 3;</code>
     * @return The capsuleId.
     */
    public java.lang.String getCapsuleId() {
      return capsuleId_;
    }
    /**
     * <code>string capsuleId = 3;</code>
     * @return The bytes for capsuleId.
     */
    public com.google.protobuf.ByteString
        getCapsuleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(capsuleId_);
    }
    /**
     * <code>string capsuleId = 3;</code>
     * @param value The capsuleId to set.
     */
    private void setCapsuleId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      capsuleId_ = value;
    }
    /**
     * <code>string capsuleId = 3;</code>
     */
    private void clearCapsuleId() {
      
      capsuleId_ = getDefaultInstance().getCapsuleId();
    }
    /**
     * <code>string capsuleId = 3;</code>
     * @param value The bytes for capsuleId to set.
     */
    private void setCapsuleIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      capsuleId_ = value.toStringUtf8();
      
    }

    public static final int CONTEXTBLOB_FIELD_NUMBER = 4;
    private java.lang.String contextBlob_;
    /**
     * <code>string contextBlob = 4;</code>
     * @return The contextBlob.
     */
    public java.lang.String getContextBlob() {
      return contextBlob_;
    }
    /**
     * <code>string contextBlob = 4;</code>
     * @return The bytes for contextBlob.
     */
    public com.google.protobuf.ByteString
        getContextBlobBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(contextBlob_);
    }
    /**
     * <code>string contextBlob = 4;</code>
     * @param value The contextBlob to set.
     */
    private void setContextBlob(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      contextBlob_ = value;
    }
    /**
     * <code>string contextBlob = 4;</code>
     */
    private void clearContextBlob() {
      
      contextBlob_ = getDefaultInstance().getContextBlob();
    }
    /**
     * <code>string contextBlob = 4;</code>
     * @param value The bytes for contextBlob to set.
     */
    private void setContextBlobBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      contextBlob_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AppContext prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AppContext}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AppContext, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AppContext)
        com.tellerix.protos.viv.VivRequest.AppContextOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AppContext.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string appId = 1;</code>
       * @return The appId.
       */
      public java.lang.String getAppId() {
        return instance.getAppId();
      }
      /**
       * <code>string appId = 1;</code>
       * @return The bytes for appId.
       */
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      /**
       * <code>string appVersion = 2;</code>
       * @return The appVersion.
       */
      public java.lang.String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <code>string appVersion = 2;</code>
       * @return The bytes for appVersion.
       */
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <code>string appVersion = 2;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <code>string appVersion = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <code>string appVersion = 2;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      /**
       * <code>string capsuleId = 3;</code>
       * @return The capsuleId.
       */
      public java.lang.String getCapsuleId() {
        return instance.getCapsuleId();
      }
      /**
       * <code>string capsuleId = 3;</code>
       * @return The bytes for capsuleId.
       */
      public com.google.protobuf.ByteString
          getCapsuleIdBytes() {
        return instance.getCapsuleIdBytes();
      }
      /**
       * <code>string capsuleId = 3;</code>
       * @param value The capsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setCapsuleId(value);
        return this;
      }
      /**
       * <code>string capsuleId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCapsuleId() {
        copyOnWrite();
        instance.clearCapsuleId();
        return this;
      }
      /**
       * <code>string capsuleId = 3;</code>
       * @param value The bytes for capsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCapsuleIdBytes(value);
        return this;
      }

      /**
       * <code>string contextBlob = 4;</code>
       * @return The contextBlob.
       */
      public java.lang.String getContextBlob() {
        return instance.getContextBlob();
      }
      /**
       * <code>string contextBlob = 4;</code>
       * @return The bytes for contextBlob.
       */
      public com.google.protobuf.ByteString
          getContextBlobBytes() {
        return instance.getContextBlobBytes();
      }
      /**
       * <code>string contextBlob = 4;</code>
       * @param value The contextBlob to set.
       * @return This builder for chaining.
       */
      public Builder setContextBlob(
          java.lang.String value) {
        copyOnWrite();
        instance.setContextBlob(value);
        return this;
      }
      /**
       * <code>string contextBlob = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearContextBlob() {
        copyOnWrite();
        instance.clearContextBlob();
        return this;
      }
      /**
       * <code>string contextBlob = 4;</code>
       * @param value The bytes for contextBlob to set.
       * @return This builder for chaining.
       */
      public Builder setContextBlobBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextBlobBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AppContext)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AppContext();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "appId_",
              "appVersion_",
              "capsuleId_",
              "contextBlob_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AppContext> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AppContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AppContext>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AppContext)
    private static final com.tellerix.protos.viv.VivRequest.AppContext DEFAULT_INSTANCE;
    static {
      AppContext defaultInstance = new AppContext();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AppContext.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AppContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppContext> PARSER;

    public static com.google.protobuf.Parser<AppContext> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AppContextTimeoutOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AppContextTimeout)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    java.lang.String getReason();
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
        getReasonBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AppContextTimeout}
   */
  public  static final class AppContextTimeout extends
      com.google.protobuf.GeneratedMessageLite<
          AppContextTimeout, AppContextTimeout.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AppContextTimeout)
      AppContextTimeoutOrBuilder {
    private AppContextTimeout() {
      reason_ = "";
    }
    public static final int REASON_FIELD_NUMBER = 1;
    private java.lang.String reason_;
    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    public java.lang.String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    public com.google.protobuf.ByteString
        getReasonBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The reason to set.
     */
    private void setReason(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {
      
      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The bytes for reason to set.
     */
    private void setReasonBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      reason_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AppContextTimeout prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AppContextTimeout}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AppContextTimeout, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AppContextTimeout)
        com.tellerix.protos.viv.VivRequest.AppContextTimeoutOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AppContextTimeout.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       * @return The reason.
       */
      public java.lang.String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       * @return The bytes for reason.
       */
      public com.google.protobuf.ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The reason to set.
       * @return This builder for chaining.
       */
      public Builder setReason(
          java.lang.String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The bytes for reason to set.
       * @return This builder for chaining.
       */
      public Builder setReasonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AppContextTimeout)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AppContextTimeout();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reason_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AppContextTimeout> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AppContextTimeout.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AppContextTimeout>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AppContextTimeout)
    private static final com.tellerix.protos.viv.VivRequest.AppContextTimeout DEFAULT_INSTANCE;
    static {
      AppContextTimeout defaultInstance = new AppContextTimeout();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AppContextTimeout.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AppContextTimeout getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppContextTimeout> PARSER;

    public static com.google.protobuf.Parser<AppContextTimeout> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NaturalLanguageInputOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.NaturalLanguageInput)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string nl = 1;</code>
     * @return The nl.
     */
    java.lang.String getNl();
    /**
     * <code>string nl = 1;</code>
     * @return The bytes for nl.
     */
    com.google.protobuf.ByteString
        getNlBytes();

    /**
     * <code>string annotatedNL = 2;</code>
     * @return The annotatedNL.
     */
    java.lang.String getAnnotatedNL();
    /**
     * <code>string annotatedNL = 2;</code>
     * @return The bytes for annotatedNL.
     */
    com.google.protobuf.ByteString
        getAnnotatedNLBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.NaturalLanguageInput}
   */
  public  static final class NaturalLanguageInput extends
      com.google.protobuf.GeneratedMessageLite<
          NaturalLanguageInput, NaturalLanguageInput.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.NaturalLanguageInput)
      NaturalLanguageInputOrBuilder {
    private NaturalLanguageInput() {
      nl_ = "";
      annotatedNL_ = "";
    }
    public static final int NL_FIELD_NUMBER = 1;
    private java.lang.String nl_;
    /**
     * <code>string nl = 1;</code>
     * @return The nl.
     */
    public java.lang.String getNl() {
      return nl_;
    }
    /**
     * <code>string nl = 1;</code>
     * @return The bytes for nl.
     */
    public com.google.protobuf.ByteString
        getNlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nl_);
    }
    /**
     * <code>string nl = 1;</code>
     * @param value The nl to set.
     */
    private void setNl(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      nl_ = value;
    }
    /**
     * <code>string nl = 1;</code>
     */
    private void clearNl() {
      
      nl_ = getDefaultInstance().getNl();
    }
    /**
     * <code>string nl = 1;</code>
     * @param value The bytes for nl to set.
     */
    private void setNlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      nl_ = value.toStringUtf8();
      
    }

    public static final int ANNOTATEDNL_FIELD_NUMBER = 2;
    private java.lang.String annotatedNL_;
    /**
     * <code>string annotatedNL = 2;</code>
     * @return The annotatedNL.
     */
    public java.lang.String getAnnotatedNL() {
      return annotatedNL_;
    }
    /**
     * <code>string annotatedNL = 2;</code>
     * @return The bytes for annotatedNL.
     */
    public com.google.protobuf.ByteString
        getAnnotatedNLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(annotatedNL_);
    }
    /**
     * <code>string annotatedNL = 2;</code>
     * @param value The annotatedNL to set.
     */
    private void setAnnotatedNL(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      annotatedNL_ = value;
    }
    /**
     * <code>string annotatedNL = 2;</code>
     */
    private void clearAnnotatedNL() {
      
      annotatedNL_ = getDefaultInstance().getAnnotatedNL();
    }
    /**
     * <code>string annotatedNL = 2;</code>
     * @param value The bytes for annotatedNL to set.
     */
    private void setAnnotatedNLBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      annotatedNL_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.NaturalLanguageInput prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.NaturalLanguageInput}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.NaturalLanguageInput, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.NaturalLanguageInput)
        com.tellerix.protos.viv.VivRequest.NaturalLanguageInputOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string nl = 1;</code>
       * @return The nl.
       */
      public java.lang.String getNl() {
        return instance.getNl();
      }
      /**
       * <code>string nl = 1;</code>
       * @return The bytes for nl.
       */
      public com.google.protobuf.ByteString
          getNlBytes() {
        return instance.getNlBytes();
      }
      /**
       * <code>string nl = 1;</code>
       * @param value The nl to set.
       * @return This builder for chaining.
       */
      public Builder setNl(
          java.lang.String value) {
        copyOnWrite();
        instance.setNl(value);
        return this;
      }
      /**
       * <code>string nl = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNl() {
        copyOnWrite();
        instance.clearNl();
        return this;
      }
      /**
       * <code>string nl = 1;</code>
       * @param value The bytes for nl to set.
       * @return This builder for chaining.
       */
      public Builder setNlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNlBytes(value);
        return this;
      }

      /**
       * <code>string annotatedNL = 2;</code>
       * @return The annotatedNL.
       */
      public java.lang.String getAnnotatedNL() {
        return instance.getAnnotatedNL();
      }
      /**
       * <code>string annotatedNL = 2;</code>
       * @return The bytes for annotatedNL.
       */
      public com.google.protobuf.ByteString
          getAnnotatedNLBytes() {
        return instance.getAnnotatedNLBytes();
      }
      /**
       * <code>string annotatedNL = 2;</code>
       * @param value The annotatedNL to set.
       * @return This builder for chaining.
       */
      public Builder setAnnotatedNL(
          java.lang.String value) {
        copyOnWrite();
        instance.setAnnotatedNL(value);
        return this;
      }
      /**
       * <code>string annotatedNL = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAnnotatedNL() {
        copyOnWrite();
        instance.clearAnnotatedNL();
        return this;
      }
      /**
       * <code>string annotatedNL = 2;</code>
       * @param value The bytes for annotatedNL to set.
       * @return This builder for chaining.
       */
      public Builder setAnnotatedNLBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAnnotatedNLBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.NaturalLanguageInput)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.NaturalLanguageInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "nl_",
              "annotatedNL_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.NaturalLanguageInput> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.NaturalLanguageInput>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.NaturalLanguageInput)
    private static final com.tellerix.protos.viv.VivRequest.NaturalLanguageInput DEFAULT_INSTANCE;
    static {
      NaturalLanguageInput defaultInstance = new NaturalLanguageInput();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NaturalLanguageInput.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.NaturalLanguageInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NaturalLanguageInput> PARSER;

    public static com.google.protobuf.Parser<NaturalLanguageInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AbortCapsuleExecutionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    java.lang.String getReason();
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
        getReasonBytes();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution}
   */
  public  static final class AbortCapsuleExecution extends
      com.google.protobuf.GeneratedMessageLite<
          AbortCapsuleExecution, AbortCapsuleExecution.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution)
      AbortCapsuleExecutionOrBuilder {
    private AbortCapsuleExecution() {
      reason_ = "";
    }
    public static final int REASON_FIELD_NUMBER = 1;
    private java.lang.String reason_;
    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    public java.lang.String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    public com.google.protobuf.ByteString
        getReasonBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The reason to set.
     */
    private void setReason(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
  
      reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {
      
      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     * @param value The bytes for reason to set.
     */
    private void setReasonBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      reason_ = value.toStringUtf8();
      
    }

    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution)
        com.tellerix.protos.viv.VivRequest.AbortCapsuleExecutionOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       * @return The reason.
       */
      public java.lang.String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       * @return The bytes for reason.
       */
      public com.google.protobuf.ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The reason to set.
       * @return This builder for chaining.
       */
      public Builder setReason(
          java.lang.String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       * @param value The bytes for reason to set.
       * @return This builder for chaining.
       */
      public Builder setReasonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reason_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution)
    private static final com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution DEFAULT_INSTANCE;
    static {
      AbortCapsuleExecution defaultInstance = new AbortCapsuleExecution();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AbortCapsuleExecution.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AbortCapsuleExecution> PARSER;

    public static com.google.protobuf.Parser<AbortCapsuleExecution> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InstalledAppsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.VivRequest.InstalledApps)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    java.util.List<com.tellerix.protos.viv.VivRequest.App> 
        getAppsList();
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    com.tellerix.protos.viv.VivRequest.App getApps(int index);
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    int getAppsCount();
  }
  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest.InstalledApps}
   */
  public  static final class InstalledApps extends
      com.google.protobuf.GeneratedMessageLite<
          InstalledApps, InstalledApps.Builder> implements
      // @@protoc_insertion_point(message_implements:com.tellerix.protos.viv.VivRequest.InstalledApps)
      InstalledAppsOrBuilder {
    private InstalledApps() {
      apps_ = emptyProtobufList();
    }
    public static final int APPS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.App> apps_;
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    public java.util.List<com.tellerix.protos.viv.VivRequest.App> getAppsList() {
      return apps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    public java.util.List<? extends com.tellerix.protos.viv.VivRequest.AppOrBuilder> 
        getAppsOrBuilderList() {
      return apps_;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    public int getAppsCount() {
      return apps_.size();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    public com.tellerix.protos.viv.VivRequest.App getApps(int index) {
      return apps_.get(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AppOrBuilder getAppsOrBuilder(
        int index) {
      return apps_.get(index);
    }
    private void ensureAppsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.tellerix.protos.viv.VivRequest.App> tmp = apps_;
      if (!tmp.isModifiable()) {
        apps_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void setApps(
        int index, com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.set(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void addApps(com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.add(value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void addApps(
        int index, com.tellerix.protos.viv.VivRequest.App value) {
      value.getClass();
  ensureAppsIsMutable();
      apps_.add(index, value);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void addAllApps(
        java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.App> values) {
      ensureAppsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, apps_);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void clearApps() {
      apps_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
     */
    private void removeApps(int index) {
      ensureAppsIsMutable();
      apps_.remove(index);
    }

    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.tellerix.protos.viv.VivRequest.InstalledApps parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tellerix.protos.viv.VivRequest.InstalledApps prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.viv.VivRequest.InstalledApps}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.tellerix.protos.viv.VivRequest.InstalledApps, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest.InstalledApps)
        com.tellerix.protos.viv.VivRequest.InstalledAppsOrBuilder {
      // Construct using com.tellerix.protos.viv.VivRequest.InstalledApps.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public java.util.List<com.tellerix.protos.viv.VivRequest.App> getAppsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAppsList());
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public int getAppsCount() {
        return instance.getAppsCount();
      }/**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public com.tellerix.protos.viv.VivRequest.App getApps(int index) {
        return instance.getApps(index);
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder setApps(
          int index, com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.setApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder setApps(
          int index, com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.setApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder addApps(com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.addApps(value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder addApps(
          int index, com.tellerix.protos.viv.VivRequest.App value) {
        copyOnWrite();
        instance.addApps(index, value);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder addApps(
          com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.addApps(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder addApps(
          int index, com.tellerix.protos.viv.VivRequest.App.Builder builderForValue) {
        copyOnWrite();
        instance.addApps(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder addAllApps(
          java.lang.Iterable<? extends com.tellerix.protos.viv.VivRequest.App> values) {
        copyOnWrite();
        instance.addAllApps(values);
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder clearApps() {
        copyOnWrite();
        instance.clearApps();
        return this;
      }
      /**
       * <code>repeated .com.tellerix.protos.viv.VivRequest.App apps = 1;</code>
       */
      public Builder removeApps(int index) {
        copyOnWrite();
        instance.removeApps(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest.InstalledApps)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.tellerix.protos.viv.VivRequest.InstalledApps();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "apps_",
              com.tellerix.protos.viv.VivRequest.App.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest.InstalledApps> parser = PARSER;
          if (parser == null) {
            synchronized (com.tellerix.protos.viv.VivRequest.InstalledApps.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest.InstalledApps>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest.InstalledApps)
    private static final com.tellerix.protos.viv.VivRequest.InstalledApps DEFAULT_INSTANCE;
    static {
      InstalledApps defaultInstance = new InstalledApps();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        InstalledApps.class, defaultInstance);
    }

    public static com.tellerix.protos.viv.VivRequest.InstalledApps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<InstalledApps> PARSER;

    public static com.google.protobuf.Parser<InstalledApps> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  private int typeCase_ = 0;
  private java.lang.Object type_;
  public enum TypeCase {
    GEOPOSITIONEVENT(1),
    ASREVENT(2),
    FUNCTIONRESPONSEEVENT(3),
    METADATAEVENT(4),
    DEVICECONTEXTEVENT(5),
    DEVICECONTEXTTIMEOUTEVENT(6),
    APPCONTEXTEVENT(7),
    APPCONTEXTTIMEOUTEVENT(8),
    NATURALLANGUAGEINPUTEVENT(9),
    ABORTCAPSULEEXECUTIONEVENT(10),
    UPDATEINSTALLEDAPPSEVENT(11),
    ASR2AUDIODATA(12),
    ASR2VOCABDATA(13),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return GEOPOSITIONEVENT;
        case 2: return ASREVENT;
        case 3: return FUNCTIONRESPONSEEVENT;
        case 4: return METADATAEVENT;
        case 5: return DEVICECONTEXTEVENT;
        case 6: return DEVICECONTEXTTIMEOUTEVENT;
        case 7: return APPCONTEXTEVENT;
        case 8: return APPCONTEXTTIMEOUTEVENT;
        case 9: return NATURALLANGUAGEINPUTEVENT;
        case 10: return ABORTCAPSULEEXECUTIONEVENT;
        case 11: return UPDATEINSTALLEDAPPSEVENT;
        case 12: return ASR2AUDIODATA;
        case 13: return ASR2VOCABDATA;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  public static final int GEOPOSITIONEVENT_FIELD_NUMBER = 1;
  /**
   * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
   */
  public boolean hasGeoPositionEvent() {
    return typeCase_ == 1;
  }
  /**
   * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
   */
  public com.tellerix.protos.shared.GeoPosition getGeoPositionEvent() {
    if (typeCase_ == 1) {
       return (com.tellerix.protos.shared.GeoPosition) type_;
    }
    return com.tellerix.protos.shared.GeoPosition.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
   */
  private void setGeoPositionEvent(com.tellerix.protos.shared.GeoPosition value) {
    value.getClass();
  type_ = value;
    typeCase_ = 1;
  }
  /**
   * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
   */
  private void mergeGeoPositionEvent(com.tellerix.protos.shared.GeoPosition value) {
    value.getClass();
  if (typeCase_ == 1 &&
        type_ != com.tellerix.protos.shared.GeoPosition.getDefaultInstance()) {
      type_ = com.tellerix.protos.shared.GeoPosition.newBuilder((com.tellerix.protos.shared.GeoPosition) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 1;
  }
  /**
   * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
   */
  private void clearGeoPositionEvent() {
    if (typeCase_ == 1) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ASREVENT_FIELD_NUMBER = 2;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
   */
  @java.lang.Deprecated public boolean hasAsrEvent() {
    return typeCase_ == 2;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
   */
  @java.lang.Deprecated public com.tellerix.protos.viv.VivRequest.Asr getAsrEvent() {
    if (typeCase_ == 2) {
       return (com.tellerix.protos.viv.VivRequest.Asr) type_;
    }
    return com.tellerix.protos.viv.VivRequest.Asr.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
   */
  private void setAsrEvent(com.tellerix.protos.viv.VivRequest.Asr value) {
    value.getClass();
  type_ = value;
    typeCase_ = 2;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
   */
  private void mergeAsrEvent(com.tellerix.protos.viv.VivRequest.Asr value) {
    value.getClass();
  if (typeCase_ == 2 &&
        type_ != com.tellerix.protos.viv.VivRequest.Asr.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.Asr.newBuilder((com.tellerix.protos.viv.VivRequest.Asr) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 2;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
   */
  private void clearAsrEvent() {
    if (typeCase_ == 2) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int FUNCTIONRESPONSEEVENT_FIELD_NUMBER = 3;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
   */
  public boolean hasFunctionResponseEvent() {
    return typeCase_ == 3;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
   */
  public com.tellerix.protos.viv.VivRequest.FunctionResponse getFunctionResponseEvent() {
    if (typeCase_ == 3) {
       return (com.tellerix.protos.viv.VivRequest.FunctionResponse) type_;
    }
    return com.tellerix.protos.viv.VivRequest.FunctionResponse.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
   */
  private void setFunctionResponseEvent(com.tellerix.protos.viv.VivRequest.FunctionResponse value) {
    value.getClass();
  type_ = value;
    typeCase_ = 3;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
   */
  private void mergeFunctionResponseEvent(com.tellerix.protos.viv.VivRequest.FunctionResponse value) {
    value.getClass();
  if (typeCase_ == 3 &&
        type_ != com.tellerix.protos.viv.VivRequest.FunctionResponse.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.FunctionResponse.newBuilder((com.tellerix.protos.viv.VivRequest.FunctionResponse) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 3;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
   */
  private void clearFunctionResponseEvent() {
    if (typeCase_ == 3) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int METADATAEVENT_FIELD_NUMBER = 4;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
   */
  public boolean hasMetadataEvent() {
    return typeCase_ == 4;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
   */
  public com.tellerix.protos.viv.VivRequest.Metadata getMetadataEvent() {
    if (typeCase_ == 4) {
       return (com.tellerix.protos.viv.VivRequest.Metadata) type_;
    }
    return com.tellerix.protos.viv.VivRequest.Metadata.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
   */
  private void setMetadataEvent(com.tellerix.protos.viv.VivRequest.Metadata value) {
    value.getClass();
  type_ = value;
    typeCase_ = 4;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
   */
  private void mergeMetadataEvent(com.tellerix.protos.viv.VivRequest.Metadata value) {
    value.getClass();
  if (typeCase_ == 4 &&
        type_ != com.tellerix.protos.viv.VivRequest.Metadata.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.Metadata.newBuilder((com.tellerix.protos.viv.VivRequest.Metadata) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 4;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
   */
  private void clearMetadataEvent() {
    if (typeCase_ == 4) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int DEVICECONTEXTEVENT_FIELD_NUMBER = 5;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
   */
  public boolean hasDeviceContextEvent() {
    return typeCase_ == 5;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
   */
  public com.tellerix.protos.viv.VivRequest.DeviceContext getDeviceContextEvent() {
    if (typeCase_ == 5) {
       return (com.tellerix.protos.viv.VivRequest.DeviceContext) type_;
    }
    return com.tellerix.protos.viv.VivRequest.DeviceContext.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
   */
  private void setDeviceContextEvent(com.tellerix.protos.viv.VivRequest.DeviceContext value) {
    value.getClass();
  type_ = value;
    typeCase_ = 5;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
   */
  private void mergeDeviceContextEvent(com.tellerix.protos.viv.VivRequest.DeviceContext value) {
    value.getClass();
  if (typeCase_ == 5 &&
        type_ != com.tellerix.protos.viv.VivRequest.DeviceContext.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.DeviceContext.newBuilder((com.tellerix.protos.viv.VivRequest.DeviceContext) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 5;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
   */
  private void clearDeviceContextEvent() {
    if (typeCase_ == 5) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int DEVICECONTEXTTIMEOUTEVENT_FIELD_NUMBER = 6;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
   */
  public boolean hasDeviceContextTimeoutEvent() {
    return typeCase_ == 6;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
   */
  public com.tellerix.protos.viv.VivRequest.DeviceContextTimeout getDeviceContextTimeoutEvent() {
    if (typeCase_ == 6) {
       return (com.tellerix.protos.viv.VivRequest.DeviceContextTimeout) type_;
    }
    return com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
   */
  private void setDeviceContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.DeviceContextTimeout value) {
    value.getClass();
  type_ = value;
    typeCase_ = 6;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
   */
  private void mergeDeviceContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.DeviceContextTimeout value) {
    value.getClass();
  if (typeCase_ == 6 &&
        type_ != com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.newBuilder((com.tellerix.protos.viv.VivRequest.DeviceContextTimeout) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 6;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
   */
  private void clearDeviceContextTimeoutEvent() {
    if (typeCase_ == 6) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int APPCONTEXTEVENT_FIELD_NUMBER = 7;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
   */
  public boolean hasAppContextEvent() {
    return typeCase_ == 7;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
   */
  public com.tellerix.protos.viv.VivRequest.AppContext getAppContextEvent() {
    if (typeCase_ == 7) {
       return (com.tellerix.protos.viv.VivRequest.AppContext) type_;
    }
    return com.tellerix.protos.viv.VivRequest.AppContext.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
   */
  private void setAppContextEvent(com.tellerix.protos.viv.VivRequest.AppContext value) {
    value.getClass();
  type_ = value;
    typeCase_ = 7;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
   */
  private void mergeAppContextEvent(com.tellerix.protos.viv.VivRequest.AppContext value) {
    value.getClass();
  if (typeCase_ == 7 &&
        type_ != com.tellerix.protos.viv.VivRequest.AppContext.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.AppContext.newBuilder((com.tellerix.protos.viv.VivRequest.AppContext) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 7;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
   */
  private void clearAppContextEvent() {
    if (typeCase_ == 7) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int APPCONTEXTTIMEOUTEVENT_FIELD_NUMBER = 8;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
   */
  public boolean hasAppContextTimeoutEvent() {
    return typeCase_ == 8;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
   */
  public com.tellerix.protos.viv.VivRequest.AppContextTimeout getAppContextTimeoutEvent() {
    if (typeCase_ == 8) {
       return (com.tellerix.protos.viv.VivRequest.AppContextTimeout) type_;
    }
    return com.tellerix.protos.viv.VivRequest.AppContextTimeout.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
   */
  private void setAppContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.AppContextTimeout value) {
    value.getClass();
  type_ = value;
    typeCase_ = 8;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
   */
  private void mergeAppContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.AppContextTimeout value) {
    value.getClass();
  if (typeCase_ == 8 &&
        type_ != com.tellerix.protos.viv.VivRequest.AppContextTimeout.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.AppContextTimeout.newBuilder((com.tellerix.protos.viv.VivRequest.AppContextTimeout) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 8;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
   */
  private void clearAppContextTimeoutEvent() {
    if (typeCase_ == 8) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int NATURALLANGUAGEINPUTEVENT_FIELD_NUMBER = 9;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
   */
  public boolean hasNaturalLanguageInputEvent() {
    return typeCase_ == 9;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
   */
  public com.tellerix.protos.viv.VivRequest.NaturalLanguageInput getNaturalLanguageInputEvent() {
    if (typeCase_ == 9) {
       return (com.tellerix.protos.viv.VivRequest.NaturalLanguageInput) type_;
    }
    return com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
   */
  private void setNaturalLanguageInputEvent(com.tellerix.protos.viv.VivRequest.NaturalLanguageInput value) {
    value.getClass();
  type_ = value;
    typeCase_ = 9;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
   */
  private void mergeNaturalLanguageInputEvent(com.tellerix.protos.viv.VivRequest.NaturalLanguageInput value) {
    value.getClass();
  if (typeCase_ == 9 &&
        type_ != com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.newBuilder((com.tellerix.protos.viv.VivRequest.NaturalLanguageInput) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 9;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
   */
  private void clearNaturalLanguageInputEvent() {
    if (typeCase_ == 9) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ABORTCAPSULEEXECUTIONEVENT_FIELD_NUMBER = 10;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
   */
  public boolean hasAbortCapsuleExecutionEvent() {
    return typeCase_ == 10;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
   */
  public com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution getAbortCapsuleExecutionEvent() {
    if (typeCase_ == 10) {
       return (com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution) type_;
    }
    return com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
   */
  private void setAbortCapsuleExecutionEvent(com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution value) {
    value.getClass();
  type_ = value;
    typeCase_ = 10;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
   */
  private void mergeAbortCapsuleExecutionEvent(com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution value) {
    value.getClass();
  if (typeCase_ == 10 &&
        type_ != com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.newBuilder((com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 10;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
   */
  private void clearAbortCapsuleExecutionEvent() {
    if (typeCase_ == 10) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int UPDATEINSTALLEDAPPSEVENT_FIELD_NUMBER = 11;
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
   */
  public boolean hasUpdateInstalledAppsEvent() {
    return typeCase_ == 11;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
   */
  public com.tellerix.protos.viv.VivRequest.InstalledApps getUpdateInstalledAppsEvent() {
    if (typeCase_ == 11) {
       return (com.tellerix.protos.viv.VivRequest.InstalledApps) type_;
    }
    return com.tellerix.protos.viv.VivRequest.InstalledApps.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
   */
  private void setUpdateInstalledAppsEvent(com.tellerix.protos.viv.VivRequest.InstalledApps value) {
    value.getClass();
  type_ = value;
    typeCase_ = 11;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
   */
  private void mergeUpdateInstalledAppsEvent(com.tellerix.protos.viv.VivRequest.InstalledApps value) {
    value.getClass();
  if (typeCase_ == 11 &&
        type_ != com.tellerix.protos.viv.VivRequest.InstalledApps.getDefaultInstance()) {
      type_ = com.tellerix.protos.viv.VivRequest.InstalledApps.newBuilder((com.tellerix.protos.viv.VivRequest.InstalledApps) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 11;
  }
  /**
   * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
   */
  private void clearUpdateInstalledAppsEvent() {
    if (typeCase_ == 11) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ASR2AUDIODATA_FIELD_NUMBER = 12;
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
   */
  public boolean hasAsr2AudioData() {
    return typeCase_ == 12;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
   */
  public com.tellerix.protos.asr2.Asr2Request.AudioData getAsr2AudioData() {
    if (typeCase_ == 12) {
       return (com.tellerix.protos.asr2.Asr2Request.AudioData) type_;
    }
    return com.tellerix.protos.asr2.Asr2Request.AudioData.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
   */
  private void setAsr2AudioData(com.tellerix.protos.asr2.Asr2Request.AudioData value) {
    value.getClass();
  type_ = value;
    typeCase_ = 12;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
   */
  private void mergeAsr2AudioData(com.tellerix.protos.asr2.Asr2Request.AudioData value) {
    value.getClass();
  if (typeCase_ == 12 &&
        type_ != com.tellerix.protos.asr2.Asr2Request.AudioData.getDefaultInstance()) {
      type_ = com.tellerix.protos.asr2.Asr2Request.AudioData.newBuilder((com.tellerix.protos.asr2.Asr2Request.AudioData) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 12;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
   */
  private void clearAsr2AudioData() {
    if (typeCase_ == 12) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ASR2VOCABDATA_FIELD_NUMBER = 13;
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
   */
  public boolean hasAsr2VocabData() {
    return typeCase_ == 13;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
   */
  public com.tellerix.protos.asr2.Asr2Request.VocabData getAsr2VocabData() {
    if (typeCase_ == 13) {
       return (com.tellerix.protos.asr2.Asr2Request.VocabData) type_;
    }
    return com.tellerix.protos.asr2.Asr2Request.VocabData.getDefaultInstance();
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
   */
  private void setAsr2VocabData(com.tellerix.protos.asr2.Asr2Request.VocabData value) {
    value.getClass();
  type_ = value;
    typeCase_ = 13;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
   */
  private void mergeAsr2VocabData(com.tellerix.protos.asr2.Asr2Request.VocabData value) {
    value.getClass();
  if (typeCase_ == 13 &&
        type_ != com.tellerix.protos.asr2.Asr2Request.VocabData.getDefaultInstance()) {
      type_ = com.tellerix.protos.asr2.Asr2Request.VocabData.newBuilder((com.tellerix.protos.asr2.Asr2Request.VocabData) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 13;
  }
  /**
   * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
   */
  private void clearAsr2VocabData() {
    if (typeCase_ == 13) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static com.tellerix.protos.viv.VivRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.tellerix.protos.viv.VivRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.tellerix.protos.viv.VivRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.tellerix.protos.viv.VivRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.tellerix.protos.viv.VivRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.viv.VivRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.tellerix.protos.viv.VivRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tellerix.protos.viv.VivRequest)
      com.tellerix.protos.viv.VivRequestOrBuilder {
    // Construct using com.tellerix.protos.viv.VivRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public TypeCase
        getTypeCase() {
      return instance.getTypeCase();
    }

    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }


    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public boolean hasGeoPositionEvent() {
      return instance.hasGeoPositionEvent();
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public com.tellerix.protos.shared.GeoPosition getGeoPositionEvent() {
      return instance.getGeoPositionEvent();
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public Builder setGeoPositionEvent(com.tellerix.protos.shared.GeoPosition value) {
      copyOnWrite();
      instance.setGeoPositionEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public Builder setGeoPositionEvent(
        com.tellerix.protos.shared.GeoPosition.Builder builderForValue) {
      copyOnWrite();
      instance.setGeoPositionEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public Builder mergeGeoPositionEvent(com.tellerix.protos.shared.GeoPosition value) {
      copyOnWrite();
      instance.mergeGeoPositionEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.shared.GeoPosition geoPositionEvent = 1;</code>
     */
    public Builder clearGeoPositionEvent() {
      copyOnWrite();
      instance.clearGeoPositionEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public boolean hasAsrEvent() {
      return instance.hasAsrEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public com.tellerix.protos.viv.VivRequest.Asr getAsrEvent() {
      return instance.getAsrEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder setAsrEvent(com.tellerix.protos.viv.VivRequest.Asr value) {
      copyOnWrite();
      instance.setAsrEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder setAsrEvent(
        com.tellerix.protos.viv.VivRequest.Asr.Builder builderForValue) {
      copyOnWrite();
      instance.setAsrEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder mergeAsrEvent(com.tellerix.protos.viv.VivRequest.Asr value) {
      copyOnWrite();
      instance.mergeAsrEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Asr asrEvent = 2 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder clearAsrEvent() {
      copyOnWrite();
      instance.clearAsrEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public boolean hasFunctionResponseEvent() {
      return instance.hasFunctionResponseEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public com.tellerix.protos.viv.VivRequest.FunctionResponse getFunctionResponseEvent() {
      return instance.getFunctionResponseEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public Builder setFunctionResponseEvent(com.tellerix.protos.viv.VivRequest.FunctionResponse value) {
      copyOnWrite();
      instance.setFunctionResponseEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public Builder setFunctionResponseEvent(
        com.tellerix.protos.viv.VivRequest.FunctionResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setFunctionResponseEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public Builder mergeFunctionResponseEvent(com.tellerix.protos.viv.VivRequest.FunctionResponse value) {
      copyOnWrite();
      instance.mergeFunctionResponseEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.FunctionResponse functionResponseEvent = 3;</code>
     */
    public Builder clearFunctionResponseEvent() {
      copyOnWrite();
      instance.clearFunctionResponseEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public boolean hasMetadataEvent() {
      return instance.hasMetadataEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public com.tellerix.protos.viv.VivRequest.Metadata getMetadataEvent() {
      return instance.getMetadataEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public Builder setMetadataEvent(com.tellerix.protos.viv.VivRequest.Metadata value) {
      copyOnWrite();
      instance.setMetadataEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public Builder setMetadataEvent(
        com.tellerix.protos.viv.VivRequest.Metadata.Builder builderForValue) {
      copyOnWrite();
      instance.setMetadataEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public Builder mergeMetadataEvent(com.tellerix.protos.viv.VivRequest.Metadata value) {
      copyOnWrite();
      instance.mergeMetadataEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.Metadata metadataEvent = 4;</code>
     */
    public Builder clearMetadataEvent() {
      copyOnWrite();
      instance.clearMetadataEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public boolean hasDeviceContextEvent() {
      return instance.hasDeviceContextEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceContext getDeviceContextEvent() {
      return instance.getDeviceContextEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public Builder setDeviceContextEvent(com.tellerix.protos.viv.VivRequest.DeviceContext value) {
      copyOnWrite();
      instance.setDeviceContextEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public Builder setDeviceContextEvent(
        com.tellerix.protos.viv.VivRequest.DeviceContext.Builder builderForValue) {
      copyOnWrite();
      instance.setDeviceContextEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public Builder mergeDeviceContextEvent(com.tellerix.protos.viv.VivRequest.DeviceContext value) {
      copyOnWrite();
      instance.mergeDeviceContextEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContext deviceContextEvent = 5;</code>
     */
    public Builder clearDeviceContextEvent() {
      copyOnWrite();
      instance.clearDeviceContextEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public boolean hasDeviceContextTimeoutEvent() {
      return instance.hasDeviceContextTimeoutEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public com.tellerix.protos.viv.VivRequest.DeviceContextTimeout getDeviceContextTimeoutEvent() {
      return instance.getDeviceContextTimeoutEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public Builder setDeviceContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.DeviceContextTimeout value) {
      copyOnWrite();
      instance.setDeviceContextTimeoutEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public Builder setDeviceContextTimeoutEvent(
        com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.Builder builderForValue) {
      copyOnWrite();
      instance.setDeviceContextTimeoutEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public Builder mergeDeviceContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.DeviceContextTimeout value) {
      copyOnWrite();
      instance.mergeDeviceContextTimeoutEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.DeviceContextTimeout deviceContextTimeoutEvent = 6;</code>
     */
    public Builder clearDeviceContextTimeoutEvent() {
      copyOnWrite();
      instance.clearDeviceContextTimeoutEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public boolean hasAppContextEvent() {
      return instance.hasAppContextEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AppContext getAppContextEvent() {
      return instance.getAppContextEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public Builder setAppContextEvent(com.tellerix.protos.viv.VivRequest.AppContext value) {
      copyOnWrite();
      instance.setAppContextEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public Builder setAppContextEvent(
        com.tellerix.protos.viv.VivRequest.AppContext.Builder builderForValue) {
      copyOnWrite();
      instance.setAppContextEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public Builder mergeAppContextEvent(com.tellerix.protos.viv.VivRequest.AppContext value) {
      copyOnWrite();
      instance.mergeAppContextEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContext appContextEvent = 7;</code>
     */
    public Builder clearAppContextEvent() {
      copyOnWrite();
      instance.clearAppContextEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public boolean hasAppContextTimeoutEvent() {
      return instance.hasAppContextTimeoutEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AppContextTimeout getAppContextTimeoutEvent() {
      return instance.getAppContextTimeoutEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public Builder setAppContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.AppContextTimeout value) {
      copyOnWrite();
      instance.setAppContextTimeoutEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public Builder setAppContextTimeoutEvent(
        com.tellerix.protos.viv.VivRequest.AppContextTimeout.Builder builderForValue) {
      copyOnWrite();
      instance.setAppContextTimeoutEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public Builder mergeAppContextTimeoutEvent(com.tellerix.protos.viv.VivRequest.AppContextTimeout value) {
      copyOnWrite();
      instance.mergeAppContextTimeoutEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AppContextTimeout appContextTimeoutEvent = 8;</code>
     */
    public Builder clearAppContextTimeoutEvent() {
      copyOnWrite();
      instance.clearAppContextTimeoutEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public boolean hasNaturalLanguageInputEvent() {
      return instance.hasNaturalLanguageInputEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public com.tellerix.protos.viv.VivRequest.NaturalLanguageInput getNaturalLanguageInputEvent() {
      return instance.getNaturalLanguageInputEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public Builder setNaturalLanguageInputEvent(com.tellerix.protos.viv.VivRequest.NaturalLanguageInput value) {
      copyOnWrite();
      instance.setNaturalLanguageInputEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public Builder setNaturalLanguageInputEvent(
        com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.Builder builderForValue) {
      copyOnWrite();
      instance.setNaturalLanguageInputEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public Builder mergeNaturalLanguageInputEvent(com.tellerix.protos.viv.VivRequest.NaturalLanguageInput value) {
      copyOnWrite();
      instance.mergeNaturalLanguageInputEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.NaturalLanguageInput naturalLanguageInputEvent = 9;</code>
     */
    public Builder clearNaturalLanguageInputEvent() {
      copyOnWrite();
      instance.clearNaturalLanguageInputEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public boolean hasAbortCapsuleExecutionEvent() {
      return instance.hasAbortCapsuleExecutionEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution getAbortCapsuleExecutionEvent() {
      return instance.getAbortCapsuleExecutionEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public Builder setAbortCapsuleExecutionEvent(com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution value) {
      copyOnWrite();
      instance.setAbortCapsuleExecutionEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public Builder setAbortCapsuleExecutionEvent(
        com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.Builder builderForValue) {
      copyOnWrite();
      instance.setAbortCapsuleExecutionEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public Builder mergeAbortCapsuleExecutionEvent(com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution value) {
      copyOnWrite();
      instance.mergeAbortCapsuleExecutionEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution abortCapsuleExecutionEvent = 10;</code>
     */
    public Builder clearAbortCapsuleExecutionEvent() {
      copyOnWrite();
      instance.clearAbortCapsuleExecutionEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public boolean hasUpdateInstalledAppsEvent() {
      return instance.hasUpdateInstalledAppsEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public com.tellerix.protos.viv.VivRequest.InstalledApps getUpdateInstalledAppsEvent() {
      return instance.getUpdateInstalledAppsEvent();
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public Builder setUpdateInstalledAppsEvent(com.tellerix.protos.viv.VivRequest.InstalledApps value) {
      copyOnWrite();
      instance.setUpdateInstalledAppsEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public Builder setUpdateInstalledAppsEvent(
        com.tellerix.protos.viv.VivRequest.InstalledApps.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdateInstalledAppsEvent(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public Builder mergeUpdateInstalledAppsEvent(com.tellerix.protos.viv.VivRequest.InstalledApps value) {
      copyOnWrite();
      instance.mergeUpdateInstalledAppsEvent(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.viv.VivRequest.InstalledApps updateInstalledAppsEvent = 11;</code>
     */
    public Builder clearUpdateInstalledAppsEvent() {
      copyOnWrite();
      instance.clearUpdateInstalledAppsEvent();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public boolean hasAsr2AudioData() {
      return instance.hasAsr2AudioData();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public com.tellerix.protos.asr2.Asr2Request.AudioData getAsr2AudioData() {
      return instance.getAsr2AudioData();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public Builder setAsr2AudioData(com.tellerix.protos.asr2.Asr2Request.AudioData value) {
      copyOnWrite();
      instance.setAsr2AudioData(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public Builder setAsr2AudioData(
        com.tellerix.protos.asr2.Asr2Request.AudioData.Builder builderForValue) {
      copyOnWrite();
      instance.setAsr2AudioData(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public Builder mergeAsr2AudioData(com.tellerix.protos.asr2.Asr2Request.AudioData value) {
      copyOnWrite();
      instance.mergeAsr2AudioData(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.AudioData asr2AudioData = 12;</code>
     */
    public Builder clearAsr2AudioData() {
      copyOnWrite();
      instance.clearAsr2AudioData();
      return this;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public boolean hasAsr2VocabData() {
      return instance.hasAsr2VocabData();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public com.tellerix.protos.asr2.Asr2Request.VocabData getAsr2VocabData() {
      return instance.getAsr2VocabData();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public Builder setAsr2VocabData(com.tellerix.protos.asr2.Asr2Request.VocabData value) {
      copyOnWrite();
      instance.setAsr2VocabData(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public Builder setAsr2VocabData(
        com.tellerix.protos.asr2.Asr2Request.VocabData.Builder builderForValue) {
      copyOnWrite();
      instance.setAsr2VocabData(builderForValue.build());
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public Builder mergeAsr2VocabData(com.tellerix.protos.asr2.Asr2Request.VocabData value) {
      copyOnWrite();
      instance.mergeAsr2VocabData(value);
      return this;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.VocabData asr2VocabData = 13;</code>
     */
    public Builder clearAsr2VocabData() {
      copyOnWrite();
      instance.clearAsr2VocabData();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.VivRequest)
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.tellerix.protos.viv.VivRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "typeCase_",
            com.tellerix.protos.shared.GeoPosition.class,
            com.tellerix.protos.viv.VivRequest.Asr.class,
            com.tellerix.protos.viv.VivRequest.FunctionResponse.class,
            com.tellerix.protos.viv.VivRequest.Metadata.class,
            com.tellerix.protos.viv.VivRequest.DeviceContext.class,
            com.tellerix.protos.viv.VivRequest.DeviceContextTimeout.class,
            com.tellerix.protos.viv.VivRequest.AppContext.class,
            com.tellerix.protos.viv.VivRequest.AppContextTimeout.class,
            com.tellerix.protos.viv.VivRequest.NaturalLanguageInput.class,
            com.tellerix.protos.viv.VivRequest.AbortCapsuleExecution.class,
            com.tellerix.protos.viv.VivRequest.InstalledApps.class,
            com.tellerix.protos.asr2.Asr2Request.AudioData.class,
            com.tellerix.protos.asr2.Asr2Request.VocabData.class,
          };
          java.lang.String info =
              "\u0000\r\u0001\u0000\u0001\r\r\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003" +
              "<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<" +
              "\u0000\u000b<\u0000\f<\u0000\r<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.tellerix.protos.viv.VivRequest> parser = PARSER;
        if (parser == null) {
          synchronized (com.tellerix.protos.viv.VivRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.tellerix.protos.viv.VivRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.VivRequest)
  private static final com.tellerix.protos.viv.VivRequest DEFAULT_INSTANCE;
  static {
    VivRequest defaultInstance = new VivRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VivRequest.class, defaultInstance);
  }

  public static com.tellerix.protos.viv.VivRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<VivRequest> PARSER;

  public static com.google.protobuf.Parser<VivRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

