/*
 * Routes each server response by its type. Speech-recognition responses of both kinds are wrapped
 * with the request id and session id and posted on the app-wide event bus under "AsrResponse". TTS
 * responses go to the TTS handler, and every other type goes to the fallback handler. Stopping the
 * lifecycle triggers a stream reset.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

public final class ResponseDispatcher implements ResponseHandler, LifecycleCallback {

    private final ResponseHandler ttsHandler;
    private final ResponseHandler fallbackHandler;

    public ResponseDispatcher(TtsResponseHandler ttsHandler, ResponseHandler fallbackHandler) {
        this.ttsHandler = ttsHandler;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        onStreamReset();
    }

    void onStreamReset() {

    }

    @Override
    public void handle(long streamId, VivResponse response, String currentRequestId, String currentSessionId) {
        // Both recognition types share one path: the request id is stored as the entry's
        // last-update-time text and the session id as its label. The default branch means any type
        // added later reaches the fallback handler.
        switch(response.getTypeCase()) {
            case ASR2RESPONSE:
            case ASRRESPONSE:
                VivResponseEntry vivResponseEntry = new VivResponseEntry.Builder(response)
                        .withLastUpdateTimeText(currentRequestId)
                        .withLabel(currentSessionId).build();
                DefaultEventBus.getInstance().postEvent("AsrResponse", vivResponseEntry);
                break;
            case TTSRESPONSE:
                ttsHandler.handle(streamId, response, currentRequestId, currentSessionId);
                break;
            default:
                fallbackHandler.handle(streamId, response, currentRequestId, currentSessionId);
        }
    }
}
