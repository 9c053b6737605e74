/*
 * Carries one callback, onResponse with an optional Bundle, across Binder. ResponseCallBackStub is
 * the receiving side and decodes transaction 1 into an onResponse call, while its nested proxy is
 * the sending side and writes the same layout of interface token, presence int, then Bundle, so
 * both must change together. asInterface picks between the local object and a proxy.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackgroundResponseCallBack extends IInterface {
    void onResponse(Bundle bundle) throws RemoteException;

    abstract class ResponseCallBackStub extends Binder implements IBackgroundResponseCallBack{
        /**
         * Returns null for a null binder, the local object when the binder was registered in this
         * process under this descriptor, and otherwise a new proxy around the remote binder.
         */
        public static IBackgroundResponseCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalByDescriptor = binder.queryLocalInterface("com.samsung.android.bixby.agent.IBackgroundResponseCallBack");
            if (queryLocalByDescriptor == null || !(queryLocalByDescriptor instanceof IBackgroundResponseCallBack)) {
                return new ResponseCallBackProxy(binder);
            } else {
                return (IBackgroundResponseCallBack) queryLocalByDescriptor;
            }
        }

        public static IBackgroundResponseCallBack getDefaultImpl() {
            return ResponseCallBackProxy.defaultImpl;
        }

        public ResponseCallBackStub() {
            attachInterface(this, "com.samsung.android.bixby.agent.IBackgroundResponseCallBack");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.bixby.agent.IBackgroundResponseCallBack");
                return true;
            }
            Bundle bundle;
            data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundResponseCallBack");
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            } else {
                bundle = null;
            }
            onResponse(bundle);
            reply.writeNoException();
            return true;
        }
        public IBinder asBinder() {
            return this;
        }

        private static class ResponseCallBackProxy implements IBackgroundResponseCallBack {
            /**
             * Null unless something assigns it; the proxy falls back to it only when a transaction
             * goes unhandled.
             */
            public static IBackgroundResponseCallBack defaultImpl;
            private IBinder remote;

            ResponseCallBackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onResponse(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.bixby.agent.IBackgroundResponseCallBack");
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flags 0 make the call synchronous, so this thread waits for the reply;
                    // transact returns false when the remote side does not handle code 1, and only
                    // then, if a default implementation is set, is the response delivered locally
                    // instead.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && ResponseCallBackStub.getDefaultImpl() != null) {
                        ResponseCallBackStub.getDefaultImpl().onResponse(bundle);
                        return;
                    }
                    // Rethrows, in this process, an exception the remote side wrote into the
                    // reply.
                    obtain2.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
