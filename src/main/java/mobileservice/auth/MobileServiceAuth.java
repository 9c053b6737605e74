/*
 * Binder interface for fetching user and auth info as Bundles from a remote service.
 * Stub.asInterface turns an IBinder into a MobileServiceAuth. It returns the in-process
 * implementation when the binder has one under the interface descriptor, and otherwise wraps the
 * binder in a Proxy that marshals each call into a Parcel transaction.
 */
package mobileservice.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface MobileServiceAuth
        extends IInterface
{
    public abstract Bundle getUserInfo()
            throws RemoteException;

    public abstract Bundle getAuthInfo()
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements MobileServiceAuth
    {
        public static MobileServiceAuth asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            // A null or mismatched local interface means the object lives in another process, so
            // calls must go through transactions.
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
            if ((localInterface != null) && ((localInterface instanceof MobileServiceAuth))) {
                return (MobileServiceAuth)localInterface;
            }
            return new Proxy(binder);
        }

        private static class Proxy
                implements MobileServiceAuth
        {
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            public Bundle getAuthInfo()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
                    // The transaction code and the descriptor token written before it must match
                    // what the remote side expects; flags 0 makes the call block until the reply
                    // arrives.
                    this.remote.transact(18, data, reply, 0);
                    // readException rethrows an exception the remote side wrote into the reply,
                    // before any result is read.
                    reply.readException();

                    // The reply carries an int presence marker: nonzero means a Bundle follows,
                    // zero yields null.
                    Bundle bundle = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;

                    return bundle;
                }
                finally
                {
                    // Both parcels are recycled in finally, so they go back to the pool whether
                    // the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return this.remote;
            }

            public Bundle getUserInfo()
                    throws RemoteException
            {
                Bundle bundle;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
                    // Same protocol as getAuthInfo, but with its own transaction code.
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(reply);
                    }
                    else {
                        bundle = null;
                    }
                    return bundle;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
