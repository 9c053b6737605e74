/*
 * Keeps process-wide conversation state in one lazily created instance: the current conversation
 * id and its creation time, an MDE link flag, a background-request flag and the conversation's
 * utterance holder. createConversationId starts a fresh conversation by clearing the XViv host
 * preference, unlinking MDE, emptying the utterance and generating a new id and timestamp. It does
 * nothing while onStartBackgroundRequest has been called without a matching
 * onFinishBackgroundRequest. setConversationId instead stores an id supplied by the caller, which
 * must start with "tr-".
 */
package com.samsung.android.bixby.agent.session;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public class Session {
    public String conversationId;
    public long conversationIdTimestamp = 0;
    public AtomicBoolean isMdeLinked = new AtomicBoolean(false);
    public AtomicBoolean isRunningOnBackground = new AtomicBoolean(false);
    public ConversationInfo conversationInfo = new ConversationInfo();

    /**
     * Holder idiom: sInstance is built on the first getInstance call, and class initialization
     * guarantees a single construction even when first calls race.
     */
    public static class LazyHolder {
        public static final Session sInstance = new Session();
    }

    private Session() {
        // Field initializers run first, so the background flag is false here and the first access
        // always generates an id and timestamp and also clears the XViv host preference.
        createConversationId();
    }

    public static Session getInstance() {
        return LazyHolder.sInstance;
    }

    public void linkMde() {
        // Leaves the flag unchanged if it is already linked, so the net effect is the same as
        // set(true).
        isMdeLinked.compareAndSet(false, true);

    }

    public void unlinkMde() {
        isMdeLinked.compareAndSet(true, false);
    }

    public String setConversationId(String tag, String conversationId)
            throws IllegalArgumentException {
        Log.CoreSvc.w(tag,
                "You are going to set new conversation Id.\n" + "Old = " + this.conversationId
                        + "\n" + "New conversation Id = " + conversationId);
        // Example: "tr-abc" is stored and returned, while "abc" throws and keeps the old id. The
        // warning above is logged before this check, so rejected ids are logged too.
        if (!conversationId.startsWith("tr-")) {
            throw new IllegalArgumentException("Bad conversation Id, " + conversationId);
        } else {
            this.conversationId = conversationId;
        }
        return conversationId;
    }

    public void createConversationId() {
        // Skipping keeps the id, timestamp, MDE link, utterance and XViv host that the running
        // background request is using.
        if (isRunningOnBackground.get()) {
            Log.CoreSvc.w("Session", "Not going to re-create conversation id. "
                    + "Background request is being handled");
        } else {
            resetXVivHostValue();
            unlinkMde();
            conversationInfo.clear();
            Log.CoreSvc.w("Session",
                    "Going to re-create session ID, last = " + conversationId);
            this.conversationId = CommonUtils.createTransactionId();
            this.conversationIdTimestamp = System.currentTimeMillis();
        }
    }

    public static void resetXVivHostValue() {
        // Stores an empty string rather than removing the value, through a new preferences object
        // on each call.
        new BixbyConfigPreferences().setXvivHost("");
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getConversationIdCreationTimestamp() {
        return conversationIdTimestamp;
    }

    public boolean isMdeLinked() {
        return isMdeLinked.get();
    }

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public void onStartBackgroundRequest() {
        isRunningOnBackground.set(true);
    }

    public void onFinishBackgroundRequest() {
        isRunningOnBackground.set(false);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{").append(" ").append(this.conversationId).append(" ").append("}");
        return sb.toString();
    }
}
