// Stand-in for the maker's mobile service SDK profile binder, which no registry serves: the calls the
// session and ProfileApi make. The agent app that serves it is not on this machine, so each remote call
// fails with a RemoteException, which the callers already handle.
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMobileServiceProfile extends IInterface {
    void exchangeProfileVersion(int version) throws RemoteException;

    Profile getProfile() throws RemoteException;

    void setProfile(Profile profile) throws RemoteException;

    abstract class Stub extends Binder implements IMobileServiceProfile {
        private static final String DESCRIPTOR =
                "com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile";

        public static IMobileServiceProfile asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMobileServiceProfile) {
                return (IMobileServiceProfile) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements IMobileServiceProfile {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void exchangeProfileVersion(int version) throws RemoteException {
                throw new RemoteException("Profile service is not available");
            }

            @Override
            public Profile getProfile() throws RemoteException {
                throw new RemoteException("Profile service is not available");
            }

            @Override
            public void setProfile(Profile profile) throws RemoteException {
                throw new RemoteException("Profile service is not available");
            }
        }
    }
}
