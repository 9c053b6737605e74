/*
 * Second stage of the status check: it receives the billing result for a shared SpsStatusTask and
 * updates its code, reason and extras. Every path ends by running the completion listener with the
 * result task. CheckSamsungPayListener hands it to SpsManager.checkBilling, which calls onFail(4,
 * null), so the flow shown here enters through onFail.
 */
package com.samsung.android.sps.sdk;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sps.sdk.util.Logger2;

class BillingStatusListener implements StatusListener {
  final SpsStatusTask task;
  final SpsTask2 resultTask;
  final SpsTask listener;

  BillingStatusListener(SpsStatusTask task, SpsTask listener, SpsTask2 resultTask) {
    this.task = task;
    this.listener = listener;
    this.resultTask = resultTask;
  }

  @Override
  public void onSuccess(int billingCode, Bundle bundle) {
    // Code 5 replaces whatever the first stage stored and sets checkState to 1, which the later
    // card, payment and setup tasks read.
    if (billingCode == 5) {
      task.supportCode = billingCode;
      if (null != bundle) {
        task.extraReason = 0;
      }
      task.spsManager.checkState = 1;
    } else {
      // An earlier 4 or 1 is kept and only its reason is logged. Any other earlier code may be
      // replaced.
      if (task.supportCode != 4 && task.supportCode != 1) {
        if (billingCode == 4) {
          task.supportCode = billingCode;
          if (null != bundle) {
            task.extraReason = bundle.getInt("extra_reason");
            Logger2.debug("SPSSDK-SpsManager", "billingStatusListener-billingFlags: extraReason:" + task.extraReason);
          }
          task.spsManager.checkState = 1;
        } else {
          Logger2.debug("SPSSDK-SpsManager", "billingStatusListener supportCode: " + task.supportCode);
          task.supportCode = billingCode;
        }
      } else if (null != bundle) {
        Logger2.debug("SPSSDK-SpsManager", "billingStatusListener: extraReason: " + bundle.getInt("extra_reason"));
      }
    }
    listener.execute(resultTask);
  }

  @Override
  public void onFail(int flags, Bundle bundle) {
    Logger2.debug("SPSSDK-SpsManager", "onFail: flags = " + flags);
    // Only the starting code 3 triggers the network lookup. For example, a first-stage
    // onSuccess(3, ...) leaves 3, and a non-null update bundle then turns the result into code 4
    // with reason -106. getUpdateInfo blocks this thread for up to the manager's timeout.
    if (task.supportCode == 3) {
      Bundle updateInfo = task.spsManager.getUpdateInfo();
      if (null != updateInfo) {
        task.extraData = updateInfo;
        task.supportCode = 4;
        task.extraReason = updateInfo.getInt("extra_reason");
      }
    }
    listener.execute(resultTask);
  }
}
