/*
 * Routes sync action strings to job services. Only the LDU permission action is handled, and its
 * job starts only on shop demo devices. Every other action is logged and ignored.
 */
package com.samsung.android.bixby.assistanthome.sync;

import android.content.Context;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class SyncFactory {

  public static void sync(Context context, String action) {
    LogModule.AssiHome.info("SyncFactory", "sync() : " + action);

    // A null action throws here. AssistantHomeSyncService returns early on an empty action, so it
    // never passes one.
    if (action.equals(LduPermissionSyncService.getSyncAction())) {
      if (!DeviceInfoUtils.isShopDemoDevice()) {
        LogModule.AssiHome.info("SyncFactory", "not LDU device");
        return;
      }
      LaunchUtils.startJobService(context, ServiceJobType.LDU_PERMISSION_SYNC);
    }
  }
}
