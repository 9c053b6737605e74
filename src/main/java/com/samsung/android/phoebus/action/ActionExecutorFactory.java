/*
 * Builds ActionExecutor objects on top of a pooled service connection for one locale, and passes
 * requests and responses between callers and that service. The factory must be prepared before
 * get() is called. prepare() takes a connection from LocalizedServicePool and calls its prepare(),
 * release() releases it and clears the field, and get() throws while the field is null. Each
 * executor turns incoming VivRequest messages into request strings through NluMessageParser and
 * forwards them to the connection. The listener it installs parses the service's JSON responses,
 * answers contact and app search calls on the device by feeding results back as function-call
 * responses, and hands other responses to the observer.
 */
package com.samsung.android.phoebus.action;

import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.phoebus.action.engine.ActionRemoteServiceFunc;
import com.samsung.android.phoebus.action.engine.ActionRemoteServiceListener;
import com.samsung.android.phoebus.action.engine.AutoReleaseServiceFunc;
import com.samsung.android.phoebus.action.engine.ServiceCallResponseType;
import com.samsung.android.phoebus.action.request.OnDeviceRequestMessage;
import com.samsung.android.phoebus.action.response.ArgumentsJson;
import com.samsung.android.phoebus.action.response.FunctionCallResponse;
import com.samsung.android.phoebus.action.response.FunctionCallResponseBuilder;
import com.samsung.pds.search.AppSearch;
import com.samsung.pds.search.ContactSearch;
import com.samsung.pds.search.PdssContactSearchRequest;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import testcase.TestCaseClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionExecutorFactory implements Supplier<ActionExecutor> {
    private static final String TAG = "ActionExecutorFactory";
    private final Context mContext;
    private final Locale mLocale;
    /**
     * Null until prepare() gets a connection and again after release(). prepare, release and
     * isReleased touch it under the instance lock, while get() reads it once without the lock.
     */
    private AutoReleaseServiceFunc mConnection;
    /**
     * Set to the same TTS locale as mLocale in the constructor, so every executor from this
     * factory receives identical locales for both parameters.
     */
    private final Locale mG2pLocale;
    /**
     * These futures are not awaited here. Each executor waits on them, up to one second each, only
     * when a metadata event arrives.
     */
    private final Future<UserContext> mUserContextFuture;
    private final Future<DmFeatures> mDmFeatureFuture;

    @Override
    public ActionExecutor get() {
        // Copying the field to a local means the value that passes the null check is the same
        // value handed to the executor.
        final AutoReleaseServiceFunc connection = mConnection;
        if (connection == null) {
            // An unprepared factory fails here with an exception. ActionExecutorImpl, by contrast,
            // turns a null connection into ErrorExecutorImpl.
            throw new RuntimeException("This factory is NOT prepared, call prepare first!");
        }
        return new ActionExecutorImpl(connection, mLocale, mUserContextFuture,
                mDmFeatureFuture, mG2pLocale);
    }

    public ActionExecutorFactory(Context context, Locale ttsLocale,
                                 Future<UserContext> userContextFuture,
                                 Future<DmFeatures> dmFeatureFuture) {

        mContext = context;
        mLocale = ttsLocale;
        mG2pLocale = ttsLocale;
        mUserContextFuture = userContextFuture;
        mDmFeatureFuture = dmFeatureFuture;
    }

    /**
     * Read-only view over the completion Bundle from the service, whose nested bundles are looked
     * up by key.
     */
    public static class DmInfoImpl implements DmInfo {
        private final Bundle extra;

        private DmInfoImpl(Bundle bundle) {
            this.extra = bundle;
        }

        @Override
        public Bundle get(String key) {
            // getBundle gives null both for a missing key and for a value that is not a Bundle.
            // Either way a fresh empty Bundle is returned and a warning is logged, so callers
            // never receive null.
            final Bundle value = extra.getBundle(key);
            if (value == null) {
                Log.w("DmInfoImpl", key + " is not exist in DmInfo.");
                return new Bundle();
            }
            return value;
        }

        @Override
        public String toString() {
            // With debug logging on, prints key:value pairs from only the engineVersions and
            // logging sub-bundles. Otherwise prints just the top-level key names, e.g. keys a and
            // b give "DM Info { a,b, }", so no values appear in non-debug output.
            StringBuilder sb = new StringBuilder("DM Info { ");
            if (Logger2.debugEnabled) {
                sb.append("\nengine version [ ");
                // An absent sub-bundle leaves its brackets empty, giving "engine version [ ], " in
                // the output.
                Optional.ofNullable(extra.getBundle("engineVersions"))
                        .ifPresent(bundle -> appendAllKeysImpl(sb, bundle));
                sb.append("], ");

                sb.append("\nlogging data [ ");
                Optional.ofNullable(extra.getBundle("logging"))
                        .ifPresent(bundle -> appendBundleKeysImpl(sb, bundle));
                sb.append("]");
            } else {
                extra.keySet().forEach(key -> appendKeyCommaImpl(sb, key));
            }
            sb.append(" }");
            return sb.toString();
        }

        private static void appendBundleKeysImpl(StringBuilder sb, Bundle bundle) {
            bundle.keySet().forEach(key -> appendKeyValueImpl(sb, bundle, key));
        }

        private static void appendKeyCommaImpl(StringBuilder sb, String key) {
            sb.append(key);
            sb.append(",");
        }

        private static void appendKeyValueImpl(StringBuilder sb, Bundle bundle, String key) {
            sb.append(key);
            sb.append(":");
            sb.append(bundle.get(key));
            sb.append(",");
        }

        private static void appendKeyValuePairImpl(StringBuilder sb, Bundle bundle, String key) {
            sb.append(key);
            sb.append(":");
            sb.append(bundle.get(key));
            sb.append(",");
        }

        private static void appendAllKeysImpl(StringBuilder sb, Bundle bundle) {
            bundle.keySet().forEach(key -> appendKeyValuePairImpl(sb, bundle, key));
        }
    }
    // end of DmInfoImpl

    public static class ErrorExecutorImpl implements ActionRemoteServiceFunc {
        /**
         * Null until setListener is called. While it is null, every operation does nothing at all;
         * once it is set, each operation reports the same "Can NOT use eNLU" error to it.
         */
        private ActionRemoteServiceListener listener;

        /**
         * Constructed, in the shown code, only through ErrorExecutorImpl::new when
         * ActionExecutorImpl is given a null connection.
         */
        private ErrorExecutorImpl() {
            Log.e("ErrorExecutorImpl", "Pool Returns null object");
        }

        private static void errorOnPrepare(ActionRemoteServiceListener listener) {
            listener.onError(new Throwable("Execution Error, Can NOT use eNLU"));
        }

        private static void errorOnCancel(ActionRemoteServiceListener listener) {
            listener.onError(new Throwable("Execution Error, Can NOT use eNLU"));
        }

        private static void errorOnServiceCall(ActionRemoteServiceListener listener) {
            listener.onError(new Throwable("Execution Error, Can NOT use eNLU"));
        }

        private static void errorOnRequest(ActionRemoteServiceListener listener) {
            listener.onError(new Throwable("Execution Error, Can NOT use eNLU"));
        }

        @Override
        public void prepare() {
            Optional.ofNullable(listener)
                    .ifPresent(ErrorExecutorImpl::errorOnPrepare);
        }

        @Override
        public void cancel() {
            Optional.ofNullable(listener)
                    .ifPresent(ErrorExecutorImpl::errorOnCancel);
        }

        @Override
        public void handleServiceCallResponse(ServiceCallResponseType type, String responseString) {
            Optional.ofNullable(listener)
                    .ifPresent(ErrorExecutorImpl::errorOnServiceCall);
        }

        @Override
        public void setListener(ActionRemoteServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleRequest(String requestString) {
            Optional.ofNullable(listener)
                    .ifPresent(ErrorExecutorImpl::errorOnRequest);
        }
    }
    // end of ErrorExecutorImpl

    private static void releaseWithMessage(AutoReleaseServiceFunc conn) {
        // Wraps the release call in a static method so it can be passed as a method reference to
        // Optional.ifPresent.
        conn.release("release called");
    }

    /**
     * True before the first prepare(), after release(), and also after a prepare() whose pool
     * lookup returned null.
     */
    public boolean isReleased() {
        synchronized (this) {
            final boolean rel = mConnection == null;
            Log.i(TAG, "isReleased : " + rel);
            return rel;
        }
    }

    /**
     * Returns false when LocalizedServicePool yields null; the factory then stays unprepared and
     * get() keeps throwing.
     */
    public boolean prepare() {
        Log.i(TAG, "ready tts" + TestCaseClickListener.DEBUG_ETTS_ENABLED);
        synchronized (this) {
            Log.i(TAG, "prepare");
            // Looks up the connection for this factory's context and TTS locale. The connection's
            // own prepare() runs only when one is returned.
            mConnection = LocalizedServicePool.getInstance(mContext, mLocale);
            Optional.ofNullable(mConnection).ifPresent(AutoReleaseServiceFunc::prepare);
        }
        return mConnection != null;
    }

    /**
     * Safe to call repeatedly: a second call finds the field null and only logs.
     */
    public void release() {
        synchronized (this) {
            Log.i(TAG, "release");
            Optional.ofNullable(mConnection)
                    .ifPresent(ActionExecutorFactory::releaseWithMessage);
            // Cleared even when nothing was held, so isReleased() reports true and get() throws
            // until the next prepare().
            mConnection = null;
        }
    }

    /**
     * Converts each VivRequest into a request string for the connection. It keeps the parser from
     * the latest metadata event so that later app-context and timeout events can amend that same
     * request.
     */
    public static class ActionExecutorImpl implements ActionExecutor {
        private static final String TAG = "ActionExecutorImpl";
        /**
         * Logs only the request's type case, not the whole message.
         */
        private static final Consumer<VivRequest> logger
                = ActionExecutorImpl::logRequestTypeCase;
        private final ActionRemoteServiceFunc func;
        private final Locale locale;
        private final Locale g2pLocale;
        private final Future<UserContext> userContextFuture;
        private final Future<DmFeatures> dmFeatureFuture;
        /**
         * Null until the first METADATAEVENT and replaced by a new parser on every metadata event.
         * App-context and timeout events are dropped while it is null.
         */
        private NluMessageParser metaEventParser;

        public ActionExecutorImpl(ActionRemoteServiceFunc connection,
                                  Locale ttsLocale,
                                  Future<UserContext> userContextFuture,
                                  Future<DmFeatures> dmFeatureFuture,
                                  Locale g2pLocale) {
            Log.i(TAG, "ActionExecutorImpl " + connection);
            // A null connection is replaced by ErrorExecutorImpl. Every later call then reports an
            // error to the listener instead of throwing NullPointerException.
            func = Optional.ofNullable(connection).orElseGet(ErrorExecutorImpl::new);
            this.userContextFuture = userContextFuture;
            this.dmFeatureFuture = dmFeatureFuture;
            locale = ttsLocale;
            // The G2P locale falls back to the TTS locale when null.
            this.g2pLocale = Optional.ofNullable(g2pLocale).orElse(ttsLocale);
        }

        private static void logRequest(VivRequest request) {
            Log.i(TAG, "request " + request);
        }

        private static void logRequestTypeCase(VivRequest request) {
            Log.i(TAG, "request " + request.getTypeCase());
        }

        @Override
        public void cancel() {
            Log.e(TAG, "cancel");
            func.cancel();
        }

        /**
         * Waits at most 1000 ms. A null future, a failed computation, a timeout or an interruption
         * all yield an empty UserContext from its builder, so metadata handling always receives a
         * value.
         */
        private UserContext getUserContext() {
            try {
                if (userContextFuture != null) {
                    return userContextFuture.get(1000, TimeUnit.MILLISECONDS);
                }
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                Log.e(TAG, String.valueOf(e));
            }
            return new UserContext.Builder().build();
        }

        /**
         * Same one-second wait and builder fallback as getUserContext, applied to DmFeatures.
         */
        private DmFeatures getDmFeatures() {
            try {
                if (dmFeatureFuture != null) {
                    return dmFeatureFuture.get(1000, TimeUnit.MILLISECONDS);
                }
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                Log.e(TAG, String.valueOf(e));
            }
            return new DmFeatures.Builder().build();
        }

        @Override
        public void request(VivRequest request) {
            // region logging
            logger.accept(request);
            // endregion

            switch (request.getTypeCase()) {
                // Any type case not listed below is logged by the logger and otherwise ignored.
                case METADATAEVENT:
                    final VivRequest vivRequest = request;
                    // Both waits block the caller's thread in sequence, so a metadata event can
                    // take up to about 2000 ms (1000 + 1000) before parsing starts when both
                    // futures are slow.
                    final UserContext userContext = getUserContext();
                    final DmFeatures dmFeatures = getDmFeatures();
                    handleMetaEvent(vivRequest, userContext, dmFeatures);
                    break;
                case FUNCTIONRESPONSEEVENT:
                    handleFunctionCallResponse(request);
                    break;
                case APPCONTEXTEVENT:
                    handleAppContextEvent(request);
                    break;
                case APPCONTEXTTIMEOUTEVENT:
                    handleAppContextTimeoutEvent(request);
                    break;
                default:
            }
        }

        private void handleAppContextEvent(VivRequest request) {
            // App context only amends a request built from an earlier metadata event, so without
            // one the event is dropped.
            if (metaEventParser == null) {
                Log.e(TAG, "(handleAppContextEvent) Haven't got MetaEvent");
                return;
            }
            // DM이 AppContext를 지원하는 경우에만 Application Context를 처리함
            DmFeatures features = metaEventParser.getDmFeatures();
            if (!features.isAppContextSupported()) {
                Log.i(TAG, "DM Doesn't Support AppContext");
                return;
            }

            // The parser still holds the metadata, user context and features from handleMetaEvent.
            // The rebuilt message therefore combines those with this app context, and the same
            // parser instance also receives any later timeout event.
            metaEventParser.setAppContext(request.getAppContextEvent());
            final OnDeviceRequestMessage requestMessage = metaEventParser.getRequestMessage();
            if (requestMessage != null) {
                final String requestMessageString = requestMessage.getRequestString();
                func.handleRequest(requestMessageString);
            } else {
                Log.w(TAG, "Failed to parse AppContext");
            }
        }

        /**
         * Unlike the app-context path, this one does not check isAppContextSupported before
         * forwarding.
         */
        private void handleAppContextTimeoutEvent(VivRequest request) {
            if (metaEventParser == null) {
                Log.e(TAG, "(handleAppContextTimeoutEvent) Haven't got MetaEvent");
                return;
            }

            metaEventParser.setAppContextTimeout(request.getAppContextTimeoutEvent());
            final OnDeviceRequestMessage requestMessage = metaEventParser.getRequestMessage();
            if (requestMessage != null) {
                final String requestMessageString = requestMessage.getRequestString();
                func.handleRequest(requestMessageString);
            } else {
                Log.w(TAG, "Failed to parse AppContextTimeoutEvent");
            }
        }

        /**
         * Starts a fresh parser for each metadata event, which discards any app context or timeout
         * set on the previous one. It then sends the built request to the connection.
         */
        private void handleMetaEvent(VivRequest request, UserContext userContext, DmFeatures dmFeatures) {
            final String msg = "metaEvent:: " + request.getFunctionResponseEvent().getResultJson();
            Log.d(TAG, msg);
            metaEventParser = new NluMessageParser();
            metaEventParser.setMetaData(request.getMetadataEvent());
            metaEventParser.setUserContext(userContext);
            metaEventParser.setDmFeatures(dmFeatures);

            final OnDeviceRequestMessage requestMessage = metaEventParser.getRequestMessage();
            if (requestMessage != null) {
                final String requestMessageString = requestMessage.getRequestString();
                func.handleRequest(requestMessageString);
            } else {
                Log.w(TAG, "Failed to parse MetaEvent");
            }
        }

        private void handleFunctionCallResponse(VivRequest request) {
            final String msg = "Function Call Response :: "
                    + request.getFunctionResponseEvent().getResultJson();
            Log.d(TAG, msg);
            // A separate throwaway parser is used, so metaEventParser and its accumulated state
            // stay untouched.
            final NluMessageParser parser = new NluMessageParser();
            final FunctionCallResponse functionCallResponse =
                    parser.getFunctionCallResponse(request.getFunctionResponseEvent());
            final ServiceCallResponseType responseType;
            // The response counts as FAIL whenever the parsed event carries a failure, and as
            // SUCCESS otherwise. The type travels alongside the response string to the connection.
            if (functionCallResponse.getFunctionResponseEvent().getFailure() != null) {
                responseType = ServiceCallResponseType.FAIL;
            } else {
                responseType = ServiceCallResponseType.SUCCESS;
            }
            final String functionCallResponseString = functionCallResponse.getResponseString();
            final String msg2 = "functionCallResponseString >> "
                    + functionCallResponseString;
            Log.d(TAG, msg2);
            func.handleServiceCallResponse(responseType, functionCallResponseString);
        }

        /**
         * Called back from ActionListenerImpl with a search result computed on the device. It
         * builds the response from the service call id and the result JSON and reports SUCCESS
         * whatever that JSON contains.
         */
        private void handleFunctionCallResponse(String id, String json) {
            final String msg = "Function Call Response :: "
                    + id
                    + ", "
                    + json;
            Log.d(TAG, msg);

            final FunctionCallResponse response = new FunctionCallResponseBuilder()
                    .setServiceCallId(id)
                    .setResultJson(json)
                    .build();

            final ServiceCallResponseType res = ServiceCallResponseType.SUCCESS;
            final String result = response.getResponseString();
            Log.e(TAG, "result >> " + result);
            func.handleServiceCallResponse(res, result);
        }

        /**
         * Receives the service callbacks for one executor and routes them to the observer. Client
         * function calls whose URI names a local search type are answered on the device and never
         * reach the observer.
         */
        public static class ActionListenerImpl implements ActionRemoteServiceListener {
            private static final String KEY_CONTACT_SEARCH_REQUEST = "request";
            private static final String KEY_APP_LABEL = "label";
            private static final String TYPE_CONTACT_SEARCH = "contactSearch";
            private static final String TYPE_APP_SEARCH = "installedAppSearch";
            /**
             * Group 1 is the path after the fixed prefix, up to '?' or whitespace, and names the
             * search type. Group 2 is the query string up to the end, with no whitespace allowed.
             * E.g. prefix + "contactSearch?request=abc" gives type contactSearch and params
             * "request=abc". Because find() is used, text before the prefix is allowed.
             */
            private static final Pattern PATTERN_URI_URL_TYPE_PARAM =
                    Pattern.compile("bixby://com\\.samsung\\.android\\.pdss/([^\\s\\?]+)\\?([^\\s]+)$");
            private static final int INDEX_TYPE = 1;
            private static final int INDEX_PARAM = 2;
            /**
             * Each match is one key=value pair free of whitespace and '&', followed by any number
             * of '&'. E.g. "a=1&&b=2" yields (a,1) and (b,2), and "flag&b=2" skips flag. Keys may
             * contain '=': "a=b=c" gives key "a=b" and value "c".
             */
            private static final Pattern PATTERN_PARAMS_KEY_VALUE =
                    Pattern.compile("(([^\\s&]+)=([^\\s&]+))&*");
            private static final int INDEX_PARAM_KEY = 2;
            private static final int INDEX_PARAM_VALUE = 3;
            private final ActionExecutionObserver mRootCallback;
            private final Locale mLocale;
            private final Locale mG2pLocale;
            private final BiConsumer<String, String> mHandleFunctionCallResponse;
            /**
             * The identity hash lets log lines from several listeners be told apart.
             */
            private final String TAG = "ActionListenerImpl@" + hashCode();

            public ActionListenerImpl(ActionExecutionObserver callback,
                                      Locale locale,
                                      Locale g2pLocale,
                                      BiConsumer<String, String> handleFunctionCallResponse) {
                mRootCallback = callback;
                mLocale = locale;
                mHandleFunctionCallResponse = handleFunctionCallResponse;
                mG2pLocale = Optional.ofNullable(g2pLocale).orElse(locale);
                Logger2.log(Log.INFO, TAG, "create ActionListenerImpl");
            }

            @Override
            public void onComplete(Bundle extra) {
                Log.i(TAG, "onComplete :: " + extra);
                // Callbacks fire in a fixed order: onRejected only for the "rejected" state, then
                // onConversationHistory only when history is present, then onDmInfoReceived and
                // onComplete on every call.
                if ("rejected".equals(extra.getString("state", ""))) {
                    // Either value is null when absent and is passed on as is.
                    final String eCh = extra.getString("eConversationHistory", null);
                    final String utterance = extra.getString("utterance", null);
                    mRootCallback.onRejected(eCh, utterance);
                }
                Optional.ofNullable(extra.getString("conversationHistory"))
                        .ifPresent(mRootCallback::onConversationHistory);

                DmInfoImpl info = new DmInfoImpl(extra);
                Log.i(TAG, info.toString());
                mRootCallback.onDmInfoReceived(info);
                mRootCallback.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError");
                mRootCallback.onError(e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Logger2.debug(TAG, "response : " + response);
                    // A null parse result skips the search path below and is still passed to the
                    // observer. JSON errors, interruptions and NullPointerExceptions are only
                    // printed, and the observer then gets nothing for this response.
                    VivResponse parseResult = ResponseParser.parse(new JSONObject(response));
                    Log.i(TAG, "typeCase : " + Optional.ofNullable(parseResult)
                            .map(VivResponse::getTypeCase)
                            .map(VivResponse.TypeCase::name)
                            .orElse("invalid"));
                    if (parseResult != null
                            && parseResult.getTypeCase() == VivResponse.TypeCase.CLIENTFUNCTIONCALL) {

                        ArgumentsJson argumentsJson = ArgumentsJson.parsePDSS(
                                parseResult.getClientFunctionCall().getArgumentsJson());
                        // A null URI makes matcher() throw NullPointerException. The outer catch
                        // prints it, so that response never reaches the observer.
                        Matcher m_url = PATTERN_URI_URL_TYPE_PARAM
                                .matcher(argumentsJson.getUri());
                        boolean findUri = m_url.find();
                        if (findUri) {
                            Log.i(TAG, "matcher.groupCount : " + m_url.groupCount());
                            String type = m_url.group(INDEX_TYPE);
                            String params = m_url.group(INDEX_PARAM);
                            // If a key appears more than once, the later value overwrites the
                            // earlier one in the map.
                            HashMap<String, String> paramsMap = new HashMap<>();

                            Matcher m_param_pair = PATTERN_PARAMS_KEY_VALUE.matcher(params);
                            while (m_param_pair.find()) {
                                final String fmt = "(%s, %s)";
                                Logger2.debug(TAG, String.format(fmt,
                                        m_param_pair.group(INDEX_PARAM_KEY),
                                        m_param_pair.group(INDEX_PARAM_VALUE)));
                                paramsMap.put(m_param_pair.group(INDEX_PARAM_KEY),
                                        m_param_pair.group(INDEX_PARAM_VALUE));
                            }

                            // Stays null for any other search type, so the response falls through
                            // to the observer.
                            String jsonResponse = null;
                            try {
                                if (TYPE_CONTACT_SEARCH.equals(type)) {
                                    jsonResponse = findContact(paramsMap
                                            .getOrDefault(KEY_CONTACT_SEARCH_REQUEST, ""));
                                } else if (TYPE_APP_SEARCH.equals(type)) {
                                    jsonResponse = findApp(paramsMap
                                            .getOrDefault(KEY_APP_LABEL, ""));
                                }

                                // Only a non-null local result short-circuits. The call is then
                                // answered through the executor's handleFunctionCallResponse(id,
                                // json), and the observer never sees it.
                                if (jsonResponse != null) {
                                    final String functionCallId = parseResult.getClientFunctionCall().getServiceCallId();
                                    mHandleFunctionCallResponse.accept(functionCallId, jsonResponse);
                                    return;
                                }

                            } catch (ExecutionException | TimeoutException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.w(TAG, "This is not pdss search action.");
                        }
                    }
                    mRootCallback.onResponse(parseResult);
                } catch (JSONException | InterruptedException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Prepares a new ContactSearch on every call and blocks up to 5 seconds for its load
             * callback. A timeout throws TimeoutException to onResponse, and a false load returns
             * the result built from null.
             */
            private String findContact(String requestString)
                    throws UnsupportedEncodingException, InterruptedException, ExecutionException, TimeoutException {
                Log.i(TAG, "find contact request : " + requestString);
                ContactSearch contactSearch = new ContactSearch(mLocale);
                CompletableFuture<Boolean> loadState = new CompletableFuture<>();
                contactSearch.prepare(loadState::complete);

                if (loadState.get(5, TimeUnit.SECONDS)) {

                    // The request parameter arrives URL-encoded inside the URI and is decoded as
                    // UTF-8 before JSON parsing. E.g. "%7B%7D" becomes "{}", and '+' becomes a
                    // space.
                    final String decodedRequest = URLDecoder.decode(requestString, "UTF-8");
                    Log.e(TAG, "decoded request > " + decodedRequest);

                    // A missing "request" parameter defaults to the empty string, for which Gson
                    // returns null. Reading searchRequestInfos then throws NullPointerException,
                    // which is caught in onResponse.
                    ContactRequest contactRequest = parseContactRequest(decodedRequest);
                    Log.e(TAG, "parsed request > " + contactRequest);
                    final String jsonResult = contactSearch.parseJsonResult(contactSearch.find(contactRequest.searchRequestInfos));
                    Logger2.debug(TAG, "jsonResult", jsonResult);
                    return jsonResult;
                }
                Log.w(TAG, "contact data loading failed");
                return contactSearch.parseJsonResult(null);
            }

            private ContactRequest parseContactRequest(String requestString) {
                // Gson fills searchRequestInfos by field name; the anonymous TypeToken yields the
                // plain ContactRequest type.
                return new Gson().fromJson(
                        requestString,
                        new TypeToken<ContactRequest>() {
                        }.getType());
            }

            /**
             * Decodes the label first, e.g. "My%20App" becomes "My App". It then loads app data
             * with the same 5-second wait and null-input fallback as findContact.
             */
            private String findApp(String label) throws UnsupportedEncodingException, InterruptedException, ExecutionException, TimeoutException {
                label = URLDecoder.decode(label, "UTF-8");
                Log.i(TAG, "find app " + label);
                AppSearch appSearch = new AppSearch(mLocale);
                CompletableFuture<Boolean> loadState = new CompletableFuture<>();
                appSearch.prepare(loadState::complete);

                if (loadState.get(5, TimeUnit.SECONDS)) {
                    final String jsonResult = appSearch.parseJsonResult(appSearch.find(label));
                    Logger2.debug(TAG, "jsonResult", jsonResult);
                    return jsonResult;
                }
                Log.w(TAG, "app data loading failed.");
                return appSearch.parseJsonResult(null);
            }

            /**
             * Target type for Gson, which can call the private no-argument constructor
             * reflectively.
             */
            public static class ContactRequest {
                List<PdssContactSearchRequest> searchRequestInfos;

                private ContactRequest() {
                }
            }
            // end of ContactRequest
        }
        // end of ActionListenerImpl

        @Override
        public void setResponseObserver(final ActionExecutionObserver callback) {
            Log.e(TAG, "setResponseObserver");
            // Each call installs a new listener on the connection. The lambda routes search calls
            // answered on the device back to this executor's handleFunctionCallResponse(id, json),
            // which forwards them to the same connection.
            func.setListener(new ActionListenerImpl(callback, locale, g2pLocale,
                    (id, json) -> handleFunctionCallResponse(id, json)));
        }

    }
    // end of ActionExecutorImpl
}
