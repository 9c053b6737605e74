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
 * Lite message with one string field. Instances change only through Builder, since the setters
 * below are private.
 */
public final class CategoryParticipantResolution extends
    GeneratedMessageLite<
      CategoryParticipantResolution,
      CategoryParticipantResolution.Builder>
    implements CategoryParticipantResolutionOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Starts with the empty string, the field's default, so category_ is never null.
   */
  private CategoryParticipantResolution() {
    category_ = "";
  }
  public static final int CATEGORY_FIELD_NUMBER = 1;
  private String category_;
  /**
   * <code>string category = 1;</code>
   */
  @Override
  public String getCategory() {
    return category_;
  }
  /**
   * <code>string category = 1;</code>
   */
  @Override
  public ByteString getCategoryBytes() {
    // Encodes to UTF-8 anew on every call; only the String form is stored.
    return ByteString.copyFromUtf8(category_);
  }
  /**
   * <code>string category = 1;</code>
   */
  private void setCategory(
      String value) {
    // Null is rejected so that writeTo and getSerializedSize can call isEmpty without a check.
    Objects.requireNonNull(value);
    
    category_ = value;
  }
  /**
   * <code>string category = 1;</code>
   */
  private void clearCategory() {
    
    // Resets to the empty string held by the immutable default instance.
    category_ = getDefaultInstance().getCategory();
  }
  /**
   * <code>string category = 1;</code>
   */
  private void setCategoryBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected before decoding, so the stored string turns back
    // into the same bytes.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    category_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // An empty category is left off the wire, so it parses back as the default rather than as a
    // set value.
    if (!category_.isEmpty()) {
      output.writeString(1, getCategory());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; later calls reuse the stored value.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!category_.isEmpty()) {
      // For "abc" this adds 5: one tag byte, one length byte and three data bytes.
      size += CodedOutputStream
        .computeStringSize(1, getCategory());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static CategoryParticipantResolution parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CategoryParticipantResolution parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CategoryParticipantResolution parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CategoryParticipantResolution parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CategoryParticipantResolution parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CategoryParticipantResolution parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CategoryParticipantResolution parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CategoryParticipantResolution parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CategoryParticipantResolution parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CategoryParticipantResolution parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CategoryParticipantResolution prototype) {
    // Empty fields of the prototype are not copied, because the merge treats an empty string as
    // unset.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CategoryParticipantResolution, Builder>
      implements CategoryParticipantResolutionOrBuilder {
    // Construct using newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string category = 1;</code>
     */
    @Override
    public String getCategory() {
      return instance.getCategory();
    }
    /**
     * <code>string category = 1;</code>
     */
    @Override
    public ByteString getCategoryBytes() {
      return instance.getCategoryBytes();
    }
    /**
     * <code>string category = 1;</code>
     */
    public Builder setCategory(
        String value) {
      // Copies the shared instance before changing it, so messages already built from this builder
      // keep their value.
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    /**
     * <code>string category = 1;</code>
     */
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }
    /**
     * <code>string category = 1;</code>
     */
    public Builder setCategoryBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCategoryBytes(value);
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
        return new CategoryParticipantResolution();
      }
      // There are no required fields, so a non-null answer reports the message as initialized.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // Only an immutable String is held, so there is nothing more to freeze.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"category_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a parser created by one thread is seen
        // fully built by the others.
        if (PARSER == null) {
          synchronized (CategoryParticipantResolution.class) {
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

  private static final CategoryParticipantResolution DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CategoryParticipantResolution();
    // Frozen so the shared default cannot be changed by any caller.
    GeneratedMessageLite.registerDefaultInstance(CategoryParticipantResolution.class, DEFAULT_INSTANCE);
  }

  public static CategoryParticipantResolution getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CategoryParticipantResolution> PARSER;

  public static Parser<CategoryParticipantResolution> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
