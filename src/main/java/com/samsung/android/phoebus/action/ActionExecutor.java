/*
 * Turns VivRequest events into calls on a locale-specific remote service function and relays that
 * service's callbacks back to an ActionExecutionObserver. getFactory prepares the pooled service
 * for a locale and returns a supplier that builds an ActionExecutorImpl around whatever
 * TimedReleaseSupplier hands out. The executor sends metadata events, with a user context awaited
 * for up to one second, as a request string, and sends function responses as a success or failure
 * result; it drops other request types. ActionListenerImpl parses the service's JSON responses and
 * completion bundle into VivResponse and DmInfo for the observer. A null service is replaced by
 * ErrorExecutorImpl, which reports an error from every operation except setListener once a
 * listener is set.
 */
package com.samsung.android.phoebus.action;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.phoebus.action.engine.ActionRemoteServiceFunc;
import com.samsung.android.phoebus.action.engine.ActionRemoteServiceListener;
import com.samsung.android.phoebus.action.engine.AutoReleaseServiceFunc;
import com.samsung.android.phoebus.action.engine.ServiceCallResponseType;
import com.samsung.android.phoebus.action.response.FunctionCallResponse;
import com.samsung.phoebus.recognizer.TimedReleaseSupplier;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

public interface ActionExecutor {

    static Supplier<ActionExecutor> getFactory(Context context, Locale locale, Future<UserContext> userContextCompletableFuture) {
        Log.i("ActionExecutor", "create factory");

        // Creates or reuses the pooled service for this locale and calls prepare on it now, before
        // any executor is requested.
        LocalizedServicePool.getInstance(context, locale).prepare();
        // The hooks and the 30 000 ms value go to TimedReleaseSupplier together with a supplier for the
        // same locale.
        TimedReleaseSupplier<AutoReleaseServiceFunc> autoReleaseServicePool = new TimedReleaseSupplier<>(() -> LocalizedServicePool.getInstance(context, locale), AutoReleaseServiceFunc::isIdle, AutoReleaseServiceFunc::active, AutoReleaseServiceFunc::release, TimeUnit.SECONDS.toMillis(30));

        // Each call of the returned supplier builds a new executor; if get() yields null, the
        // constructor substitutes ErrorExecutorImpl.
        return () -> new ActionExecutorImpl((ActionRemoteServiceFunc) autoReleaseServicePool.get(), userContextCompletableFuture);
    }

    /**
     * @deprecated use {@link #getFactory(Context, Locale, Future)}
     */
    @Deprecated
    static Supplier<ActionExecutor> getFactory(Context context, Locale locale) {
        // Passing null makes the executor fall back to a future that builds a default UserContext.
        return getFactory(context, locale, null);
    }

    void cancel();

    void request(VivRequest request);

    void setResponseObserver(ActionExecutionObserver observer);

    /**
     * Holds one service function and one user-context future; the observer is not stored here but
     * lives on as the function's listener.
     */
    class ActionExecutorImpl implements ActionExecutor {

        private static final String TAG = "ActionExecutorImpl";
        private final ActionRemoteServiceFunc func;
        private final Future<UserContext> userContextFuture;
        private UserContext getUserContext() {
            try {
                // Blocks the caller for at most 1000 ms; an execution failure, interrupt or
                // timeout yields an empty UserContext instead of an exception, so the metadata
                // request still goes out.
                return userContextFuture.get(1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException ex) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.e(TAG, String.valueOf(ex.getMessage()));
                return new UserContext.Builder().build();
            }
        }

        /**
         * Adapts the service listener's bundle and raw JSON callbacks to the typed observer;
         * mRootCallback is called directly by every callback, so it must be non-null.
         */
        private static class ActionListenerImpl implements ActionRemoteServiceListener {
            private static final String TAG = "ActionListenerImpl";
            private final ActionExecutionObserver mRootCallback;

            public ActionListenerImpl(ActionExecutionObserver mRootCallback){
                this.mRootCallback = mRootCallback;
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The observer sees history first when it is present, then DmInfo, and onComplete
                // last; the bundle is dereferenced here, so a null bundle throws
                // NullPointerException.
                Optional.ofNullable(bundle.getString("conversationHistory"))
                        .ifPresent(mRootCallback::onHistoryReceived);
                // DmInfoImpl keeps a reference to this same bundle rather than a copy.
                DmInfo dmInfo = new DmInfoImpl(bundle);
                Log.i(TAG, dmInfo.toString());
                mRootCallback.onDmInfoReceived(dmInfo);
                mRootCallback.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                mRootCallback.onError(throwable);
            }

