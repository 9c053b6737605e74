/*
 * Defines the binder callback through which enrollment events are reported: progress, sample
 * quality, failure, a sentence, an enrollment state, a retry, voice detection and a score. The
 * stub maps transaction codes 1 through 8 to those callbacks. For each one it checks the interface
 * token, reads the arguments from the Parcel in parameter order and writes an empty success reply.
 * Any other code goes to Binder.onTransact.
 */
package app.tormevan.enroll;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnrollmentResultListener extends IInterface {
    void onEnrollmentState(boolean success, int numEnrollments, int retryCount);

    void onFailure(int reason);

    void onProgress(int percent, int numEnrollments);

    void onRetry(int currentSpeech);

    void onSampleQuality(int numFrames, int selectedSpeech, int sampleQuality);

    void onScore(float score, int currentSpeech);

    void onSentence(String sentence, int currentSpeech);

    void onVoiceDetected(boolean detected, int currentSpeech);

    public static abstract class EnrollmentResultListenerStub extends Binder implements EnrollmentResultListener {
        public EnrollmentResultListenerStub() {
            // Registers this object under the descriptor, so a same-process queryLocalInterface
            // finds it instead of building a proxy.
            attachInterface(this, "com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface transaction: reply with the descriptor
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Starts true and is cleared only when a case reads a zero int, so any nonzero
                // flag decodes as true.
                boolean z = true;
                switch (code) {
                    case 1:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // Java evaluates arguments left to right, so the first int becomes percent
                        // and the second numEnrollments; the sender must write them in that order.
                        onProgress(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onSampleQuality(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onFailure(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // The string is read before the int to match the parameter order; reading
                        // them the other way round would misalign the parcel.
                        onSentence(data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        if (data.readInt() == 0) {
                            z = false;
                        }
                        // Three ints are consumed here: the flag, then numEnrollments, then
                        // retryCount. For example a parcel holding 1, 3, 0 calls
                        // onEnrollmentState(true, 3, 0).
                        onEnrollmentState(z, data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onRetry(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        if (data.readInt() == 0) {
                            z = false;
                        }
                        // The flag int is read before currentSpeech, so a parcel holding 0, 2
                        // calls onVoiceDetected(false, 2).
                        onVoiceDetected(z, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // The score is read as a float, so the sender must write it with
                        // writeFloat for the value to decode as written.
                        onScore(data.readFloat(), data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        // Binder.onTransact handles only its own special codes and returns false
                        // for the rest, so the caller sees the call as unhandled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
