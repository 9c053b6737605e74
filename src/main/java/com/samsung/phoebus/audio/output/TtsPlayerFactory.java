/*
 * Builds text-to-speech players and wraps them so that audio focus and external media events
 * follow playback. The embedded factory opens a text-to-speech engine and blocks until it
 * initialises. It then sets the language and splits the text into chunks that the engine
 * synthesises into a cache file, while each audio buffer is streamed into a growing
 * ChunkAudioReader. That reader goes to a player built by TtsPlayer. When focus or event handling
 * is requested, a ListenerWrapper and EventHandleTtsPlayer pair turns the player's start, pause,
 * done and error callbacks into focus requests and event registrations. Setup failures return a
 * player that reports the error from its constructor and ignores every control call.
 */
package com.samsung.phoebus.audio.output;

import worker.Worker2;
import worker.WorkerHandlers;
import worker.WorkerThread;

import com.samsung.phoebus.utils.AppLog;

import reader.ChunkAudioReader;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.env.AudioManagerWrapper;
import com.samsung.phoebus.audio.output.TtsPlayer.TtsPlayerListener;
import com.samsung.phoebus.event.ExternalMediaEventManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Factory contract. The overloads without an AudioReader synthesise from text, and the ones with a
 * reader play audio that is already available. The shorter overloads in both implementations
 * forward to the long ones with focus handling on and an external-event value of 3.
 */
public interface TtsPlayerFactory {

    /**
     * Returns a factory that synthesises through an on-device engine bound to the given context.
     */
    static TtsPlayerFactory createEmbeddedPlayer(Context context) {
        return new EmbeddedTtsPlayerFactory(context);
    }

    /**
     * Returns a factory whose text-only overloads throw, so callers must supply their own
     * AudioReader.
     */
    static TtsPlayerFactory createMultiCodecPlayer(Context context) {
        return new MultiCodecAudioPlayerTtsFactory(context);
    }

    /**
     * Plays the given reader with the implementation's default focus and event settings.
     */
    TtsPlayer get(AudioReader audioReader,
                  String text,
                  Locale locale,
                  String gender,
                  AudioAttributes audioAttributes,
                  TtsPlayerListener listener);

    /**
     * When handleAudioFocus is false and handleExternalEvent is 0, returns a bare player; any
     * other combination returns an EventHandleTtsPlayer wrapper.
     */
    TtsPlayer get(AudioReader audioReader,
                  String text,
                  Locale locale,
                  String gender,
                  AudioAttributes audioAttributes,
                  TtsPlayerListener listener,
                  boolean handleAudioFocus,
                  int handleExternalEvent);

    /**
     * Synthesises the text itself, using the implementation's default focus and event settings.
     */
    TtsPlayer get(String text,
                  Locale locale,
                  String gender,
                  AudioAttributes audioAttributes,
                  TtsPlayerListener listener);

    /**
     * Synthesises the text and then behaves like the reader overload with the same flags.
     */
    TtsPlayer get(String text,
                  Locale locale,
                  String gender,
                  AudioAttributes audioAttributes,
                  TtsPlayerListener listener,
                  boolean handleAudioFocus,
                  int handleExternalEvent);

    /**
     * Keeps only the context; every get call opens and configures its own engine instance, so
     * engines are never shared between players.
     */
    class EmbeddedTtsPlayerFactory implements TtsPlayerFactory {
        private static final String TAG = "EmbeddedTtsPlayerFactory";
        /**
         * Engine package name passed to the TextToSpeech constructor, which selects that engine
         * instead of the system default.
         */
        private static final String SAMSUNG_TTS_ENGINE = "com.samsung.SMT";
        /**
         * Platform limit on a single utterance, used by loadAudio as the maximum chunk length when
         * splitting text.
         */
        private static final int MAX_SPEECH_INPUT_LENGTH = TextToSpeech.getMaxSpeechInputLength();
        private static final int NOT_INIT = -999;
        private static final float DEFAULT_PLAY_SPEED_RATE = 1.0f;
        private static final int TARGET_SAMPLE_RATE = 24000;
        private final Context mContext;

