package com.samsung.sxp.connectors;

import com.samsung.sxp.SXPSdkResponseErrors;
import com.samsung.sxp.SxpResponseListener;
import com.samsung.sxp.connectors.gson.AppRegistrationDeserializer;
import com.samsung.sxp.connectors.sa.SAConnector;
import com.samsung.sxp.objects.AppRegistration;
import com.samsung.sxp.objects.Assignment;
import com.samsung.sxp.utils.SxpLogger;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Volley Request that sends a JSON body and converts the JSON response to a target
 * type when the network request is finished.
 *
 * @param <T> Type of the object to parse the response to
 */
class SxpVolleyRequest<T> extends Request<T> {

    private final String TAG = getClass().getSimpleName();

    private final SxpResponseListener mISXPSdkResponse;
    private final Map<String, String> mHeaders;
    private final int mRequestType;

    private AssignmentRepository mProviderHandler;
    private final JSONObject mBody;

    /**
     * Makes a complete request with a specified JSON Body request and Response
     * type. Includes support for Headers and tracking.
     * @param requestType A TaskId for the Sender class
     * @param ISXPSdkResponse A callback for success or failure of the request
     * @param requestMethod The HTTP method of the request
     * @param url Includes the baseUrl and the specific service path
     * @param headers Headers of the request, or null for the default headers
     * @param requestBody Assignment Request object to be converted to JSON
     * @param successListener A task to be run when an exceptionless response is returned
     *                        from the SXP server.
     */
    public SxpVolleyRequest(int requestType, SxpResponseListener ISXPSdkResponse, int requestMethod, String url,
                     Map<String, String> headers, JSONObject requestBody,
                     Response.ErrorListener successListener) {
        // Only a success listener goes to the superclass. Failures reach the SXP listener through
        // deliverError below.
        super(requestMethod, url, successListener);

        SxpLogger.d(TAG, "url : " + url);
        mRequestType = requestType;
        mISXPSdkResponse = ISXPSdkResponse;
        mHeaders = headers;
        mBody = requestBody;
        // Parsed results are saved into this shared repository before the listener is notified.
        mProviderHandler = AssignmentRepository.getInstance();

    }

    /**
     * Adds a type adapter to Gson, which will convert a string JSON to the correct
     * object type.
     *
     * @return A Custom Gson object for converting String JSON responses to objects
     */
    private Gson getAppRegistrationGson() {
        return new GsonBuilder()
                .registerTypeAdapter(AppRegistration.class, new AppRegistrationDeserializer())
                .create();
    }

    /**
     * Gets a NON-Custom Gson for parsing generic models for Assignments
     *
     * @return Plain Gson object
     */
    private Gson getAssignmentGson() {
        return new Gson();
    }

