/*
 * Defines the Binder client for a contextual NLU service with three calls: a version query under
 * code 1, a release under code 2, and inference on a string under code 3 that returns a string.
 * asInterface returns the in-process implementation when present and otherwise a proxy that
 * parcels each call under the interface descriptor. The proxy falls back to a static default
 * implementation only when transact returns false and that implementation is set.
 */
package com.samsung.android.bixby.cnlu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CnluService extends IInterface {
    public static abstract class CnluStub extends Binder implements CnluService {

        private static class CnluProxy implements CnluService {
            public static CnluService sDefaultImpl;
            private IBinder mRemote;

            CnluProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * The encoded text is the only argument; a null reply string is passed straight back
             * to the caller.
             */
            public String runInference(String encodedText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.cnlu.service.ICnluService");
                    data.writeString(encodedText);
                    if (!this.mRemote.transact(3, data, reply, 0) && CnluStub.getDefaultImpl() != null) {
                        return CnluStub.getDefaultImpl().runInference(encodedText);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The condition is inverted compared with the other methods: the reply is checked for
             * a remote exception when the call was handled or no fallback exists, and the fallback
             * runs otherwise.
             */
            public void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.cnlu.service.ICnluService");
                    if (this.mRemote.transact(2, data, reply, 0) || CnluStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CnluStub.getDefaultImpl().release();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Takes no arguments; the remote's int is read after the exception header.
             */
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.cnlu.service.ICnluService");
                    if (!this.mRemote.transact(1, data, reply, 0) && CnluStub.getDefaultImpl() != null) {
                        return CnluStub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }

        public static CnluService getDefaultImpl() {
            return CnluProxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder, the local object when it implements this interface, and
         * otherwise a new proxy.
         */
        public static CnluService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.bixby.cnlu.service.ICnluService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CnluService)) {
                return new CnluProxy(iBinder);
            }
            return (CnluService) queryLocalInterface;
        }
    }

    int getVersion() throws RemoteException;

    void release() throws RemoteException;

    String runInference(String encodedText) throws RemoteException;
}