        private EmbeddedTtsPlayerFactory(Context context) {
            mContext = context;
        }

        @Override
        public TtsPlayer get(String text, Locale locale, String gender, AudioAttributes audioAttributes, TtsPlayerListener listener) {
            return get(text, locale, gender, audioAttributes, listener, true, 3);
        }

        @Override
        public TtsPlayer get(AudioReader audioReader, String text, Locale locale, String gender, AudioAttributes audioAttributes, TtsPlayerListener listener) {
            return get(audioReader, text, locale, gender, audioAttributes, listener, true, 3);
        }

        @Override
        public TtsPlayer get(String text,
                             Locale locale,
                             String gender,
                             AudioAttributes audioAttributes,
                             TtsPlayerListener listener,
                             boolean handleAudioFocus,
                             int handleExternalEvent) {
            // Blocks until the engine reports its init status; null means init failed, and that is
            // reported as TextToSpeech.ERROR through a player that fails at once.
            final TextToSpeech speech = createTts();
            if (speech == null) {
                return new NotSupportedLocaleTtsPlayer(listener, locale, TextToSpeech.ERROR);
            }

            int setLanguage;
            // A non-null gender is put into the locale's variant slot, so for example en_US with
            // gender "f" requests en_US_f from the engine.
            if (gender != null) {
                setLanguage = speech.setLanguage(new Locale(locale.getLanguage(), locale.getCountry(), gender));
            } else {
                setLanguage = speech.setLanguage(locale);
            }
            AppLog.debug(TAG, "eTTS language set > " + setLanguage + ", locale :" + locale + ", spaker : " + gender);

            // LANG_COUNTRY_AVAILABLE and higher results mean the engine matched at least language
            // and country. A language-only match (LANG_AVAILABLE, 0) or a negative missing-data or
            // unsupported result falls to the else branch, which shuts the engine down.
            if (setLanguage >= TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                // Owns the engine's lifetime. On done or either error it stops speech still
                // running, detaches the progress listener so no late callbacks arrive, and shuts
                // the engine down, in that order, before forwarding. Start and pause are only
                // forwarded. The caller's listener may be null.
                final TtsPlayerListener listenerWrapper = new TtsPlayerListener() {
                    @Override
                    public void onError(String text) {
                        AppLog.error(TAG, "onError isSpeaking : " + speech.isSpeaking());
                        if (speech.isSpeaking()) {
                            speech.stop();
                        }
                        speech.setOnUtteranceProgressListener(null);
                        speech.shutdown();
                        Optional.ofNullable(listener).ifPresent(l -> l.onError(text));
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        AppLog.error(TAG, "onError, isSpeaking : " + speech.isSpeaking());
                        if (speech.isSpeaking()) {
                            speech.stop();
                        }
                        speech.setOnUtteranceProgressListener(null);
                        speech.shutdown();
                        Optional.ofNullable(listener).ifPresent(l -> l.onError(errorCode, message));
                    }

                    @Override
                    public void onDone() {
                        AppLog.error(TAG, "onDone isSpeaking : " + speech.isSpeaking());
                        if (speech.isSpeaking()) {
                            speech.stop();
                        }
                        speech.setOnUtteranceProgressListener(null);
                        speech.shutdown();
                        Optional.ofNullable(listener).ifPresent(TtsPlayerListener::onDone);
                    }

                    @Override
                    public void onPaused() {
                        Optional.ofNullable(listener).ifPresent(TtsPlayerListener::onPaused);
                    }

                    @Override
                    public void onStarted() {
                        Optional.ofNullable(listener).ifPresent(TtsPlayerListener::onStarted);
                    }
                };
                // loadAudio queues synthesis and returns the reader at once, while audio keeps
                // arriving asynchronously. A synthesis error reaches listenerWrapper, which also
                // tears the engine down, and the same wrapper becomes the player's listener.
                return get(loadAudio(speech, text, () -> notifyLoadError(listenerWrapper)), text, locale, gender, audioAttributes, listenerWrapper, handleAudioFocus, handleExternalEvent);
            } else {
                speech.shutdown();
                return new NotSupportedLocaleTtsPlayer(listener, locale, setLanguage);
            }
        }

