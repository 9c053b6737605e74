package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code com.tellerix.protos.viv.NoInterpretation}
 */
public final class NoInterpretation extends
    o<
        NoInterpretation, NoInterpretation.Builder> implements
    NoInterpretationOrBuilder {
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
  public d.c.g.f_2
      getUtteranceBytes() {
    return d.c.g.f_2.q(utterance_);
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
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so bytes that fail it leave the previous
    // utterance in place.
    d.c.g.a.checkByteStringIsUtf8(value);
    utterance_ = value.H();

  }

  public static final int RANKEDCAPSULES_FIELD_NUMBER = 2;
  private q.i_2<CapsuleSummary> rankedCapsules_;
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
    q.i_2<CapsuleSummary> tmp = rankedCapsules_;
    if (!tmp.t1()) {
      rankedCapsules_ = o.mutableCopy(tmp);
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
    d.c.g.a.addAll(values, rankedCapsules_);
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
  private q.i_2<CapsuleSummary> otherCapsules_;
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
    q.i_2<CapsuleSummary> tmp = otherCapsules_;
    if (!tmp.t1()) {
      otherCapsules_ = o.mutableCopy(tmp);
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
    d.c.g.a.addAll(values, otherCapsules_);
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
  public void writeTo(d.c.g.h_2 output)
      throws IOException {
    if (!utterance_.isEmpty()) {
      output.R(1, getUtterance());
    }
    // Each element is written as its own field-2 entry, so list order becomes wire order.
    for (int i = 0; i < rankedCapsules_.size(); i++) {
      output.P(2, rankedCapsules_.get(i));
    }
    for (int i = 0; i < otherCapsules_.size(); i++) {
      output.P(3, otherCapsules_.get(i));
    }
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
      size += d.c.g.h_2.v(1, getUtterance());
    }
    for (int i = 0; i < rankedCapsules_.size(); i++) {
      size += d.c.g.h_2.r(2, rankedCapsules_.get(i));
    }
    for (int i = 0; i < otherCapsules_.size(); i++) {
      size += d.c.g.h_2.r(3, otherCapsules_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * All parse overloads delegate to o.parseFrom with DEFAULT_INSTANCE as the prototype. They
   * differ only in input kind and in whether an extension registry is passed.
   */
  public static NoInterpretation parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoInterpretation parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoInterpretation parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoInterpretation parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoInterpretation parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoInterpretation parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoInterpretation parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoInterpretation parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from DEFAULT_INSTANCE. Every Builder mutator calls copyOnWrite() before it
   * edits instance.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the empty default and merges prototype into it, so the builder begins with
   * prototype's field values.
   */
  public static Builder newBuilder(NoInterpretation prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.viv.NoInterpretation}
   */
  public static final class Builder extends
      o.b_2<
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
    public d.c.g.f_2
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
        d.c.g.f_2 value) {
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
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Returns a fresh message with empty fields, separate from DEFAULT_INSTANCE.
        return new NoInterpretation();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the two lists need handling here, because utterance_ is a String and cannot change
        // in place.
        rankedCapsules_.J();
        otherCapsules_.J();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        o.k_2 visitor = (o.k_2) arg0;
        NoInterpretation other = (NoInterpretation) arg1;
        // Presence of the utterance is taken to mean non-emptiness. This matches writeTo, since
        // the string has no separate presence bit.
        utterance_ = visitor.h(
            !utterance_.isEmpty(), utterance_,
            !other.utterance_.isEmpty(), other.utterance_);
        rankedCapsules_= visitor.k(
            rankedCapsules_, other.rankedCapsules_);
        otherCapsules_= visitor.k(
            otherCapsules_, other.otherCapsules_);
        if (visitor == o.i_2.a) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input =
            (d.c.g.g_2) arg0;
        l_2 extensionRegistry =
            (l_2) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag combines field number and wire type as (field << 3) | type. Tag 0 ends the
            // loop.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, meaning field 1, length-delimited. A repeated utterance tag
              // overwrites the earlier value, so the last one wins.
              case 10: {
                String s = input.A();

                utterance_ = s;
                break;
              }
              // 18 = (2 << 3) | 2. Each occurrence appends one CapsuleSummary, so repeated entries
              // accumulate in wire order.
              case 18: {
                if (!rankedCapsules_.t1()) {
                  rankedCapsules_ = o.mutableCopy(rankedCapsules_);
                }
                rankedCapsules_.add(
                    input.r(CapsuleSummary.parser(), extensionRegistry));
                break;
              } 
              // 26 = (3 << 3) | 2. It is handled like field 2 but goes into otherCapsules_.
              case 26: {
                if (!otherCapsules_.t1()) {
                  otherCapsules_ = o.mutableCopy(otherCapsules_);
                }
                otherCapsules_.add(
                    input.r(CapsuleSummary.parser(), extensionRegistry));
                break;
              }
              // Any other tag, including an unknown field number, is passed to input.H(tag).
              // Parsing stops when that call returns false.
              default: {
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (r e) {
          // Parse failures surface as a RuntimeException wrapping r, with e.h given this message
          // as filled so far.
          throw new RuntimeException(e.h(this));
        } catch (IOException e) {
          // IOExceptions are turned into r carrying the same message, so callers see one wrapped
          // exception type for both cases.
          throw new RuntimeException(
              new r(
                  e.getMessage()).h(this));
        }
      }
      // MERGE_FROM_STREAM has no return, so after the loop ends normally control falls into this
      // case and returns DEFAULT_INSTANCE. The "fallthrough" suppression above covers this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. Because PARSER is volatile, threads that skip the
        // synchronized block still see a fully built parser, and the inner check stops two threads
        // from each creating one.
        if (PARSER == null) {    synchronized (NoInterpretation.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<>(DEFAULT_INSTANCE);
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
    DEFAULT_INSTANCE.makeImmutable();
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
  private static volatile z<NoInterpretation> PARSER;

  /**
   * @return The parser for {@link NoInterpretation}
   */
  public static z<NoInterpretation> parser() {
    // Does not read PARSER directly, because that field may still be null before the first
    // GET_PARSER request.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
