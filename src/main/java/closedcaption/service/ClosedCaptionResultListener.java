/*
 * Binder callback contract through which caption text and an end signal reach a listener in
 * another process. ListenerStub is the receiving side: its constructor registers it under a
 * descriptor string. onTransact turns transaction code 1 into onCaptionResult and code 2 into
 * onEnd, and hands every other code to Binder.
 */
package closedcaption.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClosedCaptionResultListener extends IInterface {

    void onCaptionResult(final String result, final boolean isFinal);

    void onEnd();

    /**
     * Subclasses supply onCaptionResult and onEnd; asBinder returns the stub itself, so the stub
     * is what gets written into a Parcel.
     */
    abstract class ListenerStub extends Binder implements ClosedCaptionResultListener {
        public ListenerStub() {
            attachInterface(this, "com.samsung.phoebus.wakeup.IClosedCaptionResultListener");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.phoebus.wakeup.IClosedCaptionResultListener");
                    return true;
                case 1:
                    // enforceInterface checks the caller's token against the descriptor before any
                    // argument is read; arguments are then read in the sender's write order,
                    // string first and int second.
                    data.enforceInterface("com.samsung.phoebus.wakeup.IClosedCaptionResultListener");
                    String result = data.readString();
                    // The flag travels as an int, and any nonzero value counts as final, not only
                    // 1.
                    boolean isFinal = data.readInt() != 0;
                    this.onCaptionResult(result, isFinal);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.phoebus.wakeup.IClosedCaptionResultListener");
                    this.onEnd();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
