// Stand-in for the wake-up engine app's enrollment service (action com.samsung.android.tormevan.action.ENROLL_SERVICE_START
// in the engine's package), a host program that this machine lacks: the binder that WakeUpEnrollManager binds. Each
// utterance the app asks for is recorded from the host's microphone (android.media.AudioRecord, 20 ms frames) with a plain
// level end-point detector: speech and then a pause takes the utterance, silence until the timeout asks for a retry.
// Once the last utterance is taken the voice counts as enrolled in the engine's settings values, which the settings
// screens read, and the listener hears the enrollment state. A test registers it for the app's bind.
package com.samsung.android.tormevan.enroll;

import android.content.ContentValues;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.IBinder;

import app.tormevan.enroll.EnrollmentResultListener;
import app.tormevan.enroll.EnrollmentService;

public class EnrollmentServiceStandIn extends EnrollmentService.EnrollmentServiceStub {

    /** The sample-quality statuses the app's enrollment presenter reads: an utterance's result, the enrollment's end. */
    private static final int UTTERANCE = 0x65;
    private static final int ENROLLMENT = 0x67;
    /** Results: an utterance taken, no voice heard (the app's "speak louder"), recording resumed, the voice enrolled. */
    private static final int TAKEN = 0;
    private static final int LOW_SPEECH = 10;
    private static final int RESUMED = 100;
    private static final int ENROLLED = 4;

    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_MS = 20;
    /** A frame whose mean absolute sample reaches this level counts as speech. */
    private static final int SPEECH_LEVEL = 500;
    private static final int SILENCE_TIMEOUT_MS = 2000;
    private static final int END_PAUSE_MS = 400;

    private final Context context;
    private volatile EnrollmentResultListener listener;
    private volatile Thread recorder;
    private int utterances;
    private volatile int taken;
    private int retries;

    public EnrollmentServiceStandIn(Context context) {
        this.context = context.getApplicationContext();
        attachInterface(this, "com.samsung.android.tormevan.enroll.IEnrollmentService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void registerListener(EnrollmentResultListener listener) {
        this.listener = listener;
    }

    /** The app's enrollment view passes its number of utterances here. */
    @Override
    public boolean setUtteranceCount(int utterances) {
        this.utterances = utterances;
        taken = 0;
        retries = 0;
        return true;
    }

    /** Starts the enrollment: no utterance is taken yet. */
    @Override
    public boolean startEnroll() {
        report(UTTERANCE, 0, TAKEN);
        return true;
    }

    /** Records the given utterance (counted from 1). */
    @Override
    public void setEnrollmentConfig(int utterance, int speechType) {
        Thread thread = new Thread(() -> record(utterance), "EnrollmentService");
        thread.setDaemon(true);
        recorder = thread;
        thread.start();
    }

    /** Pauses: the utterance being recorded is dropped. */
    @Override
    public boolean pauseEnroll() {
        recorder = null;
        return true;
    }

    /** Resumes after the last utterance taken. */
    @Override
    public boolean resumeEnroll() {
        report(UTTERANCE, taken, RESUMED);
        return true;
    }

    @Override
    public boolean stopEnroll() {
        recorder = null;
        listener = null;
        return true;
    }

    private void record(int utterance) {
        int frameBytes = SAMPLE_RATE * FRAME_MS / 1000 * 2;
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), frameBytes * 5));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        record.startRecording();
        boolean speech = false;
        int silentMs = 0;
        long next = System.nanoTime();
        try {
            while (recorder == Thread.currentThread()) {
                byte[] frame = new byte[frameBytes];
                if (record.read(frame, 0, frameBytes) < 0) {
                    return;
                }
                long level = 0;
                for (int i = 0; i + 1 < frameBytes; i += 2) {
                    level += Math.abs((short) ((frame[i] & 0xff) | (frame[i + 1] << 8)));
                }
                level /= frameBytes / 2;
                EnrollmentResultListener l = listener;
                if (l != null) {
                    l.onScore(level / 32768f, utterance);
                }
                boolean voiced = level >= SPEECH_LEVEL;
                speech |= voiced;
                silentMs = voiced ? 0 : silentMs + FRAME_MS;
                if (silentMs >= (speech ? END_PAUSE_MS : SILENCE_TIMEOUT_MS)) {
                    recorder = null;
                    end(utterance, speech);
                    return;
                }
                // A microphone gives 20 ms of audio every 20 ms: keep that pace whatever the host's device does.
                next += FRAME_MS * 1_000_000L;
                long ahead = next - System.nanoTime();
                if (ahead > 0) {
                    Thread.sleep(ahead / 1_000_000L, (int) (ahead % 1_000_000L));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            record.stop();
            record.release();
        }
    }

    private void end(int utterance, boolean speech) {
        EnrollmentResultListener l = listener;
        if (l == null) {
            return;
        }
        l.onVoiceDetected(speech, utterance);
        if (!speech) {
            retries++;
            l.onRetry(utterance);
            // The app asks again for the utterance after the one reported.
            report(UTTERANCE, utterance - 1, LOW_SPEECH);
            return;
        }
        taken = utterance;
        report(UTTERANCE, utterance, TAKEN);
        if (utterance == utterances) {
            setValue("isMyVoiceEnrolled", true);
            setValue("wakeupFeatureAvailable", 0);
            l.onEnrollmentState(true, utterances, retries);
            report(ENROLLMENT, utterances, ENROLLED);
        }
    }

    private void report(int status, int utterance, int result) {
        EnrollmentResultListener l = listener;
        if (l != null) {
            l.onSampleQuality(status, utterance, result);
        }
    }

    /** Writes one of the engine's settings values, at the engine's settings provider. */
    private void setValue(String key, Object value) {
        ContentValues values = new ContentValues();
        values.put(key, String.valueOf(value));
        context.getContentResolver().update(
                Uri.parse("content://com.samsung.android.tormevan.setting.provider/" + key), values, null, null);
    }
}
