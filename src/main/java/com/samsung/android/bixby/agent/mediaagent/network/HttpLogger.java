package com.samsung.android.bixby.agent.mediaagent.network;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Sends every network log line to the media agent info log under one fixed tag.
 */
public class HttpLogger implements j.l0.b_2.b_3 {
    @Override
    public void b(String message) {
        LogModule.MediaAgent.info("MediaAgentConnectionClient", message);
    }
}
