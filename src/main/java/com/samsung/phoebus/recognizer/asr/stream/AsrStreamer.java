/*
 * Supplies a speech session with a gRPC stream and three states it moves through in order:
 * pending, working, rejecting. The pending state buffers requests until the init event arrives,
 * then puts that event first and hands the buffer to the session to move on. The working state
 * queues requests into a blocking queue, which a worker on the executor drains into the server
 * stream. That worker sends the first request at once but sends later requests only after the
 * server reports ASRREADY. Server responses other than ASRREADY, and errors and completion, go to
 * the client observer. Errors, completion and cancel each advance to the rejecting state, which
 * refuses every request.
 */
package com.samsung.phoebus.recognizer.asr.stream;

import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.service.VivServiceGrpc;

import speech.session.Communicator;
import speech.session.Communicator.State;
import speech.session.Communicator.StateSet;

import io.grpc.stub.StreamObserver;

import java.util.LinkedList;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AsrStreamer implements StateSet {
    private final VivServiceGrpc.VivServiceStub asrStub;
    private final Executor executor;

    public AsrStreamer(VivServiceGrpc.VivServiceStub asrStub, Executor executor) {
        this.asrStub = asrStub;
        this.executor = executor;
    }

    @Override
    public StreamObserver wrapObserver(StreamObserver clientResponseObserver) {
        return asrStub.asr2Stream(clientResponseObserver);
    }

    @Override
    public State[] getStates() {
        return new State[]{
                new PendingState(),
                new WorkingState(executor),
                new RejectingState()
        };
    }

    private static class RejectingState implements State {
        /**
         * Final state: every request is refused.
         */
        @Override
        public boolean accept(Communicator context, Object request) {
            return false;
        }
    }

    // Buffers requests until the init event arrives, then replays them with the init event first.
    private static class PendingState implements State {
        private LinkedList buffered = new LinkedList();

        @Override
        public boolean accept(Communicator context, Object request) {
            LogHelper.debug("Asr2StreamSet", "PendingState put");

            Asr2Request asrRequest = (Asr2Request) request;
            if (asrRequest.getTypeCase() == Asr2Request.TypeCase.INITEVENT) {
                // The init event goes to the front even if audio arrived first, so the worker's
                // first poll gets it, and the audio keeps its arrival order behind it.
                buffered.addFirst(request);
                context.advanceAndReplay(buffered);
            } else {
                buffered.offer(request);
            }

            return true;
        }

        @Override
        public void cancel() {
            buffered.clear();
        }
    }

    private static class WorkingState implements State {
        /**
         * Filled by accept and onQueued and drained by the worker thread.
         */
        private final BlockingQueue pending = new LinkedBlockingQueue();
        private boolean inputClosed = false;
        private boolean asrReady = false;

        private Communicator stream;
        private StreamObserver responseObserver;
        private Executor executor;

        public WorkingState(Executor executor) {
            this.executor = executor;
        }

        /**
         * True only when no more input will come and nothing is left to send, which ends the
         * worker loop.
         */
        private boolean isDrained() {
            return inputClosed && pending.isEmpty();
        }

        // Sends the init request first, then forwards the rest once the server reports ASRREADY.
        private void runWorker() {
            LogHelper.debug("Asr2StreamSet", "WorkingState Started");
            System.out.println("Working Started " + Thread.currentThread().getId());
            // Requests written here go to the stream opened in wrapObserver, on the worker's
            // thread.
            StreamObserver streamRequestObserver = stream.createRequestObserver();
            try {
                if (!isDrained()) {
                    // The first queued request is expected to be the init event placed first by
                    // the pending state. If nothing arrives within 100 ms, nothing is sent here
                    // and the loop takes over.
                    Object request = pending.poll(100, TimeUnit.MILLISECONDS);
                    Optional.ofNullable(request).ifPresent(o -> {
                        LogHelper.debug("Asr2StreamSet", "Init Request : onNext");
                        streamRequestObserver.onNext(request);
                    });

                    while (!isDrained()) {
                        // Until ASRREADY arrives, queued audio stays in pending and the flag is
                        // checked every 100 ms. Input closed without it drops the rest.
                        if (asrReady) {
                            Object request1 = pending.poll(100, TimeUnit.MILLISECONDS);
                            Optional.ofNullable(request1).ifPresent(o -> {
                                LogHelper.debug("Asr2StreamSet", "Request : onNext");
                                streamRequestObserver.onNext(request1);
                            });
                        } else if (inputClosed) {
                            break;
                        } else {
                            LogHelper.debug("Asr2StreamSet", "Not recieved ASRREADY. Wait");
                            Thread.sleep(100);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                LogHelper.debug("Asr2StreamSet", "request onCompleted");
                streamRequestObserver.onCompleted();
            }
        }

        @Override
        public void onEnter(Communicator context) {
            this.responseObserver = context.getResponseObserver();
            this.stream = context;
            executor.execute(() -> {
                this.runWorker();
            });
        }

        @Override
        public boolean accept(Communicator context, Object request) {
            LogHelper.debug("Asr2StreamSet", "Workingstate put");
            Asr2Request asrRequest = (Asr2Request) request;
            // A second init event is refused. Only audio and other requests are queued.
            if (asrRequest.getTypeCase() == Asr2Request.TypeCase.INITEVENT) {
                return false;
            }

            pending.offer(request);
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            LogHelper.debug("Asr2StreamSet", "onFeError : " + throwable);
            responseObserver.onError(throwable);
            stream.advanceState();
        }

        @Override
        public void cancel() {
            LogHelper.debug("Asr2StreamSet", "WorkingState : cancel");
            pending.clear();
            inputClosed = true;
            stream.advanceState();
        }

        @Override
        public void onQueued(Communicator context, Queue buffer) {
            pending.addAll(buffer);
        }

        @Override
        public void onComplete() {
            LogHelper.debug("Asr2StreamSet", "onFeCompleted");
            responseObserver.onCompleted();
            stream.advanceState();
        }

        @Override
        public void onExit(Communicator context) {
            // After ASRREADY, the worker still sends whatever is queued before it stops.
            inputClosed = true;
        }

        @Override
        public void onResponse(Object response) {
            Asr2Response r = (Asr2Response) response;
            Asr2Response.TypeCase type = r.getTypeCase();
            LogHelper.debug("Asr2StreamSet", "onFeNext : " + type);

            // ASRREADY is consumed here to unblock the worker and is never passed to the client.
            if (type == Asr2Response.TypeCase.ASRREADY) {
                asrReady = true;
            } else {
                responseObserver.onNext(response);
            }
        }
    }
}
