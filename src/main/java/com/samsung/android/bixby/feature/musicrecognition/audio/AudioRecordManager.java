/*
 * Writes raw PCM bytes with no header, on a thread of its own. startRecording starts that thread
 * on record(), which reads the microphone into the file for as long as the volatile recording flag
 * stays true. stopRecording clears the flag and joins the thread. record also clears the flag when
 * it ends for any reason, so after a failed recording a later startRecording can run again.
 */
package com.samsung.android.bixby.feature.musicrecognition.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as 16-bit mono PCM into the given file, from startRecording() until
 * stopRecording(); MusicRecognitionManager reads that file to make the fingerprint.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    /**
     * 16000 samples a second, 2 bytes each, one channel: each second of audio adds 32000 bytes to
     * the file.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private final String filePath;
    /**
     * Volatile because caller threads write it and the recording loop reads it without holding the
     * lock.
     */
    private volatile boolean recording;
    private Thread recordingThread;

    public AudioRecordManager(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Starts a new recording, replacing the file's earlier content. Does nothing while one runs.
     */
    public synchronized void startRecording() {
        // With a null path the call is a silent no-op.
        if (recording || filePath == null) {
            return;
        }
        // Set before the thread starts, so a second call that arrives right away already sees true
        // and returns.
        recording = true;
        recordingThread = new Thread(this::record, TAG);
        recordingThread.start();
    }

    /**
     * Stops the recording and waits until the file is complete.
     */
    public void stopRecording() {
        Thread thread;
        synchronized (this) {
            recording = false;
            thread = recordingThread;
            recordingThread = null;
        }
        // The join happens outside the lock, so other synchronized calls are not blocked while the
        // thread finishes.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; in that case the method can return before record
                // has closed the file.
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void record() {
        // At least 4096 bytes, which is 2048 samples or 128 ms at 16 kHz.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 4096);
        AudioRecord audioRecord = null;
        // Opening the stream truncates the file; if opening fails, the IOException is caught with
        // audioRecord still null.
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                LogModule.MusicRecog.error(TAG, "AudioRecord is not initialized");
                return;
            }
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A read of 0 just loops again; a negative value is an error code and ends the
                // loop.
                if (read > 0) {
                    out.write(buffer, 0, read);
                } else if (read < 0) {
                    LogModule.MusicRecog.error(TAG, "read failed: " + read);
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            LogModule.MusicRecog.error(TAG, "recording failed: " + e.getMessage());
        } finally {
            if (audioRecord != null) {
                // stop is called only while capturing, because stopping an AudioRecord that never
                // started throws IllegalStateException.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
            // By this point try-with-resources has already closed the file, so a thread joined in
            // stopRecording leaves it complete.
            recording = false;
        }
    }
}
