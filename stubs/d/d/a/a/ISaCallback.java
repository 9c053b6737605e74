// Stand-in for the account app's binder callback interface (AIDL), which no registry serves: only
// the members this app's account tasks implement. The names are the ones the app's code uses.
package d.d.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISaCallback extends IInterface {

    void b2(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    void u2(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    /** Auth code result. */
    void onReceiveAuthCode(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    void T0(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    void w2(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    void C(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    void T(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    /** Access token result. */
    void onReceiveAccessToken(int requestId, boolean isSuccess, Bundle bundle) throws RemoteException;

    /** Local binder side of the callback, handed to the service on registration. */
    abstract class Stub extends Binder implements ISaCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
