/*
 * Runs the RecognizeMusic action end to end inside Robolectric. The bound MusicRecognitionService
 * is the real one, and a local HTTP server is reached through the debug endpoint settings. The
 * microphone is fed a square-wave tone by ShadowAudioRecord, and the FingerprintLibrary shadow
 * returns a SHA-1 digest in place of the native fingerprint. The main loop moves the looper's
 * clock 6.5 s each time a recording has read SONG_BYTES (6500 × 32 = 208,000 bytes), then waits
 * for the handler's JSON report. A second test parses one XML answer directly.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;
import com.samsung.android.bixby.feature.musicrecognition.q.MusicResponseParser;
import com.samsung.android.bixby.feature.musicrecognition.server.MusicRecognitionServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The recognizer's package runs instrumented (a class loader of its own), so that the fingerprint
 * library's native half, which the host lacks, can stand in here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.feature.musicrecognition",
        shadows = MusicRecognitionActionHandlerTest.FingerprintLibrary.class)
public class MusicRecognitionActionHandlerTest {

    /** 6.5 s of 16 kHz 16-bit mono: what one recording window hears. */
    private static final int SONG_BYTES = 6500 * 32;

    @Test
    public void recognizingMusicRecordsAsksTheServerAndReportsItsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Any bindService to MusicRecognitionService receives the binder of a Robolectric-built
        // instance of that service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicRecognitionService.class),
                Robolectric.buildService(MusicRecognitionService.class).create().get().onBind(null));
        // Opening a ServerSocket on port 0 gets a free port from the system; the socket is closed
        // again so the HTTP server below can bind that port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer server = MusicRecognitionServerStandIn.start(port);
        // The mic hears a song (a tone) for each recording window, then nothing.
        List<AtomicInteger> recordings = new CopyOnWriteArrayList<>();
        // One counter per AudioRecord restarts each recording at zero. recordings keeps the
        // counters in creation order, so window n reads recordings.get(n). Concurrent collections
        // are used because the recorder reads on its own thread while the test thread polls.
        Map<AudioRecord, AtomicInteger> heardBy = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> {
            // computeIfAbsent returns the same counter if the provider is asked again for a record
            // it has seen.
            AtomicInteger heard = heardBy.computeIfAbsent(record, r -> {
                AtomicInteger count = new AtomicInteger();
                recordings.add(count);
                return count;
            });
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                    // The byte count is the smaller of the request and what remains of SONG_BYTES,
                    // cleared to an even number with & ~1 so only whole 16-bit samples are
                    // written. For example, with size 3,201 and 206,899 bytes already heard, min
                    // gives 1,101 and the mask gives 1,100.
                    int bytes = Math.min(size, SONG_BYTES - heard.get()) & ~1;
                    // Once the song is used up the read returns 0 after a 10 ms pause, so the
                    // reading thread does not spin.
                    if (bytes <= 0) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            // The interrupt flag is set again so the recording thread can still
                            // see that it was interrupted.
                            Thread.currentThread().interrupt();
                        }
                        return 0;
                    }
                    for (int i = 0; i < bytes; i += 2) {
                        // The sample index is (heard + i) / 2, and the wave repeats every 40
                        // samples: 20 samples at +4000, then 20 at −4000. Byte offset 40 is sample
                        // 20, giving −4000. Using heard keeps the wave continuous across reads.
                        short sample = (short) (((heard.get() + i) / 2 % 40 < 20) ? 4000 : -4000);
                        // Little-endian PCM: the low byte goes first, then the high byte.
                        audioData[offset + i] = (byte) sample;
                        audioData[offset + i + 1] = (byte) (sample >> 8);
                    }
                    heard.addAndGet(bytes);
                    return bytes;
                }
            };
        });
        try {
            // The recognition server's address, through the app's debug endpoint setting.
            SettingsDataManager.setStringValue("debug_server_pointing", "local");
            // Each entry has the form name@url; "musicRecognition" points the recognizer at the
            // local server's path.
            app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local",
                    Collections.singleton("musicRecognition@http://localhost:" + port + "/webapi/xml/1.0/")).commit();
            // A blocking queue hands the report from whichever thread calls back to the test
            // thread's poll.
            LinkedBlockingQueue<String> reported = new LinkedBlockingQueue<>();

            new MusicRecognitionActionHandler().executeAction(app, "RecognizeMusic", new Bundle(), reported::add);

            // Each recording window ends 6.5 s after it starts: the clock moves on once the mic has
            // given that much. Three windows stay short of the recognizer's own time limit.
            String result = null;
            int windows = 0;
            // There are at most 600 passes, each waiting up to 50 ms for a report.
            for (int i = 0; i < 600 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // A window advances only when its recorder exists and has read the whole song. The
                // looper clock then jumps 6.5 s so the window's timer ends it. Stopping at three
                // windows keeps the clock short of the recognizer's overall time limit.
                if (windows < 3 && recordings.size() > windows && recordings.get(windows).get() >= SONG_BYTES) {
                    windows++;
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
                }
                result = reported.poll(50, TimeUnit.MILLISECONDS);
            }
            // The server had three recordings' fingerprints and matched none.
            assertEquals(3, windows);
            JsonObject answer = JsonParser.parseString(String.valueOf(result)).getAsJsonObject();
            // Passing result as the message prints the whole report when a field does not match.
            assertEquals(result, "Fail", answer.get("state").getAsString());
            assertEquals(result, "NO_MATCH", answer.get("description").getAsString());
        } finally {
            // The finally block removes the fake microphone and stops the server even when an
            // assertion fails.
            ShadowAudioRecord.clearSource();
            server.stop(0);
        }
    }

    @Test
    public void anAnswerWhoseArtworkFollowsTheTrackKeepsTheArtwork() {
        // The artwork URL comes after the TRACK element inside ALBUM.
        RecognizeMusicResult answer = MusicResponseParser.parseResponse("<RESPONSES><RESPONSE STATUS=\"OK\"><ALBUM>"
                + "<TITLE>Night Lines</TITLE><TRACK><TITLE>Harbour</TITLE><ARTIST>The Tides</ARTIST></TRACK>"
                + "<URL>https://img.example/night-lines.jpg</URL></ALBUM></RESPONSE></RESPONSES>");
        assertEquals("Harbour", answer.getMusicList().get(0).getSongTitle());
        assertEquals("img.example/night-lines.jpg", answer.getMusicList().get(0).getAlbumArtworkImgUrl());
    }

    /** The fingerprint library's native half: a plain fingerprint (the SHA-1 of the recording). */
    @Implements(MusicRecognitionNativeHelper.class)
    public static class FingerprintLibrary {
        /**
         * An empty implementation takes the place of the class's static initialization, so none of
         * it runs on the host.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static String getFingerprint(int audioIdentificationMode, byte[] content) {
            try {
                // new BigInteger(1, …) reads the 20-byte digest as a positive number, and %040x
                // pads it to 40 hex digits so leading zero bytes are kept.
                return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(content)));
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide SHA-1, so the checked exception is rethrown as
                // an unchecked one.
                throw new IllegalStateException(e);
            }
        }
    }
}
