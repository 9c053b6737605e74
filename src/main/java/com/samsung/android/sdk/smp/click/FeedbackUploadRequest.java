/*
 * Request that posts to a stored feedback path with no body, method code 1 and gzip off;
 * sendExternalFeedbacks in FeedbackManager builds one per stored path.
 */
package com.samsung.android.sdk.smp.click;

import org.json.JSONObject;

import com.samsung.android.sdk.smp.network.request.JsonApiRequest;
import com.samsung.android.sdk.smp.network.request.ApiRequest;

public class FeedbackUploadRequest extends JsonApiRequest
{
    private final String feedbackId;

    public FeedbackUploadRequest(String feedbackId)
    {
        this.feedbackId = feedbackId;
    }

    /**
     * The id is appended verbatim with no encoding, giving the same string that
     * isValidFeedbackPath checks before any request is sent.
     */
    @Override
    public String getUrl() {return ApiRequest.getBaseUri().buildUpon().toString()+feedbackId; }

    @Override
    public int getMethod()
    {
        return 1;
    }

    @Override
    protected JSONObject getJsonBody()
    {
        return null;
    }

    @Override
    public boolean isGzipEnabled()
    {
        return false;
    }
}
