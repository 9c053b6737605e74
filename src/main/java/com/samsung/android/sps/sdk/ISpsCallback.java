/*
 * Lets the payment service report a request's outcome back into this process through Binder. A
 * subclass of ISpsCallbackStub implements onResponse. onTransact unpacks transaction 1 into a
 * request, a status int and an optional Bundle, calls onResponse, then writes both objects back to
 * the reply.
 */
package com.samsung.android.sps.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpsCallback extends IInterface {

    void onResponse(ClientInfoRequest request, int status, Bundle extra);


    abstract class ISpsCallbackStub extends Binder implements ISpsCallback {
        /**
         * Attaching under the descriptor lets queryLocalInterface find this stub in-process
         * without a proxy.
         */
        public ISpsCallbackStub() {
            this.attachInterface(this, "com.samsung.android.sps.sdk.ISpsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {

                case 1:
                    ClientInfoRequest request;
                    Bundle extra = null;
                    // Reads in this order: descriptor check, presence flag and request, status,
                    // presence flag and Bundle. This must match what the sender writes.
                    data.enforceInterface("com.samsung.android.sps.sdk.ISpsCallback");
                    if (data.readInt() != 0) {
                        request = ClientInfoRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    int status = data.readInt();

                    if (data.readInt() != 0) {
                        extra = Bundle.CREATOR.createFromParcel(data);
                    }

                    // After onResponse returns, the request and the bundle are written back with
                    // flag 1 (Parcelable.PARCELABLE_WRITE_RETURN_VALUE), each behind a 1/0
                    // presence flag, so the caller can read the possibly changed objects.
                    this.onResponse(request, status, extra);
                    reply.writeNoException();
                    if (request != null) {
                        reply.writeInt(1);
                        request.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    if (extra != null) {
                        reply.writeInt(1);
                        extra.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                // Answers descriptor queries; unknown codes fall through to Binder's default
                // handling.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.sps.sdk.ISpsCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
