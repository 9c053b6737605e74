/*
 * Defines the Binder contract a client uses to drive a remote wakeup-audio sender, plus the
 * client-side code that calls it. Stub.asInterface turns an IBinder into a usable object: it
 * returns the local implementation when one lives in the same process, and otherwise wraps the
 * binder in Proxy. Proxy marshals each call into a Parcel and sends it one-way, so the caller
 * never waits for a result. Any responses are meant to arrive through the IWakeupAudioListener
 * passed with every call. The method docs describe a prepare, start, then done or cancel flow, but
 * the proxy itself enforces no order.
 */
package com.samsung.android.voicerecognition;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for sending wakeup audio data
 */
public interface ITormeVanAudioService extends IInterface {

    /**
     * Prepare to send audio frames
     *
     * @param listener The response callback {@link IWakeupAudioListener}
     */
    void prepareToSend(IWakeupAudioListener listener) throws RemoteException;

    /**
     * Start to send audio frames
     *
     * @param listener The response callback {@link IWakeupAudioListener}
     */
    void start(IWakeupAudioListener listener,
                      int best_wakeup_start_offset,
                      int best_wakeup_end_offset,
                      int wakeup_asr_start_offset,
                      int wakeup_asr_end_offset,
                      int asr_command_end_offset,
                      boolean requested_wakeup_sound,
                      boolean notify,
                      boolean send_camera,
                      boolean non_mic_source) throws RemoteException;

    /**
     * Finish sending audio frames
     *
     * @param listener The response callback {@link IWakeupAudioListener}
     */
    void done(IWakeupAudioListener listener) throws RemoteException;

    /**
     * Cancel sending audio frames
     *
     * @param listener The response callback {@link IWakeupAudioListener}
     */
    void cancel(IWakeupAudioListener listener) throws RemoteException;

    /**
     * Local-side Binder
     */
    abstract class Stub extends Binder implements ITormeVanAudioService {

        /**
         * Cast an IBinder object into an ITormeVanAudioService interface, generating a proxy if needed.
         */
        public static ITormeVanAudioService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }

            // queryLocalInterface returns an object only when the binder was created in this
            // process with this exact descriptor; calls then go straight to that object with no
            // parceling.
            IInterface iin = obj.queryLocalInterface("com.samsung.android.voicerecognition.ITormeVanAudioService");
            if ((iin != null) && (iin instanceof ITormeVanAudioService)) {
                return (ITormeVanAudioService)iin;
            }

            // Otherwise the binder belongs to another process, so every call is marshalled by
            // Proxy.
            return new ITormeVanAudioService.Stub.Proxy(obj);
        }

        /**
         * Proxy-side Binder
         */
        public static class Proxy implements ITormeVanAudioService {

            /**
             * Remote binder that every transaction is sent to; asBinder also returns it, so the
             * proxy can be passed back over Binder as that underlying object.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void prepareToSend(IWakeupAudioListener listener) throws RemoteException {

                // Parcels come from a shared pool and must be recycled; the finally block does
                // this even when transact throws.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
                    // A null listener is written as a null binder, so the receiving side gets null
                    // instead of this call failing.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // FLAG_ONEWAY with a null reply Parcel makes the call fire-and-forget:
                    // transact returns without waiting for the remote method, and nothing is read
                    // back.
                    mRemote.transact(Stub.TRANSACTION_prepareToSend, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void start(IWakeupAudioListener listener,
                            int best_wakeup_start_offset,
                            int best_wakeup_end_offset,
                            int wakeup_asr_start_offset,
                            int wakeup_asr_end_offset,
                            int asr_command_end_offset,
                            boolean requested_wakeup_sound,
                            boolean notify,
                            boolean send_camera,
                            boolean non_mic_source) throws RemoteException {

                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // The five offsets and then the four flags are written in parameter order; a
                    // Parcel carries no field names, so the receiver must read them in exactly
                    // this order.
                    _data.writeInt(best_wakeup_start_offset);
                    _data.writeInt(best_wakeup_end_offset);
                    _data.writeInt(wakeup_asr_start_offset);
                    _data.writeInt(wakeup_asr_end_offset);
                    _data.writeInt(asr_command_end_offset);
                    // Booleans travel as ints, 1 for true and 0 for false; for example,
                    // notify=true and send_camera=false write 1 and then 0 in those slots.
                    _data.writeInt((requested_wakeup_sound) ? 1 : 0);
                    _data.writeInt((notify) ? 1 : 0);
                    _data.writeInt((send_camera) ? 1 : 0);
                    _data.writeInt((non_mic_source) ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_start, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void done(IWakeupAudioListener listener) throws RemoteException {

                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_done, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void cancel(IWakeupAudioListener listener) throws RemoteException {

                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.voicerecognition.ITormeVanAudioService");
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_cancel, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * These codes tell the receiving side which method to run, so they must match its
         * numbering; a changed value would dispatch to the wrong method.
         */
        private static final int TRANSACTION_prepareToSend = 0x00000001;
        private static final int TRANSACTION_start         = 0x00000002;
        private static final int TRANSACTION_done          = 0x00000003;
        private static final int TRANSACTION_cancel        = 0x00000004;
    }
}
