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
import java.util.Objects;

public final class VoiceSelectionVocab extends
    GeneratedMessageLite<
        VoiceSelectionVocab, VoiceSelectionVocab.Builder> implements 
    VoiceSelectionVocabOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * The list starts as the shared empty list; every mutator calls ensureItemsIsMutable first, so
   * that shared list is never written to.
   */
  private VoiceSelectionVocab() {
    items_ = emptyProtobufList();
  }

  /**
   * Read-only view shared by VoiceSelectionItem and its Builder, so callers can read either one
   * without caring which it is.
   */
  public interface VoiceSelectionItemOrBuilder extends MessageLiteOrBuilder 
      {

    /**
     * <code>string category = 1;</code>
     */
    String getCategory();
    /**
     * <code>string category = 1;</code>
     */
    ByteString
        getCategoryBytes();

    /**
     * <code>string content = 2;</code>
     */
    String getContent();
    /**
     * <code>string content = 2;</code>
     */
    ByteString
        getContentBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code VoiceSelectionVocab.VoiceSelectionItem}
   */
  public static final class VoiceSelectionItem extends
      GeneratedMessageLite<
          VoiceSelectionItem, VoiceSelectionItem.Builder> implements 
      VoiceSelectionItemOrBuilder {
    private int memoizedSerializedSize = -1;
    private VoiceSelectionItem() {
    }
    public static final int CATEGORY_FIELD_NUMBER = 1;
    /**
     * Never null: both setters reject null, and getSerializedSize and writeTo call isEmpty on it
     * without a check.
     */
    private String category_ = "";
    /**
     * <code>string category = 1;</code>
     */
    public String getCategory() {
      return category_;
    }
    /**
     * <code>string category = 1;</code>
     */
    public ByteString
        getCategoryBytes() {
      // Encodes a new ByteString on every call, so callers that use it often should keep the
      // result.
      return ByteString.copyFromUtf8(category_);
    }
    /**
     * <code>string category = 1;</code>
     */
    private void setCategory(
        String value) {
      Objects.requireNonNull(value);
      category_ = value;
    }
    /**
     * <code>string category = 1;</code>
     */
    private void clearCategory() {
      
      // Resets to the default instance's value, so a cleared field is again skipped by writeTo.
      category_ = getDefaultInstance().getCategory();
    }
    /**
     * <code>string category = 1;</code>
     */
    private void setCategoryBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Invalid UTF-8 throws here, before the assignment, so a failed call leaves category_
      // unchanged.
      checkByteStringIsUtf8(value);
      
      category_ = value.toStringUtf8();
    }

    public static final int CONTENT_FIELD_NUMBER = 2;
    private String content_ = "";
    /**
     * <code>string content = 2;</code>
     */
    public String getContent() {
      return content_;
    }
    /**
     * <code>string content = 2;</code>
     */
    public ByteString
        getContentBytes() {
      return ByteString.copyFromUtf8(content_);
    }
    /**
     * <code>string content = 2;</code>
     */
    private void setContent(
        String value) {
      Objects.requireNonNull(value);
      content_ = value;
    }
    /**
     * <code>string content = 2;</code>
     */
    private void clearContent() {
      
      content_ = getDefaultInstance().getContent();
    }
    /**
     * <code>string content = 2;</code>
     */
    private void setContentBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Invalid UTF-8 throws here, before the assignment, so content_ keeps its old value on
      // failure.
      checkByteStringIsUtf8(value);
      
      content_ = value.toStringUtf8();
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means not yet computed. The cached size stays valid only because a built
      // message is never changed again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These skip rules must match writeTo exactly, or the size will disagree with the bytes
      // written. Example: category "ab" gives 1 tag byte + 1 length byte + 2 data bytes = 4.
      if (!category_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getCategory());
      }
      if (!content_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getContent());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes field 1 before field 2, and drops empty strings under the same rules as
      // getSerializedSize.
      if (!category_.isEmpty()) {
        output.writeString(1, getCategory());
      }
      if (!content_.isEmpty()) {
        output.writeString(2, getContent());
      }
      unknownFields.writeTo(output);
    }

    public static VoiceSelectionItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VoiceSelectionItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VoiceSelectionItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VoiceSelectionItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VoiceSelectionItem parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VoiceSelectionItem parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can be read one after another from a
     * single stream.
     */
    public static VoiceSelectionItem parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VoiceSelectionItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VoiceSelectionItem parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VoiceSelectionItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VoiceSelectionItem prototype) {
      // Starts from the default instance and merges the prototype into it; the prototype itself is
      // not modified.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code VoiceSelectionVocab.VoiceSelectionItem}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VoiceSelectionItem, Builder> implements
        VoiceSelectionItemOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string category = 1;</code>
       */
      public String getCategory() {
        return instance.getCategory();
      }
      /**
       * <code>string category = 1;</code>
       */
      public ByteString
          getCategoryBytes() {
        return instance.getCategoryBytes();
      }
      /**
       * <code>string category = 1;</code>
       */
      public Builder setCategory(
          String value) {
        // copyOnWrite comes before every mutation, so a message already returned from this builder
        // is not changed by later calls.
        copyOnWrite();
        instance.setCategory(value);
        return this;
      }
      /**
       * <code>string category = 1;</code>
       */
      public Builder clearCategory() {
        copyOnWrite();
        instance.clearCategory();
        return this;
      }
      /**
       * <code>string category = 1;</code>
       */
      public Builder setCategoryBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCategoryBytes(value);
        return this;
      }

      /**
       * <code>string content = 2;</code>
       */
      public String getContent() {
        return instance.getContent();
      }
      /**
       * <code>string content = 2;</code>
       */
      public ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <code>string content = 2;</code>
       */
      public Builder setContent(
          String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <code>string content = 2;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <code>string content = 2;</code>
       */
      public Builder setContentBytes(
          ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // One entry point that the runtime uses to create, freeze, merge, parse and describe this
      // message type.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VoiceSelectionItem();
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
            Object[] objects = new Object[] {"category_", "content_"};
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it as non-null also
          // sees it fully built.
          if (PARSER == null) {    synchronized (VoiceSelectionItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<VoiceSelectionItem>(DEFAULT_INSTANCE);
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

    private static final VoiceSelectionItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VoiceSelectionItem();
      // Frozen once at class load and shared by every caller, so it must never be changed.
      GeneratedMessageLite.registerDefaultInstance(VoiceSelectionItem.class, DEFAULT_INSTANCE);
    }

    public static VoiceSelectionItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VoiceSelectionItem> PARSER;

    public static Parser<VoiceSelectionItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final int ITEMS_FIELD_NUMBER = 1;
  /**
   * Holds items in wire order; duplicates are kept.
   */
  private Internal.ProtobufList<VoiceSelectionItem> items_;
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  public List<VoiceSelectionItem> getItemsList() {
    return items_;
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  public List<? extends VoiceSelectionItemOrBuilder> 
      getItemsOrBuilderList() {
    return items_;
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  public int getItemsCount() {
    return items_.size();
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  public VoiceSelectionItem getItems(int index) {
    return items_.get(index);
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  public VoiceSelectionItemOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }
  private void ensureItemsIsMutable() {
    // Copies the list only when it is frozen, for example the shared empty list or a list after
    // MAKE_IMMUTABLE. Later edits then reuse the copy.
    if (!items_.isModifiable()) {
      items_ =
          GeneratedMessageLite.mutableCopy(items_);
     }
   }

  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void setItems(
      int index, VoiceSelectionItem value) {
    // Null elements are rejected up front, so serialization never meets a null item.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
      // The index must be in 0..count-1, otherwise the list throws.
      items_.set(index, value);
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void setItems(
      int index, VoiceSelectionItem.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void addItems(VoiceSelectionItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.add(value);
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void addItems(
      int index, VoiceSelectionItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    // The index may be in 0..count inclusive; an index equal to count appends.
    items_.add(index, value);
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void addItems(
      VoiceSelectionItem.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(builderForValue.build());
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void addItems(
      int index, VoiceSelectionItem.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void addAllItems(
      Iterable<? extends VoiceSelectionItem> values) {
    ensureItemsIsMutable();
    AbstractMessageLite.addAll(
        values, items_);
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void clearItems() {
    // Swaps in the shared empty list instead of clearing in place, so a list obtained earlier from
    // getItemsList is not emptied.
    items_ = emptyProtobufList();
  }
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  private void removeItems(int index) {
    ensureItemsIsMutable();
    items_.remove(index);
  }

  @Override
  public int getSerializedSize() {
    // Cached the same way as in VoiceSelectionItem; -1 means not yet computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Items are summed in list order, one field-1 entry per item. This must stay in step with
    // writeTo.
    for (int i = 0; i < items_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, items_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes each item as its own field-1 entry, in list order. An empty list writes nothing.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(1, items_.get(i));
    }
    unknownFields.writeTo(output);
  }

  public static VoiceSelectionVocab parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VoiceSelectionVocab parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VoiceSelectionVocab parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VoiceSelectionVocab parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VoiceSelectionVocab parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VoiceSelectionVocab parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VoiceSelectionVocab parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VoiceSelectionVocab parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VoiceSelectionVocab parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VoiceSelectionVocab parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VoiceSelectionVocab prototype) {
    // Merging appends the prototype's items to the empty default list.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code VoiceSelectionVocab}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VoiceSelectionVocab, Builder> implements
      VoiceSelectionVocabOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public List<VoiceSelectionItem> getItemsList() {
      // Wrapped as unmodifiable so that every change goes through the builder methods, which call
      // copyOnWrite first.
      return Collections.unmodifiableList(
          instance.getItemsList());
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public int getItemsCount() {
      return instance.getItemsCount();
    }/**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public VoiceSelectionItem getItems(int index) {
      return instance.getItems(index);
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder setItems(
        int index, VoiceSelectionItem value) {
      copyOnWrite();
      instance.setItems(index, value);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder setItems(
        int index, VoiceSelectionItem.Builder builderForValue) {
      copyOnWrite();
      instance.setItems(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder addItems(VoiceSelectionItem value) {
      copyOnWrite();
      instance.addItems(value);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder addItems(
        int index, VoiceSelectionItem value) {
      copyOnWrite();
      instance.addItems(index, value);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder addItems(
        VoiceSelectionItem.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(builderForValue);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder addItems(
        int index, VoiceSelectionItem.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder addAllItems(
        Iterable<? extends VoiceSelectionItem> values) {
      copyOnWrite();
      instance.addAllItems(values);
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder clearItems() {
      copyOnWrite();
      instance.clearItems();
      return this;
    }
    /**
     * <code>repeated VoiceSelectionItem items = 1;</code>
     */
    public Builder removeItems(int index) {
      copyOnWrite();
      instance.removeItems(index);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VoiceSelectionVocab();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1; 
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Freezes the list so that a built message, or the default instance, cannot be changed
        // through getItemsList.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"items_", VoiceSelectionItem.class};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field, so the parser is created at most once.
        if (PARSER == null) {    synchronized (VoiceSelectionVocab.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<VoiceSelectionVocab>(DEFAULT_INSTANCE);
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

  private static final VoiceSelectionVocab DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VoiceSelectionVocab();
    // The shared default instance is frozen at class load; its items list is the frozen empty
    // list.
    GeneratedMessageLite.registerDefaultInstance(VoiceSelectionVocab.class, DEFAULT_INSTANCE);
  }

  public static VoiceSelectionVocab getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VoiceSelectionVocab> PARSER;

  public static Parser<VoiceSelectionVocab> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
