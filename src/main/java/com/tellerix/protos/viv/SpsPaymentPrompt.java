package com.tellerix.protos.viv;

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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

public final class SpsPaymentPrompt extends
    GeneratedMessageLite<SpsPaymentPrompt, SpsPaymentPrompt.Builder> implements
    SpsPaymentPromptOrBuilder {
  private int memoizedSerializedSize = -1;
  private SpsPaymentPrompt() {
  }
  private int bitField0;
  public static final int TESTPAYMENT_FIELD_NUMBER = 1;
  private boolean testPayment_;
  @Override
  public boolean getTestPayment() {
    return testPayment_;
  }
  /**
   * Setters on the message are private and reached only through Builder, which calls copyOnWrite()
   * before each one.
   */
  private void setTestPayment(boolean value) {
    
    testPayment_ = value;
  }
  private void clearTestPayment() {
    
    testPayment_ = false;
  }

  public static final int TRANSACTIONID_FIELD_NUMBER = 2;
  private String transactionId_ = "";
  @Override
  public String getTransactionId() {
    return transactionId_;
  }
  @Override
  public ByteString
      getTransactionIdBytes() {
    return ByteString.copyFromUtf8(transactionId_);
  }
  private void setTransactionId(
      String value) {
    // Null is rejected before assignment, so the field keeps its old value and getters never
    // return null.
    Objects.requireNonNull(value);
    
    transactionId_ = value;
  }
  private void clearTransactionId() {
    
    // The default instance is never set, so this restores "".
    transactionId_ = getDefaultInstance().getTransactionId();
  }
  private void setTransactionIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected here before anything is stored, so the field
    // keeps its previous value.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    transactionId_ = value.toStringUtf8();
  }

  public static final int AMOUNT_FIELD_NUMBER = 3;
  private double amount_;
  @Override
  public double getAmount() {
    return amount_;
  }
  private void setAmount(double value) {
    
    amount_ = value;
  }
  private void clearAmount() {
    
    amount_ = 0D;
  }

  public static final int CURRENCY_FIELD_NUMBER = 4;
  private String currency_ = "";
  @Override
  public String getCurrency() {
    return currency_;
  }
  @Override
  public ByteString
      getCurrencyBytes() {
    return ByteString.copyFromUtf8(currency_);
  }
  private void setCurrency(
      String value) {
    Objects.requireNonNull(value);
    
    currency_ = value;
  }
  private void clearCurrency() {
    
    currency_ = getDefaultInstance().getCurrency();
  }
  private void setCurrencyBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    currency_ = value.toStringUtf8();
  }

  public static final int MERCHANTNAME_FIELD_NUMBER = 5;
  private String merchantName_ = "";
  @Override
  public String getMerchantName() {
    return merchantName_;
  }
  @Override
  public ByteString
      getMerchantNameBytes() {
    return ByteString.copyFromUtf8(merchantName_);
  }
  private void setMerchantName(
      String value) {
    Objects.requireNonNull(value);
    
    merchantName_ = value;
  }
  private void clearMerchantName() {
    
    merchantName_ = getDefaultInstance().getMerchantName();
  }
  private void setMerchantNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    merchantName_ = value.toStringUtf8();
  }

  public static final int MERCHANTID_FIELD_NUMBER = 6;
  private String merchantId_ = "";
  @Override
  public String getMerchantId() {
    return merchantId_;
  }
  @Override
  public ByteString
      getMerchantIdBytes() {
    return ByteString.copyFromUtf8(merchantId_);
  }
  private void setMerchantId(
      String value) {
    Objects.requireNonNull(value);
    
    merchantId_ = value;
  }
  private void clearMerchantId() {
    
    merchantId_ = getDefaultInstance().getMerchantId();
  }
  private void setMerchantIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    merchantId_ = value.toStringUtf8();
  }

  public static final int ITEMS_FIELD_NUMBER = 7;
  /**
   * Starts as the empty list. ensureItemsIsMutable copies it before the first change.
   */
  private Internal.ProtobufList<Item> items_ = GeneratedMessageLite.emptyProtobufList();
  /**
   * Every items mutator calls this first. A list frozen by MAKE_IMMUTABLE, or shared with another
   * instance, is then replaced by a copy instead of being changed in place.
   */
  private void ensureItemsIsMutable() {
    if (!items_.isModifiable()) {
      items_ =
          GeneratedMessageLite.mutableCopy(items_);
    }
  }

  @Override
  public List<Item> getItemsList() {
    return items_;
  }
  
  /**
   * Returns the same list as getItemsList; Item implements ItemOrBuilder, so no conversion is
   * needed.
   */
  public List<? extends ItemOrBuilder>
      getItemsOrBuilderList() {
    return items_;
  }
  @Override
  public int getItemsCount() {
    return items_.size();
  }
  @Override
  public Item getItems(int index) {
    return items_.get(index);
  }
  
  public ItemOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }
  private void setItems(
      int index, Item value) {
    // Null items are rejected. The Item.Builder overloads take build() instead of a direct value.
    Objects.requireNonNull(value);
    ensureItemsIsMutable();
    items_.set(index, value);
  }
  private void setItems(
      int index, Item.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.set(index, builderForValue.build());
  }
  private void addItems(Item value) {
    Objects.requireNonNull(value);
    ensureItemsIsMutable();
    items_.add(value);
  }
  private void addItems(
      int index, Item value) {
    Objects.requireNonNull(value);
    ensureItemsIsMutable();
    items_.add(index, value);
  }
  private void addItems(
      Item.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(builderForValue.build());
  }
  private void addItems(
      int index, Item.Builder builderForValue) {
    ensureItemsIsMutable();
    items_.add(index, builderForValue.build());
  }
  private void addAllItems(
      Iterable<? extends Item> values) {
    ensureItemsIsMutable();
    // ensureItemsIsMutable runs first, so values are added to a list this instance owns.
    AbstractMessageLite.addAll(
        values, items_);
  }
  private void clearItems() {
    // A fresh empty list is assigned rather than clearing the current one, so no copy is needed
    // and a shared list is left alone.
    items_ = emptyProtobufList();
  }
  private void removeItems(int index) {
    ensureItemsIsMutable();
    // Throws for an index outside 0..size-1, as List.remove does.
    items_.remove(index);
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Only fields that differ from their default are written: false, "", 0D and an empty list
    // produce no bytes. A field set to its default is therefore indistinguishable from an unset
    // one after parsing. Since -0.0 == 0D in Java, an amount of -0.0 is skipped and reads back as
    // 0.0, while NaN != 0D, so NaN is written.
    if (testPayment_ != false) {
      output.writeBool(1, testPayment_);
    }
    if (!transactionId_.isEmpty()) {
      output.writeString(2, getTransactionId());
    }
    if (amount_ != 0D) {
      output.writeDouble(3, amount_);
    }
    if (!currency_.isEmpty()) {
      output.writeString(4, getCurrency());
    }
    if (!merchantName_.isEmpty()) {
      output.writeString(5, getMerchantName());
    }
    if (!merchantId_.isEmpty()) {
      output.writeString(6, getMerchantId());
    }
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(7, items_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed". Every condition below must match writeTo field for field;
    // otherwise the reported size disagrees with the bytes actually written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (testPayment_ != false) {
      size += CodedOutputStream.computeBoolSize(1, testPayment_);
    }
    if (!transactionId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getTransactionId());
    }
    if (amount_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(3, amount_);
    }
    if (!currency_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getCurrency());
    }
    if (!merchantName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getMerchantName());
    }
    if (!merchantId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getMerchantId());
    }
    for (int i = 0; i < items_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(7, items_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static SpsPaymentPrompt parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SpsPaymentPrompt parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpsPaymentPrompt parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SpsPaymentPrompt parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SpsPaymentPrompt parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SpsPaymentPrompt parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SpsPaymentPrompt parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SpsPaymentPrompt parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SpsPaymentPrompt parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SpsPaymentPrompt parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Every builder starts from the immutable default instance, so unset fields read as false, "",
   * 0D or empty.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SpsPaymentPrompt prototype) {
    // Merging into a default-valued builder copies every field of prototype that differs from its
    // default. The result therefore equals prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SpsPaymentPrompt, Builder> implements
      SpsPaymentPromptOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean getTestPayment() {
      return instance.getTestPayment();
    }
    public Builder setTestPayment(boolean value) {
      // copyOnWrite() must come before the instance setter; a new mutator that skips it writes
      // into the instance without that step.
      copyOnWrite();
      instance.setTestPayment(value);
      return this;
    }
    public Builder clearTestPayment() {
      copyOnWrite();
      instance.clearTestPayment();
      return this;
    }

    @Override
    public String getTransactionId() {
      return instance.getTransactionId();
    }
    @Override
    public ByteString
        getTransactionIdBytes() {
      return instance.getTransactionIdBytes();
    }
    public Builder setTransactionId(
        String value) {
      copyOnWrite();
      instance.setTransactionId(value);
      return this;
    }
    public Builder clearTransactionId() {
      copyOnWrite();
      instance.clearTransactionId();
      return this;
    }
    public Builder setTransactionIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTransactionIdBytes(value);
      return this;
    }

    @Override
    public double getAmount() {
      return instance.getAmount();
    }
    public Builder setAmount(double value) {
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }

    @Override
    public String getCurrency() {
      return instance.getCurrency();
    }
    @Override
    public ByteString
        getCurrencyBytes() {
      return instance.getCurrencyBytes();
    }
    public Builder setCurrency(
        String value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }
    public Builder clearCurrency() {
      copyOnWrite();
      instance.clearCurrency();
      return this;
    }
    public Builder setCurrencyBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCurrencyBytes(value);
      return this;
    }

    @Override
    public String getMerchantName() {
      return instance.getMerchantName();
    }
    @Override
    public ByteString
        getMerchantNameBytes() {
      return instance.getMerchantNameBytes();
    }
    public Builder setMerchantName(
        String value) {
      copyOnWrite();
      instance.setMerchantName(value);
      return this;
    }
    public Builder clearMerchantName() {
      copyOnWrite();
      instance.clearMerchantName();
      return this;
    }
    public Builder setMerchantNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMerchantNameBytes(value);
      return this;
    }

    @Override
    public String getMerchantId() {
      return instance.getMerchantId();
    }
    @Override
    public ByteString
        getMerchantIdBytes() {
      return instance.getMerchantIdBytes();
    }
    public Builder setMerchantId(
        String value) {
      copyOnWrite();
      instance.setMerchantId(value);
      return this;
    }
    public Builder clearMerchantId() {
      copyOnWrite();
      instance.clearMerchantId();
      return this;
    }
    public Builder setMerchantIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMerchantIdBytes(value);
      return this;
    }

    @Override
    public List<Item> getItemsList() {
      // Wrapped so callers cannot change the list directly and bypass the copyOnWrite step that
      // every Builder mutator takes first.
      return Collections.unmodifiableList(
          instance.getItemsList());
    }
    @Override
    public int getItemsCount() {
      return instance.getItemsCount();
    }
    @Override
    public Item getItems(int index) {
      return instance.getItems(index);
    }
    public Builder setItems(
        int index, Item value) {
      copyOnWrite();
      instance.setItems(index, value);
      return this;
    }
    public Builder setItems(
        int index, Item.Builder builderForValue) {
      copyOnWrite();
      instance.setItems(index, builderForValue);
      return this;
    }
    public Builder addItems(Item value) {
      copyOnWrite();
      instance.addItems(value);
      return this;
    }
    public Builder addItems(
        int index, Item value) {
      copyOnWrite();
      instance.addItems(index, value);
      return this;
    }
    public Builder addItems(
        Item.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(builderForValue);
      return this;
    }
    public Builder addItems(
        int index, Item.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(index, builderForValue);
      return this;
    }
    public Builder addAllItems(
        Iterable<? extends Item> values) {
      copyOnWrite();
      instance.addAllItems(values);
      return this;
    }
    public Builder clearItems() {
      copyOnWrite();
      instance.clearItems();
      return this;
    }
    public Builder removeItems(int index) {
      copyOnWrite();
      instance.removeItems(index);
      return this;
    }

    
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // The generated base class dispatches its operations through this switch; an operation not
      // listed throws UnsupportedOperationException.
      case NEW_MUTABLE_INSTANCE: {
        return new SpsPaymentPrompt();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"testPayment_", "transactionId_", "amount_", "currency_", "merchantName_", "merchantId_", "items_", Item.class};
          String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0007\u0002\u0208\u0003\u0000\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the first null test skips the lock once the parser exists, and
        // the second stops two threads that both saw null from each building one. This only holds
        // because PARSER is volatile.
        if (PARSER == null) {          synchronized (SpsPaymentPrompt.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Freezes the list so later mutators must copy it through ensureItemsIsMutable.
        return null;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
  
  public interface ItemOrBuilder extends
      MessageLiteOrBuilder {
    
    double getAmount();

    @Override
    MessageLite getDefaultInstanceForType();

    
    int getQuantity();

    
    String getDescription();
    
    ByteString
        getDescriptionBytes();

    
    int getTypeValue();
    
    Item.ItemType getType();

    @Override
    boolean isInitialized();
  }
  
  public static final class Item extends
      GeneratedMessageLite<
        Item, Item.Builder> implements
      ItemOrBuilder {
    private int memoizedSerializedSize = -1;
    private Item() {
    }
    public static final int AMOUNT_FIELD_NUMBER = 1;
    private double amount_;
    @Override
    public double getAmount() {
      return amount_;
    }
    private void setAmount(double value) {
      
      amount_ = value;
    }
    private void clearAmount() {
      
      amount_ = 0D;
    }

    public static final int QUANTITY_FIELD_NUMBER = 2;
    private int quantity_;
    @Override
    public int getQuantity() {
      return quantity_;
    }
    private void setQuantity(int value) {
      
      quantity_ = value;
    }
    private void clearQuantity() {
      
      quantity_ = 0;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_ = "";
    @Override
    public String getDescription() {
      return description_;
    }
    @Override
    public ByteString
        getDescriptionBytes() {
      return ByteString.copyFromUtf8(description_);
    }
    private void setDescription(
        String value) {
      Objects.requireNonNull(value);
      
      description_ = value;
    }
    private void clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
    }
    private void setDescriptionBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      description_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    @Override
    public int getTypeValue() {
      return type_;
    }
    @Override
    public ItemType getType() {
      // forNumber returns null for anything outside 0..2. That null is turned into UNRECOGNIZED
      // here, so callers never get null.
      ItemType result = ItemType.forNumber(type_);
      return result == null ? ItemType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
        type_ = value;
    }
    private void setType(ItemType value) {
      Objects.requireNonNull(value);
      
      type_ = value.getNumber();
    }
    private void clearType() {
      
      type_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (amount_ != 0D) {
        output.writeDouble(1, amount_);
      }
      if (quantity_ != 0) {
        output.writeUInt32(2, quantity_);
      }
      if (!description_.isEmpty()) {
        output.writeString(3, getDescription());
      }
      // PRODUCT is 0, so this is the same "not default" test that VISIT uses with type_ != 0. The
      // two must stay in step.
      if (type_ != ItemType.PRODUCT.getNumber()) {
        output.writeEnum(4, type_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (amount_ != 0D) {
        size += CodedOutputStream.computeDoubleSize(1, amount_);
      }
      if (quantity_ != 0) {
        size += CodedOutputStream.computeUInt32Size(2, quantity_);
      }
      if (!description_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getDescription());
      }
      if (type_ != ItemType.PRODUCT.getNumber()) {
        size += CodedOutputStream.computeEnumSize(4, type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Item parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Item parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Item parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Item parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Item parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Item parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Item parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Item parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Item prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Item, Builder> implements
        ItemOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public double getAmount() {
        return instance.getAmount();
      }
      public Builder setAmount(double value) {
        copyOnWrite();
        instance.setAmount(value);
        return this;
      }
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      @Override
      public int getQuantity() {
        return instance.getQuantity();
      }
      public Builder setQuantity(int value) {
        copyOnWrite();
        instance.setQuantity(value);
        return this;
      }
      public Builder clearQuantity() {
        copyOnWrite();
        instance.clearQuantity();
        return this;
      }

      @Override
      public String getDescription() {
        return instance.getDescription();
      }
      @Override
      public ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      public Builder setDescription(
          String value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
      }
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      public Builder setDescriptionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescriptionBytes(value);
        return this;
      }

      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      @Override
      public ItemType getType() {
        return instance.getType();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      public Builder setType(ItemType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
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
          return new Item();
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"amount_", "quantity_", "description_", "type_"};
            String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0000\u0002\u000b\u0003\u0208\u0004\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {          synchronized (Item.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          // Item holds no list, so there is nothing to freeze.
          return null;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }
    
    public enum ItemType
        implements Internal.EnumLite {
      
      PRODUCT(0),
      
      TAX(1),
      
      SHIPPING(2),
      /**
       * UNRECOGNIZED has no case in forNumber; it is reached only through getType.
       */
      UNRECOGNIZED(-1);


      
      public static final int PRODUCT_VALUE = 0;
      
      public static final int TAX_VALUE = 1;
      
      public static final int SHIPPING_VALUE = 2;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static ItemType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0, 1 and 2 map to constants; -1 and every other number return null.
       */
      public static ItemType forNumber(int value) {
        switch (value) {
          case 0: return PRODUCT;
          case 1: return TAX;
          case 2: return SHIPPING;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ItemType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ItemType> internalValueMap =
            new Internal.EnumLiteMap<ItemType>() {
              @Override
              public ItemType findValueByNumber(int number) {
                return ItemType.forNumber(number);
              }
            };

      private final int value;

      private ItemType(int value) {
        this.value = value;
      }
    }

    /**
     * Assigned before makeImmutable() so the default instance exists in this field before being
     * frozen. Builders, clear methods and parse calls all start from it.
     */
    private static final Item DEFAULT_INSTANCE;
    static {
      Item defaultInstance = new Item();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Item.class, defaultInstance);
    }

    public static Item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser published by one thread is seen fully built by others; see GET_PARSER.
     */
    private static volatile Parser<Item> PARSER;

    public static Parser<Item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  private static final SpsPaymentPrompt DEFAULT_INSTANCE;
  static {
    SpsPaymentPrompt defaultInstance = new SpsPaymentPrompt();
    DEFAULT_INSTANCE = defaultInstance;
    // Frozen once at class load; after this its items list must be copied before any change.
    GeneratedMessageLite.registerDefaultInstance(SpsPaymentPrompt.class, defaultInstance);
  }

  public static SpsPaymentPrompt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SpsPaymentPrompt> PARSER;

  public static Parser<SpsPaymentPrompt> parser() {
    // Goes through the default instance, which lazily creates the shared PARSER in dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
