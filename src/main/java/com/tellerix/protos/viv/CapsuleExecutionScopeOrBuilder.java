package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view implemented by both CapsuleExecutionScope and its Builder, so code that only
 * reads fields can accept either. Each string field has two getters: one returns the String, the
 * other returns it as f_2. millisSinceRequest has only the long getter.
 */
public interface CapsuleExecutionScopeOrBuilder extends
        x {

  /**
   * <code>string appId = 1;</code>
   * @return The appId.
   */
  String getAppId();
  /**
   * <code>string appId = 1;</code>
   * @return The bytes for appId.
   */
  f_2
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
  f_2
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
  f_2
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
  f_2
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
  f_2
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
  f_2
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
  f_2
      getGoalSignalBytes();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();

}
