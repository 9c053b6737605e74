/*
 * Client side of a Binder service that takes integer parameters, start and stop commands, and a
 * caption listener. asInterface turns an IBinder into a ClosedCaptionService, using a same-process
 * implementation when queryLocalInterface finds one and otherwise wrapping the binder in
 * ServiceProxy. Each proxy method writes an interface token and its arguments into a Parcel, sends
 * a numbered transaction, and rethrows any exception the remote side wrote into the reply. When
 * transact returns false and getDefault() is non-null, the call is repeated on that default
 * instead.
 */
package closedcaption.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClosedCaptionService extends IInterface {
    void setParameter(final String key, final int value) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void setListener(final ClosedCaptionResultListener listener) throws RemoteException;

    abstract class ServiceStub extends Binder implements ClosedCaptionService {

        /**
         * A null binder gives null rather than a proxy, so callers must check the result.
         */
        public static ClosedCaptionService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface interf = obj.queryLocalInterface("com.samsung.phoebus.wakeup.IClosedCaptionService");
                // The instanceof test keeps a local object registered under this descriptor but of
                // another type from being cast; such a binder is wrapped in a proxy like a remote
                // one.
                return (interf != null && interf instanceof ClosedCaptionService) ? (ClosedCaptionService) interf : new ServiceProxy(obj);
            }
        }

        public static ClosedCaptionService getDefault() {
            return ServiceProxy.instance;
        }

        private static class ServiceProxy implements ClosedCaptionService {
            private IBinder remote;
            /**
             * getDefault() returns this static field, which the fallback branches of every proxy
             * method consult.
             */
            public static ClosedCaptionService instance;

            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setParameter(final String key, final int value) throws RemoteException {
                // Both parcels come from the shared Parcel pool and must be recycled, which the
                // finally block does even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token has to come first, since the receiving stub calls enforceInterface
                    // before reading key and value in this same order.
                    data.writeInterfaceToken("com.samsung.phoebus.wakeup.IClosedCaptionService");
                    data.writeString(key);
                    data.writeInt(value);

                    // transact returns false when the remote side did not handle the code; only
                    // then, and only when a default exists, is the call repeated on it. In every
                    // other case readException rethrows an exception the remote side reported.
                    if (!remote.transact(1, data, reply, 0) && ServiceStub.getDefault() != null) {
                        ServiceStub.getDefault().setParameter(key, value);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.phoebus.wakeup.IClosedCaptionService");

                    // Code 2 must match the stub's mapping for start; setParameter uses 1 and stop
                    // uses 3.
                    if (!remote.transact(2, data, reply, 0) && ServiceStub.getDefault() != null) {
                        ServiceStub.getDefault().start();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.phoebus.wakeup.IClosedCaptionService");

                    if (!remote.transact(3, data, reply, 0) && ServiceStub.getDefault() != null) {
                        ServiceStub.getDefault().stop();
                    } else {
                        reply.readException();
                    }

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setListener(final ClosedCaptionResultListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.phoebus.wakeup.IClosedCaptionService");
                    // A null listener is sent as a null binder; otherwise the listener's binder
                    // goes across, so the remote side can call back into it.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // setListener uses transaction code 5, so the receiving side must map 5, not
                    // 4, to this call.
                    if (!remote.transact(5, data, reply, 0) && ServiceStub.getDefault() != null) {
                        ServiceStub.getDefault().setListener(listener);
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
