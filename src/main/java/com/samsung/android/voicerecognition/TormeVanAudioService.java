/*
 * Defines the client side of a binder interface for driving wake-up audio capture and attaching
 * WakeupAudioListener callbacks that live in another process. asInterface turns a raw IBinder into
 * a usable TormeVanAudioService, either the in-process object or a proxy. Each proxy method packs
 * the interface token, the listener's binder and any arguments into a Parcel. It then sends the
 * Parcel one-way under its own transaction code, 1 through 4. When transact returns false and a
 * default implementation has been set in sDefaultImpl, the same call is passed to that object
 * instead.
 */
package com.samsung.android.voicerecognition;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TormeVanAudioService extends IInterface
{
	  /** Local-side IPC implementation stub class. */
	  public static abstract class TormeVanAudioServiceStub extends Binder implements TormeVanAudioService
	  {
	    /**
	     * Returns null for a null binder. Returns the local object when the binder was attached
	     * under this descriptor in the same process. Otherwise it wraps the binder in a new proxy
	     * that forwards every call over it.
	     */
	    public static TormeVanAudioService asInterface(IBinder obj)
	    {
	      if (obj == null) {
	        return null;
	      }
	      IInterface iin = obj.queryLocalInterface("com.samsung.android.voicerecognition.ITormeVanAudioService");
	      if ((iin != null) && ((iin instanceof TormeVanAudioService))) {
	        return (TormeVanAudioService)iin;
	      }
	      return new TormeVanAudioServiceStub.TormeVanAudioServiceProxy(obj);
	    }

	    private static class TormeVanAudioServiceProxy implements TormeVanAudioService {
	      private IBinder remote;

	      TormeVanAudioServiceProxy(IBinder remote)
	      {
	        this.remote = remote;
	      }

	      public IBinder asBinder()
	      {
	        return this.remote;
	      }

	      public void registerListener(WakeupAudioListener listener) throws RemoteException
	      {
	        Parcel _data = Parcel.obtain();
	        try {
	          // The token comes first so the receiving side can check the descriptor before
	          // reading any arguments.
	          _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
	          // A null listener is sent as a null binder rather than failing on the client.
	          _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
	          // Code 1 identifies registerListener. Flag 1 makes the call one-way, so no reply
	          // Parcel is passed and the method returns without waiting for the service.
	          boolean _status = this.remote.transact(1, _data, null, 1);
	          // The default implementation is used only when transact returns false and one has
	          // been set. Otherwise the call simply ends.
	          if (!_status) {
	            if (TormeVanAudioServiceStub.getDefaultImpl() != null) {
	              TormeVanAudioServiceStub.getDefaultImpl().registerListener(listener);
	              return;
	            }
	          }
	        } finally {
	          // The Parcel is recycled on every path, including the early return after the
	          // fallback and a thrown RemoteException.
	          _data.recycle();
	        }
	      }

	      public void startWakeup(WakeupAudioListener listener, int staticModel, int dynamicModel, int noiseModel, int VAD, int wakeupEngine, boolean includeSIS, boolean includeLVAD, boolean includeCD, boolean includePP) throws RemoteException
	      {
	        Parcel _data = Parcel.obtain();
	        try {
	          _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
	          _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
	          // The receiving side must read the arguments in exactly this order: listener, five
	          // ints, then four flags.
	          _data.writeInt(staticModel);
	          _data.writeInt(dynamicModel);
	          _data.writeInt(noiseModel);
	          _data.writeInt(VAD);
	          _data.writeInt(wakeupEngine);
	          // Booleans travel as ints, 1 for true and 0 for false.
	          _data.writeInt(includeSIS ? 1 : 0);
	          _data.writeInt(includeLVAD ? 1 : 0);
	          _data.writeInt(includeCD ? 1 : 0);
	          _data.writeInt(includePP ? 1 : 0);
	          // Code 2 marks startWakeup, sent one-way like the other calls.
	          boolean _status = this.remote.transact(2, _data, null, 1);
	          if (!_status) {
	            if (TormeVanAudioServiceStub.getDefaultImpl() != null) {
	              TormeVanAudioServiceStub.getDefaultImpl().startWakeup(listener, staticModel, dynamicModel, noiseModel, VAD, wakeupEngine, includeSIS, includeLVAD, includeCD, includePP);
	              return;
	            }
	          }
	        } finally {
	          _data.recycle();
	        }
	      }

	      public void unregisterListener(WakeupAudioListener listener) throws RemoteException
	      {
	        Parcel _data = Parcel.obtain();
	        try {
	          _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
	          _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
	          // Code 3 marks unregisterListener.
	          boolean _status = this.remote.transact(3, _data, null, 1);
	          if (!_status) {
	            if (TormeVanAudioServiceStub.getDefaultImpl() != null) {
	              TormeVanAudioServiceStub.getDefaultImpl().unregisterListener(listener);
	              return;
	            }
	          }
	        } finally {
	          _data.recycle();
	        }
	      }

	      public void removeListener(WakeupAudioListener listener) throws RemoteException
	      {
	        Parcel _data = Parcel.obtain();
	        try {
	          _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
	          _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
	          // Code 4 marks removeListener. The packing matches unregisterListener, and only the
	          // code differs.
	          boolean _status = this.remote.transact(4, _data, null, 1);
	          if (!_status) {
	            if (TormeVanAudioServiceStub.getDefaultImpl() != null) {
	              TormeVanAudioServiceStub.getDefaultImpl().removeListener(listener);
	              return;
	            }
	          }
	        } finally {
	          _data.recycle();
	        }
	      }

	      /**
	       * This fallback is read through getDefaultImpl. It stays null unless other code assigns
	       * it.
	       */
	      public static TormeVanAudioService sDefaultImpl;
	    }

	    public static TormeVanAudioService getDefaultImpl()
	    {
	      return TormeVanAudioServiceProxy.sDefaultImpl;
	    }
	  }

	  public abstract void registerListener(WakeupAudioListener listener)
	    throws RemoteException;

	  public abstract void startWakeup(WakeupAudioListener listener, int staticModel, int dynamicModel, int noiseModel, int VAD, int wakeupEngine, boolean includeSIS, boolean includeLVAD, boolean includeCD, boolean includePP)
	    throws RemoteException;

	  public abstract void unregisterListener(WakeupAudioListener listener)
	    throws RemoteException;

	  public abstract void removeListener(WakeupAudioListener listener)
	    throws RemoteException;
}
