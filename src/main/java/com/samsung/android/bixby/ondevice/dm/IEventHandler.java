/*
 * Binder interface for four handler calls that carry an event id, a nested handler, an error
 * message or a result Bundle. EventHandlerStub is the receiving side: subclasses implement the
 * calls, and onTransact checks the token, decodes arguments in a fixed order and dispatches by
 * transaction code. EventHandlerProxy is the sending side for a remote binder obtained through
 * asInterface, and it encodes onEvent and onComplete as blocking transactions. A process-wide
 * default implementation, set once through setDefaultImpl, takes a call when a transaction returns
 * false.
 */
package com.samsung.android.bixby.ondevice.dm;

public interface IEventHandler extends android.os.IInterface
{
  void onEvent(String eventId) throws android.os.RemoteException;
  void onRequest(java.lang.String eventId, IEventHandler eventHandler);
  void onError(java.lang.String errorMessage);
  void onComplete(android.os.Bundle eventData) throws android.os.RemoteException;
  /** Local-side IPC implementation stub class. */
  public static abstract class EventHandlerStub extends android.os.Binder implements IEventHandler {
    private static final java.lang.String DESCRIPTOR = "com.samsung.android.bixby.ondevice.dm.IEventHandlerInterface";
    /** Construct the stub at attach it to the interface. */
    public EventHandlerStub ()
    {
      // Registering under DESCRIPTOR lets asInterface in the same process return this stub itself
      // instead of a proxy.
      attachInterface(this, DESCRIPTOR);
    }
    /** Cast an IBinder object into an IEventHandlerInterface interface,
     generating a proxy if needed. */
    public static IEventHandler asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IEventHandler))) {
        return ((IEventHandler)iin);
      }
      return new EventHandlerProxy(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    public static IEventHandler getDefaultImpl() {return EventHandlerProxy.defaultImpl;}

    /**
     * A second call after a successful one throws IllegalStateException. A null impl returns false
     * and leaves the slot empty, so a later call can still set it.
     */
    public static boolean setDefaultImpl(IEventHandler impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (EventHandlerProxy.defaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        EventHandlerProxy.defaultImpl = impl;
        return true;
      }
      return false;
    }

    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 3 in declaration order, and any sender must
     * use the same numbers.
     */
    static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEvent:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRequest:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          IEventHandler _arg1;
          // The handler arrives as a binder and is wrapped through asInterface. It becomes null
          // when the sender passed null, the local object in the same process, and a proxy
          // otherwise.
          _arg1 = EventHandlerStub.asInterface(data.readStrongBinder());
          this.onRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onError: {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.onError(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onComplete: {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // The leading int is a presence flag: 0 means the sender passed null, and any other
          // value means Bundle contents follow.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onComplete(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class EventHandlerProxy implements IEventHandler {
      private android.os.IBinder remote;
      EventHandlerProxy(android.os.IBinder remote) {
        this.remote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }

      @Override public void onEvent(java.lang.String eventId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(eventId);
          // Blocking call. On a false return with a default implementation set, the event goes
          // there and the reply is not read.
          boolean _status = remote.transact(EventHandlerStub.TRANSACTION_onEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl()!=null ) {
            getDefaultImpl().onEvent(eventId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Static, so one slot is shared by every proxy in the process. getDefaultImpl reads it, and
       * in this file only setDefaultImpl assigns it.
       */
      public static IEventHandler defaultImpl;

      @Override
      public void onRequest(java.lang.String eventId, IEventHandler eventHandler) {

      }

      @Override
      public void onError(java.lang.String errorMessage) {

      }

      @Override public void onComplete(android.os.Bundle eventData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 followed by the bundle, or 0 alone for null, matching the flag that
          // onTransact reads before creating the Bundle.
          if ((eventData!=null)) {
            _data.writeInt(1);
            eventData.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = remote.transact(EventHandlerStub.TRANSACTION_onComplete, _data, _reply, 0);
          if (!_status && getDefaultImpl()!=null ) {
            getDefaultImpl().onComplete(eventData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

  }
  }
