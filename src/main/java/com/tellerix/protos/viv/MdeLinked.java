package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * This message has two icon URL strings and a oneof named type, which holds either an MdeListener
 * (field 3) or an MdeExecutor (field 4). Its setters are private, so outside code changes values
 * only through Builder.
 */
public final class MdeLinked extends
    GeneratedMessageLite<
        MdeLinked, MdeLinked.Builder> implements
    MdeLinkedOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Strings start as "" rather than null because the getters, writeTo and VISIT call isEmpty() on
   * them without a null check.
   */
  private MdeLinked() {
    typeCase_ = 0;
    type_ = null;
    listenerIconUrl_ = "";
    executorIconUrl_ = "";
  }
  /**
   * 0 means no oneof member is set, 3 means type_ is an MdeListener and 4 means an MdeExecutor.
   * Every write must change typeCase_ and type_ together, because the getters, writeTo and
   * getSerializedSize cast type_ based on typeCase_ alone.
   */
  private int typeCase_ = 0;
  // Holds the MdeListener or MdeExecutor selected by typeCase_.
  private Object type_;
  /**
   * The constants carry the proto field numbers of the oneof members, with 0 for none, matching
   * the values stored in typeCase_.
   */
  public enum TypeCase
      implements Internal.EnumLite {
    LISTENER(3),
    EXECUTOR(4),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * This returns null for any number other than 0, 3 or 4. The shown code stores only those
     * three values in typeCase_, so getTypeCase does not return null.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 3: return LISTENER;
        case 4: return EXECUTOR;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Field 1 is encoded with tag 10 (1 << 3 | 2, length-delimited), as matched in
   * MERGE_FROM_STREAM.
   */
  public static final int LISTENERICONURL_FIELD_NUMBER = 1;
  private String listenerIconUrl_;
  @Override
  public String getListenerIconUrl() {
    return listenerIconUrl_;
  }
  /**
   * A new ByteString is built by UTF-8 encoding on every call, so callers reading it in a loop
   * should keep the result.
   */
  @Override
  public ByteString
      getListenerIconUrlBytes() {
    return ByteString.copyFromUtf8(listenerIconUrl_);
  }
  /**
   * Null is rejected. An absent value is represented by "", not by null.
   */
  private void setListenerIconUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    listenerIconUrl_ = value;
  }
  /**
   * This resets to the default instance's value, which is "" from the constructor, so a cleared
   * field is omitted by writeTo.
   */
  private void clearListenerIconUrl() {
    
    listenerIconUrl_ = getDefaultInstance().getListenerIconUrl();
  }
  private void setListenerIconUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before decoding, so the stored String never holds the result of a
    // lossy decode.
    checkByteStringIsUtf8(value);
    
    listenerIconUrl_ = value.toStringUtf8();
  }

  /**
   * Field 2 is encoded with tag 18 (2 << 3 | 2).
   */
  public static final int EXECUTORICONURL_FIELD_NUMBER = 2;
  private String executorIconUrl_;
  @Override
  public String getExecutorIconUrl() {
    return executorIconUrl_;
  }
  @Override
  public ByteString
      getExecutorIconUrlBytes() {
    return ByteString.copyFromUtf8(executorIconUrl_);
  }
  private void setExecutorIconUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    executorIconUrl_ = value;
  }
  private void clearExecutorIconUrl() {
    
    executorIconUrl_ = getDefaultInstance().getExecutorIconUrl();
  }
  private void setExecutorIconUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    executorIconUrl_ = value.toStringUtf8();
  }

  /**
   * Field 3 uses tag 26 (3 << 3 | 2). It belongs to the type oneof, so setting it drops any
   * executor.
   */
  public static final int LISTENER_FIELD_NUMBER = 3;
  @Override
  public MdeListener getListener() {
    // This never returns null. When the oneof holds an executor or nothing, the shared empty
    // default listener is returned instead.
    if (typeCase_ == 3) {
      return (MdeListener) type_;
    }
    return MdeListener.getDefaultInstance();
  }
  /**
   * This replaces whatever the oneof held, including an executor, and selects case 3.
   */
  private void setListener(MdeListener value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.type_ = value;
    typeCase_ = 3;
  }
  /**
   * The builder is built at this call, so changes made to it later do not reach this message.
   */
  private void setListener(MdeListener.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 3;
  }
  /**
   * This clears only when the listener is the active member. If the executor is set, it stays set.
   */
  private void clearListener() {
    if (typeCase_ == 3) {
      typeCase_ = 0;
      type_ = null;
    }
  }
  /**
   * Fields are merged one by one only when a non-default listener is already active. Otherwise the
   * given value replaces the oneof content outright, and that includes an active executor.
   */
  private void mergeListener(MdeListener value) {
    if (typeCase_ == 3
        && type_ != MdeListener.getDefaultInstance()) {
      type_ = MdeListener.newBuilder((MdeListener) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 3;
  }
  /**
   * Field 4 uses tag 34 (4 << 3 | 2). Setting it drops any listener.
   */
  public static final int EXECUTOR_FIELD_NUMBER = 4;
  @Override
  public MdeExecutor getExecutor() {
    // This never returns null. When the oneof holds a listener or nothing, the shared empty
    // default executor is returned instead.
    if (typeCase_ == 4) {
      return (MdeExecutor) type_;
    }
    return MdeExecutor.getDefaultInstance();
  }
  /**
   * This replaces whatever the oneof held, including a listener, and selects case 4.
   */
  private void setExecutor(MdeExecutor value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.type_ = value;
    typeCase_ = 4;
  }
  private void setExecutor(MdeExecutor.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 4;
  }
  /**
   * This clears only when the executor is the active member. If the listener is set, it stays set.
   */
  private void clearExecutor() {
    if (typeCase_ == 4) {
      typeCase_ = 0;
      type_ = null;
    }
  }
  /**
   * This uses the same merge rule as mergeListener, with listener and executor swapped.
   */
  private void mergeExecutor(MdeExecutor value) {
    if (typeCase_ == 4
        && type_ != MdeExecutor.getDefaultInstance()) {
      type_ = MdeExecutor.newBuilder((MdeExecutor) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 4;
  }
  @Override
  public TypeCase
      getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }
  /**
   * This clears whichever member is active. Both fields are reset together so the casts in the
   * getters stay valid.
   */
  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  /**
   * Every parseFrom overload parses into a new message based on DEFAULT_INSTANCE and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static MdeLinked parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MdeLinked parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeLinked parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MdeLinked parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeLinked parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MdeLinked parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MdeLinked parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MdeLinked parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * This reads a varint length prefix and then exactly that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static MdeLinked parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MdeLinked parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies prototype's fields into a fresh builder. prototype itself is not changed.
   */
  public static Builder newBuilder(MdeLinked prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * A builder for generating immutable {@code MdeLinked} instances.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          MdeLinked, Builder>
      implements
      MdeLinkedOrBuilder {
    // Construct using com.tellerix.protos.viv.MdeLinked.newBuilder()
    private Builder() {
      // The builder starts from the default instance. Each setter below calls copyOnWrite before
      // it touches instance.
      super(DEFAULT_INSTANCE);
    }

    public TypeCase
        getTypeCase() {
      return instance.getTypeCase();
    }
    /**
     * copyOnWrite comes first so that a message already returned by build() is not changed. Every
     * setter below follows the same order.
     */
    public Builder clearType() { copyOnWrite();
      instance.clearType();
      return this;
    }
  
    public String getListenerIconUrl() {
      return instance.getListenerIconUrl();
    }
    public ByteString
        getListenerIconUrlBytes() {
      return instance.getListenerIconUrlBytes();
    }
    public Builder setListenerIconUrl(
        String value) {
      copyOnWrite();
      instance.setListenerIconUrl(value);
    return this;
  }
  public Builder clearListenerIconUrl() {
    copyOnWrite();
    instance.clearListenerIconUrl();
    return this;
  }
  public Builder setListenerIconUrlBytes(
      ByteString value) {
    copyOnWrite();
    instance.setListenerIconUrlBytes(value);
    return this;
  }
  
    public String getExecutorIconUrl() {
      return instance.getExecutorIconUrl();
    }
    public ByteString
        getExecutorIconUrlBytes() {
      return instance.getExecutorIconUrlBytes();
    }
    public Builder setExecutorIconUrl(
        String value) {
      copyOnWrite();
      instance.setExecutorIconUrl(value);
    return this;
  }
  public Builder clearExecutorIconUrl() {
    copyOnWrite();
    instance.clearExecutorIconUrl();
    return this;
  }
  public Builder setExecutorIconUrlBytes(
      ByteString value) {
    copyOnWrite();
    instance.setExecutorIconUrlBytes(value);
    return this;
  }
  
    public MdeListener getListener() {
      return instance.getListener();
    }
    public Builder setListener(MdeListener value) {
      copyOnWrite();
      instance.setListener(value);
    return this;
  }
  public Builder setListener(MdeListener.Builder builderForValue) {
    copyOnWrite();
    instance.setListener(builderForValue);
    return this;
  }
  public Builder mergeListener(MdeListener value) {
    copyOnWrite();
    instance.mergeListener(value);
    return this;
  }
  public Builder clearListener() {
    copyOnWrite();
    instance.clearListener();
    return this;
  }
  
    public MdeExecutor getExecutor() {
      return instance.getExecutor();
    }
    public Builder setExecutor(MdeExecutor value) {
      copyOnWrite();
      instance.setExecutor(value);
    return this;
  }
  public Builder setExecutor(MdeExecutor.Builder builderForValue) {
    copyOnWrite();
    instance.setExecutor(builderForValue);
    return this;
  }
  public Builder mergeExecutor(MdeExecutor value) {
    copyOnWrite();
    instance.mergeExecutor(value);
    return this;
  }
  public Builder clearExecutor() {
    copyOnWrite();
    instance.clearExecutor();
    return this;
  }
  }
  /**
   * This is the single dispatch point the protobuf lite runtime calls to create, merge, parse and
   * look up the parser for this type.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MdeLinked();
      }
      // A non-null result reports the message as initialized. There are no required fields to
      // check.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // There is nothing to freeze, because the fields are Strings or messages that are already
      // built.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"type_", "typeCase_", "listenerIconUrl_", "executorIconUrl_", MdeListener.class, MdeExecutor.class};
          String info = "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003<\u0000\u0004<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // This uses double-checked locking. PARSER is volatile, so a thread that sees it non-null
      // also sees a fully built parser, and the lock is taken only on first use.
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (MdeLinked.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<MdeLinked>(
                  DEFAULT_INSTANCE);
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

  /**
   * Empty strings and an unset oneof are skipped, using the same conditions as getSerializedSize.
   * Fields are written in field-number order, 1 to 4.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!listenerIconUrl_.isEmpty()) {
      output.writeString(1, getListenerIconUrl());
    }
    if (!executorIconUrl_.isEmpty()) {
      output.writeString(2, getExecutorIconUrl());
    }
    // The typeCase_ check makes the cast of type_ valid. At most one of these two blocks runs.
    if (typeCase_ == 3) {
      output.writeMessage(3, (MdeListener) type_);
    }
    if (typeCase_ == 4) {
      output.writeMessage(4, (MdeExecutor) type_);
    }
    unknownFields.writeTo(output);
  }
  /**
   * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The
   * conditions here must stay identical to writeTo, or a length prefix written for this message
   * would not match its body.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!listenerIconUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getListenerIconUrl());
    }
    if (!executorIconUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getExecutorIconUrl());
    }
    if (typeCase_ == 3) {
      size += CodedOutputStream
        .computeMessageSize(3, (MdeListener) type_);
    }
    if (typeCase_ == 4) {
      size += CodedOutputStream
        .computeMessageSize(4, (MdeExecutor) type_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * This shared empty instance is created and frozen once at class load. It serves as the parse
   * prototype, the builder seed and the fallback value for getters.
   */
  private static final MdeLinked DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MdeLinked();
    GeneratedMessageLite.registerDefaultInstance(MdeLinked.class, DEFAULT_INSTANCE);
  }

  public static MdeLinked getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * It is created lazily in GET_PARSER and is volatile for the double-checked locking there.
   */
  private static volatile Parser<MdeLinked> PARSER;

  public static Parser<MdeLinked> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * This is the oneof member for field 4, and it has one string field.
   */
  public static final class MdeExecutor extends
      GeneratedMessageLite<
          MdeExecutor, MdeExecutor.Builder> implements
      MdeExecutorOrBuilder {
    private int memoizedSerializedSize = -1;
    private MdeExecutor() {
      otherDeviceId_ = "";
    }

    /**
     * Field 1 is encoded with tag 10 (1 << 3 | 2).
     */
    public static final int OTHERDEVICEID_FIELD_NUMBER = 1;
    private String otherDeviceId_;
    @Override
    public String getOtherDeviceId() {
      return otherDeviceId_;
    }
    @Override
    public ByteString
        getOtherDeviceIdBytes() {
      return ByteString.copyFromUtf8(otherDeviceId_);
    }
    private void setOtherDeviceId(
        String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    
      otherDeviceId_ = value;
    }
    private void clearOtherDeviceId() {
      
      otherDeviceId_ = getDefaultInstance().getOtherDeviceId();
    }
    private void setOtherDeviceIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      otherDeviceId_ = value.toStringUtf8();
    }

    public static MdeExecutor parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MdeExecutor parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeExecutor parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MdeExecutor parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeExecutor parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeExecutor parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeExecutor parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeExecutor parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeExecutor parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeExecutor parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeExecutor prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MdeExecutor, Builder>
        implements
        MdeExecutorOrBuilder {
      // Construct using com.tellerix.protos.viv.MdeLinked.MdeExecutor.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getOtherDeviceId() {
        return instance.getOtherDeviceId();
      }
      public ByteString
          getOtherDeviceIdBytes() {
        return instance.getOtherDeviceIdBytes();
      }
      public Builder setOtherDeviceId(
          String value) {
        copyOnWrite();
        instance.setOtherDeviceId(value);
      return this;
    }
    public Builder clearOtherDeviceId() {
      copyOnWrite();
      instance.clearOtherDeviceId();
      return this;
    }
    public Builder setOtherDeviceIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOtherDeviceIdBytes(value);
      return this;
    }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeExecutor();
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
            Object[] objects = new Object[] {"otherDeviceId_"};
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (MdeExecutor.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MdeExecutor>(
                    DEFAULT_INSTANCE);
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!otherDeviceId_.isEmpty()) {
        output.writeString(1, getOtherDeviceId());
      }
      unknownFields.writeTo(output);
    }
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!otherDeviceId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getOtherDeviceId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final MdeExecutor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MdeExecutor();
      GeneratedMessageLite.registerDefaultInstance(MdeExecutor.class, DEFAULT_INSTANCE);
    }

    public static MdeExecutor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MdeExecutor> PARSER;

    public static Parser<MdeExecutor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * These read accessors are shared by MdeExecutor and its Builder.
   */
  public interface MdeExecutorOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getOtherDeviceId();

    ByteString getOtherDeviceIdBytes();

    @Override
    boolean isInitialized();
  }
  /**
   * This is the oneof member for field 3. It holds two strings and an optional nested OtherDevice.
   */
  public static final class MdeListener extends
      GeneratedMessageLite<
          MdeListener, MdeListener.Builder> implements
      MdeListenerOrBuilder {
    private int memoizedSerializedSize = -1;
    private MdeListener() {
      guidanceText_ = "";
      unlinkButtonLabel_ = "";
    }
    public static final int GUIDANCETEXT_FIELD_NUMBER = 1;
    private String guidanceText_;
    @Override
    public String getGuidanceText() {
      return guidanceText_;
    }
    @Override
    public ByteString
        getGuidanceTextBytes() {
      return ByteString.copyFromUtf8(guidanceText_);
    }
    private void setGuidanceText(
        String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    
      guidanceText_ = value;
    }
    private void clearGuidanceText() {
      
      guidanceText_ = getDefaultInstance().getGuidanceText();
    }
    private void setGuidanceTextBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      guidanceText_ = value.toStringUtf8();
    }

    public static final int UNLINKBUTTONLABEL_FIELD_NUMBER = 2;
    private String unlinkButtonLabel_;
    @Override
    public String getUnlinkButtonLabel() {
      return unlinkButtonLabel_;
    }
    @Override
    public ByteString
        getUnlinkButtonLabelBytes() {
      return ByteString.copyFromUtf8(unlinkButtonLabel_);
    }
    private void setUnlinkButtonLabel(
        String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    
      unlinkButtonLabel_ = value;
    }
    private void clearUnlinkButtonLabel() {
      
      unlinkButtonLabel_ = getDefaultInstance().getUnlinkButtonLabel();
    }
    private void setUnlinkButtonLabelBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      unlinkButtonLabel_ = value.toStringUtf8();
    }

    public static final int OTHERDEVICE_FIELD_NUMBER = 3;
    /**
     * otherDevice_ is null when absent. Unlike the string fields, its presence is tracked, so an
     * OtherDevice that was set but is empty is still written.
     */
    private OtherDevice otherDevice_;
    @Override
    public OtherDevice getOtherDevice() {
      // This never returns null. An unset field reads as the shared empty OtherDevice, so use
      // hasOtherDevice to tell unset from set-but-empty.
      return otherDevice_ == null ? OtherDevice.getDefaultInstance() : otherDevice_;
    }
    /**
     * Null is rejected. Use clearOtherDevice to unset the field.
     */
    private void setOtherDevice(OtherDevice value) {
      if (value == null) {
        throw new NullPointerException();
      }
      otherDevice_ = value;
      
    }
    private void setOtherDevice(OtherDevice.Builder builderForValue) {
      otherDevice_ = builderForValue.build();
    }
    /**
     * Setting back to null makes hasOtherDevice report false and makes writeTo omit field 3.
     */
    private void clearOtherDevice() {  otherDevice_ = null;
      
    }
    /**
     * Fields are merged one by one only into an existing non-default value. When nothing is set,
     * or the shared default is held, value is stored as it is.
     */
    private void mergeOtherDevice(OtherDevice value) {
      if (otherDevice_ != null &&
          otherDevice_ != OtherDevice.getDefaultInstance()) {
        otherDevice_ =
          OtherDevice.newBuilder(otherDevice_).mergeFrom(value).buildPartial();
      } else {
        otherDevice_ = value;
      }
      
    }

    public static MdeListener parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MdeListener parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeListener parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MdeListener parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeListener parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeListener parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeListener parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeListener parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MdeListener parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeListener parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeListener prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MdeListener, Builder>
        implements
        MdeListenerOrBuilder {
      // Construct using com.tellerix.protos.viv.MdeLinked.MdeListener.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getGuidanceText() {
        return instance.getGuidanceText();
      }
      public ByteString
          getGuidanceTextBytes() {
        return instance.getGuidanceTextBytes();
      }
      public Builder setGuidanceText(
          String value) {
        copyOnWrite();
        instance.setGuidanceText(value);
      return this;
    }
    public Builder clearGuidanceText() {
      copyOnWrite();
      instance.clearGuidanceText();
      return this;
    }
    public Builder setGuidanceTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setGuidanceTextBytes(value);
      return this;
    }
    
      public String getUnlinkButtonLabel() {
        return instance.getUnlinkButtonLabel();
      }
      public ByteString
          getUnlinkButtonLabelBytes() {
        return instance.getUnlinkButtonLabelBytes();
      }
      public Builder setUnlinkButtonLabel(
          String value) {
        copyOnWrite();
        instance.setUnlinkButtonLabel(value);
      return this;
    }
    public Builder clearUnlinkButtonLabel() {
      copyOnWrite();
      instance.clearUnlinkButtonLabel();
      return this;
    }
    public Builder setUnlinkButtonLabelBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUnlinkButtonLabelBytes(value);
      return this;
    }
    
      public OtherDevice getOtherDevice() {
        return instance.getOtherDevice();
      }
      public boolean hasOtherDevice() {
        return instance.hasOtherDevice();
      }
      public Builder setOtherDevice(OtherDevice value) {
        copyOnWrite();
        instance.setOtherDevice(value);
      return this;
    }
    public Builder setOtherDevice(OtherDevice.Builder builderForValue) {
      copyOnWrite();
      instance.setOtherDevice(builderForValue);
      
      return this;
    }
    public Builder mergeOtherDevice(OtherDevice value) {
      copyOnWrite();
      instance.mergeOtherDevice(value);
      return this;
    }
    public Builder clearOtherDevice() {
      copyOnWrite();
      instance.clearOtherDevice();
      return this;
    }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeListener();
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
            Object[] objects = new Object[] {"guidanceText_", "unlinkButtonLabel_", "otherDevice_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (MdeListener.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MdeListener>(
                    DEFAULT_INSTANCE);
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!guidanceText_.isEmpty()) {
        output.writeString(1, getGuidanceText());
      }
      if (!unlinkButtonLabel_.isEmpty()) {
        output.writeString(2, getUnlinkButtonLabel());
      }
      // The field is written whenever it is set, even if every field inside is empty, because
      // presence depends on the null check and not on content.
      if (otherDevice_ != null) {
        output.writeMessage(3, getOtherDevice());
      }
      unknownFields.writeTo(output);
    }
    /**
     * The same caching rule applies as in MdeLinked.getSerializedSize. The OtherDevice condition
     * must match the null check in writeTo.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!guidanceText_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getGuidanceText());
      }
      if (!unlinkButtonLabel_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getUnlinkButtonLabel());
      }
      if (otherDevice_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getOtherDevice());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * This is true once any OtherDevice has been set or parsed, including an empty one.
     */
    @Override
    public boolean hasOtherDevice() {
      return otherDevice_ != null;
    }

    private static final MdeListener DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MdeListener();
      GeneratedMessageLite.registerDefaultInstance(MdeListener.class, DEFAULT_INSTANCE);
    }

    public static MdeListener getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MdeListener> PARSER;

    public static Parser<MdeListener> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * This nested message has five string fields, and each one is omitted from the wire when
     * empty.
     */
    public static final class OtherDevice extends
        GeneratedMessageLite<
            OtherDevice, OtherDevice.Builder> implements
        OtherDeviceOrBuilder {
      private int memoizedSerializedSize = -1;
      private OtherDevice() {
        id_ = "";
        name_ = "";
        type_ = "";
        room_ = "";
        location_ = "";
      }
      public static final int ID_FIELD_NUMBER = 1;
      private String id_;
      @Override
      public String getId() {
        return id_;
      }
      @Override
      public ByteString
          getIdBytes() {
        return ByteString.copyFromUtf8(id_);
      }
      private void setId(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      
        id_ = value;
      }
      private void clearId() {
        
        id_ = getDefaultInstance().getId();
      }
      private void setIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        id_ = value.toStringUtf8();
      }
  
      public static final int NAME_FIELD_NUMBER = 2;
      private String name_;
      @Override
      public String getName() {
        return name_;
      }
      @Override
      public ByteString
          getNameBytes() {
        return ByteString.copyFromUtf8(name_);
      }
      private void setName(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      
        name_ = value;
      }
      private void clearName() {
        
        name_ = getDefaultInstance().getName();
      }
      private void setNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        name_ = value.toStringUtf8();
      }
  
      public static final int TYPE_FIELD_NUMBER = 3;
      /**
       * This type_ is a plain string field, field 3, and has no link to the oneof field of the
       * same name in MdeLinked.
       */
      private String type_;
      @Override
      public String getType() {
        return type_;
      }
      @Override
      public ByteString
          getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
      }
      private void setType(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      
        type_ = value;
      }
      /**
       * This clears the string field type and does not touch a oneof, unlike MdeLinked.clearType.
       */
      private void clearType() {
        
        type_ = getDefaultInstance().getType();
      }
      private void setTypeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        type_ = value.toStringUtf8();
      }
  
      public static final int ROOM_FIELD_NUMBER = 4;
      private String room_;
      @Override
      public String getRoom() {
        return room_;
      }
      @Override
      public ByteString
          getRoomBytes() {
        return ByteString.copyFromUtf8(room_);
      }
      private void setRoom(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      
        room_ = value;
      }
      private void clearRoom() {
        
        room_ = getDefaultInstance().getRoom();
      }
      private void setRoomBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        room_ = value.toStringUtf8();
      }
  
      public static final int LOCATION_FIELD_NUMBER = 5;
      private String location_;
      @Override
      public String getLocation() {
        return location_;
      }
      @Override
      public ByteString
          getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
      }
      private void setLocation(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      
        location_ = value;
      }
      private void clearLocation() {
        
        location_ = getDefaultInstance().getLocation();
      }
      private void setLocationBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        
        location_ = value.toStringUtf8();
      }

      public static OtherDevice parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static OtherDevice parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OtherDevice parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static OtherDevice parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OtherDevice parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static OtherDevice parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OtherDevice parseFrom(CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static OtherDevice parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
  
      public static OtherDevice parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static OtherDevice parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
  
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(OtherDevice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
  
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              OtherDevice, Builder>
          implements
          OtherDeviceOrBuilder {
        // Construct using com.tellerix.protos.viv.MdeLinked.MdeListener.OtherDevice.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public String getId() {
          return instance.getId();
        }
        public ByteString
            getIdBytes() {
          return instance.getIdBytes();
        }
        public Builder setId(
            String value) {
          copyOnWrite();
          instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
      
        public String getName() {
          return instance.getName();
        }
        public ByteString
            getNameBytes() {
          return instance.getNameBytes();
        }
        public Builder setName(
            String value) {
          copyOnWrite();
          instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
      
        public String getType() {
          return instance.getType();
        }
        public ByteString
            getTypeBytes() {
          return instance.getTypeBytes();
        }
        public Builder setType(
            String value) {
          copyOnWrite();
          instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      public Builder setTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }
      
        public String getRoom() {
          return instance.getRoom();
        }
        public ByteString
            getRoomBytes() {
          return instance.getRoomBytes();
        }
        public Builder setRoom(
            String value) {
          copyOnWrite();
          instance.setRoom(value);
        return this;
      }
      public Builder clearRoom() {
        copyOnWrite();
        instance.clearRoom();
        return this;
      }
      public Builder setRoomBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRoomBytes(value);
        return this;
      }
      
        public String getLocation() {
          return instance.getLocation();
        }
        public ByteString
            getLocationBytes() {
          return instance.getLocationBytes();
        }
        public Builder setLocation(
            String value) {
          copyOnWrite();
          instance.setLocation(value);
        return this;
      }
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }
      public Builder setLocationBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocationBytes(value);
        return this;
      }
      }
      @Override
      @SuppressWarnings("unchecked")
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new OtherDevice();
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
              Object[] objects = new Object[] {"id_", "name_", "type_", "room_", "location_"};
              String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (OtherDevice.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<OtherDevice>(
                      DEFAULT_INSTANCE);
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

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (!id_.isEmpty()) {
          output.writeString(1, getId());
        }
        if (!name_.isEmpty()) {
          output.writeString(2, getName());
        }
        if (!type_.isEmpty()) {
          output.writeString(3, getType());
        }
        if (!room_.isEmpty()) {
          output.writeString(4, getRoom());
        }
        if (!location_.isEmpty()) {
          output.writeString(5, getLocation());
        }
        unknownFields.writeTo(output);
      }
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!id_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(1, getId());
        }
        if (!name_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(2, getName());
        }
        if (!type_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(3, getType());
        }
        if (!room_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(4, getRoom());
        }
        if (!location_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(5, getLocation());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final OtherDevice DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new OtherDevice();
        GeneratedMessageLite.registerDefaultInstance(OtherDevice.class, DEFAULT_INSTANCE);
      }

      public static OtherDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<OtherDevice> PARSER;

      public static Parser<OtherDevice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * These read accessors are shared by OtherDevice and its Builder.
     */
    public interface OtherDeviceOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      String getId();

      ByteString getIdBytes();

      String getLocation();

      ByteString getLocationBytes();

      String getName();

      ByteString getNameBytes();

      String getRoom();

      ByteString getRoomBytes();

      String getType();

      ByteString getTypeBytes();

      @Override
      boolean isInitialized();
    }
  }

  /**
   * These read accessors are shared by MdeListener and its Builder. hasOtherDevice is the only
   * presence check among them.
   */
  public interface MdeListenerOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getGuidanceText();

    ByteString getGuidanceTextBytes();

    MdeLinked.MdeListener.OtherDevice getOtherDevice();

    String getUnlinkButtonLabel();

    ByteString getUnlinkButtonLabelBytes();

    boolean hasOtherDevice();

    @Override
    boolean isInitialized();
  }
}
