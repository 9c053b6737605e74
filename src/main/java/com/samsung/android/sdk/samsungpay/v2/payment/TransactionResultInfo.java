/*
 * Carries the result of a payment transaction across process boundaries as an Android Parcelable.
 * writeToParcel flattens the amount, six strings and an extras Bundle in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which hands off to readFromParcel.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResultInfo implements Parcelable {

  private Double amount;
  private String currency;
  private String transactionId;
  private String status;
  private String merchantId;
  private String paymentMethod;
  private String message;
  private Bundle extras;

  public static final Creator<TransactionResultInfo> CREATOR = new Creator<TransactionResultInfo>() {
    public TransactionResultInfo createFromParcel(Parcel val) {
      return new TransactionResultInfo(val);
    }

    public TransactionResultInfo[] newArray(int val) {
      return new TransactionResultInfo[val];
    }
  };

  public TransactionResultInfo(Parcel p) {
    readFromParcel(p);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; a Parcel stores no field names,
   * so moving one read or write without the other shifts every later value into the wrong field.
   */
  public void readFromParcel(Parcel val) {
    amount = val.readDouble();
    currency = val.readString();
    transactionId = val.readString();
    status = val.readString();
    merchantId = val.readString();
    paymentMethod = val.readString();
    message = val.readString();
    extras = val.readBundle();
  }

  public void writeToParcel(Parcel val, int flags) {
    val.writeDouble(amount);
    val.writeString(currency);
    val.writeString(transactionId);
    val.writeString(status);
    val.writeString(merchantId);
    val.writeString(paymentMethod);
    val.writeString(message);
    val.writeBundle(extras);
  }

  public int describeContents() {
    return 0;
  }
}
