/*
 * Binds to an Android service and wraps the connection in a PhBinder whose future is completed
 * when the service connects. BinderManager.get starts the bind on the shared executor and records
 * whether bindService accepted it, and PhBinder.get fails at once when it did not. Otherwise
 * PhBinder.get waits with a timeout and passes the binder through the caller's mapper. On
 * connection the binder is linked to a death recipient, which runs the registered death listener
 * on the same executor. release unbinds, unlinks and clears the listener.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import common.DateFormatCache;
import com.samsung.phoebus.utils.Logger2;

import executor.EnabledCapsuleMapper;
import executor.ExecutorProvider;
import executor.Worker2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public class BinderManager {
    private static final String TAG = "PhBinderMgr";

    /**
     * A null intent skips binding, so bindResult stays false and every get on the returned
     * PhBinder throws. Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
     * already running.
     */
    public static <T> PhBinder<T> get(Context context, Intent intent, Function<IBinder, T> function) {
        PhBinder<T> binder = new PhBinder<>(function, intent);
        Logger2.log(Log.INFO, TAG,"binding:",intent);
        boolean bindResult = false;
        if (intent != null) {
            // reads the shared holder before its executor is used
            EnabledCapsuleMapper capsuleMapper = Worker2.instance;
            bindResult = context.bindService(intent,1 , ExecutorProvider.executor, binder.mConnection);
        }
        // Recorded whether or not the bind succeeded, so hasBindingTarget and get both reflect the
        // outcome of bindService.
        binder.setBindResult(bindResult);
        return binder;
    }

    public static class PhBinder<T> {
        private static final String TAG = "PhBinder";
        private Runnable onDeathCallback;
        private final Function<IBinder, T> mapper;
        /**
         * Completed with the raw binder on connection; get blocks on it, and unlinkDeathRecipient
         * reads it again during release.
         */
        private final CompletableFuture<IBinder> mBinder;
        private boolean mBindable;
        private final Intent intent;
        private final ServiceConnection mConnection;
        private IBinder.DeathRecipient mDeathRecipient;

        public PhBinder(Function<IBinder, T> mapper, Intent intent) {
            this.onDeathCallback = () -> {};
            this.mBinder = new CompletableFuture();
            this.mConnection = new ServiceConnection() {
                public void onBindingDied(ComponentName componentName) {
                    Logger2.log(Log.INFO, TAG,"onBindingDied:",componentName);
                }

                // No binder arrives in this case and the future is never completed, so callers of
                // get wait until their timeout.
                public void onNullBinding(ComponentName componentName) {
                    Logger2.log(Log.INFO, TAG,"onNullBinding:",componentName);
                }

                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Logger2.log(Log.INFO, TAG,"connected comp:",componentName,iBinder);
                    try {
                        // mDeathRecipient is assigned after this connection object in the
                        // constructor, but it is read here only at callback time, when it is
                        // already set.
                        iBinder.linkToDeath(PhBinder.this.mDeathRecipient, 0);
                    } catch (RemoteException e) {
                        Logger2.log(Log.INFO, TAG,"linkToDeath failed:",componentName,e.getMessage());
                    } finally {
                        // Completes the future even when linkToDeath failed, so waiting callers
                        // are released.
                        PhBinder.this.mBinder.complete(iBinder);
                    }
                }

                public void onServiceDisconnected(ComponentName componentName) {
                    Logger2.log(Log.INFO, TAG,"dis-connected comp:",componentName);
                    // cancel only has effect while the future is still pending: before connection
                    // it makes later waits throw CancellationException, and after connection the
                    // stored binder remains.
                    PhBinder.this.mBinder.cancel(false);
                }
            };
            this.mDeathRecipient = new IBinder.DeathRecipient() {
                public void binderDied() {
                    Logger2.log(Log.INFO, TAG,"binderDied :",this);
                }

                public void binderDied(IBinder iBinder) {
                    Logger2.log(Log.INFO, TAG,"binderDied :",iBinder,this);
                    // The callback is read when the death occurs, so a listener set after
                    // connecting is still used. It runs off the binder thread, on the shared
                    // executor.
                    Runnable callback = PhBinder.this.onDeathCallback;
                    // reads the shared holder before its executor is used
                    EnabledCapsuleMapper capsuleMapper = Worker2.instance;
                    CompletableFuture.runAsync(callback, ExecutorProvider.executor);
                }
            };
            this.mapper = mapper;
            this.intent = intent;
        }

        /**
         * Throws ExecutionException without waiting when the bind was refused. Otherwise waits up
         * to i units of timeUnit for the connection, throwing TimeoutException if none arrives,
         * and then applies the mapper.
         */
        public T get(int i, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
            if (!this.mBindable) {
                throw new ExecutionException("NO_LID_LANGUAGE_PACKAGE_INSTALLED", new RuntimeException());
            }
            T t = this.mapper.apply(this.mBinder.get(i, timeUnit));
            return t;
        }

        public boolean hasBindingTarget() {
            return this.mBindable;
        }

        public void release() {
            Logger2.log(Log.INFO, TAG,"release :",this);
            try {
                // If unbindService throws, the unlink step is skipped, but the finally block still
                // replaces the listener with a no-op.
                GlobalConstant.getContext().unbindService(this.mConnection);
                unlinkDeathRecipient();
            } catch (Exception e) {
                Logger2.log(Log.DEBUG, TAG,"unbind lid::"+e.getMessage());
            } finally {
                setDeathListener(null);
            }
        }

        public void setBindResult(boolean bindable) {
            this.mBindable = bindable;
        }

        public void setDeathListener(Runnable onBinderDied) {
            // A null listener becomes a no-op Runnable, so binderDied never has a null callback to
            // schedule.
            this.onDeathCallback = (Runnable) Optional.ofNullable(onBinderDied).orElse(() -> {});
        }

        private void unlinkDeathRecipient() {
            Logger2.log(Log.INFO, TAG,"unlink death recipient");
            // Hands the binder future to the helper with a 5-second bound and unlinks the death
            // recipient only when a non-null binder comes back.
            Optional.ofNullable((IBinder) DateFormatCache.getWithTimeout(TimeUnit.SECONDS, 5, this.mBinder))
                    .ifPresent(binder -> binder.unlinkToDeath(mDeathRecipient, 0));

        }
    }
}
