/*
 * Defines a Binder callback that carries one result, a boolean status and a string, across
 * processes. A receiver wraps an IBinder with Stub.asInterface, which returns the object itself
 * when it lives in the same process and otherwise a HomeHubCallbackProxy. The proxy writes the
 * interface token, the status as an int and the string into a Parcel and sends
 * TRANSACTION_onResponse. The receiving Stub's onTransact reads these back in the same order and
 * calls its own onResponse, so both ends must agree on DESCRIPTOR and the transaction code.
 */
package com.samsung.android.bixby.onboarding;

public interface IHomeHubCallback extends android.os.IInterface
{
    void onResponse(boolean status, java.lang.String data) throws android.os.RemoteException;
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IHomeHubCallback
            {
                private static final java.lang.String DESCRIPTOR = "com.samsung.android.bixby.onboarding.IHomeHubCallback";
                public Stub() {
                    // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface
                    // hand back this object directly within the same process.
                    this.attachInterface(this, DESCRIPTOR);
                }
                @Override public android.os.IBinder asBinder()
                {
                    return this;
                }
                @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
                {
                    switch (code) {
                        case INTERFACE_TRANSACTION:
                            // Answers the interface query with the descriptor so the other side
                            // can check which interface this binder implements.
                            reply.writeString(DESCRIPTOR);
                            return true;
                        case TRANSACTION_onResponse:
                            // Throws if the token written by the proxy's writeInterfaceToken is
                            // not DESCRIPTOR.
                            data.enforceInterface(DESCRIPTOR);
                            // Reads mirror the proxy's writes: first an int, where any nonzero
                            // value becomes true, then the string.
                            this.onResponse((0!=data.readInt()), data.readString());
                            // Writes the success marker that the proxy's readException consumes.
                            reply.writeNoException();
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
                }
                /**
                 * Cast an IBinder object into an IHomeHubCallback interface,
                 * generating a proxy if needed.
                 */
                public static IHomeHubCallback asInterface(android.os.IBinder obj) {
                    if ((obj==null)) {
                        return null;
                    }
                    // In the same process no parceling happens, and calls go straight to the
                    // Stub's onResponse.
                    android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                    if (((iin!=null)&&(iin instanceof IHomeHubCallback))) {
                        return ((IHomeHubCallback)iin);
                    }
                    return new HomeHubCallbackProxy(obj);
                }
                public static IHomeHubCallback getDefaultImpl() {return HomeHubCallbackProxy.defaultImpl;}
                /** Proxy implementation of IHomeHubCallback. */
                private static class HomeHubCallbackProxy implements IHomeHubCallback {
                    private android.os.IBinder remote;
                    HomeHubCallbackProxy(android.os.IBinder remote) {
                        this.remote = remote;
                    }
                    @Override public android.os.IBinder asBinder()
                    {
                        return remote;
                    }
                    /** Default implementation for IHomeHubCallback. */
                    public static IHomeHubCallback defaultImpl;
                    @Override public void onResponse(boolean status, java.lang.String data) throws android.os.RemoteException
                    {
                        android.os.Parcel _data = android.os.Parcel.obtain();
                        android.os.Parcel _reply = android.os.Parcel.obtain();
                        try {
                            _data.writeInterfaceToken(DESCRIPTOR);
                            _data.writeInt(((status)?(1):(0)));
                            _data.writeString(data);
                            // Flags 0 make this a blocking call that waits for the reply. A false
                            // return sends the call to the registered default implementation
                            // instead, if one exists, and skips reading the reply.
                            boolean _status = remote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                            if (!_status && getDefaultImpl() != null) {
                                getDefaultImpl().onResponse(status, data);
                                return;
                            }
                            // Rethrows an exception that the remote onTransact reported in the
                            // reply.
                            _reply.readException();
                        }
                        finally {
                            // The finally block recycles both parcels, on the fallback return and
                            // when an exception propagates.
                            _reply.recycle();
                            _data.recycle();
                        }
                    }
                }
                /**
                 * The only transaction code, the first user code; the proxy and onTransact must
                 * both use it.
                 */
                static final int TRANSACTION_onResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
            }
}
