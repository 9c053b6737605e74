/*
 * Defines a Binder interface through which a caller submits commands, requests and executions with
 * a Bundle, capsule id and reply callback, registers a callback under a tag, and reads a status
 * Bundle. BixbyCoreServiceStub unpacks each incoming Parcel by transaction code and calls the
 * matching abstract method, which a concrete subclass supplies. Callback binders pass through
 * ResponseCallBackStub.asInterface, so a callback from the same process arrives as the local
 * object and one from another process as a proxy.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackgroundBixbyCoreService extends IInterface {
    void execute(Bundle extra, String capsuleId, boolean accessGranted, boolean persist, IBackgroundResponseCallBack callBack);

    void submitRequest(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callBack);

    void submitCommand(Bundle bundle, String capsuleId, String intentGoal, String sessionId, IBackgroundResponseCallBack callBack);

    void registerCallback(String tag, IBackgroundResponseCallBack callBack);

    Bundle getStatus();

    abstract class BixbyCoreServiceStub extends Binder implements IBackgroundBixbyCoreService{

        /**
         * Registering the descriptor lets queryLocalInterface on this binder return the object
         * itself for same-process callers.
         */
        public BixbyCoreServiceStub() {
            attachInterface(this, "com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes map as 1 getStatus, 2 submitCommand, 3 execute, 4 submitRequest, 5
            // registerCallback; a sender must use the same numbering and argument order.
            switch(code) {
                case 1:
                    Bundle status;
                    // enforceInterface throws SecurityException when the Parcel does not begin
                    // with this descriptor's interface token.
                    data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    status = getStatus();
                    reply.writeNoException();
                    // A leading int of 1 marks a Bundle that follows and 0 marks null, which the
                    // reader must check before unpacking.
                    if(status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, IBinder.FLAG_ONEWAY);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    // Arguments are read left to right, so the sender writes: flag, Bundle, capsuleId,
                    // intentGoal, sessionId, callback binder.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    submitCommand(bundle, data.readString(), data.readString(), data.readString(),
                            IBackgroundResponseCallBack.ResponseCallBackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    Bundle extra = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // Reads in order: presence flag, Bundle, capsuleId, then accessGranted and
                    // persist each as an int where any nonzero value means true, then the callback
                    // binder.
                    execute(extra, data.readString(), data.readInt() != 0, data.readInt() != 0,
                            IBackgroundResponseCallBack.ResponseCallBackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    Bundle requestBundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    submitRequest(requestBundle, data.readString(), data.readString(), data.readString(),
                            IBackgroundResponseCallBack.ResponseCallBackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    // Reads the tag string first, then the callback binder; a null binder gives a
                    // null callback.
                    registerCallback(data.readString(), IBackgroundResponseCallBack.ResponseCallBackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers with the descriptor and reads no data.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.bixby.agent.IBackgroundBixbyCoreService");
                    return true;
                // Unknown codes go to Binder.onTransact, which handles the standard system codes
                // and returns false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        public IBinder asBinder() {
            return this;
        }
    }
}
