/*
 * Read-only accessors for a message holding four strings, a double amount, a repeated Item list
 * and a boolean flag, with each string also readable as a ByteString.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SpsPaymentPromptOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  java.lang.String getCurrency();
  ByteString
      getCurrencyBytes();

  java.lang.String getMerchantId();
  ByteString
      getMerchantIdBytes();

  java.lang.String getMerchantName();
  ByteString
      getMerchantNameBytes();

  java.lang.String getTransactionId();
  ByteString
      getTransactionIdBytes();

  double getAmount();

  List<SpsPaymentPrompt.Item> 
      getItemsList();
  /**
   * Indexed and counted access to the same repeated items field that getItemsList returns.
   */
  SpsPaymentPrompt.Item getItems(int index);
  int getItemsCount();

  boolean getTestPayment();

  @java.lang.Override
  boolean isInitialized();
}
