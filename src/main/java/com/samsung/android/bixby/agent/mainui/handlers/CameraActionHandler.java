/*
 * Serves the camera action by launching CameraPreviewActivity with a type parameter and turning
 * each preview outcome into a JSON result. Each outcome except an abnormal close fills a
 * CameraResponse through the matching setter. It serializes that response with one Gson instance
 * shared by the listener and passes the string to the result callback if one was given. An
 * abnormal close passes null instead. The type parameter comes from getParam, which accepts either
 * a flat string or the first entry of a nested payload.
 */
package com.samsung.android.bixby.agent.mainui.handlers;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.camera.CameraPreviewActivity;
import com.samsung.android.bixby.agent.mainui.camera.CameraUtil;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.Collection;
import java.util.HashMap;

/**
 * Handles the camera action by opening the camera preview and returning the result as JSON.
 */
public class CameraActionHandler extends CpActionHandler {
    private static final String TAG = "CameraActionHandler";

    public static class Actions {
        /**
         * Opens the camera preview to take a picture
         */
        public static final String ACTION_CAMERA_TAKE_PICTURE = "TakeCameraPicture";
    }

    public static class Params {
        /**
         * getParam looks up this key directly in the bundle and then inside its params payload.
         */
        static final String PARAM_TYPE = "Type";
    }

    @Override
    public void executeAction(Context context, String action, Bundle params, ResultCallback responseCallback) {
        Gson gson = new Gson();

        CameraPreviewActivity.launch(context, getParam(params, Params.PARAM_TYPE),
                new CameraUtil.CameraPreviewListener() {
                    @Override
                    public void onSuccess(String localUri, String cloudUri, double latitude, double longitude) {
                        CameraResponse cameraResponse = new CameraResponse();
                        cameraResponse.setSuccessStatus(localUri, cloudUri, latitude, longitude);
                        String jsonString = gson.toJson(cameraResponse);

                        if (responseCallback != null) {
                            responseCallback.onResult(jsonString);
                        }
                        LogModule.MainUi.info(TAG, "send success status");
                    }

                    @Override
                    public void onSkip(double latitude, double longitude, boolean isTimeout) {
                        CameraResponse cameraResponse = new CameraResponse();
                        cameraResponse.setSkipStatus(latitude, longitude, isTimeout);
                        String jsonString = gson.toJson(cameraResponse);

                        if (responseCallback != null) {
                            responseCallback.onResult(jsonString);
                        }
                        LogModule.MainUi.info(TAG, "send skip status");
                    }

                    @Override
                    public void onCancel() {
                        CameraResponse cameraResponse = new CameraResponse();
                        cameraResponse.setCancelStatus();
                        String jsonString = gson.toJson(cameraResponse);

                        if (responseCallback != null) {
                            responseCallback.onResult(jsonString);
                        }
                        LogModule.MainUi.info(TAG, "send cancel status");
                    }

                    @Override
                    public void onTerminated(double latitude, double longitude) {
                        CameraResponse cameraResponse = new CameraResponse();
                        cameraResponse.setTerminatedStatus(latitude, longitude);
                        String jsonString = gson.toJson(cameraResponse);

                        if (responseCallback != null) {
                            responseCallback.onResult(jsonString);
                        }
                        LogModule.MainUi.info(TAG, "send terminate status");
                    }

                    @Override
                    public void onAbnormalClosed() {
                        if (responseCallback != null) {
                            responseCallback.onResult(null);
                        }
                        LogModule.MainUi.info(TAG, "send abnormal close status");
                    }
                });
    }

    /**
     * Returns the bundle's string for key if one is present. Otherwise it reads the params entry,
     * which must be a HashMap mapping key to a Collection of Strings; other types make the casts
     * throw. From that collection it returns the first element in iteration order. Example:
     * {params: {Type: [A, B]}} gives A. A null bundle, a missing payload or an empty collection
     * gives null.
     */
    private static String getParam(Bundle params, String key) {
        String param = null;

        if (params != null) {
            param = params.getString(key);
            if (param == null) {
                HashMap payload = (HashMap) params.get("params");
                if (payload != null) {
                    Collection coll = (Collection) payload.get(key);
                    if (coll != null && !coll.isEmpty()) {
                        param = (String) coll.toArray()[0];
                    }
                }
            }
        }

        return param;
    }
}
