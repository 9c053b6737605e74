package com.samsung.android.bixby.agent.mainui.window.capsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandLauncher;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindow;
import com.samsung.android.bixby.agent.renderer.JsObject;
import com.samsung.android.bixby.agent.renderer2.server.RendererServerStandIn;
import com.sun.net.httpserver.HttpServer;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The main window's controllers and windows are one per process, so this test runs in a class loader
 * of its own (its package instrumented), with the speech server and the renderer content server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CapsuleWindowAnswerTest.HostWebView.class,
        instrumentedPackages = {"com.samsung.android.bixby.agent.mainui.window.capsule", "com.tellerix.protos.service"})
public class CapsuleWindowAnswerTest {
    public static final List<String> ASKED = Collections.synchronizedList(new ArrayList<>());
    private static Server speech;
    private static HttpServer renderer;

    @Test
    public void aTypedRequestShowsItsAnswerTheConversationWindowClosesAndTwoMoreTurnsInTheOpenWindowAreAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.PACKAGE_USAGE_STATS);
        ShadowSettings.setCanDrawOverlays(true);
        startStandIns();

        type(null, "what is the weather in paris");
        playPageReady(rendererPage(), "what is the weather in paris");

        // The stand-in repeats the utterance: its answer shows in the capsule window, the request's window closed.
        assertEquals("what is the weather in paris", shownText(FlexCapsuleWindow.class, "response_text"));
        assertNull(shownWindow(ConversationWindow.class));

        // The answer has no speech: some seconds on, the capsule window still shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("what is the weather in paris", shownText(FlexCapsuleWindow.class, "response_text"));

        // A second turn from the capsule window's keyboard button, its windows still open.
        type(find(shownWindow(FlexCapsuleWindow.class), "keyboard_btn"), "and of italy");
        playPageReady(rendererPage(), "and of italy");

        assertEquals(Arrays.asList("what is the weather in paris", "and of italy"), ASKED);
        assertEquals("and of italy", shownText(FlexCapsuleWindow.class, "response_text"));

        // A third turn from the capsule window's mic button, its windows still open: the stand-in answers
        // how much audio it received.
        speakIntoMic();
        find(shownWindow(FlexCapsuleWindow.class), "mic_btn").performClick();
        playPageReady(rendererPage(), "bytes of audio");

        String answer = shownText(FlexCapsuleWindow.class, "response_text");
        assertTrue(answer, String.valueOf(answer).matches("[1-9]\\d* bytes of audio"));
    }

    /**
     * A page that goes full screen is told a top padding of 0: the dialog text's padding is not set
     * over it. The capsule view's package is named only to give this test a class loader of its own.
     */
    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.agent.mainui.view.capsule")
    public void aPageThatGoesFullScreenIsToldNoTopPadding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.PACKAGE_USAGE_STATS);
        ShadowSettings.setCanDrawOverlays(true);
        startStandIns();

        type(null, "show me a map of paris");
        WebView page = rendererPage();
        playPageReady(page, "show me a map of paris");

        // The page's call on the app's bridge: its content goes full screen.
        HostWebView.SCRIPTS.clear();
        ((JsObject) shadowOf(page).getJavascriptInterface("Android")).onContentHeightChange("FULL_SCREEN", "600");
        for (int i = 0; i < 20; i++) {
            idle();
        }

        String padding = null;
        for (String script : new ArrayList<>(HostWebView.SCRIPTS)) {
            if (script.contains("\"setPadding\"")) {
                padding = script;
            }
        }
        assertNotNull(padding);
        assertTrue(padding, padding.contains("{\"top\":\"0px\"}"));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        stopStandIns();
    }

    /** The host's microphone: 25 frames of 20 ms of speech (a loud square wave), then silence. */
    public static void speakIntoMic() {
        AtomicInteger frames = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                short sample = frames.getAndIncrement() < 25 ? (short) 3000 : 0;
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short value = (i / 2) % 20 < 10 ? sample : (short) -sample;
                    audioData[i] = (byte) value;
                    audioData[i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
    }

    public static void stopStandIns() {
        Security.removeProvider("AndroidKeyStore");
        speech.shutdownNow();
        renderer.stop(0);
    }

    /**
     * A provisioned device with a stored login, the speech stand-in set through the app's mock-server
     * setup broadcast and the renderer content stand-in through the app's debug endpoint setting.
     */
    public static void startStandIns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        speech = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(new SpeechServerStandIn() {
                    @Override
                    public StreamObserver<VivRequest> vivStream(StreamObserver<VivResponse> responseObserver) {
                        StreamObserver<VivRequest> stream = super.vivStream(responseObserver);
                        return new StreamObserver<VivRequest>() {
                            @Override
                            public void onNext(VivRequest request) {
                                if (request.getMetadataEvent().hasIntentRequest()) {
                                    ASKED.add(request.getMetadataEvent().getIntentRequest().getNl());
                                }
                                stream.onNext(request);
                            }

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
        renderer = RendererServerStandIn.start(0);
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        login.putString("api_server_url", "localhost");
        SaHelper.storeLoginBundle(login);
        app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("localhost",
                Collections.singleton("renderer@http://localhost:" + renderer.getAddress().getPort())).commit();
        app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
        idle();
        // The windows' controller binds the core; as on a device, an unbind does not report a disconnection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class),
                Robolectric.buildService(BixbyCoreService.class).create().get().onBind(null));
    }

    /** Opens the typing window (from the given keyboard button, or as the launcher does), types the text and presses GO. */
    public static void type(View keyboardButton, String text) throws InterruptedException {
        if (keyboardButton == null) {
            TypingCommandLauncher.show(null);
        } else {
            keyboardButton.performClick();
        }
        idle();
        EditText field = find(shownWindow(TypingCommandWindow.class), EditText.class);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** The capsule window's renderer page, once the app has loaded the renderer file into it. */
    public static WebView rendererPage() throws Exception {
        WebView page = null;
        for (int i = 0; i < 200 && (page == null || shadowOf(page).getLastLoadDataWithBaseURL() == null); i++) {
            idle();
            page = find(shownWindow(FlexCapsuleWindow.class), WebView.class);
        }
        assertNotNull(page);
        String loaded = shadowOf(page).getLastLoadDataWithBaseURL().data;
        String served = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/com/samsung/android/bixby/agent/renderer2/server/renderer.html")), "UTF-8");
        assertEquals(served.trim(), loaded.trim());
        assertTrue(shadowOf(page).getJavascriptInterface("Android") instanceof JsObject);
        return page;
    }

    /** The page's part: once the app has posted the result's dialog message, the page reports it ready. */
    public static void playPageReady(WebView page, String answer) throws InterruptedException {
        String posted = "\"onDialogMessage\",\"args\":[";
        for (int i = 0; i < 200 && !(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(posted)
                && String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(answer)); i++) {
            idle();
        }
        ((JsObject) shadowOf(page).getJavascriptInterface("Android")).onReady();
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /** The text of the shown view of that resource name in the shown window of that class, or null. */
    public static String shownText(Class<? extends View> window, String name) {
        View view = find(shownWindow(window), name);
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    public static View find(View root, String name) {
        Application app = RuntimeEnvironment.getApplication();
        return root == null ? null : root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    /** The shown window of that class among those the window manager holds. */
    public static <T extends View> T shownWindow(Class<T> type) {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (type.isInstance(window) && window.isShown()) {
                return type.cast(window);
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The host's WebView runs no script here: as a WebView does, it finishes each page it loads (Robolectric's
     * own successful page load) and ends each script the app evaluates (with no value).
     */
    @Implements(WebView.class)
    public static class HostWebView extends ShadowWebView {
        /** The scripts the app evaluated, in order. */
        public static final List<String> SCRIPTS = Collections.synchronizedList(new ArrayList<>());

        @Override
        @Implementation
        protected void setWebViewClient(WebViewClient client) {
            super.setWebViewClient(client);
            performSuccessfulPageLoadClientCallbacks();
        }

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            SCRIPTS.add(script);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue("null"));
            }
        }
    }
}
