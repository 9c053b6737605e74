package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with three string fields: service_call_id, action_id and arguments_json. An empty string
 * means a field is absent, so it is neither written nor counted in the size. Fields change only
 * through the private setters, which the Builder reaches after copyOnWrite().
 */
public  final class ClientFunctionCall extends
    GeneratedMessageLite<
        ClientFunctionCall, ClientFunctionCall.Builder> implements
    ClientFunctionCallOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Fields start as "" rather than null. Serialization and merging call isEmpty() on them
   * directly.
   */
  private ClientFunctionCall() {
    serviceCallId_ = "";
    actionId_ = "";
    argumentsJson_ = "";
  }
  public static final int SERVICECALLID_FIELD_NUMBER = 1;
  private String serviceCallId_;
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @return The serviceCallId.
   */
  @Override
  public String getServiceCallId() {
    return serviceCallId_;
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @return The bytes for serviceCallId.
   */
  @Override
  public ByteString
      getServiceCallIdBytes() {
    return ByteString.copyFromUtf8(serviceCallId_);
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @param value The serviceCallId to set.
   */
  private void setServiceCallId(
      String value) {
    // A null value stops here, before serviceCallId_ changes, so the field never holds null.
    Objects.requireNonNull(value);

    serviceCallId_ = value;
  }
  /**
   * <code>string service_call_id = 1;</code>
   */
  private void clearServiceCallId() {

    // The default instance holds "", so clearing empties the field and drops it from the output.
    serviceCallId_ = getDefaultInstance().getServiceCallId();
  }
  /**
   * <code>string service_call_id = 1;</code>
   *
   * @param value The bytes for serviceCallId to set.
   */
  private void setServiceCallIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so the field changes only after the bytes pass
    // it.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    serviceCallId_ = value.toStringUtf8();
  }

  public static final int ACTIONID_FIELD_NUMBER = 2;
  private String actionId_;
  /**
   * <code>string action_id = 2;</code>
   *
   * @return The actionId.
   */
  @Override
  public String getActionId() {
    return actionId_;
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @return The bytes for actionId.
   */
  @Override
  public ByteString
      getActionIdBytes() {
    return ByteString.copyFromUtf8(actionId_);
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @param value The actionId to set.
   */
  private void setActionId(
      String value) {
    // Same null rule as setServiceCallId.
    Objects.requireNonNull(value);

    actionId_ = value;
  }
  /**
   * <code>string action_id = 2;</code>
   */
  private void clearActionId() {

    actionId_ = getDefaultInstance().getActionId();
  }
  /**
   * <code>string action_id = 2;</code>
   *
   * @param value The bytes for actionId to set.
   */
  private void setActionIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Same order as setServiceCallIdBytes: check first, then decode and store.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    actionId_ = value.toStringUtf8();
  }

  public static final int ARGUMENTSJSON_FIELD_NUMBER = 3;
  private String argumentsJson_;
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @return The argumentsJson.
   */
  @Override
  public String getArgumentsJson() {
    return argumentsJson_;
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @return The bytes for argumentsJson.
   */
  @Override
  public ByteString
      getArgumentsJsonBytes() {
    return ByteString.copyFromUtf8(argumentsJson_);
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @param value The argumentsJson to set.
   */
  private void setArgumentsJson(
      String value) {
    // Same null rule as setServiceCallId. The text is stored as given.
    Objects.requireNonNull(value);

    argumentsJson_ = value;
  }
  /**
   * <code>string arguments_json = 3;</code>
   */
  private void clearArgumentsJson() {

    argumentsJson_ = getDefaultInstance().getArgumentsJson();
  }
  /**
   * <code>string arguments_json = 3;</code>
   *
   * @param value The bytes for argumentsJson to set.
   */
  private void setArgumentsJsonBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Same order as setServiceCallIdBytes: check first, then decode and store.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    argumentsJson_ = value.toStringUtf8();
  }

  /**
   * Fields go out in field-number order, 1 to 3, only when non-empty. These conditions must match
   * getSerializedSize exactly, or the reported size will disagree with the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!serviceCallId_.isEmpty()) {
      output.writeString(1, getServiceCallId());
    }
    if (!actionId_.isEmpty()) {
      output.writeString(2, getActionId());
    }
    if (!argumentsJson_.isEmpty()) {
      output.writeString(3, getArgumentsJson());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Once stored, the size is returned without looking at the fields
    // again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An empty field adds nothing, matching the skip in writeTo.
    if (!serviceCallId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getServiceCallId());
    }
    if (!actionId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getActionId());
    }
    if (!argumentsJson_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getArgumentsJson());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload reads into a message of this type by way of DEFAULT_INSTANCE and declares
   * r for failures.
   */
  public static ClientFunctionCall parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientFunctionCall parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientFunctionCall parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientFunctionCall parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientFunctionCall parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientFunctionCall parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the default instance, so every field begins as "".
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance, then merges prototype into it.
   */
  public static Builder newBuilder(ClientFunctionCall prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Getters read through to instance. Each mutator calls copyOnWrite(), then the message's private
   * setter, then returns this.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ClientFunctionCall, Builder>
      implements
      ClientFunctionCallOrBuilder {
    // Construct using com.tellerix.protos.viv.ClientFunctionCall.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return The serviceCallId.
     */
    @Override
    public String getServiceCallId() {
      return instance.getServiceCallId();
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return The bytes for serviceCallId.
     */
    @Override
    public ByteString
        getServiceCallIdBytes() {
      return instance.getServiceCallIdBytes();
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @param value The serviceCallId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceCallId(
        String value) {
      // Keep copyOnWrite() ahead of the change to instance in every mutator, including any new
      // one.
      copyOnWrite();
      instance.setServiceCallId(value);
      return this;
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearServiceCallId() {
      copyOnWrite();
      instance.clearServiceCallId();
      return this;
    }
    /**
     * <code>string service_call_id = 1;</code>
     *
     * @param value The bytes for serviceCallId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceCallIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setServiceCallIdBytes(value);
      return this;
    }

    /**
     * <code>string action_id = 2;</code>
     *
     * @return The actionId.
     */
    @Override
    public String getActionId() {
      return instance.getActionId();
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @return The bytes for actionId.
     */
    @Override
    public ByteString
        getActionIdBytes() {
      return instance.getActionIdBytes();
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @param value The actionId to set.
     * @return This builder for chaining.
     */
    public Builder setActionId(
        String value) {
      copyOnWrite();
      instance.setActionId(value);
      return this;
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearActionId() {
      copyOnWrite();
      instance.clearActionId();
      return this;
    }
    /**
     * <code>string action_id = 2;</code>
     *
     * @param value The bytes for actionId to set.
     * @return This builder for chaining.
     */
    public Builder setActionIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setActionIdBytes(value);
      return this;
    }

    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return The argumentsJson.
     */
    @Override
    public String getArgumentsJson() {
      return instance.getArgumentsJson();
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return The bytes for argumentsJson.
     */
    @Override
    public ByteString
        getArgumentsJsonBytes() {
      return instance.getArgumentsJsonBytes();
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @param value The argumentsJson to set.
     * @return This builder for chaining.
     */
    public Builder setArgumentsJson(
        String value) {
      copyOnWrite();
      instance.setArgumentsJson(value);
      return this;
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearArgumentsJson() {
      copyOnWrite();
      instance.clearArgumentsJson();
      return this;
    }
    /**
     * <code>string arguments_json = 3;</code>
     *
     * @param value The bytes for argumentsJson to set.
     * @return This builder for chaining.
     */
    public Builder setArgumentsJsonBytes(
        ByteString value) {
      copyOnWrite();
      instance.setArgumentsJsonBytes(value);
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
        return new ClientFunctionCall();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A non-null result reports the message as initialized. There are no required fields to
        // check.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // All fields are immutable Strings, so nothing extra needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"serviceCallId_", "actionId_", "argumentsJson_"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked lazy init on the volatile PARSER, so at most one parser is built and
        // published.
        Parser<ClientFunctionCall> parser = PARSER;
        if (parser == null) {
          synchronized (ClientFunctionCall.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ClientFunctionCall>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  /**
   * Built once with all fields "" and made immutable. Clear methods, new builders and parsing all
   * start from it.
   */
  private static final ClientFunctionCall DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientFunctionCall();
    GeneratedMessageLite.registerDefaultInstance(ClientFunctionCall.class, DEFAULT_INSTANCE);
  }

  public static ClientFunctionCall getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request in dynamicMethod.
   */
  private static volatile Parser<ClientFunctionCall> PARSER;

  public static Parser<ClientFunctionCall> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
