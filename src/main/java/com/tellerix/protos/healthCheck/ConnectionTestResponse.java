package com.tellerix.protos.healthCheck;

import com.tellerix.protos.status.GrpcErrorCode;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Holds a connectionTestId and an ordered list of ConnectionResult entries. Each entry carries its
 * own service.
 */
public final class ConnectionTestResponse extends
    GeneratedMessageLite<
        ConnectionTestResponse, ConnectionTestResponse.Builder> implements
    ConnectionTestResponseOrBuilder {
  private int memoizedSerializedSize = -1;
  private ConnectionTestResponse() {
    connectionTestId_ = "";
    results_ = emptyProtobufList();
  }
  /**
   * Holds at most one of a ConnectionResultError or a ConnectionResultResponse. Setting either one
   * replaces the other.
   */
  public static final class ConnectionResult extends
      GeneratedMessageLite<
          ConnectionResult, ConnectionResult.Builder> implements
      ConnectionResultOrBuilder {
    private int memoizedSerializedSize = -1;
    private ConnectionResult() {
    }
    /**
     * typeCase_ says what type_ holds: 1 for a ConnectionResultError, 2 for a
     * ConnectionResultResponse, 0 for nothing with type_ null. Every method that changes one of
     * them changes the other in the same call. The getters cast type_ based only on typeCase_, so
     * a mismatch would throw ClassCastException.
     */
    private int typeCase_ = 0;
    private Object type_;
    /**
     * This names which member of the oneof is held. The numbers match the field numbers 1 and 2
     * declared below.
     */
    public enum TypeCase
        implements Internal.EnumLite {
      CONNECTIONRESULTERROR(1),
      CONNECTIONRESULTRESPONSE(2),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
        this.value = value;
      }
      /**
       * This returns the same result as forNumber, including null for numbers other than 0, 1 or
       * 2.
       */
      @java.lang.Deprecated
      public static TypeCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static TypeCase forNumber(int value) {
        // Any number other than 0, 1 or 2 gives null.
        switch (value) {
          case 1: return CONNECTIONRESULTERROR;
          case 2: return CONNECTIONRESULTRESPONSE;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      /**
       * The number equals the field number of the member, and 0 means no member is set.
       */
      public int getNumber() {
        return this.value;
      }
    };

    @java.lang.Override
    public TypeCase
    getTypeCase() {
      // Within this class typeCase_ is only ever 0, 1 or 2, so this result is never null.
      return TypeCase.forNumber(
          typeCase_);
    }

    /**
     * Both fields are reset together, which keeps the invariant that typeCase_ 0 goes with a null
     * type_.
     */
    private void clearType() {
      typeCase_ = 0;
      type_ = null;
    }

    public static final int CONNECTIONRESULTERROR_FIELD_NUMBER = 1;
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    @java.lang.Override
    public ConnectionResultError getConnectionResultError() {
      // When no error is held, including when a response is held, this returns the shared default
      // instance, never null. Use getTypeCase to tell an unset member from an empty one.
      if (typeCase_ == 1) {
         return (ConnectionResultError) type_;
      }
      return ConnectionResultError.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    private void setConnectionResultError(ConnectionResultError value) {
      // The null check comes before the assignment, so a null value leaves both type_ and
      // typeCase_ unchanged.
      Objects.requireNonNull(value);
      type_ = value;
      typeCase_ = 1;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    private void setConnectionResultError(ConnectionResultError.Builder builderForValue) {
      // There is no explicit null check. A null builderForValue throws at build(), before either
      // field changes.
      type_ = builderForValue.build();
      typeCase_ = 1;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    private void mergeConnectionResultError(ConnectionResultError value) {
      // A merge only happens when an error is already held and it is not the shared default
      // instance. Merging into the default would add nothing, so the identity check skips that
      // work. In every other case value is taken as given, and any held response is dropped.
      if (typeCase_ == 1 &&
          type_ != ConnectionResultError.getDefaultInstance()) {
        type_ = ConnectionResultError.newBuilder((ConnectionResultError) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 1;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    private void clearConnectionResultError() {
      // This clears only when the error is the held member, so a held response survives.
      if (typeCase_ == 1) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    public static final int CONNECTIONRESULTRESPONSE_FIELD_NUMBER = 2;
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    @java.lang.Override
    public ConnectionResultResponse getConnectionResultResponse() {
      // When no response is held, this returns the shared default instance, never null. Check
      // getTypeCase to tell the two cases apart.
      if (typeCase_ == 2) {
         return (ConnectionResultResponse) type_;
      }
      return ConnectionResultResponse.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    private void setConnectionResultResponse(ConnectionResultResponse value) {
      Objects.requireNonNull(value);
      type_ = value;
      typeCase_ = 2;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    private void setConnectionResultResponse(ConnectionResultResponse.Builder builderForValue) {
      type_ = builderForValue.build();
      typeCase_ = 2;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    private void mergeConnectionResultResponse(ConnectionResultResponse value) {
      // A merge only happens when a non-default response is already held. Otherwise value is taken
      // as given, and any held error is dropped.
      if (typeCase_ == 2 &&
          type_ != ConnectionResultResponse.getDefaultInstance()) {
        type_ = ConnectionResultResponse.newBuilder((ConnectionResultResponse) type_)
            .mergeFrom(value).buildPartial();
      } else {
        type_ = value;
      }
      typeCase_ = 2;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    private void clearConnectionResultResponse() {
      // This clears only when the response is the held member, so a held error survives.
      if (typeCase_ == 2) {
        typeCase_ = 0;
        type_ = null;
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed. Once a value is stored, later calls return it
      // without recounting.
      if (size != -1) return size;

      size = 0;
      // At most one of these two blocks runs, because typeCase_ holds a single number. Size and
      // writeTo must include exactly the same fields, or a length prefix computed from this size
      // will not match the bytes written.
      if (typeCase_ == 1) {
        size += CodedOutputStream
            .computeMessageSize(1, (ConnectionResultError) type_);
      }
      if (typeCase_ == 2) {
        size += CodedOutputStream
            .computeMessageSize(2, (ConnectionResultResponse) type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only the held member is written. An unset ConnectionResult writes nothing, and parsing it
      // back gives TYPE_NOT_SET.
      if (typeCase_ == 1) {
        output.writeMessage(1, (ConnectionResultError) type_);
      }
      if (typeCase_ == 2) {
        output.writeMessage(2, (ConnectionResultResponse) type_);
      }
      unknownFields.writeTo(output);
    }

    public static ConnectionResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResult parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectionResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionResult parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static ConnectionResult parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts from the shared defaults, and the first mutation goes through
     * copyOnWrite.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The builder starts from the defaults and merges prototype into it, so any set oneof member
     * in prototype follows the merge rules above.
     */
    public static Builder newBuilder(ConnectionResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ConnectionResult, Builder> implements
        ConnectionResultOrBuilder {
      // Construct using com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }



      @java.lang.Override
      public TypeCase
          getTypeCase() {
        return instance.getTypeCase();
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
       */
      @java.lang.Override
      public ConnectionResultError getConnectionResultError() {
        return instance.getConnectionResultError();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
       */
      public Builder setConnectionResultError(ConnectionResultError value) {
        // copyOnWrite is called before instance is changed. Every mutator in these builders
        // follows this order, and a new setter should too.
        copyOnWrite();
        instance.setConnectionResultError(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
       */
      public Builder setConnectionResultError(
          ConnectionResultError.Builder builderForValue) {
        copyOnWrite();
        instance.setConnectionResultError(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
       */
      public Builder mergeConnectionResultError(ConnectionResultError value) {
        copyOnWrite();
        instance.mergeConnectionResultError(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
       */
      public Builder clearConnectionResultError() {
        copyOnWrite();
        instance.clearConnectionResultError();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
       */
      @java.lang.Override
      public ConnectionResultResponse getConnectionResultResponse() {
        return instance.getConnectionResultResponse();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
       */
      public Builder setConnectionResultResponse(ConnectionResultResponse value) {
        copyOnWrite();
        instance.setConnectionResultResponse(value);
        return this;
        }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
       */
      public Builder setConnectionResultResponse(
          ConnectionResultResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setConnectionResultResponse(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
       */
      public Builder mergeConnectionResultResponse(ConnectionResultResponse value) {
        copyOnWrite();
        instance.mergeConnectionResultResponse(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
       */
      public Builder clearConnectionResultResponse() {
        copyOnWrite();
        instance.clearConnectionResultResponse();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectionResult();
        }
        // No field is checked here, and every instance gets the same answer.
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        // This type has no list field, so there is nothing to do.
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"type_", "typeCase_", ConnectionResultError.class, ConnectionResultResponse.class};
            String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // This is double-checked locking. The class lock makes sure the parser is created only
        // once. PARSER is volatile so another thread that sees it non-null also sees it fully
        // constructed.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ConnectionResult.class) {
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

    private static final ConnectionResult DEFAULT_INSTANCE;
    static {
      // DEFAULT_INSTANCE is built once at class initialization and made immutable.
      // getDefaultInstance, the getters' fallback for an unset member, newBuilder, the builders
      // and the parsers all share it.
      DEFAULT_INSTANCE =
          new ConnectionResult();
      GeneratedMessageLite.registerDefaultInstance(ConnectionResult.class, DEFAULT_INSTANCE);
    }

    /**
     * volatile is required by the double-checked creation in GET_PARSER. Without it, another
     * thread could see a partly built parser.
     */
    private static volatile Parser<ConnectionResult> PARSER;

    public static Parser<ConnectionResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ConnectionResultOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError connectionResultError = 1;</code>
     */
    ConnectionResultError getConnectionResultError();

    /**
     * <code>.com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse connectionResultResponse = 2;</code>
     */
    ConnectionResultResponse getConnectionResultResponse();

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    public ConnectionResult.TypeCase getTypeCase();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * The error side of a ConnectionResult: a service, a GrpcErrorCode and three strings, as fields
   * 1 to 5. The strings are never null, because the constructor sets "" and every setter rejects
   * null.
   */
  public static final class ConnectionResultError extends
      GeneratedMessageLite<
          ConnectionResultError, ConnectionResultError.Builder> implements
      ConnectionResultErrorOrBuilder {
    private int memoizedSerializedSize = -1;
    private ConnectionResultError() {
      details_ = "";
      errId_ = "";
      errExtended_ = "";
    }
    public static final int SERVICE_FIELD_NUMBER = 1;
    private int service_;
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    @java.lang.Override
    public int getServiceValue() {
      return service_;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    @java.lang.Override
    public ServiceType getService() {
      // A number ServiceType does not define is reported as UNRECOGNIZED. getServiceValue still
      // returns the raw int.
      ServiceType result = ServiceType.forNumber(service_);
      return result == null ? ServiceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void setServiceValue(int value) {
      // Any int is accepted, including numbers ServiceType does not define. getService will report
      // those as UNRECOGNIZED.
      service_ = value;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void setService(ServiceType value) {
      Objects.requireNonNull(value);
      service_ = value.getNumber();
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void clearService() {
      service_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    @java.lang.Override
    public int getCodeValue() {
      return code_;
    }
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    @java.lang.Override
    public GrpcErrorCode getCode() {
      // A number GrpcErrorCode does not define is reported as UNRECOGNIZED. getCodeValue keeps the
      // raw int.
      GrpcErrorCode result = GrpcErrorCode.forNumber(code_);
      return result == null ? GrpcErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    private void setCodeValue(int value) {
      // Any int is stored as given. getCode maps undefined numbers to UNRECOGNIZED.
      code_ = value;
    }
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    private void setCode(GrpcErrorCode value) {
      Objects.requireNonNull(value);
      code_ = value.getNumber();
    }
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    private void clearCode() {
      code_ = 0;
    }

    public static final int DETAILS_FIELD_NUMBER = 3;
    private String details_;
    /**
     * <code>string details = 3;</code>
     */
    @java.lang.Override
    public String getDetails() {
      return details_;
    }
    /**
     * <code>string details = 3;</code>
     */
    @java.lang.Override
    public ByteString
        getDetailsBytes() {
      return ByteString.copyFromUtf8(details_);
    }
    /**
     * <code>string details = 3;</code>
     */
    private void setDetails(
        String value) {
      Objects.requireNonNull(value);
      details_ = value;
    }
    /**
     * <code>string details = 3;</code>
     */
    private void clearDetails() {

      // This resets to the default instance's value, which is the "" set in the constructor.
      details_ = getDefaultInstance().getDetails();
    }
    /**
     * <code>string details = 3;</code>
     */
    private void setDetailsBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The UTF-8 check runs before the assignment, so if it throws, details_ keeps its previous
      // value.
      checkByteStringIsUtf8(value);
      details_ = value.toStringUtf8();
    }

    public static final int ERRID_FIELD_NUMBER = 4;
    private String errId_;
    /**
     * <code>string errId = 4;</code>
     */
    @java.lang.Override
    public String getErrId() {
      return errId_;
    }
    /**
     * <code>string errId = 4;</code>
     */
    @java.lang.Override
    public ByteString
        getErrIdBytes() {
      return ByteString.copyFromUtf8(errId_);
    }
    /**
     * <code>string errId = 4;</code>
     */
    private void setErrId(
        String value) {
      Objects.requireNonNull(value);
      errId_ = value;
    }
    /**
     * <code>string errId = 4;</code>
     */
    private void clearErrId() {

      errId_ = getDefaultInstance().getErrId();
    }
    /**
     * <code>string errId = 4;</code>
     */
    private void setErrIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The check comes before the assignment, so a rejected value leaves errId_ unchanged.
      checkByteStringIsUtf8(value);
      errId_ = value.toStringUtf8();
    }

    public static final int ERREXTENDED_FIELD_NUMBER = 5;
    private String errExtended_;
    /**
     * <code>string errExtended = 5;</code>
     */
    @java.lang.Override
    public String getErrExtended() {
      return errExtended_;
    }
    /**
     * <code>string errExtended = 5;</code>
     */
    @java.lang.Override
    public ByteString
        getErrExtendedBytes() {
      return ByteString.copyFromUtf8(errExtended_);
    }
    /**
     * <code>string errExtended = 5;</code>
     */
    private void setErrExtended(
        String value) {
      Objects.requireNonNull(value);
      errExtended_ = value;
    }
    /**
     * <code>string errExtended = 5;</code>
     */
    private void clearErrExtended() {

      errExtended_ = getDefaultInstance().getErrExtended();
    }
    /**
     * <code>string errExtended = 5;</code>
     */
    private void setErrExtendedBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The check comes before the assignment, so a rejected value leaves errExtended_ unchanged.
      checkByteStringIsUtf8(value);
      errExtended_ = value.toStringUtf8();
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Fields equal to their default are not written: a service equal to ServiceType.ALL, a code
      // equal to GrpcErrorCode.OK, and empty strings. A receiver cannot tell those values from an
      // absent field. writeTo applies the same tests, so change both methods together.
      if (service_ != ServiceType.ALL
          .getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(1, service_);
      }
      if (code_ != GrpcErrorCode.OK
          .getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(2, code_);
      }
      // For example, details "ab" adds 4 bytes: one key byte (26), one length byte and two bytes
      // of text.
      if (!details_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(3, getDetails());
      }
      if (!errId_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(4, getErrId());
      }
      if (!errExtended_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(5, getErrExtended());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (service_ != ServiceType.ALL
          .getNumber()) {
        output.writeEnum(1, service_);
      }
      if (code_ != GrpcErrorCode.OK
          .getNumber()) {
        output.writeEnum(2, code_);
      }
      if (!details_.isEmpty()) {
        output.writeString(3, getDetails());
      }
      if (!errId_.isEmpty()) {
        output.writeString(4, getErrId());
      }
      if (!errExtended_.isEmpty()) {
        output.writeString(5, getErrExtended());
      }
      unknownFields.writeTo(output);
    }

    public static ConnectionResultError parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResultError parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResultError parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResultError parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResultError parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectionResultError parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionResultError parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResultError parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionResultError parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static ConnectionResultError parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResultError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConnectionResultError prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ConnectionResultError, Builder> implements
        ConnectionResultErrorOrBuilder {
      // Construct using com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      @java.lang.Override
      public int getServiceValue() {
        return instance.getServiceValue();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder setServiceValue(int value) {
        copyOnWrite();
        instance.setServiceValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      @java.lang.Override
      public ServiceType getService() {
        return instance.getService();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder setService(ServiceType value) {
        copyOnWrite();
        instance.setService(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder clearService() {
        copyOnWrite();
        instance.clearService();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
       */
      @java.lang.Override
      public int getCodeValue() {
        return instance.getCodeValue();
      }
      /**
       * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
       */
      public Builder setCodeValue(int value) {
        copyOnWrite();
        instance.setCodeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
       */
      @java.lang.Override
      public GrpcErrorCode getCode() {
        return instance.getCode();
      }
      /**
       * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
       */
      public Builder setCode(GrpcErrorCode value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string details = 3;</code>
       */
      @java.lang.Override
      public String getDetails() {
        return instance.getDetails();
      }
      /**
       * <code>string details = 3;</code>
       */
      @java.lang.Override
      public ByteString
          getDetailsBytes() {
        return instance.getDetailsBytes();
      }
      /**
       * <code>string details = 3;</code>
       */
      public Builder setDetails(
          String value) {
        copyOnWrite();
        instance.setDetails(value);
        return this;
      }
      /**
       * <code>string details = 3;</code>
       */
      public Builder clearDetails() {
        copyOnWrite();
        instance.clearDetails();
        return this;
      }
      /**
       * <code>string details = 3;</code>
       */
      public Builder setDetailsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDetailsBytes(value);
        return this;
      }

      /**
       * <code>string errId = 4;</code>
       */
      @java.lang.Override
      public String getErrId() {
        return instance.getErrId();
      }
      /**
       * <code>string errId = 4;</code>
       */
      @java.lang.Override
      public ByteString
          getErrIdBytes() {
        return instance.getErrIdBytes();
      }
      /**
       * <code>string errId = 4;</code>
       */
      public Builder setErrId(
          String value) {
        copyOnWrite();
        instance.setErrId(value);
        return this;
      }
      /**
       * <code>string errId = 4;</code>
       */
      public Builder clearErrId() {
        copyOnWrite();
        instance.clearErrId();
        return this;
      }
      /**
       * <code>string errId = 4;</code>
       */
      public Builder setErrIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrIdBytes(value);
        return this;
      }

      /**
       * <code>string errExtended = 5;</code>
       */
      @java.lang.Override
      public String getErrExtended() {
        return instance.getErrExtended();
      }
      /**
       * <code>string errExtended = 5;</code>
       */
      @java.lang.Override
      public ByteString
          getErrExtendedBytes() {
        return instance.getErrExtendedBytes();
      }
      /**
       * <code>string errExtended = 5;</code>
       */
      public Builder setErrExtended(
          String value) {
        copyOnWrite();
        instance.setErrExtended(value);
        return this;
      }
      /**
       * <code>string errExtended = 5;</code>
       */
      public Builder clearErrExtended() {
        copyOnWrite();
        instance.clearErrExtended();
        return this;
      }
      /**
       * <code>string errExtended = 5;</code>
       */
      public Builder setErrExtendedBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrExtendedBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectionResultError();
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
            Object[] objects = new Object[] {"service_", "code_", "details_", "errId_", "errExtended_"};
            String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u0208\u0004\u0208\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // The stream-merge case above falls through to here once its loop ends, so a stream merge
        // returns DEFAULT_INSTANCE. Keep this case directly after it.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // This is the same double-checked creation: the class lock ensures a single parser, and
        // the volatile PARSER makes it visible to other threads.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ConnectionResultError.class) {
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

    private static final ConnectionResultError DEFAULT_INSTANCE;
    static {
      // This is the shared default: all fields are zero or "". clearDetails, clearErrId and
      // clearErrExtended restore those "" values from it.
      DEFAULT_INSTANCE =
          new ConnectionResultError();
      GeneratedMessageLite.registerDefaultInstance(ConnectionResultError.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ConnectionResultError> PARSER;

    public static Parser<ConnectionResultError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ConnectionResultErrorOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    int getServiceValue();
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    ServiceType getService();

    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    int getCodeValue();
    /**
     * <code>.com.tellerix.protos.status.GrpcErrorCode code = 2;</code>
     */
    GrpcErrorCode getCode();

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string details = 3;</code>
     */
    String getDetails();
    /**
     * <code>string details = 3;</code>
     */
    ByteString
        getDetailsBytes();

    /**
     * <code>string errId = 4;</code>
     */
    String getErrId();
    /**
     * <code>string errId = 4;</code>
     */
    ByteString
        getErrIdBytes();

    /**
     * <code>string errExtended = 5;</code>
     */
    String getErrExtended();
    /**
     * <code>string errExtended = 5;</code>
     */
    ByteString
        getErrExtendedBytes();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * The success side of a ConnectionResult. errId and errExtended are fields 3 and 4 here, not 4
   * and 5 as in ConnectionResultError.
   */
  public static final class ConnectionResultResponse extends
      GeneratedMessageLite<
          ConnectionResultResponse, ConnectionResultResponse.Builder> implements
      ConnectionResultResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    private ConnectionResultResponse() {
      errId_ = "";
      errExtended_ = "";
    }
    public static final int SERVICE_FIELD_NUMBER = 1;
    private int service_;
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    @java.lang.Override
    public int getServiceValue() {
      return service_;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    @java.lang.Override
    public ServiceType getService() {
      ServiceType result = ServiceType.forNumber(service_);
      return result == null ? ServiceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void setServiceValue(int value) {
      service_ = value;
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void setService(ServiceType value) {
      Objects.requireNonNull(value);
      service_ = value.getNumber();
    }
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    private void clearService() {
      service_ = 0;
    }

    public static final int OK_FIELD_NUMBER = 2;
    private boolean ok_;
    /**
     * <code>bool ok = 2;</code>
     */
    @java.lang.Override
    public boolean getOk() {
      return ok_;
    }
    /**
     * <code>bool ok = 2;</code>
     */
    private void setOk(boolean value) {

      ok_ = value;
    }
    /**
     * <code>bool ok = 2;</code>
     */
    private void clearOk() {

      ok_ = false;
    }

    public static final int ERRID_FIELD_NUMBER = 3;
    private String errId_;
    /**
     * <code>string errId = 3;</code>
     */
    @java.lang.Override
    public String getErrId() {
      return errId_;
    }
    /**
     * <code>string errId = 3;</code>
     */
    @java.lang.Override
    public ByteString
        getErrIdBytes() {
      return ByteString.copyFromUtf8(errId_);
    }
    /**
     * <code>string errId = 3;</code>
     */
    private void setErrId(
        String value) {
      Objects.requireNonNull(value);
      errId_ = value;
    }
    /**
     * <code>string errId = 3;</code>
     */
    private void clearErrId() {

      errId_ = getDefaultInstance().getErrId();
    }
    /**
     * <code>string errId = 3;</code>
     */
    private void setErrIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The UTF-8 check precedes the assignment, so rejected bytes leave errId_ unchanged.
      checkByteStringIsUtf8(value);
      errId_ = value.toStringUtf8();
    }

    public static final int ERREXTENDED_FIELD_NUMBER = 4;
    private String errExtended_;
    /**
     * <code>string errExtended = 4;</code>
     */
    @java.lang.Override
    public String getErrExtended() {
      return errExtended_;
    }
    /**
     * <code>string errExtended = 4;</code>
     */
    @java.lang.Override
    public ByteString
        getErrExtendedBytes() {
      return ByteString.copyFromUtf8(errExtended_);
    }
    /**
     * <code>string errExtended = 4;</code>
     */
    private void setErrExtended(
        String value) {
      Objects.requireNonNull(value);
      errExtended_ = value;
    }
    /**
     * <code>string errExtended = 4;</code>
     */
    private void clearErrExtended() {

      errExtended_ = getDefaultInstance().getErrExtended();
    }
    /**
     * <code>string errExtended = 4;</code>
     */
    private void setErrExtendedBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The UTF-8 check precedes the assignment, so rejected bytes leave errExtended_ unchanged.
      checkByteStringIsUtf8(value);
      errExtended_ = value.toStringUtf8();
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A service equal to ServiceType.ALL, an ok of false and empty strings are left out, exactly
      // as in writeTo. Keep the two in step, or the computed size will not match the written
      // bytes.
      if (service_ != ServiceType.ALL
          .getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(1, service_);
      }
      // ok is written only when it is true. false and a missing field read back the same way.
      if (ok_ != false) {
        size += CodedOutputStream
            .computeBoolSize(2, ok_);
      }
      if (!errId_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(3, getErrId());
      }
      if (!errExtended_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(4, getErrExtended());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (service_ != ServiceType.ALL
          .getNumber()) {
        output.writeEnum(1, service_);
      }
      if (ok_ != false) {
        output.writeBool(2, ok_);
      }
      if (!errId_.isEmpty()) {
        output.writeString(3, getErrId());
      }
      if (!errExtended_.isEmpty()) {
        output.writeString(4, getErrExtended());
      }
      unknownFields.writeTo(output);
    }

    public static ConnectionResultResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResultResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResultResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConnectionResultResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionResultResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectionResultResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionResultResponse parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResultResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionResultResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static ConnectionResultResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionResultResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConnectionResultResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ConnectionResultResponse, Builder> implements
        ConnectionResultResponseOrBuilder {
      // Construct using com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResultResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      @java.lang.Override
      public int getServiceValue() {
        return instance.getServiceValue();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder setServiceValue(int value) {
        copyOnWrite();
        instance.setServiceValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      @java.lang.Override
      public ServiceType getService() {
        return instance.getService();
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder setService(ServiceType value) {
        copyOnWrite();
        instance.setService(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
       */
      public Builder clearService() {
        copyOnWrite();
        instance.clearService();
        return this;
      }

      /**
       * <code>bool ok = 2;</code>
       */
      @java.lang.Override
      public boolean getOk() {
        return instance.getOk();
      }
      /**
       * <code>bool ok = 2;</code>
       */
      public Builder setOk(boolean value) {
        copyOnWrite();
        instance.setOk(value);
        return this;
      }
      /**
       * <code>bool ok = 2;</code>
       */
      public Builder clearOk() {
        copyOnWrite();
        instance.clearOk();
        return this;
      }

      /**
       * <code>string errId = 3;</code>
       */
      @java.lang.Override
      public String getErrId() {
        return instance.getErrId();
      }
      /**
       * <code>string errId = 3;</code>
       */
      @java.lang.Override
      public ByteString
          getErrIdBytes() {
        return instance.getErrIdBytes();
      }
      /**
       * <code>string errId = 3;</code>
       */
      public Builder setErrId(
          String value) {
        copyOnWrite();
        instance.setErrId(value);
        return this;
      }
      /**
       * <code>string errId = 3;</code>
       */
      public Builder clearErrId() {
        copyOnWrite();
        instance.clearErrId();
        return this;
      }
      /**
       * <code>string errId = 3;</code>
       */
      public Builder setErrIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrIdBytes(value);
        return this;
      }

      /**
       * <code>string errExtended = 4;</code>
       */
      @java.lang.Override
      public String getErrExtended() {
        return instance.getErrExtended();
      }
      /**
       * <code>string errExtended = 4;</code>
       */
      @java.lang.Override
      public ByteString
          getErrExtendedBytes() {
        return instance.getErrExtendedBytes();
      }
      /**
       * <code>string errExtended = 4;</code>
       */
      public Builder setErrExtended(
          String value) {
        copyOnWrite();
        instance.setErrExtended(value);
        return this;
      }
      /**
       * <code>string errExtended = 4;</code>
       */
      public Builder clearErrExtended() {
        copyOnWrite();
        instance.clearErrExtended();
        return this;
      }
      /**
       * <code>string errExtended = 4;</code>
       */
      public Builder setErrExtendedBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrExtendedBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectionResultResponse();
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
            Object[] objects = new Object[] {"service_", "ok_", "errId_", "errExtended_"};
            String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0007\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ConnectionResultResponse.class) {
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

    private static final ConnectionResultResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE =
          new ConnectionResultResponse();
      GeneratedMessageLite.registerDefaultInstance(ConnectionResultResponse.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ConnectionResultResponse> PARSER;

    public static Parser<ConnectionResultResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ConnectionResultResponseOrBuilder extends MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    int getServiceValue();
    /**
     * <code>.com.tellerix.protos.healthCheck.ServiceType service = 1;</code>
     */
    ServiceType getService();

    /**
     * <code>bool ok = 2;</code>
     */
    boolean getOk();

    /**
     * <code>string errId = 3;</code>
     */
    String getErrId();
    /**
     * <code>string errId = 3;</code>
     */
    ByteString
        getErrIdBytes();

    /**
     * <code>string errExtended = 4;</code>
     */
    String getErrExtended();
    /**
     * <code>string errExtended = 4;</code>
     */
    ByteString
        getErrExtendedBytes();

    @java.lang.Override
    boolean isInitialized();
  }
  private int bitField0_;
  public static final int CONNECTIONTESTID_FIELD_NUMBER = 1;
  private String connectionTestId_;
  /**
   * <code>string connectionTestId = 1;</code>
   */
  @java.lang.Override
  public String getConnectionTestId() {
    return connectionTestId_;
  }
  /**
   * <code>string connectionTestId = 1;</code>
   */
  @java.lang.Override
  public ByteString
      getConnectionTestIdBytes() {
    return ByteString.copyFromUtf8(connectionTestId_);
  }
  /**
   * <code>string connectionTestId = 1;</code>
   */
  private void setConnectionTestId(
      String value) {
    Objects.requireNonNull(value);
    connectionTestId_ = value;
  }
  /**
   * <code>string connectionTestId = 1;</code>
   */
  private void clearConnectionTestId() {

    connectionTestId_ = getDefaultInstance().getConnectionTestId();
  }
  /**
   * <code>string connectionTestId = 1;</code>
   */
  private void setConnectionTestIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The UTF-8 check precedes the assignment, so rejected bytes leave connectionTestId_
    // unchanged.
    checkByteStringIsUtf8(value);
    connectionTestId_ = value.toStringUtf8();
  }

  public static final int RESULTS_FIELD_NUMBER = 2;
  /**
   * results_ is never null: the constructor and clearResults both set it from emptyProtobufList().
   */
  private Internal.ProtobufList<
      ConnectionResult> results_;
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  @java.lang.Override
  public List<ConnectionResult> getResultsList() {
    // The message returns its own list directly. The Builder wraps the same list in an
    // unmodifiable view.
    return results_;
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  public List<
      ? extends ConnectionResultOrBuilder>
      getResultsOrBuilderList() {
    return results_;
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  @java.lang.Override
  public int getResultsCount() {
    return results_.size();
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  @java.lang.Override
  public ConnectionResult getResults(int index) {
    // An index outside 0 to getResultsCount() - 1 throws IndexOutOfBoundsException, as List.get
    // does.
    return results_.get(index);
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  public ConnectionResultOrBuilder getResultsOrBuilder(
      int index) {
    return results_.get(index);
  }
  /**
   * Every method that sets, adds or removes results calls this first. results_ starts as the list
   * from emptyProtobufList(), both in the constructor and after clearResults. Whenever t1() is
   * false, results_ is replaced by mutableCopy(results_) before anything is written.
   */
  private void ensureResultsIsMutable() {
    if (!results_.isModifiable()) {
      results_ =
          mutableCopy(results_);
     }
  }

  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void setResults(
      int index, ConnectionResult value) {
    // The null check runs before the copy, so a null value leaves results_ as it was.
    Objects.requireNonNull(value);
    ensureResultsIsMutable();
    results_.set(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void setResults(
      int index, ConnectionResult.Builder builderForValue) {
    // There is no explicit null check. A null builderForValue throws at build(), after the copy
    // but before the list changes.
    ensureResultsIsMutable();
    results_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void addResults(ConnectionResult value) {
    Objects.requireNonNull(value);
    ensureResultsIsMutable();
    results_.add(value);
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void addResults(
      int index, ConnectionResult value) {
    Objects.requireNonNull(value);
    ensureResultsIsMutable();
    results_.add(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void addResults(
      ConnectionResult.Builder builderForValue) {
    ensureResultsIsMutable();
    results_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void addResults(
      int index, ConnectionResult.Builder builderForValue) {
    ensureResultsIsMutable();
    results_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void addAllResults(
      Iterable<? extends ConnectionResult> values) {
    ensureResultsIsMutable();
    AbstractMessageLite.addAll(values, results_);
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void clearResults() {
    // This assigns a new list instead of changing the current one, so no mutability check is
    // needed first.
    results_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
   */
  private void removeResults(int index) {
    ensureResultsIsMutable();
    results_.remove(index);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // An empty connectionTestId with no results gives a size of 0, and writeTo then writes
    // nothing. Each result adds its own key, length and body. Results are counted in list order,
    // the same order writeTo uses.
    if (!connectionTestId_.isEmpty()) {
      size += CodedOutputStream
          .computeStringSize(1, getConnectionTestId());
    }
    // Each result is counted as a separate field-2 entry, in the same order writeTo writes them.
    for (int i = 0; i < results_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(2, results_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!connectionTestId_.isEmpty()) {
      output.writeString(1, getConnectionTestId());
    }
    for (int i = 0; i < results_.size(); i++) {
      output.writeMessage(2, results_.get(i));
    }
    unknownFields.writeTo(output);
  }

  public static ConnectionTestResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ConnectionTestResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConnectionTestResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ConnectionTestResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConnectionTestResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ConnectionTestResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ConnectionTestResponse parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ConnectionTestResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ConnectionTestResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static ConnectionTestResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ConnectionTestResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ConnectionTestResponse prototype) {
    // The builder starts from the defaults and merges prototype in. The results from prototype
    // come after the builder's own results, of which there are none at the start.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.healthCheck.ConnectionTestResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ConnectionTestResponse, Builder> implements
      ConnectionTestResponseOrBuilder {
    // Construct using com.tellerix.protos.healthCheck.ConnectionTestResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string connectionTestId = 1;</code>
     */
    @java.lang.Override
    public String getConnectionTestId() {
      return instance.getConnectionTestId();
    }
    /**
     * <code>string connectionTestId = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getConnectionTestIdBytes() {
      return instance.getConnectionTestIdBytes();
    }
    /**
     * <code>string connectionTestId = 1;</code>
     */
    public Builder setConnectionTestId(
        String value) {
      copyOnWrite();
      instance.setConnectionTestId(value);
      return this;
    }
    /**
     * <code>string connectionTestId = 1;</code>
     */
    public Builder clearConnectionTestId() {
      copyOnWrite();
      instance.clearConnectionTestId();
      return this;
    }
    /**
     * <code>string connectionTestId = 1;</code>
     */
    public Builder setConnectionTestIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setConnectionTestIdBytes(value);
      return this;
    }

    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    @java.lang.Override
    public List<ConnectionResult> getResultsList() {
      // The builder's view is wrapped read-only, so callers cannot change the list without going
      // through the builder's mutators and their copyOnWrite.
      return Collections.unmodifiableList(
          instance.getResultsList());
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    @java.lang.Override
    public int getResultsCount() {
      return instance.getResultsCount();
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    @java.lang.Override
    public ConnectionResult getResults(int index) {
      return instance.getResults(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder setResults(
        int index, ConnectionResult value) {
      copyOnWrite();
      instance.setResults(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder setResults(
        int index, ConnectionResult.Builder builderForValue) {
      copyOnWrite();
      instance.setResults(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder addResults(ConnectionResult value) {
      copyOnWrite();
      instance.addResults(value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder addResults(
        int index, ConnectionResult value) {
      copyOnWrite();
      instance.addResults(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder addResults(
        ConnectionResult.Builder builderForValue) {
      copyOnWrite();
      instance.addResults(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder addResults(
        int index, ConnectionResult.Builder builderForValue) {
      copyOnWrite();
      instance.addResults(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder addAllResults(
        Iterable<? extends ConnectionResult> values) {
      copyOnWrite();
      instance.addAllResults(values);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder clearResults() {
      copyOnWrite();
      instance.clearResults();
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.healthCheck.ConnectionTestResponse.ConnectionResult results = 2;</code>
     */
    public Builder removeResults(int index) {
      copyOnWrite();
      instance.removeResults(index);
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConnectionTestResponse();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // results_ is the only collection field, so it is the only one handled here. A new repeated
      // field would need the same call.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"connectionTestId_", "results_",  ConnectionResult.class};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // The stream-merge case above has no break, so after its loop it falls through to here and
      // returns DEFAULT_INSTANCE. Keep the two cases adjacent.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // This is the same double-checked creation as the nested types: created once under the class
      // lock and published through the volatile PARSER.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (ConnectionTestResponse.class) {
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

  private static final ConnectionTestResponse DEFAULT_INSTANCE;
  static {
    // This is the shared default: connectionTestId is "" and the results list is empty.
    // clearConnectionTestId copies "" back from it.
    DEFAULT_INSTANCE =
        new ConnectionTestResponse();
    GeneratedMessageLite.registerDefaultInstance(ConnectionTestResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ConnectionTestResponse> PARSER;

  public static Parser<ConnectionTestResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
