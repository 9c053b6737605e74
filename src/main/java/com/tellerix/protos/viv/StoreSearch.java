package com.tellerix.protos.viv;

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
 * Message with two string fields (1, 2) and three SpeechString fields (3 to 5). Mutators are
 * private, so changes go through Builder.
 */
public  final class StoreSearch extends
    GeneratedMessageLite<
        StoreSearch, StoreSearch.Builder> implements
    StoreSearchOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Strings start empty rather than null, so the isEmpty checks in sizing, writing and VISIT never
   * meet null.
   */
  private StoreSearch() {
    category_ = "";
    localizedCategoryName_ = "";
  }
  public static final int CATEGORY_FIELD_NUMBER = 1;
  private String category_;
  @Override
  public String getCategory() {
    return category_;
  }
  @Override
  public ByteString
      getCategoryBytes() {
    return ByteString.copyFromUtf8(category_);
  }
  private void setCategory(
      String value) {
    Objects.requireNonNull(value);

    category_ = value;
  }
  private void clearCategory() {

    category_ = getDefaultInstance().getCategory();
  }
  private void setCategoryBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // A value that fails the UTF-8 check never reaches category_, which keeps its old value.
    checkByteStringIsUtf8(value);

    category_ = value.toStringUtf8();
  }

  public static final int LOCALIZEDCATEGORYNAME_FIELD_NUMBER = 2;
  private String localizedCategoryName_;
  @Override
  public String getLocalizedCategoryName() {
    return localizedCategoryName_;
  }
  @Override
  public ByteString
      getLocalizedCategoryNameBytes() {
    return ByteString.copyFromUtf8(localizedCategoryName_);
  }
  private void setLocalizedCategoryName(
      String value) {
    Objects.requireNonNull(value);

    localizedCategoryName_ = value;
  }
  private void clearLocalizedCategoryName() {

    localizedCategoryName_ = getDefaultInstance().getLocalizedCategoryName();
  }
  private void setLocalizedCategoryNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // A value that fails the UTF-8 check never reaches the field, which keeps its old value.
    checkByteStringIsUtf8(value);

    localizedCategoryName_ = value.toStringUtf8();
  }

  public static final int NATIVESTOREFRONTUIMESSAGE_FIELD_NUMBER = 3;
  private SpeechString nativeStorefrontUiMessage_;
  @Override
  public boolean hasNativeStorefrontUiMessage() {
    // Presence means non-null. A field explicitly set to SpeechString's default instance still
    // reports true and is still serialized.
    return nativeStorefrontUiMessage_ != null;
  }
  @Override
  public SpeechString getNativeStorefrontUiMessage() {
    // Never returns null. Check hasNativeStorefrontUiMessage to tell unset from set-to-default.
    return nativeStorefrontUiMessage_ == null ? SpeechString.getDefaultInstance() : nativeStorefrontUiMessage_;
  }
  private void setNativeStorefrontUiMessage(SpeechString value) {
    Objects.requireNonNull(value);
    nativeStorefrontUiMessage_ = value;
  }
  private void setNativeStorefrontUiMessage(SpeechString.Builder builderForValue) {
    // No null check of its own. A null builder fails at the build() call.
    nativeStorefrontUiMessage_ = builderForValue.build();
  }
  /**
   * If the field is unset or is the shared default instance, value is stored as is without
   * copying. Otherwise value's fields are merged over the current ones.
   */
  private void mergeNativeStorefrontUiMessage(SpeechString value) {
    if (nativeStorefrontUiMessage_ != null &&
        nativeStorefrontUiMessage_ != SpeechString.getDefaultInstance()) {
      nativeStorefrontUiMessage_ =
          SpeechString.newBuilder(nativeStorefrontUiMessage_).mergeFrom(value).buildPartial();
    } else {
      nativeStorefrontUiMessage_ = value;
    }
  }
  /**
   * Clearing to null, not to the default instance, is what drops field 3 from the output.
   */
  private void clearNativeStorefrontUiMessage() {  nativeStorefrontUiMessage_ = null;
  }

  public static final int COMPANIONAPPSTOREFRONTUIMESSAGE_FIELD_NUMBER = 4;
  private SpeechString companionAppStorefrontUiMessage_;
  @Override
  public boolean hasCompanionAppStorefrontUiMessage() {
    return companionAppStorefrontUiMessage_ != null;
  }
  @Override
  public SpeechString getCompanionAppStorefrontUiMessage() {
    return companionAppStorefrontUiMessage_ == null ? SpeechString.getDefaultInstance() : companionAppStorefrontUiMessage_;
  }
  private void setCompanionAppStorefrontUiMessage(SpeechString value) {
    Objects.requireNonNull(value);
    companionAppStorefrontUiMessage_ = value;
  }
  private void setCompanionAppStorefrontUiMessage(SpeechString.Builder builderForValue) {
    companionAppStorefrontUiMessage_ = builderForValue.build();
  }
  private void mergeCompanionAppStorefrontUiMessage(SpeechString value) {
    if (companionAppStorefrontUiMessage_ != null &&
        companionAppStorefrontUiMessage_ != SpeechString.getDefaultInstance()) {
      companionAppStorefrontUiMessage_ =
          SpeechString.newBuilder(companionAppStorefrontUiMessage_).mergeFrom(value).buildPartial();
    } else {
      companionAppStorefrontUiMessage_ = value;
    }
  }
  private void clearCompanionAppStorefrontUiMessage() {  companionAppStorefrontUiMessage_ = null;
  }

  public static final int PREMARKETPLACEMESSAGE_FIELD_NUMBER = 5;
  private SpeechString preMarketplaceMessage_;
  @Override
  public boolean hasPreMarketplaceMessage() {
    return preMarketplaceMessage_ != null;
  }
  @Override
  public SpeechString getPreMarketplaceMessage() {
    return preMarketplaceMessage_ == null ? SpeechString.getDefaultInstance() : preMarketplaceMessage_;
  }
  private void setPreMarketplaceMessage(SpeechString value) {
    Objects.requireNonNull(value);
    preMarketplaceMessage_ = value;
  }
  private void setPreMarketplaceMessage(SpeechString.Builder builderForValue) {
    preMarketplaceMessage_ = builderForValue.build();
  }
  private void mergePreMarketplaceMessage(SpeechString value) {
    if (preMarketplaceMessage_ != null &&
        preMarketplaceMessage_ != SpeechString.getDefaultInstance()) {
      preMarketplaceMessage_ =
          SpeechString.newBuilder(preMarketplaceMessage_).mergeFrom(value).buildPartial();
    } else {
      preMarketplaceMessage_ = value;
    }
  }
  private void clearPreMarketplaceMessage() {  preMarketplaceMessage_ = null;
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Once it is cached, fields must not change, or writeTo
    // and the cached size disagree.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Empty strings cost nothing and are not written, so an empty category and an unset one look
    // the same on the wire.
    if (!category_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getCategory());
    }
    if (!localizedCategoryName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getLocalizedCategoryName());
    }
    // Presence rule must match writeTo exactly: the size must cover the same fields the writer
    // emits.
    if (nativeStorefrontUiMessage_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getNativeStorefrontUiMessage());
    }
    if (companionAppStorefrontUiMessage_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getCompanionAppStorefrontUiMessage());
    }
    if (preMarketplaceMessage_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getPreMarketplaceMessage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order, 1 to 5, under the same conditions that
    // getSerializedSize counts.
    if (!category_.isEmpty()) {
      output.writeString(1, getCategory());
    }
    if (!localizedCategoryName_.isEmpty()) {
      output.writeString(2, getLocalizedCategoryName());
    }
    if (nativeStorefrontUiMessage_ != null) {
      output.writeMessage(3, getNativeStorefrontUiMessage());
    }
    if (companionAppStorefrontUiMessage_ != null) {
      output.writeMessage(4, getCompanionAppStorefrontUiMessage());
    }
    if (preMarketplaceMessage_ != null) {
      output.writeMessage(5, getPreMarketplaceMessage());
    }
    unknownFields.writeTo(output);
  }

  public static StoreSearch parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // All parse overloads use DEFAULT_INSTANCE as the prototype for the new message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StoreSearch parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StoreSearch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StoreSearch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StoreSearch parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StoreSearch parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StoreSearch parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StoreSearch parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StoreSearch parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StoreSearch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(StoreSearch prototype) {
    // Starts from the default and merges prototype, so unset message fields in prototype stay
    // unset.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        StoreSearch, Builder> implements
      StoreSearchOrBuilder {
    private Builder() {
      // The builder's instance begins as DEFAULT_INSTANCE and is copied before the first change.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getCategory() {
      return instance.getCategory();
    }
    @Override
    public ByteString
        getCategoryBytes() {
      return instance.getCategoryBytes();
    }
    public Builder setCategory(
        String value) {
      // Every Builder mutator calls copyOnWrite first. Without it, a change could reach a message
      // this builder already returned or the shared default.
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }
    public Builder setCategoryBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCategoryBytes(value);
      return this;
    }

    @Override
    public String getLocalizedCategoryName() {
      return instance.getLocalizedCategoryName();
    }
    @Override
    public ByteString
        getLocalizedCategoryNameBytes() {
      return instance.getLocalizedCategoryNameBytes();
    }
    public Builder setLocalizedCategoryName(
        String value) {
      copyOnWrite();
      instance.setLocalizedCategoryName(value);
      return this;
    }
    public Builder clearLocalizedCategoryName() {
      copyOnWrite();
      instance.clearLocalizedCategoryName();
      return this;
    }
    public Builder setLocalizedCategoryNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLocalizedCategoryNameBytes(value);
      return this;
    }

    @Override
    public boolean hasNativeStorefrontUiMessage() {
      return instance.hasNativeStorefrontUiMessage();
    }
    @Override
    public SpeechString getNativeStorefrontUiMessage() {
      return instance.getNativeStorefrontUiMessage();
    }
    public Builder setNativeStorefrontUiMessage(SpeechString value) {
      copyOnWrite();
      instance.setNativeStorefrontUiMessage(value);
      return this;
      }
    public Builder setNativeStorefrontUiMessage(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setNativeStorefrontUiMessage(builderForValue);
      return this;
    }
    public Builder mergeNativeStorefrontUiMessage(SpeechString value) {
      copyOnWrite();
      instance.mergeNativeStorefrontUiMessage(value);
      return this;
    }
    public Builder clearNativeStorefrontUiMessage() {  copyOnWrite();
      instance.clearNativeStorefrontUiMessage();
      return this;
    }

    @Override
    public boolean hasCompanionAppStorefrontUiMessage() {
      return instance.hasCompanionAppStorefrontUiMessage();
    }
    @Override
    public SpeechString getCompanionAppStorefrontUiMessage() {
      return instance.getCompanionAppStorefrontUiMessage();
    }
    public Builder setCompanionAppStorefrontUiMessage(SpeechString value) {
      copyOnWrite();
      instance.setCompanionAppStorefrontUiMessage(value);
      return this;
      }
    public Builder setCompanionAppStorefrontUiMessage(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setCompanionAppStorefrontUiMessage(builderForValue);
      return this;
    }
    public Builder mergeCompanionAppStorefrontUiMessage(SpeechString value) {
      copyOnWrite();
      instance.mergeCompanionAppStorefrontUiMessage(value);
      return this;
    }
    public Builder clearCompanionAppStorefrontUiMessage() {  copyOnWrite();
      instance.clearCompanionAppStorefrontUiMessage();
      return this;
    }

    @Override
    public boolean hasPreMarketplaceMessage() {
      return instance.hasPreMarketplaceMessage();
    }
    @Override
    public SpeechString getPreMarketplaceMessage() {
      return instance.getPreMarketplaceMessage();
    }
    public Builder setPreMarketplaceMessage(SpeechString value) {
      copyOnWrite();
      instance.setPreMarketplaceMessage(value);
      return this;
      }
    public Builder setPreMarketplaceMessage(
        SpeechString.Builder builderForValue) {
      copyOnWrite();
      instance.setPreMarketplaceMessage(builderForValue);
      return this;
    }
    public Builder mergePreMarketplaceMessage(SpeechString value) {
      copyOnWrite();
      instance.mergePreMarketplaceMessage(value);
      return this;
    }
    public Builder clearPreMarketplaceMessage() {  copyOnWrite();
      instance.clearPreMarketplaceMessage();
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StoreSearch();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns the same non-null answer for every instance; no field is checked.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // There are no list or map fields to freeze, so nothing is done here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"category_", "localizedCategoryName_", "nativeStorefrontUiMessage_", "companionAppStorefrontUiMessage_", "preMarketplaceMessage_"};
          String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\t\u0005\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, and the second check under the class lock keeps racing threads from
        // creating two parsers.
        if (PARSER == null) {    synchronized (StoreSearch.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final StoreSearch DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StoreSearch();
    // Made immutable once here. The merge methods compare against this exact object by identity.
    GeneratedMessageLite.registerDefaultInstance(StoreSearch.class, DEFAULT_INSTANCE);
  }

  public static StoreSearch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<StoreSearch> PARSER;

  public static Parser<StoreSearch> parser() {
    // Goes through getParserForType, which ends in the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
