/*
 * Binds to an on-device action service chosen by locale and relays its callbacks to one listener,
 * tracking busy or idle state so callers can reuse or release the instance. active() binds on
 * first use and marks the instance busy. handleRequest then waits up to about two seconds for the
 * binder, starts the action, and passes every event and service request to the listener. A service
 * request's reply handle is kept until handleServiceCallResponse sends the result back.
 * Completion, error, cancel and a dead binding mark the instance idle; release() unbinds and makes
 * the next active() bind again.
 */
package com.samsung.android.phoebus.action.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.android.bixby.ondevice.dm.IActionService;
import com.samsung.android.bixby.ondevice.dm.IEventHandler;
import com.samsung.android.bixby.ondevice.dm.IRequest;

import java.util.List;
import java.util.Optional;

public interface AutoReleaseServiceFunc extends ActionRemoteServiceFunc {

    static ActionServiceFuncImpl create(Context context, String locale) {
        return new ActionServiceFuncImpl(context, locale);
    }

    boolean isIdle();

    void active();

    void release();

    class ActionServiceFuncImpl implements AutoReleaseServiceFunc {

        private final Context mContext;
        private final String mLocale;
        private final String TAG;
        /**
         * Never null: setListener substitutes a no-op listener for null, so callbacks are invoked
         * without checks.
         */
        private ActionRemoteServiceListener mListener = getDummyListener();
        private IActionService mService;
        /**
         * isIdle is read and written under this object's monitor; isPrepared records that
         * prepare() ran since the last release, failure or dead binding, so active() binds at most
         * once per cycle.
         */
        private boolean isIdle = true;
        private boolean isPrepared = false;
        /**
         * The reply handle from the service's most recent onRequest; handleServiceCallResponse
         * uses it once and clears it.
         */
        private IEventHandler mServiceCallResponseHandler;
        private IRequest mActiveRequest;
        private final ServiceConnection mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.i(TAG, "onServiceConnected");
                mService = IActionService.ActionServiceStub.asInterface(iBinder);
            }

