/*
 * Binder interface through which a client sends a Bundle of utterance ids and gets back a file
 * descriptor for the utterance data; Stub is the server side, which unpacks each call and invokes
 * getUtterance.
 */
package com.samsung.android.bixby.utterance;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IUtteranceProvider extends IInterface {
    ParcelFileDescriptor getUtterance(Bundle utteranceIds);

    public static abstract class Stub extends Binder implements IUtteranceProvider {

        public Stub() {
            // Registers the descriptor so that queryLocalInterface returns this object to
            // in-process callers.
            this.attachInterface(this, "com.samsung.android.bixby.wakeup.IUtteranceProvider");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.bixby.wakeup.IUtteranceProvider");
                    return true;

                case 1:
                    data.enforceInterface("com.samsung.android.bixby.wakeup.IUtteranceProvider");
                    Bundle arg1 = null;
                    // The int before the Bundle is a presence flag; 0 means the argument is null.
                    if (data.readInt() != 0) {
                        arg1 = Bundle.CREATOR.createFromParcel(data);
                    }

                    ParcelFileDescriptor result = this.getUtterance(arg1);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which for a
                        // ParcelFileDescriptor closes this side's descriptor after it is written.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
            }

            // Unknown transaction codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return this;
        }
}
}
