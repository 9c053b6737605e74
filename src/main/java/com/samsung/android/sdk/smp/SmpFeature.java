package com.samsung.android.sdk.smp;

import params.EnabledCapsuleMapper;

import android.content.Context;

import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;
import com.samsung.android.sdk.smp.push.FcmInterface;

import tasks.TopicTask;

/**
 * This class provides SDK initialization and FCM topic subscription
 */
public class SmpFeature {

    /**
     * Starts the push service with default init options
     *
     * @param context {@link Context}
     * @param appId App ID
     * @param pushMode {@link SmpConstants.PushModeForHkAndMo}
     */
    public static void init(Context context, String appId, SmpConstants.PushModeForHkAndMo pushMode) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("appId", appId),
                new EnabledCapsuleMapper("pushMode", pushMode)
        );

        // Same as the four-argument init but with a freshly constructed SmpInitOptions, so the
        // defaults are whatever its constructor sets.
        SmpInterfaceImpl.init(context.getApplicationContext(), appId, pushMode, new SmpInitOptions());
    }

    /**
     * Starts the push service with the given init options
     *
     * @param context {@link Context}
     * @param appId App ID
     * @param pushMode {@link SmpConstants.PushModeForHkAndMo}
     * @param smpInitOptions {@link SmpInitOptions}
     */
    public static void init(Context context, String appId, SmpConstants.PushModeForHkAndMo pushMode, SmpInitOptions smpInitOptions) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("appId", appId),
                new EnabledCapsuleMapper("pushMode", pushMode),
                new EnabledCapsuleMapper("smpInitOptions", smpInitOptions)
        );

        // Only the application context reaches SmpInterfaceImpl, never the caller's own component.
        SmpInterfaceImpl.init(context.getApplicationContext(), appId, pushMode, smpInitOptions);
    }

    /**
     * Subscribes the app user to a Firebase topic
     *
     * @param topic topic name
     * @return A TopicTask
     */
    public static TopicTask subscribeToFcmTopic(String topic) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("topic", topic)
        );

        // Needs no Context and bypasses SmpInterfaceImpl. The TopicTask comes straight from
        // FcmInterface.
        return FcmInterface.subscribeToFcmTopic(topic);
    }

    /**
     * Unsubscribes the app user from a Firebase topic
     *
     * @param topic topic name
     * @return A TopicTask
     * <p>
     * @see com.samsung.android.sdk.smp.push.FcmInterface#subscribeToFcmTopic
     */
    public static TopicTask unsubscribeToFcmTopic(String topic) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("topic", topic)
        );

        // Mirrors subscribeToFcmTopic: only the topic is validated, and the task comes straight
        // from FcmInterface.
        return FcmInterface.unsubscribeToFcmTopic(topic);
    }
}
