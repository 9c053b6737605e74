/*
 * Status check task that holds the code, reason and extras that both listener stages write.
 * addOnCompleteListener wires a BillingStatusListener into a CheckSamsungPayListener and starts
 * the check. getResult builds a fresh SpsStatus from the fields on each call.
 */
package com.samsung.android.sps.sdk;

import android.os.Bundle;

import com.samsung.android.sps.sdk.util.Logger2;

class SpsStatusTask extends SpsTask2<SpsStatus> {
  final SpsManager spsManager;
  int supportCode;
  int extraReason;
  Bundle extraData;

  SpsStatusTask(SpsManager spsManager) {
    this.extraData = null;
    // 3 is the starting code. The billing stage looks for update info only while the code is still
    // 3.
    supportCode = 3;
    extraReason = 0;
    this.spsManager = spsManager;
  }

  @Override
  public SpsTask2<SpsStatus> addOnCompleteListener(SpsTask<SpsStatus> onCompleteListener) {
    Logger2.debug("SPSSDK-SpsManager", "addOnCompleteListener: status check");
    try {
      BillingStatusListener checkBilling = new BillingStatusListener(this, onCompleteListener, this);
      spsManager.checkSamsungPay(new CheckSamsungPayListener(this, onCompleteListener, this, checkBilling));
    }
    catch (NullPointerException e) {
      e.printStackTrace();
      supportCode = 4;
      onCompleteListener.execute(this);
    }
    return this;
  }

  @Override
  public <T extends Throwable> SpsStatus getResult(Class<T> tClass) {
    Logger2.info("SPSSDK-SpsManager", "get SPS status result - supportCode : " + supportCode + " , extraReason : " + extraReason);
    SpsStatus spsStatus = new SpsStatus.SpsStatusBuilder().setCode(supportCode).setSubCode(extraReason).build();
    if (null != extraData) {
      spsStatus.setExtras(extraData);
    }

    return spsStatus;
  }
}
