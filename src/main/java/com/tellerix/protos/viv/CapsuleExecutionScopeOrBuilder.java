package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both CapsuleExecutionScope and its Builder, so code that only
 * reads fields can accept either. Each string field has two getters: one returns the String, the
 * other returns it as ByteString. millisSinceRequest has only the long getter.
 */
public interface CapsuleExecutionScopeOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <code>string appId = 1;</code>
   * @return The appId.
   */
  String getAppId();
  /**
   * <code>string appId = 1;</code>
   * @return The bytes for appId.
   */
  ByteString
      getAppIdBytes();

  /**
   * <code>string displayName = 2;</code>
   * @return The displayName.
   */
  String getDisplayName();
  /**
   * <code>string displayName = 2;</code>
   * @return The bytes for displayName.
   */
  ByteString
      getDisplayNameBytes();

  /**
   * <code>string iconUrl = 3;</code>
   * @return The iconUrl.
   */
  String getIconUrl();
  /**
   * <code>string iconUrl = 3;</code>
   * @return The bytes for iconUrl.
   */
  ByteString
      getIconUrlBytes();

  /**
   * <code>string capsuleId = 4;</code>
   * @return The capsuleId.
   */
  String getCapsuleId();
  /**
   * <code>string capsuleId = 4;</code>
   * @return The bytes for capsuleId.
   */
  ByteString
      getCapsuleIdBytes();

  /**
   * <code>string goal = 5;</code>
   * @return The goal.
   */
  String getGoal();
  /**
   * <code>string goal = 5;</code>
   * @return The bytes for goal.
   */
  ByteString
      getGoalBytes();

  /**
   * <code>millisSinceRequest = 6;</code>
   * @return The millisSinceRequest.
   */
  long getMillisSinceRequest();

  /**
   * <code>string scopedCapsuleId = 7;</code>
   * @return The scopedCapsuleId.
   */
  String getScopedCapsuleId();
  /**
   * <code>string scopedCapsuleId = 7;</code>
   * @return The bytes for scopedCapsuleId.
   */
  ByteString
      getScopedCapsuleIdBytes();

  /**
   * <code>string goalSignal = 8;</code>
   * @return The goalSignal.
   */
  String getGoalSignal();
  /**
   * <code>string goalSignal = 8;</code>
   * @return The bytes for goalSignal.
   */
  ByteString
      getGoalSignalBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();

}
