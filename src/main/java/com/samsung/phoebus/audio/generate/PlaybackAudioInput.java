/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and exposes it to a consumer as an
 * InputStream through a Java pipe. start() opens the AudioRecord, optionally opens a PCM dump,
 * creates the pipe's output end and schedules a periodic reader. Each read converts samples to
 * little-endian bytes and writes them to the pipe and the dump. stop() halts the recorder, which
 * ends the read loop and closes the streams. getAudio() only works after start(), because the
 * pipe's output end is created there.
 */
package com.samsung.phoebus.audio.generate;

import util.PcmDumpWriter;
import util.FileUtils;
import com.samsung.phoebus.utils.Logger2;
import worker.Worker2;
import config.AudioConfig;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;
import android.util.Log;

import com.samsung.android.recognizer.ondevice.stt.func.ResourceCloser;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Optional;

public class PlaybackAudioInput {

    private static final String TAG = "PlaybackAudioInput";
    private final Context mContext;
    private final boolean mDebugOn;
    /**
     * Uptime in milliseconds at construction, later used as the dump file name.
     */
    private final long id;

    private long totalReadSize = 0;

    /**
     * Minimum size in bytes reported by AudioRecord for this format. It is also used as the sample
     * count of each read buffer and scales the pipe capacity.
     */
    int bufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
    );
    private PipedOutputStream outputStream;
    private AudioRecord mRecord;
    private PcmDumpWriter dump;

    public PlaybackAudioInput(Context context) {
        this(context, false);
    }

    public PlaybackAudioInput(Context context, boolean isDumpOn) {
        Logger2.log(Log.INFO, TAG, "construct");
        mContext = context;
        mDebugOn = isDumpOn;

        id = SystemClock.uptimeMillis();

        AudioConfig.prepare();
    }

    /**
     * Ends the scheduled read loop once stop() has halted the recorder.
     */
    private boolean isRecording() {
        return AudioRecord.RECORDSTATE_STOPPED != mRecord.getRecordingState();
    }

    private void reading() {
        Logger2.log(Log.INFO, TAG, "reading ++++++");

        // Reads repeatedly every 20 ms while recording, then releases the streams
        Worker2.scheduler.repeatWhile(null,
                this::saveShortAudio,
                this::release,
                20L, this::isRecording);
    }

    private void release() {
        Optional.ofNullable(dump)
                .ifPresent(new ResourceCloser(7));
        try {
            outputStream.close();
        } catch (IOException e) {
            Logger2.error(TAG, "exception in release.", e.getMessage());
        }
    }

    private void saveShortAudio() {

        short[] buffer = new short[bufferSize];
        // Reads up to bufferSize 16-bit samples. A negative result is an AudioRecord error code,
        // so that tick writes nothing.
        int bufferReadResult = mRecord.read(buffer, 0, bufferSize);

        if (bufferReadResult < 0) {
            return;
        }

        byte[] bytes = short2byte(buffer, bufferReadResult);
        try {
            // write the input to outputStream
            outputStream.write(bytes);
        } catch (IOException e) {
            Logger2.error(TAG, "exception in write.", e.getMessage());
        }

        Optional.ofNullable(dump)
                .ifPresent(it -> it.write(bytes));

        totalReadSize += bytes.length;
        Logger2.log(Log.INFO, TAG, "read --- " + bytes.length + " => " + totalReadSize);
    }

    /**
     * Converts only the samples actually read, low byte first; for example 0x1234 becomes 0x34,
     * 0x12 and -1 becomes 0xFF, 0xFF. The cast keeps only the low eight bits, and each copied
     * sample is zeroed.
     */
    private byte[] short2byte(short[] buffer, int bufferReadResult) {
        byte[] bytes = new byte[bufferReadResult * 2];
        for (int i = 0; i < bufferReadResult; i++) {
            bytes[i * 2] = (byte) (buffer[i] & 0x00FF);
            bytes[(i * 2) + 1] = (byte) (buffer[i] >> 8);
            buffer[i] = 0;
        }
        return bytes;
    }

    public InputStream getAudio() {
        try {
            // Connects a new reader to the pipe with room for ten times bufferSize bytes. Returns
            // null if the connection fails, such as when the pipe already has a reader.
            return new PipedInputStream(outputStream, bufferSize * 10);
        } catch (IOException e) {
            Logger2.error(TAG, "exception in input stream create");
        }
        return null;
    }

    public void start() {
        Logger2.log(Log.INFO, TAG, "start +++");
        mRecord = new AudioRecord(
                AudioConfig.AUDIO_SOURCE
                , 16000
                , AudioFormat.CHANNEL_IN_MONO
                , AudioFormat.ENCODING_PCM_16BIT
                , bufferSize
        );
        Logger2.log(Log.INFO, TAG, "bufferSize : " + bufferSize);
        // On an uninitialized recorder it returns before the pipe exists, so getAudio() and the
        // read loop are never set up.
        if (mRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Logger2.error(TAG, "Can not support");
            return;
        }
        mRecord.startRecording();

        if (mDebugOn) {
            Logger2.log(Log.INFO, TAG, "start dump");
            dump = new PcmDumpWriter();
            dump.open(FileUtils.getDirectory(mContext, "OutputRecording")
                    , Long.toString(id)
            );
        }

        // The pipe and dump must exist before reading() starts, since the first tick writes to
        // both.
        outputStream = new PipedOutputStream();

        reading();
    }

    public void stop() {
        Logger2.log(Log.INFO, TAG, "stop +++");
        if (mRecord == null) {
            Logger2.error(TAG, "can't stop. record is null");
            return;
        }

        // stop() is only valid on an initialized recorder, but release() is called regardless.
        if (mRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mRecord.stop();
        }
        mRecord.release();

        Logger2.log(Log.INFO, TAG, "stop ---");
    }

}
