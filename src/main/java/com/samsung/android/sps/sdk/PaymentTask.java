/*
 * Payment request task. Adding a listener starts makePayment with the manager's current
 * checkState, the payment info and a weak listener reference. getResult returns the status stored
 * by setResultCode, which is null until then.
 */
package com.samsung.android.sps.sdk;

import com.samsung.android.sps.sdk.payment.SpsPaymentInfo;
import com.samsung.android.sps.sdk.util.Logger2;

import java.lang.ref.WeakReference;

class PaymentTask extends SpsManager.ResultTask<SpsStatus> {

  final SpsManager spsManager;
  final SpsPaymentInfo paymentInfo;

  PaymentTask(SpsManager manager, SpsPaymentInfo paymentInfo) {
    manager.super();
    spsManager = manager;
    this.paymentInfo = paymentInfo;
  }

  @Override
  public SpsTask2<SpsStatus> addOnCompleteListener(SpsTask<SpsStatus> task) {

    Logger2.debug("SPSSDK-SpsManager", "addOnCompleteListener: makePayment");
    WeakReference<SpsTask> taskRef = new WeakReference(task);
    // checkState is read at this moment, so a status check that finishes later does not affect
    // this call.
    spsManager.paymentManager.makePayment(this, spsManager.checkState, paymentInfo, taskRef);

    return this;
  }

  @Override
  public <T extends Throwable> SpsStatus getResult(Class<T> tClass) {
    Logger2.info("SPSSDK-SpsManager", "getResult: makePayment");
    return result;
  }
}
