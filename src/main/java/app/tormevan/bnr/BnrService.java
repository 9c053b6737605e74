/*
 * Defines the client side of a binder interface with three calls: registering a BnrResultListener,
 * a restore availability check and a restore start, none of which returns a value.
 * BnrServiceStub.asInterface turns a raw IBinder into a BnrService. The private proxy marshals
 * each call into a Parcel, sends it through transact with a fixed code and reads back only the
 * exception status.
 */
package app.tormevan.bnr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BnrService extends IInterface {
    void registerListener(BnrResultListener bnrResultListener) throws RemoteException;

    void checkRestoreAvailable() throws RemoteException;

    void startRestore() throws RemoteException;

    public static abstract class BnrServiceStub extends Binder implements BnrService {
        public static BnrService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.tormevan.bnr.IBnrService");
            // A binder in this process that already implements BnrService is returned as is, so
            // its calls skip marshalling; any other binder is wrapped so every call goes through
            // transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof BnrService)) {
                return new BnrServiceProxy(iBinder);
            }
            return (BnrService) queryLocalInterface;
        }

        public static BnrService getDefaultImpl() {
            // Returns the fallback used when transact reports failure; it stays null unless
            // sDefaultImpl is assigned.
            return BnrServiceProxy.sDefaultImpl;
        }

        private static class BnrServiceProxy implements BnrService {
            /**
             * The binder every transaction is sent to; asBinder returns it as well, so the proxy
             * object itself is never what goes over the wire.
             */
            private IBinder mRemote;
            public static BnrService sDefaultImpl;

            BnrServiceProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerListener(BnrResultListener bnrResultListener) throws RemoteException {
                // Both parcels come from the shared pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.bnr.IBnrService");
                    // A null listener is sent as a null binder, so the remote side receives null
                    // instead of this call failing.
                    data.writeStrongBinder(bnrResultListener != null ? bnrResultListener.asBinder() : null);
                    // Codes are registerListener 1, checkRestoreAvailable 3 and startRestore 4; the remote
                    // onTransact must agree. On a false return with a default impl set, the call
                    // is delegated and the reply is not read.
                    if (!this.mRemote.transact(1, data, reply, 0) && BnrServiceStub.getDefaultImpl() != null) {
                        BnrServiceStub.getDefaultImpl().registerListener(bnrResultListener);
                    } else {
                        // readException rethrows any exception the remote wrote into the reply, so
                        // a remote failure surfaces here as an exception.
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void checkRestoreAvailable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.bnr.IBnrService");
                    // Only the interface token is sent; the remote must enforce the same
                    // descriptor or reject the call.
                    if (!this.mRemote.transact(3, data, reply, 0) && BnrServiceStub.getDefaultImpl() != null) {
                        BnrServiceStub.getDefaultImpl().checkRestoreAvailable();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startRestore() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.bnr.IBnrService");
                    if (!this.mRemote.transact(4, data, reply, 0) && BnrServiceStub.getDefaultImpl() != null) {
                        BnrServiceStub.getDefaultImpl().startRestore();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
