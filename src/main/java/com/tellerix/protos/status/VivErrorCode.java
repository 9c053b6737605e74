package com.tellerix.protos.status;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.tellerix.protos.status.VivErrorCode}
 */
public enum VivErrorCode
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN_FAILURE = 0;</code>
   */
  UNKNOWN_FAILURE(0),
  /**
   * <code>HOST_NOT_FOUND = 1;</code>
   */
  HOST_NOT_FOUND(1),
  /**
   * <pre>
   * Viv framework root errors
   * </pre>
   *
   * <code>GRPC_SERIALIZATION_FAILURE = 10;</code>
   */
  GRPC_SERIALIZATION_FAILURE(10),
  /**
   * <code>GRPC_DESERIALIZATION_FAILURE = 11;</code>
   */
  GRPC_DESERIALIZATION_FAILURE(11),
  /**
   * <pre>
   * bixby specific errors for client/version compatibility
   * </pre>
   *
   * <code>INVALID_BIXBY_CLIENT_ID = 12;</code>
   */
  INVALID_BIXBY_CLIENT_ID(12),
  /**
   * <code>INVALID_BIXBY_CLIENT_VERSION = 13;</code>
   */
  INVALID_BIXBY_CLIENT_VERSION(13),
  /**
   * <code>UNSUPPORTED_BIXBY_CLIENT = 14;</code>
   */
  UNSUPPORTED_BIXBY_CLIENT(14),
  /**
   * <pre>
   * generic client request errors
   * </pre>
   *
   * <code>VIV_REQ_UNKNOWN_EVENT = 1000;</code>
   */
  VIV_REQ_UNKNOWN_EVENT(1000),
  /**
   * <code>APP_CONTEXT_ALREADY_SENT = 1010;</code>
   */
  APP_CONTEXT_ALREADY_SENT(1010),
  /**
   * <code>APP_CONTEXT_VALIDATION_FAIL = 1011;</code>
   */
  APP_CONTEXT_VALIDATION_FAIL(1011),
  /**
   * <pre>
   * speech specific errors
   * </pre>
   *
   * <code>ASR_FAIL = 2000;</code>
   */
  ASR_FAIL(2000),
  /**
   * <code>ASR_METADATA_ALREADY_SENT = 2001;</code>
   */
  ASR_METADATA_ALREADY_SENT(2001),
  /**
   * <code>ASR_METADATA_NOT_SENT = 2002;</code>
   */
  ASR_METADATA_NOT_SENT(2002),
  /**
   * <code>ASR_TIMEOUT = 2003;</code>
   */
  ASR_TIMEOUT(2003),
  /**
   * <code>ASR_VALIDATION_FAIL = 2004;</code>
   */
  ASR_VALIDATION_FAIL(2004),
  /**
   * <code>ASR_TRANSCRIBED_AS_EMPTY_TEXT = 2005;</code>
   */
  ASR_TRANSCRIBED_AS_EMPTY_TEXT(2005),
  /**
   * <code>ASR_AUDIO_DATA_INCOMPLETE = 2006;</code>
   */
  ASR_AUDIO_DATA_INCOMPLETE(2006),
  /**
   * <code>ASR_REQ_UNKNOWN_EVENT = 2007;</code>
   */
  ASR_REQ_UNKNOWN_EVENT(2007),
  /**
   * <code>ASR_INIT_ALREADY_SENT = 2008;</code>
   */
  ASR_INIT_ALREADY_SENT(2008),
  /**
   * <code>ASR_INIT_NOT_SENT = 2009;</code>
   */
  ASR_INIT_NOT_SENT(2009),
  /**
   * <pre>
   * the speech recognizer fails to confidently identify the speaker and returned a &#8216;guest&#8217; identification
   * </pre>
   *
   * <code>ASR_MATCH_FAIL_GUEST_NOT_DEFINED = 2010;</code>
   */
  ASR_MATCH_FAIL_GUEST_NOT_DEFINED(2010),
  /**
   * <pre>
   * speaker identification failed due to a lack of valid (non-guest) voiceprints
   * </pre>
   *
   * <code>ASR_VOICE_ENROLLMENT_REQUIRED = 2011;</code>
   */
  ASR_VOICE_ENROLLMENT_REQUIRED(2011),
  /**
   * <pre>
   * the requested recognizer is not available
   * </pre>
   *
   * <code>ASR_UNAVAILABLE = 2012 [deprecated = true];</code>
   */
  @Deprecated ASR_UNAVAILABLE(2012),
  /**
   * <pre>
   * the device is in a temporary state which prevents it to accurately understand the speaker
   * </pre>
   *
   * <code>ASR_AUDIO_TOO_NOISY = 2013;</code>
   */
  ASR_AUDIO_TOO_NOISY(2013),
  /**
   * <pre>
   * auth specific errors
   * </pre>
   *
   * <code>AUTH_CHECK_FAILED = 3000;</code>
   */
  AUTH_CHECK_FAILED(3000),
  /**
   * <code>AUTH_INTERNAL_FAIL = 3001;</code>
   */
  AUTH_INTERNAL_FAIL(3001),
  /**
   * <code>AUTH_REGION_INVALID = 3002;</code>
   */
  AUTH_REGION_INVALID(3002),
  /**
   * <code>AUTH_TIMEOUT = 3003;</code>
   */
  AUTH_TIMEOUT(3003),
  /**
   * <code>AUTH_TOKEN_PARSE_FAILURE = 3004;</code>
   */
  AUTH_TOKEN_PARSE_FAILURE(3004),
  /**
   * <code>AUTH_UNAVAILABLE = 3005;</code>
   */
  AUTH_UNAVAILABLE(3005),
  /**
   * <code>AUTH_SERVICE_ID_BLOCKED = 3006;</code>
   */
  AUTH_SERVICE_ID_BLOCKED(3006),
  /**
   * <pre>
   * Account Locked until pending user data is cleared by server.
   * </pre>
   *
   * <code>AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR = 3007;</code>
   */
  AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR(3007),
  /**
   * <pre>
   * Account not found with provided credentials.
   * </pre>
   *
   * <code>AUTH_ACCOUNT_NOT_FOUND = 3008;</code>
   */
  AUTH_ACCOUNT_NOT_FOUND(3008),
  /**
   * <pre>
   * Device not found with authenticated user credentials.
   * </pre>
   *
   * <code>AUTH_DEVICE_NOT_LINKED = 3009;</code>
   */
  AUTH_DEVICE_NOT_LINKED(3009),
  /**
   * <pre>
   * gRPC-specific errors
   * </pre>
   *
   * <code>GRPC_METADATA_VALIDATION_FAIL = 4000;</code>
   */
  GRPC_METADATA_VALIDATION_FAIL(4000),
  /**
   * <pre>
   * metadata events
   * </pre>
   *
   * <code>METADATA_EVENT_ALREADY_SENT = 5000;</code>
   */
  METADATA_EVENT_ALREADY_SENT(5000),
  /**
   * <code>METADATA_EVENT_NOT_SENT = 5001;</code>
   */
  METADATA_EVENT_NOT_SENT(5001),
  /**
   * <code>METADATA_EVENT_VALIDATION_FAIL = 5002;</code>
   */
  METADATA_EVENT_VALIDATION_FAIL(5002),
  /**
   * <pre>
   * bos-platform-client specific errors
   * </pre>
   *
   * <code>BOS_PLATFORM_ERROR = 6000;</code>
   */
  BOS_PLATFORM_ERROR(6000),
  /**
   * <code>BOS_PLATFORM_FUNC_RESPONSE_FAIL = 6001;</code>
   */
  BOS_PLATFORM_FUNC_RESPONSE_FAIL(6001),
  /**
   * <code>BOS_PLATFORM_TIMEOUT = 6002;</code>
   */
  BOS_PLATFORM_TIMEOUT(6002),
  /**
   * <code>BOS_PLATFORM_VALIDATION_FAIL = 6003;</code>
   */
  BOS_PLATFORM_VALIDATION_FAIL(6003),
  /**
   * <pre>
   * Platform failed to create handlers for ConversationEvent
   * </pre>
   *
   * <code>BOS_PLATFORM_CREATE_CONVO_FAIL = 6004;</code>
   */
  BOS_PLATFORM_CREATE_CONVO_FAIL(6004),
  /**
   * <pre>
   * Capsule context not specified in request and/or config
   * </pre>
   *
   * <code>CAPSULE_CONTEXT_NOT_SPECIFIED = 6005;</code>
   */
  CAPSULE_CONTEXT_NOT_SPECIFIED(6005),
  /**
   * <pre>
   * User not authorized to run capsule
   * </pre>
   *
   * <code>CAPSULE_EXECUTION_NOT_AUTHORIZED = 6006;</code>
   */
  CAPSULE_EXECUTION_NOT_AUTHORIZED(6006),
  /**
   * <pre>
   * Capsule not found
   * </pre>
   *
   * <code>CAPSULE_ID_INVALID = 6007;</code>
   */
  CAPSULE_ID_INVALID(6007),
  /**
   * <pre>
   * User not authorized to run rev
   * </pre>
   *
   * <code>CAN_REVISION_EXECUTION_NOT_AUTHORIZED = 6008;</code>
   */
  CAN_REVISION_EXECUTION_NOT_AUTHORIZED(6008),
  /**
   * <pre>
   * CAN revision not found
   * </pre>
   *
   * <code>CAN_REVISION_ID_INVALID = 6009;</code>
   */
  CAN_REVISION_ID_INVALID(6009),
  /**
   * <code>CAPSULE_RUNTIME_VERSION_INCOMPATIBLE = 6010;</code>
   */
  CAPSULE_RUNTIME_VERSION_INCOMPATIBLE(6010),
  /**
   * <pre>
   * Specified (or defaulted) org does not exist
   * </pre>
   *
   * <code>ORG_DOES_NOT_EXIST = 6011;</code>
   */
  ORG_DOES_NOT_EXIST(6011),
  /**
   * <pre>
   * Capsule by the given name/revision/org does not exist
   * </pre>
   *
   * <code>CAPSULE_DOES_NOT_EXIST = 6012;</code>
   */
  CAPSULE_DOES_NOT_EXIST(6012),
  /**
   * <pre>
   * User is not part of org
   * </pre>
   *
   * <code>ORG_USER_NOT_MEMBER = 6013;</code>
   */
  ORG_USER_NOT_MEMBER(6013),
  /**
   * <code>BOS_PLATFORM_REFRESH_CONVO_FAIL = 6014;</code>
   */
  BOS_PLATFORM_REFRESH_CONVO_FAIL(6014),
  /**
   * <code>REFRESH_CONVERSATION_EVENT_VALIDATION_FAIL = 6015;</code>
   */
  REFRESH_CONVERSATION_EVENT_VALIDATION_FAIL(6015),
  /**
   * <pre>
   * tts specific errors
   * </pre>
   *
   * <code>TTS_FAIL = 7000;</code>
   */
  TTS_FAIL(7000),
  /**
   * <code>TTS_TIMEOUT = 7001;</code>
   */
  TTS_TIMEOUT(7001),
  /**
   * <code>TTS_VALIDATION_FAIL = 7002;</code>
   */
  TTS_VALIDATION_FAIL(7002),
  /**
   * <pre>
   * observation specific errors
   * </pre>
   *
   * <code>OBSERVATION_PARSE_FAIL = 8000;</code>
   */
  OBSERVATION_PARSE_FAIL(8000),
  /**
   * <code>PERF_FAIL = 8010;</code>
   */
  PERF_FAIL(8010),
  /**
   * <code>ANALYTICS_FAIL = 8015;</code>
   */
  ANALYTICS_FAIL(8015),
  /**
   * <code>PDSS_FAIL = 8020;</code>
   */
  PDSS_FAIL(8020),
  /**
   * <code>DEV_CENTER_API_FAIL = 8025;</code>
   */
  DEV_CENTER_API_FAIL(8025),
  /**
   * <pre>
   * nes specific errors
   * </pre>
   *
   * <code>NES_FAIL = 8030;</code>
   */
  NES_FAIL(8030),
  /**
   * <pre>
   * p6 errors
   * </pre>
   *
   * <code>WAIT_FOR_NL_INPUT_TIMEOUT = 9000;</code>
   */
  WAIT_FOR_NL_INPUT_TIMEOUT(9000),
  /**
   * <code>UNEXPECTED_NL_INPUT_EVENT = 9001;</code>
   */
  UNEXPECTED_NL_INPUT_EVENT(9001),
  /**
   * <code>DEVICE_CONTEXT_EVENT_VALIDATION_FAIL = 1012;</code>
   */
  DEVICE_CONTEXT_EVENT_VALIDATION_FAIL(1012),
  /**
   * UNRECOGNIZED has no case in forNumber, so no number ever maps back to it. Its -1 is what
   * getNumber returns for it. Keep it as the last constant so that the ordinals of the real codes
   * do not depend on it.
   */
  UNRECOGNIZED(-1),
  /**
   * The semicolon closes the constant list. New constants belong just above UNRECOGNIZED.
   * Declaration order fixes ordinal() and the order of values(), and these do not follow the
   * numbers. DEVICE_CONTEXT_EVENT_VALIDATION_FAIL (1012) comes after UNEXPECTED_NL_INPUT_EVENT
   * (9001) in that order. Adding a constant at the end leaves the ordinals of existing constants
   * unchanged. Inserting one in the middle shifts every later ordinal.
   */
  ;

  /**
   * <code>UNKNOWN_FAILURE = 0;</code>
   */
  public static final int UNKNOWN_FAILURE_VALUE = 0;
  /**
   * <code>HOST_NOT_FOUND = 1;</code>
   */
  public static final int HOST_NOT_FOUND_VALUE = 1;
  /**
   * <pre>
   * Viv framework root errors
   * </pre>
   *
   * <code>GRPC_SERIALIZATION_FAILURE = 10;</code>
   */
  public static final int GRPC_SERIALIZATION_FAILURE_VALUE = 10;
  /**
   * <code>GRPC_DESERIALIZATION_FAILURE = 11;</code>
   */
  public static final int GRPC_DESERIALIZATION_FAILURE_VALUE = 11;
  /**
   * <pre>
   * bixby specific errors for client/version compatibility
   * </pre>
   *
   * <code>INVALID_BIXBY_CLIENT_ID = 12;</code>
   */
  public static final int INVALID_BIXBY_CLIENT_ID_VALUE = 12;
  /**
   * <code>INVALID_BIXBY_CLIENT_VERSION = 13;</code>
   */
  public static final int INVALID_BIXBY_CLIENT_VERSION_VALUE = 13;
  /**
   * <code>UNSUPPORTED_BIXBY_CLIENT = 14;</code>
   */
  public static final int UNSUPPORTED_BIXBY_CLIENT_VALUE = 14;
  /**
   * <pre>
   * generic client request errors
   * </pre>
   *
   * <code>VIV_REQ_UNKNOWN_EVENT = 1000;</code>
   */
  public static final int VIV_REQ_UNKNOWN_EVENT_VALUE = 1000;
  /**
   * <code>APP_CONTEXT_ALREADY_SENT = 1010;</code>
   */
  public static final int APP_CONTEXT_ALREADY_SENT_VALUE = 1010;
  /**
   * <code>APP_CONTEXT_VALIDATION_FAIL = 1011;</code>
   */
  public static final int APP_CONTEXT_VALIDATION_FAIL_VALUE = 1011;
  /**
   * <code>DEVICE_CONTEXT_EVENT_VALIDATION_FAIL = 1012;</code>
   */
  public static final int DEVICE_CONTEXT_EVENT_VALIDATION_FAIL_VALUE = 1012;
  /**
   * <pre>
   * speech specific errors
   * </pre>
   *
   * <code>ASR_FAIL = 2000;</code>
   */
  public static final int ASR_FAIL_VALUE = 2000;
  /**
   * <code>ASR_METADATA_ALREADY_SENT = 2001;</code>
   */
  public static final int ASR_METADATA_ALREADY_SENT_VALUE = 2001;
  /**
   * <code>ASR_METADATA_NOT_SENT = 2002;</code>
   */
  public static final int ASR_METADATA_NOT_SENT_VALUE = 2002;
  /**
   * <code>ASR_TIMEOUT = 2003;</code>
   */
  public static final int ASR_TIMEOUT_VALUE = 2003;
  /**
   * <code>ASR_VALIDATION_FAIL = 2004;</code>
   */
  public static final int ASR_VALIDATION_FAIL_VALUE = 2004;
  /**
   * <code>ASR_TRANSCRIBED_AS_EMPTY_TEXT = 2005;</code>
   */
  public static final int ASR_TRANSCRIBED_AS_EMPTY_TEXT_VALUE = 2005;
  /**
   * <code>ASR_AUDIO_DATA_INCOMPLETE = 2006;</code>
   */
  public static final int ASR_AUDIO_DATA_INCOMPLETE_VALUE = 2006;
  /**
   * <code>ASR_REQ_UNKNOWN_EVENT = 2007;</code>
   */
  public static final int ASR_REQ_UNKNOWN_EVENT_VALUE = 2007;
  /**
   * <code>ASR_INIT_ALREADY_SENT = 2008;</code>
   */
  public static final int ASR_INIT_ALREADY_SENT_VALUE = 2008;
  /**
   * <code>ASR_INIT_NOT_SENT = 2009;</code>
   */
  public static final int ASR_INIT_NOT_SENT_VALUE = 2009;
  /**
   * <pre>
   * the speech recognizer fails to confidently identify the speaker and returned a &#8216;guest&#8217; identification
   * </pre>
   *
   * <code>ASR_MATCH_FAIL_GUEST_NOT_DEFINED = 2010;</code>
   */
  public static final int ASR_MATCH_FAIL_GUEST_NOT_DEFINED_VALUE = 2010;
  /**
   * <pre>
   * speaker identification failed due to a lack of valid (non-guest) voiceprints
   * </pre>
   *
   * <code>ASR_VOICE_ENROLLMENT_REQUIRED = 2011;</code>
   */
  public static final int ASR_VOICE_ENROLLMENT_REQUIRED_VALUE = 2011;
  /**
   * <pre>
   * the requested recognizer is not available
   * </pre>
   *
   * <code>ASR_UNAVAILABLE = 2012 [deprecated = true];</code>
   */
  public static final int ASR_UNAVAILABLE_VALUE = 2012;
  /**
   * <pre>
   * the device is in a temporary state which prevents it to accurately understand the speaker
   * </pre>
   *
   * <code>ASR_AUDIO_TOO_NOISY = 2013;</code>
   */
  public static final int ASR_AUDIO_TOO_NOISY_VALUE = 2013;
  /**
   * <pre>
   * auth specific errors
   * </pre>
   *
   * <code>AUTH_CHECK_FAILED = 3000;</code>
   */
  public static final int AUTH_CHECK_FAILED_VALUE = 3000;
  /**
   * <code>AUTH_INTERNAL_FAIL = 3001;</code>
   */
  public static final int AUTH_INTERNAL_FAIL_VALUE = 3001;
  /**
   * <code>AUTH_REGION_INVALID = 3002;</code>
   */
  public static final int AUTH_REGION_INVALID_VALUE = 3002;
  /**
   * <code>AUTH_TIMEOUT = 3003;</code>
   */
  public static final int AUTH_TIMEOUT_VALUE = 3003;
  /**
   * <code>AUTH_TOKEN_PARSE_FAILURE = 3004;</code>
   */
  public static final int AUTH_TOKEN_PARSE_FAILURE_VALUE = 3004;
  /**
   * <code>AUTH_UNAVAILABLE = 3005;</code>
   */
  public static final int AUTH_UNAVAILABLE_VALUE = 3005;
  /**
   * <code>AUTH_SERVICE_ID_BLOCKED = 3006;</code>
   */
  public static final int AUTH_SERVICE_ID_BLOCKED_VALUE = 3006;
  /**
   * <pre>
   * Account Locked until pending user data is cleared by server.
   * </pre>
   *
   * <code>AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR = 3007;</code>
   */
  public static final int AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR_VALUE = 3007;
  /**
   * <pre>
   * Account not found with provided credentials.
   * </pre>
   *
   * <code>AUTH_ACCOUNT_NOT_FOUND = 3008;</code>
   */
  public static final int AUTH_ACCOUNT_NOT_FOUND_VALUE = 3008;
  /**
   * <pre>
   * Device not found with authenticated user credentials.
   * </pre>
   *
   * <code>AUTH_DEVICE_NOT_LINKED = 3009;</code>
   */
  public static final int AUTH_DEVICE_NOT_LINKED_VALUE = 3009;
  /**
   * <pre>
   * gRPC-specific errors
   * </pre>
   *
   * <code>GRPC_METADATA_VALIDATION_FAIL = 4000;</code>
   */
  public static final int GRPC_METADATA_VALIDATION_FAIL_VALUE = 4000;
  /**
   * <pre>
   * metadata events
   * </pre>
   *
   * <code>METADATA_EVENT_ALREADY_SENT = 5000;</code>
   */
  public static final int METADATA_EVENT_ALREADY_SENT_VALUE = 5000;
  /**
   * <code>METADATA_EVENT_NOT_SENT = 5001;</code>
   */
  public static final int METADATA_EVENT_NOT_SENT_VALUE = 5001;
  /**
   * <code>METADATA_EVENT_VALIDATION_FAIL = 5002;</code>
   */
  public static final int METADATA_EVENT_VALIDATION_FAIL_VALUE = 5002;
  /**
   * <pre>
   * bos-platform-client specific errors
   * </pre>
   *
   * <code>BOS_PLATFORM_ERROR = 6000;</code>
   */
  public static final int BOS_PLATFORM_ERROR_VALUE = 6000;
  /**
   * <code>BOS_PLATFORM_FUNC_RESPONSE_FAIL = 6001;</code>
   */
  public static final int BOS_PLATFORM_FUNC_RESPONSE_FAIL_VALUE = 6001;
  /**
   * <code>BOS_PLATFORM_TIMEOUT = 6002;</code>
   */
  public static final int BOS_PLATFORM_TIMEOUT_VALUE = 6002;
  /**
   * <code>BOS_PLATFORM_VALIDATION_FAIL = 6003;</code>
   */
  public static final int BOS_PLATFORM_VALIDATION_FAIL_VALUE = 6003;
  /**
   * <pre>
   * Platform failed to create handlers for ConversationEvent
   * </pre>
   *
   * <code>BOS_PLATFORM_CREATE_CONVO_FAIL = 6004;</code>
   */
  public static final int BOS_PLATFORM_CREATE_CONVO_FAIL_VALUE = 6004;
  /**
   * <pre>
   * Capsule context not specified in request and/or config
   * </pre>
   *
   * <code>CAPSULE_CONTEXT_NOT_SPECIFIED = 6005;</code>
   */
  public static final int CAPSULE_CONTEXT_NOT_SPECIFIED_VALUE = 6005;
  /**
   * <pre>
   * User not authorized to run capsule
   * </pre>
   *
   * <code>CAPSULE_EXECUTION_NOT_AUTHORIZED = 6006;</code>
   */
  public static final int CAPSULE_EXECUTION_NOT_AUTHORIZED_VALUE = 6006;
  /**
   * <pre>
   * Capsule not found
   * </pre>
   *
   * <code>CAPSULE_ID_INVALID = 6007;</code>
   */
  public static final int CAPSULE_ID_INVALID_VALUE = 6007;
  /**
   * <pre>
   * User not authorized to run rev
   * </pre>
   *
   * <code>CAN_REVISION_EXECUTION_NOT_AUTHORIZED = 6008;</code>
   */
  public static final int CAN_REVISION_EXECUTION_NOT_AUTHORIZED_VALUE = 6008;
  /**
   * <pre>
   * CAN revision not found
   * </pre>
   *
   * <code>CAN_REVISION_ID_INVALID = 6009;</code>
   */
  public static final int CAN_REVISION_ID_INVALID_VALUE = 6009;
  /**
   * <code>CAPSULE_RUNTIME_VERSION_INCOMPATIBLE = 6010;</code>
   */
  public static final int CAPSULE_RUNTIME_VERSION_INCOMPATIBLE_VALUE = 6010;
  /**
   * <pre>
   * Specified (or defaulted) org does not exist
   * </pre>
   *
   * <code>ORG_DOES_NOT_EXIST = 6011;</code>
   */
  public static final int ORG_DOES_NOT_EXIST_VALUE = 6011;
  /**
   * <pre>
   * Capsule by the given name/revision/org does not exist
   * </pre>
   *
   * <code>CAPSULE_DOES_NOT_EXIST = 6012;</code>
   */
  public static final int CAPSULE_DOES_NOT_EXIST_VALUE = 6012;
  /**
   * <pre>
   * User is not part of org
   * </pre>
   *
   * <code>ORG_USER_NOT_MEMBER = 6013;</code>
   */
  public static final int ORG_USER_NOT_MEMBER_VALUE = 6013;
  /**
   * <code>BOS_PLATFORM_REFRESH_CONVO_FAIL = 6014;</code>
   */
  public static final int BOS_PLATFORM_REFRESH_CONVO_FAIL_VALUE = 6014;
  /**
   * <code>REFRESH_CONVERSATION_EVENT_VALIDATION_FAIL = 6015;</code>
   */
  public static final int REFRESH_CONVERSATION_EVENT_VALIDATION_FAIL_VALUE = 6015;
  /**
   * <pre>
   * tts specific errors
   * </pre>
   *
   * <code>TTS_FAIL = 7000;</code>
   */
  public static final int TTS_FAIL_VALUE = 7000;
  /**
   * <code>TTS_TIMEOUT = 7001;</code>
   */
  public static final int TTS_TIMEOUT_VALUE = 7001;
  /**
   * <code>TTS_VALIDATION_FAIL = 7002;</code>
   */
  public static final int TTS_VALIDATION_FAIL_VALUE = 7002;
  /**
   * <pre>
   * observation specific errors
   * </pre>
   *
   * <code>OBSERVATION_PARSE_FAIL = 8000;</code>
   */
  public static final int OBSERVATION_PARSE_FAIL_VALUE = 8000;
  /**
   * <code>PERF_FAIL = 8010;</code>
   */
  public static final int PERF_FAIL_VALUE = 8010;
  /**
   * <code>ANALYTICS_FAIL = 8015;</code>
   */
  public static final int ANALYTICS_FAIL_VALUE = 8015;
  /**
   * <code>PDSS_FAIL = 8020;</code>
   */
  public static final int PDSS_FAIL_VALUE = 8020;
  /**
   * <code>DEV_CENTER_API_FAIL = 8025;</code>
   */
  public static final int DEV_CENTER_API_FAIL_VALUE = 8025;
  /**
   * <pre>
   * nes specific errors
   * </pre>
   *
   * <code>NES_FAIL = 8030;</code>
   */
  public static final int NES_FAIL_VALUE = 8030;
  /**
   * <pre>
   * p6 errors
   * </pre>
   *
   * <code>WAIT_FOR_NL_INPUT_TIMEOUT = 9000;</code>
   */
  public static final int WAIT_FOR_NL_INPUT_TIMEOUT_VALUE = 9000;
  /**
   * <code>UNEXPECTED_NL_INPUT_EVENT = 9001;</code>
   */
  public static final int UNEXPECTED_NL_INPUT_EVENT_VALUE = 9001;


  /**
   * Returns the number given to the constructor, with no special handling. For UNRECOGNIZED the
   * result is -1. Round trips therefore work only for real codes. For example,
   * forNumber(HOST_NOT_FOUND.getNumber()) is forNumber(1), which gives HOST_NOT_FOUND. In
   * contrast, forNumber(UNRECOGNIZED.getNumber()) is forNumber(-1), which gives null.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static VivErrorCode valueOf(int value) {
    // Kept only for callers of the older name. It adds nothing to forNumber and has the same null
    // result for unknown numbers. Note that this overload takes an int. The inherited
    // valueOf(String) looks constants up by name and throws on an unknown name instead of
    // returning null.
    return forNumber(value);
  }

  /**
   * Maps a number to its constant. This is the only lookup used by valueOf(int) and by the value
   * map, so all three give the same answer for the same number. The numbers are sparse and grouped
   * in blocks of thousands. Values between the listed ones are not valid codes and resolve to
   * null.
   */
  public static VivErrorCode forNumber(int value) {
    // Each case label repeats the number passed to the matching constant and its _VALUE field. All
    // three must agree, and a new constant needs its own case here. Without the case, forNumber
    // and the value map return null for that number even though the constant exists. Lookup goes
    // by number only, so declaration order does not matter here.
    // DEVICE_CONTEXT_EVENT_VALIDATION_FAIL is declared near the end but still resolves from 1012.
    switch (value) {
      case 0: return UNKNOWN_FAILURE;
      case 1: return HOST_NOT_FOUND;
      case 10: return GRPC_SERIALIZATION_FAILURE;
      case 11: return GRPC_DESERIALIZATION_FAILURE;
      case 12: return INVALID_BIXBY_CLIENT_ID;
      case 13: return INVALID_BIXBY_CLIENT_VERSION;
      case 14: return UNSUPPORTED_BIXBY_CLIENT;
      case 1000: return VIV_REQ_UNKNOWN_EVENT;
      case 1010: return APP_CONTEXT_ALREADY_SENT;
      case 1011: return APP_CONTEXT_VALIDATION_FAIL;
      case 1012: return DEVICE_CONTEXT_EVENT_VALIDATION_FAIL;
      case 2000: return ASR_FAIL;
      case 2001: return ASR_METADATA_ALREADY_SENT;
      case 2002: return ASR_METADATA_NOT_SENT;
      case 2003: return ASR_TIMEOUT;
      case 2004: return ASR_VALIDATION_FAIL;
      case 2005: return ASR_TRANSCRIBED_AS_EMPTY_TEXT;
      case 2006: return ASR_AUDIO_DATA_INCOMPLETE;
      case 2007: return ASR_REQ_UNKNOWN_EVENT;
      case 2008: return ASR_INIT_ALREADY_SENT;
      case 2009: return ASR_INIT_NOT_SENT;
      case 2010: return ASR_MATCH_FAIL_GUEST_NOT_DEFINED;
      case 2011: return ASR_VOICE_ENROLLMENT_REQUIRED;
      case 2012: return ASR_UNAVAILABLE;
      case 2013: return ASR_AUDIO_TOO_NOISY;
      case 3000: return AUTH_CHECK_FAILED;
      case 3001: return AUTH_INTERNAL_FAIL;
      case 3002: return AUTH_REGION_INVALID;
      case 3003: return AUTH_TIMEOUT;
      case 3004: return AUTH_TOKEN_PARSE_FAILURE;
      case 3005: return AUTH_UNAVAILABLE;
      case 3006: return AUTH_SERVICE_ID_BLOCKED;
      case 3007: return AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR;
      case 3008: return AUTH_ACCOUNT_NOT_FOUND;
      case 3009: return AUTH_DEVICE_NOT_LINKED;
      case 4000: return GRPC_METADATA_VALIDATION_FAIL;
      case 5000: return METADATA_EVENT_ALREADY_SENT;
      case 5001: return METADATA_EVENT_NOT_SENT;
      case 5002: return METADATA_EVENT_VALIDATION_FAIL;
      case 6000: return BOS_PLATFORM_ERROR;
      case 6001: return BOS_PLATFORM_FUNC_RESPONSE_FAIL;
      case 6002: return BOS_PLATFORM_TIMEOUT;
      case 6003: return BOS_PLATFORM_VALIDATION_FAIL;
      case 6004: return BOS_PLATFORM_CREATE_CONVO_FAIL;
      case 6005: return CAPSULE_CONTEXT_NOT_SPECIFIED;
      case 6006: return CAPSULE_EXECUTION_NOT_AUTHORIZED;
      case 6007: return CAPSULE_ID_INVALID;
      case 6008: return CAN_REVISION_EXECUTION_NOT_AUTHORIZED;
      case 6009: return CAN_REVISION_ID_INVALID;
      case 6010: return CAPSULE_RUNTIME_VERSION_INCOMPATIBLE;
      case 6011: return ORG_DOES_NOT_EXIST;
      case 6012: return CAPSULE_DOES_NOT_EXIST;
      case 6013: return ORG_USER_NOT_MEMBER;
      case 6014: return BOS_PLATFORM_REFRESH_CONVO_FAIL;
      case 6015: return REFRESH_CONVERSATION_EVENT_VALIDATION_FAIL;
      case 7000: return TTS_FAIL;
      case 7001: return TTS_TIMEOUT;
      case 7002: return TTS_VALIDATION_FAIL;
      case 8000: return OBSERVATION_PARSE_FAIL;
      case 8010: return PERF_FAIL;
      case 8015: return ANALYTICS_FAIL;
      case 8020: return PDSS_FAIL;
      case 8025: return DEV_CENTER_API_FAIL;
      case 8030: return NES_FAIL;
      case 9000: return WAIT_FOR_NL_INPUT_TIMEOUT;
      case 9001: return UNEXPECTED_NL_INPUT_EVENT;
      // Any number without a case, such as 2 to 9, 15 to 999 or a negative value, gives null
      // rather than UNRECOGNIZED, so every caller must check for null. This holds even for -1, the
      // number UNRECOGNIZED itself carries.
      default: return null;
    }
  }

  /**
   * Exposes the shared lookup object instead of a new one per call. Code that receives it sees
   * exactly the mapping in forNumber.
   */
  public static Internal.EnumLiteMap<VivErrorCode>
  internalGetValueMap() {
    // Always the same non-null instance once the class is initialized.
    return internalValueMap;
  }
  /**
   * Created once during class initialization, after all enum constants exist. Every call to
   * internalGetValueMap therefore returns this same instance. The field is final and the anonymous
   * class holds no state, so sharing it needs no synchronization.
   */
  private static final Internal.EnumLiteMap<
      VivErrorCode> internalValueMap =
        new Internal.EnumLiteMap<VivErrorCode>() {
          // Delegates straight to forNumber. An unknown number yields null here too, never
          // UNRECOGNIZED or an exception.
          public VivErrorCode findValueByNumber(int number) {
            // The lookup happens at call time, not when the map is built. A case added to
            // forNumber is therefore picked up here without any other change.
            return VivErrorCode.forNumber(number);
          }
        };

  /**
   * Set once by the constructor and never changed. It is the only state a constant carries, so
   * equality and identity of constants do not depend on it. Two constants given the same number
   * would both report it, but forNumber would return only one of them.
   */
  private final int value;

  /**
   * Enum constructors run only for the constants declared above. No instance with any other number
   * can be created at run time.
   */
  private VivErrorCode(int value) {
    // Stores the number exactly as written in the constant's declaration. No range check is made,
    // which is why -1 is accepted for UNRECOGNIZED.
    this.value = value;
  }
}