            @Override
            public void onResponse(String responseString) {
                try {
                    Log.i(TAG, responseString);
                    // If the string cannot be parsed, a JSONException is only printed as a stack
                    // trace, and the observer gets neither a response nor an error for it.
                    VivResponse response = ResponseParser.parse(new JSONObject(responseString));
                    Log.i(TAG, response.getTypeCase().name());
                    mRootCallback.onResponse(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        private void handleFunctionCallResponse(VivRequest request) {
            NluMessageParser parser = new NluMessageParser();
            FunctionCallResponse funcResponse = parser.getFunctionCallResponse(request.getFunctionResponseEvent());
            // FAIL is chosen when the parsed response carries a failure object and SUCCESS
            // otherwise; in both cases the response string is passed on as is.
            ServiceCallResponseType responseType = (funcResponse.getFunctionResponseEvent().getFailure() != null) ? ServiceCallResponseType.FAIL : ServiceCallResponseType.SUCCESS;
            func.handleServiceCallResponse(responseType, funcResponse.getResponseString());

        }

        private void handleMetaEvent(VivRequest request, UserContext userContext) {
            // A new parser is used for each request, so no metadata or context carries over
            // between requests; no app context is set here, so attachCommonData skips it.
            NluMessageParser parser = new NluMessageParser();
            parser.setMetaData(request.getMetadataEvent());
            parser.setUserContext(userContext);
            func.handleRequest(parser.getRequestMessage().getRequestString());
        }

        @Override
        public void cancel() {
            // The listener is cleared before cancel, so nothing raised during cancellation reaches
            // the old observer; with ErrorExecutorImpl, for example, cancel then finds no listener
            // and reports nothing.
            func.setListener(null);
            func.cancel();
        }

        @Override
        public void request(VivRequest request) {
            Log.i(TAG, "request " + request.getTypeCase());

            // Only metadata and function-response events are acted on; any other type case returns
            // without any callback.
            switch (request.getTypeCase()) {
                case METADATAEVENT:
                    // The user context is awaited only on this path, so function responses never
                    // block on the future.
                    handleMetaEvent(request, getUserContext());
                    return;
                case FUNCTIONRESPONSEEVENT:
                    handleFunctionCallResponse(request);
                    return;
                default:
                    return;
            }
        }


        @Override
        public void setResponseObserver(ActionExecutionObserver observer) {
            // Replaces whatever listener func had, so only the most recent observer receives
            // callbacks.
            func.setListener(new ActionListenerImpl(observer));
        }

        private ActionExecutorImpl(ActionRemoteServiceFunc func, Future<UserContext> userContextFuture) {
            Log.i(TAG, "ActionExecutorImpl " + func);
            // After these two lines neither field is null; the default future builds an empty
            // UserContext asynchronously on the common pool.
            this.func = Optional.ofNullable(func).orElseGet(ErrorExecutorImpl::new);
            this.userContextFuture = Optional.ofNullable(userContextFuture).orElseGet(() -> CompletableFuture.supplyAsync(new UserContext.Builder()::build));
        }

    }

    /**
     * Service function used when none is available: cancel, handleRequest,
     * handleServiceCallResponse and prepare each report the same Throwable to the listener, and do
     * nothing while no listener is set.
     */
    class ErrorExecutorImpl implements ActionRemoteServiceFunc {

        private ActionRemoteServiceListener listener;

        @Override
        public void cancel() {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onError(new Throwable("Execution Error, Can NOT use eNLU")));
        }

        @Override
        public void handleRequest(String requestJson) {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onError(new Throwable("Execution Error, Can NOT use eNLU")));
        }

        @Override
        public void handleServiceCallResponse(ServiceCallResponseType responseType, String responseJson) {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onError(new Throwable("Execution Error, Can NOT use eNLU")));
        }

        @Override
        public void prepare() {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onError(new Throwable("Execution Error, Can NOT use eNLU")));
        }

        @Override
        public void setListener(ActionRemoteServiceListener listener) {
            this.listener = listener;
        }

        private ErrorExecutorImpl() {
            android.util.Log.e(ErrorExecutorImpl.class.getSimpleName(), "Pool Returns null object");
        }
    }

    /**
     * Read-only view over the completion bundle; get returns the nested Bundle under a key, or
     * null when the key is absent or holds another type.
     */
    class DmInfoImpl implements DmInfo {
        private final Bundle extra;

        @Override
        public Bundle get(String key) {
            return extra.getBundle(key);
        }

        private DmInfoImpl(Bundle bundle){
            this.extra = bundle;
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder("DM Info { ");

            // When Build.USER equals Build.TYPE, only key names are printed: a bundle with keys a
            // and b gives "DM Info { a,b, }", in keySet order; otherwise the engine-version and
            // logging sub-bundles are printed as key:value pairs.
            if (Build.USER.equals(Build.TYPE)) {

                extra.keySet().forEach(key -> result.append(key).append(","));

            } else {

                result.append("\nengine version [ ");
                // A missing sub-bundle leaves its brackets empty: with only engineVersions {nlu:2}
                // the result is "DM Info { \nengine version [ nlu:2,], \nlogging data [ ] }".
                Optional
                        .ofNullable(extra.getBundle(Key.ENGINE_VERSIONS))
                        .ifPresent(versions -> versions.keySet().forEach(key -> result.append(key).append(":").append(versions.get(key)).append(",")));
                result.append("], ");

                result.append("\nlogging data [ ");
                Optional
                        .ofNullable(extra.getBundle(Key.LOGGING))
                        .ifPresent(logging -> logging.keySet().forEach(key -> result.append(key).append(":").append(logging.get(key)).append(",")));
                result.append("]");
            }

            return result.append(" }").toString();

        }
    }

}
