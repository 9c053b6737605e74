package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with eight scalar fields. Its setters are private and reached only through Builder, so a
 * caller changes a value by building a new message.
 */
public final class CapsuleExecutionScope extends
        GeneratedMessageLite<CapsuleExecutionScope, CapsuleExecutionScope.Builder> implements
        CapsuleExecutionScopeOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Every string starts as "", and every setter rejects null, so no string field is ever null.
     * The isEmpty calls in writeTo, getSerializedSize and VISIT rely on that and would throw on a
     * null.
     */
    private CapsuleExecutionScope() {
        appId_ = "";
        displayName_ = "";
        iconUrl_ = "";
        capsuleId_ = "";
        goal_ = "";
        scopedCapsuleId_ = "";
        goalSignal_ = "";
    }

    /**
     * Field numbers identify fields in encoded data. Changing one breaks reading of data already
     * written and must be matched by the tag constants in MERGE_FROM_STREAM.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    private String appId_;
    /**
     * <code>string appId = 1;</code>
     * @return The appId.
     */
    @Override
    public String getAppId() {
        return appId_;
    }
    /**
     * <code>string appId = 1;</code>
     * @return The bytes for appId.
     */
    @Override
    public ByteString
        getAppIdBytes() {
      return ByteString.copyFromUtf8(appId_);
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The appId to set.
     */
    private void setAppId(
        String value) {
      // Rejecting null here, and in every other string setter, keeps the non-null rule from the
      // constructor. A null stored here would only fail later, during serialization.
      Objects.requireNonNull(value);

      appId_ = value;
    }
    /**
     * <code>string appId = 1;</code>
     */
    private void clearAppId() {

      // Resets to the default instance's value, which is "" because the constructor sets it.
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <code>string appId = 1;</code>
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The check runs before the assignment, so a value that fails it leaves appId_ unchanged.
      // The same order holds in the other bytes setters.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      appId_ = value.toStringUtf8();

    }

    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    private String displayName_;
    /**
     * <code>string displayName = 2;</code>
     * @return The displayName.
     */
    @Override
    public String getDisplayName() {
        return displayName_;
    }
    /**
     * <code>string displayName = 2;</code>
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      return ByteString.copyFromUtf8(displayName_);
    }
    /**
     * <code>string displayName = 2;</code>
     * @param value The displayName to set.
     */
    private void setDisplayName(
        String value) {
      Objects.requireNonNull(value);

      displayName_ = value;
    }
    /**
     * <code>string displayName = 2;</code>
     */
    private void clearDisplayName() {

      displayName_ = getDefaultInstance().getDisplayName();
    }
    /**
     * <code>string displayName = 2;</code>
     * @param value The bytes for displayName to set.
     */
    private void setDisplayNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      displayName_ = value.toStringUtf8();

    }

    public static final int ICONURL_FIELD_NUMBER = 3;
    private String iconUrl_;
    /**
     * <code>string iconUrl = 3;</code>
     * @return The iconUrl.
     */
    @Override
    public String getIconUrl() {
        return iconUrl_;
    }
    /**
     * <code>string iconUrl = 3;</code>
     * @return The bytes for iconUrl.
     */
    @Override
    public ByteString
        getIconUrlBytes() {
      return ByteString.copyFromUtf8(iconUrl_);
    }
    /**
     * <code>string iconUrl = 3;</code>
     * @param value The iconUrl to set.
     */
    private void setIconUrl(
        String value) {
      Objects.requireNonNull(value);

      iconUrl_ = value;
    }
    /**
     * <code>string iconUrl = 3;</code>
     */
    private void clearIconUrl() {

      iconUrl_ = getDefaultInstance().getIconUrl();
    }
    /**
     * <code>string iconUrl = 3;</code>
     * @param value The bytes for iconUrl to set.
     */
    private void setIconUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      iconUrl_ = value.toStringUtf8();

    }

    public static final int CAPSULEID_FIELD_NUMBER = 4;
    private String capsuleId_;
    /**
     * <code>string capsuleId = 4;</code>
     * @return The capsuleId.
     */
    @Override
    public String getCapsuleId() {
        return capsuleId_;
    }
    /**
     * <code>string capsuleId = 4;</code>
     * @return The bytes for capsuleId.
     */
    @Override
    public ByteString
        getCapsuleIdBytes() {
      return ByteString.copyFromUtf8(capsuleId_);
    }
    /**
     * <code>string capsuleId = 4;</code>
     * @param value The capsuleId to set.
     */
    private void setCapsuleId(
        String value) {
      Objects.requireNonNull(value);

      capsuleId_ = value;
    }
    /**
     * <code>string capsuleId = 4;</code>
     */
    private void clearCapsuleId() {

      capsuleId_ = getDefaultInstance().getCapsuleId();
    }
    /**
     * <code>string capsuleId = 4;</code>
     * @param value The bytes for capsuleId to set.
     */
    private void setCapsuleIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      capsuleId_ = value.toStringUtf8();

    }

    public static final int GOAL_FIELD_NUMBER = 5;
    private String goal_;
    /**
     * <code>string goal = 5;</code>
     * @return The goal.
     */
    @Override
    public String getGoal() {
        return goal_;
    }
    /**
     * <code>string goal = 5;</code>
     * @return The bytes for goal.
     */
    @Override
    public ByteString
        getGoalBytes() {
      return ByteString.copyFromUtf8(goal_);
    }
    /**
     * <code>string goal = 5;</code>
     * @param value The goal to set.
     */
    private void setGoal(
        String value) {
      Objects.requireNonNull(value);

      goal_ = value;
    }
    /**
     * <code>string goal = 5;</code>
     */
    private void clearGoal() {

      goal_ = getDefaultInstance().getGoal();
    }
    /**
     * <code>string goal = 5;</code>
     * @param value The bytes for goal to set.
     */
    private void setGoalBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      goal_ = value.toStringUtf8();

    }

    public static final int MILLISSINCEREQUEST_FIELD_NUMBER = 6;
    /**
     * Zero is both the starting value and the "not set" value. It is never written, so a reader
     * cannot tell an explicit 0 from an absent field.
     */
    private long millisSinceRequest_;
    /**
     * <code>millisSinceRequest = 6;</code>
     * @return The millisSinceRequest.
     */
    @Override
    public long getMillisSinceRequest() {
        return millisSinceRequest_;
    }
    /**
     * <code>millisSinceRequest = 6;</code>
     * @param value The millisSinceRequest to set.
     */
    private void setMillisSinceRequest(long value) {

      millisSinceRequest_ = value;
    }
    /**
     * <code>millisSinceRequest = 6;</code>
     */
    private void clearMillisSinceRequest() {

      // Zero rather than the default instance's value; the two are equal because the constructor
      // leaves this field at 0.
      millisSinceRequest_ = 0L;
    }

    public static final int SCOPEDCAPSULEID_FIELD_NUMBER = 7;
    private String scopedCapsuleId_;
    /**
     * <code>string scopedCapsuleId = 7;</code>
     * @return The scopedCapsuleId.
     */
    @Override
    public String getScopedCapsuleId() {
        return scopedCapsuleId_;
    }
    /**
     * <code>string scopedCapsuleId = 7;</code>
     * @return The bytes for scopedCapsuleId.
     */
    @Override
    public ByteString
        getScopedCapsuleIdBytes() {
      return ByteString.copyFromUtf8(scopedCapsuleId_);
    }
    /**
     * <code>string scopedCapsuleId = 7;</code>
     * @param value The scopedCapsuleId to set.
     */
    private void setScopedCapsuleId(
        String value) {
      Objects.requireNonNull(value);

      scopedCapsuleId_ = value;
    }
    /**
     * <code>string scopedCapsuleId = 7;</code>
     */
    private void clearScopedCapsuleId() {

      scopedCapsuleId_ = getDefaultInstance().getScopedCapsuleId();
    }
    /**
     * <code>string scopedCapsuleId = 7;</code>
     * @param value The bytes for scopedCapsuleId to set.
     */
    private void setScopedCapsuleIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      scopedCapsuleId_ = value.toStringUtf8();

    }

    public static final int GOALSIGNAL_FIELD_NUMBER = 8;
    private String goalSignal_;
    /**
     * <code>string goalSignal = 8;</code>
     * @return The goalSignal.
     */
    @Override
    public String getGoalSignal() {
        return goalSignal_;
    }
    /**
     * <code>string goalSignal = 8;</code>
     * @return The bytes for goalSignal.
     */
    @Override
    public ByteString
        getGoalSignalBytes() {
      return ByteString.copyFromUtf8(goalSignal_);
    }
    /**
     * <code>string goalSignal = 8;</code>
     * @param value The goalSignal to set.
     */
    private void setGoalSignal(
        String value) {
      Objects.requireNonNull(value);

      goalSignal_ = value;
    }
    /**
     * <code>string goalSignal = 8;</code>
     */
    private void clearGoalSignal() {

      goalSignal_ = getDefaultInstance().getGoalSignal();
    }
    /**
     * <code>string goalSignal = 8;</code>
     * @param value The bytes for goalSignal to set.
     */
    private void setGoalSignalBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);

      goalSignal_ = value.toStringUtf8();

    }

    /**
     * Only non-default values are written: a non-empty string or a non-zero long. Fields go out in
     * ascending field-number order. Each condition here must match its twin in getSerializedSize,
     * or the computed size disagrees with the bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (!appId_.isEmpty()) {
        output.writeString(1, getAppId());
      }
      if (!displayName_.isEmpty()) {
        output.writeString(2, getDisplayName());
      }
      if (!iconUrl_.isEmpty()) {
        output.writeString(3, getIconUrl());
      }
      if (!capsuleId_.isEmpty()) {
        output.writeString(4, getCapsuleId());
      }
      if (!goal_.isEmpty()) {
        output.writeString(5, getGoal());
      }
      if (millisSinceRequest_ != 0L) {
        output.writeInt64(6, millisSinceRequest_);
      }
      if (!scopedCapsuleId_.isEmpty()) {
        output.writeString(7, getScopedCapsuleId());
      }
      if (!goalSignal_.isEmpty()) {
        output.writeString(8, getGoalSignal());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, with -1 meaning not yet computed. Nothing here
      // resets the cache, so it assumes the message no longer changes once the size has been asked
      // for.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getAppId());
      }
      if (!displayName_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getDisplayName());
      }
      if (!iconUrl_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getIconUrl());
      }
      if (!capsuleId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getCapsuleId());
      }
      if (!goal_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getGoal());
      }
      // Same zero test as writeTo. An empty message adds nothing and has size 0.
      if (millisSinceRequest_ != 0L) {
        size += CodedOutputStream.computeInt64Size(6, millisSinceRequest_);
      }
      if (!scopedCapsuleId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getScopedCapsuleId());
      }
      if (!goalSignal_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(8, getGoalSignal());
      }
      size += unknownFields.getSerializedSize();
      // Cache only after every field is counted, so a partial sum is never stored.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse overloads decode against DEFAULT_INSTANCE and declare r for input that cannot be
     * decoded.
     */
    public static CapsuleExecutionScope parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CapsuleExecutionScope parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CapsuleExecutionScope parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CapsuleExecutionScope parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CapsuleExecutionScope parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CapsuleExecutionScope parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionScope parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CapsuleExecutionScope parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static CapsuleExecutionScope parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CapsuleExecutionScope parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    /**
     * A fresh builder that starts from the default instance, with all strings empty and
     * millisSinceRequest 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CapsuleExecutionScope prototype) {
      // Starts empty, then merges prototype into the new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder that edits a private message held in instance. Getters read instance directly. Every
     * mutator calls copyOnWrite before touching instance; keep that order in any mutator added
     * later.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CapsuleExecutionScope, Builder> implements
            CapsuleExecutionScopeOrBuilder {
      // Construct using com.tellerix.protos.viv.CapsuleExecutionScope.newBuilder()
      private Builder() {
        // The builder begins from the default values.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string appId = 1;</code>
       * @return The appId.
       */
      @Override
      public String getAppId() {
        return instance.getAppId();
      }
      /**
       * <code>string appId = 1;</code>
       * @return The bytes for appId.
       */
      @Override
      public ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          String value) {
        // copyOnWrite must come before the set call, as in every mutator below.
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <code>string appId = 1;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      /**
       * <code>string displayName = 2;</code>
       * @return The displayName.
       */
      @Override
      public String getDisplayName() {
        return instance.getDisplayName();
      }
      /**
       * <code>string displayName = 2;</code>
       * @return The bytes for displayName.
       */
      @Override
      public ByteString
          getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
      }
      /**
       * <code>string displayName = 2;</code>
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          String value) {
        copyOnWrite();
        instance.setDisplayName(value);
        return this;
      }
      /**
       * <code>string displayName = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {
        copyOnWrite();
        instance.clearDisplayName();
        return this;
      }
      /**
       * <code>string displayName = 2;</code>
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDisplayNameBytes(value);
        return this;
      }

      /**
       * <code>string iconUrl = 3;</code>
       * @return The iconUrl.
       */
      @Override
      public String getIconUrl() {
        return instance.getIconUrl();
      }
      /**
       * <code>string iconUrl = 3;</code>
       * @return The bytes for iconUrl.
       */
      @Override
      public ByteString
          getIconUrlBytes() {
        return instance.getIconUrlBytes();
      }
      /**
       * <code>string iconUrl = 3;</code>
       * @param value The iconUrl to set.
       * @return This builder for chaining.
       */
      public Builder setIconUrl(
          String value) {
        copyOnWrite();
        instance.setIconUrl(value);
        return this;
      }
      /**
       * <code>string iconUrl = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIconUrl() {
        copyOnWrite();
        instance.clearIconUrl();
        return this;
      }
      /**
       * <code>string iconUrl = 3;</code>
       * @param value The bytes for iconUrl to set.
       * @return This builder for chaining.
       */
      public Builder setIconUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconUrlBytes(value);
        return this;
      }

      /**
       * <code>string capsuleId = 4;</code>
       * @return The capsuleId.
       */
      @Override
      public String getCapsuleId() {
        return instance.getCapsuleId();
      }
      /**
       * <code>string capsuleId = 4;</code>
       * @return The bytes for capsuleId.
       */
      @Override
      public ByteString
          getCapsuleIdBytes() {
        return instance.getCapsuleIdBytes();
      }
      /**
       * <code>string capsuleId = 4;</code>
       * @param value The capsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleId(
          String value) {
        copyOnWrite();
        instance.setCapsuleId(value);
        return this;
      }
      /**
       * <code>string capsuleId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCapsuleId() {
        copyOnWrite();
        instance.clearCapsuleId();
        return this;
      }
      /**
       * <code>string capsuleId = 4;</code>
       * @param value The bytes for capsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setCapsuleIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCapsuleIdBytes(value);
        return this;
      }

      /**
       * <code>string goal = 5;</code>
       * @return The goal.
       */
      @Override
      public String getGoal() {
        return instance.getGoal();
      }
      /**
       * <code>string goal = 5;</code>
       * @return The bytes for goal.
       */
      @Override
      public ByteString
          getGoalBytes() {
        return instance.getGoalBytes();
      }
      /**
       * <code>string goal = 5;</code>
       * @param value The goal to set.
       * @return This builder for chaining.
       */
      public Builder setGoal(
          String value) {
        copyOnWrite();
        instance.setGoal(value);
        return this;
      }
      /**
       * <code>string goal = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearGoal() {
        copyOnWrite();
        instance.clearGoal();
        return this;
      }
      /**
       * <code>string goal = 5;</code>
       * @param value The bytes for goal to set.
       * @return This builder for chaining.
       */
      public Builder setGoalBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGoalBytes(value);
        return this;
      }

      /**
       * <code>millisSinceRequest = 6;</code>
       * @return The millisSinceRequest.
       */
      @Override
      public long getMillisSinceRequest() {
        return instance.getMillisSinceRequest();
      }
      /**
       * <code>millisSinceRequest = 6;</code>
       * @param value The millisSinceRequest to set.
       * @return This builder for chaining.
       */
      public Builder setMillisSinceRequest(long value) {
        copyOnWrite();
        instance.setMillisSinceRequest(value);
        return this;
      }
      /**
       * <code>millisSinceRequest = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearMillisSinceRequest() {
        copyOnWrite();
        instance.clearMillisSinceRequest();
        return this;
      }

      /**
       * <code>string scopedCapsuleId = 7;</code>
       * @return The scopedCapsuleId.
       */
      @Override
      public String getScopedCapsuleId() {
        return instance.getScopedCapsuleId();
      }
      /**
       * <code>string scopedCapsuleId = 7;</code>
       * @return The bytes for scopedCapsuleId.
       */
      @Override
      public ByteString
          getScopedCapsuleIdBytes() {
        return instance.getScopedCapsuleIdBytes();
      }
      /**
       * <code>string scopedCapsuleId = 7;</code>
       * @param value The scopedCapsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setScopedCapsuleId(
          String value) {
        copyOnWrite();
        instance.setScopedCapsuleId(value);
        return this;
      }
      /**
       * <code>string scopedCapsuleId = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearScopedCapsuleId() {
        copyOnWrite();
        instance.clearScopedCapsuleId();
        return this;
      }
      /**
       * <code>string scopedCapsuleId = 7;</code>
       * @param value The bytes for scopedCapsuleId to set.
       * @return This builder for chaining.
       */
      public Builder setScopedCapsuleIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setScopedCapsuleIdBytes(value);
        return this;
      }

      /**
       * <code>string goalSignal = 8;</code>
       * @return The goalSignal.
       */
      @Override
      public String getGoalSignal() {
        return instance.getGoalSignal();
      }
      /**
       * <code>string goalSignal = 8;</code>
       * @return The bytes for goalSignal.
       */
      @Override
      public ByteString
          getGoalSignalBytes() {
        return instance.getGoalSignalBytes();
      }
      /**
       * <code>string goalSignal = 8;</code>
       * @param value The goalSignal to set.
       * @return This builder for chaining.
       */
      public Builder setGoalSignal(
          String value) {
        copyOnWrite();
        instance.setGoalSignal(value);
        return this;
      }
      /**
       * <code>string goalSignal = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearGoalSignal() {
        copyOnWrite();
        instance.clearGoalSignal();
        return this;
      }
      /**
       * <code>string goalSignal = 8;</code>
       * @param value The bytes for goalSignal to set.
       * @return This builder for chaining.
       */
      public Builder setGoalSignalBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGoalSignalBytes(value);
        return this;
      }
    }
    /**
     * Single entry point for the operations the base class asks of the message. It declares no
     * checked exceptions, so parse errors leave it wrapped in RuntimeException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CapsuleExecutionScope();
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          // No field here is checked; the same non-null object comes back for every instance.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          // Nothing to freeze: every field is a String or a long, and neither can be changed in
          // place.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"appId_", "displayName_", "iconUrl_", "capsuleId_", "goal_", "millisSinceRequest_", "scopedCapsuleId_", "goalSignal_"};
            String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0208\b\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the parser is created at most once, and PARSER is volatile so
          // other threads see it fully built.
          if (PARSER == null) {
            synchronized (CapsuleExecutionScope.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    private static final CapsuleExecutionScope DEFAULT_INSTANCE;
    static {
      // Built once when the class loads and made immutable at once. The clear methods, newBuilder
      // and every parseFrom read it.
      DEFAULT_INSTANCE = new CapsuleExecutionScope();
      GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionScope.class, DEFAULT_INSTANCE);
    }

    public static CapsuleExecutionScope getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CapsuleExecutionScope> PARSER;

    public static Parser<CapsuleExecutionScope> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
