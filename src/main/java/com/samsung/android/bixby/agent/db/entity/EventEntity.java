/*
 * Holds one stored response event: the serialized response, the request id it belongs to and a
 * timestamp. It exposes these as a TimedValue whose value is parsed from the stored bytes on every
 * call.
 */
package com.samsung.android.bixby.agent.db.entity;

import com.samsung.android.bixby.agent.state.TimedValue;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

public class EventEntity implements TimedValue {

    private int eventId;

    private long requestId;

    private byte[] responseBytes;

    /**
     * Defaults to the time of creation; the DAO read path and the entry constructor overwrite it.
     */
    private long timestamp = System.currentTimeMillis();

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public int getEventId() {
        return eventId;
    }

    @Override
    public VivResponse getValue() {
        // Parses afresh on every call; bytes that fail to parse give the default VivResponse
        // instead of an exception.
        return ProtoHelper.toVivResponse(ProtoHelper.toByteList(responseBytes));
    }

    public long getRequestId() {
        return requestId;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setResponseBytes(byte[] responseBytes) {
        this.responseBytes = responseBytes;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Object's identity string, so no field values appear.
        return super.toString();
    }

    public EventEntity(VivResponseEntry vivResponseEntry) {
        responseBytes = ProtoHelper.toByteArray(ProtoHelper.responseToByteList(vivResponseEntry.getValue()));
        requestId = vivResponseEntry.getLastUpdateTime();
        timestamp = vivResponseEntry.getTimestamp();
    }

    public EventEntity() {

    }
}
