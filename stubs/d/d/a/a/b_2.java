// Stand-in for the account app's request service binder interface (AIDL), which no registry
// serves: only the members this app's account tasks call. The names are the ones the app's code
// uses.
package d.d.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {

    /** Registers the callback and returns its id, or null when refused. */
    String J0(String clientId, String clientSecret, String packageName, d.d.a.a.a callback) throws RemoteException;

    /** Removes a registered callback. */
    boolean Z(String callbackId) throws RemoteException;

    /** Asks for an access token; the answer comes through the callback. */
    boolean f0(int requestId, String callbackId, Bundle data) throws RemoteException;

    /** Asks for an auth code; the answer comes through the callback. */
    boolean y1(int requestId, String callbackId, Bundle data) throws RemoteException;

    abstract class a {
        /**
         * Gives the service behind the binder. Only a service in this process answers; a binder of
         * another process has no counterpart here, so the caller gets null and reports the
         * service as missing.
         */
        public static b_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("d.d.a.a.b_2");
            return local instanceof b_2 ? (b_2) local : null;
        }
    }
}
