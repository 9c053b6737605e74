/*
 * Adds byte-stream channel handling to an Edge: it observes the audio transfer path prefix and
 * opens a channel for a tag on a connected device. Paths are built by appending a tag to
 * PATH_PREFIX_AUDIO_EDGE, so an opened channel's path carries the tag that the receiving side can
 * match on. createBytesChannel looks up connected devices asynchronously and completes its future
 * with a channel opened on a device, or with Channel.EMPTY.
 */
package com.samsung.android.phoebus.edgedevice.edge;

import com.samsung.phoebus.utils.Logger2;

import android.util.Log;

import com.samsung.android.phoebus.edgedevice.Edge;
import com.samsung.android.phoebus.edgedevice.EdgeDevice;
import com.samsung.android.phoebus.utils.Profile;
import com.samsung.android.phoebus.utils.TimeUtils;

import java.util.concurrent.CompletableFuture;

public interface ChannelEdge extends Edge {

    String CAPABILITY_BYTES_STREAM = "edge_bytes";
    String PATH_PREFIX_AUDIO_EDGE = Edge.createPath("/edgedevice", "voice/transfer/");
    String PATH_OPEN_AUDIO = "open";

    String TAG = "ChannelEdge";

    default void startObserveBytesEdge() {
        Logger2.log(Log.INFO, TAG, "start observing channel edge");
        // Observation is registered on the prefix path, not on a single tag's path.
        startObserve(PATH_PREFIX_AUDIO_EDGE);
    }

    default void stopObserveBytesEdge() {
        stopObserve();
    }

    static String createPathByTag(String tag) {
        // For example, tag "t1" gives PATH_PREFIX_AUDIO_EDGE followed directly by "t1", with no
        // separator added here.
        return PATH_PREFIX_AUDIO_EDGE + tag;
    }

    static EdgeDevice.Channel openDeviceChannel(String path, EdgeDevice device) {
        return TimeUtils.get(device.openChannel(path));
    }

    /**
     * Opens a channel for the given tag on the first connected edge device.
     *
     * @param tag tag appended to {@link #PATH_PREFIX_AUDIO_EDGE}
     * @return future of the opened channel, or {@link EdgeDevice.Channel#EMPTY} if there is none
     */
    default CompletableFuture<EdgeDevice.Channel> createBytesChannel(String tag) {
        final CompletableFuture<EdgeDevice.Channel> result = new CompletableFuture<>();
        try(Profile profile = Profile.create(TAG, "createBytesChannel")) {
            final String path = createPathByTag(tag);

            getConnectedEdgeDevice()
                    .whenComplete((devices, throwable) -> {
                        Logger2.log(Log.INFO, TAG, "Finished to get connected device for AudioEdgeChannel ", devices);
                        profile.stamp("finished to get connected devices.");

                        if (devices != null) {
                            // An empty device list gives Channel.EMPTY through orElse; otherwise
                            // findFirst keeps list encounter order, so the channel mapped from the
                            // first device in the list is the one returned.
                            EdgeDevice.Channel channel = devices.parallelStream().map(device -> openDeviceChannel(path, device))
                                    .findFirst()
                                    .orElse(EdgeDevice.Channel.EMPTY);
                            profile.stamp("finished to open channel from device. " + channel.getDeviceId());
                            result.complete(channel);
                        } else {
                            result.complete(EdgeDevice.Channel.EMPTY);
                        }
                    });
            return result;
        }
    }
}
