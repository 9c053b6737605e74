package com.tellerix.protos.viv;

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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Protobuf type {@code com.tellerix.protos.viv.NoInterpretation}
 */
public final class NoInterpretation extends
    GeneratedMessageLite<
        NoInterpretation, NoInterpretation.Builder> implements
    NoInterpretationOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Every instance, including DEFAULT_INSTANCE, starts with an empty utterance and empty capsule
   * lists, never null, so the getters and both serializers need no null checks.
   */
  private NoInterpretation() {
    utterance_ = "";
    rankedCapsules_ = emptyProtobufList();
    otherCapsules_ = emptyProtobufList();
  }

  private int bitField0_;
  public static final int UTTERANCE_FIELD_NUMBER = 1;
  private String utterance_;
  /**
   * <code>string utterance = 1;</code>
   * @return The utterance.
   */
  @Override
  public String getUtterance() {
    return utterance_;
  }
  /**
   * <code>string utterance = 1;</code>
   * @return The bytes for utterance.
   */
  @Override
  public ByteString
      getUtteranceBytes() {
    return ByteString.copyFromUtf8(utterance_);
  }
  /**
   * <code>string utterance = 1;</code>
   * @param value The utterance to set.
   */
  private void setUtterance(
      String value) {
    // Null is rejected. An empty string is accepted, but it cannot be told apart from an unset
    // value, because writeTo skips empty utterances.
    Objects.requireNonNull(value);

    utterance_ = value;
  }
  /**
   * <code>string utterance = 1;</code>
   */
  private void clearUtterance() {

    // Resets to the default instance's value, which the constructor sets to the empty string.
    utterance_ = getDefaultInstance().getUtterance();
  }
  /**
   * <code>string utterance = 1;</code>
   * @param value The bytes for utterance to set.
   */
  private void setUtteranceBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so bytes that fail it leave the previous
    // utterance in place.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    utterance_ = value.toStringUtf8();

  }

  public static final int RANKEDCAPSULES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<CapsuleSummary> rankedCapsules_;
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  @Override
  public List<CapsuleSummary> getRankedCapsulesList() {
    // Hands out the backing list itself. The Builder wraps the same list in an unmodifiable view
    // instead.
    return rankedCapsules_;
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  public List<? extends CapsuleSummaryOrBuilder>
      getRankedCapsulesOrBuilderList() {
    // Returns the same list object as getRankedCapsulesList, with a wider element type for callers
    // that only read.
    return rankedCapsules_;
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  @Override
  public int getRankedCapsulesCount() {
    return rankedCapsules_.size();
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  @Override
  public CapsuleSummary getRankedCapsules(int index) {
    // The index must be in 0..count-1. Otherwise List.get throws IndexOutOfBoundsException.
    return rankedCapsules_.get(index);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  public CapsuleSummaryOrBuilder getRankedCapsulesOrBuilder(
      int index) {
    return rankedCapsules_.get(index);
  }
  /**
   * If t1() returns false, the field is replaced by o.mutableCopy(tmp) before any edit. Every
   * mutator of rankedCapsules_ calls this first, and the parse loop repeats the same check inline.
   * A new mutator must do the same.
   */
  private void ensureRankedCapsulesIsMutable() {
    Internal.ProtobufList<CapsuleSummary> tmp = rankedCapsules_;
    if (!tmp.isModifiable()) {
      rankedCapsules_ = GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void setRankedCapsules(
      int index, CapsuleSummary value) {
    // Null is rejected before the list can be copied, so a failed call leaves the field unchanged.
    Objects.requireNonNull(value);
    ensureRankedCapsulesIsMutable();
    rankedCapsules_.set(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void setRankedCapsules(
      int index, CapsuleSummary.Builder builderForValue) {
    // The builder is built before insertion. A null builderForValue fails at build() with a
    // NullPointerException, after the list may already have been copied.
    ensureRankedCapsulesIsMutable();
    rankedCapsules_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void addRankedCapsules(CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureRankedCapsulesIsMutable();
    rankedCapsules_.add(value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void addRankedCapsules(
      int index, CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureRankedCapsulesIsMutable();
    // Unlike set, add accepts index == count, which appends at the end. For example, with 2
    // elements the valid indices are 0..2.
    rankedCapsules_.add(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void addRankedCapsules(
      CapsuleSummary.Builder builderForValue) {
    ensureRankedCapsulesIsMutable();
    rankedCapsules_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void addRankedCapsules(
      int index, CapsuleSummary.Builder builderForValue) {
    ensureRankedCapsulesIsMutable();
    rankedCapsules_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void addAllRankedCapsules(
      Iterable<? extends CapsuleSummary> values) {
    ensureRankedCapsulesIsMutable();
    AbstractMessageLite.addAll(values, rankedCapsules_);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void clearRankedCapsules() {
    // Assigns a fresh empty list instead of clearing in place, so a list returned earlier by the
    // getter keeps its elements.
    rankedCapsules_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
   */
  private void removeRankedCapsules(
      int index) {
    ensureRankedCapsulesIsMutable();
    // Elements after the index shift down by one. The index must be in 0..count-1.
    rankedCapsules_.remove(index);
  }

  public static final int OTHERCAPSULES_FIELD_NUMBER = 3;
  private Internal.ProtobufList<CapsuleSummary> otherCapsules_;
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  @Override
  public List<CapsuleSummary> getOtherCapsulesList() {
    return otherCapsules_;
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  public List<? extends CapsuleSummaryOrBuilder>
      getOtherCapsulesOrBuilderList() {
    return otherCapsules_;
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  @Override
  public int getOtherCapsulesCount() {
    return otherCapsules_.size();
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  @Override
  public CapsuleSummary getOtherCapsules(int index) {
    return otherCapsules_.get(index);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  public CapsuleSummaryOrBuilder getOtherCapsulesOrBuilder(
      int index) {
    return otherCapsules_.get(index);
  }
  /**
   * Same rule as ensureRankedCapsulesIsMutable, applied to otherCapsules_.
   */
  private void ensureOtherCapsulesIsMutable() {
    Internal.ProtobufList<CapsuleSummary> tmp = otherCapsules_;
    if (!tmp.isModifiable()) {
      otherCapsules_ = GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void setOtherCapsules(
      int index, CapsuleSummary value) {
    // The otherCapsules_ mutators below follow the same null, index and copy rules as the
    // rankedCapsules_ ones.
    Objects.requireNonNull(value);
    ensureOtherCapsulesIsMutable();
    otherCapsules_.set(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void setOtherCapsules(
      int index, CapsuleSummary.Builder builderForValue) {
    ensureOtherCapsulesIsMutable();
    otherCapsules_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void addOtherCapsules(CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureOtherCapsulesIsMutable();
    otherCapsules_.add(value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void addOtherCapsules(
      int index, CapsuleSummary value) {
    Objects.requireNonNull(value);
    ensureOtherCapsulesIsMutable();
    otherCapsules_.add(index, value);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void addOtherCapsules(
      CapsuleSummary.Builder builderForValue) {
    ensureOtherCapsulesIsMutable();
    otherCapsules_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void addOtherCapsules(
      int index, CapsuleSummary.Builder builderForValue) {
    ensureOtherCapsulesIsMutable();
    otherCapsules_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void addAllOtherCapsules(
      Iterable<? extends CapsuleSummary> values) {
    ensureOtherCapsulesIsMutable();
    AbstractMessageLite.addAll(values, otherCapsules_);
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void clearOtherCapsules() {
    // As with rankedCapsules_, a new list is assigned rather than the old one emptied.
    otherCapsules_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
   */
  private void removeOtherCapsules(
      int index) {
    ensureOtherCapsulesIsMutable();
    otherCapsules_.remove(index);
  }

  /**
   * Fields are written in field-number order. An empty utterance and empty lists write nothing, so
   * a default message serializes to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!utterance_.isEmpty()) {
      output.writeString(1, getUtterance());
    }
    // Each element is written as its own field-2 entry, so list order becomes wire order.
    for (int i = 0; i < rankedCapsules_.size(); i++) {
      output.writeMessage(2, rankedCapsules_.get(i));
    }
    for (int i = 0; i < otherCapsules_.size(); i++) {
      output.writeMessage(3, otherCapsules_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The first result is cached here and
    // returned on later calls.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // This must use the same skip conditions as writeTo. If the two disagree, the reported size no
    // longer matches the bytes written.
    if (!utterance_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getUtterance());
    }
    for (int i = 0; i < rankedCapsules_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, rankedCapsules_.get(i));
    }
    for (int i = 0; i < otherCapsules_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, otherCapsules_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * All parse overloads delegate to o.parseFrom with DEFAULT_INSTANCE as the prototype. They
   * differ only in input kind and in whether an extension registry is passed.
   */
  public static NoInterpretation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoInterpretation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoInterpretation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoInterpretation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoInterpretation parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoInterpretation parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoInterpretation parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from DEFAULT_INSTANCE. Every Builder mutator calls copyOnWrite() before it
   * edits instance.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the empty default and merges prototype into it, so the builder begins with
   * prototype's field values.
   */
  public static Builder newBuilder(NoInterpretation prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.viv.NoInterpretation}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        NoInterpretation, Builder> implements
      NoInterpretationOrBuilder {
    // Construct using com.tellerix.protos.viv.NoInterpretation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string utterance = 1;</code>
     * @return The utterance.
     */
    @Override
    public String getUtterance() {
      return instance.getUtterance();
    }
    /**
     * <code>string utterance = 1;</code>
     * @return The bytes for utterance.
     */
    @Override
    public ByteString
        getUtteranceBytes() {
      return instance.getUtteranceBytes();
    }
    /**
     * <code>string utterance = 1;</code>
     * @param value The utterance to set.
     * @return This builder for chaining.
     */
    public Builder setUtterance(
        String value) {
      // copyOnWrite() runs before each edit of instance. Any new Builder mutator must call it
      // first as well.
      copyOnWrite();
      instance.setUtterance(value);
      return this;
    }
    /**
     * <code>string utterance = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUtterance() {
      copyOnWrite();
      instance.clearUtterance();
      return this;
    }
    /**
     * <code>string utterance = 1;</code>
     * @param value The bytes for utterance to set.
     * @return This builder for chaining.
     */
    public Builder setUtteranceBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUtteranceBytes(value);
      return this;
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    @Override
    public List<CapsuleSummary> getRankedCapsulesList() {
      // The list is wrapped so callers cannot change the instance's list except through the
      // builder methods, which call copyOnWrite().
      return Collections.unmodifiableList(
          instance.getRankedCapsulesList());
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    @Override
    public int getRankedCapsulesCount() {
      return instance.getRankedCapsulesCount();
    }/**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    @Override
    public CapsuleSummary getRankedCapsules(int index) {
      return instance.getRankedCapsules(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder setRankedCapsules(
        int index, CapsuleSummary value) {
      copyOnWrite();
      instance.setRankedCapsules(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder setRankedCapsules(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.setRankedCapsules(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder addRankedCapsules(CapsuleSummary value) {
      copyOnWrite();
      instance.addRankedCapsules(value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder addRankedCapsules(
        int index, CapsuleSummary value) {
      copyOnWrite();
      instance.addRankedCapsules(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder addRankedCapsules(
        CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addRankedCapsules(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder addRankedCapsules(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addRankedCapsules(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder addAllRankedCapsules(
        Iterable<? extends CapsuleSummary> values) {
      copyOnWrite();
      instance.addAllRankedCapsules(values);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder clearRankedCapsules() {
      copyOnWrite();
      instance.clearRankedCapsules();
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary rankedCapsules = 2;</code>
     */
    public Builder removeRankedCapsules(
        int index) {
      copyOnWrite();
      instance.removeRankedCapsules(index);
      return this;
    }

    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    @Override
    public List<CapsuleSummary> getOtherCapsulesList() {
      // Wrapped for the same reason as getRankedCapsulesList.
      return Collections.unmodifiableList(
          instance.getOtherCapsulesList());
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    @Override
    public int getOtherCapsulesCount() {
      return instance.getOtherCapsulesCount();
    }/**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    @Override
    public CapsuleSummary getOtherCapsules(int index) {
      return instance.getOtherCapsules(index);
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder setOtherCapsules(
        int index, CapsuleSummary value) {
      copyOnWrite();
      instance.setOtherCapsules(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder setOtherCapsules(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.setOtherCapsules(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder addOtherCapsules(CapsuleSummary value) {
      copyOnWrite();
      instance.addOtherCapsules(value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder addOtherCapsules(
        int index, CapsuleSummary value) {
      copyOnWrite();
      instance.addOtherCapsules(index, value);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder addOtherCapsules(
        CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addOtherCapsules(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder addOtherCapsules(
        int index, CapsuleSummary.Builder builderForValue) {
      copyOnWrite();
      instance.addOtherCapsules(index,
          builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder addAllOtherCapsules(
        Iterable<? extends CapsuleSummary> values) {
      copyOnWrite();
      instance.addAllOtherCapsules(values);
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder clearOtherCapsules() {
      copyOnWrite();
      instance.clearOtherCapsules();
      return this;
    }
    /**
     * <code>repeated .com.tellerix.protos.viv.CapsuleSummary otherCapsules = 3;</code>
     */
    public Builder removeOtherCapsules(
        int index) {
      copyOnWrite();
      instance.removeOtherCapsules(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Returns a fresh message with empty fields, separate from DEFAULT_INSTANCE.
        return new NoInterpretation();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Only the two lists need handling here, because utterance_ is a String and cannot change
        // in place.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"utterance_", "rankedCapsules_", CapsuleSummary.class, "otherCapsules_", CapsuleSummary.class};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0208\u0002\u001b\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. Because PARSER is volatile, threads that skip the
        // synchronized block still see a fully built parser, and the inner check stops two threads
        // from each creating one.
        if (PARSER == null) {    synchronized (NoInterpretation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value without a case above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * Assigned once in the static block below. The parsers, builders and clearUtterance all rely on
   * it.
   */
  private static final NoInterpretation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NoInterpretation();
    GeneratedMessageLite.registerDefaultInstance(NoInterpretation.class, DEFAULT_INSTANCE);
  }

  /**
   * @return The default instance of {@link com.tellerix.protos.viv.NoInterpretation}
   */
  public static NoInterpretation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request creates it.
   */
  private static volatile Parser<NoInterpretation> PARSER;

  /**
   * @return The parser for {@link NoInterpretation}
   */
  public static Parser<NoInterpretation> parser() {
    // Does not read PARSER directly, because that field may still be null before the first
    // GET_PARSER request.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
