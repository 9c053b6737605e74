/*
 * Read-only access to the repeated step list, implemented by both the summary message and its
 * builder.
 */
package com.tellerix.protos.viv;

public interface CapsuleExecutionSummaryOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.util.List<CapsuleExecutionStep> 
      getExecutionStepsList();
  /**
   * Valid indexes run from zero to getExecutionStepsCount() minus one.
   */
  CapsuleExecutionStep getExecutionSteps(int index);
  int getExecutionStepsCount();
}
