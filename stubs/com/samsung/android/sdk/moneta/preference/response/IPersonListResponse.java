// Stand-in for a binder callback of the maker's moneta SDK, which no registry serves: only the
// members this app calls. The service answers a person-list request through it.
package com.samsung.android.sdk.moneta.preference.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPersonListResponse extends IInterface {
    String DESCRIPTOR = "com.samsung.android.sdk.moneta.preference.response.IPersonListResponse";

    abstract class Stub extends Binder implements IPersonListResponse {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local callback when the binder lives in this process, else a proxy that holds the binder. */
        public static IPersonListResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPersonListResponse) {
                return (IPersonListResponse) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
