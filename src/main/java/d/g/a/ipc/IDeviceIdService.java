/*
 * Binder interface that fetches a device identifier string from a bound service. asInterface
 * returns the in-process implementation when the binder's local interface matches the descriptor.
 * Otherwise it wraps the binder in a Proxy. The Proxy sends transaction code 1 with only the
 * interface token, then reads an exception marker and the string from the reply.
 */
package d.g.a.ipc;

public interface IDeviceIdService extends android.os.IInterface {

    String getDeviceId() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This descriptor must match the service side's; otherwise the local lookup fails, and
            // the remote side rejects the token written in getDeviceId.
            android.os.IInterface iin = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin != null && iin instanceof IDeviceIdService) {
                return (IDeviceIdService) iin;
            }
            return new IDeviceIdService.Stub.Proxy(obj);
        }

        private static class Proxy implements IDeviceIdService {
            private android.os.IBinder remote;
            public static IDeviceIdService sDefaultImpl;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    boolean transactSuccess = remote.transact(1, data, reply, 0);
                    if (!transactSuccess) {
                        // Delegates to the default implementation only when transact returns false
                        // and one has been set; the finally block still recycles both parcels on
                        // this early return.
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getDeviceId();
                        }
                    }
                    // readException rethrows any exception the service wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }

        public static IDeviceIdService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
