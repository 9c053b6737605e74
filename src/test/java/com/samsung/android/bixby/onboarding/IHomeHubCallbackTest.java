/*
 * Drives the IHomeHubService and IHomeHubCallback stubs with hand-written Binder transactions,
 * writing each parcel the way a proxy would. That pins both the transaction codes and the parcel
 * layout. getBixbyPermissions answers through the callback binder that the client sent. A second
 * parcel is then addressed straight to the callback, as a response from another process would be.
 */
package com.samsung.android.bixby.onboarding;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IHomeHubCallbackTest {

    /**
     * A client passes its callback to the service through the service's binder and the service
     * answers through it; a response sent from another process reaches the callback too.
     */
    @Test
    public void theServiceAnswersThroughTheClientsCallback() throws RemoteException {
        List<String> responses = new ArrayList<>();
        // The callback records each response as "status data", so the assertion also checks the
        // order of the calls.
        IHomeHubCallback.Stub client = new IHomeHubCallback.Stub() {
            @Override
            public void onResponse(boolean status, String data) {
                responses.add(status + " " + data);
            }
        };
        IBinder service = new IHomeHubService.Stub() {
            @Override
            public void agreeTerms(IHomeHubCallback callback) {
            }

            @Override
            public void completeOnBoarding() {
            }

            @Override
            public void getBixbyPermissions(IHomeHubCallback callback) throws RemoteException {
                // The only service method that answers; the others do nothing.
                callback.onResponse(false, "BXE_0201");
            }

            @Override
            public void getBixbyTerms(IHomeHubCallback callback) {
            }

            @Override
            public void getBixbyTermsByCountryCode(String countryCode, IHomeHubCallback callback) {
            }
        };

        // Code 3 must be the one the stub routes to getBixbyPermissions, since only that method
        // produces the first response. The callback is written as a strong binder for the stub to
        // read back.
        transact(service, 3, "com.samsung.android.bixby.onboarding.IHomeHubService", data -> data.writeStrongBinder(client));
        // onResponse is the callback's first transaction. Its boolean goes into the parcel as an
        // int, so 1 arrives as true, followed by the string.
        transact(client, IBinder.FIRST_CALL_TRANSACTION, "com.samsung.android.bixby.onboarding.IHomeHubCallback", data -> {
            data.writeInt(1);
            data.writeString("{\"terms\":[]}");
        });

        // The service's response comes first, then the one sent straight to the callback.
        assertEquals(List.of("false BXE_0201", "true {\"terms\":[]}"), responses);
    }

    private static void transact(IBinder binder, int code, String descriptor, java.util.function.Consumer<Parcel> writer)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The stub checks this interface token before reading the arguments.
            data.writeInterfaceToken(descriptor);
            writer.accept(data);
            // Flags 0 make the call synchronous, not one-way, so reply is filled when transact
            // returns.
            binder.transact(code, data, reply, 0);
            // readException rethrows any exception the stub wrote into the reply.
            reply.readException();
        } finally {
            // The finally block recycles both parcels, returning them to the pool even when the
            // call throws.
            reply.recycle();
            data.recycle();
        }
    }
}
