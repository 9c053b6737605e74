/*
 * Binder interface for fetching a file descriptor from a remote provider and registering a cue
 * listener with it. asInterface turns an IBinder into an IMultiTrackProvider. It uses the local
 * object when it is in this process, and otherwise a Proxy that writes each call into a Parcel,
 * sends it with transact and reads the reply. Transaction codes 1 and 2 stand for getFd and
 * registerListener, so the receiving side must use the same codes and descriptor.
 */
package com.samsung.phoebus.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IMultiTrackProvider extends IInterface {

    public static abstract class Stub extends Binder implements IMultiTrackProvider {
        private static final String DESCRIPTOR = "com.samsung.phoebus.track.IMultiTrackProvider";

        /**
         * A null binder gives null rather than a proxy.
         */
        public static IMultiTrackProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                return (iInterface != null && iInterface instanceof IMultiTrackProvider) ? (IMultiTrackProvider) iInterface : new Proxy(binder);
            }
        }

        /**
         * Fallback that Proxy uses when transact returns false; null unless sDefaultImpl has been
         * assigned.
         */
        public static IMultiTrackProvider getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements IMultiTrackProvider {
            public IBinder mRemote;
            /**
             * Static, so one fallback serves every proxy.
             */
            public static IMultiTrackProvider sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ParcelFileDescriptor getFd() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParcelFileDescriptor _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A flags value of 0 makes this a blocking call that waits for the remote
                    // reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote did not handle the code. Then the
                    // call goes to the default implementation if one is set; otherwise it falls
                    // through to reading the reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getFd();
                    } else {
                        // Rethrows an exception the remote side wrote into the reply.
                        _reply.readException();
                        // An int of 0 in the reply means no descriptor; otherwise the descriptor
                        // follows.
                        _result = _reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(_reply) : null;
                        return _result;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(String fName, ICueChangedListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(fName);
                    // Sends the listener's binder so the remote side can call back into it; a null
                    // listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerListener(fName, listener);
                        return;
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public ParcelFileDescriptor getFd() throws RemoteException;

    public void registerListener(String fName, ICueChangedListener listener) throws RemoteException;
}