    /**
     * Parses the JSON response into the object type that belongs to the request type.
     *
     * @param sendResult The JSON response body
     * @return A parsed object of the generic type, or null for unknown request types
     */
    private T getParcelResult(String sendResult) {
        SxpLogger.d(TAG, "sendResult : " + sendResult);
        try {
            switch (mRequestType) {
                case SxpConnector.TASK_REQUEST_ASSIGNMENT:
                case SxpConnector.TASK_REQUEST_AND_DOWNLOAD_IMAGE:
                case SxpConnector.TASK_REQUEST_SCM:
                    // Single-assignment requests keep only the first array element. An empty array
                    // throws here, which is returned as a parse error and reported through onError.
                    return (T)getAssignmentGson().fromJson(sendResult, Assignment[].class)[0];
                case SxpConnector.TASK_REQUEST_PUSH_ASSIG:
                case SxpConnector.TASK_DOWNLOAD_IMAGE:
                case SxpConnector.TASK_REQUEST_BATCH_ASSIGN:
                    // These request types deliver the whole array, which deliverResponse stores
                    // with saveAssignments.
                    return (T)getAssignmentGson().fromJson(sendResult, Assignment[].class);
                case SxpConnector.TASK_POST_APP_REGISTRATION:
                    // App registration responses go through the custom deserializer instead of the
                    // plain instance.
                    return (T)getAppRegistrationGson().fromJson(sendResult, AppRegistration.class);
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private void sendSaAppRegistrationEvent(T deliverResponse) {

        if (deliverResponse == null) {
            return;
        }

        AppRegistration baseClass = (AppRegistration) deliverResponse;

        // Checked before saving, so the decision sees the repository as it was before this
        // response. The registration is saved whether or not the event was sent.
        if (mProviderHandler.isAttemptAllowed(baseClass.getId())) {
            SAConnector.sendAppRegistrationSAEvent(baseClass.getId());
        }

        mProviderHandler.saveAppRegistration(baseClass);

    }

    /**
     * Exceptions thrown by the listener's onError are swallowed so they cannot escape into the
     * request pipeline.
     */
    private void sendSxpError(String pCause, String pMsg) {
        try {
            mISXPSdkResponse.onError(mRequestType, new SXPSdkResponseErrors(pCause, pMsg), this.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        try {
            // Decodes with the platform default charset. If building the text throws, the
            // exception message is reported instead, as both cause and message.
            String responseBody = new String(error.networkResponse.data);
            sendSxpError(responseBody, responseBody);
        } catch (Exception e) {
            sendSxpError(e.getMessage(), e.getMessage());
        }
    }

    @Override
    protected void deliverResponse(T deliverResponse) {
        try {
            SxpLogger.d(TAG, "getUrl() : " + getUrl() + ", deliverResponse : " + deliverResponse);

            // Any result that is not an array, including null, is cast and saved as a single
            // Assignment.
            if (mRequestType == SxpConnector.TASK_POST_APP_REGISTRATION) {
                sendSaAppRegistrationEvent(deliverResponse);
            } else {
                if (deliverResponse instanceof Assignment[]) {
                    mProviderHandler.saveAssignments((Assignment[]) deliverResponse);
                } else {
                    mProviderHandler.saveAssignment((Assignment) deliverResponse);
                }
            }
            // Saving happens before onSuccess. An exception from saving or from onSuccess itself
            // becomes an onError call, so a listener can receive both callbacks.
            ValueHolder<T> responseObj = new ValueHolder<>();
            responseObj.setValue(deliverResponse);
            mISXPSdkResponse.onSuccess(mRequestType, responseObj, this.getUrl());
        } catch (Exception e) {
            sendSxpError(e.getMessage(), e.getMessage());
        }

    }

    /**
     * Converts the JSONObject to byte array using utf-8 encoding
     *
     * @return The JSONBody encoded in utf-8
     */
    @Override
    public byte[] getBody() {
        try {
            // A null body sends no body. Java always supports UTF-8, so the catch branch is not
            // expected to run.
            return mBody == null ? null : mBody.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException unsupportedEncoding) {
            SxpLogger.e(TAG, "Unsupported Encoding while trying to get the bytes of " + mBody.toString() + "using utf-8");
            return null;
        }
    }

    /**
     * The Content Type Header
     * @return The content type of the request body
     */
    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * This will return the headers for the HTTP Request
     *
     * @return A map of the headers sent with the request
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A non-null map replaces the default headers entirely; the two are not merged.
        return (mHeaders != null) ? mHeaders : super.getHeaders();
    }

    /**
     * Parses the Volley HTTP Response into the target type together with its cache headers.
     *
     * @param response Raw HTTP response to be cached and delivered from Volley.
     * @return A Volley response holding the parsed object, or an error response
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {

            String json = new String(
                    response.data,
                    com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));

            SxpLogger.d(TAG, "json : " + json);

            return Response.success(getParcelResult(json),
                    com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure branches wrap the exception the same way and return it as an error
            // response.
            e.printStackTrace();
            return Response.error(new ParseError(e));

        } catch (Exception je) {
            je.printStackTrace();
            return Response.error(new ParseError(je));
        }
    }

}
