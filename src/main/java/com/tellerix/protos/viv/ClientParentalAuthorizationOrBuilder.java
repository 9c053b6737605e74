package com.tellerix.protos.viv;

/**
 * Read-only view shared by the message and its Builder. For a wire number other than 0 or 1, the
 * enum getter yields UNRECOGNIZED while the Value getter keeps the raw number. String getters
 * return "" when unset, never null.
 */
public interface ClientParentalAuthorizationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @return The enum numeric value on the wire for parentalAuthorizationFlow.
   */
  int getParentalAuthorizationFlowValue();
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @return The parentalAuthorizationFlow.
   */
  ClientParentalAuthorization.ParentalAuthorizationFlow getParentalAuthorizationFlow();

  /**
   * <code>string canType = 2;</code>
   * @return The canType.
   */
  String getCanType();
  /**
   * <code>string canType = 2;</code>
   * @return The bytes for canType.
   */
  com.google.protobuf.ByteString
      getCanTypeBytes();

  /**
   * <code>string successIntent = 3;</code>
   * @return The successIntent.
   */
  String getSuccessIntent();
  /**
   * <code>string successIntent = 3;</code>
   * @return The bytes for successIntent.
   */
  com.google.protobuf.ByteString
      getSuccessIntentBytes();

  /**
   * <code>string failureIntent = 4;</code>
   * @return The failureIntent.
   */
  String getFailureIntent();
  /**
   * <code>string failureIntent = 4;</code>
   * @return The bytes for failureIntent.
   */
  com.google.protobuf.ByteString
      getFailureIntentBytes();
}
