/*
 * Initialises the singleton ActorManager with the application context before the base service's
 * onCreate runs. On each bind it reads the app name from the binding intent's extras, stores it in
 * ActorManager, and then lets the base class handle the bind.
 */
package com.samsung.android.bixby.agent2.actorservice;

import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.actorcore.ActorManager;
import com.samsung.android.sdk.bixby.BixbyAppService;

public class BixbyActorService extends BixbyAppService {

    private final String tag = "BixbyActorService";

    @Override
    public void onCreate() {
        ActorManager am = ActorManager.getInstance();
        am.initialize(getApplicationContext());
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Defaults to null when the extra is absent, and that null is passed to the manager
        // unchanged.
        String appName = intent.getExtras().getString("BixbyAppName", null);
        LogModule.Em.info(tag, "BixbyAppName is " + appName);
        ActorManager.getInstance().setBixbyAppName(appName);

        return super.onBind(intent);
    }
}
