/*
 * Defines the client side of an enrollment control interface: registering an
 * EnrollmentResultListener, starting, stopping, pausing and resuming enrollment, setting an
 * utterance count and setting a configuration of position and speech type. asInterface turns a raw
 * IBinder into an EnrollmentService, using the local object directly when it is in this process
 * and otherwise wrapping the binder in a proxy. The proxy writes the interface token and any
 * arguments into a pooled Parcel, sends it with a fixed transaction code and rethrows any remote
 * exception. For the boolean calls it then decodes one int from the reply as the result.
 */
package app.tormevan.enroll;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnrollmentService extends IInterface {
    boolean setUtteranceCount(int utterances) throws RemoteException;

    boolean stopEnroll() throws RemoteException;

    boolean resumeEnroll() throws RemoteException;

    boolean pauseEnroll() throws RemoteException;

    boolean startEnroll() throws RemoteException;

    void registerListener(EnrollmentResultListener enrollmentResultListener) throws RemoteException;

    void setEnrollmentConfig(int pos, int speechType) throws RemoteException;

    public static abstract class EnrollmentServiceStub extends Binder implements EnrollmentService {
        public static EnrollmentService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check before calling
            // any method.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.tormevan.enroll.IEnrollmentService");
            // Both checks are needed: a local interface registered under this descriptor is used
            // only if it really implements EnrollmentService; otherwise calls are marshalled
            // through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof EnrollmentService)) {
                return new EnrollmentServiceProxy(iBinder);
            }
            return (EnrollmentService) queryLocalInterface;
        }

        public static EnrollmentService getDefaultImpl() {
            // The fallback used when transact returns false; it stays null unless sDefaultImpl is
            // assigned, and then the proxy reads the reply as it stands.
            return EnrollmentServiceProxy.sDefaultImpl;
        }

        private static class EnrollmentServiceProxy implements EnrollmentService {
            /**
             * The binder all transactions go to; asBinder returns it, so passing this proxy
             * elsewhere hands over the remote binder, not the proxy.
             */
            private IBinder mRemote;
            public static EnrollmentService sDefaultImpl;

            EnrollmentServiceProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerListener(EnrollmentResultListener enrollmentResultListener) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block on
                // every path, including early returns and thrown exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    // A null listener is written as a null binder, so the remote receives null
                    // rather than this call failing.
                    data.writeStrongBinder(enrollmentResultListener != null ? enrollmentResultListener.asBinder() : null);
                    // Codes are registerListener 1, startEnroll 4, stopEnroll 5, pauseEnroll 6,
                    // resumeEnroll 7, setUtteranceCount 8 and setEnrollmentConfig 9. This proxy never
                    // sends 2 or 3, and the remote onTransact must use the same numbers.
                    if (!this.mRemote.transact(1, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        EnrollmentServiceStub.getDefaultImpl().registerListener(enrollmentResultListener);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean startEnroll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Defaults to false, and a nonzero int in the reply sets it, so a reply value of 1
                // returns true and 0 returns false.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    if (!this.mRemote.transact(4, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        // Returning from inside try still runs the finally block, so both parcels
                        // are recycled after the fallback returns.
                        return EnrollmentServiceStub.getDefaultImpl().startEnroll();
                    }
                    // readException must come first because the reply starts with the exception
                    // header; reading the int first would decode that header as the result.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean stopEnroll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    // Same pattern as startEnroll but with code 5; with no fallback set, a false
                    // transact still leads to reading the reply.
                    if (!this.mRemote.transact(5, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        return EnrollmentServiceStub.getDefaultImpl().stopEnroll();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean pauseEnroll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    // Code 6 here and code 7 in resumeEnroll must match the remote's numbering, or
                    // a pause would run as a resume.
                    if (!this.mRemote.transact(6, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        return EnrollmentServiceStub.getDefaultImpl().pauseEnroll();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean resumeEnroll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    if (!this.mRemote.transact(7, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        return EnrollmentServiceStub.getDefaultImpl().resumeEnroll();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setUtteranceCount(int utterances) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    // The count follows the token in the parcel, and the same value is passed
                    // unchanged to the fallback if transact fails.
                    data.writeInt(utterances);
                    if (!this.mRemote.transact(8, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        return EnrollmentServiceStub.getDefaultImpl().setUtteranceCount(utterances);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEnrollmentConfig(int pos, int speechType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.tormevan.enroll.IEnrollmentService");
                    // pos is written before speechType, and the remote must read them in the same order.
                    data.writeInt(pos);
                    data.writeInt(speechType);
                    // Only the exception status is read from the reply, so unlike the boolean
                    // calls this one reports no success flag.
                    if (!this.mRemote.transact(9, data, reply, 0) && EnrollmentServiceStub.getDefaultImpl() != null) {
                        EnrollmentServiceStub.getDefaultImpl().setEnrollmentConfig(pos, speechType);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
