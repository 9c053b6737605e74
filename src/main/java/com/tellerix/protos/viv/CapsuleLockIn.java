package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Immutable message with eight fields, numbered 1 to 8, that changes only through Builder. Unset
 * scalars read as "", false or 0, and unset sub-messages read as their class's default instance.
 */
public final class CapsuleLockIn extends
    GeneratedMessageLite<CapsuleLockIn, CapsuleLockIn.Builder> implements
    CapsuleLockInOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
   * VISIT never see null. Sub-messages stay null until set.
   */
  private CapsuleLockIn() {
    capsuleId_ = "";
    moment_ = "";
  }
  public static final int CAPSULEID_FIELD_NUMBER = 1;
  private String capsuleId_;
  @Override
  public String getCapsuleId() {
    return capsuleId_;
  }
  @Override
  public ByteString
      getCapsuleIdBytes() {
    // Converted from the string on every call; nothing is cached.
    return ByteString.copyFromUtf8(capsuleId_);
  }
  private void setCapsuleId(
      String value) {
    // Null is rejected. To unset the field, call clearCapsuleId or set "", which writeTo skips.
    Objects.requireNonNull(value);
    capsuleId_ = value;
  }
  private void clearCapsuleId() {
    
    // The default instance holds "" here, set in the constructor.
    capsuleId_ = getDefaultInstance().getCapsuleId();
  }
  private void setCapsuleIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The bytes are checked as UTF-8 before being turned into the string.
    checkByteStringIsUtf8(value);
    capsuleId_ = value.toStringUtf8();
  }

  public static final int MOMENT_FIELD_NUMBER = 2;
  private String moment_;
  @Override
  public String getMoment() {
    return moment_;
  }
  @Override
  public ByteString
      getMomentBytes() {
    return ByteString.copyFromUtf8(moment_);
  }
  private void setMoment(
      String value) {
    // Null is rejected. Setting "" makes the field unset as far as writeTo is concerned.
    Objects.requireNonNull(value);
    moment_ = value;
  }
  private void clearMoment() {
    
    moment_ = getDefaultInstance().getMoment();
  }
  private void setMomentBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    moment_ = value.toStringUtf8();
  }

  public static final int ATPROMPT_FIELD_NUMBER = 3;
  private boolean atPrompt_;
  @Override
  public boolean getAtPrompt() {
    return atPrompt_;
  }
  private void setAtPrompt(boolean value) {
    
    atPrompt_ = value;
  }
  private void clearAtPrompt() {
    
    atPrompt_ = false;
  }

  public static final int CLEARCONTEXTONTIMEOUT_FIELD_NUMBER = 4;
  private boolean clearContextOnTimeout_;
  @Override
  public boolean getClearContextOnTimeout() {
    return clearContextOnTimeout_;
  }
  private void setClearContextOnTimeout(boolean value) {
    
    clearContextOnTimeout_ = value;
  }
  private void clearClearContextOnTimeout() {
    
    clearContextOnTimeout_ = false;
  }

  public static final int TIMEOUTSEC_FIELD_NUMBER = 5;
  private int timeoutSec_;
  @Override
  public int getTimeoutSec() {
    return timeoutSec_;
  }
  /**
   * Zero is the default and is not written, so 0 and "unset" are the same on the wire.
   */
  private void setTimeoutSec(int value) {
    
    timeoutSec_ = value;
  }
  private void clearTimeoutSec() {
    
    timeoutSec_ = 0;
  }

  public static final int REPROMPTSPEC_FIELD_NUMBER = 6;
  private RePromptSpec rePromptSpec_;
  @Override
  public boolean hasRePromptSpec() {
    return rePromptSpec_ != null;
  }
  @Override
  public RePromptSpec getRePromptSpec() {
    // Never returns null, because an unset field yields the shared default instance. Use
    // hasRePromptSpec to tell "unset" from "set to default".
    return rePromptSpec_ == null ? RePromptSpec.getDefaultInstance() : rePromptSpec_;
  }
  private void setRePromptSpec(RePromptSpec value) {
    Objects.requireNonNull(value);
    rePromptSpec_ = value;
    
  }
  /**
   * The builder is built at call time, so later changes to it do not reach this message. A null
   * builder fails with NullPointerException.
   */
  private void setRePromptSpec(
      RePromptSpec.Builder builderForValue) {
    rePromptSpec_ = builderForValue.build();
    
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeRePromptSpec(RePromptSpec value) {
    RePromptSpec currentVal = rePromptSpec_;
    // The identity check against the shared default instance is intended, hence the suppression.
    // An unset or default current value is replaced outright by value, with no merge and no copy.
    // When nothing is set yet, a null value is stored as given and leaves the field unset.
    if (currentVal != null && currentVal != RePromptSpec.getDefaultInstance()) {
      // Otherwise the fields of value are merged over a copy of the current message. The current
      // object itself is not changed.
      rePromptSpec_ =
        RePromptSpec.newBuilder(rePromptSpec_).mergeFrom(value).buildPartial();
    } else {
      rePromptSpec_ = value;
    }
    
  }
  private void clearRePromptSpec() {
    // Null marks the field unset, so hasRePromptSpec turns false and writeTo omits field 6.
    rePromptSpec_ = null;
    
  }

  public static final int VISUALSPEC_FIELD_NUMBER = 7;
  private VisualSpec visualSpec_;
  @Override
  public boolean hasVisualSpec() {
    return visualSpec_ != null;
  }
  @Override
  public VisualSpec getVisualSpec() {
    // Never returns null. Use hasVisualSpec to tell an unset field from one set to the default.
    return visualSpec_ == null ? VisualSpec.getDefaultInstance() : visualSpec_;
  }
  private void setVisualSpec(VisualSpec value) {
    Objects.requireNonNull(value);
    visualSpec_ = value;
    
  }
  /**
   * The builder is built at call time, so later edits to it are not seen here.
   */
  private void setVisualSpec(
      VisualSpec.Builder builderForValue) {
    visualSpec_ = builderForValue.build();
    
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeVisualSpec(VisualSpec value) {
    VisualSpec currentVal = visualSpec_;
    if (currentVal != null && currentVal != VisualSpec.getDefaultInstance()) {
      visualSpec_ =
        VisualSpec.newBuilder(visualSpec_).mergeFrom(value).buildPartial();
    } else {
      visualSpec_ = value;
    }
    
  }
  private void clearVisualSpec() {
    visualSpec_ = null;
    
  }

  public static final int TIMEOUTPAGEMESSAGE_FIELD_NUMBER = 8;
  private Message timeoutPageMessage_;
  @Override
  public boolean hasTimeoutPageMessage() {
    return timeoutPageMessage_ != null;
  }
  @Override
  public Message getTimeoutPageMessage() {
    // Never returns null. Use hasTimeoutPageMessage to tell an unset field from one set to the
    // default.
    return timeoutPageMessage_ == null ? Message.getDefaultInstance() : timeoutPageMessage_;
  }
  private void setTimeoutPageMessage(Message value) {
    Objects.requireNonNull(value);
    timeoutPageMessage_ = value;
    
  }
  private void setTimeoutPageMessage(
      Message.Builder builderForValue) {
    timeoutPageMessage_ = builderForValue.build();
    
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeTimeoutPageMessage(Message value) {
    Message currentVal = timeoutPageMessage_;
    if (currentVal != null && currentVal != Message.getDefaultInstance()) {
      timeoutPageMessage_ =
        Message.newBuilder(timeoutPageMessage_).mergeFrom(value).buildPartial();
    } else {
      timeoutPageMessage_ = value;
    }
    
  }
  private void clearTimeoutPageMessage() {
    timeoutPageMessage_ = null;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending number order. Values equal to their default ("", false, 0)
    // are skipped, so after a round trip a field explicitly set to its default cannot be told
    // apart from an unset one.
    if (!capsuleId_.isEmpty()) {
      output.writeString(1, getCapsuleId());
    }
    if (!moment_.isEmpty()) {
      output.writeString(2, getMoment());
    }
    if (atPrompt_) {
      output.writeBool(3, atPrompt_);
    }
    if (clearContextOnTimeout_) {
      output.writeBool(4, clearContextOnTimeout_);
    }
    if (timeoutSec_ != 0) {
      output.writeUInt32(5, timeoutSec_);
    }
    // Presence here is the null check, not emptiness. A sub-message set to its default instance is
    // still written, as an empty field 6.
    if (rePromptSpec_ != null) {
      output.writeMessage(6, getRePromptSpec());
    }
    if (visualSpec_ != null) {
      output.writeMessage(7, getVisualSpec());
    }
    if (timeoutPageMessage_ != null) {
      output.writeMessage(8, getTimeoutPageMessage());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. It is cached on the first call, so it must only
    // be asked once the message no longer changes. Each condition below must match writeTo
    // exactly, or the cached size disagrees with the bytes written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!capsuleId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getCapsuleId());
    }
    if (!moment_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getMoment());
    }
    if (atPrompt_) {
      size += CodedOutputStream.computeBoolSize(3, atPrompt_);
    }
    if (clearContextOnTimeout_) {
      size += CodedOutputStream.computeBoolSize(4, clearContextOnTimeout_);
    }
    if (timeoutSec_ != 0) {
      size += CodedOutputStream.computeUInt32Size(5, timeoutSec_);
    }
    if (rePromptSpec_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getRePromptSpec());
    }
    if (visualSpec_ != null) {
      size += CodedOutputStream.computeMessageSize(7, getVisualSpec());
    }
    if (timeoutPageMessage_ != null) {
      size += CodedOutputStream.computeMessageSize(8, getTimeoutPageMessage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * All overloads start from DEFAULT_INSTANCE, so fields absent from the input read as their
   * defaults.
   */
  public static CapsuleLockIn parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleLockIn parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleLockIn parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleLockIn parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleLockIn parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleLockIn parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a length prefix before the message, so several messages can follow one another on one
   * stream.
   */
  public static CapsuleLockIn parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleLockIn parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleLockIn parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleLockIn parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges prototype into it. The result carries prototype's
   * values without sharing its builder.
   */
  public static Builder newBuilder(CapsuleLockIn prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every mutator calls copyOnWrite before touching instance. A message already returned from
   * build() is therefore not changed by later calls on this builder, and any new setter must keep
   * that order.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CapsuleLockIn, Builder> implements
      CapsuleLockInOrBuilder {
    // Construct using com.tellerix.protos.viv.CapsuleLockIn.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getCapsuleId() {
      return instance.getCapsuleId();
    }
    @Override
    public ByteString
        getCapsuleIdBytes() {
      return instance.getCapsuleIdBytes();
    }
    public Builder setCapsuleId(
        String value) {
      copyOnWrite();
      instance.setCapsuleId(value);
      return this;
    }
    public Builder clearCapsuleId() {
      copyOnWrite();
      instance.clearCapsuleId();
      return this;
    }
    public Builder setCapsuleIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCapsuleIdBytes(value);
      return this;
    }

    @Override
    public String getMoment() {
      return instance.getMoment();
    }
    @Override
    public ByteString
        getMomentBytes() {
      return instance.getMomentBytes();
    }
    public Builder setMoment(
        String value) {
      copyOnWrite();
      instance.setMoment(value);
      return this;
    }
    public Builder clearMoment() {
      copyOnWrite();
      instance.clearMoment();
      return this;
    }
    public Builder setMomentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMomentBytes(value);
      return this;
    }

    @Override
    public boolean getAtPrompt() {
      return instance.getAtPrompt();
    }
    public Builder setAtPrompt(boolean value) {
      copyOnWrite();
      instance.setAtPrompt(value);
      return this;
    }
    public Builder clearAtPrompt() {
      copyOnWrite();
      instance.clearAtPrompt();
      return this;
    }

    @Override
    public boolean getClearContextOnTimeout() {
      return instance.getClearContextOnTimeout();
    }
    public Builder setClearContextOnTimeout(boolean value) {
      copyOnWrite();
      instance.setClearContextOnTimeout(value);
      return this;
    }
    public Builder clearClearContextOnTimeout() {
      copyOnWrite();
      instance.clearClearContextOnTimeout();
      return this;
    }

    @Override
    public int getTimeoutSec() {
      return instance.getTimeoutSec();
    }
    public Builder setTimeoutSec(int value) {
      copyOnWrite();
      instance.setTimeoutSec(value);
      return this;
    }
    public Builder clearTimeoutSec() {
      copyOnWrite();
      instance.clearTimeoutSec();
      return this;
    }

    @Override
    public boolean hasRePromptSpec() {
      return instance.hasRePromptSpec();
    }
    @Override
    public RePromptSpec getRePromptSpec() {
      return instance.getRePromptSpec();
    }
    public Builder setRePromptSpec(RePromptSpec value) {
      copyOnWrite();
      instance.setRePromptSpec(value);
      return this;
      }
    public Builder setRePromptSpec(
        RePromptSpec.Builder builderForValue) {
      copyOnWrite();
      instance.setRePromptSpec(builderForValue);
      return this;
    }
    public Builder mergeRePromptSpec(RePromptSpec value) {
      copyOnWrite();
      instance.mergeRePromptSpec(value);
      return this;
    }
    public Builder clearRePromptSpec() {
      copyOnWrite();
      instance.clearRePromptSpec();
      return this;
    }
    @Override
    public boolean hasVisualSpec() {
      return instance.hasVisualSpec();
    }
    @Override
    public VisualSpec getVisualSpec() {
      return instance.getVisualSpec();
    }
    public Builder setVisualSpec(VisualSpec value) {
      copyOnWrite();
      instance.setVisualSpec(value);
      return this;
      }
    public Builder setVisualSpec(
        VisualSpec.Builder builderForValue) {
      copyOnWrite();
      instance.setVisualSpec(builderForValue);
      return this;
    }
    public Builder mergeVisualSpec(VisualSpec value) {
      copyOnWrite();
      instance.mergeVisualSpec(value);
      return this;
    }
    public Builder clearVisualSpec() {
      copyOnWrite();
      instance.clearVisualSpec();
      return this;
    }
    @Override
    public boolean hasTimeoutPageMessage() {
      return instance.hasTimeoutPageMessage();
    }
    @Override
    public Message getTimeoutPageMessage() {
      return instance.getTimeoutPageMessage();
    }
    public Builder setTimeoutPageMessage(Message value) {
      copyOnWrite();
      instance.setTimeoutPageMessage(value);
      return this;
      }
    public Builder setTimeoutPageMessage(
        Message.Builder builderForValue) {
      copyOnWrite();
      instance.setTimeoutPageMessage(builderForValue);
      return this;
    }
    public Builder mergeTimeoutPageMessage(Message value) {
      copyOnWrite();
      instance.mergeTimeoutPageMessage(value);
      return this;
    }
    public Builder clearTimeoutPageMessage() {
      copyOnWrite();
      instance.clearTimeoutPageMessage();
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleLockIn();
      }
      // Always answers with the default instance, so there is no field-level check for this
      // message.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // This message has no list or map fields, so nothing needs freezing.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"capsuleId_", "moment_", "atPrompt_", "clearContextOnTimeout_", "timeoutSec_", "rePromptSpec_", "visualSpec_", "timeoutPageMessage_"};
          String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u000b\u0006\t\u0007\t\b\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked lazy creation. PARSER is volatile, so a thread that sees it
        // non-null also sees it fully built, and the lock lets only one thread create it.
        if (PARSER == null) {    synchronized (CapsuleLockIn.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      // Any other method kind is not supported by this message.
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * Nested message with fields 1 to 3. Its ints default to 0 and are left out of the output when
   * 0, and message_ stays null until set.
   */
  public static final class RePromptSpec extends
      GeneratedMessageLite<
        RePromptSpec, RePromptSpec.Builder> implements
      RePromptSpecOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * There are no strings here, so nothing needs initialising: ints start at 0 and message_ at
     * null.
     */
    private RePromptSpec() {
    }
    public static final int TIMEOUTSEC_FIELD_NUMBER = 1;
    private int timeoutSec_;
    @Override
    public int getTimeoutSec() {
      return timeoutSec_;
    }
    private void setTimeoutSec(int value) {
      
      timeoutSec_ = value;
    }
    private void clearTimeoutSec() {
      
      timeoutSec_ = 0;
    }

    public static final int NUMREPROMPTS_FIELD_NUMBER = 2;
    private int numRePrompts_;
    @Override
    public int getNumRePrompts() {
      return numRePrompts_;
    }
    private void setNumRePrompts(int value) {
      
      numRePrompts_ = value;
    }
    private void clearNumRePrompts() {
      
      numRePrompts_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    private Message message_;
    @Override
    public boolean hasMessage() {
      return message_ != null;
    }
    @Override
    public Message getMessage() {
      return message_ == null ? Message.getDefaultInstance() : message_;
    }
    private void setMessage(Message value) {
      Objects.requireNonNull(value);
      message_ = value;
      
    }
    private void setMessage(
        Message.Builder builderForValue) {
      message_ = builderForValue.build();
      
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeMessage(Message value) {
      Message currentVal = message_;
      if (currentVal != null && currentVal != Message.getDefaultInstance()) {
        message_ =
          Message.newBuilder(message_).mergeFrom(value).buildPartial();
      } else {
        message_ = value;
      }
      
    }
    private void clearMessage() {
      message_ = null;
      
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // A zero timeoutSec or numRePrompts is skipped, just like an unset one.
      if (timeoutSec_ != 0) {
        output.writeUInt32(1, timeoutSec_);
      }
      if (numRePrompts_ != 0) {
        output.writeUInt32(2, numRePrompts_);
      }
      if (message_ != null) {
        output.writeMessage(3, getMessage());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (timeoutSec_ != 0) {
        size += CodedOutputStream.computeUInt32Size(1, timeoutSec_);
      }
      if (numRePrompts_ != 0) {
        size += CodedOutputStream.computeUInt32Size(2, numRePrompts_);
      }
      if (message_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getMessage());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static RePromptSpec parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RePromptSpec parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RePromptSpec parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RePromptSpec parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RePromptSpec parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RePromptSpec parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RePromptSpec parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RePromptSpec parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RePromptSpec parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RePromptSpec parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RePromptSpec prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RePromptSpec, Builder> implements
        RePromptSpecOrBuilder {
      // Construct using com.tellerix.protos.viv.CapsuleLockIn.RePromptSpec.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getTimeoutSec() {
        return instance.getTimeoutSec();
      }
      public Builder setTimeoutSec(int value) {
        copyOnWrite();
        instance.setTimeoutSec(value);
        return this;
      }
      public Builder clearTimeoutSec() {
        copyOnWrite();
        instance.clearTimeoutSec();
        return this;
      }

      @Override
      public int getNumRePrompts() {
        return instance.getNumRePrompts();
      }
      public Builder setNumRePrompts(int value) {
        copyOnWrite();
        instance.setNumRePrompts(value);
        return this;
      }
      public Builder clearNumRePrompts() {
        copyOnWrite();
        instance.clearNumRePrompts();
        return this;
      }

      @Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      @Override
      public Message getMessage() {
        return instance.getMessage();
      }
      public Builder setMessage(Message value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
        }
      public Builder setMessage(
          Message.Builder builderForValue) {
        copyOnWrite();
        instance.setMessage(builderForValue);
        return this;
      }
      public Builder mergeMessage(Message value) {
        copyOnWrite();
        instance.mergeMessage(value);
        return this;
      }
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RePromptSpec();
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"timeoutSec_", "numRePrompts_", "message_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (RePromptSpec.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static final RePromptSpec DEFAULT_INSTANCE;
    static {
      // This is also what CapsuleLockIn.getRePromptSpec returns when that field is unset, so it
      // must stay immutable.
      DEFAULT_INSTANCE = new RePromptSpec();
      GeneratedMessageLite.registerDefaultInstance(RePromptSpec.class, DEFAULT_INSTANCE);
    }

    public static RePromptSpec getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RePromptSpec> PARSER;

    public static Parser<RePromptSpec> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Implemented by both RePromptSpec and its Builder, so read-only code can accept either.
   */
  public interface RePromptSpecOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Message getMessage();

    int getNumRePrompts();

    int getTimeoutSec();

    boolean hasMessage();

    @Override
    boolean isInitialized();
  }

  /**
   * Nested message with four string fields, numbered 1 to 4. All default to "" and are left out of
   * the output when empty.
   */
  public static final class VisualSpec extends
      GeneratedMessageLite<
        VisualSpec, VisualSpec.Builder> implements
      VisualSpecOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Strings start as "" so the isEmpty checks below never see null.
     */
    private VisualSpec() {
      displayName_ = "";
      iconUrl_ = "";
      actionBgColor_ = "";
      actionFgColor_ = "";
    }
    public static final int DISPLAYNAME_FIELD_NUMBER = 1;
    private String displayName_;
    @Override
    public String getDisplayName() {
      return displayName_;
    }
    @Override
    public ByteString
        getDisplayNameBytes() {
      return ByteString.copyFromUtf8(displayName_);
    }
    private void setDisplayName(
        String value) {
      Objects.requireNonNull(value);
      displayName_ = value;
    }
    private void clearDisplayName() {
      
      displayName_ = getDefaultInstance().getDisplayName();
    }
    private void setDisplayNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      displayName_ = value.toStringUtf8();
    }

    public static final int ICONURL_FIELD_NUMBER = 2;
    private String iconUrl_;
    @Override
    public String getIconUrl() {
      return iconUrl_;
    }
    @Override
    public ByteString
        getIconUrlBytes() {
      return ByteString.copyFromUtf8(iconUrl_);
    }
    private void setIconUrl(
        String value) {
      Objects.requireNonNull(value);
      iconUrl_ = value;
    }
    private void clearIconUrl() {
      
      iconUrl_ = getDefaultInstance().getIconUrl();
    }
    private void setIconUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      iconUrl_ = value.toStringUtf8();
    }

    public static final int ACTIONBGCOLOR_FIELD_NUMBER = 3;
    private String actionBgColor_;
    @Override
    public String getActionBgColor() {
      return actionBgColor_;
    }
    @Override
    public ByteString
        getActionBgColorBytes() {
      return ByteString.copyFromUtf8(actionBgColor_);
    }
    private void setActionBgColor(
        String value) {
      Objects.requireNonNull(value);
      actionBgColor_ = value;
    }
    private void clearActionBgColor() {
      
      actionBgColor_ = getDefaultInstance().getActionBgColor();
    }
    private void setActionBgColorBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      actionBgColor_ = value.toStringUtf8();
    }

    public static final int ACTIONFGCOLOR_FIELD_NUMBER = 4;
    private String actionFgColor_;
    @Override
    public String getActionFgColor() {
      return actionFgColor_;
    }
    @Override
    public ByteString
        getActionFgColorBytes() {
      return ByteString.copyFromUtf8(actionFgColor_);
    }
    private void setActionFgColor(
        String value) {
      Objects.requireNonNull(value);
      actionFgColor_ = value;
    }
    private void clearActionFgColor() {
      
      actionFgColor_ = getDefaultInstance().getActionFgColor();
    }
    private void setActionFgColorBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      actionFgColor_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!displayName_.isEmpty()) {
        output.writeString(1, getDisplayName());
      }
      if (!iconUrl_.isEmpty()) {
        output.writeString(2, getIconUrl());
      }
      if (!actionBgColor_.isEmpty()) {
        output.writeString(3, getActionBgColor());
      }
      if (!actionFgColor_.isEmpty()) {
        output.writeString(4, getActionFgColor());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!displayName_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getDisplayName());
      }
      if (!iconUrl_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getIconUrl());
      }
      if (!actionBgColor_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getActionBgColor());
      }
      if (!actionFgColor_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getActionFgColor());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static VisualSpec parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VisualSpec parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisualSpec parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VisualSpec parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisualSpec parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VisualSpec parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VisualSpec parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VisualSpec parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VisualSpec parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VisualSpec parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VisualSpec prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VisualSpec, Builder> implements
        VisualSpecOrBuilder {
      // Construct using com.tellerix.protos.viv.CapsuleLockIn.VisualSpec.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getDisplayName() {
        return instance.getDisplayName();
      }
      @Override
      public ByteString
          getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
      }
      public Builder setDisplayName(
          String value) {
        copyOnWrite();
        instance.setDisplayName(value);
        return this;
      }
      public Builder clearDisplayName() {
        copyOnWrite();
        instance.clearDisplayName();
        return this;
      }
      public Builder setDisplayNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDisplayNameBytes(value);
        return this;
      }

      @Override
      public String getIconUrl() {
        return instance.getIconUrl();
      }
      @Override
      public ByteString
          getIconUrlBytes() {
        return instance.getIconUrlBytes();
      }
      public Builder setIconUrl(
          String value) {
        copyOnWrite();
        instance.setIconUrl(value);
        return this;
      }
      public Builder clearIconUrl() {
        copyOnWrite();
        instance.clearIconUrl();
        return this;
      }
      public Builder setIconUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconUrlBytes(value);
        return this;
      }

      @Override
      public String getActionBgColor() {
        return instance.getActionBgColor();
      }
      @Override
      public ByteString
          getActionBgColorBytes() {
        return instance.getActionBgColorBytes();
      }
      public Builder setActionBgColor(
          String value) {
        copyOnWrite();
        instance.setActionBgColor(value);
        return this;
      }
      public Builder clearActionBgColor() {
        copyOnWrite();
        instance.clearActionBgColor();
        return this;
      }
      public Builder setActionBgColorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setActionBgColorBytes(value);
        return this;
      }

      @Override
      public String getActionFgColor() {
        return instance.getActionFgColor();
      }
      @Override
      public ByteString
          getActionFgColorBytes() {
        return instance.getActionFgColorBytes();
      }
      public Builder setActionFgColor(
          String value) {
        copyOnWrite();
        instance.setActionFgColor(value);
        return this;
      }
      public Builder clearActionFgColor() {
        copyOnWrite();
        instance.clearActionFgColor();
        return this;
      }
      public Builder setActionFgColorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setActionFgColorBytes(value);
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VisualSpec();
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"displayName_", "iconUrl_", "actionBgColor_", "actionFgColor_"};
            String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (VisualSpec.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static final VisualSpec DEFAULT_INSTANCE;
    static {
      // This is also what CapsuleLockIn.getVisualSpec returns when that field is unset, so it must
      // stay immutable.
      DEFAULT_INSTANCE = new VisualSpec();
      GeneratedMessageLite.registerDefaultInstance(VisualSpec.class, DEFAULT_INSTANCE);
    }

    public static VisualSpec getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VisualSpec> PARSER;

    public static Parser<VisualSpec> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Implemented by both VisualSpec and its Builder, so read-only code can accept either.
   */
  public interface VisualSpecOrBuilder extends MessageLiteOrBuilder {
    String getActionBgColor();

    ByteString getActionBgColorBytes();

    String getActionFgColor();

    ByteString getActionFgColorBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDisplayName();

    ByteString getDisplayNameBytes();

    String getIconUrl();

    ByteString getIconUrlBytes();

    @Override
    boolean isInitialized();
  }


  private static final CapsuleLockIn DEFAULT_INSTANCE;
  static {
    // Created once and made immutable before any use. It backs getDefaultInstance, newBuilder and
    // every parseFrom overload, so it must never be changed.
    DEFAULT_INSTANCE = new CapsuleLockIn();
    GeneratedMessageLite.registerDefaultInstance(CapsuleLockIn.class, DEFAULT_INSTANCE);
  }

  public static CapsuleLockIn getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsuleLockIn> PARSER;

  public static Parser<CapsuleLockIn> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
