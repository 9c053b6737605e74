/*
 * Collects the VivResponse events received for one request and conversation, skipping server-info,
 * host, ASR and TTS events. Its queries scan the stored events in order: the capsule id of the
 * latest execution-start event, and the capsule id of the first lock-in event. Because the list is
 * copy-on-write, events can be added while another thread iterates over it.
 */
package com.samsung.android.bixby.agent.request2;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.misc.CapsuleExecutionInfo;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.CapsuleLockIn;
import com.tellerix.protos.viv.VivResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResponseBuffer {

    private final long requestId;
    private final String conversationId;
    /**
     * Iterators work on a snapshot, so a scan never throws ConcurrentModificationException while
     * an add runs.
     */
    private final List<VivResponseEntry> events = new CopyOnWriteArrayList<>();

    public ResponseBuffer(long requestId, String conversationId) {
        this.requestId = requestId;
        this.conversationId = conversationId;
    }

    private CapsuleExecutionInfo findCapsuleExecutionStart() {
        // Scans from the newest event backwards, so the most recent execution start wins.
        for (int i = events.size() - 1; i >= 0; --i) {
            VivResponseEntry responseEntry = events.get(i);
            if (responseEntry.getResponse().getTypeCase().name().equals(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name())) {
                return new CapsuleExecutionInfo(responseEntry.getResponse().getCapsuleExecutionStarting());
            }
        }

        return null;
    }

    /**
     * Adds an event to the buffer unless its type is one that is never stored.
     *
     * @param newEvent Event to add
     * @return true if the event was skipped or added
     */
    public boolean addEvent(VivResponseEntry newEvent) {
        DebugLog.logInfo("[CES][Response]", "[" + requestId + "] Event: " + newEvent.getTypeName());

        // The comparison is by type name, so filtering depends only on the entry's reported type
        // name.
        if (VivResponse.TypeCase.CESSERVERINFO.name().equals(newEvent.getTypeName())
                || VivResponse.TypeCase.XVIVHOST.name().equals(newEvent.getTypeName())
                || VivResponse.TypeCase.ASR2RESPONSE.name().equals(newEvent.getTypeName())
                || VivResponse.TypeCase.TTSRESPONSE.name().equals(newEvent.getTypeName())) {
            LogModule.CoreSvc.debug("BixbyResponse", "Don't add event " + newEvent.getTypeName());
            // Returning true for a skipped event makes it look the same as a stored one to
            // callers.
            return true;
        }

        // The entry is stamped just before it is added, so every stored entry has gone through
        // this call.
        newEvent.setLastUpdateTime(requestId);
        return events.add(newEvent);
    }

    public String getExecutionMessage() {
        CapsuleExecutionInfo capsuleExecutionStart = findCapsuleExecutionStart();

        // An empty string means that no execution-start event has arrived yet.
        return capsuleExecutionStart != null ? capsuleExecutionStart.capsuleId : "";
    }

    public String getCapsuleLockInId() {
        CapsuleLockIn capsuleLockIn = null;

        // Scans from the oldest event, so the first lock-in is used even if others follow.
        for (VivResponseEntry responseEntry : events) {
            if (responseEntry.getResponse().getTypeCase().name().equals(VivResponse.TypeCase.CAPSULELOCKIN.name())) {
                capsuleLockIn = responseEntry.getResponse().getCapsuleLockIn();
                break;
            }
        }

        return (capsuleLockIn != null) ? capsuleLockIn.getCapsuleId() : "";
    }

    public List<VivResponseEntry> getEntries() {
        // The live list is returned, so changes a caller makes are seen by the buffer.
        return this.events;
    }
}
