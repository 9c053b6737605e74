/*
 * Plays PCM audio through one AudioTrack that can be paused and resumed, holding back written data
 * while the track is not playing. Writes enter mWriter, a decorator chain whose tail is a
 * RawByteDecorator that passes bytes to a Cacheable. The Cacheable queues copies whenever the
 * track is not in the playing state and otherwise writes through innerSingleByteWrite (8-bit) or
 * innerDoubleByteWrite (every other encoding). play() starts the track and then drains that queue
 * on a worker thread. complete() reaches innerComplete, which fixes the frame count and duration
 * and then either sets a notification marker, whose AudioTrackListener posts release(), or posts
 * release() itself on the track handler.
 */
package com.samsung.phoebus.audio.output;

import com.samsung.phoebus.utils.AppLog;

import worker.WorkerPool;

import compat.AudioDeviceCompat;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.media.VolumeShaper;

import com.samsung.phoebus.pipe.PipeDecoratorChain;
import com.samsung.phoebus.pipe.PipeWriter;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * mDuration is assigned only in innerComplete, so getDuration() returns 0 until complete() has
 * run.
 */
class PhPausableSingleTrack implements PhAudioTrack {
    private static final String TAG = "PhPausableSingleTrack";
    private final AudioTrack mTrack;
    private boolean mError = false;
    private boolean mPlaying = false;
    /**
     * Despite its name this holds bytes per frame: bytes per sample times channel count. For
     * example, 16-bit stereo gives 2 * 2 = 4.
     */
    private final int bytesPerSample;
    /**
     * Holds at most one odd trailing byte left by innerDoubleByteWrite, which the next write
     * prepends so the track receives whole 2-byte units.
     */
    private final ByteArrayOutputStream mRemains = new ByteArrayOutputStream();
    /**
     * Frame count set in innerComplete from written plus still-cached bytes, raised by any silence
     * padding, and used as the notification marker.
     */
    private int mTotalSampleFrames;
    /**
     * Bytes the track accepted, counted by innerSingleByteWrite and innerDoubleByteWrite.
     */
    private int bytesWritten;
    private int mDuration;
    private final Cacheable mCache;
    private PipeDecoratorChain mWriter;
    /**
     * Kept as one instance so release() can cancel a delayed release that innerComplete posted on
     * the track handler.
     */
    private final Runnable mReleaseRunnable = () -> this.release();
    /**
     * Set by complete(); once it is set, isPlaying() reports false when the track has stopped.
     */
    private boolean mCompleted = false;
    /**
     * Atomic so a filter set on one thread is seen by stop() on another; null means stop is never
     * intercepted.
     */
    private final AtomicReference<BooleanSupplier> mStopFilter = new AtomicReference<>();


    /**
     * Builds the platform track from the given settings and hands it to the public constructor, so
     * both paths share the same wiring.
     */
    private PhPausableSingleTrack(
        final AudioAttributes attributes,
        final AudioFormat format,
        final int bufferSizeInBytes,
        final int mode,
        final int sessionId) {
        this(new AudioTrack(attributes, format, bufferSizeInBytes, mode, sessionId));
    }

