/*
 * Turns a text string into speech and plays it through an owned streaming audio track. The
 * constructor builds a mono 16-bit track at 24000 Hz, then on background threads starts a speech
 * engine, sets its language and voice, and splits the text into pieces within the engine's input
 * limit. Each piece is synthesized to a shared cache file, and the progress listener pushes the
 * synthesized bytes into a chunk reader. A writer loop drains that reader into the track. Every
 * playback-control method simply forwards to the owned track, while the write method here does
 * nothing, so callers cannot feed audio in directly.
 */
package com.samsung.phoebus.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import audioreader.ChunkAudioReader;
import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeDecoratorChain;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.AppLog;
import util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public class PhTextToAudioTrack implements PhAudioTrack {

    private static final String TAG = "PhTextToAudioTrack";
    private static final String SAMSUNG_TTS_ENGINE = "com.samsung.SMT";
    /**
     * Read once at class load; loadAudio uses it as the upper length for each text piece handed to
     * the engine.
     */
    private static final int MAX_SPEECH_INPUT_LENGTH = TextToSpeech.getMaxSpeechInputLength();
    /**
     * Output rate of the track, used both by makeTrack and by the sleep arithmetic in
     * WaitingDecoratorChain.
     */
    private static final int TARGET_SAMPLE_RATE = 24000;

    private final Context mContext = GlobalConstant.getContext();
    private final PhAudioTrack mPhAudioTrack;
    private final float mMaxSpeedRate;

    public PhTextToAudioTrack(String text, String speaker, String languageTag, PipeDecoratorChain decorator,
                              float maxSpeedRate, AudioAttributes attributes) {

        AppLog.debug(TAG, "PhTextTrack is created. speaker : " + speaker + ", locale : " + languageTag +
                ", decorator " + decorator);

        mMaxSpeedRate = maxSpeedRate;
        // The track exists before synthesis starts, so the forwarding methods and the failure
        // handler can use it straight away.
        mPhAudioTrack = makeTrack(attributes);

        // Each stage runs on the common pool, so the constructor returns before any audio is
        // ready. If createTts returns null, applyLanguage throws on the null engine and control
        // jumps to the exceptionally handler.
        CompletableFuture
                .supplyAsync(this::createTts)
                .thenApplyAsync(tts -> applyLanguage(languageTag, speaker, tts))
                .thenAcceptAsync(tts -> {
                    try {
                        writeReaderToTrack(loadAudioReader(text, tts));
                    } finally {
                        // The engine is shut down whether the write loop ends normally or throws.
                        tts.shutdown();
                    }
                })
                .exceptionally(e -> {
                    AppLog.warn(TAG, "tts synthesis failed " + e);
                    // On any failure in the chain the track is still completed, so code waiting on
                    // it is not left hanging.
                    mPhAudioTrack.complete();
                    return null;
                });

        if (decorator != null) {
            AppLog.debug(TAG, "setNext");
            // Adds a stage that sleeps in proportion to the audio length on blocking writes, and
            // reports itself as not open.
            decorator.append(new WaitingDecoratorChain());
        }
    }

    @Override
    public void changeOutput(int stream) {
        mPhAudioTrack.changeOutput(stream);
    }

    @Override
    public void changeOutput(AudioDeviceInfo newAudioDevice) {
        mPhAudioTrack.changeOutput(newAudioDevice);
    }

    @Override
    public void complete() {
        mPhAudioTrack.complete();
    }

    @Override
    public void fadeOut(long duration) {
        mPhAudioTrack.fadeOut(duration);
    }

    @Override
    public int getChannelCount() {
        return mPhAudioTrack.getChannelCount();
    }

    @Override
    public long getDuration() {
        return mPhAudioTrack.getDuration();
    }

    @Override
    public int getPlayState() {
        return mPhAudioTrack.getPlayState();
    }

    @Override
    public int getState() {
        return mPhAudioTrack.getState();
    }

    @Override
    public boolean isPlaying() {
        return mPhAudioTrack.isPlaying();
    }

    @Override
    public boolean pause() {
        return mPhAudioTrack.pause();
    }

    @Override
    public boolean play() {
        return mPhAudioTrack.play();
    }

    @Override
    public boolean playAndRelease() {
        return mPhAudioTrack.playAndRelease();
    }

    @Override
    public void release() {
        mPhAudioTrack.release();
    }

    @Override
    public void setPlaySpeedRate(float playSpeedRate) {
        mPhAudioTrack.setPlaySpeedRate(playSpeedRate);
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        return mPhAudioTrack.setPreferredDevice(audioDeviceInfo);
    }

    @Override
    public void setStopFilter(BooleanSupplier supplier) {
        mPhAudioTrack.setStopFilter(supplier);
    }

    @Override
    public void setVolume(float volume) {
        mPhAudioTrack.setVolume(volume);
    }

    @Override
    public void stop() {
        mPhAudioTrack.stop();
    }

    /**
     * noop. there is no write method.
     * @param byteAudio audio with byte format
     * @param offsetInBytes audio offset
     * @param sizeInBytes size of audioBytes length
     * @param writeMode AudioTrack.WRITE_NON_BLOCKING or AudioTrack.WRITE_BLOCKING;
     * @return always 0
     */
    @Override
    public int write(byte[] byteAudio, int offsetInBytes, int sizeInBytes, int writeMode) {
        // Only logs the requested size; nothing reaches the track.
        com.samsung.android.rubin.sdk.module.fence.a_2.u(sizeInBytes, "write ", TAG);

        return 0;
    }

    private TextToSpeech createTts() {
        try {
            CompletableFuture<Integer> future = new CompletableFuture<>();
            // The init listener completes the future with the engine's status, and future.get()
            // blocks this pool thread until that happens.
            TextToSpeech textToSpeech = new TextToSpeech(mContext, status -> future.complete(status),
                    SAMSUNG_TTS_ENGINE);
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(1.0f);

            // On any status other than SUCCESS the engine is shut down and null is returned; the
            // next stage then fails and the track is completed.
            if (future.get() == TextToSpeech.SUCCESS) {
                return textToSpeech;
            }
            textToSpeech.shutdown();
            return null;
        } catch (ExecutionException | InterruptedException e) {
            // Wrapping as unchecked lets the failure pass through the CompletableFuture chain to
            // the exceptionally handler.
            throw new RuntimeException(e);
        }
    }

    private ChunkAudioReader getEmptyAudioReader() {
        return new ChunkAudioReader();
    }

    /**
     * HAL sampling rate 24000 trim 48k voice sampling
     *
     * @param audio target audio sample
     * @return 24000 hertz sample byte array
     */
    private static byte[] getHalSamplingBytes(byte[] audio) {
        // Keeps every other 16-bit sample, one pair of bytes kept and the next pair dropped. With
        // 8 input bytes, outSize is 4 and the kept bytes are 0, 1, 4 and 5. With 10 input bytes,
        // outSize is 5, the loop stops at i=2, and result[4] stays zero.
        int outSize = audio.length / 2;
        byte[] result = new byte[outSize];
        for (int i = 0; i + 1 < outSize; i = i + 2) {
            result[i] = audio[i << 1];
            result[i + 1] = audio[(i << 1) + 1];
        }

        return result;
    }

    private File getTtsCachedFile(Context context, String fileName) {
        // The cache lives in a "tts" folder under the app cache directory, created on first use.
        File ttsDir = new File(context.getCacheDir(), "tts");
        if (!ttsDir.exists()) {
            boolean result = ttsDir.mkdirs();
            AppLog.debug(TAG, "getTtsCachedFile::path:" + ttsDir + ", mkdirs:" + result);
        }
        File ttsCacheFile = new File(ttsDir, fileName + ".wav");
        try {
            // An IOException here is only printed, and the File is returned either way.
            ttsCacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ttsCacheFile;
    }

    private static TextToSpeech applyLanguage(String languageTag, String voice, TextToSpeech tts) {
        Locale l = Locale.forLanguageTag(languageTag);
        // With a voice, a locale is built from the tag's language and country with the voice as
        // its variant. For example, tag "en-US" with voice v gives Locale("en", "US", v).
        // Otherwise the parsed tag is used as is.
        int result = voice != null ? tts.setLanguage(new Locale(l.getLanguage(), l.getCountry(), voice)) : tts.setLanguage(l);
        com.samsung.android.rubin.sdk.module.fence.a_2.u(result, "eTTS language set > ", TAG);
        return tts;
    }

    private AudioReader loadAudioReader(String text, TextToSpeech tts) {
        return loadAudio(tts, text);
    }

    private void writeReaderToTrack(AudioReader reader) {
        // Polls until the reader closes. A null chunk is skipped and the loop asks again.
        while (!reader.isClosed()) {
            AudioChunk chunk = reader.getChunk();

            if (chunk != null) {
                byte[] byteAudio = chunk.getByteAudio();
                // The write blocks, so this thread is paced by playback. A short write is only
                // logged and is not retried.
                int written = mPhAudioTrack.write(byteAudio, 0, byteAudio.length, AudioTrack.WRITE_BLOCKING);
                if (byteAudio.length != written) {
                    AppLog.warn(TAG, "tts write failed" + byteAudio.length + ", " + written);
                }
            }
        }
        // Marks the end of the stream once the reader closes.
        mPhAudioTrack.complete();
    }

    private AudioReader loadAudio(TextToSpeech tts, String fullText) {
        // Equal texts share a hash and therefore a cache file name. Utterance ids are the hash
        // followed by _0, _1 and so on.
        String paramString = String.valueOf(fullText.hashCode());
        File ttsCacheFile = getTtsCachedFile(mContext, paramString);
        SplitTextUtils splitTextUtils = new SplitTextUtils();
        List<String> limited = splitTextUtils.getSplitLimitedTextList(fullText, MAX_SPEECH_INPUT_LENGTH);
        int tokenCount = limited.size();
        com.samsung.android.rubin.sdk.module.fence.a_2.u(tokenCount, "Text token count : ", TAG);
        ChunkAudioReader reader = getEmptyAudioReader();
        // If one utterance fails, the listener stops the engine, which halts the rest of the
        // queued pieces.
        Runnable onTTsError = tts::stop;
        // The listener must be in place before any synthesizeToFile call so that no callback is
        // missed. It counts completions against tokenCount.
        tts.setOnUtteranceProgressListener(new InnerProgressListener(reader, ttsCacheFile, tokenCount, onTTsError));
        AtomicInteger index = new AtomicInteger();
        // Every piece writes to the same cache file. The bytes actually played come from
        // onAudioAvailable, not from the file.
        limited.forEach(s -> tts.synthesizeToFile(s, null, ttsCacheFile,
                paramString + "_" + index.getAndIncrement()));
        return reader;
    }

    private PhAudioTrack makeTrack(AudioAttributes attributes) {
        int mChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(TARGET_SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(mChannelConfig)
                .build();

        AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioFormat(audioFormat);

        int minBufferSize = AudioTrack.getMinBufferSize(TARGET_SAMPLE_RATE,
                (audioFormat.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO),
                audioFormat.getEncoding());

        // Scales the buffer by the maximum speed rate. For example, a 4000-byte minimum and a rate
        // of 2.0 give 8000 bytes.
        int bufferSizeInBytes = (int) (minBufferSize * mMaxSpeedRate);
        builder.setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes(bufferSizeInBytes);

        if (attributes != null) {
            builder.setAudioAttributes(attributes);
        }

        AudioTrack track = PhTrackManager.getAudioTrackWithBuilder(builder);
        // Sets the frame count to the minimum-buffer value, after the builder was given the larger
        // scaled byte size.
        track.setBufferSizeInFrames(minBufferSize);
        return new PhPausableSingleTrack(track);
    }

    /**
     * Slows the decorator chain to roughly real-time pace for blocking writes instead of changing
     * any data.
     */
    public static class WaitingDecoratorChain extends PipeDecoratorChain {

        private WaitingDecoratorChain() {}

        @Override
        public int write(byte[] audio, int sampleRate) {
            return write(audio, 0, audio.length, sampleRate);
        }

        @Override
        public int write(byte[] audio, int offset, int length, int sampleRate) {

            // The fourth argument is called sampleRate here, but it is compared with
            // AudioTrack.WRITE_BLOCKING; any other value passes through without delay.
            if (sampleRate == AudioTrack.WRITE_BLOCKING) {
                try {
                    // Sleeps length / 96 milliseconds, since 24000/1000 is 24 and 24 times 4 is
                    // 96. For example, 9600 bytes sleep for 100 ms.
                    TimeUnit.MILLISECONDS.sleep(length / ((TARGET_SAMPLE_RATE / 1000) * 4));
                } catch (InterruptedException e) {
                    AppLog.warn("WaitingDecoratorChain", e.getMessage());
                }
            }

            return super.write(audio, offset, length, sampleRate);
        }

        @Override
        public boolean isOpen() {
            // Always reports the chain as not open.
            return false;
        }
    }

    public static class InnerProgressListener extends UtteranceProgressListener {
        private final ChunkAudioReader audioReader;
        private final int tokenCnt;
        private final File cacheFile;
        private int doneCnt = 0;
        /**
         * Set in onBeginSynthesis and read in onAudioAvailable; stays 0 until the first begin
         * callback arrives.
         */
        private int sampleRate;
        private final Runnable onError;

        public InnerProgressListener(ChunkAudioReader reader, File file,
                                     int tokenCount, Runnable onErrorCallback) {
            audioReader = reader;
            cacheFile = file;
            tokenCnt = tokenCount;
            onError = onErrorCallback;
        }

        @Override
        public void onAudioAvailable(String utteranceId, byte[] audio) {

            byte[] processedAudio = audio;

            // Only exactly 48000 Hz is halved toward the 24000 Hz track; any other rate is passed
            // on unchanged.
            if (sampleRate == 48000) {
                processedAudio = getHalSamplingBytes(audio);
            }

            audioReader.addAudio(processedAudio);
        }

        @Override
        public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int channelCount, int audioFormat) {

            AppLog.debug(TAG, "TtsProgressListener::onBeginSynthesis:" + utteranceId +
                            ", " + sampleRateInHz + ", " + channelCount + ", " + audioFormat);

            sampleRate = sampleRateInHz;
        }

        @Override
        public void onDone(String uttId) {
            LogUtils.logCount(new StringBuilder("TtsProgressListener::onDone:").append(uttId).append(" ")
                    .append(++doneCnt).append("/"), tokenCnt, TAG);
            // Only when the count of finished pieces equals tokenCount is the reader marked
            // finished and the cache file deleted. For example, 3 pieces need 3 onDone calls.
            if (doneCnt == tokenCnt) {
                AppLog.info(TAG, "TtsProgressListener:: all done");
                audioReader.finished = true;
                cacheFile.delete();
            }
        }

        @Override
        public void onError(String utteranceId) {
            AppLog.warn(TAG, "TtsProgressListener::onError:" + utteranceId);
            // A single failed utterance stops the engine and ends the reader at once, however many
            // pieces remain.
            onError.run();
            audioReader.finished = true;
            cacheFile.delete();

        }

        @Override
        public void onStart(String utteranceId) {
            AppLog.info(TAG, "TtsProgressListener::onStart:" + utteranceId);
        }
    }
}
