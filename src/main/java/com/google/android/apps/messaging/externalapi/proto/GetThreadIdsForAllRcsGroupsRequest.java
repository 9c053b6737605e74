/*
 * Defines an immutable protobuf-lite request message with no fields. Its serialized form is empty,
 * and every parsed copy has the same content as the shared default instance. Callers get an
 * instance from newBuilder or from the parseFrom and parseDelimitedFrom overloads, and every one
 * of these passes DEFAULT_INSTANCE to GeneratedMessageLite. The library then calls back into
 * dynamicMethod to create instances, builders, schema info and the parser, so the rest of the
 * class depends on that switch. The static block registers the default instance when the class
 * loads.
 */
package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetThreadIdsForAllRcsGroupsRequest extends GeneratedMessageLite<GetThreadIdsForAllRcsGroupsRequest, GetThreadIdsForAllRcsGroupsRequest.Builder> implements MessageLiteOrBuilder {
  /**
   * This shared empty instance must be assigned before the static block at the end runs. Java's
   * textual order of static initializers guarantees that here.
   */
  private static final GetThreadIdsForAllRcsGroupsRequest DEFAULT_INSTANCE = new GetThreadIdsForAllRcsGroupsRequest();
  /**
   * The parser is created lazily and published through the double-checked lock in dynamicMethod.
   * The field is volatile so other threads never see a half-set reference.
   */
  private static volatile Parser<GetThreadIdsForAllRcsGroupsRequest> PARSER;

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetThreadIdsForAllRcsGroupsRequest, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      // The base builder starts from this empty instance and copies it before any write, so the
      // shared default is never altered.
      super(GetThreadIdsForAllRcsGroupsRequest.DEFAULT_INSTANCE);
    }
  }

  /**
   * The constructor is private, so new instances come only from DEFAULT_INSTANCE and the
   * NEW_MUTABLE_INSTANCE case.
   */
  private GetThreadIdsForAllRcsGroupsRequest() {
  }

  /**
   * Each parseFrom overload delegates with DEFAULT_INSTANCE as the type token. Malformed input
   * raises InvalidProtocolBufferException.
   */
  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static GetThreadIdsForAllRcsGroupsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetThreadIdsForAllRcsGroupsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // createBuilder reaches dynamicMethod's NEW_BUILDER case. The cast narrows the library's
    // generic builder type to this Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetThreadIdsForAllRcsGroupsRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GetThreadIdsForAllRcsGroupsRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The volatile field is read once into a local, then checked again under the class lock.
        // As a result, two threads racing here create at most one parser between them.
        Parser<GetThreadIdsForAllRcsGroupsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetThreadIdsForAllRcsGroupsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // With no fields there is nothing required, so the message always reports itself
        // initialized, where 1 means true.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        // Any MethodToInvoke not handled above fails loudly instead of returning null.
        throw new UnsupportedOperationException();
    }
  }

  public static GetThreadIdsForAllRcsGroupsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetThreadIdsForAllRcsGroupsRequest> parser() {
    // Resolves through the GET_PARSER case, so every call after the first returns the same parser
    // object.
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    // Registers the default instance so that library code which looks messages up by class can
    // find it.
    GeneratedMessageLite.registerDefaultInstance(GetThreadIdsForAllRcsGroupsRequest.class, DEFAULT_INSTANCE);
  }
}
