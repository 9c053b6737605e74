/*
 * Drives one request/response stream through an ordered list of states and a set of resettable
 * timers. Outgoing requests pass through put(), which first feeds the timers and then lets the
 * current state accept the request. Responses, errors and completion arrive through the
 * StreamObserver methods and go to the timers and the current state. States run in list order:
 * index 0 is entered on construction and on restart(), and advanceState or advanceAndReplay move
 * to the next index, with onExit of the old state called before onEnter of the new one.
 */
package speech.session;

import com.samsung.phoebus.recognizer.util.ResettableTimer;
import com.samsung.phoebus.utils.LogHelper;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class Communicator<Request, Response> implements StreamObserver<Response> {

    /**
     * Kept only so states can get it back through getResponseObserver(); this class never calls it
     * itself.
     */
    private final StreamObserver<Response> observer;
    private final StateSet stateSet;
    private final ArrayList<ResettableTimer> timers;
    /**
     * Order matters: index 0 is the start state, and advancing always goes to the next index.
     */
    private final List<State> states;
    private State<Request, Response> currentState;

    public interface State<Request, Response> {
        boolean accept(Communicator t, Request response);
        default void onResponse(Response response) {}
        default void onError(Throwable t) {}
        default void cancel() {}
        /**
         * Called with the queue handed over by advanceAndReplay, before the state's onEnter runs.
         */
        default void onQueued(Communicator host, Queue<Request> queue) {}
        default void onEnter(Communicator t) {}
        default void onExit(Communicator host) {}
        default void onComplete() { }
    }

    public interface StateSet<Request, Response> {
        @SuppressWarnings("unchecked")
        State[] getStates();
        StreamObserver<Request> wrapObserver(StreamObserver<Response> responseObserver);
    }

    public Communicator(StreamObserver<Response> observer, StateSet<Request, Response> stateSet) {
        this.observer = observer;
        this.stateSet = stateSet;
        this.timers = new ArrayList<>();
        this.states = new ArrayList<>();
        // Throws IllegalArgumentException when the StateSet gives null or no states, and enters
        // the first state before the constructor returns.
        this.initStates(stateSet.getStates());
    }

    //purge all timer task
    private void clearTimers() {
        synchronized (timers) {
            timers.stream().forEach(ResettableTimer::cancel);
            timers.clear();
        }
    }

    private void addState(State state) {
        states.add(state);
    }

    public boolean put(Request request) {
        LogHelper.debug("Communicator","putted "+ Thread.currentThread().getId());
        dispatch(request,null);
        synchronized (this) {
            // The return value is whatever the current state's accept decides; the lock keeps a
            // state change from happening halfway through the call.
            return currentState.accept(this,request);
        }
    }

    private void handOff(State<Request, Response> currentState, Queue<Request> queue) {
        currentState.onQueued(this, queue);
    }

    private void setState(State<Request, Response> currentState) {
        synchronized (this) {
            LogHelper.debug("Communicator", "setState state=" + currentState.getClass().getSimpleName());
            // While onEnter runs, currentState still points at the old state; the new state is
            // stored only after onEnter returns.
            exitState();
            currentState.onEnter(this);
            this.currentState = currentState;
        }
    }

    public void restart() {
        // Re-enters the first state even when it is already current, so its onExit and onEnter
        // both run.
        setState(states.get(0));
    }

    private void initStates(State<Request, Response>... states) {
        if (states == null || states.length == 0) {
            throw new IllegalArgumentException("setStates() Should be setted one more states!!");
        }
        Arrays.stream(states).forEach(this::addState);
        setState(this.states.get(0));
    }

    public boolean advanceState() {
        return advanceAndReplay(null);
    }

    public boolean advanceAndReplay(Queue<Request> requestQueue) {
        // indexOf is -1 when the current state is not in the list, which makes nextIndex 0; with
        // three states and the current one at index 2, nextIndex is 3 and the call returns false.
        int nextIndex = states.indexOf(currentState) + 1;
        if (nextIndex < states.size()) {
            State<Request, Response> nextState = states.get(nextIndex);
            // With a null queue nothing is handed over, which is how advanceState() differs.
            Optional.ofNullable(requestQueue).ifPresent(x -> handOff(nextState, x));
            setState(states.get(nextIndex));
            return true;
        }
        return false;
    }

    public void addTimeout(long period, TimeUnit unit, final Runnable action) {
        addTimer(period, unit, new ResettableTimer.Listener<Request, Response>() {
            @Override
            public void onTimeout() {
                action.run();
            }

            @Override
            public boolean isMatch(Request request, Response response) {
                return response != null;
            }

            @Override
            public boolean isEqual(Request request, Response response) {
                return request != null;
            }
        });
    }

    public void addTimer(long period, TimeUnit unit, ResettableTimer.Listener<Request, Response> listener) {
        synchronized (timers) {
            timers.add(new ResettableTimer(period, unit, listener));
        }
    }

    /**
     * Each call makes one pass over the timers: an active timer restarts when shouldSkip is true,
     * or else is cancelled and removed when isMatch is true; a fired timer is removed; an idle
     * timer starts when isEqual is true. Exactly one of request or response is non-null.
     */
    private void dispatch(Request request, Response response) {
        synchronized (timers) {
            Iterator<ResettableTimer> it = timers.iterator();
            while (it.hasNext()) {
                ResettableTimer timer = it.next();
                ResettableTimer.Listener listener = timer.getListener();
                if (timer.isActive()) {
                    if (listener.shouldSkip(request, response)) {
                        timer.restart();
                    } else if (listener.isMatch(request, response)) {
                        timer.cancel();
                        it.remove();
                    }
                    //don't remove timer (only when reponse)
                } else if (timer.hasFired()) {
                    it.remove();
                } else if (listener.isEqual(request, response)) {
                    timer.start();
                }
            }
        }
    }

    public void cancelAll() {
        // The current state is cancelled first, and then every timer, including timeout timers, is
        // cancelled and dropped, so addTimeout must be called again for later timeouts.
        currentState.cancel();
        clearTimers();
    }

    @Override
    public void onNext(Response response) {
        LogHelper.debug("Communicator","onNext by FE : "+response);
        dispatch(null,response);
        currentState.onResponse(response);
    }

    @Override
    public void onError(Throwable t) {
        LogHelper.debug("Communicator","onError by FE : "+t);
        // Timers are dropped before the state hears of the error, so no timeout can fire during or
        // after error handling.
        clearTimers();
        currentState.onError(t);
    }

    @Override
    public void onCompleted() {
        LogHelper.debug("Communicator","onCompleted by FE");
        clearTimers();
        currentState.onComplete();
    }

    public StreamObserver<Request> createRequestObserver() {
        // The StateSet wraps this Communicator, so responses from the outgoing stream come back
        // through onNext, onError and onCompleted here.
        return stateSet.wrapObserver(this);
    }

    public StreamObserver<Response> getResponseObserver() {
        return observer;
    }

    public void exitState() {
        State<Request, Response> currentState = this.currentState;
        if(currentState!=null) {
            currentState.onExit(this);
        }
    }
}
