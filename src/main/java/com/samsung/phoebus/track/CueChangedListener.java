/*
 * Defines the Binder callback for cue updates. Stub is the receiving side: it decodes incoming
 * transactions and calls onCueChanged on the implementing object, such as CueTrack.
 */
package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CueChangedListener extends IInterface {
    void onCueChanged(Cue cue);

    public static abstract class Stub extends Binder
            implements CueChangedListener {
        public Stub() {
            attachInterface(this, "com.samsung.phoebus.track.ICueChangedListener");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Transaction 1 carries an interface token, an int presence flag and, when that flag is
         * non-zero, a Cue; a zero flag delivers null. The descriptor query returns the string that
         * attachInterface registered, and unknown codes fall back to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.phoebus.track.ICueChangedListener");
                    return true;
                case 1:
                    data.enforceInterface("com.samsung.phoebus.track.ICueChangedListener");
                    Cue cue = data.readInt() != 0 ? Cue.CREATOR.createFromParcel(data) : null;
                    onCueChanged(cue);
                    reply.writeNoException();
                    return true;
            }
        }
    }
}
