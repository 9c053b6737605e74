/*
 * Declares the remote card service's two calls and the Binder plumbing that reaches it.
 * asInterface returns a same-process implementation when one is registered under the descriptor.
 * Otherwise it wraps the binder in a Proxy that writes each call into a Parcel, sends it with
 * transact and reads the reply. getPaymentCards uses transaction code 1 and returns an int, while
 * registerCard uses code 2 and returns nothing.
 */
package com.samsung.android.sps.sdk.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.ISpsCallback;

public interface SpsCardService extends IInterface
{
  int getPaymentCards(ClientInfoRequest request, int type, String jsonAddr, SpsCardListListener listener) throws RemoteException;
  
  void registerCard(ClientInfoRequest request, ISpsCallback callback)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements SpsCardService
  {
    public static SpsCardService asInterface(IBinder obj)
    {
      // A null binder yields null instead of a proxy.
      if (obj == null) {
          return null;
      }
      // A local implementation is used directly, which avoids marshaling when the service runs in
      // this process.
      IInterface iin = obj.queryLocalInterface("com.samsung.android.sps.sdk.card.ISpsCardManager");
      if ((iin != null) && ((iin instanceof SpsCardService))) {
          return (SpsCardService)iin;
      }
      return new Proxy(obj);
    }
    
    private static class Proxy
      implements SpsCardService
    {
      private IBinder remote;
      
      Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      public int getPaymentCards(ClientInfoRequest info, int type, String jsonAddr, SpsCardListListener listener)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          // The interface token must come first, because the receiving stub's enforceInterface
          // checks it before reading arguments.
          _data.writeInterfaceToken("com.samsung.android.sps.sdk.card.ISpsCardManager");
          // The presence flag comes before the parcelled request: 1 means an object follows, and 0
          // means null.
          if (info != null)
          {
            _data.writeInt(1);
            info.writeToParcel(_data, 0);
          }
          else
          {
            _data.writeInt(0);
          }
          _data.writeInt(type);
          _data.writeString(jsonAddr);
          // The listener travels as a binder, so the service can call onCardList back across
          // processes. A null listener sends a null binder.
          _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Flags 0 make this a two-way call that blocks until the service writes its reply.
          this.remote.transact(1, _data, _reply, 0);
          // Rethrows any exception the service wrote into the reply, before the int result is
          // read.
          _reply.readException();
          return _reply.readInt();
        }
        finally
        {
          // The finally block recycles both parcels whether transact succeeds or throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      
      public void registerCard(ClientInfoRequest info, ISpsCallback callback)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.samsung.android.sps.sdk.card.ISpsCardManager");
          if (info != null)
          {
            _data.writeInt(1);
            info.writeToParcel(_data, 0);
          }
          else
          {
            _data.writeInt(0);
          }
          _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          // The reply carries only the exception marker, which readException checks.
          this.remote.transact(2, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
