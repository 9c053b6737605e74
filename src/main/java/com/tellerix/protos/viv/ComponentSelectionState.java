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
 * Immutable once built, so every change goes through Builder. Fields left at their defaults
 * (false, empty string) are never serialized, so a reader can't tell them from absent ones.
 */
public  final class ComponentSelectionState extends
    GeneratedMessageLite<
        ComponentSelectionState, ComponentSelectionState.Builder> implements
    ComponentSelectionStateOrBuilder {
  private int memoizedSerializedSize = -1;
  private ComponentSelectionState() {
    // Keeps resultId_ non-null, which writeTo, getSerializedSize and the merge step rely on when
    // they call isEmpty.
    resultId_ = "";
  }
  public static final int SELECTED_FIELD_NUMBER = 1;
  private boolean selected_;

  @Override
  public boolean getSelected() {
    return selected_;
  }

  private void setSelected(boolean value) {
    
    selected_ = value;
  }

  private void clearSelected() {
    
    selected_ = false;
  }

  public static final int RESULTID_FIELD_NUMBER = 2;
  private String resultId_;

  @Override
  public String getResultId() {
    return resultId_;
  }

  @Override
  public ByteString
      getResultIdBytes() {
    // Encodes a new ByteString on every call rather than caching one.
    return ByteString.copyFromUtf8(resultId_);
  }

  private void setResultId(
      String value) {
    // Null is rejected so the field stays non-null.
    Objects.requireNonNull(value);
    
    resultId_ = value;
  }

  private void clearResultId() {
    
    // Resets to the default instance's value, which is the empty string.
    resultId_ = getDefaultInstance().getResultId();
  }

  private void setResultIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Throws on bytes that are not valid UTF-8, so the stored string decodes the same bytes back.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    resultId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only non-default values are written. This test must match getSerializedSize, or the written
    // length and the computed size disagree.
    if (selected_) {
      output.writeBool(1, selected_);
    }
    if (!resultId_.isEmpty()) {
      output.writeString(2, getResultId());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. The result is cached because a built message can't
    // change.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // E.g. selected true and resultId "abc": 1 tag byte + 1 value byte, then 1 tag + 1 length + 3
    // bytes, totalling 7.
    if (selected_) {
      size += CodedOutputStream
        .computeBoolSize(1, selected_);
    }
    if (!resultId_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getResultId());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static ComponentSelectionState parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static ComponentSelectionState parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default and copy it before the first write.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ComponentSelectionState prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ComponentSelectionState, Builder> implements
      ComponentSelectionStateOrBuilder {
    // Construct using ComponentSelectionState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean getSelected() {
      return instance.getSelected();
    }

    public Builder setSelected(boolean value) {
      // Copies the shared instance first, so a message already built from this builder stays
      // unchanged.
      copyOnWrite();
      instance.setSelected(value);
      return this;
    }

    public Builder clearSelected() {
      copyOnWrite();
      instance.clearSelected();
      return this;
    }

    @Override
    public String getResultId() {
      return instance.getResultId();
    }

    @Override
    public ByteString
        getResultIdBytes() {
      return instance.getResultIdBytes();
    }

    public Builder setResultId(
        String value) {
      copyOnWrite();
      instance.setResultId(value);
      return this;
    }

    public Builder clearResultId() {
      copyOnWrite();
      instance.clearResultId();
      return this;
    }

    public Builder setResultIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setResultIdBytes(value);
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
        return new ComponentSelectionState();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A non-null result means initialized, since there are no required fields to check.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"selected_", "resultId_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking; PARSER is volatile, so the lazily built parser is seen fully
        // built by other threads.
        if (PARSER == null) {    synchronized (ComponentSelectionState.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ComponentSelectionState>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ComponentSelectionState DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ComponentSelectionState();
    // Frozen so the shared default can't be changed through any reference.
    GeneratedMessageLite.registerDefaultInstance(ComponentSelectionState.class, DEFAULT_INSTANCE);
  }

  public static ComponentSelectionState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ComponentSelectionState> PARSER;

  public static Parser<ComponentSelectionState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static ComponentSelectionState parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ComponentSelectionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ComponentSelectionState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ComponentSelectionState parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ComponentSelectionState parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ComponentSelectionState parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ComponentSelectionState parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ComponentSelectionState parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

}
