/*
 * Exercises the AIDL pair of service and callback in one process through raw binder transactions.
 * transact writes the interface token and the arguments, sends the call and rethrows any exception
 * from the reply. The service stub keeps the callback it was given and answers each command
 * through it, so setCallback must arrive before sendCommand. A Proxy around the callback's binder
 * then shows that the marshalled path reaches the same stub.
 */
package com.samsung.android.bixby.agent;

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
public class IBixbyAgentAppServiceCallbackTest {

    /**
     * A client registers its callback with the service through the service's binder, sends a
     * command, and the service answers through the callback; a proxy, as another process holds,
     * reaches the callback too.
     */
    @Test
    public void theServiceAnswersThroughTheRegisteredCallback() throws RemoteException {
        // Collects responses in arrival order, which the final assertion relies on.
        List<String> responses = new ArrayList<>();
        IBixbyAgentAppServiceCallback.Stub client = new IBixbyAgentAppServiceCallback.Stub() {
            @Override
            public void onResponse(String response) {
                responses.add(response);
            }
        };
        IBinder service = new IBixbyAgentAppService.Stub() {
            // Null until setCallback runs; sendCommand before that would throw.
            private IBixbyAgentAppServiceCallback callback;

            @Override
            public void setCallback(IBixbyAgentAppServiceCallback callback) {
                this.callback = callback;
            }

            @Override
            public void sendCommand(String command) throws RemoteException {
                callback.onResponse("done: " + command);
            }
        };

        // This test sends setCallback as code 2 and sendCommand as code 1. The callback binder is
        // written first, so the command that follows has somewhere to answer.
        transact(service, 2, data -> data.writeStrongBinder(client));
        transact(service, 1, data -> data.writeString("lights on"));
        // The proxy marshals onResponse into a transaction on the client's binder, the way another
        // process would call it, and it lands in the same list after the first response.
        new IBixbyAgentAppServiceCallback.Stub.Proxy(client).onResponse("from afar");

        assertEquals(List.of("done: lights on", "from afar"), responses);
    }

    private static void transact(IBinder binder, int code, java.util.function.Consumer<Parcel> writer)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Generated stubs check this descriptor before reading any argument, so it must equal
            // the service interface's name exactly.
            data.writeInterfaceToken("com.samsung.android.bixby.agent.IBixbyAgentAppService");
            writer.accept(data);
            binder.transact(code, data, reply, 0);
            // Rethrows on this side any exception the service wrote into the reply, so a failing
            // handler fails the test.
            reply.readException();
        } finally {
            // Both parcels go back to the pool in finally, even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }
}
