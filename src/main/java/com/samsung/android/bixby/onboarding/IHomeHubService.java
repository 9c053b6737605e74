/*
 * Declares a Binder interface with five onboarding operations. Four of them pass an
 * IHomeHubCallback, through which results travel; completeOnBoarding takes no arguments. Stub
 * implementations receive incoming transactions in onTransact, which reads the arguments from the
 * Parcel by transaction code and calls the matching abstract method.
 */
package com.samsung.android.bixby.onboarding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHomeHubService extends IInterface {
    void agreeTerms(IHomeHubCallback iHomeHubCallback) throws RemoteException;

    void completeOnBoarding();

    void getBixbyPermissions(IHomeHubCallback iHomeHubCallback) throws RemoteException;

    void getBixbyTerms(IHomeHubCallback iHomeHubCallback) throws RemoteException;

    void getBixbyTermsByCountryCode(String countryCode, IHomeHubCallback iHomeHubCallback) throws RemoteException;

    /**
     * Implementations extend Stub. The constructor attaches the object under the descriptor
     * string, which lets a caller in the same process get this object back without going through
     * Parcels.
     */
    abstract class Stub extends Binder implements IHomeHubService {
        public Stub() {
            attachInterface(this, "com.samsung.android.bixby.onboarding.IHomeHubService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes map to methods as 1 getBixbyTerms, 2 agreeTerms, 3 getBixbyPermissions, 4
            // completeOnBoarding and 5 getBixbyTermsByCountryCode. A sending proxy must use the
            // same numbers.
            if (code == 1) {
                // enforceInterface rejects a Parcel whose leading interface token does not equal
                // this descriptor, before any argument is read.
                data.enforceInterface("com.samsung.android.bixby.onboarding.IHomeHubService");
                getBixbyTerms(IHomeHubCallback.Stub.asInterface(data.readStrongBinder()));
                // The reply carries only the no-exception marker. Any result data reaches the
                // caller through the callback, not through the reply Parcel.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.samsung.android.bixby.onboarding.IHomeHubService");
                agreeTerms(IHomeHubCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("com.samsung.android.bixby.onboarding.IHomeHubService");
                getBixbyPermissions(IHomeHubCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 4) {
                data.enforceInterface("com.samsung.android.bixby.onboarding.IHomeHubService");
                completeOnBoarding();
                reply.writeNoException();
                return true;
            } else if (code == 5) {
                data.enforceInterface("com.samsung.android.bixby.onboarding.IHomeHubService");
                // The String is read before the binder. The sender must write the country code
                // first and the callback second, or the reads misalign.
                getBixbyTermsByCountryCode(data.readString(), IHomeHubCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                // Unrecognized codes go to Binder's default handling. INTERFACE_TRANSACTION is
                // answered in the else branch below.
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.samsung.android.bixby.onboarding.IHomeHubService");
                return true;
            }
        }

    }
}
