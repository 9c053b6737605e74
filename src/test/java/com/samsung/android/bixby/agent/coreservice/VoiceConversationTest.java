/*
 * Drives a spoken request from the mic-button broadcast to the server's answer. A local gRPC
 * server wraps the speech server's logic and opens a latch once the app's speech request arrives;
 * the shadow audio source blocks on that latch, then returns frames of square wave followed by
 * silence. With the account stored, the device provisioned and the core service bound, the test
 * waits for an answer. It then checks how many frames were read and that the server's byte count
 * is whole encoded packets. A second test encodes one short chunk directly. Process-wide state is
 * undone in finally.
 */
package com.samsung.android.bixby.agent.coreservice;

import static org.junit.Assert.assertEquals;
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
import android.security.keystore.KeyGenParameterSpec;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.audio.codec.CodecFactory;
import com.samsung.android.bixby.agent.audio2.AudioEncoder;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.DrivingModeDisplay;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The program's controller and windows are one per process, so this test runs in a class loader of
 * its own (the stand-in server's package instrumented): no window or controller another test left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tellerix.protos.service")
public class VoiceConversationTest {

    @Test
    public void aSpokenRequestStreamsItsAudioUntilTheEndPointAndTheServersAnswerReachesTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.PACKAGE_USAGE_STATS);
        ShadowSettings.setCanDrawOverlays(true);
        // A provisioned device.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        // The same service id goes into the cached value and the provision preferences, so either
        // lookup finds it; commit writes the preference synchronously.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        int port;
        // The system picks a free port and the socket is closed again so the gRPC server can take
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The user speaks once the app has opened its speech request on the server: 25 frames of 20 ms
        // (a loud square wave), then silence.
        CountDownLatch requestOpened = new CountDownLatch(1);
        // Registered before the login is stored, since the account store encrypts with it.
        Security.addProvider(new DeviceKeyStore());
        // A plaintext OkHttp gRPC server on the chosen port, serving the speech server's logic
        // through the wrapper below.
        Server server = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(new SpeechServerStandIn() {
                    @Override
                    public StreamObserver<VivRequest> vivStream(StreamObserver<VivResponse> responseObserver) {
                        // The base class's stream does the real handling; this wrapper forwards
                        // every call to it unchanged.
                        StreamObserver<VivRequest> stream = super.vivStream(responseObserver);
                        return new StreamObserver<VivRequest>() {
                            @Override
                            public void onNext(VivRequest request) {
                                // The request is forwarded before the latch opens, so the server
                                // already holds the speech request when the first audio read goes
                                // ahead.
                                stream.onNext(request);
                                if (request.getMetadataEvent().hasAsr2SpeechToText()) {
                                    requestOpened.countDown();
                                }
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
        // Counts read calls, each taken as one frame.
        AtomicInteger frames = new AtomicInteger();
        // Every AudioRecord read in the app takes its data from this source until clearSource runs
        // in the finally block.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                try {
                    // Each read waits for the request to open; after 60 s it goes on anyway, and
                    // an interrupt restores the thread's flag and goes on too.
                    requestOpened.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Reads 0 to 24 get amplitude 3000; read 25 and every later one is silence.
                short sample = frames.getAndIncrement() < 25 ? (short) 3000 : 0;
                // Writes 16-bit samples whose sign flips every 10 samples of the absolute byte
                // index; the bound keeps both bytes of a sample inside the range, so an odd
                // trailing byte is left alone. Example: byte 24 is sample 12, and 12 % 20 is at
                // least 10, so it gets the negative value.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short value = (i / 2) % 20 < 10 ? sample : (short) -sample;
                    // Low byte first, then the high byte from a signed shift, so negative samples
                    // keep their sign.
                    audioData[i] = (byte) value;
                    audioData[i + 1] = (byte) (value >> 8);
                }
                // Reports the whole size as read, so the recorder never sees a short read.
                return size;
            }
        });
        try {
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            login.putString("api_server_url", "localhost");
            SaHelper.storeLoginBundle(login);
            // The setup broadcast carries the port; idling the main looper delivers it before the
            // core service is built.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
            shadowOf(Looper.getMainLooper()).idle();
            BixbyCoreService service = Robolectric.buildService(BixbyCoreService.class).create().get();
            BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder) service.onBind(null);
            LinkedBlockingQueue<String> shown = new LinkedBlockingQueue<>();
            core.addAgentListener(new AgentListener() {
                @Override
                public void onDrivingModeDisplay(DrivingModeDisplay display) {
                    core.getSessionStateListener().onUiReady();
                }

                @Override
                public void onQueryResult(QueryResult result) {
                    shown.add(result.getMessage());
                }
            }, new Handler(Looper.getMainLooper()));

            // A tap on the mic button of the app's input panel: its end-point launch broadcast, which the
            // wake-up receiver hands to the program's controller (bound to this core).
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class), core);
            // With every bind to the core service's component answered by this binder, the launch
            // broadcast reaches the core under test.
            app.sendBroadcast(CommonUtils.createEpdIntent(app, false, 0L, 6));

            String answer = null;
            // Up to 600 rounds of idling and a 100 ms poll, about 60 s, twice the text test's
            // limit.
            for (int i = 0; i < 600 && answer == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                answer = shown.poll(100, TimeUnit.MILLISECONDS);
            }
            // The session ended at the end point, 600 ms (30 frames) after the speech; the server saw the
            // request's audio up to there (60-byte packets with a 2-byte length each) and answered at its end.
            assertEquals(25 + 30, frames.get());
            // String.valueOf turns a missing answer into "null", which fails the match below with
            // that text as the message instead of throwing.
            Matcher report = Pattern.compile("(\\d+) bytes of audio").matcher(String.valueOf(answer));
            assertTrue(answer, report.matches());
            int bytes = Integer.parseInt(report.group(1));
            // With 55 frames read the server can have had at most 55 × 62 = 3410 bytes, and any
            // count must be a whole number of 62-byte packets.
            assertTrue(answer, bytes > 0 && bytes <= frames.get() * (2 + 60) && bytes % (2 + 60) == 0);
        } finally {
            // Tracker logs are flushed and awaited as in the typed-request test, then the
            // provider, audio source and server are torn down.
            TestObserver<ArrayList<ArrayList<String>>> sent = BixbyTracker.getLogData().test();
            BixbyTracker.sendTrackingLogs();
            sent.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
            Security.removeProvider("AndroidKeyStore");
            // Later tests in this process read from the default audio source again.
            ShadowAudioRecord.clearSource();
            server.shutdownNow();
        }
    }

    /** JUnit's default order runs this after the spoken request, which needs the process to itself. */
    @Test
    public void aShortLastChunkIsEncodedAsOnePaddedPacket() {
        // The speech encoder the app uses when no codec is set, given a last chunk of 10 samples.
        AudioEncoder encoder = CodecFactory.create("OPUS");
        // init must report success before encode is called.
        assertTrue(encoder.init());
        // 20 bytes are 10 samples of 16 bits, far short of a 20 ms frame.
        byte[] chunk = new byte[20];
        for (int i = 0; i < chunk.length; i += 2) {
            // Only high bytes are set, so samples 0 to 4 are 12 × 256 = 3072 and samples 5 to 9
            // are -3072, with every low byte 0.
            chunk[i + 1] = (byte) (i < 10 ? 12 : -12);
        }
        // Returns the encoded packets, each preceded by its length.
        byte[] packets = encoder.encode(chunk);
        // Released before the assertions, so a failing assertion cannot skip it.
        encoder.destroy();
        // One 20 ms frame padded with silence: a 2-byte length, then the 60-byte packet of 24 kbps.
        assertEquals(2 + 60, packets.length);
        // The length prefix is big-endian, unlike the little-endian samples: bytes 0x00 and 0x3C
        // give 60.
        assertEquals(60, ((packets[0] & 0xff) << 8) | (packets[1] & 0xff));
    }

    /** The device key store the account store encrypts with, which the host lacks: keys in memory. */
    private static final class DeviceKeyStore extends Provider {
        /**
         * Static, shared by all Keys and Generator instances; keys remain until an entry is
         * deleted.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        DeviceKeyStore() {
            // The provider name "AndroidKeyStore" is what lookups use and what the finally block
            // removes.
            super("AndroidKeyStore", "1", "keys in memory");
            // The anonymous Service builds Keys directly rather than loading the class by name.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Keys.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Keys();
                }
            });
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
                // The spec must be a KeyGenParameterSpec or the cast fails; its keystore alias
                // names the next key.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // Always a 32-byte, 256-bit key, whatever size was requested.
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // Stored so the key store returns the same key for this alias later.
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Serves the shared map as a store of secret keys only; certificate calls return null or
         * false.
         */
        static final class Keys extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            @Override
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                // An unknown alias gives a null key, which SecretKeyEntry rejects with
                // NullPointerException.
                return new KeyStore.SecretKeyEntry((SecretKey) KEYS.get(alias));
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                // Every entry is a key, so this matches engineContainsAlias.
                return KEYS.containsKey(alias);
            }

            /**
             * Nothing to load or persist: the map is the whole store.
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
                // Replaces any key under the alias; password and chain are ignored.
                KEYS.put(alias, key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            @Override
            public void engineDeleteEntry(String alias) {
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
