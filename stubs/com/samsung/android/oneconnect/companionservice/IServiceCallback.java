// Stand-in for the result callback of the maker's SmartThings companion service, which no
// registry serves: only the members this app calls.
package com.samsung.android.oneconnect.companionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    String DESCRIPTOR = "com.samsung.android.oneconnect.companionservice.IServiceCallback";

    /**
     * One message of an asynchronous result: a whole reply, or a "PARTED" header and the pieces
     * of a long one.
     */
    void onResultReceived(String msg) throws RemoteException;

    abstract class Stub extends Binder implements IServiceCallback {
        static final int TRANSACTION_onResultReceived = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IServiceCallback) {
                return (IServiceCallback) local;
            }
            return new IServiceCallback() {
                @Override
                public void onResultReceived(String msg) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(msg);
                        binder.transact(TRANSACTION_onResultReceived, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResultReceived) {
                data.enforceInterface(DESCRIPTOR);
                onResultReceived(data.readString());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
