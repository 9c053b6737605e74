package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Lite protobuf message with three proto3 fields. Instances are immutable once built; every change
 * goes through Builder, which edits a private copy.
 */
public final class RendererEvent extends
    GeneratedMessageLite<
        RendererEvent, RendererEvent.Builder> implements
    RendererEventOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Strings start empty, not null. writeTo, getSerializedSize and VISIT call isEmpty() on them
   * without a null check.
   */
  private RendererEvent() {
    type_ = "";
    json_ = "";
  }

  public static final int TYPE_FIELD_NUMBER = 1;

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  @Override
  public String getType() {
    return type_;
  }

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  @Override
  public ByteString getTypeBytes() {
    // Encodes the string again on every call; nothing is cached.
    return ByteString.copyFromUtf8(type_);
  }

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  private void setType(String value) {
    Objects.requireNonNull(value);
    type_ = value;
  }

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  private void clearType() {
    // The default instance holds "", so clearing gives the same result as never setting.
    type_ = getDefaultInstance().getType();
  }

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  private void setTypeBytes(ByteString value) {
    Objects.requireNonNull(value);
    // Rejects bytes that are not valid UTF-8 before decoding, so the stored string round-trips to
    // the same bytes.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
  }

  private String type_;

  public static final int JSON_FIELD_NUMBER = 2;

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  @Override
  public String getJson() {
    return json_;
  }

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  @Override
  public ByteString getJsonBytes() {
    return ByteString.copyFromUtf8(json_);
  }

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  private void setJson(String value) {
    Objects.requireNonNull(value);
    json_ = value;
  }

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  private void clearJson() {
    json_ = getDefaultInstance().getJson();
  }

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  private void setJsonBytes(ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    json_ = value.toStringUtf8();
  }

  private String json_;

  public static final int CAPSULECONTEXT_FIELD_NUMBER = 3;
  private boolean capsuleContext_;
  /**
   * <code>bool capsuleContext = 3;</code>
   */
  @Override
  public boolean getCapsuleContext() {
    return capsuleContext_;
  }
  /**
   * <code>bool capsuleContext = 3;</code>
   */
  private void setCapsuleContext(boolean value) {

    capsuleContext_ = value;
  }
  /**
   * <code>bool capsuleContext = 3;</code>
   */
  private void clearCapsuleContext() {

    capsuleContext_ = false;
  }

  /**
   * Proto3 rule: empty strings and false are left out. A reader gets them back as defaults, so an
   * unset field and a field set to its default look the same on the wire.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!type_.isEmpty()) {
      output.writeString(1, getType());
    }
    if (!json_.isEmpty()) {
      output.writeString(2, getJson());
    }
    if (capsuleContext_) {
      output.writeBool(3, capsuleContext_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet. The result is cached, which is only correct because a built
    // instance never changes.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!type_.isEmpty()) {
      // Example: type "ab" takes 4 bytes (1 tag, 1 length, 2 data). capsuleContext true adds 2
      // more.
      size += CodedOutputStream.computeStringSize(1, getType());
    }
    if (!json_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getJson());
    }
    if (capsuleContext_) {
      size += CodedOutputStream.computeBoolSize(3, capsuleContext_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static RendererEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RendererEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RendererEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RendererEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RendererEvent parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RendererEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RendererEvent parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static RendererEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RendererEvent parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RendererEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default. The builder copies it before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(RendererEvent prototype) {
    // Copies the non-default fields of prototype onto a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RendererEvent, Builder> implements
      RendererEventOrBuilder {
    // Construct using com.tellerix.protos.viv.RendererEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     *
     *
     * <pre>
     *  The type of event
     * </pre>
     *
     * <code>string type = 1;</code>
     */
    @Override
    public String getType() {
      return instance.getType();
    }
    /**
     *
     *
     * <pre>
     *  The type of event
     * </pre>
     *
     * <code>string type = 1;</code>
     */
    @Override
    public ByteString getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     *
     *
     * <pre>
     *  The type of event
     * </pre>
     *
     * <code>string type = 1;</code>
     */
    public Builder setType(
        String value) {
      // Copies the instance before writing, so a message already returned by build() stays
      // unchanged.
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     *  The type of event
     * </pre>
     *
     * <code>string type = 1;</code>
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }
    /**
     *
     *
     * <pre>
     *  The type of event
     * </pre>
     *
     * <code>string type = 1;</code>
     */
    public Builder setTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTypeBytes(value);
      return this;
    }


    /**
     *
     *
     * <pre>
     *  The json of the event
     * </pre>
     *
     * <code>string json = 2;</code>
     */
    @Override
    public String getJson() {
      return instance.getJson();
    }
    /**
     *
     *
     * <pre>
     *  The json of the event
     * </pre>
     *
     * <code>string json = 2;</code>
     */
    @Override
    public ByteString getJsonBytes() {
      return instance.getJsonBytes();
    }
    /**
     *
     *
     * <pre>
     *  The json of the event
     * </pre>
     *
     * <code>string json = 2;</code>
     */
    public Builder setJson(
        String value) {
      copyOnWrite();
      instance.setJson(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     *  The json of the event
     * </pre>
     *
     * <code>string json = 2;</code>
     */
    public Builder clearJson() {
      copyOnWrite();
      instance.clearJson();
      return this;
    }
    /**
     *
     *
     * <pre>
     *  The json of the event
     * </pre>
     *
     * <code>string json = 2;</code>
     */
    public Builder setJsonBytes(
        ByteString value) {
      copyOnWrite();
      instance.setJsonBytes(value);
      return this;
    }


    /**
     * <code>bool capsuleContext = 3;</code>
     */
    @Override
    public boolean getCapsuleContext() {
      return instance.getCapsuleContext();
    }
    /**
     * <code>bool capsuleContext = 3;</code>
     */
    public Builder setCapsuleContext(boolean value) {
      copyOnWrite();
      instance.setCapsuleContext(value);
      return this;
    }
    /**
     * <code>bool capsuleContext = 3;</code>
     */
    public Builder clearCapsuleContext() {
      copyOnWrite();
      instance.clearCapsuleContext();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RendererEvent();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // No field is required, so any non-null answer marks the message as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"type_", "json_", "capsuleContext_"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field builds one shared parser without locking on
        // every call.
        if (PARSER == null) {
          synchronized (RendererEvent.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final RendererEvent DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RendererEvent();
    // Freezes the shared default so it can be handed out and copied by every builder.
    GeneratedMessageLite.registerDefaultInstance(RendererEvent.class, DEFAULT_INSTANCE);
  }

  public static RendererEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RendererEvent> PARSER;

  public static Parser<RendererEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
