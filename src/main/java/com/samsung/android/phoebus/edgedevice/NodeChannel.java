/*
 * Adapts one Wearable ChannelClient channel, from a given node and path, to the EdgeDevice.Channel
 * interface. The input stream is opened lazily once and shared through SharedReadableByeChannel,
 * and the output stream can be requested only once. Both opens wait at most two seconds. Failures
 * are never thrown to callers; they fall back to EMPTY's readable, writable or request.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.phoebus.utils.Logger2;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.Wearable;
import com.samsung.android.phoebus.channel.SharedReadableByeChannel;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

class NodeChannel implements EdgeDevice.Channel {
    /**
     * Each instance tags its logs with its own hash code, so interleaved channels can be told
     * apart.
     */
    private final String TAG = NodeChannel.class.getSimpleName() + "@" + hashCode();
    private final String nodeId;
    private final String path;
    private final AtomicBoolean callWritable = new AtomicBoolean(false);
    private final ChannelClient.Channel channel;
    private SharedReadableByeChannel readableChannel = null;

    public NodeChannel(String nodeid, String path, ChannelClient.Channel channel) {
        this.nodeId = nodeid;
        this.path = path;
        this.channel = channel;
    }

    /**
     * Synchronized so that concurrent callers open the input stream only once. If the two-second
     * wait fails, readableChannel stays null and the next call tries again.
     */
    private synchronized ReadableByteChannel createReadableChannel() throws InterruptedException, ExecutionException, TimeoutException {
        if ( readableChannel == null ) {
           readableChannel = SharedReadableByeChannel.from(Channels.newChannel(
                    (InputStream) Tasks.await(log(Wearable.getChannelClient(GlobalConstant.getContext()).getInputStream(channel)), 2, TimeUnit.SECONDS)
           ));
        }
        return readableChannel.getReadable();
    }

    /**
     * Returns the same task after adding a logging listener, so Tasks.await still sees a failure
     * and throws.
     */
    private <T> Task log(Task task) {
        task.addOnCompleteListener((t)-> {
            if ( !t.isSuccessful() ) {
                Logger2.log(5, TAG, "Failed to handle task", t.getException());
            }
        });
        return task;
    }

    @Override
    public void close() {
        Logger2.log(4, TAG, "close");
        try {
            // If closing the shared readable throws, the catch skips closing the Wearable channel.
            SharedReadableByeChannel.close(readableChannel);
            Wearable.getChannelClient(GlobalConstant.getContext()).close(channel);
        } catch (Exception e) {
            Logger2.log(5, TAG, "Error to close channel", e);
        }
    }

    @Override
    public String getDeviceId() {
        return nodeId;
    }

    @Override
    public EdgeRequest getEdgeRequest() {
        // Parsed anew on every call. A path that fails to parse yields EMPTY, whose isParent is
        // always false.
        try {
            return EdgeRequest.parse(path);
        } catch (Exception e) {
            Logger2.log(5, TAG, "Error to getEdgeRequest", e);
        }
        return EdgeRequest.EMPTY;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public ReadableByteChannel getReadable() {
        try {
            return createReadableChannel();
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to get readable", e);
            e.printStackTrace();
        }
        return EMPTY.getReadable();
    }

    @Override
    public WritableByteChannel getWritable() {
        // The flag is set before the open is tried, so after a failed first call every later call
        // also gets EMPTY's writable.
        if (callWritable.compareAndSet(false, true)) {
            try {
                return Channels.newChannel((OutputStream) Tasks.await(log(Wearable.getChannelClient(GlobalConstant.getContext()).getOutputStream(channel)), 2, TimeUnit.SECONDS));
            } catch (Exception e) {
                Logger2.error(TAG, "Failed to get writable", e);
                e.printStackTrace();
            }
        } else {
            Logger2.log(5, TAG, "already get writable.");
        }
        return EMPTY.getWritable();
    }

    @Override
    public String toString() {
        return "NodeChannel{" +
                "path='" + path + '\'' +
                ", nodeId='" + nodeId + '\'' +
                '}';
    }

}
