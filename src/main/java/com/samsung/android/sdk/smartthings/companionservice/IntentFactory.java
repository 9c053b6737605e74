/*
 * Builds the bind intent for the companion service, addressed to one fixed package with the
 * caller's package name in the from extra, and supplies the flags passed to bindService.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.content.Intent;

final class IntentFactory {
  static Intent createBindIntent(Context context) {
    Intent intent = new Intent("com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE");
    intent.setPackage("com.samsung.android.oneconnect");
    intent.putExtra("from", context.getPackageName());
    return intent;
  }

  static int getBindFlags() {
    return 1;
  }
}
