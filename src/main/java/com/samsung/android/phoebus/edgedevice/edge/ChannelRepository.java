/*
 * Serves byte streams to edge devices on request. A producer stores a supplier of a readable
 * source under a tag, and when a device opens a channel whose path matches that tag, the source is
 * copied into the channel. Sources are held in an ExpiredMap. Construction optionally starts
 * observing the audio path prefix, and close stops it. Lookups match tags by substring in either
 * direction, so a full channel path finds a source stored under its bare tag.
 */
package com.samsung.android.phoebus.edgedevice.edge;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.phoebus.utils.executor.ThreadPools;

import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.phoebus.edgedevice.EdgeDevice;
import com.samsung.android.phoebus.utils.ExpiredMap;
import com.samsung.android.phoebus.utils.Profile;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Keeps readable byte sources by edge tag for {@link #TIMEOUT_AUDIO_STORAGE} milliseconds and writes the
 * matching source into channels opened from edge devices.
 */
public class ChannelRepository implements ChannelEdge, AutoCloseable {

    private static final String TAG = "BytesShare";
    private static final long TIMEOUT_AUDIO_STORAGE = TimeUnit.MINUTES.toMillis(2);

    private final ExpiredMap<String, Supplier<ReadableByteChannel>> mapStorage = new ExpiredMap<>("BytesShare", TIMEOUT_AUDIO_STORAGE);

    /**
     * Set on each put with a non-empty tag, even when the supplier is null; it is only logged,
     * never used for lookup.
     */
    private String latestEdgeTag = null;

    public ChannelRepository() {
        this(true);
    }

    public ChannelRepository(boolean startObserve) {
        if (startObserve) {
            startObserveBytesEdge();
        }
        Logger2.log(Log.WARN, TAG, "BytesShare created. startObserve= ", startObserve);
    }

    public void put(String tag, Supplier<ReadableByteChannel> channel) {

        if (!TextUtils.isEmpty(tag)) {
            Logger2.log(Log.INFO, TAG, "edge tag has detected", tag, channel);
            latestEdgeTag = tag;
            if (channel != null) {
                // A false result from ExpiredMap.put is only logged as possibly duplicate data;
                // nothing else is done about it.
                if (!mapStorage.put(tag, channel)) {
                    Logger2.log(Log.WARN, TAG, "it's possible to have same data.");
                }
            }
        } else {
            Logger2.log(Log.WARN, TAG, "edge tag is not there. so ignore");
        }
    }

    /**
     * Asynchronously writes the source stored for the channel's path into the opened channel,
     * then closes the channel.
     *
     * @param channel The incoming channel
     */
    @Override
    public void onChannelOpened(EdgeDevice.Channel channel) {
        Logger2.log(Log.INFO, TAG, "onChannelOpened", channel);
        Logger2.log(Log.INFO, TAG, "Latest tag is", latestEdgeTag);

        // The transfer runs on ThreadPools.scheduler, so this callback returns at once; the
        // channel is closed on every path, whether or not a source was found.
        CompletableFuture.runAsync(() -> {
            mapStorage.print();
            // The channel's full path is the lookup key; compareTag's substring match lets it hit
            // a source stored under the bare tag.
            final Supplier<ReadableByteChannel> byteChannelSupplier = get(channel.getPath());
            Logger2.log(Log.INFO, TAG, "bytes transferring", byteChannelSupplier, "to", channel.getPath());

            if (byteChannelSupplier != null) {
                int transfer = 0;
                // Try-with-resources closes in reverse order: output first, then input, then the
                // profile.
                try(
                        Profile profile = Profile.create(TAG, "transferring started");
                        ReadableByteChannel input = byteChannelSupplier.get();
                        WritableByteChannel output = channel.getWritable()) {
                    TimeUnit.MILLISECONDS.sleep(50);
                    // Each read copies at most 3072 bytes.
                    final ByteBuffer buffer = ByteBuffer.allocate(3072);
                    // The loop ends when the output closes, the source returns -1 for end of
                    // stream, or a write returns a negative count. A zero-length read waits 50 ms
                    // and retries, so a source that stays empty keeps the loop polling while the
                    // output is open.
                    while (output.isOpen()) {
                        buffer.clear();
                        int length = input.read(buffer);
                        if (length > 0) {
                            buffer.flip();
                            int wroteLength = output.write(buffer);
                            if (wroteLength < 0) {
                                break;
                            }
                            // transfer counts bytes actually written; for example, two full reads
                            // and a 100-byte tail give 3072 + 3072 + 100 = 6244.
                            transfer += wroteLength;
                        } else if (length < 0) {
                            break;
                        } else {
                            TimeUnit.MILLISECONDS.sleep(50);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(Log.WARN, TAG, "error catch", e);
                } finally {
                    Logger2.log(Log.INFO, TAG, "finished audio transfer", transfer);
                    try {
                        // Exceptions from close are swallowed so they cannot escape the async task
                        // after the transfer has been logged.
                        channel.close();
                    } catch (Exception e) {
                        // Ignore
                    }
                }
            } else {
                Logger2.log(Log.WARN, TAG, "ignore audio transfer because not valid source");
                try {
                    channel.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }, ThreadPools.scheduler);
    }

    @Override
    public void close() {
        stopObserveBytesEdge();
    }

    /**
     * Finds the stored source whose tag contains, or is contained in, the given tag.
     *
     * @param tag the tag to look up
     * @return the matching source supplier, or null if the tag is empty or nothing matches
     */
    public Supplier<ReadableByteChannel> get(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // For example, with a source stored under "abc", a lookup of "x/abc" matches because it
        // contains "abc", and a lookup of "ab" matches because "abc" contains it.
        final Supplier<ReadableByteChannel> channel = mapStorage.get(tag, this::compareTag);
        if (channel == null) {
            Logger2.log(Log.WARN, TAG, "cannot find channel on ", tag);
        }

        return channel;
    }

    // Tags match when either one contains the other.
    private boolean compareTag(String tag, String otherTag) {
        // The test is symmetric, so it does not matter which argument is the stored key.
        return tag.contains(otherTag) || otherTag.contains(tag);
    }

}
