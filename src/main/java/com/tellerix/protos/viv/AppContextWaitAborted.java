package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A message carrying a single text field. Unset reads as the empty string, never null.
 */
public final class AppContextWaitAborted extends
    GeneratedMessageLite<AppContextWaitAborted, AppContextWaitAborted.Builder> implements
    MessageLiteOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * <code>string message = 1;</code>
   */
  public String message_ = "";

  public String getMessage() {
    return message_;
  }

  public ByteString
      getMessageBytes() {
    // Encodes afresh on every call, so each call builds a new ByteString.
    return ByteString.copyFromUtf8(message_);
  }

  private void setMessage(
      String value) {
    if (value == null) {
      throw null;
    }
    
    message_ = value;
  }

  @SuppressWarnings("unused")
  private void setMessageBytes(
      ByteString value) {
    if (value == null) {
      throw null;
    }
    // Rejects bytes that are not valid UTF-8 before they become the stored string.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();

  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty string is not written, so empty and absent read back the same.
    if (!message_.isEmpty()) {
      output.writeString(1, getMessage());
    }
    unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!message_.isEmpty()) {
      // For example, "abc" costs 5 bytes: one tag byte, one length byte and three data bytes.
      size += CodedOutputStream.computeStringSize(1, getMessage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AppContextWaitAborted, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


  }
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppContextWaitAborted();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "message_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // The stream case falls through to here, so a finished parse returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field keeps a single shared parser.
        if (PARSER == null) {        synchronized (AppContextWaitAborted.class) {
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


  public static final AppContextWaitAborted DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AppContextWaitAborted();
    GeneratedMessageLite.registerDefaultInstance(AppContextWaitAborted.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder(AppContextWaitAborted prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static AppContextWaitAborted getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<AppContextWaitAborted> PARSER;

  public static Parser<AppContextWaitAborted> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
