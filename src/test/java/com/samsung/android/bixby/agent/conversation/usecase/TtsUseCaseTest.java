/*
 * Runs the text-to-speech use case end to end against a local gRPC speech server. The test stores
 * a login bundle, registers a key store provider, and listens to every AudioTrack write. A first
 * request made before any server is set up fails with IllegalArgumentException. A mock-server
 * broadcast then points the client at the local port, and each of two answers must report STARTED
 * then DONE, play the expected byte count, and reach the server in order. The finally block
 * removes the listener, the provider and the server whatever the outcome.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.tts.TtsRequest;
import com.tellerix.protos.tts.TtsResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.net.ServerSocket;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The use case and its player are one per process, so this test runs in a class loader of its own (its
 * package instrumented): no player another test built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.agent.conversation.usecase")
public class TtsUseCaseTest {

    @Test
    public void spokenAnswersAreAskedOfTheServerAndPlayedAndAFailedOneLeavesTheNextFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        int port;
        // Opening a ServerSocket on port 0 picks a free port. It is closed at once so the gRPC
        // server can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // The service overrides ttsStream only to record each request's text, then lets the parent
        // class stream its answer.
        Server server = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(new SpeechServerStandIn() {
                    @Override
                    public void ttsStream(TtsRequest request, StreamObserver<TtsResponse> responseObserver) {
                        asked.add(request.getText());
                        super.ttsStream(request, responseObserver);
                    }
                }.bindService())
                .build()
                .start();
        AtomicInteger played = new AtomicInteger();
        // Sums the lengths of all audio buffers written to any shadow AudioTrack.
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(speaker);
        // The provider added here is removed by name, as AndroidKeyStore, in the finally block.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            // The login bundle gives the use case a user id and access token before any request is
            // made.
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            SaHelper.storeLoginBundle(login);
            TtsUseCase tts = ConversationEntryPoint.getInstance().getRepository();

            // No speech server is known yet (nothing provisioned): the request fails.
            tts.getServerTts("It is sunny and twenty degrees").test().assertError(IllegalArgumentException.class);

            // The setup broadcast carries the chosen port; idling the main looper delivers it
            // before the next request.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
            shadowOf(Looper.getMainLooper()).idle();
            // The stand-in speaks 100 ms (3200 bytes) a word.
            for (String text : new String[] {"It is sunny and twenty degrees", "Take an umbrella"}) {
                // The counter is reset for each answer, so each check covers only that answer's
                // audio.
                played.set(0);
                TestObserver<ActionStatus> speech = tts.getServerTts(text).test();
                speech.await(10, TimeUnit.SECONDS);
                speech.assertResult(ActionStatus.STARTED, ActionStatus.DONE);
                // For example, "Take an umbrella" has three words, so 3 × 3200 = 9600 bytes; the
                // first answer's six words give 19200.
                assertEquals(text.split(" ").length * 3200, played.get());
                // The player's thread ends the answer (it releases the shared player) after the
                // listener has heard DONE: the next answer waits for it, as a user's next request would.
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    if ("AudioPlayer".equals(thread.getName())) {
                        // join waits at most five seconds for each thread named AudioPlayer; a
                        // thread that has already ended returns at once.
                        thread.join(5000);
                    }
                }
            }
            // The failed first request never reached the server, so only the two spoken answers
            // were recorded, in order.
            assertEquals(Arrays.asList("It is sunny and twenty degrees", "Take an umbrella"), asked);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker);
            Security.removeProvider("AndroidKeyStore");
            server.shutdownNow();
        }
    }
}
