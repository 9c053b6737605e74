/*
 * Defines the Binder client side of a remote speech service that exchanges strings, string lists,
 * maps, file descriptors, pending intents and Uris. The nested stub's asInterface returns the
 * in-process implementation when the binder has one, and otherwise wraps the binder in a proxy.
 * Each proxy method writes the interface descriptor and its arguments into a fresh Parcel, sends
 * it with a fixed transaction code, and reads the reply. When transact returns false and a static
 * default implementation has been set, the call is passed to that implementation instead. Both
 * parcels are recycled in finally blocks, so no parcel outlives a single call.
 */
package com.samsung.android.bixby.asr;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface AsrPdssService extends IInterface {
    public static abstract class AsrPdssStub extends Binder implements AsrPdssService {

        /**
         * Proxy used only when the binder belongs to another process; every transact passes flag
         * 0, so each call blocks until the reply arrives.
         */
        private static class AsrPdssProxy implements AsrPdssService {
            /**
             * Static fallback shared by all proxies; it is consulted only when transact returns
             * false.
             */
            public static AsrPdssService sDefaultImpl;
            private IBinder mRemote;

            AsrPdssProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Argument order category, locale, list is the wire format, so the receiving side must
             * read in exactly this order.
             */
            public List fetchCandidates(String category, String locale, List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.asr.service.IAsrPdssService");
                    data.writeString(category);
                    data.writeString(locale);
                    data.writeStringList(list);
                    // A false transact means the remote did not handle code 1; only then, and only
                    // if a fallback is set, is the call repeated locally with the same arguments.
                    if (!this.mRemote.transact(1, data, reply, 0) && AsrPdssStub.getDefaultImpl() != null) {
                        return AsrPdssStub.getDefaultImpl().fetchCandidates(category, locale, list);
                    }
                    // The reply begins with an exception header, so it must be consumed before the
                    // result; a remote failure is rethrown here.
                    reply.readException();
                    // The proxy's class loader is passed so that any parcelable elements in the
                    // returned list can be instantiated.
                    return reply.readArrayList(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Either parcelable may be null; with a null descriptor and a non-null intent the
             * parcel holds tag, 0, 1, then the intent's fields.
             */
            public int submitAudio(String tag, ParcelFileDescriptor parcelFileDescriptor, PendingIntent pendingIntent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.asr.service.IAsrPdssService");
                    data.writeString(tag);
                    // A leading int flags whether each parcelable follows
                    if (parcelFileDescriptor != null) {
                        data.writeInt(1);
                        parcelFileDescriptor.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pendingIntent != null) {
                        data.writeInt(1);
                        pendingIntent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 5 carries this request; the returned int is read only after the
                    // exception header.
                    if (!this.mRemote.transact(5, data, reply, 0) && AsrPdssStub.getDefaultImpl() != null) {
                        return AsrPdssStub.getDefaultImpl().submitAudio(tag, parcelFileDescriptor, pendingIntent);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The map is written untyped, so its keys and values must be types that
             * Parcel.writeMap can write.
             */
            public int enqueueRequest(String tag, Map map, PendingIntent pendingIntent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.asr.service.IAsrPdssService");
                    data.writeString(tag);
                    data.writeMap(map);
                    // Same presence-flag layout as in submitAudio: 1 followed by the intent, or a
                    // single 0.
                    if (pendingIntent != null) {
                        data.writeInt(1);
                        pendingIntent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(4, data, reply, 0) && AsrPdssStub.getDefaultImpl() != null) {
                        return AsrPdssStub.getDefaultImpl().enqueueRequest(tag, map, pendingIntent);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the list of strings under code 6 and returns the int the remote writes
             * back.
             */
            public int deleteModels(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.asr.service.IAsrPdssService");
                    data.writeStringList(list);
                    if (!this.mRemote.transact(6, data, reply, 0) && AsrPdssStub.getDefaultImpl() != null) {
                        return AsrPdssStub.getDefaultImpl().deleteModels(list);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the wrapped binder so the proxy can be passed on or compared like any other
             * IInterface.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends the tag under code 3; the reply carries a presence int ahead of the Uri.
             */
            public Uri getModelUri(String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.asr.service.IAsrPdssService");
                    data.writeString(tag);
                    if (!this.mRemote.transact(3, data, reply, 0) && AsrPdssStub.getDefaultImpl() != null) {
                        return AsrPdssStub.getDefaultImpl().getModelUri(tag);
                    }
                    reply.readException();
                    // A zero flag yields null; any other value means a Uri follows and is rebuilt
                    // through Uri.CREATOR.
                    return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Exposes the proxy's static fallback so proxy methods can reach it through the stub.
         */
        public static AsrPdssService getDefaultImpl() {
            return AsrPdssProxy.sDefaultImpl;
        }

        /**
         * A null binder yields null rather than a proxy.
         */
        public static AsrPdssService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.bixby.asr.service.IAsrPdssService");
            // A local object that does not implement this interface is treated like a remote
            // binder and wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AsrPdssService)) {
                return new AsrPdssProxy(iBinder);
            }
            return (AsrPdssService) queryLocalInterface;
        }
    }

    int deleteModels(List<String> list) throws RemoteException;

    List fetchCandidates(String category, String locale, List<String> list) throws RemoteException;

    int enqueueRequest(String tag, Map map, PendingIntent pendingIntent) throws RemoteException;

    Uri getModelUri(String tag) throws RemoteException;

    int submitAudio(String tag, ParcelFileDescriptor parcelFileDescriptor, PendingIntent pendingIntent) throws RemoteException;
}
