package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only accessors shared by NoInterpretation and its Builder, so code can read the utterance
 * and both capsule lists from either without knowing which one it holds.
 */
public interface NoInterpretationOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Declared with the base type w, so callers that need a NoInterpretation must cast.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string utterance = 1;</code>
   * @return The utterance.
   */
  String getUtterance();
  /**
   * <code>string utterance = 1;</code>
   * @return The bytes for utterance.
   */
  ByteString
      getUtteranceBytes();

  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  List<CapsuleSummary> getRankedCapsulesList();
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  CapsuleSummary getRankedCapsules(int index);
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  int getRankedCapsulesCount();

  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  List<CapsuleSummary> getOtherCapsulesList();
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  CapsuleSummary getOtherCapsules(int index);
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  int getOtherCapsulesCount();

  @Override
  boolean isInitialized();
}
