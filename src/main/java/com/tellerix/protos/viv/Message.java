package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Immutable lite message with four fields: text (field 1, a SpeechString message), temporary
 * (field 2, bool), and the strings dialogMode (field 3) and json (field 4). All changes go through
 * Builder.
 */
public final class Message extends
    GeneratedMessageLite<
        Message, Message.Builder> implements
    MessageOrBuilder {
  private int memoizedSerializedSize = -1;
  private Message() {
    dialogMode_ = "";
    // text_ starts null, which means unset. The strings start empty and never hold null.
    json_ = "";
  }
  public static final int TEXT_FIELD_NUMBER = 1;
  private SpeechString text_;
  /**
   * <code>SpeechString text = 1;</code>
   */
  @Override
  public boolean hasText() {
    // Presence is tracked only for text, by null. The scalar fields have no has-method.
    return text_ != null;
  }
  /**
   * <code>SpeechString text = 1;</code>
   */
  @Override
  public SpeechString getText() {
    // Never returns null. An unset text reads as the SpeechString default instance.
    return text_ == null ? SpeechString.getDefaultInstance() : text_;
  }
  /**
   * <code>SpeechString text = 1;</code>
   */
  private void setText(SpeechString value) {
    Objects.requireNonNull(value);
    text_ = value;
    
    }
  /**
   * <code>SpeechString text = 1;</code>
   */
  private void setText(
      SpeechString.Builder builderForValue) {
    // Builds the value right away, so later changes to builderForValue do not reach this message.
    text_ = builderForValue.build();
    
  }
  /**
   * <code>SpeechString text = 1;</code>
   */
  private void mergeText(SpeechString value) {
    SpeechString prev_ = text_;
    // Merges field by field only when a real earlier value exists. When text is unset or is the
    // default instance, the argument simply replaces it. buildPartial skips the initialization
    // check.
    if (prev_ != null &&
          prev_ != SpeechString.getDefaultInstance()) {
      text_ =
        SpeechString.newBuilder(prev_).mergeFrom(value).buildPartial();
    } else {
      text_ = value;
      
    }
  }
  /**
   * <code>SpeechString text = 1;</code>
   */
  private void clearText() {  text_ = null;
    
  }

  public static final int TEMPORARY_FIELD_NUMBER = 2;
  private boolean temporary_;
  /**
   * <code>bool temporary = 2;</code>
   */
  @Override
  public boolean getTemporary() {
    return temporary_;
  }
  /**
   * <code>bool temporary = 2;</code>
   */
  private void setTemporary(boolean value) {
    
    temporary_ = value;
  }
  /**
   * <code>bool temporary = 2;</code>
   */
  private void clearTemporary() {
    
    temporary_ = false;
  }

  public static final int DIALOGMODE_FIELD_NUMBER = 3;
  private String dialogMode_;
  /**
   * <code>string dialogMode = 3;</code>
   */
  @Override
  public String getDialogMode() {
    return dialogMode_;
  }
  /**
   * <code>string dialogMode = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getDialogModeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dialogMode_);
  }
  /**
   * <code>string dialogMode = 3;</code>
   */
  private void setDialogMode(
      String value) {
    Objects.requireNonNull(value);
    
    dialogMode_ = value;
  }
  /**
   * <code>string dialogMode = 3;</code>
   */
  private void clearDialogMode() {
    
    dialogMode_ = getDefaultInstance().getDialogMode();
  }
  /**
   * <code>string dialogMode = 3;</code>
   */
  private void setDialogModeBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    dialogMode_ = value.toStringUtf8();
  }

  public static final int JSON_FIELD_NUMBER = 4;
  private String json_;
  /**
   * <code>string json = 4;</code>
   */
  @Override
  public String getJson() {
    return json_;
  }
  /**
   * <code>string json = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getJsonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(json_);
  }
  /**
   * <code>string json = 4;</code>
   */
  private void setJson(
      String value) {
    Objects.requireNonNull(value);
    
    json_ = value;
  }
  /**
   * <code>string json = 4;</code>
   */
  private void clearJson() {
    
    json_ = getDefaultInstance().getJson();
  }
  /**
   * <code>string json = 4;</code>
   */
  private void setJsonBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    json_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Written whenever text is set, even to an empty SpeechString. That case costs 2 bytes: the
    // tag and a zero length.
    if (text_ != null) {output.writeMessage(1, getText());
    }
    boolean temporaryRead = temporary_;
    // false is the default and is left out. true costs 2 bytes: tag 16 and the value 1.
    if (temporaryRead != false) {
      output.writeBool(2, temporaryRead);
    }
    if (!dialogMode_.isEmpty()) {
      output.writeString(3, getDialogMode());
    }
    if (!json_.isEmpty()) {
      output.writeString(4, getJson());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. This sum must match, field by field, what
    // writeTo emits.
    if (size != -1) return size;

    size = 0;
    if (text_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getText());
    }
    boolean temporaryRead = temporary_;
    if (temporaryRead != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(2, temporaryRead);
    }
    if (!dialogMode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getDialogMode());
    }
    if (!json_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getJson());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static Message parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Message parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Message parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Message parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Message parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Message parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Message parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Message prototype) {
    // Copies every set field of prototype into a new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Message, Builder> implements
      MessageOrBuilder {
    // Construct using Message.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>SpeechString text = 1;</code>
     */
    @Override
    public SpeechString getText() {
      return instance.getText();
    }
    /**
     * <code>SpeechString text = 1;</code>
     */
    public Builder setText(SpeechString value) {
      // Copies the shared instance before changing it, so messages already built stay unchanged.
      copyOnWrite();
      instance.setText(value);
      return this;
      }
    /**
     * <code>SpeechString text = 1;</code>
     */
    public Builder setText(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue);
      return this;
    }
    /**
     * <code>SpeechString text = 1;</code>
     */
    public Builder mergeText(SpeechString value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
    }
    /**
     * <code>SpeechString text = 1;</code>
     */
    public Builder clearText() {  copyOnWrite();
      instance.clearText();
      return this;
    }
    /**
     * <code>SpeechString text = 1;</code>
     */
    @Override
    public boolean hasText() {
      return instance.hasText();
    }

    /**
     * <code>bool temporary = 2;</code>
     */
    @Override
    public boolean getTemporary() {
      return instance.getTemporary();
    }
    /**
     * <code>bool temporary = 2;</code>
     */
    public Builder setTemporary(boolean value) {
      copyOnWrite();
      instance.setTemporary(value);
      return this;
    }
    /**
     * <code>bool temporary = 2;</code>
     */
    public Builder clearTemporary() {
      copyOnWrite();
      instance.clearTemporary();
      return this;
    }

    /**
     * <code>string dialogMode = 3;</code>
     */
    @Override
    public String getDialogMode() {
      return instance.getDialogMode();
    }
    /**
     * <code>string dialogMode = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDialogModeBytes() {
      return instance.getDialogModeBytes();
    }
    /**
     * <code>string dialogMode = 3;</code>
     */
    public Builder setDialogMode(
        String value) {
      copyOnWrite();
      instance.setDialogMode(value);
      return this;
    }
    /**
     * <code>string dialogMode = 3;</code>
     */
    public Builder clearDialogMode() {
      copyOnWrite();
      instance.clearDialogMode();
      return this;
    }
    /**
     * <code>string dialogMode = 3;</code>
     */
    public Builder setDialogModeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDialogModeBytes(value);
      return this;
    }

    /**
     * <code>string json = 4;</code>
     */
    @Override
    public String getJson() {
      return instance.getJson();
    }
    /**
     * <code>string json = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getJsonBytes() {
      return instance.getJsonBytes();
    }
    /**
     * <code>string json = 4;</code>
     */
    public Builder setJson(
        String value) {
      copyOnWrite();
      instance.setJson(value);
      return this;
    }
    /**
     * <code>string json = 4;</code>
     */
    public Builder clearJson() {
      copyOnWrite();
      instance.clearJson();
      return this;
    }
    /**
     * <code>string json = 4;</code>
     */
    public Builder setJsonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setJsonBytes(value);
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
        return new Message();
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
          Object[] objects = new Object[] {"text_", "temporary_", "dialogMode_", "json_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0007\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // Reached both directly and by fall-through when the read loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER. The parser is created once, on first
        // request.
        if (PARSER == null) {    synchronized (Message.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  Message>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Message DEFAULT_INSTANCE;
  static {
    // The shared, frozen default instance. getDefaultInstance, the clear methods and every new
    // builder start from it.
    Message defaultInstance = new Message();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Message.class, defaultInstance);
  }

  public static Message getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Message> PARSER;

  public static Parser<Message> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
