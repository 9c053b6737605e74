// Stand-in for the event listener of the maker's SmartThings companion service, which no registry
// serves: only the members this app calls.
package com.samsung.android.oneconnect.companionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceListener extends IInterface {
    String DESCRIPTOR = "com.samsung.android.oneconnect.companionservice.IServiceListener";

    /**
     * One event (JSON) of the subscription kind what.
     */
    void onEventReceived(int what, String json) throws RemoteException;

    abstract class Stub extends Binder implements IServiceListener {
        static final int TRANSACTION_onEventReceived = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onEventReceived) {
                data.enforceInterface(DESCRIPTOR);
                onEventReceived(data.readInt(), data.readString());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
