/*
 * Client side of a binder interface whose one call, getProfile, fetches a Bundle from another
 * process. Stub.asInterface returns null for a null binder, the local object when the binder lives
 * in this process, and otherwise a Proxy2. Proxy2 marshals getProfile into a Parcel transaction.
 * The descriptor string the proxy writes is the same one asInterface queries.
 */
package mobileservice.social;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SocialService extends IInterface {
    /**
     * Calls remote transaction 107 and returns the resulting bundle, or null.
     *
     * @return <code>Bundle</code>
     * @throws RemoteException for remote API
     */
    Bundle getProfile() throws RemoteException;


    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements SocialService {

        /**
         * Cast an IBinder object into an com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial
         * interface, generating a proxy if needed.
         *
         * @param aBinder
         * @return com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial interface
         */
        public static SocialService asInterface(IBinder aBinder) {
            if((aBinder == null)) {
                return null;
            }
            IInterface localInterface = aBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial");
            if(localInterface != null && localInterface instanceof SocialService) {
                return ((SocialService)localInterface);
            }
            else {
                return new Proxy2(aBinder);
            }
        }


        /**
         * Proxy class
         */
        private static class Proxy2 implements SocialService {
            private IBinder binder;

            Proxy2(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * @return <code>Bundle</code>
             * @throws RemoteException for remote API
             */
            @Override
            public Bundle getProfile() throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle bundle;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial");
                    // Flag 0 makes this a blocking call, so reply is filled before transact
                    // returns.
                    binder.transact(107, data, reply, 0);
                    // An exception written by the remote side is rethrown here before any payload
                    // is read, so the reads below run only on success.
                    reply.readException();
                    // A leading int marks whether a Bundle follows: 0 means null, and any other
                    // value means the Bundle was written right after it.
                    if(reply.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(reply);
                    }
                    else {
                        bundle = null;
                    }
                    return bundle;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

    }

}
