package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with a SpeechString text (field 1) and a boolean voiceMatchBypass (field 2). Callers
 * change it only through Builder, which reaches the private setters.
 */
public final class Unlock extends
    GeneratedMessageLite<Unlock, Unlock.Builder> implements
        UnlockOrBuilder {
  private int memoizedSerializedSize = -1;
  private Unlock() {
  }
  public static final int TEXT_FIELD_NUMBER = 1;
  private SpeechString text_;
  @Override
  public boolean hasText() {
    // Presence is tracked by null alone, so after clearText hasText is false again.
    return text_ != null;
  }
  @Override
  public SpeechString getText() {
    // Never returns null. An unset text reads as the SpeechString default instance.
    return text_ == null ? SpeechString.getDefaultInstance() : text_;
  }
  private void setText(SpeechString value) {
    // A null value is rejected here. Use clearText to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    text_ = value;
    
    }
  private void setText(
      SpeechString.Builder builderForValue) {
    // A null builderForValue throws NullPointerException from the build call.
    text_ = builderForValue.build();
    
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeText(SpeechString value) {
    // The reference comparison against the default instance is intended, hence the suppressed
    // warning. An unset or default text is replaced by value outright. Otherwise value is merged
    // into a copy of the current text.
    if (text_ != null &&
        text_ != SpeechString.getDefaultInstance()) {
      text_ =
        SpeechString.newBuilder(text_).mergeFrom(value).buildPartial();
    } else {
      text_ = value;
    }
    
  }
  private void clearText() {  text_ = null;
    
  }

  public static final int VOICEMATCHBYPASS_FIELD_NUMBER = 2;
  private boolean voiceMatchBypass_;
  @Override
  public boolean getVoiceMatchBypass() {
    return voiceMatchBypass_;
  }
  /**
   * voiceMatchBypass has no has-method, so false and unset cannot be told apart.
   */
  private void setVoiceMatchBypass(boolean value) {
    
    voiceMatchBypass_ = value;
  }
  private void clearVoiceMatchBypass() {
    
    voiceMatchBypass_ = false;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (text_ != null) {
      output.writeMessage(1, getText());
    }
    // Only true is written. A missing field reads back as false.
    if (voiceMatchBypass_) {
      output.writeBool(2, voiceMatchBypass_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed. Later calls return the cached value, so fields must
    // not change after the first size call.
    if (size != -1) return size;

    size = 0;
    if (text_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getText());
    }
    if (voiceMatchBypass_) {
      size += CodedOutputStream.computeBoolSize(2, voiceMatchBypass_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static Unlock parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Unlock parseFrom(
      ByteString data,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Unlock parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Unlock parseFrom(
      byte[] data,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Unlock parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Unlock parseFrom(
      java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Unlock parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Unlock parseDelimitedFrom(
      java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Unlock parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Unlock parseFrom(
      CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Both builders start from the shared default instance. The prototype overload then merges the
    // prototype over it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Unlock prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Unlock, Builder> implements
      UnlockOrBuilder {
    // Construct using com.tellerix.protos.viv.Unlock.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasText() {
      return instance.hasText();
    }
    @Override
    public SpeechString getText() {
      return instance.getText();
    }
    public Builder setText(SpeechString value) {
      // copyOnWrite runs before every change to instance. Keep that order in any new mutator.
      copyOnWrite();
      instance.setText(value);
      return this;
      }
    public Builder setText(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue);
      return this;
    }
    public Builder mergeText(SpeechString value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
      }
    public Builder clearText() {  copyOnWrite();
      instance.clearText();
      return this;
    }

    @Override
    public boolean getVoiceMatchBypass() {
      return instance.getVoiceMatchBypass();
    }
    public Builder setVoiceMatchBypass(boolean value) {
      copyOnWrite();
      instance.setVoiceMatchBypass(value);
      return this;
      }
    public Builder clearVoiceMatchBypass() {  copyOnWrite();
      instance.clearVoiceMatchBypass();
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Unlock();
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
          Object[] objects = new Object[] {"text_", "voiceMatchBypass_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so a thread that skips the lock still sees
        // a fully constructed parser, and at most one is kept.
        if (PARSER == null) {        synchronized (Unlock.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Unlock>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final Unlock DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable before any caller can reach it. Every parse and
    // newBuilder starts from it.
    DEFAULT_INSTANCE = new Unlock();
    GeneratedMessageLite.registerDefaultInstance(Unlock.class, DEFAULT_INSTANCE);
  }

  public static Unlock getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Unlock> PARSER;

  public static Parser<Unlock> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
