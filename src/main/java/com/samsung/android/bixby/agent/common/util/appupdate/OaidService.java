/*
 * Fetches an OAID synchronously by binding to a separate device-ID service and waiting briefly for
 * its callback. A caller runs getOaid, which resets the shared state, binds, and blocks on a latch
 * for up to 200 ms. onServiceConnected, running on whichever thread delivers the callback, stores
 * the ID and releases the latch. The service is unbound in a finally block after each lookup, so
 * no binding outlives a call.
 */
package com.samsung.android.bixby.agent.common.util.appupdate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import d.g.a.ipc.IDeviceIdService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OaidService implements ServiceConnection {
    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * shared instance without explicit locking.
     */
    private static class InstanceHolder {
        private static final OaidService instance = new OaidService();
    }

    /**
     * Both fields are written by the caller in getOaid and by the binder callback, and they carry
     * the result between those two threads.
     */
    private CountDownLatch connectLatch;
    private String oaid;

    /**
     * bindService returns false when the component cannot be found or bound. Thrown errors, such
     * as a permission failure, are logged and also reported as false.
     */
    private boolean bindOaidService(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService");
            return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogModule.Common.error("OaidService", "Failed to bind service, " + e);
        }

        return false;
    }

    public static OaidService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A NameNotFoundException means the package is absent, and the method reports false.
     */
    private boolean isServiceInstalled(Context context) {
        boolean isServiceInstalled = false;

        try {
            if (context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", PackageManager.GET_META_DATA) != null) {
                isServiceInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) { }

        return isServiceInstalled;
    }

    /**
     * Unbinding errors, such as the service not being bound, are only logged so that the finally
     * block in getOaid never throws.
     */
    private void unbindOaidService(Context context) {
        try {
            context.unbindService(this);
        } catch (Exception e) {
            LogModule.Common.error("OaidService", "Failed to unbind service, " + e);
        }
    }

    /**
     * Synchronized so that only one lookup at a time resets and reads the shared latch and result.
     * It returns null when the package is missing or binding fails. On timeout it returns whatever
     * value is present, usually null, and it unbinds on every path that reached a successful bind.
     */
    public synchronized String getOaid(Context context) {
        if (!isServiceInstalled(context)) {
            LogModule.Common.info("OaidService", "There is no package info");
            return null;
        }

        oaid = null;
        // Made before binding, as the connection callback may run before bindOaidService returns.
        connectLatch = new CountDownLatch(1);

        if (!bindOaidService(context)) {
            LogModule.Common.info("OaidService", "The component is not found or there is no granted permission");
            return null;
        }

        try {
            // await returns false after 200 ms without a callback; the method still goes on to
            // return the current value.
            if (!connectLatch.await(200, TimeUnit.MILLISECONDS)) {
                LogModule.Common.info("OaidService", "Waiting time is elapsed");
            }

            return oaid;
        } catch (Exception e) {
            LogModule.Common.error("OaidService", "Failed, " + e);
        } finally {
            unbindOaidService(context);
        }

        return null;
    }

    // ServiceConnection.
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            final IDeviceIdService deviceIdService = IDeviceIdService.Stub.asInterface(iBinder);

            if (deviceIdService != null) {
                oaid = deviceIdService.getDeviceId();
            }
        } catch (RemoteException e) {
            LogModule.Common.error("OaidService", "Failed to get oaid, " + e);
        }

        // The latch is released even when the remote call failed, so the waiting caller returns at
        // once instead of waiting out the full timeout.
        if (connectLatch != null) {
            connectLatch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogModule.Common.info("OaidService", "onServiceDisconnected");
    }
}
