/*
 * Runs a typed request end to end against a local gRPC speech server. The server listens on a free
 * port, an in-memory provider registered as the device key store lets the signed-in account be
 * stored, and a broadcast points the app at the server. The core service is then bound, a listener
 * copies each query result's message into a queue, and the test pumps the main looper until one
 * arrives. The buffering-media test runs the same body with an active media session registered
 * first. The finally block flushes tracker logs, removes the provider and stops the server.
 */
package com.samsung.android.bixby.agent.coreservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.DrivingModeDisplay;

import io.grpc.Server;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class TextConversationTest {

    @Test
    public void aTypedUtteranceIsAnsweredWhileAMediaAppIsBuffering() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A controller for a new session named "player", which the shadow then gives a package
        // name of its own.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setPackageName("com.example.player");
        // Playback is put in the buffering state at position 0 and speed 1.
        shadowOf(player).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_BUFFERING, 0, 1f).build());
        // Registering the controller with the session manager makes it visible to the app as an
        // active media session while the request runs.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);

        // Calls the other test method directly, so its whole setup, request and teardown run
        // inside this test with the player in place.
        aTypedUtteranceGoesToTheServerAndItsAnswerReachesTheListener();
    }

    @Test
    public void aTypedUtteranceGoesToTheServerAndItsAnswerReachesTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        int port;
        // Port 0 makes the system choose a free port; the socket is closed at once so the speech
        // server can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The app is pointed at this server by the setup broadcast below.
        Server server = SpeechServerStandIn.start(port);
        // Must be registered before storeLoginBundle, which encrypts with the provider of this
        // name.
        Security.addProvider(new DeviceKeyStore());
        try {
            // A signed-in account, as the account sign-in stores it.
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            SaHelper.storeLoginBundle(login);
            // The broadcast carries the server's port; idling the main looper delivers it to its
            // receiver before the core service is created.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
            shadowOf(Looper.getMainLooper()).idle();
            BixbyCoreService service = Robolectric.buildService(BixbyCoreService.class).create().get();
            // A null intent is passed; the binder is cast to reach the core's own API.
            BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder) service.onBind(null);
            // Polling with a timeout also gives the app's background threads time to work between
            // main-looper idles.
            LinkedBlockingQueue<String> shown = new LinkedBlockingQueue<>();
            // Callbacks go through a handler on the main looper, so they only run when the loop
            // below idles it.
            core.addAgentListener(new AgentListener() {
                @Override
                public void onDrivingModeDisplay(DrivingModeDisplay display) {
                    // The main window shows up for the answer and reports itself ready.
                    core.getSessionStateListener().onUiReady();
                }

                @Override
                public void onQueryResult(QueryResult result) {
                    shown.add(result.getMessage());
                }
            }, new Handler(Looper.getMainLooper()));

            // Sends the utterance as text input; its answer comes back through onQueryResult.
            core.getIntentRequestSender().sendWithMethod("what time is it", null, false, InputMethodType.TEXT);

            String answer = null;
            // Up to 300 rounds of idling the main looper and then waiting up to 100 ms, about 30 s
            // in all, stopping at the first message.
            for (int i = 0; i < 300 && answer == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                answer = shown.poll(100, TimeUnit.MILLISECONDS);
            }
            // The answer's message is expected to equal the typed text exactly.
            assertEquals("what time is it", answer);
        } finally {
            // The tracker keeps this request's logs in a database that outlives the test: send them
            // as the next request would.
            TestObserver<ArrayList<ArrayList<String>>> sent = BixbyTracker.getLogData().test();
            // The observer is subscribed before the send so the emission it waits for is counted;
            // awaitCount sleeps in 10 ms steps for up to 5000 ms until one list arrives.
            BixbyTracker.sendTrackingLogs();
            sent.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
            // Removed by name so the in-memory provider does not stay in the JVM-wide provider
            // list after this test.
            Security.removeProvider("AndroidKeyStore");
            // shutdownNow stops the server without waiting for open calls to finish.
            server.shutdownNow();
        }
    }

    /** The device key store the account store encrypts with, which the host lacks: keys in memory. */
    public static final class DeviceKeyStore extends Provider {
        /**
         * Static, so every Keys and Generator instance shares one alias-to-key map, and generated
         * keys stay until an entry is deleted.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeyStore() {
            // Registered under the name "AndroidKeyStore" so lookups by that provider name reach
            // it; the version and description are informational only.
            super("AndroidKeyStore", "1", "keys in memory");
            // The anonymous Service builds Keys directly instead of loading the class by name.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Keys.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Keys();
                }
            });
            // AES is the only key generation offered.
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        /**
         * Makes random AES keys and files each under the alias given at init.
         */
        static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // The spec must be a KeyGenParameterSpec or the cast throws ClassCastException;
                // its keystore alias names the next generated key.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            /**
             * Init without a spec keeps whatever alias was set before.
             */
            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // Always 32 random bytes, a 256-bit key, whatever key size was asked for.
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // Stored before returning so the key store can hand the same key back by alias.
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Presents the shared map as a key store of secret keys only: no certificates, and loading
         * or storing changes nothing.
         */
        static final class Keys extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            @Override
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                // An unknown alias gives a null key, which the SecretKeyEntry constructor rejects
                // with NullPointerException.
                return new KeyStore.SecretKeyEntry((SecretKey) KEYS.get(alias));
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                // Every held entry is a key, so this answers the same as engineContainsAlias.
                return KEYS.containsKey(alias);
            }

            /**
             * Nothing to load: the static map is the whole store.
             */
            @Override
            public void engineLoad(java.io.InputStream stream, char[] password) {
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(KEYS.keySet());
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                // Replaces any key already under the alias; password and chain are ignored.
                KEYS.put(alias, key);
            }

            /**
             * Keys given as encoded bytes are not kept.
             */
            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            @Override
            public void engineDeleteEntry(String alias) {
                // Removing an alias that is not present does nothing.
                KEYS.remove(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(java.io.OutputStream stream, char[] password) {
            }
        }
    }
}
