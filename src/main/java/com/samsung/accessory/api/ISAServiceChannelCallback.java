/*
 * Receives service-channel callbacks from another process over Binder, routing transaction code 1
 * to onRead and code 2 to onError. Each Bundle argument is optional and is unmarshalled the same
 * way before the subclass's method runs. The descriptor attached in the constructor is reported
 * for INTERFACE_TRANSACTION and checked on both codes, so callers must write that token first.
 */
package com.samsung.accessory.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISAServiceChannelCallback extends IInterface {
    public abstract void onError(Bundle bundle);

    public abstract void onRead(Bundle bundle);

    public static abstract class Stub extends Binder implements ISAServiceChannelCallback {
        public Stub() {
            this.attachInterface(this, "com.samsung.accessory.api.ISAServiceChannelCallback");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // This variable is shared by both cases and reset to null in each, so a Bundle from
            // one call never carries into the next.
            Bundle arg0;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.accessory.api.ISAServiceChannelCallback");
                    return true;
                case 1:
                    data.enforceInterface("com.samsung.accessory.api.ISAServiceChannelCallback");
                    arg0 = null;
                    // A 0 flag means the sender passed null; any nonzero flag means a parceled
                    // Bundle follows.
                    if (data.readInt() != 0) {
                        arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onRead(arg0);
                    reply.writeNoException();
                    return true;
                // Code 2 mirrors code 1 in layout and differs only in the method it calls.
                case 2:
                    data.enforceInterface("com.samsung.accessory.api.ISAServiceChannelCallback");
                    arg0 = null;
                    if (data.readInt() != 0) {
                        arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onError(arg0);
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
