package com.samsung.android.bixby.agent.common.serverlog;

import api.BodyContent;
import api.HeaderValues;
import api.PostPath;

import async.Completion;

import java.util.Map;

public interface ServerLogService {
    /**
     * POSTs the request map as the body to this path, with the caller-supplied headers.
     */
    @PostPath("v1/trend/bixby/log")
    Completion sendLog(@HeaderValues Map<String, String> headers,
                       @BodyContent Map<String, Object> requestBody);
}
