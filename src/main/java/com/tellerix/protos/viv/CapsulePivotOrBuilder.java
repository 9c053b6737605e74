/*
 * Read-only accessors for the repeated candidates field, implemented by CapsulePivot and its
 * builder.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CapsulePivotOrBuilder extends
    MessageLiteOrBuilder {

  List<CapsuleSummary> 
      getCandidatesList();
  /**
   * The index must lie in 0 to getCandidatesCount() minus one.
   */
  CapsuleSummary getCandidates(int index);
  int getCandidatesCount();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
