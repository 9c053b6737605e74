/*
 * Plays one stream of audio as a queue of sub-tracks behind a single PhAudioTrack. Bytes given to
 * write go to a callback built from generateNewTrack and innerWrite; that callback can queue new
 * tracks and feed data into the newest queued one. Each new track is either a streaming AudioTrack
 * or, for speech messages with a personal TTS speaker, a text-to-audio track, and it takes the
 * stored device, volume and speed before it is queued. play records a requested state and starts
 * the queue head. Each track's stop filter then starts the next track, or stops everything once
 * the queue is empty.
 */
package com.samsung.phoebus.audio.output;

import util.HashCombiner;

import com.samsung.phoebus.utils.AppLog;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.Callback;
import com.samsung.phoebus.pipe.PipeDecoratorChain;
import com.samsung.phoebus.pipe.PipeMessage;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

class PhPausableAlternativeTracks implements PhAudioTrack {
    private static final String TAG = "PhPausableAlternativeTracks";
    /**
     * Tracks not yet started, in arrival order. Activation removes a track from the head, and
     * innerWrite writes to the tail.
     */
    private final List<PhAudioTrack> mTracks;
    /**
     * Every track that has been activated, including the current active one; getDuration and
     * release read this list.
     */
    private final List<PhAudioTrack> mPlayedTracks;
    private final Callback mState;
    private AudioDeviceInfo mPreferredDevice;
    private float mVolume = 1.0f;
    private float mSpeedRate = 1.0f;
    private PhAudioTrack mActiveTrack = null;
    /**
     * The play state callers asked for, kept apart from the active track's real state. Nothing is
     * started while it is STOPPED, and activeTrack also starts nothing while it is PAUSED.
     */
    private int mRequestPlayState = AudioTrack.PLAYSTATE_STOPPED;
    /**
     * Only used to log a warning in write; it does not block writes.
     */
    private boolean mCompleted;
    private final String mText;
    private final String mSpeaker;
    private final String mLocale;
    private final float mMaxSpeedRate;
    private final AudioAttributes mAttribute;

    public PhPausableAlternativeTracks(final AudioReader audioReader, final BiFunction<BiConsumer<AudioFormat, PipeDecoratorChain>, Callback, Callback> decoratorEventCallback, final String text, final String speaker, final String locale, final float maxSpeedRate, final AudioAttributes attribute) {
        AppLog.debug(TAG, "PhPausableAlternativeTracks created");
        mTracks = new CopyOnWriteArrayList<>();
        mPlayedTracks = new CopyOnWriteArrayList<>();
        // Only the returned callback is kept. generateNewTrack and innerWrite run when it calls
        // them, so a single write can create, queue and start tracks.
        mState = decoratorEventCallback.apply(this::generateNewTrack, this::innerWrite);

        mText = text;
        mSpeaker = speaker;
        mLocale = locale;
        mMaxSpeedRate = maxSpeedRate;
        mAttribute = attribute;
    }

    @Override
    public synchronized void complete() {
        AppLog.debug(TAG, "complete");
        mCompleted = true;

        // A NoSuchMethodError, raised when the loaded Callback has no complete method, is logged
        // and not rethrown, so mCompleted stays set.
        try {
            mState.complete();
        } catch (NoSuchMethodError e) {
            AppLog.error(TAG, "ByteWriteInterceptor complete is not supported. Please update Phoebus up to v3.1.140. " + e);
        }
    }

    @Override
    public void fadeOut(long duration) {
        Optional.ofNullable(mActiveTrack).ifPresent(track -> fadeOutTrack(duration, track));
        mTracks.forEach(track -> fadeOutTrack(duration, track));
    }

    @Override
    public int getChannelCount() {
        return Optional.ofNullable(mActiveTrack)
                .map(PhAudioTrack::getChannelCount)
                .orElseGet(this::getLastTrackChannelCount);
    }

    @Override
    public long getDuration() {
        // The active track is already in mPlayedTracks, so it is counted once. For example, played
        // tracks totalling 1200 plus queued tracks totalling 800 gives 2000.
        long played = mPlayedTracks.stream().mapToLong(PhAudioTrack::getDuration).sum();
        long remained = mTracks.stream().mapToLong(PhAudioTrack::getDuration).sum();
        return played + remained;
    }

