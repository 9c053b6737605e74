/*
 * Binder interface for delivering a string response back to a client. Stub dispatches transaction
 * 1 to onResponse on the receiving side. asInterface turns a received binder into a usable object,
 * and Proxy marshals onResponse calls across processes using the same code and descriptor.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBixbyAgentAppServiceCallback extends IInterface {
    void onResponse(final String response) throws RemoteException;
    abstract class Stub extends Binder implements IBixbyAgentAppServiceCallback {
        public Stub() {
            this.attachInterface(this, "com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback");
                    return true;
                case 1:
                    // The token checked here is the one Proxy.onResponse writes first, and the
                    // string is read in the same order it was written.
                    data.enforceInterface("com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback");
                    this.onResponse(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns null for a null binder. If the binder lives in this process, it returns the
         * local object found by descriptor; otherwise it wraps the binder in a Proxy that forwards
         * calls.
         */
        public static IBixbyAgentAppServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback");
            // The instanceof check ensures that an object registered under this descriptor is only
            // cast when it really implements this interface.
            if (iin != null && iin instanceof IBixbyAgentAppServiceCallback) {
                return (IBixbyAgentAppServiceCallback) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IBixbyAgentAppServiceCallback {
            /**
             * The remote binder that every call is forwarded to; asBinder returns it unchanged.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResponse(String response) throws RemoteException {
                // Both parcels are taken from the pool and recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback");
                    data.writeString(response);
                    // Flag 0 makes a blocking call that waits for the reply. readException then
                    // rethrows any exception the receiving side recorded through
                    // writeNoException's counterpart.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