        @Override
        public TtsPlayer get(
                AudioReader audioReader,
                String text,
                Locale locale,
                String gender,
                AudioAttributes audioAttributes,
                TtsPlayerListener listener,
                boolean handleAudioFocus,
                int handleExternalEvent) {
            // With neither feature requested, no wrapper is created and the caller's listener
            // receives player callbacks directly.
            if (!handleAudioFocus && handleExternalEvent == 0) {
                return TtsPlayer.createEmbeddedTtsPlayer(audioReader, text, DEFAULT_PLAY_SPEED_RATE, audioAttributes, listener);
            } else {
                // The wrapper is created before the inner player so that the inner player calls
                // it. The EventHandleTtsPlayer constructor then installs the real handlers into
                // it; until then its handlers ignore signals.
                final EventHandleTtsPlayer.ListenerWrapper newListener = new EventHandleTtsPlayer.ListenerWrapper(listener);

                return new EventHandleTtsPlayer(TtsPlayer.createEmbeddedTtsPlayer(
                        audioReader,
                        text,
                        DEFAULT_PLAY_SPEED_RATE,
                        audioAttributes,
                        newListener),
                        newListener,
                        handleAudioFocus,
                        handleExternalEvent
                );
            }
        }

        /**
         * Creates and configures an engine, then waits on a future that the init callback
         * completes with the status code.
         */
        private TextToSpeech createTts() {
            try {
                final CompletableFuture<Integer> initResult = new CompletableFuture<>();
                final TextToSpeech speech = new TextToSpeech(
                        mContext,
                        initResult::complete,
                        SAMSUNG_TTS_ENGINE);
                speech.setPitch(1.0f);
                speech.setSpeechRate(1.0f);

                // get() blocks the calling thread until the engine calls back. An interrupt or
                // execution failure is rethrown unchecked.
                if (initResult.get() == TextToSpeech.SUCCESS) {
                    return speech;
                } else {
                    // A failed engine is shut down here, so the caller only has to handle null.
                    speech.shutdown();
                    return null;
                }
            } catch (ExecutionException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        private ChunkAudioReader getEmptyAudioReader() {
            return new ChunkAudioReader();
        }

        /**
         * Collects the synthesised audio for one text into a ChunkAudioReader. It counts per-chunk
         * completions so that the reader is marked finished, and the shared cache file deleted,
         * only after the last chunk, or at once on any error or stop.
         */
        public static class InnerProgressListener extends UtteranceProgressListener {
            private final Runnable onError;
            private final ChunkAudioReader audioReader;
            private final File cacheFile;
            private final int tokenCnt;
            private int doneCnt = 0;
            /**
             * Set by onBeginSynthesis before that utterance's audio arrives. It stays 0 until
             * then, and at 0 incoming audio is passed through unchanged.
             */
            private int sampleRate;

            public InnerProgressListener(ChunkAudioReader reader, File cacheFile, int tokenCnt, Runnable onError) {
                this.audioReader = reader;
                this.cacheFile = cacheFile;
                this.tokenCnt = tokenCnt;
                this.onError = onError;
            }

            @Override
            public void onAudioAvailable(String utteranceId, byte[] audio) {
                // At 48000 Hz every other 16-bit sample is dropped, halving the data. Any other
                // rate is written as received.
                byte[] audioMono = (sampleRate == 48000) ? getHalSamplingBytes(audio) : audio;
                audioReader.write(audioMono);
            }

            @Override
            public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
                AppLog.debug(TAG, "TtsProgressListener::onBeginSynthesis:" + utteranceId + ", " + sampleRateInHz + ", " + audioFormat + ", " + channelCount);
                this.sampleRate = sampleRateInHz;
            }

            @Override
            public void onDone(String utteranceId) {
                AppLog.debug(TAG, "TtsProgressListener::onDone:" + utteranceId + " " + ++doneCnt + "/" + tokenCnt);
                // tokenCnt is the number of chunks queued by loadAudio. With 3 chunks, the third
                // onDone brings doneCnt to 3 and finishes the reader.
                if (doneCnt == tokenCnt) {
                    AppLog.info(TAG, "TtsProgressListener:: all done");
                    audioReader.finished = true;
                    cacheFile.delete();
                }
            }

            @Override
            public void onError(String utteranceId) {
                AppLog.error(TAG, "TtsProgressListener::onError:" + utteranceId);
                // The error callback runs before the reader is marked finished, so listeners hear
                // of the failure before the reader reports that it has ended.
                onError.run();
                audioReader.finished = true;
                cacheFile.delete();
            }

            @Override
            public void onStart(String utteranceId) {
                AppLog.debug(TAG, "TtsProgressListener::onStart:" + utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                AppLog.debug(TAG, "TtsProgressListener::onStop:" + utteranceId + ", interrupted : " + interrupted);
                // A stop ends the stream, whether or not it interrupted synthesis, even if some
                // chunks never completed.
                audioReader.finished = true;
                cacheFile.delete();
            }
        }

        /**
         * Splits the text into chunks no longer than the platform limit and queues each one for
         * synthesis into one cache file. It returns a reader that fills as audio callbacks arrive.
         */
        private AudioReader loadAudio(TextToSpeech tts, String text, Runnable onError) {
            // The text's hash names both the cache file and the utterance ids. Hash 12345 gives
            // tts/12345.wav and ids 12345_0, 12345_1 and so on.
            String hashStr = String.valueOf(text.hashCode());
            File cacheFile = getTtsCachedFile(mContext, hashStr);
            final SplitTextUtils splitTextUtils = new SplitTextUtils();
            final List<String> tokens = splitTextUtils.getSplitLimitedTextList(text, MAX_SPEECH_INPUT_LENGTH);
            final int tokenCnt = tokens.size();
            final ChunkAudioReader reader = getEmptyAudioReader();
            AppLog.debug(TAG, "Text token count : " + tokenCnt);
            // The progress listener is attached before any chunk is queued, so the first chunk's
            // callbacks cannot be missed.
            tts.setOnUtteranceProgressListener(new InnerProgressListener(reader, cacheFile, tokenCnt, onError));
            AtomicInteger idx = new AtomicInteger();
            // The AtomicInteger gives each chunk a sequential suffix, in token order, from inside
            // the lambda.
            tokens.forEach(token -> synthesizeChunk(tts, cacheFile, hashStr, idx, token));
            return reader;
        }

        //Needs to reduce as half to use (init to 48k)
        private static byte[] getHalSamplingBytes(byte[] input) {
            // Keeps the first two bytes of every four. An 8-byte input gives half_size 4: bytes
            // 0-1 are copied when i is 0 and bytes 4-5 when i is 2, giving 4 bytes.
            final int half_size = input.length / 2;
            byte[] result = new byte[half_size];
            for (int i = 0; i + 1 < half_size; i += 2) {
                int k = i << 1;
                result[i] = input[k];
                result[i + 1] = input[k + 1];
            }
            return result;
        }

        /**
         * Makes sure a "tts" folder exists under the app cache directory and creates the named
         * .wav file in it. A creation failure is only printed, and the File is returned anyway.
         */
        private static File getTtsCachedFile(Context context, String hashStr) {
            File ttsPath = new File(context.getCacheDir(), "tts");
            if (!ttsPath.exists()) {
                boolean isSuc = ttsPath.mkdirs();
                AppLog.debug(TAG, "getTtsCachedFile::path:" + ttsPath + ", mkdirs:" + isSuc);
            }
            File cacheFile = new File(ttsPath, hashStr + ".wav");
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return cacheFile;
        }

        /**
         * Used as the load-error callback. With the embedded factory, the listener passed in is
         * the engine-owning wrapper, so this also shuts the engine down.
         */
        private static void notifyLoadError(TtsPlayerListener listener) {
            listener.onError("Error while audio loading");
        }

        private static void synthesizeChunk(TextToSpeech tts, File cacheFile,
                                            String hashStr, AtomicInteger idx, String token) {
            // Each chunk gets its own utterance id, so the progress listener can count one onDone
            // per chunk, all written to the same file.
            tts.synthesizeToFile(token, null, cacheFile, hashStr + "_" + idx.getAndIncrement());
        }
    }

    class MultiCodecAudioPlayerTtsFactory implements TtsPlayerFactory {
        private static final float DEFAULT_PLAY_SPEED_RATE = 1.0f;

        /**
         * The context is accepted to match the other factory and is not stored.
         */
        private MultiCodecAudioPlayerTtsFactory(Context context) {
        }

        @Override
        public TtsPlayer get(String text,
                             Locale locale,
                             String gender,
                             AudioAttributes audioAttributes,
                             TtsPlayerListener listener) {
            // Forwards to the seven-argument text overload, which throws, so this overload throws
            // too.
            return get(text, locale, gender, audioAttributes, listener, true, 3);
        }

        @Override
        public TtsPlayer get(AudioReader audioReader, String text, Locale locale, String gender, AudioAttributes audioAttributes, TtsPlayerListener listener) {
            return get(audioReader, text, locale, gender, audioAttributes, listener, true, 3);
        }

        @Override
        public TtsPlayer get(String text,
                             Locale locale,
                             String gender,
                             AudioAttributes audioAttributes,
                             TtsPlayerListener listener,
                             boolean handleAudioFocus,
                             int handleExternalEvent) {
            // This factory cannot synthesise from text; only the AudioReader overloads produce a
            // player.
            throw new RuntimeException("Not Supported!");
        }

        @Override
        public TtsPlayer get(
                AudioReader audioReader,
                String text,
                Locale locale,
                String gender,
                AudioAttributes audioAttributes,
                TtsPlayerListener listener,
                boolean handleAudioFocus,
                int handleExternalEvent) {
            // The locale is required here and is passed as a BCP 47 tag; Locale("en", "US")
            // becomes "en-US".
            if (!handleAudioFocus && handleExternalEvent == 0) {
                return TtsPlayer.createMultiCodecTtsPlayer(audioReader,
                        text,
                        locale.toLanguageTag(),
                        gender,
                        DEFAULT_PLAY_SPEED_RATE,
                        audioAttributes,
                        listener);
            } else {
                final EventHandleTtsPlayer.ListenerWrapper newListener = new EventHandleTtsPlayer.ListenerWrapper(listener);

                return new EventHandleTtsPlayer(TtsPlayer.createMultiCodecTtsPlayer(
                        audioReader,
                        text,
                        locale.toLanguageTag(),
                        gender,
                        DEFAULT_PLAY_SPEED_RATE,
                        audioAttributes,
                        newListener),
                        newListener,
                        handleAudioFocus,
                        handleExternalEvent
                );
            }
        }
    }

    /**
     * Decorator that forwards every player call to the wrapped player. Through the
     * ListenerWrapper's handlers, it requests or abandons audio focus and registers or releases
     * external media events as playback starts, pauses and ends.
     */
    class EventHandleTtsPlayer implements TtsPlayer {
        private static final String TAG = "EventHandleTtsPlayer";
        private final TtsPlayer originPlayer;
        private final ListenerWrapper listener;
        private final ExternalMediaEventManager mExternalMediaEventManager = new ExternalMediaEventManager();
        /**
         * Last focus state seen by the focus listener, or GAIN_TRANSIENT after a granted request.
         * The duck-restore and release decisions depend on it.
         */
        private int currentAudioFocus = AudioManager.AUDIOFOCUS_NONE;

        private EventHandleTtsPlayer(
                TtsPlayer player,
                ListenerWrapper listener,
                boolean handleAudioFocus,
                int handleExternalEvent) {
            this.originPlayer = player;
            this.listener = listener;

            // A handleExternalEvent of 0 leaves the wrapper's default no-op event handler in
            // place; any other value is kept in the lambda and used when playback starts.
            if (handleExternalEvent != 0) {
                this.listener.setEventHandler(enable -> handleEventSignal(handleExternalEvent, enable));
            }

            if (handleAudioFocus) {
                this.listener.setAudioFocusHandler(this::handleFocusSignal);
            }
            AppLog.debug(TAG,
                    "handleAudioFocus : " + handleAudioFocus + ", handleExternalEvent : " + handleExternalEvent);
        }

        @Override
        public boolean isPlaying() {
            return originPlayer.isPlaying();
        }

        @Override
        public boolean isReleased() {
            return originPlayer.isReleased();
        }

        @Override
        public boolean pause() {
            return originPlayer.pause();
        }

        @Override
        public boolean play() {
            return originPlayer.play();
        }

        @Override
        public void release() {
            originPlayer.release();
        }

        @Override
        public void setPosition(int msec) {
            originPlayer.setPosition(msec);
        }

        @Override
        public void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
            originPlayer.setPreferredDevice(audioDeviceInfo);
        }

        @Override
        public void setSpeedRate(float speedRate) {
            originPlayer.setSpeedRate(speedRate);
        }

        @Override
        public void setVolume(float volume) {
            originPlayer.setVolume(volume);
        }

        /**
         * Called with true from the wrapper's onStarted, and with false from onDone or onError.
         */
        private void handleEventSignal(int handleExternalEvent, Boolean enable) {
            if (enable) {
                registerExternalEventHandler(handleExternalEvent);
            } else {
                unregisterExternalEventHandler();
            }
        }

        /**
         * Called with true on start and with false on pause, done or error, so a pause gives focus
         * up.
         */
        private void handleFocusSignal(Boolean enable) {
            if (enable) {
                requestAudioFocus();
            } else {
                abandonAudioFocus();
            }
        }

        /**
         * Registration is posted to WorkerHandlers.HANDLER, not run inline, and this player's
         * release is the action registered for the events.
         */
        private void registerExternalEventHandler(int handleExternalEvent) {
            AppLog.info(TAG, "registerExternalEventHandler.  " + handleExternalEvent);

            WorkerThread worker = Worker2.INSTANCE;
            WorkerHandlers.HANDLER.post(() ->
                    mExternalMediaEventManager.registerEvent(this::release, handleExternalEvent));
        }

        /**
         * Also posted to WorkerHandlers.HANDLER, the same target used by registration.
         */
        private void unregisterExternalEventHandler() {
            WorkerThread worker = Worker2.INSTANCE;
            WorkerHandlers.HANDLER.post(
                    mExternalMediaEventManager::releaseAllRegisteredEvent
            );
        }

        /**
         * Requests transient focus for the music stream. currentAudioFocus is updated only when
         * the request is granted.
         */
        private void requestAudioFocus() {
            AppLog.info(TAG, "requestAudioFocus. listener : " + mOnAudioFocusChangeListener);
            int result = AudioManagerWrapper.requestAudioFocus(mOnAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                currentAudioFocus = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            }
        }

        /**
         * Does not reset currentAudioFocus; the focus listener records the next change itself.
         */
        private void abandonAudioFocus() {
            AppLog.info(TAG, "abandonAudioFocus. listener : " + mOnAudioFocusChangeListener);
            AudioManagerWrapper.abandonAudioFocus(mOnAudioFocusChangeListener);
        }


        /**
         * Platform values: GAIN is 1, GAIN_TRANSIENT 2, LOSS -1, LOSS_TRANSIENT -2, CAN_DUCK -3.
         * Starting from 2, a -3 ducks to 0.3 volume, and a later 1 restores full volume because
         * the previous value was -3. Starting from 2, a -2 releases the player and abandons focus.
         */
        private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
                new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        AppLog.debug(TAG, "EmbeddedTtsManager onAudioFocusChanged : " + focusChange + ", currentAudioFocus : " + currentAudioFocus);
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                            AppLog.debug(TAG, "I have to decrease volume.");
                            originPlayer.setVolume(0.3f);
                        } else if (currentAudioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                                && focusChange >= AudioManager.AUDIOFOCUS_GAIN) {
                            AppLog.debug(TAG, "I have to revert to original volume.");
                            originPlayer.setVolume(1.0f);
                        } else if (currentAudioFocus < 0 ||
                                focusChange < AudioManager.AUDIOFOCUS_GAIN) {
                            AppLog.debug(TAG, "by audiofocus. call stop()");
                            release();

                            abandonAudioFocus();
                        }

