/*
 * Runs media-scheme action URIs by turning each URI into a parameter Bundle, passing it to a
 * capsule provider call in the agent package, and mapping the provider's reply to an ActionResult.
 * process is the only entry point. It stores the caller's capsule id in a static field, releases
 * audio focus and waits. It then routes on the first path segment to one of two provider methods,
 * and both go through processInternal and buildMediaBundle. Because process is synchronized, the
 * id that buildMediaBundle reads within one call is the id that call stored.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;
import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.ExecutionMode;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

class MediaActionUriHandler {

    /**
     * Overwritten at the start of every process call and read later by buildMediaBundle, so it
     * always holds the id from the most recent call.
     */
    private static String capsuleId;

    static synchronized ActionResult process(Context context, Uri uri, Uri pendingUri, String capsuleIdParam) {
        LogModule.CoreSvc.info("MediaActionUriHandler", "process()");
        capsuleId = capsuleIdParam;

        // Audio focus is released and the thread sleeps 500 ms before anything else runs. If the
        // sleep is interrupted, the interrupt is only logged and processing continues.
        AudioFocusHelper.release();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogModule.CoreSvc.errorWithThrowable("MediaActionUriHandler", "error : " + e, e);
        }
        // These checks come after the release and the pause, so even a null uri or context costs
        // the 500 ms wait before returning -5.
        if (uri == null || context == null) {
            LogModule.CoreSvc.error("MediaActionUriHandler", "Uri or context is NULL..");
            return ActionResult.ofCodeWithMessage(-5, "uri: " + uri + " context: " + context);
        }

        List<String> pathSegments = uri.getPathSegments();
        // Routing looks only at the first segment. MusicStreaming with at least two segments keeps
        // the pending uri, and every other URI, ExecuteMediaAction or not, takes the media agent
        // path without it. A URI with more than two segments still routes here, but
        // buildMediaBundle's exact-two check then yields -4.
        if (pathSegments.size() > 1 && "MusicStreaming".equals(pathSegments.get(0))) {
            return processMusicStreaming(context, uri, pendingUri);
        } else if (pathSegments.size() > 1 && "ExecuteMediaAction".equals(pathSegments.get(0))) {
            return processMediaAgent(context, uri);
        } else {
            return processMediaAgent(context, uri);
        }

    }

    private static ActionResult processMediaAgent(Context context, Uri uri) {
        LogModule.CoreSvc.info("MediaActionUriHandler", "processMediaAgent()");
        return processInternal(context, "ExecuteMediaAction", uri, null);
    }

    private static ActionResult processMusicStreaming(Context context, Uri uri,
                                                        Uri pendingUri) {
        LogModule.CoreSvc.info("MediaActionUriHandler", "processMusicStreaming()");
        return processInternal(context, "MusicStreaming",
                uri, pendingUri);
    }

    /**
     * The capsuleId parameter is the provider method name picked by the caller, not the static
     * field of the same name, which buildMediaBundle reads instead. It returns -4 when no bundle
     * can be built, -12 for no reply or a nonzero status_code, -14 when error_key carries it, and
     * -2 when the call throws or yields no result text; otherwise the result string becomes the
     * message.
     */
    private static ActionResult processInternal(Context context, String
            capsuleId, Uri uri, Uri pendingUri) {
        LogModule.CoreSvc.info("MediaActionUriHandler", "processInternal()");
        String result = null;
        try {
            Bundle params = buildMediaBundle(uri);
            if (params == null) {
                return ActionResult.ofCode(-4);
            }

            if (pendingUri != null) {
                params.putString("pendingUri", pendingUri.toString());
            }

            Optional<Bundle> responseOpt = CapsuleProviderExecutor.executeCapsuleAsync(context,
                    "com.samsung.android.bixby.agent",
                    capsuleId, params, "error_key");
            if (!responseOpt.isPresent()) {
                return ActionResult.ofCode(-12);
            }
            Bundle response = responseOpt.get();

            // Bundle.getInt gives 0 when error_key is absent, so only an explicit -14 takes this
            // branch.
            int internalError = response.getInt("error_key");
            if (internalError == -14) {
                return ActionResult.ofCode(-14);
            }

            // A missing status_code defaults to -1 and so counts as an error; only an explicit 0
            // goes on to read the result.
            int errorCode = response.getInt("status_code", -1);
            if (errorCode != 0) {
                String errorMsg = response.getString("status_message", "Error occurred");
                LogModule.CoreSvc.info("MediaActionUriHandler",
                        "result: error - " + errorCode + ", " + errorMsg);
                return ActionResult.ofCodeWithMessage(-12, errorCode + ", " + errorMsg);
            }

            result = response.getString("result");
            LogModule.CoreSvc.info("MediaActionUriHandler", "result:" + result);
        } catch (Exception e) {
            LogModule.CoreSvc.error("MediaActionUriHandler",
                    "Internal error - " + e.getMessage());
        }
        if (TextUtils.isEmpty(result)) {
            return ActionResult.ofCode(-2);
        }
        return ActionResult.ofMessage(result);
    }

    private static Bundle buildMediaBundle(Uri uri) {
        if (uri == null || uri.getAuthority() == null) {
            return null;
        }

        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() != 2) {
            return null;
        }
        Bundle bundle = new Bundle();
        String packageName = uri.getAuthority();
        // This one service authority is replaced, so the bundle names the agent package instead.
        if (packageName.equals("com.samsung.android.bixby.service")) {
            packageName = "com.samsung.android.bixby.agent";
        }
        bundle.putString("packageName", packageName);
        bundle.putString("methodName", pathSegments.get(1));
        bundle.putString("actionType", ExecutionMode.BACKGROUND.toString());
        bundle.putBundle("contextInfo", BixbyContextInfo.getContextInfo());
        Set<String> paramKeys = uri.getQueryParameterNames();
        HashMap<String, String> paramsForMediaAgent = new HashMap<>();
        if (!TextUtils.isEmpty(capsuleId)) {
            paramsForMediaAgent.put("capsuleId", capsuleId);
        }
        if (paramKeys != null && paramKeys.size() > 0) {
            Iterator<String> iterator = paramKeys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<String> values = uri.getQueryParameters(key);
                if (values == null || values.isEmpty()) {
                    LogModule.CoreSvc.error("MediaActionUriHandler",
                            "Empty param for the key: " + key);
                } else {
                    paramsForMediaAgent.put(key, values.get(0));
                }
            }
        }
        // The map is attached only when it has an entry, so with no capsule id and no query the
        // bundle has no params key at all.
        if (!paramsForMediaAgent.isEmpty()) {
            bundle.putSerializable("params", paramsForMediaAgent);
        }
        return bundle;
    }
}
