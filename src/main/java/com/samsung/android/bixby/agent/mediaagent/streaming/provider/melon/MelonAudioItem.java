/*
 * Holds the parts of one Melon streaming response that MelonActionHandler caches per audio id: the
 * result code, return message, meta type, path info and the first content info entry. The charging
 * code reads the result to skip codes that need no log, and reads the path and content info to set
 * its threshold and build the log call.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.provider.melon;

import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonContentInfo;
import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonPathInfo;

public class MelonAudioItem {
    private String result;
    private String returnMessage;
    private String metaType;
    private MelonPathInfo pathInfo;
    private MelonContentInfo contentInfo;

    public MelonAudioItem(String result, String returnMessage, String metaType, MelonPathInfo pathInfo, MelonContentInfo contentInfo) {
        this.result = result;
        this.returnMessage = returnMessage;
        this.metaType = metaType;
        this.pathInfo = pathInfo;
        this.contentInfo = contentInfo;
    }

    public MelonContentInfo getContentInfo() {
        return contentInfo;
    }

    public MelonPathInfo getPathInfo() {
        return pathInfo;
    }

    public String getResult() {
        return result;
    }
}
