/*
 * Declares a Binder interface for a language pack service, plus the client side that calls it
 * across processes. Stub.asInterface turns an IBinder into a usable object: it returns a local
 * implementation directly or wraps a remote binder in Proxy2. Each proxy method writes the
 * interface token and its arguments into a Parcel and sends it with a fixed transaction code. It
 * then reads any remote exception before reading its result. If a transaction reports failure and
 * a default implementation is set, the call is handed to that default instead.
 */
package com.samsung.android.bixby.language;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface LangPackService extends IInterface {

    /**
     * Sent as transaction code 10. Returns null when the reply flags that no descriptor follows.
     */
    AssetFileDescriptor getAssetFileDescriptor() throws RemoteException;

    String getString(String key) throws RemoteException;

    String lookup(String key) throws RemoteException;

    Uri getUri() throws RemoteException;

    Uri getUriFor(String key) throws RemoteException;

    String resolve(String biff, String outputLanguage) throws RemoteException;

    /**
     * The map goes through Parcel.writeMap, so its keys and values must be types a Parcel can
     * write.
     */
    String queryWithParams(String biff, String param, Map params) throws RemoteException;

    /**
     * Abstract base for service-side implementations. Its static helpers are also what clients use
     * to get a proxy.
     */
    abstract class Stub extends Binder implements LangPackService {

        /**
         * Cast an IBinder object into an {@link LangPackService} interface, generating
         * a proxy if needed.
         */
        public static LangPackService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns an interface only if one was attached under this same
            // descriptor, which is the case when the binder lives in this process.
            android.os.IInterface iin = obj.queryLocalInterface("com.samsung.android.bixby.language.ILangPackService");
            if (((iin != null) && (iin instanceof LangPackService))) {
                return ((LangPackService) iin);
            }
            // A remote binder gets a new proxy on every call; nothing is cached.
            return new com.samsung.android.bixby.language.LangPackService.Stub.Proxy2(obj);
        }

        public static LangPackService getDefaultImpl() {
            return com.samsung.android.bixby.language.LangPackService.Stub.Proxy2.sDefaultImpl;
        }

        private static class Proxy2 implements LangPackService {

            /**
             * Shared by all proxies. While it is null, a false result from transact is not acted
             * on and the reply is read as usual.
             */
            public static LangPackService sDefaultImpl;

            /**
             * Every transaction goes through this binder, and asBinder hands it back.
             */
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public AssetFileDescriptor getAssetFileDescriptor() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");

                    // Flags 0 makes this a blocking two-way call, so the reply is filled before
                    // transact returns.
                    boolean status = this.remote.transact(10, data, reply, 0);
                    if( ( !status ) && ( getDefaultImpl() != null ) )
                        return getDefaultImpl().getAssetFileDescriptor();

                    // readException must come first. It rethrows an exception written by the
                    // service, and reading the result before it would misread the reply.
                    reply.readException();
                    // A leading int tells whether a descriptor follows; 0 means the service
                    // returned null.
                    if(reply.readInt() != 0)
                        return AssetFileDescriptor.CREATOR.createFromParcel(reply);
                    else
                        return null;

                } finally {
                    // Both parcels come from a shared pool, so they are recycled on every path,
                    // including the early fallback return.
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public String queryWithParams(String biff, String param, Map params) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    _data.writeString(biff);
                    _data.writeString(param);
                    // Arguments go in a fixed order (biff, param, then the map), and the receiving
                    // side must read them in that order.
                    _data.writeMap(params);
                    boolean _status = remote.transact(8, _data, _reply, 0);
                    if ((!_status && Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().queryWithParams(biff, param, params);
                    }
                    _reply.readException();
                    // A null string written by the service is read back as null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String resolve(String biff, String outputLanguage) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    _data.writeString(biff);
                    _data.writeString(outputLanguage);
                    // Code 7 identifies resolve. Each method has its own code, so these numbers
                    // must stay in step with the service.
                    boolean _status = remote.transact(7, _data, _reply, 0);
                    if ((!_status && Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().resolve(biff, outputLanguage);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String lookup(String key) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    _data.writeString(key);
                    // Code 1; only the key follows the token.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if ((!_status && Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().lookup(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Uri getUri() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.net.Uri _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    // Code 2; no arguments follow the token.
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if ((!_status && Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().getUri();
                    }
                    _reply.readException();
                    // Uses the same null flag as the asset descriptor: 0 means no Uri follows.
                    if ((0 != _reply.readInt())) {
                        _result = android.net.Uri.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getString(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String _result;
                try {
                    data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    data.writeString(key);

                    // Code 3. Apart from the code, it follows the same fallback and read order as
                    // lookup.
                    boolean status = this.remote.transact( 3, data, reply, 0);
                    if( (!status) && (getDefaultImpl() != null))
                        return getDefaultImpl().getString(key);

                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public Uri getUriFor(String key) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.net.Uri _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.bixby.language.ILangPackService");
                    _data.writeString(key);
                    // Code 9. The reply uses the same null flag as getUri.
                    boolean _status = remote.transact(9, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUriFor(key);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = android.net.Uri.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
