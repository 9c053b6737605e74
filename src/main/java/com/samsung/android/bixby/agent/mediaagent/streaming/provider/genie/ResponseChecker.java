/*
 * A stateless RxJava map step, reached through one shared instance. It passes a successful
 * Retrofit response through unchanged and throws for any other response, with its error body in
 * the message.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.provider.genie;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Fails the stream when the HTTP response is not successful.
 */
public final class ResponseChecker implements Function {

    public static final ResponseChecker instance = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Response apiResponse = (Response) o;
        if (!apiResponse.isSuccessful()) {
            throw new Exception("response error : " + apiResponse.errorBody());
        }
        return apiResponse;
    }

}
