/*
 * Client side of a Binder service that hands out a file descriptor and accepts cue listeners per
 * media ID. asInterface turns a service IBinder into a MultiTrackProvider. It returns the local
 * object directly when the binder lives in this process, and otherwise wraps it in Proxy, which
 * marshals each call into a Parcel transaction. A registered CueChangedListener travels as its
 * binder, so the service can later call onCueChanged back into this process.
 */
package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface MultiTrackProvider extends IInterface {
    ParcelFileDescriptor getFileDescriptor()
            throws RemoteException;

    void registerCueListener(String mediaId, CueChangedListener listener)
            throws RemoteException;

    public static abstract class Stub extends Binder
            implements MultiTrackProvider {
        public static MultiTrackProvider getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null binder yields null. The instanceof check keeps a local interface registered under
         * this descriptor but of another type from being returned.
         */
        public static MultiTrackProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.samsung.phoebus.track.IMultiTrackProvider");
            if ((localInterface != null) && ((localInterface instanceof MultiTrackProvider))) {
                return (MultiTrackProvider) localInterface;
            }
            return new Proxy(binder);
        }

        private static class Proxy
                implements MultiTrackProvider {
            public static MultiTrackProvider sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Transaction code 2 sends the token, the media ID and the listener binder, or null
             * when the listener is null. If transact returns false and a default implementation is
             * set, the call goes there instead. Otherwise readException rethrows any exception the
             * service reported.
             */
            public void registerCueListener(String mediaId, CueChangedListener listener)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.phoebus.track.IMultiTrackProvider");
                    data.writeString(mediaId);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCueListener(mediaId, listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public ParcelFileDescriptor getFileDescriptor()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.phoebus.track.IMultiTrackProvider");
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFileDescriptor();
                    }
                    reply.readException();
                    // The service writes a non-zero int before a descriptor and zero when it has
                    // none, which becomes null here.
                    return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
