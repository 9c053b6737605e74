/*
 * Client side of a Binder service that runs an action described by a message string.
 * ActionServiceStub.asInterface wraps a service binder in ActionServiceProxy, unless the object
 * lives in the same process. ActionServiceProxy.executeAction sends the message and an optional
 * IEventHandler binder in one blocking transaction. It turns the returned binder into an IRequest
 * through IRequest.RequestStub.asInterface, giving the caller a handle with a cancel call.
 */
package com.samsung.android.bixby.ondevice.dm;

/**
 * Action Service Interface definition
 */
public interface IActionService extends android.os.IInterface
{
    IRequest executeAction(String message, IEventHandler handler) throws android.os.RemoteException;
    /** Local-side IPC implementation stub class. */
    public static abstract class ActionServiceStub extends android.os.Binder implements IActionService
            {
                /**
                 * Must match the descriptor the service side checks. Note that it ends in
                 * "Interface", unlike the Java type name.
                 */
                private static final java.lang.String DESCRIPTOR = "com.samsung.android.bixby.ondevice.dm.IActionServiceInterface";
                /**
                 * Cast an IBinder object into an IActionService interface,
                 * generating a proxy if needed.
                 */
                public static IActionService asInterface(android.os.IBinder obj) {
                    if ((obj==null)) {
                        return null;
                    }
                    // A same-process binder registered under DESCRIPTOR is returned as is, without
                    // a proxy.
                    android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                    if (((iin!=null)&&(iin instanceof IActionService))) {
                        return ((IActionService)iin);
                    }
                    return new ActionServiceProxy(obj);
                }
                public static IActionService getDefaultImpl() {return ActionServiceProxy.defaultImpl;}

                private static class ActionServiceProxy implements IActionService {
                    @Override
                    public android.os.IBinder asBinder() {
                        return remote;
                    }
                    private android.os.IBinder remote;
                    ActionServiceProxy(android.os.IBinder remote) {
                        this.remote = remote;
                    }

                    public static IActionService defaultImpl ;
                    @Override
                    public IRequest executeAction(java.lang.String message, IEventHandler handler) throws android.os.RemoteException {
                        android.os.Parcel data = android.os.Parcel.obtain();
                        android.os.Parcel reply = android.os.Parcel.obtain();
                        IRequest result;
                        try {
                            data.writeInterfaceToken(DESCRIPTOR);
                            data.writeString(message);
                            // A null handler is sent as a null binder, so the service receives no
                            // callback object.
                            data.writeStrongBinder((((handler != null)) ? (handler.asBinder()) : (null)));
                            // Blocking call. If it returns false and a default implementation is
                            // set, that implementation's result is returned instead.
                            boolean _status = remote.transact(ActionServiceStub.TRANSACTION_executeAction, data, reply, 0);
                            if (!_status && getDefaultImpl() !=null ) {
                                result = getDefaultImpl().executeAction(message, handler);
                                return result;
                            }
                            // The reply is read in this order: exception status first, then the
                            // request binder.
                            reply.readException();
                            // A null binder in the reply gives a null IRequest. Otherwise the
                            // caller gets the local object or a RequestProxy.
                            result = IRequest.RequestStub.asInterface(reply.readStrongBinder());
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                        return result;
                    }
                }
                /**
                 * FIRST_CALL_TRANSACTION + 0, which the receiving side must use for executeAction
                 * as well.
                 */
                static final int TRANSACTION_executeAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
            }
}
