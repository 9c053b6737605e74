/*
 * Defines the callback through which a wakeup-audio sender returns raw audio frames, RMS levels,
 * and stop and error notices to the client. Stub is the receiving end: a client subclasses it,
 * implements the four methods and hands the instance to the sender. The sender's Binder calls then
 * arrive in onTransact, which checks the interface token, reads each method's arguments in the
 * order they were written, and calls the matching method.
 */
package com.samsung.android.voicerecognition;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface receiving wakeup audio data
 */
public interface IWakeupAudioListener extends IInterface {

    /**
     * Received raw audio data
     *
     * @param audio audio frames
     * @param size audio size
     * @param sampleRate audio rate
     */
    void onReceiveRawData(byte[] audio, int size, int sampleRate) throws RemoteException;

    /**
     * received rms information
     *
     * @param rms audio rms for input speech
     */
    void onRMSChanged(int rms) throws RemoteException;

    /**
     * Audio stream stopped
     */
    void onStop() throws RemoteException;

    /**
     * Error occurred while streaming
     *
     * @param type error type
     */
    void onError(int type) throws RemoteException;

    /**
     * Local-side Binder
     */
    abstract class Stub extends Binder implements IWakeupAudioListener {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this descriptor lets queryLocalInterface on this binder return the
            // object itself, so callers in the same process skip parceling.
            attachInterface(this, "com.samsung.android.voicerecognition.IWakeupAudioListener");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code)
            {
                // Standard descriptor query, answered through the reply Parcel.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.voicerecognition.IWakeupAudioListener");
                    return true;
                case TRANSACTION_onReceiveRawData:
                    // enforceInterface rejects a Parcel whose leading token names a different
                    // interface, and it does so before any argument is read.
                    data.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");

                    // Reads follow the sender's write order: the array, then size, then sample
                    // rate; size arrives as its own value and is not taken from the array length.
                    byte[] audio = data.createByteArray();
                    int size = data.readInt();
                    int sampleRate = data.readInt();

                    onReceiveRawData(audio, size, sampleRate);
                    return true;
                case TRANSACTION_onRMSChanged:
                    data.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");

                    int rms = data.readInt();

                    onRMSChanged(rms);
                    return true;
                case TRANSACTION_onStop:
                    data.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");

                    onStop();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("com.samsung.android.voicerecognition.IWakeupAudioListener");

                    int type = data.readInt();

                    onError(type);
                    return true;
            }

            // Codes not handled above fall to Binder's default handling, which covers the
            // framework's own codes and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes 1 to 4 map to the four callbacks in declaration order and must match the sender's
         * numbering.
         */
        private static final int TRANSACTION_onReceiveRawData = 0x00000001;
        private static final int TRANSACTION_onRMSChanged     = 0x00000002;
        private static final int TRANSACTION_onStop           = 0x00000003;
        private static final int TRANSACTION_onError          = 0x00000004;
    }
}