            // Only the binder is dropped; isPrepared stays set, so a later handleRequest waits for
            // onServiceConnected to supply it again.
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.i(TAG, "onServiceDisconnected");
                mService = null;
            }

            // A dead binding also clears isPrepared so the next active() binds afresh, and marks
            // the instance idle.
            @Override
            public void onBindingDied(ComponentName componentName) {
                Log.i(TAG, "onBindingDied");
                mService = null;
                isPrepared = false;
                inactive();
            }
        };

        @Override
        public void setListener(ActionRemoteServiceListener listener) {
            if (listener == null) {
                mListener = getDummyListener();
            } else {
                mListener = listener;
            }
        }

        private ActionServiceFuncImpl(Context mContext, String locale) {
            this.mContext = mContext;
            this.mLocale = locale;
            this.TAG = "ActionServiceFunc:" + hashCode();
            Log.i(TAG, "ActionServiceFuncImpl created");
        }

        private void connect() {
            // For example, locale en-US gives the action
            // com.samsung.android.bixby.ondevice.dm.Action.en-US.
            String action = "com.samsung.android.bixby.ondevice.dm.Action." + this.mLocale;
            Log.i(TAG, "bind action : " + action);
            Intent intent = new Intent(action);
            List<ResolveInfo> services = this.mContext.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
            // When nothing matches, nothing is bound, so mService stays null and later requests
            // fail after the connection wait.
            if (services.size() == 0) {
                Log.e(TAG, "CAN NOT find service for " + action);
                return;
            }

            // When several services match, the first resolved one is used, and its application's
            // process name becomes the target package.
            ServiceInfo si = services.get(0).serviceInfo;
            String pkg = si.applicationInfo.processName;
            Log.i(TAG, "target package >> " + pkg);
            intent.setPackage(pkg);
            this.mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }

        /**
         * Shared failure path: it clears isPrepared so the next active() rebinds, marks the
         * instance idle, and reports to the listener.
         */
        private void connectFailed() {
            isPrepared = false;
            inactive();
            Log.e(TAG, "handleRequest ::  Service Not Connected");
            mListener.onError(new Throwable("Not Connected"));
        }

        /**
         * Returns true at once if a binder is held. Otherwise it blocks the calling thread for up
         * to about 2 seconds in total (20 ms × 100), and an interrupt counts as not connected.
         */
        private boolean isConnected() {
            try {
                if (mService == null) {
                    // 서비스 연결을 20ms 간격으로 최대 100회 대기
                    int cnt = 0;
                    while (mService == null && cnt < 100) {
                        Thread.sleep(20L);
                        cnt++;
                    }
                    Log.i(TAG, "wait cnt :: " + cnt);

                    return mService != null;
                }

                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }

        private synchronized void inactive() {
            this.isIdle = true;
        }

        private ActionRemoteServiceListener getDummyListener() {
            return new ActionRemoteServiceListener() {
                @Override
                public void onResponse(String param) {
                }

                @Override
                public void onComplete(Bundle param) {
                }

                @Override
                public void onError(Throwable param) {
                }
            };
        }

        @Override
        public synchronized boolean isIdle() {
            return this.isIdle;
        }

        @Override
        public synchronized void active() {
            Log.i(TAG, "active");
            // Repeated active() calls only mark the instance busy again.
            if (!this.isPrepared) {
                this.prepare();
            }

            this.isIdle = false;
        }

        @Override
        public synchronized void release() {
            // Unbinding leaves isIdle unchanged; clearing isPrepared makes the next active() bind
            // again.
            Log.e(TAG, "release ");
            this.isPrepared = false;
            this.mContext.unbindService(this.mConnection);
        }

        @Override
        public void prepare() {
            Log.i(TAG, "prepare");
            connect();
            this.isPrepared = true;
        }

        @Override
        public void handleRequest(String request) {
            try {
                if (!isConnected()) {
                    connectFailed();
                    return;
                }

                // Each call replaces mActiveRequest, so cancel() reaches only the latest action.
                this.mActiveRequest = mService.executeAction(request, new IEventHandler.EventHandlerStub() {
                    @Override
                    public void onRequest(String param, IEventHandler callback) {
                        Log.e(TAG, "onRequest :: " + param);
                        // Kept so the listener's answer can be returned later through
                        // handleServiceCallResponse.
                        mServiceCallResponseHandler = callback;
                        Log.e(TAG, callback + " > mServiceCallResponseHandler :: " + mServiceCallResponseHandler);
                        mListener.onResponse(param);
                    }

                    @Override
                    public void onEvent(String param) {
                        Log.e(TAG, "onEvent :: " + param);
                        mListener.onResponse(param);
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "onError :: " + error);
                        mListener.onError(new Throwable(error));
                        inactive();
                    }

                    @Override
                    public void onComplete(Bundle param) {
                        // A null bundle is replaced with an empty one, so the listener never
                        // receives null.
                        mListener.onComplete(Optional.ofNullable(param).orElseGet(Bundle::new));
                        inactive();
                        Log.i(TAG, "onComplete");
                    }
                });

            } catch (RemoteException e) {
                e.printStackTrace();
                mListener.onError(e);
            }
        }

        @Override
        public void handleServiceCallResponse(ServiceCallResponseType type, String result) {
            if (!this.isConnected()) {
                this.connectFailed();
                return;
            }

            try {
                Log.d(TAG, "handleServiceCallResponse :: " + result);
                // The type is only logged. The result string goes to the service the same way for
                // SUCCESS and FAIL: an event followed by completion.
                Log.i(TAG, type + " :: " + mServiceCallResponseHandler);
                mServiceCallResponseHandler.onEvent(result);
                mServiceCallResponseHandler.onComplete(new Bundle());
            } catch (RemoteException e) {
                e.printStackTrace();
                mListener.onError(e);
            }

            // Cleared even after a RemoteException, so each stored handle carries at most one
            // reply.
            mServiceCallResponseHandler = null;
        }

        @Override
        public void cancel() {
            try {
                if (mActiveRequest != null) {
                    mActiveRequest.cancel();
                }

            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                mActiveRequest = null;
                inactive();
            }
        }
    }
}
