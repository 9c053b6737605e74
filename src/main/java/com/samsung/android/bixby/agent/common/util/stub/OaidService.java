/*
 * Reads a device identifier from a separate system service by binding to it, taking the id inside
 * the binding callback and making the caller wait briefly for it. getOaid first checks that the
 * service package is installed, then clears the stored id, arms a one-shot latch, binds, waits up
 * to 200 ms for onServiceConnected to count the latch down, and unbinds in a finally block once
 * binding has succeeded. One lazily created instance is shared by all callers, and getOaid is
 * synchronized so only one bind-wait-unbind cycle uses mOaid and the latch at a time.
 */
package com.samsung.android.bixby.agent.common.util.stub;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.bixby.agent.common.log.Log;
import d.g.a.ipc.IDeviceIdService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OaidService implements ServiceConnection{
    /**
     * Written by onServiceConnected and read by getOaid after the wait; stays null when the lookup
     * fails or has not finished.
     */
    public String mOaid;
    public CountDownLatch mCountDownLatch;

    public static class LazyHolder {
        public static final OaidService INSTANCE = new OaidService();
    }

    public static OaidService getInstance(){
        return LazyHolder.INSTANCE;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // Binding to a component without a matching AIDL interface can give a null stub, so
            // the id is only read when one is returned.
            IDeviceIdService idService = IDeviceIdService.Stub.asInterface(service);
            if(idService != null) {
                mOaid = idService.getDeviceId();
            }
        } catch (RemoteException | NullPointerException e) {
            Log.Common.e("OaidService", "Failed to get oaid, " + e);
        }
        // Counted down outside the try so the waiting caller is released as soon as the callback
        // ends, even after a failed lookup, instead of sleeping the full timeout.
        mCountDownLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.Common.i("OaidService", "onServiceDisconnected");
    }

    public synchronized String getOaid(Context context) {
        if(!hasPackageInfo(context)) {
            Log.Common.i("OaidService", "There is no package info");
            return null;
        }

        // Set before binding, as the connection callback may run on the main thread before
        // bindService returns here.
        mOaid = null;
        // A new latch per call, so a count-down left over from an earlier connection cannot
        // release this wait.
        mCountDownLatch = new CountDownLatch(1);
        if(!bindService(context)) {
            Log.Common.i("OaidService", "The component is not found or there is no granted permission");
            return null;
        }

        try {
            // On timeout the method still returns mOaid, which is null unless the callback wrote
            // it before the wait ended.
            if(!mCountDownLatch.await(200, TimeUnit.MILLISECONDS)) {
                Log.Common.i("OaidService", "Waiting time is elapsed");
            }
            return mOaid;
        } catch (Exception e) {
            Log.Common.e("OaidService", "Failed, " + e);
            return null;
        } finally {
            unbindService(context);
        }
    }

    public final boolean bindService(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.samsung.android.deviceidservice","com.samsung.android.deviceidservice.DeviceIdService");
            return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.Common.e("OaidService", "Failed to bind service, " + e);
            return false;
        }
    }

    public final void unbindService(Context context) {
        try {
            context.unbindService(this);
        } catch (Exception e) {
            Log.Common.e("OaidService", "Failed to unbind service, " + e);
        }
    }

    public final boolean hasPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", PackageManager.GET_META_DATA) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
