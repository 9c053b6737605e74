/*
 * Binder handle for a request that its holder can cancel. RequestStub.asInterface wraps a binder
 * in RequestProxy unless the object is local to the process. RequestProxy.cancel sends a
 * transaction holding only the interface token, then reads back an int and returns true for any
 * nonzero value.
 */
package com.samsung.android.bixby.ondevice.dm;

public interface IRequest extends android.os.IInterface
{
  boolean cancel() throws android.os.RemoteException;
  /** Local-side IPC implementation stub class. */
  public static abstract class RequestStub extends android.os.Binder implements IRequest {
    /**
     * Must match the descriptor checked by the object that receives the cancel transaction.
     */
    private static final java.lang.String DESCRIPTOR = "com.samsung.android.bixby.ondevice.dm.IRequestInterface";
    /** Cast an IBinder object into an IRequestInterface interface,
     generating a proxy if needed. */
    public static IRequest asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IRequest))) {
        return ((IRequest)iin);
      }
      return new RequestProxy(obj);
    }

    public static IRequest getDefaultImpl() {return RequestProxy.defaultImpl;}

    /**
     * The code is FIRST_CALL_TRANSACTION + 2 rather than + 0, and the receiving side must use the
     * same number.
     */
    static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    /** Proxy implementation of IRequestInterface. */
    private static class RequestProxy implements IRequest {
      private android.os.IBinder remote;
      RequestProxy(android.os.IBinder remote) {
        this.remote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }

      @Override public boolean cancel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Blocking call. If it returns false and a default implementation is set, that
          // implementation's cancel result is returned instead.
          boolean _status = remote.transact(RequestStub.TRANSACTION_cancel, _data, _reply, 0);
          if (!_status && getDefaultImpl() !=null ) {
            _result = getDefaultImpl().cancel();
            return _result;
          }

          // The exception status is checked before the result int is read; this order matches how
          // the reply is laid out.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      /**
       * Static and shared by every RequestProxy in the process; getDefaultImpl reads it.
       */
      public static IRequest defaultImpl;

    }
  }


}
