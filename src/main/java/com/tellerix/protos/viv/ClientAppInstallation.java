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
 * Message with four string fields: id, store_url, version and name. An empty string means a field
 * is absent, so it is neither written nor counted in the size. Fields change only through the
 * private setters, which the Builder reaches after copyOnWrite().
 */
public  final class ClientAppInstallation extends
    GeneratedMessageLite<
        ClientAppInstallation, ClientAppInstallation.Builder> implements
    ClientAppInstallationOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Every field starts as "" rather than null. writeTo, getSerializedSize and the VISIT merge call
   * isEmpty() on these fields directly and rely on that.
   */
  private ClientAppInstallation() {
    id_ = "";
    storeUrl_ = "";
    version_ = "";
    name_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   */
  @Override
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 1;</code>
   */
  private void setId(
      String value) {
    // A null value stops here, before id_ changes, so id_ never holds null.
    Objects.requireNonNull(value);

    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {

    // The default instance holds "", so clearing empties id and drops it from the output.
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   */
  private void setIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so id_ changes only after the bytes pass it.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    id_ = value.toStringUtf8();
  }

  public static final int STOREURL_FIELD_NUMBER = 2;
  private String storeUrl_;
  /**
   * <code>string store_url = 2;</code>
   *
   * @return The storeUrl.
   */
  @Override
  public String getStoreUrl() {
    return storeUrl_;
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @return The bytes for storeUrl.
   */
  @Override
  public ByteString
      getStoreUrlBytes() {
    return ByteString.copyFromUtf8(storeUrl_);
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @param value The storeUrl to set.
   */
  private void setStoreUrl(
      String value) {
    // Same null rule as setId: storeUrl_ keeps its old value if value is null.
    Objects.requireNonNull(value);

    storeUrl_ = value;
  }
  /**
   * <code>string store_url = 2;</code>
   */
  private void clearStoreUrl() {

    storeUrl_ = getDefaultInstance().getStoreUrl();
  }
  /**
   * <code>string store_url = 2;</code>
   *
   * @param value The bytes for storeUrl to set.
   */
  private void setStoreUrlBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    storeUrl_ = value.toStringUtf8();
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private String version_;
  /**
   * <code>string version = 3;</code>
   *
   * @return The version.
   */
  @Override
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 3;</code>
   *
   * @return The bytes for version.
   */
  @Override
  public ByteString
      getVersionBytes() {
    return ByteString.copyFromUtf8(version_);
  }
  /**
   * <code>string version = 3;</code>
   *
   * @param value The version to set.
   */
  private void setVersion(
      String value) {
    // Same null rule as setId.
    Objects.requireNonNull(value);

    version_ = value;
  }
  /**
   * <code>string version = 3;</code>
   */
  private void clearVersion() {

    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 3;</code>
   *
   * @param value The bytes for version to set.
   */
  private void setVersionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    version_ = value.toStringUtf8();
  }

  public static final int NAME_FIELD_NUMBER = 4;
  private String name_;
  /**
   * <code>string name = 4;</code>
   *
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 4;</code>
   *
   * @return The bytes for name.
   */
  @Override
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 4;</code>
   *
   * @param value The name to set.
   */
  private void setName(
      String value) {
    // Same null rule as setId.
    Objects.requireNonNull(value);

    name_ = value;
  }
  /**
   * <code>string name = 4;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 4;</code>
   *
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Same order as setIdBytes: check first, then decode and store.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    name_ = value.toStringUtf8();
  }

  /**
   * Fields go out in field-number order, 1 to 4, and only when non-empty. These conditions must
   * match getSerializedSize one for one, or the size it reports will disagree with the bytes
   * written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!id_.isEmpty()) {
      output.writeString(1, getId());
    }
    if (!storeUrl_.isEmpty()) {
      output.writeString(2, getStoreUrl());
    }
    if (!version_.isEmpty()) {
      output.writeString(3, getVersion());
    }
    if (!name_.isEmpty()) {
      output.writeString(4, getName());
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
    if (!id_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getId());
    }
    if (!storeUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getStoreUrl());
    }
    if (!version_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getVersion());
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getName());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload reads into a message of this type by way of DEFAULT_INSTANCE and declares
   * r for failures.
   */
  public static ClientAppInstallation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientAppInstallation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientAppInstallation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAppInstallation parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientAppInstallation parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientAppInstallation parseFrom(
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
  public static Builder newBuilder(ClientAppInstallation prototype) {
    // Starts from the default instance, then merges prototype into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Getters read through to instance. Each mutator calls copyOnWrite(), then the message's private
   * setter, then returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ClientAppInstallation, Builder>
      implements
      ClientAppInstallationOrBuilder {
    // Construct using com.tellerix.protos.viv.ClientAppInstallation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      // Keep copyOnWrite() ahead of the change to instance in every mutator, including any new
      // one.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     *
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>string store_url = 2;</code>
     *
     * @return The storeUrl.
     */
    @Override
    public String getStoreUrl() {
      return instance.getStoreUrl();
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @return The bytes for storeUrl.
     */
    @Override
    public ByteString
        getStoreUrlBytes() {
      return instance.getStoreUrlBytes();
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @param value The storeUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStoreUrl(
        String value) {
      copyOnWrite();
      instance.setStoreUrl(value);
      return this;
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearStoreUrl() {
      copyOnWrite();
      instance.clearStoreUrl();
      return this;
    }
    /**
     * <code>string store_url = 2;</code>
     *
     * @param value The bytes for storeUrl to set.
     * @return This builder for chaining.
     */
    public Builder setStoreUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStoreUrlBytes(value);
      return this;
    }

    /**
     * <code>string version = 3;</code>
     *
     * @return The version.
     */
    @Override
    public String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 3;</code>
     *
     * @return The bytes for version.
     */
    @Override
    public ByteString
        getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 3;</code>
     *
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(
        String value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <code>string version = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 3;</code>
     *
     * @param value The bytes for version to set.
     * @return This builder for chaining.
     */
    public Builder setVersionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVersionBytes(value);
      return this;
    }

    /**
     * <code>string name = 4;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 4;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 4;</code>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 4;</code>
     *
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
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
        return new ClientAppInstallation();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A non-null result reports the message as initialized. With no required fields there is
        // nothing to check.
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
          Object[] objects = new Object[] {"id_", "storeUrl_", "version_", "name_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked lazy init. PARSER is volatile, read once into a local, and checked again
        // under the class lock, so at most one parser is built and published.
        Parser<ClientAppInstallation> parser = PARSER;
        if (parser == null) {
          synchronized (ClientAppInstallation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ClientAppInstallation>(DEFAULT_INSTANCE);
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
   * Built once with the private constructor, so all fields are "", then made immutable. Clear
   * methods, new builders and parsing all start from it.
   */
  private static final ClientAppInstallation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientAppInstallation();
    GeneratedMessageLite.registerDefaultInstance(ClientAppInstallation.class, DEFAULT_INSTANCE);
  }

  public static ClientAppInstallation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request in dynamicMethod.
   */
  private static volatile Parser<ClientAppInstallation> PARSER;

  public static Parser<ClientAppInstallation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
