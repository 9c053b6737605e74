package com.tellerix.protos.viv;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

/**
 * Holds a repeated list of Action entries plus an optional Expiration. Instances are immutable
 * once built, and all changes go through Builder.
 */
public final class Actions extends
    GeneratedMessageLite<
        Actions, Actions.Builder> implements
    ActionsOrBuilder {
  private int memoizedSerializedSize = -1;
  private Actions() {
    // Starts as the shared empty list, which cannot be changed; ensureActionsIsMutable copies it
    // before the first write.
    actions_ = emptyProtobufList();
  }

  public interface ExpirationOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasMessage();
    SpeechString getMessage();

    long getExpirationEpochMs();

    boolean hasRetryAction();
    Action getRetryAction();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Optional expiry details: a message, a time in epoch milliseconds and an action for retrying.
   */
  public  static final class Expiration extends
      GeneratedMessageLite<
          Expiration, Expiration.Builder> implements
      ExpirationOrBuilder {
    private int memoizedSerializedSize = -1;
    private Expiration() {
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private SpeechString message_;
    @Override
    public boolean hasMessage() {
      return message_ != null;
    }
    @Override
    public SpeechString getMessage() {
      // An unset field reads as the default instance, never null; use hasMessage to tell unset
      // from empty.
      return message_ == null ? SpeechString.getDefaultInstance() : message_;
    }
    private void setMessage(SpeechString value) {
      // Throws NullPointerException on null; clearMessage is the only way to unset the field.
      value.getClass();
    message_ = value;

      }
    @SuppressWarnings("unused")
    private void setMessage(
        SpeechString.Builder builderForValue) {
      message_ = builderForValue.build();
    }
    private void mergeMessage(SpeechString value) {
  // A merge into an unset or default field simply takes the new value. Otherwise fields are merged
  // one by one, and buildPartial skips the initialization check.
  if (message_ != null &&
        message_ != SpeechString.getDefaultInstance()) {
      message_ =
        SpeechString.newBuilder(message_).mergeFrom(value).buildPartial();
  } else {
      message_ = value;
  }

    }
    @SuppressWarnings("unused")
    private void clearMessage() {  message_ = null;

    }

    public static final int EXPIRATIONEPOCHMS_FIELD_NUMBER = 2;
    private long expirationEpochMs_;
    @Override
    public long getExpirationEpochMs() {
      return expirationEpochMs_;
    }
    private void setExpirationEpochMs(long value) {
      
      // Zero is not written to the wire, so a time of 0 cannot be told apart from an unset time.
      expirationEpochMs_ = value;
    }
    @SuppressWarnings("unused")
    private void clearExpirationEpochMs() {
      
      expirationEpochMs_ = 0L;
    }

    public static final int RETRYACTION_FIELD_NUMBER = 3;
    private Action retryAction_;
    @Override
    public boolean hasRetryAction() {
      return retryAction_ != null;
    }
    @Override
    public Action getRetryAction() {
      return retryAction_ == null ? Action.getDefaultInstance() : retryAction_;
    }
    private void setRetryAction(Action value) {
      value.getClass();
    retryAction_ = value;

      }
    @SuppressWarnings("unused")
    private void setRetryAction(
        Action.Builder builderForValue) {
      retryAction_ = builderForValue.build();
    }
    private void mergeRetryAction(Action value) {
  if (retryAction_ != null &&
        retryAction_ != Action.getDefaultInstance()) {
      retryAction_ =
        Action.newBuilder(retryAction_).mergeFrom(value).buildPartial();
  } else {
      retryAction_ = value;
  }

    }
    @SuppressWarnings("unused")
    private void clearRetryAction() {  retryAction_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order, and unset or zero fields are left out.
      if (message_ != null) {
        output.writeMessage(1, getMessage());
      }
      if (expirationEpochMs_ != 0L) {
        output.writeUInt64(2, expirationEpochMs_);
      }
      if (retryAction_ != null) {
        output.writeMessage(3, getRetryAction());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Caching is sound only because
      // built messages are never changed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (message_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getMessage());
      }
      if (expirationEpochMs_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, expirationEpochMs_);
      }
      if (retryAction_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getRetryAction());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Expiration parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Expiration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Expiration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Expiration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Expiration parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Expiration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Expiration parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Expiration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Expiration parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Expiration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Expiration prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Expiration, Builder> implements
        ExpirationOrBuilder {
      // Construct using com.tellerix.protos.viv.Actions.Expiration.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      @Override
      public SpeechString getMessage() {
        return instance.getMessage();
      }
      public Builder setMessage(SpeechString value) {
        // Copies the wrapped instance before the change, so a message already returned by build()
        // is not altered.
        copyOnWrite();
        instance.setMessage(value);
        return this;
        }
      public Builder setMessage(
          SpeechString.Builder builderForValue) {
        copyOnWrite();
        instance.setMessage(builderForValue);
        return this;
      }
      public Builder mergeMessage(SpeechString value) {
        copyOnWrite();
        instance.mergeMessage(value);
        return this;
      }
      public Builder clearMessage() {  copyOnWrite();
        instance.clearMessage();
        return this;
      }

      @Override
      public long getExpirationEpochMs() {
        return instance.getExpirationEpochMs();
      }
      public Builder setExpirationEpochMs(long value) {
        copyOnWrite();
        instance.setExpirationEpochMs(value);
        return this;
      }
      public Builder clearExpirationEpochMs() {
        copyOnWrite();
        instance.clearExpirationEpochMs();
        return this;
      }

      @Override
      public boolean hasRetryAction() {
        return instance.hasRetryAction();
      }
      @Override
      public Action getRetryAction() {
        return instance.getRetryAction();
      }
      public Builder setRetryAction(Action value) {
        copyOnWrite();
        instance.setRetryAction(value);
        return this;
        }
      public Builder setRetryAction(
          Action.Builder builderForValue) {
        copyOnWrite();
        instance.setRetryAction(builderForValue);
        return this;
      }
      public Builder mergeRetryAction(Action value) {
        copyOnWrite();
        instance.mergeRetryAction(value);
        return this;
      }
      public Builder clearRetryAction() {  copyOnWrite();
        instance.clearRetryAction();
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
          // Serves the library's reflection-free hooks, and each case answers one kind of request.
          return new Expiration();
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
            Object[] objects = new Object[] {"message_", "expirationEpochMs_", "retryAction_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0003\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Expiration> parser = PARSER;
          // Double-checked creation of the shared parser. PARSER is volatile, so a parser another
          // thread created is seen fully built.
          if (parser == null) {
            synchronized (Expiration.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Expiration>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


    private static final Expiration DEFAULT_INSTANCE;
    static {
      Expiration defaultInstance = new Expiration();
      // The shared default must never change, because unset getters and newBuilder() both hand it
      // out.
      GeneratedMessageLite.registerDefaultInstance(Expiration.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static Expiration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Expiration> PARSER;

    public static Parser<Expiration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final int ACTIONS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Action> actions_;
  @Override
  public List<Action> getActionsList() {
    // The internal list is returned as is. After makeImmutable it rejects changes, and the builder
    // wraps it in an unmodifiable view.
    return actions_;
  }
  public List<? extends ActionOrBuilder>
      getActionsOrBuilderList() {
    return actions_;
  }
  @Override
  public int getActionsCount() {
    return actions_.size();
  }
  @Override
  public Action getActions(int index) {
    return actions_.get(index);
  }
  public ActionOrBuilder getActionsOrBuilder(
      int index) {
    return actions_.get(index);
  }
  /**
   * Lists that came from the default instance or from a frozen message cannot be changed, so a
   * private copy is made before the first write.
   */
  private void ensureActionsIsMutable() {
    Internal.ProtobufList<Action> tmp = actions_;
    if (!tmp.isModifiable()) {
      actions_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setActions(
      int index, Action value) {
    // Null elements are rejected here with NullPointerException, so the list never holds null.
    value.getClass();
  ensureActionsIsMutable();
    actions_.set(index, value);
  }
  private void addActions(Action value) {
    value.getClass();
  ensureActionsIsMutable();
    actions_.add(value);
  }
  private void addActions(
      int index, Action value) {
    value.getClass();
  ensureActionsIsMutable();
    actions_.add(index, value);
  }
  private void setActions(
      int index, Action.Builder builderForValue) {
    ensureActionsIsMutable();
    // The builder is built at call time, so later changes to it do not reach the list.
    actions_.set(index, builderForValue.build());
  }
  private void addActions(Action.Builder builderForValue) {
    ensureActionsIsMutable();
    actions_.add(builderForValue.build());
  }
  private void addActions(
      int index, Action.Builder builderForValue) {
    ensureActionsIsMutable();
    actions_.add(index, builderForValue.build());
  }
  private void addAllActions(
      Iterable<? extends Action> values) {
    ensureActionsIsMutable();
    // The library adds every value and rejects null entries.
    AbstractMessageLite.addAll(
        values, actions_);
  }
  private void clearActions() {
    // Puts back the shared empty list instead of emptying the current one in place, which keeps
    // frozen lists untouched.
    actions_ = emptyProtobufList();
  }
  private void removeActions(int index) {
    ensureActionsIsMutable();
    // An index out of range throws from the list, and nothing is removed.
    actions_.remove(index);
  }

  public static final int EXPIRATION_FIELD_NUMBER = 2;
  private Expiration expiration_;
  @Override
  public boolean hasExpiration() {
    return expiration_ != null;
  }
  @Override
  public Expiration getExpiration() {
    return expiration_ == null ? Expiration.getDefaultInstance() : expiration_;
  }
  private void setExpiration(Expiration value) {
    value.getClass();
  expiration_ = value;

    }
  @SuppressWarnings("unused")
  private void setExpiration(
      Expiration.Builder builderForValue) {
    expiration_ = builderForValue.build();
  }
  private void mergeExpiration(Expiration value) {
  // Same merge rule as Expiration.mergeMessage: an unset or default field simply takes the new
  // value.
  if (expiration_ != null &&
        expiration_ != Expiration.getDefaultInstance()) {
      expiration_ =
        Expiration.newBuilder(expiration_).mergeFrom(value).buildPartial();
  } else {
      expiration_ = value;
  }

    }
  private void clearExpiration() {  expiration_ = null;

    }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each element is written as its own field-1 record. An empty list writes nothing, the same as
    // an absent field.
    for (int i = 0; i < actions_.size(); i++) {
      output.writeMessage(1, actions_.get(i));
    }
    if (expiration_ != null) {
      output.writeMessage(2, getExpiration());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Must add up the same records writeTo emits, or length-prefixed output would not match the
    // bytes written.
    for (int i = 0; i < actions_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, actions_.get(i));
    }
    if (expiration_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getExpiration());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static Actions parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Actions parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Actions parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Actions parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Actions parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Actions parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Actions parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Actions parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Actions parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Actions parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Actions prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Actions, Builder> implements
      ActionsOrBuilder {
    // Construct using com.tellerix.protos.viv.Actions.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public List<Action> getActionsList() {
      // Read-only view, so callers cannot bypass copyOnWrite by changing the list.
      return Collections.unmodifiableList(
          instance.getActionsList());
    }
    @Override
    public int getActionsCount() {
      return instance.getActionsCount();
    }
    @Override
    public Action getActions(int index) {
      return instance.getActions(index);
    }
    public Builder setActions(
        int index, Action value) {
      // Copies first so that lists shared with earlier built messages stay unchanged.
      copyOnWrite();
      instance.setActions(index, value);
      return this;
    }
    public Builder setActions(
        int index, Action.Builder builderForValue) {
      copyOnWrite();
      instance.setActions(index,
          builderForValue);
      return this;
    }
    public Builder addActions(Action value) {
      copyOnWrite();
      instance.addActions(value);
      return this;
    }
    public Builder addActions(
        int index, Action value) {
      copyOnWrite();
      instance.addActions(index, value);
      return this;
    }
    public Builder addActions(
        Action.Builder builderForValue) {
      copyOnWrite();
      instance.addActions(builderForValue);
      return this;
    }
    public Builder addActions(
        int index, Action.Builder builderForValue) {
      copyOnWrite();
      instance.addActions(index,
          builderForValue);
      return this;
    }
    public Builder addAllActions(
        Iterable<? extends Action> values) {
      copyOnWrite();
      instance.addAllActions(values);
      return this;
    }
    public Builder clearActions() {
      copyOnWrite();
      instance.clearActions();
      return this;
    }
    public Builder removeActions(int index) {
      copyOnWrite();
      instance.removeActions(index);
      return this;
    }

    @Override
    public boolean hasExpiration() {
      return instance.hasExpiration();
    }
    @Override
    public Expiration getExpiration() {
      return instance.getExpiration();
    }
    public Builder setExpiration(Expiration value) {
      copyOnWrite();
      instance.setExpiration(value);
      return this;
      }
    public Builder setExpiration(
        Expiration.Builder builderForValue) {
      copyOnWrite();
      instance.setExpiration(builderForValue);
      return this;
    }
    public Builder mergeExpiration(Expiration value) {
      copyOnWrite();
      instance.mergeExpiration(value);
      return this;
    }
    public Builder clearExpiration() {  copyOnWrite();
      instance.clearExpiration();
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
        return new Actions();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Freezes the list so that later add or set calls on it fail. Fields that hold messages
        // are already immutable.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"actions_", Action.class, "expiration_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Actions> parser = PARSER;
        if (parser == null) {
          synchronized (Actions.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Actions>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
  }
  throw new UnsupportedOperationException();
}


  private int bitField0_;

  private static final Actions DEFAULT_INSTANCE;
  static {
    Actions defaultInstance = new Actions();
    // Built once at class load and frozen, so every thread can share it.
    GeneratedMessageLite.registerDefaultInstance(Actions.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static com.tellerix.protos.viv.Actions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Actions> PARSER;

  public static Parser<Actions> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
