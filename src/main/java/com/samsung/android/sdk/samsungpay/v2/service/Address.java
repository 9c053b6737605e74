/*
 * Subclasses the payment sheet address; only package code or subclasses can construct it.
 */
package com.samsung.android.sdk.samsungpay.v2.service;

import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

public class Address extends CustomSheetPaymentInfo.Address {
  protected Address() {}
}
