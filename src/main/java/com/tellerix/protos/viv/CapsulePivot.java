package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf-lite message with one repeated field, candidates (field 1). Instances are immutable
 * once built, and all changes go through Builder.
 */
public final class CapsulePivot extends
    GeneratedMessageLite<
        CapsulePivot, CapsulePivot.Builder> implements
    CapsulePivotOrBuilder {
  private int memoizedSerializedSize = -1;
  private CapsulePivot() {
    // Starts with the library's shared empty list. That list is unmodifiable, so every mutator
    // copies it before writing.
    candidates_ = emptyProtobufList();
  }
  public static final int CANDIDATES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<CapsuleSummary> candidates_;
  @Override
  public List<CapsuleSummary>
      getCandidatesList() {
    return candidates_;
  }
  /**
   * Returns the same list as getCandidatesList; no copy is made.
   */
  public List<? extends CapsuleSummaryOrBuilder>
      getCandidatesOrBuilderList() {
    return candidates_;
  }
  @Override
  public int getCandidatesCount() {
    return candidates_.size();
  }
  @Override
  public CapsuleSummary getCandidates(int index) {
    return candidates_.get(index);
  }
  public CapsuleSummaryOrBuilder getCandidatesOrBuilder(
      int index) {
    return candidates_.get(index);
  }
  /**
   * Lists in parsed, built and default messages are frozen. The first write after any of those
   * swaps in a private modifiable copy.
   */
  private void ensureCandidatesIsMutable() {
    if (!candidates_.isModifiable()) {
      candidates_ =
          mutableCopy(candidates_);
    }
  }
  private void setCandidates(
      int index, CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureCandidatesIsMutable();
    candidates_.set(index, value);
  }
  private void setCandidates(
      int index, CapsuleSummary.Builder builderForValue) {
    ensureCandidatesIsMutable();
    candidates_.set(index, builderForValue.build());
  }
  private void addCandidates(CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureCandidatesIsMutable();
    candidates_.add(value);
  }
  private void addCandidates(
      int index, CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureCandidatesIsMutable();
    candidates_.add(index, value);
  }
  private void addCandidates(
      CapsuleSummary.Builder builderForValue) {
    ensureCandidatesIsMutable();
    candidates_.add(builderForValue.build());
  }
  private void addCandidates(
      int index, CapsuleSummary.Builder builderForValue) {
    ensureCandidatesIsMutable();
    candidates_.add(index, builderForValue.build());
  }
  private void addAllCandidates(
      Iterable<? extends CapsuleSummary> values) {
    ensureCandidatesIsMutable();
    AbstractMessageLite.addAll(values, candidates_);
  }
  /**
   * Replaces the list instead of emptying it, so a list shared with another message is left
   * untouched.
   */
  private void clearCandidates() {
    candidates_ = emptyProtobufList();
  }
  private void removeCandidates(int index) {
    ensureCandidatesIsMutable();
    candidates_.remove(index);
  }

  /**
   * All parse overloads use DEFAULT_INSTANCE as the prototype. Malformed input throws
   * InvalidProtocolBufferException.
   */
  public static CapsulePivot parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsulePivot parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsulePivot parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsulePivot parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsulePivot parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsulePivot parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can be read back to back from one
   * stream.
   */
  public static CapsulePivot parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsulePivot parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsulePivot parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsulePivot parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The builder starts empty, so after the merge it holds the same candidates as prototype, in the
   * same order.
   */
  public static Builder newBuilder(CapsulePivot prototype) {
    return
        DEFAULT_INSTANCE.toBuilder()
                        .mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CapsulePivot, Builder> implements
      CapsulePivotOrBuilder {
    // Construct using com.tellerix.protos.viv.CapsulePivot.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public List<CapsuleSummary>
        getCandidatesList() {
      // Wrapped read-only because the instance's list may be modifiable. Callers must change it
      // through the builder methods.
      return java.util.Collections.unmodifiableList(
          instance.getCandidatesList());
    }
    @Override
    public int getCandidatesCount() {
      return instance.getCandidatesCount();
    }
    @Override
    public CapsuleSummary getCandidates(int index) {
      return instance.getCandidates(index);
    }
    public Builder setCandidates(
        int index, CapsuleSummary value) {
      // copyOnWrite must run before each change, because the instance may already be shared with a
      // message returned by build().
      copyOnWrite();
      instance.setCandidates(index, value);
      return this;
    }
    public Builder setCandidates(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.setCandidates(index, builderForValue);
      return this;
    }
    public Builder addCandidates(CapsuleSummary value) {
      copyOnWrite();
      instance.addCandidates(value);
      return this;
    }
    public Builder addCandidates(
        int index, CapsuleSummary value) {
      copyOnWrite();
      instance.addCandidates(index, value);
      return this;
    }
    public Builder addCandidates(
        CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addCandidates(builderForValue);
      return this;
    }
    public Builder addCandidates(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addCandidates(index, builderForValue);
      return this;
    }
    public Builder addAllCandidates(
        Iterable<? extends CapsuleSummary> values) {
      copyOnWrite();
      instance.addAllCandidates(values);
      return this;
    }
    public Builder clearCandidates() {
      copyOnWrite();
      instance.clearCandidates();
      return this;
    }
    public Builder removeCandidates(int index) {
      copyOnWrite();
      instance.removeCandidates(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsulePivot();
      }
      // A non-null result means initialized. There are no required fields, so this always reports
      // initialized.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // Freezes the list so built messages can be shared. Later writes get a copy through
      // ensureCandidatesIsMutable.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"candidates_", CapsuleSummary.class};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // Parsing falls through to here, so a finished parse returns normally instead of reaching
      // the default throw.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // it fully constructed.
        if (PARSER == null) {
          synchronized (CapsulePivot.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static final CapsulePivot
                        DEFAULT_INSTANCE;
  static {
    // Freezing the shared default keeps its empty list from being changed through its own
    // mutators.
    DEFAULT_INSTANCE = new CapsulePivot();
    GeneratedMessageLite.registerDefaultInstance(CapsulePivot.class, DEFAULT_INSTANCE);
  }

  public static CapsulePivot getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsulePivot> PARSER;

  public static Parser<CapsulePivot> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed". The cached value stays valid because a built message no longer
    // changes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < candidates_.size(); i++) {
      // Each element costs a tag byte, a length varint and its own bytes. For example, a 5-byte
      // candidate adds 1 + 1 + 5 = 7. This must match what writeTo emits.
      size += CodedOutputStream.computeMessageSize(1, candidates_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes elements in list order. An empty list writes nothing.
    for (int i = 0; i < candidates_.size(); i++) {
      output.writeMessage(1, candidates_.get(i));
    }
    unknownFields.writeTo(output);
  }
}
