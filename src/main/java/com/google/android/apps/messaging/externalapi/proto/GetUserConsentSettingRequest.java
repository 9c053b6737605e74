/*
 * Holds an immutable, field-less protobuf-lite request message, so it serializes to zero bytes and
 * any parsed copy matches the default instance in content. Building starts at newBuilder, and
 * reading starts at one of the parseFrom or parseDelimitedFrom overloads, each forwarding
 * DEFAULT_INSTANCE to GeneratedMessageLite. GeneratedMessageLite drives the type through the
 * dynamicMethod switch, asking it for new instances, builders, message info and a parser. The
 * static initializer makes the default instance known to the library by class.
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

public final class GetUserConsentSettingRequest extends GeneratedMessageLite<GetUserConsentSettingRequest, GetUserConsentSettingRequest.Builder> implements MessageLiteOrBuilder {
  /**
   * The single empty instance is shared by all callers. Textual initialization order ensures it
   * exists before the static registration block at the bottom runs.
   */
  private static final GetUserConsentSettingRequest DEFAULT_INSTANCE = new GetUserConsentSettingRequest();
  /**
   * Stays null until the first GET_PARSER request. It is volatile so the double-checked publish
   * below is seen correctly by every thread.
   */
  private static volatile Parser<GetUserConsentSettingRequest> PARSER;

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetUserConsentSettingRequest, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      // Building starts from the empty default; the base builder copies it before mutating, so the
      // shared instance stays untouched.
      super(GetUserConsentSettingRequest.DEFAULT_INSTANCE);
    }
  }

  /**
   * Only DEFAULT_INSTANCE and the NEW_MUTABLE_INSTANCE case call this private constructor.
   */
  private GetUserConsentSettingRequest() {
  }

  /**
   * Every parseFrom variant passes DEFAULT_INSTANCE so the library knows which type to produce.
   * Bad input ends in InvalidProtocolBufferException.
   */
  public static GetUserConsentSettingRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetUserConsentSettingRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetUserConsentSettingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetUserConsentSettingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetUserConsentSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetUserConsentSettingRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetUserConsentSettingRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetUserConsentSettingRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Expects a varint length before the message bytes and stops after that length, leaving the
   * stream positioned at the next message.
   */
  public static GetUserConsentSettingRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetUserConsentSettingRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetUserConsentSettingRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetUserConsentSettingRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Reaches the NEW_BUILDER case via createBuilder; the cast gives callers the concrete Builder
    // type.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetUserConsentSettingRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GetUserConsentSettingRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The volatile field is copied once into a local, and the second null check happens inside
        // the class lock. Concurrent first calls therefore share one parser rather than each
        // creating their own.
        Parser<GetUserConsentSettingRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetUserConsentSettingRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // No fields means no required fields, so initialization always succeeds; 1 stands for
        // true.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        // There is no flag to store, so this case does nothing.
        return null;
      default:
        // Requests this switch does not list are rejected with an exception.
        throw new UnsupportedOperationException();
    }
  }

  public static GetUserConsentSettingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetUserConsentSettingRequest> parser() {
    // Uses the GET_PARSER case, so repeated calls return one and the same parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    // Runs once when the class loads, after DEFAULT_INSTANCE is set, so lookups by class resolve
    // to that instance.
    GeneratedMessageLite.registerDefaultInstance(GetUserConsentSettingRequest.class, DEFAULT_INSTANCE);
  }
}
