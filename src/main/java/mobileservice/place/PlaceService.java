/*
 * Binder interface that declares no calls beyond asBinder. Its Stub only turns an IBinder into a
 * PlaceService: it reuses a same-process object registered under the descriptor, and otherwise
 * wraps the binder in a Proxy2.
 */
package mobileservice.place;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PlaceService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements PlaceService {

        /**
         * Cast an IBinder object into an com.samsung.android.sdk.mobileservice.place.IMobileServicePlace
         * interface, generating a proxy if needed.
         */
        public static PlaceService asInterface(IBinder iBinder) {
            if((iBinder == null)) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is in this process and
            // was attached with this exact descriptor; the instanceof check rejects any other type
            // stored under that string.
            IInterface _localInterface = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
            if(_localInterface != null && _localInterface instanceof PlaceService) {
                return ((PlaceService) _localInterface);
            }
            else {
                // For a remote or mismatched binder, a new proxy is made on each call, holding the
                // binder for asBinder.
                return new Proxy2(iBinder);
            }
        }

        /**
         * Proxy class
         */
        private static class Proxy2 implements PlaceService {
            private IBinder binder;

            Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }


        }

    }
}
