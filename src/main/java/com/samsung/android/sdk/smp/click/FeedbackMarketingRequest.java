/*
 * JSON API request for one message of one application: its URL is the applications URI plus appId,
 * "marketings" and marketingId, its body is {"uid": userId}, its method code is 1 and gzip is off.
 */
package com.samsung.android.sdk.smp.click;

import org.json.JSONException;
import org.json.JSONObject;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;
import com.samsung.android.sdk.smp.network.request.ApiRequest;

class FeedbackMarketingRequest extends JsonApiRequest
{
	private final String marketingId;
	private final String appId;
	private final String userId;
	
	protected FeedbackMarketingRequest(String marketingId, String appId, String userId)
	{
		this.marketingId = marketingId;
		this.appId = appId;
		this.userId = userId;
	}

	/**
	 * appendPath encodes each segment, so an id containing "/" stays one path segment instead of
	 * adding levels.
	 */
	@Override
	public String getUrl() {
		return ApiRequest.getApplicationsUri().buildUpon()
		             .appendPath(appId)
		             .appendPath("marketings")
		             .appendPath(marketingId).toString();
	}

	@Override
	protected JSONObject getJsonBody() throws InvalidDataException
	{
		// A JSONException while building the body reaches callers as InvalidDataException.
		try
        {
			JSONObject body = new JSONObject();
			body.put("uid", userId);
			return body;
		}
        catch(JSONException e)
        {
			throw new InvalidDataException();
		}
	}

	@Override
	public int getMethod()
	{
		return 1;
	}

	@Override
	public boolean isGzipEnabled()
	{
		return false;
	}
}
