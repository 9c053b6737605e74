package com.samsung.android.bixby.agent.coreservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

/**
 * Access check of the core service binder on user builds: a caller is trusted when it runs in
 * this app's process or is signed with this app's certificate.
 */
final class CoreServiceSecurity {
    private CoreServiceSecurity() {
    }

    static boolean isCallerTrusted(Context context) {
        int callingUid = Binder.getCallingUid();
        if (callingUid == Process.myUid()) {
            return true;
        }
        return context.getPackageManager().checkSignatures(callingUid, Process.myUid())
                == PackageManager.SIGNATURE_MATCH;
    }
}
