package com.tellerix.protos.viv;

/**
 * Read-only view shared by a capsule execution step message and its builder; each string field can
 * be read as a String or as its UTF-8 encoded ByteString.
 */
public interface CapsuleExecutionStepOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The capsuleId.
   */
  java.lang.String getCapsuleId();
  /**
   * @return The bytes for capsuleId.
   */
  com.google.protobuf.ByteString
      getCapsuleIdBytes();

  /**
   * @return The functionName.
   */
  java.lang.String getFunctionName();
  /**
   * @return The bytes for functionName.
   */
  com.google.protobuf.ByteString
      getFunctionNameBytes();

  /**
   * @return The nlg.
   */
  java.lang.String getNlg();
  /**
   * @return The bytes for nlg.
   */
  com.google.protobuf.ByteString
      getNlgBytes();

  /**
   * @return The type.
   */
  java.lang.String getType();
  /**
   * @return The bytes for type.
   */
  com.google.protobuf.ByteString
      getTypeBytes();

  /**
   * @return The versionedCapsuleId.
   */
  java.lang.String getVersionedCapsuleId();
  /**
   * @return The bytes for versionedCapsuleId.
   */
  com.google.protobuf.ByteString
      getVersionedCapsuleIdBytes();
}
