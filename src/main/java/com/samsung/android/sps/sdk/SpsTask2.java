/*
 * Base contract for the tasks: adding a completion listener starts the work, and getResult reads
 * its value.
 */
package com.samsung.android.sps.sdk;

public abstract class SpsTask2<SpsResult> {

  public SpsTask2() {
  }

  public abstract SpsTask2<SpsResult> addOnCompleteListener(SpsTask<SpsResult> task);

  public abstract <T extends Throwable> SpsResult getResult(Class<T> throwableType);
}
