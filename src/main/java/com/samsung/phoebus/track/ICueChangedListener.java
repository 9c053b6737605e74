/*
 * Binder interface through which a remote side delivers a Cue to a listener. Stub is the receiving
 * side. It answers the descriptor query and, for transaction code 1, checks the interface token,
 * reads an optional Cue and calls onReceived.
 */
package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICueChangedListener extends android.os.IInterface {
    public void onReceived(Cue cue) throws android.os.RemoteException;

    public static abstract class Stub extends Binder implements ICueChangedListener {
        private static final String DESCRIPTOR = "com.samsung.phoebus.track.ICueChangedListener";

        public Stub() {
            // Registers this object under the descriptor, so a queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    Cue arg0;
                    // A leading int of 0 marks a null cue; any other value means a parcelled Cue
                    // follows.
                    arg0 = data.readInt() != 0 ? Cue.CREATOR.createFromParcel(data) : null;
                    this.onReceived(arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than these two fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
