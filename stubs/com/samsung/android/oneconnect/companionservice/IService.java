// Stand-in for the binder interface of the maker's SmartThings companion service (served by the
// maker's SmartThings app), which no registry serves: only the members this app calls.
package com.samsung.android.oneconnect.companionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IService extends IInterface {
    String DESCRIPTOR = "com.samsung.android.oneconnect.companionservice.IService";

    /**
     * Sends one JSON request of the given kind; a callback gets the later results of an
     * asynchronous request. Returns the reply (or, for an asynchronous request, its acknowledgement).
     */
    String request(int what, String json, IServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IService {
        static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IService) {
                return (IService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_request) {
                data.enforceInterface(DESCRIPTOR);
                String result = request(data.readInt(), data.readString(),
                        IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * The client side; listeners are registered through raw transactions on mRemote (codes 2 and
     * 3, one-way).
     */
    final class Proxy implements IService {
        public final IBinder mRemote;

        Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public String request(int what, String json, IServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(what);
                data.writeString(json);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                mRemote.transact(Stub.TRANSACTION_request, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
