/*
 * Card registration task. addOnCompleteListener forwards the raw card data, the current checkState
 * and a weak listener reference to the card manager. getResult returns the stored status, which is
 * null until setResultCode runs.
 */
package com.samsung.android.sps.sdk;

import com.samsung.android.sps.sdk.util.Logger2;

import java.lang.ref.WeakReference;

class RegisterCardTask extends SpsManager.ResultTask<SpsStatus> {

  final SpsManager spsManager;

  final String cardData;

  RegisterCardTask(SpsManager manager, String cardData) {
    manager.super();
    spsManager = manager;
    this.cardData = cardData;
  }

  @Override
  public SpsTask2<SpsStatus> addOnCompleteListener(SpsTask<SpsStatus> task) {
    Logger2.debug("SPSSDK-SpsManager", "addOnCompleteListener: registerCard");
    WeakReference<SpsTask> taskRef = new WeakReference(task);
    // If the caller keeps no other reference to its listener, the weak reference may be cleared
    // before the card manager uses it.
    spsManager.cardManager.registerCard(this, spsManager.checkState, cardData, taskRef);
    return this;
  }

  @Override
  public <T extends Throwable> SpsStatus getResult(Class<T> tClass) {
    Logger2.info("SPSSDK-SpsManager", "getResult: registerCard");
    return result;
  }
}
