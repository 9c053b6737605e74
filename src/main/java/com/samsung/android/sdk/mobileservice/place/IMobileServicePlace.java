/*
 * Binder interface for a place service. Stub turns an IBinder into an IMobileServicePlace: it
 * returns an implementation living in the same process directly and otherwise wraps the binder in
 * a Proxy. The Proxy defines no service calls; it only hands back the binder it wraps.
 */
package com.samsung.android.sdk.mobileservice.place;

/**
 *  This is interface for PlaceService.
 *
 * @see android.os.IInterface
 */

public interface IMobileServicePlace extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements
            IMobileServicePlace {

        /**
         *
         * @param binder IBinder
         * @return IMobileServicePlace
         */
        public static IMobileServicePlace asInterface(android.os.IBinder binder) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns a non-null object when the binder lives in this process
            // and was registered under this descriptor; the instanceof check then confirms its
            // type before the cast.
            android.os.IInterface i = binder.queryLocalInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
            if ((i != null) && (i instanceof IMobileServicePlace)) {
                return (IMobileServicePlace) i;
            }
            // Remote or unmatched binders get a new Proxy on every call; nothing is cached.
            return new Proxy(binder);
        }

        public static class Proxy implements IMobileServicePlace {

            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

        }
    }

}
