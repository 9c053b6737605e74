/*
 * Decides whether a request ended without any real action, and runs a callback when triggerCancel
 * fires, once per request id. storeEvent collects the responses of the current request, and
 * isNoneAction inspects them when an end signal arrives. triggerCancel pushes the current id into
 * a subject that onStart subscribes to, with delivery on the Android main thread. onStop disposes
 * that subscription, so triggers while stopped are lost. The id filter turns repeat triggers for
 * the same id into no-ops.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public final class NoneActionResponseHandler implements LifecycleCallback {
    /**
     * Responses of the current request only; storeEvent clears it whenever it sees a different
     * request id.
     */
    private final List<VivResponseEntry> events = new ArrayList<>();
    /**
     * Every id the filter has seen, duplicates included. Nothing here ever clears it.
     */
    private final List<Long> eventIds = new ArrayList<>();
    private final Subject<Long> subject = PublishSubject.create();
    /**
     * Stays -1 until the first storeEvent, so a triggerCancel before that emits -1.
     */
    private long currentRequestId = -1L;

    private Disposable subscription;
    private final Runnable onNoAction;

    public NoneActionResponseHandler(Runnable onNoneAction) {
        onNoAction = onNoneAction;
    }

    /**
     * Returns true only the first time an id is seen: ids 5, 5, 6 give true, false, true. It runs
     * as the stream filter on the main thread.
     */
    private boolean recordId(Long recordId) {
        boolean allow = !eventIds.contains(recordId);
        eventIds.add(recordId);
        return allow;
    }

    /**
     * The id is ignored; every request runs the same callback.
     */
    private void notifyNoneAction(Long recordId) {
        onNoAction.run();
    }

    /**
     * Returns false unless itemType is EndExecution or BosConnectionFinished. Otherwise it returns
     * true only if every stored event for requestId is one of the listed bookkeeping types and
     * none has asrFailure set. With no stored events for that id, it returns true.
     */
    public boolean isNoneAction(String itemType, long requestId) {
        LogModule.CoreSvc.info("NoneActionResponseHandler", "isNoneAction() : " + requestId + " | " + itemType);
        if (!VivResponseMatcher.isExecutionEnd(itemType)) {
            return false;
        }
        for (VivResponseEntry event : events) {
            // Events are tied to a request by the id that storeEvent put into lastUpdateTime.
            if (event.getLastUpdateTime() != requestId) {
                continue;
            }
            String type = event.getType();
            // any response other than these bookkeeping types means an action took place
            if (!type.equals(VivResponse.TypeCase.CESSERVERINFO.name())
                    && !type.equals(VivResponse.TypeCase.BEGINEXECUTION.name())
                    && !type.equals(VivResponse.TypeCase.CESREADY.name())
                    && !type.equals(VivResponse.TypeCase.XVIVHOST.name())
                    && !type.equals(VivResponse.TypeCase.NLHIGHLIGHTING.name())
                    && !type.equals(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name())
                    && !type.equals(VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED.name())
                    && !type.equals(VivResponse.TypeCase.CAPSULEREQUESTFINISHED.name())
                    && !type.equals(VivResponse.TypeCase.BOSCONNECTIONFINISHED.name())
                    && !type.equals(VivResponse.TypeCase.ENDEXECUTION.name())) {
                return false;
            }
            // an EndExecution with AsrFailure set is not a none action
            if (event.getResponse().getEndExecution().getAsrFailure()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        // observeOn moves each emission from triggerCancel to the main thread, where the filter
        // and the callback run. An error is logged and ends the stream.
        subscription = subject.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::recordId)
                .subscribe(
                        this::notifyNoneAction,
                        throwable -> LogModule.CoreSvc.errorWithThrowable("NoneActionResponseHandler", "error", throwable)
                )
                ;
    }

    @Override
    public void onStop() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    public void storeEvent(VivResponse vivResponse, long requestId) {
        LogModule.CoreSvc.info("NoneActionResponseHandler", "storeEvent() : " + vivResponse.getTypeCase() + " | " + requestId);
        if (currentRequestId != requestId) {
            // a new request ID drops the events stored for the previous one
            currentRequestId = requestId;
            events.clear();
        }
        events.add(
                new VivResponseEntry.Builder(vivResponse)
                        .withLastUpdateTime(requestId)
                        .build()
        );
    }

    public void triggerCancel() {
        LogModule.CoreSvc.info("NoneActionResponseHandler", "triggerCancel()");
        // Emits on the caller's thread. A PublishSubject with no active subscriber drops the
        // value.
        subject.onNext(currentRequestId);
    }
}
