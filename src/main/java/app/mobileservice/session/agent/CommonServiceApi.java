/*
 * Defines the binder calls to the agent's common service, plus Stub.asInterface, which turns an
 * IBinder into a callable object. For a binder in another process, asInterface wraps it in Proxy.
 * Proxy writes each call into a Parcel that begins with DESCRIPTOR and sends it with transaction
 * code 1 for checkDataMigration or 2 for exchangeVersion. It then reads the answer from the reply
 * parcel; the receiving side must use the same codes and layout.
 */
package app.mobileservice.session.agent;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the agent's common service: data migration check and version exchange.
 * Obtain instances through Stub.asInterface.
 */
public interface CommonServiceApi extends IInterface {
    /**
     * This token is written first in every transaction and is the key queryLocalInterface looks
     * up.
     */
    String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.common.api.ICommonService";

    boolean checkDataMigration() throws RemoteException;

    Bundle exchangeVersion(Bundle request) throws RemoteException;

    abstract class Stub extends Binder implements CommonServiceApi {
        public static CommonServiceApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in the same process returns its local object, so no parceling happens.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof CommonServiceApi) {
                return (CommonServiceApi) localInterface;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements CommonServiceApi {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean checkDataMigration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a synchronous call that blocks until the reply parcel is
                    // filled.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before a result
                    // is read.
                    reply.readException();
                    // The boolean comes back as an int, and any nonzero value means true.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle exchangeVersion(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The leading int marks presence, as the Bundle is written only when non-null.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The answer uses the same encoding as the request: a leading 0 means the
                    // service returned null.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
