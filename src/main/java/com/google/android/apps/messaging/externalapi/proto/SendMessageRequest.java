package com.google.android.apps.messaging.externalapi.proto;

/**
 * Request to send a message
 *
 */
public final class SendMessageRequest extends
        com.google.protobuf.GeneratedMessageLite<
            SendMessageRequest, SendMessageRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private SendMessageRequest() {
    text_ = "";
    subject_ = "";
    attachments_ = emptyProtobufList();
    id_ = "";
  }
  public static final int THREAD_ID_FIELD_NUMBER = 1;
  private long threadId_;
  /**
   * <pre>
   * The internal id of the thread this message is to be sent
   * </pre>
   *
   * <code>int64 thread_id = 1;</code>
   */
  public long getThreadId() {
    return threadId_;
  }
  /**
   * <pre>
   * The internal id of the thread this message is to be sent
   * </pre>
   *
   * <code>int64 thread_id = 1;</code>
   */
  private void setThreadId(long value) {

    threadId_ = value;
  }
  /**
   * <pre>
   * The internal id of the thread this message is to be sent
   * </pre>
   *
   * <code>int64 thread_id = 1;</code>
   */
  private void clearThreadId() {

    threadId_ = 0L;
  }

  public static final int SUB_ID_FIELD_NUMBER = 2;
  private int subId_;
  /**
   * <pre>
   * Sim card id of the sim that mis message should be sent through
   * </pre>
   *
   * <code>int32 sub_id = 2;</code>
   */
  public int getSubId() {
    return subId_;
  }
  /**
   * <pre>
   * Sim card id of the sim that mis message should be sent through
   * </pre>
   *
   * <code>int32 sub_id = 2;</code>
   */
  private void setSubId(int value) {

    subId_ = value;
  }
  /**
   * <pre>
   * Sim card id of the sim that mis message should be sent through
   * </pre>
   *
   * <code>int32 sub_id = 2;</code>
   */
  private void clearSubId() {

    subId_ = 0;
  }

  public static final int TEXT_FIELD_NUMBER = 3;
  private java.lang.String text_;
  /**
   * <pre>
   * Text body of the message
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  public java.lang.String getText() {
    return text_;
  }
  /**
   * <pre>
   * Text body of the message
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  public com.google.protobuf.ByteString
      getTextBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(text_);
  }
  /**
   * <pre>
   * Text body of the message
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  private void setText(
      java.lang.String value) {
    value.getClass();

    text_ = value;
  }
  /**
   * <pre>
   * Text body of the message
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  private void clearText() {

    text_ = getDefaultInstance().getText();
  }
  /**
   * <pre>
   * Text body of the message
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  private void setTextBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    text_ = value.toStringUtf8();
  }

  public static final int SUBJECT_FIELD_NUMBER = 4;
  private java.lang.String subject_;
  /**
   * <pre>
   * Optional subject
   * </pre>
   *
   * <code>string subject = 4;</code>
   */
  public java.lang.String getSubject() {
    return subject_;
  }
  /**
   * <pre>
   * Optional subject
   * </pre>
   *
   * <code>string subject = 4;</code>
   */
  public com.google.protobuf.ByteString
      getSubjectBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(subject_);
  }
  /**
   * <pre>
   * Optional subject
   * </pre>
   *
   * <code>string subject = 4;</code>
   */
  private void setSubject(
      java.lang.String value) {
    value.getClass();

    subject_ = value;
  }
  /**
   * <pre>
   * Optional subject
   * </pre>
   *
   * <code>string subject = 4;</code>
   */
  private void clearSubject() {

    subject_ = getDefaultInstance().getSubject();
  }
  /**
   * <pre>
   * Optional subject
   * </pre>
   *
   * <code>string subject = 4;</code>
   */
  private void setSubjectBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    subject_ = value.toStringUtf8();
  }

  public static final int ATTACHMENTS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<MessageAttachment> attachments_;
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  public java.util.List<MessageAttachment> getAttachmentsList() {
    return attachments_;
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  public java.util.List<? extends MessageAttachmentOrBuilder>
      getAttachmentsOrBuilderList() {
    return attachments_;
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  public int getAttachmentsCount() {
    return attachments_.size();
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  public MessageAttachment getAttachments(int index) {
    return attachments_.get(index);
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  public MessageAttachmentOrBuilder getAttachmentsOrBuilder(
      int index) {
    return attachments_.get(index);
  }
  private void ensureAttachmentsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<MessageAttachment> tmp = attachments_;
    if (!tmp.isModifiable()) {
      attachments_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void setAttachments(
      int index, MessageAttachment value) {
    value.getClass();
    ensureAttachmentsIsMutable();
    attachments_.set(index, value);
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void addAttachments(MessageAttachment value) {
    value.getClass();
    ensureAttachmentsIsMutable();
    attachments_.add(value);
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void addAttachments(
      int index, MessageAttachment value) {
    value.getClass();
    ensureAttachmentsIsMutable();
    attachments_.add(index, value);
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void addAllAttachments(
      java.lang.Iterable<? extends MessageAttachment> values) {
    ensureAttachmentsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, attachments_);
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void clearAttachments() {
    attachments_ = emptyProtobufList();
  }
  /**
   * <pre>
   * List of message attachments
   * </pre>
   *
   * <code>repeated MessageAttachment attachments = 5;</code>
   */
  private void removeAttachments(int index) {
    ensureAttachmentsIsMutable();
    attachments_.remove(index);
  }

  public static final int ID_FIELD_NUMBER = 6;
  private java.lang.String id_;
  /**
   * <pre>
   * Optional id for the request.
   * </pre>
   *
   * <code>string id = 6;</code>
   */
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <pre>
   * Optional id for the request.
   * </pre>
   *
   * <code>string id = 6;</code>
   */
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <pre>
   * Optional id for the request.
   * </pre>
   *
   * <code>string id = 6;</code>
   */
  private void setId(
      java.lang.String value) {
    value.getClass();

    id_ = value;
  }
  /**
   * <pre>
   * Optional id for the request.
   * </pre>
   *
   * <code>string id = 6;</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <pre>
   * Optional id for the request.
   * </pre>
   *
   * <code>string id = 6;</code>
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static SendMessageRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SendMessageRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SendMessageRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SendMessageRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SendMessageRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SendMessageRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SendMessageRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SendMessageRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SendMessageRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SendMessageRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SendMessageRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SendMessageRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SendMessageRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Request to send a message
   *
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SendMessageRequest, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.google.android.apps.messaging.externalapi.proto.SendMessageRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The internal id of the thread this message is to be sent
     * </pre>
     *
     * <code>int64 thread_id = 1;</code>
     */
    public long getThreadId() {
      return instance.getThreadId();
    }
    /**
     * <pre>
     * The internal id of the thread this message is to be sent
     * </pre>
     *
     * <code>int64 thread_id = 1;</code>
     */
    public Builder setThreadId(long value) {
      copyOnWrite();
      instance.setThreadId(value);
      return this;
    }
    /**
     * <pre>
     * The internal id of the thread this message is to be sent
     * </pre>
     *
     * <code>int64 thread_id = 1;</code>
     */
    public Builder clearThreadId() {
      copyOnWrite();
      instance.clearThreadId();
      return this;
    }

    /**
     * <pre>
     * Sim card id of the sim that mis message should be sent through
     * </pre>
     *
     * <code>int32 sub_id = 2;</code>
     */
    public int getSubId() {
      return instance.getSubId();
    }
    /**
     * <pre>
     * Sim card id of the sim that mis message should be sent through
     * </pre>
     *
     * <code>int32 sub_id = 2;</code>
     */
    public Builder setSubId(int value) {
      copyOnWrite();
      instance.setSubId(value);
      return this;
    }
    /**
     * <pre>
     * Sim card id of the sim that mis message should be sent through
     * </pre>
     *
     * <code>int32 sub_id = 2;</code>
     */
    public Builder clearSubId() {
      copyOnWrite();
      instance.clearSubId();
      return this;
    }

    /**
     * <pre>
     * Text body of the message
     * </pre>
     *
     * <code>string text = 3;</code>
     */
    public java.lang.String getText() {
      return instance.getText();
    }
    /**
     * <pre>
     * Text body of the message
     * </pre>
     *
     * <code>string text = 3;</code>
     */
    public com.google.protobuf.ByteString
        getTextBytes() {
      return instance.getTextBytes();
    }
    /**
     * <pre>
     * Text body of the message
     * </pre>
     *
     * <code>string text = 3;</code>
     */
    public Builder setText(
        java.lang.String value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }
    /**
     * <pre>
     * Text body of the message
     * </pre>
     *
     * <code>string text = 3;</code>
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }
    /**
     * <pre>
     * Text body of the message
     * </pre>
     *
     * <code>string text = 3;</code>
     */
    public Builder setTextBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTextBytes(value);
      return this;
    }

    /**
     * <pre>
     * Optional subject
     * </pre>
     *
     * <code>string subject = 4;</code>
     */
    public java.lang.String getSubject() {
      return instance.getSubject();
    }
    /**
     * <pre>
     * Optional subject
     * </pre>
     *
     * <code>string subject = 4;</code>
     */
    public com.google.protobuf.ByteString
        getSubjectBytes() {
      return instance.getSubjectBytes();
    }
    /**
     * <pre>
     * Optional subject
     * </pre>
     *
     * <code>string subject = 4;</code>
     */
    public Builder setSubject(
        java.lang.String value) {
      copyOnWrite();
      instance.setSubject(value);
      return this;
    }
    /**
     * <pre>
     * Optional subject
     * </pre>
     *
     * <code>string subject = 4;</code>
     */
    public Builder clearSubject() {
      copyOnWrite();
      instance.clearSubject();
      return this;
    }
    /**
     * <pre>
     * Optional subject
     * </pre>
     *
     * <code>string subject = 4;</code>
     */
    public Builder setSubjectBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSubjectBytes(value);
      return this;
    }

    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public java.util.List<MessageAttachment> getAttachmentsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAttachmentsList());
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public int getAttachmentsCount() {
      return instance.getAttachmentsCount();
    }/**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public MessageAttachment getAttachments(int index) {
      return instance.getAttachments(index);
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder setAttachments(
        int index, MessageAttachment value) {
      copyOnWrite();
      instance.setAttachments(index, value);
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder setAttachments(
        int index, MessageAttachment.Builder builderForValue) {
      copyOnWrite();
      instance.setAttachments(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder addAttachments(MessageAttachment value) {
      copyOnWrite();
      instance.addAttachments(value);
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder addAttachments(
        int index, MessageAttachment value) {
      copyOnWrite();
      instance.addAttachments(index, value);
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder addAttachments(
        MessageAttachment.Builder builderForValue) {
      copyOnWrite();
      instance.addAttachments(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder addAttachments(
        int index, MessageAttachment.Builder builderForValue) {
      copyOnWrite();
      instance.addAttachments(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder addAllAttachments(
        java.lang.Iterable<? extends MessageAttachment> values) {
      copyOnWrite();
      instance.addAllAttachments(values);
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder clearAttachments() {
      copyOnWrite();
      instance.clearAttachments();
      return this;
    }
    /**
     * <pre>
     * List of message attachments
     * </pre>
     *
     * <code>repeated MessageAttachment attachments = 5;</code>
     */
    public Builder removeAttachments(int index) {
      copyOnWrite();
      instance.removeAttachments(index);
      return this;
    }

    /**
     * <pre>
     * Optional id for the request.
     * </pre>
     *
     * <code>string id = 6;</code>
     */
    public java.lang.String getId() {
      return instance.getId();
    }
    /**
     * <pre>
     * Optional id for the request.
     * </pre>
     *
     * <code>string id = 6;</code>
     */
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <pre>
     * Optional id for the request.
     * </pre>
     *
     * <code>string id = 6;</code>
     */
    public Builder setId(
        java.lang.String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * Optional id for the request.
     * </pre>
     *
     * <code>string id = 6;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <pre>
     * Optional id for the request.
     * </pre>
     *
     * <code>string id = 6;</code>
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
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
        return new SendMessageRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "threadId_",
            "subId_",
            "text_",
            "subject_",
            "attachments_",
            MessageAttachment.class,
            "id_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0002\u0002\u0004" +
              "\u0003\u0208\u0004\u0208\u0005\u001b\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SendMessageRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SendMessageRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SendMessageRequest>(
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


  private static final SendMessageRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new SendMessageRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SendMessageRequest.class, DEFAULT_INSTANCE);
  }

  public static SendMessageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SendMessageRequest> PARSER;

  public static com.google.protobuf.Parser<SendMessageRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
