package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.VivRequest;

import io.grpc.ForwardingServerCallListener;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The core service, bound by the app's windows as the host binds it, talking to the speech server stand-in (through
 * the app's mock-server setup broadcast) with a signed-in account; keeps what the stand-in is asked.
 */
final class CoreWithSpeechStandIn implements AutoCloseable {
    private final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private final Server speech;
    final BixbyCoreService.CoreServiceBinder core;

    CoreWithSpeechStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ServerInterceptor listening = new ServerInterceptor() {
            @Override
            public <Q, A> ServerCall.Listener<Q> interceptCall(ServerCall<Q, A> call, Metadata headers, ServerCallHandler<Q, A> next) {
                return new ForwardingServerCallListener.SimpleForwardingServerCallListener<Q>(next.startCall(call, headers)) {
                    @Override
                    public void onMessage(Q message) {
                        if (message instanceof VivRequest && ((VivRequest) message).getMetadataEvent().hasIntentRequest()) {
                            heard.add(((VivRequest) message).getMetadataEvent().getIntentRequest().getNl());
                        }
                        super.onMessage(message);
                    }
                };
            }
        };
        speech = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(new SpeechServerStandIn().bindService(), listening)).build().start();
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        login.putString("api_server_url", "localhost");
        SaHelper.storeLoginBundle(login);
        app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
        shadowOf(Looper.getMainLooper()).idle();
        core = (BixbyCoreService.CoreServiceBinder) Robolectric.buildService(BixbyCoreService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class), core);
    }

    /** What the stand-in is asked, up to count requests; meanwhile the main window (the host has no capsule renderer) reports itself ready. */
    List<String> awaitHeard(int count) throws InterruptedException {
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 300 && asked.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            core.getSessionStateListener().onUiReady();
            String request = heard.poll(50, TimeUnit.MILLISECONDS);
            if (request != null) {
                asked.add(request);
            }
        }
        return asked;
    }

    @Override
    public void close() {
        speech.shutdownNow();
    }
}