    @Override
    public int getPlayState() {
        return Optional.ofNullable(mActiveTrack)
                .map(PhAudioTrack::getPlayState)
                .orElse(AudioTrack.PLAYSTATE_STOPPED);
    }

    @Override
    public int getState() {
        return AudioTrack.STATE_INITIALIZED;
    }

    @Override
    public boolean isPlaying() {
        return Optional.ofNullable(mActiveTrack)
                .map(PhAudioTrack::isPlaying)
                .orElse(false);
    }

    @Override
    public boolean pause() {
        AppLog.warn(TAG, "pause : " + mActiveTrack + ", " + mTracks.size());
        // PAUSED is recorded only when the active track's own pause returns true. If there is no
        // active track or its pause fails, the method returns false and the request state is left
        // unchanged.
        return Optional.ofNullable(mActiveTrack)
                .map(PhAudioTrack::pause)
                .filter(Boolean::booleanValue)
                .map(b -> {
                    mRequestPlayState = AudioTrack.PLAYSTATE_PAUSED;
                    return true;
                })
                .orElse(false);
    }

    @Override
    public boolean play() {
        AppLog.debug(TAG, "play : " + mActiveTrack + ", " + mTracks.size());

        // A repeated play while PLAYING is already requested does nothing and returns false. After
        // a pause or stop, play works again.
        if (mRequestPlayState == AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        }

        mRequestPlayState = AudioTrack.PLAYSTATE_PLAYING;
        // The result of activeTrack is ignored, so play returns true even when the queue is empty.
        // The request stays PLAYING, so generateNewTrack starts the first track when it arrives.
        activeTrack();
        return true;
    }

    @Override
    public boolean playAndRelease() {
        return play();
    }

    @Override
    public void release() {
        AppLog.warn(TAG, "release : " + mActiveTrack + ", " + mTracks.size());
        // The callback is closed before any track is released, then the active, queued and played
        // tracks are released and both lists are emptied.
        mState.close();

        Optional.ofNullable(mActiveTrack).ifPresent(PhAudioTrack::release);
        mTracks.forEach(PhAudioTrack::release);
        mPlayedTracks.forEach(PhAudioTrack::release);

        mTracks.clear();
        mPlayedTracks.clear();
    }

