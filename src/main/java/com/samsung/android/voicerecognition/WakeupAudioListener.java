/*
 * Defines the callback side of a binder interface through which an audio service reports audio
 * buffers, state changes, wake-up events and errors. WakeupAudioListenerStub attaches itself under
 * its descriptor. In onTransact it checks each call's interface token, reads the arguments in
 * order and passes codes 1 to 4 to the four abstract callbacks that a subclass implements.
 */
package com.samsung.android.voicerecognition;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WakeupAudioListener extends IInterface
{
	  /** Local-side IPC implementation stub class. */
	  public static abstract class WakeupAudioListenerStub extends Binder implements WakeupAudioListener
	  {
	    public WakeupAudioListenerStub()
	    {
	      // Attaching the descriptor lets queryLocalInterface hand back this object directly to
	      // callers in the same process.
	      attachInterface(this, "com.samsung.android.voicerecognition.IWakeupAudioListener");
	    }
	    public IBinder asBinder()
	    {
	      return this;
	    }
	    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	    {
	      String descriptor = "com.samsung.android.voicerecognition.IWakeupAudioListener";
	      switch (code)
	      {
	      default:
	        return super.onTransact(code, data, reply, flags);
	      // Answers descriptor queries without a token check.
	      case IBinder.INTERFACE_TRANSACTION:
	        reply.writeString(descriptor);
	        return true;
	      case 1: {
	        data.enforceInterface(descriptor);
	        // The byte array is read first, then two ints, matching the parameter order of
	        // onAudioData.
	        byte[] _arg0 = data.createByteArray();
	        int _arg1 = data.readInt();
	        int _arg2 = data.readInt();
	        onAudioData(_arg0, _arg1, _arg2);
	        return true;
	      }
	      case 2:
	        data.enforceInterface(descriptor);
	        int _arg0 = data.readInt();
	        onStateChanged(_arg0);
	        return true;
	      case 3:
	        data.enforceInterface(descriptor);
	        onWakeup();
	        return true;
	      // Code 4 has no body inside the switch, so it leaves the switch and runs the error
	      // dispatch below. Every other branch returns inside the switch, so only code 4 reaches
	      // that code.
	      case 4:
	      }
	      
	        data.enforceInterface(descriptor);
	        int _arg0 = data.readInt();
	        onError(_arg0);
	        return true;
	    }
	  }
	  
	  public abstract void onAudioData(byte[] buffer, int offset, int length);
	  
	  public abstract void onStateChanged(int state);
	  
	  public abstract void onWakeup();
	  
	  public abstract void onError(int errorCode);
}
