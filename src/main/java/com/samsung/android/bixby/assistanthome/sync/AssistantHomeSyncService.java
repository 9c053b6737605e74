package com.samsung.android.bixby.assistanthome.sync;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class AssistantHomeSyncService extends JobIntentService {
  private static final String TAG = "AssistantHomeSyncService";

  @Override
  protected void onHandleWork(Intent intent) {
    LogModule.AssiHome.info(TAG, "onHandleWork() +");

    // A null intent or empty action has nothing to dispatch, so the method returns before sync
    // and skips the closing log.
    if (null == intent) {
      return;
    }

    final String action = intent.getAction();
    if (TextUtils.isEmpty(action)) {
      return;
    }
    SyncFactory.sync(this, action);
    LogModule.AssiHome.info(TAG, "onHandleWork() -");
  }

  @Override
  public void onDestroy() {
    LogModule.AssiHome.info(TAG, "onDestroy()");
    super.onDestroy();
  }
}
