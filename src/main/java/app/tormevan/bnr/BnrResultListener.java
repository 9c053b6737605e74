/*
 * Defines a binder callback with two events, a finish signal and an integer result code, plus a
 * stub that turns incoming transactions into calls on those methods. A remote caller sends code 1
 * for onFinished and code 2 for onResultCode. For either code the stub checks the interface token,
 * invokes the method and writes an empty success reply.
 */
package app.tormevan.bnr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BnrResultListener extends IInterface {
    void onFinished();

    void onResultCode(int resultCode);

    public static abstract class BnrResultListenerStub extends Binder implements BnrResultListener {
        public BnrResultListenerStub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it instead of a proxy.
            attachInterface(this, "com.samsung.android.tormevan.bnr.IBnrResultListener");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    // The interface transaction: reply with the descriptor
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.samsung.android.tormevan.bnr.IBnrResultListener");
                    return true;
                }
                data.enforceInterface("com.samsung.android.tormevan.bnr.IBnrResultListener");
                onResultCode(data.readInt());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.samsung.android.tormevan.bnr.IBnrResultListener");
            onFinished();
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
