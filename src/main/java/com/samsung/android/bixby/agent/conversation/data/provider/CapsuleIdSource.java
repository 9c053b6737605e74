/*
 * Supplies a capsule id string as a single asynchronous RxJava result.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

import io.reactivex.Single;

public interface CapsuleIdSource {

    Single<String> observeCapsuleIds();
}
