/*
 * Defines the card-list callback and its Binder-side Stub, which turns incoming transactions into
 * onCardList calls. A caller sends transaction code 1 with a presence flag before the request and
 * before the result. The Stub rebuilds both objects, calls onCardList, and writes them back into
 * the reply using the same flag-then-parcel layout.
 */
package com.samsung.android.sps.sdk.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsResult;

public abstract interface SpsCardListListener
  extends IInterface
{
  public abstract void onCardList(ClientInfoRequest request, SpsResult result);
  
  public static abstract class Stub
    extends Binder
    implements SpsCardListListener
  {
    public Stub()
    {
      // Registers this object under the descriptor, so a queryLocalInterface lookup in the same
      // process returns it without marshaling.
      attachInterface(this, "com.samsung.android.sps.sdk.card.ISpsCardListListener");
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      // INTERFACE_TRANSACTION
      case 1598968902: 
        // Answers the descriptor query, so a remote caller can check which interface this binder
        // implements.
        reply.writeString("com.samsung.android.sps.sdk.card.ISpsCardListListener");
        return true;
      case 1:
        break;
      default:
        return super.onTransact(code, data, reply, flags);
      }
      // Checks the interface token the caller wrote first. A mismatch makes Parcel throw
      // SecurityException before any argument is read.
      data.enforceInterface("com.samsung.android.sps.sdk.card.ISpsCardListListener");
      ClientInfoRequest clientInfoRequest;
      // Each nullable argument is preceded by an int: nonzero means a parcelled object follows,
      // and zero means null with nothing following.
      if (data.readInt() != 0) {
        clientInfoRequest = ClientInfoRequest.CREATOR.createFromParcel(data);
      }else {
          clientInfoRequest = null;
      }
      SpsResult spsResult;
      if (data.readInt() != 0) {
          spsResult = SpsResult.CREATOR.createFromParcel(data);
      }else {
          spsResult = null;
      }
      onCardList(clientInfoRequest, spsResult);
      // The success marker goes first so that the caller's readException passes before it reads
      // the echoed objects.
      reply.writeNoException();
      if (clientInfoRequest != null)
      {
          reply.writeInt(1);
          // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as part of
          // a reply.
          clientInfoRequest.writeToParcel(reply, 1);
      }else {
        reply.writeInt(0);
      }
      if (spsResult != null)
      {
          reply.writeInt(1);
          spsResult.writeToParcel(reply, 1);
      }else {
          reply.writeInt(0);
      }
      return true;
    }
  }
}
