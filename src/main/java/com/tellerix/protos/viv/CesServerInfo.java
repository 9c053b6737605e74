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
 * Lite message with two string fields, version and protoDefsVersion. Builder is the only way to
 * change it, since the setters are private.
 */
public final class CesServerInfo extends
    GeneratedMessageLite<CesServerInfo, CesServerInfo.Builder> implements
    CesServerInfoOrBuilder {
  /**
   * Both fields start empty, their defaults, so neither is ever null.
   */
  private CesServerInfo() {
    version_ = "";
    protoDefsVersion_ = "";
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private String version_;
  /**
   * <code>string version = 1;</code>
   */
  @Override
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 1;</code>
   */
  @Override
  public ByteString getVersionBytes() {
    // Encodes version to UTF-8 on each call; only the String is stored.
    return ByteString.copyFromUtf8(version_);
  }
  /**
   * <code>string version = 1;</code>
   */
  private void setVersion(
      String value) {
    // Null is rejected to keep the isEmpty checks in writeTo and getSerializedSize from failing.
    Objects.requireNonNull(value);
    
    version_ = value;
  }
  /**
   * <code>string version = 1;</code>
   */
  private void clearVersion() {
    
    // Sets the field back to the empty string of the immutable default instance.
    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 1;</code>
   */
  private void setVersionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are refused before decoding.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
  }

  public static final int PROTODEFSVERSION_FIELD_NUMBER = 2;
  private String protoDefsVersion_;
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  @Override
  public String getProtoDefsVersion() {
    return protoDefsVersion_;
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  @Override
  public ByteString getProtoDefsVersionBytes() {
    // Encodes protoDefsVersion to UTF-8 on every call.
    return ByteString.copyFromUtf8(protoDefsVersion_);
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void setProtoDefsVersion(
      String value) {
    // Null is refused here as well, keeping protoDefsVersion_ non-null.
    Objects.requireNonNull(value);
    
    protoDefsVersion_ = value;
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void clearProtoDefsVersion() {
    
    // Back to the empty default.
    protoDefsVersion_ = getDefaultInstance().getProtoDefsVersion();
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void setProtoDefsVersionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Invalid UTF-8 is refused before the value is stored.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    protoDefsVersion_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in field-number order, and empty ones are skipped. With both fields empty
    // the output is zero bytes.
    if (!version_.isEmpty()) {
      output.writeString(1, getVersion());
    }
    if (!protoDefsVersion_.isEmpty()) {
      output.writeString(2, getProtoDefsVersion());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; otherwise the earlier result is returned.
    if (size != -1) return size;

    size = 0;
    if (!version_.isEmpty()) {
      // Version "1.0" adds 5: tag byte 10, length byte 3 and three data bytes.
      size += CodedOutputStream
        .computeStringSize(1, getVersion());
    }
    if (!protoDefsVersion_.isEmpty()) {
      // Tag 18 takes one byte, so "v2" adds 4: tag, length 2 and two data bytes.
      size += CodedOutputStream
        .computeStringSize(2, getProtoDefsVersion());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CesServerInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesServerInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesServerInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesServerInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesServerInfo parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesServerInfo parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesServerInfo parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CesServerInfo prototype) {
    // The merge copies only the prototype's non-empty fields into the fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CesServerInfo, Builder>
      implements CesServerInfoOrBuilder {
    // Construct using newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string version = 1;</code>
     */
    @Override
    public String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 1;</code>
     */
    @Override
    public ByteString getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder setVersion(
        String value) {
      // Copies the shared instance before the write, so messages built earlier keep their values.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder setVersionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVersionBytes(value);
      return this;
    }

    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    @Override
    public String getProtoDefsVersion() {
      return instance.getProtoDefsVersion();
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    @Override
    public ByteString getProtoDefsVersionBytes() {
      return instance.getProtoDefsVersionBytes();
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder setProtoDefsVersion(
        String value) {
      // Same copy-before-write rule as setVersion.
      copyOnWrite();
      instance.setProtoDefsVersion(value);
      return this;
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder clearProtoDefsVersion() {
      copyOnWrite();
      instance.clearProtoDefsVersion();
      return this;
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder setProtoDefsVersionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProtoDefsVersionBytes(value);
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
        return new CesServerInfo();
      }
      case IS_INITIALIZED: {
        // No required fields, so a non-null result marks the message as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Both fields are immutable Strings, so nothing more is frozen.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CesServerInfo other = (CesServerInfo) arg1;
        // Each field merges on its own. An empty value in the other message never overwrites a
        // non-empty one here.
        version_ = visitor.visitString(
            !version_.isEmpty(), version_,
            !other.version_.isEmpty(), other.version_);
        protoDefsVersion_ = visitor.visitString(
            !protoDefsVersion_.isEmpty(), protoDefsVersion_,
            !other.protoDefsVersion_.isEmpty(), other.protoDefsVersion_);
        MergeFromVisitor info = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                if (tag == 10) {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  continue;
                }
                // 18 is field 2 with wire type 2 (2 << 3 | 2). For either field, a later
                // occurrence replaces an earlier one.
                if (tag == 18) {
                  // Invalid UTF-8 in either field fails the parse.
                  String s = input.readStringRequireUtf8();

                  protoDefsVersion_ = s;
                  continue;
                }
                // Any other field is skipped and not kept.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // a zero tag, or a tag that skipField does not skip, ends the input
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // The partly read message is attached to the wrapped error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through to return the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field, so one parser is shared and seen fully
        // built.
        if (PARSER == null) {
          synchronized (CesServerInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final CesServerInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CesServerInfo();
    // Frozen so the shared default cannot be changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CesServerInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CesServerInfo> PARSER;

  public static Parser<CesServerInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