    /**
     * Picks the first output device whose type matches deviceType; if none matches, routing is
     * left unchanged.
     */
    @Override
    public void changeOutput(int deviceType) {
        if (mError) {
            return;
        }
        AudioManager am = (AudioManager) GlobalConstant.getContext().getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == deviceType) {
                changeOutput(device);
                break;
            }
        }
    }

    /**
     * Wires the write path: a RawByteDecorator at the head calls innerComplete on completion and
     * writes into a Cacheable. The Cacheable's caching test is notPlayingState, so data written
     * before play() or while paused is queued.
     */
    public PhPausableSingleTrack(AudioTrack track) {
        super();

        AppLog.debug(TAG, "PhSingleTrack is created : bufferSize: " + track.getBufferSizeInFrames()
                + ", BufferCapacityInFrames : " + track.getBufferCapacityInFrames()
                + ", BufferSizeInFrames : " + track.getBufferSizeInFrames());

        this.mTrack = track;
        // Routing changes are only logged, on the track handler thread.
        this.mTrack.addOnRoutingChangedListener((AudioRouting listener) -> logRoutingChange(listener),
            PhTrackManager.getPhAudioTrackHandler());

        this.bytesPerSample = getBytesPerSample(this.mTrack.getAudioFormat())
            * this.mTrack.getChannelCount();

        // 8-bit PCM has no byte pairing to keep, so it writes straight through; every other
        // encoding goes through the pairing writer.
        if (this.mTrack.getFormat().getEncoding() == AudioFormat.ENCODING_PCM_8BIT) {
            this.mCache = new Cacheable(this::innerSingleByteWrite, () -> notPlayingState());
        } else {
            this.mCache = new Cacheable(this::innerDoubleByteWrite, () -> notPlayingState());
        }

        this.mWriter = new RawByteDecorator(this.mCache, () -> innerComplete());
    }

    /**
     * Maps an AudioFormat encoding to bytes per sample; any encoding not listed throws
     * IllegalArgumentException, which aborts construction.
     */
    private static int getBytesPerSample(int audioFormat) {
        return switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_8BIT -> 1;                 // 8 bit audio takes 1 byte per sample
            case AudioFormat.ENCODING_PCM_16BIT,
                    AudioFormat.ENCODING_DEFAULT -> 2;               // default is 16 bit
            case AudioFormat.ENCODING_PCM_FLOAT -> 4;                // 32 bit float takes 4 bytes per sample
            default -> throw new IllegalArgumentException("Bad audio format " + audioFormat);
        };
    }

    /**
     * Returns early when mError is set; otherwise asks the track to prefer this device and ignores
     * whether it was accepted.
     */
    @Override
    public void changeOutput(AudioDeviceInfo deviceInfo) {
        if (mError) {
            return;
        }
        setPreferredDevice(deviceInfo);
    }

    /**
     * Runs on a worker thread after play() to write out data queued while the track was not
     * playing; the size only chooses what is logged. An IllegalStateException from the track is
     * logged instead of propagated.
     */
    private void consumeCache() {
        try {
            int size = Cacheable.drainCache(mCache);
            if (size < 0) {
                AppLog.info(TAG, "something wrong : " + size
                        + ", playstate : " + getPlayState());
            } else if (size == 0) {
                AppLog.debug(TAG, "no cached data, track completed : " + mCompleted
                        + ", end of writer stream : " + mWriter.isEndOfStream()
                        + ", playstate : " + getPlayState());
            } else {
                AppLog.debug(TAG, "consume cache done. consumed size : " + size
                        + ", bytesWritten : " + bytesWritten
                        + ", track completed : " + mCompleted
                        + ", end of writer stream : " + mWriter.isEndOfStream()
                        + ", playback head position : " + mTrack.getPlaybackHeadPosition()
                        + ", playstate : " + getPlayState());
            }
        } catch(IllegalStateException e){
            AppLog.info(TAG, "exception on consumeCache - " + e.getLocalizedMessage());
        }
    }


    /**
     * Reached through RawByteDecorator.complete(). Counts bytes already in the track plus bytes
     * still queued. For example, 32000 written and 0 cached at 2 bytes per frame gives 16000
     * frames, which at 16000 Hz is 16000 * 1000 / 16000 = 1000 ms.
     */
    private void innerComplete() {
        mTotalSampleFrames = (bytesWritten + Cacheable.getCachedSize(mCache))
                / bytesPerSample;
        // The long cast keeps frames * 1000 from overflowing int on long streams.
        mDuration = (int) ((long) mTotalSampleFrames * 1000 / mTrack.getSampleRate());

        // Writing counts as done only when nothing is left queued and either some bytes reached
        // the track or there was nothing to play at all.
        boolean isWritingDone = Cacheable.getCachedSize(mCache) == 0
                && (bytesWritten > 0 || mTotalSampleFrames == 0);

        if (isWritingDone) {
            AppLog.debug(TAG, "All Audio Data Writing Completed");
        }
        AppLog.debug(TAG, "[LatencyCheck] " + "innerComplete AudioTrack"
                + " mTotalSamples = " + mTotalSampleFrames
                + " totalBytes:" + bytesWritten
                + ", cached size :" + Cacheable.getCachedSize(mCache)
                + ", channelCount : " + getChannelCount()
                + " dur:" + this.mDuration + "ms"
                + ", isWritingDone : " + isWritingDone
                + ", " + this);

        if (isWritingDone) {
            int play = mTrack.getPlaybackHeadPosition();

            // Frames the play head has not reached yet, taken before any padding below.
            long remains = mTotalSampleFrames - play;

            AppLog.debug(TAG, "play : " + play + "/" + mTotalSampleFrames);

            // A clip that was never started and is shorter than one buffer is padded with zero
            // bytes up to the buffer size, and the padded frames join the total so the marker
            // lands after them. For example, a 4096-frame buffer with 1000 frames at 2 bytes per
            // frame needs (4096 - 1000) * 2 = 6192 zero bytes, and the total becomes 4096 if all
            // are taken.
            if (play == 0 && mTotalSampleFrames < mTrack.getBufferSizeInFrames()) {
                int dummySize = (mTrack.getBufferSizeInFrames()-mTotalSampleFrames) * bytesPerSample;
                byte[] dummy = new byte[dummySize];
                int wrote = mTrack.write(dummy, 0, dummySize);

                mTotalSampleFrames += wrote / bytesPerSample;

                AppLog.debug(TAG, "write dummy  : " + wrote + ", mTotalSampleFrames :" + mTotalSampleFrames);
            }

            // The head already reached the end, so no marker would fire. Release is instead posted
            // after the frames between the head and the presented timestamp have had time to
            // sound: head 3200 and timestamp 1600 at 16000 Hz gives 1600 / 16 = 100 ms.
            if (remains <= 0) {
                AudioTimestamp timestamp = new AudioTimestamp();

                mTrack.getTimestamp(timestamp);

                long remainsMs = (play - timestamp.framePosition) /  (mTrack.getSampleRate()/1000);
                AppLog.debug(TAG, "play out : " + timestamp.framePosition  + "/" + mTotalSampleFrames  + ", remainsMs : " +  remainsMs);

                PhTrackManager.getPhAudioTrackHandler().postDelayed(mReleaseRunnable, remainsMs);
            } else {
                // AudioTrackListener.onMarkerReached fires when the head reaches the total and
                // schedules the release.
                mTrack.setNotificationMarkerPosition(mTotalSampleFrames);
            }
        } else {
            // Data is still queued, and the marker also covers the cached frames, so it fires only
            // after they are drained and played.
            mTrack.setNotificationMarkerPosition(mTotalSampleFrames);
        }
    }

    /**
     * Writes 16 bit data, keeping an odd trailing byte until the next write
     *
     * @param audioData   audio data buffer
     * @param offsetBytes bytes offset into {@code audioData} to read data from
     * @param sizeBytes   bytes number of bytes to write into audio track
     * @param writeMode   write mode
     * @return number of written data
     */
    private int innerDoubleByteWrite(
        final byte[] audioData,
        final int offsetBytes,
        final int sizeBytes,
        final int writeMode) {
        int result = 0;
        // Bytes taken from or held back for the caller's data beyond what reached the track now.
        int carried = 0;
        int currentOffset = offsetBytes;
        int currentSize = sizeBytes;

        // Checks the array length, not sizeBytes; an empty array returns 0 and leaves mRemains
        // untouched.
        if (audioData.length == 0) {
            AppLog.info(TAG, "audioData length is 0");
            return 0;
        }

        try {
            // A byte held back by the previous call is paired with the first new byte and written
            // as one 2-byte unit. carried drops by one because that unit's count includes a byte
            // the caller did not pass this time.
            if (mRemains.size() != 0) {
                AppLog.debug(TAG, "innerDoubleByteWrite : flush " + mRemains.size());
                mRemains.write(audioData[currentOffset]);
                result = mTrack.write(mRemains.toByteArray(), 0, mRemains.size(), writeMode);
                mRemains.reset();
                currentSize--;
                currentOffset++;
                carried--;
            }

            // An odd length leaves the last byte in mRemains: the pre-decrement both indexes that
            // last byte and shrinks the size to even. carried rises by one because the caller's
            // byte was taken.
            if (currentSize % 2 != 0) {
                AppLog.debug(TAG, "innerDoubleByteWrite : keep because " + currentSize);
                mRemains.write(audioData[currentOffset + --currentSize]);
                carried++;
            }

            result += mTrack.write(audioData, currentOffset, currentSize, writeMode);

            bytesWritten += result;
        } catch (IllegalStateException e) {
            AppLog.error(e, TAG);
        }

        // Example: one held byte and sizeBytes 5 gives result 2 + 4 = 6 and carried -1, returning
        // 5. No held byte and sizeBytes 3 gives result 2 and carried 1, returning 3. The caller
        // sees its own byte count, while bytesWritten counts what the track accepted.
        return result + carried;
    }

    /**
     * Byte-for-byte write for 8-bit PCM; returns what the track accepted, or 0 when the track
     * throws IllegalStateException.
     */
    private int innerSingleByteWrite(
        final byte[] audioData,
        final int offsetBytes,
        final int sizeBytes,
        final int writeMode) {

        if (audioData.length == 0) {
            AppLog.info(TAG, "audioData length is 0");
            return 0;
        }

        try {
            int ret = mTrack.write(audioData, offsetBytes, sizeBytes, writeMode);
            bytesWritten += ret;
            return ret;
        } catch (IllegalStateException e) {
            AppLog.error(e, TAG);
            return 0;
        }
    }

    private void logRoutingChange(final AudioRouting listener) {
        AppLog.info(TAG, "Routing Changed :: " + toString(listener.getRoutedDevice())
                + ":::" + toString(listener.getPreferredDevice()));
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo deviceInfo) {
        return mTrack.setPreferredDevice(deviceInfo);
    }


    /**
     * Caching test for Cacheable: true in every play state except playing, so writes are queued
     * while stopped or paused.
     */
    private Boolean notPlayingState() {
        return (this.getPlayState() != AudioTrack.PLAYSTATE_PLAYING);
    }

    private String toString(final AudioDeviceInfo device) {
        if (device == null) {
            return "DEVICE NULL";
        }
        return "type:" + device.getType()
            + " prod_name:" + device.getProductName()
            + " addr:" + AudioDeviceCompat.getAddress(device);
    }

    /**
     * Puts the given chain in front of the current writer by linking its last element to the old
     * head. With head R, adding A->B gives A->B->R, and a later C gives C->A->B->R; null leaves
     * the chain unchanged.
     */
    @Override
    public void addDecorator(PipeDecoratorChain decorator) {
        final PipeDecoratorChain cur = this.mWriter;
        if (decorator != null) {
            PipeDecoratorChain lastElement = decorator;
            this.mWriter = decorator;
            while (lastElement.hasNext()) {
                lastElement = lastElement.getNext();
            }
            lastElement.setNext(cur);
        }
    }

    /**
     * Sets mCompleted, then completes the writer chain, whose tail RawByteDecorator runs
     * innerComplete.
     */
    @Override
    public void complete() {
        AppLog.debug(TAG, "complete");
        this.mCompleted = true;
        this.mWriter.complete();
    }

    /**
     * Ramps volume linearly from full to silent over fadeOutTime milliseconds; this neither stops
     * nor releases the track.
     */
    @Override
    public void fadeOut(long fadeOutTime) {
        AppLog.debug(TAG, "fadeOut - duration : " + fadeOutTime);
        VolumeShaper.Configuration shaper_configure = new VolumeShaper.Configuration.Builder()
                .setDuration(fadeOutTime)
                .setCurve(new float[]{0f, 1f}, new float[]{1f, 0f})
                .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_LINEAR)
                .build();
        VolumeShaper shaper = mTrack.createVolumeShaper(shaper_configure);
        AppLog.debug(TAG, "apply volume shaper");
        shaper.apply(VolumeShaper.Operation.PLAY);
    }

    @Override
    public int getChannelCount() {
        return mTrack.getChannelCount();
    }

    /**
     * Total duration in millisecond.
     * @return the duration of this audio track stream in millisecond
     */
    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getPlayState() {
        return mTrack.getPlayState();
    }

    @Override
    public int getState() {
        return mTrack.getState();
    }

    /**
     * Reports the mPlaying flag, except that an uninitialized track, or a completed track that has
     * stopped, reports false.
     */
    @Override
    public boolean isPlaying() {
        if (getState() == AudioTrack.STATE_UNINITIALIZED) {
            return false;
        }
        if (mCompleted && getPlayState() == AudioTrack.PLAYSTATE_STOPPED){
            return false;
        }
        return mPlaying;
    }

    /**
     * Only an initialized, playing track is paused. Afterwards notPlayingState is true, so further
     * writes are queued in the Cacheable until play().
     */
    @Override
    public boolean pause() {
        if (getState() == AudioTrack.STATE_UNINITIALIZED
                || getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        }
        AppLog.info(TAG, "pause");
        mTrack.pause();
        mPlaying = false;
        return true;
    }

    @Override
    public boolean play() {
        // Returns false without changes for an uninitialized or already playing track.
        if (mTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            return false;
        }

        if (getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        }

        try {
            // From any state but paused, the track is stopped, rewound to frame 0 and given the
            // position listener, so playback starts over and marker callbacks reach
            // AudioTrackListener.
            if (getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
                mTrack.stop();
                mTrack.setPlaybackHeadPosition(0);
                mTrack.setPlaybackPositionUpdateListener(new AudioTrackListener(this), PhTrackManager.getPhAudioTrackHandler());
            } else {
                // Resuming from pause: if the marker is ahead of the head by less than one buffer,
                // the buffer size is cut to that gap. For example, marker 5000, head 4200 and a
                // 1600-frame buffer give a buffer of 800 frames.
                final int marked = mTrack.getNotificationMarkerPosition();
                final int play = mTrack.getPlaybackHeadPosition();

                AppLog.debug(TAG, "marked : " + marked + ", playback position : " + play);

                if (marked - play > 0 && marked - play < mTrack.getBufferSizeInFrames()) {
                    int wrote = mTrack.setBufferSizeInFrames(marked -  play);
                    AppLog.debug(TAG, "setStartThresholdInFrames : " + (marked -  play) + ", result : " + wrote);
                }
            }

            mTrack.play();

            // The cache is drained only after play(), since Cacheable.consume stops while the
            // track is not in the playing state.
            WorkerPool.executor.execute(() -> consumeCache());
        } catch (IllegalStateException e) {
            AppLog.error(e, TAG);
        }

        // mPlaying follows the actual play state, so it stays false when play failed with
        // IllegalStateException.
        mPlaying = getPlayState() == AudioTrack.PLAYSTATE_PLAYING;

        AppLog.debug(TAG, "Play routed::" + toString(mTrack.getRoutedDevice())
                + " prefer::" + toString(mTrack.getPreferredDevice())
                + ", " + this);

        final int play = mTrack.getPlaybackHeadPosition();
        final int mark = mTrack.getNotificationMarkerPosition();
        final int bufferSize = mTrack.getBufferSizeInFrames();
        AppLog.debug(TAG, "Play >> " + play
                + "::"  + mark
                + ", mTrack.getBufferSizeInFrames() " + mTrack.getBufferSizeInFrames()
                + ", mPlaying : " + mPlaying
                + ", under run : " + mTrack.getUnderrunCount()
                + ", bufferSize : " + bufferSize
                + ", bytesWritten : " + bytesWritten);

        return mPlaying;
    }

    @Override
    public boolean playAndRelease() {
        // Behaves exactly as play().
        return play();
    }

    /**
     * Release track from memory
     */
    @Override
    public void release() {
        // Cancels a pending release that innerComplete posted on the handler.
        PhTrackManager.getPhAudioTrackHandler().removeCallbacks(mReleaseRunnable);
        AppLog.debug(TAG, "Released " + this);
        // Detaching the listener keeps marker callbacks from reaching AudioTrackListener for a
        // track about to be released.
        mTrack.setPlaybackPositionUpdateListener(null);
        mCache.close();
        mWriter.close();
        // stop() honours the stop filter, but the track is released on the next line regardless.
        this.stop();
        mTrack.release();
        AppLog.verbose(TAG, "remove release callback");
    }

    /**
     * Changes the playback speed
     * @param rate speed rate
     */
    @Override
    public void setPlaySpeedRate(float rate) {
        // Scales the buffer size by the ratio of new to old speed before applying the speed, so
        // 1600 frames at speed 1.0 changed to 1.5 gives 1600 / 1.0 * 1.5 = 2400 frames. An
        // IllegalArgumentException is only logged, and the buffer size may already have changed by
        // then.
        try {

            AppLog.debug(TAG, "setPlaySpeedRate :: " + rate + ", " + mTrack.getBufferSizeInFrames());

            float beforeRate = mTrack.getPlaybackParams().getSpeed();
            float modified  = mTrack.getBufferSizeInFrames()/beforeRate;

            mTrack.setBufferSizeInFrames((int)(modified * rate));
            mTrack.setPlaybackParams(new PlaybackParams().setSpeed(rate));

            AppLog.info(TAG, "BufferSizeInFrames : " + mTrack.getBufferSizeInFrames() + ", " + mTrack.getBufferCapacityInFrames());
        } catch (IllegalArgumentException e) {
            AppLog.info(TAG, "error : " + e.getMessage()+ "BufferSizeInFrames : " + mTrack.getBufferSizeInFrames());
        }
    }

    /**
     *
     * @param stopFilterSupplier the filter that decides whether track is stoppable or not.
     *  if supplied BooleanSupplier returns true stop is ignored.
     */
    @Override
    public void setStopFilter(BooleanSupplier stopFilterSupplier) {
        this.mStopFilter.set(stopFilterSupplier);
    }

    @Override
    public void setVolume(float gain) {
        mTrack.setVolume(gain);
    }

    @Override
    public void stop() {
        try {
            AppLog.debug(TAG, "stop called :: " + this);

            BooleanSupplier filter = this.mStopFilter.get();

            // When the filter returns true, mPlaying and the track are left as they are; otherwise
            // mPlaying is cleared before the track stops.
            if (filter != null && filter.getAsBoolean()) {
                AppLog.debug(TAG, "intercepted by filter :: " + filter);
                return;
            }

            mPlaying = false;
            mTrack.stop();
        } catch (IllegalStateException e) {
            AppLog.error(e, TAG);
        }
    }

    /**
     * Write data from byte array
     *
     * @param audioData   audio data buffer
     * @param offsetBytes bytes offset into {@code audioData} to read data from
     * @param sizeBytes   bytes number of bytes to write into audio track
     * @param writeMode   write mode
     * @return number of written data
     */
    @Override
    public int write(byte[] audioData, int offsetBytes, int sizeBytes, int writeMode) {
        // Enters at the head of the decorator chain, so added decorators see the data before
        // RawByteDecorator and the Cacheable.
        return mWriter.write(audioData, offsetBytes, sizeBytes, writeMode);
    }

    /**
     * Attached by play(); reacts to the marker set in innerComplete.
     */
    public static class AudioTrackListener
        implements AudioTrack.OnPlaybackPositionUpdateListener {
        private final PhAudioTrack mTrack;

        public AudioTrackListener(PhPausableSingleTrack track) {
            this.mTrack = track;
        }

        /**
         * Releases the track once the remaining buffered frames have been played.
         *
         * @param track audio track
         */
        @Override
        public void onMarkerReached(AudioTrack track) {
            if (track.getPlayState() == AudioTrack.STATE_UNINITIALIZED) {
                AppLog.info(TAG, "[onMarkerReached] track state UNINITIALIZED");
                return;
            }

            try {
                AudioTimestamp timeStamp = new AudioTimestamp();

                track.getTimestamp(timeStamp);

                int play = track.getPlaybackHeadPosition();

                // Delay is the gap between the play head and the last presented frame, converted
                // at sample rate / 1000 frames per ms. For example, 2400 - 800 at 16000 Hz gives
                // 1600 / 16 = 100 ms.
                long remains = (play - timeStamp.framePosition) /  (track.getSampleRate()/1000);

                AppLog.debug(TAG, "[onMarkerReached] " + track.getPlayState() + " play position =="
                        + timeStamp.framePosition + "/" + play
                        + " TS:" + timeStamp.framePosition + " TS2:" + timeStamp.nanoTime
                        + " remains::" + remains);

                if (remains < 0) {
                    remains = 0;
                }

                // Release runs on the same track handler that innerComplete and the routing
                // listener use.
                PhTrackManager.getPhAudioTrackHandler().postDelayed(this.mTrack::release, remains);
            } catch (IllegalStateException e) {
                AppLog.info(TAG, "exception on onMarkerReached - " + e.getLocalizedMessage());
            }
        }

        @Override
        public void onPeriodicNotification(AudioTrack track) {
            AppLog.verbose(TAG, "onPeriodicNotification " + track);
        }
    }

    /**
     * Keeps written data while caching is enabled and writes it out once it is disabled.
     */
    public static class Cacheable implements PipeWriter {
        /**
         * Writer that reaches the track: innerSingleByteWrite or innerDoubleByteWrite.
         */
        private final PipeWriter origin;
        /**
         * A concurrent deque, because write() adds on the caller's thread while consume() drains
         * on a worker thread.
         */
        private final Deque<byte[]> cache;
        /**
         * While this returns true, writes are queued and consume() stops draining.
         */
        private final Supplier<Boolean> enabledCaching;
        private boolean closed;
        /**
         * Mode of the latest queued write, reused for every queued chunk when drained.
         */
        private int writeMode;
        /**
         * Bytes queued but not yet accepted by origin; innerComplete adds them to the frame count.
         */
        private int cachedSize;


        public Cacheable(final PipeWriter byteWriter, final Supplier<Boolean> bypass) {
            this.cache = new ConcurrentLinkedDeque<>();
            this.origin = byteWriter;
            closed = false;
            this.enabledCaching = bypass;
            cachedSize = 0;
        }

        @Override
        public int write(
            final byte[] audioData,
            final int offsetInBytes,
            final int sizeInBytes,
            final int writeMode) {
            // A copy of the given range is queued, so the caller may reuse its buffer. A return of
            // 0 tells the caller nothing reached the track yet.
            if (enabledCaching.get()) {
                cachedSize += sizeInBytes;
                this.cache.add(Arrays.copyOfRange(audioData, offsetInBytes, offsetInBytes + sizeInBytes));
                this.writeMode = writeMode;
                return 0;
            }
            // Queued data goes out first so bytes keep their order, and the return adds both
            // amounts.
            int size = consume();
            if (size > 0) {
                AppLog.verbose(TAG, "consume cache size before writing : " + size);
            }
            return size + this.origin.write(audioData, offsetInBytes, sizeInBytes, writeMode);
        }

        @Override
        public int write(
            final byte[] audioData,
            final int writeMode) {
            return this.write(audioData, 0, audioData.length, writeMode);
        }

        private static int getCachedSize(Cacheable cacheable) {
            return cacheable.cachedSize;
        }

        private static int drainCache(Cacheable cacheable) {
            return cacheable.consume();
        }

        /**
         * Synchronized so two drains cannot interleave chunks, and stops as soon as caching turns
         * back on. A partly written chunk has its unwritten tail pushed back to the front and
         * draining stops. For example, a 1000-byte chunk with 600 accepted requeues 400 bytes,
         * cachedSize drops by 600, and those 600 are not added to the returned total.
         */
        private synchronized int consume() {
            int totalWrote = 0;
            while (!this.cache.isEmpty()) {
                if (enabledCaching.get()) {
                    break;
                }
                var poll = this.cache.poll();
                if (poll == null) {
                    AppLog.info(TAG, "cache has null data");
                    continue;
                }
                int nbrWritten = origin.write(poll, this.writeMode);
                cachedSize -= nbrWritten;
                if (nbrWritten != poll.length) {
                    var rests = Arrays.copyOfRange(poll, nbrWritten, poll.length);
                    this.cache.addFirst(rests);
                    AppLog.info(TAG, "write data failed >> requested size : " + poll.length +
                        ", written size: " + nbrWritten + ", rest : " + rests.length);
                    break;
                }
                totalWrote += nbrWritten;
            }
            return totalWrote;
        }

        /**
         * flush buffers.
         */
        private void flush() {
            AppLog.debug(TAG, "flush cache");
            cache.clear();
        }

        private boolean isEmpty() {
            return cache.isEmpty();
        }

        /**
         * close buffers.
         */
        @Override
        public void close() {
            // Queued data is discarded, not written, before the origin is closed.
            AppLog.debug(TAG, "close cache");
            this.flush();
            this.origin.close();
            this.closed = true;
        }

        @Override
        public boolean isOpen() {
            return !this.closed;
        }

        @Override
        public void complete() {
            // no operation.
        }
    }

    /**
     * Innermost chain element: passes writes to the Cacheable and, on complete(), runs the chain's
     * own completion before the track's completion hook.
     */
    public static class RawByteDecorator extends PipeDecoratorChain {
        private final PipeWriter byteWrite;
        private final Runnable complete;

        public RawByteDecorator(PipeWriter byteWrite, Runnable audioTrackListener) {
            this.byteWrite = byteWrite;
            this.complete = audioTrackListener;

        }

        @Override
        public int write(byte[] audioData, int writeMode) {
            return this.write(audioData, 0, audioData.length, writeMode);
        }

        @Override
        public int write(byte[] audioData, int offsetBytes, int sizeBytes, int writeMode) {
            return this.byteWrite.write(audioData, offsetBytes, sizeBytes, writeMode);
        }

        @Override
        public void complete() {
            super.complete();
            this.complete.run();
        }

        @Override
        public boolean isOpen() {
            return false;
        }
    }
}
