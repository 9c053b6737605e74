package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GetThreadIdsForAllRcsGroupsResponse extends GeneratedMessageLite<GetThreadIdsForAllRcsGroupsResponse, GetThreadIdsForAllRcsGroupsResponse.Builder> implements MessageLiteOrBuilder {
  private static final GetThreadIdsForAllRcsGroupsResponse DEFAULT_INSTANCE = new GetThreadIdsForAllRcsGroupsResponse();
  private static volatile Parser<GetThreadIdsForAllRcsGroupsResponse> PARSER = null;
  public static final int THREAD_IDS_FIELD_NUMBER = 1;
  private int threadIdsMemoizedSerializedSize = -1;
  private Internal.LongList threadIds_ = GeneratedMessageLite.emptyLongList();

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetThreadIdsForAllRcsGroupsResponse, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(GetThreadIdsForAllRcsGroupsResponse.DEFAULT_INSTANCE);
    }

    public List<Long> getThreadIdsList() {
      return Collections.unmodifiableList(this.instance.getThreadIdsList());
    }

    public Builder addThreadIds(long value) {
      copyOnWrite();
      this.instance.addThreadIds(value);
      return this;
    }

    public int getThreadIdsCount() {
      return this.instance.getThreadIdsCount();
    }

    public long getThreadIds(int index) {
      return this.instance.getThreadIds(index);
    }

    public Builder addAllThreadIds(Iterable<? extends Long> values) {
      copyOnWrite();
      this.instance.addAllThreadIds(values);
      return this;
    }

    public Builder setThreadIds(int index, long value) {
      copyOnWrite();
      this.instance.setThreadIds(index, value);
      return this;
    }

    public Builder clearThreadIds() {
      copyOnWrite();
      this.instance.clearThreadIds();
      return this;
    }
  }

  private GetThreadIdsForAllRcsGroupsResponse() {
  }

  public List<Long> getThreadIdsList() {
    return this.threadIds_;
  }

  public int getThreadIdsCount() {
    return this.threadIds_.size();
  }

  public long getThreadIds(int index) {
    return this.threadIds_.getLong(index);
  }

  private void ensureThreadIdsIsMutable() {
    Internal.LongList longList = this.threadIds_;
    if (!longList.isModifiable()) {
      this.threadIds_ = GeneratedMessageLite.mutableCopy(longList);
    }
  }

  private void setThreadIds(int index, long value) {
    ensureThreadIdsIsMutable();
    this.threadIds_.setLong(index, value);
  }

  private void addThreadIds(long value) {
    ensureThreadIdsIsMutable();
    this.threadIds_.addLong(value);
  }

  private void addAllThreadIds(Iterable<? extends Long> values) {
    ensureThreadIdsIsMutable();
    AbstractMessageLite.addAll(values, this.threadIds_);
  }

  private void clearThreadIds() {
    this.threadIds_ = GeneratedMessageLite.emptyLongList();
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetThreadIdsForAllRcsGroupsResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GetThreadIdsForAllRcsGroupsResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"threadIds_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001%", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<GetThreadIdsForAllRcsGroupsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetThreadIdsForAllRcsGroupsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static GetThreadIdsForAllRcsGroupsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetThreadIdsForAllRcsGroupsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(GetThreadIdsForAllRcsGroupsResponse.class, DEFAULT_INSTANCE);
  }
}
