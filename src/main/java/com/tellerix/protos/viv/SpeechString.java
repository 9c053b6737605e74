package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Lite protobuf message with two strings and an int. Only the Builder changes fields, and it
 * copies the instance before each write. Fields at their default (empty string, zero) are never
 * written, so a default value and a missing field read back the same.
 */
public final class SpeechString extends GeneratedMessageLite<SpeechString, SpeechString.Builder> implements SpeechStringOrBuilder {
  private int memoizedSerializedSize = -1;
  private SpeechString() {
  }

  public static final int DISPLAY_FIELD_NUMBER = 1;
  private java.lang.String display = "";
  /**
   * <code>string display = 1;</code>
   */
  public java.lang.String getDisplay() {
    return display;
  }
  /**
   * <code>string display = 1;</code>
   */
  public ByteString getDisplayBytes() {
    // Encodes the string to UTF-8 on every call and returns a new ByteString each time, so cache
    // the result if you call this in a loop.
    return ByteString.copyFromUtf8(display);
  }
  /**
   * <code>string display = 1;</code>
   */
  private void setDisplay(
      java.lang.String value) {
    // A null value throws NullPointerException before the field changes. Use clearDisplay to reset
    // the field.
    java.util.Objects.requireNonNull(value);
    
    display = value;
  }
  /**
   * <code>string display = 1;</code>
   */
  private void clearDisplay() {
    
    // Resets to the default instance's value, so a cleared field counts as unset and writeTo and
    // getSerializedSize leave it out.
    display = getDefaultInstance().getDisplay();
  }
  /**
   * <code>string display = 1;</code>
   */
  private void setDisplayBytes(
      ByteString value) {
    java.util.Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected with an exception before assignment, so a failed
    // call keeps the old value.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    display = value.toStringUtf8();

  }

  public static final int SPEECH_FIELD_NUMBER = 2;
  private java.lang.String speech = "";
  /**
   * <code>string speech = 2;</code>
   */
  public java.lang.String getSpeech() {
    return speech;
  }
  /**
   * <code>string speech = 2;</code>
   */
  public ByteString getSpeechBytes() {
    return ByteString.copyFromUtf8(speech);
  }
  /**
   * <code>string speech = 2;</code>
   */
  private void setSpeech(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    speech = value;
  }
  /**
   * <code>string speech = 2;</code>
   */
  private void clearSpeech() {
    
    speech = getDefaultInstance().getSpeech();
  }
  /**
   * <code>string speech = 2;</code>
   */
  private void setSpeechBytes(
      ByteString value) {
    // Applies the same null and UTF-8 checks as setDisplayBytes, and the field is unchanged if
    // either check fails.
    java.util.Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    speech = value.toStringUtf8();

  }

  public static final int TTSID_FIELD_NUMBER = 3;
  private int ttsId;
  public int getTtsId() {
    return ttsId;
  }
  /**
   * Any int is accepted, including negatives. Zero is the unset value and is never written.
   */
  private void setTtsId(int value) {
    
    ttsId = value;
  }
  private void clearTtsId() {
    
    ttsId = 0;
  }

  /**
   * Each field is written only when it differs from its default. Field numbers must stay in step
   * with getSerializedSize and the tag cases in MERGE_FROM_STREAM.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (!display.isEmpty()) {
      output.writeString(1, getDisplay());
    }
    if (!speech.isEmpty()) {
      output.writeString(2, getSpeech());
    }
    if (ttsId != 0) {
      output.writeInt32(3, ttsId);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not yet computed. Nothing here resets the cache, and the setters do not
    // clear it, so the size is correct only if fields do not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!display.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getDisplay());
    }
    if (!speech.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getSpeech());
    }
    // Must skip exactly the fields writeTo skips, or the computed size will not match the bytes
    // written.
    if (ttsId != 0) {
      size += CodedOutputStream.computeInt32Size(3, ttsId);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static SpeechString parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SpeechString parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpeechString parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SpeechString parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpeechString parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechString parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechString parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechString parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SpeechString parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SpeechString parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SpeechString prototype) {
    // A merge copies only the fields of prototype that are set. Since it starts from the default,
    // the result equals prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SpeechString, Builder>
      implements
      SpeechStringOrBuilder {
    // Construct using com.tellerix.protos.viv.SpeechString.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string display = 1;</code>
     */
    public java.lang.String getDisplay() {
      return instance.getDisplay();
    }
    /**
     * <code>string display = 1;</code>
     */
    public ByteString getDisplayBytes() {
      return instance.getDisplayBytes();
    }
    /**
     * <code>string display = 1;</code>
     */
    public Builder setDisplay(
        java.lang.String value) {
      // Copies the instance before the first change, so a message already returned by build() is
      // not altered by later setter calls.
      copyOnWrite();
      instance.setDisplay(value);
      return this;
    }
    /**
     * <code>string display = 1;</code>
     */
    public Builder clearDisplay() {      copyOnWrite();
      instance.clearDisplay();
      return this;
    }
    /**
     * <code>string display = 1;</code>
     */
    public Builder setDisplayBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDisplayBytes(value);
      return this;
    }

    /**
     * <code>string speech = 2;</code>
     */
    public java.lang.String getSpeech() {
      return instance.getSpeech();
    }
    /**
     * <code>string speech = 2;</code>
     */
    public ByteString getSpeechBytes() {
      return instance.getSpeechBytes();
    }
    /**
     * <code>string speech = 2;</code>
     */
    public Builder setSpeech(
        java.lang.String value) {
      copyOnWrite();
      instance.setSpeech(value);
      return this;
    }
    /**
     * <code>string speech = 2;</code>
     */
    public Builder clearSpeech() {      copyOnWrite();
      instance.clearSpeech();
      return this;
    }
    /**
     * <code>string speech = 2;</code>
     */
    public Builder setSpeechBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSpeechBytes(value);
      return this;
    }

    public int getTtsId() {
      return instance.getTtsId();
    }
    public Builder setTtsId(int value) {
      copyOnWrite();
      instance.setTtsId(value);
      return this;
    }
    public Builder clearTtsId() {      copyOnWrite();
      instance.clearTtsId();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Dispatch table for GeneratedMessageLite. Any method not listed falls through to
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SpeechString();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"display", "speech", "ttsId"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null also
        // sees a fully built parser, and at most one is stored.
        Parser<SpeechString> parser = PARSER;
        if (parser == null) {
          synchronized (SpeechString.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<SpeechString>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SpeechString DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen by makeImmutable. getDefaultInstance, parsing and
    // newBuilder all share it.
    DEFAULT_INSTANCE = new SpeechString();
    GeneratedMessageLite.registerDefaultInstance(SpeechString.class, DEFAULT_INSTANCE);
  }

  public static SpeechString getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SpeechString> PARSER;

  public static Parser<SpeechString> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
