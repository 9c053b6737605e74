/*
 * Collects the events received for one request, skipping five event types and stamping each stored
 * event with that request's id. The stored list is later scanned in arrival order for the first
 * capsule-execution-starting or capsule-lock-in event, and a capsule id is taken from it. When no
 * such event is present the id is an empty string.
 */
package com.samsung.android.bixby.agent.connection.data;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.BixbyCapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleLockIn;
import com.tellerix.protos.viv.VivResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BixbyResponse {
    private static final String TAG = "BixbyResponse";

    public final long correspondingRequestId;
    /**
     * Copy-on-write list, so the scans below iterate a snapshot and never hit a concurrent
     * modification error when events are added during a scan.
     */
    public final List<BixbyEvent> responses = new CopyOnWriteArrayList<>();

    public BixbyResponse(long requestId, String tag) {
        correspondingRequestId = requestId;
    }

    public boolean addResponse(BixbyEvent data) {
        LogCoreProd.d("[CES][Response]", "[" + correspondingRequestId + "] Event: " + data.getType());

        // Skipped types are matched by comparing enum constant names with the event's type string.
        // They still return true, so a caller cannot tell a skipped event from a stored one.
        if(VivResponse.TypeCase.CESSERVERINFO.name().equals(data.getType()) ||
            VivResponse.TypeCase.XVIVHOST.name().equals(data.getType()) ||
            VivResponse.TypeCase.AUTHORIZATIONPROMPT.name().equals(data.getType()) ||
            VivResponse.TypeCase.ASR2RESPONSE.name().equals(data.getType()) ||
            VivResponse.TypeCase.TTSRESPONSE.name().equals(data.getType())) {
            Log.CoreSvc.d(TAG, "Don't add event " + data.getType());
            return true;
        }
        // Replaces whatever request id the event carried with this response's id before storing
        // it.
        data.setRequestId(correspondingRequestId);
        return responses.add(data);
    }

    public List<BixbyEvent> getResponses() {
        return responses;
    }

    /**
     * Builds a scope from the first capsule-execution-starting event, or returns null if none has
     * arrived yet.
     */
    public final BixbyCapsuleExecutionScope getCapsuleExecutionScope() {
        for (BixbyEvent event : responses) {
            if (event.getPlatformEvent().getTypeCase().name().equals(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name())) {
                return new BixbyCapsuleExecutionScope(event.getPlatformEvent().getCapsuleExecutionStarting());
            }
        }
        return null;
    }

    public String getCapsuleId() {
        BixbyCapsuleExecutionScope capsuleExecutionScope = getCapsuleExecutionScope();
        return capsuleExecutionScope != null ? capsuleExecutionScope.capsuleId : "";
    }


    /**
     * Same first-match scan as above, but for a capsule lock-in event. A missing event gives an
     * empty string, never null.
     */
    public String getCapsuleIdFromCapsuleLockIn() {
        CapsuleLockIn capsuleLockIn = null;
            for (BixbyEvent event : responses) {
                if (event.getPlatformEvent().getTypeCase().name().equals(VivResponse.TypeCase.CAPSULELOCKIN.name())) {
                    capsuleLockIn = event.getPlatformEvent().getCapsuleLockIn();
                    break;
                }
            }
            return capsuleLockIn == null ? "" : capsuleLockIn.getCapsuleId();
    }
}
