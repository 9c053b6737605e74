/*
 * Binder interface through which a client sends string commands to a service and registers a
 * callback for string responses. Stub unpacks incoming transactions and calls the matching method
 * on the service-side object.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBixbyAgentAppService extends IInterface {
    void setCallback(final IBixbyAgentAppServiceCallback callback) throws RemoteException;
    void sendCommand(final String command) throws RemoteException;
    abstract class Stub extends Binder implements IBixbyAgentAppService {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this same
            // object to callers in the same process.
            this.attachInterface(this, "com.samsung.android.bixby.agent.IBixbyAgentAppService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.bixby.agent.IBixbyAgentAppService");
                    return true;
                // Code 1 carries one string for sendCommand. enforceInterface checks the
                // descriptor token the caller wrote before any argument is read.
                case 1:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBixbyAgentAppService");
                    this.sendCommand(data.readString());
                    reply.writeNoException();
                    return true;
                // Code 2 reads a binder and wraps it with asInterface. This gives null for a null
                // binder, the local object in-process, or otherwise a Proxy.
                case 2:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBixbyAgentAppService");
                    IBixbyAgentAppServiceCallback _arg0 = IBixbyAgentAppServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    reply.writeNoException();
                    return true;
                default:
                    // Any other code, including system-defined ones, is passed on to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

}
