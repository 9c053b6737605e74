/*
 * Buffers streamed TTS audio per response id and plays each stream once it ends. handle() makes a
 * TtsController when a METADATA response arrives and stores it in mTtsStorage under that id. It
 * then offers the controller's audio reader to the optional listener, which can claim playback by
 * returning true. Later DATA responses add chunks to the controller with the same id. An END
 * response closes that controller and plays it, unless the listener claimed it. handle() calls
 * init() first when the service has not been initialized.
 */
package com.samsung.android.bixby.agent.tts.impl;

import android.media.AudioFormat;
import android.util.SparseArray;

import com.samsung.android.bixby.agent.audio.AudioCodecConfig;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.tts.ITtsService;
import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioUtils;
import com.samsung.phoebus.audio.generate.AudioParameters;
import com.samsung.phoebus.audio.output.CodecUtils;
import com.samsung.phoebus.audio.output.PhTrackManager;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.audio.storage.AudioReaderUtils;
import com.samsung.phoebus.audio.storage.Storage;
import com.tellerix.protos.tts.TtsResponse;

import java.util.ArrayList;
import java.util.function.BiFunction;

public class TtsService implements ITtsService {

    /**
     * Maps a response id to its controller; a second METADATA response with the same id replaces
     * the earlier controller.
     */
    public final SparseArray<TtsController> mTtsStorage = new SparseArray<>();
    /**
     * Set only by init(); uninit() leaves it true.
     */
    public boolean mIsInit = false;
    /**
     * When this listener's onCreate returns true, the controller is marked consumed and is not
     * played automatically at END.
     */
    public OnTTSAudioListener mAudioReaderReceiver;

    /**
     * onCreate runs while the reader's storage is still empty, because a METADATA response adds no
     * chunks; returning true takes over playback.
     */
    public interface OnTTSAudioListener {
        boolean onCreate(int id, TtsResponse.Metadata metadata, AudioReader audioReader);
    }

    @Override
    public void init() {
        Log.CoreSvc.i("TtsService", "init " + hashCode());

        // Registers the entry under key 0 of CodecUtils' map as codec 0 on PhTrackManager; the raw
        // BiFunction cast skips generic type checks.
        PhTrackManager.setCodecs(0, (BiFunction) CodecUtils.getMap().get(0));

        mIsInit = true;
    }

    @Override
    public boolean isInitialized() {
        Log.CoreSvc.d("TtsService", "isInitialized " + hashCode());
        return mIsInit;
    }

    @Override
    public void uninit() {
        // Only logs, so isInitialized() still returns true after this call.
        Log.CoreSvc.i("TtsService", "uninit " + hashCode());
    }

    @Override
    public void handle(TtsResponse response, boolean autoPlay) throws NotSupportedException {
        Log.CoreSvc.i("TtsService", "handle, id = " + response.getId()
                + ", size = " + response.getData().size() + ", playFile = " + autoPlay + ", hashCode = " + hashCode()
                + ", text len = " + response.getMetadata().getText().length());
        Log.CoreSvc.d("TtsService", "text = " + response.getMetadata().getText());

        // Lazy init makes sure the codec is registered before the first response is processed.
        if (!isInitialized()) {
            init();
        }

        int id = response.getId();
        TtsController ttsController;

        if (response.getTypeCase() == TtsResponse.TypeCase.METADATA) {
            Log.CoreSvc.i("TtsService", "Create a new TtsController. by " + response.getMetadata().getLanguage()
                    + ":" + response.getMetadata().getText().length());
            // The constructor also passes this METADATA response to TtsController.handle, where it
            // falls to the default branch and does nothing.
            ttsController = new TtsController(response);
            mTtsStorage.put(id, ttsController);
            boolean playedByInterceptor = false;
            OnTTSAudioListener receiver = mAudioReaderReceiver;
            if (receiver != null) {
                playedByInterceptor = receiver.onCreate(id, response.getMetadata(),
                        ttsController.getPlayableAudioReader());
            }
            // Set after the listener returns, so the consumed flag is in place before any END for
            // this id is handled.
            ttsController.setConsumed(playedByInterceptor);
        }

        // A fresh lookup sends DATA and END responses to the controller made earlier for their id;
        // a response whose id never had METADATA finds null and is dropped.
        ttsController = mTtsStorage.get(id);
        if (ttsController != null) {
            ttsController.handle(response);
        }
    }

