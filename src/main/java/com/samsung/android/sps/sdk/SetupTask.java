/*
 * Setup task. addOnCompleteListener asks the helper to trigger setup with the current checkState,
 * this task and a weak listener reference, and returns itself. getResult returns the stored
 * status.
 */
package com.samsung.android.sps.sdk;

import com.samsung.android.sps.sdk.util.Logger2;

import java.lang.ref.WeakReference;

class SetupTask extends SpsManager.ResultTask<SpsStatus> {

  final SpsManager spsManager;

  SetupTask(SpsManager manager) {
    manager.super();
    spsManager = manager;
  }

  @Override
  public SpsTask2<SpsStatus> addOnCompleteListener(SpsTask<SpsStatus> task) {
    Logger2.debug("SPSSDK-SpsManager", "addOnCompleteListener: triggerSetup");
    WeakReference<SpsTask> taskRef = new WeakReference(task);
    spsManager.spsHelper.triggerSetup(spsManager.checkState, this, taskRef);
    return this;
  }

  @Override
  public <T extends Throwable> SpsStatus getResult(Class<T> tClass) {
    // The throwable type argument is ignored.
    Logger2.info("SPSSDK-SpsManager", "getResult: triggerSetup");
    return result;
  }
}