    @Override
    public void setPlaySpeedRate(float speedRate) {
        mSpeedRate = speedRate;
        // Only the active track is updated here. Queued tracks got the rate when they were
        // appended, and activeNextTrack applies mSpeedRate again when each one starts, so a later
        // change still reaches them.
        Optional.ofNullable(mActiveTrack).ifPresent(this::setTrackSpeedRate);
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        mPreferredDevice = audioDeviceInfo;
        // The active and queued tracks are updated now. The device is kept for tracks appended later.
        Optional.ofNullable(mActiveTrack).ifPresent(track -> setTrackPreferredDevice(audioDeviceInfo, track));
        mTracks.forEach(track -> setTrackPreferredDevice(audioDeviceInfo, track));
        return true;
    }

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
        // The active and queued tracks are updated now. The volume is kept for tracks appended later.
        Optional.ofNullable(mActiveTrack).ifPresent(track -> setTrackVolume(volume, track));
        mTracks.forEach(track -> setTrackVolume(volume, track));
    }

    @Override
    public void stop() {
        AppLog.warn(TAG, "stop : " + mActiveTrack + ", " + mTracks.size());
        // Queued tracks are stopped but stay in mTracks. The STOPPED request keeps activeNextTrack
        // from starting them until play is called again.
        this.mRequestPlayState = AudioTrack.PLAYSTATE_STOPPED;
        mState.close();
        Optional.ofNullable(mActiveTrack).ifPresent(PhAudioTrack::stop);
        mTracks.forEach(PhAudioTrack::stop);
    }

    @Override
    public synchronized int write(byte[] audioData, int sizeInBytes, int chunkSize, int encoding) {
        if (mCompleted) {
            AppLog.warn(TAG, " write after Completed");
        }

        return mState.write(audioData, sizeInBytes, chunkSize, encoding);
    }

    @Override
    public void changeOutput(int type) {
        final AudioManager audioManager = (AudioManager) GlobalConstant.a().getSystemService(Context.AUDIO_SERVICE);
        final AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

        // The first output device whose type matches is used. If no device matches, the preferred
        // device stays as it was.
        for (AudioDeviceInfo it : devices) {
            if (it.getType() == type) {
                changeOutput(it);
                break;
            }
        }
    }

    @Override
    public void changeOutput(final AudioDeviceInfo device) {
        setPreferredDevice(device);
    }

    private boolean activeNextTrack() {
        if (mTracks.isEmpty()) {
            AppLog.debug(TAG, "activeNextTrack :: no more tracks");
            return false;
        }

        // A STOPPED request leaves the queue untouched, even when a track's stop filter asks for
        // the next track.
        if (mRequestPlayState == AudioTrack.PLAYSTATE_STOPPED) {
            AppLog.debug(TAG, "activeNextTrack :: user requested stop");
            return false;
        }

        // The track is taken from the head, so tracks play in the order generateNewTrack queued
        // them.
        PhAudioTrack nextTrack = mTracks.remove(0);
        boolean playing = false;
        if (nextTrack != null) {
            setTrackSpeedRate(nextTrack);
            playing = nextTrack.play();
            // The track moves to the played list and becomes active even when its play returns
            // false.
            mPlayedTracks.add(nextTrack);
            mActiveTrack = nextTrack;
        }

        AppLog.debug(TAG, "Play new track : " + nextTrack + ", " + playing);
        return playing;
    }

    private boolean activeTrack() {
        PhAudioTrack activeTrack = mActiveTrack;
        if (mRequestPlayState == AudioTrack.PLAYSTATE_STOPPED || mRequestPlayState == AudioTrack.PLAYSTATE_PAUSED) {
            AppLog.warn(TAG, "Requested PlayState = " + mRequestPlayState
                    + ", track size = " + mTracks.size()
                    + ", active track = " + activeTrack
                    + ", active track state = " + Optional.ofNullable(activeTrack).map(PhAudioTrack::getPlayState).orElse(-1));
            return false;
        }

        // There are three cases. A paused active track is resumed. With no active track, or a
        // stopped one, the next queued track starts. Any other state, such as already playing, is
        // left alone and returns false.
        if (activeTrack != null && activeTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            AppLog.debug(TAG, "Play paused active track : " + activeTrack);
            return activeTrack.play();
        } else if (activeTrack == null || activeTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
            return activeNextTrack();
        } else {
            AppLog.warn(TAG, "Requested PlayState = " + mRequestPlayState
                    + ", track size = " + mTracks.size()
                    + ", active track = " + activeTrack
                    + ", active track state = " + Optional.ofNullable(activeTrack).map(PhAudioTrack::getPlayState).orElse(-1));
            return false;
        }
    }

    private PhAudioTrack appendTrack(PhAudioTrack audioTrack) {
        AppLog.debug(TAG, "appendTrack : " + audioTrack);

        // The stored settings are applied so that a track created after setter calls matches them.
        audioTrack.setPreferredDevice(mPreferredDevice);
        audioTrack.setVolume(mVolume);
        audioTrack.setPlaySpeedRate(mSpeedRate);

        mTracks.add(audioTrack);
        return audioTrack;
    }

    private void generateNewTrack(AudioFormat audioFormat, PipeDecoratorChain decoratorChain) {
        AppLog.debug(TAG, "generateNewTrack : " + audioFormat + ", " + decoratorChain + ", " + mSpeaker);

        // Speech messages for a personal TTS speaker are played through a text-to-audio track
        boolean isSpeech = (decoratorChain instanceof PipeMessage) ? ((PipeMessage) decoratorChain).getMimeType().equals("audio/ph-speech") : false;
        // The ternary's inner isSpeech test is true whenever this branch runs, so the text always
        // comes from the message's "text" string.
        PhAudioTrack trackDecorator = appendTrack(isSpeech && isPersonalTts(mSpeaker)
                ? makeAlternativeTrack(isSpeech ? ((PipeMessage) decoratorChain).getString("text") : "", mSpeaker, mLocale, decoratorChain)
                : makeTrack(audioFormat));
        trackDecorator.addDecorator(decoratorChain);
        // When this track stops, playNextOrStop moves playback on to the next queued track.
        trackDecorator.setStopFilter(this::playNextOrStop);
        AppLog.debug(TAG, "generateNewTrack : " + trackDecorator);
        // The new track starts here only if PLAYING was requested and no track is playing or
        // paused.
        activeTrack();
    }

    private int innerWrite(final byte[] bytes, final int size, final int subId, final int encoding) {
        // A size of -1 marks the end of the stream. It completes the newest queued track and
        // returns 0 instead of writing.
        if (size == -1) {
            AppLog.warn(TAG, "END - call complete. subId(" + subId + ")");
            getLastTrackOrEmpty().complete();
            return 0;
        } else {
            // Data goes to the tail of the queue. Because activation removes tracks from mTracks,
            // it goes to EMPTY_TRACK whenever the queue is empty.
            return getLastTrackOrEmpty().write(bytes, size, subId, encoding);
        }
    }

    private PhAudioTrack getLastTrackOrEmpty() {
        return mTracks.isEmpty() ? PhAudioTrack.EMPTY_TRACK : mTracks.get(mTracks.size() - 1);
    }

    private boolean isPersonalTts(final String speaker) {
        AppLog.debug(TAG, "speaker : " + speaker);
        // A speaker counts as personal TTS if it is non-empty and starts with "p". For example,
        // "p01" passes, while null, "" or "f01" do not.
        return !TextUtils.isEmpty(speaker) && speaker.startsWith("p");
    }

    private static void fadeOutTrack(final long duration, final PhAudioTrack it) {
        it.fadeOut(duration);
    }

    // Stop filter of each track: plays the next queued track, or stops when none is left
    private boolean playNextOrStop() {
        if (!mTracks.isEmpty()) {
            // Returning false after starting the next queued track hands playback to that track.
            HashCombiner.logResult("nextTrack Play : ", TAG, activeNextTrack());
            return false;
        } else {
            AppLog.debug(TAG, "No more new tracks. stop current track " + mActiveTrack);
            // The active track is cleared before stop, so getPlayState and isPlaying report
            // stopped, and a later play goes through activeNextTrack.
            mActiveTrack = null;
            stop();
            return true;
        }
    }

    private Integer getLastTrackChannelCount() {
        return getLastTrackOrEmpty().getChannelCount();
    }

    private static void setTrackPreferredDevice(final AudioDeviceInfo audioDeviceInfo, final PhAudioTrack it) {
        it.setPreferredDevice(audioDeviceInfo);
    }

    private static void setTrackVolume(final float volume, final PhAudioTrack it) {
        it.setVolume(volume);
    }

    private PhAudioTrack makeAlternativeTrack(final String text, final String speaker, String locale, PipeDecoratorChain pipeDecoratorChain) {
        return new PhTextToAudioTrack(text, speaker, locale, pipeDecoratorChain, mMaxSpeedRate, mAttribute);
    }

    private PhAudioTrack makeTrack(AudioFormat audioFormat) {
        // The mask is used only for getMinBufferSize. One channel maps to mono, and any other
        // count maps to stereo.
        final int channelMask = audioFormat.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        AudioTrack.Builder builder = new AudioTrack.Builder().setAudioFormat(audioFormat);
        int bufferSize = AudioTrack.getMinBufferSize(audioFormat.getSampleRate(),
                channelMask, audioFormat.getEncoding());
        // The minimum size is scaled by mMaxSpeedRate and truncated by the cast. For example, 3528
        // × 1.5 gives 5292 bytes.
        builder.setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes((int) (bufferSize * mMaxSpeedRate));

        if (mAttribute != null) {
            builder.setAudioAttributes(mAttribute);
        }

        final AudioTrack mediaTrack = PhTrackManager.getAudioTrackWithBuilder(builder);
        // setBufferSizeInFrames is given the unscaled minimum from getMinBufferSize.
        mediaTrack.setBufferSizeInFrames(bufferSize);
        return new PhPausableSingleTrack(mediaTrack);
    }

    private void setTrackSpeedRate(PhAudioTrack activeTrack) {
        activeTrack.setPlaySpeedRate(mSpeedRate);
    }

}
