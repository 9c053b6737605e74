/*
 * Background job that registers the device for the market of the current Bixby locale and reports
 * the outcome to an optional ResultReceiver carried in the intent.
 */
package com.samsung.android.bixby.assistanthome.sync;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.companion.device.CompanionApiHelper;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

public class LduSyncService extends JobIntentService {
  private static final String TAG = "LduSyncService";

  @Override
  protected void onHandleWork(Intent intent) {
    LogModule.AssiHome.info(TAG, "onHandleWork()");
    if (null == intent) {
      LogModule.AssiHome.error(TAG, "intent is null");
      return;
    }
    ResultReceiver resultReceiver =
        intent.getParcelableExtra("request_result_receiver");
    // Blocks the job thread until the call finishes. A null Throwable means success.
    Throwable error =
        CompanionApiHelper.setDeviceForMarket(AssistantHomeUtils.getBixbyLocale())
            .subscribeOn(Schedulers.io())
            .blockingGet();

    // Sends 1 on success and 0 on failure, with no bundle. Without a receiver the outcome is only
    // dropped.
    Optional.ofNullable(resultReceiver)
        .ifPresent(receiver -> receiver.send(error == null ? 1 : 0, null));
  }
}
