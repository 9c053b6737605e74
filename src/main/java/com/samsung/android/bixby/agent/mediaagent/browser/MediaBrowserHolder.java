/*
 * Keeps one process-wide set of media state in public static fields: item metadata, a media
 * controller, a response callback, a context bundle, an error code and message, and a method name.
 * Each getter returns its field unchanged and each setter overwrites it without checks, so callers
 * see whatever was stored last.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.samsung.android.sdk.bixby2.action.ResponseCallback;

/**
 * MediaBrowserHolder - holds the variables throughout the action execution.
 */
public class MediaBrowserHolder {
    public static MediaMetadataCompat sMetadata;
    public static ResponseCallback sResponseCallback;
    public static MediaControllerCompat sController;
    public static Bundle sContextInfo;
    /**
     * Starts at -1 until setErrorCode stores another value; nothing here resets it afterwards.
     */
    public static int sErrorCode = -1;
    public static CharSequence sErrorMessage;
    public static String sMethodName;

    public static Bundle getContextInfo() {
        return sContextInfo;
    }

    public static void setContextInfo(Bundle contextInfo) {
        sContextInfo = contextInfo;
    }

    public static int getErrorCode() {
        return sErrorCode;
    }

    public static CharSequence getErrorMessage() {
        return sErrorMessage;
    }

    /**
     * The code and the message are stored separately, so setting one leaves the other as it was.
     */
    public static void setErrorCode(int errorCode) {
        sErrorCode = errorCode;
    }

    public static void setErrorMessage(CharSequence errorMessage) {
        sErrorMessage = errorMessage;
    }

    public static ResponseCallback getResponseCallback() {
        return sResponseCallback;
    }

    public static void setResponseCallback(ResponseCallback responseCallback) {
        sResponseCallback = responseCallback;
    }

    public static MediaControllerCompat getController() {
        return sController;
    }

    public static void setController(MediaControllerCompat controller) {
        sController = controller;
    }

    public static String getMethodName() {
        return sMethodName;
    }

    public static void setMethodName(String methodName) {
        sMethodName = methodName;
    }

    public static MediaMetadataCompat getMetadata() {
        return sMetadata;
    }

    /**
     * Overwrites earlier metadata; getMetadata returns null until something is stored.
     */
    public static void setMetadata(MediaMetadataCompat metadata) {
        sMetadata = metadata;
    }
}
