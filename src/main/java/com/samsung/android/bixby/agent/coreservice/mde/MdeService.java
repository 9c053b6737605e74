/*
 * Started service that passes each start intent's action and "extraData" string to the core
 * service's message handler, binding to the core service first when it holds none. An intent that
 * arrives before binding is kept as pendingIntent. It is forwarded at connection if the core is
 * already initialized, or else on the next state reset. Each start registers a one-shot
 * post-execute listener; after the next handled message it waits ten seconds, then unbinds and
 * calls stopSelf with that start id. START_NOT_STICKY means the system does not recreate the
 * service with a null intent after killing it.
 */
package com.samsung.android.bixby.agent.coreservice.mde;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;

import java.util.concurrent.TimeUnit;

public class MdeService extends Service {
    private VoiceServiceController coreService;
    /**
     * Only one intent can wait: a second start that arrives before the connection completes
     * replaces the first.
     */
    private Intent pendingIntent;
    private BixbyCoreServiceConnection connection = new BixbyCoreServiceConnection();
    private BixbyStateListener coreServiceListener = new BixbyStateListener() {
        @Override
        public void onStateReset() {
            LogModule.CoreSvc.info("MdeService", "onInitialized");
            // The null check covers a reset that happens after onServiceConnected has already
            // forwarded and cleared the pending intent.
            if (pendingIntent != null) {
                forwardIntent(pendingIntent);
                pendingIntent = null;
            }
        }
    };
    /**
     * 10 seconds, which is 10000 ms.
     */
    private static final long stopDelayMillis = TimeUnit.SECONDS.toMillis(10);

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.CoreSvc.info("MdeService", "onCreate");
    }

    @Override
    public void onDestroy() {
        LogModule.CoreSvc.info("MdeService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.CoreSvc.info("MdeService", "onStartCommand: " + startId);
        if (coreService != null) {
            LogModule.CoreSvc.info("MdeService", "coreService is not null");
            // The stop callback is registered before forwarding so it already exists when
            // handleMessage notifies listeners at its end.
            registerStopCallback(startId);
            forwardIntent(intent);
        } else {
            LogModule.CoreSvc.info("MdeService", "coreService is null");
            // bindCoreService stores this start id so onServiceConnected can register the stop
            // callback with it.
            connection.bindCoreService(startId);
            intent.putExtra("START_ID", startId);
            pendingIntent = intent;
        }
        return START_NOT_STICKY;
    }

    private void forwardIntent(Intent intent) {
        String action = intent.getAction();
        String extraData = intent.getStringExtra("extraData");
        coreService.getMdeMessageHandler().handleMessage(action, extraData);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void registerStopCallback(int startId) {
        coreService.getMdeMessageHandler().addOnPostExecuteListener(new MdeMessageHandler.OnPostExecuteListener() {
            @Override
            public void run() {
                LogModule.CoreSvc.info("MdeService", "trying to onPostExecuteMessage on " + startId);
                // The listener removes itself first so it reacts to one message only; this works
                // during notification because the executor iterates a copy of its list.
                coreService.getMdeMessageHandler().removeOnPostExecuteListener(this);
                // Per Service.stopSelf(int), the delayed stop does nothing if a newer start id has
                // been issued since, so a later message keeps the service alive.
                new Handler(Looper.getMainLooper()).postDelayed(() -> stopStartId(startId), stopDelayMillis);
            }

            private void stopStartId(int startId) {
                LogModule.CoreSvc.info("MdeService", "stopping startId[" + startId + "]");
                connection.unbindAndStop(startId);
            }
        });
    }

    public class BixbyCoreServiceConnection implements ServiceConnection {
        /**
         * Defaults to 1 and is overwritten on each bind; onServiceConnected uses the latest value.
         */
        private int startId = 1;

        public void bindCoreService(int startId) {
            if (coreService == null) {
                LogModule.CoreSvc.info("MdeService", "BixbyCoreServiceConnection.bind()");
                this.startId = startId;
                Intent intent = new Intent(getApplicationContext(), BixbyCoreService.class);
                getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
            }
        }

        public void unbindAndStop(int startId) {
            if (coreService != null) {
                LogModule.CoreSvc.info("MdeService", "BixbyCoreServiceConnection.unbind()");
                coreService.removeStateListener(coreServiceListener);
                try {
                    // unbindService throws IllegalArgumentException if the connection is not
                    // registered; the error is logged and cleanup continues.
                    getApplicationContext().unbindService(this);
                } catch (Exception e) {
                    LogModule.CoreSvc.error("MdeService", e.getMessage());
                }
                // Cleared so the next start binds again.
                coreService = null;
            }
            LogModule.CoreSvc.info("MdeService", "stopSelf startId: " + startId);
            MdeService.this.stopSelf(startId);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogModule.CoreSvc.info("MdeService", "onServiceConnected");
            // The binder is cast directly, which only works when the returned object itself
            // implements VoiceServiceController.
            coreService = ((VoiceServiceController) service);
            coreService.addStateListener(coreServiceListener, new Handler(Looper.getMainLooper()));
            registerStopCallback(startId);
            // If the core is not yet initialized, forwarding waits for onStateReset on the main
            // looper.
            if (coreService.isInitialized()) {
                forwardIntent(pendingIntent);
                pendingIntent = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogModule.CoreSvc.info("MdeService", "onServiceDisconnected");
            if (coreService != null) {
                coreService.removeStateListener(coreServiceListener);
                // After an unexpected disconnect, the next onStartCommand sees null and binds
                // again.
                coreService = null;
            }
        }

    }

}
