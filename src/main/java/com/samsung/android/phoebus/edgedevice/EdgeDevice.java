/*
 * Describes a remote peer that accepts one-way or two-way messages and opens byte channels. The
 * nested Message type holds received data and its path, and Channel holds an open stream pair. The
 * two-argument sendMessage defaults pass oneWay as true. Message.getRequest falls back to
 * EdgeRequest.EMPTY when the path does not parse, and Channel.EMPTY is a placeholder whose reader
 * is SharedReadableByeChannel.CLOSED and whose writer takes nothing.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.channel.SharedReadableByeChannel;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public interface EdgeDevice {
    interface Message {

        String getNodeId();

        byte[] getData();

        String getDataStr();

        String getPath();

        EdgeRequest getEdgeRequest();

        int getRequestId();

        /**
         * Any exception from parsing is logged at debug level and EMPTY is returned, so callers
         * never see a throw from here.
         */
        default EdgeRequest getRequest() {
            try {
                return EdgeRequest.parse(getPath());
            } catch (Exception e) {
                Logger2.debug("EdgeDevice", "failed to parse request");
                return EdgeRequest.EMPTY;
            }
        }

        /**
         * A null string becomes a zero-length array; otherwise the bytes come from the platform
         * default charset.
         */
        static byte[] convert(String data) {
            return Optional.ofNullable(data)
                    .map(x -> x.getBytes())
                    .orElse(new byte[0]);
        }
    }

    interface Channel extends Closeable {
        Channel EMPTY = new EdgeDevice.Channel() {
            @Override
            public EdgeRequest getEdgeRequest() {
                return EdgeRequest.EMPTY;
            }

            @Override
            public String getPath() {
                return "";
            }

            @Override
            public ReadableByteChannel getReadable() {
                return SharedReadableByeChannel.CLOSED;
            }

            @Override
            public WritableByteChannel getWritable() {
                // Each call returns a new writer, so closing one returned writer does not change
                // the open state of the next.
                return new WritableByteChannel(){
                    private boolean isClosed;

                    @Override
                    public int write(ByteBuffer src) {
                        // Returns -1 without consuming src, before and after close alike.
                        return -1;
                    }

                    @Override
                    public boolean isOpen() {
                        return !isClosed;
                    }

                    @Override
                    public void close() {
                        isClosed = true;
                    }
                };
            }

        };

        EdgeRequest getEdgeRequest();

        String getPath();

        ReadableByteChannel getReadable();

        WritableByteChannel getWritable();

        /**
         * Does nothing by default; only implementations that hold resources need to override it.
         */
        default void close() {}

        default String getDeviceId() {
            // Channels that do not override this report "NONE" as their device id.
            return "NONE";
        }
    }

    String getDisplayName();

    String getId();

    List<String> getSupportCapacities();

    boolean checkCapability(String capability);

    default CompletableFuture<Boolean> sendMessage(String request, byte[] data) {
        return this.sendMessage(request, data, true);
    }

    default CompletableFuture<Boolean> sendMessage(EdgeRequest request, byte[] data) {
        return this.sendMessage(request, data, true);
    }

    CompletableFuture<Boolean> sendMessage(String request, byte[] data, boolean oneWay);

    CompletableFuture<Boolean> sendMessage(EdgeRequest request, byte[] data, boolean oneWay);

    void closeChannel(Channel channel);

    /**
     * Blocking form with an explicit channel id, while the single-argument overload returns a
     * future instead.
     */
    Channel openChannel(String request, TimeUnit timeout, int channelId);

    CompletableFuture<Channel> openChannel(String request);
}
