/*
 * Starts SPP registration by sending a service intent to the com.sec.spp.push package with the SPP
 * app id and this app's package name. It fails early through PushManager.handleRegistrationFail
 * when that package is not installed (SMP_5002) or the app id is empty (SMP_5001). Otherwise
 * nothing is reported here, because register only starts the service.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.prefs.SmpSettings;

public class SppRegistrar implements PushRegistrar {
    private boolean isSppInstalled(Context context) {
        try {
            // Any exception from this lookup counts as not installed, not just a missing package.
            context.getPackageManager().getPackageInfo("com.sec.spp.push", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override // com.samsung.android.sdk.smp.push.PushRegistrar
    public void register(Context context) {
        if (!isSppInstalled(context)) {
            PushManager.handleRegistrationFail(context, "spp", "SMP_5002", "SPP is not installed");
            return;
        }
        String sppAppId = SmpSettings.getInstance().getSppAppId(context);
        if (TextUtils.isEmpty(sppAppId)) {
            PushManager.handleRegistrationFail(context, "spp", "SMP_5001", "Spp AppId is not set. Should set SmpInitOptions.Option.SPP_APPID");
            return;
        }
        Intent intent = new Intent("com.sec.spp.push.PUSH_CLIENT_SERVICE_ACTION");
        intent.putExtra("reqType", 1);
        intent.putExtra("appId", sppAppId);
        intent.putExtra("userdata", context.getPackageName());
        intent.setPackage("com.sec.spp.push");
        context.startService(intent);
    }
}
