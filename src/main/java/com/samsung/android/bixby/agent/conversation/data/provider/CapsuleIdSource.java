package com.samsung.android.bixby.agent.conversation.data.provider;

import f.d.x;

/**
 * Single-method source of capsule ids, to be supplied by implementations as a stream.
 */
public interface CapsuleIdSource {

    x<String> observeCapsuleIds();
}
