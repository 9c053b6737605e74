// Stand-in for the account app's request service binder interface (AIDL), which no registry
// serves: only the members this app's account tasks call. The names are the ones the app's code
// uses.
package d.d.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISaService extends IInterface {

    /** Registers the callback and returns its id, or null when refused. */
    String registerCallback(String clientId, String clientSecret, String packageName, ISaCallback callback) throws RemoteException;

    /** Removes a registered callback. */
    boolean unregisterCallback(String callbackId) throws RemoteException;

    /** Asks for an access token; the answer comes through the callback. */
    boolean requestAccessToken(int requestId, String callbackId, Bundle data) throws RemoteException;

    /** Asks for an auth code; the answer comes through the callback. */
    boolean requestAuthCode(int requestId, String callbackId, Bundle data) throws RemoteException;

    abstract class Stub {
        /**
         * Gives the service behind the binder. Only a service in this process answers; a binder of
         * another process has no counterpart here, so the caller gets null and reports the
         * service as missing.
         */
        public static ISaService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("d.d.a.a.b_2");
            return local instanceof ISaService ? (ISaService) local : null;
        }
    }
}
