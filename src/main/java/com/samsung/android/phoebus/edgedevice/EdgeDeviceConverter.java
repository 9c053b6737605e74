/*
 * Wraps Wearable Node, ChannelClient.Channel and MessageEvent objects in the EdgeDevice, Channel
 * and Message types that the rest of the package uses. SimpleMessage copies the event's data
 * reference, path, request id and source node id when it is built, so later reads do not go back
 * to the event.
 */
package com.samsung.android.phoebus.edgedevice;

import com.samsung.phoebus.utils.Logger2;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;

class EdgeDeviceConverter {

    static public EdgeDevice convert(Node node) {
        return new NodeEdgeDevice(node);
    }

    static public EdgeDevice.Channel convert(ChannelClient.Channel channel) {
        // NodeChannel gets the node id and path read from the channel at conversion time, along
        // with the channel itself.
        return new NodeChannel(channel.getNodeId(), channel.getPath(), channel);
    }

    static public EdgeDevice.Message convert(MessageEvent event) {
        return new SimpleMessage(event);
    }

    public static class SimpleMessage implements EdgeDevice.Message {
        private final byte[] data;
        private final String path;
        private final int requsetId;
        private final String nodeId;

        public SimpleMessage(MessageEvent messageEvent) {
            // The array is stored and handed back by getData without this class copying it.
            this.data = messageEvent.getData();
            this.path = messageEvent.getPath();
            this.requsetId = messageEvent.getRequestId();
            this.nodeId = messageEvent.getSourceNodeId();
        }

        @Override
        public byte[] getData() {
            return this.data;
        }

        @Override
        public String getDataStr() {
            byte[] rawData = getData();
            // Decodes with the platform default charset; missing data stays null instead of
            // becoming an empty string.
            return rawData != null ? new String(rawData) : null;
        }

        @Override
        public EdgeRequest getEdgeRequest() {
            // A path that does not parse is logged at level 5 and becomes EMPTY, so callers get a
            // value rather than an exception.
            try {
                return EdgeRequest.parse(this.path);
            } catch (Exception e) {
                Logger2.log(5, "SimpleMessage", "Error to getEdgeRequest", e);
                return EdgeRequest.EMPTY;
            }
        }

        @Override
        public String getNodeId() {
            return nodeId;
        }

        @Override
        public String getPath() {
            return this.path;
        }

        @Override
        public int getRequestId() {
            return this.requsetId;
        }

        public String toString() {
            return "SimpleMessage{requsetId=" + this.requsetId + ", nodeId='" + this.nodeId + "', path='" + this.path + "'}";
        }
    }
}