                        // Recorded after every branch, so the next change is judged against this
                        // one.
                        currentAudioFocus = focusChange;
                    }
                };


        /**
         * Sits between the inner player and the caller's listener. It turns lifecycle callbacks
         * into focus and event signals before forwarding each one. Its handlers start as no-ops
         * and are replaced only by the EventHandleTtsPlayer constructor.
         */
        public static class ListenerWrapper implements TtsPlayerListener {
            private final TtsPlayerListener origin;
            private Consumer<Boolean> handleEvent = ListenerWrapper::ignoreEventSignal;
            private Consumer<Boolean> handleAudioFocus = ListenerWrapper::ignoreFocusSignal;

            private ListenerWrapper(TtsPlayerListener origin) {
                // A null listener is replaced by a no-op one, so the forwarding methods need no
                // null checks.
                this.origin = Optional.ofNullable(origin).orElseGet(ListenerWrapper::createNoopListener);
            }

            @Override
            public void onStarted() {
                // Focus is requested and events registered before the caller hears that playback
                // has started.
                handleAudioFocus.accept(true);
                handleEvent.accept(true);
                origin.onStarted();
            }

            @Override
            public void onPaused() {
                // Only focus is given up on pause; external events stay registered until done or
                // error.
                handleAudioFocus.accept(false);
                origin.onPaused();
            }

            @Override
            public void onDone() {
                handleAudioFocus.accept(false);
                handleEvent.accept(false);
                origin.onDone();
            }

            @Override
            public void onError(String errorMsg) {
                handleAudioFocus.accept(false);
                handleEvent.accept(false);
                origin.onError(errorMsg);
            }

            public void setAudioFocusHandler(Consumer<Boolean> handler) {
                handleAudioFocus = handler;
            }

            public void setEventHandler(Consumer<Boolean> handler) {
                handleEvent = handler;
            }

            private static TtsPlayerListener createNoopListener() {
                return new TtsPlayerListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onPaused() {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                };
            }

            private static void ignoreEventSignal(Boolean enable) {
            }

            private static void ignoreFocusSignal(Boolean enabled) {
            }
        }
    }


    /**
     * Returned when the engine could not be created or the language was not supported. It reports
     * the failure once, from its constructor, and then does nothing.
     */
    class NotSupportedLocaleTtsPlayer implements TtsPlayer {
        private static final String TAG = "NotSupportedLocaleTtsPlayer";
        private final TtsPlayerListener listener;
        private final Locale locale;

        /**
         * setResult is the engine's setLanguage code, or TextToSpeech.ERROR when the engine failed
         * to initialise.
         */
        public NotSupportedLocaleTtsPlayer(TtsPlayerListener listener, Locale locale, int setResult) {
            this.listener = listener;
            this.locale = locale;
            AppLog.error(TAG, "NotSupportedLocaleTtsPlayer : " + this.locale);
            // The error is sent during construction, so the listener hears it before the factory
            // returns this player.
            error(setResult);
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isReleased() {
            // Reports not released even though release does nothing.
            return false;
        }

        @Override
        public boolean pause() {
            return false;
        }

        @Override
        public boolean play() {
            return false;
        }

        @Override
        public void release() {
            //NO-OP
        }

        @Override
        public void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {

        }

        @Override
        public void setSpeedRate(float speedRate) {
            //NOT-SUPPORT
        }

        @Override
        public void setVolume(float volume) {
            //NOT-SUPPORT
        }

        /**
         * Always reports code -2. The setLanguage result goes into the message, so a setResult of
         * -1 with locale ko_KR produces "SET LANGUAGE RESULT : -1, LOCALE : ko_KR". A null
         * listener is skipped.
         */
        private void error(int errorCode) {
            if (listener != null)
                listener.onError(-2,
                        "SET LANGUAGE RESULT : " + errorCode + ", LOCALE : " + locale);
        }
    }

}