    @Override
    public String getCodecId() {
        Log.CoreSvc.i("TtsService", "getCodecId " + hashCode());
        // Reports "OPUS" whether or not init() has run.
        return "OPUS";
    }

    @Override
    public void setInterceptor(OnTTSAudioListener listener) {
        Log.CoreSvc.e("TtsService", "setInterceptor");
        mAudioReaderReceiver = listener;
    }

    /**
     * Storage backed by a list that only grows; mLock is static, so one lock serializes chunk
     * access across every controller.
     */
    public static class TtsController implements Storage {

        public final ArrayList<AudioChunk> mAudioList = new ArrayList<>();
        public static final Object mLock = new Object();
        /**
         * Volatile so readers on other threads see the close without taking the lock.
         */
        public volatile boolean mClosed = false;
        public boolean mConsumed;

        private TtsController(TtsResponse ttsResponse) {
            handle(ttsResponse);
        }

        public final void handle(TtsResponse ttsResponse) {
            TtsResponse.TypeCase typeCase = ttsResponse.getTypeCase();
            if (typeCase == null) {
                Log.CoreSvc.w("TtsService", "ttsResponse.getTypeCase() cannot be null");
                return;
            }
            switch (typeCase) {
                case DATA:
                    AudioChunkBuilder builder = new AudioChunkBuilder();
                    builder.setByteAudio(ttsResponse.getData().toByteArray());
                    saveStorage(builder.build());
                    break;
                case END:
                    // closeStorage sets mClosed before reading it, so it returns true and playback
                    // depends only on mConsumed; for example, a listener that returned false
                    // leaves mConsumed false and the stream plays here.
                    if (closeStorage() && !mConsumed) {
                        playStorage();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Adds under the same lock that size() and getChunk() take, because add() does not lock on
         * its own.
         */
        public final void saveStorage(AudioChunk chunk) {
            synchronized (mLock) {
                add(chunk);
            }
        }

        public final boolean closeStorage() {
            this.close();
            return isClosed();
        }

        @Override
        public AudioParams getAudioParam() {
            return this.convert(AudioCodecConfig.MULTI_BIXBY_TTS_CONFIG);
        }

        @Override
        public AudioChunk getLastChunk() {
            // Chunks are only appended, so the index size()-1 stays valid for the getChunk() call
            // that follows, even though the two calls lock separately.
            if (this.size() > 0) {
                return this.getChunk(this.size() - 1);
            } else {
                return null;
            }
        }

        @Override
        public AudioChunk getChunk(int i) {
            synchronized (mLock) {
                try {
                    // An index past the chunks received so far gives null instead of an exception,
                    // for example index 3 when only 3 chunks (0 to 2) exist.
                    return mAudioList.get(i);
                } catch (IndexOutOfBoundsException ex) {
                    return null;
                }
            }
        }

        @Override
        public int size() {
            synchronized (mLock) {
                return mAudioList.size();
            }
        }

        @Override
        public boolean isClosed() {
            return mClosed;
        }

        public final void close() {
            mClosed = true;
        }

        public final void add(AudioChunk audioChunk) {
            mAudioList.add(audioChunk);
        }

        public final AudioParams convert(AudioCodecConfig config) {
            AudioParameters audioParameters = AudioParameters.createDefaultParams();
            audioParameters.setSampleRate(config.sampleRate);
            // Only a count of exactly 1 gives mono; any other count, including 0 or 6, is set up
            // as stereo.
            audioParameters.setChannelConfig(config.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO :
                    AudioFormat.CHANNEL_OUT_STEREO);
            audioParameters.setFormat(config.encoding);

            return audioParameters;
        }

        public final void playStorage() {
            // The callbacks only log; when playback finishes, the controller stays where it is.
            AudioUtils.playAudioReader(getPlayableAudioReader(), new AudioUtils.AudioPlayListener() {
                @Override
                public void onStart() {
                    Log.CoreSvc.i("TtsService", "onStart");

                }

                @Override
                public void onDone() {
                    Log.CoreSvc.i("TtsService", "onDone");
                }

                @Override
                public void onError() {
                    Log.CoreSvc.i("TtsService", "onError");

                }
            });
        }

        public final void setConsumed(boolean consumed) {
            mConsumed = consumed;
        }

        public final AudioReader getPlayableAudioReader() {
            // AudioReaderUtils builds the reader over this storage; both the listener handoff in
            // TtsService.handle and playStorage() use it.
            return AudioReaderUtils.getAudioReaderFromStorage(this);
        }
    }
}
