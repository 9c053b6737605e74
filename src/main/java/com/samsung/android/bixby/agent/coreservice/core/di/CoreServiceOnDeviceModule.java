/*
 * Builds the cloud request path for on-device mode: a response interceptor that reacts to capsule
 * execution starts, a CloudResponseHandler pairing that interceptor with a GrpcVivResponseHandler,
 * a BixbyRequestExecutor over that handler, and an AsrRequestExecutor over the request executor.
 * The methods share no fields. Each receives its collaborators as parameters, so the order of
 * construction follows their parameter types. Listener notifications go through
 * ICoreServiceInternal.notifyEventToCapsuleListener.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.share.eventbus.GoalEvent;
import com.samsung.android.bixby.agent.common.share.eventbus.RxEventBus;
import com.samsung.android.bixby.agent.connection.AsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.BixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.OnStreamCancelListener;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.ondeviceai.CloudResponseHandler;
import com.samsung.android.bixby.agent.ondeviceai.VivResponseInterceptor;
import com.tellerix.protos.viv.CapsuleExecutionStarting;
import com.tellerix.protos.viv.VivResponse;

import dagger.Lazy;

public class CoreServiceOnDeviceModule {
    /**
     * Intercepts capsule execution start responses, notifies capsule listeners
     * and publishes the goal and capsule id as a {@link GoalEvent}.
     */
    public VivResponseInterceptor provideCapsuleExecutionEventListener(
            Context context, ICoreServiceInternal coreServiceInternal, Lazy<IAsrRequestExecutor> cloudAsrRequestExecutor) {
        // The returned lambda is the interceptor; it runs once per response and does nothing for
        // any type other than CAPSULEEXECUTIONSTARTING.
        return response -> {

            if (response.getTypeCase() == VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING) {
                final CapsuleExecutionStarting capsuleExecutionEvent = response.getCapsuleExecutionStarting();
                // Capsule listeners are notified before the GoalEvent is sent on the bus.
                coreServiceInternal.notifyEventToCapsuleListener(listener -> listener.onCapsuleExecutionStarted(false));
                Log.CoreSvc.i("CapsuleExecutionEventListener", "sendGoalInfoToSMCS - " + capsuleExecutionEvent.getExecutionScope().getGoal() + ", " + capsuleExecutionEvent.getExecutionScope().getCapsuleId());
                // Goal and capsule id both come from the execution scope; the same pair that is
                // logged above is carried by the event.
                GoalEvent plannedEvent = new GoalEvent(capsuleExecutionEvent.getExecutionScope().getGoal(), capsuleExecutionEvent.getExecutionScope().getCapsuleId());
                // Sent through the shared RxEventBus instance rather than an injected bus, so
                // subscribers obtain it through getInstance().
                RxEventBus.getInstance().sendEvent(plannedEvent);

            }
        };
    }

    public CloudResponseHandler provideCloudResponseHandler(GrpcVivResponseHandler grpcVivResponseHandler, VivResponseInterceptor vivResponseInterceptor){
        // Wraps the gRPC handler together with the interceptor; how responses are split between
        // them is decided inside CloudResponseHandler.
        return new CloudResponseHandler(grpcVivResponseHandler, vivResponseInterceptor);

    }

    public IBixbyRequestExecutor provideCloudRequestExecutor(
            Context context,
            CloudResponseHandler cloudResponseHandler,
            BixbyRequestCreator bixbyRequestCreator,
            Lazy<CloudService> cloudService,
            IBixbyRequestExecutor.OnSendRequestListener onSendRequestListener, OnStreamCancelListener cancelListener, ICoreServiceInternal coreServiceInternal) {
        // When the executor invokes the trailing callback, every capsule listener receives
        // onMdeUnlinkNotification; the executor decides when that happens.
        return new BixbyRequestExecutor(context, cloudResponseHandler, bixbyRequestCreator, cloudService ,onSendRequestListener, cancelListener, () -> {
            coreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onMdeUnlinkNotification);
        });
    }


    /**
     * Cloud asr request executor provider
     *
     * @param bixbyRequestCreator bixby request creator
     * @param bixbyRequestExecutor bixby request executor
     * @return cloud asr request executor
     */
    public IAsrRequestExecutor provideCloudAsrRequestExecutor(
            BixbyRequestCreator bixbyRequestCreator,
            IBixbyRequestExecutor bixbyRequestExecutor) {
        // Latency callback: completed true is logged as rejected and false as accepted, under the
        // speech_end request-to-server entry.
        return new AsrRequestExecutor(bixbyRequestCreator, bixbyRequestExecutor, completed -> {
            LogLatency.writeLog("CloudAsrRequestExecutor", "speech_end", "request", "server", completed ? "rejected" : "accepted");
        });
    }

}
