/*
 * Binds the generic ResponseHandler to the CelebResponse type, passing the context and
 * PendingIntent straight to the base constructor.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.app.PendingIntent;
import android.content.Context;

import com.samsung.android.bixby.agent.feature.briefing.responsedata.CelebResponse;
import com.samsung.android.bixby.agent.feature.briefing.responsedata.Response;

/**
 * Supplies only the response class. The result intent comes unchanged from ResponseHandler.
 */
public class CelebResponseHandler extends ResponseHandler<CelebResponse> {

    public CelebResponseHandler(Context context, PendingIntent pendingIntent) {
        super(context, pendingIntent);
    }

    @Override
    protected Class<? extends Response> getResponseClass() {
        // The base class uses this class to choose which Response subclass to work with.
        return CelebResponse.class;
    }
}
