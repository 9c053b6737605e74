/*
 * Runs the typing command window end to end against a local gRPC server: two texts are typed and
 * sent one after the other, and the test checks that the server received both natural-language
 * requests, in order. The server wraps SpeechServerStandIn's vivStream. Each request that carries
 * an intent request has its nl text appended to a shared list and is then passed on unchanged, and
 * the test thread polls that list. Before typing, the device is marked provisioned, a login is
 * stored, a broadcast points the app at the server's port, and binds to BixbyCoreService are
 * routed to an instance created here.
 */
package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import static com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindowTest.find;
import static com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindowTest.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Runs in a class loader of its own, as TypingCommandWindowTest does, with the core and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.samsung.android.bixby.agent.mainui.window.typingcommand", "com.tellerix.protos.service"})
public class TypingCommandWindowServerTest {

    @Test
    public void twoTextsTypedOneAfterTheOtherBothReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The provisioning flag, the cached value and the stored service id are all set, so the
        // request path sees a provisioned device.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        int port;
        // Port 0 asks the system for a free port; the socket is closed again at once so that the
        // gRPC server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Written from gRPC server threads and read from the test thread, hence the synchronized
        // wrapper.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        Server server = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(new SpeechServerStandIn() {
                    @Override
                    public StreamObserver<VivRequest> vivStream(StreamObserver<VivResponse> responseObserver) {
                        StreamObserver<VivRequest> stream = super.vivStream(responseObserver);
                        return new StreamObserver<VivRequest>() {
                            @Override
                            public void onNext(VivRequest request) {
                                // Only requests whose metadata event holds an intent request are
                                // recorded; every request, recorded or not, is still forwarded to
                                // the wrapped stream.
                                if (request.getMetadataEvent().hasIntentRequest()) {
                                    asked.add(request.getMetadataEvent().getIntentRequest().getNl());
                                }
                                stream.onNext(request);
                            }

                            // Errors and completion go straight to the wrapped stream, so its own
                            // handling of the call's end is kept.
                            @Override
                            public void onError(Throwable t) {
                                stream.onError(t);
                            }

                            @Override
                            public void onCompleted() {
                                stream.onCompleted();
                            }
                        };
                    }
                }.bindService())
                .build()
                .start();
        // TextConversationTest.DeviceKeyStore stays registered as a security provider for the rest
        // of the test; the finally block removes the provider named AndroidKeyStore and shuts the
        // server down, whether or not the assertion passes.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            SaHelper.storeLoginBundle(login);
            // The port travels as this broadcast's PORT extra; idling the main looper delivers the
            // broadcast before any window is opened.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
            shadowOf(Looper.getMainLooper()).idle();
            // The windows' controller binds the core; as on a device, an unbind does not report a disconnection.
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
            // Any bind to BixbyCoreService now receives the binder of this freshly created
            // service.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class),
                    Robolectric.buildService(BixbyCoreService.class).create().get().onBind(null));

            for (String text : new String[] {"remind me to water the plants", "play some jazz"}) {
                // Each round opens the window again, because sending a text leaves it closed, as
                // TypingCommandWindowTest asserts.
                TypingCommandLauncher.show(null);
                shadowOf(Looper.getMainLooper()).idle();
                EditText field = find(shownWindow(TypingCommandWindow.class), EditText.class);
                field.setText(text);
                field.onEditorAction(EditorInfo.IME_ACTION_GO);
                // Waits up to 200 rounds of 50 ms, about 10 seconds, for the server to see this
                // text before the next one is typed. Each round idles the main looper so that
                // posted work runs; on a timeout the loop just ends and the final assertion
                // reports the failure.
                for (int i = 0; i < 200 && !asked.contains(text); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
            }

            // List equality proves that both texts arrived exactly once each, in typing order, and
            // that no other intent request reached the server.
            assertEquals(Arrays.asList("remind me to water the plants", "play some jazz"), asked);
        } finally {
            Security.removeProvider("AndroidKeyStore");
            server.shutdownNow();
        }
    }
}
