/*
 * Defines the Binder interface to the payment service: a synchronous status check, and a request
 * whose answer comes back through an ISpsCallback. asInterface returns the local implementation
 * when the service lives in the caller's process and otherwise wraps the IBinder in a proxy. The
 * proxy marshals each call into a Parcel under the interface descriptor, sends it with a fixed
 * transaction code and rethrows any exception the remote side reported. The service side must read
 * the same layout for each code.
 */
package com.samsung.android.sps.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISamsungPaymentService extends IInterface {

    SpsStatus checkStatus(ClientInfoRequest cir) throws RemoteException;

    void sendRequest(ClientInfoRequest request, ISpsCallback cb) throws RemoteException;

    abstract class ISamsungPaymentServiceStub extends Binder implements ISamsungPaymentService {
        /**
         * A null binder gives null. queryLocalInterface finds an object only if it was attached in
         * this process under the same descriptor, and in that case calls skip parceling entirely.
         */
        public static ISamsungPaymentService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.samsung.android.sps.sdk.ISamsungPaymentService");
                if (iInterface != null && iInterface instanceof ISamsungPaymentService) {
                    return (ISamsungPaymentService) iInterface;
                } else {
                    return new ISamsungPaymentServiceProxy(iBinder);
                }
            }
        }

        private static class ISamsungPaymentServiceProxy implements ISamsungPaymentService {
            private IBinder remote;

            ISamsungPaymentServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Sent as code 1 with this layout: descriptor, a 1/0 presence flag, then the request.
             * The reply holds an exception header, a presence flag and, if that flag is non-zero,
             * a status; a zero flag returns null.
             */
            @Override
            public SpsStatus checkStatus(ClientInfoRequest cir) throws RemoteException {
                SpsStatus spsStatus = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sps.sdk.ISamsungPaymentService");
                    if (cir != null) {
                        data.writeInt(1);
                        cir.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        spsStatus = SpsStatus.CREATOR.createFromParcel(reply);
                    }
                    return spsStatus;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sent as code 4 with this layout: descriptor, presence flag, request, then the
             * callback's binder (null when there is no callback) so the service can call
             * onResponse later. Nothing is read back except a possible exception.
             */
            @Override
            public void sendRequest(ClientInfoRequest request, ISpsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.sps.sdk.ISamsungPaymentService");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(4, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
