/*
 * Receives a peer-agent authentication callback from another process over Binder. The Stub
 * attaches the interface descriptor in its constructor, reports it for INTERFACE_TRANSACTION, and
 * checks it on transaction code 1, so the caller must write that descriptor token first. It then
 * rebuilds an optional Bundle and passes it to onPeerAgentAuthenticated, which subclasses
 * implement.
 */
package com.samsung.accessory.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISAPeerAgentAuthCallback extends IInterface {

    public abstract void onPeerAgentAuthenticated(Bundle bundle);

    public static abstract class Stub extends Binder implements ISAPeerAgentAuthCallback {

        public Stub() {
            this.attachInterface(this, "com.samsung.accessory.api.ISAPeerAgentAuthCallback");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean result = false;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.accessory.api.ISAPeerAgentAuthCallback");
                    return true;
                case 1:
                    data.enforceInterface("com.samsung.accessory.api.ISAPeerAgentAuthCallback");
                    Bundle arg0;
                    // A leading int of 0 marks a null Bundle; any other value means a parceled
                    // Bundle follows in the data.
                    if (data.readInt() != 0) {
                        arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }
                    this.onPeerAgentAuthenticated(arg0);
                    // Writing the no-exception header lets the calling side read this reply as a
                    // success.
                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    // Codes other than these fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
            return result;
        }
    }
}
