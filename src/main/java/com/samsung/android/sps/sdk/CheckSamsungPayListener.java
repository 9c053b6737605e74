/*
 * First stage of the status check: it stores the helper's reported code on the shared
 * SpsStatusTask. It then either finishes at once or passes control to the billing listener through
 * SpsManager.checkBilling. Codes 5 and 2 on success, and 4 on failure, end the check here. Every
 * other outcome goes to the billing stage, which then runs the completion listener.
 */
package com.samsung.android.sps.sdk;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sps.sdk.util.Logger2;

class CheckSamsungPayListener implements StatusListener {
  final SpsStatusTask task;
  final SpsTask listener;
  final SpsTask2 resultTask;
  final StatusListener checkBilling;

  CheckSamsungPayListener(SpsStatusTask task, SpsTask listener, SpsTask2 resultTask, StatusListener checkBilling) {
    this.task = task;
    this.listener = listener;
    this.resultTask = resultTask;
    this.checkBilling = checkBilling;
  }

  @Override
  public void onSuccess(int flags, Bundle bundle) {
    Logger2.debug("SPSSDK-SpsManager", "onSuccess: flags = " + flags);
    task.supportCode = flags;
    // These two codes skip the billing stage, so the reason and extras keep the task's starting
    // values of 0 and null.
    if (flags == 5 || flags == 2) {
      listener.execute(resultTask);
      return;
    }
    if (null != bundle) {
      task.extraReason = bundle.getInt("extra_reason");
      Logger2.debug("SPSSDK-SpsManager", "checkSamsungPay: supportCode: " + task.supportCode + " reason: " + task.extraReason);
      // The whole bundle is kept as extras only when it carries extra_data. Otherwise any earlier
      // extras are cleared.
      if (bundle.containsKey("extra_data")) {
        Logger2.debug("SPSSDK-SpsManager", "checkSamsungPay: extraData: " + bundle.getString("extra_data"));
        task.extraData = bundle;
      } else {
        Logger2.debug("SPSSDK-SpsManager", "checkSamsungPay: extraData: is null");
        task.extraData = null;
      }
    } else {
      Logger2.error("SPSSDK-SpsManager", "checkSamsungPay: supportCode: " + task.supportCode + " reason: missed!");
    }

    task.spsManager.checkBilling(checkBilling);
  }

  @Override
  public void onFail(int flags, Bundle bundle) {
    Logger2.debug("SPSSDK-SpsManager", "onFail: flags = " + flags);
    task.supportCode = flags;
    if (null != bundle) {
      task.extraReason = bundle.getInt("extra_reason");
    }

    if (task.supportCode == 4) {
      // The reason read from the bundle is overwritten with the fixed -113 before finishing.
      task.extraReason = -113;
      listener.execute(resultTask);
      return;
    } else {
      Logger2.debug("SPSSDK-SpsManager", "CheckSamsungPay Failed! Call checkBilling ");
      task.spsManager.checkBilling(checkBilling);
    }
  }
}
