// Stand-in for the maker's capsule app SDK, which no registry serves: only the members this app calls.
// The service a capsule's app actions bind to; the binding carries no remote interface here.
package com.samsung.android.sdk.bixby;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class BixbyAppService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
