package app.tormevan.enroll;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnrollmentResultListener extends IInterface {
    void onEnrollmentState(boolean z, int i, int i2);

    void onFailure(int i);

    void onProgress(int i, int i2);

    void onRetry(int i);

    void onSampleQuality(int i, int i2, int i3);

    void onScore(float f, int i);

    void onSentence(String str, int i);

    void onVoiceDetected(boolean z, int i);

    public static abstract class EnrollmentResultListenerStub extends Binder implements EnrollmentResultListener {
        public EnrollmentResultListenerStub() {
            // Registers under the descriptor so in-process lookups skip the proxy path.
            attachInterface(this, "com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is the interface transaction: reply with the descriptor
            if (i != 1598968902) {
                // Shared true default. Cases 5 and 7 clear it only when the first int is 0, so any
                // nonzero int reads as true.
                boolean z = true;
                // Codes 1 to 8 are progress, sample quality, failure, sentence, enrollment state,
                // retry, voice detected and score. Senders must use this mapping.
                switch (i) {
                    case 1:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // Java evaluates arguments left to right, so reads follow parameter order;
                        // the sender must write them in that order.
                        onProgress(parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onSampleQuality(parcel.readInt(), parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 3:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onFailure(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 4:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // The string is read before the int, and readString can yield null if null
                        // was written.
                        onSentence(parcel.readString(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 5:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        if (parcel.readInt() == 0) {
                            z = false;
                        }
                        // The boolean arrives as an int ahead of the two int arguments. For
                        // example, 1, 3, 5 gives (true, 3, 5).
                        onEnrollmentState(z, parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 6:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        onRetry(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 7:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        if (parcel.readInt() == 0) {
                            z = false;
                        }
                        onVoiceDetected(z, parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 8:
                        parcel.enforceInterface("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                        // The float is read before the int; swapping the order would misread both
                        // values.
                        onScore(parcel.readFloat(), parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    // Unrecognised codes fall through to Binder's default handling.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                parcel2.writeString("com.samsung.android.tormevan.enroll.IEnrollmentResultListener");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
